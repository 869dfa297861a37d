/*
 * Shows stored performance-history CSV lines for up to four radios, one tab per radio, with the
 * CSV header fetched separately. Form_Load binds Cancel, the radio tabs and four IL_Tables
 * registered with one IL_TableSelector, then selects the current radio. The work is chained
 * through userEvent: a selector event activates and fills a table, a table event requests the
 * header through a PL_Group, and a group event stores the header. The set* methods move this
 * form's listener from the old object to the new one, so only the objects the fields currently
 * hold deliver events. Save writes the header and the rows to a file, and Reset confirms and then
 * sends a command to the selected radio.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class frm_PerfHistData extends Layout_PerfHistData implements ActionListener, UserEventListener {

	// Globals:

	private int my_window_arg 			= 0;
	private String my_window_name 		= "";

	/**
	 * Always in 1..4 after SetArg.
	 */
	private int my_radio 				= 0;
	private IL_Table my_cur_table 		= null;
	/**
	 * Holds a header request; the form sets it to null once the result is handled or the table
	 * changes.
	 */
	private PL_Group my_get_group 		= null;

	private IL_FormMgr my_form_mgr		= null;
	private IL_RadioTab my_radio_tab 	= null;
	private IL_TableSelector my_selector= null;

    /**
     * Kept so that cmdSave_Click can write it as the file's first line.
     */
    private String headerText = " "; // value returned by Get Object on csv header String

	public void init() {
		if ( initialized ) return;
		initialized=true;
		// The controls come from the base class layout; button listeners are attached only while
		// the form is not unloaded.
		initLayout();
		if (!unloaded) enableEvents();
		super.init();

	}


	public void SetArg( int new_arg)
	{
		try
		{
			if ( new_arg < 0 )
			{
				my_window_name = EM_Global.DataDict.getItem( "FormName").globalObject( 0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem( "WindowArg").globalObject( 0, 0, 0).getValue().toInt();
			}
			else my_window_arg = new_arg;

			
			// Values 1..4 are kept and anything else, including 0, negatives and 5, becomes 1. The
			// argument is then overwritten so the Tag and title agree, e.g. WindowArg 7 gives
			// radio 1 and the tag "name:1".
			if ( ( my_window_arg > 0 ) && ( my_window_arg <= 4 ) ) my_radio = my_window_arg;
			else my_radio = 1;
			
			my_window_arg = my_radio;
			
			setTag( new Variant(my_window_name + ":" + my_window_arg ) );

			setTitle( "Performance / History / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Historical Data");
			if ( new_arg < 0 ) EM_Support.getFormCoordinates( this);
		}
		catch ( Exception e)
		{
			Err.set( e, "SetArg");
		}
	}


	public void Form_Load() {
		try {
			int i = 0;
			IL_Table cur_table = null;

			SetArg( -1);

			setHeaderText(" ");
			
			my_form_mgr = new IL_FormMgr();
			// Only Cancel is bound; OK and Apply are passed as null.
			my_form_mgr.Bind( this, cmdCancel, null, null );

			my_radio_tab= new IL_RadioTab();
			my_radio_tab.Bind( SSTab1, txt_TabRadioName, 4 );

			setmy_selector(new IL_TableSelector() );

			// Builds one table per radio index 1..4, with column 1 bound to that instance's
			// PerfHistCsvData object. All four share grd_HistData and lbl_HistSummary, and the
			// selector decides which one is shown.
			for ( i = 1; i <= 4; i++ )
			{
				cur_table = new IL_Table();
				cur_table.statusCol = -1;
				cur_table.Bind( cmdUpdateHist );

				PL_ObjectId perfHistCsvData =  EM_Global.DataDict.getItem( getVarPrefix(i)+"PerfHistCsvData").GetNewObjectId(i, 0, 0);
				cur_table.BindColumn( 1, perfHistCsvData, 2, 500, null );
				getmy_selector().Bind(i, cur_table, grd_HistData, lbl_HistSummary, false);
			}
			my_radio_tab.BindSelector(getmy_selector(), "alarmCur" );

			// Selecting the radio makes the selector fire its activation event, which clears and
			// fills the matching table.
			my_radio_tab.SelectRadio(my_radio);
			EM_Support.EM_SetWindowName( this, "PerfHistData_loaded");

		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

    /*
     * Return the variable name prefix for the given radio.
     */
     private String getVarPrefix(int i)
    {
        // Returns the same prefix for every index, so all four radios use the mnPr data items.
        return "mnPr";
    }

	public void Form_Unload(int Cancel)
	{
		try
		{
			// Going through setmy_selector(null) also removes this form's listener from the
			// selector before the reference is dropped.
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr) null;

			getmy_selector().Unbind();
			setmy_selector((IL_TableSelector)null);

			my_radio_tab.Unbind();
			my_radio_tab = (IL_RadioTab)null;
			
			EM_Support.writeFormCoordinates( this);
		}
		catch(Exception e)
		{
			Err.set( e, "Form_Unload");
		}
	}



	public IL_Table getmy_cur_table() { 
		IL_Table getmy_cur_table = null;
		try {
			getmy_cur_table = my_cur_table;
		} catch (Exception e) {
			Err.set(e, "getmy_cur_table");
		}

		return getmy_cur_table;
	}

	public void setmy_cur_table(IL_Table table) {
		try {
			// Detaching from the old table first stops events from a replaced table from reaching
			// userEvent.
			if (my_cur_table != null)
				my_cur_table.removeUserEventListener(this);
			my_cur_table = table;
			if (my_cur_table != null)
				my_cur_table.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_cur_table");
		}
	}



	public PL_Group getmy_get_group() { 
		PL_Group getmy_get_group = null;
		try {
			getmy_get_group = my_get_group;
		} catch (Exception e) {
			Err.set(e, "getmy_get_group");
		}

		return getmy_get_group;
	}

	public void setmy_get_group(PL_Group group) {
		try {
			if (my_get_group != null)
				my_get_group.removeUserEventListener(this);
			my_get_group = group;
			if (my_get_group != null)
				my_get_group.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_get_group");
		}
	}


	public IL_TableSelector getmy_selector() { 
		IL_TableSelector getmy_selector = null;
		try {
			getmy_selector = my_selector;
		} catch (Exception e) {
			Err.set(e, "getmy_selector");
		}

		return getmy_selector;
	}

	public void setmy_selector(IL_TableSelector selector) {
		try {
			if (my_selector != null)
				my_selector.removeUserEventListener(this);
			my_selector = selector;
			if (my_selector != null)
				my_selector.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_selector");
		}
	}

	private void cmdSave_Click() {
		int j = 0;

		try
		{
			// Filter entries are description|pattern pairs, so there are three choices.
			CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
			CommonDialog1.showSave(this);

			// write new file:
			FileSystem.openOutput(CommonDialog1.getFileName(), 1 );
			try
			{
				FileSystem.out(1).print( headerText);
				FileSystem.out(1).println();

				// Writes column 1 of rows 0 to getRowCount()-1, one per line; an empty table gives
				// a file with only the header line.
				for ( j = 0; j <= getmy_cur_table().getRowCount() - 1; j++ )
				{
					FileSystem.out(1).print( getmy_cur_table().getText( j, 1 ) );
					FileSystem.out(1).println();
				}
			}
			finally
			{
				FileSystem.close(1);
			}

		} catch (Exception e) {
			// Any error is recorded and then cleared at once, so a failed save does not leave an
			// error set.
			Err.set(e);
			try
			{
				Err.clear();
			}
			catch(Exception ee)
			{
			}
		}
	}


	private void cmdResetHist_Click() {
		try {
			int choice = 0;
			PL_ScpCommand scp_command = (PL_ScpCommand)null;


			choice = EM_Global.EM_Log.Popup(3, "Are you sure you want to clear all performance history data on the radio?", 4, "Confirm Reset");
			// Proceeds only when Popup returns 6; the table on screen is cleared before the
			// command (code 30, empty variant argument) is sent to the selected radio instance.
			if (choice == 6) {
				getmy_cur_table().ClearTable();
					scp_command = EM_Global.PL_Controller.IssueSCPCommand( getmy_selector().getCurInstanceId(), 
					30, new Variant(new Variant()), 1);
				scp_command.PopupResult(false);
			}
		} catch (Exception e) {
			Err.set(e, "cmdResetHist_Click");
		}
	}


	private void my_get_group_RequestComplete() {
		try {
			// An ErrorId of 0 uses the group's item 1 as the header; any other value blanks it.
			// The group is then dropped, which also removes the listener.
			if (getmy_get_group().ErrorId == 0) {
				setHeaderText(getmy_get_group().getItem( new Variant(1)).ToStr());
			} else {
			    setHeaderText(" ");
			}
			setmy_get_group((PL_Group)null);
		} catch (Exception e) {
			Err.set(e, "my_get_group_RequestComplete");
		}
	}

	private void setHeaderText(String headerText)
	{
		this.headerText = headerText;
		// Column 1 is the one bound to the CSV data, so it also carries the CSV header.
		grd_HistData.getColumnModel().getColumn(1).setHeaderValue(headerText);
		Graphics g = getGraphics();
		// The width is set only when a Graphics is available. It is the text width plus twice the
		// column margin, e.g. 300px text and a margin of 1 give 302.
		if ( g != null )
		{
		    FontMetrics metrics = g.getFontMetrics();
		    int width = metrics.stringWidth(headerText)+2*grd_HistData.getColumnModel().getColumnMargin();
		    grd_HistData.getColumnModel().getColumn(1).setPreferredWidth(width);
		}
	}

	private void getHeaderText() {

		try {
			// The new group replaces any pending one through the setter, so only the latest
			// request's completion is handled.
			setmy_get_group(new PL_Group());
			int radioIndex = getmy_selector().getCurInstanceId();
			getmy_get_group().AddElement( EM_Global.DataDict.getItem( getVarPrefix(radioIndex)+"PerfHistCsvHdr").globalObject(getmy_selector().getCurInstanceId(), 0, 0));

			// The request completes later; its completion event goes through userEvent to
			// my_get_group_RequestComplete.
			getmy_get_group().GetData();
		} catch (Exception e) {
			Err.set(e, "my_cur_table_FillTable");
		}
	}

	private void my_selector_ActivateTable(IL_Table new_table) {
		try {
			int radio = getmy_selector().getCurInstanceId();
			// Updates the tag and the title to match the activated radio.
			SetArg(radio);
			setmy_cur_table(new_table);

			if (new_table != (IL_Table)null) {
				// Discards any header request for the previous table, so its late result cannot
				// overwrite this table's header.
				setmy_get_group((PL_Group)null);
				setHeaderText(" ");
				new_table.ClearTable();

				new_table.Fill();
			}
		} catch (Exception e) {
			Err.set(e, "my_selector_ActivateTable");
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == cmdSave )
		{
			cmdSave_Click();
		}
		else if ( e.getSource() == cmdResetHist )
		{
			cmdResetHist_Click();
		}
	}
	
	public void userEvent(UserEvent e) {
		// Events are routed by source and type (56 for the group, 59 for the table, 62 for the
		// selector); any other pair is ignored.
		if (e.getSource() == my_get_group) {
			if (e.getType() == 56)
				my_get_group_RequestComplete();
		} else if (e.getSource() == my_cur_table) {
			if (e.getType() == 59)
				getHeaderText();
		} else if (e.getSource() == my_selector) {
			if (e.getType() == 62)
				my_selector_ActivateTable((IL_Table)e.getArg1().toObject());
		}
	}

	public void enableEvents()
	{
		// Called from init only while the form is not unloaded.
		cmdSave.addActionListener( this );
		cmdResetHist.addActionListener( this );
	}
}
