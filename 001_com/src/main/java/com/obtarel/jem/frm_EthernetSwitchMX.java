/*
 * Shows the integrated Ethernet device settings side by side for two radio instances. Each pane
 * has its own radio tab and selector, and both panes read the same four per-instance forms.
 * Form_Load reads the IELLF feature flag, builds the NMS-mode and link-loss-forwarding lists,
 * binds each instance's form, and gives that form to both selectors with pane-specific control
 * lists. The tabs start on instances 1 and 2 and are bound as mates. Port-configuration buttons,
 * registered in init, open a form chosen by the 8ETHABL feature flag.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.EmptyBorder;

public class frm_EthernetSwitchMX extends Layout_EthernetSwitchMX implements ActionListener {
	public static final String FORM_NAME = "EthernetSwitchMX";
	// constant definitions
	private static final int MY_POLL_RATE = 5;

	// member definitions
	private int my_window_arg = 0;
	private String my_window_name = "";
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	/**
	 * Value 2 is added first, so In-Band comes before Out-of-Band in the list.
	 */
	private IL_List nmsModeList = new IL_List();
	/**
	 * Four link-loss-forwarding choices, bound only when the IELLF feature is present.
	 */
	private IL_List my_llf_list = new IL_List();
	/**
	 * The left and right lists use the same item names, so one form can back either pane.
	 */
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();

	public void init() {
		if (initialized)
			return;
		initialized = true;
		initLayout();
// Listeners are attached only while the form is not unloaded; the initialized guard above keeps
// them from being added twice.
if (!unloaded) {
	enableEvents();
}
		super.init();
	}

	public void SetArg(int new_arg) {
		// bind the argument to the form
		try {
			//-----------------
			if (new_arg < 0) {
				// With a negative argument, the window name and instance come from the global
				// dictionary.
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			// The title is fixed and does not depend on the selected instance.
			setTitle("Configuration / Integrated Ethernet / Device Configuration");
			//-----------------
			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}

	public void Form_Load() {
		try {
			int i = 0;
			IL_Form new_form = null;
			//-----------------
			boolean isLLF = EM_Global.EM_FeatureList.getItem(new Variant("IELLF")).Value.toBoolean();

			SetArg(-1);
			//-----------------
			// initialize lists
			//-----------------
			nmsModeList.Clear();
			nmsModeList.Add(new Variant(2), "In-Band");
			nmsModeList.Add(new Variant(1), "Out-of-Band");
			my_llf_list.Clear();
			my_llf_list.Add(new Variant(1), "None");
			my_llf_list.Add(new Variant(2), "Total (Link)");
			my_llf_list.Add(new Variant(3), "Link Port Only");
			my_llf_list.Add(new Variant(4), "Total (Link, FE LOS)");
			//-----------------
			// create required objects
			//-----------------
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this,cmdOk,cmdCancel,cmdApply);
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();
			my_left_selector = new IL_FormSelector();
			my_right_selector = new IL_FormSelector();
			//-----------------
			// set up "my_left_controls"
			//-----------------
			my_left_controls.Clear();
			my_left_controls.AddObject(cmb_LeftNMSMode,"NMSMode");
			my_left_controls.AddObject(cmb_LeftLinkLossFwd,"LinkLossFwd");
			//-----------------
			// set up "my_right_controls"
			//-----------------
			my_right_controls.Clear();
			my_right_controls.AddObject(cmb_RightNMSMode,"NMSMode");
			my_right_controls.AddObject(cmb_RightLinkLossFwd,"LinkLossFwd");
			//-----------------
			if (!isLLF) {
				// The grey label marks the link-loss setting as unavailable without the feature.
				Label_link_loss_forwarding.setForeground(new Color(0xaaaaaa));
			}
			//-----------------
			// create required objects for each transceiver
			//-----------------
			for (i=1;i<=4;i++) {
				new_form = new IL_Form();
				new_form.Bind(my_form_mgr,tmrFlashRate);
				// No control is given here; each pane supplies its own controls through
				// my_left_controls or my_right_controls when the form is bound to a selector.
				new_form.BindComboBox("NMSMode",(IL_ComboBox)null,
						(ComboBox)null, EM_Global.DataDict.getItem("mnPrIDUConfNmsPortMode").globalObject(i,0,0), nmsModeList);
				if (isLLF)
					new_form.BindComboBox("LinkLossFwd",(IL_ComboBox)null, (ComboBox)null,
						EM_Global.DataDict.getItem("mnPrVlanDeviceLinkLossForwarding").globalObject(i,3,0),
						my_llf_list);
				else
					new_form.BindComboBox("LinkLossFwd",(IL_ComboBox)null,
						(ComboBox)null, null, (IL_List)null);

				// Without the feature, the item still exists under the same name, with no data or
				// list, and is made read-only so the shared control cannot write through it.
				if (!isLLF) {
					new_form.getItem("LinkLossFwd").setIsReadOnly(true);
				}
				// The same IL_Form for instance i goes into both selectors, so two panes showing
				// one instance share its values.
				my_left_selector.Bind(i,"PortsConfig",new_form,MY_POLL_RATE,my_left_controls,null);
				my_right_selector.Bind(i,"PortsConfig",new_form,MY_POLL_RATE,my_right_controls,null);
			}
			//-----------------
			// bind & initialize the radio tabs
			//-----------------
			my_left_radio_tab.Bind(tab_left,txt_LeftRadioName,2);
			txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));
			my_right_radio_tab.Bind(tab_right,txt_RightRadioName,2);
			txt_RightRadioName.setBorder(new EmptyBorder(0,0,0,0));
			//-----------------
			// bind the selector
			//-----------------
			my_left_radio_tab.BindSelector(my_left_selector,"PortsConfig");
			my_right_radio_tab.BindSelector(my_right_selector,"PortsConfig");
			//-----------------
			// indicate starting page
			//-----------------
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);
			//-----------------
			// bind the radio tabs to each other
			//-----------------
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}

	public final void Form_Unload(int cancel) {
		try {
			// The flash timer is stopped before the forms' manager is unbound, so it does not keep
			// ticking against released forms.
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr)null;
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab)null;
			my_left_selector.Unbind();
			my_left_selector = (IL_FormSelector)null;
			//-----------------
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (IL_RadioTab)null;
			my_right_selector.Unbind();
			my_right_selector = (IL_FormSelector)null;
			//-----------------
			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}

	public void enableEvents() {
 	   // Both buttons share this form as their listener, and actionPerformed tells them apart by
 	   // event source.
 	   cmd_LeftPortConfiguration.addActionListener(this);
 	   cmd_RightPortConfiguration.addActionListener(this);
	}

    public void actionPerformed(ActionEvent e) {
        // The flag is read on each click, so a change in the feature list applies without
        // reloading this form.
        boolean is8ETHABL = EM_Global.EM_FeatureList.getItem(new Variant("8ETHABL")).Value.toBoolean();
			// Either button opens the same form for the current feature set, passing -1 as its
			// argument.
			if (e.getSource().equals(cmd_LeftPortConfiguration)) {
				if (is8ETHABL) {
				    EM_Support.EM_ShowForm("PortsMXTable", -1);
				} else {
						EM_Support.EM_ShowForm("PortsConfigMX",-1);
				}
			} else if (e.getSource().equals(cmd_RightPortConfiguration)) {
				if (is8ETHABL) {
				    EM_Support.EM_ShowForm("PortsMXTable", -1);
				} else {
						EM_Support.EM_ShowForm("PortsConfigMX",-1);
				}
			}
    }

}
