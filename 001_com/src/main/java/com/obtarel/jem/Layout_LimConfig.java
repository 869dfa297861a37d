/*
 * Builds a configuration dialog from one JGoodies FormLayout grid. The grid has an installed
 * section, a current section and a proposed section of labels, combo boxes and a text box, then a
 * rate slider and a button row. The constructor only defines the grid and attaches the inner
 * panel. initLayout must run afterwards, once the internal frame exists, to create, style and
 * place every control by cell string. Controls are public fields so other code can fill their
 * values and attach handlers. Any exception during setup is passed to Err.set instead of being
 * thrown.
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
import evvatix.vb.Slider;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Inherits its frame hooks (getInternalFrame, setTitle, setScaleHeight, setFormLocation target and
 * so on) from Layout and its supertypes.
 */
public class Layout_LimConfig extends Layout {
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// Control Declarations
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public JPanel propPanel = new JPanel();
	/**
	 * Used both as the component name in initLayout and as the getFormName result, so the two
	 * always agree.
	 */
	public final static String FORM_NAME = "LIMConfig";
	public VbLabel lbl_NeLimBInstalled = new VbLabel();
	/**
	 * Its range, tick spacing and labels come from setupRateSlider; the call in initLayout gives a
	 * 0 to 100 scale.
	 */
	public Slider sld_dataRate = new Slider();
	public VbLabel lbl_NeLimBCapacity = new VbLabel();
	public VbLabel lbl_NeBwConfig = new VbLabel();
	/**
	 * Starts with the placeholder text "Text1" and no border, spanning grid columns 7 to 11 in row
	 * 4.
	 */
	public TextBox txt_LeftRadioName = new TextBox();
	public VbLabel lbl_LimAInstalled_2 = new VbLabel();
	public VbLabel Label6_2 = new VbLabel();

	public VbLabel lbl_LimAInstalled_1 = new VbLabel();
	public VbLabel lbl_NeLimACapacity = new VbLabel();
	public VbLabel lbl_NeLimBPropCap = new VbLabel();
	public VbLabel lbl_LimAInstalled_0 = new VbLabel();
	public ComboBox cmb_NeLimBProposed = new ComboBox();
	/**
	 * The one editable value field in the proposed section, at column 9 row 28, beside the LIM A
	 * proposed combo.
	 */
	public TextBox txt_NeLimAPropCap = new TextBox();
	public VbLabel Label2_4 = new VbLabel();
	public VbLabel lbl_NeTotalPropCap = new VbLabel();

	public CommandButton cmdCancel = new CommandButton();
	public VbLabel SSPanel1_5 = new VbLabel();
	public VbLabel Label2_3 = new VbLabel();
	/**
	 * Spans columns 6 to 12 and rows 3 to 33, behind the labels of all three sections. Its four
	 * tabs are empty panels.
	 */
	public TabControl tab_Left = new TabControl();
	/**
	 * Its interval of 500 is set in initLayout, and it is added to buttonPanel like a component.
	 */
	public VbTimer tmrFlashRate = new VbTimer("Layout_LimConfig");
	public CommandButton cmdApply = new CommandButton();
	public VbLabel SSPanel1_4 = new VbLabel();
	public VbLabel Label2_2 = new VbLabel();
	public VbLabel lbl_Proposed = new VbLabel();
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
	public VbPanel tab_Left_Tab3 = new VbPanel();
	public VbLabel lbl_NeLimBConfig = new VbLabel();
	public VbLabel Label1 = new VbLabel();
	public VbLabel lbl_Configed = new VbLabel();
	public VbLabel lbl_NeBwInstalled = new VbLabel();

	public CommandButton cmdOk = new CommandButton();
	/**
	 * Raised bevel behind the whole grid area. Its layout is null and nothing is added to it here.
	 */
	private JPanel mainPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	public JPanel sliderPanel = new JPanel();
	/**
	 * The only child of this form, placed in BorderLayout.CENTER; every cell string in initLayout
	 * refers to its FormLayout.
	 */
	private JPanel panel = new JPanel();

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// Constructor
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public Layout_LimConfig() {
		// The base Layout is constructed first so that setLayout and add below act on an
		// initialised container.
		super();

		// layout/component positioner
		setLayout(new BorderLayout());
		// Defines 13 columns and 37 rows, and every cell string in initLayout indexes into them,
		// so inserting or removing a spec shifts all later positions. Column 4 holds captions,
		// column 7 values and combos, column 9 capacities and column 11 units. Of the extra width,
		// column 7 takes weight 1.0, column 9 takes 0.25 and column 4 takes 0.1. The two 4px rows
		// (12 and 23) carry the separators. Row 35 (at least 45dlu) holds the slider and row 37
		// the buttons.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("default"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(60dlu;default):grow(0.1)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40dlu;default):grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40dlu;default):grow(0.25)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				ColumnSpec.decode("max(20dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC, }, new RowSpec[] {
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, RowSpec.decode("18dlu"),
				FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, RowSpec.decode("4px"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, RowSpec.decode("4px"),
				FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("max(45dlu;default)"),
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, });
		// Only panel gets the grid; the form itself uses BorderLayout so panel fills it.
		panel.setLayout(formLayout);
		add(panel, BorderLayout.CENTER);
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// UI Initializer
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	public void initLayout() {
		// A failure at any step leaves the rest of the controls unplaced, because the whole build
		// shares one try block.
		try {
			// getInternalFrame() must already return a frame here. setupRateSlider also relies on
			// it for pack().
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			setName(FORM_NAME);

			setTitle("Configuration / Payload");

			setMaxButton(false);

			setMinButton(false);

			setScaleHeight(6900.0);

			setScaleWidth(7215.0);

			// The setTabOrder values assigned below run OK 0, Cancel 1, Apply 2, radio name 21,
			// LIM A combo 41, LIM B combo 42, bandwidth combo 48 and LIM A text 51. A new control
			// should get a number that fits this sequence.
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			EM_Support.setFormLocation(this, 92, 120);

			// One growing column and one default row, so the slider fills the titled panel
			// horizontally.
			sliderPanel
					.setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec
							.decode("default:grow(1.0)"), }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, }));
			// Column 2 with span 11 covers columns 2 to 12, and row 35 is the tallest
			// fixed-minimum row in the grid.
			panel.add(sliderPanel, "2, 35, 11, 1, fill, fill");

			// sld_dataRate
			sld_dataRate.setName("sld_dataRate");
			// Traced: maxVal 100 gives minor ticks every 5 and major spacing 100 / 4 = 25, so the
			// labels are 0, 25, 50, 75 and 100. Label painting is switched on two lines later,
			// which the label table needs in order to show.
			setupRateSlider(100, 5);
			sld_dataRate.setVisible(true);
			sld_dataRate.setPaintLabels(true);
			sliderPanel.add(sld_dataRate, "1, 1, 1, 1, fill, fill");
			sliderPanel.setBorder(new TitledBorder(null,
					"Proposed LIM A Capacity", TitledBorder.LEFT,
					TitledBorder.TOP, null, null));

			// txt_NeLimAPropCap
			txt_NeLimAPropCap.setName("txt_NeLimAPropCap");
			// A stronger yellow than the (255,255,192) used for the display labels, which marks
			// this as the field the user types into.
			txt_NeLimAPropCap.setBackground(new Color(255, 255, 128));
			txt_NeLimAPropCap.setTabOrder(51);
			txt_NeLimAPropCap.setVisible(true);
			txt_NeLimAPropCap.setText("");

			// propPanel
			propPanel.setName("propPanel");
			// A default GridLayout has one row. Setting two rows with zero columns stacks the two
			// labels below it vertically with a 5 pixel gap.
			GridLayout propGridLayout = new GridLayout();
			propGridLayout.setVgap(5);
			propGridLayout.setRows(2);
			propPanel.setLayout(propGridLayout);

			// lbl_NeTotalPropCap
			lbl_NeTotalPropCap.setName("lbl_NeTotalPropCap");
			lbl_NeTotalPropCap.setBackground(new Color(255, 255, 192));
			lbl_NeTotalPropCap.setOutlined(true);
			lbl_NeTotalPropCap.setVisible(true);

			// lbl_NeLimBPropCap
			lbl_NeLimBPropCap.setName("lbl_NeLimBPropCap");
			lbl_NeLimBPropCap.setBackground(new Color(255, 255, 192));
			lbl_NeLimBPropCap.setOutlined(true);
			lbl_NeLimBPropCap.setVisible(true);

			// Added in this order so LIM B proposed capacity sits on top and the total sits
			// underneath.
			propPanel.add(lbl_NeLimBPropCap);
			propPanel.add(lbl_NeTotalPropCap);
			// Rows 30 to 32 include the narrow gap row 31, so the two stacked labels line up with
			// the "MB/Sec" units at rows 30 and 32.
			panel.add(propPanel, new CellConstraints("9, 30, 1, 3"));
			panel.add(txt_NeLimAPropCap, "9, 28, 1, 1, fill, fill");

			// Label2_2
			Label2_2.setName("Label2_2");
			Label2_2.setText("MB/Sec");
			Label2_2.setVisible(true);
			panel.add(Label2_2, "11, 28, left, bottom");

			// Label2_3
			Label2_3.setName("Label2_3");
			Label2_3.setText("MB/Sec");
			Label2_3.setVisible(true);
			panel.add(Label2_3, "11, 30, left, fill");

			// Label2_4
			Label2_4.setName("Label2_4");
			Label2_4.setText("MB/Sec");
			Label2_4.setVisible(true);
			panel.add(Label2_4, "11, 32, left, center");

			// cmb_NeBwProposed
			cmb_NeBwProposed.setName("cmb_NeBwProposed");
			// Each proposed combo starts with no items.
			cmb_NeBwProposed.removeAllItems();
			cmb_NeBwProposed.setBackground(new Color(255, 255, 192));
			cmb_NeBwProposed.setStyle(2);
			cmb_NeBwProposed.setTabOrder(48);
			cmb_NeBwProposed.setVisible(true);
			panel.add(cmb_NeBwProposed, "7, 26, fill, bottom");

			// cmb_NeLimAProposed
			cmb_NeLimAProposed.setName("cmb_NeLimAProposed");
			cmb_NeLimAProposed.removeAllItems();
			cmb_NeLimAProposed.setBackground(new Color(255, 255, 192));
			cmb_NeLimAProposed.setStyle(2);
			cmb_NeLimAProposed.setTabOrder(41);
			cmb_NeLimAProposed.setVisible(true);
			panel.add(cmb_NeLimAProposed, "7, 28, fill, fill");

			// cmb_NeLimBProposed
			cmb_NeLimBProposed.setName("cmb_NeLimBProposed");
			cmb_NeLimBProposed.removeAllItems();
			cmb_NeLimBProposed.setBackground(new Color(255, 255, 192));
			cmb_NeLimBProposed.setStyle(2);
			cmb_NeLimBProposed.setTabOrder(42);
			cmb_NeLimBProposed.setVisible(true);
			panel.add(cmb_NeLimBProposed, "7, 30, fill, bottom");

			// SSPanel1_4
			SSPanel1_4.setName("SSPanel1_4");
			// Every separator is built from two pieces on the same 4px row: one in column 4 and
			// one spanning columns 7 to 11. This one pairs with SSPanel1_2 on row 12.
			VbLabel.initSSPanel(SSPanel1_4);
			SSPanel1_4.setBackground(Color.lightGray);
			SSPanel1_4.setOuterBorder(8);
			SSPanel1_4.setVisible(true);
			panel.add(SSPanel1_4, "7, 12, 5, 1, fill, fill");

			// SSPanel1_5
			SSPanel1_5.setName("SSPanel1_5");
			// Lower separator on row 23, paired with SSPanel1_3 in column 4.
			VbLabel.initSSPanel(SSPanel1_5);
			SSPanel1_5.setBackground(Color.lightGray);
			SSPanel1_5.setOuterBorder(8);
			SSPanel1_5.setVisible(true);
			panel.add(SSPanel1_5, "7, 23, 5, 1, fill, fill");

			// lbl_PropCapTotal
			lbl_PropCapTotal.setName("lbl_PropCapTotal");
			lbl_PropCapTotal.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_PropCapTotal.setText("Total Capacity");
			lbl_PropCapTotal.setVisible(true);
			// Row 32 is the second cell of propPanel, so this caption labels lbl_NeTotalPropCap.
			panel.add(lbl_PropCapTotal, "7, 32, 1, 1, fill, center");

			// Label2_1
			Label2_1.setName("Label2_1");
			Label2_1.setText("MB/Sec");
			Label2_1.setVisible(true);
			panel.add(Label2_1, "11, 21, fill, fill");

			// Label2_0
			Label2_0.setName("Label2_0");
			Label2_0.setText("MB/Sec");
			Label2_0.setVisible(true);
			panel.add(Label2_0, "11, 19, fill, fill");

			// lbl_NeLimACapacity
			lbl_NeLimACapacity.setName("lbl_NeLimACapacity");
			lbl_NeLimACapacity.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NeLimACapacity.setBackground(new Color(255, 255, 192));
			lbl_NeLimACapacity.setOutlined(true);
			lbl_NeLimACapacity.setVisible(true);
			// Current section capacities sit in column 9, rows 19 (LIM A) and 21 (LIM B), with
			// units at Label2_0 and Label2_1 in column 11.
			panel.add(lbl_NeLimACapacity, "9, 19, fill, top");

			// lbl_LeftModulation
			lbl_LeftModulation.setName("lbl_LeftModulation");

			lbl_LeftModulation.setBackground(new Color(255, 255, 192));
			lbl_LeftModulation.setOutlined(true);
			lbl_LeftModulation.setVisible(true);
			// The current section's value labels occupy column 7, rows 15, 17, 19 and 21
			// (modulation, bandwidth, LIM A, LIM B), matching the captions in column 4.
			panel.add(lbl_LeftModulation, "7, 15, fill, bottom");

			// lbl_NeBwConfig
			lbl_NeBwConfig.setName("lbl_NeBwConfig");

			lbl_NeBwConfig.setBackground(new Color(255, 255, 192));
			lbl_NeBwConfig.setOutlined(true);
			lbl_NeBwConfig.setVisible(true);
			panel.add(lbl_NeBwConfig, "7, 17, fill, top");

			// lbl_NeLimAConfig
			lbl_NeLimAConfig.setName("lbl_NeLimAConfig");

			lbl_NeLimAConfig.setBackground(new Color(255, 255, 192));
			lbl_NeLimAConfig.setOutlined(true);
			lbl_NeLimAConfig.setVisible(true);
			panel.add(lbl_NeLimAConfig, "7, 19, fill, top");

			// lbl_NeBwInstalled
			lbl_NeBwInstalled.setName("lbl_NeBwInstalled");

			lbl_NeBwInstalled.setBackground(new Color(255, 255, 192));
			lbl_NeBwInstalled.setOutlined(true);
			lbl_NeBwInstalled.setVisible(true);
			// The installed section uses rows 6, 8 and 10 of column 7 for bandwidth, LIM A and LIM
			// B, below the "Installed:" caption at row 5.
			panel.add(lbl_NeBwInstalled, "7, 6, fill, fill");

			// lbl_NeLimAInstalled
			lbl_NeLimAInstalled.setName("lbl_NeLimAInstalled");

			lbl_NeLimAInstalled.setBackground(new Color(255, 255, 192));
			lbl_NeLimAInstalled.setOutlined(true);
			lbl_NeLimAInstalled.setVisible(true);
			panel.add(lbl_NeLimAInstalled, "7, 8, fill, bottom");

			// lbl_NeLimBInstalled
			lbl_NeLimBInstalled.setName("lbl_NeLimBInstalled");

			lbl_NeLimBInstalled.setBackground(new Color(255, 255, 192));
			lbl_NeLimBInstalled.setOutlined(true);
			lbl_NeLimBInstalled.setVisible(true);
			panel.add(lbl_NeLimBInstalled, "7, 10, fill, bottom");

			// lbl_NeLimBConfig
			lbl_NeLimBConfig.setName("lbl_NeLimBConfig");

			lbl_NeLimBConfig.setBackground(new Color(255, 255, 192));
			lbl_NeLimBConfig.setOutlined(true);
			lbl_NeLimBConfig.setVisible(true);
			panel.add(lbl_NeLimBConfig, "7, 21, fill, bottom");

			// lbl_NeLimBCapacity
			lbl_NeLimBCapacity.setName("lbl_NeLimBCapacity");

			lbl_NeLimBCapacity.setHorizontalAlignment(SwingConstants.RIGHT);

			lbl_NeLimBCapacity.setBackground(new Color(255, 255, 192));
			lbl_NeLimBCapacity.setOutlined(true);
			lbl_NeLimBCapacity.setVisible(true);
			panel.add(lbl_NeLimBCapacity, "9, 21, fill, bottom");

			// txt_LeftRadioName
			txt_LeftRadioName.setName("txt_LeftRadioName");

			txt_LeftRadioName.setTabOrder(21);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			panel.add(txt_LeftRadioName, "7, 4, 5, 1, fill, bottom");
			// The border is cleared after the component is added, so the field shows as plain text
			// across the top of the tab area.
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

			// lbl_BwInstalled_2
			lbl_BwInstalled_2.setName("lbl_BwInstalled_2");
			lbl_BwInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_2.setText("Bandwidth");
			lbl_BwInstalled_2.setVisible(true);
			panel.add(lbl_BwInstalled_2, "4, 26, fill, bottom");

			// lbl_LimBInstalled_2
			lbl_LimBInstalled_2.setName("lbl_LimBInstalled_2");
			lbl_LimBInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_2.setText("LIM B Type");
			lbl_LimBInstalled_2.setVisible(true);
			panel.add(lbl_LimBInstalled_2, "4, 30, 1, 1, fill, fill");

			// lbl_LimAInstalled_2
			lbl_LimAInstalled_2.setName("lbl_LimAInstalled_2");
			lbl_LimAInstalled_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_2.setText("LIM A Type");
			lbl_LimAInstalled_2.setVisible(true);
			panel.add(lbl_LimAInstalled_2, new CellConstraints("4, 28, 1, 1, fill, fill"));

			// lbl_Proposed
			lbl_Proposed.setName("lbl_Proposed");

			lbl_Proposed.setText("Proposed:");
			lbl_Proposed.setVisible(true);
			lbl_Proposed.setFont(new Font("", Font.BOLD, 12));
			panel.add(lbl_Proposed, new CellConstraints("4, 25, 1, 1, fill, fill"));

			// lbl_BwInstalled_1
			lbl_BwInstalled_1.setName("lbl_BwInstalled_1");

			lbl_BwInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_1.setText("Bandwidth");
			lbl_BwInstalled_1.setVisible(true);
			panel.add(lbl_BwInstalled_1, "4, 17, fill, fill");

			// lbl_LimBInstalled_1
			lbl_LimBInstalled_1.setName("lbl_LimBInstalled_1");

			lbl_LimBInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_1.setText("LIM B Type");
			lbl_LimBInstalled_1.setVisible(true);
			panel.add(lbl_LimBInstalled_1, new CellConstraints("4, 21, 1, 1, fill, fill"));

			// lbl_LimAInstalled_1
			lbl_LimAInstalled_1.setName("lbl_LimAInstalled_1");

			lbl_LimAInstalled_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_1.setText("LIM A Type");
			lbl_LimAInstalled_1.setVisible(true);
			panel.add(lbl_LimAInstalled_1, new CellConstraints("4, 19, 1, 1, fill, fill"));

			// Label6_2
			Label6_2.setName("Label6_2");

			Label6_2.setHorizontalAlignment(SwingConstants.RIGHT);
			Label6_2.setText("Modulation");
			Label6_2.setVisible(true);
			panel.add(Label6_2, "4, 15, fill, bottom");

			// lbl_Configed
			lbl_Configed.setName("lbl_Configed");

			lbl_Configed.setText("Current:");
			lbl_Configed.setVisible(true);
			lbl_Configed.setFont(new Font("", Font.BOLD, 12));
			// Each section heading ("Installed:", "Current:", "Proposed:") sits in column 4 one
			// row above its first value row.
			panel.add(lbl_Configed, new CellConstraints("4, 14, 1, 1, fill, fill"));

			// lbl_BwInstalled_0
			lbl_BwInstalled_0.setName("lbl_BwInstalled_0");

			lbl_BwInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_BwInstalled_0.setText("Bandwidth");
			lbl_BwInstalled_0.setVisible(true);
			panel.add(lbl_BwInstalled_0, new CellConstraints("4, 6, 1, 1, fill, fill"));

			// Label1
			Label1.setName("Label1");

			Label1.setText("Installed:");
			Label1.setVisible(true);
			Label1.setFont(new Font("", Font.BOLD, 12));
			panel.add(Label1, "4, 5, fill, bottom");

			// lbl_LimBInstalled_0
			lbl_LimBInstalled_0.setName("lbl_LimBInstalled_0");

			lbl_LimBInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimBInstalled_0.setText("LIM B Type");
			lbl_LimBInstalled_0.setVisible(true);
			panel.add(lbl_LimBInstalled_0, new CellConstraints("4, 10, 1, 1, fill, fill"));

			// lbl_LimAInstalled_0
			lbl_LimAInstalled_0.setName("lbl_LimAInstalled_0");

			lbl_LimAInstalled_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_LimAInstalled_0.setText("LIM A Type");
			lbl_LimAInstalled_0.setVisible(true);
			panel.add(lbl_LimAInstalled_0, new CellConstraints("4, 8, 1, 1, fill, fill"));

			// SSPanel1_2
			SSPanel1_2.setName("SSPanel1_2");
			VbLabel.initSSPanel(SSPanel1_2);
			SSPanel1_2.setBackground(Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			panel.add(SSPanel1_2, "4, 12, 1, 1, fill, fill");

			// SSPanel1_3
			SSPanel1_3.setName("SSPanel1_3");
			VbLabel.initSSPanel(SSPanel1_3);
			SSPanel1_3.setBackground(Color.lightGray);
			SSPanel1_3.setOuterBorder(8);
			SSPanel1_3.setVisible(true);
			panel.add(SSPanel1_3, "4, 23, 1, 1, fill, fill");

			// tab_Left
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
			// The tabs use null layouts and get no children here, so they only provide the tab
			// strip and the backdrop.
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
			// The form opens with the second tab selected.
			tab_Left.setSelectedIndex(1);
			tab_Left.setIconAt(0, img);
			tab_Left.setIconAt(1, img);
			tab_Left.setIconAt(2, img);
			tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);
			// Swing paints earlier-added children on top. Because this is added after the labels
			// and combos, they stay visible over the tab area.
			panel.add(tab_Left, "6, 3, 7, 31, fill, fill");

			mainPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			mainPanel.setLayout(null);
			// Added after tab_Left, so it is painted beneath it. Column 1 with span 13 and row 2
			// with span 35 cover the whole grid except row 1 and row 37.
			panel.add(mainPanel, "1, 2, 13, 35, fill, fill");

			buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// With the default single row the column count has no effect. The four children
			// (timer, Apply, OK, Cancel) share one row in equal-width cells with 10 pixel gaps.
			GridLayout propGridLayout1 = new GridLayout();
			propGridLayout1.setHgap(10);
			propGridLayout1.setColumns(4);
			buttonPanel.setLayout(propGridLayout1);
			// Right alignment keeps the button row at its preferred width against the right edge
			// of columns 2 to 12.
			panel.add(buttonPanel, "2, 37, 11, 1, right, fill");

			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setInterval(500);

			// Apply starts disabled.
			cmdApply.setEnabled(false);
			// The timer is the first child, so it takes the leftmost cell of the button row.
			buttonPanel.add(tmrFlashRate);
			// cmdApply
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			buttonPanel.add(cmdApply);
			cmdApply.setMargin(new Insets(2, 17, 2, 17));

			// cmdOk
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			buttonPanel.add(cmdOk);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));

			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			buttonPanel.add(cmdCancel);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));


		} catch (Exception exc) {
			// Every failure in the build is reported under the "frm_LimConfig" tag instead of
			// being thrown to the caller.
			Err.set(exc, "frm_LimConfig");
		}
	}

	/**
	 * Spacing follows maxVal: above 4 the major spacing is maxVal / 4 with integer division,
	 * otherwise it is 1, so it is never zero as createStandardLabels requires. For maxVal 10 the
	 * spacing is 2 and the labels are 0, 2, 4, 6, 8 and 10, so the count can exceed four. For
	 * maxVal 3 every integer is labelled. The minimum is always reset to 0, so labels start at 0.
	 * The final pack resizes the internal frame and needs that frame to exist.
	 */
	void setupRateSlider(int maxVal, int minorTicks) {

		sld_dataRate.setMinimum(0);
		sld_dataRate.setMaximum(maxVal);
		sld_dataRate.setMinorTickSpacing(minorTicks);

		// try to place four increments where possible
		int incr = maxVal > 4 ? maxVal / 4 : 1;

		sld_dataRate.setMajorTickSpacing(incr);

		// labels, also requires setPaintLabels(true) to be shown
		sld_dataRate.setLabelTable(sld_dataRate.createStandardLabels(incr));

		// re-pack so the new labels fit
		getInternalFrame().pack();
	}

	@Override
	public String getFormName() {
		// Returns the same constant that initLayout passes to setName.
		return FORM_NAME;
	}

}
