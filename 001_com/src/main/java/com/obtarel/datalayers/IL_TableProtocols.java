package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;

/**
 * Fills the table with nine protocol rows fetched one at a time in PROTOCOL_SORTORDER, then
 * getnexts the rows after the highest of them.
 */
public class IL_TableProtocols extends IL_Table   {

	/**
	 * Nine row indexes. maxSortedIndex ends at 9, the largest, and getnexting starts after it.
	 */
	private static final int[] PROTOCOL_SORTORDER = {2,3,6,9,8,1,5,4,7};  // Protocol row indexes, in the order they are requested
	private static final int ROWIDX_INDEX = 2; // Offset in PL_ObjectID for storing index for tables.
	private int maxSortedIndex = -1;
	public int statusCol = 0;
	public int indexCol = 0;
	public int minRecordNum = 0;
	public int maxRecordNum = 0;

  public void Fill() {

    // First, give client code a chance to handle the getnexting itself.
    Variant action_complete = new Variant();
    action_complete.set(false);
    fireUserEvent(59, new Variant(getmy_getnext_group()), action_complete, null);

      // If the client code did not mess with getnexting, then we will take over from here.
      if ( !action_complete.toBoolean() ) {
       
        InitFill();
        // Restarts the sequence at the first protocol. getInitialRows stops once it passes the end
        // of the array.
        initialRowNum = 0;
        getInitialRows();
      }
    }

	/**
	 * Fill sequence:<br>
	 *   Each protocol row is requested in PROTOCOL_SORTORDER and added to the table.<br>
	 *   Afterwards getnexting starts after the highest requested index.
	 */
	protected PL_Group my_init_group = null;

	/**
	 * Access function
	 * @return the group used for the initial protocol rows
	 */
	public PL_Group getmy_init_group() {
		PL_Group getmy_init_group = null;
		try {
			getmy_init_group = my_init_group;
		} catch (Exception e) {
			Err.set(e, "getmy_init_group");
		}
		return getmy_init_group;
	}

	/**
	 * Access Method.
	 */
	public void setmy_init_group(PL_Group group) {
		try {
			if (this.my_init_group != null) {
				// The listener moves to the new group, so completions of a replaced group are
				// ignored.
				this.my_init_group.removeUserEventListener(this);
			}
			this.my_init_group = group;
			if (this.my_init_group != null) {
				this.my_init_group.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setmy_init_group");
		}
	}
	private int initialRowNum = -1;
	/**
	 * Requests the next protocol row, or starts getnexting once all rows are requested.
	 */
	private void getInitialRows() {
		if (initialRowNum >= PROTOCOL_SORTORDER.length) {
			startGetnexting();
			return;
		}
		
		// A new group is made for each protocol row, and setting it moves the listener to it.
		PL_Group getGroup = new PL_Group();
		setmy_init_group(getGroup);
		if (maxSortedIndex < PROTOCOL_SORTORDER[initialRowNum]) {
			maxSortedIndex = PROTOCOL_SORTORDER[initialRowNum];
		}
		// Populate a group with elements, using one elements retrieved for each column.
		for (int col = 1; col <= my_num_columns; col++) {
			PL_Element elem = new PL_Element();
			elem.objectId.Copy(my_columns[col].my_object_id);
			// Each element copies its column's object id, and index 2 carries the protocol number.
			elem.objectId.setIndex(2, PROTOCOL_SORTORDER[initialRowNum]);   //Now set to protocol on index 2
			getGroup.AddElement(elem);
		}
		// Increment
		initialRowNum ++;
		if(!getGroup.isExtendedIndexing() && getGroup.getElementCount() > 0) { 
			// Any result but 4 means the request finished at once, and the completion handler
			// calls getInitialRows again. With immediate completions, the nine rows recurse nine
			// calls deep.
			if( getGroup.GetData() != 4 ) {
				// Request did not go pending.  Indicate completion.
				my_init_group_RequestComplete();
			}
		}
	}
	
	// Copy each element from the group group into the column object.
	// The column objects will manage the columns collection.
	private void my_init_group_RequestComplete() {
		PL_Element cur_element = null;
		int cur_record_idx = 0;
		int col_record_idx = 0;
		IL_TableCol cur_column = null;
		// A failed row is skipped, but the sequence still moves on to the next protocol.
		if (getmy_init_group().ErrorId == 0) {
			int ncur_element = 1;
			int groupIdx = -1;
			boolean isFirstElem = true;
			PL_Group rowGroup = new PL_Group();
			// The init group contains a current row.   It should be put in the table right away.
			do {
				cur_element = getmy_init_group().getItem(new Variant(ncur_element));
				cur_record_idx = cur_element.objectId.getIndex(2);
				if (isFirstElem) {
					// The row is keyed by index 2 of the first element.
					groupIdx = cur_record_idx;
					isFirstElem = false;
				}
				rowGroup.AddElement(cur_element);
				ncur_element ++;
			} while (ncur_element  <= getmy_init_group().getElementCount());
			AddRow(rowGroup, groupIdx);
		}

		// Call for the next protocol's group of elements
		getInitialRows();
	}
  
	/**
	 * Previous steps may or may not have had a current row.   Make sure everything is added.
	 */
	private void startGetnexting() {


		// The summary should be accurate going into getnexting.   
		// So update the summary, just once, before we get going.
		UpdateSummary();
		
		// Start Getnexting...
		my_getnext_in_progress = true;
		// UpdateSummary runs once above, so the summary covers the protocol rows before getnexting
		// starts.
		my_getnext_waiting = false;
	    PL_Element cur_element = null;
	    IL_TableCol cur_column = null;
		
		int ncur_element = 1;
		while(ncur_element <= getmy_getnext_group().getElementCount() )  {
			cur_element = getmy_getnext_group().getItem(new Variant(ncur_element));
			cur_column = (IL_TableCol)my_collection.getItem(cur_element.objectId.Name).toObject();
			// Each column's getnext element starts at maxSortedIndex, so the rows fetched next
			// come after the protocol rows.
			cur_column.AddNewElement(getmy_getnext_group(), maxSortedIndex); 
			ncur_element ++;
		}
		
	    // Reset the retries count and get the row.
	    my_getnext_retries = 0;
	    //	Call for the first element's group of rows
	    if(!getmy_getnext_group().isExtendedIndexing() && getmy_getnext_group().getElementCount() > 0) {
      int rc = getmy_getnext_group().GetNextData();
      if(rc != 4) {
        my_getnext_group_RequestComplete();
      }
    }
	 }

	  public void userEvent(UserEvent e) {

	      if (e.getSource() == this.my_init_group) {
		        // Type 56 from the init group is its completion. All other events go to the base
		        // class.
		        if (e.getType() == 56) {
		        	my_init_group_RequestComplete();
		        }
		    }
		    else { 
		    	super.userEvent(e);
		    } 
	      }
  }
