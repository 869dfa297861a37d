/*
 * Builds and runs a VLAN port configuration window for one LIM, picked by the window argument
 * (1–3), with a left and a right pane that each show one radio's settings for the selected port.
 * Form_Load fills the value lists, picks which on-screen controls each pane uses (an MX set, a
 * GigE set, or a per-priority rate-limit set), and builds a 4×4 grid of IL_Form objects bound to
 * data dictionary elements indexed radio*1000 + lim*100 + port. Each port's forms are grouped into
 * a left and a right selector, held by two radio tabs under a name built by selectorName. A port
 * tab change goes through stateChanged to update_port, which resumes only that port's selectors
 * and disables radios whose LIM type leaves the port inactive. userEvent converts the ingress rate
 * and burst boxes between stored Kbps and shown Mbps, reacts to LIM type and VLAN capability
 * elements, and makes a form read-only when its capability element reads with an error;
 * Form_Unload detaches all of this in a fixed order.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.IL_TextToggleBtn;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class frm_vlanportcfg extends Layout_vlanportcfg implements ChangeListener, UserEventListener
  {
  /**
   * Passed unchanged to every IL_FormSelector.Bind call made in Form_Load.
   */
  private static final int MY_POLL_RATE = 5;

  /**
   * Normalized by SetArg to 1–3 and kept equal to my_lim; it is part of the form tag and of every
   * selectorName, so tab item lookups only work while it holds the value used when the selectors
   * were bound.
   */
  private int my_window_arg=0;
  private String my_window_name="";

  /**
   * LIM index 1–3; it is the second index of the per-radio dictionary objects and the hundreds
   * digit of each port element index.
   */
  private int my_lim=0;
  
  /**
   * Chooses between the GigE controls (frame size, rate multiplier, untag, flow control) and the
   * four per-priority rate-limit combos, both when binding and in enableControls.
   */
  private boolean isGigE;
  /**
   * Sized 5 so radios 1–4 index directly; slot 0 is never used. A radio's flag is true only on a
   * GigE LIM whose installed-type element reads without error and holds 48 or 49, and it limits
   * the radio to ports 1–3 in isPortActive.
   */
  private boolean[] isGigEOpticalLIM = new boolean[5];
  /**
   * True when the radio's mnPrLIMConfTypeInstalled element reads without error and holds 22 or 33;
   * such a radio is active only on ports 1 and 2.
   */
  private boolean[] isMicrobusLIM = new boolean[5];
  /**
   * One SIM_ExtLIMConfTypeInstalled element per radio; each is registered with the event
   * collection, so a change to it re-runs my_event_collection_Change for that radio.
   */
  private PL_Element[] elemSIM_ExtLIMConfTypeInstalled = new PL_Element[5];

  /**
   * Assigned only through setmy_event_collection, which moves this form's listener from the old
   * collection to the new one.
   */
  private PL_EventCollection my_event_collection;

  /**
   * Indexed [port][radio] and created only for an MX radio; userEvent matches an event source
   * against these by identity to apply the Kbps/Mbps conversion.
   */
  private IL_TextBox[][] ingressRateLimitCtl = new IL_TextBox[5][5];
  private IL_TextBox[][] ingressBurstAllocCtl = new IL_TextBox[5][5];

  private IL_List my_ingfil_list = new IL_List();
  private IL_List my_flowcontrol_list = new IL_List();
  private IL_List mx_framesize_list = new IL_List();
  private IL_List my_linetype_list = new IL_List();
  private IL_List my_linetype_list_GigE = new IL_List();
  private IL_List my_linetype_list_GigEOptical = new IL_List();
  /**
   * Stored values are Kbps, e.g. 1024 for "1 Mbps", and 100000 stands for "Unlimited"; each higher
   * priority list adds one more step, topping out at 8, 16, 32 and 64 Mbps.
   */
  private IL_List my_ratelimit0_list = new IL_List();
  private IL_List my_ratelimit1_list = new IL_List();
  private IL_List my_ratelimit2_list = new IL_List();
  private IL_List my_ratelimit3_list = new IL_List();
  private IL_List my_ingressFilter_list = new IL_List();
  private IL_List my_frameMode_list = new IL_List();

  private IL_FormMgr my_form_mgr = null;
  /**
   * Indexed [port][radio] with both running 1–4; each form is shared by the left and right
   * selector of its port.
   */
  private IL_Form[][] my_form = new IL_Form[5][5];

  /**
   * Each tab holds one selector per port, keyed by selectorName(port).
   */
  private IL_RadioTab my_left_tab = null;
  private IL_RadioTab my_right_tab = null;

  private IL_List my_left_controls = new IL_List();
  private IL_List my_right_controls = new IL_List();
  private IL_List untagEnableList = new IL_List();

  /**
   * The selectors of the port shown now; set by update_port and cleared in Form_Unload, and
   * set_VlanCapability compares against the left one to pick its pane slot.
   */
  private IL_FormSelector my_left_selector = null;
  private IL_FormSelector my_right_selector = null;

  /**
   * The capability element each pane listens to: slot 0 for the left pane, slot 1 for the right.
   */
  private PL_Element[] vlanCapability = new PL_Element[2];

  /**
   * Set in Form_Load before SetArg(-1), so the title built there already includes the integrated
   * path text.
   */
  private boolean isMXRadio = false;
  /**
   * When true, radios 1–4 are checked for active ports; otherwise only radios 1 and 2, and tabs
   * for radios 3 and 4 stay disabled.
   */
  private boolean isProtected = false;

  @Override
  public void init()
    {
    // Repeat calls return here, so the layout is built and the tab change listener added only
    // once.
    if (initialized) return;
    initialized = true;

    // must call at the begin the init routine
    initLayout();

    // unload detection support
    if (!unloaded)
      enableEvents();

    super.init();
    }

  /**
   * A negative argument reads the form name and window argument from dictionary globals and
   * restores window coordinates; any other value is used directly, and a LIM change then rebuilds
   * the form.
   */
  public void SetArg(int new_arg)
    {
    // Kept so a rebuild can run the unload under the old argument.
    int oldLIM = this.my_lim;
    int oldArg = this.my_window_arg;

    try
      {
      if (new_arg < 0)
        {
        my_window_name = EM_Global.DataDict.getItem("FormName")
            .globalObject(0,0,0)
            .getValue()
            .toString();

        my_window_arg  = EM_Global.DataDict.getItem("WindowArg")
            .globalObject(0,0,0)
            .getValue()
            .toInt();

        }
      else
        my_window_arg = new_arg;


      // Values outside 1–3 fall back to LIM 1, e.g. an argument of 0 or 7 gives my_lim 1.
      if ((my_window_arg == 1)||(my_window_arg == 2)||(my_window_arg == 3))
        my_lim = my_window_arg;
      else
        my_lim = 1;

      // Keeps the argument equal to the LIM, so the tag reads e.g. "name:2" and selector names use
      // the same number.
      my_window_arg = my_lim;
      setTag(new Variant(my_window_name + ":" + my_window_arg));

      // LIM 3 gets empty text, giving a title such as "Configuration /  VLAN Port Configuration"
      // with no LIM name.
      String limText =    (my_lim == 1) ? EM_Global.EM_RadioTypeData.getLIMAText()
                        : ((my_lim == 2) ? EM_Global.EM_RadioTypeData.getLIMBText() : "");

      String intPath = (isMXRadio) ? "Integrated Ethernet / " : "";

      setTitle("Configuration / " + intPath + limText + " VLAN Port Configuration");

      // The load path only restores coordinates; a rebuild happens only for a non-negative
      // argument that changes the LIM.
      if (new_arg < 0)
        {
        EM_Support.getFormCoordinates(this);
        }
      else if (my_lim != oldLIM)
        {
        // Dynamically rebuild the form if it's LIM index changes
        int newArg = my_window_arg;
        // Unload runs with the old argument because Form_Unload finds selectors by selectorName,
        // which reads my_window_arg; with the new value the names would not match the ones bound.
        my_window_arg = oldArg;
        super.unload();
        my_window_arg = newArg;
        super.init();
        }
      }
    catch (Exception ex)
      {
      Err.set(ex, "SetArg");
      }
    }

  /**
   * Reads protection and MX state first, then SetArg(-1), since the title and later branches
   * depend on them; then it builds lists, controls, forms, selectors and tabs, and finally the
   * listeners.
   */
  @Override
  public void Form_Load()
    {
    try
      {
      IL_FormSelector left_selector = null;
      IL_FormSelector right_selector = null;

      // Decides whether four or two radios are checked when enabling port and radio tabs.
      isProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected")
          .globalObject(0,0,0)
          .getValue()
          .toBoolean();

      // The whole form switches between the MX and the non-MX layout and bindings on this part
      // number.
      isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber()
                                              .equals("8000750");

      SetArg(-1);

      String[] tabTitles = { "Port 1", "Port 2", "Port 3", "Port 4" };
      String[] mxTabTitles = { "ETH1", "ETH2", "NMS1", "NMS2" };

      for (int i = 0; i < 4; i++)
        {
        // MX radios label the four port tabs with the alternative titles; other radios use "Port
        // 1" to "Port 4".
        tab_PortSelect.setTitleAt(i, (isMXRadio) ? mxTabTitles[i] : tabTitles[i]);
        }

      // Evaluated after SetArg so it uses the normalized LIM.
      isGigE = EM_Support.isGigEorMicrobus(0, this.my_lim);

      // On an MX radio the rows in hideForMXLayoutRows collapse to 0dlu, otherwise they get their
      // normal spec; the next loop does the reverse for the MX-only rows.
      for (int i=0; i<hideForMXLayoutRows.length; i++)
        {
        RowSpec rowSpec = (isMXRadio) ? RowSpec.decode("0dlu") : displayedNonMXLayoutRowSpecs[i];

        frame1Layout.setRowSpec(hideForMXLayoutRows[i], rowSpec);
        }

      for (int i=0; i<displayForMXLayoutRows.length; i++)
        {
        RowSpec rowSpec = (isMXRadio) ? displayedMXLayoutRowSpecs[i] : RowSpec.decode("0dlu");

        frame1Layout.setRowSpec(displayForMXLayoutRows[i], rowSpec);
        }

      // Set up untagEnable List control.
      untagEnableList.Clear();
      // Each list pairs the value written to the element with the text shown; the value, not the
      // position, is what is stored.
      untagEnableList.Add(new Variant(1), "Enabled");
      untagEnableList.Add(new Variant(0), "Disabled");

      // Set up flowControl List control.
      my_flowcontrol_list.Clear();
      my_flowcontrol_list.Add(new Variant(1), "Disabled");
      my_flowcontrol_list.Add(new Variant(2), "Enabled");

      // Set up MX Radio Max Frame Size list control.
      mx_framesize_list.Clear();
      mx_framesize_list.Add(new Variant(1522),  "1522");
      mx_framesize_list.Add(new Variant(2048),  "2048");
      mx_framesize_list.Add(new Variant(10240), "10240");

      // Set up ingress list control.
      my_ingfil_list.Clear();
      my_ingfil_list.Add(new Variant(1), "FILTERED");
      my_ingfil_list.Add(new Variant(0), "UNFILTERED");

      // Set up 10/100 Base-T line type list.
      my_linetype_list.Clear();

      // Shown in speed order while the stored codes run 1, 2, 6, 3, 4.
      my_linetype_list.Add(new Variant(1), "Auto-Negotiate");
      my_linetype_list.Add(new Variant(2), "10Base-T Half");
      my_linetype_list.Add(new Variant(6), "10Base-T Full");
      my_linetype_list.Add(new Variant(3), "100Base-T Half");
      my_linetype_list.Add(new Variant(4), "100Base-T Full");

      // Set up Microbus line type list.
      my_linetype_list_GigE.Clear();

      my_linetype_list_GigE.Add(new Variant(1), "Auto-Negotiate");
      my_linetype_list_GigE.Add(new Variant(2), "10Base-T Half");
      my_linetype_list_GigE.Add(new Variant(6), "10Base-T Full");
      my_linetype_list_GigE.Add(new Variant(3), "100Base-T Half");
      my_linetype_list_GigE.Add(new Variant(4), "100Base-T Full");
      my_linetype_list_GigE.Add(new Variant(7), "1000Base-T Full");

      // Set up Microbus optical line type list.
      my_linetype_list_GigEOptical.Clear();

      // Optical ports offer only auto-negotiate and 1000 Mbps full.
      my_linetype_list_GigEOptical.Add(new Variant(1), "Auto-Negotiate");
      my_linetype_list_GigEOptical.Add(new Variant(7), "1000Base-T Full");

      // Set up Priority 0 ("Low") rate limit list control.
      my_ratelimit0_list.Clear();

      my_ratelimit0_list.Add(new Variant(128),    "128 Kbps");
      my_ratelimit0_list.Add(new Variant(256),    "256 Kbps");
      my_ratelimit0_list.Add(new Variant(512),    "512 Kbps");
      my_ratelimit0_list.Add(new Variant(1024),   "1 Mbps");
      my_ratelimit0_list.Add(new Variant(2048),   "2 Mbps");
      my_ratelimit0_list.Add(new Variant(4096),   "4 Mbps");
      my_ratelimit0_list.Add(new Variant(8192),   "8 Mbps");
      my_ratelimit0_list.Add(new Variant(100000), "Unlimited");

      // Set up Priority 1 rate limit list control.
      my_ratelimit1_list.Clear();

      my_ratelimit1_list.Add(new Variant(128),    "128 Kbps");
      my_ratelimit1_list.Add(new Variant(256),    "256 Kbps");
      my_ratelimit1_list.Add(new Variant(512),    "512 Kbps");
      my_ratelimit1_list.Add(new Variant(1024),   "1 Mbps");
      my_ratelimit1_list.Add(new Variant(2048),   "2 Mbps");
      my_ratelimit1_list.Add(new Variant(4096),   "4 Mbps");
      my_ratelimit1_list.Add(new Variant(8192),   "8 Mbps");
      my_ratelimit1_list.Add(new Variant(16384),  "16 Mbps");
      my_ratelimit1_list.Add(new Variant(100000), "Unlimited");

      // Set up Priority 2 ("Medium") rate limit list control.
      my_ratelimit2_list.Clear();

      my_ratelimit2_list.Add(new Variant(128),    "128 Kbps");
      my_ratelimit2_list.Add(new Variant(256),    "256 Kbps");
      my_ratelimit2_list.Add(new Variant(512),    "512 Kbps");
      my_ratelimit2_list.Add(new Variant(1024),   "1 Mbps");
      my_ratelimit2_list.Add(new Variant(2048),   "2 Mbps");
      my_ratelimit2_list.Add(new Variant(4096),   "4 Mbps");
      my_ratelimit2_list.Add(new Variant(8192),   "8 Mbps");
      my_ratelimit2_list.Add(new Variant(16384),  "16 Mbps");
      my_ratelimit2_list.Add(new Variant(32768),  "32 Mbps");
      my_ratelimit2_list.Add(new Variant(100000), "Unlimited");

      // Set up Priority 3 ("High") rate limit list control.
      my_ratelimit3_list.Clear();

      my_ratelimit3_list.Add(new Variant(128),    "128 Kbps");
      my_ratelimit3_list.Add(new Variant(256),    "256 Kbps");
      my_ratelimit3_list.Add(new Variant(512),    "512 Kbps");
      my_ratelimit3_list.Add(new Variant(1024),   "1 Mbps");
      my_ratelimit3_list.Add(new Variant(2048),   "2 Mbps");
      my_ratelimit3_list.Add(new Variant(4096),   "4 Mbps");
      my_ratelimit3_list.Add(new Variant(8192),   "8 Mbps");
      my_ratelimit3_list.Add(new Variant(16384),  "16 Mbps");
      my_ratelimit3_list.Add(new Variant(32768),  "32 Mbps");
      my_ratelimit3_list.Add(new Variant(65536),  "64 Mbps");
      my_ratelimit3_list.Add(new Variant(100000), "Unlimited");

      // Set up ingress filter list control.
      my_ingressFilter_list.Clear();

      my_ingressFilter_list.Add(new Variant(1), "Disabled");
      my_ingressFilter_list.Add(new Variant(2), "Fallback");
      my_ingressFilter_list.Add(new Variant(3), "Check");
      my_ingressFilter_list.Add(new Variant(4), "Secure");

      // Set up frame mode list control.
      my_frameMode_list.Clear();

      my_frameMode_list.Add(new Variant(1), "Normal (Single VLAN tagging)");
      my_frameMode_list.Add(new Variant(2), "Provider (Q-in-Q)");

      // The name given with each control matches the item name bound on every IL_Form below; both
      // panes get the same names, only the on-screen controls differ.
      if (!isMXRadio)
        {
        my_left_controls.Clear();
        my_left_controls.AddObject(txt_defvid_ne, "defaultVid");
        my_left_controls.AddObject(cmd_ingfil_ne, "ingressFilter");
        my_left_controls.AddObject(cmb_linetype_ne, "lineType");
        my_left_controls.AddObject(txt_defpri_ne, "defaultPri");

        // In this branch isMXRadio is false, so the frame size combo is hidden and the text box
        // shown; enableControls sets these again later.
        if (isGigE)
          {
          cmbMaxFrameSize_ne.setVisible(isMXRadio);
          txtMaxFrameSize_ne.setVisible(!isMXRadio);

          my_left_controls.AddObject(txtMaxFrameSize_ne, "txtMaxFrameSize");
          my_left_controls.AddObject(txtRateLimitMult_ne, "txtRateLimitMult");
          my_left_controls.AddObject(txtEffectiveRateLimit_ne, "txtEffectiveRateLimit");
          my_left_controls.AddObject(cmdUntagEnable_ne, "cmdUntagEnable");
          my_left_controls.AddObject(cmbFlowControl_ne, "cmbFlowControl");
          }
        else
          {
          my_left_controls.AddObject(cmb_ratelimit0_ne, "rateLimit0");
          my_left_controls.AddObject(cmb_ratelimit1_ne, "rateLimit1");
          my_left_controls.AddObject(cmb_ratelimit2_ne, "rateLimit2");
          my_left_controls.AddObject(cmb_ratelimit3_ne, "rateLimit3");
          }

        my_right_controls.Clear();
        my_right_controls.AddObject(txt_defvid_fe, "defaultVid");
        my_right_controls.AddObject(cmd_ingfil_fe, "ingressFilter");
        my_right_controls.AddObject(cmb_linetype_fe, "lineType");
        my_right_controls.AddObject(txt_defpri_fe, "defaultPri");

        if (isGigE)
          {
          cmbMaxFrameSize_fe.setVisible(isMXRadio);
          txtMaxFrameSize_fe.setVisible(!isMXRadio);

          if (isMXRadio)
            {
            my_right_controls.AddObject(cmbMaxFrameSize_fe, "cmbMaxFrameSize");
            }
          else
            {
            my_right_controls.AddObject(txtMaxFrameSize_fe, "txtMaxFrameSize");
            }

          my_right_controls.AddObject(txtRateLimitMult_fe, "txtRateLimitMult");
          my_right_controls.AddObject(txtEffectiveRateLimit_fe, "txtEffectiveRateLimit");
          my_right_controls.AddObject(cmdUntagEnable_fe, "cmdUntagEnable");
          my_right_controls.AddObject(cmbFlowControl_fe, "cmbFlowControl");
          }
        else
          {
          my_right_controls.AddObject(cmb_ratelimit0_fe, "rateLimit0");
          my_right_controls.AddObject(cmb_ratelimit1_fe, "rateLimit1");
          my_right_controls.AddObject(cmb_ratelimit2_fe, "rateLimit2");
          my_right_controls.AddObject(cmb_ratelimit3_fe, "rateLimit3");
          }
        }
      else
        {
        // MX radios show the same six items on both panes, with priority, filter mode, frame mode
        // and ingress rate and burst instead of the non-MX set.
        my_left_controls.Clear();
        my_right_controls.Clear();

        my_left_controls.AddObject(txt_defvid_ne, "defaultVid");
        my_right_controls.AddObject(txt_defvid_fe, "defaultVid");

        my_left_controls.AddObject(txtDfltVlanPrio_ne, "defaultVlanPriority");
        my_right_controls.AddObject(txtDfltVlanPrio_fe, "defaultVlanPriority");

        my_left_controls.AddObject(cmbIngressFilt_ne, "ingressFilter");
        my_right_controls.AddObject(cmbIngressFilt_fe, "ingressFilter");

        my_left_controls.AddObject(cmbFrameMode_ne, "frameMode");
        my_right_controls.AddObject(cmbFrameMode_fe, "frameMode");

        my_left_controls.AddObject(txtIngressRateLimit_ne, "ingressRateLimit");
        my_right_controls.AddObject(txtIngressRateLimit_fe, "ingressRateLimit");

        my_left_controls.AddObject(txtIngressBurstAlloc_ne, "ingressBurstAlloc");
        my_right_controls.AddObject(txtIngressBurstAlloc_fe, "ingressBurstAlloc");
        }

      // The manager is tied to the OK, Cancel and Apply buttons, and every IL_Form is bound to it.
      my_form_mgr = new IL_FormMgr();
      my_form_mgr.Bind(this, cmdOk, cmdCancel,  cmdApply);
      my_left_tab = new IL_RadioTab();
      my_right_tab = new IL_RadioTab();

      // Goes through the setter so this form becomes the collection's listener.
      setmy_event_collection(new PL_EventCollection());

      // For each port, one form per radio is created and bound into a new left and right selector
      // pair.
      for (int port=1; port<= 4; port++)
        {
        left_selector  = new IL_FormSelector();
        right_selector = new IL_FormSelector();

        for (int radio=1; radio <= 4; radio++)
          {
          // Fetched with (radio, lim, 0); the array keeps one element per radio for the event
          // registration done after the loops.
          elemSIM_ExtLIMConfTypeInstalled[radio] = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled")
                                                                    .globalObject(radio,this.my_lim, 0);

          // E.g. GigE LIM, element readable, value 48 gives true; an element with an error gives
          // false whatever its value.
          isGigEOpticalLIM[radio] =  isGigE && (elemSIM_ExtLIMConfTypeInstalled[radio].getErrorId() == 0) &&
                                      ((elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 48) ||
                                       (elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 49));

          PL_Element limTypeElem = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled")
                                                        .globalObject(radio,this.my_lim, 0);

          isMicrobusLIM[radio] =  (limTypeElem.getErrorId() == 0) &&
                                  ((limTypeElem.getValue().toInt() == 22) || (limTypeElem.getValue().toInt() == 33));

          // A port counts as optical only on a GigE optical LIM and only where LIM_GIGE_PORT_TYPE
          // for that port is 1.
          boolean isOpticalPort = isGigEOpticalLIM[radio] && (EM_Global.LIM_GIGE_PORT_TYPE[port] == 1);

          // Non-GigE LIMs get the 10/100 list; GigE LIMs get the two-entry optical list on optical
          // ports and the full GigE list otherwise.
          IL_List linetype_list = (isGigE) ? ((isOpticalPort) ? my_linetype_list_GigEOptical : my_linetype_list_GigE) : my_linetype_list;

          my_form[port][radio] = new IL_Form();
          // Each form is tied to the shared manager and to the flash timer that Form_Unload stops.
          my_form[port][radio].Bind(my_form_mgr, this.tmrFlashRate);

          // E.g. radio 2, LIM 1, port 3 gives 2103; every per-port element on the form is fetched
          // with (firstIndex, 0, 0).
          int firstIndex = radio*1000 + my_lim*100 + port;

          my_form[port][radio].BindTextBox("defaultVid",
                                           (IL_TextBox) null,
                                           (TextBoxCtrl) null,
                                           EM_Global.DataDict.getItem("mnPrVlanPortPvid")
                                           .globalObject(firstIndex, 0, 0));
          
          // Non-MX forms bind ingress filtering as a toggle plus line type, priority and either
          // the GigE items or four rate limits; MX forms bind priority, filter mode, frame mode
          // and ingress rate and burst.
          if (!this.isMXRadio)
          {
              my_form[port][radio].BindTextToggleBtn("ingressFilter",
                      (IL_TextToggleBtn) null,
                      (CommandButton) null,
                      EM_Global.DataDict.getItem("mnPrVlanPortIngressFiltering")
                      .globalObject(firstIndex, 0, 0),
                      my_ingfil_list);

            my_form[port][radio].BindComboBox("lineType",
                                              (IL_ComboBox) null,
                                              (ComboBox) null,
                                              EM_Global.DataDict.getItem("mnPrVlanPortLineSpeed")
                                             .globalObject(firstIndex, 0, 0),
                                              linetype_list);

            my_form[port][radio].BindTextBox("defaultPri",
                                          (IL_TextBox) null,
                                          (TextBoxCtrl) null,
                                          EM_Global.DataDict.getItem("mnPrVlanPortDefaultUserPriority")
                                         .globalObject(firstIndex, 0, 0));
           
    						if (isGigE)
    						  {
    			        my_form[port][radio].BindTextBox("txtMaxFrameSize",
    			                                         (IL_TextBox) null,
    			                                         (TextBoxCtrl) null,
    			                                         EM_Global.DataDict.getItem("mnPrVlanPortMaxFrameSize")
    			                                        .globalObject(firstIndex, 0, 0));

    			        my_form[port][radio].BindTextBox("txtRateLimitMult",
    			                                         (IL_TextBox) null,
    			                                         (TextBoxCtrl) null,
    			                                         EM_Global.DataDict.getItem("mnPrVlanPortRateLimitMult")
    			                                        .globalObject(firstIndex, 0, 0));

    			        // A read-only display of the element, bound without a value list.
    			        my_form[port][radio].BindLabel("txtEffectiveRateLimit",
    	                (IL_Label) null,
    	                (VbLabel) null,
    	                EM_Global.DataDict.getItem("SIM_VlanPortEffectiveRateLimit")
    	               .globalObject(firstIndex, 0, 0),
    	                null);

    			        my_form[port][radio].BindTextToggleBtn("cmdUntagEnable",
                                                      (IL_TextToggleBtn) null,
                                                      (CommandButton) null,
                                                      EM_Global.DataDict.getItem("mnPrVlanPortUntagEnable")
                                                     .globalObject(firstIndex, 0, 0),
                                                      untagEnableList);

    			        my_form[port][radio].BindComboBox("cmbFlowControl",
                                                    (IL_ComboBox) null,
                                                    (ComboBox) null,
                                                    EM_Global.DataDict.getItem("mnPrVlanPortRateControlMode")
                                                   .globalObject(firstIndex, 0, 0),
                                                    my_flowcontrol_list);

    			        // Binds the radio's installed-type element to the form under a name that
    			        // neither control list contains, so it has no on-screen control.
    			        my_form[port][radio].BindLabel("hidden_SIM_ExtLIMConfTypeInstalled",
                                      null,
                                      null,
                                      elemSIM_ExtLIMConfTypeInstalled[radio],
                                      null);
    			        }
    						else
    						  {
                    my_form[port][radio].BindComboBox("rateLimit0",
                                                      (IL_ComboBox) null,
                                                      (ComboBox) null,
                                                      EM_Global.DataDict.getItem("mnPrVlanPortRateLimitPri0")
                                                      .globalObject(firstIndex, 0, 0),
                                                      my_ratelimit0_list);

    			        my_form[port][radio].BindComboBox("rateLimit1",
                                                      (IL_ComboBox) null,
                                                      (ComboBox) null,
                                                      EM_Global.DataDict.getItem("mnPrVlanPortRateLimitPri1")
                                                     .globalObject(firstIndex, 0, 0),
                                                      my_ratelimit1_list);

    			        my_form[port][radio].BindComboBox("rateLimit2",
                                                      (IL_ComboBox) null,
                                                      (ComboBox) null,
                                                      EM_Global.DataDict.getItem("mnPrVlanPortRateLimitPri2")
                                                     .globalObject(firstIndex, 0, 0),
                                                      my_ratelimit2_list);

    			        my_form[port][radio].BindComboBox("rateLimit3",
                                                      (IL_ComboBox) null,
                                                      (ComboBox) null,
                                                      EM_Global.DataDict.getItem("mnPrVlanPortRateLimitPri3")
                                                     .globalObject(firstIndex, 0, 0),
                                                         my_ratelimit3_list);

    							}
             }    
          else
          {
              // Uses the same priority element that the non-MX form binds as defaultPri.
              my_form[port][radio].BindTextBox("defaultVlanPriority",
                                               (IL_TextBox) null,
                                               (TextBoxCtrl) null,
                                               EM_Global.DataDict.getItem("mnPrVlanPortDefaultUserPriority")
                                              .globalObject(firstIndex, 0, 0));

          my_form[port][radio].BindComboBox("ingressFilter",
                                            (IL_ComboBox) null,
                                            (ComboBox) null,
                                            EM_Global.DataDict.getItem("mnPrVlanPortIngressFilterMode")
                                           .globalObject(firstIndex, 0, 0),
                                            my_ingressFilter_list);


          my_form[port][radio].BindComboBox("frameMode",
                                            (IL_ComboBox) null,
                                            (ComboBox) null,
                                            EM_Global.DataDict.getItem("mnPrVlanPortFrameMode")
                                           .globalObject(firstIndex, 0, 0),
                                            my_frameMode_list);

          // The form gets its own IL_TextBox instance here so userEvent can recognise it and show
          // the Kbps element as Mbps.
          ingressRateLimitCtl[port][radio] = new IL_TextBox();
          my_form[port][radio].BindTextBox("ingressRateLimit",
                                           ingressRateLimitCtl[port][radio],
                                           (TextBoxCtrl) null,
                                           EM_Global.DataDict.getItem("mnPrVlanPortIngressRateLimit")
                                           .globalObject(firstIndex, 0, 0));

          ingressBurstAllocCtl[port][radio] = new IL_TextBox();
          my_form[port][radio].BindTextBox("ingressBurstAlloc",
                  ingressBurstAllocCtl[port][radio],
                                           (TextBoxCtrl) null,
                                           EM_Global.DataDict.getItem("mnPrVlanPortIngressBurstAlloc")
                                           .globalObject(firstIndex, 0, 0));
          }

          // Both selectors get the same form under the radio number, so either pane can show any
          // radio; only the control list passed differs.
          left_selector.Bind(radio,
                             selectorName(port),
                             my_form[port][radio],
                             MY_POLL_RATE,
                             my_left_controls, null);

          right_selector.Bind(radio,
                             selectorName(port),
                             my_form[port][radio],
                             MY_POLL_RATE,
                             my_right_controls, null);

        } // Next radio

        // Selectors start suspended; update_port resumes only the pair for the selected port.
        left_selector.setIsSuspended(true);
        my_left_tab.BindSelector(left_selector, selectorName(port));

        right_selector.setIsSuspended(true);
        my_right_tab.BindSelector(right_selector, selectorName(port));

        // A port tab is disabled when no checked radio has that port active.
        tab_PortSelect.setEnabledAt((port - 1), isAtleast1RadioTabEnabled(port));
        }
          //
          // Bind tab control to selector group control.
          //
          my_left_tab.Bind(tab_Left, txt_LeftRadioName, 2);
          my_right_tab.Bind(tab_Right, txt_RightRadioName, 2);

          // The left pane starts on radio 1 and the right on radio 2.
          my_left_tab.SelectRadio(1);
          my_right_tab.SelectRadio(2);

        my_left_tab.BindMate(my_right_tab);
        my_right_tab.BindMate(my_left_tab);

        // Shows either the GigE rows or the priority rate-limit rows to match the bindings made
        // above.
        enableControls(isGigE);

        // select the displayed tabs
        this.tab_PortSelect.setSelectedIndex(0);

        // Registers each radio's installed-type element, so its changes reach userEvent through
        // the collection.
        for (int radio=1; radio <= 4; radio++)
          getmy_event_collection().AddEventHandler(elemSIM_ExtLIMConfTypeInstalled[radio]);

        // On non-MX radios these slots are null and configListenerObject skips them.
        for (int r=1; r <= 4; r++)
          {
          for (int p=1; p <= 4; p++)
            {
            this.configListenerObject(null, ingressRateLimitCtl[p][r]);
            this.configListenerObject(null, ingressBurstAllocCtl[p][r]);
            }
          }
      }
    catch (Exception ex)
      {
      Err.set(ex, "Form_Load");
      }
    }

  /**
   * Detaches the event collection, capability elements, text boxes and selectors before unbinding
   * tabs and the manager, then saves the window coordinates.
   */
  @Override
  public final void Form_Unload(int cancel)
    {
    try
      {
      // Removes this form from the collection first, so no LIM type change is handled while forms
      // are torn down.
      setmy_event_collection(null);

      // Must run while my_left_selector is still set, because set_VlanCapability uses it to tell
      // the left pane from the right.
      set_VlanCapability(my_left_selector, null);
      set_VlanCapability(my_right_selector, null);

      // Mirrors the registration in Form_Load by passing the controls as the current instance and
      // null as the new one.
      for (int r=1; r <= 4; r++)
        {
        for (int p=1; p <= 4; p++)
          {
          this.configListenerObject(ingressRateLimitCtl[p][r], null);
          this.configListenerObject(ingressBurstAllocCtl[p][r], null);
          }
        }

      // Clearing through the setters also removes this form as their listener.
      setmy_left_selector(null);
      setmy_right_selector(null);

      tmrFlashRate.setEnabled(false);

      // Looks up each port's selector by selectorName, which must still use the argument they were
      // bound with.
      for (int i=1; i<= 4; i++)
        {
        my_left_tab.getItem(new Variant(selectorName(i))).Unbind();
        my_right_tab.getItem(new Variant(selectorName(i))).Unbind();
        }
      my_left_tab.Unbind();
      my_left_tab = (IL_RadioTab)null;
      my_right_tab.Unbind();
      my_right_tab = (IL_RadioTab)null;
      my_form_mgr.Unbind();
      my_form_mgr = (IL_FormMgr)null;

      EM_Support.writeFormCoordinates(this);
      }
    catch (Exception ex)
      {
      Err.set(ex, "Form_Unload");
      }
    }

  /**
   * Shows the GigE rows or the four per-priority rate-limit rows, never both; the frame size text
   * boxes show only off MX and the combos only on MX.
   */
  private void enableControls(boolean isGigE)
    {
    lblMaxFrameSize.setVisible(isGigE);
    txtMaxFrameSize_ne.setVisible(isGigE && !isMXRadio);
    txtMaxFrameSize_fe.setVisible(isGigE && !isMXRadio);
    cmbMaxFrameSize_ne.setVisible(isGigE && isMXRadio);
    cmbMaxFrameSize_fe.setVisible(isGigE && isMXRadio);
    lblRateLimitMult.setVisible(isGigE);
    txtRateLimitMult_ne.setVisible(isGigE);
    txtRateLimitMult_fe.setVisible(isGigE);
    lblEffectiveRateLimit.setVisible(isGigE);
    txtEffectiveRateLimit_ne.setVisible(isGigE);
    txtEffectiveRateLimit_fe.setVisible(isGigE);
    lbl_untagEnable.setVisible(isGigE);
    cmdUntagEnable_ne.setVisible(isGigE);
    cmdUntagEnable_fe.setVisible(isGigE);
    lbl_flowControl.setVisible(isGigE);
    cmbFlowControl_ne.setVisible(isGigE);
    cmbFlowControl_fe.setVisible(isGigE);

    lbl_maxIngressRate.setVisible(!isGigE);

    lbl_trafficClass0.setVisible(!isGigE);
    lbl_trafficClass1.setVisible(!isGigE);
    lbl_trafficClass2.setVisible(!isGigE);
    lbl_trafficClass3.setVisible(!isGigE);

    cmb_ratelimit0_ne.setVisible(!isGigE);
    cmb_ratelimit1_ne.setVisible(!isGigE);
    cmb_ratelimit2_ne.setVisible(!isGigE);
    cmb_ratelimit3_ne.setVisible(!isGigE);
    cmb_ratelimit0_fe.setVisible(!isGigE);
    cmb_ratelimit1_fe.setVisible(!isGigE);
    cmb_ratelimit2_fe.setVisible(!isGigE);
    cmb_ratelimit3_fe.setVisible(!isGigE);
    }

  /**
   * @return my_event_collection
   */
  public PL_EventCollection getmy_event_collection()
    {
    // Returns the field as it is, which is null before Form_Load and after Form_Unload.
    PL_EventCollection getmy_event_collection = null;
    try
      {
      getmy_event_collection = this.my_event_collection;
      }
    catch (Exception ex)
      {
      Err.set(ex, "getmy_event_collection");
      }
    return getmy_event_collection;
    }

  /**
   * @param my_event_collection the my_event_collection to set
   */
  public void setmy_event_collection(PL_EventCollection my_event_collection)
    {
    try
      {
      if (this.my_event_collection != null)
        this.my_event_collection.removeUserEventListener(this);

      this.my_event_collection = my_event_collection;

      if (this.my_event_collection != null)
        this.my_event_collection.addUserEventListener(this);
      }
    catch (Exception ex)
      {
      Err.set(ex, "setmy_event_collection");
      }
    }

  /**
   * Takes the radio from index 1 of the element's object id, recomputes that radio's optical and
   * Microbus flags, then for each port swaps the line type list of its non-MX form and refreshes
   * the port tab's enabled state.
   */
  private void my_event_collection_Change(PL_Element change_elem)
    {
    int radio = change_elem.objectId.getIndex(1);

    isGigEOpticalLIM[radio] = isGigE && (change_elem.getErrorId() == 0) &&
            ((elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 48) ||
             (elemSIM_ExtLIMConfTypeInstalled[radio].getValue().toInt() == 49));

    PL_Element limTypeElem = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled")
                                                  .globalObject(radio, this.my_lim, 0);

    // Unlike the load-time check, an MX radio always clears the Microbus flag here.
    isMicrobusLIM[radio] =  !isMXRadio &&
                            (limTypeElem.getErrorId() == 0) &&
                            ((limTypeElem.getValue().toInt() == 22) ||
                            (limTypeElem.getValue().toInt() == 33));

    for (int port=1; port <= 4; port++)
      try
        {
        boolean isOpticalPort = !isMXRadio &&
                                isGigEOpticalLIM[radio] &&
                                (EM_Global.LIM_GIGE_PORT_TYPE[port] == 1);

        IL_List linetype_list = (isGigE) ? ((isOpticalPort) ? my_linetype_list_GigEOptical : my_linetype_list_GigE) : my_linetype_list;

        // Only non-MX forms have a lineType combo to update.
        if (!isMXRadio && my_form[port][radio] != null)
          ((IL_ComboBox)my_form[port][radio].getItem("lineType")).setmy_select_list(linetype_list);

        // Each port has its own try block, so an exception on one port leaves the rest of the loop
        // running.
        tab_PortSelect.setEnabledAt((port - 1), isAtleast1RadioTabEnabled(port));
        }
      catch (Exception ex)
        {}
    }

  /**
   * E.g. unprotected, with radios 1 and 2 both on Microbus LIMs: port 3 is inactive on both, so
   * this returns false and the port tab is disabled.
   */
  private boolean isAtleast1RadioTabEnabled(int port)
    {
    boolean isAtleast1RadioTabEnabled = false;
    int numRadios = (isProtected) ? 4 : 2;

    for (int radio = 1; radio <= numRadios; radio++)
      {
      if (isPortActive(radio, port))
        {
        isAtleast1RadioTabEnabled = true;
        break;
        }
      }

    return isAtleast1RadioTabEnabled;
    }

  /**
   * @param selector the my_left_selector to set
   */
  public void setmy_left_selector(IL_FormSelector selector)
    {
    try
      {
      if (my_left_selector != null)
        my_left_selector.removeUserEventListener(this);

      my_left_selector = selector;

      if (my_left_selector != null)
        my_left_selector.addUserEventListener(this);
      }
    catch (Exception ex)
      {
      Err.set(ex, "setmy_left_selector");
      }
    }

  /**
   * @param selector the my_right_selector to set
   */
  public void setmy_right_selector(IL_FormSelector selector)
    {
    try
      {
      if (my_right_selector != null)
        my_right_selector.removeUserEventListener(this);

      my_right_selector = selector;

      if (my_right_selector != null)
        my_right_selector.addUserEventListener(this);
      }
    catch (Exception ex)
      {
      Err.set(ex, "setmy_right_selector");
      }
    }

  /**
   * Moves this form's listener from the previous capability element of a pane to the new one.
   * Index 0 is used when the selector is the current left selector, otherwise index 1.
   */
  public void set_VlanCapability(IL_FormSelector selector, PL_Element elem)
    {
    // Returns at once on an MX radio, so the capability listeners are never set there and the
    // calls in Form_Unload do nothing.
    if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750")) return;

    int elemIndex = (this.my_left_selector == selector) ? 0 : 1;

    try
      {
      if (vlanCapability[elemIndex] != null)
        vlanCapability[elemIndex].removeUserEventListener(this);

      vlanCapability[elemIndex] = elem;

      if (vlanCapability[elemIndex] != null)
        vlanCapability[elemIndex].addUserEventListener(this);
      }
    catch (Exception ex)
      {
      Err.set(ex, "set_VlanCapability");
      }
    }

  /**
   * If the radio's capability element reads with an error, every control on the form becomes
   * read-only and its text boxes and toggles not available; a readable element clears both flags
   * again.
   */
  private void handleMissing100BaseTLIMs(int radio, IL_Form radioForm)
    {
    if (EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750")) return;

    boolean is100BaseTMissing = true;

    PL_Element elem = EM_Global.DataDict.getItem("mnPrVlanDeviceCapabilities")
                                          .globalObject(radio, this.my_lim, 0);

    if (elem.getErrorId() == 0)
      is100BaseTMissing = false;

    // Form items are read 1-based, up to and including getCount.
    for (int i = 1; i <= radioForm.getCount(); i++)
      {
      IL_Control control = radioForm.getItemAt(i);

      control.setIsReadOnly(is100BaseTMissing);

      if (control instanceof IL_TextBox)
        ((IL_TextBox)control).setIsNotAvail(is100BaseTMissing);
      else if (control instanceof IL_TextToggleBtn)
        ((IL_TextToggleBtn)control).setIsNotAvail(is100BaseTMissing);
      }
    }

  @Override
  public void userEvent(UserEvent e)
    {
    // Checked first, so ingress rate and burst boxes get the conversion before any other branch
    // sees the event.
    if (   (e.getType() != 97)               // element is not being destroyed
        && (e.getSource() instanceof IL_TextBox)
        && (isIngressRateLimitCtl(e.getSource()) || isIngressBurstAllocCtl(e.getSource())) )
      {
      if (e.getType() == 95)             // displayValue
        displayKbsInMbsTextBox((IL_TextBox) e.getSource(), e.getArg1());

      else if (e.getType() == 96)             // updateValue
        updateKbsFromMbsElement((IL_TextBox) e.getSource(), (PL_Element)e.getArg1().toObject(), e.getArg2());
      }

    else if (e.getSource() == getmy_event_collection())
      {
      // Types 94 and 54 from the collection both rerun the LIM type handling for the changed
      // element.
      if (e.getType() == 94)
        my_event_collection_Change((PL_Element)e.getArg1().toObject());

      if (e.getType() == 54)
        my_event_collection_Change((PL_Element)e.getArg1().toObject());
      }

    else if (  (e.getSource() instanceof PL_Element)
            && ((PL_Element)e.getSource()).objectId.Name.equals("mnPrVlanDeviceCapabilities"))
      {
      // The same two types from a capability element reapply the read-only state to that radio's
      // form from the manager.
      if ((e.getType() == 94) || (e.getType() == 54))
        {
        PL_Element elem = (PL_Element)e.getSource();

        int radio = elem.objectId.getIndex(1);

        // The manager is null after unload, so a late capability event is ignored.
        if (this.my_form_mgr != null)
          handleMissing100BaseTLIMs(radio, this.my_form_mgr.getItem(new Variant(radio)));
        }
      }    

    else if (  (e.getSource() instanceof IL_FormSelector)
            && (e.getType() == 82))
      {
      // For this selector event, arg1 carries the form now shown; the pane's capability listener
      // moves to that radio's element and its read-only state is applied.
      IL_Form form = (IL_Form)e.getArg1().toObject();
      IL_FormSelector selector = (IL_FormSelector)e.getSource();

      int radio = selector.getCurInstanceId();

      set_VlanCapability(selector,
                         EM_Global.DataDict.getItem("mnPrVlanDeviceCapabilities")
                         .globalObject(radio, this.my_lim, 0));

      handleMissing100BaseTLIMs(radio, form);
      }
    }

  private String selectorName(int portnum)
    {
    // E.g. argument 2 and port 3 give "VlanPort_2_3".
    return "VlanPort_" + my_window_arg + "_" + portnum;
    }
    
  /**
   * Suspends every port's selectors, resumes the chosen pair, makes them current, applies the
   * read-only state, then enables only radios active on this port and moves a pane off a disabled
   * radio.
   */
  private void update_port(int port_num)
    {
      try
      {
        for (int i=1; i<= 4; i++)
        {
          my_left_tab.getItem(new Variant(selectorName(i))).setIsSuspended(true);
          my_right_tab.getItem(new Variant(selectorName(i))).setIsSuspended(true);
        }

        IL_FormSelector leftSelector = (IL_FormSelector)my_left_tab.getItem(new Variant(selectorName(port_num)));
        leftSelector.setIsSuspended(false);

        IL_FormSelector rightSelector = (IL_FormSelector)my_right_tab.getItem(new Variant(selectorName(port_num)));
        rightSelector.setIsSuspended(false);

        setmy_left_selector(leftSelector);
        setmy_right_selector(rightSelector);

        if (this.my_left_selector.getmy_cur_form() != null)
          handleMissing100BaseTLIMs(this.my_left_selector.getCurInstanceId(), this.my_left_selector.getmy_cur_form());

        if (this.my_right_selector.getmy_cur_form() != null)
          handleMissing100BaseTLIMs(this.my_right_selector.getCurInstanceId(), this.my_right_selector.getmy_cur_form());

        // Index 0 is unused; without protection radios 3 and 4 keep false.
        boolean[] isTabEnabled = new boolean[5];
        isTabEnabled[0] = false;
        isTabEnabled[1] = false;
        isTabEnabled[2] = false;
        isTabEnabled[3] = false;
        isTabEnabled[4] = false;

        int numRadios = (isProtected) ? 4 : 2;

        for (int radio = 1; radio <= numRadios; radio++)
        {
          isTabEnabled[radio] = isPortActive(radio, port_num);
        }
        // Read before the loop, so a pane moved below is still compared against the other pane's
        // earlier radio.
        int leftSelectedRadio = this.my_left_selector.getCurInstanceId();
        int rightSelectedRadio = this.my_right_selector.getCurInstanceId();
        for (int radio = 1; radio <= 4; radio++)
        {
          if (!isTabEnabled[radio])
          {
            // A pane on a disabled radio moves to the lowest enabled radio that the other pane is
            // not showing; e.g. protected, radio 1 Microbus, port 3, left on 1 and right on 2:
            // left moves to 3. If none qualifies, the pane stays where it is.
            if (leftSelectedRadio == radio)
            {
              for (int tab = 1; tab <= 4; tab++)
              {
                if ((isTabEnabled[tab]) && (tab != rightSelectedRadio))
                {
                  this.my_left_tab.SelectRadio(tab);
                  break;
                }
              }
            }
            else if ((rightSelectedRadio == radio))
            {
              for (int tab = 1; tab <= 4; tab++)
              {
                if ((isTabEnabled[tab]) && (tab != leftSelectedRadio))
                {
                  this.my_right_tab.SelectRadio(tab);
                  break;
                }
              }
            }
          }
          this.my_left_tab.setRadioTabEnabled(radio, isTabEnabled[radio]);
          this.my_right_tab.setRadioTabEnabled(radio, isTabEnabled[radio]);
        }
      }
      catch (Exception ex){
         Err.set(ex, "update_port");}
      }

  private void setDisableField(IL_Control ctl)
    {
    if ((ctl instanceof IL_ComboBox) &&
        (((IL_ComboBox) ctl).getmy_vb_control()!= null))
      ((IL_ComboBox) ctl).getmy_vb_control().setEnabled(false);

    else if ((ctl instanceof IL_CommandBtn) &&
        (((IL_CommandBtn) ctl).getmy_vb_control() != null))
      ((IL_CommandBtn) ctl).getmy_vb_control().setEnabled(false);

    else if ((ctl instanceof IL_Label) &&
        ((((IL_Label) ctl).getVbControl()) != null))
      ((IL_Label) ctl).getVbControl().setEnabled(false);

    else if ((ctl instanceof IL_TextBox) &&
        (((IL_TextBox) ctl).getmy_vb_control() != null))
      ((IL_TextBox) ctl).getmy_vb_control().setEnabled(false);

    else if ((ctl instanceof IL_TextToggleBtn) &&
            (((IL_TextToggleBtn) ctl).getVbControl() != null))
      ((IL_TextToggleBtn) ctl).getVbControl().setEnabled(false);
    }

  /**
   * Runs only if no other handler has completed the display and the element reads without error;
   * the Kbps value is converted to Mbps text, written to the visible control, and the action
   * marked complete.
   */
  private void displayKbsInMbsTextBox(IL_TextBox curCtl, Variant action_complete)
    {
    try
      {
      if (  (!action_complete.toBoolean())
          && (curCtl.getElementId().getErrorId() == 0))
        {                                    // Kbs --> Mbs
        String mbsVal = EM_Support.convertKbToMbText(curCtl.getElementId().getValue().toLong(), 1);

        curCtl.getVbControl().setText(mbsVal);

        action_complete.set(true);
        }

      }
    catch (Exception ex)
      {
      Err.set(ex, "displayKbsInMbLabel");
      }
    }

  /**
   * Parses the box text after trimming and dropping commas, multiplies by 1000 and floors it, e.g.
   * "2.5" stores 2500 and "1,024" stores 1024000.
   */
  private void updateKbsFromMbsElement(IL_TextBox textBox, PL_Element element_id, Variant action_complete)
    {
    try
      {
      if (!action_complete.toBoolean())
        {                                    // Mbs --> Kbs
        element_id.setValue(new Variant(Math.floor(Float.valueOf(textBox.getValue().trim().replaceAll(",", "")) * 1000f)));

        action_complete.set(true);
        }
      }
    catch (Exception ex)
      {
      // Text that does not parse, such as an empty box, sets the element's error id to 1, still
      // marks the action complete and then clears the recorded error.
      Err.set(ex);
      try
        {
        element_id.setErrorId(1);
        action_complete.set(true);

        Err.clear();
        }
      catch (Exception ex2)
        {}
      }
    }

    /**
     * Moves this form's listener from one control to another, allowing null on either side;
     * returns the new control, or null if an exception was caught.
     */
    public IL_Control configListenerObject(IL_Control currentInstance, IL_Control newInstance)
      {
      IL_Control configListenerObject = null;

      try
        {
        if (currentInstance != null)
          currentInstance.removeUserEventListener(this);

        if (newInstance != null)
          newInstance.addUserEventListener(this);

        configListenerObject = newInstance;
        }
      catch (Exception ex)
        {
        Err.set(ex, "configListenerObject");
        }

      return configListenerObject;
      }

    /**
     * Compares by identity over all 16 slots; unfilled slots are null and never match a source
     * that is a text box.
     */
    private boolean isIngressRateLimitCtl(Object obj)
      {
      for (int r=1; r <= 4; r++)
        {
        for (int p=1; p <= 4; p++)
          {
          if (obj == ingressRateLimitCtl[p][r])
            return true;
          }
        }

      return false;
      }

    private boolean isIngressBurstAllocCtl(Object obj)
      {
      for (int r=1; r <= 4; r++)
        {
        for (int p=1; p <= 4; p++)
          {
          if (obj == ingressBurstAllocCtl[p][r])
            return true;
          }
        }

      return false;
      }

    private int[] getPortAndRadio(IL_Form form)
      {
      int[] result = new int[2];

      for (int r=1; r <= 4; r++)
        {
        for (int p=1; p <= 4; p++)
          {
          if (form == my_form[p][r])
            return new int[]{p,r};
          }
        }

      return null;
      }

    @Override
    public void stateChanged(ChangeEvent e)
      {
      if (e.getSource() == tab_PortSelect)
        {
        // Tab indices are 0-based, so index 0 selects port 1.
        int id = tab_PortSelect.getSelectedIndex() + 1;

        update_port(id);
        }
      }

  /**
   * Called from init only while the form is not unloaded.
   */
  public void enableEvents()
    {
    this.tab_PortSelect.addChangeListener(this);
    }

  /**
   * A radio on neither LIM type has all four ports active, a GigE optical LIM ports 1–3 and a
   * Microbus LIM ports 1–2; e.g. port 3 on a Microbus-only radio returns false.
   */
  private boolean isPortActive(int radio, int port)
    {
    return (  (!this.isGigEOpticalLIM[radio] && !this.isMicrobusLIM[radio])
            || (this.isGigEOpticalLIM[radio] && (port <= 3))
            || (this.isMicrobusLIM[radio] && (port <= 2)));
    }
}
