/*
 * Shows the tributary configuration of one LIM, A or B, as four grids, one per radio, with a radio
 * tab to switch between them; the window argument picks the LIM. Form_Load builds the value lists
 * and then, for radios 1 to 4, binds an IL_Form with two LIM type labels and an IL_Table with six
 * columns, registering each pair with selectors that the radio tab drives. Selector and column
 * events come back through userEvent, which tracks the active form's configured LIM type element
 * so the line type column can be rendered from it. Clicks and the edit button open a detail form
 * for the selected tribs; while it is open the grids and buttons stay disabled, and closing it
 * enables them again and refills the table if changes were applied.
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
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

/**
 * Tributary configuration table for one LIM, with one grid per radio.
**/
public class frm_TribxsCfgTable extends Layout_TribsCfgTable implements UserEventListener, ActionListener, MouseListener, IL_Table.CustomRecordNumberer {

/** Form Name. **/
    public static final String FORM_NAME = "TribxsCfgTable";

/** Poll rate passed to the form selector. **/
    private static final int MY_POLL_RATE = 5;

    /**
     * After SetArg this always equals limIndex (1 or 2); together with my_window_name it forms the
     * form tag.
     */
    private int my_window_arg = 0;

    /**
     * Filled from the data dictionary only when SetArg gets a negative argument; otherwise the
     * earlier value is kept.
     */
    private String my_window_name = "";

/** LIM A (1) or LIM B (2). **/
    private int limIndex = 0;

    /**
     * Created in Form_Load and bound to cmdClose; unbound and dropped in Form_Unload.
     */
    private IL_FormMgr my_form_mgr = null;

/** Form for the right side. **/
    private IL_Form newRightForm = null;

    /**
     * Switches between the four radios; assigning it through its setter attaches this form as its
     * user event listener.
     */
    private IL_RadioTab my_right_radio_tab = null;

    /**
     * Holds the four tables keyed by radio index 1 to 4; its activation events reach
     * rightTableSelector_ActivateTable through userEvent.
     */
    private IL_TableSelector rightTableSelector = null;

    /**
     * Holds the four IL_Forms keyed by radio index; activating one updates limTypeElem.
     */
    private IL_FormSelector rightFormSelector = null;

    /**
     * Labels shared by all four forms, keyed by the same names that BindLabel uses in Form_Load.
     */
    private IL_List my_right_controls = new IL_List();

    /** List of enumerators for the equipped column. Displays Y when equipped, dash when not. */
    IL_List my_equipped_encode_list = new IL_List();

    /**
     * Filled by buildStatusList with 32 entries, one per status bitmap from 0 to 31; decodes the
     * status column.
     */
    IL_List my_status_list = new IL_List();

    /**
     * Maps 0, 1 and 2 to None, Local and Remote.
     */
    IL_List my_loopback_list = new IL_List();

    /**
     * Maps trib numbers 1 to 3 to the same labels that getRecordNumber builds for types 22 and 33.
     */
    IL_List my_tribnum_ubusgige_list = new IL_List();

    /**
     * Replaced only through setTribIndexCol, which moves this form's listener from the old column
     * to the new one.
     */
    private IL_TableCol tribIndexCol = null;

    /**
     * Line type column of the active table; its text events are turned into encoding names by
     * lineEncodingCol_GetText.
     */
    private IL_TableCol lineEncodingCol = null;

    /**
     * Configured LIM type element of the form the selector last activated; null until then.
     */
    private PL_Element limTypeElem = null;

    /**
     * Column numbers 1 to 6 follow the BindColumn order in Form_Load, so changing one means
     * changing that binding too.
     */
    public static final int TRIBINDEX_COLNUM = 1;

    public static final int EQUIPPED_COLNUM = 2;

    public static final int LINETYPE_COLNUM = 3;

    public static final int LCL_LOOPBACK_COLNUM = 4;

    public static final int REM_LOOPBACK_COLNUM = 5;

    public static final int STATUS_COLNUM = 6;

    /** LIM types whose line encoding is HDB3. */
    public static final int HDB3_LIM_TYPES[] = { 17, 5, 2, 19, 3, 4, 30, 31, 34, 36, 38 };

    /** LIM types whose line encoding is B8ZS. */
    public static final int B8ZS_LIM_TYPES[] = { 16, 14, 11, 18, 12, 13, 29, 35, 37, 39, 40 };

    /**
     * Slots 1 to 4 receive the grids in init so that the array index equals the radio index; slot
     * 0 is not assigned here.
     */
    private EMTable[] gridsRight = (EMTable[]) VB.initArray(new EMTable[5], com.obtarel.jem.util.EMTable.class);

    /**
     * Open detail form, or null; while set, this form listens to its internal frame.
     */
    private JForm my_detail_form = null;

    /**
     * True from disableForm until end_detail_edit; while set, clicks and mouse releases don't
     * enable the edit button and a double click opens nothing.
     */
    private boolean isDetailEdit = false;

    static final int MULTIPLEVALUES = 0;

/*
** Form and object events
*/

    public void init() {
        // Setting the flag before any loading work means a nested call to init returns at once.
        if (initialized) return;
        initialized = true; // having this here prevents recursive Loads

        try {
            // A layout failure is logged through Err.set and init goes on to wire the grids
            // anyway.
            initLayout();

        } catch (Exception ex) {
            Err.set(ex, "frmCfgLim1");
        }

        // These grids must be in place before enableEvents and Form_Load, which both index
        // gridsRight from 1 to 4.
        gridsRight[1] = grd_RightNePri;
        gridsRight[2] = grd_RightFePri;
        gridsRight[3] = grd_RightNeSec;
        gridsRight[4] = grd_RightFeSec;

        // Button and grid listeners are only attached while the form is not unloaded.
        if (!unloaded) enableEvents();
        super.init();
    }

    public void SetArg(int new_arg) {
        // Kept so a later call can tell whether the LIM changed and the bindings must be rebuilt.
        int oldLimIndex = limIndex;

        try {
            // A negative argument means the name and argument come from the global data
            // dictionary; Form_Load passes -1.
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }

            // Any value other than 1 or 2 selects LIM A; for example an argument of 0 or 3 gives
            // limIndex 1.
            if (my_window_arg == 1 || my_window_arg == 2) limIndex = my_window_arg;
            else limIndex = 1;

            // Normalised so the tag and the title always show the LIM actually in use.
            my_window_arg = limIndex;
            
            setTag(new Variant(my_window_name + ":" + my_window_arg));
            
            String limText = (limIndex == 1) ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
            setTitle("Configuration / " + limText + " Tributaries");
            
            // On first load the saved window position is restored; a later call with a different
            // LIM unloads and re-inits so every binding uses the new index, while the same LIM
            // leaves things as they are.
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            } else if (limIndex != oldLimIndex) {
                super.unload();
                super.init();
            }
        } catch (Exception ex) {
            Err.set(ex, "SetArg");
        }
    }

    public void Form_Load() {
        try {
            int i = 0;
            String screen_name = "";
            
            // Must run first, because limIndex feeds screen_name and every data dictionary object
            // bound below.
            SetArg(-1);

            screen_name = "TribxsCfgTable:" + limIndex;

            // List of values to use for the equipped field
            my_equipped_encode_list.Clear();
            // The equipped column shows Y for true and a dash for false.
            my_equipped_encode_list.Add(new Variant(true), "Y");
            my_equipped_encode_list.Add(new Variant(false), "-");
            
            my_loopback_list.Clear();
            my_loopback_list.Add(new Variant(0), "None");
            my_loopback_list.Add(new Variant(1), "Local");
            my_loopback_list.Add(new Variant(2), "Remote");
            
            my_tribnum_ubusgige_list.Clear();
            my_tribnum_ubusgige_list.Add(new Variant(1), "1 (GigE)");
            my_tribnum_ubusgige_list.Add(new Variant(2), "2 (West)");
            my_tribnum_ubusgige_list.Add(new Variant(3), "3 (East)");
                
            // Builds every combination of the five status bits; see buildStatusList.
            buildStatusList(my_status_list);

            my_right_controls.Clear();
            // The keys must match the names passed to BindLabel, so that each form's labels land
            // on these two controls.
            my_right_controls.AddObject(lbl_FeLimTypeInstalled, "LimTypeInstalled");
            my_right_controls.AddObject(lbl_FeLimTypeConfig, "LimTypeConfig");

            // Create the forms and tables
            my_form_mgr = new IL_FormMgr();
            // The manager is bound with cmdClose as its close button.
            my_form_mgr.Bind(this, null, cmdClose, null);

            // Each setter attaches this form as listener, so selector and tab events reach
            // userEvent.
            setmy_right_radio_tab(new IL_RadioTab());
            setRightTableSelector(new IL_TableSelector());
            setRightFormSelector(new IL_FormSelector());

            // One form and one table per radio, with radio index i and limIndex as the first two
            // indices of every bound object.
            for (i = 1; i <= 4; i++) {
                //
                // Right side
                //

                newRightForm = new IL_Form();
                newRightForm.Bind(my_form_mgr, tmrFlashRate);
                newRightForm.BindLabel("LimTypeInstalled", null, null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i,limIndex,0), EM_Global.EM_LimTypeList);
                newRightForm.BindLabel("LimTypeConfig", null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i,limIndex,0), EM_Global.EM_LimTypeList);

                IL_Table new_tableRight = new IL_Table();
                // Records are indexed with RLTTT indexing, and column 1 text comes from
                // getRecordNumber because this form is the record numberer.
                new_tableRight.setRLTTTIndexing(true, 1);
                new_tableRight.setCustomRecordNumberer(this);

                // The configured type is read once here, so a table for type 33 starts its records
                // at 2 until the form is loaded again.
                int configuredLIMType = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i,limIndex,0).getValue().toInt();
                boolean isMicrobus = (configuredLIMType == 33);
                new_tableRight.setMinRecordNum(isMicrobus ? 2 : 1);
                new_tableRight.Bind(null);
                new_tableRight.BindDetail(null, null, null, null, 0);
                // Column numbers 1 to 6 match the *_COLNUM constants that the rest of the class
                // uses.
                new_tableRight.BindColumn(1, EM_Global.DataDict.getItem("DummyRLTTT").GetNewObjectId(i,limIndex,0), 3, 200, null);
                new_tableRight.BindColumn(2, EM_Global.DataDict.getItem("mnPrTribxConfAdminEquipped").GetNewObjectId(i,limIndex,0), 3, 250, my_equipped_encode_list);
                new_tableRight.BindColumn(3, EM_Global.DataDict.getItem("mnPrTribxConfLineType").GetNewObjectId(i,limIndex,0), 3, 250, null);
                new_tableRight.BindColumn(4, EM_Global.DataDict.getItem("mnPrTribxConfLocalLoopback").GetNewObjectId(i,limIndex,0), 3, 300, my_equipped_encode_list);
                new_tableRight.BindColumn(5, EM_Global.DataDict.getItem("mnPrTribxConfRemoteLoopback").GetNewObjectId(i,limIndex,0), 3, 300, my_equipped_encode_list);
                new_tableRight.BindColumn(6, EM_Global.DataDict.getItem("mnPrTribxConfTribStatus").GetNewObjectId(i,limIndex,0), 3, 600, my_status_list);
                                    
                // Table i is tied to gridsRight[i]; getRadioIndex depends on that pairing.
                getRightTableSelector().Bind(i, new_tableRight, gridsRight[i], null, false);
                gridsRight[i].setEnabled(true);

                // Each form polls under screen_name at MY_POLL_RATE and drives the shared
                // right-side controls.
                getRightFormSelector().Bind(i, screen_name, newRightForm, MY_POLL_RATE, my_right_controls, null);
            }
            
            // The radio tab shows the selected radio's name in txt_RightRadioName and switches
            // both selectors under distinct keys.
            getmy_right_radio_tab().Bind(tab_right, txt_RightRadioName, 2);
            getmy_right_radio_tab().BindSelector(getRightTableSelector(), screen_name + "_Table");
            getmy_right_radio_tab().BindSelector(getRightFormSelector(), screen_name + "_Form");

            // Radio 1 is the one selected when the form opens.
            getmy_right_radio_tab().SelectRadio(1);
            
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    public final void Form_Unload(int cancel) {
        try {
            // The flash timer is stopped before the forms it drives are unbound.
            tmrFlashRate.setEnabled(false);

            // Each object is unbound and then set through its setter with null, which detaches
            // this form as listener.
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr)null;

            getmy_right_radio_tab().Unbind();
            setmy_right_radio_tab((IL_RadioTab)null);

            getRightTableSelector().Unbind();
            setRightTableSelector((IL_TableSelector)null);

            getRightFormSelector().Unbind();
            setRightFormSelector((IL_FormSelector)null);
            
            cmdEditRight.removeActionListener(this);
            
            for (int i = 1; i <= 4; i++) {
                // Mouse listeners come off all four grids, matching enableEvents.
                gridsRight[i].removeMouseListener(this);
            }

            // The window position is saved so SetArg can restore it on the next load.
            EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    /**
     * The status mapping column contains a bitmap. Possible bits are
     * 0x1 - LOS
     * 0x2 - AIS
     * 0x4 - LL
     * 0x8 - RL
     * 0x10 - BERT
     * Generate all combinations of these bits.
     * @param my_status_list
     *  list to fill with the status texts
     */
    public static void buildStatusList(IL_List my_status_list) {
        // Bit values and labels are paired by position; for example bitmap 0x5 gives "LOS, LL" and
        // 0x1A gives "AIS, RL, BERT".
        int bitList[] = { 0x1,  0x2,   0x4, 0x8,    0x10 };
        String valList[] = { "LOS", "AIS", "LL", "RL", "BERT" };
        int b, bits;
        // Five bits give 32 combinations, so with the zero entry the list ends with 32 entries, 0
        // through 31.
        int numBits = (1 << bitList.length);
        String mapVal, sep;
        
        my_status_list.Clear();
        my_status_list.Add(new Variant(0), "-");
        
        // Zero is covered above by the dash entry, so the loop starts at 1.
        for (bits = 1; bits < numBits; bits++) {
            mapVal = "";
            sep = "";
            for (b = 0; b < bitList.length; b++) {
                if ((bits & bitList[b]) != 0) {
                    // The separator is empty before the first set bit, so no text starts with a
                    // comma.
                    mapVal += sep + valList[b];
                    sep = ", ";
                }
            }
            
            my_status_list.Add(new Variant(bits), mapVal);
        }
    }

    private void change_all(IL_Form cur_form) {
        try {
            int i = 0;
            int max_tribs = 0;
            IL_ToggleButton cur_toggle = null;
            IL_ToggleButton all_toggle = null;

            // Copies the TribEquip_All toggle value onto each numbered toggle from 1 to max_tribs
            // that differs, marking each changed one with SetChange.
            all_toggle = (IL_ToggleButton)(cur_form.getItem("TribEquip_All"));
            
            for (i = 1; i <= max_tribs; i++) {
                cur_toggle = (IL_ToggleButton)(cur_form.getItem("TribEquip_" + String.valueOf(i)));
                
                if (cur_toggle.getValue() != all_toggle.getValue()) {
                    cur_toggle.setValue(all_toggle.getValue());
                    cur_toggle.SetChange();
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "change_all");
        }
    }

/*
** Custom Property
*/

    public IL_RadioTab getmy_right_radio_tab() {
        IL_RadioTab radioTab = null;

        try {
            // A plain field read; the try block only routes any error to Err.set.
            radioTab = my_right_radio_tab;
        } catch (Exception ex) {
            Err.set(ex, "getmy_right_radio_tab");
        }
        return radioTab;
    }

    public void setmy_right_radio_tab(IL_RadioTab radioTab) {
        try {
            // The listener moves from the old tab to the new one; passing null only detaches.
            if (my_right_radio_tab != (IL_RadioTab)null) my_right_radio_tab.removeUserEventListener(this);
            my_right_radio_tab = radioTab;
            if (my_right_radio_tab != (IL_RadioTab)null) my_right_radio_tab.addUserEventListener(this);
        } catch (Exception ex) {
            Err.set(ex, "setmy_right_radio_tab");
        }
    }

    public IL_TableSelector getRightTableSelector() {
        IL_TableSelector selector = null;

        try {
            selector = rightTableSelector;
        } catch (Exception ex) {
            Err.set(ex, "getRightTableSelector");
        }
        return selector;
    }

    public void setRightTableSelector(IL_TableSelector tableSelector) {
        try {
            // Same swap as the radio tab setter, so only the current selector reports to
            // userEvent.
            if (rightTableSelector != null) rightTableSelector.removeUserEventListener(this);
            rightTableSelector = tableSelector;
            if (rightTableSelector != null) rightTableSelector.addUserEventListener(this);
        } catch (Exception ex) {
            Err.set(ex, "setRightTableSelector");
        }
    }

    public IL_FormSelector getRightFormSelector() {
        IL_FormSelector selector = null;

        try {
            selector = rightFormSelector;
        } catch (Exception ex) {
            Err.set(ex, "getRightFormSelector");
        }
        return selector;
    }

    public void setRightFormSelector(IL_FormSelector formSelector) {
        try {
            // Same swap for the form selector, whose activation events update limTypeElem.
            if (rightFormSelector != null) rightFormSelector.removeUserEventListener(this);
            rightFormSelector = formSelector;
            if (rightFormSelector != null) rightFormSelector.addUserEventListener(this);
        } catch (Exception ex) {
            Err.set(ex, "setRightFormSelector");
        }
    }

    public void setTribIndexCol(IL_TableCol col) {
        try {
            // Same listener swap as the selector setters.
            if (tribIndexCol != (IL_TableCol)null) tribIndexCol.removeUserEventListener(this);
            tribIndexCol = col;
            if (tribIndexCol != (IL_TableCol)null) tribIndexCol.addUserEventListener(this);
        } catch (Exception ex) {
            Err.set(ex, "setTribIndexCol");
        }
    }
    
    public void setLineEncodingCol(IL_TableCol col) {
        try {
            // Swapping the column here is what routes its text events to lineEncodingCol_GetText.
            if (lineEncodingCol != (IL_TableCol)null) lineEncodingCol.removeUserEventListener(this);
            lineEncodingCol = col;
            if (lineEncodingCol != (IL_TableCol)null) lineEncodingCol.addUserEventListener(this);
        } catch (Exception ex) {
            Err.set(ex, "setLineEncodingCol");
        }
    }

/*
** Private Methods
*/

    /**
     * Requires:
     * <li> new_table - Is a table
     * Effects:
     * <li> if new_table = null
     * <ul> the column listeners are released
     * <ul> return
     * <li> else
     * <ul> listen to the line encoding column
     * <ul> disable the edit button
     * <ul> fill the table, if necessary (table hasn't already been filled)
     * <ul> enable the grid
     * @param new_table
     *  IL_Table Object
     */
    private void rightTableSelector_ActivateTable(IL_Table new_table) {
        try {
            // The selector reports a null table while it is being unbound.
            if (new_table == (IL_Table)null) {
            // the form is being unbound
                setTribIndexCol((IL_TableCol)null);
                setLineEncodingCol((IL_TableCol)null);
                return;
            }

            // Listens to column 3 of the new table so the line type is shown as an encoding name.
            setLineEncodingCol(new_table.GetColumnByNumber(LINETYPE_COLNUM));

            // No row is selected yet, so nothing can be edited
            cmdEditRight.setEnabled(false);
            
            // The table is filled only when empty, so returning to a loaded radio keeps its rows;
            // fresh data comes from cmdRefresh or after an applied detail edit.
            if (new_table.getRowCount() <= 0) new_table.Fill();
            new_table.my_grid.setEnabled(true);
        } catch (Exception ex) {
            Err.set(ex, "my_selector_ActivateTable");
        }
    }

    private void my_right_selector_ActivateForm(IL_Form new_form) {
        try {
            // Both lineEncodingCol_GetText and start_detail_edit read this element, so they see
            // the LIM type of the last activated radio form.
            limTypeElem = new_form.getItem("LimTypeConfig").getElementId();
        } catch (Exception ex) {
            Err.set(ex, "my_right_selector_ActivateForm");
        }
    }

    /**
     * For the GigE trunk, use the following numbering: 
     * 1 - GigE
     * 2 - West
     * 3 - East
     * 
     * For the rest, use the plain trib number.
     */
    public String getRecordNumber(int radio_index, int tribNum) {
        // The type is read on every call, so the labels follow the current configured value rather
        // than the one read at load.
        int configuredLIMType = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(radio_index,limIndex,0).getValue().toInt();
        boolean isMicrobus = (configuredLIMType == 22 || configuredLIMType == 33); 
        // For types 22 and 33, trib 1 gives "1 (GigE)", 2 gives "2 (West)" and any other number
        // gets " (East)", as in "3 (East)"; for any other type trib 7 is just "7".
        String suffix = isMicrobus ? (tribNum == 1 ? " (GigE)" : (tribNum == 2 ? " (West)" : " (East)")) : "";
        return "" + tribNum + suffix;
    }

    /**
     * Convert the line type to AMI, HDB3 or B8ZS, depending on the configured LIM type.
     * @param element
     *  line type element of the row
     * @param text
     *  receives the displayed text
     */
    private void lineEncodingCol_GetText(PL_Element element, Variant text) {
        try {
            // The result is written into the Variant passed in, using limTypeElem of the active
            // form.
            text.set(getLineEncodingText(limTypeElem.getValue().toInt(), element.getValue().toInt()));
        } catch (Exception ex) {
            Err.set(ex, "my_settings_col_GetText");
        }
    }
    
    public static String getLineEncodingText(int limType, int lineEncoding) {
        // HDB3 types are checked first; for example (5, 2) gives "AMI", (5, 1) gives "HDB3", (11,
        // 0) gives "B8ZS", and a type in neither list gives "N/A" even for encoding 2.
        for (int i = 0; i < HDB3_LIM_TYPES.length; i++) {
            if (limType == HDB3_LIM_TYPES[i]) {
                if (lineEncoding == 2) return "AMI";
                else return "HDB3";
            }
        }
        
        for (int i = 0; i < B8ZS_LIM_TYPES.length; i++) {
            if (limType == B8ZS_LIM_TYPES[i]) {
                if (lineEncoding == 2) return "AMI";
                else return "B8ZS";
            }
        }
        
        return "N/A";
    }

    public void userEvent(UserEvent e) {
        // Events are routed by the identity of their source, and types other than the one checked
        // for each source are ignored.
        if (e.getSource() == rightFormSelector) {
            // Type 82 from the form selector carries the activated IL_Form in its first argument.
            if (e.getType() == 82) {
                my_right_selector_ActivateForm((IL_Form)e.getArg1().toObject());
            }
        } else if (e.getSource() == rightTableSelector) {
            // Type 62 from the table selector carries the activated IL_Table, which is null while
            // unbinding.
            if (e.getType() == 62) {
                rightTableSelector_ActivateTable((IL_Table)e.getArg1().toObject());
            }
        } else if (e.getSource() == lineEncodingCol) {
            // Type 61 from the line type column carries the row element and a Variant to fill with
            // the text.
            if (e.getType() == 61) {
                lineEncodingCol_GetText((PL_Element)e.getArg1().toObject(), e.getArg2());
            }
        }
    }

    private void disableForm() {
        // Setting the flag first stops later clicks from enabling the edit button or opening a
        // second detail form.
        isDetailEdit = true;
        cmdEditRight.setEnabled(false);
        cmdClose.setEnabled(false);
        getRightTableSelector().GetActiveTable().my_grid.setEnabled(false);
    }

    private void enableGrid(IL_Table table) {
        // Clearing the selection means the edit button stays off until the user selects again.
        if (table != null && table.my_grid != null) {
            table.my_grid.setEnabled(true);
            table.my_grid.clearSelection();
        }
    }
    private void end_detail_edit() {
        isDetailEdit = false;
        cmdEditRight.setEnabled(false);
        cmdClose.setEnabled(true);
        // Read before setmy_detail_form(null) drops the reference; the cast holds because only
        // start_detail_edit sets a detail form.
        boolean isRefillRequired = ((frm_TribxsCfgDtl)my_detail_form).isAppliedChanges;

        if (getRightTableSelector() != null) {
            enableGrid(getRightTableSelector().GetActiveTable());
            if(isRefillRequired){
                // Rows are refetched only when the detail form applied changes.
                getRightTableSelector().GetActiveTable().Fill();
            }
        }
        setmy_detail_form(null);
    }

    public void setmy_detail_form(JForm form) {
        try {
            // The listener moves from the old detail frame to the new one, so only the current
            // frame's close events call end_detail_edit.
            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame();
                if (frame != null) frame.removeInternalFrameListener(this);
            }
            my_detail_form = form;
            if (my_detail_form instanceof MDIChildForm) {
                JInternalFrame frame = ((MDIChildForm)my_detail_form).getInternalFrame();
                frame.addInternalFrameListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_detail_form");
        }
    }

    /**
     * Requires:
     * <li> grid - Is the grid being detailed
     * Returns:
     * <li> Radio index (1 to 4) of the grid, or 0 if it is unknown
     */
    private int getRadioIndex(EMTable grid) {
        // Grids are compared by identity; for example grd_RightNeSec, stored in slot 3, gives 3.
        for (int i = 1; i <= 4; i++)
            if (grid == gridsRight[i]) return i;
        return 0;
    }
    
    /**
     * Requires:
     * <li> grid - Is the grid being detailed
     * Effect:
     * <li> Return the trib index associated with the given row, by
     *      parsing the value in the trib index column.
     * <li> If there is an exception, a log message is generated and
     *      -1 is returned.
     */
    private int getTribIndex(EMTable grid, int rowNum) {
        // The whole cell text is parsed, so a suffixed label such as "2 (West)" gives -1 after
        // logging.
        String tribIndexStr = (String)grid.getValueAt(rowNum, TRIBINDEX_COLNUM);
        
        try {
            return Integer.parseInt(tribIndexStr); 
        } catch (NumberFormatException ex) {
            EM_Global.EM_Log.LogMsg(1, this.getClass().getName() + ".getTribIndex() Couldn't parse trib index '" + tribIndexStr + "'.");
            return -1;
        }
    }

    /**
     * Opens the detail form for the rows selected in the active grid.
     */
    private void start_detail_edit() {
        int[] tribIndices;
        IL_TableSelector selector = getRightTableSelector();
        IL_Table ilTable = selector.GetActiveTable();
        EMTable grid;
        int rowNum;
        frm_TribxsCfgDtl form;
        int radioIndex;

        grid = ilTable.my_grid;
        
        if (grid != null) {
            // A negative selected row means nothing is selected, and nothing is opened.
            rowNum = grid.getSelectedRow();
            if (rowNum >= 0) {
                radioIndex = getRadioIndex(grid);
                // 0 means the grid is not one of the four bound grids.
                if (radioIndex <= 0) return;

                tribIndices = getTribIndex(grid);
                // The first selected trib must parse to a positive number before the detail form
                // is built.
                if (tribIndices[0] <= 0) return;            
                
                // The detail form gets the grid, radio, LIM, current configured LIM type and all
                // selected trib numbers.
                form = new frm_TribxsCfgDtl(this, grid, radioIndex, limIndex, limTypeElem.getValue().toInt(), tribIndices);
                
                Proteus_AMT_EM.app.addForm("TribxDtl", form);
                EM_Support.EM_SetWindowName(form, "TribxDtl");
                // The main form is disabled before the detail form is shown, so a second edit
                // can't start meanwhile.
                disableForm();
                form.showForm(0, this);
                // Registering the detail form attaches the frame listener that later ends the
                // edit.
                setmy_detail_form(form);
            }
        }
    }
     
    /**
     * Get list of tribs selected.
     * Requires:
     * <li> grid - Is the grid being detailed
     * @return
     *    list of tribs selected, or null if a trib index can't be parsed
     */
    private int[] getTribIndex(EMTable grid) {
        // One result entry per selected row, in the order getSelectedRows returns them.
        int[] selectedRows = grid.getSelectedRows();
        int[] tribIndexResult = new int[selectedRows.length];
        
        for (int i = 0; i < selectedRows.length; i ++) {
            String tribIndexStr = (String)grid.getValueAt(selectedRows[i], TRIBINDEX_COLNUM);
            
            try {
                // Strip a suffix such as " (GigE)"
                String[] splits = tribIndexStr.split(" ");
                tribIndexResult[i] = Integer.parseInt(splits[0]); 
            } catch (NumberFormatException ex) {
                EM_Global.EM_Log.LogMsg(1, this.getClass().getName() + ".getTribIndex() Couldn't parse trib index '" + tribIndexStr + "'.");
                // A single unparsable row makes the whole result null.
                return null;
            }
        }         
        return tribIndexResult;
    }

    /**
     * A single row has been selected, so enable the edit button
     */
    private void tableClick() {
        // While a detail edit is open the buttons stay as disableForm left them.
        if (!isDetailEdit) {
            cmdEditRight.setEnabled(true);
            cmdClose.setEnabled(true);
        }
    }

/*
** Action Event Listener
*/

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == cmdEditRight) {
            start_detail_edit();
        } else if (event.getSource() == cmdRefresh) {
            // Refetches the active table's rows even when it already holds some.
            rightTableSelector.GetActiveTable().Fill();
        }

    }

    public void enableEvents() {
        // Called from init; cmdEditRight and the grid listeners are removed again in Form_Unload.
        cmdEditRight.addActionListener(this);
        cmdRefresh.addActionListener(this);

        for (int i = 1; i <= 4; i++) gridsRight[i].addMouseListener(this);
    }


/*
** Form Window Listener
*/
    
    public void internalFrameClosed(InternalFrameEvent e) {
        // Only the detail form's frame is handled here; the main frame is handled on closing.
        if (my_detail_form != null
            && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame()) {
            end_detail_edit();
        }
    }
    
    public void internalFrameClosing(InternalFrameEvent e) {
        // Closing the main frame unloads it through the application unless it is already unloaded.
        if (e.getSource() == getInternalFrame() && !unloaded) {
            Proteus_AMT_EM.app.unload(this);
        } else if (my_detail_form != null && e.getSource() == ((MDIChildForm)my_detail_form).getInternalFrame()) {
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
    
/*
** EMTable Mouse Listener
*/

    public void mouseClicked(MouseEvent e) {
        // Clicks on grids other than the active one are ignored.
        if (e.getSource() == getRightTableSelector().GetActiveTable().my_grid) {
            // A double click first arrives with a count of 1, so it also enables the buttons
            // before the count of 2 opens the detail form.
            if (e.getClickCount() == 1) { // single click
                tableClick();
            } else if (e.getClickCount() == 2 && !isDetailEdit) { // double click
                start_detail_edit();
            }
        }

    }
    
    public void mouseEntered(MouseEvent e) {
    }
    
    public void mouseExited(MouseEvent e) {
    }
    
    public void mousePressed(MouseEvent e) {
    }
    
    /**
     * Enables edit button when mouse is released with multiple rows selected.
     */
    public void mouseReleased(MouseEvent e) {
        // Single-row selections are handled by mouseClicked; this enables editing once a drag or
        // modifier click leaves several rows selected.
        IL_TableSelector selector = getRightTableSelector();
        EMTable grid =  selector.GetActiveTable().my_grid;
        if (grid != null) {
            int[] selectedRows = grid.getSelectedRows();
            
            if (selectedRows.length > 1 && !isDetailEdit) {
                cmdEditRight.setEnabled(true);
            } 
        }
    }  
    
/*
** Class Methods
*/

    public String getFormName() {
        // The same name that prefixes screen_name in Form_Load.
        return FORM_NAME;
    }

}
