/*
 * Builds a form for viewing and editing a radio link's payload configuration. It uses a JGoodies
 * FormLayout grid that holds read-only labels for the installed/licensed and current values, combo
 * boxes and text boxes for a proposed configuration, and a bar of command buttons along the
 * bottom. The constructor installs the grid and copies the row specs listed in nonHELayoutRows.
 * initLayout must then run: it configures each component, places it with a constraint string, and
 * at the end stores the two section headers' constraints plus copies moved four rows down. Because
 * Swing paints earlier-added children in front, the tab control and bevelled main panel are added
 * last so they sit behind the fields. The unused-capacity labels are created on first call to
 * their getters.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CheckBox;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * A form built on Layout, using its inherited window helpers (getInternalFrame, setTitle,
 * setMaxButton, setScaleHeight and others) and its TAB_ORDER_FOCUS_TRAVERSAL_POLICY constant.
 * Nothing is placed until initLayout runs; the constructor only prepares the grid.
 */
public class Layout_Payload extends Layout {

	/**
	 * Label showing the evaluation state of the proposed configuration.
	 */
	protected VbLabel lbl_Evaluated = new VbLabel();
	/**
	 * Set in initLayout to "4, 43, 2, 1, fill, fill", which is columns 4–5 of row 43 spanning two
	 * columns and one row. It stays null until then.
	 */
	protected String lblEvaluatedLayoutConstraints;			// Saved layout constraints of lbl_Evaluated
	/**
	 * Stays 0 until initLayout reads the real index right after adding the label. In Swing a lower
	 * index is painted on top of higher ones.
	 */
	protected int lblEvaluatedZOrder = 0;					// Saved z-order of lbl_Evaluated
	
	/**
	 * Placed in buttonPanel column 3, next to cmdACMMode. Its text starts as "&DACS: Off".
	 */
	public CommandButton cmdDACSMode = new CommandButton();
	public CommandButton cmdACMMode = new CommandButton();
	/**
	 * A cell of buttonPanel's own grid (column 1, row 1), not of the form grid. It is null before
	 * initLayout.
	 */
	protected CellConstraints cmdACMModeLayoutConstraints;
	protected CommandButton cmdDPM = new CommandButton();
	protected CommandButton cmdRevertToCurrent = new CommandButton();
	
	// Layout panels that hold the buttons of the button bar
	private JPanel panel_6;
	/**
	 * Wrapped in panel_5 inside buttonPanel, not added to the form directly.
	 */
	protected CommandButton cmdApply = new CommandButton();
	private JPanel panel_5;
	private JPanel panel_3;
	private JPanel panel_2;
	private JPanel panel_1;
	protected CommandButton cmdEvalConf = new CommandButton();

	// Lazily created unused capacity components
	protected VbLabel lbl_UnusedCapProposed_units;
	protected VbLabel lbl_UnusedCapProposed;
	protected VbLabel lbl_UnusedCapProposed_label;
	protected VbLabel lbl_UnusedCapCurrent_Units;
	protected VbLabel lbl_UnusedCapCurrent;
	protected VbLabel lbl_UnusedCapCurrent_Label;
	/**
	 * Only getLabel creates and returns this JLabel.
	 */
	protected JLabel label;

	protected CommandButton cmdConfModem = new CommandButton();
	private VbLabel lbl_ModulationInstalled_Label = new VbLabel();
	protected VbLabel lbl_ModulationInstalled = new VbLabel();
	protected VbLabel lbl_TotalCapacityInstalled = new VbLabel();
	protected VbLabel lbl_TotalCapacityInstalled_Label2 = new VbLabel();
	protected VbLabel lbl_SLCapacityInstalled_Label = new VbLabel();
	protected VbLabel lbl_TotalCapacityInstalled2 = new VbLabel();
	protected VbLabel lbl_TotalCapacityInstalled2_Label = new VbLabel();
	protected VbLabel lbl_100BaseTInstalled_Label = new VbLabel();
	protected VbLabel lbl_100BaseTInstalled = new VbLabel();
	protected VbLabel lbl_GainCurrent_Label = new VbLabel();
	protected VbLabel lbl_GainCurrent = new VbLabel();
	protected VbLabel lbl_TotalCapacityCurrent_Label = new VbLabel();
	protected VbLabel lbl_TotalCapacityCurrent = new VbLabel();
	protected VbLabel lbl_100BaseTCurrent_Label = new VbLabel();
	protected VbLabel lbl_100BaseTCurrent2_Label = new VbLabel();
	protected VbLabel lbl_100BaseTCurrent = new VbLabel();
	protected VbLabel lbl_100BaseTCurrent2 = new VbLabel();
	protected VbLabel lbl_ModulationProposed = new VbLabel();
	protected VbLabel lbl_ModulationProposed_Label = new VbLabel();
	protected VbLabel lbl_GainProposed = new VbLabel();
	protected VbLabel lbl_GainProposed_Label = new VbLabel();
	protected VbLabel lbl_TotalCapacityProposed_Label = new VbLabel();
	protected TextBox txt_TotalCapacityProposed = new TextBox();
	protected TextBox txt_NeLimBPropCap = new TextBox();
	protected CheckBox lockedCheckBox = new CheckBox();
	protected VbLabel lbl_100BaseTProposed2_Label = new VbLabel();
	protected TextBox txt_100BaseTPropCap = new TextBox();
	protected VbLabel lbl_100BaseTProposed_Label = new VbLabel();
	protected ComboBox cmb_100BaseTProposed = new ComboBox();
	/**
	 * Built eagerly, unlike panel_1 to panel_6, which initLayout creates. initLayout gives it its
	 * own 13-column, one-row FormLayout and puts it in form row 52.
	 */
	protected JPanel buttonPanel = new JPanel();

	/**
	 * Returned by getFormName. initLayout passes its own "Payload" literal to setName, so editing
	 * this constant does not rename the component.
	 */
	public static final String FORM_NAME = "Payload";
	public VbLabel lbl_NeLimBInstalled = new VbLabel();
	public VbLabel lbl_NeLimBCapacity = new VbLabel();
	public VbLabel lbl_NeBwConfig = new VbLabel();
	public TextBox txt_LeftRadioName = new TextBox();
	public VbLabel lbl_LimAInstalled_2 = new VbLabel();
	public VbLabel Label6_2 = new VbLabel();
	public VbLabel lbl_LimAInstalled_1 = new VbLabel();
	public VbLabel lbl_NeLimACapacity = new VbLabel();
	public VbLabel lbl_LimAInstalled_0 = new VbLabel();
	public ComboBox cmb_NeLimBProposed = new ComboBox();
	public TextBox txt_NeLimAPropCap = new TextBox();
	public VbLabel Label2_4 = new VbLabel();
	public CommandButton cmdClose = new CommandButton();
	public VbLabel SSPanel1_5 = new VbLabel();
	public VbLabel Label2_3 = new VbLabel();
	public TabControl tab_Left = new TabControl();
	/**
	 * The string passed to the constructor is the class name. The interval is set later in
	 * initLayout.
	 */
	public VbTimer tmrFlashRate = new VbTimer("Layout_Payload");
	public VbLabel SSPanel1_4 = new VbLabel();
	public VbLabel Label2_2 = new VbLabel();
	public VbLabel lbl_ProposedSectionHeader = new VbLabel();
	public VbLabel lbl_PropCapTotal = new VbLabel();
	public VbLabel SSPanel1_3 = new VbLabel();
	public VbLabel lbl_LimBInstalled_2 = new VbLabel();
	public VbLabel Label2_1 = new VbLabel();
	public ComboBox cmb_NeLimAProposed = new ComboBox();
	public VbLabel SSPanel1_2 = new VbLabel();
	public VbLabel lbl_LimBInstalled_1 = new VbLabel();
	public VbLabel Label2_0 = new VbLabel();
	public VbPanel tab_Left_Tab0 = new VbPanel();
	public VbLabel lbl_NeLimAInstalled = new VbLabel();
	public VbLabel lbl_LimBInstalled_0 = new VbLabel();
	public VbLabel lbl_BwInstalled_2 = new VbLabel();
	public VbPanel tab_Left_Tab1 = new VbPanel();
	public ComboBox cmb_NeBwProposed = new ComboBox();
	public VbLabel lbl_BwInstalled_1 = new VbLabel();
	public VbPanel tab_Left_Tab2 = new VbPanel();
	public VbLabel lbl_NeLimAConfig = new VbLabel();
	public VbLabel lbl_LeftModulation = new VbLabel();
	public VbLabel lbl_BwInstalled_0 = new VbLabel();
	public VbLabel lbl_SLCapacityInstalled_Label1 = new VbLabel();
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public VbLabel lbl_NeLimBConfig = new VbLabel();
	public VbLabel Label1 = new VbLabel();
	public VbLabel lbl_CurrentSectionHeader = new VbLabel();
	public VbLabel lbl_NeBwInstalled = new VbLabel();
	public VbLabel lbl_SLCapacityInstalled = new VbLabel();
	
	/**
	 * Indexes of the form rows that belong to the non-HE layout.
	 */
	int[] nonHELayoutRows = {6, 7, 8, 9, 10, 11, 20, 21, 22, 23, 24, 30, 31, 35, 36, 37, 38, 39, 40, 41, 42, 49};  
		
	/**
	 *  RowSpecs of the non-HE rows, saved by the constructor.
	 */
	RowSpec[] nonHELayoutRowSpecs = new RowSpec[nonHELayoutRows.length];
	
	/**
	 *  CellConstraints of the current configuration section header.
	 */
	CellConstraints curSectionHeaderConstraints;

	/**
	 *  CellConstraints of the proposed configuration section header.
	 */
	CellConstraints propSectionHeaderConstraints;
	
	/**
	 *  CellConstraints of the current configuration section header used in the HE layout (four rows lower).
	 */
	CellConstraints curSectionHeaderConstraintsHE;

	/**
	 *  CellConstraints of the proposed configuration section header used in the HE layout (four rows lower).
	 */
	CellConstraints propSectionHeaderConstraintsHE;

	
	/**
	 * The form grid has 22 columns and 52 rows, addressed 1-based by the constraint strings
	 * "column, row[, colSpan, rowSpan][, hAlign, vAlign]". For example, "10, 43, 5, 1, fill, fill"
	 * covers columns 10–14 of row 43 and stretches the component both ways. Rows 6–16 hold the
	 * installed/licensed block, 21–31 the current block, and 35–49 the proposed block. Rows 18 and
	 * 33 are 4px separator rows, and row 52 holds the button bar. Column 14 is the only growing
	 * column, column 16 is a fixed 40dlu value column, and column 18 holds units.
	 */
	final FormLayout formLayout = new FormLayout(
		new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(10dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40dlu;min)"),
				ColumnSpec.decode("max(40dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("max(55dlu;default):grow"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("40dlu"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("max(20dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
		},
		new RowSpec[] {
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("18dlu"),
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("4px"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("4px"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(14dlu;default)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
		}
	);
	
	/**
	 * Constructor.
	 * 
	 * @see Layout#Layout()
	 */
	public Layout_Payload() {
		
		// Initialize the layout manager that controls this form
		setLayout(formLayout);
		
		// Save the row specs of the non-HE rows.
		for(int i=0; i<nonHELayoutRows.length; i++) {
			// getRowSpec is 1-based like the constraint strings, so entry 0 (row 6) reads the
			// sixth declared spec, max(14dlu;default), and entry 6 (row 20) reads a narrow line
			// gap. Field initializers run before this body, so formLayout and both arrays already
			// exist. nonHELayoutRowSpecs gets its length from nonHELayoutRows because that field
			// is declared first. No component has been added yet, so these are the specs exactly
			// as declared.
			nonHELayoutRowSpecs[i] = formLayout.getRowSpec(nonHELayoutRows[i]);  
		}
	}

	
	/**
	 * Initialize visual components for this layout.
	 */
	public void initLayout() {
	
		
		// Any exception thrown below stops the remaining setup and is handed to Err.set, not
		// rethrown. Components added before the failure stay on the form. Later ones, including
		// the button bar and the saved header constraints, would be missing, and the constraint
		// fields would stay null.
		try {

			// Initialize the window
			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			// This name literal matches FORM_NAME but is written separately.
			setName("Payload");
			setTitle("Configuration / Payload");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(6900.0);
			setScaleWidth(7215.0);
			// Tab order values set below run 1–8 through the proposed combo boxes and text boxes,
			// 9 for Evaluate, 10 for Revert, Activate, Apply and the DACS channel button, and 11
			// for Close.
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			EM_Support.setFormLocation(this, 92, 120);

			lbl_CurrentSectionHeader.setName("lbl_Configed");
			// HTML text makes Swing render the header on two lines. The constraint places it at
			// column 2, row 21, spanning columns 2–4 and rows 21–23, pinned left and top. The end
			// of initLayout reads these constraints back.
			lbl_CurrentSectionHeader.setText("<html>Current<br>Configuration");
			lbl_CurrentSectionHeader.setVisible(true);
			lbl_CurrentSectionHeader.setFont(new Font("", Font.BOLD, 12));
			add(lbl_CurrentSectionHeader, "2, 21, 3, 3, left, top");

			lbl_ProposedSectionHeader.setName("lbl_Proposed");
			lbl_ProposedSectionHeader.setText("<html>Proposed<br>Configuration");
			lbl_ProposedSectionHeader.setVisible(true);
			lbl_ProposedSectionHeader.setFont(new Font("", Font.BOLD, 12));
			// This header spans rows 35–41 so it reaches the full height of the proposed
			// modulation/gain and bandwidth/capacity area.
			add(lbl_ProposedSectionHeader, "2, 35, 3, 7, left, top");

			txt_NeLimBPropCap.setName("lbl_NeLimBPropCap");
			txt_NeLimBPropCap.setHorizontalAlignment(SwingConstants.RIGHT);
			// java.awt.Color(int) takes a packed RGB value with full opacity. Most value fields
			// share 16777152, while the two editable capacity text boxes (txt_NeLimAPropCap and
			// txt_TotalCapacityProposed) use 16777088 instead.
			txt_NeLimBPropCap.setBackground(new java.awt.Color(16777152));
			txt_NeLimBPropCap.setVisible(true);
			txt_NeLimBPropCap.setContentStyle(8);
			txt_NeLimBPropCap.setText("");
			txt_NeLimBPropCap.setTabOrder(6);
			// Column 16 is the fixed-width value column. Each capacity value in rows 25–49 sits
			// there with its unit label starting in column 18.
			add(txt_NeLimBPropCap, "16, 45, fill, fill");

			txt_NeLimAPropCap.setName("txt_NeLimAPropCap");
			txt_NeLimAPropCap.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_NeLimAPropCap.setBackground(new java.awt.Color(16777088));
			txt_NeLimAPropCap.setTabOrder(4);
			txt_NeLimAPropCap.setVisible(true);
			txt_NeLimAPropCap.setContentStyle(8);
			txt_NeLimAPropCap.setText("");
			add(txt_NeLimAPropCap, "16, 43, fill, fill");

			Label2_2.setName("Label2_2");
			Label2_2.setText("Mb/s");
			Label2_2.setVisible(true);
			// Unit labels span columns 18–20 so the text has room beyond the 20dlu minimum of
			// column 18.
			add(Label2_2, "18, 43, 3, 1, left, fill");

			Label2_3.setName("Label2_3");
			Label2_3.setText("Mb/s");
			Label2_3.setVisible(true);
			add(Label2_3, "18, 45, 3, 1, left, fill");

			Label2_4.setName("Label2_4");
			Label2_4.setText("Mb/s");
			Label2_4.setVisible(true);
			add(Label2_4, "18, 47, 3, 1, left, center");

			cmb_NeBwProposed.setName("cmb_NeBwProposed");
			// Clearing the items means each proposed combo box has no entries once initLayout
			// returns.
			cmb_NeBwProposed.removeAllItems();
			cmb_NeBwProposed.setBackground(new java.awt.Color(16777152));
			cmb_NeBwProposed.setStyle(2);
			cmb_NeBwProposed.setTabOrder(1);
			cmb_NeBwProposed.setVisible(true);
			// The bandwidth combo box takes only the growing column 14, because column 12 of the
			// same row is taken by lockedCheckBox. The LIM A and LIM B combo boxes below span
			// columns 10–14.
			add(cmb_NeBwProposed, "14, 39, fill, fill");

			cmb_NeLimAProposed.setName("cmb_NeLimAProposed");
			cmb_NeLimAProposed.removeAllItems();
			cmb_NeLimAProposed.setBackground(new java.awt.Color(16777152));
			cmb_NeLimAProposed.setStyle(2);
			cmb_NeLimAProposed.setTabOrder(3);
			cmb_NeLimAProposed.setVisible(true);
			add(cmb_NeLimAProposed, "10, 43, 5, 1, fill, fill");

			cmb_NeLimBProposed.setName("cmb_NeLimBProposed");
			cmb_NeLimBProposed.removeAllItems();
			cmb_NeLimBProposed.setBackground(new java.awt.Color(16777152));
			cmb_NeLimBProposed.setStyle(2);
			cmb_NeLimBProposed.setTabOrder(5);
			cmb_NeLimBProposed.setVisible(true);
			add(cmb_NeLimBProposed, "10, 45, 5, 1, fill, fill");

			SSPanel1_4.setName("SSPanel1_4");
			VbLabel.initSSPanel(SSPanel1_4);
			SSPanel1_4.setBackground(java.awt.Color.lightGray);
			SSPanel1_4.setOuterBorder(8);
			SSPanel1_4.setVisible(true);
			// SSPanel1_4 fills the 4px row 18 across columns 10–20, and SSPanel1_5 fills row 33
			// the same way. SSPanel1_2 and SSPanel1_3 cover columns 2–7 of the same rows. Together
			// they draw thin bars that split the installed, current and proposed blocks.
			add(SSPanel1_4, "10, 18, 11, 1, fill, fill");

			SSPanel1_5.setName("SSPanel1_5");
			VbLabel.initSSPanel(SSPanel1_5);
			SSPanel1_5.setBackground(java.awt.Color.lightGray);
			SSPanel1_5.setOuterBorder(8);
			SSPanel1_5.setVisible(true);
			add(SSPanel1_5, "10, 33, 11, 1, fill, fill");

			Label2_1.setName("Label2_1");
			Label2_1.setText("Mb/s");
			Label2_1.setVisible(true);
			add(Label2_1, "18, 27, 3, 1, fill, fill");

			Label2_0.setName("Label2_0");
			Label2_0.setText("Mb/s");
			Label2_0.setVisible(true);
			add(Label2_0, "18, 25, 3, 1, fill, fill");

			lbl_NeLimACapacity.setName("lbl_NeLimACapacity");
			lbl_NeLimACapacity.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NeLimACapacity.setBackground(new java.awt.Color(16777152));
			lbl_NeLimACapacity.setOutlined(true);
			lbl_NeLimACapacity.setVisible(true);
			// The value uses right alignment so numbers line up in column 16, like the other
			// capacity and gain values.
			add(lbl_NeLimACapacity, "16, 25, fill, fill");

			lbl_LeftModulation.setName("lbl_LeftModulation");
			lbl_LeftModulation.setBackground(new java.awt.Color(16777152));
			lbl_LeftModulation.setOutlined(true);
			lbl_LeftModulation.setVisible(true);
			add(lbl_LeftModulation, "10, 21, 5, 1, fill, fill");

			lbl_NeBwConfig.setName("lbl_NeBwConfig");
			lbl_NeBwConfig.setBackground(new java.awt.Color(16777152));
			lbl_NeBwConfig.setOutlined(true);
			lbl_NeBwConfig.setVisible(true);
			add(lbl_NeBwConfig, "10, 23, 5, 1, fill, fill");

			lbl_NeLimAConfig.setName("lbl_NeLimAConfig");
			lbl_NeLimAConfig.setBackground(new java.awt.Color(16777152));
			lbl_NeLimAConfig.setOutlined(true);
			lbl_NeLimAConfig.setVisible(true);
			add(lbl_NeLimAConfig, "10, 25, 5, 1, fill, fill");

			lbl_NeBwInstalled.setName("lbl_NeBwInstalled");
			lbl_NeBwInstalled.setBackground(new java.awt.Color(16777152));
			lbl_NeBwInstalled.setOutlined(true);
			lbl_NeBwInstalled.setVisible(true);
			// Rows 8, 10, 12, 14 and 16 of the installed block use the same columns 10–14 as the
			// current block's rows 23–29.
			add(lbl_NeBwInstalled, "10, 8, 5, 1, fill, fill");

			lbl_SLCapacityInstalled.setName("lbl_SLCapacityInstalled");
			lbl_SLCapacityInstalled.setBackground(new java.awt.Color(16777152));
			lbl_SLCapacityInstalled.setOutlined(true);
			lbl_SLCapacityInstalled.setVisible(true);
			add(lbl_SLCapacityInstalled, "10, 10, 5, 1, fill, fill");

			lbl_NeLimAInstalled.setName("lbl_NeLimAInstalled");
			lbl_NeLimAInstalled.setBackground(new java.awt.Color(16777152));
			lbl_NeLimAInstalled.setOutlined(true);
			lbl_NeLimAInstalled.setVisible(true);
			add(lbl_NeLimAInstalled, "10, 12, 5, 1, fill, fill");

			lbl_NeLimBInstalled.setName("lbl_NeLimBInstalled");
			lbl_NeLimBInstalled.setBackground(new java.awt.Color(16777152));
			lbl_NeLimBInstalled.setOutlined(true);
			lbl_NeLimBInstalled.setVisible(true);
			add(lbl_NeLimBInstalled, "10, 14, 5, 1, fill, fill");

			lbl_NeLimBConfig.setName("lbl_NeLimBConfig");
			lbl_NeLimBConfig.setBackground(new java.awt.Color(16777152));
			lbl_NeLimBConfig.setOutlined(true);
			lbl_NeLimBConfig.setVisible(true);
			add(lbl_NeLimBConfig, "10, 27, 5, 1, fill, fill");

			lbl_NeLimBCapacity.setName("lbl_NeLimBCapacity");
			lbl_NeLimBCapacity.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NeLimBCapacity.setBackground(new java.awt.Color(16777152));
			lbl_NeLimBCapacity.setOutlined(true);
			lbl_NeLimBCapacity.setVisible(true);
			add(lbl_NeLimBCapacity, "16, 27, fill, fill");

			txt_LeftRadioName.setName("txt_LeftRadioName");
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			// The field spans columns 10–20 of the 18dlu row 4 above all three blocks. It starts
			// with the text "Text1". The empty border applies whether set before or after add,
			// since Swing reads it on paint.
			add(txt_LeftRadioName, "10, 4, 11, 1, fill, fill");
			txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));

			lbl_BwInstalled_2.setName("lbl_BwInstalled_2");
			lbl_BwInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_2.setText("Bandwidth/Total Capacity");
			lbl_BwInstalled_2.setVisible(true);
			// The proposed block's row labels follow the current block's pattern: a right-aligned
			// label across columns 2–7, or a LIM label in column 7 only. This leaves columns 4–5
			// of rows 43–45 free for lbl_Evaluated and the Revert button.
			add(lbl_BwInstalled_2, "2, 39, 6, 1, right, fill");

			lbl_LimBInstalled_2.setName("lbl_LimBInstalled_2");
			lbl_LimBInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_2.setText("LIM B");
			lbl_LimBInstalled_2.setVisible(true);
			add(lbl_LimBInstalled_2, "7, 45, fill, fill");

			lbl_LimAInstalled_2.setName("lbl_LimAInstalled_2");
			lbl_LimAInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_2.setText("LIM A");
			lbl_LimAInstalled_2.setVisible(true);
			add(lbl_LimAInstalled_2, "7, 43, fill, fill");

			lbl_BwInstalled_1.setName("lbl_BwInstalled_1");
			lbl_BwInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_1.setText("Bandwidth/Total Capacity");
			lbl_BwInstalled_1.setVisible(true);
			add(lbl_BwInstalled_1, "2, 23, 6, 1, right, fill");

			lbl_LimBInstalled_1.setName("lbl_LimBInstalled_1");
			lbl_LimBInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_1.setText("LIM B");
			lbl_LimBInstalled_1.setVisible(true);
			add(lbl_LimBInstalled_1, "7, 27, fill, fill");

			lbl_LimAInstalled_1.setName("lbl_LimAInstalled_1");
			lbl_LimAInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_1.setText("LIM A");
			lbl_LimAInstalled_1.setVisible(true);
			add(lbl_LimAInstalled_1, "7, 25, fill, fill");

			Label6_2.setName("Label6_2");
			Label6_2.setHorizontalAlignment(SwingConstants.RIGHT);
			Label6_2.setText("Modulation / Gain");
			Label6_2.setVisible(true);
			add(Label6_2, "5, 21, 3, 1, fill, fill");

			Label1.setName("Label1");
			// Font and text are set after adding, which only triggers a repaint. The label spans
			// rows 6–8 and is top-aligned like the two other section headers.
			add(Label1, "2, 6, 3, 3, left, top");
			Label1.setFont(new Font("", Font.BOLD, 12));
			Label1.setVerticalAlignment(SwingConstants.TOP);
			Label1.setText("<html>Installed /<br>Licensed");
			Label1.setVisible(true);

			lbl_BwInstalled_0.setName("lbl_BwInstalled_0");
			lbl_BwInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_0.setText("Bandwidth/Max Capacity");
			lbl_BwInstalled_0.setVisible(true);
			add(lbl_BwInstalled_0, "2, 8, 6, 1, right, fill");

			lbl_SLCapacityInstalled_Label1.setName("lbl_SLCapacityInstalled_0");
			lbl_SLCapacityInstalled_Label1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_SLCapacityInstalled_Label1.setText("Station License Capacity");
			lbl_SLCapacityInstalled_Label1.setVisible(true);
			add(lbl_SLCapacityInstalled_Label1, "2, 10, 6, 1, right, fill");

			lbl_LimBInstalled_0.setName("lbl_LimBInstalled_0");
			lbl_LimBInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_0.setText("LIM B");
			lbl_LimBInstalled_0.setVisible(true);
			add(lbl_LimBInstalled_0, "7, 14, fill, fill");

			lbl_LimAInstalled_0.setName("lbl_LimAInstalled_0");
			lbl_LimAInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_0.setText("LIM A");
			lbl_LimAInstalled_0.setVisible(true);
			add(lbl_LimAInstalled_0, "7, 12, fill, fill");

			lbl_ModulationInstalled_Label.setName("lbl_ModulationInstalled_Label");
			lbl_ModulationInstalled_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_ModulationInstalled_Label.setText("Modulation");
			lbl_ModulationInstalled_Label.setVisible(true);
			// With no alignment in the string, the cell uses the column's and row's default
			// alignments: fill horizontally and center vertically.
			add(lbl_ModulationInstalled_Label, "5, 6, 3, 1");

			lbl_ModulationInstalled.setName("lbl_ModulationInstalled");
			lbl_ModulationInstalled.setBackground(new java.awt.Color(16777152));
			lbl_ModulationInstalled.setOutlined(true);
			lbl_ModulationInstalled.setVisible(true);
			add(lbl_ModulationInstalled, "10, 6, 5, 1, fill, fill");

			lbl_TotalCapacityInstalled.setName("lbl_TotalCapacityInstalled");
			lbl_TotalCapacityInstalled.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_TotalCapacityInstalled.setBackground(new java.awt.Color(16777152));
			lbl_TotalCapacityInstalled.setOutlined(true);
			lbl_TotalCapacityInstalled.setVisible(true);
			add(lbl_TotalCapacityInstalled, "16, 8, fill, fill");

			lbl_TotalCapacityInstalled_Label2.setName("lbl_TotalCapacityInstalled_Label");
			lbl_TotalCapacityInstalled_Label2.setText("Mb/s");
			lbl_TotalCapacityInstalled_Label2.setVisible(true);
			add(lbl_TotalCapacityInstalled_Label2, "18, 8, 3, 1");

			lbl_SLCapacityInstalled_Label.setName("lbl_SLCapacityInstalled_Label");
			lbl_SLCapacityInstalled_Label.setText("Mb/s");
			lbl_SLCapacityInstalled_Label.setVisible(true);
			// This unit label sits in column 16 rather than 18 because the station-license value
			// beside it occupies columns 10–14 and column 16 is free in row 10.
			add(lbl_SLCapacityInstalled_Label, "16, 10, 3, 1");

			lbl_100BaseTInstalled_Label.setName("lbl_100BaseTInstalled_Label");
			lbl_100BaseTInstalled_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_100BaseTInstalled_Label.setText("Integrated 100BaseT");
			lbl_100BaseTInstalled_Label.setVisible(true);
			add(lbl_100BaseTInstalled_Label, "2, 16, 6, 1");

			lbl_100BaseTInstalled.setName("lbl_100BaseTInstalled");
			lbl_100BaseTInstalled.setBackground(new java.awt.Color(16777152));
			lbl_100BaseTInstalled.setOutlined(true);
			lbl_100BaseTInstalled.setVisible(true);
			add(lbl_100BaseTInstalled, "10, 16, 5, 1, fill, fill");

			lbl_GainCurrent.setName("lbl_GainCurrent");
			lbl_GainCurrent.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_GainCurrent.setBackground(new java.awt.Color(16777152));
			lbl_GainCurrent.setOutlined(true);
			lbl_GainCurrent.setVisible(true);
			add(lbl_GainCurrent, "16, 21, fill, fill");

			lbl_GainCurrent_Label.setName("lbl_GainCurrent_Label");
			lbl_GainCurrent_Label.setText("dB");
			lbl_GainCurrent_Label.setVisible(true);
			add(lbl_GainCurrent_Label, "18, 21, 3, 1");

			lbl_TotalCapacityCurrent.setName("lbl_TotalCapacityCurrent");
			lbl_TotalCapacityCurrent.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_TotalCapacityCurrent.setBackground(new java.awt.Color(16777152));
			lbl_TotalCapacityCurrent.setOutlined(true);
			lbl_TotalCapacityCurrent.setVisible(true);
			add(lbl_TotalCapacityCurrent, "16, 23, fill, fill");

			lbl_TotalCapacityCurrent_Label.setName("lbl_TotalCapacityCurrent_Label");
			lbl_TotalCapacityCurrent_Label.setText("Mb/s");
			lbl_TotalCapacityCurrent_Label.setVisible(true);
			add(lbl_TotalCapacityCurrent_Label, "18, 23, 3, 1");

			lbl_100BaseTCurrent_Label.setName("lbl_100BaseTCurrent_Label");
			lbl_100BaseTCurrent_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_100BaseTCurrent_Label.setText("Integrated 100BaseT");
			lbl_100BaseTCurrent_Label.setVisible(true);
			add(lbl_100BaseTCurrent_Label, "2, 29, 6, 1");

			lbl_100BaseTCurrent.setName("lbl_100BaseTCurrent");
			lbl_100BaseTCurrent.setBackground(new java.awt.Color(16777152));
			lbl_100BaseTCurrent.setOutlined(true);
			lbl_100BaseTCurrent.setVisible(true);
			add(lbl_100BaseTCurrent, "10, 29, 5, 1, fill, fill");

			lbl_100BaseTCurrent2.setName("lbl_100BaseTCurrent2");
			lbl_100BaseTCurrent2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_100BaseTCurrent2.setBackground(new java.awt.Color(16777152));
			lbl_100BaseTCurrent2.setOutlined(true);
			lbl_100BaseTCurrent2.setVisible(true);
			add(lbl_100BaseTCurrent2, "16, 29, fill, fill");

			lbl_100BaseTCurrent2_Label.setName("lbl_100BaseTCurrent2_Label");
			lbl_100BaseTCurrent2_Label.setText("Mb/s");
			lbl_100BaseTCurrent2_Label.setVisible(true);
			add(lbl_100BaseTCurrent2_Label, "18, 29, 3, 1");

			lbl_ModulationProposed_Label.setName("lbl_ModulationProposed_Label");
			lbl_ModulationProposed_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_ModulationProposed_Label.setText("Modulation / Gain");
			lbl_ModulationProposed_Label.setVisible(true);
			// The label spans rows 35–37 and sits beside the proposed modulation and gain values
			// in row 37.
			add(lbl_ModulationProposed_Label, "5, 35, 3, 3");

			lbl_ModulationProposed.setName("lbl_ModulationProposed");
			lbl_ModulationProposed.setBackground(new java.awt.Color(16777152));
			lbl_ModulationProposed.setOutlined(true);
			lbl_ModulationProposed.setVisible(true);
			// The proposed modulation spans only columns 12–14, narrower than the current one's
			// 10–14.
			add(lbl_ModulationProposed, "12, 37, 3, 1, fill, fill");

			lbl_GainProposed.setName("lbl_GainProposed");
			lbl_GainProposed.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_GainProposed.setBackground(new java.awt.Color(16777152));
			lbl_GainProposed.setOutlined(true);
			lbl_GainProposed.setVisible(true);
			add(lbl_GainProposed, "16, 37, fill, fill");

			lbl_GainProposed_Label.setName("lbl_GainProposed_Label");
			lbl_GainProposed_Label.setText("dB");
			lbl_GainProposed_Label.setVisible(true);
			add(lbl_GainProposed_Label, "18, 37");
			
			// LEADING puts the text before the box. The checkbox gets no name and no tab order,
			// and it sits in column 12 of row 39 beside the bandwidth combo box.
			lockedCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
			lockedCheckBox.setText("Locked");

			add(lockedCheckBox, "12, 39");

			txt_TotalCapacityProposed.setName("txt_TotalCapacityProposed");
			txt_TotalCapacityProposed.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_TotalCapacityProposed.setBackground(new java.awt.Color(16777088));
			txt_TotalCapacityProposed.setTabOrder(2);
			txt_TotalCapacityProposed.setVisible(true);
			txt_TotalCapacityProposed.setContentStyle(8);
			add(txt_TotalCapacityProposed, "16, 39, fill, fill");

			lbl_TotalCapacityProposed_Label.setName("lbl_TotalCapacityProposed_Label");
			lbl_TotalCapacityProposed_Label.setText("Mb/s");
			lbl_TotalCapacityProposed_Label.setVisible(true);
			add(lbl_TotalCapacityProposed_Label, "18, 39");

			lbl_100BaseTProposed_Label.setName("lbl_100BaseTProposed_Label");
			lbl_100BaseTProposed_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_100BaseTProposed_Label.setText("Integrated 100BaseT");
			lbl_100BaseTProposed_Label.setVisible(true);
			add(lbl_100BaseTProposed_Label, "2, 47, 6, 1");

			cmb_100BaseTProposed.setName("cmb_100BaseTProposed");
			cmb_100BaseTProposed.removeAllItems();
			cmb_100BaseTProposed.setBackground(new java.awt.Color(16777152));
			cmb_100BaseTProposed.setStyle(2);
			cmb_100BaseTProposed.setVisible(true);
			cmb_100BaseTProposed.setTabOrder(7);
			add(cmb_100BaseTProposed, "10, 47, 5, 1, fill, fill");

			txt_100BaseTPropCap.setName("txt_100BaseTPropCap");
			txt_100BaseTPropCap.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_100BaseTPropCap.setBackground(new java.awt.Color(16777152));
			txt_100BaseTPropCap.setVisible(true);
			txt_100BaseTPropCap.setContentStyle(8);
			txt_100BaseTPropCap.setTabOrder(8);
			add(txt_100BaseTPropCap, "16, 47, fill, fill");

			lbl_100BaseTProposed2_Label.setName("lbl_100BaseTProposed2_Label");
			lbl_100BaseTProposed2_Label.setText("Mb/s");
			lbl_100BaseTProposed2_Label.setVisible(true);
			add(lbl_100BaseTProposed2_Label, "18, 47, 3, 1");
			
			// These are the first calls to the lazy getters, so they create the labels here. They
			// go in row 31, the last row of the current block.
			add(getLbl_UnusedCapCurrent_Label(), "5, 31, 3, 1");
			add(getLbl_UnusedCapCurrent(), "16, 31, fill, fill");
			add(getLbl_UnusedCapCurrent_Units(), "18, 31, 3, 1");
			
			SSPanel1_2.setName("SSPanel1_2");
			VbLabel.initSSPanel(SSPanel1_2);
			SSPanel1_2.setBackground(java.awt.Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			// SSPanel1_2 is configured above but added only after the proposed unused-capacity
			// labels in row 49. Add order affects only child index and painting order, not grid
			// position.
			add(getLbl_UnusedCapProposed_label(), "5, 49, 3, 1, fill, fill");
			add(getLbl_UnusedCapProposed(), "16, 49, fill, fill");
			add(getLbl_UnusedCapProposed_units(), "18, 49, 3, 1, fill, fill");
			add(SSPanel1_2, "2, 18, 6, 1, fill, fill");
			
			// The tooltip lists three states, and the label starts in the UNEVALUATED state.
			lbl_Evaluated.setToolTipText("<html>&nbsp; Indicates whether proposed configuration is:<br>&nbsp;&nbsp;  UNEVALUATED<br>&nbsp;&nbsp;*Unactivated<br>&nbsp;&nbsp;Activated</html>");
			lbl_Evaluated.setText("UNEVALUATED");
			lbl_Evaluated.setHorizontalAlignment(SwingConstants.CENTER);
			lbl_Evaluated.setBackground(new java.awt.Color(16777152));
			lbl_Evaluated.setOutlined(true);
			lblEvaluatedLayoutConstraints = "4, 43, 2, 1, fill, fill";
			// Reusing the stored string keeps lbl_Evaluated's saved constraints identical to the
			// ones it was placed with.
			add(lbl_Evaluated, lblEvaluatedLayoutConstraints);
			// A plain add appends the child, so this index equals the number of children already
			// in the container. Everything added later, including the tab control and main panel,
			// gets a larger index and is painted behind this label.
			this.lblEvaluatedZOrder = getComponentZOrder(lbl_Evaluated);
			
			cmdRevertToCurrent.setToolTipText("<html>&nbsp; Revert proposed payload configuration and DACS mappings to current configuration/mappings.</html>");
			cmdRevertToCurrent.setTabOrder(10);
			cmdRevertToCurrent.setName("cmdRevert");
			cmdRevertToCurrent.setMargin(new Insets(2,10,2,10));
			cmdRevertToCurrent.setText("Revert to Current");
			cmdRevertToCurrent.setVerticalTextPosition(SwingConstants.CENTER);
			cmdRevertToCurrent.setHorizontalTextPosition(SwingConstants.LEADING);
			// The Revert button sits directly under lbl_Evaluated, in columns 4–5 of row 45. It
			// shares tab order 10 with three bar buttons.
			add(cmdRevertToCurrent, "4, 45, 2, 1, fill, fill");
			
			SSPanel1_3.setName("SSPanel1_3");
			VbLabel.initSSPanel(SSPanel1_3);
			SSPanel1_3.setBackground(java.awt.Color.lightGray);
			SSPanel1_3.setOuterBorder(8);
			SSPanel1_3.setVisible(true);
			add(SSPanel1_3, "2, 33, 6, 1, fill, fill");
			
			JPanel lockablePanel = new JPanel();
			lockablePanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
			lockablePanel.setLayout(null);
			// This panel is kept only as a local. It spans columns 10–20 and rows 35–41 and is
			// added after the proposed controls in that area. Those controls stay in front, so the
			// etched border frames them, and its null layout keeps it empty.
			add(lockablePanel, "10, 35, 11, 7");

			// Blank image used as the tab icon
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			
			// Each of the four tabs is an empty null-layout VbPanel. setIconAt and
			// setSelectedIndex below address tabs by position, so they must come after these
			// addTab calls create positions 0 to 3.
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
			// Index 1 selects the second tab, "Tab 1". Every tab then gets the same icon loaded
			// from empty_image.png in the images folder.
			tab_Left.setSelectedIndex(1);
			tab_Left.setIconAt(0, img);
			tab_Left.setIconAt(1, img);
			tab_Left.setIconAt(2, img);
			tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);
			// The tab control spans columns 9–21 and rows 3–50, behind every value column. It is
			// added after the fields so it is painted behind them as a backdrop.
			add(tab_Left, "9, 3, 13, 48, fill, fill");
			
			JPanel mainPanel = new JPanel();
			mainPanel.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
			mainPanel.setLayout(null);
			// mainPanel covers columns 1–22 and rows 2–51, the whole form except the top gap row
			// and the button row 52. It is added last of the form's large panels, so its raised
			// bevel is painted behind everything else.
			add(mainPanel, "1, 2, 22, 50, fill, fill");
			
			// Button-bar grid: column 1 (55dlu) holds cmdACMMode and column 3 holds cmdDACSMode.
			// Columns 5 and 7 hold the Apply and DACS wrappers, columns 9 and 11 hold Evaluate and
			// Activate, and column 13 holds Close. Columns 4, 8 and 12 each grow with weight 1.0,
			// so extra width is split equally among the three spacers, which keeps the four groups
			// apart.
			buttonPanel.setLayout(new FormLayout(new ColumnSpec[] {
					ColumnSpec.decode("55dlu"),
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(45dlu;default)"),
					ColumnSpec.decode("left:4dlu:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("left:4dlu:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("left:4dlu:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC},
				new RowSpec[] {
					RowSpec.decode("25px"),}));
			buttonPanel.setBorder(new EmptyBorder(5,5,5,5));
			// The bar spans form columns 2–21 of row 52, outside mainPanel's bevel. The 5-pixel
			// empty border pads the buttons.
			add(buttonPanel, "2, 52, 20, 1, fill, fill");
			
			// Each button is wrapped in a one-cell panel with a fixed 25px row, so every button in
			// the bar gets the same height. panel_1 is added to buttonPanel only later, together
			// with panel_2 and panel_3.
			panel_1 = new JPanel();
			panel_1.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					RowSpec.decode("25px"),}));
			
			cmdEvalConf.setToolTipText("<html>&nbsp; Write changed fields in proposed configuration<br>&nbsp;  to radio link, then have radio link evaluate<br>&nbsp;the new proposed configuration.</html>");
			cmdEvalConf.setName("cmdEvalConf");
			// "1, 1, 1, 1, default, fill" keeps the button's preferred width but stretches it to
			// the 25px row height.
			panel_1.add(cmdEvalConf, new CellConstraints("1, 1, 1, 1, default, fill"));
			cmdEvalConf.setText("&Evaluate");
			cmdEvalConf.setTabOrder(9);
			cmdEvalConf.setVisible(true);
			cmdEvalConf.setMargin(new Insets(2,10,2,10));
			
			panel_2 = new JPanel();
			panel_2.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					RowSpec.decode("25px"),}));
			
			cmdConfModem.setToolTipText("<html>&nbsp; Have radio link copy proposed configuration<br>&nbsp;  to current configuration, and then use that <br>&nbsp;to configure the LIMs, mux and modem.</html>");
			cmdConfModem.setName("cmdConfModem");
			panel_2.add(cmdConfModem, new CellConstraints("1, 1, 1, 1, default, fill"));
			cmdConfModem.setText("Activate");
			cmdConfModem.setTabOrder(10);
			cmdConfModem.setVisible(true);
			cmdConfModem.setMargin(new Insets(2,10,2,10));
			
			panel_5 = new JPanel();
			panel_5.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					RowSpec.decode("25px"),}));
			// panel_5 goes into column 5, right after the first growing spacer.
			buttonPanel.add(panel_5, new CellConstraints(5, 1));
			
			cmdApply.setToolTipText("<html>&nbsp; Write changed fields in proposed configuration<br>&nbsp;  to radio link.  In DACS mode, this must be done<br>&nbsp; before channels can be mapped.</html>");
			cmdApply.setTabOrder(10);
			cmdApply.setName("cmdConfModem");
			cmdApply.setMargin(new Insets(2,10,2,10));
			cmdApply.setText("&Apply");
			panel_5.add(cmdApply, new CellConstraints(1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
			
			panel_6 = new JPanel();
			panel_6.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					RowSpec.decode("25px"),}));
			// panel_6 goes into column 7, separated from panel_5 by the related gap in column 6.
			buttonPanel.add(panel_6, new CellConstraints(7, 1));
			
			cmdDPM.setToolTipText("<html>&nbsp; Open the DACS Channel Mapping screen to allow full <br>&nbsp;access to Dynamic Payload Mapping's DACS capability.</html>");
			cmdDPM.setTabOrder(10);
			cmdDPM.setName("cmdConfModem");
			cmdDPM.setMargin(new Insets(2,10,2,10));
			cmdDPM.setText("&DACS");
			panel_6.add(cmdDPM, new CellConstraints(1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
			
			panel_3 = new JPanel();
			// The string constructor takes the same encoded specs. "right:default:grow(1.0)" lets
			// the single column absorb extra width, and the "right" cell alignment below keeps
			// Close at that column's right edge.
			panel_3.setLayout(new FormLayout("right:default:grow(1.0)",
				"25px"));

			cmdClose.setName("cmdClose");
			panel_3.add(cmdClose, new CellConstraints("1, 1, 1, 1, right, fill"));
			cmdClose.setText("&Close");
			cmdClose.setTabOrder(11);
			cmdClose.setVisible(true);
			// Close gets wider side margins (17) than the other bar buttons (10).
			cmdClose.setMargin(new Insets(2,17,2,17));
			
			buttonPanel.add(panel_1, new CellConstraints("9, 1, 1, 1, fill, fill"));
			buttonPanel.add(panel_2, new CellConstraints("11, 1, 1, 1, fill, fill"));
			// Evaluate, Activate and Close fill columns 9, 11 and 13, the right-hand group after
			// the last spacer.
			buttonPanel.add(panel_3, new CellConstraints("13, 1, 1, 1, fill, fill"));
			
			cmdACMMode.setToolTipText("<html>&nbsp; View and change ACM mode, ACM parameters.</html>");
			cmdACMMode.setText("&ACM: Off");
			cmdACMModeLayoutConstraints = new CellConstraints(1, 1);
			// The saved constraints place ACM in the fixed 55dlu first column. cmdDACSMode takes
			// column 3 next to it.
			buttonPanel.add(cmdACMMode, cmdACMModeLayoutConstraints);
			
			cmdDACSMode.setToolTipText("<html>&nbsp; View and change DACS mode:<br>&nbsp;&nbsp; DACS Off: traditional straight mapping from LIM to opposite LIM<br>&nbsp;&nbsp; DACS On: flexible mapping of individual channels from trib to trib</html>");
			cmdDACSMode.setText("&DACS: Off");
			buttonPanel.add(cmdDACSMode, new CellConstraints(3, 1));
			
			tmrFlashRate.setName("tmrFlashRate");
			// The interval is 500, in whatever unit VbTimer uses.
			tmrFlashRate.setInterval(500);
			// The timer is added into form cell (1,1), the top-left gap column and row.
			add(tmrFlashRate, new CellConstraints(1, 1));
			
			// These are read after all adds, so they reflect the strings used above: current
			// header at row 21 and proposed header at row 35, each with their spans.
			curSectionHeaderConstraints = formLayout.getConstraints(lbl_CurrentSectionHeader);
			propSectionHeaderConstraints = formLayout.getConstraints(lbl_ProposedSectionHeader);
			
			// The copy is cloned before it is changed, so the row shift below does not alter the
			// non-HE constraints just stored. clone returns Object, hence the cast.
			curSectionHeaderConstraintsHE = (CellConstraints)curSectionHeaderConstraints.clone();
			// gridY is the 1-based start row, so the current header moves from 21 to 25, the LIM A
			// row of the current block. The proposed copy moves from 35 to 39, the
			// bandwidth/capacity row. Row and column spans are unchanged.
			curSectionHeaderConstraintsHE.gridY += 4;
			
			propSectionHeaderConstraintsHE = (CellConstraints)propSectionHeaderConstraints.clone();
			propSectionHeaderConstraintsHE.gridY += 4;
			
		} catch (Exception exception) {
			// The exception is recorded under the class name and swallowed, so callers of
			// initLayout get no signal that setup stopped early.
			Err.set(exception, "Layout_Payload");
		}
		
	}
	
	@Override
	public String getFormName() {
		// Returns the shared constant instead of the component name set in initLayout.
		return FORM_NAME;
	}

	/**
	 * The JLabel is created on the first call with placeholder text, and the same instance is
	 * returned afterwards.
	 */
	protected JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
			label.setText("New JLabel");
		}
		return label;
	}

	/**
	 * Each lazy getter creates and configures its label only while the field is null. Later calls
	 * return the same object, so the label is added to the form only once per call of add.
	 */
	protected VbLabel getLbl_UnusedCapCurrent_Label() {
		if (lbl_UnusedCapCurrent_Label == null) {
			lbl_UnusedCapCurrent_Label = new VbLabel();
			lbl_UnusedCapCurrent_Label.setName("lbl_100BaseTCurrent_Label");
			lbl_UnusedCapCurrent_Label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_UnusedCapCurrent_Label.setText("Unused Capacity");
		}
		return lbl_UnusedCapCurrent_Label;
	}

	protected VbLabel getLbl_UnusedCapCurrent() {
		if (lbl_UnusedCapCurrent == null) {
			lbl_UnusedCapCurrent = new VbLabel();
			lbl_UnusedCapCurrent.setOutlined(true);
			lbl_UnusedCapCurrent.setName("lbl_100BaseTCurrent2");
			lbl_UnusedCapCurrent.setHorizontalAlignment(SwingConstants.RIGHT);
			// The unused-capacity values use background 14540253, unlike the 16777152 shared by
			// the other read-only value labels.
			lbl_UnusedCapCurrent.setBackground(new Color(14540253));
		}
		return lbl_UnusedCapCurrent;
	}

	protected VbLabel getLbl_UnusedCapCurrent_Units() {
		if (lbl_UnusedCapCurrent_Units == null) {
			lbl_UnusedCapCurrent_Units = new VbLabel();
			lbl_UnusedCapCurrent_Units.setName("lbl_UnusedCapCurrent_Units");
			lbl_UnusedCapCurrent_Units.setText("Mb/s");
		}
		return lbl_UnusedCapCurrent_Units;
	}

	/**
	 * This is the proposed-block twin of getLbl_UnusedCapCurrent_Label. initLayout places it in
	 * row 49, columns 5–7.
	 */
	protected VbLabel getLbl_UnusedCapProposed_label() {
		if (lbl_UnusedCapProposed_label == null) {
			lbl_UnusedCapProposed_label = new VbLabel();
			lbl_UnusedCapProposed_label.setName("lbl_UnusedCapProposed_label");
			lbl_UnusedCapProposed_label.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_UnusedCapProposed_label.setText("Unused Capacity");
		}
		return lbl_UnusedCapProposed_label;
	}

	/**
	 * This mirrors getLbl_UnusedCapCurrent, with the same outline, alignment and background.
	 * initLayout places it in value column 16 of row 49.
	 */
	protected VbLabel getLbl_UnusedCapProposed() {
		if (lbl_UnusedCapProposed == null) {
			lbl_UnusedCapProposed = new VbLabel();
			lbl_UnusedCapProposed.setOutlined(true);
			lbl_UnusedCapProposed.setName("lbl_UnusedCapProposed");
			lbl_UnusedCapProposed.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_UnusedCapProposed.setBackground(new Color(14540253));
		}
		return lbl_UnusedCapProposed;
	}

	/**
	 * This supplies the Mb/s unit placed in columns 18–20 of row 49, next to the proposed
	 * unused-capacity value.
	 */
	protected VbLabel getLbl_UnusedCapProposed_units() {
		if (lbl_UnusedCapProposed_units == null) {
			lbl_UnusedCapProposed_units = new VbLabel();
			lbl_UnusedCapProposed_units.setName("lbl_UnusedCapProposed_units");
			lbl_UnusedCapProposed_units.setText("Mb/s");
		}
		return lbl_UnusedCapProposed_units;
	}
}
