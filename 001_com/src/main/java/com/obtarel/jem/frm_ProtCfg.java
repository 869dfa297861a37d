/*
 * Builds and runs a protection configuration window with two side-by-side panes, each driven by
 * its own radio tab, form selector and set of controls. Form_Load fills the value-to-text lists
 * and creates four IL_Form objects, one per radio index 1 to 4, each bound to data dictionary
 * items for that index. Each form is registered with both the left and the right selector, so the
 * two panes share the same per-radio forms. The left tab starts on radio 1 and the right on radio
 * 2, and the two tabs are mated. Combo clicks and tab radio changes all rerun
 * setup_protect_fields, which decides whether each pane's twin address and OLR items can be
 * edited.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_CommandBtn;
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
 * Receives user events from the two radio tabs and action events from the two mode combos and the
 * four RRP/RRPP buttons.
 */
public class frm_ProtCfg extends Layout_ProtCfg implements UserEventListener, ActionListener {

  /**
   * Set by SetArg, either from the caller or from the WindowArg data dictionary item.
   */
  private int my_window_arg = 0;
  /**
   * Only a negative SetArg argument changes this; otherwise it keeps its last value, initially
   * empty, and is still stored as the form's tag.
   */
  private String my_window_name = "";

  private IL_FormMgr my_form_mgr = null;
  private IL_RadioTab my_left_radio_tab = null;
  private IL_RadioTab my_right_radio_tab = null;

  private IL_FormSelector my_left_selector = null;
  private IL_FormSelector my_right_selector = null;

  /**
   * Value-to-text lists, refilled on each Form_Load and passed to the form bindings to turn stored
   * values into display text.
   */
  private IL_List my_prot_mode_list = new IL_List();
  private IL_List my_tx_prot_mode_list = new IL_List();
  private IL_List my_rx_prot_mode_list = new IL_List();
  private IL_List my_prot_olr_list = new IL_List();
  private IL_List my_prot_side_list = new IL_List();
  private IL_List my_prot_state_list = new IL_List();
  private IL_List my_prot_switch_list = new IL_List();
  private IL_List my_prot_alarm_list = new IL_List();
  /**
   * Each pane's controls, keyed by the same names used in the Bind* calls of Form_Load, such as
   * "protectMode" and "protectTwin".
   */
  private IL_List my_left_controls = new IL_List();
  private IL_List my_right_controls = new IL_List();

  /**
   * Passed to every selector Bind call as its poll rate argument.
   */
  private static final int MY_POLL_RATE = 10;

  public void init() {
    // Guards against repeat setup: a second call returns before the layout is built again or
    // listeners are added a second time.
    if (initialized) {
      return;
    }
    initialized = true;
    initLayout();
    // Listeners are attached only while the form is not unloaded.
    if (!unloaded) {
      enableEvents();
    }
    super.init();
  } // End init.


  public void SetArg(int new_arg) {
    try {

      // A negative argument means "read both values from the data dictionary", using global object
      // (0, 0, 0).
      if (new_arg < 0) {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(
          0, 0, 0).getValue().toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(
          0, 0, 0).getValue().toInt();
      }
      else {
        my_window_arg = new_arg;
      }
      // The tag is always the window name, even when only the numeric argument changed.
      setTag(new Variant(my_window_name));

      setTitle("Configuration / Protection");

      // Saved coordinates are restored only on the data dictionary path, which is the path
      // Form_Load takes.
      if (new_arg < 0) {
        EM_Support.getFormCoordinates(this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "SetArg");
    }
  }


  public void Form_Load() {
    try {
      getInternalFrame().setMaximizable(false);
      getInternalFrame().setIconifiable(false);
      getInternalFrame().setResizable(false);
      getInternalFrame().setClosable(true);
      int i = 0;
      IL_Form new_form = null;

      // Runs first so the title, tag and saved position are in place before the controls are
      // configured.
      SetArg( -1);

      // Collapse these rows on HE radios, use the regular row specs otherwise
      boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
      // Assumes the two arrays are parallel: entry i of nonHELayoutRowSpecs is the normal spec for
      // the row at he118HideLayoutRowIndices[i], so both must have at least the same length.
      for (i = 0; i < he118HideLayoutRowIndices.length; i++) {
        RowSpec rowSpec = isHERadio ? RowSpec.decode("0dlu") : nonHELayoutRowSpecs[i];
        formLayout.setRowSpec(he118HideLayoutRowIndices[i], rowSpec);
      }

      // The feature flags only enable or disable the buttons here; the RRP flag also decides below
      // whether the "rrp" binding is made.
      boolean isRRPFeature = EM_Global.EM_FeatureList.getItem(new Variant(
        "RRP")).Value.toBoolean();
      vblblRapidRingProtection.setEnabled(isRRPFeature);
      cmd_NeRRP.setEnabled(isRRPFeature);
      cmd_FeRRP.setEnabled(isRRPFeature);

      boolean isRRPPFeature = EM_Global.EM_FeatureList.getItem(new Variant(
        "RRPP")).Value.toBoolean();
      vblblRapidRingProtectionPlus.setEnabled(isRRPPFeature);
      cmd_NeRRPP.setEnabled(isRRPPFeature);
      cmd_FeRRPP.setEnabled(isRRPPFeature);

      // Each list is cleared before it is filled, so reloading the form does not duplicate
      // entries.
      my_prot_mode_list.Clear();
      my_prot_mode_list.Add(new Variant(1), "Non-Prot. TX, Non-Prot. RX");
      my_prot_mode_list.Add(new Variant(2), "Hot Standby TX, Hot Standby RX");
      my_prot_mode_list.Add(new Variant(3), "Hot Standby TX, Space Diversity RX");
      my_prot_mode_list.Add(new Variant(4), "Space Diversity  TX, Space Div. RX");
      my_prot_mode_list.Add(new Variant(6), "Frequency Diversity  TX, Freq. Div. RX");

      // Indexed by the same mode code as my_prot_mode_list and used for the TX half of the mode;
      // for example, mode 3 shows "Hot Standby " here.
      my_tx_prot_mode_list.Clear();
      my_tx_prot_mode_list.Add(new Variant(1), "Non-Protected");
      my_tx_prot_mode_list.Add(new Variant(2), "Hot Standby");
      my_tx_prot_mode_list.Add(new Variant(3), "Hot Standby ");
      my_tx_prot_mode_list.Add(new Variant(4), "Space Diversity");
      my_tx_prot_mode_list.Add(new Variant(5), "Non-Protected ");
      my_tx_prot_mode_list.Add(new Variant(6), "Frequency Diversity");

      // RX half of the same mode code; mode 3 shows "Space Diversity" here, so together the two
      // labels read as "Hot Standby TX, Space Diversity RX".
      my_rx_prot_mode_list.Clear();
      my_rx_prot_mode_list.Add(new Variant(1), "Non-Protected");
      my_rx_prot_mode_list.Add(new Variant(2), "Hot Standby");
      my_rx_prot_mode_list.Add(new Variant(3), "Space Diversity");
      my_rx_prot_mode_list.Add(new Variant(4), "Space Diversity ");
      my_rx_prot_mode_list.Add(new Variant(5), "Space Diversity  ");
      my_rx_prot_mode_list.Add(new Variant(6), "Frequency Diversity");

      // Holds integer values, unlike the state list below, which is keyed by booleans.
      my_prot_olr_list.Clear();
      my_prot_olr_list.Add(new Variant(1), "OLR On");
      my_prot_olr_list.Add(new Variant(0), "OLR Off");

      my_prot_state_list.Clear();
      my_prot_state_list.Add(new Variant(true), "Online");
      my_prot_state_list.Add(new Variant(false), "Offline");

      my_prot_side_list.Clear();
      my_prot_side_list.Add(new Variant(1), "Non-Protected");
      my_prot_side_list.Add(new Variant(2), "A - Primary");
      my_prot_side_list.Add(new Variant(3), "B - Secondary");

      my_prot_switch_list.Clear();
      my_prot_switch_list.Add(new Variant(true), "Manual");
      my_prot_switch_list.Add(new Variant(false), "Automatic");

      my_prot_alarm_list.Clear();
      my_prot_alarm_list.Add(new Variant(true), "HPA ON");
      my_prot_alarm_list.Add(new Variant(false), "HPA OFF");

      // Ties the form to its OK, Cancel and Apply buttons; the four forms are later bound to this
      // manager.
      my_form_mgr = new IL_FormMgr();
      my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

      // The setters, not plain assignment, are used so that this form is registered as user event
      // listener on each new tab.
      setmy_left_radio_tab(new IL_RadioTab());
      setmy_right_radio_tab(new IL_RadioTab());
      my_left_selector = new IL_FormSelector();
      my_right_selector = new IL_FormSelector();

      my_left_controls.Clear();
      my_left_controls.AddObject(cmb_NeProtMode, "protectMode");
      my_left_controls.AddObject(txt_LeftTwinAddr, "protectTwin");
      my_left_controls.AddObject(lbl_NeProtState, "protectState");
      my_left_controls.AddObject(lbl_NeProtSide, "protectSide");
      my_left_controls.AddObject(lbl_NeProtSwitch, "protectSwitch");
      my_left_controls.AddObject(lbl_NeProtOtherRadio, "protectORA");
      my_left_controls.AddObject(cmd_NeRRP, "rrp");
      my_left_controls.AddObject(cmd_NeRRPP, "rrpp");

      my_right_controls.Clear();
      my_right_controls.AddObject(cmb_FeProtMode, "protectMode");
      my_right_controls.AddObject(txt_RightTwinAddr, "protectTwin");
      my_right_controls.AddObject(lbl_FeProtState, "protectState");
      my_right_controls.AddObject(lbl_FeProtSide, "protectSide");
      my_right_controls.AddObject(lbl_FeProtSwitch, "protectSwitch");
      my_right_controls.AddObject(lbl_FeProtOtherRadio, "protectORA");
      my_right_controls.AddObject(cmd_FeRRP, "rrp");
      my_right_controls.AddObject(cmd_FeRRPP, "rrpp");

      // Radio indices run from 1 to 4, and each index gets its own form whose data items all use
      // globalObject(i, 0, 0).
      for (i = 1; i <= 4; i++) {

        new_form = new IL_Form();
        // All four forms share the one flash timer, which Form_Unload disables first.
        new_form.Bind(my_form_mgr, tmrFlashRate);

        // No control is passed here; the binding is identified by the name, which matches a key in
        // the controls lists.
        new_form.BindComboBox("protectMode",
                              (IL_ComboBox) null,
                              (ComboBox) null,
                              EM_Global.DataDict.getItem(
          "mnPrIDUConfProtMode").
                              globalObject(i, 0, 0),
                              my_prot_mode_list);

        new_form.BindTextBox("protectTwin",
                             (IL_TextBox) null,
                             (TextBoxCtrl) null,
                             EM_Global.DataDict.getItem(
          "mnPrIDUConfProtTwinAddress").
                             globalObject(i, 0, 0));

        new_form.BindTextToggleBtn("protectOLR",
                                   (IL_TextToggleBtn) null,
                                   (CommandButton) null,
                                   EM_Global.DataDict.getItem(
          "mnPrIDUConfProtOnlineRequest").
                                   globalObject(i, 0, 0),
                                   my_prot_olr_list);

        new_form.BindLabel("protectState",
                           (IL_Label) null,
                           (VbLabel) null,
                           EM_Global.DataDict.getItem(
          "mnPrRadStatProtOnlineState").
                           globalObject(i, 0, 0),
                           my_prot_state_list);

        new_form.BindLabel("protectSide",
                           (IL_Label) null,
                           (VbLabel) null,
                           EM_Global.DataDict.getItem(
          "mnPrRadStatProtType")
                           .globalObject(i, 0, 0),
                           my_prot_side_list);

        // Despite its name, the "protectSwitch" label reads the protection mode item and shows its
        // TX half through my_tx_prot_mode_list.
        new_form.BindLabel("protectSwitch",
                           (IL_Label) null,
                           (VbLabel) null,
                           EM_Global.DataDict.getItem(
          "mnPrIDUConfProtMode").
                           globalObject(i, 0, 0),
                           my_tx_prot_mode_list);

        // "protectORA" reads the same mode item as "protectMode" but shows its RX half.
        new_form.BindLabel("protectORA",
                           (IL_Label) null,
                           (VbLabel) null,
                           EM_Global.DataDict.getItem(
          "mnPrIDUConfProtMode").
                           globalObject(i, 0, 0),
                           my_rx_prot_mode_list);

        // Without the RRP feature, the "rrp" control gets no binding on any of the four forms.
        if (isRRPFeature) {
          new_form.BindCommandBtn("rrp",
                                  (IL_CommandBtn) null,
                                  (CommandButton) null,
                                  EM_Global.DataDict.getItem(
            "SIM_RRPModeText").
                                  globalObject(i, 0, 0),
                                  null);
        }

        // The same form object is bound into both selectors under instance i, so whichever pane
        // shows radio i works on the same data binding.
        my_left_selector.Bind(i,
                              "HsbyConfig",
                              new_form,
                              MY_POLL_RATE,
                              my_left_controls,
                              null);
        my_right_selector.Bind(i,
                               "HsbyConfig",
                               new_form,
                               MY_POLL_RATE,
                               my_right_controls,
                               null);

      }

      // Each tab drives its tab control and radio name text box, and then its selector, so a tab
      // change swaps the active form in that pane.
      getmy_left_radio_tab().Bind(tab_left,
                                  txt_LeftRadioName, 2);
      getmy_right_radio_tab().Bind(tab_right,
                                   txt_RightRadioName, 2);
      getmy_left_radio_tab().BindSelector(my_left_selector, "HsbyConfig");
      getmy_right_radio_tab().BindSelector(my_right_selector, "HsbyConfig");

      // Different radios are selected at start so the two panes begin on radios 1 and 2.
      getmy_left_radio_tab().SelectRadio(1);
      getmy_right_radio_tab().SelectRadio(2);

      // Each tab is mated to the other in both directions.
      getmy_left_radio_tab().BindMate(getmy_right_radio_tab());
      getmy_right_radio_tab().BindMate(getmy_left_radio_tab());

      // Runs after the radios are selected so that the read-only state matches the initial active
      // forms.
      setup_protect_fields();

    }
    catch (Exception ex) {
      Err.set(ex, "Form_Load");
    }
  }

  public final void Form_Unload(int Cancel) {

    try {
      // Stops the timer shared by all four forms before their bindings are released.
      tmrFlashRate.setEnabled(false);

      if (my_form_mgr != null) {
        my_form_mgr.Unbind();
      }
      my_form_mgr = (IL_FormMgr) null;

      // Removes the listener directly rather than through the setter, then clears the field so
      // later events and getters see null.
      if (my_left_radio_tab != null) {
        my_left_radio_tab.removeUserEventListener(this);
        my_left_radio_tab.Unbind();
        my_left_radio_tab = (IL_RadioTab) null;
      }

      if (my_left_selector != null) {
        my_left_selector.Unbind();
      }
      my_left_selector = (IL_FormSelector) null;

      if (my_right_radio_tab != null) {
        my_right_radio_tab.removeUserEventListener(this);
        my_right_radio_tab.Unbind();
        my_right_radio_tab = (IL_RadioTab) null;
      }

      if (my_right_selector != null) {
        my_right_selector.Unbind();
      }
      my_right_selector = (IL_FormSelector) null;

      // Saves the window position once all bindings are released.
      EM_Support.writeFormCoordinates(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Err.set(ex, "Form_Unload");
    }
  }

  private void setup_protect_fields()
  {
    try
    {
      ComboBox left_protMode = (ComboBox)null;
      ComboBox right_protMode = null;
      boolean left_state = false;
      boolean right_state = false;
      IL_Form left_form = (IL_Form)null;
      IL_Form right_form = (IL_Form)null;

      // The combos are looked up by key in the controls lists; a missing key or wrong type throws
      // and ends up in Err.set.
      left_protMode = (ComboBox)my_left_controls.getItem(new Variant("protectMode")).Value.toObject();
      right_protMode = (ComboBox)my_right_controls.getItem(new Variant("protectMode")).Value.toObject();

      // With no selection, the pane is treated as non-protected.
      if (left_protMode.getSelectedIndex() < 0)
        left_state = false;
      else {
        // A mode other than 1, the code that my_prot_mode_list labels non-protected, makes the
        // fields editable; for example, data 2 gives true, and data 1 gives false.
        left_state = left_protMode.getItemData(left_protMode.getSelectedIndex()) != 1;
      }

      if (right_protMode.getSelectedIndex() < 0) {
        right_state = false;
      }
      else {
        right_state = right_protMode.getItemData(right_protMode.getSelectedIndex()) != 1;
      }

      // A radio for which isMXDRadio returns true keeps the fields editable even in mode 1. The
      // checks use fixed radio index 1 for the left pane and 2 for the right, not the tab's
      // current radio.
      if (!left_state)
      {
        if (EM_Global.EM_RadioTypeData.isMXDRadio(1)) {
          left_state = true;
        }
      }

      if (!right_state)
      {
        if (EM_Global.EM_RadioTypeData.isMXDRadio(2))
        {
          right_state = true;
        }

      }

      // Only the selector's active form is changed; forms for radios not shown keep their last
      // read-only state until they become active and this runs again.
      if (my_left_selector != null)
      {
        left_form = my_left_selector.GetActiveForm();
        if (left_form != (IL_Form)null) {
          // The flag is inverted, so a true state means editable.
          left_form.getItem("protectTwin").setIsReadOnly(!left_state);
          left_form.getItem("protectOLR").setIsReadOnly(!left_state);
        }

      }

      if (my_right_selector != null)
      {
        right_form = my_right_selector.GetActiveForm();
        if (right_form != (IL_Form)null) {
          right_form.getItem("protectTwin").setIsReadOnly(!right_state);
          right_form.getItem("protectOLR").setIsReadOnly(!right_state);
        }

      }

    }
    catch (Exception ex)
    {
      Err.set(ex, "setup_protect_fields");
    }
  }

  /**
   * Returns the current left tab, or null before Form_Load or after Form_Unload.
   */
  public IL_RadioTab getmy_left_radio_tab() {
    IL_RadioTab tab = null;
    try {
      tab = my_left_radio_tab;
    }
    catch (Exception ex) {
      Err.set(ex, "getmy_left_radio_tab");
    }
    return tab;
  }

  /**
   * Moves this form's user event registration from the old tab to the new one, so only the current
   * tab reaches userEvent; passing null just detaches.
   */
  public void setmy_left_radio_tab(IL_RadioTab radioTab) {
    try {
      if (my_left_radio_tab != null) {
        my_left_radio_tab.removeUserEventListener(this);
      }
      my_left_radio_tab = radioTab;
      if (my_left_radio_tab != null) {
        my_left_radio_tab.addUserEventListener(this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "setmy_left_radio_tab");
    }
  }

  public IL_RadioTab getmy_right_radio_tab() {
    IL_RadioTab tab = null;
    try {
      tab = my_right_radio_tab;
    }
    catch (Exception ex) {
      Err.set(ex, "getmy_right_radio_tab");
    }
    return tab;
  }

  /**
   * Right-pane counterpart of setmy_left_radio_tab, with the same listener hand-over.
   */
  public void setmy_right_radio_tab(IL_RadioTab radioTab) {
    try {
      if (my_right_radio_tab != null) {
        my_right_radio_tab.removeUserEventListener(this);
      }
      my_right_radio_tab = radioTab;
      if (my_right_radio_tab != null) {
        my_right_radio_tab.addUserEventListener(this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "setmy_right_radio_tab");
    }
  }

  /**
   * A change of mode on either combo reruns the check for both panes, not only the one that
   * changed.
   */
  private void cmb_FeProtMode_Click() {
    try {
      setup_protect_fields();
    }
    catch (Exception ex) {
      Err.set(ex, "cmb_FeProtMode_Click");
    }
  }

  private void cmb_NeProtMode_Click() {
    try {
      setup_protect_fields();
    }
    catch (Exception ex) {
      Err.set(ex, "cmb_NeProtMode_Click");
    }
  }

  /**
   * The radio numbers are not used; the fields are recomputed for both panes.
   */
  private void my_left_radio_tab_ChangeRadio(int radio, int prev_radio) {
    try {
      setup_protect_fields();
    }
    catch (Exception ex) {
      Err.set(ex, "my_left_radio_tab_ChangeRadio");
    }
  }

  private void my_right_radio_tab_ChangeRadio(int radio, int prev_radio) {
    try {
      setup_protect_fields();
    }
    catch (Exception ex) {
      Err.set(ex, "my_right_radio_tab_ChangeRadio");
    }
  }


  /**
   * Events of other types, or from other sources, are ignored.
   */
  public void userEvent(UserEvent e) {
    // Event type 63 signals a radio change on the tab
    if (e.getSource() == my_left_radio_tab) {
      if (e.getType() == 63) {
        this.my_left_radio_tab_ChangeRadio(e.getArg1().toInt(),
                                           e.getArg2().toInt());
      }
    }
    else if (e.getSource() == my_right_radio_tab) {
      if (e.getType() == 63) {
        this.my_right_radio_tab_ChangeRadio(e.getArg1().toInt(),
                                            e.getArg2().toInt());
      }
    }

  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == cmb_FeProtMode) {
      cmb_FeProtMode_Click();
    }
    else if (e.getSource() == cmb_NeProtMode) {
      cmb_NeProtMode_Click();
    }
    else if (e.getSource() == cmd_NeRRP) {
      // Generating a value to show RRPTable
      try {
        // Rounds the shared counter down to its tens, adds 10, and then adds the pane's current
        // instance; for example, a counter of 23 and instance 2 give 20 + 10 + 2 = 32. The result
        // is stored back, so each RRP table opened gets a new tens value.
        frm_RRPTable.maxWindowArg = (frm_RRPTable.maxWindowArg / 10) * 10 + 10 +
            my_left_selector.getCurInstanceId();
        EM_Support.EM_ShowForm("RRPTable", frm_RRPTable.maxWindowArg);
      }
      catch (Exception ex) {
        Err.set(ex, "actionPerformed, showing RRPTable");
      }
    }
    else if (e.getSource() == cmd_FeRRP) {
      try {
        frm_RRPTable.maxWindowArg = (frm_RRPTable.maxWindowArg / 10) * 10 + 10 +
            my_right_selector.getCurInstanceId();
        EM_Support.EM_ShowForm("RRPTable", frm_RRPTable.maxWindowArg);
      }
      catch (Exception ex) {
        Err.set(ex, "actionPerformed, showing RRPTable");
      }
    }
    else if (e.getSource() == cmd_NeRRPP) {
      try {
        // Uses the same formula as for the RRP table but does not store the result, so repeated
        // RRPP opens with an unchanged counter get the same argument.
        int screen_arg = (frm_RRPTable.maxWindowArg / 10) * 10 + 10 +
            my_left_selector.getCurInstanceId();
        EM_Support.EM_ShowForm("RRPPConfig", screen_arg);
      }
      catch (Exception ex) {
        Err.set(ex, "actionPerformed, showing xx");
      }
    }
    else if (e.getSource() == cmd_FeRRPP) {
      try {
        int screen_arg = (frm_RRPTable.maxWindowArg / 10) * 10 + 10 +
            my_right_selector.getCurInstanceId();
        EM_Support.EM_ShowForm("RRPPConfig", screen_arg);
      }
      catch (Exception ex) {
        Err.set(ex, "actionPerformed, showing yy");
      }
    }
  }

  /**
   * Called from init only while the form is not unloaded; it routes all six sources to
   * actionPerformed.
   */
  public void enableEvents() {
    cmb_FeProtMode.addActionListener(this);
    cmb_NeProtMode.addActionListener(this);
    cmd_NeRRP.addActionListener(this);
    cmd_FeRRP.addActionListener(this);
    cmd_NeRRPP.addActionListener(this);
    cmd_FeRRPP.addActionListener(this);
  }

}
