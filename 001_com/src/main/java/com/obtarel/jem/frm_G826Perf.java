/*
 * Shows performance statistics in two side-by-side panels, each with a radio tab that switches
 * between a "custom" view and a "periodic" view for one of four indexed instances. Form_Load
 * builds one IL_Form for each index 1 to 4, binds its labels to DataDict items at that index, and
 * registers it with both the left and right custom selectors. load_period_form does the same for
 * the periodic selectors, using the period chosen in cmb_Period as the second DataDict index, and
 * rebuilds only when that period changes. SetArg runs first (Form_Load calls it with -1),
 * Form_Unload releases the bindings and saves the window position, and button and combo events
 * reach their handlers through actionPerformed.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
public class frm_G826Perf extends Layout_G826Perf implements ActionListener {
    /**
     * Poll rate handed to every selector Bind call, custom and periodic alike, on both sides.
     */
    private static final int MY_POLL_RATE = 5;

    // period values
    private static final int MY_INT_SECOND = 1;
    private static final int MY_INT_MINUTE = 2;
    private static final int MY_INT_HOUR = 3;
    private static final int MY_INT_DAY = 4;
    private static final int MY_INT_WEEK = 5;

    /**
     * Set by SetArg: read from the WindowArg DataDict item when SetArg gets a negative value,
     * otherwise the value passed in.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";

    /**
     * Created in Form_Load and bound to this form with cmdCancel only; every IL_Form built here is
     * bound to it, so it must exist before load_period_form runs.
     */
    private IL_FormMgr my_form_mgr = null;
    private IL_RadioTab my_left_tab = null;
    private IL_RadioTab my_right_tab = null;
    /**
     * The custom selectors get one form per index in Form_Load and are not rebound afterwards; the
     * periodic selectors are unbound and refilled by load_period_form each time the period
     * changes.
     */
    private IL_FormSelector my_left_custom_selector = null;
    private IL_FormSelector my_right_custom_selector = null;
    private IL_FormSelector my_left_period_selector = null;
    private IL_FormSelector my_right_period_selector = null;
    /**
     * These lists map each panel's labels to the keys used in BindLabel; the left lists hold the
     * Ne labels and the right lists the Fe labels under the same keys, so one IL_Form can feed
     * either side.
     */
    private IL_List my_left_custom_controls = new IL_List();
    private IL_List my_right_custom_controls = new IL_List();
    private IL_List my_left_period_controls = new IL_List();
    private IL_List my_right_period_controls = new IL_List();
    /**
     * Period whose forms are loaded now; it is 0 until the first load_period_form, and since every
     * period in cmb_Period is 1 to 5, that first call always builds the forms.
     */
    private int my_cur_period = 0;

    public frm_G826Perf() {
        super();
    }

    /**
     * The body runs once, because the initialized flag makes later calls return at once. Listeners
     * are attached only while the form is not unloaded, after initLayout and before the base class
     * init.
     */
    public void init() {
        if (initialized)
            return;
        this.initialized = true;
        initLayout();
        if (!unloaded)
            enableEvents();
        super.init();
    }

    /**
     * A negative new_arg takes the window name and argument from the FormName and WindowArg
     * DataDict items at (0, 0, 0) and applies the saved coordinates. A value of 0 or more is only
     * stored as the argument and leaves the name and position as they are. The title is set in
     * both cases, and any exception goes to Err.set instead of being thrown.
     */
    public void SetArg(int new_arg) {
        try {
            if (new_arg < 0) {
                this.my_window_name = EM_Global.DataDict.getItem("FormName")
                                .globalObject(0, 0, 0).getValue().toString();
                this.my_window_arg = EM_Global.DataDict.getItem("WindowArg")
                                .globalObject(0, 0, 0).getValue().toInt();
            } else {
                this.my_window_arg = new_arg;
            }
            setTitle("Performance / G.826 Statistics");
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "SetArg");
        }
    }

    public void Form_Load() {
        try {
            IL_Form new_form = null;
            int i = 0;

            // Comes first so the window argument and position are in place before any bindings are
            // built.
            this.SetArg(-1);
            this.my_form_mgr = new IL_FormMgr();
            this.my_form_mgr.Bind(this, this.cmdCancel, (CommandButton) null,
                            (CommandButton) null);
            this.my_left_tab = new IL_RadioTab();
            this.my_right_tab = new IL_RadioTab();
            this.my_left_custom_selector = new IL_FormSelector();
            this.my_right_custom_selector = new IL_FormSelector();
            this.my_left_period_selector = new IL_FormSelector();
            this.my_right_period_selector = new IL_FormSelector();
            this.my_cur_period = 0;

            // Each list is cleared before filling so a repeated Form_Load leaves no duplicate
            // entries; the keys added here must match the names passed to BindLabel below.
            this.my_left_custom_controls.Clear();
            this.my_left_custom_controls.AddObject(this.lblNeG826_ElapsedSecs,
                            "ElapsedSecs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_ASs, "ASs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_USs, "USs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_ESs, "ESs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_SESs, "SESs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_TBs,
                            "TotalBlocks");
            this.my_left_custom_controls.AddObject(this.lblNeG826_EBs,
                            "ErrBlocks");
            this.my_left_custom_controls.AddObject(this.lblNeG826_BBEs, "BBEs");
            this.my_left_custom_controls.AddObject(this.lblNeG826_ESR, "ESR");
            this.my_left_custom_controls.AddObject(this.lblNeG826_SESR, "SESR");
            this.my_left_custom_controls.AddObject(this.lblNeG826_BER, "BER");
            this.my_left_custom_controls.AddObject(this.lblNeG826_BBER, "BBER");

            this.my_right_custom_controls.Clear();
            this.my_right_custom_controls
                            .AddObject(this.lblFeG826_ElapsedSecs,
                                            "ElapsedSecs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_ASs, "ASs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_USs, "USs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_ESs, "ESs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_SESs, "SESs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_TBs,
                            "TotalBlocks");
            this.my_right_custom_controls.AddObject(this.lblFeG826_EBs,
                            "ErrBlocks");
            this.my_right_custom_controls.AddObject(this.lblFeG826_BBEs, "BBEs");
            this.my_right_custom_controls.AddObject(this.lblFeG826_ESR, "ESR");
            this.my_right_custom_controls.AddObject(this.lblFeG826_SESR, "SESR");
            this.my_right_custom_controls.AddObject(this.lblFeG826_BER, "BER");
            this.my_right_custom_controls
                            .AddObject(this.lblFeG826_BBER, "BBER");

            // The periodic lists use only five keys, each with a Per prefix, matching the labels
            // bound in load_period_form.
            this.my_left_period_controls.Clear();
            this.my_left_period_controls.AddObject(
                            this.lbl_NePerElapsedSecs, "PerElapsedSecs");
            this.my_left_period_controls.AddObject(this.lbl_NePerASs, "PerASs");
            this.my_left_period_controls.AddObject(this.lbl_NePerESs, "PerESs");
            this.my_left_period_controls.AddObject(this.lbl_NePerSESs,
                            "PerSESs");
            this.my_left_period_controls.AddObject(this.lbl_NePerBER, "PerBER");

            this.my_right_period_controls.Clear();
            this.my_right_period_controls.AddObject(
                            this.lbl_FePerElapsedSecs, "PerElapsedSecs");
            this.my_right_period_controls.AddObject(this.lbl_FePerASs, "PerASs");
            this.my_right_period_controls.AddObject(this.lbl_FePerESs, "PerESs");
            this.my_right_period_controls.AddObject(this.lbl_FePerSESs,
                            "PerSESs");
            this.my_right_period_controls.AddObject(this.lbl_FePerBER, "PerBER");

            // For each index i from 1 to 4, one form is built whose twelve labels read DataDict
            // items at (i, 0, 0); for example, at i = 2 the ESs key reads mnPrPerfCustIntESs at
            // (2, 0, 0). The same form object is then bound under index i in both custom
            // selectors, each with its own control list, so either panel can show any index.
            for (i = 1; i <= 4; i++) {
                new_form = new IL_Form();
                new_form.Bind(this.my_form_mgr, (VbTimer) null);

                new_form.BindLabel("ElapsedSecs", (IL_Label) null,
                                (VbLabel) null, EM_Global.DataDict.getItem(
                                                "mnPrPerfCustIntElapsedSecs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("ASs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict.getItem("mnPrPerfCustIntASs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("USs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict.getItem("mnPrPerfCustIntUSs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("ESs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict.getItem("mnPrPerfCustIntESs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("SESs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfCustIntSESs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("TotalBlocks", (IL_Label) null,
                                (VbLabel) null, EM_Global.DataDict.getItem(
                                                "mnPrPerfCustIntTotalBlocks")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("ErrBlocks", (IL_Label) null,
                                (VbLabel) null, EM_Global.DataDict.getItem(
                                                "mnPrPerfCustIntErrBlocks")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("BBEs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict.getItem("mnPrPerfCustIntBBEs")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                // The ESR and SESR keys read the DataDict items whose names end in Ratio, so key
                // and item names differ here.
                new_form.BindLabel("ESR", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfCustIntESRatio")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("SESR", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfCustIntSESRatio")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("BER", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfCustIntBER")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);
                new_form.BindLabel("BBER", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfCustIntBBER")
                                                .globalObject(i, 0, 0),
                                (IL_List) null);

                this.my_left_custom_selector.Bind(i, "custom", new_form,
                                MY_POLL_RATE, this.my_left_custom_controls,
                                null);
                this.my_right_custom_selector.Bind(i, "custom", new_form,
                                MY_POLL_RATE, this.my_right_custom_controls,
                                null);
            }

            // Each entry's item data is its period value, not its position. Last Second is
            // selected as it is added, so load_period_form below finds a selection whose value is
            // 1.
            this.cmb_Period.removeAllItems();
            this.cmb_Period.addItem("Last Second");
            this.cmb_Period.setItemData(this.cmb_Period.getNewIndex(),
                            MY_INT_SECOND);
            this.cmb_Period.setSelectedIndex(this.cmb_Period.getNewIndex());
            this.cmb_Period.addItem("Last Minute");
            this.cmb_Period.setItemData(this.cmb_Period.getNewIndex(),
                            MY_INT_MINUTE);
            this.cmb_Period.addItem("Last Hour");
            this.cmb_Period.setItemData(this.cmb_Period.getNewIndex(),
                            MY_INT_HOUR);
            this.cmb_Period.addItem("Last Day");
            this.cmb_Period.setItemData(this.cmb_Period.getNewIndex(),
                            MY_INT_DAY);
            this.cmb_Period.addItem("Last Week");
            this.cmb_Period.setItemData(this.cmb_Period.getNewIndex(),
                            MY_INT_WEEK);
            // Needs cmb_Period filled and selected and my_form_mgr created; because my_cur_period
            // is 0 here, this builds the periodic forms for period 1.
            this.load_period_form();

            // Both tabs are bound with 2, and each tab gets both of its selectors under the names
            // custom and periodic. The left tab starts at index 1 and the right at index 2, and
            // then each tab is made the other's mate.
            this.my_left_tab.Bind(this.tab_left, this.txt_LeftRadioName, 2);
            this.my_right_tab.Bind(this.tab_right, this.txt_RightRadioName, 2);
            this.my_left_tab.BindSelector(this.my_left_custom_selector,
                            "custom");
            this.my_left_tab.BindSelector(this.my_left_period_selector,
                            "periodic");
            this.my_right_tab.BindSelector(this.my_right_custom_selector,
                            "custom");
            this.my_right_tab.BindSelector(this.my_right_period_selector,
                            "periodic");
            this.my_left_tab.SelectRadio(1);
            this.my_right_tab.SelectRadio(2);
            this.my_left_tab.BindMate(this.my_right_tab);
            this.my_right_tab.BindMate(this.my_left_tab);
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Releases the form manager, then the tabs, then the selectors, nulling each field, and saves
     * the window position last. If Form_Load stopped before creating one of these objects, the
     * null dereference is caught and reported through Err.set, and the later steps, including
     * saving coordinates, are skipped.
     */
    public void Form_Unload(int Cancel) {
        try {
            this.my_form_mgr.Unbind();
            this.my_form_mgr = (IL_FormMgr) null;
            this.my_left_tab.Unbind();
            this.my_right_tab.Unbind();
            this.my_left_tab = (IL_RadioTab) null;
            this.my_right_tab = (IL_RadioTab) null;
            this.my_left_custom_selector.Unbind();
            this.my_right_custom_selector.Unbind();
            this.my_left_period_selector.Unbind();
            this.my_right_period_selector.Unbind();
            this.my_left_custom_selector = (IL_FormSelector) null;
            this.my_right_custom_selector = (IL_FormSelector) null;
            this.my_left_period_selector = (IL_FormSelector) null;
            this.my_right_period_selector = (IL_FormSelector) null;
            EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    /**
     * Rebuilds the periodic forms for the period selected in cmb_Period. Example: choosing Last
     * Hour gives item data 3. If 3 is not the current period, the instance ids shown on both sides
     * are saved and each selector is set to instance 0 and unbound. Four new forms reading the
     * mnPrPerfSum items at (i, 3, 0) are then bound for i = 1 to 4, the saved instances are
     * activated again, and my_cur_period becomes 3. Choosing the same period again returns at
     * once.
     */
    private void load_period_form() {
        try {
            int period = 0;
            int i = 0;
            IL_Form new_form = null;
            int left_instance = 0;
            int right_instance = 0;

            period = this.cmb_Period.getItemData(this.cmb_Period
                            .getSelectedIndex());
            if (period == this.my_cur_period) {
                return;
            }

            // Saved before Unbind so each panel comes back to the same index after the rebuild.
            left_instance = this.my_left_period_selector.getCurInstanceId();
            right_instance = this.my_right_period_selector.getCurInstanceId();
            this.my_left_period_selector.Activate(0);
            this.my_left_period_selector.Unbind();
            this.my_right_period_selector.Activate(0);
            this.my_right_period_selector.Unbind();

            // As in the custom loop, the form for each index is shared by both periodic selectors;
            // its five labels are keyed to the Per entries of the control lists.
            for (i = 1; i <= 4; i++) {
                new_form = new IL_Form();
                new_form.Bind(this.my_form_mgr, (VbTimer) null);
                new_form.BindLabel("PerElapsedSecs", (IL_Label) null,
                                (VbLabel) null, EM_Global.DataDict.getItem(
                                                "mnPrPerfSumIntElapsedSecs")
                                                .globalObject(i, period, 0),
                                (IL_List) null);
                new_form.BindLabel("PerASs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfSumIntASs")
                                                .globalObject(i, period, 0),
                                (IL_List) null);
                new_form.BindLabel("PerESs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfSumIntESs")
                                                .globalObject(i, period, 0),
                                (IL_List) null);
                new_form.BindLabel("PerSESs", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfSumIntSESs")
                                                .globalObject(i, period, 0),
                                (IL_List) null);
                new_form.BindLabel("PerBER", (IL_Label) null, (VbLabel) null,
                                EM_Global.DataDict
                                                .getItem("mnPrPerfSumIntBER")
                                                .globalObject(i, period, 0),
                                (IL_List) null);

                this.my_left_period_selector.Bind(i, "periodic", new_form,
                                MY_POLL_RATE, this.my_left_period_controls,
                                null);
                this.my_right_period_selector.Bind(i, "periodic", new_form,
                                MY_POLL_RATE, this.my_right_period_controls,
                                null);
            }

            this.my_left_period_selector.Activate(left_instance);
            this.my_right_period_selector.Activate(right_instance);
            // Set only after rebinding finishes; if an exception stops the work earlier, the old
            // value stays, so the next call with this period tries again.
            this.my_cur_period = period;
        } catch (Exception ex) {
            Err.set(ex, "load_period_form");
        }
    }

    /**
     * Asks for confirmation with a message built from the radio type and continues only when Popup
     * returns 6. Then, for each index 1 to 4 whose SIM_IsRadioAvail item at (i, 0, 0) is true, it
     * issues an SCP command for that index and calls PopupResult(false) on the returned command;
     * unavailable indices get no command.
     */
    private void cmdReset_Click() {
        try {
            int choice = 0;
            PL_ScpCommand scp_command = null;
            int i = 0;

            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            String msg = "Are you sure you want to reset the performance statistics on "
                            + EM_Support.getAllRadiosConfirmText(isHERadio)
                            + "?";
            choice = EM_Global.EM_Log.Popup(3, msg, 4,
                            "Confirm Reset");
            if (choice != 6)
                return;

            for (i = 1; i <= 4; i++) {
                if (EM_Global.DataDict.getItem("SIM_IsRadioAvail")
                                .globalObject(i, 0, 0).getValue().toBoolean()) {
                    scp_command = EM_Global.PL_Controller.IssueSCPCommand(i,
                                    3,
                                    new Variant(new Variant()),
                                    1);
                    scp_command.PopupResult(false);
                }
            }
        } catch (Exception ex) {
            Err.set(ex, "cmdReset_Click");
        }
    }

    /**
     * load_period_form itself skips the work when the chosen period is already loaded.
     */
    private void cmb_Period_Click() {
        try {
            load_period_form();
        } catch (Exception ex) {
            Err.set(ex, "cmb_Period_Click");
        }
    }

    /**
     * Dispatches by comparing the event source with the two controls; events from any other source
     * are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == cmdReset)
            cmdReset_Click();
        else if (e.getSource() == cmb_Period)
            cmb_Period_Click();
    }

    /**
     * Called from init after initLayout; registers this form as the action listener of cmb_Period
     * and cmdReset.
     */
    public void enableEvents() {
        cmb_Period.addActionListener(this);
        cmdReset.addActionListener(this);
    }
}
