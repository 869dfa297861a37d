/*
 * MDI child window that lists the users configured on one of four radios, one table per tab (NE
 * Pri, FE Pri, NE Sec, FE Sec), and lets the operator add, edit or delete an entry. init builds
 * the layout and registers listeners, then Form_Load calls SetArg(-1) and binds the tab control
 * and a table selector. Activating a table raises selector event 62, which calls SetArg, which
 * clears the active grid and starts a getnext read whose results come back through processGroup,
 * one appended row per successful group. Add and edit open a detail form built from the shared
 * detailGroup and lock this form until that form's frame closes. Delete sends a row-status-only
 * group with SetData and unlocks on event 56.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.PL_ElementExtended;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_GroupListener;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Obj;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Users table window: lists the configured users of each radio (NE/FE, primary/secondary)
 * and opens the detail form to add, edit or delete an entry.
 */

public class frm_UsersTbl extends MDIChildForm implements ActionListener, MouseListener, UserEventListener, PL_GroupListener, InternalFrameListener {

    /**
     * Same literal that jbInit passes to setName.
     */
    public static final String FORM_NAME = "UsersTbl";

    // class instance members
    private int my_window_arg         = 0;
    /**
     * Filled only when SetArg runs with a negative argument (from DataDict); kept afterwards and
     * used as the prefix of the window tag.
     */
    private String my_window_name     = "";
    /**
     * Radio index; it is the first part of every element index built here and selects the title
     * text and the read-only colour.
     */
    private int my_radio              = 0;
    /**
     * When true, add, edit, delete and refresh clicks do nothing; this class only assigns false.
     */
    private boolean isSuspended       = false;
    /**
     * True from disableForm until end_detail_edit or end_delete; while set, curTable_Click does
     * not re-enable the buttons.
     */
    private boolean isDetailEdit      = false;
    /**
     * One group shared by every buildGroup call and cleared at the start of each, so each add,
     * edit or delete hands out this same object with new contents.
     */
    private PL_Group detailGroup      = new PL_Group();
    /**
     * Open detail form; this form listens to its internal frame so that closing it ends edit mode.
     */
    private JForm my_detail_form      = null;
    private IL_RadioTab  my_radio_tab            = null;
    /**
     * Assign through setmy_selector so the user-event listener follows the current selector.
     */
    private IL_TableSelector 	my_selector = null;
    public CommandButton cmd_Edit = new CommandButton();
    public VbLabel lbl_NeSecSummary = new VbLabel();
    public TextBox txt_RadioName = new TextBox();
    /**
     * Captions for the six data columns, USERID_COL to PRIVPROT_COL.
     */
    private static final String tableheaders [] = {
        "Username", "Role", "Flags", "SNMPv3", "AuthProt", "PrivProt" };
    /**
     * Column indexes into each table model row; processGroup writes and buildGroup reads the cells
     * by these same indexes.
     */
    private static final int RECORD_NUM_COL = 0;        //row number
    private static final int USERID_COL     = 1;        //username, used as the element index for the Dtl form group
    private static final int ROLES_COL      = 2;
    private static final int FLAGS_COL      = 3;
    private static final int SNMPV3_COL     = 4;
    private static final int AUTHPROT_COL   = 5;
    private static final int PRIVPROT_COL   = 6;
    /**
     * 7 columns: the row-number column plus six data columns.
     */
    private static final int NUM_COLS       = PRIVPROT_COL+1;
    /**
     * Preferred widths per column index, applied in Form_Load; column 0 gets width 0.
     */
    private static final int[] COLUMN_WIDTHS =
      { 0,     70,           70,           160,    20,           40,           40 }; //px
    /**
     * Four tables, one per tab, all with the same columns.
     */
    public EMTable grd_NeSecTable = new EMTable(tableheaders );
    JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);
    public CommandButton cmd_Delete = new CommandButton();
    public EMTable grd_NePriTable = new EMTable(tableheaders );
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
    public EMTable grd_FeSecTable = new EMTable(tableheaders );
    JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);
    /**
     * Tabs are added in the order NE Pri, FE Pri, NE Sec, FE Sec, matching selector indexes 1 to 4
     * in Form_Load.
     */
    public TabControl SSTab1 = new TabControl();
    public EMTable grd_FePriTable = new EMTable(tableheaders );
    JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

    /**
     * Set in SetArg from the colour table for the current radio and applied to the grid each time
     * processGroup adds a row.
     */
    private Color bgColorReadOnly;

    /**
     * Element keys within a group: processGroup looks elements up by these numbers, and
     * initTableData and buildGroup add them in this order.
     */
    public static final int ROW_STATUS_GROUP_ORDER = 1;
    public static final int PASSWORD_GROUP_ORDER = 2;
    public static final int ROLES_GROUP_ORDER = 3;
    public static final int PROTOS_GROUP_ORDER = 4;
    public static final int FLAGS_GROUP_ORDER = 5;
	public static final int STORAGETYPE_GROUP_ORDER = 6;
    public static final int NUM_GROUP_ELEMS = 6;
    /**
     * Joins storage type and ForcePwdChg in getFlagsText and splits them back in getFlagsValue and
     * getStoreTypeValue; as a regex it has no special characters.
     */
    private static final String VALSEP = ", ";
    /**
     * SNMPv3 cell text; getProtosValue sets bit 0x100 only when the cell equals this text.
     */
    private static final String SNMPV3_ACCESS_TEXT = "Y";
    private static final String SNMPV3_NOACCESS_TEXT = "";
    /**
     * Storage type texts written by getFlagsText and read back by getStoreTypeValue; ForcePwdChg
     * stands for flag bit 2.
     */
    public static final String USERSCONF_STORETYPE_NONVOL_TEXT = "Nonvol";
    public static final String USERSCONF_STORETYPE_OTHER_TEXT = "Other";
    public static final String USERSCONF_STORETYPE_PERM_TEXT = "Perm";
    public static final String USERSCONF_STORETYPE_RO_TEXT = "RO";
    public static final String USERSCONF_STORETYPE_VOL_TEXT = "Vol";
    public static final String USERSCONF_STORETYPE_FORCEPWCHG_TEXT = "ForcePwdChg";


    /**
     * Sets only the outer grid of 11 columns and 7 rows; the components are added later, in
     * jbInit.
     */
    public frm_UsersTbl() {

	isSuspended  = false;
	isDetailEdit = false;

	setLayout(new FormLayout(
	    new ColumnSpec[] {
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
		FormFactory.RELATED_GAP_COLSPEC },
	    new RowSpec[] {
		FormFactory.DEFAULT_ROWSPEC,
		FormFactory.DEFAULT_ROWSPEC,
		FormFactory.RELATED_GAP_ROWSPEC,
		new RowSpec("max(257px;default):grow(1.0)"),
		FormFactory.RELATED_GAP_ROWSPEC,
		new RowSpec("max(25px;default)"),
		FormFactory.RELATED_GAP_ROWSPEC }));

    }

    public void init() {

	// Makes init run once; later calls return before building or registering anything again.
	if (initialized) {
	    return;
	}

	initialized = true;

	// An exception from jbInit is reported through Err.set and init goes on to register events and
	// call super.init.
	try {
	    jbInit();

	} catch( Exception _e_ ) {
	    Err.set( _e_, "frm_UsersTbl" );
	}
	//Register listeners only while the form is not unloaded
	if (!unloaded) {
	    // Button, frame and table listeners are registered once, here.
	    enableEvents();
	}

	super.init();

    }

    /**
     * Buttons sit in row 6 at columns 2 (Add), 4 (Edit), 6 (Delete), 8 (Refresh) and 10 (Close);
     * the tab control fills rows 2 to 4.
     */
    private void jbInit() throws Exception {

	setName("UsersTbl");
	//The title is replaced in SetArg with the radio position
	setTitle("Configuration / User Table");
	setMaxButton(false);
	setMinButton(false);
	setScaleHeight(4395.0);
	setScaleWidth(5730.0);
	setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
	EM_Support.setFormLocation(this, 77, 137);
	getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
	setFormSize(600, 300);

	 // txt_RadioName
	txt_RadioName.setName("txt_RadioName");
	add(txt_RadioName,new CellConstraints("8, 1, 3, 2, fill, top"));
	txt_RadioName.setTabOrder(30);
	txt_RadioName.setText("Text1");
	txt_RadioName.setVisible(true);

	// cmd_Delete
	cmd_Delete.setName("cmd_Delete");
	add(cmd_Delete,new CellConstraints("6, 6, 1, 1, fill, fill"));
	cmd_Delete.setText("&Delete");
	cmd_Delete.setTabOrder(13);
	cmd_Delete.setRequestFocusEnabled(false);
	cmd_Delete.setVisible(true);
	// Delete and Edit start disabled; curTable_Click enables them when a row of the active grid is
	// clicked.
	cmd_Delete.setEnabled(false);

	// cmd_Edit
	cmd_Edit.setName("cmd_Edit");
	add(cmd_Edit,new CellConstraints("4, 6, 1, 1, fill, fill"));
	cmd_Edit.setText("&Edit");
	cmd_Edit.setTabOrder(12);
	cmd_Edit.setRequestFocusEnabled(false);
	cmd_Edit.setVisible(true);
	cmd_Edit.setEnabled(false);

	// cmd_Add
	cmd_Add.setName("cmd_Add");
	add(cmd_Add,new CellConstraints("2, 6, 1, 1, fill, fill"));
	cmd_Add.setText("&Add");
	cmd_Add.setTabOrder(11);
	cmd_Add.setRequestFocusEnabled(false);
	cmd_Add.setVisible(true);
	cmd_Add.setEnabled(true);

	// cmd_Close
	cmd_Close.setName("cmd_Close");
	add(cmd_Close,new CellConstraints("10, 6, 1, 1, fill, fill"));
	cmd_Close.setText("&Close");
	cmd_Close.setTabOrder(2);
	cmd_Close.setRequestFocusEnabled(false);
	cmd_Close.setVisible(true);

	// cmd_Refresh
	cmd_Refresh.setName("cmd_Refresh");
	add(cmd_Refresh,new CellConstraints("8, 6, 1, 1, fill, fill"));
	cmd_Refresh.setText("&Refresh");
	cmd_Refresh.setTabOrder(1);
	cmd_Refresh.setRequestFocusEnabled(false);
	cmd_Refresh.setVisible(true);

	// SSTab1_Tab0
	SSTab1_Tab0.setName("SSTab1_Tab0");
	// Tab index 0 here is selector index 1 in Form_Load, and so on up to tab 3.
	SSTab1.addTab("NE Pri", SSTab1_Tab0);
	SSTab1_Tab0.setLayout(new FormLayout(
	    new ColumnSpec[] { new ColumnSpec("default:grow(1.0)") },
	    new RowSpec[] {
		new RowSpec("17dlu:grow(1.0)"),
		new RowSpec("default"),
		FormFactory.DEFAULT_ROWSPEC }));

	// SSTab1_Tab1
	SSTab1_Tab1.setName("SSTab1_Tab1");
	SSTab1.addTab("FE Pri", SSTab1_Tab1);
	SSTab1_Tab1.setLayout(null);
	SSTab1_Tab1.setLayout(new FormLayout(
	    new ColumnSpec[] { new ColumnSpec("default:grow(1.0)") },
	    new RowSpec[] {
		new RowSpec("17dlu:grow(1.0)"),
		new RowSpec("default"),
		FormFactory.DEFAULT_ROWSPEC }));

	// SSTab1_Tab2
	SSTab1_Tab2.setName("SSTab1_Tab2");
	SSTab1.addTab("NE Sec", SSTab1_Tab2);
	SSTab1_Tab2.setLayout(null);
	SSTab1_Tab2.setLayout(new FormLayout(
	    new ColumnSpec[] { new ColumnSpec("default:grow(1.0)") },
	    new RowSpec[] {
		new RowSpec("17dlu:grow(1.0)"),
		new RowSpec("default"),
		FormFactory.DEFAULT_ROWSPEC }));

	// SSTab1_Tab3
	SSTab1_Tab3.setName("SSTab1_Tab3");
	SSTab1.addTab("FE Sec", SSTab1_Tab3);
	SSTab1_Tab3.setLayout(new FormLayout(
	    new ColumnSpec[] { new ColumnSpec("default:grow(1.0)") },
	    new RowSpec[] {
		new RowSpec("17dlu:grow(1.0)"),
		new RowSpec("default"),
		FormFactory.DEFAULT_ROWSPEC }));

	// grd_NePriTable
	grd_NePriTable.setName("grd_NePriTable");
	// Each table goes through the same setup, differing only in its tab panel and summary label.
	initTable(grd_NePriTable, scrlgrd_NePriTable, SSTab1_Tab0, lbl_NePriSummary);

	// grd_FePriTable
	grd_FePriTable.setName("grd_FePriTable");
	initTable(grd_FePriTable, scrlgrd_FePriTable, SSTab1_Tab1, lbl_FePriSummary);

	// grd_NeSecTable
	grd_NeSecTable.setName("grd_NeSecTable");
	initTable(grd_NeSecTable, scrlgrd_NeSecTable, SSTab1_Tab2, lbl_NeSecSummary);

	// grd_FeSecTable
	grd_FeSecTable.setName("grd_FeSecTable");
	initTable(grd_FeSecTable, scrlgrd_FeSecTable, SSTab1_Tab3, lbl_FeSecSummary);

	lbl_FeSecSummary.setName("lbl_FeSecSummary");
	lbl_NeSecSummary.setName("lbl_NeSecSummary");
	lbl_FePriSummary.setName("lbl_FePriSummary");
	lbl_NePriSummary.setName("lbl_NePriSummary");
	// SSTab1
	SSTab1.setName("SSTab1");
	// Spans all 11 columns and rows 2 to 4 of the outer layout.
	add(SSTab1,new CellConstraints("1, 2, 11, 3, fill, fill"));
	SSTab1.setRequestFocusEnabled(false);
	SSTab1.setSelectedIndex(3);
	// The same icon is put on all four tabs.
	ImageIcon img = new ImageIcon (EM_Support.getImagesFolder()+ "empty_image.png");
	SSTab1.setIconAt(0, img);
	SSTab1.setIconAt(1, img);
	SSTab1.setIconAt(2, img);
	SSTab1.setIconAt(3, img);
	SSTab1.setVisible(true);

    }

    /**
     * Puts the scroll pane in rows 1 to 2 and the summary label in row 3 of the tab's one-column
     * layout, then applies read-only, row-selection display settings.
     */
    private void initTable(EMTable table, JScrollPane scrollPane, VbPanel tab, VbLabel summaryLabel) {

        tab.add(scrollPane,new CellConstraints(1, 1, 1, 2, CellConstraints.FILL, CellConstraints.FILL));
        // Shared table setup runs first, so the settings below are applied after it.
        IL_Table.initTable(table);
        table.setShowGrid(false);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        table.enableInputMethods(false);
        table.setCellEditor(null);
        table.setVisible(true);
        table.setFont(new Font("SansSerif", Font.PLAIN, 10));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        tab.add(summaryLabel,new CellConstraints("1, 3, 1, 1, fill, fill"));
        summaryLabel.setOutlined(true);
        summaryLabel.setText("");
        summaryLabel.setVisible(true);

    }

    /**
     * With a negative argument the name and argument come from DataDict (the Form_Load path);
     * otherwise the argument is used as given. The value is clamped, the tag, title and colour are
     * set, and only a positive argument reloads the active table.
     */
    public void SetArg(int new_arg) {   //Updates the form tag and title, reloads the active table

	try {
	    if( new_arg<0 ) {

		// If not passed an instanceID, set from DataDict
		my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
		my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();

	    } else {

		//Use the latest arg set
		my_window_arg = new_arg;

	    }

	    // Default to 1 when out of range
	    if (my_window_arg<0 || my_window_arg>4) {
		// Example: SetArg(7) gives my_window_arg 1, so radio 1 is shown.
		my_window_arg = 1;
	    }

	    // Set the radio index
	    my_radio = my_window_arg;

	    //Reset the tag that is comprised of formName+"_"+instanceNo
	    setTag(new Variant(my_window_name+"_"+my_window_arg));

	    // Set the title
 	    setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Users Table");

	    // Set the read-only bg color
	    bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[EM_Global.DataDict.getItem("mnPrUsersConfRowStatus").location][my_radio][0]);

		// Needs my_selector, which exists only once Form_Load has created it; the Form_Load call
		// passes -1 and so skips this branch. An argument of 0 selects radio 0 but neither reloads
		// nor reads coordinates.
		if (new_arg > 0) {   //otherwise, wait for Form_Load()

		    //Reset the displayed array of active users...
		    EMTable grid = my_selector.GetActiveTable().my_grid;
		    ((javax.swing.table.DefaultTableModel)grid.getModel()).setRowCount(0);
		    initTableData(my_radio, grid);

		}

		if (new_arg < 0){  //Form_Load()
		    EM_Support.getFormCoordinates(this);
		}

	} catch( Exception _e_ ) {
	    Err.set( _e_, "SetArg" );
	}

    }

    /**
     * The order matters: SetArg(-1) runs before the selector exists, then the radio tab and
     * selector are created and the four tables bound, and only then is the radio selected.
     */
    public void Form_Load() {

	try {

	    EMTable grid = null;
	    VbLabel summary = null;
	    TableColumn column;
	    int c = 0;
	    int i = 0;

	    // Set the data dictionary argument and initialize
	    SetArg(-1);

	    // Create a RadioTab instance bound to the tab control
	    my_radio_tab = new IL_RadioTab();
	    // Binds four tabs, one per table bound below.
	    my_radio_tab.Bind(SSTab1, txt_RadioName, 4);

	    // Create my table-array object
	    setmy_selector(new IL_TableSelector());

	    // Bind the 4 tables into the array in tab order
	    for (i = 1; i <= 4; i++) {

	    	//Get the particular table and label
	        if (i == 1) {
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
	            summary = (VbLabel) null;
	        }

	        //Read the default preferred widths of columns (result unused)
		    for (c = 0; grid != null && c < NUM_COLS; c++) {
	    		column = grid.getColumnModel().getColumn(c);
	    		column.getPreferredWidth();
		    }

	        // Add the table to my table-array object
			getmy_selector().Bind(i, new IL_Table(), grid, summary, true);

	        // Set the pre-set column widths
		    for (c = 0; c < NUM_COLS; c++) {
	    		column = grid.getColumnModel().getColumn(c);
	    		column.setPreferredWidth(COLUMN_WIDTHS[c]);
		    }
		    // No row is selected at start, which matches Edit and Delete starting disabled.
		    grid.clearSelection();
	    }
	    // Form_Unload looks the item up again by this same key, "users".
	    my_radio_tab.BindSelector(getmy_selector(), "users");
	    my_radio_tab.SelectRadio(my_radio);

	} catch ( Exception _e_ ) {
	    Err.set( _e_, "Form_Load" );
	}

    }

    /**
     * Tears down in reverse: the "users" item, the radio tab, then the selector, where setting
     * null also removes this listener; last, the window coordinates are saved.
     */
    public void Form_Unload( int Cancel ) {

	try {

	    my_radio_tab.getItem( new Variant("users") ).Unbind();
	    my_radio_tab.Unbind();
	    my_radio_tab = (IL_RadioTab) null;
	    getmy_selector().Unbind();
	    setmy_selector((IL_TableSelector) null);
	    EM_Support.writeFormCoordinates(this);
	} catch( Exception _e_ ) {
	    Err.set(_e_, "Form_Unload");
	}

    }

    /**
     * Builds a getnext request of six elements whose starting index is "radio.0" (radio 2 gives
     * "2.0"), added in the *_GROUP_ORDER order that processGroup relies on.
     */
    private void initTableData(int radioIndex, EMTable grid) {

    	PL_Group group = new PL_Group();

	    for (int i = 1; i <= NUM_GROUP_ELEMS; i++) {

	    	switch (i) {
	    	default :
	    		EM_Global.EM_Log.LogMsg(1, "Unexpected Elem "+i+" for group in frm_UsersTbl.initTableData().");
				break;
			case ROW_STATUS_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfRowStatus", radioIndex));
		   		break;
			case PASSWORD_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfPasswordSet", radioIndex));
				break;
			case ROLES_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfRole", radioIndex));
				break;
			case PROTOS_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfProtocols", radioIndex));
				break;
			case FLAGS_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfFlags", radioIndex));
				break;
			case STORAGETYPE_GROUP_ORDER:
				group.AddElement(createGetNextPLElement("mnPrUsersConfStorageType", radioIndex));
				break;
	    	}

	    }

	    // The grid goes along as the user object and this form as listener; each result group
	    // comes back to processGroup with that grid.
	    group.GetNextData(grid, this);
    }

    /**
     * For ErrorId 0 it decodes one user into a new row of the grid passed as userObject and shows
     * a progress summary; any other ErrorId re-enables Refresh and shows the final count. It
     * returns the group's ErrorId.
     */
    public int processGroup(PL_Group resultGroup, Object userObject)       {

    	if (resultGroup.ErrorId == 0) {

	    	EMTable table	           = (EMTable) userObject;
	    	DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
	    	PL_ElementExtended statElem = (PL_ElementExtended) resultGroup.getElement(new Variant(ROW_STATUS_GROUP_ORDER));
			@SuppressWarnings("unused")
			int status                 = statElem.getValue().toInt();  // Unused
	        int flags           	   = resultGroup.getElement(new Variant(FLAGS_GROUP_ORDER)).getValue().toInt();
	        int protos          	   = resultGroup.getElement(new Variant(PROTOS_GROUP_ORDER)).getValue().toInt();
	        int roles            	   = resultGroup.getElement(new Variant(ROLES_GROUP_ORDER)).getValue().toInt();
	        int storageType      	   = resultGroup.getElement(new Variant(STORAGETYPE_GROUP_ORDER)).getValue().toInt();
	        //The username is taken from the element index
	    	String userName        	   = statElem.objectId.ei2TextString();
	    	Object rowData []	   	   = new Object [NUM_COLS];

	    	//Add the row, set the text
	        rowData [RECORD_NUM_COL] = new Integer(tableModel.getRowCount());
	        rowData [USERID_COL]     = userName;
	        rowData [ROLES_COL]      = getRolesText(roles);
	        rowData [FLAGS_COL]      = getFlagsText(flags, storageType);
	        // Bit 0x100 marks SNMPv3. Example: protos 0x135 gives "Y", auth SHA (0x30) and priv
	        // AES192 (5).
	        rowData [SNMPV3_COL]     = ((protos & 0x100) != 0) ? SNMPV3_ACCESS_TEXT : SNMPV3_NOACCESS_TEXT;
	        // When the bit is clear the auth and priv cells stay null, and getProtosValue later
	        // skips nulls.
	        if ((protos & 0x100) != 0) {
		    	rowData [AUTHPROT_COL]   = getAuthProtText(protos);
		    	rowData [PRIVPROT_COL]   = getPrivProtText(protos);
	        }

	        tableModel.addRow(rowData);
		    table.setBackground(bgColorReadOnly);
	        // While reading, the label shows "Reading record #n ...", with n the active grid's row
	        // count.
	        UpdateSummary(true);

    	} else {

	        // Refresh was disabled by cmd_Refresh_Click and is enabled again once the read ends
	        // with a non-zero ErrorId.
	        cmd_Refresh.setEnabled(true);
	        UpdateSummary(false);
    	}
    	return resultGroup.ErrorId;

    }

    /**
     * Role codes 6, 10 and 2 have names; any other code shows "Unknown Role", which getRolesValue
     * turns into 0, not the original code.
     */
    public String getRolesText (int roles) {

    	if (roles == 6) {
    		return "Admin";
    	} else if (roles == 10) {
    		return "Factory";
    	} else if (roles == 2) {
    		return "Guest";
    	} else {
    		return "Unknown Role";
    	}
    }

    /**
     * Inverse of getRolesText; unmatched text gives 0.
     */
    public int getRolesValue (String rolesText) {

    	if (rolesText.equals("Admin")) {
    		return 6;
    	} else if (rolesText.equals("Factory")) {
    		return 10;
    	} else if (rolesText.equals("Guest")) {
    		return 2;
    	} else {
    		return 0;
    	}
    }

    /**
     * Storage type 1 to 5 gives one text, and flag bit 2 appends ForcePwdChg. Example: (2, 3)
     * gives "Nonvol, ForcePwdChg". With storage 0 and flag 2 the result is "ForcePwdChg" with no
     * leading separator, because sep stays empty.
     */
    public String getFlagsText (int flags, int storageType) {
    	String result = "";
    	String sep = "";
    	switch (storageType) {
    	case 1:
    		result = frm_UsersTbl.USERSCONF_STORETYPE_OTHER_TEXT;
    		sep = frm_UsersTbl.VALSEP;
    		break;
    	case 2:
    		result = frm_UsersTbl.USERSCONF_STORETYPE_VOL_TEXT;
    		sep = frm_UsersTbl.VALSEP;
    		break;
    	case 3:
    		result = frm_UsersTbl.USERSCONF_STORETYPE_NONVOL_TEXT;
    		sep = frm_UsersTbl.VALSEP;
    		break;
    	case 4:
    		result = frm_UsersTbl.USERSCONF_STORETYPE_PERM_TEXT;
    		sep = frm_UsersTbl.VALSEP;
    		break;
    	case 5:
    		result = frm_UsersTbl.USERSCONF_STORETYPE_RO_TEXT;
    		sep = frm_UsersTbl.VALSEP;
    		break;
    	default :
    		break;
    	}

    	if ((flags & 2) != 0) {
    		result += sep+USERSCONF_STORETYPE_FORCEPWCHG_TEXT;
    	}

    	return result;
    }

    /**
     * Recovers only bit 2 from the text; other flag bits are not shown in the cell, so flags 3
     * reads back as 2.
     */
    public int getFlagsValue (String flagsText) {
    	int result = 0;

    	String[] flagTexts = flagsText.split(VALSEP);
    	for (int i = 0; i < flagTexts.length; i++) {
    		if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_FORCEPWCHG_TEXT) ) {
    			result |= 2;
    		}
    	}

    	return result;
    }

    /**
     * ORs the code of each storage text found; since getFlagsText writes at most one, "Vol,
     * ForcePwdChg" gives 2. Text with no storage name, including "", gives 0.
     */
    public int getStoreTypeValue (String flagsText) {
    	int result = 0;

    	String[] flagTexts = flagsText.split(VALSEP);
    	for (int i = 0; i < flagTexts.length; i++) {
    		if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_NONVOL_TEXT) ) {
    			result |= 3;
    		} else if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_OTHER_TEXT) ) {
    			result |= 1;
    		} else if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_PERM_TEXT) ) {
    			result |= 4;
    		} else if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_RO_TEXT) ) {
    			result |= 5;
    		} else if (flagTexts[i].equals(frm_UsersTbl.USERSCONF_STORETYPE_VOL_TEXT) ) {
    			result |= 2;
    		}
    	}

    	return result;
    }

    /**
     * Uses bits 0xf0: 0x20 is MD5 and 0x30 is SHA; any other value gives "".
     */
    public String getAuthProtText (int protos) {
    	String result = "";

    	if ((protos & 0xf0) == 0x20) {
    		result = "MD5";
    	} else 	if ((protos & 0xf0) == 0x30) {
    		result = "SHA";
    	}

    	return result;
    }

    /**
     * Inverse of getAuthProtText; unmatched text adds nothing.
     */
    public int getAuthProtValue (String protoText) {
    	int result = 0;

    	if (protoText.equals("MD5")) {
    		result |= 0x20;
    	} else 	if (protoText.equals("SHA")) {
    		result |= 0x30;
    	}

    	return result;
    }

    /**
     * Uses the low nibble: 2 DES, 3 DES3, 4 AES128, 5 AES192, 6 AES256; anything else gives "".
     */
    public String getPrivProtText (int protos) {
    	String result = "";

    	if ((protos & 0xf) == 4) {
    		result = "AES128";
    	} else 	if ((protos & 0xf) == 5) {
    		result = "AES192";
    	} else 	if ((protos & 0xf) == 6) {
    		result = "AES256";
    	} else 	if ((protos & 0xf) == 4) {
    		result = "AES128";
    	} else 	if ((protos & 0xf) == 2) {
    		result = "DES";
    	} else 	if ((protos & 0xf) == 3) {
    		result = "DES3";
    	}

    	return result;
    }

    /**
     * Inverse of getPrivProtText; unmatched text gives 0.
     */
    public int getPrivProtValue (String protoText) {
    	int result = 0;

    	if (protoText.equals("AES128")) {
    		result = 4;
    	} else 	if (protoText.equals("AES192")) {
    		result = 5;
    	} else 	if (protoText.equals("AES256")) {
    		result = 6;
    	} else 	if (protoText.equals("AES128")) {
    		result = 4;
    	} else 	if (protoText.equals("DES")) {
    		result = 2;
    	} else 	if (protoText.equals("DES3")) {
    		result = 3;
    	}

    	return result;
    }

    /**
     * Rebuilds the protocol word from the three cells. Example: "Y", "SHA", "AES192" give
     * 0x100|0x30|5 = 0x135. snmpv3ProtText must not be null, because equals is called on it, while
     * null auth or priv text is skipped.
     */
    public int getProtosValue (String snmpv3ProtText, String authProtText, String privProtText) {
    	int result = 0;

    	if (snmpv3ProtText.equals(frm_UsersTbl.SNMPV3_ACCESS_TEXT)) {
    		result |= 0x100;
    	}
    	if (authProtText != null) {
        	result |= getAuthProtValue(authProtText);
    	}
    	if (privProtText != null) {
        	result |= getPrivProtValue(privProtText);
    	}
     	return result;
    }

    /**
	Updates the summary label of the active table with the number of rows read.
    */

    public void UpdateSummary(boolean isGetnextInProgress) {

    // Label and row count both come from the selector's active table; with 12 rows, a call with
    // true shows "Reading record #12 ..." and a call with false shows "12 records read.".
    String summary_txt = "";
    int last_row = 0;
    VbLabel summaryLabel = getmy_selector().GetActiveTable().my_summary_label;
    EMTable grid = getmy_selector().GetActiveTable().my_grid;

	// If there is a summary label, set it appropriately
    if( summaryLabel != (VbLabel) null ) {

    	// A missing grid counts as 0 records.
    	if (grid == null) {
    		last_row = 0;
    	} else {
        	last_row = grid.getRowCount();
    	}

		summary_txt = last_row + " records read.";

		if ( isGetnextInProgress ) {
	    	summary_txt = "Reading record #" + last_row + " ...";
		}

		summaryLabel.setText(summary_txt);

    }

}

    /**
     * Element addressed to one user: its index is built from the radio and the user name, as
     * buildGroup needs for SetData.
     */
    private PL_ElementExtended createPLElement(String name, String userName, int radioIndex) {
    	PL_ElementExtended plElement = new PL_ElementExtended();
    	plElement.objectId.Name = name;
    	plElement.objectId.textString2EI(radioIndex, userName);
    	return plElement;
    }

    /**
     * Element for a getnext read, starting at index "radio.0".
     */
    private PL_ElementExtended createGetNextPLElement(String name, int radioIndex) {
    	PL_ElementExtended plElement = new PL_ElementExtended();
    	plElement.objectId.Name = name;
    	plElement.objectId.setEx1Index(""+radioIndex+".0");
    	return plElement;
    }

    public IL_TableSelector getmy_selector(){
        IL_TableSelector getmy_selector = null ;

        try {

            getmy_selector = my_selector;

        }
        catch( Exception _e_ ) {

            Err.set( _e_, "getmy_selector");

        }
        return getmy_selector	 ;
    }

    /**
     * Moves this form's listener from the old selector to the new one; null detaches it, as
     * Form_Unload does.
     */
    public void setmy_selector(IL_TableSelector  arg1){

        try {

            if (my_selector != null) {
                my_selector.removeUserEventListener(this);
            }

            my_selector = arg1;

            if (my_selector != null) {
                my_selector.addUserEventListener(this);
            }


        }
        catch( Exception _e_ ) {

            Err.set( _e_, "setmy_selector");

        }

    }

    /**
     * Reloads using the selector's current instance id as the radio; per SetArg, an id of 0 does
     * not trigger a reload.
     */
    private void my_selector_ActivateTable(IL_Table new_table) {

        try {

        	SetArg(getmy_selector().getCurInstanceId());

        }
        catch( Exception _e_ ) {

            Err.set( _e_, "my_selector_ActivateTable");

        }

    }

    /********************************
      Event raised when a User event occurs
      @param e the UserEvent object
    ******************************* */
    public void userEvent(UserEvent e) {
        // Only event 62 from the selector is handled; type 56 from any other source is treated as
        // a finished delete, and its source is cast to PL_Group.
        if( e.getSource() == my_selector ){

            switch( e.getType() )  {

                case 62:    //table activated
                            my_selector_ActivateTable((IL_Table) (e.getArg1()).toObject());
                                    break;

            }

        } else if (e.getType() == 56) {    //delete completed

            end_delete((PL_Group) e.getSource());

        }


    }

    /**
     * Asks for confirmation, then sends a delete group for the selected row; completion arrives as
     * event 56 and goes to end_delete.
     */
    private void cmd_Delete_Click() {
    int choice = 0;
	PL_Group group = null;

	EMTable grid = getmy_selector().GetActiveTable().my_grid;
	if (!isSuspended && grid != null ) {

	 	choice = EM_Global.EM_Log.Popup(3, "Are you sure you want to delete the selected entry?", 4, "Confirm Delete");
		// 6 is the Yes answer, per the existing comment.
		if ( choice ==  6) {    //Yes

			group = buildGroup(grid, grid.getSelectedRow(), 2);
	        // Registered before SetData so that the completion event reaches userEvent.
	        group.addUserEventListener(this);
			group.SetData();

		}

	}

    }

    /**
     * Reached from the internal frame closing or closed events of the detail form.
     */
    private void my_detail_form_Unload(int Cancel) {
        end_detail_edit();
    }

    /**
     * Operation codes used by buildGroup and passed to frm_UsersDtl: 0 add, 1 edit, 2 delete.
     */
    private void cmd_Add_Click() {
    	start_detail_add();
    }

    private void cmd_Edit_Click() {
    	start_detail_edit(1);
    }

	/**
	 * Moves the internal frame listener from the previous detail form to the new one, so only the
	 * current detail form's close ends edit mode.
	 */
	public void setmy_detail_form(JForm form) {

        try {

            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame();
                if (frame != null) {
                    frame.removeInternalFrameListener(this);
                }
            }

            my_detail_form = form;

            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame();
                frame.addInternalFrameListener(this);
            }


        }
        catch( Exception _e_ ) {

            Err.set( _e_, "setmy_detail_form");

        }

	}

    /**
     * Needs a selected row; it builds the edit group from that row, registers and shows the detail
     * form, and locks this form until the detail form closes.
     */
    private void start_detail_edit (int operation) {
    	frm_UsersDtl form;

		EMTable grid = getmy_selector().GetActiveTable().my_grid;
		if (!isSuspended && grid != null ) {

			int rowNum = grid.getSelectedRow();
			if (rowNum >= 0) {

				// Extract the ID from the table based on selected row
				String userID = Obj.toString(grid.getValueAt(rowNum, USERID_COL));

				//Build the group of the selected user for the detail form
				form = new frm_UsersDtl(buildGroup(grid, rowNum, operation), operation);

				//Link to the application
				Proteus_AMT_EM.app.addForm("UsersDtl", form);

				// Edit forms take the window name "UsersDtl"; add forms use "UsersDtl-ADD".
				EM_Support.EM_SetWindowName(form, "UsersDtl");

				//Disable while the detail form is open
		        disableForm();

				//Show the correct one
		        form.showForm(0, this);
	    		// Set after showing so that the detail frame's close events reach this form.
	    		setmy_detail_form(form);

			}

		}

    }

    /**
     * Row 0 is passed but not read, because operation 0 skips reading the grid; the group carries
     * the defaults from buildGroup.
     */
    private void start_detail_add() {
    	frm_UsersDtl form;

		EMTable grid = getmy_selector().GetActiveTable().my_grid;
		if (!isSuspended && grid != null ) {

			//Build a group with default values for the detail form
			form = new frm_UsersDtl(buildGroup(grid, 0, 0), 0);

			//Link to the application
			Proteus_AMT_EM.app.addForm("UsersDtl", form);

			EM_Support.EM_SetWindowName(form, "UsersDtl-ADD");

			//Disable while the detail form is open
	        disableForm();

			//Show the correct one
	        form.showForm(0, this);
	        setmy_detail_form(form);

		}

    }

    /**
     * For edit and delete it converts the row's cell texts back into values; for add it keeps the
     * defaults (empty name, role 2, flags 0, protos 0, storage 3). Example row: Admin, "Perm,
     * ForcePwdChg", Y, MD5, DES gives role 6, flags 2, storage 4, protos 0x122.
     */
    private PL_Group buildGroup (EMTable grid, int rowNum, int operation) {
    	String userName = "";
    	int roles = 2;
    	int flags = 0;
    	int protos = 0;
    	int storageType = 3;

		// Clearing the shared group also changes a group handed out earlier, since it is the same
		// object.
		detailGroup.clear();

		if (operation != 0) {    //not add

	        // Update the group on the detail form with current values
	    	userName = (String) grid.getValueAt(rowNum, USERID_COL);
	    	String flagsText = (String) grid.getValueAt(rowNum, FLAGS_COL);
	    	flags = getFlagsValue (flagsText);
	    	storageType = getStoreTypeValue (flagsText);
	    	String rolesText = (String) grid.getValueAt(rowNum, ROLES_COL);
	    	roles = getRolesValue (rolesText);
	    	String snmpv3ProtText = (String) grid.getValueAt(rowNum, SNMPV3_COL);
	    	String authProtText = (String) grid.getValueAt(rowNum, AUTHPROT_COL);
	    	String privProtText = (String) grid.getValueAt(rowNum, PRIVPROT_COL);
	    	protos = getProtosValue(snmpv3ProtText, authProtText, privProtText);

		}

		// Elements are added in the order row status, password, role, protocols, flags, storage
		// type.
		for (int i = 1; i <= NUM_GROUP_ELEMS; i++) {

			PL_ElementExtended plElem;

			//Create a new element and set its value appropriately
			if (i == ROW_STATUS_GROUP_ORDER) {
				//RowStatus is a special case
				plElem = createPLElement ("mnPrUsersConfRowStatus", userName, my_radio);
				// Row status value by operation: 5 for add, 1 for edit, 6 for delete.
				switch (operation) {
				case 0:    //add
					plElem.setValue(new Variant(5));
					break;
				case 1:    //edit
					plElem.setValue(new Variant(1));
					break;
				case 2:    //delete
					plElem.setValue(new Variant(6));
					break;
					default:
					break;
				}
				detailGroup.AddElement(plElem);

			} else if (operation != 2) {    //delete only needs the row status

				if (i == ROLES_GROUP_ORDER) {
					plElem = createPLElement ("mnPrUsersConfRole", userName, my_radio);
					plElem.setValue(new Variant(roles));
					detailGroup.AddElement(plElem);
				} else if (i == PROTOS_GROUP_ORDER) {
					plElem = createPLElement ("mnPrUsersConfProtocols", userName, my_radio);
					plElem.setValue(new Variant(protos));
					detailGroup.AddElement(plElem);
				} else if (i == FLAGS_GROUP_ORDER) {
					plElem = createPLElement ("mnPrUsersConfFlags", userName, my_radio);
					plElem.setValue(new Variant(flags));
					detailGroup.AddElement(plElem);
				} else if (i == STORAGETYPE_GROUP_ORDER) {
					plElem = createPLElement ("mnPrUsersConfStorageType", userName, my_radio);
					plElem.setValue(new Variant(storageType));
					detailGroup.AddElement(plElem);
				} else if (i == PASSWORD_GROUP_ORDER) {
					plElem = createPLElement ("mnPrUsersConfPasswordSet", userName, my_radio);
					// The password element starts as an empty string.
					plElem.setValue(new Variant(""));
					detailGroup.AddElement(plElem);
				}

			}

		}

		return detailGroup;

    }

    /**
     * Locks the buttons and the active grid and sets isDetailEdit, which stops row clicks from
     * re-enabling the buttons.
     */
    private void disableForm() {

		this.isDetailEdit  = true;
		cmd_Add.setEnabled(false);
		cmd_Edit.setEnabled(false);
		cmd_Delete.setEnabled(false);
		cmd_Refresh.setEnabled(false);
		cmd_Close.setEnabled(false);
        getmy_selector().GetActiveTable().my_grid.setEnabled(false);

    }

    /**
     * Clears the detail form reference, which removes its frame listener, restores the buttons
     * with Edit and Delete off since the selection is cleared, and reloads through
     * SetArg(my_radio).
     */
    private void end_detail_edit () {

    	setmy_detail_form( null );
        EMTable grid = getmy_selector().GetActiveTable().my_grid;

    	isDetailEdit = false;
        cmd_Add.setEnabled(true);
        cmd_Edit.setEnabled(false);
    	cmd_Delete.setEnabled(false);
        cmd_Refresh.setEnabled(true);
        cmd_Close.setEnabled(true);

        if (grid != null) {

        	grid.setEnabled(true);

        }

        grid.clearSelection();

    	// Reloads only when my_radio is above 0; see SetArg.
    	SetArg (my_radio);

    }

    /**
     * Restores the same button state as end_detail_edit and reloads the current radio.
     */
    private void end_delete (PL_Group group) {
    	isDetailEdit = false;  //was disabled when request went out...
		setmy_detail_form(null);
    	cmd_Add.setEnabled(true);
        cmd_Edit.setEnabled(false);
        cmd_Delete.setEnabled(false);
        cmd_Refresh.setEnabled(true);
        cmd_Close.setEnabled(true);

        EMTable grid = getmy_selector().GetActiveTable().my_grid;
        if (grid != null) {
        	grid.setEnabled(true);
        }

    	SetArg (my_radio);

    }

    /**
     * Enables Add, Edit and Delete after a row click unless a detail form is open.
     */
    private void curTable_Click() {

		if ( !isDetailEdit ) {
			cmd_Add.setEnabled(true);
			cmd_Edit.setEnabled(true);
			cmd_Delete.setEnabled(true);
		}

    }

    /**
     * Refresh stays disabled until processGroup sees the read end with a non-zero ErrorId.
     */
    private void cmd_Refresh_Click() {

		if( !isSuspended) {

			cmd_Refresh.setEnabled(false);
			cmd_Edit.setEnabled(false);
			cmd_Delete.setEnabled(false);

			//Reload the table for the current radio
			SetArg (my_radio);

		}

    }

    /**
     * Dispatches button clicks by source; Close unloads this form through the application.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == (this.cmd_Add) ) {
            cmd_Add_Click();
        } else if (e.getSource() == (this.cmd_Refresh) ) {
            cmd_Refresh_Click();
        } else if (e.getSource() == (this.cmd_Edit) ) {
            cmd_Edit_Click();
        } else if (e.getSource() == (this.cmd_Delete) ) {
            cmd_Delete_Click();
        } else if (e.getSource() == (this.cmd_Close) ) {
            Proteus_AMT_EM.app.unload(this);
        }
    }

    /**
     * Only clicks on the active table's grid count; the selector is looked up on each click.
     */
    public void mouseClicked(MouseEvent e) {
    	EMTable grid = getmy_selector().GetActiveTable().my_grid;
        if (e.getSource() == (grid)) {
            curTable_Click();
        }

    }

    public void mousePressed(MouseEvent e){}

    public void mouseReleased(MouseEvent e){}

    public void mouseEntered(MouseEvent e){}

    public void mouseExited(MouseEvent e){}

    /**
     * Called once from init; every listener here points to this form.
     */
    public void enableEvents() {
        cmd_Close.addActionListener(this);
        cmd_Refresh.addActionListener(this);
        cmd_Add.addActionListener(this);
        cmd_Edit.addActionListener(this);
        cmd_Delete.addActionListener(this);
        JInternalFrame frame = getInternalFrame();
        frame.addInternalFrameListener(this);
        grd_FePriTable.addMouseListener(this);
        grd_NePriTable.addMouseListener(this);
        grd_FeSecTable.addMouseListener(this);
        grd_NeSecTable.addMouseListener(this);
    }

    public void internalFrameActivated(InternalFrameEvent e){}

    /**
     * After end_detail_edit my_detail_form is null, so a closed event that follows a closing event
     * does not end edit mode twice.
     */
    public void internalFrameClosed(InternalFrameEvent e){

        if ((my_detail_form != null) && (e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame())) {

            my_detail_form_Unload(0);

        }

    }

    /**
     * Closing this form's own frame unloads it through the application unless it is already
     * unloaded; otherwise a closing detail form ends edit mode.
     */
    public void internalFrameClosing(InternalFrameEvent e){

        if (!unloaded && e.getSource() == getInternalFrame()) {

            Proteus_AMT_EM.app.unload(this);

        } else {

            if ((my_detail_form != null) && (e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame())) {
                my_detail_form_Unload(0);
            }

		}

    }

    public void internalFrameDeactivated(InternalFrameEvent e){}

    public void internalFrameDeiconified(InternalFrameEvent e){}

    public void internalFrameIconified(InternalFrameEvent e){}

    public void internalFrameOpened(InternalFrameEvent e){}

}
