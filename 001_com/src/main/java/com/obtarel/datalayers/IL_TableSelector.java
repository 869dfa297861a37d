/*
 * Keeps up to four table instances, each pairing a table with its grid, summary label and
 * repopulate flag, and lets exactly one be active. Switching the active instance or rebinding it
 * suspends the selector around the change and then restores the earlier suspension state.
 * Unsuspending fires event 62 with the active table, resumes that table, and refills it when its
 * repopulate flag is set.
 */
package com.obtarel.datalayers;

import com.obtarel.jem.util.EMTable;

import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.VbLabel;

public class IL_TableSelector extends IL_Selector {

	private final static int MY_MAX_INSTANCE = 4;

	/**
	 * Slots 1 to MY_MAX_INSTANCE are used; the array is one longer so instance ids can index it
	 * directly, leaving slot 0 unused.
	 */
	private table_instance_data [] my_instances = (table_instance_data[]) VB.initArray(new table_instance_data[MY_MAX_INSTANCE + 1],
			table_instance_data.class);

	public void setIsSuspended( boolean is_suspended ) {

		// Acts only on a real change of state, so repeated calls with the same value never refill
		// the table again.
		if ( is_suspended != getIsSuspended() ) {
			if ( is_suspended ) {
				suspend_selector();
			} else {
				fireUserEvent( 62, new Variant(my_instances[getCurInstanceId()].table), null , null );
				unsuspend_selector();
			}
		}
	}

	/**
	 * Identifies the current active table instance.
	 * It should not be a vlaue less than one or greater than MY_MAX_INSTANCE.
	 *
	 * @param instance Int, the index corresponding to a table added.
	 */
	public void Activate(int instance) {
		boolean is_suspended = false;

		if (instance != getCurInstanceId()) {
			// The prior state is restored after activation, so a suspended selector stays
			// suspended, while an unsuspended one resumes and may refill the newly active table.
			is_suspended = getIsSuspended();
			setIsSuspended(true);
		
			super.Activate(instance);

			setIsSuspended(is_suspended);
    }
	}

	public void Unbind() {
		int i = 0;

		for (i = 1; i <= MY_MAX_INSTANCE; ++i) {

			if (my_instances[i].table != null) {
				my_instances[i].table.BindVbObjects( null, null );
				my_instances[i].table.Suspend();
			}

			my_instances[i].table = null;
			my_instances[i].grid = null;
			my_instances[i].summary_label = null;
			my_instances[i].repopulate_flag = false;
		}
	}

	public void Bind( int instance, IL_Table table, EMTable grid, VbLabel summary_label, boolean repopulate_flag ) {
		boolean is_suspended = false;

		if ( (instance < 1) || (instance > MY_MAX_INSTANCE)) {
			return;
		}

		is_suspended = getIsSuspended();
		// Only the active instance needs suspending; restoring the state at the end then resumes
		// it, possibly refilling the new table.
		if (instance == getCurInstanceId()) {
			setIsSuspended(true);
		}
		
		if ( table != null ) {
			// A bound table stays suspended until it is the active one and the selector
			// unsuspends.
			table.Suspend();
		}

		my_instances[instance].table = table;
  		my_instances[instance].grid = grid;
  		my_instances[instance].summary_label = summary_label;
  		my_instances[instance].repopulate_flag = repopulate_flag;

  		if (table != null) {
  			table.BindVbObjects(grid, summary_label);
  			table.ClearTable();
  		}
  		
  		setIsSuspended(is_suspended);	
	}

	public IL_Table GetActiveTable() {
	  IL_Table	GetActiveTable = null;

		GetActiveTable = my_instances[ getCurInstanceId() ].table;
		return GetActiveTable;
	}

	public void suspend_selector() {
		
		// The selector is marked suspended even when the current id is outside 1..MY_MAX_INSTANCE.
		if ( (getCurInstanceId() >= 1) && (getCurInstanceId() <= MY_MAX_INSTANCE) ) {
  		if ( my_instances[getCurInstanceId()].table != null ) {
  		  my_instances[getCurInstanceId()].table.Suspend();
  		}
    }
		super.setIsSuspended(true);
	}

	public void unsuspend_selector() {
		
	if ( my_instances[ getCurInstanceId() ].table != null ) {
	    my_instances[ getCurInstanceId() ].table.Unsuspend();

			if ( my_instances[ getCurInstanceId() ].repopulate_flag ) {

		 my_instances[ getCurInstanceId() ].table.Fill();
			}
		}
		super.setIsSuspended(false);
	}

}
