/*
 * Shows a radio's status and event log in a four-tab window, one tab per radio position (NE Pri,
 * FE Pri, NE Sec and FE Sec), each with a grid and a summary label. Form_Load creates one IL_Table
 * per position and registers it, its grid and its label with an IL_TableSelector, which the
 * IL_RadioTab drives from the tab control. The first time a position is shown, its table asks to
 * be filled, and the form starts two GetNext reads: one of the alarm log and one of the event log.
 * Completion events from those reads run getnext_event_msg. It merges the two streams into the
 * table by comparing timestamps, adding one row per completion until both streams are empty. Every
 * data-layer object is attached through a setter that moves this form's event-listener
 * registration, so userEvent only sees events from the objects currently held.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ScpCommand;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Handles button clicks through ActionListener and data-layer events through UserEventListener;
 * userEvent tells the sources apart by comparing identity against the fields below.
 */
public class frm_EventLog  extends Layout implements ActionListener, UserEventListener
{

    public static final String FORM_NAME = "EventLog";

	/**
	 * Retries allowed for one GetNext that ends with ErrorId 3; with 2, a single item is requested
	 * at most three times before the form stops retrying.
	 */
	private static final int MY_GETNEXT_MAX_RETRIES = 2;

	/**
	 * Radio position in use, always 1 to 4 once SetArg has run; it also becomes the "name:arg"
	 * tag.
	 */
	private int my_window_arg = 0;
	/**
	 * Only set when SetArg reads the window arguments from the data dictionary; a later SetArg
	 * with a non-negative argument keeps the old name.
	 */
	private String my_window_name = "";
	private int my_radio = 0;
	private IL_FormMgr my_form_mgr = null;
	private IL_Table my_ne_pri_table = null;
	private IL_Table my_fe_pri_table = null;
	private IL_Table my_ne_sec_table = null;
	private IL_Table my_fe_sec_table = null;
	private IL_RadioTab my_radio_tab = null;
	/**
	 * Single-element group that reads the alarm log one entry per GetNextData call; it holds the
	 * last item read until it is advanced again.
	 */
	private PL_Group my_alarm_group = null;
	/**
	 * Same as the alarm group but for the event log; the merge in getnext_event_msg compares the
	 * current items of both groups.
	 */
	private PL_Group my_change_group = null;
	private IL_TableSelector my_table_selector = null;
	/**
	 * Row group supplied by the table's fill request; each merged log line is written into its
	 * first element before AddRow.
	 */
	private PL_Group my_display_group = null;
	/**
	 * Row number for the next merged line: 1 when a fill starts, incremented after each AddRow,
	 * and set to 0 when both logs are exhausted.
	 */
	private int my_next_record = 0;
	/**
	 * Retry counters for the two GetNext streams; each is reset to 0 whenever its stream is
	 * advanced, so the limit applies per item, not per fill.
	 */
	private int my_alarm_retries = 0;
	private int my_change_retries = 0;
	
	private TextBox txt_TabRadioName = new TextBox();
	public VbLabel lbl_FePriSummary = new VbLabel();
	public EMTable grd_NePriLog =  new EMTable(1);
	JScrollPane scrlgrd_NePriLog = new JScrollPane(grd_NePriLog);
	public EMTable grd_FePriLog =  new EMTable(1);
	JScrollPane scrlgrd_FePriLog = new JScrollPane(grd_FePriLog);
	public EMTable grd_NeSecLog =  new EMTable(1);
	JScrollPane scrlgrd_NeSecLog = new JScrollPane(grd_NeSecLog);
	public EMTable grd_FESecLog =  new EMTable(1);
	JScrollPane scrlgrd_FESecLog = new JScrollPane(grd_FESecLog);
	public CommandButton cmdSave = new CommandButton();
	public VbLabel lbl_NeSecSummary  = new VbLabel();
	public CommonDialog CommonDialog1 = new CommonDialog();
	public CommandButton cmdResetAlarmLog = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public VbLabel lbl_NePriSummary = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public CommandButton cmdUpdateRadioLog = new CommandButton();
	public VbLabel lbl_FeSecSummary = new VbLabel();
	public TabControl SSTab1 = new TabControl();
	public VbTimer tmrUpdateDisplay = new VbTimer("frm_EventLog");

	/**
	 * Indexed by the position number from a tab change (1 to 4); once an entry is true, switching
	 * back to that tab no longer starts a fill.
	 */
	private boolean[] isInitedRadioTab = {false, false, false, false, false};

	public frm_EventLog()
		{
			// The default size of 610 by 350 is only applied while the form still has no size, so
			// a size set before construction ends is kept.
			Dimension d = this.getSize();
	    	if ((d.width == 0)&&(d.height == 0))
	    	{
	    		this.setSize(610, 350);
	        	super.setFormSize(610, 350);
	    	}
	    	
			this.setLayout(new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("default:grow(1.0)"),
							new ColumnSpec("0px"),
							FormFactory.DEFAULT_COLSPEC,
							new ColumnSpec("default:grow(1.0)"),},
					new RowSpec[] {
							new RowSpec("19px"),
							new RowSpec("max(40dlu;default):grow(1.0)"),
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
	
		}

	@Override
	public void init() 
	{
		// init runs only once per form; later calls return at once, even when the first run hit an
		// exception.
		if (initialized) return;
		initialized = true;

		try {		
			this.setName("EventLog");
			this.setTitle("Status / Event Log");
			this.setMinButton(false);
			// The scale values give the logical coordinate space of the form, separate from its
			// pixel size.
			this.setScaleHeight(4770.0);
			this.setScaleWidth(7830.0);
			this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 92, 120);
			this.setBorderStyle(2);

			txt_TabRadioName.setName("txt_TabRadioName");
			txt_TabRadioName.setBorder(new EmptyBorder(0,0,0,0));
			this.add(txt_TabRadioName, new CellConstraints("3, 1, 2, 1, fill, fill"));
			txt_TabRadioName.setTabOrder(13);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);
			tmrUpdateDisplay.setName("tmrUpdateDisplay");
			this.add(tmrUpdateDisplay, new CellConstraints("1, 3, 1, 1, fill, center"));
			tmrUpdateDisplay.setInterval(1500);
			tmrUpdateDisplay.setVisible(true);
			CommonDialog1.setName("CommonDialog1");
			this.add(CommonDialog1, new CellConstraints("1, 3, 1, 1, fill, center"));
			CommonDialog1.setVisible(true);
			
			JPanel panel = new JPanel();
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(4);
			panel.setLayout(gridLayout);
			panel.setBorder(new EmptyBorder(5,5,5,5));
			
			this.add(panel, new CellConstraints(1, 3, 4, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			cmdSave.setName("cmdSave");
			cmdSave.setText("&Save Log");
			cmdSave.setTabOrder(3);
			cmdSave.setRequestFocusEnabled(false);
			cmdSave.setVisible(true);
			cmdSave.setMargin(new Insets(2,17,2,17));
			panel.add(cmdSave);
			cmdResetAlarmLog.setName("cmdResetAlarmLog");
			cmdResetAlarmLog.setText("Re&set Log");
			cmdResetAlarmLog.setTabOrder(2);
			cmdResetAlarmLog.setRequestFocusEnabled(false);
			cmdResetAlarmLog.setVisible(true);
			cmdResetAlarmLog.setMargin(new Insets(2,17,2,17));
			panel.add(cmdResetAlarmLog);
			cmdUpdateRadioLog.setName("cmdUpdateRadioLog");
			cmdUpdateRadioLog.setText("&Refresh");
			cmdUpdateRadioLog.setTabOrder(1);
			cmdUpdateRadioLog.setRequestFocusEnabled(false);
			cmdUpdateRadioLog.setVisible(true);
			cmdUpdateRadioLog.setMargin(new Insets(2,17,2,17));
			panel.add(cmdUpdateRadioLog);
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Close");
			cmdCancel.setTabOrder(4);
			cmdCancel.setRequestFocusEnabled(false);
			cmdCancel.setVisible(true);
			cmdCancel.setMargin(new Insets(2,17,2,17));
			panel.add(cmdCancel);
			SSTab1_Tab0.setName("SSTab1_Tab0");
			SSTab1.addTab("NE Pri", SSTab1_Tab0);
			SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("FE Pri", SSTab1_Tab1);
			SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("NE Sec", SSTab1_Tab2);
			SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("FE Sec", SSTab1_Tab3);
			grd_NePriLog.setName("grd_NePriLog");
			IL_Table.getScrollPane(grd_NePriLog).setBackground(Color.white);
			grd_NePriLog.setShowGrid(false);
			grd_NePriLog.setBounds(8, 8, 505, 225);
			grd_NePriLog.setFont(new Font("SansSerif", 0, 10));
			lbl_NePriSummary.setName("lbl_NePriSummary");
			lbl_NePriSummary.setOutlined(true);
			lbl_NePriSummary.setText("Label1");
			
			IL_Table.initTable(grd_NePriLog);
	        IL_Table.hideColumnHeader(grd_NePriLog);
			
			SSTab1_Tab0.setBorder(new EmptyBorder(5,5,5,5));
			SSTab1_Tab0.setLayout(new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							new RowSpec("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
			SSTab1_Tab0.add(lbl_NePriSummary, new CellConstraints("1, 4, 1, 1, fill, top"));
			SSTab1_Tab0.add(scrlgrd_NePriLog, new CellConstraints("1, 2, 1, 1, fill, fill"));
			grd_FePriLog.setName("grd_FePriLog");
			grd_FePriLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_FePriLog).setBackground(Color.white);
			grd_FePriLog.setShowGrid(false);
			grd_FePriLog.setBounds(8, 8, 505, 225);
			grd_FePriLog.setFont(new Font("SansSerif", 0,  10));
			lbl_FePriSummary.setName("lbl_NeSecSummary");
			lbl_FePriSummary.setOutlined(true);
			lbl_FePriSummary.setText("Label1");
			IL_Table.initTable(grd_FePriLog);
	        IL_Table.hideColumnHeader(grd_FePriLog);
			SSTab1_Tab1.setBorder(new EmptyBorder(5,5,5,5));
			SSTab1_Tab1.setLayout(new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							new RowSpec("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
			SSTab1_Tab1.add(scrlgrd_FePriLog, new CellConstraints("1, 2, 1, 1, fill, fill"));
			SSTab1_Tab1.add(lbl_FePriSummary, new CellConstraints("1, 4, 1, 1, fill, top"));
			grd_NeSecLog.setName("grd_NeSecLog");
			grd_NeSecLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_NeSecLog).setBackground(Color.white);
			grd_NeSecLog.setShowGrid(false);
			grd_NeSecLog.setBounds(8, 8, 505, 225);
			grd_NeSecLog.setFont(new Font("SansSerif", 0, 10));
			lbl_NeSecSummary.setName("lbl_FePriSummary");
			lbl_NeSecSummary.setOutlined(true);
			lbl_NeSecSummary.setText("Label1");
			IL_Table.initTable(grd_NeSecLog);
	        IL_Table.hideColumnHeader(grd_NeSecLog);

			SSTab1_Tab2.setBorder(new EmptyBorder(5,5,5,5));
			SSTab1_Tab2.setLayout(new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							new RowSpec("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
			SSTab1_Tab2.add(lbl_NeSecSummary, new CellConstraints("1, 4, 1, 1, fill, top"));
			SSTab1_Tab2.add(scrlgrd_NeSecLog, new CellConstraints("1, 2, 1, 1, fill, fill"));
			grd_FESecLog.setName("grd_FESecLog");
			grd_FESecLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_FESecLog).setBackground(Color.white);
			grd_FESecLog.setShowGrid(false);
			grd_FESecLog.setBounds(8, 8, 505, 225);
			grd_FESecLog.setFont(new Font("SansSerif", 0, 10));
			lbl_FeSecSummary.setName("lbl_FeSecSummary");
			lbl_FeSecSummary.setOutlined(true);
			lbl_FeSecSummary.setText("Label1");
			IL_Table.initTable(grd_FESecLog);
	        IL_Table.hideColumnHeader(grd_FESecLog);
			SSTab1_Tab3.setBorder(new EmptyBorder(5,5,5,5));
			SSTab1_Tab3.setLayout(new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("410px:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							new RowSpec("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
			SSTab1_Tab3.add(scrlgrd_FESecLog, new CellConstraints("1, 2, 1, 1, fill, fill"));
			SSTab1_Tab3.add(lbl_FeSecSummary, new CellConstraints("1, 4, 1, 1, fill, top"));
			SSTab1.setName("SSTab1");
			this.add(SSTab1, new CellConstraints("1, 1, 4, 2, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			// The tab chosen here is only the starting one; Form_Load later selects the tab for
			// the requested position through the radio tab.
			SSTab1.setSelectedIndex(1);

			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			SSTab1.setIconAt(0, img);
			SSTab1.setIconAt(1, img);
			SSTab1.setIconAt(2, img);
			SSTab1.setIconAt(3, img);
			SSTab1.setVisible(true);

		} catch (Exception ex) {
			Err.set(ex, "frm_EventLog");
		}

		// Only Save and Reset are wired here; Refresh is handed to each table in Form_Load, and
		// Close to the form manager.
		if (!unloaded) enableEvents();

		// The superclass init runs after all controls exist, once layout building has finished or
		// failed.
		super.init();
	}  
	
    
    /**
     * Picks the radio position and updates the tag and title. A negative argument reads FormName
     * and WindowArg from the data dictionary; any other value is used as given.
     */
    public void SetArg(int new_arg)
    {
    	try {
    		if (new_arg < 0)
    		{
    			my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
    			my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
    		}
    		else
    			my_window_arg = new_arg;
    		
    		// Positions outside 1 to 4 fall back to 1: WindowArg 0 or 7 gives position 1, while 3
    		// stays 3.
    		if ((my_window_arg <= 0) || (my_window_arg > 4))
    			my_radio = 1;
    		else
    			my_radio = my_window_arg;
    		
    		// The window argument is overwritten with the clamped position, so the tag never
    		// carries an out-of-range value.
    		my_window_arg = my_radio;

    		setTag(new Variant(my_window_name  + ":" + my_window_arg));
    		setTitle("Status / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Event Log");
    		
    		// Stored window coordinates are only restored on the initial load path, not on every
    		// tab change.
    		if (new_arg < 0) EM_Support.getFormCoordinates(this);     		
    	} catch (Exception ex) {
    		Err.set(ex, "SetArg");
        }
    }

    @Override
    public void Form_Load()
	{
		try {			
			PL_Element new_element = null;
			IL_Table new_table = null;
			EMTable grid = null;
			VbLabel summary = null;
			int i = 0;
			
			// A negative argument makes SetArg take the position from the data dictionary before
			// any binding, so the tab selected at the end of the load matches it.
			SetArg(-1);
			
			//Create and bind form manager
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdCancel, null, null);
			
			//Create radio tabs
			setmy_radio_tab( new IL_RadioTab());

			// Table selector
			my_table_selector = new IL_TableSelector();
			
			// Position i is paired with the grid on tab i-1: 1 with NE Pri, 2 with FE Pri, 3 with
			// NE Sec, 4 with FE Sec. Each table is created through its setter so that its fill
			// events reach userEvent.
			for(i=1;i<=4;i++)
			{
				// New table
				new_table = new IL_Table();
				// Grid and summary label of this position's tab
				if(i==1)
				{
					setmy_ne_pri_table(new_table);
					grid = grd_NePriLog;
					summary = lbl_NePriSummary;
				}
				else if(i==2)
				{
					setmy_fe_pri_table(new_table);
					grid = grd_FePriLog;
					summary = lbl_FePriSummary;
				}
				else if(i==3)
				{
					setmy_ne_sec_table(new_table);
					grid = grd_NeSecLog;
					summary = lbl_NeSecSummary;
				}
				else if(i==4)
				{
					setmy_fe_sec_table(new_table);
					grid = grd_FESecLog;
					summary = lbl_FeSecSummary;
				}
				else
				{
					grid = null;
					summary = null;
				}
				//Bind table to refresh button and log text column
				new_table.statusCol = -1;
				new_table.Bind(cmdUpdateRadioLog);
				// Column 1 shows the event-log text object for position i, sized to the grid's
				// width at this point in the load.
				new_table.BindColumn(1, EM_Global.DataDict.getItem("INT_EventLogText").GetNewObjectId(i, 0, 0), 2, grid.getWidth(), null);
				//Bind table selector
				my_table_selector.Bind(i, new_table, grid, summary, false);
			}

			// Bind radio tab to table selector
			getmy_radio_tab().BindSelector(my_table_selector, "eventLog");
		
			// Bind radio tab
			getmy_radio_tab().Bind(SSTab1, txt_TabRadioName, 4);
	
			// Selecting the radio raises the tab-change event, which runs my_radio_tab_ChangeRadio
			// and starts the first fill for that position.
			getmy_radio_tab().SelectRadio(my_radio);

		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
        }
	}

	@Override
	public void Form_Unload(int Cancel) {
		try {
			// Manager and selector are unbound before their fields are cleared; the setters below
			// also drop this form as listener from each object.
			my_form_mgr.Unbind();
			my_form_mgr = null;
			
			my_table_selector.Unbind();
			my_table_selector = null;

			setmy_radio_tab(null);
			setmy_ne_pri_table(null);
			setmy_fe_pri_table(null);
			setmy_ne_sec_table(null);
			setmy_fe_sec_table(null);
			setmy_alarm_group(null);
			setmy_change_group(null);
			my_display_group = null;

			EM_Support.writeFormCoordinates(this);
			
		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
        }
	}

	/**
	 * Takes one step of the merge: reads the current item from each log group, adds the newer of
	 * the two as the next row, and asks only that group for its next item. The other group keeps
	 * its item for the next call, which runs when the advanced group's request completes.
	 */
	private void getnext_event_msg()
	{		
		try {
			String alarm_text = "";
			String change_text = "";
			String alarm_time = "";
			String change_time = "";
			int timestamp_len = 0;

			// ErrorId 2 on either group ends the merge at once, without calling EndFill and
			// without resetting the row counter.
			if((getmy_alarm_group().ErrorId == 2)||
				(getmy_change_group().ErrorId == 2))
			{
				// Either request has failed
				return;
			}
			// Only ErrorId 0 yields a log line; any other value, including the 1 set by the
			// completion handlers for another position's data, counts as an empty stream.
			if(getmy_alarm_group().ErrorId == 0)
			{
				// Is this message for our position
				if(getmy_alarm_group().getItem(new Variant(1)).objectId.getIndex(1) != my_table_selector.getCurInstanceId())
				{
					// Ignore this message since it is for a different position
					return;
				}
				// Get message
				alarm_text = getmy_alarm_group().getItem(new Variant(1)).getValue().toString();
				// The timestamp is the text before the first comma: for "12:00:05,Link down" the
				// length is 9 and the time is "12:00:05". A line with no comma gives 0, and that
				// entry is skipped.
				timestamp_len = alarm_text.indexOf(",") + 1;
				if(timestamp_len == 0)
				{
					// Error in format of message - ignore it
					EM_Global.EM_Log.LogMsg(2, "frm_EventLog:getnext_event_msg: Invalid alarmLog message <" + alarm_text + ">");
					// A bad entry is skipped by requesting the next one on the same group; the
					// merge resumes when that request completes.
					my_alarm_retries = 0;
					// Try to get the next message
					getmy_alarm_group().GetNextData();
					return;
				}
				// Get time stamp
				alarm_time = alarm_text.substring(0, timestamp_len - 1);
			}
			else
			{
				// There is no alarm log message
				alarm_text = "";
				alarm_time = "";
			}
			if(getmy_change_group().ErrorId == 0)
			{
				// Is this message for our position
				if(getmy_change_group().getItem(new Variant(1)).objectId.getIndex(1) != my_table_selector.getCurInstanceId())
				{
					// Ignore this message since it is for a different position
					return;
				}
				// Get message
				change_text = getmy_change_group().getItem(new Variant(1)).getValue().toString();
				// The event-log line is split the same way as the alarm line, and a line with no
				// comma is skipped in the same way.
				timestamp_len = change_text.indexOf(",") + 1;
				if(timestamp_len == 0)
				{
					// Error in format of message - ignore it
					EM_Global.EM_Log.LogMsg(2, "frm_EventLog:getnext_event_msg: Invalid changeLog message <" + change_text + ">");
					my_change_retries = 0;
					// Try to get the next message
					getmy_change_group().GetNextData();
					return;
				}
				// Get time stamp
				change_time = change_text.substring(0, change_text.indexOf(",") + 1 - 1);
			}
			else
			{
				// There is no change log message
				change_text = "";
				change_time = "";
			}
			// Do we Have Both Requests Done
			if((alarm_text.equals("")) && (change_text.equals("")))
			{
				// Both streams are empty, so the fill is closed and the row counter returns to 0.
				my_table_selector.GetActiveTable().EndFill();
				my_next_record = 0;
				return;
			}
			
			// Timestamps compare as strings, so larger text goes first, and a tie goes to the
			// event log. With change "10:07" and alarm "10:05" the event-log line is added. An
			// empty alarm time makes any event-log line win, and an empty event log always takes
			// the else branch.
			if((change_text.equals("") == false)&&(change_time.compareTo(alarm_time) >= 0))
			{
				// Add change_log record to display
				my_display_group.getItem(new Variant(1)).objectId.setIndex(2, my_next_record);
				// The display element's second index is set to the row number first, so each
				// AddRow places the text under its own record number.
				my_display_group.getItem(new Variant(1)).setValue(new Variant(change_text));
				my_table_selector.GetActiveTable().AddRow(my_display_group, my_next_record);
				my_next_record++;
				my_change_retries = 0;
				getmy_change_group().GetNextData();
			}
			else
			{
				// Add alarm_log record to display
				my_display_group.getItem(new Variant(1)).objectId.setIndex(2, my_next_record);
				my_display_group.getItem(new Variant(1)).setValue(new Variant(alarm_text));
				my_table_selector.GetActiveTable().AddRow(my_display_group, my_next_record);
				my_next_record++;
				my_alarm_retries = 0;
				getmy_alarm_group().GetNextData();
			}
		} catch (Exception ex) {
			Err.set(ex, "getnext_event_msg");
        }
	}
	
	/**
	 * Reduces an element's first index to a position: values above 1000 are divided by 1000 with
	 * integer division (3002 gives 3), and values up to 1000, including 1000 itself, are returned
	 * unchanged.
	 */
	private int getRadioLoc(PL_Element cur_element)
	{
		if(cur_element.objectId.getIndex(1) > 1000)
			return (cur_element.objectId.getIndex(1)/1000);
		else
			return cur_element.objectId.getIndex(1);
	}

	/**
	 * Starts a fill for one position: keeps the table's row group, restarts numbering at 1 and
	 * builds fresh alarm and event log groups. Each group has one element whose indexes are
	 * (radio, 0, 0).
	 */
	private void start_getnext(int radio, PL_Group getnext_group)
	{
		try {
			my_display_group = getnext_group;
			my_next_record = 1;
			// Create PL group
			setmy_alarm_group(new PL_Group());
			// Replacing a group through its setter detaches this form from the previous group, so
			// a late completion from an earlier fill is no longer dispatched.
			PL_Element new_element = new PL_Element();
			new_element.objectId.Name ="mnPrAlarmLogText";
			new_element.objectId.setIndex(1, radio);
			new_element.objectId.setIndex(2, 0);
			new_element.objectId.setIndex(3, 0);
			getmy_alarm_group().AddElement(new_element);
			// Create PL group
			setmy_change_group(new PL_Group());
			new_element = new PL_Element();
			new_element.objectId.Name = "mnPrEventLogText";
			new_element.objectId.setIndex(1, radio);
			new_element.objectId.setIndex(2, 0);
			new_element.objectId.setIndex(3, 0);
			getmy_change_group().AddElement(new_element);
			// Do GetNext
			my_alarm_retries = 0;
			// Both reads are issued one after the other and their return values are ignored;
			// results arrive later through completion events.
			if(getmy_alarm_group().GetNextData() != 4) {}
			my_change_retries = 0;
			if(getmy_change_group().GetNextData() != 4) {}
		} catch (Exception ex) {
			Err.set(ex, "start_getnext");
        }
	}

	/**
	 * The getters only return the field; the try block and Err.set follow the same pattern as
	 * every other accessor here.
	 */
	public IL_Table getmy_ne_pri_table() {
			
		IL_Table getmy_ne_pri_table = null;
		try {
			getmy_ne_pri_table = my_ne_pri_table;
		} catch (Exception ex) {
			Err.set(ex, "getmy_ne_pri_table");
		}
		return getmy_ne_pri_table;
	}

	
	/**
	 * Each setter removes this form as listener from the old object before storing the new one and
	 * adds it only when the new one is not null, so at most one registration is live per field.
	 */
	public void setmy_ne_pri_table(IL_Table table) {
		try {
			if(my_ne_pri_table != null) my_ne_pri_table.removeUserEventListener(this);
			my_ne_pri_table = table;
			if(my_ne_pri_table != null) my_ne_pri_table.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_ne_pri_table");
		}
	}

	
	public IL_Table getmy_fe_pri_table() {
			
		IL_Table getmy_fe_pri_table = null;
		try {
			getmy_fe_pri_table = my_fe_pri_table;
		} catch (Exception ex) {
			Err.set(ex, "getmy_fe_pri_table");
		}
		return getmy_fe_pri_table;
	}

	
	public void setmy_fe_pri_table(IL_Table table) {
		try {
			if(my_fe_pri_table != null) my_fe_pri_table.removeUserEventListener(this);
			my_fe_pri_table = table;
			if(my_fe_pri_table != null) my_fe_pri_table.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_fe_pri_table");
		}
	}

	
	public IL_Table getmy_ne_sec_table() {
			
		IL_Table getmy_ne_sec_table = null;
		try {
			getmy_ne_sec_table = my_ne_sec_table;
		} catch (Exception ex) {
			Err.set(ex, "getmy_ne_sec_table");
		}
		return getmy_ne_sec_table;
	}

	
	public void setmy_ne_sec_table(IL_Table table) {
		try {
			if(my_ne_sec_table != null) my_ne_sec_table.removeUserEventListener(this);
			my_ne_sec_table = table;
			if(my_ne_sec_table != null) my_ne_sec_table.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_ne_sec_table");
		}
	}

	
	public IL_Table getmy_fe_sec_table() {
			
		IL_Table getmy_fe_sec_table = null;
		try {
			getmy_fe_sec_table = my_fe_sec_table;
		} catch (Exception ex) {
			Err.set(ex, "getmy_fe_sec_table");
		}
		return getmy_fe_sec_table;
	}

	
	public void setmy_fe_sec_table(IL_Table table) {
		try {
			if(my_fe_sec_table != null) my_fe_sec_table.removeUserEventListener(this);
			my_fe_sec_table = table;
			if(my_fe_sec_table != null) my_fe_sec_table.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_fe_sec_table");
		}
	}

	
	public IL_RadioTab getmy_radio_tab() {
			
		IL_RadioTab getmy_radio_tab = null;
		try {
			getmy_radio_tab = my_radio_tab;
		} catch (Exception ex) {
			Err.set(ex, "getmy_radio_tab");
		}
		return getmy_radio_tab;
	}

	
	public void setmy_radio_tab(IL_RadioTab tab) {
		try {
			if(my_radio_tab != null) my_radio_tab.removeUserEventListener(this);
			my_radio_tab = tab;
			if(my_radio_tab != null) my_radio_tab.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_radio_tab");
		}
	}

	
	public PL_Group getmy_alarm_group() {
			
		PL_Group getmy_alarm_group = null;
		try {
			getmy_alarm_group = my_alarm_group;
		} catch (Exception ex) {
			Err.set(ex, "getmy_alarm_group");
		}
		return getmy_alarm_group;
	}

	
	/**
	 * Group setters are also used by start_getnext for every new fill and by Form_Unload with null
	 * to detach.
	 */
	public void setmy_alarm_group(PL_Group group) {
		try {
			if(my_alarm_group != null) my_alarm_group.removeUserEventListener(this);
			my_alarm_group = group;
			if(my_alarm_group != null) my_alarm_group.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_alarm_group");
		}
	}

	
	public PL_Group getmy_change_group() {
			
		PL_Group getmy_change_group = null;
		try {
			getmy_change_group = my_change_group;
		} catch (Exception ex) {
			Err.set(ex, "getmy_change_group");
		}
		return getmy_change_group;
	}

	
	public void setmy_change_group(PL_Group group) {
		try {
			if(my_change_group != null) my_change_group.removeUserEventListener(this);
			my_change_group = group;
			if(my_change_group != null) my_change_group.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_change_group");
		}
	}

	/**
	 * Asks for confirmation, then empties the active grid and sends commands 22 and 23 to the
	 * radio for the current position.
	 */
	private void cmdResetAlarmLog_Click()
	{
		try {
			int choice = 0;
			PL_ScpCommand scp_command = null;
			

			choice = EM_Global.EM_Log.Popup(3, 
					"Are you sure you want to clear all log entries on the radio?",
					4, "Confirm Reset");
			// Only a popup result of 6 goes ahead; any other choice leaves the table and the radio
			// untouched.
			if(choice == 6)
			{
				// Clear the table
				my_table_selector.GetActiveTable().ClearTable();
				//Reset the logs on the radio
				scp_command = EM_Global.PL_Controller.IssueSCPCommand(my_table_selector.getCurInstanceId(), 
									22, new Variant(new Variant()) , 1);
				// Each command's result is shown on its own popup before the next command is
				// issued.
				scp_command.PopupResult(false);
				scp_command = EM_Global.PL_Controller.IssueSCPCommand(my_table_selector.getCurInstanceId(), 
						23, new Variant(new Variant()) , 1);
				scp_command.PopupResult(false);
			}

		} catch (Exception ex) {
			Err.set(ex, "cmdResetAlarmLog_Click");
		}
	}

	/**
	 * Writes the text of column 1 of every row in the active table to the chosen file, one line
	 * per row, using file handle 1. An empty table produces an empty file.
	 */
	private void cmdSave_Click()
	{
		int j = 0;
		
		try {
			CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt");
			
			//Set the default type to a *.txt file
			FileFilter[] filters = CommonDialog1.getChoosableFileFilters();  
			// Index 1 picks the second choosable filter, so the filters must be set before this
			// call and must contain at least two entries.
			CommonDialog1.setFileFilter(filters[1]);
			
			CommonDialog1.showSave(this);
	
			FileSystem.openOutput(CommonDialog1.getFileName(), 1);
			IL_Table table = my_table_selector.GetActiveTable();
			// Rows are read from 0 to rowCount-1, the same order in which the merge added them.
			for(j=0;j <= (table.getRowCount() - 1);j++)
			{
				FileSystem.out(1).print(table.getText(j, 1));
				FileSystem.out(1).println();
			}
			FileSystem.close(1);
			
		} catch (Exception ex) {Err.set(ex);
		    // After recording the failure the error is cleared, and handle 1 is closed, so a
		    // failed save does not leave the output file open.
		    try { Err.clear(); } catch (Exception ex2) {}
		    try { FileSystem.close(1); } catch (Exception ex3) {}
        }
	}

	/**
	 * Retries a timed-out event-log read (ErrorId 3) up to MY_GETNEXT_MAX_RETRIES times. After
	 * that the result goes on to the merge with its error still set.
	 */
	private void my_change_group_RequestComplete()
	{
		try {
			// A retry returns before the merge step, so the alarm group's held item is not
			// consumed while this one is requested again.
			if(getmy_change_group().ErrorId == 3)
			{
				if(my_change_retries < MY_GETNEXT_MAX_RETRIES)
				{
					// Try to get the next message again
					my_change_retries = my_change_retries + 1;
					EM_Global.EM_Log.LogMsg(2, 
							"frm_EventLog:my_change_group_RequestComplete: GetNext request timed out, retrying.");
					getmy_change_group().GetNextData();
					return;
				}
				EM_Global.EM_Log.LogMsg(2, 
						"frm_EventLog:my_change_group_RequestComplete: GetNext request timed out, failing.");
			}
			// Is this message for our position
			if(getmy_change_group().getItem(new Variant(1)).objectId.getIndex(1) != 
				my_display_group.getItem(new Variant(1)).objectId.getIndex(1))
			{
				// Ignore this message since it is for a different position
				getmy_change_group().ErrorId = 1;
			}
			// Data for another position is marked with ErrorId 1 rather than dropped, so the merge
			// treats this stream as empty.
			getnext_event_msg();
		} catch (Exception ex) {
			Err.set(ex, "my_change_group_RequestComplete");
        }
	}

	/**
	 * Updates the position via SetArg and fills the newly active table only the first time that
	 * position is shown; after that the Refresh button bound to each table triggers a reload.
	 */
	private void my_radio_tab_ChangeRadio(int radio, int prev_radio)
	{
		try {
			SetArg(radio);
			
			// The array has five entries, so positions 1 to 4 are in range.
			if(isInitedRadioTab[radio] == false){
	        	my_table_selector.GetActiveTable().Fill();
	        	isInitedRadioTab[radio] = true;
			}
			
		} catch (Exception ex) {
			Err.set(ex, "my_radio_tab_ChangeRadio");
        }
	}

	/**
	 * Reacts to a fill request from a table: resets the table for filling, starts the two GetNext
	 * reads for its position, and reports through the action_complete Variant that the request was
	 * handled. The other three fill handlers differ only in table and position number.
	 */
	private void my_ne_pri_table_FillTable(PL_Group getnext_group, Variant action_complete)
	{
		try {
			getmy_ne_pri_table().InitFill();
			start_getnext(1, getnext_group);
			action_complete.set(true);
		} catch (Exception ex) {
			Err.set(ex, "my_ne_pri_table_FillTable");
        }
	}

	private void my_fe_sec_table_FillTable(PL_Group getnext_group, Variant action_complete)
	{
		try {
			getmy_fe_sec_table().InitFill();
			start_getnext(4, getnext_group);
			action_complete.set(true);
		} catch (Exception ex) {
			Err.set(ex, "my_fe_sec_table_FillTable");
        }
	}

	private void my_ne_sec_table_FillTable(PL_Group getnext_group, Variant action_complete)
	{
		try {
			getmy_ne_sec_table().InitFill();
			start_getnext(3, getnext_group);
			action_complete.set(true);
		} catch (Exception ex) {
			Err.set(ex, "my_ne_sec_table_FillTable");
        }
	}

	private void my_fe_pri_table_FillTable(PL_Group getnext_group, Variant action_complete)
	{
		try {
			getmy_fe_pri_table().InitFill();
			start_getnext(2, getnext_group);
			action_complete.set(true);
		} catch (Exception ex) {
			Err.set(ex, "my_fe_pri_table_FillTable");
        }
	}

	/**
	 * Mirrors the event-log handler for the alarm log, but the position check uses the selector's
	 * current instance id instead of the display group's first index.
	 */
	private void my_alarm_group_RequestComplete()
	{
		try {
			if(getmy_alarm_group().ErrorId == 3)
			{
				if(my_alarm_retries < MY_GETNEXT_MAX_RETRIES)
				{
					// Try to get the next message again
					my_alarm_retries = my_alarm_retries + 1;
					EM_Global.EM_Log.LogMsg(2, 
							"frm_EventLog:my_alarm_group_RequestComplete: GetNext request timed out, retrying.");
					getmy_alarm_group().GetNextData();
					return;
				}
				EM_Global.EM_Log.LogMsg(2, 
						"frm_EventLog:my_alarm_group_RequestComplete: GetNext request timed out, failing.");
			}
			// Is this message for our position
			if(getmy_alarm_group().getItem(new Variant(1)).objectId.getIndex(1) != 
								my_table_selector.getCurInstanceId())
			{
				// Ignore this message since it is for a different position
				getmy_alarm_group().ErrorId = 1;
			}
			// The merge step runs after each completion that is not retried, and only adds a row
			// when both groups are in a usable state.
			getnext_event_msg();
		} catch (Exception ex) {
			Err.set(ex, "my_alarm_group_RequestComplete");
        }
	}

	/**
	 * Only Save and Reset are handled here; Refresh and Close are served by the objects they were
	 * bound to in Form_Load.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmdResetAlarmLog) cmdResetAlarmLog_Click();
		else if (e.getSource() == cmdSave) cmdSave_Click();
	}

	/**
	 * Routes data-layer events by source: type 56 from the log groups runs the completion
	 * handlers, type 63 from the radio tab runs the tab change, and type 59 from a position's
	 * table runs its fill. Other types are ignored.
	 */
	@Override
	public void userEvent(UserEvent e) {

		// Sources are compared by reference against the current fields, so after a setter replaces
		// or clears a field, events from the old object match no branch.
		if(e.getSource() == my_change_group)
		{
			if(e.getType() == 56)
                my_change_group_RequestComplete();
		}
		else if(e.getSource() == my_alarm_group) 
		{
			if(e.getType() == 56)
                my_alarm_group_RequestComplete();
		}
		else if(e.getSource() == my_radio_tab)                                  
		{                                                                         
			if(e.getType() == 63)                           
				my_radio_tab_ChangeRadio(e.getArg1().toInt(),                     
					e.getArg2().toInt());                                        
		}                                                                         
		else if(e.getSource() == my_ne_pri_table) 
		{
			if(e.getType() == 59)
                my_ne_pri_table_FillTable((PL_Group) e.getArg1().toObject(), e.getArg2());
		}
		else if(e.getSource() == my_fe_sec_table) 
		{
			if(e.getType() == 59)
                my_fe_sec_table_FillTable((PL_Group)e.getArg1().toObject(), e.getArg2());
		}
		else if(e.getSource() == my_ne_sec_table) 
		{
			if(e.getType() == 59)
                my_ne_sec_table_FillTable((PL_Group)e.getArg1().toObject(), e.getArg2());
		}
		else if(e.getSource() == my_fe_pri_table) 
		{
			if(e.getType() == 59)
                my_fe_pri_table_FillTable((PL_Group)e.getArg1().toObject(), e.getArg2());
		}
	}
	
	/**
	 * Called from init only while the form is not unloaded; it registers this form with the Save
	 * and Reset buttons.
	 */
	public void enableEvents()
	{
		cmdResetAlarmLog.addActionListener(this);
		cmdSave.addActionListener(this);
	}

	/**
	 * Returns the fixed name "EventLog", the same name init gives the component.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}
}
