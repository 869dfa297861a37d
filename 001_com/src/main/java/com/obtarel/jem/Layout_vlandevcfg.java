/*
 * Builds a fixed-size internal frame for editing VLAN device settings, with two side-by-side value
 * columns (controls suffixed _ne and _fe) against one column of row labels, and returns its form
 * name on request. initLayout installs a one-column outer FormLayout: row 1 holds the bordered
 * panel Frame5 and row 2 holds the button strip from getPanel. Frame5 gets its own 9-column,
 * 32-row FormLayout, and each control is configured and then dropped into a cell by column and row
 * number. Before any control is placed, the specs of the row groups listed in nonMXLayoutRows and
 * onlyMXLayoutRows are copied out of that layout. The two tab controls are added last so that they
 * span the full height behind each value column.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Layout_vlandevcfg extends Layout
{

	/**
	 * Returned by getFormName. initLayout passes its own literal of the same text to setName, so
	 * changing this constant does not change that call.
	 */
	public final static String FORM_NAME = "VlanDevConfig";
	/**
	 * Created on the first call to getPanel and reused after that, so it stays null until
	 * initLayout reaches that call.
	 */
	private JPanel panel;
	private final static int MY_POLL_RATE = 5;

	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_lim = 0;

	private IL_List my_vlan_enable_list = new IL_List();
	private IL_List my_incoming_tags_list = new IL_List();
	private IL_List my_tc_enable_list = new IL_List();
	private IL_List my_link_untag_list = new IL_List();

	private IL_List my_tc_order_list = new IL_List();
	private IL_List my_tc_order_list_GigE = new IL_List();
	private IL_List my_tc_weighted_list = new IL_List();
	private IL_List my_llf_list = new IL_List();

	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_left_radio_tab = null;
	private IL_RadioTab my_right_radio_tab = null;
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	private IL_FormSelector my_left_selector = null;
	private IL_FormSelector my_right_selector = null;
	private PL_Element[] vlanCapability = new PL_Element[2];

	
	public VbPanel tab_Right_Tab1 = new VbPanel();
	public CommandButton cmd_vlanPriority_fe = new CommandButton();
	public CommandButton chk_trafficClassWeighted_fe = new CommandButton();
	public VbPanel tab_Right_Tab2 = new VbPanel();
	public VbPanel tab_Right_Tab3 = new VbPanel();
	public CommandButton chk_trafficClassEnable_ne = new CommandButton();
	public VbLabel Label1_9 = new VbLabel();
	public TextBox txt_LeftRadioName = new TextBox();
	public VbLabel Label1_8 = new VbLabel();
	public VbLabel lblUntag = new VbLabel();
	public CommandButton chk_untag_ne = new CommandButton();
	public CommandButton chk_untag_fe = new CommandButton();
	public VbLabel lblRateLimitingUnitValue = new VbLabel();
	public VbLabel lblRateLimitingUnitValue_ne = new VbLabel();
	public VbLabel lblRateLimitingUnitValue_fe = new VbLabel();
	public CommandButton chk_incomingTags_fe = new CommandButton();
	public VbLabel SSPanel1_8 = new VbLabel();
	public VbLabel SSPanel1_7 = new VbLabel();
	public VbLabel Label1_10 = new VbLabel();
	public CommandButton chk_vlanEnable_ne = new CommandButton();
	public VbLabel SSPanel1_6 = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmd_tos_ne = new CommandButton();
	public ComboBox cmb_TrafficClassOrder_ne = new ComboBox();
	public TitledPanel Frame5 = new TitledPanel();
	public VbLabel SSPanel1_5 = new VbLabel();
	/**
	 * Built with the same "frm_vlandevcfg" tag that initLayout passes to Err.set when a step
	 * fails.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_vlandevcfg");
	public CommandButton cmdApply = new CommandButton();
	public TabControl tab_Left = new TabControl();
	public CommandButton cmd_vlanPriority_ne = new CommandButton();
	public CommandButton chk_trafficClassWeighted_ne = new CommandButton();
	public VbLabel SSPanel1_4 = new VbLabel();
	public VbLabel Label1_3 = new VbLabel();
	public VbLabel SSPanel1_3 = new VbLabel();
	public VbLabel lblLinkLoss = new VbLabel();
	public CommandButton chk_trafficClassEnable_fe = new CommandButton();
	public TextBox txt_RightRadioName = new TextBox();
	/**
	 * Has no setName call, unlike its neighbours. It sits in row 9, one of the two rows listed in
	 * onlyMXLayoutRows.
	 */
	private final VbLabel vblblLinkFrameMode = new VbLabel();
	public VbLabel SSPanel1_2 = new VbLabel();
	public VbLabel Label1_1 = new VbLabel();
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbLabel SSPanel1_1 = new VbLabel();
	public VbLabel Label1_0 = new VbLabel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public VbLabel SSPanel1_0 = new VbLabel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public ComboBox cmb_llf_ne = new ComboBox();
	public ComboBox cmb_llf_fe = new ComboBox();
	public ComboBox cmb_lfm_ne = new ComboBox();
	public ComboBox cmb_lfm_fe = new ComboBox();
	public CommandButton chk_incomingTags_ne = new CommandButton();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public CommandButton chk_vlanEnable_fe = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public VbPanel tab_Right_Tab0 = new VbPanel();
	public TabControl tab_Right = new TabControl();
	public CommandButton cmd_tos_fe = new CommandButton();
	public ComboBox cmb_TrafficClassOrder_fe = new ComboBox();
	/**
	 * Kept as a field so the row specs of Frame5 can be read after construction. Indices given to
	 * it are 1-based, as in all FormLayout calls.
	 */
	protected FormLayout frame1Layout;
	/**
	 * 1-based rows of Frame5 covering the gap above the row-25 separators, the Link Loss row 27,
	 * the Link Untag row 29, the Rate Limiting row 31 and the gaps between them.
	 */
	protected int[] nonMXLayoutRows = { 24, 25, 26, 27, 28, 29, 30, 31 };
	/**
	 * Parallel to nonMXLayoutRows: element i holds the spec of row nonMXLayoutRows[i]. Every
	 * element stays null until initLayout has built frame1Layout.
	 */
	protected RowSpec[] nonMXLayoutRowSpecs = new RowSpec[nonMXLayoutRows.length];
	/**
	 * Row 8 is the related gap and row 9 is the Link Frame Mode row, which holds
	 * vblblLinkFrameMode, cmb_lfm_ne and cmb_lfm_fe.
	 */
	protected int[] onlyMXLayoutRows = { 8, 9 };
	/**
	 * Filled in step with onlyMXLayoutRows, for example element 1 gets the spec of row 9. Like the
	 * other spec array, it is only valid after initLayout.
	 */
	protected RowSpec[] onlyMXLayoutRowSpecs = new RowSpec[onlyMXLayoutRows.length];

	/**
	 * Any exception thrown inside the try skips every remaining placement and is reported once
	 * through Err.set. pack still runs afterwards, so a failure leaves a partly built form sized
	 * to whatever was added before the throw.
	 */
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("VlanDevConfig");

			setTitle("Config / VLAN Device");

			// One column that grows. Row 1 grows and takes Frame5, and row 2 keeps its preferred
			// height for the button panel added at the end of this method.
			setLayout(new FormLayout(
		            new ColumnSpec[] {
		                    new ColumnSpec("default:grow(1.0)"),
		                },
		                new RowSpec[] {
		                    new RowSpec("default:grow(1.0)"),
		                    FormFactory.DEFAULT_ROWSPEC,
		                }));
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			EM_Support.setFormLocation(this, 3, 29);

			getInternalFrame().setMaximizable(false);// cannot maximize child
			getInternalFrame().setIconifiable(false);// cannot minimize child
			getInternalFrame().setResizable(false);// cannot resize child
			getInternalFrame().setClosable(true);// allow close

			Frame5.setName("Frame5");
			// Column 1, row 1, one cell wide and high, filled both ways, so Frame5 takes every bit
			// of the outer layout's growing area.
			add(Frame5, new CellConstraints("1, 1, 1, 1, fill, fill"));
			Frame5.setVisible(true);
			// Columns: 1 is an outer gap, 2 holds the labels and takes the growth, 3 and 4 are
			// gaps, 5 is the _ne value column, 6 and 7 are gaps, 8 is the _fe value column and 9
			// is a trailing gap. The 32 rows alternate content rows with narrow gaps. The 4px rows
			// 11, 19 and 25 hold the grey separator labels.
			frame1Layout = new FormLayout(
		            new ColumnSpec[] {
		                    FormFactory.UNRELATED_GAP_COLSPEC,
		                    ColumnSpec.decode("default:grow"),
		                    FormFactory.RELATED_GAP_COLSPEC,
		                    FormFactory.RELATED_GAP_COLSPEC,
		                    ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
		                    FormFactory.RELATED_GAP_COLSPEC,
		                    FormFactory.RELATED_GAP_COLSPEC,
		                    ColumnSpec.decode("max(40dlu;default):grow(0.5)"),
		                    FormFactory.RELATED_GAP_COLSPEC,
		                },
		                new RowSpec[] {
		                    RowSpec.decode("26dlu"),
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.PARAGRAPH_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.RELATED_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    RowSpec.decode("4px"),
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    RowSpec.decode("4px"),
		                    FormFactory.LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    RowSpec.decode("4px"),
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.NARROW_LINE_GAP_ROWSPEC,
		                    FormFactory.DEFAULT_ROWSPEC,
		                    FormFactory.RELATED_GAP_ROWSPEC,
		                }
		            );
			// Grouping columns 5 and 8 gives them one shared width, the larger of the two computed
			// widths. The _fe column therefore matches the _ne column's 120dlu minimum rather than
			// its own 40dlu.
			frame1Layout.setColumnGroups(new int[][] { { 5, 8 }, });
			Frame5.setLayout(frame1Layout);
			// keep the row specs of the model-dependent rows so they can be restored later
			for(int i=0;i<nonMXLayoutRows.length;i++){
				// These copies must be taken right after the layout is built so they hold the
				// specs as declared. For example, nonMXLayoutRows[1] is 25, so
				// nonMXLayoutRowSpecs[1] gets the 4px separator spec.
				nonMXLayoutRowSpecs[i]=frame1Layout.getRowSpec(nonMXLayoutRows[i]);
			}
			for(int i=0;i<onlyMXLayoutRows.length;i++){
				onlyMXLayoutRowSpecs[i]=frame1Layout.getRowSpec(onlyMXLayoutRows[i]);
			}
			chk_vlanEnable_fe.setName("chk_vlanEnable_fe");
			chk_vlanEnable_fe.setSelected(false);
			// _fe toggles use this light cyan and _ne toggles use yellow (255,255,128), which
			// tells the two value columns apart. The _fe toggles are only placed in the grid
			// further down.
			chk_vlanEnable_fe.setBackground(new java.awt.Color(192, 255, 255));
			chk_vlanEnable_fe.setText("DISABLED");
			chk_vlanEnable_fe.setTabOrder(39);
			chk_vlanEnable_fe.setVisible(true);
			chk_incomingTags_fe.setName("chk_incomingTags_fe");
			chk_incomingTags_fe.setSelected(false);
			chk_incomingTags_fe.setBackground(new java.awt.Color(192, 255, 255));
			chk_incomingTags_fe.setText("OFF");
			chk_incomingTags_fe.setTabOrder(38);
			chk_incomingTags_fe.setVisible(true);
			txt_RightRadioName.setName("txt_RightRadioName");
			// Column 8, rows 1 to 3, filled horizontally and aligned to the bottom, so the name
			// box sits at the top of the _fe column, level with the tab strip.
			Frame5.add(txt_RightRadioName, new CellConstraints("8, 1, 1, 3, fill, bottom"));
			txt_RightRadioName.setTabOrder(36);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			Label1_1.setName("Label1_1");
			Label1_1.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_1.setText("Ignore Incoming Tags");
			Label1_1.setVisible(true);
			Frame5.add(Label1_1, new CellConstraints("2, 7, 1, 1, fill, center"));
			Label1_0.setName("Label1_0");
			Label1_0.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_0.setText("VLAN Enable");
			Label1_0.setVisible(true);
			Frame5.add(Label1_0, new CellConstraints("2, 5, 1, 1, fill, center"));
			SSPanel1_1.setName("SSPanel1_1");
			VbLabel.initSSPanel(SSPanel1_1);
			SSPanel1_1.setBackground(java.awt.Color.lightGray);
			SSPanel1_1.setOuterBorder(8);
			SSPanel1_1.setVisible(true);
			vblblLinkFrameMode.setHorizontalAlignment(VbLabel.RIGHT);
			vblblLinkFrameMode.setText("Link Frame Mode");
			// A string constraint with only column and row takes the layout's default alignment
			// for that cell.
			Frame5.add(vblblLinkFrameMode, "2, 9");
			SSPanel1_1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			// Row 11 is a 4px row. SSPanel1_1 here, SSPanel1_3 in column 5 and SSPanel1_6 in
			// column 8 together form one grey separator across all three content columns. Rows 19
			// and 25 repeat the pattern.
			Frame5.add(SSPanel1_1, "2, 11, fill, fill");
			Label1_9.setName("Label1_9");
			Label1_9.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_9.setText("Traffic Class Order");
			Label1_9.setVisible(true);
			Frame5.add(Label1_9, "2, 15, fill, center");
			Label1_10.setName("Label1_10");
			Label1_10.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_10.setText("Traffic Class Weighted");
			Label1_10.setVisible(true);
			Frame5.add(Label1_10, "2, 17, fill, center");
			Label1_8.setName("Label1_8");
			Label1_8.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_8.setText("Traffic Class Enable");
			Label1_8.setVisible(true);
			Frame5.add(Label1_8, "2, 13, fill, center");
			SSPanel1_2.setName("SSPanel1_2");
			VbLabel.initSSPanel(SSPanel1_2);
			SSPanel1_2.setBackground(java.awt.Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			SSPanel1_2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_2, "2, 25, fill, fill");
			lblLinkLoss.setName("lblLinkLossorLinkFrame");
			lblLinkLoss.setHorizontalAlignment(VbLabel.RIGHT);
			lblLinkLoss.setText("Link Loss Forwarding");
			lblLinkLoss.setVisible(true);
			Frame5.add(lblLinkLoss, "2, 27, fill, center");
			lblUntag.setName("lblUntag");
			lblUntag.setHorizontalAlignment(VbLabel.RIGHT);
			lblUntag.setText("Link Untag");
			lblUntag.setVisible(true);
			Frame5.add(lblUntag, "2, 29, fill, center");
			lblRateLimitingUnitValue.setName("lblRateLimitingUnitValue");
			lblRateLimitingUnitValue.setHorizontalAlignment(VbLabel.RIGHT);
			lblRateLimitingUnitValue.setText("Rate Limiting Unit Value (Kb/s)");
			lblRateLimitingUnitValue.setVisible(true);
			Frame5.add(lblRateLimitingUnitValue, "2, 31, fill, center");
			// One icon instance serves as the tab icon for all eight tabs set later in this
			// method.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
			SSPanel1_0.setName("SSPanel1_0");
			VbLabel.initSSPanel(SSPanel1_0);
			SSPanel1_0.setBackground(java.awt.Color.lightGray);
			SSPanel1_0.setOuterBorder(8);
			SSPanel1_0.setVisible(true);
			SSPanel1_0.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_0, "2, 19, fill, fill");
			Label1_3.setName("Label1_3");
			Label1_3.setHorizontalAlignment(VbLabel.RIGHT);
			Label1_3.setText("Traffic Class Mapping:");
			Label1_3.setVisible(true);
			Frame5.add(Label1_3, "2, 21, fill, center");
			txt_LeftRadioName.setName("txt_LeftRadioName");
			// Mirrors txt_RightRadioName: column 5, rows 1 to 3, bottom-aligned over the _ne
			// column.
			Frame5.add(txt_LeftRadioName, new CellConstraints("5, 1, 1, 3, fill, bottom"));
			txt_LeftRadioName.setTabOrder(15);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			chk_incomingTags_ne.setName("chk_incomingTags_ne");
			chk_incomingTags_ne.setSelected(false);
			chk_incomingTags_ne.setBackground(new java.awt.Color(255, 255, 128));
			chk_incomingTags_ne.setText("ON");
			chk_incomingTags_ne.setTabOrder(31);
			chk_incomingTags_ne.setVisible(true);
			chk_vlanEnable_ne.setName("chk_vlanEnable_ne");
			chk_vlanEnable_ne.setSelected(false);
			chk_vlanEnable_ne.setBackground(new java.awt.Color(255, 255, 128));
			chk_vlanEnable_ne.setText("DISABLED");
			chk_vlanEnable_ne.setTabOrder(30);
			chk_vlanEnable_ne.setVisible(true);
			chk_trafficClassWeighted_ne.setName("chk_trafficClassWeighted_ne");
			chk_trafficClassWeighted_ne.setSelected(false);
			chk_trafficClassWeighted_ne.setBackground(new java.awt.Color(255, 255, 128));
			chk_trafficClassWeighted_ne.setText("UNWEIGHTED");
			chk_trafficClassWeighted_ne.setTabOrder(13);
			chk_trafficClassWeighted_ne.setVisible(true);
			cmb_TrafficClassOrder_ne.setName("cmb_TrafficClassOrder_ne");
			// The order, link-loss and frame-mode combos all start empty here, so the lists they
			// show come from outside this method.
			cmb_TrafficClassOrder_ne.removeAllItems();
			cmb_TrafficClassOrder_ne.setBackground(new java.awt.Color(255, 255, 128));
			cmb_TrafficClassOrder_ne.setStyle(2);
			cmb_TrafficClassOrder_ne.setTabOrder(12);
			cmb_TrafficClassOrder_ne.setVisible(true);
			chk_trafficClassEnable_ne.setName("chk_trafficClassEnable_ne");
			chk_trafficClassEnable_ne.setSelected(false);
			chk_trafficClassEnable_ne.setBackground(new java.awt.Color(255, 255, 128));
			chk_trafficClassEnable_ne.setText("DISABLED");
			chk_trafficClassEnable_ne.setTabOrder(11);
			chk_trafficClassEnable_ne.setVisible(true);
			SSPanel1_3.setName("SSPanel1_3");
			VbLabel.initSSPanel(SSPanel1_3);
			SSPanel1_3.setBackground(java.awt.Color.lightGray);
			SSPanel1_3.setOuterBorder(8);
			SSPanel1_3.setVisible(true);
			SSPanel1_3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_3, "5, 11, fill, fill");
			cmd_vlanPriority_ne.setName("cmd_vlanPriority_ne");
			cmd_vlanPriority_ne.setBackground(java.awt.Color.lightGray);
			cmd_vlanPriority_ne.setText("&VLAN Priority");
			cmd_vlanPriority_ne.setTabOrder(9);
			cmd_vlanPriority_ne.setVisible(true);
			cmd_tos_ne.setName("cmd_tos_ne");
			cmd_tos_ne.setText("&DiffServ");
			cmd_tos_ne.setTabOrder(8);
			cmd_tos_ne.setVisible(true);
			SSPanel1_4.setName("SSPanel1_4");
			VbLabel.initSSPanel(SSPanel1_4);
			SSPanel1_4.setBackground(java.awt.Color.lightGray);
			SSPanel1_4.setOuterBorder(8);
			SSPanel1_4.setVisible(true);
			SSPanel1_4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_4, "5, 19, fill, fill");
			cmb_llf_ne.setName("cmb_llf_ne");
			cmb_llf_ne.removeAllItems();
			cmb_llf_ne.setBackground(new java.awt.Color(255, 255, 128));
			cmb_llf_ne.setStyle(2);
			cmb_llf_ne.setTabOrder(6);
			cmb_llf_ne.setVisible(true);
			cmb_lfm_ne.setName("cmb_lfm_ne");
			cmb_lfm_ne.removeAllItems();
			cmb_lfm_ne.setBackground(new java.awt.Color(255, 255, 128));
			cmb_lfm_ne.setStyle(2);
			cmb_lfm_ne.setVisible(true);
			SSPanel1_5.setName("SSPanel1_5");
			VbLabel.initSSPanel(SSPanel1_5);
			SSPanel1_5.setBackground(java.awt.Color.lightGray);
			SSPanel1_5.setOuterBorder(8);
			SSPanel1_5.setVisible(true);
			SSPanel1_5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_5, "5, 25, fill, fill");
			chk_trafficClassEnable_fe.setName("chk_trafficClassEnable_fe");
			chk_trafficClassEnable_fe.setSelected(false);
			chk_trafficClassEnable_fe.setBackground(new java.awt.Color(192, 255, 255));
			chk_trafficClassEnable_fe.setText("DISABLED");
			chk_trafficClassEnable_fe.setTabOrder(43);
			chk_trafficClassEnable_fe.setVisible(true);
			cmb_TrafficClassOrder_fe.setName("cmb_TrafficClassOrder_fe");
			cmb_TrafficClassOrder_fe.removeAllItems();
			cmb_TrafficClassOrder_fe.setBackground(new java.awt.Color(128, 255, 255));
			cmb_TrafficClassOrder_fe.setStyle(2);
			cmb_TrafficClassOrder_fe.setTabOrder(42);
			cmb_TrafficClassOrder_fe.setVisible(true);
			chk_trafficClassWeighted_fe.setName("chk_trafficClassWeighted_fe");
			chk_trafficClassWeighted_fe.setSelected(false);
			chk_trafficClassWeighted_fe.setBackground(new java.awt.Color(192, 255, 255));
			chk_trafficClassWeighted_fe.setText("UNWEIGHTED");
			chk_trafficClassWeighted_fe.setTabOrder(41);
			chk_trafficClassWeighted_fe.setVisible(true);
			SSPanel1_6.setName("SSPanel1_6");
			VbLabel.initSSPanel(SSPanel1_6);
			SSPanel1_6.setBackground(java.awt.Color.lightGray);
			SSPanel1_6.setOuterBorder(8);
			SSPanel1_6.setVisible(true);
			SSPanel1_6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_6, "8, 11, fill, fill");
			cmd_vlanPriority_fe.setName("cmd_vlanPriority_fe");
			cmd_vlanPriority_fe.setBackground(java.awt.Color.lightGray);
			cmd_vlanPriority_fe.setText("VLAN &Priority");
			cmd_vlanPriority_fe.setTabOrder(47);
			cmd_vlanPriority_fe.setVisible(true);
			cmd_tos_fe.setName("cmd_tos_fe");
			cmd_tos_fe.setText("Diff&Serv");
			cmd_tos_fe.setTabOrder(46);
			cmd_tos_fe.setVisible(true);
			SSPanel1_7.setName("SSPanel1_7");
			VbLabel.initSSPanel(SSPanel1_7);
			SSPanel1_7.setBackground(java.awt.Color.lightGray);
			SSPanel1_7.setOuterBorder(8);
			SSPanel1_7.setVisible(true);
			SSPanel1_7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_7, "8, 19, fill, fill");
			cmb_llf_fe.setName("cmb_llf_fe");
			cmb_llf_fe.removeAllItems();
			cmb_llf_fe.setBackground(new java.awt.Color(128, 255, 255));
			cmb_llf_fe.setStyle(2);
			cmb_llf_fe.setTabOrder(50);
			cmb_llf_fe.setVisible(true);
			cmb_lfm_fe.setName("cmb_lfm_fe");
			cmb_lfm_fe.removeAllItems();
			cmb_lfm_fe.setBackground(new java.awt.Color(255, 255, 128));
			cmb_lfm_fe.setStyle(2);
			cmb_lfm_fe.setVisible(true);
			chk_untag_ne.setName("chk_untag_ne");
			chk_untag_ne.setSelected(false);
			chk_untag_ne.setBackground(new java.awt.Color(255, 255, 128));
			chk_untag_ne.setText("DISABLED");
			chk_untag_ne.setTabOrder(16);
			chk_untag_ne.setVisible(true);
			chk_untag_fe.setName("chk_untag_fe");
			chk_untag_fe.setSelected(false);
			chk_untag_fe.setBackground(new java.awt.Color(255, 255, 128));
			chk_untag_fe.setText("DISABLED");
			chk_untag_fe.setTabOrder(16);
			chk_untag_fe.setVisible(true);
			// These two value labels start with empty text and are outlined, so they show as boxes
			// until some other code sets their text.
			lblRateLimitingUnitValue_ne.setName("txtRateLimitingUnitValue_ne");
			lblRateLimitingUnitValue_ne.setHorizontalAlignment(VbLabel.RIGHT);
			lblRateLimitingUnitValue_ne.setBackground(new java.awt.Color(255, 255, 128));
			lblRateLimitingUnitValue_ne.setTabOrder(1);
			lblRateLimitingUnitValue_ne.setOutlined(true);
			lblRateLimitingUnitValue_ne.setVisible(true);
			lblRateLimitingUnitValue_ne.setText("");
			lblRateLimitingUnitValue_fe.setName("txtRateLimitingUnitValue_ne");
			lblRateLimitingUnitValue_fe.setHorizontalAlignment(VbLabel.RIGHT);
			lblRateLimitingUnitValue_fe.setBackground(new java.awt.Color(255, 255, 128));
			lblRateLimitingUnitValue_fe.setTabOrder(1);
			lblRateLimitingUnitValue_fe.setOutlined(true);
			lblRateLimitingUnitValue_fe.setVisible(true);
			lblRateLimitingUnitValue_fe.setText("");
			SSPanel1_8.setName("SSPanel1_8");
			VbLabel.initSSPanel(SSPanel1_8);
			SSPanel1_8.setBackground(java.awt.Color.lightGray);
			SSPanel1_8.setOuterBorder(8);
			SSPanel1_8.setVisible(true);
			SSPanel1_8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
			Frame5.add(SSPanel1_8, "8, 25, fill, fill");
			tab_Right_Tab0.setName("tab_Right_Tab0");
			tab_Right.addTab("Tab 0", tab_Right_Tab0);
			// Each tab page uses a null layout, so any child added to it needs explicit bounds.
			tab_Right_Tab0.setLayout(null);
			tab_Right_Tab0.setVisible(true);
			tab_Right_Tab1.setName("tab_Right_Tab1");
			tab_Right.addTab("Tab 1", tab_Right_Tab1);
			tab_Right_Tab1.setLayout(null);
			tab_Right_Tab2.setName("tab_Right_Tab2");
			tab_Right.addTab("Tab 2", tab_Right_Tab2);
			tab_Right_Tab2.setLayout(null);
			tab_Right_Tab3.setName("tab_Right_Tab3");
			tab_Right.addTab("Tab 3", tab_Right_Tab3);
			tab_Right_Tab3.setLayout(null);
			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
			tab_Left_Tab0.setLayout(null);
			tab_Left_Tab1.setName("tab_Left_Tab1");
			tab_Left.addTab("Tab 1", tab_Left_Tab1);
			tab_Left_Tab1.setLayout(null);
			tab_Left_Tab2.setName("tab_Left_Tab2");
			tab_Left.addTab("Tab 2", tab_Left_Tab2);
			tab_Left_Tab2.setLayout(null);
			tab_Left_Tab3.setName("tab_Left_Tab3");
			tab_Left.addTab("Tab 3", tab_Left_Tab3);
			tab_Left_Tab3.setLayout(null);
			// Value rows shared by both columns: 5 VLAN enable, 7 incoming tags, 9 link frame
			// mode, 13/15/17 traffic class enable/order/weighted, 21 VLAN priority, 23 DiffServ,
			// 27 link loss, 29 untag, 31 rate value. Each matches the label in column 2 on the
			// same row, except row 23, which has no label.
			Frame5.add(chk_vlanEnable_ne, new CellConstraints("5, 5, 1, 1, fill, center"));
			Frame5.add(chk_incomingTags_ne, new CellConstraints("5, 7, 1, 1, fill, center"));
			Frame5.add(cmb_lfm_ne, "5, 9, fill, center");
			Frame5.add(chk_trafficClassEnable_ne, "5, 13, fill, center");
			Frame5.add(cmb_TrafficClassOrder_ne, "5, 15, fill, center");
			Frame5.add(chk_trafficClassWeighted_ne, "5, 17, fill, center");
			Frame5.add(cmb_llf_ne, "5, 27, fill, center");
			Frame5.add(chk_untag_ne, "5, 29, fill, center");
			Frame5.add(lblRateLimitingUnitValue_ne, "5, 31, fill, center");
			Frame5.add(chk_vlanEnable_fe, new CellConstraints("8, 5, 1, 1, fill, center"));
			Frame5.add(chk_incomingTags_fe, new CellConstraints("8, 7, 1, 1, fill, center"));
			Frame5.add(cmb_lfm_fe, "8, 9, fill, center");
			Frame5.add(chk_trafficClassEnable_fe, "8, 13, fill, center");
			Frame5.add(cmb_TrafficClassOrder_fe, "8, 15, fill, center");
			Frame5.add(chk_trafficClassWeighted_fe, "8, 17, fill, center");
			Frame5.add(cmb_llf_fe, "8, 27, fill, center");
			Frame5.add(chk_untag_fe, "8, 29, fill, center");
			Frame5.add(lblRateLimitingUnitValue_fe, "8, 31, fill, center");
			// Both priority buttons sit on row 21 beside the "Traffic Class Mapping:" label, and
			// both DiffServ buttons sit on row 23 just below.
			Frame5.add(cmd_vlanPriority_ne, "5, 21, fill, center");
			Frame5.add(cmd_vlanPriority_fe, "8, 21, fill, center");
			Frame5.add(cmd_tos_fe, "8, 23, fill, center");
			Frame5.add(cmd_tos_ne, "5, 23, fill, center");
			tab_Left.setName("tab_Left");
			// Columns 4 to 6 and rows 1 to 32 wrap the _ne column with one gap column on each side
			// over the whole height. Swing paints a container's children from the last added to
			// the first, so adding the tab control after all the cell controls keeps it drawn
			// beneath them.
			Frame5.add(tab_Left, "4, 1, 3, 32, fill, fill");
			// Index 1 is the second of the four tabs added above.
			tab_Left.setSelectedIndex(1);
			// setIconAt needs the tab at that index to exist already, which is why these calls
			// come after the addTab calls. Calling it on a missing index throws.
			tab_Left.setIconAt (0, img);
			tab_Left.setIconAt (1, img);
			tab_Left.setIconAt (2, img);
			tab_Left.setIconAt (3, img);
			tab_Left.setVisible(true);
			tab_Right.setName("tab_Right");
			// Same span in columns 7 to 9 around the _fe column, again added after the controls it
			// must sit behind.
			Frame5.add(tab_Right, "7, 1, 3, 32, fill, fill");
			tab_Right.setSelectedIndex(1);
			tab_Right.setIconAt (0, img);
			tab_Right.setIconAt (1, img);
			tab_Right.setIconAt (2, img);
			tab_Right.setIconAt (3, img);
			tab_Right.setVisible(true);
			// Row 2 of the outer layout, aligned right, so the button strip keeps its preferred
			// width at the frame's right edge.
			add(getPanel(), new CellConstraints("1, 2, 1, 1, right, fill"));
		} catch (Exception exc) {
			// The exception and the form tag go to Err.set. Nothing is rethrown, so the caller of
			// initLayout sees a normal return.
			Err.set(exc, "frm_vlandevcfg");
		}

		// With resizing turned off above, the size that pack computes from the preferred sizes of
		// the added components is the size the user gets.
		getInternalFrame().pack();
	}

	
	/**
	 * Builds the bottom strip the first time only. A GridLayout built with no arguments has one
	 * row, and with a non-zero row count the column count of 3 is ignored. The four children
	 * (timer, Apply, OK, Cancel) therefore get four equal cells in a single row, 10 pixels apart.
	 */
	protected JPanel getPanel() {
        if (panel == null) {
        	panel = new JPanel();
        	panel.setBorder(new EmptyBorder(5, 5, 5, 5));
            GridLayout gridLayout = new GridLayout();
        	gridLayout.setHgap(10);
        	gridLayout.setColumns(3);
        	panel.setLayout(gridLayout);
            
        	tmrFlashRate.setName("tmrFlashRate");
        	// The timer is added as a component, so it takes the first of the grid's cells ahead
        	// of the buttons.
        	panel.add(tmrFlashRate);
        	// Starts disabled with an interval of 500, so it does nothing until some other code
        	// enables it.
        	tmrFlashRate.setEnabled(false);
            tmrFlashRate.setInterval(500);
            tmrFlashRate.setVisible(true);

            cmdApply.setName("cmdApply");
            cmdApply.setText("&Apply");
            // Visual order is Apply, OK, Cancel, but tab order puts OK at 0, Cancel at 1 and Apply
            // at 2, so OK comes first in that order.
            cmdApply.setTabOrder(2);
            // The same 2/17/2/17 insets on all three buttons give them matching padding inside
            // their equal grid cells.
            cmdApply.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdApply.setVisible(true);
            panel.add(cmdApply);

            cmdOk.setName("cmdOk");
            cmdOk.setText("&OK");
            cmdOk.setTabOrder(0);
            cmdOk.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdOk.setVisible(true);
            panel.add(cmdOk);
            
            cmdCancel.setName("cmdCancel");
            cmdCancel.setText("&Cancel");
            cmdCancel.setTabOrder(1);
            cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));
            cmdCancel.setVisible(true);
            panel.add(cmdCancel);
        }
        return panel;
    }

	@Override
	public String getFormName() {
		// Gives callers the same constant that is exposed as FORM_NAME.
		return FORM_NAME;
	}

}
