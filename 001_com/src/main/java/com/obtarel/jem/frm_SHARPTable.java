/*
 * Shows and edits SHARP channel settings for one LIM, picked by limIndex, across four radio slots,
 * each slot a tab that holds either a table grid or a message label. Form_Load fills the value
 * lists and binds a form manager, a radio tab and two selectors. For each slot it binds a form and
 * chooses table or message from that slot's SHARP-installed element. The selectors then raise user
 * events, which userEvent routes to the activation handlers. Selecting rows and pressing Edit, or
 * double-clicking, opens a detail form, and the table stays locked until that form's frame closes.
 * limIndex, set in SetArg from the window argument, must stay the same between Form_Load and
 * Form_Unload, because both look up the same data elements with it.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableCol;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Acts as its own listener for button actions, grid mouse events, user events from the selectors,
 * radio tab and data elements, and internal-frame events from both its own frame and the detail
 * form's frame.
 */
public class frm_SHARPTable extends Layout_SHARPTable implements FieldValueLists_SHARP, UserEventListener, ActionListener, MouseListener {

    //**************************************************************
    // FIELDS
    //**************************************************************

    protected static final int POLL_RATE = 5;

    // Highest window argument in use, used to open screen copies
    protected static int maxWindowArg = 0;

    // Key identifiers for radio instance
    protected int window_arg = 0;            // (from passed arg)
    /**
     * Replaced only when SetArg gets a negative argument; it becomes the first half of the
     * name:arg form tag.
     */
    protected String window_name = "";        // (from passed arg)

    // Identifiers for LIMA or LIMB
    protected int limIndex = 0;

    // Forms (managers, wrappers, table selectors).
    protected IL_FormMgr form_mgr = null;
    /**
     * Holds the form being built during Form_Load's loop, and afterwards the form selector's
     * active form; userEvent compares event sources against this form's hidden SHARP-installed
     * element.
     */
    protected IL_Form curForm = null;
    protected IL_RadioTab radio_tab = null;
    protected IL_TableSelector tableSelector = null;
    protected IL_FormSelector formSelector = null;

    // ILM arrays of controls.
    protected IL_List controls = new IL_List();

    //
    // Lists which are used to format displayed values and/or
    // to store/maintain data needed by table conditional
    // formatting (or by other table features such as image lists,
    // links, etc.).  This information resides with this class
    // because table instances maintain a reference to it
    // (rather than replicating it with each row).
    //
    IL_List status_list = new IL_List();
    /**
     * Each long list uses the same keys as its short partner; the short lists format table
     * columns, while the long lists are handed out through the getters at the end of the class.
     */
    protected IL_List status_long_list = new IL_List();
    protected IL_List active_list = new IL_List();
    protected IL_List active_long_list = new IL_List();
    protected IL_List bersta_list = new IL_List();
    protected IL_List ena_list = new IL_List();
    protected IL_List ena_long_list = new IL_List();
    protected IL_List sft_list = new IL_List();
    protected IL_List sft_long_list = new IL_List();
    /**
     * The keys (2, 4, up to 14, and 17) are a subset of the bersta_list keys with the same texts,
     * so a threshold shows like the matching BER status code; for example, key 6 is 1E-5 in both
     * lists.
     */
    protected IL_List berthr_list = new IL_List();
    protected IL_List berthr_long_list = new IL_List();
    protected IL_List man_list = new IL_List();
    protected IL_List man_long_list = new IL_List();
    protected IL_List prf_list = new IL_List();
    protected IL_List prf_long_list = new IL_List();

    /**
     * While set, its text requests (event type 61) are answered by tribIndexCol_GetText;
     * setTribIndexCol moves the listener registration.
     */
    protected IL_TableCol tribIndexCol = null;

    // Background colors of the status cell, indexed by status list position.
    static final Color[] statusBgColors
            = {
                null,
                null,
                EM_Global.EM_COLOR_ALARM_OFF,
                EM_Global.EM_COLOR_ALARM_MINOR,
                EM_Global.EM_COLOR_ALARM_MAJOR,
                EM_Global.EM_COLOR_ALARM_MAJOR
            };

    /**
     * The element behind the active form's LimTypeConfig label, refreshed every time the form
     * selector activates a form.
     */
    protected PL_Element limTypeElem = null;

    /**
     * init never assigns index 0; slots 1 to 4 receive the layout's four grids and use the same
     * numbers as the radio slots in the selectors.
     */
    protected EMTable[] grids = (EMTable[]) VB.initArray(new EMTable[5], EMTable.class);
    protected JScrollPane[] gridScrollPanes = new JScrollPane[5];
    protected VbLabel[] nonMasterLabels = new VbLabel[5];
    /**
     * Per-slot flag that lets the SHARP-installed event rebuild a tab's content only once; init
     * resets slots 1 to 4 to false.
     */
    protected boolean[] isTabSet = new boolean[5];
    
    /**
     * Non-null while a detail form is open; it is set and cleared through set_detail_form, so the
     * frame listener follows it.
     */
    protected JForm detail_form = null;
    /**
     * True from disableForm until end_detail_edit; while true it blocks tableClick, double-click
     * editing and the multi-row Edit enable in mouseReleased.
     */
    protected boolean isDetailEdit = false;

    //**************************************************************
    // METHODS
    //**************************************************************

    public frm_SHARPTable() {
        super();
    }

    /**
     * Runs only once; later calls return at once. A failure in initLayout is recorded with Err.set
     * and the rest still runs, so the slot arrays are filled from whatever fields the layout set.
     * Listeners are attached only while the form is not unloaded, and always before the base init
     * runs.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            initLayout();
        } catch (Exception e) {
            Err.set(e, "frm_SHARPTable");
        }
        // The slot numbers 1 to 4 fixed here (NePri, FePri, NeSec, FeSec) are the same numbers
        // loadTable, loadNonTable and getRadioIndex use to index these arrays.
        gridScrollPanes[1] = scrollPaneNePri;
        gridScrollPanes[2] = scrollPaneFePri;
        gridScrollPanes[3] = scrollPaneNeSec;
        gridScrollPanes[4] = scrollPaneFeSec;
        grids[1] = grd_NePri;
        grids[2] = grd_FePri;
        grids[3] = grd_NeSec;
        grids[4] = grd_FeSec;
        nonMasterLabels[1] = nonMasterLabel_NePri;
        nonMasterLabels[2] = nonMasterLabel_FePri;
        nonMasterLabels[3] = nonMasterLabel_NeSec;
        nonMasterLabels[4] = nonMasterLabel_FeSec;
        isTabSet[1] = false;
        isTabSet[2] = false;
        isTabSet[3] = false;
        isTabSet[4] = false;
        if (!unloaded) {
            enableEvents();
        }
        super.init();
        getInternalFrame().setResizable(true);
        getInternalFrame().setIconifiable(true);
        getInternalFrame().setMaximizable(true);
    }

    /**
     * A negative argument reads the form name and window argument from the data dictionary
     * globals; a non-negative one only replaces window_arg, and window_name keeps its old value.
     * Errors are recorded with Err.set, and the remaining steps are skipped.
     */
    public void SetArg(int new_arg) {
        int oldLimIndex = limIndex;

        try {

            // Set instance identifiers
            if (new_arg < 0) {
                window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                window_arg = new_arg;
            }

            if (window_arg > maxWindowArg) {
                maxWindowArg = window_arg;
            }
            // The ones digit picks the LIM: 21 gives limIndex 1 and 32 gives 2, while 30 or 15
            // fall back to 1.
            if ((window_arg % 10 == 1) || (window_arg % 10 == 2)) {
                limIndex = window_arg % 10;
            } else {
                limIndex = 1;
            }

            // Set form tag (used for saving coordinates)
            setTag(new Variant(window_name + ":" + window_arg));

            // Set form title
            String limText
                    = (limIndex == 1)
                    ? EM_Global.EM_RadioTypeData.getLIMAText()
                    : EM_Global.EM_RadioTypeData.getLIMBText();
            setTitle("Configuration / " + limText + " SHARP");

            // At load time the saved coordinates are restored. A later call that switches LIM
            // reruns the base unload and init so the screen is rebuilt for the other LIM; a later
            // call on the same LIM only updates the tag and title.
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            } else if (limIndex != oldLimIndex) {
                super.unload();
                super.init();
            }
        } catch (Exception e) {
            Err.set(e, "SetArg");
        }
    }

    /**
     * SetArg(-1) comes first because limIndex feeds the screen name and every data element lookup
     * below. Any exception stops loading at that point and is recorded with Err.set.
     */
    public void Form_Load() {

        try {

            int i = 0;
            int j = 0;
            String screen_name = "";

            // Set form and data arguments.
            SetArg(-1); // based on globals

            // Set screen name string (for IL_Forms)
            //
            screen_name = "SHARPTable:" + limIndex;

            /*****************************************************************
             * 2. DATA DICTIONARY HOOK-UPS
             *****************************************************************/
            
            //
            // Initialize combo box lists and related table column lists.
            //
            
            status_list.Clear();
            // Status keys 1 to 5 line up with the statusBgColors indices that StatusCellRenderer
            // uses to color the status column.
            status_list.Add(new Variant(1), " -");
            status_list.Add(new Variant(2), " 0");
            status_list.Add(new Variant(3), "*1");
            status_list.Add(new Variant(4), "!2");
            status_list.Add(new Variant(5), "LF");

            status_long_list.Clear();
            status_long_list.Add(new Variant(1), " - Disabled");
            status_long_list.Add(new Variant(2), " 0 Normal");
            status_long_list.Add(new Variant(3), "*1 Not Protected (1 bad signal)");
            status_long_list.Add(new Variant(4), "!2 Channel Fail (2 bad signals)");
            status_long_list.Add(new Variant(5), "LF LIM Failure");

            active_list.Clear();
            active_list.Add(new Variant(1), "M");
            active_list.Add(new Variant(2), "S");

            active_long_list.Clear();
            active_long_list.Add(new Variant(1), "M Master is Active");
            active_long_list.Add(new Variant(2), "S Slave is Active");

            bersta_list.Clear();
            bersta_list.Add(new Variant(1), ">3E-3");
            bersta_list.Add(new Variant(2), "1E-3");
            bersta_list.Add(new Variant(3), "3E-4");
            bersta_list.Add(new Variant(4), "1E-4");
            bersta_list.Add(new Variant(5), "3E-5");
            bersta_list.Add(new Variant(6), "1E-5");
            bersta_list.Add(new Variant(7), "3E-6");
            bersta_list.Add(new Variant(8), "1E-6");
            bersta_list.Add(new Variant(9), "3E-7");
            bersta_list.Add(new Variant(10), "1E-7");
            bersta_list.Add(new Variant(11), "3E-8");
            bersta_list.Add(new Variant(12), "1E-8");
            bersta_list.Add(new Variant(13), "3E-9");
            bersta_list.Add(new Variant(14), "1E-9");
            bersta_list.Add(new Variant(15), "NtRdy");
            bersta_list.Add(new Variant(16), "NoErr");
            bersta_list.Add(new Variant(17), "NtUsd");
            bersta_list.Add(new Variant(18), "AIS");
            bersta_list.Add(new Variant(19), "OOF");
            bersta_list.Add(new Variant(20), "LOS");

            ena_list.Clear();
            ena_list.Add(new Variant(1), " -");
            ena_list.Add(new Variant(2), "Y");

            ena_long_list.Clear();
            ena_long_list.Add(new Variant(1), "Disabled");
            ena_long_list.Add(new Variant(2), "Enabled");

            sft_list.Clear();
            sft_list.Add(new Variant(1), "H");
            sft_list.Add(new Variant(2), "S");

            sft_long_list.Clear();
            sft_long_list.Add(new Variant(1), "Hard Switching Enabled");
            sft_long_list.Add(new Variant(2), "Soft Switching Enabled");

            berthr_list.Clear();
            berthr_list.Add(new Variant(17), "NtUsd");
            berthr_list.Add(new Variant(2), "1E-3");
            berthr_list.Add(new Variant(4), "1E-4");
            berthr_list.Add(new Variant(6), "1E-5");
            berthr_list.Add(new Variant(8), "1E-6");
            berthr_list.Add(new Variant(10), "1E-7");
            berthr_list.Add(new Variant(12), "1E-8");
            berthr_list.Add(new Variant(14), "1E-9");

            berthr_long_list.Clear();
            berthr_long_list.Add(new Variant(17), "Not Used");
            berthr_long_list.Add(new Variant(2), "1E-3");
            berthr_long_list.Add(new Variant(4), "1E-4");
            berthr_long_list.Add(new Variant(6), "1E-5");
            berthr_long_list.Add(new Variant(8), "1E-6");
            berthr_long_list.Add(new Variant(10), "1E-7");
            berthr_long_list.Add(new Variant(12), "1E-8");
            berthr_long_list.Add(new Variant(14), "1E-9");

            man_list.Clear();
            man_list.Add(new Variant(1), " -");
            man_list.Add(new Variant(2), "M");
            man_list.Add(new Variant(3), "S");
            man_list.Add(new Variant(4), "MO");
            man_list.Add(new Variant(5), "SO");

            man_long_list.Clear();
            man_long_list.Add(new Variant(1), "Disabled");
            man_long_list.Add(new Variant(2), "Force Master (Maintenance)");
            man_long_list.Add(new Variant(3), "Force Slave (Maintenance)");
            man_long_list.Add(new Variant(4), "Force Master (Operational, no alarm)");
            man_long_list.Add(new Variant(5), "Force Slave (Operational, no alarm)");

            prf_list.Clear();
            prf_list.Add(new Variant(1), " -");
            prf_list.Add(new Variant(2), "MN");
            prf_list.Add(new Variant(3), "MR");
            prf_list.Add(new Variant(4), "SN");
            prf_list.Add(new Variant(5), "SR");

            prf_long_list.Clear();
            prf_long_list.Add(new Variant(1), "No Preference");
            prf_long_list.Add(new Variant(3), "Master, Revertive");
            prf_long_list.Add(new Variant(5), "Slave, Revertive");

            // Initialize arrays of controls to bind to various forms, as appropriate, for each radio type (slots 1-4).
            // Used by forms (tabs) for automatic hook-up to ILM infrastructure.
            controls.Clear();
            // These names are the same ones passed to BindLabel in the loop below, which ties each
            // label control to its per-slot data element.
            controls.AddObject(lbl_FeLimTypeInstalled, "LimTypeInstalled");
            controls.AddObject(lbl_FeLimTypeConfig, "LimTypeConfig");
            
            /*****************************************************************
             * 3. INITIALIZE INFORMATION LAYER COMPONENTS
             *****************************************************************/

            //
            // Bind form manager (base class).
            //
            // This must be one of the first things done after the
            // form argument has been set.
            //
            form_mgr = new IL_FormMgr();
            // cmdClose is handed to the form manager; disableForm and end_detail_edit also switch
            // it off and on around a detail edit.
            form_mgr.Bind(this, null, cmdClose, null);

            //
            // Bind radio tab and selectors.
            //
            set_radio_tab(new IL_RadioTab());
            // Besides storing them, the setters register this object for the user events of the
            // new tab and selectors.
            setTableSelector(new IL_TableSelector());
            setFormSelector(new IL_FormSelector());

            //
            // Initialize and bind forms
            //
            for (i = 1; i <= 4; i++) {

                // Bind the generic radio-related form.  This will
                // maintain the logic binding all combo boxes, label, and
                // other controls to globals.

                // Instantiate form.
                //
                curForm = new IL_Form();
                // A new form for each slot; curForm points at it while it is built so that
                // setTabMainContent can refer to it.
                curForm.Bind(form_mgr, tmrFlashRate);

                // Bind elements to general-purpose labels.
                curForm.BindLabel("LimTypeInstalled",
                        null,
                        null,
                        EM_Global.DataDict
                        .getItem("SIM_ExtLIMConfTypeInstalled")
                        .globalObject(i, limIndex, 0),
                        EM_Global.EM_LimTypeList);

                curForm.BindLabel("LimTypeConfig",
                        null,
                        null,
                        EM_Global.DataDict
                        .getItem("mnPrLIMConfTypeConf")
                        .globalObject(i, limIndex, 0),
                        EM_Global.EM_LimTypeList);

                /*---------------------------------------------
                 begin section relating to tab visibility
                 ---------------------------------------------*/
                //
                // bind hidden label which controls content displayed on tab
                //
                PL_Element sharpInstalledElem = EM_Global.DataDict
                        .getItem("mnPrLIMConfSHARPInstalled")
                        .globalObject(i, limIndex, 0);
                // The element also gets this object as a user-event listener, so userEvent can
                // redo the slot's content when the element reports after load; Form_Unload removes
                // the same listener.
                curForm.BindLabel("HiddenLIMConfSHARPInstalled",
                        null, null, sharpInstalledElem, null);
                //
                // Add listener to react to change in hidden label.
                //
                sharpInstalledElem.addUserEventListener(this);
                //
                // Select content for current radio type
                //
                setTabMainContent(i);
                /*---------------------------------------------
                 end section relating to tab visibility
                 ---------------------------------------------*/

                // Set main form content and add as radio
                // slot i.
                getFormSelector().Bind(i, screen_name, curForm, 5, controls, null);

            }

            //
            // bind tab selection control to the radio instances.
            //
            get_radio_tab().Bind(tab, txtRadioName, 2);
            //
            // bind each table selector/detail form collaboration to
            // the active radio tab.
            //
            // Note: These need to come after the content selection is done so that
            // appropriate events are raised.
            //
            get_radio_tab().BindSelector(getTableSelector(), screen_name + "_Table");
            // Bound only after every slot's content is chosen, as the note above says;
            // SelectRadio(1) comes last so slot 1 is selected with both selectors already
            // attached.
            get_radio_tab().BindSelector(getFormSelector(), screen_name + "_Form");

            // select the first radio instance.
            get_radio_tab().SelectRadio(1);
        } catch (Exception e) {
            Err.set(e, "Form_Load");
        }

    }

    /***************************************************************************
     *                   TABLE / TAB CONTENT SELECTION BASED ON TYPE
     ***************************************************************************/
    /**
     * Configure tab content based on value of hidden label representing
     * SHARPInstalled type.  If NOT configured as Master LIM, the table
     * is hidden and a message is shown instead.
     *
     * @param i radio slot ID
     */
    private void setTabMainContent(int i) {

        //
        // Get SHARP installed data element, and choose
        // appropriate table vs. not table text.
        //
        PL_Element sharpInstalledElem
                = EM_Global.DataDict
                .getItem("mnPrLIMConfSHARPInstalled")
                .globalObject(i, limIndex, 0);

        // A nonzero error id hides the grid behind an empty message without reading the value.
        // Otherwise value 1 builds the table, 2 shows the slave text, and any other value shows
        // the non-SHARP text.
        if (sharpInstalledElem.getErrorId() == 0) {
            if (sharpInstalledElem.getValue().toInt() == 1) {
                loadTable(i);
            } else if (sharpInstalledElem.getValue().toInt() == 2) {
                loadNonTable(curForm, i,
                        " (Slave LIM: monitor and configure via corresponding Master LIM)");
            } else {
                loadNonTable(curForm, i,
                        " (Non-SHARP LIM)");
            }
        } else {
            loadNonTable(curForm, i, "");
        }

    }

    /**
     * Configure tab for Master
     *
     * @param radio slot ID
     */
    private void loadTable(int radio) {

        // A fresh table is built on every call, so a slot rebuilt from userEvent gets a new table
        // that is bound to the selector again for that slot.
        IL_Table new_table = new IL_Table();

        // Hook up the table to data for the radio slot and LIM index.

        new_table.setRLTTTIndexing(true, 1);

        new_table.Bind(null);
        new_table.BindDetail(null, null, null, null, 0);

        // Column 1 has no value list. Columns 2 to 11 each translate codes through one of the
        // short lists filled in Form_Load; the two BER columns share bersta_list and the two
        // threshold columns share berthr_list.
        new_table.BindColumn(1,
                EM_Global.DataDict
                .getItem("DummyRLTTT")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                100,
                null);

        new_table.BindColumn(2,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanStatus")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200,
                status_list);

        new_table.BindColumn(3,
                EM_Global.DataDict.
                getItem("mnPrSHARPChanActiveChan")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200,
                active_list);

        new_table.BindColumn(4,
                EM_Global.DataDict.
                getItem("mnPrSHARPChanMasterBER")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200,
                bersta_list);

        new_table.BindColumn(5, EM_Global.DataDict
                .getItem("mnPrSHARPChanSlaveBER")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200, bersta_list);

        new_table.BindColumn(6, EM_Global.DataDict
                .getItem("mnPrSHARPChanEnable")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                100, ena_list);

        new_table.BindColumn(7,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanSwitchMode")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                100,
                sft_list);

        new_table.BindColumn(8,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanMasterThresh")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200,
                berthr_list);

        new_table.BindColumn(9,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanSlaveThresh")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                200,
                berthr_list);

        new_table.BindColumn(10,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanManualForce")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                100,
                man_list);

        new_table.BindColumn(11,
                EM_Global.DataDict
                .getItem("mnPrSHARPChanSwitchPref")
                .GetNewObjectId(radio, limIndex, 0),
                3,
                100,
                prf_list);

        // The renderer is installed after binding, on grid column 2, the same index that
        // StatusCellRenderer checks before coloring.
        getTableSelector().Bind(radio, new_table, grids[radio], null, false);

        grids[radio].getColumnModel().getColumn(2).setCellRenderer(new StatusCellRenderer());
        
        // Undoes an earlier loadNonTable on this slot by showing the grid again and hiding the
        // message label.
        grids[radio].setEnabled(true);
        gridScrollPanes[radio].setVisible(true);
        nonMasterLabels[radio].setVisible(false);
    }

    /**
     * Hides the slot's grid and shows the message instead. Nothing is unbound here, so a table
     * bound earlier for this slot stays with the selector.
     */
    private void loadNonTable(IL_Form newForm, int radio, String msg) {
        nonMasterLabels[radio].setText(msg);
        gridScrollPanes[radio].setVisible(false);
        nonMasterLabels[radio].setVisible(true);
    }

    /**
     * Steps run in order and the first exception ends them, so a failure while unbinding skips the
     * listener removal and the coordinate save. The SHARP-installed elements are looked up with
     * the current limIndex, which has to match the one used in Form_Load for the same listeners to
     * be removed.
     */
    public final void Form_Unload(int cancel) {

        try {

            //
            // Turn off flash timer.
            //
            tmrFlashRate.setEnabled(false);

            //
            // Unbind form manager (base class).
            //
            form_mgr.Unbind();
            form_mgr = (IL_FormMgr) null;

            //
            // unbind radio tab and selectors.
            //
            get_radio_tab().Unbind();
            // The null setters detach this object from the old tab and selectors before dropping
            // them.
            set_radio_tab((IL_RadioTab) null);
            getTableSelector().Unbind();
            setTableSelector(null);
            getFormSelector().Unbind();
            setFormSelector(null);
            // Remove listeners
            cmdEdit.removeActionListener(this);
            // Unhook grid mouse listeners and SHARP installed listeners
            for (int i = 1; i <= 4; i++) {
                grids[i].removeMouseListener(this);
                PL_Element sharpInstalledElem = EM_Global.DataDict
                        .getItem("mnPrLIMConfSHARPInstalled")
                        .globalObject(i, limIndex, 0);
                sharpInstalledElem.removeUserEventListener(this);
            }

            // Save screen coordinates.
            EM_Support.writeFormCoordinates(this);

        } catch (Exception e) {
            Err.set(e, "Form_Unload");
        }

    }

    private void change_all(IL_Form cur_form) {
        try {
            int i = 0;
            int max_tribs = 0;
            IL_ToggleButton cur_toggle = null;
            IL_ToggleButton all_toggle = null;
            all_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_All");
            for (i = 1; i <= max_tribs; i++) {
                cur_toggle = (IL_ToggleButton) cur_form.getItem("TribEquip_" + String.valueOf(i));
                if (cur_toggle.getValue() != all_toggle.getValue()) {
                    cur_toggle.setValue(all_toggle.getValue());
                    cur_toggle.SetChange();
                }
            }
        } catch (Exception e) {
            Err.set(e, "change_all");
        }
    }

    public IL_RadioTab get_radio_tab() {

        IL_RadioTab get_radio_tab = null;

        try {
            get_radio_tab = radio_tab;
        } catch (Exception e) {
            Err.set(e, "get_radio_tab");
        }

        return get_radio_tab;
    }

    /**
     * Moves the user-event registration from the old tab to the new one; passing null only
     * detaches, which Form_Unload relies on.
     */
    public void set_radio_tab(IL_RadioTab radioTab) {

        try {

            if (radio_tab != null) {
                radio_tab.removeUserEventListener(this);
            }
            radio_tab = radioTab;
            if (radio_tab != null) {
                radio_tab.addUserEventListener(this);
            }

        } catch (Exception e) {
            Err.set(e, "set_radio_tab");
        }

    }

    public IL_TableSelector getTableSelector() {

        IL_TableSelector get_selector = null;

        try {
            get_selector = tableSelector;
        } catch (Exception e) {
            Err.set(e, "getTableSelector");
        }

        return get_selector;
    }

    /**
     * Same pattern as set_radio_tab: events from a replaced selector no longer reach userEvent.
     */
    public void setTableSelector(IL_TableSelector selector) {

        try {

            if (tableSelector != null) {
                tableSelector.removeUserEventListener(this);
            }
            tableSelector = selector;
            if (tableSelector != null) {
                tableSelector.addUserEventListener(this);
            }

        } catch (Exception e) {
            Err.set(e, "setTableSelector");
        }

    }

    public IL_FormSelector getFormSelector() {

        IL_FormSelector get_selector = null;

        try {
            get_selector = formSelector;
        } catch (Exception e) {
            Err.set(e, "getformSelector");
        }

        return get_selector;
    }

    /**
     * Same pattern as set_radio_tab for the form selector, whose activation events drive
     * selector_ActivateForm.
     */
    public void setFormSelector(IL_FormSelector selector) {

        try {

            if (formSelector != null) {
                formSelector.removeUserEventListener(this);
            }
            formSelector = selector;
            if (formSelector != null) {
                formSelector.addUserEventListener(this);
            }

        } catch (Exception e) {
            Err.set(e, "setformSelector");
        }

    }

    /**
     * Same listener-moving pattern; while the column is set, userEvent routes its text requests to
     * tribIndexCol_GetText.
     */
    public void setTribIndexCol(IL_TableCol col) {

        try {

            if (tribIndexCol != null) {
                tribIndexCol.removeUserEventListener(this);
            }
            tribIndexCol = col;
            if (tribIndexCol != null) {
                tribIndexCol.addUserEventListener(this);
            }

        } catch (Exception e) {
            Err.set(e, "setTribIndexCol");
        }

    }

    /**
     * Reached through userEvent when the table selector reports event type 62. A null table clears
     * tribIndexCol and changes nothing else. Edit stays off until a row is clicked or several rows
     * are released on. An empty table is filled on its first activation, so later switches keep
     * existing rows until Refresh.
     */
    private void tableSelector_ActivateTable(IL_Table new_table) {

        try {

            if (new_table == (IL_Table) null) {
                setTribIndexCol((IL_TableCol) null);
                return;
            }

            // Disable command buttons
            cmdEdit.setEnabled(false);

            // Fill the table if it has no rows yet.
            if (new_table.getRowCount() <= 0) {
                new_table.Fill();
            }

            new_table.my_grid.setEnabled(true);

        } catch (Exception e) {
            Err.set(e, "selector_ActivateTable");
        }

    }

    /**
     * Keeps curForm on the form selector's active form, which userEvent then uses to recognise the
     * hidden SHARP-installed element. If the item lookup fails, the error is recorded and curForm
     * is already updated.
     */
    private void selector_ActivateForm(IL_Form new_form) {

        try {

            curForm = new_form;
            limTypeElem = new_form.getItem("LimTypeConfig").getElementId();

        } catch (Exception e) {
            Err.set(e, "selector_ActivateForm");
        }
    }

    /**
     * Shows only the last two decimal digits of the element value, so 1203 shows as 3 and 47 as
     * 47; the text goes back to the caller through the Variant.
     */
    private void tribIndexCol_GetText(PL_Element element, Variant text) {
        try {
            text.set(("" + (element.getValue().toInt() % 100)));
        } catch (Exception e) {
            Err.set(e, "settings_col_GetText");
        }
    }

    /**
     * Sources are checked by identity in this order: form selector, table selector, tribIndexCol,
     * then the active form's hidden element. Other event types from a matched source are ignored.
     */
    public void userEvent(UserEvent e) {

        if (e.getSource() == formSelector) {
            if (e.getType() == 82) {
                selector_ActivateForm((IL_Form) e.getArg1().toObject());
            }
        } else if (e.getSource() == tableSelector) {
            if (e.getType() == 62) {
                tableSelector_ActivateTable((IL_Table) e.getArg1().toObject());
            }
        } else if (e.getSource() == tribIndexCol) {
            if (e.getType() == 61) {
                tribIndexCol_GetText((PL_Element) e.getArg1().toObject(), e.getArg2());
            }
        } else if (e.getSource() == curForm.getItem("HiddenLIMConfSHARPInstalled").getElementId()) {
            // The slot comes from the form selector's current instance, not from the event, so the
            // rebuild applies to the visible slot; isTabSet limits it to the first type 94 event
            // per slot since init.
            int radio = formSelector.getCurInstanceId();
            if (e.getType() == 94 && !isTabSet[radio]) {
                setTabMainContent(radio);
                isTabSet[radio] = true;
            }

        }

    }
    
    /**
     * Called just before a detail form is shown: it locks Edit, Close and the active grid so the
     * table can't change under the detail form. An active table must exist.
     */
    private void disableForm()
    {
        isDetailEdit = true;
        cmdEdit.setEnabled(false);
        cmdClose.setEnabled(false);
        getTableSelector().GetActiveTable().my_grid.setEnabled(false);
    }
    
    /**
     * Clearing the selection means Edit needs a fresh click, which fits end_detail_edit leaving
     * Edit disabled.
     */
    private void enableGrid(IL_Table table)
    {
        if ((table != null) && (table.my_grid != null))
        {
            table.my_grid.setEnabled(true);
            table.my_grid.clearSelection();
        }
    }
    
    /**
     * The applied-changes flag is read before set_detail_form(null) drops the reference. Because
     * detail_form becomes null, whichever of internalFrameClosing and internalFrameClosed comes
     * second finds no detail form and does nothing. The active table is refilled only when the
     * detail form applied changes.
     */
    private void end_detail_edit()
    {
        boolean isRefillRequired = ((frm_SHARPDtl) detail_form).isAppliedChanges;       
        set_detail_form(null); 
        isDetailEdit = false;
        cmdEdit.setEnabled(false);
        cmdClose.setEnabled(true);
        if (getTableSelector() != null) 
        {
            enableGrid(getTableSelector().GetActiveTable());
            if (isRefillRequired) getTableSelector().GetActiveTable().Fill();
        }
    }
    
    /**
     * Moves this object's frame listener from the old detail form's frame to the new one, so that
     * internalFrameClosing and internalFrameClosed see the detail form close. A form that is not
     * an MDIChildForm is stored without a listener.
     */
    public void set_detail_form(JForm form) {

        try {

            if (detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm) detail_form).getInternalFrame();
                if (frame != null) {
                    frame.removeInternalFrameListener(this);
                }
            }

            detail_form = form;

            if (detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm) detail_form).getInternalFrame();
                frame.addInternalFrameListener(this);
            }

        } catch (Exception e) {
            Err.set(e, "set_detail_form");
        }

    }
    
    /**
     * Matches by reference against slots 1 to 4; 0 means no match, and start_detail_edit then
     * stops.
     */
    private int getRadioIndex(EMTable grid) {
        for (int i = 1; i <= 4; i++) {
            if (grid == grids[i]) {
                return i;
            }
        }
        // not matched
        return 0;
    }
    
    /**
     * Reads column 1 of each selected row as a decimal string: rows holding "5" and "12" give {5,
     * 12}, and no selection gives an empty array. A single cell that doesn't parse logs a message
     * and makes the whole result null.
     */
    private int[] getTribIndex(EMTable grid) {
        int[] selectedRows = grid.getSelectedRows();
        int[] tribIndexResult = new int[selectedRows.length];
        int i = 0;
        while (i < selectedRows.length) {
            String tribIndexStr = (String) grid.getValueAt(selectedRows[i], 1);
            try {
                tribIndexResult[i] = Integer.parseInt(tribIndexStr);
                // The index advances only after a successful parse; the catch returns, so the loop
                // cannot spin on a bad row.
                i++;

            } catch (NumberFormatException ex) {
                EM_Global.EM_Log.LogMsg(1, getClass().getName()
                        + ".getTribIndex() Couldn't parse trib index '" + tribIndexStr + "'.");
                return null;
            }
        }
        return tribIndexResult;
    }
    

    
    /**
     * Writes the table as comma-separated text to the file chosen in the save dialog, using file
     * number 1: a header line from tableHeaders, then one line per table row. On any error the
     * message is recorded, closing the file is tried, and the error state is cleared; failures of
     * those last two steps are ignored.
     */
    private void cmdSave_Click(IL_Table curTable) {

        int k = 0;
        int j = 0;

        IL_Table cur_table = null;

        try {
            // Set the Filter

            CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt|CSV Files (*.csv)|*.csv");
            CommonDialog1.showSave(this);

            // Open the file
            FileSystem.openOutput(CommonDialog1.getFileName(), 1);

            // Print Header
            int headerCount = tableHeaders.length;
            // Commas go only between entries, so three headers give H1,H2,H3 with no trailing
            // comma.
            for (k = 1; k <= headerCount; k++) {
                FileSystem.out(1).print(tableHeaders[k - 1]);
                if (k < headerCount) {
                    FileSystem.out(1).print(",");
                }
            }
            FileSystem.out(1).println();

            // Print Contents
            for (j = 0; j <= curTable.getRowCount() - 1; j++) {
                // Cells are read from table columns 1 to headerCount, so tableHeaders entry k-1
                // labels column k.
                for (k = 1; k <= headerCount; k++) {
                    FileSystem.out(1).print(curTable.getText(j, k));
                    if (k < headerCount) {
                        FileSystem.out(1).print(",");
                    }
                }
                FileSystem.out(1).println();
            }

            // Close File
            FileSystem.close(1);

        } catch (Exception e) {
            Err.set(e);
            try {
                FileSystem.close(1);
            } catch (Exception e3) { // ignore
            }
            try {
                Err.clear();
            } catch (Exception e2) { // ignore
            }
        }

    }
    
    /**
     * Needs a selected row, a positive first trib index and a grid that belongs to a slot;
     * otherwise it returns with nothing changed. disableForm runs before showForm so the table is
     * locked while the detail form is open, and set_detail_form runs last to watch the new form's
     * frame for its close.
     */
    private void start_detail_edit()
    {
        IL_TableSelector selector = getTableSelector();
        EMTable grid = selector.GetActiveTable().my_grid;
        if (grid != null)
        {
            int rowNum = grid.getSelectedRow();
            if (rowNum >= 0)
            {
                int[] tribIndices = getTribIndex(grid);
                // Only the first selected row's index is checked for being positive; a null result
                // already means some selected row failed to parse.
                if (tribIndices == null || tribIndices[0] <= 0) return;
                int radioIndex = getRadioIndex(grid);
                if (radioIndex <= 0) return;
                frm_SHARPDtl form = new frm_SHARPDtl(this, radioIndex, limIndex, tribIndices);
                Proteus_AMT_EM.app.addForm("SHARPDtl", form);
                EM_Support.EM_SetWindowName(form, "SHARPDtl");
                disableForm();
                form.showForm(0, this);
                set_detail_form(form); 
            }
        }        
    }
    
    /**
     * A single click enables Edit and Close only while no detail form is open.
     */
    private void tableClick() 
    {
        if (!isDetailEdit)
        {
            cmdEdit.setEnabled(true); 
            cmdClose.setEnabled(true);
        }
    }

    /*----------------------------------------------
     TABLE SELECTION
     ----------------------------------------------*/
    public void actionPerformed(ActionEvent event) {
        // Refresh refills the active table only when one exists; Save passes the active table
        // without that check.
        if (event.getSource() == cmdEdit) {
            start_detail_edit();
        } else if (event.getSource() == cmdRefresh) {
            if (tableSelector.GetActiveTable() != null) {
                tableSelector.GetActiveTable().Fill();
            }
        } else if (event.getSource() == cmdSave) {
            // Save the active grid
            cmdSave_Click(tableSelector.GetActiveTable());
        } else if (event.getSource() == cmdCopyScreen) {
            // Rounds maxWindowArg down to a multiple of 10, adds 10 and keeps limIndex as the ones
            // digit, so the copy opens on the same LIM: with maxWindowArg 12 and limIndex 2 the
            // copy gets 22, and with 21 and limIndex 1 it gets 31.
            maxWindowArg = 10 * (maxWindowArg / 10) + 10 + limIndex;
            EM_Support.EM_ShowForm("SHARPTable", maxWindowArg);
        }
    }

    /**
     * Mouse listeners go on all four slot grids; mouseClicked then acts only on the active table's
     * grid, and mouseReleased always works on the active table's selection.
     */
    public void enableEvents() {
        cmdEdit.addActionListener(this);
        cmdRefresh.addActionListener(this);
        cmdSave.addActionListener(this);
        cmdCopyScreen.addActionListener(this);
        for (int i = 1; i <= 4; i++) {
            grids[i].addMouseListener(this);
        }
    }

    /**
     * Ends the detail edit when the detail form's frame closes, unless internalFrameClosing
     * already did so and cleared detail_form.
     */
    public void internalFrameClosed(InternalFrameEvent e) {
        if ((detail_form != null) && (e.getSource() == ((MDIChildForm) detail_form).getInternalFrame())) {
            end_detail_edit(); 
        }

    }

    public void internalFrameClosing(InternalFrameEvent e) {
        // This object listens to its own frame and to the detail form's frame, so the source
        // decides: its own frame unloads the screen through the application, guarded by unloaded,
        // and the detail frame ends the detail edit.
        if (e.getSource() == getInternalFrame() && !unloaded) {
            Proteus_AMT_EM.app.unload(this);
        } else if ((detail_form != null) && (e.getSource() == ((MDIChildForm) detail_form).getInternalFrame())) {
            end_detail_edit();
        }
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    public void internalFrameIconified(InternalFrameEvent e) {
    }

    public void internalFrameOpened(InternalFrameEvent e) {
    }

    /**
     * Clicks on grids other than the active table's are ignored. A double click with no detail
     * form open starts the edit from the current selection.
     */
    public void mouseClicked(MouseEvent e)
    {
        if (e.getSource() == getTableSelector().GetActiveTable().my_grid) {
             if (e.getClickCount() == 1) {
                 tableClick();
             } else if (e.getClickCount() == 2 && !isDetailEdit) {
                 start_detail_edit();
             }
         }
    }
    
    public void mousePressed(MouseEvent e) {
    }

    /**
     * Like mouseClicked, this needs an active table. It never disables Edit, so a release that
     * leaves one row selected keeps the state that tableClick set.
     */
    public void mouseReleased(MouseEvent e) 
    {        
        IL_TableSelector selector = getTableSelector();
        EMTable grid = selector.GetActiveTable().my_grid;
        if (grid != null)
        {
            int[] rows = grid.getSelectedRows();
            // A selection of several rows enables Edit on release when no detail edit is open. This
            // includes drag selections, which produce no mouseClicked event.
            if (rows.length > 1 && !isDetailEdit) cmdEdit.setEnabled(true); 
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
    
    // Colors the status cell background according to the status value.
    private class StatusCellRenderer extends DefaultTableCellRenderer {

        /**
         * Colors only unselected cells in column 2, so the selection highlight still shows. The
         * cell text is compared with the Key of each status_list item from i = 1, and the first
         * match picks statusBgColors[i]: item 4 gives the major alarm color and item 1 gives null.
         * Text with no match keeps the background the base renderer set.
         */
        public Component getTableCellRendererComponent(
                JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {

            Component component
                    = super.getTableCellRendererComponent(
                            table, value, isSelected, hasFocus, row, column);

            if (!isSelected) {
                if (column == 2) {
                    String statusStr = (String) table.getValueAt(row, column);
                    for (int i = 1; i <= status_list.getCount(); i++) {
                        String listItem = status_list.getItem(new Variant(i)).Key.toString();
                        if (listItem.equals(statusStr)) {
                            component.setBackground(statusBgColors[i]);
                            break;
                        }
                    }
                }
            }

            return component;
        }
    }
    
    /**
     * The long lists are filled in Form_Load, so before it runs these getters return empty lists.
     */
    public IL_List getActive_long_list()
    {
        return active_long_list;
    }

    public IL_List getStatus_long_list()
    {
        return status_long_list;
    }

    /**
     * Unlike the other getters this one returns a short list, because there is no long BER status
     * list.
     */
    public IL_List getBersta_list()
    {
        return bersta_list;
    }

    public IL_List getEna_long_list()
    {
        return ena_long_list;
    }

    public IL_List getSft_long_list()
    {
        return sft_long_list;
    }

    public IL_List getBerthr_long_list()
    {
        return berthr_long_list;
    }

    public IL_List getMan_long_list()
    {
        return man_long_list;
    }

    public IL_List getPrf_long_list()
    {
        return prf_long_list;
    }    
}
