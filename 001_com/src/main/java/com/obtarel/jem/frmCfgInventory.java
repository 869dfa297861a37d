/*
 * Builds an inventory window that shows the same set of inventory values side by side for two
 * radios, each chosen through its own tab control. init builds the static grid once: a caption
 * column, two columns of value labels, a tab control around each value column, and a bottom button
 * panel. Form_Load then fits the grid to the radio type reported by EM_Global.EM_RadioTypeData by
 * collapsing rows that do not apply and renaming captions. It also binds each value label by key
 * to data-dictionary entries for radio indices 1 to 4, through IL_Form, IL_FormSelector and
 * IL_RadioTab objects. frame1Layout and the three row-index arrays are shared by both steps, so
 * init must run before Form_Load. Form_Unload releases the bindings and saves the window position.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A form built on Layout that also handles its own button clicks; only cmd_InventTbl is routed to
 * actionPerformed, while cmdCancel is handed to IL_FormMgr in Form_Load.
 */
public class frmCfgInventory extends Layout implements ActionListener
{
	/**
	 * The outer grid has one growing column and two rows. Row 1 grows and holds Frame1; row 2
	 * keeps its default height and holds the button panel from getPanel.
	 */
	public frmCfgInventory()
	{
		setLayout(new FormLayout(
				new ColumnSpec[] {
						ColumnSpec.decode("default:grow(1.0)"),},
				new RowSpec[] {
						RowSpec.decode("default:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC,}));
	}

	/**
	 * Passed to every selector and radio-tab binding, which is a different value from the
	 * FORM_NAME that getFormName returns.
	 */
	private static final String THIS_FORM_NAME = "CfgInventory";
	public static final String FORM_NAME = "Inventory";
	private static final int MY_POLL_RATE = 5;

	/**
	 * Both are set only by SetArg; the name changes only on the negative-argument path, so a
	 * positive argument keeps the name from the last global read.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";

	/**
	 * Created in Form_Load and set to null in Form_Unload; it is the lookup list for the
	 * ImageBooted value.
	 */
	private com.obtarel.datalayers.IL_List my_image_list = null;
	private com.obtarel.datalayers.IL_FormMgr my_form_mgr = null;
	private com.obtarel.datalayers.IL_RadioTab my_left_radio_tab = null;
	private com.obtarel.datalayers.IL_RadioTab my_right_radio_tab = null;
	private com.obtarel.datalayers.IL_FormSelector my_left_selector = null;
	private com.obtarel.datalayers.IL_FormSelector my_right_selector = null;
	/**
	 * Built at construction but refilled in Form_Load. Each label is stored under a key that must
	 * match a key used by IL_Form.BindLabel, or the selector has nothing to pair it with.
	 */
	private com.obtarel.datalayers.IL_List my_left_controls = new com.obtarel.datalayers.IL_List();
	private com.obtarel.datalayers.IL_List my_right_controls = new com.obtarel.datalayers.IL_List();


	/**
	 * The form's controls. They are public and created with the object, while their text,
	 * placement and colors are set only in init.
	 */
	public VbLabel lbl_SPU_LIM_A_Type = new VbLabel();
	public VbLabel lbl_SPU_LIM_B_Serial = new VbLabel();
	public VbLabel lbl_NeIDUSerial = new VbLabel();
	public VbLabel lbl_NeIDUFwVersion = new VbLabel();
	public VbLabel lbl_NeLimASerial = new VbLabel();
	public VbLabel lblInfo_5 = new VbLabel();
	public VbLabel lbl_NeLimBSerial = new VbLabel();
	public VbLabel lblInfo_4 = new VbLabel();
	public VbLabel lbl_NeLimAType = new VbLabel();
	public VbLabel lblInfo_3 = new VbLabel();
	public VbPanel tab_left_Tab0 = new VbPanel();
	public VbLabel lbl_NeIfSerial = new VbLabel();
	public VbLabel lbl_NeLimBType = new VbLabel();
	public VbLabel lblInfo_2 = new VbLabel();
	public VbPanel tab_left_Tab1 = new VbPanel();
	public VbLabel lbl_NeCurImage = new VbLabel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel lblInfo_1 = new VbLabel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbLabel lbl_FeODUFwVersion = new VbLabel();
	public VbLabel lblInfo_0 = new VbLabel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbLabel lbl_FeODUSerial = new VbLabel();
	public VbLabel lbl_NeIfType = new VbLabel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public CommandButton cmdCancel = new CommandButton();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public VbLabel lbl_FeIfType = new VbLabel();
	public VbLabel lbl_FeIDUSerial = new VbLabel();
	public VbLabel lbl_FeIDUFwVersion = new VbLabel();
	public TabControl tab_left = new TabControl();
	public VbLabel lbl_NeODUFwVersion = new VbLabel();
	public TextBox txt_RightRadioName = new TextBox();
	public VbLabel lbl_FeLimASerial = new VbLabel();
	public VbLabel lbl_FeLimAType = new VbLabel();
	public VbLabel lbl_FeLimBSerial = new VbLabel();
	public VbLabel lbl_NeODUSerial = new VbLabel();
	public VbLabel lbl_SPU_LIM_B_Type = new VbLabel();
	public TabControl tab_right = new TabControl();
	public VbLabel lbl_FeIfSerial = new VbLabel();
	public VbLabel lbl_FeLimBType = new VbLabel();
	public CommandButton cmd_InventTbl = new CommandButton();
	public VbLabel lbl_FeCurImage = new VbLabel();
	public VbLabel lblInfo_11 = new VbLabel();
	public VbLabel lbl_SPU_LIM_A_Serial = new VbLabel();

	/**
	 * Created in init and changed in Form_Load (rows set to 0dlu), so Form_Load relies on init
	 * having run first.
	 */
	private com.jgoodies.forms.layout.FormLayout frame1Layout;
	/**
	 * Rows 5 to 8 of frame1Layout are the RFU serial row, its gap, the RFU firmware row and its
	 * gap; Form_Load collapses them for HE118.
	 */
	int[] nonHE118LayoutRows = { 5, 6, 7, 8};
	RowSpec[] nonHE118LayoutRowSpecs = new RowSpec[nonHE118LayoutRows.length];
	/**
	 * Same four rows plus rows 12 to 15: a gap, the IF type row, a gap and the IF serial row;
	 * Form_Load collapses all eight for HE32.
	 */
	int[] nonHE32LayoutRows = { 5, 6, 7, 8, 12, 13, 14, 15 };
	RowSpec[] nonHE32LayoutRowSpecs = new RowSpec[nonHE32LayoutRows.length];
	/**
	 * Row 14 is the gap above the IF serial row and row 15 is the IF serial row itself; Form_Load
	 * collapses both for MX radios.
	 */
	int[] nonMXLayoutRows = { 14, 15};
	RowSpec[] nonMXLayoutRowSpecs = new RowSpec[nonMXLayoutRows.length];


	/**
	 * Builds the whole component tree once; the initialized flag makes any later call return at
	 * once, so the grid, tabs and listener are never added twice.
	 */
	@Override
	public void init() {
		if (initialized)
			return;
		initialized = true;

		try
		{
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("Inventory");
			// The radio-type flags are read here only to pick row groups; Form_Load reads them
			// again to collapse rows and bind data.
			boolean isHE118 = EM_Global.EM_RadioTypeData.isHE118();
			boolean isHE32 =  EM_Global.EM_RadioTypeData.isHE32();
			// The MX flag comes from an exact match on the part-number string; Form_Load repeats
			// the same test, so the two must change together.
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			// The same title is built again in SetArg, so both places must change together.
			String titleStart = isHERadio ? "System Info" : "Radio Info"; 
			setTitle(titleStart + " / Inventory");
			setMaxButton(false);
			setMinButton(false);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			// This is the default position. Form_Load later calls SetArg(-1), which asks
			// EM_Support for saved coordinates.
			EM_Support.setFormLocation(this, 73, 148);
			// Loaded once and reused as the icon for tab 0 of both tab controls and tab 3 of the
			// right one.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");


			Frame1.setName("Frame1");
			// Nine columns: column 1 holds captions and grows at 0.1; columns 4 and 8 hold the two
			// value columns, each at least 120dlu and growing at 0.5; the rest are gaps. Row 1 is
			// a fixed 32dlu header. Rows 3 to 23 alternate a value row with a gap row, ending in a
			// final gap at row 24.
			frame1Layout = new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("default:grow(0.1)"),
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
							FormFactory.RELATED_GAP_COLSPEC,},
							new RowSpec[] {
									RowSpec.decode("32dlu"),
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.NARROW_LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.NARROW_LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.NARROW_LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.NARROW_LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.NARROW_LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.RELATED_GAP_ROWSPEC,});
			// Grouping columns 4 and 8 keeps the two value columns equal in width whatever their
			// contents.
			frame1Layout.setColumnGroups(new int[][] {{4, 8}});

			// A row group gives each listed row the height of the tallest one. The rows Form_Load
			// collapses for this radio type are left out of the group so they can shrink to 0dlu;
			// for MX that is row 15. Each setRowGroups call replaces the previous groups, so when
			// more than one flag is true the last call wins (HE32 over HE118 over MX). When no
			// flag is true there are no row groups.
			if (isMXRadio)
				frame1Layout.setRowGroups(
						new int[][] {
								{ 3, 5, 7, 9, 11, 13, 17, 19, 21, 23 },});

			// Rows 5 and 7 (RFU serial and firmware) are left out, matching the HE118 rows
			// collapsed in Form_Load.
			if (isHE118)
				frame1Layout.setRowGroups(
						new int[][] {
								{ 3, 9, 11, 13, 15, 17, 19, 21, 23},});
			// Rows 5, 7, 13 and 15 are left out, matching the RFU and IF rows collapsed for HE32.
			if (isHE32)
				frame1Layout.setRowGroups(
						new int[][] {
								{ 3, 9, 11, 17, 19, 21, 23},});
			Frame1.setLayout(frame1Layout);
			// Frame1 fills row 1 of the outer grid, the row that grows when the window is resized.
			add(Frame1, new com.jgoodies.forms.layout.CellConstraints("1, 1, fill, fill"));

			// The loops copy the original specs of the rows that may later be collapsed. They run
			// after the layout is built and before Form_Load sets any row to 0dlu, so the arrays
			// hold the original sizes.
			for (int i = 0;  i < nonHE118LayoutRows.length; i++)
				nonHE118LayoutRowSpecs[i] =  frame1Layout.getRowSpec(nonHE118LayoutRows[i]);
			for (int i = 0;  i < nonHE32LayoutRows.length; i++)
				nonHE32LayoutRowSpecs[i] =  frame1Layout.getRowSpec(nonHE32LayoutRows[i]);
			for (int i = 0;  i < nonMXLayoutRows.length; i++)
				nonMXLayoutRowSpecs[i] =  frame1Layout.getRowSpec(nonMXLayoutRows[i]);

			txt_RightRadioName.setName("txt_RightRadioName");
			// Both radio-name boxes sit in the 32dlu header row, aligned to its bottom, above
			// value columns 8 and 4. Tab orders 41 and 42 put them after the buttons.
			Frame1.add(txt_RightRadioName, new com.jgoodies.forms.layout.CellConstraints("8, 1, 1, 1, fill, bottom"));
			txt_RightRadioName.setTabOrder(42);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_LeftRadioName.setName("txt_LeftRadioName");
			Frame1.add(txt_LeftRadioName, new com.jgoodies.forms.layout.CellConstraints("4, 1, 1, 1, fill, bottom"));
			txt_LeftRadioName.setTabOrder(41);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			lblInfo_1.setName("lblInfo_1");
			// Each caption goes in column 1 on an odd row, next to the value labels in columns 4
			// and 8 on the same row; even rows are gaps.
			lblInfo_1.setHorizontalAlignment(4);
			lblInfo_1.setText("RFU Mainboard Serial");
			lblInfo_1.setVisible(true);
			Frame1.add(lblInfo_1, new com.jgoodies.forms.layout.CellConstraints("1, 5, 1, 1, fill, fill"));
			lblInfo_3.setName("lblInfo_3");
			lblInfo_3.setHorizontalAlignment(4);
			lblInfo_3.setText("SPU Mainboard Serial");
			lblInfo_3.setVisible(true);
			Frame1.add(lblInfo_3, new com.jgoodies.forms.layout.CellConstraints("1, 9, 1, 1, fill, fill"));
			lblInfo_5.setName("lblInfo_5");
			lblInfo_5.setHorizontalAlignment(4);
			lblInfo_5.setText("SPU IF Serial");
			lblInfo_5.setVisible(true);
			Frame1.add(lblInfo_5, new com.jgoodies.forms.layout.CellConstraints("1, 15, 1, 1, fill, fill"));
			lbl_SPU_LIM_A_Serial.setName("lbl_SPU_LIM_A_Serial");
			lbl_SPU_LIM_A_Serial.setHorizontalAlignment(4);
			lbl_SPU_LIM_A_Serial.setText("SPU LIM A Serial");
			lbl_SPU_LIM_A_Serial.setVisible(true);
			Frame1.add(lbl_SPU_LIM_A_Serial, new com.jgoodies.forms.layout.CellConstraints("1, 19, 1, 1, fill, fill"));
			lbl_SPU_LIM_B_Serial.setName("lbl_SPU_LIM_B_Serial");
			lbl_SPU_LIM_B_Serial.setHorizontalAlignment(4);
			lbl_SPU_LIM_B_Serial.setText("SPU LIM B Serial");
			lbl_SPU_LIM_B_Serial.setVisible(true);
			// Row 23 is the last value row; the LIM A/B captions set here are replaced in
			// Form_Load by text built from the radio type.
			Frame1.add(lbl_SPU_LIM_B_Serial, new com.jgoodies.forms.layout.CellConstraints("1, 23, 1, 1, fill, fill"));
			lblInfo_2.setName("lblInfo_2");
			lblInfo_2.setHorizontalAlignment(4);
			lblInfo_2.setText("RFU Firmware Version");
			lblInfo_2.setVisible(true);
			Frame1.add(lblInfo_2, new com.jgoodies.forms.layout.CellConstraints("1, 7, 1, 1, fill, fill"));
			lblInfo_4.setName("lblInfo_4");
			lblInfo_4.setHorizontalAlignment(4);
			lblInfo_4.setText("SPU Firmware Version");
			lblInfo_4.setVisible(true);
			Frame1.add(lblInfo_4, new com.jgoodies.forms.layout.CellConstraints("1, 11, 1, 1, fill, fill"));
			lblInfo_11.setName("lblInfo_11");
			lblInfo_11.setHorizontalAlignment(4);
			lblInfo_11.setText("Image Booted");
			lblInfo_11.setVisible(true);
			Frame1.add(lblInfo_11, new com.jgoodies.forms.layout.CellConstraints("1, 3, 1, 1, fill, fill"));
			lbl_SPU_LIM_A_Type.setName("lbl_SPU_LIM_A_Type");
			lbl_SPU_LIM_A_Type.setHorizontalAlignment(4);
			lbl_SPU_LIM_A_Type.setText("SPU LIM A Type");
			lbl_SPU_LIM_A_Type.setVisible(true);
			Frame1.add(lbl_SPU_LIM_A_Type, new com.jgoodies.forms.layout.CellConstraints("1, 17, 1, 1, fill, fill"));
			lbl_SPU_LIM_B_Type.setName("lbl_SPU_LIM_B_Type");
			lbl_SPU_LIM_B_Type.setHorizontalAlignment(4);
			lbl_SPU_LIM_B_Type.setText("SPU LIM B Type");
			lbl_SPU_LIM_B_Type.setVisible(true);
			Frame1.add(lbl_SPU_LIM_B_Type, new com.jgoodies.forms.layout.CellConstraints("1, 21, 1, 1, fill, fill"));
			lblInfo_0.setName("lblInfo_0");
			lblInfo_0.setHorizontalAlignment(4);
			lblInfo_0.setText("SPU IF Type");
			lblInfo_0.setVisible(true);
			Frame1.add(lblInfo_0, new com.jgoodies.forms.layout.CellConstraints("1, 13, 1, 1, fill, fill"));
			// The Ne value labels (the left column) share one background color and an outline; the
			// Fe labels below use another, so the two radios stay apart visually.
			lbl_NeCurImage.setName("lbl_NeCurImage");
			lbl_NeCurImage.setHorizontalAlignment(0);
			lbl_NeCurImage.setBackground(new Color(16777152));
			lbl_NeCurImage.setOutlined(true);
			lbl_NeCurImage.setVisible(true);
			lbl_NeLimBSerial.setName("lbl_NeLimBSerial");
			lbl_NeLimBSerial.setHorizontalAlignment(0);
			lbl_NeLimBSerial.setBackground(new Color(16777152));
			lbl_NeLimBSerial.setOutlined(true);
			lbl_NeLimBSerial.setVisible(true);
			lbl_NeLimBType.setName("lbl_NeLimBType");
			lbl_NeLimBType.setHorizontalAlignment(0);
			lbl_NeLimBType.setBackground(new Color(16777152));
			lbl_NeLimBType.setOutlined(true);
			lbl_NeLimBType.setVisible(true);
			lbl_NeLimASerial.setName("lbl_NeLimASerial");
			lbl_NeLimASerial.setHorizontalAlignment(0);
			lbl_NeLimASerial.setBackground(new Color(16777152));
			lbl_NeLimASerial.setOutlined(true);
			lbl_NeLimASerial.setVisible(true);
			lbl_NeLimAType.setName("lbl_NeLimAType");
			lbl_NeLimAType.setHorizontalAlignment(0);
			lbl_NeLimAType.setBackground(new Color(16777152));
			lbl_NeLimAType.setOutlined(true);
			lbl_NeLimAType.setVisible(true);
			lbl_NeIfSerial.setName("lbl_NeIfSerial");
			lbl_NeIfSerial.setHorizontalAlignment(0);
			lbl_NeIfSerial.setBackground(new Color(16777152));
			lbl_NeIfSerial.setOutlined(true);
			lbl_NeIfSerial.setVisible(true);
			lbl_NeIDUFwVersion.setName("lbl_NeIDUFwVersion");
			lbl_NeIDUFwVersion.setHorizontalAlignment(0);
			lbl_NeIDUFwVersion.setBackground(new Color(16777152));
			lbl_NeIDUFwVersion.setOutlined(true);
			lbl_NeIDUFwVersion.setVisible(true);
			lbl_NeIDUSerial.setName("lbl_NeIDUSerial");
			lbl_NeIDUSerial.setHorizontalAlignment(0);
			lbl_NeIDUSerial.setBackground(new Color(16777152));
			lbl_NeIDUSerial.setOutlined(true);
			lbl_NeIDUSerial.setVisible(true);
			lbl_NeODUFwVersion.setName("lbl_NeODUFwVersion");
			lbl_NeODUFwVersion.setHorizontalAlignment(0);
			lbl_NeODUFwVersion.setBackground(new Color(16777152));
			lbl_NeODUFwVersion.setOutlined(true);
			lbl_NeODUFwVersion.setVisible(true);
			lbl_NeODUSerial.setName("lbl_NeODUSerial");
			lbl_NeODUSerial.setHorizontalAlignment(0);
			lbl_NeODUSerial.setBackground(new Color(16777152));
			lbl_NeODUSerial.setOutlined(true);
			lbl_NeODUSerial.setVisible(true);
			lbl_NeIfType.setName("lbl_NeIfType");
			lbl_NeIfType.setHorizontalAlignment(0);
			lbl_NeIfType.setBackground(new Color(16777152));
			lbl_NeIfType.setOutlined(true);
			lbl_NeIfType.setVisible(true);
			// Fe value labels use the second background color; apart from the color they are set
			// up like the Ne labels.
			lbl_FeCurImage.setName("lbl_FeCurImage");
			lbl_FeCurImage.setHorizontalAlignment(0);
			lbl_FeCurImage.setBackground(new Color(12648447));
			lbl_FeCurImage.setOutlined(true);
			lbl_FeCurImage.setVisible(true);
			lbl_FeLimBSerial.setName("lbl_FeLimBSerial");
			lbl_FeLimBSerial.setHorizontalAlignment(0);
			lbl_FeLimBSerial.setBackground(new Color(12648447));
			lbl_FeLimBSerial.setOutlined(true);
			lbl_FeLimBSerial.setVisible(true);
			lbl_FeLimBType.setName("lbl_FeLimBType");
			lbl_FeLimBType.setHorizontalAlignment(0);
			lbl_FeLimBType.setBackground(new Color(12648447));
			lbl_FeLimBType.setOutlined(true);
			lbl_FeLimBType.setVisible(true);
			lbl_FeLimASerial.setName("lbl_FeLimASerial");
			lbl_FeLimASerial.setHorizontalAlignment(0);
			lbl_FeLimASerial.setBackground(new Color(12648447));
			lbl_FeLimASerial.setOutlined(true);
			lbl_FeLimASerial.setVisible(true);
			lbl_FeLimAType.setName("lbl_FeLimAType");
			lbl_FeLimAType.setHorizontalAlignment(0);
			lbl_FeLimAType.setBackground(new Color(12648447));
			lbl_FeLimAType.setOutlined(true);
			lbl_FeLimAType.setVisible(true);
			lbl_FeIfSerial.setName("lbl_FeIfSerial");
			lbl_FeIfSerial.setHorizontalAlignment(0);
			lbl_FeIfSerial.setBackground(new Color(12648447));
			lbl_FeIfSerial.setOutlined(true);
			lbl_FeIfSerial.setVisible(true);
			lbl_FeIDUFwVersion.setName("lbl_FeIDUFwVersion");
			lbl_FeIDUFwVersion.setHorizontalAlignment(0);
			lbl_FeIDUFwVersion.setBackground(new Color(12648447));
			lbl_FeIDUFwVersion.setOutlined(true);
			lbl_FeIDUFwVersion.setVisible(true);
			lbl_FeIDUSerial.setName("lbl_FeIDUSerial");
			lbl_FeIDUSerial.setHorizontalAlignment(0);
			lbl_FeIDUSerial.setBackground(new Color(12648447));
			lbl_FeIDUSerial.setOutlined(true);
			lbl_FeIDUSerial.setVisible(true);
			lbl_FeODUFwVersion.setName("lbl_FeODUFwVersion");
			lbl_FeODUFwVersion.setHorizontalAlignment(0);
			lbl_FeODUFwVersion.setBackground(new Color(12648447));
			lbl_FeODUFwVersion.setOutlined(true);
			lbl_FeODUFwVersion.setVisible(true);
			lbl_FeODUSerial.setName("lbl_FeODUSerial");
			lbl_FeODUSerial.setHorizontalAlignment(0);
			lbl_FeODUSerial.setBackground(new Color(12648447));
			lbl_FeODUSerial.setOutlined(true);
			lbl_FeODUSerial.setVisible(true);
			lbl_FeIfType.setName("lbl_FeIfType");
			lbl_FeIfType.setHorizontalAlignment(0);
			lbl_FeIfType.setBackground(new Color(12648447));
			lbl_FeIfType.setOutlined(true);
			lbl_FeIfType.setVisible(true);
			// Value labels go in column 4 (Ne) and column 8 (Fe), on the same odd rows as their
			// captions. For example, row 15 holds the IF serial caption, lbl_NeIfSerial and
			// lbl_FeIfSerial.
			Frame1.add(lbl_NeCurImage, new com.jgoodies.forms.layout.CellConstraints("4, 3, 1, 1, fill, fill"));
			Frame1.add(lbl_NeODUSerial, new com.jgoodies.forms.layout.CellConstraints("4, 5, 1, 1, fill, fill"));
			Frame1.add(lbl_NeODUFwVersion, new com.jgoodies.forms.layout.CellConstraints("4, 7, 1, 1, fill, fill"));
			Frame1.add(lbl_NeIDUSerial, new com.jgoodies.forms.layout.CellConstraints("4, 9, 1, 1, fill, fill"));
			Frame1.add(lbl_NeIDUFwVersion, new com.jgoodies.forms.layout.CellConstraints("4, 11, 1, 1, fill, fill"));
			Frame1.add(lbl_NeIfType, new com.jgoodies.forms.layout.CellConstraints("4, 13, 1, 1, fill, fill"));
			Frame1.add(lbl_NeIfSerial, new com.jgoodies.forms.layout.CellConstraints("4, 15, 1, 1, fill, fill"));
			Frame1.add(lbl_NeLimAType, new com.jgoodies.forms.layout.CellConstraints("4, 17, 1, 1, fill, fill"));
			Frame1.add(lbl_NeLimASerial, new com.jgoodies.forms.layout.CellConstraints("4, 19, 1, 1, fill, fill"));
			Frame1.add(lbl_NeLimBType, new com.jgoodies.forms.layout.CellConstraints("4, 21, 1, 1, fill, fill"));
			Frame1.add(lbl_NeLimBSerial, new com.jgoodies.forms.layout.CellConstraints("4, 23, 1, 1, fill, fill"));
			Frame1.add(lbl_FeCurImage, new com.jgoodies.forms.layout.CellConstraints("8, 3, 1, 1, fill, fill"));
			Frame1.add(lbl_FeODUSerial, new com.jgoodies.forms.layout.CellConstraints("8, 5, 1, 1, fill, fill"));
			Frame1.add(lbl_FeODUFwVersion, new com.jgoodies.forms.layout.CellConstraints("8, 7, 1, 1, fill, fill"));
			Frame1.add(lbl_FeIDUSerial, new com.jgoodies.forms.layout.CellConstraints("8, 9, 1, 1, fill, fill"));
			Frame1.add(lbl_FeIDUFwVersion, new com.jgoodies.forms.layout.CellConstraints("8, 11, 1, 1, fill, fill"));
			Frame1.add(lbl_FeIfType, new com.jgoodies.forms.layout.CellConstraints("8, 13, 1, 1, fill, fill"));
			Frame1.add(lbl_FeIfSerial, new com.jgoodies.forms.layout.CellConstraints("8, 15, 1, 1, fill, fill"));
			Frame1.add(lbl_FeLimAType, new com.jgoodies.forms.layout.CellConstraints("8, 17, 1, 1, fill, fill"));
			Frame1.add(lbl_FeLimASerial, new com.jgoodies.forms.layout.CellConstraints("8, 19, 1, 1, fill, fill"));
			Frame1.add(lbl_FeLimBType, new com.jgoodies.forms.layout.CellConstraints("8, 21, 1, 1, fill, fill"));
			Frame1.add(lbl_FeLimBSerial, new com.jgoodies.forms.layout.CellConstraints("8, 23, 1, 1, fill, fill"));
			// Each tab control gets four empty pages with no layout manager. Their number equals
			// the radio indices 1 to 4 bound in Form_Load.
			tab_right_Tab0.setName("tab_right_Tab0");
			tab_right.addTab("Tab 0", tab_right_Tab0);
			tab_right_Tab0.setLayout(null);
			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right.addTab("Tab 1", tab_right_Tab1);
			tab_right_Tab1.setLayout(null);
			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right.addTab("Tab 2", tab_right_Tab2);
			tab_right_Tab2.setLayout(null);
			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right.addTab("Tab 3", tab_right_Tab3);
			tab_right_Tab3.setLayout(null);
			tab_left_Tab0.setName("tab_left_Tab0");
			tab_left.addTab("Tab 0", tab_left_Tab0);
			tab_left_Tab0.setLayout(null);
			tab_left_Tab1.setName("tab_left_Tab1");
			tab_left.addTab("Tab 1", tab_left_Tab1);
			tab_left_Tab1.setLayout(null);
			tab_left_Tab2.setName("tab_left_Tab2");
			tab_left.addTab("Tab 2", tab_left_Tab2);
			tab_left_Tab2.setLayout(null);
			tab_left_Tab3.setName("tab_left_Tab3");
			tab_left.addTab("Tab 3", tab_left_Tab3);
			tab_left_Tab3.setLayout(null);
			tab_left.setName("tab_left");
			// Each tab control spans three columns and all 24 rows, so it surrounds one value
			// column with a gap on each side. Swing paints earlier-added children on top, so the
			// labels and text boxes added above stay visible over the tab controls; adding the
			// tabs first would hide them.
			Frame1.add(tab_left, new com.jgoodies.forms.layout.CellConstraints("3, 1, 3, 24, fill, fill"));
			tab_left.setIconAt(0, img);
			tab_left.setVisible(true);
			tab_right.setName("tab_right");
			Frame1.add(tab_right, new com.jgoodies.forms.layout.CellConstraints("7, 1, 3, 24, fill, fill"));
			// Starts the right control on its last page; Form_Load then calls SelectRadio on both
			// radio tabs.
			tab_right.setSelectedIndex(3);
			tab_right.setIconAt(0, img);
			tab_right.setIconAt(3, img);
			tab_right.setVisible(true);
			// The button panel goes in row 2 of the outer grid, aligned right.
			add(getPanel(),new com.jgoodies.forms.layout.CellConstraints(1, 2, com.jgoodies.forms.layout.CellConstraints.RIGHT, com.jgoodies.forms.layout.CellConstraints.DEFAULT));

		}
		catch (Exception ex) {
			// Any build failure is logged under this context name, and setup stops at the failing
			// step; event wiring and super.init still run below.
			Err.set(ex, "frmCfgInventory");
		}
		// Skips the listener if the form was already unloaded. The initialized guard above means
		// this runs at most once per instance.
		if (!unloaded)
			enableEvents();

		super.init();

	}

	/**
	 * Sets the window arg. A negative value means there is no arg: the window name and arg are
	 * read from the FormName and WindowArg globals, and saved coordinates are restored. The title
	 * is rebuilt in every case.
	 */
	public void SetArg(int new_arg)
	{
		try
		{
			// Form_Load always passes -1, so a normal load always takes the globals path.
			if (new_arg < 0)
			{
				// no arg: take the window name and arg from the globals
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				// A non-negative arg is stored as given, and my_window_name keeps its previous
				// value.
				my_window_arg = new_arg;
			}

			// Update the title bar for the radio type.
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			String titleStart = isHERadio ? "System Info" : "Radio Info"; 
			setTitle(titleStart + " / Inventory");

			if (new_arg < 0)
			{
				// Restore the saved form coordinates when loaded without an arg.
				EM_Support.getFormCoordinates(this);
			}
		}
		catch (Exception ex)
		{
			// A failure reading the globals skips the title update and the coordinate restore; it
			// is logged under this name.
			Err.set(ex, "SetArg");
		}
	}

	/**
	 * Fits the grid built by init to the radio type, then wires the data bindings. For each radio
	 * index 1 to 4 it builds one IL_Form that maps keys to data-dictionary entries, and registers
	 * it with both selectors. The two radio tabs then link each tab control to a selector and to
	 * each other. Caption text is fixed last, and the frame is packed even if any step threw.
	 */
	public void Form_Load()
	{
		try
		{
			int i = 0;
			com.obtarel.datalayers.IL_Form new_form = null;

			// initialize local vals
			SetArg(-1);

			// Collapse the rows that don't apply to HE118 or HE32 radios
			RowSpec nullRowSpec = RowSpec.decode("0dlu");
			// Collapsing sets each listed row, gaps included, to 0dlu on the shared frame1Layout,
			// so no blank space is left. The labels stay in the container, but their rows have no
			// height.
			boolean isHE118 = EM_Global.EM_RadioTypeData.isHE118();
			if(isHE118)
				for (i = 0; i < nonHE118LayoutRows.length; i++) {
					frame1Layout.setRowSpec(nonHE118LayoutRows[i], nullRowSpec);
				}
			boolean isHE32 = EM_Global.EM_RadioTypeData.isHE32();
			if(isHE32)
				for (i = 0; i < nonHE32LayoutRows.length; i++) {
					frame1Layout.setRowSpec(nonHE32LayoutRows[i], nullRowSpec);
				}
			// Collapse the IF serial rows for MX radios
			boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			// For an HE32 MX radio both collapses apply; rows 14 and 15 are already in the HE32
			// list, so setting them again changes nothing.
			if(isMXRadio)
				for (i = 0; i < nonMXLayoutRows.length; i++) {
					frame1Layout.setRowSpec(nonMXLayoutRows[i], nullRowSpec);
				}
			// cycle image list
			my_image_list = new com.obtarel.datalayers.IL_List();
			// Maps values 1 and 2 to the names shown in the ImageBooted label; it is passed as
			// that binding's lookup list below.
			my_image_list.Add(new Variant(1), "Primary");
			my_image_list.Add(new Variant(2), "Secondary");

			my_form_mgr = new com.obtarel.datalayers.IL_FormMgr();
			// The form manager takes cmdCancel, which is why actionPerformed does not handle that
			// button.
			my_form_mgr.Bind(this, cmdCancel, null, null);

			my_left_radio_tab = new com.obtarel.datalayers.IL_RadioTab();
			my_right_radio_tab = new com.obtarel.datalayers.IL_RadioTab();

			my_left_selector = new com.obtarel.datalayers.IL_FormSelector();
			my_right_selector = new com.obtarel.datalayers.IL_FormSelector();

			// Clearing first stops repeated loads from adding each label twice. The IfType and
			// IfSerial entries use the same conditions as their BindLabel calls below, so the key
			// sets on both sides stay equal.
			my_left_controls.Clear();
			my_left_controls.AddObject(lbl_NeCurImage,"ImageBooted");
			my_left_controls.AddObject(lbl_NeODUSerial,"ODUSerial");
			my_left_controls.AddObject(lbl_NeODUFwVersion,"ODUFwVersion");
			my_left_controls.AddObject(lbl_NeIDUSerial,"IDUSerial");
			my_left_controls.AddObject(lbl_NeIDUFwVersion,"IDUFwVersion");
			if (!isHE32)
				my_left_controls.AddObject(lbl_NeIfType,"IfType");
			if (!isMXRadio && !isHE32)
				my_left_controls.AddObject(lbl_NeIfSerial,"IfSerial");
			my_left_controls.AddObject(lbl_NeLimAType,"LimAType");
			my_left_controls.AddObject(lbl_NeLimASerial,"LimASerial");
			my_left_controls.AddObject(lbl_NeLimBType,"LimBType");
			my_left_controls.AddObject(lbl_NeLimBSerial,"LimBSerial");

			// The right list uses the same keys in the same order as the left, each paired with
			// the matching Fe label.
			my_right_controls.Clear();
			my_right_controls.AddObject(lbl_FeCurImage,"ImageBooted");
			my_right_controls.AddObject(lbl_FeODUSerial,"ODUSerial");
			my_right_controls.AddObject(lbl_FeODUFwVersion,"ODUFwVersion");
			my_right_controls.AddObject(lbl_FeIDUSerial,"IDUSerial");
			my_right_controls.AddObject(lbl_FeIDUFwVersion,"IDUFwVersion");
			if (!isHE32)
				my_right_controls.AddObject(lbl_FeIfType,"IfType");
			if (!isMXRadio && !isHE32)
				my_right_controls.AddObject(lbl_FeIfSerial,"IfSerial");
			my_right_controls.AddObject(lbl_FeLimAType,"LimAType");
			my_right_controls.AddObject(lbl_FeLimASerial,"LimASerial");
			my_right_controls.AddObject(lbl_FeLimBType,"LimBType");
			my_right_controls.AddObject(lbl_FeLimBSerial,"LimBSerial");

			// Runs once per radio index 1 to 4, and the first globalObject index is the loop
			// index. For example, for i = 2 the ODU serial is read from mnPrInventSerialText at
			// (2, 10, 0). The same new_form goes to both selectors, so the left and right columns
			// read identical data for a given index.
			for (i = 1; i <= 4; i++)
			{
				new_form = new com.obtarel.datalayers.IL_Form();
				new_form.Bind(my_form_mgr, (VbTimer) null);
				// The label arguments are null because the controls come from the selectors' key
				// lists. The last argument is a lookup list for coded values (image list,
				// bandwidth list, LIM type list); it is null where the value is shown as text.
				new_form.BindLabel("ImageBooted",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatImageBooted").globalObject(i, 0, 0),my_image_list);
				new_form.BindLabel("ODUSerial",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventSerialText").globalObject(i, 10, 0),(com.obtarel.datalayers.IL_List) null);
				new_form.BindLabel("ODUFwVersion",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(i, 11, 0),(com.obtarel.datalayers.IL_List) null);
				new_form.BindLabel("IDUSerial",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventSerialText").globalObject(i, 20, 0),(com.obtarel.datalayers.IL_List) null);
				new_form.BindLabel("IDUFwVersion",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventVersionText").globalObject(i, 21, 0),(com.obtarel.datalayers.IL_List) null);
				// The HE32 and MX conditions must stay the same as in the control lists above, or
				// a key exists on one side only.
				if (!isHE32)
					new_form.BindLabel("IfType",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject(i, 0, 0),EM_Global.EM_RadioTypeData.getBandwidthList());
				if (!isMXRadio && !isHE32)
					new_form.BindLabel("IfSerial",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventSerialText").globalObject(i, 22, 0),(com.obtarel.datalayers.IL_List) null);
				new_form.BindLabel("LimAType",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, 1, 0),EM_Global.EM_LimTypeList);
				new_form.BindLabel("LimASerial",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventSerialText").globalObject(i, 30, 0),(com.obtarel.datalayers.IL_List) null);
				new_form.BindLabel("LimBType",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, 2, 0),EM_Global.EM_LimTypeList);
				new_form.BindLabel("LimBSerial",(com.obtarel.datalayers.IL_Label) null,(VbLabel) null,EM_Global.DataDict.getItem("mnPrInventSerialText").globalObject(i, 40, 0),(com.obtarel.datalayers.IL_List) null);

				// Both selectors register index i under THIS_FORM_NAME. The 5 is passed to both
				// unchanged.
				my_left_selector.Bind(i, THIS_FORM_NAME, new_form, 5, my_left_controls,null);
				my_right_selector.Bind(i, THIS_FORM_NAME, new_form, 5, my_right_controls,null);

			}

			// Each radio tab is tied to its tab control and its radio-name text box; the selectors
			// are bound before any SelectRadio call.
			my_left_radio_tab.Bind(tab_left,txt_LeftRadioName,2);
			my_right_radio_tab.Bind(tab_right,txt_RightRadioName,2);
			my_left_radio_tab.BindSelector(my_left_selector, THIS_FORM_NAME);
			my_right_radio_tab.BindSelector(my_right_selector,THIS_FORM_NAME);
			// Left starts on radio 1 and right on radio 2. Each tab is then made the mate of the
			// other, so the two are linked in both directions.
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
			// Loops over every component in Frame1, including value labels. Any VbLabel whose
			// current text contains SPU gets it replaced by CU; the pattern has no regex
			// metacharacters, so it matches literally.
			if (isMXRadio || isHE32)
			{
				// Rename the SPU labels to CU.
				for (int comp = 0; comp < Frame1.getComponentCount(); comp++)
				{
					Component c = Frame1.getComponent(comp);
					if (c instanceof VbLabel)
						((VbLabel)c).setText(((VbLabel)c).getText().replaceAll("SPU", "CU"));
				}
			}

			// Name the LIM rows based on the radio type
			String limAText = EM_Global.EM_RadioTypeData.getLIMAText();
			String limBText = EM_Global.EM_RadioTypeData.getLIMBText();
			// MX and HE32 use fixed names. Otherwise "SPU " is added only when the radio's LIM
			// text lacks it. For example, "LIM A" gives "SPU LIM A Serial", while "SPU LIM A"
			// stays "SPU LIM A Serial". These four captions are set after the CU rename, so the
			// text here is final.
			String limAPrefix = (isMXRadio || isHE32) ? "CU Microbus" : (limAText.startsWith("SPU ") ? "" : "SPU ") + limAText;
			String limBPrefix = (isMXRadio || isHE32) ? "CU TLI" : (limBText.startsWith("SPU ") ? "" : "SPU ") + limBText;
			lbl_SPU_LIM_A_Serial.setText(limAPrefix + " Serial");
			lbl_SPU_LIM_B_Serial.setText(limBPrefix + " Serial");
			lbl_SPU_LIM_A_Type.setText(limAPrefix + " Type");
			lbl_SPU_LIM_B_Type.setText(limBPrefix + " Type");
		}
		catch (Exception ex)
		{
			// A failure stops the remaining bindings and caption changes, and is logged under this
			// name.
			Err.set(ex, "Form_Load");
		}
		// Sits outside the try so the frame is sized to the grid even when loading failed partway.
		getInternalFrame().pack();
	}

	/**
	 * Unbinds and drops the helpers built in Form_Load, then saves the window position for the
	 * next SetArg(-1). The unbinds assume Form_Load created these objects; if one throws, the
	 * catch logs it and the coordinates are not saved. The control lists are set to null, so
	 * Form_Load cannot refill them on this instance afterwards.
	 */
	public void Form_Unload(int Cancel)
	{
		try
		{
			my_image_list = (com.obtarel.datalayers.IL_List) null;
			my_form_mgr.Unbind();
			my_form_mgr = (com.obtarel.datalayers.IL_FormMgr) null;
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (com.obtarel.datalayers.IL_RadioTab) null;
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (com.obtarel.datalayers.IL_RadioTab) null;
			my_left_selector.Unbind();
			my_left_selector = (com.obtarel.datalayers.IL_FormSelector) null;
			my_right_selector.Unbind();
			my_right_selector = (com.obtarel.datalayers.IL_FormSelector) null;
			my_left_controls = (com.obtarel.datalayers.IL_List) null;
			my_right_controls = (com.obtarel.datalayers.IL_List) null;

			// Pairs with EM_Support.getFormCoordinates in SetArg, which reads the position saved
			// here.
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "Form_Unload");
		}
	}

	/**
	 * Opens the InventoryTbl form through EM_Support, passing -1 as its arg; failures are logged
	 * under this name.
	 */
	private void cmd_InventTbl_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("InventoryTbl",-1);
		}
		catch (Exception ex)
		{
			Err.set(ex, "cmd_InventTbl_Click");

		}
	}
	/**
	 * Only cmd_InventTbl is checked; events from any other source are ignored.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==cmd_InventTbl){
			cmd_InventTbl_Click();
			return;
		}
	}
	/**
	 * Registers this form for cmd_InventTbl clicks; init calls it once, behind its initialized
	 * guard.
	 */
	public void enableEvents(){
		cmd_InventTbl.addActionListener(this);
	}
	/**
	 * Built on the first getPanel call and reused afterwards.
	 */
	private JPanel panel;
	/**
	 * Builds the button panel on first use: the table button fills the center and cmdCancel sits
	 * at the east edge, 20 pixels apart. Tab order 0 is Close and 1 is the table button.
	 */
	protected JPanel getPanel(){
		if(panel==null){
			panel = new JPanel();
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setHgap(20);
			panel.setLayout(borderLayout);
			panel.setBorder(new EmptyBorder(5,5,5,5));

			cmd_InventTbl.setName("cmd_InventTbl");
			cmd_InventTbl.setText("View Full Table/Save info");
			cmd_InventTbl.setTabOrder(1);
			cmd_InventTbl.setVisible(true);
			cmd_InventTbl.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmd_InventTbl);

			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Close");
			cmdCancel.setTabOrder(0);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			panel.add(cmdCancel,BorderLayout.EAST);

		}
		return panel;
	}
	/**
	 * Returns "Inventory", not THIS_FORM_NAME, which is the name used for the selector and
	 * radio-tab bindings.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}

}
