/*
 * Edits one row of a parent channel-group table for one radio, with Type, Count, Name and Capacity
 * fields plus two Interface buttons. The constructor copies the grid, radio index and parent, and
 * init builds the layout once and then hides the sharp, split and interface-heading controls.
 * Form_Load binds each control to a data-dictionary object at (radioIndex, rowIndex, 0) and starts
 * a poll group. That group's completion, run directly or through userEvent, seeds default values
 * when the parent is adding or the poll failed, and then sets up the capacity field. OK records
 * the chosen type for the next add and asks the parent to end the edit, and Form_Unload detaches
 * listeners and unbinds both managers.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.Item;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TextBoxIntWCommas;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.CSH;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class frm_dpmCgCfgDtl extends MDIChildForm implements ActionListener, UserEventListener
{
	private JLabel lblInterfaceColumn;
	public static final String FORM_NAME = "DpmCgDtl";
	/**
	 * Static, so it is shared by every instance: cmdOk sets it while adding, and
	 * my_get_group_RequestComplete seeds the "type" element with this same Variant, so the next
	 * added row starts with the type last confirmed.
	 */
	private static Variant defaultType = new Variant(0);
	private int my_window_arg = 0;
	private String my_window_name = "";
	/**
	 * Copied from the parent; picks the title text and is the first index of every data-dictionary
	 * object bound in Form_Load.
	 */
	private int radioIndex = 0;
	/**
	 * Row of the parent table being edited; the second index of every per-row object.
	 */
	private int rowIndex=0;
	private EMTable grid = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;
	private JLabel Label2_7 = new JLabel();
	private JLabel labelCapacity = new JLabel();
	private TextBoxIntWCommas lbl_capacity = new TextBoxIntWCommas();
	private TextBox txt_count = new TextBox();
	private TextBox txt_name = new TextBox();
	private ComboBox cmb_type=new ComboBox();
	private CommandButton cmd_interface1 = new CommandButton(); 
	private CommandButton cmd_interface2 = new CommandButton(); 
	private ComboBox cmb_sharp1 = new ComboBox();
	private ComboBox cmb_sharp2 = new ComboBox();
	private JLabel labelSharp = new JLabel();
	/**
	 * Bound to the IL_Form in Form_Load and disabled first in Form_Unload.
	 */
	private VbTimer tmrFlashRate = new VbTimer("frm_dpmCgDtl");
	private VbLabel lbl_RadioName = new VbLabel();
	private CommandButton cmdSplit = new CommandButton(); 
	private CommandButton cmdCancel = new CommandButton(); 
	private CommandButton cmdOk = new CommandButton(); 
	private TitledPanel Frame1_4 = new TitledPanel();
	private VbLabel Label1_0 = new VbLabel();
	
	private PL_Group my_get_group = null;
    private frm_dpmTable parent;

	/**
	 * True when the type value is 10 or 5; controls whether capacity is editable and, while
	 * seeding defaults, whether capacity is flagged changed.
	 */
	boolean isCapacityField = false;
	/**
	 * Set only for the duration of Form_Load so type-combo actions fired while binding do not call
	 * manageCapacityField; the load path configures capacity itself after the request completes.
	 */
	boolean isLoading = false;

	/**
	 * Parent state is read once here, so a later change of the parent's radio index does not
	 * affect an open form.
	 */
	public frm_dpmCgCfgDtl(frm_dpmTable parent, int rowIndex)
	{
		super();
		CSH.setHelpIDString(this, FORM_NAME);
		grid = parent.getGrid();
		this.rowIndex = rowIndex;
		radioIndex = parent.getRadioIndex();
	    this.parent=parent;
	}

	public void init()
	{
		// The initialized guard makes init run once; the hiding below runs after super.init and
		// overrides cmdSplit.setVisible(true) from jbInit.
		if (initialized)
			return;
		
		initialized = true;
		try
		{
			jbInit();
		} catch (Exception e)
		{
			Err.set(e, "frm_dpmCgCfgDtl");
		}
		if (!unloaded)
			enableEvents();
		super.init();
		labelSharp.setVisible(false);
		cmb_sharp1.setVisible(false);
		cmb_sharp2.setVisible(false);
		cmdSplit.setVisible(false);
		lblInterfaceColumn.setVisible(false);
	}

	private void jbInit() throws Exception
	{
		// Three outer rows: the radio-name label (row 1), the growing field frame (row 2) and the
		// right-aligned button bar (row 3).
		setLayout(new FormLayout(new ColumnSpec[]
		{ new ColumnSpec("default:grow(1.0)") }, new RowSpec[]
		{ new RowSpec("default"), new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC }));
		setName(FORM_NAME);
		// For example, radioIndex 3 gives "Configuration / NE Sec Channel Group Detail"; any value
		// other than 1, 2 or 3 gives "FE Sec".
		setTitle("Configuration / " +
			(radioIndex == 1 ? "NE Pri" : radioIndex == 3 ? "NE Sec" :
			 radioIndex == 2 ? "FE Pri" : "FE Sec")
				+ " Channel Group Detail");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(1890.f);
		setScaleWidth(4335.f);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

		EM_Support.setFormLocation(this, 93, 135);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		tmrFlashRate.setName("tmrFlashRate");
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);
		JPanel panel_1 = new JPanel();
		FormLayout formLayout_1 = new FormLayout(
				new ColumnSpec[]
				{FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC}, new RowSpec[]{
						FormFactory.RELATED_GAP_ROWSPEC,
						new RowSpec("25px")});

		// Groups columns 4 and 6 (OK and Cancel) to one width; Split in column 2 is not grouped.
		formLayout_1.setColumnGroups(new int[][]
				{
						{ 4, 6 }
				});
		panel_1.setLayout(formLayout_1);
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		
				cmdSplit.setName("cmdSplit");
				panel_1.add(cmdSplit, new CellConstraints("2, 2, 1, 1, fill, fill"));
				cmdSplit.setText("&Split");
				cmdSplit.setTabOrder(1);
				cmdSplit.setVisible(true);
				cmdSplit.setMargin(new Insets(2, 17, 2, 17));
		cmdSplit.setEnabled(false);
				cmdCancel.setName("cmdCancel");
				panel_1.add(cmdCancel, new CellConstraints("6, 2, 1, 1, fill, fill"));
				cmdCancel.setText("&Cancel");
				cmdCancel.setTabOrder(1);
				cmdCancel.setVisible(true);
				cmdCancel.setMargin(new Insets(2, 17, 2, 17));
				cmdOk.setName("cmdOk");
				panel_1.add(cmdOk, new CellConstraints("4, 2, 1, 1, fill, fill"));
				cmdOk.setText("&OK");
				cmdOk.setTabOrder(0);
				cmdOk.setVisible(true);
				cmdOk.setMargin(new Insets(2, 17, 2, 17));
		add(panel_1, new CellConstraints(1, 3,
				CellConstraints.RIGHT, CellConstraints.DEFAULT));

		if (Frame1_4 == null)
		{
			Frame1_4 = new TitledPanel();
		}
		// Column 2 holds captions, column 4 the value controls and column 6 the sharp combos; even
		// rows 2 to 14 hold Type, Count, Name, Capacity, headings, Interface 1 and Interface 2.
		FormLayout formLayout = new FormLayout(new ColumnSpec[]
		{
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("default:grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(100dlu;default):grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,}, new RowSpec[]
		{
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec("max(16dlu;default)")});

		// Count, Name and Capacity rows share one height, and the two interface rows share
		// another.
		formLayout.setRowGroups(new int[][]
		{
		{ 4, 6, 8 },
				{ 12, 14 } });
		Frame1_4.setLayout(formLayout);
		Frame1_4.setName("Frame1");
		add(Frame1_4,
				new CellConstraints(1, 2,
						CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		
				Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
				Label1_0.setName("Label1_0");
				Frame1_4.add(Label1_0,
						new CellConstraints("2, 2, 1, 1, fill, center"));
				Label1_0.setHorizontalAlignment(4);
				Label1_0.setText("Type");
				Label1_0.setVisible(true);
				labelCapacity.setHorizontalAlignment(4);
				labelCapacity.setText("Capacity (bits/s)");
				Frame1_4.add(labelCapacity, new CellConstraints(2, 8));
				JLabel Label1_8 = new JLabel();
				Label1_8.setHorizontalAlignment(4);
				Label1_8.setText("Count");
				Frame1_4.add(Label1_8, new CellConstraints(2, 4));
				JLabel Label1_9 = new JLabel();
				Label1_9.setHorizontalAlignment(4);
				Label1_9.setText("Name");
				Frame1_4.add(Label1_9, new CellConstraints(2, 6,
				CellConstraints.DEFAULT, CellConstraints.CENTER));
		lblInterfaceColumn = new JLabel();
		lblInterfaceColumn.setHorizontalAlignment(SwingConstants.CENTER);
		lblInterfaceColumn.setText("Interface");
		Frame1_4.add(lblInterfaceColumn, new CellConstraints(4, 10));
				labelSharp.setHorizontalAlignment(SwingConstants.CENTER);
				labelSharp.setText("Sharp");
				Frame1_4.add(labelSharp, new CellConstraints(6, 10));
				JLabel Label2_4 = new JLabel();
				Label2_4.setHorizontalAlignment(4);
				Label2_4.setText("Interface 1");
				Frame1_4.add(Label2_4, new CellConstraints(2, 12));
				Label2_7.setText("Interface 2");
				Frame1_4.add(Label2_7, new CellConstraints(2, 14,
						CellConstraints.RIGHT, CellConstraints.FILL));
				Frame1_4.add(lbl_capacity, new CellConstraints(4, 8));
				Frame1_4.add(txt_count, new CellConstraints(4, 4,
						CellConstraints.FILL, CellConstraints.CENTER));
				Frame1_4.add(txt_name, new CellConstraints("4, 6, 1, 1, fill, center"));
				Frame1_4.add(cmd_interface1, new CellConstraints("4, 12, 1, 1, fill, fill"));
		cmd_interface1.setText("(Click to Change)");
		Frame1_4.add(cmd_interface2, new CellConstraints("4, 14, 1, 1, fill, fill"));
		cmd_interface2.setText("(Click to Change)");
				cmb_sharp1.setName("cmb_SharpEnabled1");
				cmb_sharp1.removeAllItems();
				cmb_sharp1.setTabOrder(2);
				cmb_sharp1.setBackground(new Color(0xffff80));
				cmb_sharp1.setStyle(2);
				Frame1_4.add(cmb_sharp1, new CellConstraints("6, 12, 1, 1, fill, fill"));
				cmb_sharp2.setName("cmb_SharpEnabled2");
				cmb_sharp2.removeAllItems();
				cmb_sharp2.setTabOrder(3);
				cmb_sharp2.setBackground(new Color(0xffff80));
				cmb_sharp2.setStyle(2);
				Frame1_4.add(cmb_sharp2, new CellConstraints(6, 14, CellConstraints.FILL,
						CellConstraints.FILL));
				cmb_type.setBackground(new Color(0xffff80));
				cmb_type.setEditable(false);
				Frame1_4.add(cmb_type, new CellConstraints(4, 2));
				lbl_RadioName.setName("lbl_RadioName");
				lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		add(lbl_RadioName, new CellConstraints(1, 1,
				CellConstraints.FILL, CellConstraints.FILL));
	}

	public void Form_Load()
	{
		try
		{
			isLoading = true;
			IL_Label radio_name = null;
			EM_Support.getFormCoordinates(this);
			my_form_mgr = new IL_FormMgr();
			setmy_form_mgr(my_form_mgr);
			my_form_mgr.Bind(this, cmdOk, cmdCancel, (CommandButton) null);

			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);

			// EM_RadioName is indexed by protect mode then radio index; the mode is 2 by default
			// and 7 for an HE radio.
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
			{
				protectMode = 7;
			}

			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][radioIndex]
					+ ": %%";
			// Pins the label to the top-left corner and stretches it to the form's current width.
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0,lbl_RadioName.getY());
			lbl_RadioName
					.setHorizontalAlignment(0);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName
					.setForeground(SystemColor.textInactiveText);

			// The radio name uses row 0; every binding below uses rowIndex, so all controls
			// address the same table row.
			my_form.BindLabel(
					"RadioName",
					radio_name,
					lbl_RadioName,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName")
							.globalObject(radioIndex, 0, 0),
					(IL_List) null);

			my_form.BindRowStatus(EM_Global.DataDict.getItem(
					"mnPrDpmCgConfRowStatus").globalObject(radioIndex,
					rowIndex, 0));
			my_form.BindComboBox(
					"type",
					(IL_ComboBox)null,
					cmb_type,
					EM_Global.DataDict.getItem("mnPrDpmCgConfType")
							.globalObject(radioIndex, rowIndex, 0),
					parent.channelTypeEditList);
			my_form.BindTextBox("capacity",
					(IL_TextBox) null, lbl_capacity, EM_Global.DataDict
					.getItem("mnPrDpmCgConfChAllocRate")
					.globalObject(radioIndex, rowIndex, 0));
			my_form.BindTextBox("count",
					(IL_TextBox) null, txt_count, EM_Global.DataDict
					.getItem("mnPrDpmCgConfCount")
					.globalObject(radioIndex, rowIndex, 0));
			my_form.BindTextBox("connectName",
					(IL_TextBox) null, txt_name, EM_Global.DataDict
					.getItem("mnPrDpmCgConfName")
					.globalObject(radioIndex, rowIndex, 0));
			my_form.BindCommandBtn("interface1",
					(IL_CommandBtn) null, cmd_interface1, EM_Global.DataDict
					.getItem("mnPrDpmCgConfIntf1")
					.globalObject(radioIndex, rowIndex, 0), null);
			my_form.BindCommandBtn("interface2",
					(IL_CommandBtn) null, cmd_interface2, EM_Global.DataDict
					.getItem("mnPrDpmCgConfIntf2")
					.globalObject(radioIndex, rowIndex, 0), null);

			// The setter registers this form as a listener on the new group before it is filled;
			// if GetData returns anything other than 4, completion is handled at once, otherwise
			// it waits for userEvent type 56.
			setmy_get_group(new PL_Group());
			my_form.AddPollElements(getmy_get_group());
			if (getmy_get_group().GetData() != 4)
			{
				my_get_group_RequestComplete();
			}
			getInternalFrame().pack();
			isLoading = false;
		} catch (Exception e)
		{
			Err.set(e, "Form_Load");
		}
	}

	/**
	 * Events are removed first so no action handler runs against managers that are being unbound;
	 * passing null to the setter detaches this form before the reference is dropped.
	 */
	public void Form_Unload(int Cancel)
	{
		try
		{
			disableEvents();
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			setmy_form_mgr((IL_FormMgr) null);

			my_form.Unbind();
			my_form = (IL_Form) null;

			EM_Support.writeFormCoordinates(this);
		} catch (Exception e)
		{
			Err.set(e, "Form_Unload");
		}
	}

	/**
	 * Reads the bound "type" item, so it depends on my_form, which is null before Form_Load and
	 * after Form_Unload.
	 */
	private int getType()
	{
		return ((IL_ComboBox) my_form.getItem("type")).getValue().toInt();
	}

	public PL_Group getmy_get_group()
	{
		PL_Group getmy_get_group = null;
		try
		{
			getmy_get_group = my_get_group;
		} catch (Exception e)
		{
			Err.set(e, "getmy_get_group");
		}
		return getmy_get_group;
	}

	/**
	 * Detaches from the old group before attaching the new one, so this form never listens to a
	 * replaced group; null only detaches.
	 */
	public void setmy_get_group(PL_Group group)
	{
		try
		{
			if (my_get_group != null)
				my_get_group.removeUserEventListener(this);
			my_get_group = group;
			if (my_get_group != null)
				my_get_group.addUserEventListener(this);
		} catch (Exception e)
		{
			Err.set(e, "setmy_get_group");
		}
	}

	/**
	 * Same detach-then-attach rule as setmy_get_group, applied to the form manager.
	 */
	public void setmy_form_mgr(IL_FormMgr formMgr)
	{
		try
		{
			if (my_form_mgr != null)
				my_form_mgr.removeUserEventListener(this);
			my_form_mgr = formMgr;
			if (my_form_mgr != null)
				my_form_mgr.addUserEventListener(this);
		} catch (Exception e)
		{
			Err.set(e, "setmy_form_mgr");
		}
	}

	/**
	 * Called on form-manager event 88; a type value of 0 shows the popup and sets the caller's
	 * flag to true, and any other value leaves the flag untouched.
	 */
	private void my_form_mgr_ApplyRequest(Variant action_complete)
	{
		if (getType() == 0)
		{
			EM_Global.EM_Log.Popup(2, "'Type' field may not be 'None'", 0,
					"Type Not Specified");
			action_complete.set(true);
		}
	}

	/**
	 * Seeds defaults only when adding or when the poll reported a nonzero ErrorId; if the form is
	 * not adding, the inner replacement is skipped and only the form-level changed flag is set.
	 */
	private void my_get_group_RequestComplete()
	{
		try
		{
			boolean isError = (getmy_get_group().ErrorId != 0);
			if (parent.isAdding() || isError)
			{
				for (int ncur_element = 1; ncur_element <= getmy_get_group()
						.getElementCount(); ncur_element++)
				{
					PL_Element cur_element = getmy_get_group().getItem(
							new Variant(ncur_element));
					// Triples of object name, form item key and default value; for example
					// "mnPrDpmCgConfCount" at index 9 pairs with item "count" and value 1.
					Object elemData[] = {
							"mnPrDpmCgConfRowStatus", null, new Variant(0),
							"mnPrDpmCgConfType", "type", defaultType,
							"mnPrDpmCgConfChAllocRate", "capacity", new Variant(""),
							"mnPrDpmCgConfCount", "count", new Variant(1),
							"mnPrDpmCgConfName", "connectName", new Variant(""),
							"mnPrDpmCgConfIntf1", "interface1", new Variant(""),
							"mnPrDpmCgConfIntf2", "interface2", new Variant(""),
							"mnPrDpmCgConfSharpEnabled1", "sharp1", new Variant(false),
							"mnPrDpmCgConfSharpEnabled2", "sharp2", new Variant(false),
					};
					for (int i = 0; i < elemData.length; i += 3)
					{
						// A matching element is replaced by a copy of its id carrying the default,
						// and that new element is bound to the item; the row-status entry has no
						// item key, so it is rebound through BindRowStatus and is never flagged
						// changed.
						if (cur_element.objectId.Name.equals((String) elemData[i]) && parent.isAdding())
						{
							PL_Element new_element = new PL_Element();
							new_element.objectId.Copy(cur_element.objectId);
							new_element.setValue((Variant) elemData[i + 2]);
							if (elemData[i + 1] != null)
								my_form.getItem((String) elemData[i + 1])
										.setElementId(new_element);
							else if (elemData[i]
									.equals("mnPrDpmCgConfRowStatus"))
								my_form.BindRowStatus(new_element);
							cur_element = new_element;
							if (isError || elemData[i]
									.equals("mnPrDpmCgConfRowStatus"))
								cur_element.setValue((Variant) elemData[i + 2]);
							// During the first completion isCapacityField is still false because
							// manageCapacityField runs afterwards, so capacity is not flagged
							// here; manageCapacityField(true) sets its changed state instead.
							if (elemData[i + 1] != null && 
									(!elemData[i].equals("mnPrDpmCgConfChAllocRate") || isCapacityField))
								my_form.getItem((String) elemData[i + 1])
										.setIsChanged(true);
						}
					}
				}
				my_form.setIsChanged(true);
			}
		} catch (Exception e)
		{
			Err.set(e, "my_get_group_RequestComplete");
		}
		// Runs even after an exception; clearing the group detaches the listener, so later events
		// from it are ignored.
		setmy_get_group((PL_Group) null);
		manageCapacityField(true);
	}

	/**
	 * Example: while adding, moving the type from 0 to 5 flips the flag false to true, making
	 * capacity editable with value "1000000" and flagged changed. Moving from 5 to 10 leaves the
	 * flag true, so nothing is reapplied and the entered value stays.
	 */
	private void manageCapacityField(boolean isInitializing)
	{
		boolean oldIsCapacityField = isCapacityField;
		IL_ComboBox control = (IL_ComboBox) my_form.getItem("type");
		isCapacityField =
				control.getValue().toInt() == 10 ||
				control.getValue().toInt() == 5;
		// isInitializing forces the setup on the first call even when the flag did not change from
		// its false start.
		if (isInitializing || oldIsCapacityField != isCapacityField)
		{
			IL_TextBox capTxt = (IL_TextBox) my_form.getItem("capacity");
			capTxt.setIsReadOnly(!isCapacityField);
			labelCapacity.setEnabled(isCapacityField);
			if (parent.isAdding())
			{
				capTxt.getElementId().setValue(
						new Variant(isCapacityField ? "1000000" : ""));
				capTxt.setIsChanged(isCapacityField);
			}
		}
	}
	
	/**
	 * Shows an informational dialog over the parent table and changes no data.
	 */
	private void groupEditClick()
	{
    	JOptionPane.showMessageDialog(
                parent,
                "Group edit feature not implemented.");

	}

	/**
	 * Dispatches by comparing the source with the currently held group and manager; once a setter
	 * has replaced or nulled them, events from the old objects match neither branch.
	 */
	public void userEvent(UserEvent e)
	{

		if (e.getSource() == my_get_group)
		{
			if (e.getType() == 56)
			{
				my_get_group_RequestComplete();
			}

		} else if (e.getSource() == my_form_mgr)
		{
			if (e.getType() == 88)
			{
				my_form_mgr_ApplyRequest(e.getArg1());
			}

		}
    }
    
    public void actionPerformed(ActionEvent e)
    {
    	// While adding, the chosen type is saved into the shared default before the parent ends
    	// the detail edit.
    	if (e.getSource() == cmdOk)
        {
			if (parent.isAdding())
				defaultType.set(getType());
    		parent.end_detail_edit();
		}
		else if (e.getSource() == cmdSplit)
		{
			groupEditClick();
		}
		else if (e.getSource() == cmd_interface1)
		{
			editInterface("1", "2");
		}
		else if (e.getSource() == cmd_interface2)
		{
			editInterface("2", "1");
		}
		else if (e.getSource() == cmb_type && !isLoading)
		{
			manageCapacityField(false);
		}
    }

	/**
	 * Both interface elements are read so the dialog sees the other interface's current value,
	 * along with the selected type's text and the parent's overhead checkbox state. A null result
	 * leaves the element unchanged; otherwise the string is stored and both the item and the form
	 * are flagged changed.
	 */
	private void editInterface(String ifNum, String otherIfNum)
	{
		PL_Element otherElem = my_form.getItem("interface" + otherIfNum).getElementId();
		PL_Element elem = my_form.getItem("interface" + ifNum).getElementId();
		Item item = (Item)cmb_type.getSelectedItem();
		String modIF = frm_dpmOtherIFDtl.showOtherIFDialog(this,
				"Interface " + ifNum, elem.getValue().toString(),
				otherElem.getValue().toString(),
				item.toString(), parent.showOverheadCheckBox.isSelected());
    	if (modIF != null)
    	{
    		elem.setValue(new Variant(modIF));
    		my_form.getItem("interface" + ifNum).setIsChanged(true);
    		my_form.setIsChanged(true);
    	}
	}

	/**
	 * cmdCancel is not registered here; it is only passed to the form manager's Bind in Form_Load.
	 */
	public void enableEvents()
	{
		cmdSplit.addActionListener(this);
		cmd_interface1.addActionListener(this);
		cmd_interface2.addActionListener(this);
		cmb_type.addActionListener(this);
		cmdOk.addActionListener(this);
	}

	/**
	 * Removes exactly the listeners that enableEvents adds, in the same order.
	 */
	public void disableEvents()
	{
		cmdSplit.removeActionListener(this);
		cmd_interface1.removeActionListener(this);
		cmd_interface2.removeActionListener(this);
		cmb_type.removeActionListener(this);
		cmdOk.removeActionListener(this);
	}
	
}
