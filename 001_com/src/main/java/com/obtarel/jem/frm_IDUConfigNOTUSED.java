/*
 * Builds a configuration form that shows orderwire, AUX baud rate and protection fields for two
 * radios side by side, with each field tied to a data-dictionary entry for one of four radios.
 * init lays the controls out once. Form_Load then builds the value/label lists, a form manager,
 * two radio tabs and two selectors, and one IL_Form per radio index that is shared by both
 * selectors. Changing either protection-mode combo, or the radio in either tab, runs
 * setup_protect_fields, which hides or shows the protection rows and resizes the panels, tabs,
 * frame, buttons and form. Form_Unload unbinds and drops the manager, tabs and selectors, then
 * writes the form coordinates.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CheckBox;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CheckBox;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class frm_IDUConfigNOTUSED extends MDIChildForm  implements UserEventListener,ActionListener
{

	/**
	 * Name under which every IL_Form is bound to both selectors and both radio tabs.
	 */
	public static final String FORM_NAME = "IDUConfig";
	/**
	 * Poll rate handed to each selector binding; its unit is set by IL_FormSelector.
	 */
	private static final int MY_POLL_RATE = 5;
	/**
	 * Set by SetArg, either from the caller or, for a negative argument, from the "WindowArg"
	 * dictionary entry.
	 */
	private int my_window_arg = 0;
	/**
	 * Filled from the "FormName" dictionary entry only when SetArg gets a negative argument;
	 * otherwise it keeps its last value.
	 */
	private String my_window_name = "";
	/**
	 * Created in Form_Load, bound to OK, Cancel and Apply, and passed to every IL_Form;
	 * Form_Unload unbinds it and sets it to null.
	 */
	private IL_FormMgr my_form_mgr = null;
	/**
	 * Radio tabs are assigned only through their setters, so this form is registered as their
	 * user-event listener.
	 */
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	/**
	 * Each selector holds the same four IL_Form objects, keyed by radio index 1 to 4, but maps
	 * them onto a different column of controls.
	 */
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	/**
	 * Value-to-text lists filled in Form_Load. Each list is cleared first, so a second load does
	 * not duplicate entries.
	 */
	private IL_List owModeList = new IL_List();
	private IL_List auxRateList = new IL_List();
	private IL_List my_prot_mode_list = new IL_List();
	private IL_List my_prot_olr_list = new IL_List();
	private IL_List my_prot_side_list = new IL_List();
	private IL_List my_prot_state_list = new IL_List();
	private IL_List my_prot_switch_list = new IL_List();
	private IL_List my_prot_alarm_list = new IL_List();
	/**
	 * Left (Ne) and right (Fe) column controls, keyed by the item names bound on each IL_Form.
	 * setup_protect_fields also looks controls up by these keys.
	 */
	private IL_List my_left_controls  = new IL_List();
	private IL_List my_right_controls  = new IL_List();

	/**
	 * Pixel height minus scale height, taken in Form_Load and added back when setup_protect_fields
	 * sets the form height.
	 */
	private int    my_height_adj = 0;
	public ComboBox cboFeCfgSysAux2 = new ComboBox();
	public TextBox txtFeCfgSysOwStation = new TextBox();
	public VbLabel lbl_NeProtSwitch = new VbLabel();
	public VbLabel Label3_9 = new VbLabel();
	public TextBox txt_LeftTwinAddr = new TextBox();
	public VbLabel Label3_8 = new VbLabel();
	public VbPanel tab_left_Tab0 = new VbPanel();
	public ComboBox cboNeCfgSysAux1 = new ComboBox();
	public VbLabel Label3_7 = new VbLabel();
	public VbPanel tab_left_Tab1 = new VbPanel();
	public ComboBox cboNeCfgSysAux2 = new ComboBox();
	public TitledPanel frm_Ne = new TitledPanel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel Label3_6 = new VbLabel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbLabel lbl_FeProtSide = new VbLabel();
	public VbLabel Label3_5 = new VbLabel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public VbLabel lbl_NeProtOtherRadio = new VbLabel();
	public TextBox txtNeCfgSysOwStation = new TextBox();
	public ComboBox cmb_FeProtMode = new ComboBox();
	public ComboBox cboFeCfgSysOwMode = new ComboBox();
	public VbLabel Label3_3 = new VbLabel();
	public VbLabel Label3_11 = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public CheckBox chk_FeOLREnable = new CheckBox();
	public VbLabel Label3_10 = new VbLabel();
	public VbLabel Label3_2 = new VbLabel();
	/**
	 * Disabled at layout with a 500 interval, and passed to every IL_Form in Form_Load.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_IDUConfigNOTUSED");
	public CommandButton cmdApply = new CommandButton();
	public VbLabel lbl_FeProtOtherRadio = new VbLabel();
	public VbLabel lbl_FeProtState = new VbLabel();
	public VbLabel Label3_1 = new VbLabel();
	public VbLabel Label3_0 = new VbLabel();
	/**
	 * Holds two 10 by 10 images, keyed "True" at index 0 and "False" at index 1.
	 */
	public ImageList imglst_LimEquipBtn = new ImageList(2);
	public TabControl tab_left = new TabControl();
	public VbLabel lbl_NeProtSide = new VbLabel();
	public TextBox txt_RightRadioName = new TextBox();
	public TitledPanel frm_Fe = new TitledPanel();
	public ComboBox cmb_NeProtMode = new ComboBox();
	public VbLabel lbl_FeProtSwitch = new VbLabel();
	public TabControl tab_right = new TabControl();
	public TitledPanel frm_Label = new TitledPanel();
	public ComboBox cboNeCfgSysOwMode = new ComboBox();
	public CheckBox chk_NeOLREnable = new CheckBox();
	public TextBox txt_RightTwinAddr = new TextBox();
	public CommandButton cmdOk = new CommandButton();
	public VbLabel lbl_NeProtState = new VbLabel();
	public ComboBox cboFeCfgSysAux1 = new ComboBox();


	/**
	 * Creates and places every control with fixed coordinates. The initialized flag makes any
	 * later call return at once. An exception is recorded through Err.set and stops the layout at
	 * that point, but enableEvents (when not unloaded) and super.init still run.
	 */
	public void init() {
		if (initialized) {
			return;
		}

		initialized = true;
		try {
			// A null layout means every control keeps exactly the location and size given below.
			setLayout(null);
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("IDUConfig");
			setTitle("Configuration / System");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(5850);
			setScaleWidth(6015);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			// Default position. SetArg(-1) in Form_Load later calls getFormCoordinates for this
			// form.
			EM_Support.setFormLocation(this, 708, 111);
			setSize(401, 390);
			setFormSize(401, 390);
			setScaleMode(3);
			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			add(imglst_LimEquipBtn);
			imglst_LimEquipBtn.setBackground(java.awt.SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			imglst_LimEquipBtn.setImage(0, new javax.swing.ImageIcon(EM_Support.getImagesFolder()+"check2.gif").getImage());
			imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, new javax.swing.ImageIcon(EM_Support.getImagesFolder()+"no2.gif").getImage());
			imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);
			imglst_LimEquipBtn.setLocation(8, 352);
			// Frame1 holds the two radio-name boxes, the label, Ne and Fe panels and the two tab
			// controls. Its height is changed later by setup_protect_fields.
			Frame1.setName("Frame1");
			add(Frame1);
			Frame1.setVisible(true);
			Frame1.setLocation(0, 0);
			Frame1.setSize(401, 353);
			txt_LeftRadioName.setName("txt_LeftRadioName");
			Frame1.add(txt_LeftRadioName);
			txt_LeftRadioName.setTabOrder(40);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setLocation(128, 48);
			txt_LeftRadioName.setSize(105, 19);
			txt_RightRadioName.setName("txt_RightRadioName");
			Frame1.add(txt_RightRadioName);
			txt_RightRadioName.setTabOrder(39);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setLocation(256, 48);
			txt_RightRadioName.setSize(105, 19);
			// Right value column. Each control's y offset lines up with a row caption in
			// frm_Label, for example the protection mode combo at 120 beside "Protection Mode" at
			// 122.
			frm_Fe.setName("frm_Fe");
			Frame1.add(frm_Fe);
			frm_Fe.setBordered(false);
			frm_Fe.setVisible(true);
			frm_Fe.setLocation(264, 64);
			frm_Fe.setSize(111, 273);
			frm_Fe.setFont(new Font("SansSerif", Font.PLAIN, 12));
			txt_RightTwinAddr.setName("txt_RightTwinAddr");
			frm_Fe.add(txt_RightTwinAddr);
			txt_RightTwinAddr.setHorizontalAlignment(4);
			// The twin address boxes share a background colour value that differs from the other
			// Fe controls.
			txt_RightTwinAddr.setBackground(new Color(16752736));
			txt_RightTwinAddr.setTabOrder(43);
			txt_RightTwinAddr.setVisible(true);
			txt_RightTwinAddr.setText("");
			txt_RightTwinAddr.setLocation(8, 144);
			txt_RightTwinAddr.setSize(97, 19);
			txtFeCfgSysOwStation.setName("txtFeCfgSysOwStation");
			frm_Fe.add(txtFeCfgSysOwStation);
			txtFeCfgSysOwStation.setHorizontalAlignment(4);
			txtFeCfgSysOwStation.setBackground(new Color(6356928));
			txtFeCfgSysOwStation.setTabOrder(34);
			txtFeCfgSysOwStation.setVisible(true);
			txtFeCfgSysOwStation.setText("");
			txtFeCfgSysOwStation.setLocation(8, 8);
			txtFeCfgSysOwStation.setSize(97, 19);
			cboFeCfgSysOwMode.setName("cboFeCfgSysOwMode");
			cboFeCfgSysOwMode.removeAllItems();
			frm_Fe.add(cboFeCfgSysOwMode);
			cboFeCfgSysOwMode.setBackground(new Color(4243616));
			cboFeCfgSysOwMode.setStyle(2);
			cboFeCfgSysOwMode.setTabOrder(33);
			cboFeCfgSysOwMode.setVisible(true);
			cboFeCfgSysOwMode.initializeList(null);
			cboFeCfgSysOwMode.initializeItemData(null);
			cboFeCfgSysOwMode.setLocation(8, 27);
			cboFeCfgSysOwMode.setSize(97, 21);
			cboFeCfgSysAux1.setName("cboFeCfgSysAux1");
			cboFeCfgSysAux1.removeAllItems();
			frm_Fe.add(cboFeCfgSysAux1);
			cboFeCfgSysAux1.setBackground(new Color(8454143));
			cboFeCfgSysAux1.setStyle(2);
			cboFeCfgSysAux1.setTabOrder(32);
			cboFeCfgSysAux1.setVisible(true);
			cboFeCfgSysAux1.setLocation(8, 48);
			cboFeCfgSysAux1.setSize(97, 21);
			cboFeCfgSysAux2.setName("cboFeCfgSysAux2");
			cboFeCfgSysAux2.removeAllItems();
			frm_Fe.add(cboFeCfgSysAux2);
			cboFeCfgSysAux2.setBackground(new Color(8454143));
			cboFeCfgSysAux2.setStyle(2);
			cboFeCfgSysAux2.setTabOrder(31);
			cboFeCfgSysAux2.setVisible(true);
			cboFeCfgSysAux2.setLocation(8, 69);
			cboFeCfgSysAux2.setSize(97, 21);
			// Its action events run setup_protect_fields through actionPerformed. The listener is
			// added in enableEvents.
			cmb_FeProtMode.setName("cmb_FeProtMode");
			cmb_FeProtMode.removeAllItems();
			frm_Fe.add(cmb_FeProtMode);
			cmb_FeProtMode.setBackground(new Color(8454143));
			cmb_FeProtMode.setStyle(2);
			cmb_FeProtMode.setTabOrder(30);
			cmb_FeProtMode.setVisible(true);
			cmb_FeProtMode.setLocation(8, 120);
			cmb_FeProtMode.setSize(97, 21);
			// Paired with my_prot_olr_list in Form_Load, which maps value 1 to "OLR ON" and 0 to
			// "OLR OFF".
			chk_FeOLREnable.setName("chk_FeOLREnable");
			chk_FeOLREnable.setSelected(false);
			frm_Fe.add(chk_FeOLREnable);
			chk_FeOLREnable.setBackground(new Color(8454143));
			chk_FeOLREnable.setText("OLR ON");
			chk_FeOLREnable.setAlignGraphical(true);
			chk_FeOLREnable.setTabOrder(29);
			chk_FeOLREnable.setVisible(true);
			chk_FeOLREnable.setLocation(16, 167);
			chk_FeOLREnable.setSize(81, 25);
			// Four read-only status labels. Their "Label1" text is only a placeholder until the
			// bound IL_Form fills them in.
			lbl_FeProtState.setName("lbl_FeProtState");
			frm_Fe.add(lbl_FeProtState);
			lbl_FeProtState.setBackground(new Color(12648447));
			lbl_FeProtState.setOutlined(true);
			lbl_FeProtState.setText("Label1");
			lbl_FeProtState.setVisible(true);
			lbl_FeProtState.setLocation(8, 193);
			lbl_FeProtState.setSize(97, 19);
			lbl_FeProtSide.setName("lbl_FeProtSide");
			frm_Fe.add(lbl_FeProtSide);
			lbl_FeProtSide.setBackground(new Color(12648447));
			lbl_FeProtSide.setOutlined(true);
			lbl_FeProtSide.setText("Label1");
			lbl_FeProtSide.setVisible(true);
			lbl_FeProtSide.setLocation(8, 212);
			lbl_FeProtSide.setSize(97, 19);
			lbl_FeProtSwitch.setName("lbl_FeProtSwitch");
			frm_Fe.add(lbl_FeProtSwitch);
			lbl_FeProtSwitch.setBackground(new Color(12648447));
			lbl_FeProtSwitch.setOutlined(true);
			lbl_FeProtSwitch.setText("Label1");
			lbl_FeProtSwitch.setVisible(true);
			lbl_FeProtSwitch.setLocation(8, 232);
			lbl_FeProtSwitch.setSize(97, 19);
			lbl_FeProtOtherRadio.setName("lbl_FeProtOtherRadio");
			frm_Fe.add(lbl_FeProtOtherRadio);
			lbl_FeProtOtherRadio.setBackground(new Color(12648447));
			lbl_FeProtOtherRadio.setOutlined(true);
			lbl_FeProtOtherRadio.setText("Label1");
			lbl_FeProtOtherRadio.setVisible(true);
			lbl_FeProtOtherRadio.setLocation(8, 250);
			lbl_FeProtOtherRadio.setSize(97, 19);
			// Left value column. It mirrors frm_Fe row for row, so setup_protect_fields can size
			// both columns from the right column's controls.
			frm_Ne.setName("frm_Ne");
			Frame1.add(frm_Ne);
			frm_Ne.setBordered(false);
			frm_Ne.setVisible(true);
			frm_Ne.setLocation(136, 64);
			frm_Ne.setSize(113, 273);
			frm_Ne.setFont(new Font("SansSerif", Font.PLAIN, 12));
			txt_LeftTwinAddr.setName("txt_LeftTwinAddr");
			frm_Ne.add(txt_LeftTwinAddr);
			txt_LeftTwinAddr.setHorizontalAlignment(4);
			txt_LeftTwinAddr.setBackground(new Color(16752736));
			txt_LeftTwinAddr.setTabOrder(42);
			txt_LeftTwinAddr.setVisible(true);
			txt_LeftTwinAddr.setText("");
			txt_LeftTwinAddr.setLocation(8, 144);
			txt_LeftTwinAddr.setSize(97, 19);
			txtNeCfgSysOwStation.setName("txtNeCfgSysOwStation");
			frm_Ne.add(txtNeCfgSysOwStation);
			txtNeCfgSysOwStation.setHorizontalAlignment(4);
			txtNeCfgSysOwStation.setBackground(new Color(16752736));
			txtNeCfgSysOwStation.setTabOrder(22);
			txtNeCfgSysOwStation.setVisible(true);
			txtNeCfgSysOwStation.setText("");
			txtNeCfgSysOwStation.setLocation(8, 8);
			txtNeCfgSysOwStation.setSize(97, 19);
			cboNeCfgSysAux1.setName("cboNeCfgSysAux1");
			cboNeCfgSysAux1.removeAllItems();
			frm_Ne.add(cboNeCfgSysAux1);
			cboNeCfgSysAux1.setBackground(new Color(16777088));
			cboNeCfgSysAux1.setStyle(2);
			cboNeCfgSysAux1.setTabOrder(21);
			cboNeCfgSysAux1.setVisible(true);
			cboNeCfgSysAux1.initializeList(null);
			cboNeCfgSysAux1.initializeItemData(null);
			cboNeCfgSysAux1.setLocation(8, 48);
			cboNeCfgSysAux1.setSize(97, 21);
			cboNeCfgSysOwMode.setName("cboNeCfgSysOwMode");
			cboNeCfgSysOwMode.removeAllItems();
			frm_Ne.add(cboNeCfgSysOwMode);
			cboNeCfgSysOwMode.setBackground(new Color(16777088));
			cboNeCfgSysOwMode.setStyle(2);
			cboNeCfgSysOwMode.setTabOrder(20);
			cboNeCfgSysOwMode.setVisible(true);
			cboNeCfgSysOwMode.setLocation(8, 27);
			cboNeCfgSysOwMode.setSize(97, 21);
			cboNeCfgSysAux2.setName("cboNeCfgSysAux2");
			cboNeCfgSysAux2.removeAllItems();
			frm_Ne.add(cboNeCfgSysAux2);
			cboNeCfgSysAux2.setBackground(new Color(16777088));
			cboNeCfgSysAux2.setStyle(2);
			cboNeCfgSysAux2.setTabOrder(19);
			cboNeCfgSysAux2.setVisible(true);
			cboNeCfgSysAux2.setLocation(8, 69);
			cboNeCfgSysAux2.setSize(97, 21);
			cmb_NeProtMode.setName("cmb_NeProtMode");
			cmb_NeProtMode.removeAllItems();
			frm_Ne.add(cmb_NeProtMode);
			cmb_NeProtMode.setBackground(new Color(16777088));
			cmb_NeProtMode.setStyle(2);
			cmb_NeProtMode.setTabOrder(18);
			cmb_NeProtMode.setVisible(true);
			cmb_NeProtMode.setLocation(8, 120);
			cmb_NeProtMode.setSize(97, 21);
			chk_NeOLREnable.setName("chk_NeOLREnable");
			chk_NeOLREnable.setSelected(false);
			frm_Ne.add(chk_NeOLREnable);
			chk_NeOLREnable.setBackground(new Color(16777088));
			chk_NeOLREnable.setText("OLR ON");
			chk_NeOLREnable.setAlignGraphical(true);
			chk_NeOLREnable.setTabOrder(17);
			chk_NeOLREnable.setVisible(true);
			chk_NeOLREnable.setLocation(16, 167);
			chk_NeOLREnable.setSize(81, 25);
			lbl_NeProtOtherRadio.setName("lbl_NeProtOtherRadio");
			frm_Ne.add(lbl_NeProtOtherRadio);
			lbl_NeProtOtherRadio.setBackground(new Color(16777152));
			lbl_NeProtOtherRadio.setOutlined(true);
			lbl_NeProtOtherRadio.setText("Label1");
			lbl_NeProtOtherRadio.setVisible(true);
			lbl_NeProtOtherRadio.setLocation(8, 250);
			lbl_NeProtOtherRadio.setSize(97, 19);
			lbl_NeProtState.setName("lbl_NeProtState");
			frm_Ne.add(lbl_NeProtState);
			lbl_NeProtState.setBackground(new Color(16777152));
			lbl_NeProtState.setOutlined(true);
			lbl_NeProtState.setText("Label1");
			lbl_NeProtState.setVisible(true);
			lbl_NeProtState.setLocation(8, 193);
			lbl_NeProtState.setSize(97, 19);
			lbl_NeProtSide.setName("lbl_NeProtSide");
			frm_Ne.add(lbl_NeProtSide);
			lbl_NeProtSide.setBackground(new Color(16777152));
			lbl_NeProtSide.setOutlined(true);
			lbl_NeProtSide.setText("Label1");
			lbl_NeProtSide.setVisible(true);
			lbl_NeProtSide.setLocation(8, 212);
			lbl_NeProtSide.setSize(97, 19);
			lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
			frm_Ne.add(lbl_NeProtSwitch);
			lbl_NeProtSwitch.setBackground(new Color(16777152));
			lbl_NeProtSwitch.setOutlined(true);
			lbl_NeProtSwitch.setText("Label1");
			lbl_NeProtSwitch.setVisible(true);
			lbl_NeProtSwitch.setLocation(8, 231);
			lbl_NeProtSwitch.setSize(97, 19);
			// Caption column shared by both value columns. Rows from "Online Request" down are
			// shown only while either side is protected.
			frm_Label.setName("frm_Label");
			Frame1.add(frm_Label);
			frm_Label.setBordered(false);
			frm_Label.setVisible(true);
			frm_Label.setLocation(8, 64);
			frm_Label.setSize(113, 273);
			frm_Label.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label3_11.setName("Label3_11");
			frm_Label.add(Label3_11);
			Label3_11.setHorizontalAlignment(4);
			Label3_11.setText("Twin SPU IP Address");
			Label3_11.setVisible(true);
			Label3_11.setLocation(0, 146);
			Label3_11.setSize(105, 13);
			Label3_0.setName("Label3_0");
			frm_Label.add(Label3_0);
			Label3_0.setHorizontalAlignment(4);
			Label3_0.setText("Orderwire Mode");
			Label3_0.setVisible(true);
			Label3_0.setLocation(0, 30);
			Label3_0.setSize(105, 13);
			Label3_1.setName("Label3_1");
			frm_Label.add(Label3_1);
			Label3_1.setHorizontalAlignment(4);
			Label3_1.setText("AUX2 Baud Rate");
			Label3_1.setVisible(true);
			Label3_1.setLocation(0, 72);
			Label3_1.setSize(105, 13);
			Label3_2.setName("Label3_2");
			frm_Label.add(Label3_2);
			Label3_2.setHorizontalAlignment(4);
			Label3_2.setText("Orderwire Station");
			Label3_2.setVisible(true);
			Label3_2.setLocation(0, 12);
			Label3_2.setSize(105, 13);
			Label3_3.setName("Label3_3");
			frm_Label.add(Label3_3);
			Label3_3.setHorizontalAlignment(4);
			Label3_3.setText("AUX1 Baud Rate");
			Label3_3.setVisible(true);
			Label3_3.setLocation(0, 50);
			Label3_3.setSize(105, 13);
			Label3_5.setName("Label3_5");
			frm_Label.add(Label3_5);
			Label3_5.setHorizontalAlignment(4);
			Label3_5.setText("Protection Mode");
			Label3_5.setVisible(true);
			Label3_5.setLocation(0, 122);
			Label3_5.setSize(105, 13);
			Label3_6.setName("Label3_6");
			frm_Label.add(Label3_6);
			Label3_6.setHorizontalAlignment(4);
			Label3_6.setText("Online Request");
			Label3_6.setVisible(true);
			Label3_6.setLocation(0, 170);
			Label3_6.setSize(105, 13);
			Label3_7.setName("Label3_7");
			frm_Label.add(Label3_7);
			Label3_7.setHorizontalAlignment(4);
			Label3_7.setText("Protection State");
			Label3_7.setVisible(true);
			Label3_7.setLocation(0, 194);
			Label3_7.setSize(105, 13);
			Label3_8.setName("Label3_8");
			frm_Label.add(Label3_8);
			Label3_8.setHorizontalAlignment(4);
			Label3_8.setText("Other Radio Alarm");
			Label3_8.setVisible(true);
			Label3_8.setLocation(0, 253);
			Label3_8.setSize(105, 13);
			Label3_9.setName("Label3_9");
			frm_Label.add(Label3_9);
			Label3_9.setHorizontalAlignment(4);
			Label3_9.setText("Manual/Auto");
			Label3_9.setVisible(true);
			Label3_9.setLocation(0, 232);
			Label3_9.setSize(105, 13);
			Label3_10.setName("Label3_10");
			frm_Label.add(Label3_10);
			Label3_10.setHorizontalAlignment(4);
			Label3_10.setText("Protection Side");
			Label3_10.setVisible(true);
			Label3_10.setLocation(0, 214);
			Label3_10.setSize(105, 13);
			// Each tab control gets four empty tabs, indexes 0 to 3. IL_RadioTab later binds to
			// them to choose which radio a column shows.
			tab_right_Tab0.setName("tab_right_Tab0");
			tab_right.addTab("NE Pri", tab_right_Tab0);
			tab_right_Tab0.setLayout(null);
			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right.addTab("FE Pri", tab_right_Tab1);
			tab_right_Tab1.setLayout(null);
			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right.addTab("NE Sec", tab_right_Tab2);
			tab_right_Tab2.setLayout(null);
			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right.addTab("FE Sec", tab_right_Tab3);
			tab_right_Tab3.setLayout(null);
			tab_left_Tab0.setName("tab_left_Tab0");
			tab_left.addTab("NE Pri", tab_left_Tab0);
			tab_left_Tab0.setLayout(null);
			tab_left_Tab1.setName("tab_left_Tab1");
			tab_left.addTab("FE Pri", tab_left_Tab1);
			tab_left_Tab1.setLayout(null);
			tab_left_Tab2.setName("tab_left_Tab2");
			tab_left.addTab("NE Sec", tab_left_Tab2);
			tab_left_Tab2.setLayout(null);
			tab_left_Tab3.setName("tab_left_Tab3");
			tab_left.addTab("FE Sec", tab_left_Tab3);
			tab_left_Tab3.setLayout(null);
			// The three command buttons sit on the form itself rather than in Frame1.
			// setup_protect_fields moves all of them to one shared y.
			cmdApply.setName("cmdApply");
			add(cmdApply);
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(0);
			cmdApply.setVisible(true);
			cmdApply.setLocation(160, 360);
			cmdApply.setSize(73, 25);
			cmdOk.setName("cmdOk");
			add(cmdOk);
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(2);
			cmdOk.setVisible(true);
			cmdOk.setLocation(240, 360);
			cmdOk.setSize(73, 25);
			tmrFlashRate.setName("tmrFlashRate");
			add(tmrFlashRate);
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			tmrFlashRate.setLocation(72, 360);
			cmdCancel.setName("cmdCancel");
			add(cmdCancel);
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			cmdCancel.setLocation(320, 360);
			cmdCancel.setSize(73, 25);
			// tab_left spans x 128 to 265 and so covers the area of frm_Ne at 136 to 249.
			// tab_right at 256 to 393 covers frm_Fe at 264 to 375.
			tab_left.setName("tab_left");
			Frame1.add(tab_left);
			tab_left.setSelectedIndex(2);

			// One icon object is shared by all eight tabs of both controls.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
			tab_left.setIconAt(0, img);
			tab_left.setIconAt(1, img);
			tab_left.setIconAt(2, img);
			tab_left.setIconAt(3, img);
			tab_left.setVisible(true);
			tab_left.setLocation(128, 8);
			tab_left.setSize(137, 337);
			tab_right.setName("tab_right");
			Frame1.add(tab_right);
			tab_right.setSelectedIndex(3);

			tab_right.setIconAt(0, img);
			tab_right.setIconAt(1, img);
			tab_right.setIconAt(2, img);
			tab_right.setIconAt(3, img);
			tab_right.setVisible(true);
			tab_right.setLocation(256, 8);
			tab_right.setSize(137, 337);

		} catch (Exception ex) {
			Err.set(ex, "frm_IDUConfig");
		}

		// enableEvents adds the combo action listeners. Because of the initialized guard, this
		// runs at most once per form instance.
		if (!unloaded)
			enableEvents();

		super.init();
	}

	/**
	 * A negative argument pulls the window name and argument from the global data dictionary at
	 * index (0,0,0) and then calls getFormCoordinates. A zero or positive argument is stored
	 * directly and touches neither. Errors are recorded through Err.set and not rethrown.
	 */
	public void SetArg(int new_arg)
	{
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			this.setTitle("Configuration / System");
			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			}
		}catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}

	/**
	 * Wires the form to its data. It expects init to have created the controls, since they go into
	 * the control lists and the manager binding. Any exception is recorded through Err.set and
	 * leaves the rest of the wiring undone.
	 */
	public void Form_Load()
	{
		try {
			int i = 0;
			IL_Form new_form = null;
			int lcl_radio = 0;
			this.SetArg(-1);
			// For example, if the form reports height 390 and scale height 360, the adjustment is
			// 30 and each resize adds 30 to the computed form height. Math.rint rounds to the
			// nearest whole value before the cast.
			my_height_adj = (int)(Math.rint(this.getHeight() - this.getScaleHeight()));

			//setup combo/list selections for all controls
			owModeList.Clear();
			owModeList.Add(new Variant(1),"Voice");
			owModeList.Add(new Variant(2),"Data");
			auxRateList.Clear();
			// One list serves both AUX1 and AUX2 rates, so both combos offer the same two values.
			auxRateList.Add(new Variant(9600),"9600");
			auxRateList.Add(new Variant(19200),"19200");
			my_prot_mode_list.Clear();
			my_prot_mode_list.Add(new Variant(1),"Non-Protected");
			my_prot_mode_list.Add(new Variant(2),"Protected");
			my_prot_olr_list.Clear();
			my_prot_olr_list.Add(new Variant(1),"OLR ON");
			my_prot_olr_list.Add(new Variant(0),"OLR OFF");
			my_prot_state_list.Clear();
			// The state, switch and alarm lists use boolean keys because their dictionary entries
			// are shown as true/false text.
			my_prot_state_list.Add(new Variant(true),"Online");
			my_prot_state_list.Add(new Variant(false),"Offline");
			my_prot_side_list.Clear();
			my_prot_side_list.Add(new Variant(1),"Non-Protected");
			my_prot_side_list.Add(new Variant(2),"A - Primary");
			my_prot_side_list.Add(new Variant(3),"B - Secondary");
			my_prot_switch_list.Clear();
			my_prot_switch_list.Add(new Variant(true),"Manual");
			my_prot_switch_list.Add(new Variant(false),"Automatic");
			my_prot_alarm_list.Clear();
			my_prot_alarm_list.Add(new Variant(true),"HPA ON");
			my_prot_alarm_list.Add(new Variant(false),"HPA OFF");

			// The manager must be bound to OK, Cancel and Apply before the loop, because each
			// IL_Form.Bind takes it.
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

			// Going through the setters registers this form as listener, which is how userEvent
			// receives the tabs' radio-change events.
			setmy_left_radio_tab(new IL_RadioTab());
			setmy_right_radio_tab(new IL_RadioTab());

			my_left_selector = new IL_FormSelector();
			my_right_selector = new IL_FormSelector();

			// Keys must match the names used in the Bind calls below. An item with no matching key
			// has no control in that column.
			my_left_controls.Clear();
			my_left_controls.AddObject(txtNeCfgSysOwStation,"owStation");
			my_left_controls.AddObject(cboNeCfgSysOwMode,"owMode");
			my_left_controls.AddObject(cboNeCfgSysAux1,"aux1Rate");
			my_left_controls.AddObject(cboNeCfgSysAux2,"aux2Rate");
			my_left_controls.AddObject(cmb_NeProtMode,"protectMode");
			my_left_controls.AddObject(txt_LeftTwinAddr,"protectTwin");
			my_left_controls.AddObject(chk_NeOLREnable,"protectOLR");
			my_left_controls.AddObject(lbl_NeProtState,"protectState");
			my_left_controls.AddObject(lbl_NeProtSide,"protectSide");
			my_left_controls.AddObject(lbl_NeProtSwitch,"protectSwitch");
			my_left_controls.AddObject(lbl_NeProtOtherRadio,"protectORA");

			my_right_controls.Clear();
			my_right_controls.AddObject(txtFeCfgSysOwStation,"owStation");
			my_right_controls.AddObject(cboFeCfgSysOwMode,"owMode");
			my_right_controls.AddObject(cboFeCfgSysAux1,"aux1Rate");
			my_right_controls.AddObject(cboFeCfgSysAux2,"aux2Rate");
			my_right_controls.AddObject(cmb_FeProtMode,"protectMode");
			my_right_controls.AddObject(txt_RightTwinAddr,"protectTwin");
			my_right_controls.AddObject(chk_FeOLREnable,"protectOLR");
			my_right_controls.AddObject(lbl_FeProtState,"protectState");
			my_right_controls.AddObject(lbl_FeProtSide,"protectSide");
			my_right_controls.AddObject(lbl_FeProtSwitch,"protectSwitch");
			my_right_controls.AddObject(lbl_FeProtOtherRadio,"protectORA");

			// The local radio index is used only when the dictionary read reports error id 0;
			// otherwise radio 1 is treated as local.
			if (EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getErrorId() == 0)
			{
				lcl_radio = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				lcl_radio = 1;
			}

			// Radio indexes run 1 to 4. Form i binds each item to globalObject(i,0,0), so it shows
			// radio i. Controls are passed as null here because the selectors supply them from the
			// control lists.
			for (i=1;i<=4;i++)
			{
				new_form = new IL_Form();
				new_form.Bind(my_form_mgr,tmrFlashRate);
				new_form.BindTextBox("owStation",(IL_TextBox) null,(TextBoxCtrl) null,EM_Global.DataDict.getItem("mnPrIDUConfOrderwireCode").globalObject(i,0,0));
				new_form.BindComboBox("owMode",(IL_ComboBox) null,(ComboBox) null,EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(i,0,0),owModeList);
				new_form.BindComboBox("aux1Rate",(IL_ComboBox) null,(ComboBox) null,EM_Global.DataDict.getItem("mnPrIDUConfAUX1Rate").globalObject(i,0,0),auxRateList);
				new_form.BindComboBox("aux2Rate",(IL_ComboBox) null,(ComboBox) null,EM_Global.DataDict.getItem("mnPrIDUConfAUX2Rate").globalObject(i,0,0),auxRateList);
				new_form.BindComboBox("protectMode",(IL_ComboBox) null,(ComboBox) null,EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(i,0,0),my_prot_mode_list);
				new_form.BindTextBox("protectTwin",(IL_TextBox) null,(TextBoxCtrl) null,EM_Global.DataDict.getItem("mnPrIDUConfProtTwinAddress").globalObject(i,0,0));
				new_form.BindCheckBox("protectOLR",(IL_CheckBox) null,(CheckBox) null,EM_Global.DataDict.getItem("mnPrIDUConfProtOnlineRequest").globalObject(i,0,0),my_prot_olr_list);
				new_form.BindLabel("protectState",(IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatProtOnlineState").globalObject(i,0,0),my_prot_state_list);
				new_form.BindLabel("protectSide",(IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatProtType").globalObject(i,0,0),my_prot_side_list);
				new_form.BindLabel("protectSwitch",(IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatProtManualMode").globalObject(i,0,0),my_prot_switch_list);
				new_form.BindLabel("protectORA",(IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatProtOtherRadioAlarm").globalObject(i,0,0),my_prot_alarm_list);
				// only the local radio's orderwire and aux settings are editable
				if (i != lcl_radio)
				{
					// For example, with lcl_radio 2, forms 1, 3 and 4 lock these three combos
					// while form 2 leaves them editable. Other items are not changed here.
					new_form.getItem("owMode").setIsReadOnly(true);
					new_form.getItem("aux1Rate").setIsReadOnly(true);
					new_form.getItem("aux2Rate").setIsReadOnly(true);
				}
				// The same IL_Form instance goes to both selectors, so both columns showing one
				// radio share one form's items.
				my_left_selector.Bind(i,FORM_NAME,new_form,MY_POLL_RATE,my_left_controls,null);
				my_right_selector.Bind(i,FORM_NAME,new_form,MY_POLL_RATE,my_right_controls,null);
			}

			// Each radio tab is tied to its tab control and the name box above its column. The
			// third argument is passed as given.
			getmy_left_radio_tab().Bind(tab_left,txt_LeftRadioName,2);
			getmy_right_radio_tab().Bind(tab_right,txt_RightRadioName,2);
			getmy_left_radio_tab().BindSelector(my_left_selector,FORM_NAME);
			getmy_right_radio_tab().BindSelector(my_right_selector,FORM_NAME);

			// The left column starts on radio 1 and the right on radio 2. Mates are bound only
			// after these first selections.
			getmy_left_radio_tab().SelectRadio(1);
			getmy_right_radio_tab().SelectRadio(2);
			getmy_left_radio_tab().BindMate(getmy_right_radio_tab());
			getmy_right_radio_tab().BindMate(getmy_left_radio_tab());

			// Runs once here so the first layout matches the protection modes the forms start
			// with.
			setup_protect_fields();
		}
		catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}

	/**
	 * Tears down in a fixed order: manager, then each radio tab before its selector. The null
	 * setters detach this form as listener. Coordinates are saved last, so an exception in any
	 * earlier step skips the save. The Cancel argument is not read.
	 */
	public void Form_Unload(int Cancel)
	{
		try {
			my_form_mgr.Unbind();
			my_form_mgr = null;
			getmy_left_radio_tab().Unbind();
			setmy_left_radio_tab(null);
			my_left_selector.Unbind();
			my_left_selector = null;
			getmy_right_radio_tab().Unbind();
			setmy_right_radio_tab(null);
			my_right_selector.Unbind();
			my_right_selector = null;
			//save window coordinates
			EM_Support.writeFormCoordinates(this);
		}  catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}

	/**
	 * A side counts as protected when its protection-mode combo has a selection whose item data is
	 * not 1. No selection counts as unprotected. The six protection items on that side's active
	 * form are hidden when it is unprotected, and the shared caption rows and all sizes follow
	 * whether either side is protected.
	 */
	private void setup_protect_fields()
	{
		try {
			ComboBox left_protMode = ((ComboBox) null);
			ComboBox right_protMode = ((ComboBox) null);
			VbLabel  protORA = ((VbLabel) null);
			boolean left_state = false;
			boolean right_state = false;
			IL_Form left_form = ((IL_Form) null);
			IL_Form right_form = ((IL_Form) null);
			int frm_height = 0;
			boolean big_form = false;
			int tab_diff = 0;
			int cmd_diff = 0;

			// Controls are taken from the key lists rather than the fields, so the lookup follows
			// whatever is registered under "protectMode".
			left_protMode = ((ComboBox) my_left_controls.getItem( new Variant("protectMode")).Value.toObject()) ;
			right_protMode = ((ComboBox) my_right_controls.getItem( new Variant("protectMode")).Value.toObject()) ;
			if (left_protMode.getSelectedIndex() < 0) {
				left_state = false;
			} else {
				left_state = (left_protMode.getItemData(left_protMode.getSelectedIndex())) != 1;
			}
			if (right_protMode.getSelectedIndex() < 0) {
				right_state = false;
			} else {
				right_state = (right_protMode.getItemData(right_protMode.getSelectedIndex())) != 1;
			}

			left_form = my_left_selector.GetActiveForm();
			// A selector with no active form is skipped; its column is still resized below.
			if (left_form != ((IL_Form) null))
			{
				left_form.getItem("protectTwin").setIsHidden(! left_state);
				left_form.getItem("protectOLR").setIsHidden(! left_state);
				left_form.getItem("protectState").setIsHidden(! left_state);
				left_form.getItem("protectSide").setIsHidden(! left_state);
				left_form.getItem("protectSwitch").setIsHidden(! left_state);
				left_form.getItem("protectORA").setIsHidden(! left_state);
			}

			right_form = my_right_selector.GetActiveForm();
			if (right_form != ((IL_Form) null))
			{
				right_form.getItem("protectTwin").setIsHidden(! right_state);
				right_form.getItem("protectOLR").setIsHidden(! right_state);
				right_form.getItem("protectState").setIsHidden(! right_state);
				right_form.getItem("protectSide").setIsHidden(! right_state);
				right_form.getItem("protectSwitch").setIsHidden(! right_state);
				right_form.getItem("protectORA").setIsHidden(! right_state);
			}

			// Non-short-circuit OR of two booleans. The caption column is shared, so one protected
			// side is enough to show the extra rows.
			big_form = (left_state | right_state);

			Label3_6.setVisible(big_form); //Online Request
			Label3_7.setVisible(big_form); //Protection State
			Label3_8.setVisible(big_form); //Other Radio Alarm
			Label3_9.setVisible(big_form); //Manual/Auto
			Label3_10.setVisible(big_form); //Protection Side
			Label3_11.setVisible(big_form); //Twin SPU IP Address

			if (big_form)
			{
				// Both cases measure right-column controls, which share row positions with the
				// left column. Protected: 250 + 19 + 60 = 329. Unprotected: 120 + 21 + 60 = 201.
				protORA = ((VbLabel) my_right_controls.getItem( new Variant("protectORA")).Value.toObject()) ;
				frm_height = protORA.getY() + protORA.getHeight() + 60;
			}
			else
			{
				frm_height = right_protMode.getY() + right_protMode.getHeight()+ 60;
			}

			// Both gaps must be read before anything is resized, so they carry the previous
			// layout's spacing. At first layout, tab_diff is 337 - 273 = 64 and cmd_diff is 360 -
			// 273 = 87. After an unprotected pass, they read 265 - 201 = 64 and 288 - 201 = 87
			// again.
			tab_diff = tab_right.getHeight() - frm_Fe.getHeight();
			cmd_diff = cmdCancel.getY() - frm_Fe.getHeight();

			frm_Label.setSize(frm_Label.getWidth(),frm_height);
			frm_Ne.setSize(frm_Ne.getWidth(),frm_height);
			frm_Fe.setSize(frm_Fe.getWidth(),frm_height);
			tab_left.setSize(tab_left.getWidth(),frm_height + tab_diff);
			tab_right.setSize(tab_right.getWidth(),frm_height + tab_diff);

			// Frame1 and the buttons follow the panel height and keep the designer gaps between
			// the panels, the frame bottom and the buttons. The form height then follows the
			// buttons plus the frame allowance.
			frm_height = frm_height + cmd_diff;
			// Reads cmdCancel's old y, so it must come before the buttons move; Frame1 grows or
			// shrinks by the buttons' shift. From the first layout, unprotected: frm_height 201 +
			// 87 = 288, and Frame1 becomes 353 + 288 - 360 = 281.
			Frame1.setSize(Frame1.getWidth(),Frame1.getHeight() + frm_height - cmdCancel.getY());
			cmdApply.setLocation(cmdApply.getX(),frm_height);
			cmdOk.setLocation(cmdOk.getX(),frm_height);
			cmdCancel.setLocation(cmdCancel.getX(),frm_height);
			// Form height is the button bottom plus 60 plus my_height_adj. With buttons at 288 and
			// height 25, that is 373 + my_height_adj.
			this.setFormSize(this.getWidth(),cmdCancel.getY() + cmdCancel.getHeight() + 60 + my_height_adj);
		} catch (Exception ex) {
			Err.set(ex, "setup_protect_fields");
		}
	}

	/**
	 * Returns the field as is, which may be null before Form_Load or after Form_Unload.
	 */
	public IL_RadioTab getmy_left_radio_tab()
	{
		IL_RadioTab radio_tab = ((IL_RadioTab) null);
		try {
			radio_tab = my_left_radio_tab;
		} catch (Exception ex) {
			Err.set(ex, "getmy_left_radio_tab");
		}
		return radio_tab;
	}

	/**
	 * Detaches this form from the old tab before replacing it and attaches to the new one. Passing
	 * null only detaches, which Form_Unload relies on.
	 */
	public void setmy_left_radio_tab(IL_RadioTab radio_tab)
	{
		try {
			if (my_left_radio_tab != null)
				my_left_radio_tab.removeUserEventListener(this);
			my_left_radio_tab = radio_tab;
			if (my_left_radio_tab != null)
				my_left_radio_tab.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_left_radio_tab");
		}
	}

	public IL_RadioTab getmy_right_radio_tab()
	{
		IL_RadioTab radio_tab = ((IL_RadioTab) null);
		try {
			radio_tab = my_right_radio_tab;
		} catch (Exception ex) {
			Err.set(ex, "getmy_right_radio_tab");
		}
		return radio_tab;
	}

	/**
	 * Same listener hand-over as the left setter, for the right tab.
	 */
	public void setmy_right_radio_tab(IL_RadioTab radio_tab)
	{
		try {
			if (my_right_radio_tab != null)
				my_right_radio_tab.removeUserEventListener(this);
			my_right_radio_tab = radio_tab;
			if (my_right_radio_tab != null)
				my_right_radio_tab.addUserEventListener(this);
		} catch (Exception ex) {
			Err.set(ex, "setmy_right_radio_tab");
		}
	}

	/**
	 * Either combo runs the same full recompute, because one side's mode changes the shared
	 * caption rows and every size.
	 */
	private void cmb_FeProtMode_Click()
	{
		try {
			setup_protect_fields();
		} catch (Exception ex) {
			Err.set(ex, "cmb_FeProtMode_Click");
		}
	}

	private void cmb_NeProtMode_Click()
	{
		try {
			setup_protect_fields();
		} catch (Exception ex) {
			Err.set(ex, "cmb_NeProtMode_Click");
		}
	}

	/**
	 * Radio arguments are ignored; only the newly active form matters to setup_protect_fields.
	 */
	private void my_left_radio_tab_ChangeRadio(int radio, int prev_radio)
	{
		try {
			setup_protect_fields();
		} catch (Exception ex) {
			Err.set(ex, "my_left_radio_tab_ChangeRadio");
		}
	}

	private void my_right_radio_tab_ChangeRadio(int radio, int prev_radio)
	{
		try {
			setup_protect_fields();
		} catch (Exception ex) {
			Err.set(ex, "my_right_radio_tab_ChangeRadio");
		}
	}

	/**
	 * Only event type 63 is handled. Its two arguments go to the change handlers as radio and
	 * previous radio. The source is compared with the current tab fields, so after Form_Unload
	 * sets them to null, no event matches.
	 */
	public void userEvent(UserEvent e)
	{
		if (e.getSource() == my_left_radio_tab) {
			if (e.getType() == 63)
			{
				my_left_radio_tab_ChangeRadio(e.getArg1().toInt(),e.getArg2().toInt());
			}
		} else if (e.getSource() == my_right_radio_tab) {
			if (e.getType() == 63)
			{
				my_right_radio_tab_ChangeRadio(e.getArg1().toInt(),e.getArg2().toInt());
			}
		}
	}

	/**
	 * Only the two protection-mode combos are routed; actions from any other source are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object object = e.getSource();
		if (object == cmb_FeProtMode)
			cmb_FeProtMode_Click();
		else if (object == cmb_NeProtMode)
			cmb_NeProtMode_Click();
	}

	/**
	 * Called from init; a second call would add each listener again and run the recompute twice
	 * per change.
	 */
	public void enableEvents() {
		cmb_FeProtMode.addActionListener(this);
		cmb_NeProtMode.addActionListener(this);
	}
}
