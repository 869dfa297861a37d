package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_StatusLED;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.JForm;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * This form shows the Status / Alarms view for one of four radios. LED and label controls are
 * built at load from alarm index lists, and a form selector swaps the data shown for each radio.
 */
public class frm_Alarms extends Layout_Alarms implements UserEventListener, ActionListener {
  /**
   * define the rate that we should be polling our registered service functions
   */
  private static final int MY_POLL_RATE = 5;

  /** saves frm arg. */
  private int my_window_arg = 0;

  /** saves form name. */
  private String my_window_name = "";

  /** saves the selected radio. */
  private int my_radio = 0;

  /** 3-element array to store on/off/unknown status color. */
  private int[] my_boolean_colors = new int[3];

  /** List of summed alarms. */
  private IL_List summedAlarmsList = new IL_List();

  /** List of transmitter receiver alarms. */
  private IL_List txRxAlarmsList = new IL_List();

  /** List of external alarms. */
  private IL_List externAlarmsList = new IL_List();

  /** List of relay alarms. */
  private IL_List relayAlarmsList = new IL_List();

  /** List of power alarms. */
  private IL_List powerAlarmsList = new IL_List();

  /** List of diagnosis alarms. */
  private IL_List diagAlarmsList = new IL_List();

  /** List of outdoor unit alarms. */
  private IL_List oduAlarmsList = new IL_List();

  /** List of misc. alarms. */
  private IL_List miscAlarmsList = new IL_List();

  /** List of hot standby alarms. */
  private IL_List hsbAlarmsList = new IL_List();

  /** List of Lim A Tributary Loss Of Signals. */
  private IL_List limALosAlarmsList = new IL_List();

  /** List of Lim A Alarm Indication Signals. */
  private IL_List limAAisAlarmsList = new IL_List();

  /** List of Lim B Tributary Loss Of Signals. */
  private IL_List limBLosAlarmsList = new IL_List();

  /** List of Lim B Alarm Indication Signals. */
  private IL_List limBAisAlarmsList = new IL_List();

  /** keep track of the various extra heights that we add to the control panel. */
  private int my_height_adj = 0;

  /** element containing info on the max # of tribs that the Lim A supports. */
  private PL_Element my_lim_a_max_tribs = null;

  /** element containing info on the max # of tribs that the Lim B supports. */
  private PL_Element my_lim_b_max_tribs = null;

  /** saves the latch severity state. */
  private IL_Label my_latch_severity = null;

  /** saves the latch time state. */
  private IL_Label my_latch_time = null;

  /** form manager. */
  private IL_FormMgr my_form_mgr = null;

  /** radio tab window. */
  private IL_RadioTab my_radio_tab = null;

  /** form selector window. */
  private IL_FormSelector my_selector = null;

  /** variable containing the list of controls displayed on the form. */
  private IL_List my_controls = new IL_List();

  /**
   * Form Management Events ***************
   *
   *
   * Purpose : Initialize the form.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   */
  @Override
  public void init() {
    // This guard makes init run once. The listeners in enableEvents are added only on that first
    // call and only if the form was not unloaded, so the buttons never get duplicate listeners.
    if (initialized) {
      return;
    }
    initialized = true;
    initLayout();
    if (!unloaded) {
      enableEvents();
    }
    // super.init runs after the layout exists.
    super.init();
  }

  /**
   * Purpose : Sets all window variables.
   *
   *
   * Inputs : NEW_ARG - form arg which tells us that radio is affected.
   * A negative value reads the arg from the data dictionary.
   *
   *
   * Outputs : None.
   *
   */
  public void SetArg(int new_arg) {
    try {
      if (new_arg < 0) {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
      } else {
        my_window_arg = new_arg;
      }

      // Only radios 1 to 4 are valid. Any other arg, including 0, falls back to radio 1, and
      // my_window_arg is overwritten so the tag and title always name a radio in that range.
      if (my_window_arg > 0 && my_window_arg <= 4) {
        my_radio = my_window_arg;
      } else {
        // we do not allow this form to be global in nature
        my_radio = 1;
      }
      my_window_arg = my_radio;

      // For arg 3 the tag is the saved form name followed by ":3". When new_arg is not negative,
      // the form name kept from the earlier call is reused.
      setTag(new Variant(my_window_name + ":" + my_window_arg));

      // update the caption with the selected radio position
      setTitle("Status / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(
          my_radio, 0, 0).ToStr() + " Alarms");

      // if the new_arg is negative then we are initiating the form and we should
      // move the form location to whatever the user previously selected
      if (new_arg < 0) {
        // The saved position is restored only on the call from Form_Load. Later calls made on a
        // radio switch leave the form where it is.
        EM_Support.getFormCoordinates(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "SetArg");
    }
  }

  /**
   * Purpose : Activate the form.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   */
  @Override
  public void Form_Load() {
    try {
      // variables
      int i = 0;
      int j = 0;
      IL_Form cur_form = null;
      IL_StatusLED new_led = null;

      // initialize our form
      SetArg(-1);

      // configure the height adjustment for the control panel
      this.my_height_adj = (int) Math.rint(this.getHeight() - this.getScaleHeight());

      // configure the colors
      this.my_boolean_colors[0] = VbColor.vbColor(EM_Global.EM_COLOR_ALARM_OFF);
      // Index 0 is the off color, 1 the on color and 2 the form background. The defaultColor of 2
      // set on each LED below selects the background entry.
      this.my_boolean_colors[1] = VbColor.vbColor(EM_Global.EM_COLOR_ALARM_ON);
      this.my_boolean_colors[2] = VbColor.vbColor(this.getBackground());

      // setup summed alarms
      this.summedAlarmsList.Clear();
      // Each entry's key is the display text and its value is the SIM_AlarmStatus index, which
      // also names the controls; value 1 gives lbl_1 and led_1. Values must stay within 1..218 to
      // be bound by the per-radio loop.
      this.summedAlarmsList.Add(new Variant(1), "Major");
      this.summedAlarmsList.Add(new Variant(2), "Minor");

      // setup TX/RX alarms
      this.txRxAlarmsList.Clear();
      this.txRxAlarmsList.Add(new Variant(16), "TX Fail");
      this.txRxAlarmsList.Add(new Variant(18), "RX Fail");
      this.txRxAlarmsList.Add(new Variant(19), "RX AGC");
      this.txRxAlarmsList.Add(new Variant(20), "RX Carrier");
      this.txRxAlarmsList.Add(new Variant(21), "RX Frame");
      this.txRxAlarmsList.Add(new Variant(24), "RX AIS");
      this.txRxAlarmsList.Add(new Variant(22), "RX BER 10-3");
      this.txRxAlarmsList.Add(new Variant(23), "RX BER 10-6");
      this.txRxAlarmsList.Add(new Variant(37), "RX BER Custom");
      this.txRxAlarmsList.Add(new Variant(36), "RSL Threshold");
      this.txRxAlarmsList.Add(new Variant(213), "ATPC Max Pwr");

      // setup external alarms
      this.externAlarmsList.Clear();
      // Inputs 1 to 6 use indices 201..206 and relays 1 to 4 use 207..210, so the two ranges sit
      // end to end.
      for (i = 1; i <= 6; i++) {
        this.externAlarmsList.Add(new Variant(200 + i), "Input " + String.valueOf(i));
      }

      // setup relay alarms
      this.relayAlarmsList.Clear();
      for (i = 1; i <= 4; i++) {
        this.relayAlarmsList.Add(new Variant(206 + i), "Relay " + String.valueOf(i));
      }

      // setup power alarms
      this.powerAlarmsList.Clear();
      this.powerAlarmsList.Add(new Variant(6), "Primary");
      this.powerAlarmsList.Add(new Variant(7), "Secondary");

      // setup diag alarms
      this.diagAlarmsList.Clear();
      this.diagAlarmsList.Add(new Variant(212), "RFU Mute");
      this.diagAlarmsList.Add(new Variant(217), "LPBK Sum");
      this.diagAlarmsList.Add(new Variant(218), "BER Sum");

      // setup the ODU alarms
      this.oduAlarmsList.Clear();
      this.oduAlarmsList.Add(new Variant(34), "TX Fail");
      this.oduAlarmsList.Add(new Variant(33), "RX Fail");
      this.oduAlarmsList.Add(new Variant(32), "Telemetry Fail");

      this.miscAlarmsList.Clear();
      this.miscAlarmsList.Add(new Variant(3), "IPOAir");
      this.miscAlarmsList.Add(new Variant(4), "Terminal");
      this.miscAlarmsList.Add(new Variant(5), "Far End");
      this.miscAlarmsList.Add(new Variant(8), "IF Board");
      this.miscAlarmsList.Add(new Variant(9), "Equip Mismatch");
      this.miscAlarmsList.Add(new Variant(10), "Config Fail");
      this.miscAlarmsList.Add(new Variant(216), "CPU Fault");
      this.miscAlarmsList.Add(new Variant(15), "Watchdog");
      this.miscAlarmsList.Add(new Variant(29), "Rev Channel");
      this.miscAlarmsList.Add(new Variant(30), "Config Invalid");
      this.miscAlarmsList.Add(new Variant(31), "I2C Fail");
      this.miscAlarmsList.Add(new Variant(215), "Time Mismatch");

      this.hsbAlarmsList.Clear();
      this.hsbAlarmsList.Add(new Variant(26), "Low Priority");
      this.hsbAlarmsList.Add(new Variant(27), "High Priority");
      this.hsbAlarmsList.Add(new Variant(28), "Other Radio");

      // initialize the contents of the TribAlarmList lists. Each list contains
      // two elements: the first element is the label we use when referencing the
      // SIM_AlarmStatus array. The second element is the label we use to display
      // the alarm condition as well as reference the controls on the form.
      this.limALosAlarmsList.Clear();
      this.limAAisAlarmsList.Clear();
      this.limBLosAlarmsList.Clear();
      this.limBAisAlarmsList.Clear();
      // With i from 1 to 16, LIM A LOS uses 73..88, LIM A AIS 41..56, LIM B LOS 89..104 and LIM B
      // AIS 57..72. adjust_tribs rebuilds the same numbers from its own offsets, so both places
      // must change together.
      for (i = 1; i <= 16; i++) {
        // create LIM A alarms. These alarms are special in that we don't use
        // them. We use this as a look-up to create the real LED names.
        this.limALosAlarmsList.Add(new Variant(73 + i - 1), "*HIDDEN*" + String.valueOf(i));
        this.limAAisAlarmsList.Add(new Variant(41 + i - 1), String.valueOf(i));

        // create LIM B alarms. These alarms are special in that we don't use
        // them. We use this as a look-up to create the real LED names.
        this.limBLosAlarmsList.Add(new Variant(89 + i - 1), "*HIDDEN*" + String.valueOf(i));
        this.limBAisAlarmsList.Add(new Variant(57 + i - 1), String.valueOf(i));
      }

      // initialize the tab control
      this.my_radio_tab = new IL_RadioTab();

      // create and bind the form selector
      setmy_selector(new IL_FormSelector());
      my_form_mgr = new IL_FormMgr();
      my_form_mgr.Bind(this, cmdCancel, (CommandButton) null, (CommandButton) null);

      // setup the manager control list
      my_controls.Clear();
      // These keys match the BindLabel names used for each radio below. The same list is handed to
      // every form through the selector.
      my_controls.AddObject(lbl_LatchSeverity, "latchedSeverity");
      my_controls.AddObject(lbl_LatchTime, "latchedTime");

      // create the basic controls
      createAlarms(frmSummedAlm, summedAlarmsList);
      createAlarms(frmTxRxAlm, txRxAlarmsList);
      createAlarms(frmMiscAlm, miscAlarmsList);
      createAlarms(frmPwrBusAlm, powerAlarmsList);
      createAlarms(frmDiagSum, diagAlarmsList);
      createAlarms(frmOduAlm, oduAlarmsList);
      createAlarms(frmHtstby, hsbAlarmsList);
      createAlarms(frmExtAlm, externAlarmsList);
      createAlarms(frmRelayAlm, relayAlarmsList);

      // create LIM A alarms
      createTribsAlarms(frmLim1, pnlLim1Lim, 39, "LIMA", limALosAlarmsList, limAAisAlarmsList);

      // create LIM B alarms
      createTribsAlarms(frmLim2, pnlLim2Lim, 40, "LIMB", limBLosAlarmsList, limBAisAlarmsList);

      // now for each available radio, create and bind a form
      for (i = 1; i <= 4; i++) {
        // create a new IL_Form object to track these controls
        cur_form = new IL_Form();
        cur_form.Bind(my_form_mgr, (VbTimer) null);

        // loop through the list of colored controls and add the led to the form
        for (j = 1; j <= 218; j++) {
          // Only indices that got an LED from createAlarms or createTribsAlarms are in
          // my_controls, so those calls must run before this loop. An index above 218 would never
          // be bound.
          if (my_controls.Exists(new Variant("led_" + j))) {
            new_led = new IL_StatusLED();
            new_led.defaultColor = 2;
            cur_form.BindStatusLED("led_" + String.valueOf(j),
                new_led, (Component) null,
                EM_Global.DataDict.getItem("SIM_AlarmStatus").globalObject(i, j, 0),
                this.my_boolean_colors);
          }
        }

        // add the controls to the form
        cur_form.BindLabel("latchedSeverity",
            (IL_Label) null, (VbLabel) null,
            EM_Global.DataDict.getItem("mnPrRadStatLatchSeverity").globalObject(i, 0, 0),
            EM_Global.EM_SeverityLevelList);
        cur_form.BindLabel("latchedTime",
            (IL_Label) null, (VbLabel) null,
            EM_Global.DataDict.getItem("mnPrRadStatLatchedTimeString").globalObject(i, 0, 0),
            (IL_List) null);

        // note that these controls are used internally to update the form. They
        // are never displayed.
        cur_form.BindLabel("hidden_LimAMaxTribs",
            (IL_Label) null, (VbLabel) null,
            EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(i, 1, 0),
            (IL_List) null);
        cur_form.BindLabel("hidden_LimBMaxTribs",
            (IL_Label) null, (VbLabel) null,
            EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(i, 2, 0),
            (IL_List) null);

        // finally add the form to the selector control
        getmy_selector().Bind(i, "Alarms", cur_form, MY_POLL_RATE, my_controls, null);
      }

      // activate the form of the selected radio
      my_radio_tab.Bind(SSTab1, txt_TabRadioName, 4);
      my_radio_tab.BindSelector(getmy_selector(), "alarms");
      // my_radio was set by SetArg(-1) at the start of Form_Load.
      my_radio_tab.SelectRadio(my_radio);

    } catch (Exception ex) {
      Err.set(ex, "Form_Load");
    }
  }

  /**
   * Purpose : This routine is called when the form is unloaded.
   *
   *
   * Inputs : CANCEL Unload cancel flag (not used).
   *
   *
   * Outputs : None.
   *
   */
  @Override
  public void Form_Unload(int Cancel) {
    try {
      // unbind our form variables

      // unbind the latch info
      setmy_latch_severity((IL_Label) null);
      setmy_latch_time((IL_Label) null);

      // unbind the LIM A and B tribs
      setmy_lim_a_max_tribs((PL_Element) null);
      setmy_lim_b_max_tribs((PL_Element) null);

      // The tab is unbound before the selector it was bound to.
      this.my_radio_tab.Unbind();
      this.my_radio_tab = (IL_RadioTab) null;

      getmy_selector().Unbind();
      setmy_selector((IL_FormSelector) null);

      // addLED registers into my_controls, so no controls may be created after this.
      my_controls = (IL_List) null;

      my_form_mgr.Unbind();
      my_form_mgr = (IL_FormMgr) null;

      // Saving the coordinates comes last, so an exception in any step above skips it.
      EM_Support.writeFormCoordinates(this);

    } catch (Exception ex) {
      Err.set(ex, "Form_Unload");
    }
  }

  /**
   * Internal Procedures ****************
   *
   *
   * Purpose : This procedure uses the supplied list parameters to dynamically
   * create all the controls for the control panel rather then have them
   * hardcoded.
   *
   *
   * Inputs : CTL_CONTAINER The frame containing the controls LIST The control
   * display list LED_TOP The top location of the led LED_LEFT The left location
   * of the led LED_WIDTH The width of the led LED_HEIGHT The height of the led
   * LBL_TOP The top location of the label LBL_LEFT The left location of the
   * label LBL_WIDTH The width of the label LBL_HEIGHT The height of the label
   * UPPER_FRAME Used to align a unique frame with the upper frame
   *
   *
   * Outputs : None.
   *
   */
  private void createControls(
      TitledPanel ctl_container, IL_List list, int led_top,
      int led_left, int led_width, int led_height,
      int lbl_top, int lbl_left, int lbl_width,
      int lbl_height, TitledPanel upper_frame) {
    /**
     *
     *
     * Purpose : This procedure uses the supplied list parameters to dynamically
     * create all the controls for the control panel rather then have them
     * hardcoded.
     *
     *
     * Inputs : CTL_CONTAINER The frame containing the controls LIST The control
     * display list LED_TOP The top location of the led LED_LEFT The left location
     * of the led LED_WIDTH The width of the led LED_HEIGHT The height of the led
     * LBL_TOP The top location of the label LBL_LEFT The left location of the
     * label LBL_WIDTH The width of the label LBL_HEIGHT The height of the label
     * UPPER_FRAME Used to align a unique frame with the upper frame
     *
     *
     * Outputs : None.
     *
     */
    // object holding info on the current led
    IL_ListEntry cur_pair = null;

    // generic controls
    VbLabel new_vb_label;
    IL_StatusLED new_led;

    // counter to keep track of our current top
    int cur_top = 0;

    // variable to hold the parent container name
    String group_name = "";

    // variable to hold the name of the control we are currently adding
    String ctl_name = "";

    try {
      new_vb_label = null;

      // get the container name
      group_name = ctl_container.getName();

      // create the list of controls
      cur_top = 0;
      // Each entry moves down 180. For example, three entries with led_top 120 give cur_top 540
      // and a container height of 690.
      for (int ncur_pair = 1; ncur_pair <= list.getCount(); ncur_pair++) {
        // get the current control's key value pair
        cur_pair = list.getItem(new Variant(ncur_pair));

        // is there a label associated with this control
        if (!cur_pair.Key.startsWith("*HIDDEN*")) {
          // create the label control
          ctl_name = "lbl_" + cur_pair.Value;
          new_vb_label = null;
          // A lookup that throws is treated as not found, and the control is created.
          try {
        	new_vb_label = (VbLabel) getComponent(ctl_name);
          } catch (Exception ignore) {
          }
          if (new_vb_label == null) {
            new_vb_label = new VbLabel();
            add(new_vb_label, ctl_name);

            new_vb_label.setLocation(new_vb_label.getX(), cur_top + lbl_top);
            new_vb_label.setLocation(lbl_left, new_vb_label.getY());
            new_vb_label.setSize(lbl_width, new_vb_label.getHeight());
            new_vb_label.setSize(new_vb_label.getWidth(), lbl_height);

            // configure the default parameters
            new_vb_label.setText(cur_pair.Key);

            // make the label visible
            new_vb_label.setVisible(true);
          }
        }

        // create the status led control
        ctl_name = "led_" + cur_pair.Value;
        new_vb_label = null;
        try {
          new_vb_label = (VbLabel) getComponent(ctl_name);
        } catch (Exception ignore) {
        }
        if (new_vb_label == null) {
          new_vb_label = new VbLabel();
          add(new_vb_label, ctl_name);

          new_vb_label.setLocation(new_vb_label.getX(), cur_top + led_top);
          new_vb_label.setLocation(led_left, new_vb_label.getY());
          new_vb_label.setSize(led_width, new_vb_label.getHeight());
          new_vb_label.setSize(new_vb_label.getWidth(), led_height);

          // configure the default parameters
          new_vb_label.setText("");
          new_vb_label.setVisible(true);
          new_vb_label.setOutline3D(true);
          new_vb_label.setOutlined(true);

          // Only newly created LEDs are added to my_controls, so repeated calls register nothing
          // twice.
          my_controls.AddObject(new_vb_label, ctl_name);
        }

        // set our variables to nothing
        new_vb_label = null;
        new_led = null;

        // increment the top location for the next control
        cur_top = cur_top + 180;
      }

      // update the size and locations of the container
      ctl_container.setSize(ctl_container.getWidth(), cur_top + led_top + 30);
      // Without an upper frame the container is placed at y 360. Otherwise it goes directly below
      // upper_frame.
      if (upper_frame == null) {
        ctl_container.setLocation(ctl_container.getX(), 360);
      } else {
        ctl_container.setLocation(ctl_container.getX(),
            upper_frame.getY() + upper_frame.getHeight());
      }
    } catch (Exception ex) {
      Err.set(ex);
      try {
        EM_Global.EM_Log.LogSysError(0, "frm_Alarms:createControls");
        Err.clear();
      } catch (Exception ex2) {
      }
    }
  }

  private void createAlarms(TitledPanel ctl_container, IL_List alarmList) {
	  IL_ListEntry cur_pair = null;
	  int cur_row = 0;
	  String ctl_name = "";
	  FormLayout formLayout;
	  
	  formLayout = (FormLayout)ctl_container.getLayout();
	  try {
		  // Row numbers count from 1 in step with appendRow, which lines up only if the
		  // container's layout starts with no rows. The LED goes in column 2 and the label text
		  // (the list key) in column 4.
		  for (int ncur_pair = 1; ncur_pair <= alarmList.getCount(); ncur_pair++) {
	        cur_row++;
	        formLayout.appendRow(FormFactory.DEFAULT_ROWSPEC);
	        cur_pair = alarmList.getItem(new Variant(ncur_pair));
	        
	    	String alarmIndexStr = cur_pair.Value.toString();
	    	// Add label control
	        ctl_name = "lbl_" + alarmIndexStr;
	        addLabel(ctl_container, ctl_name, cur_pair.Key, new CellConstraints("4, " + cur_row + ", 1, 1, fill, fill"));
	        // Add LED
	        ctl_name = "led_" + cur_pair.Value;
	    	addLED(ctl_container, ctl_name, new CellConstraints("2, " + cur_row + ", 1, 1, fill, center"));
		  }
	  } catch (Exception ex) {
	      Err.set(ex);
		  try {
		      EM_Global.EM_Log.LogSysError(0, "frm_Alarms:createAlarms");
		      Err.clear();
		  } catch (Exception ex2) {
		  }
	  } 
  }
  

  /**
   * Purpose : This procedure is called by the form_load procedure and uses the
   * supplied list parameters to dynamically create the AIS/LOS LED groups under
   * the tribs option In order to do this we need to position the controls next
   * to eachother in two separate blocks. We do this buy adjusting the offset
   * parameter
   *
   *
   * Inputs : CTL_CONTAINER Frame containing the tribs controls LIM_ALARMS_PNL
   * The panel containing the lim alarms (if any) LIM_PNL_LBL The lim alarm panel
   * label index LIM_PNL_TEXT The label on the alarm panel LOS_LIST The list
   * containing the los alarms to add AIS_LIST The list containing the ais alarms
   * to add
   *
   *
   * Outputs : None.
   *
   */
  
  private void createTribsAlarms(TitledPanel ctl_container, JPanel limAlarmPnl, int limAlarmIndex,
      String limName, IL_List limLOSAlarms, IL_List limAISAlarms) {
	  
    /**
     *
     *
     * Purpose : This procedure is called by the form_load procedure and uses the
     * supplied list parameters to dynamically create the AIS/LOS LED groups under
     * the tribs option In order to do this we need to position the controls next
     * to eachother in two separate blocks. We do this buy adjusting the offset
     * parameter
     *
     * Inputs : CTL_CONTAINER Frame containing the tribs controls LIM_ALARMS_PNL
     * The panel containing the lim alarms (if any) LIM_PNL_LBL The lim alarm
     * panel label index LIM_PNL_TEXT The label on the alarm panel LOS_LIST The
     * list containing the los alarms to add AIS_LIST The list containing the ais
     * alarms to add
     *
     *
     * Outputs : None.
     *
     */
    // object holding info on the current led
	    IL_ListEntry cur_pair = null;

	    // generic controls
	    String ctl_name = "";
	    FormLayout formLayout;
	    
	    formLayout = (FormLayout)ctl_container.getLayout();
	    
	    try {
	      // add the tribs control
	      ctl_name = "led_" + limAlarmIndex;
	      addLED(limAlarmPnl, ctl_name, new CellConstraints("1, 1, 1, 1, right, center"));
	      ctl_name = "lbl_" + limAlarmIndex;
	      addLabel(limAlarmPnl, ctl_name, limName, new CellConstraints("3, 1, 1, 1, fill, fill"));

	      // create the list of controls
	      int ais_offset = 0;
	      int los_offset = 0;
	      // Any name other than "LIMA" takes the LIM B offset. The trib number label shares its
	      // index with the AIS LED, so LIMA trib 2 is lbl_42 beside led_42.
	      if (limName.equals("LIMA")) {
	        ais_offset = 40;
	      } else {
	        ais_offset = 56;
	      }

	      // now we create the trib labels with their AIS and LOS LEDs
	      int cur_row = 3;
	      for (int ncur_pair = 1; ncur_pair <=limLOSAlarms.getCount(); ncur_pair++) {
	    	cur_row++;
	        formLayout.appendRow(FormFactory.DEFAULT_ROWSPEC);
	        ctl_name = "lbl_" + String.valueOf((ais_offset + ncur_pair));
	        addLabel(ctl_container, ctl_name, "" + ncur_pair, new CellConstraints("2, " + cur_row + ", 1, 1, right, fill"));
	        // Add LED
	        cur_pair = limAISAlarms.getItem(new Variant(ncur_pair));
	        ctl_name = "led_" + cur_pair.Value;
	    	addLED(ctl_container, ctl_name, new CellConstraints("6, " + cur_row + ", 1, 1, center, center"));

	        cur_pair = limLOSAlarms.getItem(new Variant(ncur_pair));
	        ctl_name = "led_" + cur_pair.Value;
	    	
	    	addLED(ctl_container, ctl_name, new CellConstraints("4, " + cur_row + ", 1, 1, center, center"));
	      }
	    } catch (Exception ex) {
	      Err.set(ex);
	      try {
	        EM_Global.EM_Log.LogSysError(0, "frm_Alarms:createTribsAlarms");
	        Err.clear();
	      } catch (Exception ex2) {
	      }
	    }
  }
  
  private void addLabel(Container ctl_container, String ctl_name,
			String labelStr, CellConstraints constraints) {
		// Names already present anywhere under the container are skipped, so repeat calls add no
		// duplicate controls.
		if (!isContained(ctl_container, ctl_name)) {
			VbLabel label = new VbLabel();
			label.setName(ctl_name);
			label.setText(labelStr);
			label.setVisible(true);
			ctl_container.add(label, constraints);
		}
  }

  private void addLED(Container ctl_container, String ctl_name,
				CellConstraints constraints) {
	  if (!isContained(ctl_container, ctl_name)) {
		  VbLabel new_vb_label = new VbLabel();
		    new_vb_label.setName(ctl_name);
		    new_vb_label.setText("");
		    new_vb_label.setVisible(true);
		    new_vb_label.setOutline3D(true);
		    new_vb_label.setOutlined(true);
		    // 16 by 8 is the size the form layout gives the LED in its cell.
		    new_vb_label.setPreferredSize(new Dimension(16, 8));
		    new_vb_label.setMinimumSize(new Dimension(16, 8));

		    ctl_container.add(new_vb_label, constraints);
		    
		    // Registering the LED here lets the per-radio loop in Form_Load bind a status element
		    // to it.
		    my_controls.AddObject(new_vb_label, ctl_name);
	  }
	  
  }
  
  private boolean isContained(Container cont, String name) {
	  // A null container or name counts as not contained.
	  if (cont == null  || name == null) {
		  return false;
	  }
	  Component c = null;
	  int ncomponents = cont.getComponentCount();
	  for (int i=0; i<ncomponents; i++) {
		  c = cont.getComponent(i);
		  // A child with no name never matches. Children that are containers are searched by name
		  // as well.
		  if (name.equals(c.getName())) {
			  return true; 
		  }
		  else if (c instanceof Container) {
			  
			  c = getComponent((Container)c, name);
			  if (c != null) {
				  return true; 
			  }
		  }
	  }
	  return false;
  }

  /**
   * Purpose : This procedure handles all severity updating logic for this form.
   * It will ensure that the shown severity is consistant with the status led
   * settings.
   *
   *
   * Inputs : SEVERITY The control array containing the led to update
   * ACTION_COMPLETE Will the form state be changed?
   *
   * @param action_complete
   *
   * Changes : ACTION_COMPLETE is set to true when the severity is unavailable,
   * to stop processing the form event which is scheduled to change the form.
   *
   */
  private void update_severity(IL_Label severity, Variant action_complete) {
    /**
     * Purpose : This procedure handles all severity updating logic for this form.
     * It will ensure that the shown severity is consistant with the status led
     * settings.
     *
     *
     * Inputs : SEVERITY The control array containing the led to update
     * ACTION_COMPLETE Will the form state be changed?
     *
     * @param action_complete
     *
     * Changes : ACTION_COMPLETE is set to true when the severity is unavailable,
     * to stop processing the form event which is scheduled to change the form.
     *
     */

    // should we display the alarm
    try {
      // add the value data to the control
      if (severity.getElementId().getErrorId() == 0) {
        // based on the severity, update the led
        if (severity.getElementId().getValue().toInt() == 1) {
          severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_OFF);
        } else if (severity.getElementId().getValue().toInt() == 5) {
          severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_MINOR);
        } else if (severity.getElementId().getValue().toInt() == 4) {
          severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_MAJOR);
        }
        else {
          // Any severity other than 1, 4 or 5 gets the same color as an unavailable value.
          severity.getVbControl().setBackground(VbColor.javaColor(0x8000000B));
        }

      } else {
        // On an element error the text shows the display format with "%%" replaced by "Unavail".
        // action_complete is then set so the event does not go on to change the form. On a valid
        // value action_complete is left untouched.
        severity.getVbControl().setBackground(VbColor.javaColor(0x8000000B));

        severity.getVbControl().setText(
            severity.displayFormat.replaceAll("%%", "Unavail"));
        action_complete.set(true);
      }
    } catch (Exception ex) {
      Err.set(ex, "update_severity");
    }
  }

  /**
   * Purpose : This routine performs all the code necessary to resize the form.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   */
  private void resize_window() {
    try {
      int new_height = 0;
      Component cur_control = null;
      int ncur_control = 0;

      // The order matters: the latched frame goes under LIM 1 and the buttons 60 below it, then
      // the tab is sized from the lowest child. For example, a lowest bottom of 3000 gives a tab
      // height of 3090, View Table ending at 3000, and Cancel 60 below the tab.
      frmLatchedAlm.setLocation(frmLatchedAlm.getX(),
          (frmLim1.getY() + frmLim1.getHeight()));
      cmdCancel.setLocation(cmdCancel.getX(),
          (frmLatchedAlm.getY() + frmLatchedAlm.getHeight() + 60));
      cmd_ViewTable.setLocation(cmd_ViewTable.getX(),
          (frmLatchedAlm.getY() + frmLatchedAlm.getHeight() + 60));

      // first we resize the window, then we position the cancel button
      new_height = 0;
      // This scans every direct child, including the buttons just moved, so their new positions
      // count toward the height.
      for (ncur_control = 0; ncur_control < this.getComponentCount(); ncur_control++) {
        cur_control = this.getComponent(ncur_control);
        if (new_height < (cur_control.getY() + cur_control.getHeight())) {
          new_height = (cur_control.getY() + cur_control.getHeight());
        }
      }

      // resize according to the previous pass
      SSTab1.setSize(SSTab1.getWidth(), new_height + 90);

      cmd_ViewTable.setLocation(
    		  cmd_ViewTable.getX(),
    		  (new_height - cmd_ViewTable.getHeight()));
      cmdCancel.setLocation(
    		  cmdCancel.getX(),
    		  (SSTab1.getY() + SSTab1.getHeight() + 60));

    } catch (Exception ex) {
      Err.set(ex, "resize_window");
    }
  }

  /**
   * Element Variable Change Events
   * *****************************
   *
   *
   * Purpose : This routine is called to update the graphical control containing
   * the severity of the latched alarm.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   * @param actionComplete
   *
   */
  private void my_latch_severity_updateDisplay(Variant actionComplete) {
    try {
      update_severity(this.getmy_latch_severity(), actionComplete);
    } catch (Exception ex) {
      Err.set(ex, "my_latch_severity_updateDisplay");
    }
  }

  /**
   * Purpose : This routine is called to update the form depending on the number
   * of max allowable tributaries
   *
   *
   * Inputs : CUR_FORM searches this form (THIS_FORM) instead of the selected
   * THIS_IS_LIM_A Handle the tributaries for LIM A?
   *
   *
   * Outputs : None.
   *
   */
  private void adjust_tribs(IL_Form cur_form, boolean is_lim_a) {
    try {
      // initialize our variables
      int i = 0;
      int max_tribs = 0;
      VbLabel vb_label = null;
      PL_Element max_tribs_var = null;

      // determine which form component to use
      int ais_offset = 0;
      int los_offset = 0;
      // With offsets 40 and 72, trib 3 of LIM A maps to led_43 (AIS), led_75 (LOS) and lbl_43.
      // These must match the values added to the trib lists in Form_Load.
      if (is_lim_a) {
        max_tribs_var = cur_form.getItem("hidden_LimAMaxTribs").getElementId();
        ais_offset = 40;
        los_offset = 72;
      } else {
        max_tribs_var = cur_form.getItem("hidden_LimBMaxTribs").getElementId();
        ais_offset = 56;
        los_offset = 88;
      }

      // get a local copy of the max_tribs data
      if (max_tribs_var == (PL_Element) null) {
        max_tribs = 0;
      } else if (max_tribs_var.getErrorId() != 0) {
        max_tribs = 0;
      } else {
        max_tribs = max_tribs_var.getValue().toInt();
      }

      // now loop through all the controls handling any tributaries greater than
      // max_trib
      for (i = 1; i <= 16; i++) {
        if (is_lim_a) {
          vb_label = (VbLabel) JForm.getComponent(frmLim1, "lbl_" + String.valueOf((ais_offset + i)));
        } else {
          vb_label = (VbLabel) JForm.getComponent(frmLim2, "lbl_" + String.valueOf((ais_offset + i)));
        }

        if (vb_label != null) {
          vb_label.setVisible(i <= max_tribs);
        }
        // getItem may throw for an LED that was never bound. That trib is then skipped instead of
        // ending the loop.
        try {
          cur_form.getItem("led_" + String.valueOf((ais_offset + i))).setIsHidden(i > max_tribs);
        } catch (Exception ignore) {
        }

        try {
          cur_form.getItem("led_" + String.valueOf((los_offset + i))).setIsHidden(i > max_tribs);
        } catch (Exception ignore) {
        }
      }

    } catch (Exception ex) {
      Err.set(ex, "adjust_tribs");
    }
  }

  /**
   * Property accessor methods **************************
   *
   *
   * Accessor methods for object property My_LIM_A_MAX_TRIBS
   *
   *
   * Inputs : Documented in method.
   *
   *
   * Outputs : Documented in method.
   *
   */
  public PL_Element getmy_lim_a_max_tribs() {
    /**
     * Gets resource
     *
     *
     * Inputs : None.
     *
     *
     * Outputs : None.
     *
     */
    PL_Element result = null;
    try {
      result = my_lim_a_max_tribs;
    } catch (Exception ex) {
      Err.set(ex, "getmy_lim_a_max_tribs");
    }
    return result;
  }

  public void setmy_lim_a_max_tribs(PL_Element new_element) {
    /**
     * Sets resource
     *
     *
     * Inputs : NEW_ELEMENT New element to assign to MY_LIM_A_MAX_TRIBS property
     *
     *
     * Outputs : Updates internal variable.
     *
     */
    try {
      // The old element is detached before it is replaced, so only one element per field sends
      // events here.
      if (my_lim_a_max_tribs != null) {
        my_lim_a_max_tribs.removeUserEventListener(this);
      }
      my_lim_a_max_tribs = new_element;
      if (my_lim_a_max_tribs != null) {
        my_lim_a_max_tribs.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_lim_a_max_tribs");
    }
  }

  /**
   * Accessor methods for object property my_lim_b_max_tribs
   *
   *
   * Inputs : Documented in method.
   *
   *
   * Outputs : Documented in method.
   *
   */
  public PL_Element getmy_lim_b_max_tribs() {
    /**
     * Gets resource
     *
     *
     * Inputs : None.
     *
     *
     * Outputs : None.
     *
     */
    PL_Element result = null;
    try {
      result = my_lim_b_max_tribs;
    } catch (Exception ex) {
      Err.set(ex, "getmy_lim_b_max_tribs");
    }
    return result;
  }

  public void setmy_lim_b_max_tribs(PL_Element new_element) {
    /**
     * Sets resource
     *
     *
     * Inputs : NEW_ELEMENT New element to assign to MY_LIM_B_MAX_TRIBS property
     *
     *
     * Outputs : Updates internal variable.
     *
     */
    try {
      if (my_lim_b_max_tribs != null) {
        my_lim_b_max_tribs.removeUserEventListener(this);
      }
      my_lim_b_max_tribs = new_element;
      if (my_lim_b_max_tribs != null) {
        my_lim_b_max_tribs.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_lim_b_max_tribs");
    }
  }

  /**
   * Accessor methods for object property my_latch_severity
   *
   *
   * Inputs : Documented in each method.
   *
   *
   * Outputs : Documented in each method.
   *
   */
  public IL_Label getmy_latch_severity() {
    /**
     * Purpose : Gets resource
     *
     *
     * Inputs : None.
     *
     *
     * Outputs : None.
     *
     */
    IL_Label result = null;
    try {
      result = my_latch_severity;
    } catch (Exception ex) {
      Err.set(ex, "getmy_latch_severity");
    }
    return result;
  }

  public void setmy_latch_severity(IL_Label new_label) {
    /**
     * Purpose : Sets resource
     *
     *
     * Inputs : NEW_LABEL New label to assign to MY_LATCH_SEVERITY property
     *
     *
     * Outputs : Updates internal variable.
     *
     */
    try {
      if (my_latch_severity != null) {
        my_latch_severity.removeUserEventListener(this);
      }
      my_latch_severity = new_label;
      if (my_latch_severity != null) {
        my_latch_severity.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_latch_severity");
    }
  }

  /**
   * Accessor methods for object property my_latch_time
   *
   *
   * Inputs : Documented in each method.
   *
   *
   * Outputs : Documented in each method.
   *
   */
  public IL_Label getmy_latch_time() {
    /**
     * Purpose : Gets resource
     *
     *
     * Inputs : None.
     *
     *
     * Outputs : None.
     *
     */
    IL_Label result = null;
    try {
      result = my_latch_time;
    } catch (Exception ex) {
      Err.set(ex, "getmy_latch_time");
    }
    return result;
  }

  public void setmy_latch_time(IL_Label new_label) {
    /**
     * Purpose : Sets resource
     *
     *
     * Inputs : NEW_LABEL New label to assign to MY_LATCH_TIME property
     *
     *
     * Outputs : Updates internal variable.
     *
     */
    try {
      if (my_latch_time != null) {
        my_latch_time.removeUserEventListener(this);
      }
      my_latch_time = new_label;
      if (my_latch_time != null) {
        my_latch_time.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_latch_time");
    }
  }

  /**
   * Accessor methods for object property my_selector
   *
   *
   * Inputs : Documented in each accessor.
   *
   *
   * Outputs : Documented in each accessor.
   *
   */
  public IL_FormSelector getmy_selector() {
    /**
     * Gets resource
     *
     *
     * Inputs : None.
     *
     *
     * Outputs : None.
     *
     */
    IL_FormSelector result = null;
    try {
      result = my_selector;
    } catch (Exception ex) {
      Err.set(ex, "getmy_selector");
    }
    return result;
  }

  public void setmy_selector(IL_FormSelector new_selector) {
    /**
     * Sets resource
     *
     *
     * Inputs : NEW_SELECTOR New selector to assign to MY_SELECTOR property
     *
     *
     * Outputs : Updates internal variable.
     *
     */
    try {
      // As with the other setters, the old selector stops delivering events before the new one is
      // attached.
      if (my_selector != null) {
        my_selector.removeUserEventListener(this);
      }
      my_selector = new_selector;
      if (my_selector != null) {
        my_selector.addUserEventListener(this);
      }

    } catch (Exception ex) {
      Err.set(ex, "setmy_selector");
    }
  }

  /**
   * Control Specific Event Listeners **************************
   *
   *
   * Purpose : Click to display current table.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   */
  private void cmd_ViewTable_Click() {
    try {
      // display the detailed sub-form
      EM_Support.EM_ShowForm("CurAlarmsTbl", getmy_selector().getCurInstanceId());
    } catch (Exception ex) {
      Err.set(ex, "cmd_ViewTable_Click");
    }
  }

  /**
   * Purpose : Click to reset all latched alarm data.
   *
   *
   * Inputs : None.
   *
   *
   * Outputs : None.
   *
   */
  private void cmd_ResetLatched_Click() {
    try {
      int choice = 0;
      PL_ScpCommand scp_command = null;

      // ask the user to confirm the reset
      choice = EM_Global.EM_Log.Popup(3,
          "Are you sure you want to reset all latched alarm information for this radio?",
          4,
          "Confirm Reset");
      // The reset command is issued only when Popup returns 6; any other answer does nothing. It
      // targets the radio currently selected.
      if (choice == 6) {
        // issue the reset
        scp_command = EM_Global.PL_Controller.IssueSCPCommand(
            getmy_selector().getCurInstanceId(),
            2,
            new Variant(new Variant()),
            1);
        scp_command.PopupResult(false);
      }
    } catch (Exception ex) {
      Err.set(ex, "cmd_ResetLatched_Click");
    }
  }

  /**
   * Element Event Handlers ******************
   *
   *
   * Purpose : This routine is called to sets the highlightning of the control
   * containing the severity of the latched alarm.
   *
   *
   * Inputs : BACKCOLOR The new backcolor ACTION_COMPLETE Will the form state be
   * changed?
   *
   * @param bg_color
   * @param actionComplete
   *
   *
   * Outputs : None.
   *
   */
  private void my_latch_severity_SetHighlight(int bg_color, Variant actionComplete) {
    try {
      // mark the action as complete
      actionComplete.set(true);
    } catch (Exception ex) {
      Err.set(ex, "my_latch_severity_SetHighlight");
    }
  }

  /**
   * Purpose : This control adjusts the display so that we don't show unnecessary
   * controls.
   *
   *
   * Inputs : THIS_ELEMENT The element that changed
   *
   *
   * Outputs : None.
   *
   */
  private void my_lim_b_max_tribs_Change(PL_Element this_element) {
    try {
      // This reads the selector's active form rather than the element that changed.
      adjust_tribs(getmy_selector().GetActiveForm(), false);
    } catch (Exception ex) {
      Err.set(ex, "my_lim_b_max_tribs_Change");
    }
  }

  /**
   * Purpose : This routine gets called by the radio selector when the user clicks
   * on a different radio number.
   *
   *
   * Inputs : NEW_FORM The newly active form object
   *
   *
   * Outputs : None.
   *
   */
  private void my_selector_ActivateForm(IL_Form new_form) {
    try {
      // update the frm arg to point to the selected control
      SetArg(getmy_selector().getCurInstanceId());

      // get a pointer to the local data
      setmy_lim_a_max_tribs(new_form.getItem("hidden_LimAMaxTribs").getElementId());
      adjust_tribs(new_form, true);
      setmy_lim_b_max_tribs(new_form.getItem("hidden_LimBMaxTribs").getElementId());
      adjust_tribs(new_form, false);

      // latched severity & time
      setmy_latch_severity((IL_Label) new_form.getItem("latchedSeverity"));
      setmy_latch_time((IL_Label) new_form.getItem("latchedTime"));
    } catch (Exception ex) {
      Err.set(ex, "my_selector_ActivateForm");
    }
  }

  /**
   * Purpose : This control adjusts the display so that we don't show unnecessary
   * controls.
   *
   *
   * Inputs : THIS_ELEMENT The element that changed
   *
   *
   * Outputs : None.
   *
   */
  private void my_lim_a_max_tribs_Change(PL_Element this_element) {
    try {
      adjust_tribs(getmy_selector().GetActiveForm(), true);
    } catch (Exception ex) {
      Err.set(ex, "my_lim_a_max_tribs_Change");
    }
  }

  @Override
  public void userEvent(UserEvent e) {

    // Events are matched by source identity, so only the elements currently held in these fields
    // are handled. Each source reacts to one event type per handler below.
    if (e.getSource() == my_latch_severity) {
      if (e.getType() == 97) {
        my_latch_severity_SetHighlight(e.getArg1().toInt(), e.getArg2());
      } else if (e.getType() == 95) {
        my_latch_severity_updateDisplay(e.getArg1());
      }

    } else if (e.getSource() == my_lim_b_max_tribs) {
      if (e.getType() == 94) {
        my_lim_b_max_tribs_Change((PL_Element) e.getArg1().toObject());
      }

    } else if (e.getSource() == my_selector) {
      if (e.getType() == 82) {
        my_selector_ActivateForm((IL_Form) e.getArg1().toObject());
      }

    } else if (e.getSource() == my_lim_a_max_tribs) {
      if (e.getType() == 94) {
        my_lim_a_max_tribs_Change((PL_Element) e.getArg1().toObject());
      }

    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == cmd_ViewTable) {
      cmd_ViewTable_Click();
    } else if (e.getSource() == cmd_ResetLatched) {
      cmd_ResetLatched_Click();
    }
  }

  public void enableEvents() {
    cmd_ViewTable.addActionListener(this);
    cmd_ResetLatched.addActionListener(this);
  }
}
