/*
 * Runs an RFU configuration window for four radios, shown as two side-by-side panels that each
 * display one radio chosen by a tab. Form_Load reads the radio part numbers and protection mode
 * from EM_Global.DataDict. It builds one IL_Form per radio that binds named controls to dictionary
 * elements, and it hands every form to both the left and the right IL_FormSelector. When a
 * selector activates a form, the matching *_ActivateForm handler repoints the my_left_* or
 * my_right_* fields at that form's controls, and their setters move this object's listener
 * registration along with them. userEvent routes each event by source and type to handlers that
 * format values, flag out-of-range values, render mute state, parse edits back into elements and
 * confirm risky applies. The four ACM mode elements are watched separately to collapse or restore
 * layout rows, and Form_Unload detaches listeners and bindings before saving the window position.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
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

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbTimer;

import java.awt.SystemColor;
import java.math.BigDecimal;

import javax.swing.JInternalFrame;

/**
 * Layout_ODUConfig supplies the widgets, the formLayout and the ACM row tables used here.
 * Implementing UserEventListener lets this form register itself with controls, selectors, the form
 * manager's peers and data elements, all of which report back through userEvent.
 */
public class frm_ODUConfig extends com.obtarel.jem.Layout_ODUConfig implements UserEventListener
{

	// Poll rate passed to the form selectors when binding each radio's form.
	private final static int MY_POLL_RATE = 5;

	/**
	 * Filled by SetArg, either from the caller's argument or, on the negative-argument path, from
	 * the WindowArg dictionary item.
	 */
	private int my_window_arg = 0;
	/**
	 * Read from the FormName dictionary item only when SetArg gets a negative argument; otherwise
	 * it keeps its initial value.
	 */
	private String my_window_name = "";
	/**
	 * Created in Form_Load and bound to the Ok, Cancel and Apply buttons. Every per-radio IL_Form
	 * is bound to it, and my_form_mgr_ApplyRequest walks its forms by index starting at 1.
	 */
	private IL_FormMgr my_form_mgr = null;
	/**
	 * Each tab is bound to one panel, given a selector and paired with the other tab through
	 * BindMate in Form_Load.
	 */
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	/**
	 * Assign these only through their setters, because the setters move this form's listener
	 * registration, and userEvent matches incoming events against these exact references.
	 */
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	/**
	 * Name-keyed controls for each panel. The keys must match the names each IL_Form binds in
	 * Form_Load, such as "TxFreq" or "Atpc", so that a selector can pair a form's bindings with
	 * the panel's widgets.
	 */
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	/**
	 * This field and the my_left_* and my_right_* fields below point at the controls of the form
	 * each selector last activated. They are reset by the *_ActivateForm handlers. In CMR RFU
	 * mode, only the Tx-frequency label, the Rx frequency and the spacing are set, and the other
	 * nine per side are null.
	 */
	private IL_TextBox my_left_tx_freq = null;
	/**
	 * Tracked only when isCMRRFU is true, because in that mode TxFreq is bound as a label instead
	 * of a text box.
	 */
	private IL_Label my_left_tx_freq_lbl = null;
	private IL_Label my_left_rx_freq = null;
	private IL_Label my_left_min_tx_freq = null;
	private IL_Label my_left_max_tx_freq = null;
	private IL_Label my_left_min_tx_power = null;
	private IL_Label my_left_max_tx_power = null;
	private IL_TextBox my_left_tx_power = null;
	private IL_Label my_left_spacing = null;
	private IL_TextToggleBtn my_left_mute = null;
	/**
	 * Holds the data element behind the hidden_TxConfMute binding rather than a control. Its type
	 * 94 events trigger a repaint of the mute text.
	 */
	private PL_Element my_left_conf_mute = null;
	private IL_Label my_left_subband = null;
	private IL_TextBox my_right_tx_freq = null;
	private IL_Label my_right_tx_freq_lbl = null;
	private IL_Label my_right_rx_freq = null;
	private IL_Label my_right_min_tx_freq = null;
	private IL_Label my_right_max_tx_freq = null;
	private IL_Label my_right_min_tx_power = null;
	private IL_Label my_right_max_tx_power = null;
	private IL_TextBox my_right_tx_power = null;
	private IL_Label my_right_spacing = null;
	private IL_TextToggleBtn my_right_mute = null;
	private PL_Element my_right_conf_mute = null;
	private IL_Label my_right_subband = null;
	/**
	 * Filled in Form_Load with value 2 as "Low" and value 1 as "High", then passed to the TxHigh
	 * label binding of each non-CMR radio.
	 */
	private IL_List txHighList = new IL_List();
	/**
	 * Filled in Form_Load and passed to each radio's TxMute toggle. my_form_mgr_ApplyRequest
	 * compares the toggle value against 1.
	 */
	private IL_List txMuteList = new IL_List();
	private IL_List atpcEnableList = new IL_List();
	/**
	 * The same timer is passed to every IL_Form Bind call in Form_Load, and Form_Unload disables
	 * it before anything is unbound.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_ODUConfig");
	/**
	 * Radio index from 1 to 4 for the local radio. It falls back to 1 when the dictionary item
	 * reports an error. It selects which radio's protection mode is read, which radio's ACM mode
	 * sets the initial rows, and which radio's Tx frequency stays editable.
	 */
	private int lcl_radio = 0;
	/**
	 * Fixed for the life of the form once Form_Load sets it. It decides the bindings, the control
	 * types and the handler branches for both panels, so the field types the handlers cast to
	 * depend on it.
	 */
	private boolean isCMRRFU;
	/**
	 * True only when the radio part number equals the fixed string checked in Form_Load. It gates
	 * the ACM bindings, the ACM panel controls and whether the ACM rows can ever be shown.
	 */
	private boolean isMXRadio;
	/**
	 * True when the local radio's protection mode reads 6. isTxFreqEditable uses it to leave
	 * radios 1 and 3 editable.
	 */
	private boolean isFreqDiversity;

	// ACM mode elements from all 4 radios
	private PL_Element acmModeElem[] = new PL_Element[] {null, null, null, null, null};

	/**
	 * Runs its body once per instance through the inherited initialized flag. The layout is built
	 * first, so that the widgets exist before events are enabled, and super.init runs last.
	 * enableEvents is skipped when the inherited unloaded flag is already set.
	 */
	@Override
	public void init() {
		if (initialized) return;
		initialized = true;

		initLayout();

		if (!unloaded) enableEvents();

		super.init();
	}

	public void enableEvents()
	{
	}

	/**
	 * A negative new_arg means the window arguments come from the data dictionary, and the saved
	 * window position is then restored. A zero or positive value is stored directly and the
	 * position is left alone. Form_Load calls this with -1.
	 */
	public void SetArg(int new_arg)
	{
		try
		{
			if (new_arg < 0)
			{
				// Both values come from the dictionary's global object at index 0,0,0. A missing
				// item or value throws, and the catch below handles it.
				this.my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				this.my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				this.my_window_arg = new_arg;
			}

			// The title is set on both paths.
			this.setTitle("Configuration / RFU");

			if (new_arg < 0)
			{
				// The position is restored only on the dictionary path. Form_Unload writes it back
				// through EM_Support.writeFormCoordinates.
				EM_Support.getFormCoordinates(this);
			}
		}
		catch (Exception e)
		{
			// Failures are recorded through Err.set and the method returns normally, so Form_Load
			// continues after a failed SetArg.
			Err.set(e, "SetArg");
		}
	}

	/**
	 * The order of steps matters. The radio type flags must be known before the control lists and
	 * bindings are chosen, the selectors must exist before forms are bound to them, and the tabs
	 * are bound and selected only after all four forms exist. Any exception stops the remaining
	 * steps, but the frame is still packed.
	 */
	public void Form_Load()
	{

		try
		{
			IL_Form cur_form = null;
			int i = 0;
			String var_prefix = "";

			//Obtain local radio index
			if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getErrorId() == 0)
			{
				this.lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				// Used when the dictionary item reports an error, so that later per-radio reads
				// and editability checks still have a valid index.
				this.lcl_radio = 1;
			}

			//Determine partnumber type
			isCMRRFU = EM_RadioType.isCMRRFU(EM_Global.EM_RadioTypeData.getRFUPartNumber());
			
			// String equality against a fixed part number. A null part number would throw here and
			// abort the rest of Form_Load.
			isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");

			//Determine protection mode
			if (EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(lcl_radio, 0, 0).getErrorId() == 0)
			{
				// Only the value 6 sets isFreqDiversity. Any other value, or an error on the item,
				// leaves it false.
				this.isFreqDiversity = (EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(lcl_radio, 0, 0).getValue().toInt() == 6);
			}
			else
			{
				this.isFreqDiversity = false;
			}

			//Populate the empty element array
			PL_Element[] emptyElem = new PL_Element[5];
			// Slot 0 stays null and slots 1 to 4 hold each radio's "Empty" element set to "(?)".
			// In CMR RFU mode these elements are bound wherever the real element is not read, so
			// those fields show "(?)".
			for (i = 1; i <= 4; i++)
			{
				emptyElem[i] = EM_Global.DataDict.getItem("Empty").globalObject(i, 0, 0);
				emptyElem[i].setValue(new Variant("(?)"));
			};

			// Called with -1 so that the window name and argument come from the dictionary and the
			// saved position is restored.
			this.SetArg(-1);

			//Populate the TxHigh list
			this.txHighList.Clear();
			// Each list is cleared before it is refilled, so a repeated load does not duplicate
			// entries.
			this.txHighList.Add(new Variant(2), "Low");
			this.txHighList.Add(new Variant(1), "High");
			//Populate the TxMute list
			this.txMuteList.Clear();
			this.txMuteList.Add(new Variant(0), "MUTE OFF");
			this.txMuteList.Add(new Variant(1), "MUTED");
			//Populate the ATPCEnable list
			this.atpcEnableList.Clear();
			this.atpcEnableList.Add(new Variant(0), "ATPC OFF");
			this.atpcEnableList.Add(new Variant(1), "ATPC ON");

			//Create and bind form manager
			this.my_form_mgr = new IL_FormMgr();
			// The form manager is tied to the three buttons. Its apply request later reaches
			// my_form_mgr_ApplyRequest through userEvent.
			this.my_form_mgr.Bind(this, this.cmdOk, this.cmdCancel, this.cmdApply);

			//Create radio tabs
			this.my_left_radio_tab = new IL_RadioTab();
			this.my_right_radio_tab = new IL_RadioTab();

			//Create form selectors for the two sides
			setmy_left_selector(new IL_FormSelector());
			// Like the left selector on the line above, this selector is assigned through its
			// setter, so this form is registered for its events before any radio form is bound to
			// it.
			setmy_right_selector(new IL_FormSelector());

			//Apply the radio-specific display settings
			this.Label_tx_min_freq.setEnabled(!isCMRRFU);
			// These captions are disabled in CMR RFU mode, matching the fields that get the "(?)"
			// placeholder below.
			this.Label_tx_max_freq.setEnabled(!isCMRRFU);
			this.Label_tx_min_pwrL.setEnabled(!isCMRRFU);
			this.Label_tx_max_pwrL.setEnabled(!isCMRRFU);
			this.Label_tx_pwr.setEnabled(!isCMRRFU);
			this.Label_tx_hilo.setEnabled(!isCMRRFU);
			this.Label_subband.setEnabled(!isCMRRFU);

			// The value labels for the same fields on both panels are drawn in the system
			// inactive-text colour in CMR RFU mode.
			if (isCMRRFU)
			{
				this.lbl_NeMinTxFreq.setForeground(SystemColor.textInactiveText);
				this.lbl_NeMaxTxFreq.setForeground(SystemColor.textInactiveText);
				this.lbl_NeTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_NeMinTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_NeMaxTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_NeSubBand.setForeground(SystemColor.textInactiveText);
				this.lbl_NeTxHigh.setForeground(SystemColor.textInactiveText);
				this.lbl_FeMinTxFreq.setForeground(SystemColor.textInactiveText);
				this.lbl_FeMaxTxFreq.setForeground(SystemColor.textInactiveText);
				this.lbl_FeTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_FeMinTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_FeMaxTxPower.setForeground(SystemColor.textInactiveText);
				this.lbl_FeSubBand.setForeground(SystemColor.textInactiveText);
				this.lbl_FeTxHigh.setForeground(SystemColor.textInactiveText);
			}

			//Add the list of left-side controls based on the radio type
			this.my_left_controls.Clear();
			// The left panel list gets the frequency limits first. TxFreq and TxPower are then
			// keyed either to read-only labels in CMR RFU mode or to editable text boxes
			// otherwise, and the ACM pair is added only for the MX radio.
			this.my_left_controls.AddObject(this.lbl_NeMinTxFreq, "MinTxFreq");
			this.my_left_controls.AddObject(this.lbl_NeMaxTxFreq, "MaxTxFreq");
			// Only one of each label and text-box pair is visible, matching whichever control is
			// added under the TxFreq and TxPower keys.
			this.lbl_NeTxFreq.setVisible(isCMRRFU);
			this.lbl_NeTxPower.setVisible(isCMRRFU);
			this.txt_NeTxFreq.setVisible(!isCMRRFU);
			this.txt_NeTxPower.setVisible(!isCMRRFU);
			if (isCMRRFU)
			{
				this.my_left_controls.AddObject(this.lbl_NeTxFreq, "TxFreq");
				this.my_left_controls.AddObject(this.lbl_NeTxPower, "TxPower");
			}
			else
			{
				this.my_left_controls.AddObject(this.txt_NeTxFreq, "TxFreq");
				this.my_left_controls.AddObject(this.txt_NeTxPower, "TxPower");
			}
			// The ACM keys exist in the list only when the matching ACMTxPower and ACMMaxTxPower
			// bindings are also created per radio below.
			if(isMXRadio) {
				this.my_left_controls.AddObject(this.lbl_ACM_NeTxPower, "ACMTxPower");
				this.my_left_controls.AddObject(this.lbl_ACM_NeMaxTxPower, "ACMMaxTxPower");
			}
			this.my_left_controls.AddObject(this.lbl_NeRxFreq, "RxFreq");
			this.my_left_controls.AddObject(this.lbl_NeSpacing, "Spacing");
			this.my_left_controls.AddObject(this.lbl_NeMinTxPower, "MinTxPower");
			this.my_left_controls.AddObject(this.lbl_NeMaxTxPower, "MaxTxPower");
			this.my_left_controls.AddObject(this.lbl_NeFreqBand, "FreqBand");
			this.my_left_controls.AddObject(this.lbl_NeSubBand, "SubBand");
			this.my_left_controls.AddObject(this.lbl_NeTxHigh, "TxHigh");
			this.my_left_controls.AddObject(this.chk_NeATPCEnable, "Atpc");
			this.my_left_controls.AddObject(this.txt_NeRSLSetpoint, "RSLSetpoint");
			this.my_left_controls.AddObject(this.txt_NeTxMuteTime, "TxMuteTime");
			this.my_left_controls.AddObject(this.chk_NeTxMute, "TxMute");

			//Add the list of right-side controls based on the radio type
			this.my_right_controls.Clear();
			// The right panel mirrors the left with the Fe controls, under identical keys, so that
			// one IL_Form can be shown on either side.
			this.my_right_controls.AddObject(this.lbl_FeMinTxFreq, "MinTxFreq");
			this.my_right_controls.AddObject(this.lbl_FeMaxTxFreq, "MaxTxFreq");
			this.lbl_FeTxFreq.setVisible(isCMRRFU);
			this.lbl_FeTxPower.setVisible(isCMRRFU);
			this.txt_FeTxFreq.setVisible(!isCMRRFU);
			this.txt_FeTxPower.setVisible(!isCMRRFU);
			if (isCMRRFU)
			{
				this.my_right_controls.AddObject(this.lbl_FeTxFreq, "TxFreq");
				this.my_right_controls.AddObject(this.lbl_FeTxPower, "TxPower");
			}
			else
			{
				this.my_right_controls.AddObject(this.txt_FeTxFreq, "TxFreq");
				this.my_right_controls.AddObject(this.txt_FeTxPower, "TxPower");
			}
			if(isMXRadio) {
				this.my_right_controls.AddObject(this.lbl_ACM_FeTxPower, "ACMTxPower");
				this.my_right_controls.AddObject(this.lbl_ACM_FeMaxTxPower, "ACMMaxTxPower");
			}
			this.my_right_controls.AddObject(this.lbl_FeRxFreq, "RxFreq");
			this.my_right_controls.AddObject(this.lbl_FeSpacing, "Spacing");
			this.my_right_controls.AddObject(this.lbl_FeMinTxPower, "MinTxPower");
			this.my_right_controls.AddObject(this.lbl_FeMaxTxPower, "MaxTxPower");
			this.my_right_controls.AddObject(this.lbl_FeFreqBand, "FreqBand");
			this.my_right_controls.AddObject(this.lbl_FeSubBand, "SubBand");
			this.my_right_controls.AddObject(this.lbl_FeTxHigh, "TxHigh");
			this.my_right_controls.AddObject(this.chk_FeATPCEnable, "Atpc");
			this.my_right_controls.AddObject(this.txt_FeRSLSetpoint, "RSLSetpoint");
			this.my_right_controls.AddObject(this.txt_FeTxMuteTime, "TxMuteTime");
			this.my_right_controls.AddObject(this.chk_FeTxMute, "TxMute");

			//Create form controls for each of the 4 radios

			for (i = 1; i <= 4; i++)
			{
				// One form is built for each radio from 1 to 4. Each bound name must match a key
				// in both control lists, and the binding kind must match the cast applied later in
				// *_ActivateForm.
				var_prefix = "mnPr";
				cur_form = new IL_Form();
				// Binding to the manager lets the manager reach this form through getItem, and the
				// flash timer is shared by all four forms.
				cur_form.Bind(this.my_form_mgr, this.tmrFlashRate);

				if (!isCMRRFU)
				{
					// Non-CMR radios bind the real limit elements, and check_range compares
					// against those values.
					cur_form.BindLabel("MinTxFreq", null, null, EM_Global.DataDict.getItem("mnPrRadStatMinTxFreq").globalObject(i, 0, 0), null);
					cur_form.BindLabel("MaxTxFreq", null, null, EM_Global.DataDict.getItem("mnPrRadStatMaxTxFreq").globalObject(i, 0, 0), null);
				}
				else
				{
					// CMR RFU binds the "(?)" placeholder for both limits.
					cur_form.BindLabel("MinTxFreq", null, null, emptyElem[i], null);
					cur_form.BindLabel("MaxTxFreq", null, null, emptyElem[i], null);
				}

				if (!isCMRRFU)
				{
					// Non-CMR radios get editable text boxes, whose text is written back by the
					// *_UpdateElement handlers.
					cur_form.BindTextBox("TxFreq", null, null, EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(i, 0, 0));
					cur_form.BindTextBox("TxPower", null, null, EM_Global.DataDict.getItem("mnPrODUConfTxPower").globalObject(i, 0, 0));
				}
				else
				{
					// CMR RFU shows the real Tx frequency in a read-only label and the "(?)"
					// placeholder for power.
					cur_form.BindLabel("TxFreq", null, null, EM_Global.DataDict.getItem("mnPrODUConfTxFreq").globalObject(i, 0, 0), null);
					cur_form.BindLabel("TxPower", null, null, emptyElem[i], null);
				}

				cur_form.BindLabel("RxFreq", null, null, EM_Global.DataDict.getItem("mnPrODUConfRxFreq").globalObject(i, 0, 0), null);
				// Rx frequency, spacing and band are bound as labels for every radio type.
				cur_form.BindLabel("Spacing", null, null, EM_Global.DataDict.getItem("SIM_ODUFreqSpacing").globalObject(i, 0, 0), null);
				cur_form.BindLabel("FreqBand", null, null, EM_Global.DataDict.getItem("mnPrRadStatODUFreqBand").globalObject(i, 0, 0), null);
				if (!isCMRRFU)
					{
					cur_form.BindLabel("MinTxPower", null, null, EM_Global.DataDict.getItem("mnPrRadStatMinTxPower").globalObject(i, 0, 0), null);
					cur_form.BindLabel("MaxTxPower", null, null, EM_Global.DataDict.getItem("mnPrRadStatMaxTxPower").globalObject(i, 0, 0), null);
					cur_form.BindLabel("SubBand", null, null, EM_Global.DataDict.getItem("mnPrRadStatODUSubBand").globalObject(i, 0, 0), null);
					// txHighList is passed as the value list for TxHigh. The CMR branch passes no
					// list, so its placeholder text stands as is.
					cur_form.BindLabel("TxHigh", null, null, EM_Global.DataDict.getItem("mnPrRadStatODUTxHigh").globalObject(i, 0, 0), this.txHighList);
				}
				else
				{
					cur_form.BindLabel("MinTxPower", null, null, emptyElem[i], null);
					cur_form.BindLabel("MaxTxPower", null, null, emptyElem[i], null);
					cur_form.BindLabel("SubBand", null, null, emptyElem[i], null);
					cur_form.BindLabel("TxHigh", null, null, emptyElem[i], null);
				}
				
				if(isMXRadio) {
					// These bindings exist only for the MX radio, paired with the ACM keys added
					// to the control lists.
					cur_form.BindLabel("ACMTxPower", null, null, EM_Global.DataDict.getItem("mnPrAcmTxPower").globalObject(i, 0, 0), null);
					cur_form.BindLabel("ACMMaxTxPower", null, null, EM_Global.DataDict.getItem("mnPrAcmMaxTxPower").globalObject(i, 0, 0), null);
				}
				
				// Atpc and TxMute are bound as toggle buttons with their value lists for every
				// radio type.
				cur_form.BindTextToggleBtn("Atpc", null, null, EM_Global.DataDict.getItem("mnPrODUConfATPCEnable").globalObject(i, 0, 0), this.atpcEnableList);
				cur_form.BindTextBox("RSLSetpoint", null, null, EM_Global.DataDict.getItem("mnPrODUConfATPCTargetRSL").globalObject(i, 0, 0));
				// var_prefix is always "mnPr" here, so the names looked up are
				// "mnPrRadCtlODUMuteTime" and "mnPrRadCtlODUMute".
				cur_form.BindTextBox("TxMuteTime", null, null, EM_Global.DataDict.getItem(var_prefix + "RadCtlODUMuteTime").globalObject(i, 0, 0));
				cur_form.BindTextToggleBtn("TxMute", null, null, EM_Global.DataDict.getItem(var_prefix + "RadCtlODUMute").globalObject(i, 0, 0), this.txMuteList);
				// The hidden label carries the configured mute element. *_ActivateForm fetches its
				// element, and display_mute_state reads it. It has no key in either control list.
				cur_form.BindLabel("hidden_TxConfMute", null, null, EM_Global.DataDict.getItem("mnPrODUConfMute").globalObject(i, 0, 0), null);
				if(isMXRadio) {
					// The ACM mode element is also bound per form for the MX radio. The same
					// elements are watched directly through acmModeElem below.
					cur_form.BindLabel("HiddenACMMode", null, null, EM_Global.DataDict.getItem("mnPrAcmModeConf").globalObject(i, 0, 0), null);
				}
				// CMR RFU forms are skipped here because their TxFreq is already a label.
				// Otherwise a radio whose frequency isTxFreqEditable rejects gets a read-only box.
				if (!isCMRRFU && !isTxFreqEditable(i))
					cur_form.getItem("TxFreq").setIsReadOnly(true);

				// The same IL_Form instance is bound to both selectors under radio index i, which
				// lets either panel show any radio.
				this.getmy_left_selector().Bind(i, "ODUConfig", cur_form, MY_POLL_RATE, this.my_left_controls, null);
				this.getmy_right_selector().Bind(i, "ODUConfig", cur_form, MY_POLL_RATE, this.my_right_controls, null);
			}

			//Listen for ACM mode changes on all 4 radios to show or hide the ACM Tx power rows
			for(int radio = 1; radio <= 4; radio++) {
				// acmModeElem holds the element for radios 1 to 4, and slot 0 stays null. Each
				// element reports to userEvent, whose final branch maps it back to its radio.
				// Form_Unload removes these registrations.
				acmModeElem[radio] = EM_Global.DataDict.getItem("mnPrAcmModeConf").globalObject(radio, 0, 0);
				acmModeElem[radio].addUserEventListener(this);
			}
			
			// The initial row visibility follows the local radio's ACM mode. Later changes on any
			// radio call the same method for that radio.
			handleACMModeChange(lcl_radio);
			
			//Bind radio tab to left panel
			this.my_left_radio_tab.Bind(this.tab_left, this.txt_LeftRadioName, 2);

			//Bind radio tab to right panel
			this.my_right_radio_tab.Bind(this.tab_right, this.txt_RightRadioName, 2);

			//Bind selectors to the two radio tabs
			this.my_left_radio_tab.BindSelector(this.getmy_left_selector(), "ODUConfig");
			// Each tab is handed its selector under the "ODUConfig" name used when the forms were
			// bound.
			this.my_right_radio_tab.BindSelector(this.getmy_right_selector(), "ODUConfig");

			//Choose side tab selections
			this.my_left_radio_tab.SelectRadio(1);
			// With the left tab on radio 1 from the line above, the right tab starts on radio 2.
			this.my_right_radio_tab.SelectRadio(2);

			//Tell the tabs about each other
			this.my_left_radio_tab.BindMate(this.my_right_radio_tab);
			// Each tab is given the other as its mate.
			this.my_right_radio_tab.BindMate(this.my_left_radio_tab);
		}
		catch (Exception e)
		{
			// Any failure in the load is recorded, and the remaining steps are skipped.
			Err.set(e, "Form_Load");
		}
		// Placed outside the try, so the frame is packed even after a failed load. If
		// getInternalFrame returned null this would throw, because nothing catches it here.
		getInternalFrame().pack();
	}

	/**
	 * The local radio is always editable. With frequency diversity, radios 1 and 3 are editable
	 * too. For example, with lcl_radio 2 and diversity on, radios 1, 2 and 3 return true and radio
	 * 4 returns false. With diversity off, only radio 2 returns true.
	 */
	private boolean isTxFreqEditable(int radio) {
		if (radio == lcl_radio) {
			return true;
		}
		
		if (isFreqDiversity) {
			return (radio == 1 || radio == 3);
		}
		
		return false;
	}
	
	/**
	 * The teardown order is timer, ACM listeners, tabs, selectors, form manager, then the tracked
	 * control fields. The selector setters run with null, so this form also stops listening to
	 * them. The cancel argument is not read.
	 */
	public final void Form_Unload(int cancel)
	{
		try
		{
			// The timer is stopped first, so that no flash tick reaches forms that are being
			// unbound.
			this.tmrFlashRate.setEnabled(false);

			// The null check covers a load that failed before the ACM loop filled the array.
			for(int radio = 1; radio <= 4; radio++) {
				if (acmModeElem[radio] != null) acmModeElem[radio].removeUserEventListener(this);
			}

			// Each tab is unbound before its field is cleared. The selectors are then cleared
			// through their setters, which removes this form as their listener.
			this.my_left_radio_tab.Unbind();
			this.my_left_radio_tab = null;

			this.getmy_left_selector().Unbind();
			this.setmy_left_selector(null);

			this.my_right_radio_tab.Unbind();
			this.my_right_radio_tab = null;

			this.getmy_right_selector().Unbind();
			this.setmy_right_selector(null);

			// The manager is unbound after the selectors and tabs that display its forms.
			this.my_form_mgr.Unbind();
			this.my_form_mgr = null;

			// Passing null through each setter removes this form's listener from the control that
			// was last tracked.
			this.setmy_left_tx_freq(null);
			this.setmy_left_min_tx_freq(null);
			this.setmy_left_max_tx_freq(null);
			this.setmy_left_rx_freq(null);
			this.setmy_left_spacing(null);
			this.setmy_left_mute(null);
			this.setmy_left_conf_mute(null);
			this.setmy_left_subband(null);
			this.setmy_right_tx_freq(null);
			this.setmy_right_min_tx_freq(null);
			this.setmy_right_max_tx_freq(null);
			this.setmy_right_rx_freq(null);
			this.setmy_right_spacing(null);
			this.setmy_right_mute(null);
			this.setmy_right_conf_mute(null);
			this.setmy_right_subband(null);

			// Saves the window position for the next SetArg(-1) call.
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception e)
		{
			Err.set(e, "Form_Unload");
		}
	}

	/**
	 * Writes the element's value as text through EM_Support.getMhzDisplay, using the value as a
	 * long. It acts only when action_complete is still false and the element reports error id 0,
	 * and then it sets the flag. If the element has an error, the flag stays false and the text is
	 * left untouched.
	 */
	private void display_label_in_MHz(IL_Label cur_label, Variant action_complete)
	{
		try
		{

			if (!action_complete.toBoolean())
			{
				if (cur_label.getElementId().getErrorId() == 0)
				{
					cur_label.getVbControl().setText(EM_Support.getMhzDisplay(cur_label.getElementId().getValue().toLong()));
					action_complete.set(true);
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e, "display_label_in_MHz");
		}

	}

	/**
	 * Behaves like display_label_in_MHz, but skips the write while the box has unapplied user
	 * edits, so typed text is not replaced by the polled value.
	 */
	private void display_textbox_in_MHz(IL_TextBox cur_textbox, Variant action_complete)
	{
		try
		{
			IL_TextBox cur_control = null;
			cur_control = cur_textbox;

			if (!action_complete.toBoolean())
			{
				// getIsChanged being true means the box holds an edit that has not been applied,
				// so the display is left as the user typed it.
				if (!cur_control.getIsChanged())
				{
					if (cur_textbox.getElementId().getErrorId() == 0)
					{
						cur_textbox.getVbControl().setText(EM_Support.getMhzDisplay(cur_textbox.getElementId().getValue().toLong()));
						action_complete.set(true);
					}
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e, "display_textbox_in_MHz");
		}

	}

	/**
	 * Prefixes "OOR: " to the control's text when the current value lies outside the inclusive min
	 * to max range. For example, with min 10, max 20 and a current value of 25, the text "25"
	 * becomes "OOR: 25". Bounds that equal the value pass.
	 */
	private void check_range(IL_Control cur_textbox, IL_Label min_label, IL_Label max_label, boolean action_complete)
	{
		try
		{
			PL_Element cur = null;
			PL_Element min = null;
			PL_Element max = null;

			// The check runs only after the caller's display step has reported completion through
			// the flag.
			if (!action_complete)
			{
				return;
			}

			// In CMR RFU mode the min and max fields are null after *_ActivateForm, so every call
			// from the CMR branch returns here.
			if (cur_textbox == null || min_label == null || max_label == null)
			{
				return;
			}

			cur = cur_textbox.getElementId();
			min = min_label.getElementId();
			max = max_label.getElementId();
			if (cur == null || min == null || max == null)
			{
				return;
			}

			// The cast follows isCMRRFU, so the control passed in must be a text box when this is
			// false and a label when it is true. A mismatch throws ClassCastException, which the
			// catch records.
			if (!isCMRRFU)
			{
				if (((IL_TextBox) cur_textbox).getVbControl() != null && cur.getErrorId() == 0 && min.getErrorId() == 0 && max.getErrorId() == 0
						&& (cur.getValue().compareTo(min.getValue()) < 0 || cur.getValue().compareTo(max.getValue()) > 0))
				{
					((IL_TextBox) cur_textbox).getVbControl().setText("OOR: " + ((IL_TextBox) cur_textbox).getVbControl().getText());
				}

			}
			else
			{
				if (((IL_Label) cur_textbox).getVbControl() != null && cur.getErrorId() == 0 && min.getErrorId() == 0 && max.getErrorId() == 0
						&& (cur.getValue().compareTo(min.getValue()) < 0 || cur.getValue().compareTo(max.getValue()) > 0))
				{
					((IL_Label) cur_textbox).getVbControl().setText("OOR: " + ((IL_Label) cur_textbox).getVbControl().getText());
				}

			}
		}
		catch (Exception e)
		{
			// Any exception, including a bad cast or a failed comparison, is recorded and the text
			// is left as it was.
			Err.set(e, "check_tx_frequency_range");
		}

	}

	/**
	 * Renders the TxMute toggle text from two elements. A toggle value of 0 shows "STANDBY" when
	 * the configured mute reads true and "ONLINE" otherwise, and any other toggle value shows
	 * "MUTED".
	 */
	private void display_mute_state(IL_Form cur_form, Variant action_complete)
	{
		try
		{
			PL_Element conf_mute = null;
			IL_TextToggleBtn mute = null;
			String mute_off_text = "";

			// Both lookups use names bound in Form_Load. A form without them throws, and the catch
			// records the failure.
			conf_mute = cur_form.getItem("hidden_TxConfMute").getElementId();
			mute = (IL_TextToggleBtn) cur_form.getItem("TxMute");
			if (conf_mute.getErrorId() == 0 && mute.getElementId().getErrorId() == 0 && mute.getVbControl() != null)
			{
				// conf_mute only affects the text shown for the unmuted state.
				if (conf_mute.getValue().toBoolean() == true)
				{
					mute_off_text = "STANDBY";
				}
				else
				{
					mute_off_text = "ONLINE";
				}

				// The comparison uses the toggle's own value rather than its element's value.
				if (mute.getValue() == 0)
				{
					mute.getVbControl().setText(mute_off_text);
				}
				else
				{
					mute.getVbControl().setText("MUTED");
				}

				try {
					// Pauses the calling thread for about 100 ms before reporting completion. An
					// interrupt only ends the pause early.
					Thread.sleep(100);
				} catch (InterruptedException e) {}

				// Completion is set only when both elements are free of errors and the control is
				// present. Otherwise action_complete stays as it came in.
				action_complete.set(true);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "display_mute_state");
		}

	}

	/**
	 * Plain accessor. The same getter and setter shape repeats for every tracked control below.
	 */
	public IL_FormSelector getmy_left_selector()
	{
		IL_FormSelector getmy_left_selector = null;

		try
		{
			getmy_left_selector = this.my_left_selector;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_selector");
		}

		return getmy_left_selector;
	}

	/**
	 * The listener is removed from the old selector and added to the new one, so that userEvent's
	 * reference checks match only the selector held now. Passing null just detaches.
	 */
	public void setmy_left_selector(IL_FormSelector value)
	{

		try
		{
			if (this.my_left_selector != null)
			{
				this.my_left_selector.removeUserEventListener(this);
			}

			this.my_left_selector = value;

			if (this.my_left_selector != null)
			{
				this.my_left_selector.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_selector");
		}
	}

	public IL_FormSelector getmy_right_selector()
	{
		IL_FormSelector getmy_right_selector = null;

		try
		{
			getmy_right_selector = this.my_right_selector;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_selector");
		}

		return getmy_right_selector;
	}

	public void setmy_right_selector(IL_FormSelector value)
	{
		try
		{
			if (this.my_right_selector != null)
			{
				this.my_right_selector.removeUserEventListener(this);
			}

			this.my_right_selector = value;

			if (this.my_right_selector != null)
			{
				this.my_right_selector.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_selector");
		}

	}

	public IL_TextBox getmy_left_tx_freq()
	{
		IL_TextBox getmy_left_tx_freq = null;

		try
		{
			getmy_left_tx_freq = this.my_left_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_tx_freq");
		}

		return getmy_left_tx_freq;
	}

	/**
	 * The box is tracked only outside CMR RFU mode. Its type 95 and 96 events reach the display
	 * and write-back handlers.
	 */
	public void setmy_left_tx_freq(IL_TextBox value)
	{

		try
		{
			if (this.my_left_tx_freq != null)
			{
				this.my_left_tx_freq.removeUserEventListener(this);
			}

			this.my_left_tx_freq = value;

			if (this.my_left_tx_freq != null)
			{
				this.my_left_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_tx_freq");
		}
	}

	public IL_Label getmy_left_tx_freq_lbl()
	{
		IL_Label getmy_left_tx_freq = null;

		try
		{
			getmy_left_tx_freq = this.my_left_tx_freq_lbl;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_tx_freq_lbl");
		}

		return getmy_left_tx_freq;
	}

	/**
	 * Set only in CMR RFU mode, when TxFreq is a label. userEvent treats its events like those
	 * from the text box.
	 */
	public void setmy_left_tx_freq_lbl(IL_Label value)
	{
		try
		{
			if (this.my_left_tx_freq_lbl != null)
			{
				this.my_left_tx_freq_lbl.removeUserEventListener(this);
			}

			this.my_left_tx_freq_lbl = value;

			if (this.my_left_tx_freq_lbl != null)
			{
				this.my_left_tx_freq_lbl.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_tx_freq_lbl");
		}

	}

	public IL_Label getmy_left_rx_freq()
	{
		IL_Label getmy_left_rx_freq = null;

		try
		{
			getmy_left_rx_freq = this.my_left_rx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_rx_freq");
		}

		return getmy_left_rx_freq;
	}

	public void setmy_left_rx_freq(IL_Label value)
	{

		try
		{
			if (this.my_left_rx_freq != null)
			{
				this.my_left_rx_freq.removeUserEventListener(this);
			}

			this.my_left_rx_freq = value;

			if (this.my_left_rx_freq != null)
			{
				this.my_left_rx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_rx_freq");
		}
	}

	public IL_Label getmy_left_min_tx_freq()
	{
		IL_Label getmy_left_min_tx_freq = null;

		try
		{
			getmy_left_min_tx_freq = this.my_left_min_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_min_tx_freq");
		}

		return getmy_left_min_tx_freq;
	}

	public void setmy_left_min_tx_freq(IL_Label value)
	{

		try
		{
			if (this.my_left_min_tx_freq != null)
			{
				this.my_left_min_tx_freq.removeUserEventListener(this);
			}

			this.my_left_min_tx_freq = value;

			if (this.my_left_min_tx_freq != null)
			{
				this.my_left_min_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_min_tx_freq");
		}
	}

	public IL_Label getmy_left_max_tx_freq()
	{
		IL_Label getmy_left_max_tx_freq = null;

		try
		{
			getmy_left_max_tx_freq = this.my_left_max_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_max_tx_freq");
		}

		return getmy_left_max_tx_freq;
	}

	public void setmy_left_max_tx_freq(IL_Label value)
	{

		try
		{
			if (this.my_left_max_tx_freq != null)
			{
				this.my_left_max_tx_freq.removeUserEventListener(this);
			}

			this.my_left_max_tx_freq = value;

			if (this.my_left_max_tx_freq != null)
			{
				this.my_left_max_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_max_tx_freq");
		}
	}

	public IL_Label getmy_left_spacing()
	{
		IL_Label getmy_left_spacing = null;

		try
		{
			getmy_left_spacing = this.my_left_spacing;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_spacing");
		}

		return getmy_left_spacing;
	}

	public void setmy_left_spacing(IL_Label value)
	{

		try
		{
			if (this.my_left_spacing != null)
			{
				this.my_left_spacing.removeUserEventListener(this);
			}

			this.my_left_spacing = value;

			if (this.my_left_spacing != null)
			{
				this.my_left_spacing.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_spacing");
		}
	}

	public IL_TextToggleBtn getmy_left_mute()
	{
		IL_TextToggleBtn getmy_left_mute = null;

		try
		{
			getmy_left_mute = this.my_left_mute;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_mute");
		}

		return getmy_left_mute;
	}

	public void setmy_left_mute(IL_TextToggleBtn value)
	{

		try
		{
			if (this.my_left_mute != null)
			{
				this.my_left_mute.removeUserEventListener(this);
			}

			this.my_left_mute = value;

			if (this.my_left_mute != null)
			{
				this.my_left_mute.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_mute");
		}
	}

	public PL_Element getmy_left_conf_mute()
	{
		PL_Element getmy_left_conf_mute = null;

		try
		{
			getmy_left_conf_mute = this.my_left_conf_mute;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_conf_mute");
		}

		return getmy_left_conf_mute;
	}

	/**
	 * This setter listens on a data element rather than a control. Its type 94 events call
	 * my_left_conf_mute_Change.
	 */
	public void setmy_left_conf_mute(PL_Element value)
	{
		try
		{
			if (this.my_left_conf_mute != null)
			{
				this.my_left_conf_mute.removeUserEventListener(this);
			}

			this.my_left_conf_mute = value;

			if (this.my_left_conf_mute != null)
			{
				this.my_left_conf_mute.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_conf_mute");
		}
	}

	public IL_Label getmy_left_subband()
	{
		IL_Label getmy_left_subband = null;

		try
		{
			getmy_left_subband = this.my_left_subband;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_subband");
		}

		return getmy_left_subband;
	}

	public void setmy_left_subband(IL_Label value)
	{
		try
		{
			if (this.my_left_subband != null)
			{
				this.my_left_subband.removeUserEventListener(this);
			}

			this.my_left_subband = value;

			if (this.my_left_subband != null)
			{
				this.my_left_subband.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_subband");
		}
	}

	public IL_Label getmy_left_min_tx_power()
	{
		IL_Label getmy_left_min_tx_power = null;

		try
		{
			getmy_left_min_tx_power = this.my_left_min_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_min_tx_power");
		}

		return getmy_left_min_tx_power;
	}

	public void setmy_left_min_tx_power(IL_Label value)
	{

		try
		{
			if (this.my_left_min_tx_power != null)
			{
				this.my_left_min_tx_power.removeUserEventListener(this);
			}

			this.my_left_min_tx_power = value;

			if (this.my_left_min_tx_power != null)
			{
				this.my_left_min_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_min_tx_power");
		}
	}

	public IL_Label getmy_left_max_tx_power()
	{
		IL_Label getmy_left_max_tx_power = null;

		try
		{
			getmy_left_max_tx_power = this.my_left_max_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_max_tx_power");
		}

		return getmy_left_max_tx_power;
	}

	public void setmy_left_max_tx_power(IL_Label value)
	{

		try
		{
			if (this.my_left_max_tx_power != null)
			{
				this.my_left_max_tx_power.removeUserEventListener(this);
			}

			this.my_left_max_tx_power = value;

			if (this.my_left_max_tx_power != null)
			{
				this.my_left_max_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_max_tx_power");
		}
	}

	public IL_TextBox getmy_left_tx_power()
	{
		IL_TextBox getmy_left_tx_power = null;

		try
		{
			getmy_left_tx_power = this.my_left_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_left_tx_power");
		}

		return getmy_left_tx_power;
	}

	public void setmy_left_tx_power(IL_TextBox value)
	{

		try
		{
			if (this.my_left_tx_power != null)
			{
				this.my_left_tx_power.removeUserEventListener(this);
			}

			this.my_left_tx_power = value;

			if (this.my_left_tx_power != null)
			{
				this.my_left_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_left_tx_power");
		}
	}

	public IL_TextBox getmy_right_tx_freq()
	{
		IL_TextBox getmy_right_tx_freq = null;

		try
		{
			getmy_right_tx_freq = this.my_right_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_tx_freq");
		}

		return getmy_right_tx_freq;
	}

	/**
	 * Mirrors the left setter. The right text box is tracked only outside CMR RFU mode.
	 */
	public void setmy_right_tx_freq(IL_TextBox value)
	{

		try
		{
			if (this.my_right_tx_freq != null)
			{
				this.my_right_tx_freq.removeUserEventListener(this);
			}

			this.my_right_tx_freq = value;

			if (this.my_right_tx_freq != null)
			{
				this.my_right_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_tx_freq");
		}
	}

	public IL_Label getmy_right_tx_freq_lbl()
	{
		IL_Label getmy_right_tx_freq = null;

		try
		{
			getmy_right_tx_freq = this.my_right_tx_freq_lbl;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_tx_freq_lbl");
		}

		return getmy_right_tx_freq;
	}

	public void setmy_right_tx_freq_lbl(IL_Label value)
	{

		try
		{
			if (this.my_right_tx_freq_lbl != null)
			{
				this.my_right_tx_freq_lbl.removeUserEventListener(this);
			}

			this.my_right_tx_freq_lbl = value;

			if (this.my_right_tx_freq_lbl != null)
			{
				this.my_right_tx_freq_lbl.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_tx_freq_lbl");
		}
	}

	public IL_Label getmy_right_rx_freq()
	{
		IL_Label getmy_right_rx_freq = null;

		try
		{
			getmy_right_rx_freq = this.my_right_rx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_rx_freq");
		}

		return getmy_right_rx_freq;
	}

	public void setmy_right_rx_freq(IL_Label value)
	{

		try
		{
			if (this.my_right_rx_freq != null)
			{
				this.my_right_rx_freq.removeUserEventListener(this);
			}

			this.my_right_rx_freq = value;

			if (this.my_right_rx_freq != null)
			{
				this.my_right_rx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_rx_freq");
		}
	}

	public IL_Label getmy_right_min_tx_freq()
	{
		IL_Label getmy_right_min_tx_freq = null;

		try
		{
			getmy_right_min_tx_freq = this.my_right_min_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_min_tx_freq");
		}

		return getmy_right_min_tx_freq;
	}

	public void setmy_right_min_tx_freq(IL_Label value)
	{

		try
		{
			if (this.my_right_min_tx_freq != null)
			{
				this.my_right_min_tx_freq.removeUserEventListener(this);
			}

			this.my_right_min_tx_freq = value;

			if (this.my_right_min_tx_freq != null)
			{
				this.my_right_min_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_min_tx_freq");
		}
	}

	public IL_Label getmy_right_max_tx_freq()
	{
		IL_Label getmy_right_max_tx_freq = null;

		try
		{
			getmy_right_max_tx_freq = this.my_right_max_tx_freq;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_max_tx_freq");
		}

		return getmy_right_max_tx_freq;
	}

	public void setmy_right_max_tx_freq(IL_Label value)
	{

		try
		{
			if (this.my_right_max_tx_freq != null)
			{
				this.my_right_max_tx_freq.removeUserEventListener(this);
			}

			this.my_right_max_tx_freq = value;

			if (this.my_right_max_tx_freq != null)
			{
				this.my_right_max_tx_freq.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_max_tx_freq");
		}
	}

	public IL_Label getmy_right_spacing()
	{
		IL_Label getmy_right_spacing = null;

		try
		{
			getmy_right_spacing = this.my_right_spacing;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_spacing");
		}

		return getmy_right_spacing;
	}

	public void setmy_right_spacing(IL_Label value)
	{

		try
		{
			if (this.my_right_spacing != null)
			{
				this.my_right_spacing.removeUserEventListener(this);
			}

			this.my_right_spacing = value;

			if (this.my_right_spacing != null)
			{
				this.my_right_spacing.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_spacing");
		}
	}

	public IL_TextToggleBtn getmy_right_mute()
	{
		IL_TextToggleBtn getmy_right_mute = null;

		try
		{
			getmy_right_mute = this.my_right_mute;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_mute");
		}

		return getmy_right_mute;
	}

	public void setmy_right_mute(IL_TextToggleBtn value)
	{

		try
		{
			if (this.my_right_mute != null)
			{
				this.my_right_mute.removeUserEventListener(this);
			}

			this.my_right_mute = value;

			if (this.my_right_mute != null)
			{
				this.my_right_mute.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_mute");
		}
	}

	public PL_Element getmy_right_conf_mute()
	{
		PL_Element getmy_right_conf_mute = null;

		try
		{
			getmy_right_conf_mute = this.my_right_conf_mute;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_conf_mute");
		}

		return getmy_right_conf_mute;
	}

	/**
	 * Mirrors the left setter. It is null in CMR RFU mode, so no type 94 events are heard from it
	 * then.
	 */
	public void setmy_right_conf_mute(PL_Element value)
	{

		try
		{
			if (this.my_right_conf_mute != null)
			{
				this.my_right_conf_mute.removeUserEventListener(this);
			}

			this.my_right_conf_mute = value;

			if (this.my_right_conf_mute != null)
			{
				this.my_right_conf_mute.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_conf_mute");
		}
	}

	public IL_Label getmy_right_subband()
	{
		IL_Label getmy_right_subband = null;

		try
		{
			getmy_right_subband = this.my_right_subband;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_subband");
		}

		return getmy_right_subband;
	}

	public void setmy_right_subband(IL_Label value)
	{

		try
		{
			if (this.my_right_subband != null)
			{
				this.my_right_subband.removeUserEventListener(this);
			}

			this.my_right_subband = value;

			if (this.my_right_subband != null)
			{
				this.my_right_subband.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_subband");
		}
	}

	public IL_Label getmy_right_min_tx_power()
	{
		IL_Label getmy_right_min_tx_power = null;

		try
		{
			getmy_right_min_tx_power = this.my_right_min_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_min_tx_power");
		}

		return getmy_right_min_tx_power;
	}

	public void setmy_right_min_tx_power(IL_Label value)
	{

		try
		{
			if (this.my_right_min_tx_power != null)
			{
				this.my_right_min_tx_power.removeUserEventListener(this);
			}

			this.my_right_min_tx_power = value;

			if (this.my_right_min_tx_power != null)
			{
				this.my_right_min_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_min_tx_power");
		}
	}

	public IL_Label getmy_right_max_tx_power()
	{
		IL_Label getmy_right_max_tx_power = null;

		try
		{
			getmy_right_max_tx_power = this.my_right_max_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_max_tx_power");
		}

		return getmy_right_max_tx_power;
	}

	public void setmy_right_max_tx_power(IL_Label value)
	{

		try
		{
			if (this.my_right_max_tx_power != null)
			{
				this.my_right_max_tx_power.removeUserEventListener(this);
			}

			this.my_right_max_tx_power = value;

			if (this.my_right_max_tx_power != null)
			{
				this.my_right_max_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_max_tx_power");
		}
	}

	public IL_TextBox getmy_right_tx_power()
	{
		IL_TextBox getmy_right_tx_power = null;

		try
		{
			getmy_right_tx_power = this.my_right_tx_power;
		}
		catch (Exception e)
		{
			Err.set(e, "getmy_right_tx_power");
		}

		return getmy_right_tx_power;
	}

	public void setmy_right_tx_power(IL_TextBox value)
	{

		try
		{
			if (this.my_right_tx_power != null)
			{
				this.my_right_tx_power.removeUserEventListener(this);
			}

			this.my_right_tx_power = value;

			if (this.my_right_tx_power != null)
			{
				this.my_right_tx_power.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_right_tx_power");
		}
	}

	/**
	 * Shows the minimum in the label's format, then sets isSuspended on the left Tx-frequency box
	 * to true and back to false through Variant's named setValue. The field is null in CMR RFU
	 * mode, so this handler runs only for other radios.
	 */
	private void my_left_min_tx_freq_UpdateDisplay(Variant action_complete)
	{

		try
		{
			IL_TextBox cur_control = null;

			display_label_in_MHz(this.getmy_left_min_tx_freq(), action_complete);
			cur_control = this.getmy_left_tx_freq();

			// Both property writes go through a new Variant wrapper around the tracked box, and
			// the second write restores false right away.
			new Variant(cur_control).setValue("isSuspended", new Variant(true));
			new Variant(cur_control).setValue("isSuspended", new Variant(false));
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_min_tx_freq_UpdateDisplay");
		}

	}

	/**
	 * Reads the selector's active form rather than the tracked field, so the text reflects the
	 * hidden_TxConfMute element of that same form.
	 */
	private void my_left_mute_UpdateDisplay(Variant actionComplete)
	{
		try
		{
			display_mute_state(this.getmy_left_selector().GetActiveForm(), actionComplete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_mute_UpdateDisplay");
		}
	}

	/**
	 * Uses a new Variant as the completion flag, so the result of display_mute_state is not passed
	 * on.
	 */
	private void my_left_conf_mute_Change(PL_Element this_element)
	{
		try
		{
			Variant actionComplete = new Variant();
			display_mute_state(this.getmy_left_selector().GetActiveForm(), actionComplete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_conf_mute_Change");
		}
	}

	/**
	 * Formats the right panel's Rx frequency through display_label_in_MHz.
	 */
	private void my_right_rx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			display_label_in_MHz(this.getmy_right_rx_freq(), action_complete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_rx_freq_UpdateDisplay");
		}
	}

	/**
	 * Only the branch for the active radio type runs. check_range gets the flag after the display
	 * step, so it only inspects text that the display step has just written.
	 */
	private void my_right_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			if (isCMRRFU)
			{
				display_label_in_MHz(this.getmy_right_tx_freq_lbl(), action_complete);

				check_range(this.getmy_right_tx_freq_lbl(), this.getmy_right_min_tx_freq(), this.getmy_right_max_tx_freq(), action_complete.toBoolean());
			}
			else
			{
				display_textbox_in_MHz(this.getmy_right_tx_freq(), action_complete);

				check_range(this.getmy_right_tx_freq(), this.getmy_right_min_tx_freq(), this.getmy_right_max_tx_freq(), action_complete.toBoolean());

			}

		}
		catch (Exception e)
		{
			Err.set(e, "my_right_tx_freq_UpdateDisplay");
		}

	}

	/**
	 * Writes the right panel's Tx frequency with the same conversion as the left handler. For
	 * example, "7,125.5" becomes 7125.5 and then 7125500. The CMR branch reads the label's text
	 * and the other branch reads the box's text.
	 */
	private void my_right_tx_freq_UpdateElement(PL_Element element_id, Variant action_complete)
	{
		try
		{
			if (isCMRRFU && !action_complete.toBoolean())
			{

				element_id.setValue(new Variant(Math.floor(new BigDecimal((this.getmy_right_tx_freq_lbl().getVbControl().getText().trim()).replaceAll(",", ""))
						.movePointRight(3).doubleValue())));

				action_complete.set(true);
			}
			else if (!action_complete.toBoolean())
			{

				element_id.setValue(new Variant(Math.floor(new BigDecimal(((this.getmy_right_tx_freq().getVbControl().getText()).trim()).replaceAll(",", ""))
						.movePointRight(3).doubleValue())));
				action_complete.set(true);
			}
		}

		catch (Exception e)
		{
			// A parse failure leaves no new value. The element is given error id 1 and
			// action_complete is still set, then Err is cleared.
			Err.set(e);
			try
			{
				element_id.setErrorId(1);
				action_complete.set(true);
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Writes the power element as a whole number, so a value of 23 shows "23", and then flags it
	 * with check_range. It skips CMR RFU mode, a completed flag, an unapplied user edit and an
	 * element error.
	 */
	private void my_right_tx_power_UpdateDisplay(Variant action_complete)
	{
		try
		{

			if (!isCMRRFU)
			{
				if (!action_complete.toBoolean())
				{
					if (!this.getmy_right_tx_power().getIsChanged())
					{
						if (this.getmy_right_tx_power().getElementId().getErrorId() == 0)
						{
							this.getmy_right_tx_power().getVbControl()
									.setText("" + this.getmy_right_tx_power().getElementId().getValue().toInt());
							action_complete.set(true);

							// The flag is true here because it was set on the line above, so the
							// range check always runs after a successful write.
							check_range(this.getmy_right_tx_power(), this.getmy_right_min_tx_power(), this.getmy_right_max_tx_power(), action_complete.toBoolean());

						}
					}
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_tx_power_UpdateDisplay");
		}
	}

	/**
	 * The text is trimmed and parsed as an Integer, so " 23 " stores 23. Text such as "23.5"
	 * throws NumberFormatException, and the catch then sets error id 1 on the element.
	 */
	private void my_right_tx_power_UpdateElement(PL_Element element_id, Variant action_complete)
	{
		try
		{
			if (!isCMRRFU)
			{

				if (!action_complete.toBoolean())
				{

					element_id.setValue(new Variant(Integer.valueOf((this.getmy_right_tx_power().getVbControl().getText().trim()))));
					action_complete.set(true);
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e);
			try
			{
				element_id.setErrorId(1);
				action_complete.set(true);
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Formats the right panel's spacing through display_label_in_MHz.
	 */
	private void my_right_spacing_UpdateDisplay(Variant action_complete)
	{
		try
		{
			display_label_in_MHz(this.getmy_right_spacing(), action_complete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_spacing_UpdateDisplay");
		}
	}

	/**
	 * Repaints the right panel's mute text when its configured mute element changes. The local
	 * flag is discarded.
	 */
	private void my_right_conf_mute_Change(PL_Element this_element)
	{
		try
		{
			Variant actionComplete = new Variant();
			display_mute_state(this.getmy_right_selector().GetActiveForm(), actionComplete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_conf_mute_Change");
		}
	}

	/**
	 * Turns the numeric value into a letter by adding the code of '@'. For example, "1" becomes
	 * 'A' and "3" becomes 'C'. Neither the flag nor the element's error id is checked first.
	 */
	private void my_right_subband_UpdateDisplay(Variant actionComplete)
	{
		try
		{
			this.getmy_right_subband().getVbControl()
					.setText(String.valueOf((char) (Integer.parseInt(this.getmy_right_subband().getValue()) + "@".charAt(0))));
			actionComplete.set(true);

		}
		catch (Exception e)
		{
			// Non-numeric text or a null control lands here. The error is cleared and
			// actionComplete stays unset.
			Err.set(e);
			try
			{
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Renders the right panel's mute toggle from its selector's active form.
	 */
	private void my_right_mute_UpdateDisplay(Variant actionComplete)
	{
		try
		{
			display_mute_state(this.getmy_right_selector().GetActiveForm(), actionComplete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_mute_UpdateDisplay");
		}

	}

	/**
	 * Mirrors my_left_max_tx_freq_UpdateDisplay for the right panel. The field is null in CMR RFU
	 * mode.
	 */
	private void my_right_max_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_TextBox cur_control = null;

			display_label_in_MHz(this.getmy_right_max_tx_freq(), action_complete);

			cur_control = this.getmy_right_tx_freq();

			new Variant(cur_control).setValue("isSuspended", new Variant(true));
			new Variant(cur_control).setValue("isSuspended", new Variant(false));
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_max_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Repoints every right-side field at the controls of the newly active form. Each setter moves
	 * the listener, so events from the previous radio's controls no longer match.
	 */
	private void my_right_selector_ActivateForm(IL_Form new_form)
	{
		try
		{
			if (isCMRRFU)
			{
				// In CMR RFU mode only TxFreq, RxFreq and Spacing are tracked, and TxFreq is
				// tracked as a label.
				this.setmy_right_max_tx_freq(null);
				this.setmy_right_min_tx_freq(null);
				this.setmy_right_tx_freq_lbl((IL_Label) new_form.getItem("TxFreq"));
				this.setmy_right_tx_freq(null);
				this.setmy_right_rx_freq((IL_Label) new_form.getItem("RxFreq"));
				this.setmy_right_spacing((IL_Label) new_form.getItem("Spacing"));
				this.setmy_right_max_tx_power(null);
				this.setmy_right_min_tx_power(null);
				this.setmy_right_tx_power(null);
				this.setmy_right_mute(null);
				this.setmy_right_conf_mute(null);
				this.setmy_right_subband(null);
			}
			else
			{
				// The casts match the binding kinds from Form_Load outside CMR RFU mode. Changing
				// a binding there without changing it here throws ClassCastException, and the
				// catch records it.
				this.setmy_right_max_tx_freq((IL_Label) new_form.getItem("MaxTxFreq"));
				this.setmy_right_min_tx_freq((IL_Label) new_form.getItem("MinTxFreq"));
				this.setmy_right_tx_freq((IL_TextBox) new_form.getItem("TxFreq"));
				this.setmy_right_rx_freq((IL_Label) new_form.getItem("RxFreq"));
				this.setmy_right_spacing((IL_Label) new_form.getItem("Spacing"));
				this.setmy_right_max_tx_power((IL_Label) new_form.getItem("MaxTxPower"));
				this.setmy_right_min_tx_power((IL_Label) new_form.getItem("MinTxPower"));
				this.setmy_right_tx_power((IL_TextBox) new_form.getItem("TxPower"));
				this.setmy_right_mute((IL_TextToggleBtn) new_form.getItem("TxMute"));
				this.setmy_right_conf_mute(new_form.getItem("hidden_TxConfMute").getElementId());
				this.setmy_right_subband((IL_Label) new_form.getItem("SubBand"));
			}

		}
		catch (Exception e)
		{
			Err.set(e, "my_right_selector_ActivateForm");
		}

	}

	/**
	 * Mirrors my_right_selector_ActivateForm for the left panel.
	 */
	private void my_left_selector_ActivateForm(IL_Form new_form)
	{
		try
		{
			if (isCMRRFU)
			{
				this.setmy_left_max_tx_freq(null);
				this.setmy_left_min_tx_freq(null);
				this.setmy_left_tx_freq_lbl((IL_Label) new_form.getItem("TxFreq"));
				this.setmy_left_tx_freq(null);
				this.setmy_left_rx_freq((IL_Label) new_form.getItem("RxFreq"));
				this.setmy_left_spacing((IL_Label) new_form.getItem("Spacing"));
				this.setmy_left_max_tx_power(null);
				this.setmy_left_min_tx_power(null);
				this.setmy_left_tx_power(null);
				this.setmy_left_mute(null);
				this.setmy_left_conf_mute(null);
				this.setmy_left_subband(null);
			}
			else
			{
				this.setmy_left_max_tx_freq((IL_Label) new_form.getItem("MaxTxFreq"));
				this.setmy_left_min_tx_freq((IL_Label) new_form.getItem("MinTxFreq"));
				this.setmy_left_tx_freq((IL_TextBox) new_form.getItem("TxFreq"));
				this.setmy_left_rx_freq((IL_Label) new_form.getItem("RxFreq"));
				this.setmy_left_spacing((IL_Label) new_form.getItem("Spacing"));
				this.setmy_left_max_tx_power((IL_Label) new_form.getItem("MaxTxPower"));
				this.setmy_left_min_tx_power((IL_Label) new_form.getItem("MinTxPower"));
				this.setmy_left_tx_power((IL_TextBox) new_form.getItem("TxPower"));
				this.setmy_left_mute((IL_TextToggleBtn) new_form.getItem("TxMute"));
				this.setmy_left_conf_mute(new_form.getItem("hidden_TxConfMute").getElementId());
				this.setmy_left_subband((IL_Label) new_form.getItem("SubBand"));
			}

		}
		catch (Exception e)
		{
			Err.set(e, "my_left_selector_ActivateForm");
		}

	}

	/**
	 * Formats the left panel's Rx frequency through display_label_in_MHz.
	 */
	private void my_left_rx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			display_label_in_MHz(this.getmy_left_rx_freq(), action_complete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_rx_freq_UpdateDisplay");
		}
	}

	/**
	 * Mirrors my_right_tx_freq_UpdateDisplay, choosing the label path in CMR RFU mode and the
	 * text-box path otherwise.
	 */
	private void my_left_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			if (isCMRRFU)
			{
				display_label_in_MHz(this.getmy_left_tx_freq_lbl(), action_complete);

				check_range(this.getmy_left_tx_freq_lbl(), this.getmy_left_min_tx_freq(), this.getmy_left_max_tx_freq(), action_complete.toBoolean());

			}
			else
			{
				display_textbox_in_MHz(this.getmy_left_tx_freq(), action_complete);

				check_range(this.getmy_left_tx_freq(), this.getmy_left_min_tx_freq(), this.getmy_left_max_tx_freq(), action_complete.toBoolean());
			}

		}
		catch (Exception e)
		{
			Err.set(e, "my_left_tx_freq_UpdateDisplay");
		}

	}

	/**
	 * Converts the text shown in the box back to the element's stored unit. Commas are stripped,
	 * the text is parsed as a decimal number, multiplied by 1000 and floored. For example, "10,500.25"
	 * becomes 10500.25, then 10500250. Nothing is written once action_complete is already set.
	 */
	private void my_left_tx_freq_UpdateElement(PL_Element element_id, Variant action_complete)
	{
		try
		{
			// In CMR RFU mode the text comes from the read-only label that shows the frequency.
			// Otherwise it comes from the editable box.
			if (isCMRRFU && !action_complete.toBoolean())
			{

				element_id.setValue(new Variant(Math.floor(new BigDecimal((this.getmy_left_tx_freq_lbl().getVbControl().getText().trim()).replaceAll(",", ""))
						.movePointRight(3).doubleValue())));

				action_complete.set(true);
			}
			else if (!action_complete.toBoolean())
			{
				element_id.setValue(new Variant(Math.floor(new BigDecimal(((this.getmy_left_tx_freq().getVbControl().getText()).trim()).replaceAll(",", ""))
						.movePointRight(3).doubleValue())));
				action_complete.set(true);
			}
		}
		catch (Exception e)
		{
			// A parse failure gives the element error id 1 and still sets action_complete. Err is
			// then cleared.
			Err.set(e);
			try
			{
				element_id.setErrorId(1);
				action_complete.set(true);
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Mirrors the right maximum handler. The isSuspended toggle targets the left Tx-frequency box.
	 */
	private void my_left_max_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_TextBox cur_control = null;
			display_label_in_MHz(this.getmy_left_max_tx_freq(), action_complete);
			cur_control = this.getmy_left_tx_freq();

			new Variant(cur_control).setValue("isSuspended", new Variant(true));
			new Variant(cur_control).setValue("isSuspended", new Variant(false));
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_max_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Mirrors my_right_tx_power_UpdateDisplay for the left panel.
	 */
	private void my_left_tx_power_UpdateDisplay(Variant action_complete)
	{
		try
		{

			if (!isCMRRFU)
			{
				if (!action_complete.toBoolean())
				{
					if (!this.getmy_left_tx_power().getIsChanged())
					{
						if (this.getmy_left_tx_power().getElementId().getErrorId() == 0)
						{
							this.getmy_left_tx_power().getVbControl().setText("" + this.getmy_left_tx_power().getElementId().getValue().toInt());
							action_complete.set(true);

							check_range(this.getmy_left_tx_power(), this.getmy_left_min_tx_power(), this.getmy_left_max_tx_power(), action_complete.toBoolean());

						}
					}
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_tx_power_UpdateDisplay");
		}
	}

	/**
	 * Mirrors my_right_tx_power_UpdateElement. It does nothing in CMR RFU mode, where power is a
	 * placeholder label.
	 */
	private void my_left_tx_power_UpdateElement(PL_Element element_id, Variant action_complete)
	{
		try
		{

			if (!isCMRRFU)
			{
				if (!action_complete.toBoolean())
				{

					element_id.setValue(new Variant(Integer.valueOf((this.getmy_left_tx_power().getVbControl().getText().trim()))));
					action_complete.set(true);
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e);
			try
			{
				element_id.setErrorId(1);
				action_complete.set(true);
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Formats the left panel's spacing through display_label_in_MHz.
	 */
	private void my_left_spacing_UpdateDisplay(Variant action_complete)
	{
		try
		{
			display_label_in_MHz(this.getmy_left_spacing(), action_complete);
		}
		catch (Exception e)
		{
			Err.set(e, "my_left_spacing_UpdateDisplay");
		}
	}

	/**
	 * Mirrors my_left_min_tx_freq_UpdateDisplay for the right panel.
	 */
	private void my_right_min_tx_freq_UpdateDisplay(Variant action_complete)
	{
		try
		{
			IL_TextBox cur_control = null;

			display_label_in_MHz(this.getmy_right_min_tx_freq(), action_complete);

			cur_control = this.getmy_right_tx_freq();
			new Variant(cur_control).setValue("isSuspended", new Variant(true));
			new Variant(cur_control).setValue("isSuspended", new Variant(false));
		}
		catch (Exception e)
		{
			Err.set(e, "my_right_min_tx_freq_UpdateDisplay");
		}
	}

	/**
	 * Mirrors my_right_subband_UpdateDisplay. For example, "2" shows 'B'.
	 */
	private void my_left_subband_UpdateDisplay(Variant actionComplete)
	{
		try
		{
			this.getmy_left_subband().getVbControl().setText(String.valueOf((char) (Integer.parseInt(this.getmy_left_subband().getValue()) + "@".charAt(0))));
			actionComplete.set(true);

		}
		catch (Exception e)
		{
			Err.set(e);
			try
			{
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}
	}

	/**
	 * Scans the manager's forms from 1 upward for one that has changes, a TxMute value of 1 and a
	 * zero mute timeout, then asks the user to confirm. The scan stops at the first such form.
	 * Only an answer other than 6 sets action_complete.
	 */
	private void my_form_mgr_ApplyRequest(Variant action_complete)
	{
		int choice = 0;
		IL_TextToggleBtn mute = null;
		IL_TextBox mute_time = null;
		IL_Form cur_form = null;
		int ncur_form = 0;
		int timeout = 0;

		try
		{
			for (ncur_form = 1; ncur_form <= this.my_form_mgr.getCount(); ncur_form++)
			{
				cur_form = this.my_form_mgr.getItem(new Variant(ncur_form));

				mute = (IL_TextToggleBtn) cur_form.getItem("TxMute");
				mute_time = (IL_TextBox) cur_form.getItem("TxMuteTime");

				if (mute != null && mute_time != null)
				{
					// The timeout is reset for each form, so a value from an earlier form cannot
					// carry over.
					timeout = 0;

					try
					{
						// Text that does not parse, such as "abc", leaves the timeout at 0 and so
						// also triggers the prompt.
						timeout = Integer.parseInt(mute_time.getValue());
					}
					catch (Exception ignore)
					{
					}

					// Ask for confirmation before muting without a timeout
					if (cur_form.getIsChanged() && mute.getValue() == 1 && timeout == 0)
					{
						// Popup gets the level 3, the message, the button set 4 and a title, and
						// returns the button code that is compared below.
						choice = EM_Global.EM_Log.Popup(3, "Enabling RFU mute without a timeout can lead to inaccessibility of the radios. "
								+ String.valueOf('\r') + String.valueOf('\n') + "Are you sure you want to enable RFU mute without a timeout value set?", 4,
								"Confirm RFU Mute");

						// The value 6 leaves the flag untouched, and any other code sets it.
						if (choice != 6)
						{
							action_complete.set(true);
						}

						// Returns after the first prompt whatever the answer, so later forms are
						// not checked.
						return;
					}
				}
			}

		}
		catch (Exception e)
		{
			// The failure is logged under the method name and Err is cleared, so the apply request
			// does not leave a pending error.
			Err.set(e);
			try
			{
				EM_Global.EM_Log.LogSysError(0, "frm_ODUConfig::my_form_mgr_ApplyRequest");
				Err.clear();
			}
			catch (Exception e2)
			{
			}
		}

	}

	/**
	 * Shows the ACM rows only when the radio is the MX type, the element for radio_id exists with
	 * error id 0 and its value is 2. For example, a value of 2 restores the rows, while a value of
	 * 1 or an element error collapses them. The rows are shared, so the most recent call from any
	 * radio decides them.
	 */
	private void handleACMModeChange(int radio_id) {
		boolean isACMAvailable = isMXRadio && (acmModeElem[radio_id] != null) && 
									(acmModeElem[radio_id].getErrorId() == 0);
		
		if (isACMAvailable) {
			// Only a value of exactly 2 counts as enabled.
			boolean isACMEnabled = (acmModeElem[radio_id].getValue().toInt() == 2);
			enableACMTxPower(isACMEnabled);
		}
		else {
			enableACMTxPower(false);
		}
	}
	
	/**
	 * Walks the parallel arrays nonAcmHideLayoutRowIndices and acmLayoutRowSpecs from
	 * Layout_ODUConfig, so acmLayoutRowSpecs needs at least as many entries. Each listed row gets
	 * its stored spec when enabled, or a zero-height "0dlu" spec when disabled.
	 */
	private void enableACMTxPower(boolean isEnabled) {
		
		for (int i = 0; i < nonAcmHideLayoutRowIndices.length; i++) {
			// A zero-height row spec hides the row's widgets without removing them, and the stored
			// spec brings the row back.
			RowSpec rowSpec = isEnabled ? acmLayoutRowSpecs[i] : RowSpec.decode("0dlu");
			formLayout.setRowSpec(nonAcmHideLayoutRowIndices[i], rowSpec);
		}
		
		JInternalFrame frame = getInternalFrame();
		
		// The frame is repacked so its size follows the rows. The null check covers a call made
		// while no internal frame exists.
		if (frame != null) frame.pack();
	}
	
	/**
	 * Matches the event source by reference against the tracked fields in order, then acts on the
	 * event type. Types 95 and 96 carry a completion flag or element in the arguments, type 94
	 * carries the changed element, and type 82 carries the activated form. Events from any source
	 * that matches no field fall to the ACM check at the end.
	 */
	public void userEvent(UserEvent e)
	{
		if (e.getSource() == this.my_left_min_tx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_left_min_tx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_mute)
		{
			if (e.getType() == 95)
			{
				this.my_left_mute_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_conf_mute)
		{
			if (e.getType() == 94)
			{
				this.my_left_conf_mute_Change((PL_Element) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == this.my_right_rx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_right_rx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_tx_freq || e.getSource() == this.my_right_tx_freq_lbl)
		{
			if (e.getType() == 95)
			{
				this.my_right_tx_freq_UpdateDisplay(e.getArg1());
			}
			// Type 96 passes the target element in Arg1 and the completion flag in Arg2.
			if (e.getType() == 96)
			{
				this.my_right_tx_freq_UpdateElement((PL_Element) e.getArg1().toObject(), e.getArg2());
			}
		}
		else if (e.getSource() == this.my_right_spacing)
		{
			if (e.getType() == 95)
			{
				this.my_right_spacing_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_conf_mute)
		{
			if (e.getType() == 94)
			{
				this.my_right_conf_mute_Change((PL_Element) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == this.my_right_subband)
		{
			if (e.getType() == 95)
			{
				this.my_right_subband_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_mute)
		{
			if (e.getType() == 95)
			{
				this.my_right_mute_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_max_tx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_right_max_tx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_selector)
		{
			// Arg1 holds the newly active IL_Form, which the handler unwraps before repointing the
			// right-side fields.
			if (e.getType() == 82)
			{
				this.my_right_selector_ActivateForm((IL_Form) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == this.my_left_selector)
		{
			if (e.getType() == 82)
			{
				this.my_left_selector_ActivateForm((IL_Form) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == this.my_left_rx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_left_rx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_tx_freq || e.getSource() == this.my_left_tx_freq_lbl)
		{
			if (e.getType() == 95)
			{
				this.my_left_tx_freq_UpdateDisplay(e.getArg1());
			}
			if (e.getType() == 96)
			{
				this.my_left_tx_freq_UpdateElement((PL_Element) e.getArg1().toObject(), e.getArg2());
			}
		}
		else if (e.getSource() == this.my_left_max_tx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_left_max_tx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_spacing)
		{
			if (e.getType() == 95)
			{
				this.my_left_spacing_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_right_min_tx_freq)
		{
			if (e.getType() == 95)
			{
				this.my_right_min_tx_freq_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_subband)
		{
			if (e.getType() == 95)
			{
				this.my_left_subband_UpdateDisplay(e.getArg1());
			}
		}
		else if (e.getSource() == this.my_left_tx_power)
		{
			if (e.getType() == 95)
			{
				this.my_left_tx_power_UpdateDisplay(e.getArg1());
			}
			if (e.getType() == 96)
			{
				this.my_left_tx_power_UpdateElement((PL_Element) e.getArg1().toObject(), e.getArg2());
			}
		}
		else if (e.getSource() == this.my_right_tx_power)
		{
			if (e.getType() == 95)
			{
				this.my_right_tx_power_UpdateDisplay(e.getArg1());
			}
			if (e.getType() == 96)
			{
				this.my_right_tx_power_UpdateElement((PL_Element) e.getArg1().toObject(), e.getArg2());
			}
		}
		else if (e.getSource() == this.my_form_mgr)
		{
			// Arg1 is the flag that my_form_mgr_ApplyRequest may set after the confirmation
			// prompt.
			if (e.getType() == 88)
			{
				this.my_form_mgr_ApplyRequest(e.getArg1());
			}
		} else {
			// Compares the source with the ACM elements of radios 1 to 4 and updates the rows for
			// the first match. Slot 0 is never compared.
			for(int i = 1; i <= 4; i++) {
				if(e.getSource() == acmModeElem[i]) {
					handleACMModeChange(i);
					return;
				}
			}
		}
	}
}
