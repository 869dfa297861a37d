/*
 * Builds a two-pane VLAN device configuration form in which the left and right panes each show the
 * settings of one of four radios for the current my_lim slot. Form_Load picks the MX or non-MX
 * layout rows and fills the value lists. It registers each pane's controls under string keys, then
 * builds one IL_Form per radio that binds those keys to data dictionary elements indexed (radio,
 * my_lim, 0) and hands every form to both selectors. Selector changes and capability element
 * updates return through userEvent, which greys out controls when the capabilities element reads
 * with an error. Form_Unload releases the listeners and bindings that Form_Load set up.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextToggleBtn;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles two kinds of callbacks: button clicks arrive through actionPerformed, and events from
 * the selectors and watched capability elements arrive through userEvent.
 */
public class frm_vlandevcfg extends Layout_vlandevcfg implements ActionListener, UserEventListener
{
	public static final String FORM_NAME = "VlanDevConfig";
	/**
	 * Passed to every selector Bind call as the poll rate for its form.
	 */
	private static final int MY_POLL_RATE = 5;
	private int my_window_arg = 0;
	private String my_window_name = "";
	/**
	 * After SetArg, my_window_arg and my_lim hold the same value, always 1, 2 or 3, and my_lim is
	 * the second index of every data dictionary element this form reads.
	 */
	private int my_lim = 0;
	private IL_List my_vlan_enable_list = new IL_List();
	private IL_List my_incoming_tags_list = new IL_List();
	private IL_List my_tc_enable_list = new IL_List();
	private IL_List my_link_untag_list = new IL_List();
	private IL_List my_tc_order_list = new IL_List();
	/**
	 * Same as my_tc_order_list but without value 1, so GigE panes cannot offer "802.1-IP-Def".
	 */
	private IL_List my_tc_order_list_GigE = new IL_List();
	private IL_List my_tc_weighted_list = new IL_List();
	private IL_List my_llf_list = new IL_List();
	private IL_List my_lfm_list = new IL_List();
	private IL_List my_frameMode_list = new IL_List();
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	/**
	 * Holds the capabilities element watched for each pane: slot 0 and slot 1, as chosen in
	 * set_VlanCapability.
	 */
	private PL_Element vlanCapability[] = new PL_Element[2];

	/**
	 * Set in Form_Load only after SetArg, because the check depends on my_lim.
	 */
	boolean isGigE = false;
	/**
	 * Must be set before SetArg(-1) runs, since SetArg builds the title from it.
	 */
	private boolean isMXRadio = false;

	/**
	 * Repeated calls return at once through the initialized flag, so layout and button listeners
	 * are set up only once; enableEvents is skipped when the form is already unloaded.
	 */
	public void init()
	{
		if (initialized == true)
		{
			return;
		}

		initialized = true;

		initLayout();

		if (unloaded == false)
		{
			enableEvents();
		}

		super.init();
	}

	/**
	 * A negative argument means the first load: the window name and argument are then read from
	 * the global "FormName" and "WindowArg" items. Any value other than 1, 2 or 3 is forced to 1.
	 * For example, an argument of 7 gives my_lim 1 and tag "name:1". An argument of 3 keeps my_lim
	 * 3, which gets an empty LIM text in the title.
	 */
	public void SetArg(int new_arg)
	{
		int oldLIM = my_lim;

		try
		{
			if (new_arg < 0)
			{
				my_window_name = (EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0)).getValue().toString();
				my_window_arg = (EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0)).getValue().toInt();
			}
			else
			{
				my_window_arg = new_arg;
			}

			if ((my_window_arg != 1) && (my_window_arg != 2)
				&& (my_window_arg != 3))
			{
				my_lim = 1;
			}
			else
				my_lim = my_window_arg;

			my_window_arg = my_lim;

			// The tag is the window name and argument joined by a colon; a nonnegative argument
			// reuses whatever name an earlier negative call stored.
			setTag(new Variant(my_window_name + ":" + my_window_arg));

			String limText = (my_lim == 1) ?
						EM_Global.EM_RadioTypeData.getLIMAText()
					: ((my_lim == 2) ?
						EM_Global.EM_RadioTypeData.getLIMBText()
					: "");

			String intPath = isMXRadio ? "Integrated Ethernet / " : "";
			setTitle("Configuration / " + intPath + limText + " VLAN Device Configuration");

			// On first load the saved window position is restored. On later calls the panel is
			// rebuilt only when my_lim actually changed, so setting the same value again keeps the
			// existing bindings.
			if (new_arg < 0)
			{
				EM_Support.getFormCoordinates(this);
			}
			else if (my_lim != oldLIM)
			{
				super.unload(); // unload old panel
				super.init(); // add new panel
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "SetArg");
		}
	}

	/**
	 * The order of steps matters: the radio type comes first, because the title needs it; SetArg
	 * comes next, because isGigE needs my_lim. Any exception stops the rest of the setup and is
	 * reported through Err.
	 */
	public void Form_Load()
	{
		try
		{
			int radio = 0;
			IL_Form cur_form = null;
			
			isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			
			if (EM_Global.EM_RadioTypeData.isHE32())
			{
				isMXRadio = true; // special case for HE32
			}
			
			SetArg(-1);
			
			isGigE = EM_Support.isGigEorMicrobus(0, my_lim);

			// Rows for non-MX radios collapse to 0dlu on MX radios, and MX-only rows collapse
			// otherwise, so only one set of rows takes space.
			for (int i= 0; i < nonMXLayoutRows.length; i++){
				RowSpec rowSpec = isMXRadio ? 
					RowSpec.decode("0dlu") : nonMXLayoutRowSpecs[i];
				frame1Layout.setRowSpec(nonMXLayoutRows[i], rowSpec);
			}
			
			for (int i= 0; i < onlyMXLayoutRows.length; i++){
				RowSpec rowSpec = isMXRadio ? 
					onlyMXLayoutRowSpecs[i] : RowSpec.decode("0dlu");
				frame1Layout.setRowSpec(onlyMXLayoutRows[i], rowSpec);
			}
			lblLinkLoss.setText(isMXRadio? "Link Frame Mode" : "Link Loss Forwarding");

			// Init lists
			my_vlan_enable_list.Clear();
			// Each list maps the stored Variant value to the text shown; for example, a stored 1
			// on vlanEnable displays as ENABLED.
			my_vlan_enable_list.Add(new Variant(1), "ENABLED");
			my_vlan_enable_list.Add(new Variant(0), "DISABLED");

			my_incoming_tags_list.Clear();
			// The sense is inverted relative to the name: stored 1 means incoming tags are
			// IGNORED, and 0 means they are used.
			my_incoming_tags_list.Add(new Variant(1), "IGNORED");
			my_incoming_tags_list.Add(new Variant(0), "USE TAGS");

			my_tc_enable_list.Clear();
			my_tc_enable_list.Add(new Variant(1), "ENABLED");
			my_tc_enable_list.Add(new Variant(0), "DISABLED");

			my_link_untag_list.Clear();
			my_link_untag_list.Add(new Variant(1), "ENABLED");
			my_link_untag_list.Add(new Variant(0), "DISABLED");

			my_tc_order_list.Clear();
			my_tc_order_list.Add(new Variant(1), "802.1-IP-Def");
			my_tc_order_list.Add(new Variant(2), "IP-802.1-Def");
			my_tc_order_list.Add(new Variant(3), "802.1-Default");
			my_tc_order_list.Add(new Variant(4), "IP-Default");
			my_tc_order_list.Add(new Variant(5), "Default");

			my_tc_order_list_GigE.Clear();
			my_tc_order_list_GigE.Add(new Variant(2), "IP-802.1-Def");
			my_tc_order_list_GigE.Add(new Variant(3), "802.1-Default");
			my_tc_order_list_GigE.Add(new Variant(4), "IP-Default");
			my_tc_order_list_GigE.Add(new Variant(5), "Default");

			my_tc_weighted_list.Clear();
			my_tc_weighted_list.Add(new Variant(1), "WEIGHTED");
			my_tc_weighted_list.Add(new Variant(0), "UNWEIGHTED");

			my_llf_list.Clear();
			my_llf_list.Add(new Variant(1), "None");
			my_llf_list.Add(new Variant(2), "Total (Link)");
			my_llf_list.Add(new Variant(3), "Link Port Only");
			my_llf_list.Add(new Variant(4), "Total (Link, FE LOS)");

			my_lfm_list.Clear();
			my_lfm_list.Add(new Variant(1), "Normal (Single VLAN tagging)");
			my_lfm_list.Add(new Variant(2), "Provider (Q-in-Q)");

			my_frameMode_list.Clear();
			my_frameMode_list.Add(new Variant(1), "Normal (Single VLAN tagging)");
			my_frameMode_list.Add(new Variant(2), "Provider (Q-in-Q)");

			// Init left control list
			my_left_controls.Clear();
			// These key strings are the same names bound in each IL_Form below, which is how a
			// pane's control lines up with a radio's data element.
			my_left_controls.AddObject(chk_vlanEnable_ne, "vlanEnable");
			my_left_controls.AddObject(chk_incomingTags_ne, "vlanIgnoreTags");
			my_left_controls.AddObject(chk_trafficClassEnable_ne, "tcEnable");
			my_left_controls.AddObject(cmb_TrafficClassOrder_ne, "tcOrder");
			my_left_controls.AddObject(chk_trafficClassWeighted_ne, "tcWeighted");
			// The link-loss combo is used on non-MX radios and the link-frame-mode combo on MX
			// radios, never both.
			if (!isMXRadio)	// Removed for MXR.
			{
			my_left_controls.AddObject(cmb_llf_ne, "linkLossFwding");
			}
			else
			{
				my_left_controls.AddObject(cmb_lfm_ne, "linkFrameMode");
			}

			// GigE Extras
			if (isGigE)
			{
				// Added for any GigE radio; the forms below bind these two keys only in the non-MX
				// branch.
				my_left_controls.AddObject(chk_untag_ne, "chk_untag");
				my_left_controls.AddObject(lblRateLimitingUnitValue_ne, "lblRateLimitingUnitValue");
			}

			// Init right control list
			my_right_controls.Clear();
			my_right_controls.AddObject(chk_vlanEnable_fe, "vlanEnable");
			my_right_controls.AddObject(chk_incomingTags_fe, "vlanIgnoreTags");
			my_right_controls.AddObject(chk_trafficClassEnable_fe, "tcEnable");
			my_right_controls.AddObject(cmb_TrafficClassOrder_fe, "tcOrder");
			my_right_controls.AddObject(chk_trafficClassWeighted_fe, "tcWeighted");
			if (!isMXRadio)	// Removed for MXR.
			{
			my_right_controls.AddObject(cmb_llf_fe, "linkLossFwding");
			}
			else
			{
				my_right_controls.AddObject(cmb_lfm_fe, "linkFrameMode");
			}

			// GigE Extras
			if (isGigE)
			{
				my_right_controls.AddObject(chk_untag_fe, "chk_untag");
				my_right_controls.AddObject(lblRateLimitingUnitValue_fe, "lblRateLimitingUnitValue");
			}

			// Init form manager
			my_form_mgr = new IL_FormMgr();
			// The manager is tied to the OK, Cancel and Apply buttons, and every per-radio form is
			// bound to it.
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

			// Init radio tabs
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();

			// Init selectors
			setmy_left_selector(new IL_FormSelector());
			setmy_right_selector(new IL_FormSelector());

			// One form is built per radio, 1 through 4, and each is handed to both selectors, so
			// either pane can show any radio.
			for (radio = 1; radio <= 4; radio++)
			{
				IL_List tc_order_list = isGigE ? my_tc_order_list_GigE : my_tc_order_list;

				// Init forms
				cur_form = new IL_Form();
				// Binding to tmrFlashRate is why Form_Unload disables that timer.
				cur_form.Bind(my_form_mgr, tmrFlashRate);

				// Bind controls
				cur_form.BindTextToggleBtn("vlanEnable", (IL_TextToggleBtn) null, (CommandButton) null,
									EM_Global.DataDict.getItem("mnPrVlanDevice1qEnabled").globalObject(radio, my_lim, 0),
									my_vlan_enable_list);

				cur_form.BindTextToggleBtn("vlanIgnoreTags", (IL_TextToggleBtn) null, (CommandButton) null,
									EM_Global.DataDict.getItem("mnPrVlanDeviceIgnoreTags").globalObject(radio, my_lim, 0),
									my_incoming_tags_list);

				cur_form.BindTextToggleBtn("tcEnable", (IL_TextToggleBtn) null, (CommandButton) null,
									EM_Global.DataDict.getItem("mnPrVlanDeviceTrafficClassesEnabled").globalObject(radio, my_lim, 0),
									my_tc_enable_list);

				cur_form.BindComboBox("tcOrder", (IL_ComboBox) null, (ComboBox) null,
								EM_Global.DataDict.getItem("mnPrVlanTrafficClassOrder").globalObject(radio, my_lim, 0),
								tc_order_list);

				cur_form.BindTextToggleBtn("tcWeighted", (IL_TextToggleBtn) null, (CommandButton) null,
									EM_Global.DataDict.getItem("mnPrVlanTrafficClassWieghted").globalObject(radio, my_lim, 0),
									my_tc_weighted_list);
				// On MX radios the frame mode combo uses my_frameMode_list. The GigE untag and
				// rate-limit bindings below exist only on non-MX radios.
				if (isMXRadio)
				{
				cur_form.BindComboBox("linkFrameMode", (IL_ComboBox) null, (ComboBox) null,
								EM_Global.DataDict.getItem("mnPrVlanDeviceLinkFrameMode").globalObject(radio, my_lim, 0),
								my_frameMode_list);
				}
				else
				{
					cur_form.BindComboBox("linkLossFwding", (IL_ComboBox) null, (ComboBox) null,
								EM_Global.DataDict.getItem("mnPrVlanDeviceLinkLossForwarding").globalObject(radio, my_lim, 0),
								my_llf_list);

					if (isGigE)
					{
						cur_form.BindTextToggleBtn("chk_untag", (IL_TextToggleBtn) null, (CommandButton) null,
									EM_Global.DataDict.getItem("mnPrVlanDeviceLinkUntagEnable").globalObject(radio, my_lim, 0),
									my_link_untag_list);

						// The label is bound with no value list, unlike the toggles and combos.
						cur_form.BindLabel("lblRateLimitingUnitValue", (IL_Label) null, null,
							EM_Global.DataDict.getItem("mnPrVlanDeviceRateLimitUnit").globalObject(radio, my_lim, 0),
							null);

					}
				}
				// Bind controls within selector
				my_left_selector.Bind(radio, FORM_NAME, cur_form, MY_POLL_RATE, my_left_controls, null);
				my_right_selector.Bind(radio, FORM_NAME, cur_form, MY_POLL_RATE, my_right_controls, null);
			}

			// The untag and rate-limit widgets show only for GigE, matching the extras added to
			// the control lists.
			chk_untag_ne.setVisible(isGigE);
			chk_untag_fe.setVisible(isGigE);
			lblUntag.setVisible(isGigE);

			lblRateLimitingUnitValue_ne.setVisible(isGigE);
			lblRateLimitingUnitValue_fe.setVisible(isGigE);
			lblRateLimitingUnitValue.setVisible(isGigE);

			// Bind radio tab controls
			my_left_radio_tab.Bind(tab_Left, txt_LeftRadioName, 2);
			my_right_radio_tab.Bind(tab_Right, txt_RightRadioName, 2);

			my_left_radio_tab.BindSelector(my_left_selector, FORM_NAME);
			my_right_radio_tab.BindSelector(my_right_selector, FORM_NAME);

			// The panes start on different radios: the left pane on 1 and the right pane on 2.
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);

			// Each tab is mated to the other in both directions.
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
			
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Load");
		}
	}

	/**
	 * The capability listeners are cleared first because set_VlanCapability reads
	 * my_left_radio_tab, which is set to null a few steps later. Clearing the selectors through
	 * their setters also removes this form as their listener. The window position is saved last.
	 */
	public final void Form_Unload(int Cancel)
	{
		try
		{
			set_VlanCapability(my_left_selector, null);
			set_VlanCapability(my_right_selector, null);

			tmrFlashRate.setEnabled(false);

			my_left_radio_tab.Unbind();
			my_left_radio_tab = null;
			my_left_selector.Unbind();
			setmy_left_selector(null);

			my_right_radio_tab.Unbind();
			my_right_radio_tab = null;
			my_right_selector.Unbind();
			setmy_right_selector(null);

			my_form_mgr.Unbind();
			my_form_mgr = null;

			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Unload");
		}
	}

	/**
	 * Applies only to radios that are neither the matching part number nor HE32. If the
	 * capabilities element for (radio, my_lim) reports a nonzero error id, every control in the
	 * radio's form becomes read-only, and labels and toggle buttons are also flagged not
	 * available. A zero error id re-enables them all.
	 */
	private void handleMissing100BaseTLIMs(int radio, IL_Form radioForm)
	{
		// Only adjust grey-out for radios other than MXR and HE32
		if (!EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750")
				&& !EM_Global.EM_RadioTypeData.isHE32())
		{
			// Treat the modules as missing unless the capabilities read without error.
			boolean is100BaseTMissing = true;
			PL_Element elem = EM_Global.DataDict.getItem("mnPrVlanDeviceCapabilities").globalObject(radio, my_lim, 0);
			if (elem.getErrorId() == 0){
				is100BaseTMissing = false;
			}

			// Form items are indexed from 1 through getCount.
			for (int i = 1; i <= radioForm.getCount(); i++)
			{
				IL_Control	control = radioForm.getItemAt(i);
				control.setIsReadOnly(is100BaseTMissing);
				
				if (control instanceof IL_Label)
					((IL_Label) control).setIsNotAvail(is100BaseTMissing);
				else if (control instanceof IL_TextToggleBtn)
					((IL_TextToggleBtn) control).setIsNotAvail(is100BaseTMissing);
			}

			// Manually adjust the Vlan Priority and TOS/Dscp buttons.
			if (my_left_selector.getCurInstanceId() == radio)
			{
				// Left side
				cmd_tos_ne.setEnabled(!is100BaseTMissing);
				cmd_vlanPriority_ne.setEnabled(!is100BaseTMissing);
			}
			else if (my_right_selector.getCurInstanceId() == radio)
			{
				// Right side
				cmd_tos_fe.setEnabled(!is100BaseTMissing);
				cmd_vlanPriority_fe.setEnabled(!is100BaseTMissing);
			}
		}
	}

	private void cmd_vlanPriority_Click(IL_FormSelector selector)
	{
		try
		{
			int argument = 0;

			// Packs radio and slot into one number: for radio 3 and my_lim 2 the argument is 3000
			// + 200 = 3200.
			argument = (selector.getCurInstanceId() * 1000) + (my_lim * 100);

			EM_Support.EM_ShowForm("vlanPriority", argument);
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmd_vlanPriority_Click");
		}
	}

	private void cmd_tos_Click(IL_FormSelector selector)
	{
		try
		{
			int argument = 0;
			argument = (selector.getCurInstanceId() * 1000) + (my_lim * 100);
			EM_Support.EM_ShowForm("vlanTos", argument);
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmd_tos_Click");
		}
	}

	private void cmd_dscp_Click(IL_FormSelector selector)
	{
		try
		{
			int argument = 0;
			argument = (selector.getCurInstanceId() * 1000) + (my_lim * 100);
			EM_Support.EM_ShowForm("vlanDscp", argument);
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmd_dscp_Click");
		}
	}

	/**
	 * Moves this form's event listener from the old selector to the new one. Passing null only
	 * detaches it, which is how Form_Unload stops selector events.
	 */
	public void setmy_left_selector(IL_FormSelector selector)
	{
		try
		{
			if (my_left_selector != null)
			{
				my_left_selector.removeUserEventListener(this);
			}

			my_left_selector = selector;

			if (my_left_selector != null)
			{
				my_left_selector.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_left_selector");
		}
	}

	public void setmy_right_selector(IL_FormSelector selector)
	{
		try
		{
			if (my_right_selector != null)
			{
				my_right_selector.removeUserEventListener(this);
			}

			my_right_selector = selector;

			if (my_right_selector != null)
			{
				my_right_selector.addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_right_selector");
		}
	}


	/**
	 * The slot is 0 when the selector is the object the left radio tab returns for item 1, and 1
	 * for anything else. my_left_radio_tab is used outside the try block, so it must still be set.
	 * Replacing an element removes this listener from the old one first, so one pane never has two
	 * elements feeding userEvent.
	 */
	public void set_VlanCapability(IL_FormSelector selector, PL_Element elem)
	{
		int elemIndex = ((my_left_radio_tab.getItem(new Variant(1)) == selector) ? 0 : 1);

		try
		{
			if (vlanCapability[elemIndex] != null)
			{
				vlanCapability[elemIndex].removeUserEventListener(this);
			}
	
			vlanCapability[elemIndex] = elem;
	
			if (vlanCapability[elemIndex] != null)
			{
				vlanCapability[elemIndex].addUserEventListener(this);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "set_VlanCapability");
		}
	}


	/**
	 * Does nothing for radios of the matching part number or HE32. Two cases are handled. A
	 * capabilities element event of type 94 or 54 re-applies the grey-out for that element's
	 * radio, using the form stored in the form manager under that radio number. A selector event
	 * of type 82 carries the newly shown form in getArg1; the pane's watched element is re-pointed
	 * to that radio's capabilities element and the grey-out is applied.
	 */
	public void userEvent(UserEvent e)
	{
		if (!EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750")
				&& !EM_Global.EM_RadioTypeData.isHE32())
		{
			// Neither MXR nor HE32.
			if ((e.getSource() instanceof PL_Element) && (((PL_Element) e.getSource()).objectId.Name.equals("mnPrVlanDeviceCapabilities")))
			{
				// Device Capabilities attribute updated.
				if ((e.getType() == 94) || (e.getType() == 54))
				{
					PL_Element elem = (PL_Element) e.getSource();
					// Index 1 of the element id is the radio number, matching the first index
					// passed to globalObject(radio, my_lim, 0).
					int radio = elem.objectId.getIndex(1);
					handleMissing100BaseTLIMs(radio, my_form_mgr.getItem(new Variant(radio)));
				}
			}
			else if ((e.getSource() instanceof IL_FormSelector) && (e.getType() == 82))
			{
				// Selector has been changed.
				IL_Form form = (IL_Form) e.getArg1().toObject();
				IL_FormSelector selector = (IL_FormSelector) e.getSource();
				int radio = selector.getCurInstanceId();
				// Reset monitor for Device Capabilities.
				set_VlanCapability(selector, EM_Global.DataDict.getItem("mnPrVlanDeviceCapabilities").globalObject(radio, my_lim, 0));
				// Handle missing 100T modules.
				handleMissing100BaseTLIMs(radio, form);
			}
		}
	}


	/**
	 * Each button is routed to its own pane's selector, so the opened form receives the radio that
	 * pane is showing.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == cmd_vlanPriority_ne)
		{
			cmd_vlanPriority_Click(my_left_selector);
		}
		else if (e.getSource() == cmd_vlanPriority_fe)
		{
			cmd_vlanPriority_Click(my_right_selector);
		}
		else if (e.getSource() == cmd_tos_ne)
		{
			// GigE on non-MX radios uses the DSCP form instead of TOS.
			if (isGigE && !isMXRadio)
			{
				cmd_dscp_Click(my_left_selector);
			}
			else
			{
				cmd_tos_Click(my_left_selector);
			}
		}
		else if (e.getSource() == cmd_tos_fe)
		{
			// GigE on non-MX radios uses the DSCP form instead of TOS.
			if (isGigE && !isMXRadio)
			{
				cmd_dscp_Click(my_right_selector);
			}
			else
			{
				cmd_tos_Click(my_right_selector);
			}
		}
	}


	/**
	 * Called from init; only the four buttons whose clicks actionPerformed handles are registered.
	 */
	public void enableEvents()
	{
		cmd_vlanPriority_fe.addActionListener(this);
		cmd_tos_ne.addActionListener(this);
		cmd_vlanPriority_ne.addActionListener(this);
		cmd_tos_fe.addActionListener(this);
	}

}
