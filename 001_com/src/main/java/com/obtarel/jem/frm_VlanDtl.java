/*
 * Shows and edits one static VLAN entry (its ID, name, and per-port member and untagged flags) by
 * binding Swing widgets to data-dictionary elements indexed by radio, LIM and VLAN. Form_Load
 * first calls SetArg(-1) to decode the window argument into those indexes, then binds the widgets
 * through an IL_FormMgr/IL_Form pair and shows, hides or collapses the port-5 and untagged rows to
 * suit the radio type and LIM. It then registers a PL_Group as the poll group and calls GetData.
 * The group's completion event reaches userEvent, which zeroes the VLAN table elements on error.
 * Form_Unload unbinds everything and detaches the group, so it must follow Form_Load.
 */
package com.obtarel.jem;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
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
import evvatix.vb.VbColor;
import evvatix.vb.VbFont;

import java.awt.SystemColor;

import javax.swing.ImageIcon;

/**
 * Implements UserEventListener so that the group attached through setmy_get_group can deliver its
 * request-complete event to userEvent.
 */
public class frm_VlanDtl extends Layout_VlanDtl implements UserEventListener {

	/**
	 * Encoded as radio*1000 + LIM*100 + VLAN index, e.g. 2315 for radio 2, LIM 3, VLAN 15.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_radio = 0;
	private int my_lim_index = 0;
	/**
	 * Radio and LIM part of the window argument (2300 in the 2315 example); used as the first
	 * index of every VLAN table element.
	 */
	private int my_first_index = 0;
	private int my_vlan_index = 0;
	private PL_Group my_get_group = null;
	private IL_Label my_ident = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;
	private IL_List untagEnableList = new IL_List();
	/**
	 * Set in Form_Load from the part-number and HE32 checks; when true, the fifth port and the
	 * CPU-port column are bound and shown.
	 */
	private boolean isMXOrMXDOrHE32 = false;

	@Override
	public void init()
	{
		// The flag is set before the layout is built, so a repeated call returns without adding
		// the image list a second time.
		if (initialized) return;
		initialized = true;

		initLayout();

		imglst_VlanDtl.setName("imglst_VlanDtl");
		add(imglst_VlanDtl,new CellConstraints("1, 1, 1, 1, fill, fill"));
		imglst_VlanDtl.setBackground(SystemColor.window);
		imglst_VlanDtl.setImageWidth(10);
		imglst_VlanDtl.setImageHeight(10);
		// Index 0 gets key "True" and index 1 gets key "False"; every toggle binding in Form_Load
		// is given this image list.
		imglst_VlanDtl.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"check2.gif").getImage());
		imglst_VlanDtl.getListImages().getItem(0).setKey("True");
		imglst_VlanDtl.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"no2.gif").getImage());
		imglst_VlanDtl.getListImages().getItem(1).setKey("False");
		imglst_VlanDtl.setVisible(true);

		if (!unloaded)
			enableEvents();

		super.init();
	}

	/**
	 * A negative argument reads the form name and window argument from the global data dictionary
	 * and restores the saved coordinates. A non-negative argument is used as given and rebuilds
	 * the layout when the LIM changes.
	 */
	public void SetArg(int new_arg) {

		// Captured before decoding so the new LIM can be compared with the previous one further
		// down.
		int oldLIM = my_lim_index;
		try {
			//  Extracting information for this window which are passed in the form arg ..
			//
			if ((new_arg < 0)) {
				//  this keeps re-opening forms within the parent form ..
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}

			//  Extracting information from window arguments. Thousands are the radio
			//  position, hundreds the LIM, the remainder the VLAN index ..
			//
			if (my_window_arg >= 0) {
				// Integer division already truncates. For 2315 this gives radio 2, LIM 3, first
				// index 2300 and VLAN 15; the LIM range is 0..9 and the VLAN range is 0..99.
				my_radio = (int)Math.rint(Math.floor(my_window_arg / 1000));
				my_lim_index = (int)Math.rint(Math.floor((my_window_arg % 1000) / 100));
				my_first_index = (my_radio * 1000) + (my_lim_index * 100);
				my_vlan_index = (my_window_arg % 1000) % 100;
			} else {
				// A negative stored argument falls back to radio 1, LIM 1, VLAN 1, which rebuilds
				// as 1101 below.
				my_radio = 1;
				my_lim_index = 1;
				my_first_index =  (my_radio * 1000) + (my_lim_index * 100);
				my_vlan_index = 1;
			}

			//  Update key and caption if they were changed since birth....
			//
			my_window_arg = ((my_radio * 1000) + (my_lim_index * 100) + my_vlan_index);
			// The tag takes the form "name:1101". On a non-negative call the name is the one kept
			// from an earlier negative call, or "" if there was none.
			setTag(new Variant(my_window_name + ":" + my_window_arg));
			String limText;
			// LIM 1 and LIM 2 take the LIM A and LIM B texts; any other value takes the integrated
			// MX Ethernet text.
			if (my_lim_index == 1)
				limText = EM_Global.EM_RadioTypeData.getLIMAText();
			else if (my_lim_index == 2)
				limText = EM_Global.EM_RadioTypeData.getLIMBText();
			else
				limText = EM_Global.EM_RadioTypeData.getIntMXEthText();

			setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " " + limText);

			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			} else {
				// Form_Load calls SetArg(-1), which takes the other branch, so only a later direct
				// call with a new LIM unloads and re-initialises the layout.
				if (my_lim_index != oldLIM) {
					//
					// My LIM has changed -- reset the layout
					super.unload();
					super.init();
				}
			}
		} catch (Exception e) {
			Err.set(e, "SetArg");
		}
	}


	@Override
	public void Form_Load() {

		try {
			IL_Label radio_name = null;

			isMXOrMXDOrHE32 = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750") || EM_Global.EM_RadioTypeData.isHE32();

			// Must run before any binding, because every element lookup below uses the radio, LIM,
			// first and VLAN indexes it sets.
			SetArg(-1);

			if (isMXOrMXDOrHE32)
			{
				lblPort1.setText("ETH1(1)");
				lblPort2.setText("ETH2(2)");
				lblPort3.setText("NMS1(3)");
				lblPort4.setText("NMS2(4)");
			}

			boolean isGigE = EM_Support.isGigEorMicrobus(my_radio, my_lim_index);

			PL_Element elemSIM_ExtLIMConfTypeInstalled = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(my_radio, my_lim_index, 0);
			// Read for every radio but consulted only in the GigE branch below.
			int limGigEtype = elemSIM_ExtLIMConfTypeInstalled.getValue().toInt();

			untagEnableList.Clear();
			untagEnableList.Add(new Variant(0),"En");
			untagEnableList.Add(new Variant(1),"Dis");

			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, (CommandButton)null);

			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);

			// Row of EM_RadioName: 2 normally, 7 for HE radios.
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio) {
				protectMode = 7;
			}

			radio_name = new IL_Label();
			// The radio name element value fills the %% after the "name: " prefix.
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";



			// Places the label at the top-left and stretches it to the form's width.
			lbl_RadioName.setLocation(lbl_RadioName.getX(),0);
			lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0,lbl_RadioName.getY());
			lbl_RadioName.setHorizontalAlignment(0);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setOutlined(false);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);

			my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), (IL_List)null);
			my_ident = new IL_Label();
			String limText = isMXOrMXDOrHE32 ? "Integrated Ethernet" : EM_Global.EM_RadioTypeData.getLIMText(my_lim_index);
			lbl_vlanIdent.setText(limText + " - VLAN Detail");
			lbl_vlanIdent.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][my_radio][0]));

			// VLAN row elements are indexed (first index, VLAN index, 0); the per-port elements
			// use the port number 1..5 as the third index.
			my_form.BindRowStatus(EM_Global.DataDict.getItem("mnPr1qVlanStaticRowStatus").globalObject(my_first_index, my_vlan_index, 0));

			my_form.BindTextBox("vlanId", (IL_TextBox)null, txtVlanId, EM_Global.DataDict.getItem("mnPr1qVlanStaticId").globalObject(my_first_index, my_vlan_index, 0));
			my_form.BindTextBox("vlanName", (IL_TextBox)null, txtVlanName, EM_Global.DataDict.getItem("mnPr1qVlanStaticName").globalObject(my_first_index, my_vlan_index, 0));

			my_form.BindToggleButton("vlanMember1", (IL_ToggleButton)null, sscmd_member1, EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index, 1), imglst_VlanDtl, null);
			my_form.BindToggleButton("vlanMember2", (IL_ToggleButton)null, sscmd_member2, EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index, 2), imglst_VlanDtl, null);
			my_form.BindToggleButton("vlanMember3", (IL_ToggleButton)null, sscmd_member3, EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index, 3), imglst_VlanDtl, null);
			my_form.BindToggleButton("vlanMember4", (IL_ToggleButton)null, sscmd_member4, EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index, 4), imglst_VlanDtl, null);

			if (isMXOrMXDOrHE32)
				my_form.BindToggleButton("vlanMember5", (IL_ToggleButton)null, sscmd_member5, EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index, 5), imglst_VlanDtl, null);

			// For a GigE or Microbus LIM on other radios no untagged flags are bound. LIM type 22
			// makes ports 3 and 4 read-only, types 48 and 49 make port 4 read-only, and other
			// types leave all four editable. getItem looks up the names given to BindToggleButton
			// above, so the names must match.
			if (isGigE && !isMXOrMXDOrHE32) {
				// Some GigE / Microbus LIM types have fewer member ports
				switch(limGigEtype) {
				case 22:
					my_form.getItem("vlanMember3").setIsReadOnly(true);
					my_form.getItem("vlanMember4").setIsReadOnly(true);
					break;
				case 48:
				case 49:
					my_form.getItem("vlanMember4").setIsReadOnly(true);
					break;
				}
			} else {
				my_form.BindToggleButton("vlanUntagged1", (IL_ToggleButton)null, sscmd_untagged1, EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index, 1), imglst_VlanDtl, null);
				my_form.BindToggleButton("vlanUntagged2", (IL_ToggleButton)null, sscmd_untagged2, EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index, 2), imglst_VlanDtl, null);
				my_form.BindToggleButton("vlanUntagged3", (IL_ToggleButton)null, sscmd_untagged3, EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index, 3), imglst_VlanDtl, null);
				my_form.BindToggleButton("vlanUntagged4", (IL_ToggleButton)null, sscmd_untagged4, EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index, 4), imglst_VlanDtl, null);

				if (isMXOrMXDOrHE32)
					my_form.BindToggleButton("vlanUntagged5", (IL_ToggleButton)null, sscmd_untagged5, EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index, 5), imglst_VlanDtl, null);

			}

			lblCpuPort.setVisible(isMXOrMXDOrHE32);
			sspnl_member5.setVisible(isMXOrMXDOrHE32);
			sspnl_untagged5.setVisible(isMXOrMXDOrHE32);

			// Collapse the untagged rows when they are not shown
			boolean displayUntagged = (!isGigE || isMXOrMXDOrHE32);
			// untaggedCheckBoxesLayoutRows and untaggedCheckBoxesLayoutRowSpecs are parallel
			// arrays. Showing the rows restores each row's original spec.
			for(int i=0; i<untaggedCheckBoxesLayoutRows.length; i++) {
				RowSpec rowSpec;
				if (displayUntagged)
					rowSpec = untaggedCheckBoxesLayoutRowSpecs[i];
				else
					rowSpec = RowSpec.decode("0dlu");
				pnlCheckBoxesLayout.setRowSpec(untaggedCheckBoxesLayoutRows[i], rowSpec);
			}
			
			titleFrameUntagged.setVisible(displayUntagged);
			
			// {{ set the reference to the group to receive the data ...
			setmy_get_group(new PL_Group());
			my_form.AddPollElements(getmy_get_group());

			// {{ get the values from the equipment ...
			getmy_get_group().GetData();

			// Packing comes after the row specs change so the frame fits any collapsed untagged
			// rows.
			getInternalFrame().pack();
		}
		catch (Exception e) {
			Err.set(e, "Form_Load");
		}

	}


	@Override
	public void Form_Unload(int Cancel)
	{
		try {
			// Stops the flash timer before unbinding the form that uses it. Passing null to
			// setmy_get_group then removes this form as the group's listener.
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr)null;
			my_form.Unbind();
			my_form = (IL_Form)null;

			// {{ remove references ...
			setmy_get_group((PL_Group)null);
			EM_Support.writeFormCoordinates(this);



		}
		catch (Exception e) {
			Err.set(e,"Form_Unload");
		}

	}


	public PL_Group getmy_get_group() {
		PL_Group group = null;

		try {
			group = my_get_group;
		}
		catch (Exception e) {
			Err.set(e,"getmy_get_group");
		}

		return group;
	}

	/**
	 * Removes the listener from the old group before replacing it and adds it to the new one. Null
	 * detaches without attaching anything.
	 */
	public void setmy_get_group(PL_Group newGroup) {

		try {
			if (my_get_group != null)
				my_get_group.removeUserEventListener(this);

			my_get_group = newGroup;

			if (my_get_group != null)
				my_get_group.addUserEventListener(this);
		}
		catch (Exception e) {
			Err.set(e, "setmy_get_group");
		}

	}

	private void my_get_group_RequestComplete() {

		try {
			PL_Element cur_element = null;

			//  Checking for errors occurred during the GetData process
			//  all values must be assigned to all read-only data
			if (!(getmy_get_group().ErrorId == 0)) {
				for (int ncur_element = 1;ncur_element <= getmy_get_group().getElementCount();ncur_element++) {
					cur_element = getmy_get_group().getItem(new Variant(ncur_element));

					//  All read-only data must be set to 0 ...
					if (cur_element.objectId.Name.equals("mnPr1qVlanStaticRowStatus")) {
						cur_element.setValue(new Variant(0));
					} else if (cur_element.objectId.Name.equals("mnPr1qVlanStaticEgressPorts")) {
						cur_element.setValue(new Variant(0));
					} else if (cur_element.objectId.Name.equals("mnPr1qVlanForbiddenEgressPorts")) {
						cur_element.setValue(new Variant(0));
					} else if (cur_element.objectId.Name.equals("mnPr1qVlanStaticUntaggedPorts")) {
						cur_element.setValue(new Variant(0));
					}
				}
				// {{
				// {{ data received -- make sure the changed cached buffer is saved ...
				my_form.setIsChanged(true);
				// }}
			}
		}
		catch (Exception e) {
			Err.set(e, "my_get_group_RequestComplete");
		}
	}

	@Override
	public void userEvent(UserEvent e) {

		// 56: group request complete
		if (e.getSource() == this.my_get_group && e.getType() == 56) {
			this.my_get_group_RequestComplete();
		}
	}

	public void enableEvents() {
	}
}
