/*
 * Builds a fixed-size internal-frame form for per-port VLAN and traffic settings: one column of
 * labels and two side-by-side value columns, whose controls carry the _ne and _fe suffixes. The
 * constructor only installs the outer four-row FormLayout. initLayout must then be called to set
 * up the frame, fill Frame4 with its 33-row grid, frame the two value columns with tab controls,
 * add the port tab strip and attach the button panel from getPanel. Several cells in rows 14 to 22
 * hold two alternative controls or labels at once. The row specs of rows 6 to 23 and 24 to 32 are
 * captured into protected arrays for code that shows or hides those row sets. All controls are
 * public fields, and nothing here installs listeners or loads values.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Layout_vlanportcfg extends Layout {
	/**
	 * Serves both as the Swing component name set in initLayout and as the value getFormName
	 * returns, so the two always match.
	 */
	public final static String FORM_NAME = "VlanPortConfig";
	/**
	 * The tab pages are given null layouts in initLayout and receive no children here. Only their
	 * tab headers are seen, behind the controls that share their cells.
	 */
	public VbPanel tab_Right_Tab1 = new VbPanel();
	public VbPanel tab_Right_Tab2 = new VbPanel();
	public VbPanel tab_Right_Tab3 = new VbPanel();
	public VbPanel tab_PortSelect_Tab0 = new VbPanel();
	public VbPanel tab_PortSelect_Tab1 = new VbPanel();
	public VbPanel tab_PortSelect_Tab2 = new VbPanel();
	public VbPanel tab_PortSelect_Tab3 = new VbPanel();
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public VbPanel tab_Right_Tab0 = new VbPanel();
	private JPanel panel;
	public TitledPanel Frame4 = new TitledPanel();
	public VbLabel lbl_DefaultPriority = new VbLabel();
	public ComboBox cmb_linetype_fe = new ComboBox();
	public ComboBox cmb_ratelimit3_fe = new ComboBox();
	public CommandButton cmd_ingfil_fe = new CommandButton();
	public ComboBox cmb_ratelimit2_fe = new ComboBox();
	public TextBox txt_LeftRadioName = new TextBox();
	public ComboBox cmb_ratelimit1_fe = new ComboBox();
	public TextBox txtMaxFrameSize_fe = new TextBox();
	public TextBox txtMaxFrameSize_ne = new TextBox();
	public ComboBox cmbMaxFrameSize_fe = new ComboBox();
	public ComboBox cmbMaxFrameSize_ne = new ComboBox();
	public ComboBox cmbFlowControl_fe = new ComboBox();
	public ComboBox cmbFlowControl_ne = new ComboBox();
	public ComboBox cmb_ratelimit0_fe = new ComboBox();
	public VbLabel lbl_trafficClass3 = new VbLabel();
	public TextBox txt_defpri_fe = new TextBox();
	public TextBox txt_defvid_fe = new TextBox();
	public VbLabel lbl_trafficClass2 = new VbLabel();
	public VbLabel lbl_trafficClass1 = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	public VbLabel lbl_trafficClass0 = new VbLabel();
	/**
	 * Created in a disabled state by getPanel. The constructor argument is passed straight to
	 * VbTimer and is not used anywhere else in this class.
	 */
	public VbTimer tmrFlashRate = new VbTimer("Layout_vlanportcfg");
	public CommandButton cmdApply = new CommandButton();
	public TabControl tab_Left = new TabControl();
	public VbLabel lbl_LineType = new VbLabel();
	public ComboBox cmb_linetype_ne = new ComboBox();
	public TabControl tab_PortSelect = new TabControl();
	public ComboBox cmb_ratelimit3_ne = new ComboBox();
	public TextBox txt_RightRadioName = new TextBox();
	public VbLabel SSPanel1_2 = new VbLabel();
	public TextBox txt_defpri_ne = new TextBox();
	public TextBox txt_defvid_ne = new TextBox();
	public ComboBox cmb_ratelimit2_ne = new ComboBox();
	public ComboBox cmb_ratelimit1_ne = new ComboBox();
	public CommandButton cmdUntagEnable_ne = new CommandButton();
	public CommandButton cmdUntagEnable_fe = new CommandButton();
	public ComboBox cmb_ratelimit0_ne = new ComboBox();
	public CommandButton cmd_ingfil_ne = new CommandButton();
	public JPanel pnlEffectiveRateLimit_ne = new JPanel();
	public JPanel pnlEffectiveRateLimit_fe = new JPanel();
	public VbLabel txtEffectiveRateLimit_ne = new VbLabel();
	public VbLabel txtEffectiveRateLimit_fe = new VbLabel();
	public CommandButton cmdOk = new CommandButton();
	/**
	 * Unlike most controls, these five labels are not created at field initialisation. They stay
	 * null until initLayout reaches them, so any access before that call (or after an exception
	 * earlier in that method) sees null.
	 */
	public VbLabel vblblDefaultVlanPrio;
	public VbLabel vblblIngressFiltering;
	public VbLabel vblblFrameMode;
	public VbLabel vblblIngressRateLmt;
	public VbLabel vblblIngressBurstAlloc;
	public TabControl tab_Right = new TabControl();
	public VbLabel SSPanel1_1 = new VbLabel();
	public VbLabel SSPanel1_0 = new VbLabel();
	public VbLabel lbl_IngressFilter = new VbLabel();
	public VbLabel lbl_VlanId = new VbLabel();
	public TextBox txtDfltVlanPrio_ne = new TextBox();
	public TextBox txtDfltVlanPrio_fe = new TextBox();
	public TextBox txtIngressRateLimit_ne = new TextBox();
	public TextBox txtIngressRateLimit_fe = new TextBox();
	public TextBox txtIngressBurstAlloc_ne = new TextBox();
	public TextBox txtIngressBurstAlloc_fe = new TextBox();
	public ComboBox cmbIngressFilt_ne = new ComboBox();
	public ComboBox cmbIngressFilt_fe = new ComboBox();
	public ComboBox cmbFrameMode_ne = new ComboBox();
	public ComboBox cmbFrameMode_fe = new ComboBox();
	public VbLabel lbl_maxIngressRate = new VbLabel();
	public VbLabel lblMaxFrameSize = new VbLabel();
	public VbLabel lbl_flowControl = new VbLabel();
	public VbLabel lblRateLimitMult = new VbLabel();
	public VbLabel lblEffectiveRateLimit = new VbLabel();
	public VbLabel lbl_untagEnable = new VbLabel();
	public TextBox txtRateLimitMult_fe = new TextBox();
	public TextBox txtRateLimitMult_ne = new TextBox();
	// Layout of Frame4; its rows can be shown or hidden depending on whether the MX controls are displayed
	protected FormLayout frame1Layout;
	// Rows which should be hidden on the traffic control layout for the MX
	protected int[] hideForMXLayoutRows = {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 };
	// Rows which should be displayed on the traffic control layout for the MX
	protected int[] displayForMXLayoutRows = {24, 25, 26, 27, 28, 29, 30, 31, 32 };
	/**
	 * Sized from the index arrays declared above, which field initialisers have already filled in
	 * textual order. That gives 9 slots here and 18 in the next array. Moving these declarations
	 * above the index arrays would be an illegal forward reference.
	 */
	protected RowSpec[] displayedMXLayoutRowSpecs = new RowSpec[displayForMXLayoutRows.length];
	/**
	 * Parallel to hideForMXLayoutRows: slot i holds the original spec of row
	 * hideForMXLayoutRows[i]. For example, slot 0 holds the spec of row 6, the Ingress Filtering
	 * row, and slot 17 holds the spec of row 23.
	 */
	protected RowSpec[] displayedNonMXLayoutRowSpecs = new RowSpec[hideForMXLayoutRows.length];

	/**
	 * Sets only the outer grid. Column 2 grows and carries Frame4 and the button panel. Row 1 is
	 * fixed at 17dlu, row 2 grows to take Frame4, and row 4 takes the buttons after a narrow gap.
	 * No controls are placed until initLayout runs.
	 */
	public Layout_vlanportcfg() {
		setLayout(new FormLayout(new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] { RowSpec.decode("17dlu"), RowSpec.decode("default:grow(1.0)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC }));
	}

	/**
	 * Does all component setup in one pass. It configures the internal frame, creates frame1Layout
	 * and captures its row specs, styles each value control, places labels in column 2 and values
	 * in columns 5 and 9, then adds the surrounding tab controls and the button panel. The order
	 * matters in two places. Row specs must be read before anything else can change them. The tab
	 * controls are added after the controls they surround, so they sit lower in Swing's z-order
	 * and are painted underneath.
	 */
	public void initLayout() {
		// Any exception from the setup steps is caught below. The steps after the failing one are
		// skipped, but the frame is still packed with whatever had been added.
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName(FORM_NAME);
			getInternalFrame().setMaximizable(false);
			getInternalFrame().setIconifiable(false);
			getInternalFrame().setResizable(false);
			getInternalFrame().setClosable(true);
			setTitle("Config / VLAN /");
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			// Positions the form through a shared helper. The meaning of the two integer arguments
			// lies in EM_Support.
			EM_Support.setFormLocation(this, 3, 29);
			// Initialize the std icon
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() +
				"empty_image.png");
			// Frame4 is the inner grid that holds every label and value control. Its cell
			// coordinates below are 1-based column, row pairs into frame1Layout.
			Frame4.setName("Frame4");
			
			// Ten columns and 33 rows. Column 2 holds labels, and columns 5 and 9 hold the two
			// value sides, each flanked by gap columns that the tab controls span. Odd rows from 3
			// up are gaps between content rows. Row 12 is a fixed 4px strip for the separator
			// panels, and row 33 is a closing gap, so each tab control can span the full height
			// from row 1 to row 33.
			frame1Layout = new FormLayout(
					new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow(0.1)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(120dlu;default):grow(0.5)"),
						FormFactory.RELATED_GAP_COLSPEC,
					},
					new RowSpec[] {
						RowSpec.decode("18dlu"),
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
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
						FormFactory.NARROW_LINE_GAP_ROWSPEC, 
						FormFactory.DEFAULT_ROWSPEC, 
						FormFactory.NARROW_LINE_GAP_ROWSPEC, 
						FormFactory.DEFAULT_ROWSPEC, 
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
					});
			// Set the column groups for the component controls to be the same size.
			frame1Layout.setColumnGroups(new int[][]{{5, 9}});
			// The layout must be installed on Frame4 before the row specs are read from
			// frame1Layout and before any components are added with CellConstraints.
			Frame4.setLayout(frame1Layout);
			// Frame4 sits in the growing centre cell of the outer grid. It fills horizontally but
			// is pinned to the top instead of stretching to the row height.
			add(Frame4, new CellConstraints("2, 2, 1, 1, fill, top"));

			Frame4.setBordered(false);
			Frame4.setVisible(true);

			// Remember the original row specs of the rows that get shown or hidden
			for (int i = 0; i < hideForMXLayoutRows.length; i++) {
				// Reads each listed 1-based row before any later code can alter it. For example, i
				// = 0 stores row 6's DEFAULT_ROWSPEC, and i = 6 stores row 12's 4px spec. The
				// stored specs are the values later restoration can use.
				displayedNonMXLayoutRowSpecs[i] = frame1Layout.getRowSpec(hideForMXLayoutRows[i]);
			}
			
			// Same capture for rows 24 to 32: slot 0 is row 24 (Default VLAN Prio) and slot 8 is
			// row 32 (Ingress Burst Allocation).
			for (int i = 0; i < displayForMXLayoutRows.length; i++) {
				displayedMXLayoutRowSpecs[i] = frame1Layout.getRowSpec(displayForMXLayoutRows[i]);
			}
			// Each combo box is emptied here, so any item list has to be filled after initLayout
			// returns.
			cmb_linetype_fe.setName("cmb_linetype_fe");
			cmb_linetype_fe.removeAllItems();
			// Colours are packed 0xRRGGBB integers per java.awt.Color(int). Most _fe controls use
			// 8454143 and most _ne controls use 16777088, but several _fe controls set further
			// down reuse the _ne value.
			cmb_linetype_fe.setBackground(new Color(8454143));
			cmb_linetype_fe.setStyle(2);
			cmb_linetype_fe.setTabOrder(34);
			cmb_linetype_fe.setVisible(true);
			cmb_ratelimit0_fe.setName("cmb_ratelimit0_fe");
			cmb_ratelimit0_fe.removeAllItems();
			cmb_ratelimit0_fe.setBackground(new Color(8454143));
			cmb_ratelimit0_fe.setStyle(2);
			cmb_ratelimit0_fe.setTabOrder(33);
			cmb_ratelimit0_fe.setVisible(true);
			cmb_ratelimit1_fe.setName("cmb_ratelimit1_fe");
			cmb_ratelimit1_fe.removeAllItems();
			cmb_ratelimit1_fe.setBackground(new Color(8454143));
			cmb_ratelimit1_fe.setStyle(2);
			cmb_ratelimit1_fe.setTabOrder(32);
			cmb_ratelimit1_fe.setVisible(true);
			cmb_ratelimit2_fe.setName("cmb_ratelimit2_fe");
			cmb_ratelimit2_fe.removeAllItems();
			cmb_ratelimit2_fe.setBackground(new Color(8454143));
			cmb_ratelimit2_fe.setStyle(2);
			cmb_ratelimit2_fe.setTabOrder(31);
			cmb_ratelimit2_fe.setVisible(true);
			cmb_ratelimit3_fe.setName("cmb_ratelimit3_fe");
			cmb_ratelimit3_fe.removeAllItems();
			cmb_ratelimit3_fe.setBackground(new Color(8454143));
			cmb_ratelimit3_fe.setStyle(2);
			cmb_ratelimit3_fe.setTabOrder(30);
			cmb_ratelimit3_fe.setVisible(true);
			txt_defvid_fe.setName("txt_defvid_fe");
			txt_defvid_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_defvid_fe.setBackground(new Color(8454143));
			txt_defvid_fe.setTabOrder(29);
			txt_defvid_fe.setVisible(true);
			txt_defvid_fe.setText("");
			txt_defpri_fe.setName("txt_defpri_fe");
			txt_defpri_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_defpri_fe.setBackground(new Color(8454143));
			txt_defpri_fe.setTabOrder(28);
			txt_defpri_fe.setVisible(true);
			txt_defpri_fe.setText("");
			// Starts unselected with the text UNFILTERED. This class never changes that text or
			// the selection.
			cmd_ingfil_fe.setName("cmd_ingfil_fe");
			cmd_ingfil_fe.setSelected(false);
			cmd_ingfil_fe.setBackground(new Color(12648447));
			cmd_ingfil_fe.setText("UNFILTERED");
			cmd_ingfil_fe.setTabOrder(27);
			cmd_ingfil_fe.setVisible(true);
			cmdUntagEnable_fe.setName("cmdUntagEnable_fe");
			cmdUntagEnable_fe.setSelected(false);
			cmdUntagEnable_fe.setBackground(new Color(16777088));
			cmdUntagEnable_fe.setText("Untag Enabled");
			cmdUntagEnable_fe.setTabOrder(29);
			cmdUntagEnable_fe.setVisible(true);
			// The component name registered is cmdFlowControl_fe, not the field name, so any
			// lookup by component name has to use that string. The same applies to
			// cmbFlowControl_ne below.
			cmbFlowControl_fe.setName("cmdFlowControl_fe");
			cmbFlowControl_fe.removeAllItems();
			cmbFlowControl_fe.setBackground(new Color(16777088));
			cmbFlowControl_fe.setStyle(2);
			cmbFlowControl_fe.setTabOrder(29);
			cmbFlowControl_fe.setVisible(true);
			SSPanel1_2.setName("SSPanel1_2");
			// The VbLabel helper is applied before the background, border and font are set, so
			// these later calls win over whatever initSSPanel sets on the same properties.
			VbLabel.initSSPanel(SSPanel1_2);
			SSPanel1_2.setBackground(Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			SSPanel1_2.setFont(new Font("SansSerif", 0, 10));
			// Placed in row 12, the 4px row, so this panel shows as a thin strip under the value
			// column at column 9. SSPanel1_0 and SSPanel1_1 do the same for columns 5 and 2.
			Frame4.add(SSPanel1_2, new CellConstraints("9, 12, 1, 1, fill, fill"));
			txt_RightRadioName.setName("txt_RightRadioName");
			// The four-part constraint string is column, row, horizontal and vertical alignment
			// with a span of one cell. Bottom alignment keeps the box against the lower edge of
			// row 2.
			Frame4.add(txt_RightRadioName, new CellConstraints("9, 2, fill, bottom"));
			txt_RightRadioName.setTabOrder(25);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			// Registered under the name chk_ingfil_ne, which differs from the field name.
			// Name-based lookups must use that string.
			cmd_ingfil_ne.setName("chk_ingfil_ne");
			cmd_ingfil_ne.setSelected(false);
			cmd_ingfil_ne.setBackground(new Color(16777088));
			cmd_ingfil_ne.setText("UNFILTERED");
			cmd_ingfil_ne.setTabOrder(22);
			cmd_ingfil_ne.setVisible(true);
			txt_defpri_ne.setName("txt_defpri_ne");
			txt_defpri_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_defpri_ne.setBackground(new Color(16777088));
			txt_defpri_ne.setTabOrder(21);
			txt_defpri_ne.setVisible(true);
			txt_defpri_ne.setText("");
			txt_defvid_ne.setName("txt_defvid_ne");
			txt_defvid_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_defvid_ne.setBackground(new Color(16777088));
			txt_defvid_ne.setTabOrder(20);
			txt_defvid_ne.setVisible(true);
			txt_defvid_ne.setText("");
			cmb_ratelimit3_ne.setName("cmb_ratelimit3_ne");
			cmb_ratelimit3_ne.removeAllItems();
			cmb_ratelimit3_ne.setBackground(new Color(16777088));
			cmb_ratelimit3_ne.setStyle(2);
			cmb_ratelimit3_ne.setTabOrder(19);
			cmb_ratelimit3_ne.setVisible(true);
			cmb_ratelimit2_ne.setName("cmb_ratelimit2_ne");
			cmb_ratelimit2_ne.removeAllItems();
			cmb_ratelimit2_ne.setBackground(new Color(16777088));
			cmb_ratelimit2_ne.setStyle(2);
			cmb_ratelimit2_ne.setTabOrder(18);
			cmb_ratelimit2_ne.setVisible(true);
			cmb_ratelimit1_ne.setName("cmb_ratelimit1_ne");
			cmb_ratelimit1_ne.removeAllItems();
			cmb_ratelimit1_ne.setBackground(new Color(16777088));
			cmb_ratelimit1_ne.setStyle(2);
			cmb_ratelimit1_ne.setTabOrder(17);
			cmb_ratelimit1_ne.setVisible(true);
			cmb_ratelimit0_ne.setName("cmb_ratelimit0_ne");
			cmb_ratelimit0_ne.removeAllItems();
			cmb_ratelimit0_ne.setBackground(new Color(16777088));
			cmb_ratelimit0_ne.setStyle(2);
			cmb_ratelimit0_ne.setTabOrder(16);
			cmb_ratelimit0_ne.setVisible(true);
			cmb_linetype_ne.setName("cmb_linetype_ne");
			cmb_linetype_ne.removeAllItems();
			cmb_linetype_ne.setBackground(new Color(16777088));
			cmb_linetype_ne.setStyle(2);
			cmb_linetype_ne.setTabOrder(15);
			cmb_linetype_ne.setVisible(true);
			cmdUntagEnable_ne.setName("cmdUntagEnable_ne");
			cmdUntagEnable_ne.setSelected(false);
			cmdUntagEnable_ne.setBackground(new Color(16777088));
			cmdUntagEnable_ne.setText("Untag Enabled");
			cmdUntagEnable_ne.setTabOrder(17);
			cmdUntagEnable_ne.setVisible(true);
			cmbFlowControl_ne.setName("cmdFlowControl_ne");
			cmbFlowControl_ne.removeAllItems();
			cmbFlowControl_ne.setBackground(new Color(16777088));
			cmbFlowControl_ne.setStyle(2);
			cmbFlowControl_ne.setTabOrder(17);
			cmbFlowControl_ne.setVisible(true);
			txtMaxFrameSize_ne.setName("txtMaxFrameSize_ne");
			txtMaxFrameSize_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtMaxFrameSize_ne.setBackground(new Color(16777088));
			txtMaxFrameSize_ne.setTabOrder(20);
			txtMaxFrameSize_ne.setVisible(true);
			txtMaxFrameSize_ne.setText("");
			txtMaxFrameSize_fe.setName("txtMaxFrameSize_fe");
			txtMaxFrameSize_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtMaxFrameSize_fe.setBackground(new Color(16777088));
			txtMaxFrameSize_fe.setTabOrder(20);
			txtMaxFrameSize_fe.setVisible(true);
			cmbMaxFrameSize_ne.setName("cmbMaxFrameSize_ne");
			cmbMaxFrameSize_ne.removeAllItems();
			cmbMaxFrameSize_ne.setStyle(2);
			cmbMaxFrameSize_ne.setBackground(new Color(16777088));
			cmbMaxFrameSize_ne.setTabOrder(20);
			cmbMaxFrameSize_ne.setVisible(true);
			cmbMaxFrameSize_fe.setName("cmbMaxFrameSize_fe");
			cmbMaxFrameSize_fe.removeAllItems();
			cmbMaxFrameSize_fe.setStyle(2);
			cmbMaxFrameSize_fe.setBackground(new Color(16777088));
			cmbMaxFrameSize_fe.setTabOrder(20);
			cmbMaxFrameSize_fe.setVisible(true);
			// Only the _fe frame-size combo gets its text cleared; the _ne combo above does not.
			cmbMaxFrameSize_fe.setText("");
			txtRateLimitMult_ne.setName("txtRateLimitMult_ne");
			txtRateLimitMult_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtRateLimitMult_ne.setBackground(new Color(16777088));
			txtRateLimitMult_ne.setTabOrder(20);
			txtRateLimitMult_ne.setVisible(true);
			txtRateLimitMult_ne.setText("");
			txtRateLimitMult_fe.setName("txtRateLimitMult_fe");
			txtRateLimitMult_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtRateLimitMult_fe.setBackground(new Color(16777088));
			txtRateLimitMult_fe.setTabOrder(20);
			txtRateLimitMult_fe.setVisible(true);
			txtRateLimitMult_fe.setText("");
			txtEffectiveRateLimit_ne.setName("txtEffectiveRateLimit_ne");
			txtEffectiveRateLimit_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtEffectiveRateLimit_ne.setBackground(new Color(16777088));
			txtEffectiveRateLimit_ne.setVisible(true);
			txtEffectiveRateLimit_ne.setOutlined(true);
			txtEffectiveRateLimit_ne.setText(" ");
			// The first column is a fixed 25dlu and stays empty. The label goes into the second,
			// growing column, so the displayed value is indented by 25dlu inside its cell, a width
			// an optional unit or prefix could use.
			FormLayout multPnlFormLayout_ne = new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("25dlu"),
				ColumnSpec.decode("default:grow(0.1)")},
					new RowSpec[] {FormFactory.DEFAULT_ROWSPEC });
			pnlEffectiveRateLimit_ne.setLayout(multPnlFormLayout_ne);
			// The panel, not the label, is what goes into Frame4 at 5,18. Hiding or showing the
			// effective-rate display therefore means acting on pnlEffectiveRateLimit_ne.
			pnlEffectiveRateLimit_ne.add(txtEffectiveRateLimit_ne, new CellConstraints("2, 1, 1, 1, fill, fill"));
			
			txtEffectiveRateLimit_fe.setName("txtEffectiveRateLimit_fe");
			txtEffectiveRateLimit_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtEffectiveRateLimit_fe.setBackground(new Color(16777088));
			txtEffectiveRateLimit_fe.setVisible(true);
			txtEffectiveRateLimit_fe.setOutlined(true);
			txtEffectiveRateLimit_fe.setText(" ");
			FormLayout multPnlFormLayout_fe = new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("25dlu"),
				ColumnSpec.decode("default:grow(0.1)")},
					new RowSpec[] {FormFactory.DEFAULT_ROWSPEC });
			pnlEffectiveRateLimit_fe.setLayout(multPnlFormLayout_fe);
			// Mirrors the _ne panel so that both value columns line up, which column group {5, 9}
			// also enforces.
			pnlEffectiveRateLimit_fe.add(txtEffectiveRateLimit_fe, new CellConstraints("2, 1, 1, 1, fill, fill"));
			SSPanel1_0.setName("SSPanel1_0");
			VbLabel.initSSPanel(SSPanel1_0);
			SSPanel1_0.setBackground(Color.lightGray);
			SSPanel1_0.setOuterBorder(8);
			SSPanel1_0.setVisible(true);
			SSPanel1_0.setFont(new Font("SansSerif", 0, 10));
			Frame4.add(SSPanel1_0, new CellConstraints("5, 12, 1, 1, fill, fill"));
			SSPanel1_1.setName("SSPanel1_1");
			VbLabel.initSSPanel(SSPanel1_1);
			SSPanel1_1.setBackground(Color.lightGray);
			SSPanel1_1.setOuterBorder(8);
			SSPanel1_1.setVisible(true);
			SSPanel1_1.setFont(new Font("SansSerif", 0, 10));
			Frame4.add(SSPanel1_1, new CellConstraints("2, 12, 1, 1, fill, fill"));
			lblMaxFrameSize.setName("lblMaxFrameSize"); // Frame4
			lblMaxFrameSize.setText("Maximum Frame Size");
			lblMaxFrameSize.setHorizontalAlignment(SwingConstants.RIGHT);
			lblMaxFrameSize.setVisible(true);
			// Row 14 also receives lbl_maxIngressRate further down. Both labels are left visible
			// here, so which one shows depends on visibility set after initLayout. Rows 16, 18, 20
			// and 22 are shared the same way with the traffic class labels.
			Frame4.add(lblMaxFrameSize, new CellConstraints("2, 14, 1, 1, fill, center"));
			lblRateLimitMult.setName("lbl_rateLimitMult"); // Frame4
			lblRateLimitMult.setText("Rate Limit Multiplier");
			lblRateLimitMult.setHorizontalAlignment(SwingConstants.RIGHT);
			lblRateLimitMult.setVisible(true);
			Frame4.add(lblRateLimitMult, new CellConstraints("2, 16, 1, 1, fill, center"));
			lblEffectiveRateLimit.setName("lbl_effectiveRateLimit"); // Frame4
			lblEffectiveRateLimit.setText("Effective Rate Limit");
			lblEffectiveRateLimit.setHorizontalAlignment(SwingConstants.RIGHT);
			lblEffectiveRateLimit.setVisible(true);
			Frame4.add(lblEffectiveRateLimit, new CellConstraints("2, 18, 1, 1, fill, center"));
			lbl_untagEnable.setName("lbl_untagEnable"); // Frame4
			lbl_untagEnable.setText("VLAN Untagging");
			lbl_untagEnable.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_untagEnable.setVisible(true);
			Frame4.add(lbl_untagEnable, new CellConstraints("2, 20, 1, 1, fill, center"));
			lbl_flowControl.setName("lbl_flowControl"); // Frame4
			lbl_flowControl.setText("Flow Control");
			lbl_flowControl.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_flowControl.setVisible(true);
			Frame4.add(lbl_flowControl, new CellConstraints("2, 22, 1, 1, fill, center"));
			
			// Registered as Label1_0, and the trafficClass labels as Label1_4 to Label1_7. Any
			// name-based lookup uses these strings, not the field names.
			lbl_maxIngressRate.setName("Label1_0"); // Frame4
			lbl_maxIngressRate.setText("Max Ingress Rate:");
			lbl_maxIngressRate.setVisible(true);
			// Unlike the other labels, this one sets no right alignment, so its text takes the
			// VbLabel default alignment within the shared cell 2,14.
			Frame4.add(lbl_maxIngressRate, new CellConstraints("2, 14, 1, 1, fill, center"));
			lbl_trafficClass3.setName("Label1_7"); // Frame4
			lbl_trafficClass3.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_trafficClass3.setText("Traffic Class 3");
			lbl_trafficClass3.setVisible(true);
			Frame4.add(lbl_trafficClass3, new CellConstraints("2, 22, 1, 1, fill, center"));
			lbl_trafficClass2.setName("Label1_6"); // Frame4
			lbl_trafficClass2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_trafficClass2.setText("Traffic Class 2");
			lbl_trafficClass2.setVisible(true);
			Frame4.add(lbl_trafficClass2, new CellConstraints("2, 20, 1, 1, fill, center"));
			lbl_trafficClass1.setName("Label1_5"); // Frame4
			lbl_trafficClass1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_trafficClass1.setText("Traffic Class 1");
			lbl_trafficClass1.setVisible(true);
			Frame4.add(lbl_trafficClass1, new CellConstraints("2, 18, 1, 1, fill, center"));
			lbl_trafficClass0.setName("Label1_4"); // Frame4
			lbl_trafficClass0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_trafficClass0.setText("Traffic Class 0");
			lbl_trafficClass0.setVisible(true);
			Frame4.add(lbl_trafficClass0, new CellConstraints("2, 16, 1, 1, fill, center"));
			lbl_DefaultPriority.setName("lbl_DefaultPriority"); // Frame4
			lbl_DefaultPriority.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_DefaultPriority.setText("Default Traffic Class");
			lbl_DefaultPriority.setVisible(true);
			Frame4.add(lbl_DefaultPriority, new CellConstraints("2, 10, 1, 1, fill, center"));
			lbl_LineType.setName("lbl_LineType"); // Frame4
			lbl_LineType.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LineType.setText("Line Type");
			lbl_LineType.setVisible(true);
			Frame4.add(lbl_LineType, new CellConstraints("2, 8, 1, 1, fill, center"));
			lbl_IngressFilter.setName("lbl_IngressFilter"); // Frame4
			lbl_IngressFilter.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_IngressFilter.setText("Ingress Filtering");
			lbl_IngressFilter.setVisible(true);
			Frame4.add(lbl_IngressFilter, new CellConstraints("2, 6, 1, 1, fill, center"));
			lbl_VlanId.setName("lbl_VlanId"); // Frame4
			lbl_VlanId.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_VlanId.setText("Default VLAN ID");
			lbl_VlanId.setVisible(true);
			Frame4.add(lbl_VlanId, new CellConstraints("2, 4, 1, 1, fill, center"));

			// These five labels fill rows 24 to 32, the rows listed in displayForMXLayoutRows.
			// They are added with the string form of CellConstraints, where a column, row pair
			// without spans means a single cell.
			vblblDefaultVlanPrio = new VbLabel();
			vblblDefaultVlanPrio.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblDefaultVlanPrio.setText("Default VLAN Prio");
			Frame4.add(vblblDefaultVlanPrio, "2, 24, fill, center");
			
			vblblIngressFiltering = new VbLabel();
			vblblIngressFiltering.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblIngressFiltering.setText("Ingress Filtering");
			Frame4.add(vblblIngressFiltering, "2, 26, fill, center");

			vblblFrameMode = new VbLabel();
			vblblFrameMode.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblFrameMode.setText("Frame Mode");
			Frame4.add(vblblFrameMode, "2, 28, fill, center");

			vblblIngressRateLmt = new VbLabel();
			vblblIngressRateLmt.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblIngressRateLmt.setText("Ingress Rate Limit (Mb/s)");
			Frame4.add(vblblIngressRateLmt, "2, 30, fill, center");
			
			vblblIngressBurstAlloc = new VbLabel();
			vblblIngressBurstAlloc.setHorizontalAlignment(SwingConstants.RIGHT);
			vblblIngressBurstAlloc.setText("Ingress Burst Allocation (Mb)");
			Frame4.add(vblblIngressBurstAlloc, "2, 32, fill, center");
			
			txtDfltVlanPrio_ne.setName("txtDfltVlanPrio_ne");
			txtDfltVlanPrio_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtDfltVlanPrio_ne.setBackground(new Color(16777088));
			txtDfltVlanPrio_ne.setVisible(true);
			// The text is a single space, not an empty string. The same holds for the other row 24
			// to 32 text boxes and for the effective-rate labels.
			txtDfltVlanPrio_ne.setText(" ");
			
			txtDfltVlanPrio_fe.setName("txtDfltVlanPrio_fe");
			txtDfltVlanPrio_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtDfltVlanPrio_fe.setBackground(new Color(16777088));
			txtDfltVlanPrio_fe.setVisible(true);
			txtDfltVlanPrio_fe.setText(" ");
					
			cmbIngressFilt_ne.setName("cmbIngressFilt_ne");
			cmbIngressFilt_ne.removeAllItems();
			cmbIngressFilt_ne.setStyle(2);
			cmbIngressFilt_ne.setBackground(new Color(16777088));
			cmbIngressFilt_ne.setVisible(true);
					
			cmbIngressFilt_fe.setName("cmbIngressFilt_fe");
			cmbIngressFilt_fe.removeAllItems();
			cmbIngressFilt_fe.setStyle(2);
			cmbIngressFilt_fe.setBackground(new Color(16777088));
			cmbIngressFilt_fe.setVisible(true);
			
			cmbFrameMode_ne.setName("cmbFrameMode_ne");
			cmbFrameMode_ne.removeAllItems();
			cmbFrameMode_ne.setStyle(2);
			cmbFrameMode_ne.setBackground(new Color(16777088));
			cmbFrameMode_ne.setVisible(true);
					
			cmbFrameMode_fe.setName("cmbFrameMode_fe");
			cmbFrameMode_fe.removeAllItems();
			cmbFrameMode_fe.setStyle(2);
			cmbFrameMode_fe.setBackground(new Color(16777088));
			cmbFrameMode_fe.setVisible(true);
					
			txtIngressRateLimit_ne.setName("txtIngressRateLimit_ne");
			txtIngressRateLimit_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtIngressRateLimit_ne.setBackground(new Color(16777088));
			txtIngressRateLimit_ne.setVisible(true);
			txtIngressRateLimit_ne.setText(" ");
					
			txtIngressRateLimit_fe.setName("txtIngressRateLimit_fe");
			txtIngressRateLimit_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtIngressRateLimit_fe.setBackground(new Color(16777088));
			txtIngressRateLimit_fe.setVisible(true);
			txtIngressRateLimit_fe.setText(" ");
					
			txtIngressBurstAlloc_ne.setName("txtIngressBurstAlloc_ne");
			txtIngressBurstAlloc_ne.setHorizontalAlignment(SwingConstants.RIGHT);
			txtIngressBurstAlloc_ne.setBackground(new Color(16777088));
			txtIngressBurstAlloc_ne.setVisible(true);
			txtIngressBurstAlloc_ne.setText(" ");
					
			txtIngressBurstAlloc_fe.setName("txtIngressBurstAlloc_fe");
			txtIngressBurstAlloc_fe.setHorizontalAlignment(SwingConstants.RIGHT);
			txtIngressBurstAlloc_fe.setBackground(new Color(16777088));
			txtIngressBurstAlloc_fe.setVisible(true);
			txtIngressBurstAlloc_fe.setText(" ");

			// The right tab control gets four pages with null layouts and generic titles. It is
			// sized and placed only once it is added to Frame4 further down.
			tab_Right_Tab0.setName("tab_Right_Tab0");
			tab_Right.addTab("Tab 0", tab_Right_Tab0);
			tab_Right_Tab0.setLayout(null);
			tab_Right_Tab1.setName("tab_Right_Tab1");
			tab_Right.addTab("Tab 1", tab_Right_Tab1);
			tab_Right_Tab1.setLayout(null);
			tab_Right_Tab2.setName("tab_Right_Tab2");
			tab_Right.addTab("Tab 2", tab_Right_Tab2);
			tab_Right_Tab2.setLayout(null);
			tab_Right_Tab3.setName("tab_Right_Tab3");
			tab_Right.addTab("Tab 3", tab_Right_Tab3);
			tab_Right_Tab3.setLayout(null);
			txt_LeftRadioName.setName("txt_LeftRadioName");
			Frame4.add(txt_LeftRadioName, new CellConstraints("5, 2, fill, bottom"));
			txt_LeftRadioName.setTabOrder(23);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
			
			// Value controls for the _ne side go into column 5, on the same rows as their labels
			// in column 2.
			Frame4.add(txt_defvid_ne, new CellConstraints("5, 4, 1, 1, fill, fill"));
			Frame4.add(cmd_ingfil_ne, new CellConstraints("5, 6, 1, 1, fill, fill"));
			Frame4.add(cmb_linetype_ne, new CellConstraints("5, 8, 1, 1, fill, fill"));
			Frame4.add(txt_defpri_ne, new CellConstraints("5, 10, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit0_ne, new CellConstraints("5, 16, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit1_ne, new CellConstraints("5, 18, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit2_ne, new CellConstraints("5, 20, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit3_ne, new CellConstraints("5, 22, 1, 1, fill, fill"));
			Frame4.add(txtMaxFrameSize_ne, new CellConstraints("5, 14, 1, 1, fill, fill"));
			// Shares cell 5,14 with txtMaxFrameSize_ne and is added after it. Both stay visible
			// here, and the text box, added first, is higher in Swing's z-order. Cells 5,16 to
			// 5,22 likewise each receive a rate-limit combo plus one alternative control.
			Frame4.add(cmbMaxFrameSize_ne, new CellConstraints("5, 14, 1, 1, fill, fill"));
			Frame4.add(txtRateLimitMult_ne, new CellConstraints("5, 16, 1, 1, fill, fill"));
			Frame4.add(pnlEffectiveRateLimit_ne, new CellConstraints("5, 18, 1, 1, fill, fill"));
			Frame4.add(cmdUntagEnable_ne, new CellConstraints("5, 20, 1, 1, fill, fill"));
			Frame4.add(cmbFlowControl_ne, new CellConstraints("5, 22, 1, 1, fill, fill"));

			// The _fe side mirrors the _ne placements in column 9. The order of these add calls is
			// their z-order where two controls share a cell.
			Frame4.add(txt_defvid_fe, new CellConstraints("9, 4, 1, 1, fill, fill"));
			Frame4.add(cmd_ingfil_fe, new CellConstraints("9, 6, 1, 1, fill, fill"));
			Frame4.add(cmb_linetype_fe, new CellConstraints("9, 8, 1, 1, fill, fill"));
			Frame4.add(txt_defpri_fe, new CellConstraints("9, 10, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit0_fe, new CellConstraints("9, 16, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit2_fe, new CellConstraints("9, 20, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit1_fe, new CellConstraints("9, 18, 1, 1, fill, fill"));
			Frame4.add(cmb_ratelimit3_fe, new CellConstraints("9, 22, 1, 1, fill, fill"));
			Frame4.add(txtMaxFrameSize_fe, new CellConstraints("9, 14, 1, 1, fill, fill"));
			Frame4.add(cmbMaxFrameSize_fe, new CellConstraints("9, 14, 1, 1, fill, fill"));
			Frame4.add(txtRateLimitMult_fe, new CellConstraints("9, 16, 1, 1, fill, fill"));
			Frame4.add(pnlEffectiveRateLimit_fe, new CellConstraints("9, 18, 1, 1, fill, fill"));
			Frame4.add(cmdUntagEnable_fe, new CellConstraints("9, 20, 1, 1, fill, fill"));
			Frame4.add(cmbFlowControl_fe, new CellConstraints("9, 22, 1, 1, fill, fill"));
			
			// The controls for rows 24 to 32 each have a cell of their own, with no overlap,
			// unlike rows 14 to 22.
			Frame4.add(txtDfltVlanPrio_ne, new CellConstraints("5, 24, 1, 1, fill, fill"));
			Frame4.add(txtDfltVlanPrio_fe, new CellConstraints("9, 24, 1, 1, fill, fill"));
			Frame4.add(cmbIngressFilt_ne, new CellConstraints("5, 26, 1, 1, fill, fill"));
			Frame4.add(cmbIngressFilt_fe, new CellConstraints("9, 26, 1, 1, fill, fill"));
			Frame4.add(cmbFrameMode_ne, new CellConstraints("5, 28, 1, 1, fill, fill"));
			Frame4.add(cmbFrameMode_fe, new CellConstraints("9, 28, 1, 1, fill, fill"));
			Frame4.add(txtIngressRateLimit_ne, new CellConstraints("5, 30, 1, 1, fill, fill"));
			Frame4.add(txtIngressRateLimit_fe, new CellConstraints("9, 30, 1, 1, fill, fill"));
			Frame4.add(txtIngressBurstAlloc_ne, new CellConstraints("5, 32, 1, 1, fill, fill"));
			Frame4.add(txtIngressBurstAlloc_fe, new CellConstraints("9, 32, 1, 1, fill, fill"));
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
			tab_Left.setName("tab_Left");
			// Spans columns 4 to 6 and all 33 rows, so the tab control surrounds value column 5,
			// including its gap columns. Because it is added after those controls, Swing paints it
			// beneath them, and it acts as a tabbed backdrop.
			Frame4.add(tab_Left, "4, 1, 3, 33, fill, fill");
			// Only the first tab of each side gets the icon; the other three tabs show text alone.
			tab_Left.setIconAt(0, img);
			tab_Left.setVisible(true);
			tab_Right.setName("tab_Right");
			
			// Same backdrop role for value column 9: columns 8 to 10, rows 1 to 33.
			Frame4.add(tab_Right, "8, 1, 3, 33, fill, fill");
			tab_Right.setIconAt(0, img);
			tab_Right.setVisible(true);
			tab_PortSelect_Tab0.setName("tab_PortSelect_Tab0");
			tab_PortSelect.addTab("ETH1", tab_PortSelect_Tab0);
			tab_PortSelect_Tab0.setLayout(null);
			tab_PortSelect_Tab1.setName("tab_PortSelect_Tab1");
			tab_PortSelect.addTab("ETH2", tab_PortSelect_Tab1);
			tab_PortSelect_Tab1.setLayout(null);
			tab_PortSelect_Tab2.setName("tab_PortSelect_Tab2");
			tab_PortSelect.addTab("NMS1", tab_PortSelect_Tab2);
			tab_PortSelect_Tab2.setLayout(null);
			tab_PortSelect_Tab3.setName("tab_PortSelect_Tab3");
			tab_PortSelect.addTab("NMS2", tab_PortSelect_Tab3);
			tab_PortSelect_Tab3.setLayout(null);
			tab_PortSelect.setName("tab_PortSelect");
			// Spans outer columns 1 to 3 and rows 1 to 3, so it covers the cell already holding
			// Frame4. Frame4 was added earlier and so is painted on top, with the tab strip
			// showing in the 17dlu first row above it.
			add(tab_PortSelect, new CellConstraints("1, 1, 3, 3, fill, fill"));
			// Index 2 is the third tab added, NMS1, so the form opens with that tab selected.
			tab_PortSelect.setSelectedIndex(2);
			tab_PortSelect.setIconAt(0, img);
			tab_PortSelect.setIconAt(1, img);
			tab_PortSelect.setIconAt(2, img);
			tab_PortSelect.setIconAt(3, img);
			tab_PortSelect.setVisible(true);
			// The button panel sits in outer row 4, right-aligned in the growing column, so the
			// buttons hug the right edge however wide Frame4 becomes.
			add(getPanel(), new CellConstraints("2, 4, 1, 1, right, fill"));
			
		} catch (Exception e) {
			// Setup errors go to the shared Err handler tagged with frm_vlanportcfg instead of
			// propagating, so callers of initLayout never see them.
			Err.set(e, "frm_vlanportcfg");
		}
		// Runs even after a caught exception. The frame is sized to the preferred sizes of what
		// was added, and since setResizable(false) was called above, the user cannot change that
		// size later.
		getInternalFrame().pack();
	}

	@Override
	public String getFormName() {
		// Returns the same constant passed to setName in initLayout.
		return FORM_NAME;
	}

	/**
	 * Builds the button panel once and returns the same instance on every later call. The null
	 * check on the private field is the only guard, so the timer and buttons are added to it only
	 * on the first call.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The no-argument GridLayout has one row. With a non-zero row count GridLayout ignores
			// the column count, so the four components added below (timer, Apply, OK, Cancel) are
			// laid out in a single row of four equal cells, separated by a 10 pixel horizontal
			// gap.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout);
			tmrFlashRate.setName("tmrFlashRate");
			// The timer is added as the first grid cell, so it takes a slot to the left of the
			// buttons.
			panel.add(tmrFlashRate);
			tmrFlashRate.setEnabled(false);
			// Created disabled with an interval of 500 in VbTimer's units. It does nothing until
			// other code enables it.
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			cmdApply.setName("cmdApply");
			// Visual order left to right is Apply, OK, Cancel, while the tab orders are OK 0,
			// Cancel 1, Apply 2, so keyboard traversal does not follow the on-screen order.
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			panel.add(cmdApply);
			// Each button gets the same 17-unit side margins, which, together with the grid's
			// equal cells, keeps the three buttons uniform in size.
			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			panel.add(cmdOk);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			panel.add(cmdCancel);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		}
		return panel;
	}

}
