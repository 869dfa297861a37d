/*
 * Shows a host configuration table for one of four radio positions, one grid per tab, and starts
 * add, edit and delete requests for its rows. Form_Load reads the window argument through SetArg,
 * then binds the four grids to an IL_TableSelector and an IL_RadioTab. When the selector reports
 * an activated table, SetArg empties the active grid and initTableData queues a six-element
 * get-next group. processGroup then appends one row per result and updates the summary label. Add
 * and Edit open a frm_HostsDtl with a group from buildGroup and disable this form until that
 * detail frame closes. Delete sends a row-status group and reloads when its completion event
 * arrives.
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
 * Child window that both builds the table view and reacts to its own buttons, grid clicks,
 * selector and group events, and to the closing of its own frame and of the detail frame.
 */
public class frm_HostsTbl extends MDIChildForm implements ActionListener, MouseListener,
                                                        UserEventListener, PL_GroupListener,
                                                        InternalFrameListener {
    // FRAME NAME CONSTANT
    public static final String FORM_NAME = "HostsTbl";
    
    /**
     * Radio index chosen by SetArg, kept in the range 0 to 4.
     */
    private int my_window_arg = 0;
    /**
     * Window name read from the data dictionary; it is read only when SetArg is called with a
     * negative argument.
     */
    private String my_window_name = "";
    
    /**
     * Copy of my_window_arg; it indexes the title lookup and the colour table, and is passed to
     * every element that buildGroup creates.
     */
    private int my_radio = 0;
    /**
     * The Add, Edit, Delete and Refresh handlers act only while this is false.
     */
    private boolean isSuspended = false;
    /**
     * Set by disableForm while a detail form is open, and cleared by end_detail_edit and
     * end_delete.
     */
    private boolean isDetailEdit = false;
    
    /**
     * Detail form currently open; setmy_detail_form moves this form's frame listener onto its
     * internal frame so that its close can be detected.
     */
    private JForm my_detail_form = null;
    
    //tab control
    private IL_RadioTab my_radio_tab = null;
    
    /**
     * Selector that maps indexes 1 to 4 onto the four grids; most handlers read the active grid
     * through it, so they fail if it is null.
     */
    private IL_TableSelector my_selector = null;
    public CommandButton cmd_Edit = new CommandButton();
    public VbLabel lbl_NeSecSummary = new VbLabel();
    public TextBox txt_RadioName = new TextBox();

    //-- Table Variable declaration
    
    private static final String[] tableheaders = {"Host Name", "Address", 
                                                  "Port",  "Type",
                                                  "Community String/Username"};
    
    /* NAMESPACE: Column index declaration */
    private static final int RECORD_NUM_COL  = 0,
                             HOSTNAME_COL    = 1,
                             ADDRESS_COL     = 2,
                             PORT_COL        = 3,
                             HOSTTYPE_COL    = 4,
                             COMMUNITY_COL   = 5,                          
                             NUM_COLS        = 6;                                  

    /**
     * Preferred widths by column index, applied in Form_Load; column 0 holds the record number and
     * gets width 0.
     */
    private static final int[] COLUMN_WIDTHS = { 0, 80, 50, 30, 30, 100};
    
    /**
     * The NE Sec grid; each of the four grids is wrapped in its own scroll pane, which initTable
     * places on a tab.
     */
    public EMTable grd_NeSecTable = new EMTable(tableheaders);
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

    public TabControl SSTab1 = new TabControl();
    public EMTable grd_FePriTable = new EMTable(tableheaders); 
    JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

    /**
     * Background for the grids, taken from the colour table in SetArg and applied to the whole
     * table each time processGroup adds a row.
     */
    private java.awt.Color bgColorReadOnly;
    
    /* PL Group order of elements  */
    public final static int ROW_STATUS_GROUP_ORDER     = 1,
                            PORT_GROUP_ORDER           = 2,
                            HOSTTYPE_GROUP_ORDER       = 3,
                            ADDRESS_GROUP_ORDER        = 4,
                            COMMUNITY_GROUP_ORDER      = 5,
                            STORAGETYPE_GROUP_ORDER    = 6,
                            NUM_GROUP_ELEMS            = 6;
    
    /**
     * Separator used by getStoreTypeValue; String.split treats it as a regular expression, and a
     * comma followed by a space has no special characters.
     */
    private static final String VALSEP = ", ";  
    
    /**
     * Storage-type names parsed by getStoreTypeValue; each maps to a bit value there.
     */
    public static final String HOSTSCONF_STORETYPE_NONVOL_TEXT = "Nonvol";
    public static final String HOSTSCONF_STORETYPE_OTHER_TEXT = "Other";
    public static final String HOSTSCONF_STORETYPE_PERM_TEXT = "Perm";
    public static final String HOSTSCONF_STORETYPE_RO_TEXT = "RO";
    public static final String HOSTSCONF_STORETYPE_VOL_TEXT = "Vol";
    public static final String HOSTSCONF_STORETYPE_FORCEPWCHG_TEXT = "ForcePwChg";
    public static final String HOSTSCONF_ADDRESS_TYPE_IPV4 = "ipv4";
    
    
    /**
     * Builds only the outer grid: 11 columns and 7 rows, where row 4 grows (at least 257px) to
     * hold the tab control and row 6 holds the buttons. Components are added later by jbInit.
     */
    public frm_HostsTbl() {
        super();
        
        isSuspended = false;
        isDetailEdit = false;
        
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
                new RowSpec("max(257px;default):grow(1.0)"),
                FormFactory.RELATED_GAP_ROWSPEC,
                new RowSpec("max(25px;default)"),
                FormFactory.RELATED_GAP_ROWSPEC,}));
        
    }
    
    /**
     * Runs its body once, guarded by initialized. An exception from jbInit is reported through
     * Err.set and does not stop listener registration or super.init.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            jbInit();
        }
        catch (Exception e) {
            Err.set(e, "frm_HostsTbl");
        }
        
        if (!unloaded) {
            // Listeners are attached only to a form that has not already been unloaded.
            enableEvents();
        }
        super.init();
    }
    
    private void jbInit() throws Exception {
        
        setName("HostsTbl");
        
        setTitle("Configuration / Host Table");
        setMaxButton(false);
        setMinButton(false);
        // Scale values in form units, separate from the 600 by 300 pixel size set below.
        setScaleHeight(4395);
        setScaleWidth(5730);
        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        EM_Support.setFormLocation(this, 77, 137);
        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
        setFormSize(600, 300);
        
        // txt_RadioName
        txt_RadioName.setName("txt_RadioName");
        // The radio-name box spans columns 8 to 10 in rows 1 and 2; Form_Load binds it to the tab
        // control through IL_RadioTab.
        add(txt_RadioName, new CellConstraints("8, 1, 3, 2, fill, top"));
        txt_RadioName.setTabOrder(30);
        txt_RadioName.setText("Text1");
        txt_RadioName.setVisible(true);
        
        // cmd_Delete
        cmd_Delete.setName("cmd_Delete");
        // The buttons sit in row 6, at columns 2, 4, 6, 8 and 10: Add, Edit, Delete, Refresh,
        // Close. Edit and Delete start disabled until a grid row is clicked.
        add(cmd_Delete, new CellConstraints("6, 6, 1, 1, fill, fill"));
        cmd_Delete.setText("&Delete");
        cmd_Delete.setTabOrder(13);
        cmd_Delete.setRequestFocusEnabled(false);
        cmd_Delete.setVisible(true);
        cmd_Delete.setEnabled(false);
        
        // cmd_Edit
        cmd_Edit.setName("cmd_Edit");
        add(cmd_Edit, new CellConstraints("4, 6, 1, 1, fill, fill"));
        cmd_Edit.setText("&Edit");
        cmd_Edit.setTabOrder(12);
        cmd_Edit.setRequestFocusEnabled(false);
        cmd_Edit.setVisible(true);
        cmd_Edit.setEnabled(false);
        
        // cmd_Add
        cmd_Add.setName("cmd_Add");
        add(cmd_Add, new CellConstraints("2, 6, 1, 1, fill, fill"));
        cmd_Add.setText("&Add");
        cmd_Add.setTabOrder(11);
        cmd_Add.setRequestFocusEnabled(false);
        cmd_Add.setVisible(true);
        cmd_Add.setEnabled(true);
        
        // cmd_Close
        
        cmd_Close.setName("cmd_Close");
        add(cmd_Close, new CellConstraints("10, 6, 1, 1, fill, fill"));
        cmd_Close.setText("&Close");
        cmd_Close.setTabOrder(2);
        cmd_Close.setRequestFocusEnabled(false);
        cmd_Close.setVisible(true);
        
        
        // cmd_Refresh
        cmd_Refresh.setName("cmd_Refresh");
        add(cmd_Refresh, new CellConstraints("8, 6, 1, 1, fill, fill"));
        cmd_Refresh.setText("&Refresh");
        cmd_Refresh.setTabOrder(1);
        cmd_Refresh.setRequestFocusEnabled(false);
        cmd_Refresh.setVisible(true);
        
        
        SSTab1_Tab0.setName("SSTab1_Tab0");
        // Tabs are added in the order NE Pri, FE Pri, NE Sec, FE Sec, so tab index k holds the
        // grid that Form_Load binds to selector index k + 1.
        SSTab1.addTab("NE Pri", SSTab1_Tab0);
        // Each tab grid has one growing column; rows 1 and 2 hold the scroll pane and row 3 holds
        // the summary label, as placed by initTable.
        SSTab1_Tab0.setLayout(new FormLayout(new ColumnSpec[] {
                new ColumnSpec("default:grow(1.0)"),},
            new RowSpec[] {
                new RowSpec("17dlu:grow(1.0)"),
                new RowSpec("default"),
                FormFactory.DEFAULT_ROWSPEC,}));
        
        
        SSTab1_Tab1.setName("SSTab1_Tab1");
        SSTab1.addTab("FE Pri", SSTab1_Tab1);
        SSTab1_Tab1.setLayout(null);
        SSTab1_Tab1.setLayout(new FormLayout(new ColumnSpec[] {
                new ColumnSpec("default:grow(1.0)"),},
            new RowSpec[] {
                new RowSpec("17dlu:grow(1.0)"),
                new RowSpec("default"),
                FormFactory.DEFAULT_ROWSPEC,}));
        
        
        SSTab1_Tab2.setName("SSTab1_Tab2");
        SSTab1.addTab("NE Sec", SSTab1_Tab2);
        SSTab1_Tab2.setLayout(null);
        SSTab1_Tab2.setLayout(new FormLayout(new ColumnSpec[] {
                new ColumnSpec("default:grow(1.0)"),},
            new RowSpec[] {
                new RowSpec("17dlu:grow(1.0)"),
                new RowSpec("default"),
                FormFactory.DEFAULT_ROWSPEC,}));
        
        
        SSTab1_Tab3.setName("SSTab1_Tab3");
        SSTab1.addTab("FE Sec", SSTab1_Tab3);
        SSTab1_Tab3.setLayout(new FormLayout(new ColumnSpec[] {
                new ColumnSpec("default:grow(1.0)"),},
            new RowSpec[] {
                new RowSpec("17dlu:grow(1.0)"),
                new RowSpec("default"),
                FormFactory.DEFAULT_ROWSPEC,}));
        
        
        grd_NePriTable.setName("grd_NePriTable");
        // Each grid is paired with its scroll pane, its tab and its summary label; Form_Load later
        // binds the same grid and label pairs to the selector.
        initTable(grd_NePriTable, scrlgrd_NePriTable, SSTab1_Tab0, lbl_NePriSummary);
        grd_FePriTable.setName("grd_FePriTable");
        initTable(grd_FePriTable, scrlgrd_FePriTable, SSTab1_Tab1, lbl_FePriSummary);
        grd_NeSecTable.setName("grd_NeSecTable");
        initTable(grd_NeSecTable, scrlgrd_NeSecTable, SSTab1_Tab2, lbl_NeSecSummary);
        grd_FeSecTable.setName("grd_FeSecTable");
        initTable(grd_FeSecTable, scrlgrd_FeSecTable, SSTab1_Tab3, lbl_FeSecSummary);
        
        
        // summary labels
        lbl_FeSecSummary.setName("lbl_FeSecSummary");
        
        lbl_NeSecSummary.setName("lbl_NeSecSummary");
        
        lbl_FePriSummary.setName("lbl_FePriSummary");
        
        lbl_NePriSummary.setName("lbl_NePriSummary");
        
        SSTab1.setName("SSTab1");
        // The tab control spans all 11 columns and rows 2 to 4 of the outer grid.
        add(SSTab1, new CellConstraints("1, 2, 11, 3, fill, fill"));
        SSTab1.setRequestFocusEnabled(false);
        // The last tab is selected at first; Form_Load later switches to my_radio through
        // SelectRadio.
        SSTab1.setSelectedIndex(3);
        // The same image is set on all four tabs.
        ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
        SSTab1.setIconAt(0,img);
        SSTab1.setIconAt(1,img);
        SSTab1.setIconAt(2,img);
        SSTab1.setIconAt(3,img);
        SSTab1.setVisible(true);
 
    }
    
    
    private void initTable(EMTable table, JScrollPane scrollPane, VbPanel tab, VbLabel summaryLabel) {
        // The scroll pane fills rows 1 and 2 of the tab grid.
        tab.add(scrollPane, new CellConstraints(1, 1, 1, 2, CellConstraints.FILL, CellConstraints.FILL));
        // Shared table setup runs first, and the lines after it override its settings: no grid
        // lines, whole-row selection only, no cell editor, a 10 point font, and only the last
        // column absorbing a resize.
        IL_Table.initTable(table);
        table.setShowGrid(false);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);
        table.enableInputMethods(false);
        table.setCellEditor(null);
        table.setVisible(true);
        table.setFont(new Font("SansSerif", Font.PLAIN, 10));
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
   
        tab.add(summaryLabel, new CellConstraints("1, 3, 1, 1, fill, fill"));
        // The summary label starts empty and is filled later by UpdateSummary.
        summaryLabel.setOutlined(true);
        summaryLabel.setText("");
        summaryLabel.setVisible(true);
    }

    
    /**
     * Routine Name   - SetArg
     *
     * Description    - Initializes the window name and index
     *                  to populate the appropriate information
     *
     * Inputs         - int new_arg - window index
     *
     *
     * Outputs        - none
     *
     */
    public void SetArg(int new_arg) {
        // A negative argument means "read from the data dictionary": the form name and window
        // argument come from there. Any other value is used directly as the radio index.
        try {
            if (new_arg < 0) {
                my_window_name =
                    EM_Global.DataDict.getItem("FormName").
                    globalObject(0, 0, 0).getValue().toString();
                my_window_arg =
                    EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0,
                                                                         0).getValue().
                    toInt();
            }
            else {
                my_window_arg = new_arg;
            }

            // Out-of-range values fall back to 1; for example, a WindowArg of 7 gives radio 1. A
            // value of 0 is kept, but it does not reach the reload branch, which needs a positive
            // argument.
            if (my_window_arg < 0 ||
                my_window_arg > 4) {
                my_window_arg = 1;
            }
            my_radio = my_window_arg;

            // The tag combines window name and radio, for example "HostsTbl_2" when the stored
            // name is HostsTbl and the radio is 2.
            setTag(new Variant(my_window_name + "_" + my_window_arg));
            setTitle("Configuration / " +
                     EM_Global.DataDict.getItem("SIM_RadioPosition").
                     globalObject(my_radio, 0, 0).ToStr() + " User Table");
            // The colour is looked up by the row-status item's location, then by radio, then by
            // slot 0.
            bgColorReadOnly =
                 VbColor.javaColor(EM_Global.EM_ColorTable[EM_Global.DataDict.
                                   getItem("mnPrHostsConfRowStatus").location][my_radio][
                                   0]);
            // reload the active grid only for an explicit radio index
            if (new_arg > 0) {
                // The rows are emptied before the new fetch. my_selector must already be set
                // here. Form_Load calls SetArg(-1) before creating the selector, so that call does
                // not reach this branch.
                EMTable grid =
                    my_selector.GetActiveTable().my_grid;
                ((DefaultTableModel) grid.getModel()).setRowCount(0);
                // The fetch is asynchronous; rows arrive later through processGroup.
                initTableData(my_radio, grid);
            }
            if (new_arg < 0) {
                // Only the first call from Form_Load restores the saved window position.
                EM_Support.getFormCoordinates(this);
            }


        }
        catch (Exception e) {
            Err.set(e, "SetArg");

        }


    }
    
    
    /**
     * Routine Name   - Form_Load
     *
     * Description    - The default initialization that is run when the form
     *                  is first loaded.  It initializes the window setting,
     *                  the table setting and loads all settings from the last
     *                  time the application accessed the particular window,
     *                  before it was closed.
     *
     * Inputs         - None
     *
     * Outputs        - None
     *
     */
    public void Form_Load() {
        // The order of setup matters: SetArg(-1) fixes my_radio before any selector exists, the
        // selector is created and bound, and only then does the radio tab get the selector and
        // select the radio, which can trigger the first load.
        try {
            EMTable grid = null;
            VbLabel summary = null;
            int i = 0;
            int c = 0;
            SetArg(-1);
            my_radio_tab = new IL_RadioTab();
            // The radio tab is bound to the tab control and name box with a count of 4, matching
            // the four grids.
            my_radio_tab.Bind(SSTab1, txt_RadioName,
                           4);

            // setmy_selector also registers this form for the selector's user events, which
            // deliver the table activation.
            setmy_selector(new IL_TableSelector());

            // Index i matches the selector index, so 1 is NE Pri, 2 is FE Pri, 3 is NE Sec and 4
            // is FE Sec.
            for (i = 1; i <= 4; i++) {
                if (i ==
                    1) {
                    grid = grd_NePriTable;
                    summary = lbl_NePriSummary;
                }
                else if (i == 2) {
                    grid = grd_FePriTable;
                    summary = lbl_FePriSummary;
                }
                else if (i == 3) {
                    grid = grd_NeSecTable;
                    summary = lbl_NeSecSummary;
                }
                else if (i == 4) {
                    grid = grd_FeSecTable;
                    summary = lbl_FeSecSummary;
                }
                else {
                    grid = null;
                    summary = null;
                }
                for (c = 0; grid != null && c < NUM_COLS; c++) {
                    TableColumn col = grid.getColumnModel().getColumn(c);
                    int myWidth = col.getPreferredWidth();
                    

                }
                // Each grid is bound with a fresh IL_Table and its own summary label.
                // GetActiveTable later returns this grid and label pair.
                getmy_selector().Bind(i, new IL_Table(), grid, summary, true);


                // Preferred widths are set after the grid is bound to the selector.
                for (c = 0; c < NUM_COLS; c++) {
                    TableColumn col = grid.getColumnModel().getColumn(c);
                    col.setPreferredWidth(COLUMN_WIDTHS[c]);
                }
                for (c = 0; grid != null && c < NUM_COLS; c++) {
                    TableColumn col = grid.getColumnModel().getColumn(c);
                    int myWidth = col.getPreferredWidth();
                    

                }

                grid.clearSelection();

            }
            // The key "hosts" must match the one Form_Unload uses to look up and unbind this
            // entry.
            my_radio_tab.BindSelector(getmy_selector(), "hosts");
            my_radio_tab.SelectRadio(my_radio);


        }
        catch (Exception e) {
            Err.set(e, "Form_Load");

        }
    }


    public void Form_Unload(int Cancel) {
        try {
            // Teardown reverses Form_Load: the "hosts" entry is unbound first, then the radio tab,
            // then the selector. Setting the selector to null also removes this form as its
            // user-event listener.
            my_radio_tab.getItem(new Variant("hosts")).Unbind();
            my_radio_tab.Unbind();
            my_radio_tab = null;
            getmy_selector().Unbind();
            setmy_selector((IL_TableSelector)null);
            EM_Support.writeFormCoordinates(this);

        }
        catch (Exception e) {
            Err.set(e, "Form_Unload");

        }


    }
    
    
    /**
     * Routine Name   - initTableData
     *
     * Description    - Builds a group from elements in the order 
     *                  that will be used to populate the table 
     *                  on the form
     *
     * Inputs         - int reqInstanceId
     *                - EMTable iltable
     *
     * Outputs        - None
     *
     */
    private void initTableData(int reqInstanceId, EMTable iltable) {
        //construct a group object with elements in the order we need
        //and in the same order as data in the table on the form
        PL_Group grp = new PL_Group();

        // Positions 1 to 6 are visited in turn, so elements enter the group in the order row
        // status, port, host type, address, parameter, storage type. processGroup reads them back
        // by those same position numbers.
        for (int nextElemPosition = 1;
             nextElemPosition <= NUM_GROUP_ELEMS; nextElemPosition++) {
            //prepare the PL_Element for current position
            switch (nextElemPosition) {
            case ROW_STATUS_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfRowStatus",
                                                      reqInstanceId));
                break;
            }
            case ADDRESS_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfAddr",
                                                      reqInstanceId));
                break;
            }
            case COMMUNITY_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfParameter",
                                                      reqInstanceId));
                break;
            }
            case HOSTTYPE_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfType",
                                                      reqInstanceId));
                break;
            }
            case PORT_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfPort",
                                                      reqInstanceId));
                break;
            }

            case STORAGETYPE_GROUP_ORDER: {
                grp.AddElement(createGetNextPLElement("mnPrHostsConfStorageType",
                                                  reqInstanceId));
                break;
            }


            // Logs any position that has no case above.
            default:
                EM_Global.EM_Log.LogMsg(1, "Unexpected Elem " +
                                                                          nextElemPosition +
                                                                          " for group in frm_HostsTbl.initTableData().");
                break;
            }
        }
        
        //queue this group to fetch info and populate respective table element
        grp.GetNextData(iltable, this);
    }
    
    
    /**
     * Routine Name   - processGroup
     *
     * Description    - Updates 1 record on the table with current data from
     *                  the group
     *
     * Inputs         - PL_Group resultGroup
     *                  Object userObject
     *
     * Outputs        - int result
     *
     * @param userObject Object
     */
    public int processGroup(PL_Group resultGroup, Object userObject) {
        // Called once for each group result. On success it appends one row built from the group's
        // elements and shows a reading-in-progress summary. On error it re-enables Refresh and
        // shows the final record count. The group's ErrorId is returned to the caller.
        String community;
        Object address;
        String port;
        String hostType;
        String hostname;
        //start processing resulting group
        if (resultGroup.ErrorId == 0) {
          // The user object is the grid passed to GetNextData by initTableData.
          EMTable table = (EMTable) userObject;
       DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
            PL_ElementExtended statElem =
              (PL_ElementExtended) resultGroup.getElement(new Variant(ROW_STATUS_GROUP_ORDER));
            statElem.getValue().toInt();
            community =
                  resultGroup.getElement(new Variant(COMMUNITY_GROUP_ORDER)).getValue().
                  toString();
            address =
                    resultGroup.getElement(new Variant(ADDRESS_GROUP_ORDER)).ToStr();
            port =
              resultGroup.getElement(new Variant(PORT_GROUP_ORDER)).getValue().toString();
            hostType =
                    resultGroup.getElement(new Variant(HOSTTYPE_GROUP_ORDER)).getValue().toString();
            // The host name is not a fetched value; it is decoded from the returned row-status
            // element's object index.
            hostname = statElem.objectId.ei2TextString();
                  Object[] rowData =
                  new Object[] { new Integer(tableModel.getRowCount()), hostname, address, port, hostType, community  };
                tableModel.addRow(rowData);

                table.setBackground(bgColorReadOnly);
                
                UpdateSummary(true);
            

        } else {
            //an error occurred - time to exit with an error
            cmd_Refresh.setEnabled(true);
            UpdateSummary(false);
        }
        return resultGroup.ErrorId;
    }


    /**
     * Routine Name   - getStoreTypeValue
     *
     * Description    - Parses the string passed in as a parameter, a list of storage types 
     *                  separated by ", " and returns the integer value correspondent of the 
     *                  string list
     *
     * Inputs         - String flagsText
     *
     * Outputs        - int result
     *
     */
    
    public int getStoreTypeValue(String flagsText) {
        // Each name adds bits by OR: Other 1, Vol 2, Nonvol 3, Perm 4, RO 5. For example, "Nonvol,
        // Perm" gives 3 | 4 = 7, and "RO, Vol" gives 5 | 2 = 7. Unknown names add nothing, an
        // empty string yields 0, and a null argument throws a NullPointerException from split.
        int result = 0;
        String[] flagTexts;
        flagTexts = flagsText.split(VALSEP);
        for (int i = 0 ; i < flagTexts.length; i++){
            if (flagTexts[i].equals(HOSTSCONF_STORETYPE_NONVOL_TEXT)) {
                result = result | (1 | 2);
            }         
            else if (flagTexts[i].equals(HOSTSCONF_STORETYPE_OTHER_TEXT)){
                result = result | 1;
            }
    
            else if (flagTexts[i].equals(HOSTSCONF_STORETYPE_PERM_TEXT)){
                result = result | 4;
            }
            else if (flagTexts[i].equals(HOSTSCONF_STORETYPE_RO_TEXT)){
                result = result | 5;
            }
            else if (flagTexts[i].equals(HOSTSCONF_STORETYPE_VOL_TEXT)){
                result = result | 2;
            }

        }
      
        return result;
    }
    
    /**
     * Routine Name   - UpdateSummary
     *
     * Description    - Displays the number of records read in the summary
     *                  label at the bottom of the active tab
     *
     * Inputs         - bool isGetnextInProgress = whether the getnext 
     *                                             request is processed or not
     *
     * Outputs        - None
     *
     */
    public void UpdateSummary(boolean isGetnextInProgress) {
        // The label and the grid both come from the selector's active table, not from the grid
        // that processGroup was given. With 12 rows, the text is "Reading record #12 ..." while
        // reading and "12 records read." after an error ends the fetch. If the label is null,
        // nothing is shown.
        String summary_txt = "";
        int last_row = 0;
        VbLabel summaryLabel =
            getmy_selector().GetActiveTable().my_summary_label;
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;

        if (summaryLabel != null) {
            if (grid == null) {
                last_row = 0;
            } else {
                last_row = grid.getRowCount();
            }
                summary_txt = last_row + " records read.";
                if (isGetnextInProgress) {
                  summary_txt = "Reading record #" + last_row + " ...";
                }
                summaryLabel.setText(summary_txt);

        }
    }
    
    
    
    /**
     * Routine Name   - createPLElement
     *
     * Description    - Allocates memory and initializes an element to be inserted
     *                  into group, which will later carry out a get or set 
     *                  request on the table/object specified
     *
     * Inputs         - String elemName
     *                - String hostname
     *                - int radioIndex
     *
     * Outputs        - PL_ElementExtended plElement
     *
     */
    private PL_ElementExtended createPLElement(String elemName, String hostname, int radioIndex) {
        // Builds an element addressed to one existing row: textString2EI encodes the radio index
        // and host name into the object index, which is the reverse of the ei2TextString call in
        // processGroup.
        PL_ElementExtended plElement = new PL_ElementExtended();
        plElement.objectId.Name = elemName;

        plElement.objectId.textString2EI(radioIndex, hostname);
        
        return plElement;
    }


    /**
     * Builds an element for a get-next walk, starting from the index "radio.0"; for example, radio
     * 2 gives "2.0".
     */
    private PL_ElementExtended createGetNextPLElement(String elemName, int radioIndex) {
        PL_ElementExtended plElement = new PL_ElementExtended();
        plElement.objectId.Name = elemName;
        plElement.objectId.setEx1Index(""+radioIndex+".0");

        return plElement;
    }


    public IL_TableSelector getmy_selector() {
        // Returns the current selector, which is null before Form_Load creates it and after
        // Form_Unload clears it.
        IL_TableSelector selector = null;
        //Return current IL_TableSelector object
        try {
            selector = my_selector;
        }
        catch (Exception e) {
            Err.set(e, "getmy_selector");

        }


        return selector;
    }

    /**
     * Moves the user-event registration from the old selector to the new one, so only the current
     * selector reaches userEvent; passing null just detaches.
     */
    public void setmy_selector(IL_TableSelector selector) {
        try {
            if (my_selector != null) {
                my_selector.removeUserEventListener(this);
            }
            my_selector = selector;
            if (my_selector != null) {
                my_selector.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_selector");

        }
    }

    private void my_selector_ActivateTable(IL_Table new_table) {
        try {
            // The activated table argument is not used; the reload instead uses the selector's
            // current instance id, which must be positive for SetArg to fetch rows.
            SetArg(getmy_selector().getCurInstanceId());
        }
        catch (Exception e) {
            Err.set(e, "my_selector_ActivateTable");
        }
    }
    
    
    /**
     * Type 62 is handled only when it comes from the selector. Type 56 is handled only from other
     * sources, which are the delete groups that cmd_Delete_Click registers with.
     */
    public void userEvent(UserEvent e) {
        // 62: selector activated a table, 56: a delete group has finished
        if (e.getSource() == my_selector) {
            if (e.getType() == 62) {
                my_selector_ActivateTable((IL_Table)e.getArg1().toObject());
            }
        }
        else if (e.getType() == 56) {
            end_delete((PL_Group)e.getSource());
        }
    }
    
    
    private void cmd_Delete_Click() {
        int choice = 0;
        EMTable grid =
             getmy_selector().GetActiveTable().my_grid;
        if (!isSuspended) {
            // check whether a grid obj is defined
            if (grid != null) {
                //showing message to operator to confirm deletion
                choice =
                        EM_Global.EM_Log.Popup(3, "Are you sure you want to delete the selected entry?",
                                               4, "Confirm Delete");
                // Only a popup return of 6 together with a selected row sends the delete.
                if (choice == 6 && grid.getSelectedRow() >= 0) {
                    
                    // Delete does not call disableForm; completion is reported through the group's
                    // user event, which leads to end_delete.
                    PL_Group group = buildGroup(grid, grid.getSelectedRow(), 2);
                    // The listener must be registered before SetData so that the completion event
                    // reaches userEvent.
                    group.addUserEventListener(this);
                    group.SetData();
                }

            }
        }
    }


    private void my_detail_form_Unload(int Cancel) {
        // Reached from internalFrameClosed or internalFrameClosing when the closed frame belongs
        // to the current detail form.
        end_detail_edit();
    }


    private void cmd_Add_Click() {
        start_detail_add();
    }


    private void cmd_Edit_Click() {
        start_detail_edit(1);
    }
    
    /**
     * Removes this form's listener from the previous detail frame before attaching it to the new
     * one, so a stale detail frame cannot trigger end_detail_edit.
     */
    public void setmy_detail_form (JForm form) {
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
        } catch (Exception e) {
            Err.set(e, "setmy_detail_form");
        }
    }
    
    /**
     * Needs a selected row. The host name from that row names the window, for example
     * "HostsDtlrouter1". The detail form is registered through setmy_detail_form after it is
     * shown, and this form is then disabled until that frame closes.
     */
    private void start_detail_edit(int operation) {
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;
        if (!isSuspended) {
            if (grid != null) {
                int rowNum = grid.getSelectedRow();
                if (rowNum >= 0){
                    String hostname = Obj.toString(grid.getValueAt(rowNum, HOSTNAME_COL));  
                    //Initialize detail form with parameters as read from table
                    
                    frm_HostsDtl form = new frm_HostsDtl (buildGroup (grid, rowNum, operation), operation);
                    Proteus_AMT_EM.app.addForm("HostsDtl", form);
                    EM_Support.EM_SetWindowName(form,
                                  "HostsDtl" + hostname);
                    form.showForm(0, this);
                    setmy_detail_form(form);
                    disableForm();
                }
            }
        }
    }


    private void start_detail_add() {
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;
        if (!isSuspended) {
            if (grid != null) {
                // Row 0 is passed but not read, because operation 0 skips the grid and keeps the
                // default values in buildGroup.
                frm_HostsDtl form = new frm_HostsDtl  (buildGroup(grid, 0, 0), 0);
                    Proteus_AMT_EM.app.addForm("HostsDtl", form);
                EM_Support.EM_SetWindowName(form, "HostsDtl-ADD");
                form.showForm(0, this);
                setmy_detail_form(form);
                disableForm();

            }
        }
    }
    
    // operation: 0 = add, 1 = edit, 2 = delete
    private PL_Group buildGroup(EMTable grid, int rowNum, int operation) {
        PL_Group group = new PL_Group();
        String hostname = "";
        int port = 162;
        int storageType = 4;
        String hostType = "v1trap";
        String address = "0.0.0.0";
        String community = "";
        PL_ElementExtended plElem;
            if (operation != 0) {
                
                // Edit and delete take their values from the grid row, cast to String;
                // processGroup filled these columns with strings.
                hostname = (String)grid.getValueAt(rowNum, HOSTNAME_COL);
                try {
                    // A port that cannot be parsed leaves the default 162.
                    port = Integer.parseInt((String)grid.getValueAt(rowNum, PORT_COL));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                hostType = (String)grid.getValueAt(rowNum, HOSTTYPE_COL);
                address = (String)grid.getValueAt(rowNum, ADDRESS_COL);
                community = (String)grid.getValueAt(rowNum, COMMUNITY_COL);
            } 
    
        // Elements are added in *_GROUP_ORDER sequence. A delete (operation 2) carries only the
        // row status element, with value 6. An add sets row status 5. An edit sets row status 1.
        for (int i = 1; i <= NUM_GROUP_ELEMS; i++) {
            if (i == ROW_STATUS_GROUP_ORDER) {
                
                // Every element is addressed by the row's host name and the current radio, through
                // createPLElement.
                plElem = createPLElement("mnPrHostsConfRowStatus", hostname, my_radio);
                
                switch (operation) {
                    case 0:
                    plElem.setValue(new Variant(5));
                    break;
                    case 1:
                    plElem.setValue(new Variant(1));
                    break;
                    case 2:
                    plElem.setValue(new Variant(6));
                    break;
                    default:
                    break;
                    }
                group.AddElement(plElem);
            } else {
                // A delete carries only the row-status element; the other five elements are added
                // for add and edit.
                if (operation != 2) {
                    if (i == PORT_GROUP_ORDER) {
                        plElem = createPLElement("mnPrHostsConfPort", hostname, my_radio);
                        plElem.setValue(new Variant(port));
                        group.AddElement(plElem);
                    }
                    else if (i == ADDRESS_GROUP_ORDER) {
                        plElem = createPLElement("mnPrHostsConfAddr", hostname, my_radio);
                        //if address is not provided, it should default to 0.0.0.0
                        plElem.setValue(new Variant(address));
                        group.AddElement(plElem);
                    }
                    else if (i == HOSTTYPE_GROUP_ORDER) {
                        plElem = createPLElement("mnPrHostsConfType", hostname, my_radio);
                        plElem.setValue(new Variant(hostType));
                        group.AddElement(plElem);
                    }
                    else if (i == COMMUNITY_GROUP_ORDER) {
                        plElem = createPLElement("mnPrHostsConfParameter", hostname, my_radio);
                        plElem.setValue(new Variant(community));
                        group.AddElement(plElem);
                    } 
                    else if (i == STORAGETYPE_GROUP_ORDER) {
                        plElem = createPLElement("mnPrHostsConfStorageType", hostname, my_radio);
                        plElem.setValue(new Variant(storageType));
                        group.AddElement(plElem);
                    } 
                }
            }
        }
        return group;
    }
    
    /**
     * Locks the buttons and the active grid while a detail form is open; end_detail_edit or
     * end_delete undo this.
     */
    private void disableForm() {
        isDetailEdit = true;
        cmd_Add.setEnabled(false);
        cmd_Edit.setEnabled(false);
        cmd_Delete.setEnabled(false);
        cmd_Refresh.setEnabled(false);
        cmd_Close.setEnabled(false);
        getmy_selector().GetActiveTable().my_grid.setEnabled(false);
    }


    /**
     * Add, Refresh and Close come back, but Edit and Delete stay off until a grid click selects a
     * row again. SetArg(my_radio) then reloads the active grid when the radio is positive.
     */
    private void end_detail_edit() {
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;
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
        SetArg(my_radio);
    }


    /**
     * Restores the buttons and grid the same way as end_detail_edit, then reloads the rows to
     * reflect the delete.
     */
    private void end_delete(PL_Group group) {
        isDetailEdit = false;
        cmd_Add.setEnabled(true);
        cmd_Edit.setEnabled(false);
        cmd_Delete.setEnabled(false);
        cmd_Refresh.setEnabled(true);
        cmd_Close.setEnabled(true);
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;
        if (grid != null) {
            grid.setEnabled(true);
        }
         SetArg(my_radio);
    }
    
    /**
     * Any click on the active grid enables Edit and Delete; the handlers then check whether a row
     * is actually selected.
     */
    private void curTable_Click() {
        cmd_Add.setEnabled(true);
        cmd_Edit.setEnabled(true);
        cmd_Delete.setEnabled(true);
    }
    
    private void cmd_Refresh_Click() {
        if (!isSuspended) {
            // Refresh stays disabled until processGroup reaches its error branch, or until
            // end_detail_edit or end_delete runs.
            cmd_Refresh.setEnabled(false);
            cmd_Edit.setEnabled(false);
            cmd_Delete.setEnabled(false);
            SetArg(my_radio);
        }
    }

    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == cmd_Add) {
            cmd_Add_Click();
        } 
        else if (e.getSource() == cmd_Refresh) {
            cmd_Refresh_Click();
        } 
        else if (e.getSource() == cmd_Edit) {
            cmd_Edit_Click();
        } 
        else if (e.getSource() == cmd_Delete) {
            cmd_Delete_Click();
        }
        else if (e.getSource() == cmd_Close) {
            // Close unloads the form through the application object, which leads to Form_Unload.
            Proteus_AMT_EM.app.unload(this);
        }
        
    }

    
    public void mouseClicked(MouseEvent e) {
        EMTable grid =
            getmy_selector().GetActiveTable().my_grid;
        // All four grids send clicks here, but only clicks on the selector's active grid count.
        if (e.getSource() == grid) {
            curTable_Click();
            
        }
    }  

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}
    
    /**
     * Registers this form on the five buttons, its own internal frame and all four grids. The
     * detail frame is registered separately in setmy_detail_form.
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
    
    public void internalFrameActivated(InternalFrameEvent e) {}

    public void internalFrameClosed(InternalFrameEvent e) {
        // Only the close of the current detail form's frame ends detail editing; other closed
        // frames are ignored.
        if (my_detail_form != null && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame()) {
            my_detail_form_Unload(0);
        }
    }

    /**
     * While this form is still loaded, a closing event of its own frame unloads it through the
     * application. The detail-frame branch runs only once unloaded is set.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        // A close request on this form's own frame goes through the application's unload instead
        // of closing the frame directly.
        if (!unloaded && e.getSource() == getInternalFrame()) {
            Proteus_AMT_EM.app.unload(this);
        } else if (unloaded && my_detail_form != null && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame()) {
            my_detail_form_Unload(0);
        }
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {}

    public void internalFrameDeiconified(InternalFrameEvent e) {}

    public void internalFrameIconified(InternalFrameEvent e) {}

    public void internalFrameOpened(InternalFrameEvent e) {}

}
