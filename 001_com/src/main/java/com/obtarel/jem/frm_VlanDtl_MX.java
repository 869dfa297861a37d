/*
 * Shows and edits one static VLAN entry of an MX radio's LIM: its ID, its name, and a member
 * toggle and an untagged toggle for each port. Form_Load first calls SetArg to decode the window
 * argument into radio, LIM and VLAN indexes. It then sizes the port rows, binds every control to
 * data dictionary elements at (first index, VLAN index), and starts a poll group whose completion
 * arrives through userEvent. The set-all and clear-all buttons write through the same bound
 * toggles. Form_Unload unbinds in reverse order and saves the window position.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class frm_VlanDtl_MX extends Layout_VlanDtl_MX implements UserEventListener
	{

	/**
	 * Encoded as radio * 1000 + LIM * 100 + VLAN index once SetArg has run.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_radio = 0;
	private int my_lim_index = 0;
	/**
	 * Radio * 1000 + LIM * 100, used as the first index of every VLAN data dictionary element,
	 * with the VLAN index as the second.
	 */
	private int my_first_index = 0;
	private int my_vlan_index = 0;

	private PL_Group my_get_group = null;

	private IL_Label my_ident = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;

	/**
	 * Rebuilt with the En and Dis entries on each Form_Load.
	 */
	private IL_List untagEnableList = new IL_List();

	// My form specific data
	final static String MEMBERS_SUFFIX = "Members";
	final static String UNTAGGED_SUFFIX = "Untagged";
	/**
	 * Select which control name suffix setClearAll uses to find a toggle.
	 */
	final static int MEMBERS = 0;
	final static int UNTAGGED = 1;
	/**
	 * These are the values setClearAll writes into a toggle.
	 */
	final static int SET = 1;
	final static int CLEAR = 2;

	// -----------------------------------------------------------------------------------------------
	public void init()
		{
		// The flag makes repeated calls do nothing, so the image list and button listeners are set
		// up once.
		if (initialized) return;

		initialized = true;
		this.initLayout();

		imglst_VlanDtl.setName("imglst_VlanDtl");
		this.add(imglst_VlanDtl, new CellConstraints("1, 1, 1, 1, fill, fill"));
		imglst_VlanDtl.setBackground(SystemColor.window);

		imglst_VlanDtl.setImageWidth(10);
		imglst_VlanDtl.setImageHeight(10);

		// The "True" and "False" keys let the toggles bound with this list in Form_Load pick an
		// image by value.
		imglst_VlanDtl.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
		imglst_VlanDtl.getListImages().getItem(0).setKey("True");

		imglst_VlanDtl.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
		imglst_VlanDtl.getListImages().getItem(1).setKey("False");
		
		imglst_VlanDtl.setVisible(true);

		if (!unloaded) enableEvents();
		
		super.init();
		}

	// -----------------------------------------------------------------------------------------------
	public void SetArg(int new_arg)
		{
		// The previous arg is captured before decoding so a later call can tell whether the form
		// must be reloaded.
		int oldArg = my_window_arg;
		try
			{

			// A negative argument takes the window name and argument from the global data
			// dictionary instead.
			if (new_arg < 0)
				{

				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
				}
			else
				{
				my_window_arg = new_arg;
				}

			// window arg encodes radio (thousands), LIM (hundreds) and VLAN index (remainder)
			if (my_window_arg >= 0)
				{
				// Integer division already truncates, so for 2315 this gives radio 2, then LIM 3,
				// first index 2300 and VLAN index 15.
				my_radio = (int) Math.rint(Math.floor(my_window_arg / 1000));

				my_lim_index = (int) Math.rint(Math.floor((my_window_arg % 1000) / 100));
				my_first_index = ((my_radio * 1000) + (my_lim_index * 100));
				my_vlan_index = ((my_window_arg % 1000) % 100);
				}
			else
				{
				my_radio = 1;
				my_lim_index = 1;
				my_first_index = ((my_radio * 1000) + (my_lim_index * 100));
				my_vlan_index = 1;
				}
			// Re-encoding normalises the argument, so the tag and the change check in the else
			// branch below use the decoded form.
			my_window_arg = ((my_radio * 1000) + (my_lim_index * 100) + my_vlan_index);
			this.setTag(new Variant(my_window_name + ":" + my_window_arg));

			// LIM 1 gives the A text and LIM 2 the B text; any other value gives the integrated MX
			// Ethernet text.
			String limText = (my_lim_index == 1) ? EM_Global.EM_RadioTypeData.getLIMAText() :
								(my_lim_index == 2) ? EM_Global.EM_RadioTypeData.getLIMBText() :
								EM_Global.EM_RadioTypeData.getIntMXEthText();
			this.setTitle("Configuration / "
				+ EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " MX "
				+ limText);

			// A negative arg means first load, which restores the saved position; otherwise the
			// form is only rebuilt when the radio, LIM or VLAN index changed.
			if (new_arg < 0)
				{
				EM_Support.getFormCoordinates(this);
				}
			else
				{
				if (my_window_arg != oldArg)
					{
					super.unload();

					super.init(); // reload for new radio, LIM or VLAN index
					}
				}

			inner_radio = my_radio;
			}

		catch (Exception ex)
			{
			Err.set(ex, "SetArg");
			}
		}

	public void Form_Load()
		{
		try
			{
			IL_Label radio_name = null;

			// Passing -1 pulls the argument from the data dictionary and restores the saved window
			// coordinates.
			SetArg(-1);
			inner_radio = my_radio;

			EM_Support.isGigEorMicrobus(my_radio, my_lim_index);
			PL_Element elemSIM_ExtLIMConfTypeInstalled = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(my_radio, my_lim_index, 0);
			elemSIM_ExtLIMConfTypeInstalled.getValue().toInt();
			boolean isRRPPFeature = EM_Global.EM_FeatureList.getItem(new Variant("RRPP")).Value.toBoolean();

			// Each port owns layout row i + 2. A port shows at 15dlu only if it is visible and
			// either basic or on a full-port radio; otherwise its row collapses to 0dlu. Port 7 is
			// promoted to basic and visible with the RRPP feature, and port 5 is promoted on MXD
			// or HE32 radios.
			for (int i = 0; i < portsListEntries.length; i++)
				{
				if (isRRPPFeature)
					if (portsListEntries[i].snmpIndex == 7) // RRPP ring port if feature installed.
						{
						portsListEntries[i].isBasicFivePort = true;
						portsListEntries[i].isVisible = true;
						}
				if (EM_Global.EM_RadioTypeData.isMXDRadio(my_radio) || EM_Global.EM_RadioTypeData.isHE32())
					if (portsListEntries[i].snmpIndex == 5)
						{
						portsListEntries[i].isBasicFivePort = true;
						portsListEntries[i].isVisible = true;
						}
				if ((isFullPortRadio() || portsListEntries[i].isBasicFivePort)
					&& (portsListEntries[i].isVisible))
					{
					portsPnlLayout.setRowSpec(i + 2, RowSpec.decode("fill:15dlu"));
					}
				else
					{
					portsPnlLayout.setRowSpec(i + 2, RowSpec.decode("0dlu"));
					}
				}

			untagEnableList.Clear();
			untagEnableList.Add(new Variant(0), "En");
			untagEnableList.Add(new Variant(1), "Dis");

			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, this.cmdOk, this.cmdCancel, (CommandButton) null);

			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, this.tmrFlashRate);

			boolean isHERadio;
			// Selects the row of EM_RadioName: 7 for HE radios, otherwise 2.
			int protectMode = 2;
			isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
				{
				protectMode = 7;
				}
			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";

			// The label is moved to the top, widened to the form width and then moved to the left
			// edge, so the centred text spans the whole form.
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(this.getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0, lbl_RadioName.getY());
			lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setOutlined(false);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);

			my_form.BindLabel("RadioName", radio_name, lbl_RadioName,
				EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0),
				(IL_List) null);

			my_ident = new IL_Label();
			lbl_vlanIdent.setText("Integrated Ethernet - VLAN Detail");
			lbl_vlanIdent.setBackground(VbColor.javaColor(EM_Global.EM_ColorTable[2][my_radio][0]));

			// All VLAN bindings below share this (first index, VLAN index) pair, so a different
			// argument shows a different VLAN row.
			my_form.BindRowStatus(EM_Global.DataDict.getItem("mnPr1qVlanStaticRowStatus").globalObject(my_first_index, my_vlan_index, 0));

			my_form.BindTextBox("vlanId", (IL_TextBox) null, txtVlanId,
				EM_Global.DataDict.getItem("mnPr1qVlanStaticId").globalObject(my_first_index, my_vlan_index, 0));

			my_form.BindTextBox("vlanName", (IL_TextBox) null, txtVlanName,
				EM_Global.DataDict.getItem("mnPr1qVlanStaticName").globalObject(my_first_index, my_vlan_index, 0));

			// Toggle names are the suffix plus the port name, which is how setClearAll finds them
			// again; bitmapIndex selects the port within the VLAN's bitmap elements.
			for (int j = 0; j < portsListEntries.length; j++)
				{
				PortsListEntry p = portsListEntries[j];
				my_form.BindToggleButton("Members" + p.portName, null, p.cmdMember,
					EM_Global.DataDict.getItem("SIM_VlanMembers").globalObject(my_first_index, my_vlan_index,
						p.bitmapIndex), imglst_VlanDtl, null);
				my_form.BindToggleButton("Untagged" + p.portName, null, p.cmdUntagged,
					EM_Global.DataDict.getItem("SIM_VlanUntagged").globalObject(my_first_index, my_vlan_index,
						p.bitmapIndex), imglst_VlanDtl, null);
				}

			// The group is installed through the setter so this form is registered as its listener
			// before GetData can complete.
			setmy_get_group(new PL_Group());
			my_form.AddPollElements(getmy_get_group());

			getmy_get_group().GetData();
			enableEvents();
			
			this.getInternalFrame().pack();
			}

		catch (Exception ex)
			{
			Err.set(ex, "Form_Load");
			}
		}

	/**
	 * The timer is stopped before the form objects are released. Clearing the group through the
	 * setter also detaches this form as its listener.
	 */
	public void Form_Unload(int Cancel)
		{
		try
			{
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();

			my_form_mgr = (IL_FormMgr) null;

			my_form.Unbind();

			my_form = (IL_Form) null;

			setmy_get_group((PL_Group) null);

			EM_Support.writeFormCoordinates(this);
			}

		catch (Exception ex)
			{
			Err.set(ex, "Form_Unload");
			}
		}

	public PL_Group getmy_get_group()
		{
		PL_Group getmy_get_group = null;
		try
			{
			getmy_get_group = my_get_group;
			}

		catch (Exception ex)
			{
			Err.set(ex, "getmy_get_group");
			}
		return getmy_get_group;
		}

	/**
	 * The listener moves from the old group to the new one, so only the current group's events
	 * reach userEvent; passing null just detaches.
	 */
	public void setmy_get_group(PL_Group group)
		{
		try
			{
			if (my_get_group != null)
				{
				my_get_group.removeUserEventListener(this);
				}
			my_get_group = group;
			if (my_get_group != null)
				{
				my_get_group.addUserEventListener(this);
				}
			}

		catch (Exception ex)
			{
			Err.set(ex, "setmy_get_group");
			}
		}

	/**
	 * A successful request leaves the values as read. On an error, the row status and the three
	 * port bitmap elements are zeroed and the form is marked changed, so Ok can write them back.
	 */
	private void my_get_group_RequestComplete()
		{
		try
			{
			int ncur_element = 0;
			PL_Element cur_element = null;
			if (getmy_get_group().ErrorId == 0)
				{
				}
			else
				{
				// Group items are indexed from 1 up to and including the element count.
				for (ncur_element = 1; ncur_element <= getmy_get_group().getElementCount(); ncur_element++)
					{
					cur_element = getmy_get_group().getItem(new Variant(ncur_element));
					if (cur_element.objectId.Name.equals("mnPr1qVlanStaticRowStatus"))
						{

						cur_element.setValue(new Variant(0));
						}
					else if (cur_element.objectId.Name.equals("mnPr1qVlanStaticEgressPorts"))
						{

						cur_element.setValue(new Variant(0));
						}
					else if (cur_element.objectId.Name.equals("mnPr1qVlanForbiddenEgressPorts"))
						{

						cur_element.setValue(new Variant(0));
						}
					else if (cur_element.objectId.Name.equals("mnPr1qVlanStaticUntaggedPorts"))
						{

						cur_element.setValue(new Variant(0));
						}
					}
				my_form.setIsChanged(true);
				}
			}

		catch (Exception ex)
			{
			Err.set(ex, "my_get_group_RequestComplete");
			}
		}

	public void userEvent(UserEvent e)
		{
		// Only event type 56 from the current group counts as request completion; events from a
		// replaced group are ignored.
		if (e.getSource() == my_get_group && e.getType() == 56)
			{
			my_get_group_RequestComplete();
			}
		}

	/**
	 * Each of the four buttons calls setClearAll with its object kind and its action.
	 */
	public void enableEvents()
		{
		btnSetAllMembers.addActionListener(new ActionListener()
			{
			@Override
			public void actionPerformed(ActionEvent e)
				{
				setClearAll(MEMBERS, SET);
				}
			});

		btnSetAllUntagged.addActionListener(new ActionListener()
			{
			@Override
			public void actionPerformed(ActionEvent e)
				{
				setClearAll(UNTAGGED, SET);
				}
			});
		btnClearAllMembers.addActionListener(new ActionListener()
			{
			@Override
			public void actionPerformed(ActionEvent e)
				{
				setClearAll(MEMBERS, CLEAR);
				}
			});

		btnClearAllUntagged.addActionListener(new ActionListener()
			{
			@Override
			public void actionPerformed(ActionEvent e)
				{
				setClearAll(UNTAGGED, CLEAR);
				}
			});
		}

	private void setClearAll(int objects, int setClear)
		{
		for (int i = 0; i < portsListEntries.length; i++)
			{
			Layout_VlanDtl_MX.PortsListEntry p = portsListEntries[i];
			// setting skips hidden ports and, unless full port radio, non-basic ports; clearing covers all
			if (!(!p.isBasicFivePort && setClear == SET && !isFullPortRadio())
				&& !(!p.isVisible && setClear == SET))
				{
				String controlName = (objects == MEMBERS ? MEMBERS_SUFFIX : UNTAGGED_SUFFIX)
					+ p.portName;
				IL_ToggleButton il_varToggle = (IL_ToggleButton) my_form.getItem(controlName);
				// A toggle whose bound element reports an error is left unchanged.
				if (il_varToggle.getElementId().getErrorId() == 0)
					{
					il_varToggle.setValue(setClear);
					}
				}
			}
		}

	/**
	 * True only when the 8ETHABL feature is present and both LIM 2 configuration elements read
	 * without error. In addition, installed must equal 45 and configured must equal 43 or 44.
	 */
	private boolean isFullPortRadio()
		{
		boolean is8ETHABL = false;
		is8ETHABL = EM_Global.EM_FeatureList.getItem(new Variant("8ETHABL")).Value.toBoolean();
		PL_Element confTypeInstalled = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(
			my_radio, 2, 0);
		PL_Element confTypeConf = EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(my_radio, 2, 0);

		return is8ETHABL
			&& confTypeInstalled.getErrorId() == 0
			&& confTypeConf.getErrorId() == 0
			&& confTypeInstalled.getValue().equals(new Variant(45))
			&& (confTypeConf.getValue().equals(new Variant(43)) || confTypeConf.getValue().equals(
				new Variant(44)));

		}
	}
