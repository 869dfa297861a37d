package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_TextToggleBtn;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hot-standby configuration window with two side-by-side panels, left for the local (NE) radio and
 * right for the remote (FE) radio. Each panel has its own radio tab and selector, but both
 * selectors share the same four per-radio forms.
 */
public class frm_HsbyConfig extends Layout_HsbyConfig implements UserEventListener, ActionListener {

    private static final int MY_POLL_RATE = 5;

  private int my_window_arg = 0;
    private String my_window_name = "";

    /** My form manager. This is the one that updates and refreshes all the forms */
    private IL_FormMgr my_form_mgr = null;

    /** Radio buttons for the Local (NE) device*/
    private IL_RadioTab my_left_radio_tab = null;

    /** Radio buttons for the Remote (FE) device*/
    private IL_RadioTab my_right_radio_tab = null;

    /** Selector for the Local (NE) data */
    private IL_FormSelector my_left_selector = null;

    /** Selector for the Remote (FE) data */
    private IL_FormSelector my_right_selector = null;

    /** list of protect mode values for the protection mode combo box */
    private IL_List my_prot_mode_list = new IL_List();

    /** list of on-line request values for the protection request check box */
    private IL_List my_prot_olr_list = new IL_List();

    /** list of protection side text for the protect side label */
    private IL_List my_prot_side_list = new IL_List();

    /** list of protection State text for protect status label */
    private IL_List my_prot_state_list = new IL_List();

    /** list of protection Mode (Automatic / Manual) text for the mode switch status label */
    private IL_List my_prot_switch_list = new IL_List();

    /** list of protection other radio alarm (HPA ON / HPA OFF) text for the other radio alarm status label */
    private IL_List my_prot_alarm_list = new IL_List();

    /** list of protect form controls for the Local (NE) radio */
    private IL_List my_left_controls = new IL_List();

    /** list of protect form controls for the Remote (FE) radio */
    private IL_List my_right_controls = new IL_List();

    /**
     * Runs only once. Events are attached only while the form is not unloaded.
     */
    public void init() {
      if (initialized) return;
      initialized = true;
      this.initLayout();
      if (!unloaded)
        this.enableEvents();
      super.init();
  }

    /**
     * A negative argument takes both the window name and the argument from the "FormName" and
     * "WindowArg" data dictionary entries. A non-negative argument sets only my_window_arg, and
     * the tag uses whatever name was stored before, which starts as "".
     */
    public void SetArg (int new_arg)
    {
        try {
            if (new_arg < 0)
            {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
            my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            }
            else
            {
                my_window_arg = new_arg;
            }
            // Set the form tag to the window name.
            setTag(new Variant(my_window_name));
          setTitle("Configuration / Hot Standby");

            // Saved coordinates are restored only on the negative-argument path that Form_Load
            // uses.
            if (new_arg < 0)
            {
                EM_Support.getFormCoordinates(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "SetArg");
        }
    }

    public void Form_Load()
    {
        try
        {
          // set the window properties for a top level form
          getInternalFrame().setMaximizable(false);
          getInternalFrame().setIconifiable(false);
          getInternalFrame().setResizable(false);
          getInternalFrame().setClosable(true);

          int i = 0;
            IL_Form new_form = null;

            // -1 makes SetArg read the window identity from the data dictionary.
            SetArg(-1);

            // populate the list of protect mode values for the protection mode combo box
            my_prot_mode_list.Clear();
            // These item data values are compared in setup_protect_fields: 1 means non-protected.
            my_prot_mode_list.Add(new Variant(1), "Non-Protected");
            my_prot_mode_list.Add(new Variant(2), "Protected");

            // populate list of on-line request values for the protection request check box
            my_prot_olr_list.Clear();
            my_prot_olr_list.Add(new Variant(1), "OLR On");
            my_prot_olr_list.Add(new Variant(0), "OLR Off");

            // populate list of on-line state text for the label box
            my_prot_state_list.Clear();
            my_prot_state_list.Add(new Variant(true), "Online");
            my_prot_state_list.Add(new Variant(false), "Offline");

            // populate text for protect side status
            my_prot_side_list.Clear();
            my_prot_side_list.Add(new Variant(1), "Non-Protected");
            my_prot_side_list.Add(new Variant(2), "A - Primary");
            my_prot_side_list.Add(new Variant(3), "B - Secondary");

            // populate text for protect switch mode (= true: manual, false: automatic)
            my_prot_switch_list.Clear();
            my_prot_switch_list.Add(new Variant(true), "Manual");
            my_prot_switch_list.Add(new Variant(false), "Automatic");

            // populate text for the other radio alarm
            my_prot_alarm_list.Clear();
            my_prot_alarm_list.Add(new Variant(true), "HPA ON");
            my_prot_alarm_list.Add(new Variant(false), "HPA OFF");

            // Bind the form manager to the window buttons
            my_form_mgr = new IL_FormMgr();
            // Binding must happen before the forms are created, because each new form binds to
            // this manager.
            my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

            // Create and bind the radio tabs
            // radio 1 on the left
            setmy_left_radio_tab(new IL_RadioTab());
            // radio 2 on the right
            setmy_right_radio_tab(new IL_RadioTab());

            // create and bind the form selectors
            my_left_selector = new IL_FormSelector();
            my_right_selector = new IL_FormSelector();

            // Define the controls for local (NE) equipment
            my_left_controls.Clear();
            // The key strings must match the names passed to the Bind calls below, because the
            // selector pairs controls with bound fields by these keys.
            my_left_controls.AddObject(cmb_NeProtMode, "protectMode");
            my_left_controls.AddObject(txt_LeftTwinAddr, "protectTwin");
            my_left_controls.AddObject(chk_NeOLREnable, "protectOLR");
            my_left_controls.AddObject(lbl_NeProtState, "protectState");
            my_left_controls.AddObject(lbl_NeProtSide, "protectSide");
            my_left_controls.AddObject(lbl_NeProtSwitch, "protectSwitch");
            my_left_controls.AddObject(lbl_NeProtOtherRadio, "protectORA");

            // Define the controls for remote (FE) equipment
            my_right_controls.Clear();
            // Same keys as the left list. Only the controls differ.
            my_right_controls.AddObject(cmb_FeProtMode, "protectMode");
            my_right_controls.AddObject(txt_RightTwinAddr, "protectTwin");
            my_right_controls.AddObject(chk_FeOLREnable, "protectOLR");
            my_right_controls.AddObject(lbl_FeProtState, "protectState");
            my_right_controls.AddObject(lbl_FeProtSide, "protectSide");
            my_right_controls.AddObject(lbl_FeProtSwitch, "protectSwitch");
            my_right_controls.AddObject(lbl_FeProtOtherRadio, "protectORA");

            // initialize the forms (one per radio)
            for (i = 1; i <= 4; i++)
            {
                // Radios are numbered 1 to 4, and i is passed as the first globalObject index. A
                // form built here reads and writes only radio i's protection data.
                new_form = new IL_Form();

                // Bind the form (network data) to the form manager
                new_form.Bind(my_form_mgr, tmrFlashRate);

                // bind the protect mode combo box to this radio's data
                new_form.BindComboBox("protectMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(i, 0, 0), my_prot_mode_list);

                // bind the controls to the data dictionary
                new_form.BindTextBox("protectTwin", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrIDUConfProtTwinAddress").globalObject(i, 0, 0));
                new_form.BindTextToggleBtn("protectOLR", (IL_TextToggleBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("mnPrIDUConfProtOnlineRequest").globalObject(i, 0, 0), my_prot_olr_list);

                new_form.BindLabel("protectState", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(i, 0, 0), my_prot_state_list);
                new_form.BindLabel("protectSide", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatProtType").globalObject(i, 0, 0), my_prot_side_list);
                new_form.BindLabel("protectSwitch", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatProtManualMode").globalObject(i, 0, 0), my_prot_switch_list);
                new_form.BindLabel("protectORA", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatProtOtherRadioAlarm").globalObject(i, 0, 0), my_prot_alarm_list);

                // pass the form to the form selectors
                my_left_selector.Bind(i, "HsbyConfig", new_form, MY_POLL_RATE, my_left_controls, null);
                my_right_selector.Bind(i, "HsbyConfig", new_form, MY_POLL_RATE, my_right_controls, null);
            }

            // bind the radio tabs to the form selectors, and the selectors to the radio tabs.
            getmy_left_radio_tab().Bind(tab_left, txt_LeftRadioName, 2);
            getmy_right_radio_tab().Bind(tab_right, txt_RightRadioName, 2);

            getmy_left_radio_tab().BindSelector(my_left_selector, "HsbyConfig");
            getmy_right_radio_tab().BindSelector(my_right_selector, "HsbyConfig");

            // Select radios to bind to the tabs
            getmy_left_radio_tab().SelectRadio(1);
            getmy_right_radio_tab().SelectRadio(2);

            // Inform the radio tabs that they are to be linked
            getmy_left_radio_tab().BindMate(getmy_right_radio_tab());
            getmy_right_radio_tab().BindMate(getmy_left_radio_tab());

            // This must run after SelectRadio, because it locks fields on each selector's active
            // form. Before a radio is selected there may be no active form, and the null checks
            // would skip the lock.
            setup_protect_fields();

        }
        catch (Exception e) {
            Err.set(e, "Form_Load");
        }
        // This runs even when the try block failed, so the frame is always sized, even if some
        // bindings are missing.
        getInternalFrame().pack();
    }

    public final void Form_Unload(int cancel)
    {
        try
        {
            // Turn OFF the flash refresh timer immediately
            tmrFlashRate.setEnabled(false);

            if (my_form_mgr != null)
                my_form_mgr.Unbind();
            my_form_mgr=null;

            if (my_left_radio_tab != null)
            {
                // The listener is removed before Unbind, so the tab cannot call back into this
                // window while it is being torn down.
                my_left_radio_tab.removeUserEventListener(this);
                my_left_radio_tab.Unbind();
                my_left_radio_tab = null;
            }
            if (my_left_selector != null)
                my_left_selector.Unbind();
            my_left_selector = null;

            if (my_right_radio_tab != null)
            {
                my_right_radio_tab.removeUserEventListener(this);
                my_right_radio_tab.Unbind();
                my_right_radio_tab = null;
            }
            if (my_right_selector != null)
                my_right_selector.Unbind();
            my_right_selector = null;

            // Coordinates are saved last, and only if every unbind above succeeded. An exception
            // skips the save.
            EM_Support.writeFormCoordinates(this);
        }
        catch (Exception e) {
            e.printStackTrace();
            Err.set(e, "Form_Unload");
        } // catch
    }

    /**
     * Locks or unlocks the twin-address and online-request fields on each panel's active form,
     * based on that panel's protection mode combo. A panel with no selector or no active form is
     * left as it is.
     */
    private void setup_protect_fields()
    {
        try
        {
            ComboBox left_protMode = null;
            ComboBox right_protMode = null;
            boolean left_state = false;
            boolean right_state = false;
            IL_Form left_form = null;
            IL_Form right_form = null;

            // get the protect modes selected by the user
            left_protMode = (ComboBox) my_left_controls.getItem(new Variant("protectMode")).Value.toObject();
            // Both lookups cast straight to ComboBox. A missing "protectMode" key or a different
            // control type throws here, and the catch below means neither panel's fields are
            // updated.
            right_protMode = (ComboBox) my_right_controls.getItem(new Variant("protectMode")).Value.toObject();

            // see if they are in a state that allows the twin address and on-line request fields to be modified
            if (left_protMode.getSelectedIndex() < 0)
                // not a protected radio
                left_state = false;
            else
                // enable the fields iff this is a protected radio
                left_state = (left_protMode.getItemData(left_protMode.getSelectedIndex()) != 1);

            if (right_protMode.getSelectedIndex() < 0)
                // not a protected radio
                right_state = false;
            else
                // enable the fields if and only if this is a protected radio
                right_state = (right_protMode.getItemData(right_protMode.getSelectedIndex()) != 1);

            // lock or unlock the twin address and online request for the left radio
            if (my_left_selector != null)
            {
                // The active form changes with the selected radio tab, so this runs again after
                // every tab change and mode click.
                left_form = my_left_selector.GetActiveForm();
                if (left_form != (IL_Form) null)
        {
                    left_form.getItem("protectTwin").setIsReadOnly(!left_state);
                    left_form.getItem("protectOLR").setIsReadOnly(!left_state);
            }
            }

            // lock or unlock the twin address and online request for the right radio
            if (my_right_selector != null)
            {
                right_form = my_right_selector.GetActiveForm();
                if (right_form != (IL_Form) null)
        {
                    right_form.getItem("protectTwin").setIsReadOnly(!right_state);
                    right_form.getItem("protectOLR").setIsReadOnly(!right_state);
            }
            }
        }
        catch(Exception e) {
            Err.set(e, "setup_protect_fields");
        }
    }

    /**
     * Returns null before Form_Load has run and after Form_Unload.
     */
    public IL_RadioTab getmy_left_radio_tab() {
        IL_RadioTab tab = null;
        try
        {
            tab = my_left_radio_tab;
        }
        catch(Exception e) {
            Err.set(e, "getmy_left_radio_tab");
        }
        return tab;
    }

    /**
     * Detaches this window from the old tab before switching to the new one, so the old tab stops
     * sending events here. Passing null just detaches.
     */
    public void setmy_left_radio_tab(IL_RadioTab radio_tab) {
        try
        {
            if (my_left_radio_tab != null)
                my_left_radio_tab.removeUserEventListener(this);
            my_left_radio_tab = radio_tab;
            if (my_left_radio_tab != null)
                my_left_radio_tab.addUserEventListener(this);
        }
        catch(Exception e) {
            Err.set(e, "setmy_left_radio_tab");
        }
    }

    public IL_RadioTab getmy_right_radio_tab() {
        IL_RadioTab tab = null;
        try
        {
            tab = my_right_radio_tab;
        }
        catch(Exception e) {
            Err.set(e, "getmy_right_radio_tab");
        }
        return tab;
    }

    /**
     * Same as setmy_left_radio_tab, for the right tab.
     */
    public void setmy_right_radio_tab(IL_RadioTab radio_tab) {
        try
        {
            if (my_right_radio_tab != null)
                my_right_radio_tab.removeUserEventListener(this);
            my_right_radio_tab = radio_tab;
            if (my_right_radio_tab != null)
                my_right_radio_tab.addUserEventListener(this);
        }
        catch(Exception e) {
            Err.set(e, "setmy_right_radio_tab");
        }
    }

    private void cmb_FeProtMode_Click()
    {
        try
        {
            setup_protect_fields();
        }
        catch(Exception e) {
            Err.set(e, "cmb_FeProtMode_Click");
        }
    }

    private void cmb_NeProtMode_Click()
    {
        try
        {
            setup_protect_fields();
        }
        catch(Exception e) {
            Err.set(e, "cmb_NeProtMode_Click");
        }
    }

    private void my_left_radio_tab_ChangeRadio(int radio, int prev_radio)
    {
        try
        {
            setup_protect_fields();
        }
        catch(Exception e) {
            Err.set(e, "my_left_radio_tab_ChangeRadio");
        }
    }

    private void my_right_radio_tab_ChangeRadio(int radio, int prev_radio)
    {
        try
        {
            setup_protect_fields();
        }
        catch(Exception e) {
            Err.set(e, "my_right_radio_tab_ChangeRadio");
        }
    }

    public void userEvent(UserEvent e)
    {
        // event type 63: radio tab selection changed
        if (e.getSource() == my_left_radio_tab)
        {
            // The source is compared by reference, so only events from the current left or right
            // tab field are handled.
            if (e.getType() == 63)
            {
                my_left_radio_tab_ChangeRadio(e.getArg1().toInt(), e.getArg2().toInt());
            }
        }
        else if (e.getSource() == my_right_radio_tab)
        {
            if (e.getType() == 63)
            {
                my_right_radio_tab_ChangeRadio(e.getArg1().toInt(), e.getArg2().toInt());
            }
        }
    }

    /**
     * Only the two protection mode combos are handled. Either one re-runs setup_protect_fields for
     * both panels.
     */
    public void actionPerformed(ActionEvent e) {

      if(e.getSource() == cmb_FeProtMode){
        cmb_FeProtMode_Click();
      }
      else if(e.getSource() == cmb_NeProtMode){
        cmb_NeProtMode_Click();
      }
    }

    /**
     * Called from init unless the form is unloaded. Calling it again would add the listener twice,
     * and each click would then be handled twice.
     */
    public void enableEvents()
    {
      cmb_FeProtMode.addActionListener(this);
      cmb_NeProtMode.addActionListener(this);
    }

}
