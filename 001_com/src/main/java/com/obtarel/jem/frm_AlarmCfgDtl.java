/*
 * Edits one alarm of one radio: the window argument packs both numbers into one integer, and
 * SetArg splits it into a radio number and an alarm index. Form_Load uses those two values as
 * indexes to bind each control to its data dictionary object. The HSBY and RELAY feature flags
 * decide which labels are enabled and which signal toggles are read-only. A poll group then
 * requests the data, and on completion my_get_group_RequestComplete fills defaults when the
 * request reports an error. Form_Unload stops the flash timer, drops the bindings and listener,
 * and saves the window position.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;

import java.awt.SystemColor;

import javax.swing.SwingConstants;

/**
 * Most handlers here catch their own exceptions and pass them to Err.set with the method name
 * instead of throwing.
 */
public class frm_AlarmCfgDtl extends com.obtarel.jem.Layout_AlarmCfgDtl
                              implements UserEventListener
{
  /**
   * Holds the combined value radio * 131071 + alarm index, which SetArg rebuilds and puts in the
   * window tag.
   */
  private int my_window_arg = 0;
  /**
   * Set from the data dictionary only when SetArg gets a negative argument; otherwise it keeps its
   * earlier value.
   */
  private String my_window_name = "";
  /**
   * my_radio and my_alarm_index are the first two indexes of every alarm lookup in Form_Load, so
   * SetArg has to set them first.
   */
  private int my_radio = 0;
  private int my_alarm_index = 0;
  /**
   * The current poll group; assign it only through setmy_get_group so the event listener moves
   * with it.
   */
  private PL_Group my_get_group = null;
  private IL_List my_circuit_list = null;
  private IL_Label my_ident = null;
  /**
   * my_form and my_form_mgr are created in Form_Load and cleared in Form_Unload.
   */
  private IL_Form my_form = null;
  private IL_FormMgr my_form_mgr = null;

  public void init()
  {
    // The initialized flag makes repeat calls return at once, so layout and events are set up only
    // once.
    if (initialized) {
      return;
    }
    initialized = true;
    initLayout();
    if (!unloaded) {
      // This step is skipped for a form that has already been unloaded.
      enableEvents();
    }
    // The base init runs last, after the layout exists.
    super.init();
  }

  public void SetArg(int new_arg)
  {
    try {
      // A negative argument means both the form name and the argument are read from the data
      // dictionary's global values.
      if (new_arg < 0) {
        my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
        my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
      } else {
        my_window_arg = new_arg;
      }

      if (my_window_arg >= 0) {
        // Integer division already truncates a non-negative value, so floor and rint leave it
        // unchanged. For example, 262150 gives radio 2 and alarm index 262150 - 2 * 131071 = 8.
        my_radio = (int)Math.rint(Math.floor((double)(my_window_arg / 131071)));
        my_alarm_index = my_window_arg % 131071;
      } else {
        // A negative argument from either source falls back to radio 1, alarm 1.
        my_radio = 1;
        my_alarm_index = 1;
      }

      // For a non-negative argument this rebuilds the same value; after the fallback it becomes 1
      // * 131071 + 1 = 131072.
      my_window_arg = my_radio * 131071 + my_alarm_index;

      // The tag text is the window name, a colon and the combined argument.
      setTag(new Variant(my_window_name + ":" + my_window_arg));

      // The title shows the SIM_RadioPosition text at index my_radio and the alarm index.
      setTitle("Configuration / "
                + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr()
                + " Alarm #" + String.valueOf(my_alarm_index)
                + " Detail");

      // Only restore the saved form location when the argument comes from
      // the data dictionary, so the user's place in the form is kept otherwise.
      if (new_arg < 0) {
        EM_Support.getFormCoordinates(this);
      }
    } catch (Exception ex) {
      Err.set(ex, "SetArg");
    }
  }

  public void Form_Load()
  {
    try {
      IL_Label radio_name = null;

      // SetArg must come first because it sets my_radio and my_alarm_index, which every binding
      // below uses as indexes.
      SetArg(-1);

      // Both flags are read once and reused, here to enable labels and further down to make
      // toggles read-only.
      boolean isHSBY = EM_Global.EM_FeatureList.getItem(new Variant("HSBY")).Value.toBoolean();
      boolean isRELAY = EM_Global.EM_FeatureList.getItem(new Variant("RELAY")).Value.toBoolean();

      lbl_NE_chHPA.setEnabled(isHSBY);
      lbl_NE_chLPA.setEnabled(isHSBY);
      lbl_NE_Relays.setEnabled(isRELAY);
      lbl_FE_Relays.setEnabled(isRELAY);
      lbl_NE_ch1.setEnabled(isRELAY);
      lbl_NE_ch2.setEnabled(isRELAY);
      lbl_NE_ch3.setEnabled(isRELAY);
      lbl_NE_ch4.setEnabled(isRELAY);
      lbl_FE_ch1.setEnabled(isRELAY);
      lbl_FE_ch2.setEnabled(isRELAY);
      lbl_FE_ch3.setEnabled(isRELAY);
      lbl_FE_ch4.setEnabled(isRELAY);
      
      // -----------------------------------------------------------------------
      // Set up combos
      // -----------------------------------------------------------------------
      // Circuit Type
      my_circuit_list = new IL_List();
      my_circuit_list.Clear();
      // The stored values 0, 1 and 2 appear in the circuit-type combo as these three texts.
      my_circuit_list.Add(new Variant(0), "N/A");
      my_circuit_list.Add(new Variant(1), "Active High");
      my_circuit_list.Add(new Variant(2), "Active Low");

      // -----------------------------------------------------------------------
      // Set up Form objects
      // -----------------------------------------------------------------------

      my_form_mgr = new IL_FormMgr();
      // The manager owns OK and Cancel; no third button is bound.
      my_form_mgr.Bind(this, cmdOk, cmdCancel, (CommandButton) null);

      my_form = new IL_Form();
      // Ties the form to the manager and to the flash-rate timer, which Form_Unload stops first.
      my_form.Bind(my_form_mgr, tmrFlashRate);

      // HE radios take their radio name from protect mode 7.
      int protectMode = 2;
      boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

      if (isHERadio) {
        protectMode = 7;
      }
      
      radio_name = new IL_Label();
      // The protect mode picks the radio name row, so with radio 1 an HE radio reads
      // EM_RadioName[7][1] and any other reads EM_RadioName[2][1].
      radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";

      // Moves the label to the top edge of the form.
      lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
      // The width equals the form's width, and with x set to 0 below the label spans the whole
      // form, so its centred text is centred on the form.
      lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
      // Center it on the form.
      lbl_RadioName.setLocation(0, lbl_RadioName.getY());
      lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);

      VbFont.setFontBold(lbl_RadioName, true);
      lbl_RadioName.setOutlined(false);
      lbl_RadioName.setForeground(SystemColor.textInactiveText);

      // Binds the radio name to mnPrSysConfRadioName by radio index only, while the alarm items
      // below are indexed by both radio and alarm.
      my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), (IL_List)null);

      my_ident = new IL_Label();
      // The prefix carries the alarm number from SetArg, for example "Alarm #8: %%" for alarm
      // index 8.
      my_ident.displayFormat = "Alarm #" + String.valueOf(my_alarm_index) + ": %%";
      my_form.BindLabel("alarmIdent", my_ident, lbl_AlarmIdent, EM_Global.DataDict.getItem("mnPrAlarmConfName").globalObject(my_radio, my_alarm_index, 0), (IL_List)null);

      my_form.BindLabel("alarmAbbrev", (IL_Label)null, lbl_Abbrev, EM_Global.DataDict.getItem("mnPrAlarmConfAbrev").globalObject(my_radio, my_alarm_index, 0), (IL_List)null);
      my_form.BindTextBox("alarmUserName", (IL_TextBox)null, txt_UserName, EM_Global.DataDict.getItem("mnPrAlarmConfUserName").globalObject(my_radio, my_alarm_index, 0));
      my_form.BindComboBox("alarmCircuitType", (IL_ComboBox)null, cmb_CircuitType, EM_Global.DataDict.getItem("mnPrAlarmConfCircuitType").globalObject(my_radio, my_alarm_index, 0), my_circuit_list);
      my_form.BindTextBox("alarmThreshold", (IL_TextBox)null, txt_Threshold, EM_Global.DataDict.getItem("mnPrAlarmConfThreshold").globalObject(my_radio, my_alarm_index, 0));

      // The third globalObject index picks the signal: 11 to 14 for SigMajor, SigMinor, SigHpa and
      // SigLpa, 1 to 4 for SigNeRelay1 to 4, and 6 to 9 for SigFeRelay1 to 4. All of these toggles
      // share one image list.
      my_form.BindToggleButton("alarmSigMajor", (IL_ToggleButton) null,
                               sscmd_SigMajor,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 11),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigMinor", (IL_ToggleButton)null,
                               sscmd_SigMinor,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 12),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigHpa", (IL_ToggleButton)null,
                               sscmd_SigHpa,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 13),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigLpa", (IL_ToggleButton)null,
                               sscmd_SigLpa,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 14),
                               imglst_AlarmSignal, null);

      my_form.BindToggleButton("alarmSigNeRelay1", (IL_ToggleButton) null,
                               sscmd_SigNeRelay1,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 1),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigNeRelay2", (IL_ToggleButton)null,
                               sscmd_SigNeRelay2,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 2),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigNeRelay3", (IL_ToggleButton)null,
                               sscmd_SigNeRelay3,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 3),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigNeRelay4", (IL_ToggleButton)null,
                               sscmd_SigNeRelay4,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 4),
                               imglst_AlarmSignal, null);

      my_form.BindToggleButton("alarmSigFeRelay1", (IL_ToggleButton) null,
                               sscmd_SigFeRelay1,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 6),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigFeRelay2", (IL_ToggleButton)null,
                               sscmd_SigFeRelay2,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 7),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigFeRelay3", (IL_ToggleButton)null,
                               sscmd_SigFeRelay3,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 8),
                               imglst_AlarmSignal, null);
      my_form.BindToggleButton("alarmSigFeRelay4", (IL_ToggleButton)null,
                               sscmd_SigFeRelay4,
                               EM_Global.DataDict.getItem("SIM_AlarmConfSignal").globalObject(my_radio, my_alarm_index, 9),
                               imglst_AlarmSignal, null);

      // Without HSBY the HPA and LPA toggles are read-only, and without RELAY the eight relay
      // toggles are; SigMajor and SigMinor always stay editable.
      my_form.getItem("alarmSigHpa").setIsReadOnly(!isHSBY);
      my_form.getItem("alarmSigLpa").setIsReadOnly(!isHSBY);
      my_form.getItem("alarmSigNeRelay1").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigNeRelay2").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigNeRelay3").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigNeRelay4").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigFeRelay1").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigFeRelay2").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigFeRelay3").setIsReadOnly(!isRELAY);
      my_form.getItem("alarmSigFeRelay4").setIsReadOnly(!isRELAY);
      // Request our data
      setmy_get_group(new PL_Group());
      // Adds the form's bound elements to the new group, which setmy_get_group has already
      // registered this form on as a listener.
      my_form.AddPollElements(getmy_get_group());

      // Any GetData result other than 4 runs the completion handler at once; on 4 the handler runs
      // later from userEvent.
      if (getmy_get_group().GetData() != 4) {
        my_get_group_RequestComplete();
      }
    } catch (Exception ex) {
      Err.set(ex, "Form_Load");
    }
  }

  public final void Form_Unload(int cancel)
  {
    try {
      // The timer is stopped first so it does not fire against the bindings cleared below.
      tmrFlashRate.setEnabled(false);

      my_form = (IL_Form)null;
      my_form_mgr.Unbind();
      my_form_mgr = (IL_FormMgr)null;
      // Going through the setter removes this form as a listener, so events from the old group no
      // longer reach it.
      setmy_get_group((PL_Group)null);

      my_circuit_list = (IL_List)null;
      my_ident = (IL_Label)null;

      // Save our location on the form
      EM_Support.writeFormCoordinates(this);
    } catch (Exception ex) {
      Err.set(ex, "Form_Unload");
    }
  }

  public PL_Group getmy_get_group()
  {
    PL_Group getmy_get_group = null;

    try {
      getmy_get_group = my_get_group;
    } catch (Exception ex) {
      Err.set(ex, "getmy_get_group");
    }
    // Returns the field as it stands, or null before Form_Load or after Form_Unload.
    return getmy_get_group;
  }

  public void setmy_get_group(PL_Group arg1)
  {
    try {
      // Detaches from the old group before switching, so only the current group delivers events
      // here; passing null only detaches.
      if (my_get_group != null) {
        my_get_group.removeUserEventListener(this);
      }
      my_get_group = arg1;
      if (my_get_group != null) {
        my_get_group.addUserEventListener(this);
      }
    } catch (Exception ex) {
      Err.set(ex, "setmy_get_group");
    }
  }

  private void my_get_group_RequestComplete()
  {
    try {
      PL_Element cur_element = null;
      int ncur_element = 0;

      // On a failed request, fill in default values
      if (getmy_get_group().ErrorId != 0) {
        // Elements are numbered from 1 to getElementCount inclusive, and each one is matched by
        // its object name.
        for (ncur_element = 1; ncur_element <= getmy_get_group().getElementCount(); ncur_element++) {
          cur_element = getmy_get_group().getItem(new Variant(ncur_element));
          if (cur_element.objectId.Name.equals("mnPrTrapConfRowStatus")) {
            cur_element.setValue(new Variant(0));
          } else if (cur_element.objectId.Name.equals("mnPrTrapConfTrapAddr")) {
            cur_element.FromStr("0.0.0.0");
            my_form.getItem("trapAddr").setIsChanged(true);
          } else if (cur_element.objectId.Name.equals("mnPrTrapConfTrapComm")) {
            cur_element.setValue(new Variant("public"));
            my_form.getItem("trapCommunity").setIsChanged(true);
          }
        }
        // Marks the whole form as changed once the defaults have been filled.
        my_form.setIsChanged(true);
      }
    } catch (Exception ex) {
      Err.set(ex, "my_get_group_RequestComplete");
    }
  }

  public void userEvent(UserEvent e)
  {
    // Comparing the source with the current group ignores events from a group that setmy_get_group
    // has replaced, and only type 56 counts.
    if (e.getSource() == my_get_group && e.getType() == 56) {
      my_get_group_RequestComplete();
    }
  }

  /**
   * init calls this only while the form is not unloaded, and the empty body makes that call do
   * nothing.
   */
  public void enableEvents()
  {
  }
}
