/*
 * Builds a child window with four tabs, each holding a trap destination grid with a summary label
 * beneath it, and connects them to data-layer controllers when the form loads. init lays out the
 * controls once through jbInit and initTable. Form_Load calls SetArg(-1) to pick the radio
 * position, then creates one IL_Table per tab whose four columns are bound to data-dictionary
 * items for instance i. It registers each table with a shared IL_TableSelector, which the
 * IL_RadioTab holds under the key "trapDest". When the selector raises a table activation, SetArg
 * runs again with the selector's current instance id, and Form_Unload releases the controllers and
 * saves the window position.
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
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

// ***************************************************************************
//
//	Class				: frm_TrapDestTbl
//	Used for			: displays the trap destination tables of each radio
// ***************************************************************************

@java.lang.SuppressWarnings("all")
public class frm_TrapDestTbl
  extends MDIChildForm implements UserEventListener
{

	/**
	 * Public name for the form; jbInit gives the component the same text.
	 */
	public static final String FORM_NAME = "TrapDestTbl";

	// window arg
	private int my_window_arg = 0;
	/**
	 * Stays empty unless SetArg gets a negative argument, so a tag built from a non-negative
	 * argument begins with "_".
	 */
	private String my_window_name = "";

	// radio, track current position if we re-bind the tree
	private int my_radio = 0;

	// controller objects
	private IL_FormMgr my_form_mgr = null;
	/**
	 * Created in Form_Load and set to null in Form_Unload.
	 */
	private IL_RadioTab my_radio_tab = null;
	/**
	 * Change only through setmy_selector, so that this form's event listener moves along with the
	 * object.
	 */
	private IL_TableSelector my_selector = null;

	// form controls defined using VB UI tools
	public CommandButton cmd_Edit = new CommandButton();
	public VbLabel lbl_NeSecSummary = new VbLabel();
	public TextBox txt_RadioName = new TextBox();
	/**
	 * Shared by all four grids; the order matches BindColumn indices 1 to 4 in Form_Load, where
	 * column 1 carries the row status list.
	 */
	private static final String tableheaders[] =
	  new String[] {"Status","ID","Destination","Community String"};
	public EMTable grd_NeSecTable = new EMTable(tableheaders);
	/**
	 * initTable places the scroll pane into a tab rather than the bare grid, and the other three
	 * grids are wrapped the same way.
	 */
	JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);

	public CommandButton cmd_Delete = new CommandButton();
	public EMTable grd_NePriTable = new EMTable(tableheaders);
	JScrollPane scrlgrd_NePriTable = new JScrollPane(grd_NePriTable);
	public VbLabel lbl_FePriSummary = new VbLabel();
	public CommandButton cmd_Refresh = new CommandButton();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public CommandButton cmd_Close = new CommandButton();
	public VbLabel lbl_NePriSummary = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public CommandButton cmd_Add = new CommandButton();
	public VbLabel lbl_FeSecSummary = new VbLabel();
	public EMTable grd_FeSecTable = new EMTable(tableheaders);
	JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);

	/**
	 * Tabs are added in the order NE Pri, FE Pri, NE Sec, FE Sec, which is the same order as
	 * selector instances 1 to 4 in Form_Load.
	 */
	public TabControl SSTab1 = new TabControl();
	public EMTable grd_FePriTable = new EMTable(tableheaders);
	JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

	// construct
	public frm_TrapDestTbl()
	{
		// The buttons use columns 2, 4, 6, 8 and 10 of row 6 (Add, Edit, Delete, Refresh, Close).
		// Column 7 grows to absorb extra width, and row 4 gives the tab area at least 257px.
		setLayout(new FormLayout(new ColumnSpec[] {
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("max(65px;default)"),
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("max(65px;default)"),
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("max(65px;default)"),
			new ColumnSpec("left:7dlu:grow(1.0)"),
			new ColumnSpec("max(81px;default)"),
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("max(65px;default)"),
			FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			new RowSpec("max(257px;default)"),
			FormFactory.RELATED_GAP_ROWSPEC,
			new RowSpec("max(20px;default)"),
			FormFactory.RELATED_GAP_ROWSPEC,}));
	}

	// init
	public void init()
	{
		// The flag is set before jbInit runs, so a second call never adds the controls twice, even
		// if jbInit threw.
		if (initialized)
			return;
		initialized = true;
		try {
			jbInit();
		} catch (Exception ex) {
			// The error is recorded and init goes on to super.init with whatever controls were
			// built before the failure.
			Err.set(ex, "frm_TrapDestTbl");
		}
		if (!unloaded)
			enableEvents();
		super.init();
	}

	// init form controls
	private void jbInit()
	  throws Exception
	{
		setName("TrapDestTbl");
		setTitle("Configuration / Trap Destination Table");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(4395.0);
		setScaleWidth(5730.0);
		setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

		EM_Support.setFormLocation(this,77,137);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		txt_RadioName.setName("txt_RadioName");
		// Spans columns 8 to 10 over rows 1 and 2; Form_Load passes this box to IL_RadioTab.Bind
		// together with the tab control.
		add(txt_RadioName, new CellConstraints("8, 1, 3, 2, fill, top"));
		txt_RadioName.setTabOrder(30);
		txt_RadioName.setText("Text1");
		txt_RadioName.setVisible(true);

		cmd_Delete.setName("cmd_Delete");
		add(cmd_Delete, new CellConstraints("6, 6, 1, 1, fill, fill"));
		cmd_Delete.setText("&Delete");
		cmd_Delete.setTabOrder(13);
		cmd_Delete.setRequestFocusEnabled(false);
		cmd_Delete.setVisible(true);

		cmd_Edit.setName("cmd_Edit");
		add(cmd_Edit, new CellConstraints("4, 6, 1, 1, fill, fill"));
		cmd_Edit.setText("&Edit");
		cmd_Edit.setTabOrder(12);
		cmd_Edit.setRequestFocusEnabled(false);
		cmd_Edit.setVisible(true);

		cmd_Add.setName("cmd_Add");
		add(cmd_Add, new CellConstraints("2, 6, 1, 1, fill, fill"));
		cmd_Add.setText("&Add");
		cmd_Add.setTabOrder(11);
		cmd_Add.setRequestFocusEnabled(false);
		cmd_Add.setVisible(true);

		cmd_Close.setName("cmd_Close");
		add(cmd_Close, new CellConstraints("10, 6, 1, 1, fill, fill"));
		cmd_Close.setText("&Close");
		cmd_Close.setTabOrder(2);
		cmd_Close.setRequestFocusEnabled(false);
		cmd_Close.setVisible(true);

		cmd_Refresh.setName("cmd_Refresh");
		add(cmd_Refresh, new CellConstraints("8, 6, 1, 1, fill, fill"));
		cmd_Refresh.setText("&Refresh");
		cmd_Refresh.setTabOrder(1);
		cmd_Refresh.setRequestFocusEnabled(false);
		cmd_Refresh.setVisible(true);

		SSTab1_Tab0.setName("SSTab1_Tab0");
		SSTab1.addTab("NE Pri", SSTab1_Tab0);
		SSTab1_Tab0.setLayout(new FormLayout(new ColumnSpec[] {
			new ColumnSpec("default:grow(1.0)")},
			new RowSpec[] {
			new RowSpec("17dlu:grow(1.0)"),
			new RowSpec("default"),
			FormFactory.DEFAULT_ROWSPEC,}));

		SSTab1_Tab1.setName("SSTab1_Tab1");
		SSTab1.addTab("FE Pri", SSTab1_Tab1);
		// The null layout is replaced straight away, so only the FormLayout takes effect.
		SSTab1_Tab1.setLayout(null);
		SSTab1_Tab1.setLayout(new FormLayout(new ColumnSpec[] {
			new ColumnSpec("default:grow(1.0)")},
			new RowSpec[] {
			new RowSpec("17dlu:grow(1.0)"),
			new RowSpec("default"),
			FormFactory.DEFAULT_ROWSPEC,}));

		SSTab1_Tab2.setName("SSTab1_Tab2");
		SSTab1.addTab("NE Sec", SSTab1_Tab2);
		SSTab1_Tab2.setLayout(null);
		SSTab1_Tab2.setLayout(new FormLayout(new ColumnSpec[] {
			new ColumnSpec("default:grow(1.0)")},
			new RowSpec[] {
			new RowSpec("17dlu:grow(1.0)"),
			new RowSpec("default"),
			FormFactory.DEFAULT_ROWSPEC,}));

		SSTab1_Tab3.setName("SSTab1_Tab3");
		SSTab1.addTab("FE Sec", SSTab1_Tab3);
		SSTab1_Tab3.setLayout(new FormLayout(new ColumnSpec[] {
			new ColumnSpec("default:grow(1.0)")},
			new RowSpec[] {
			new RowSpec("17dlu:grow(1.0)"),
			new RowSpec("default"),
			FormFactory.DEFAULT_ROWSPEC,}));

		grd_NePriTable.setName("grd_NePriTable");
		// The tab passed with each grid follows the tab order, so tab index k shows selector
		// instance k+1.
		initTable(grd_NePriTable,scrlgrd_NePriTable,SSTab1_Tab0,lbl_NePriSummary);

		grd_FePriTable.setName("grd_FePriTable");
		initTable(grd_FePriTable,scrlgrd_FePriTable,SSTab1_Tab1,lbl_FePriSummary);

		grd_NeSecTable.setName("grd_NeSecTable");
		initTable(grd_NeSecTable,scrlgrd_NeSecTable,SSTab1_Tab2,lbl_NeSecSummary);

		grd_FeSecTable.setName("grd_FeSecTable");
		initTable(grd_FeSecTable,scrlgrd_FeSecTable,SSTab1_Tab3,lbl_FeSecSummary);

		lbl_FeSecSummary.setName("lbl_FeSecSummary");
		lbl_NeSecSummary.setName("lbl_NeSecSummary");
		lbl_FePriSummary.setName("lbl_FePriSummary");
		lbl_NePriSummary.setName("lbl_NePriSummary");

		SSTab1.setName("SSTab1");
		add(SSTab1, new CellConstraints("1, 2, 11, 3, fill, fill"));
		SSTab1.setRequestFocusEnabled(false);
		// The form opens on the fourth tab, FE Sec, before Form_Load selects the radio.
		SSTab1.setSelectedIndex(3);
		
		// The same icon is set on all four tab positions, 0 to 3.
		ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
		SSTab1.setIconAt(0,img);
		SSTab1.setIconAt(1,img);
		SSTab1.setIconAt(2,img);
		SSTab1.setIconAt(3,img);
		
		SSTab1.setVisible(true);
	}

	// fill init code
	private void initTable(EMTable	table,
							 JScrollPane  scrollPane,
							 VbPanel		tab,
							 VbLabel   summaryLabel)
	{
		// The grid fills rows 1 and 2 of the tab's single column; row 1 grows, so extra height
		// goes to the grid while the summary label sits in row 3.
		tab.add(scrollPane, new CellConstraints(1,1,1,2,CellConstraints.FILL,CellConstraints.FILL));

		// Shared table setup runs first, so the settings below are applied after it.
		IL_Table.initTable(table);

		table.setShowGrid(false);
		table.setRowSelectionAllowed(true);
		table.setColumnSelectionAllowed(false);
		table.enableInputMethods(false);
		table.setCellEditor(null);
		table.setVisible(true);
		table.setFont(new Font("SansSerif", 0, 10));

		table.setAutoResizeMode(3);

		tab.add(summaryLabel, new CellConstraints("1, 3, 1, 1, fill, fill"));
		summaryLabel.setOutlined(true);
		summaryLabel.setText("");
		summaryLabel.setVisible(true);
	}

	// bind
	public void SetArg(int new_arg)
	{
		try {
			// if we are being instantiated from our parent form, get
			// the window name and arg and update our title
			if (new_arg < 0) {
				// The negative path, used by Form_Load, reads the window name and argument from
				// global data-dictionary items.
				my_window_name = EM_Global.DataDict.getItem("FormName")
				  						 .globalObject(0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg")
												.globalObject(0,0,0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			// Any argument outside 0 to 4 falls back to 1: 7 becomes 1, while 0 and 4 are kept.
			if (my_window_arg < 0 || my_window_arg > 4)
				my_window_arg = 1;
			my_radio = my_window_arg;
			// A window name "X" with argument 2 gives the tag "X_2".
			setTag(new Variant(my_window_name + "_" + my_window_arg));
			// The title takes the SIM_RadioPosition entry at index my_radio.
			setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition")
								 .globalObject(my_radio,0,0).ToStr() +
								 " Trap Destination Table");
			// Coordinates are restored only on the negative, load-time path, not when a table
			// activation calls SetArg again.
			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}

	// form load
	public void Form_Load()
	{
		try {
			PL_Element new_element = null;
			IL_Table new_table = null;
			EMTable grid = null;
			VbLabel summary = null;
			int i;

			// setup arg / window name
			SetArg(-1);

			// The form manager is given the Close button; the other two slots are left null.
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmd_Close, null, null);

			// radio tab
			my_radio_tab = new IL_RadioTab();
			// The count 4 matches the number of tabs built in jbInit.
			my_radio_tab.Bind(SSTab1, txt_RadioName, 4);

			// table selector, one for each static table on this form
			setmy_selector(new IL_TableSelector());
			// i is the instance passed to every GetNewObjectId call and to the selector, so each
			// pass builds one tab's table.
			for (i = 1; i <= 4; i++) {

				// table, add columns
				new_table = new IL_Table();
				new_table.Bind(cmd_Refresh);
				// Add, Edit and Delete open "TrapDestDtl" with id 1000*i, for example 3000 for the
				// NE Sec table.
				new_table.BindDetail(cmd_Add,cmd_Edit,cmd_Delete,
														 "TrapDestDtl", 1000*i);
				// Arguments are the column number, the object id for instance i, 2, a width, and a
				// value list; only the status column gets the list.
				new_table.BindColumn(1,
					EM_Global.DataDict.getItem("mnPrTrapConfRowStatus").GetNewObjectId(i,0,0),
														2,48,
														EM_Global.EM_RowStatusList);
				new_table.BindColumn(2,
					EM_Global.DataDict.getItem("mnPrTrapIndex").GetNewObjectId(i,0,0),
														2,32,null);
				new_table.BindColumn(3,
					EM_Global.DataDict.getItem("mnPrTrapConfTrapAddr").GetNewObjectId(i,0,0),
														2,88,null);
				new_table.BindColumn(4,
					EM_Global.DataDict.getItem("mnPrTrapConfTrapComm").GetNewObjectId(i,0,0),
														2,240,null);

				// bind table
				if (i == 1) {
					// Maps the instance to a grid and label in tab order: 1 NE Pri, 2 FE Pri, 3 NE
					// Sec, 4 FE Sec.
					grid = grd_NePriTable;
					summary = lbl_NePriSummary;
				} else if (i == 2) {
					grid = grd_FePriTable;
					summary = lbl_FePriSummary;
				} else if (i == 3) {
					grid = grd_NeSecTable;
					summary = lbl_NeSecSummary;
				} else if (i == 4) {
					grid = grd_FeSecTable;
					summary = lbl_FeSecSummary;
				} else {
					grid = null;
					summary = null;
				}
				// The selector keeps this table under instance i; the next pass creates a new
				// IL_Table.
				getmy_selector().Bind(i, new_table, grid, summary, true);
				new_table = null;
			}

			// bind radio to tables
			my_radio_tab.BindSelector(getmy_selector(),
									"trapDest");

			// run the current tab
			my_radio_tab.SelectRadio(my_radio);

		} catch (Exception ex) {
			// An exception part-way through leaves the tables bound so far in place, and the later
			// bindings are skipped.
			Err.set(ex, "Form_Load");
		}
	}

	// unbind everything on form unload
	public void Form_Unload(int Cancel)
	{
		try {

			// destruct controller objects
			my_form_mgr.Unbind();
			// Each controller is unbound before its reference is cleared.
			my_form_mgr = null;

			// The "trapDest" entry set up by BindSelector is unbound before the radio tab itself.
			my_radio_tab.getItem(new Variant("trapDest")).Unbind();
			my_radio_tab.Unbind();
			my_radio_tab = null;

			// setmy_selector(null) also removes this form as a listener of the old selector.
			getmy_selector().Unbind();
			setmy_selector(null);

			// persistence
			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			// If Form_Load never ran, the first Unbind throws, so the remaining steps, including
			// saving coordinates, are skipped.
			Err.set(ex, "Form_Unload");
		}
	}

	// no events to enable on this form
	public void enableEvents()
	{
	}

	// accessors	

	// table selector
	public IL_TableSelector getmy_selector()
	{
        // A plain field read; the try block only routes errors through Err.
        IL_TableSelector getmy_selector = null;
		try {
			getmy_selector = my_selector;
		} catch (Exception ex) {
			Err.set(ex, "getmy_selector");
		}
        return getmy_selector;
	}
	/**
	 * Passing null just detaches this form, and passing a new selector moves the listener from the
	 * old one to it.
	 */
	public void setmy_selector(IL_TableSelector selector)
	{
		try {
			if (my_selector != null)
				my_selector.removeUserEventListener(this);
			my_selector = selector;
			if (my_selector != null)
				my_selector.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_selector");
		}
	}
	// activate table
	private void my_selector_ActivateTable(IL_Table new_table)
	{
		try {
			// The current instance id is not negative, so SetArg keeps the stored window name and
			// only rebuilds the argument, tag and title.
			SetArg(getmy_selector().getCurInstanceId());
		} catch (Exception ex) {
			Err.set(ex, "my_selector_ActivateTable");
		}
	}

	// handle events; type 62 is the selector's table activation
	public void userEvent(UserEvent e)
	{
		// Events from any other source, or of any other type, are ignored.
		if (e.getSource() == my_selector &&
				e.getType() == 62) {
			my_selector_ActivateTable((IL_Table)e.getArg1().toObject());
		}
	}

}
