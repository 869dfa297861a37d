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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Subclass of Layout that builds on inherited members such as setTitle, setScaleHeight,
 * getInternalFrame and TAB_ORDER_FOCUS_TRAVERSAL_POLICY, and overrides getFormName.
 */
public class Layout_G826Perf extends Layout {
	
	/**
	 * Form identifier returned by getFormName; initLayout sets the component name from the
	 * separate literal "G826", so changing one without the other makes them differ.
	 */
	public static final String FORM_NAME = "G826";
    /**
     * The only private control: the bottom bar for the two command buttons, placed in row 2 of the
     * outer grid by initLayout.
     */
    private JPanel btnPanel = new VbPanel();
    public VbLabel lb826_2 = new VbLabel();
    public VbLabel lblFeG826_ESs = new VbLabel();
    public VbLabel lblFeG826_USs = new VbLabel();
    public VbLabel lbl_NePerSESs = new VbLabel();
    public VbLabel lb826_1 = new VbLabel();
    public VbLabel lblFeG826_EBs = new VbLabel();
    public VbLabel lb826_0 = new VbLabel();
    public VbLabel lblFeG826_ESR = new VbLabel();
    public VbLabel lblNeG826_BER = new VbLabel();
    public VbPanel tab_left_Tab0 = new VbPanel();
    public VbPanel tab_left_Tab1 = new VbPanel();
    public VbLabel lblNeG826_ASs = new VbLabel();
    public VbLabel lblFeG826_ASs = new VbLabel();
    public VbLabel lblFeG826_SESs = new VbLabel();
    public VbLabel lblNeG826_ElapsedSecs = new VbLabel();
    public VbLabel lbl_NePerElapsedSecs = new VbLabel();
    public TextBox txt_LeftRadioName = new TextBox();
    public VbPanel tab_left_Tab2 = new VbPanel();
    /**
     * One of four pages of tab_right; initLayout names each page, adds it under a "Tab n" title
     * and leaves it empty.
     */
    public VbPanel tab_right_Tab0 = new VbPanel();
    public VbLabel lblFeG826_SESR = new VbLabel();
    public VbLabel lblNeG826_TBs = new VbLabel();
    public VbLabel lblNeG826_BBEs = new VbLabel();
    public VbLabel lbl_NePerBER = new VbLabel();
    public VbPanel tab_left_Tab3 = new VbPanel();
    public VbPanel tab_right_Tab1 = new VbPanel();
    public VbLabel lblNeG826_USs = new VbLabel();
    public VbLabel lblNeG826_BBER = new VbLabel();
    public VbLabel lbl_NePerASs = new VbLabel();
    public VbPanel tab_right_Tab2 = new VbPanel();
    public VbLabel lblNeG826_ESs = new VbLabel();
    public VbLabel lblNeG826_EBs = new VbLabel();
    public VbLabel lbl_FePerElapsedSecs = new VbLabel();
    public VbLabel lbl_FePerBER = new VbLabel();
    /**
     * Titled container that holds the whole statistics grid; initLayout gives it its own
     * 14-column, 36-row FormLayout and adds every label, both name fields, the period combo and
     * both tab controls to it.
     */
    public TitledPanel Frame4 = new TitledPanel();
    public CommandButton cmdCancel = new CommandButton();
    public CommandButton cmdReset = new CommandButton();
    public VbPanel tab_right_Tab3 = new VbPanel();
    public VbLabel lblNeG826_ESR = new VbLabel();
    public VbLabel lbl_FePerASs = new VbLabel();
    public VbLabel lb826_9 = new VbLabel();
    public VbLabel lbl_FePerSESs = new VbLabel();
    public VbLabel lbl_NePerESs = new VbLabel();
    public VbLabel lb826_8 = new VbLabel();
    public VbLabel lb826_13 = new VbLabel();
    /**
     * Tab strip spanning columns 4 to 8 and rows 2 to 36 of Frame4, so it lies behind the left
     * value columns; its four pages have no layout manager and no children.
     */
    public TabControl tab_left = new TabControl();
    public VbLabel lblNeG826_SESs = new VbLabel();
    public TextBox txt_RightRadioName = new TextBox();
    public VbLabel lb826_7 = new VbLabel();
    public VbLabel lb826_12 = new VbLabel();
    public VbLabel SSPanel1_2 = new VbLabel();
    public VbLabel lblNeG826_SESR = new VbLabel();
    public VbLabel lbl_FePerESs = new VbLabel();
    public VbLabel lb826_6 = new VbLabel();
    public VbLabel lb826_11 = new VbLabel();
    public VbLabel SSPanel1_1 = new VbLabel();
    public VbLabel lblFeG826_ElapsedSecs = new VbLabel();
    public VbLabel lblFeG826_BER = new VbLabel();
    public VbLabel lb826_5 = new VbLabel();
    public VbLabel lb826_10 = new VbLabel();
    public VbLabel SSPanel1_0 = new VbLabel();
    public TabControl tab_right = new TabControl();
    public VbLabel lb826_4 = new VbLabel();
    public VbLabel lblFeG826_BBEs = new VbLabel();
    /**
     * Period selector in row 25, column 2, directly above the lower block of captions.
     */
    public ComboBox cmb_Period = new ComboBox();
    public VbLabel lb826_3 = new VbLabel();
    public VbLabel lblFeG826_TBs = new VbLabel();
    public VbLabel lblFeG826_BBER = new VbLabel();

	/**
	 * Installs only the outer grid: one column that takes all extra width, plus two rows of
	 * preferred height, with row 1 for Frame4 and row 2 for the button bar. No children are added
	 * here, so nothing shows until initLayout has run.
	 */
	public Layout_G826Perf() {

		setLayout(new FormLayout(new ColumnSpec[] { new ColumnSpec(
				"default:grow(1.0)") }, new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC }));
	}

	/**
	 * Builds everything except the outer grid in one pass; the order matters where later steps
	 * depend on earlier ones, such as setting tab icons only after the tabs exist and packing
	 * last.
	 */
	public void initLayout() {
		try {
			setName("G826"); // NON-NLS
			// This call is inside the try, so a failure here is reported through Err.set like the
			// rest; the pack at the end calls getInternalFrame again outside the try.
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setTitle("Performance / G.826 Statistics");
			// Maximize and minimize buttons are turned off for this form.
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(6180);
			setScaleWidth(7935);
			// Installs the inherited tab-order traversal policy; the setTabOrder numbers given
			// below are Close 0, Reset 1, period combo 18, right name 63 and left name 64.
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 148, 54);

			// ---- btnPanel ----
			btnPanel.setName("btnPanel");
			// CellConstraints strings read column, row, column span, row span, then horizontal and
			// vertical alignment; here it is column 1, row 2, one cell, filling both ways, so the
			// bar stretches to the full width of the single growing column.
			add(btnPanel, new CellConstraints("1, 2, 1, 1, fill, fill"));

			// ======== btnPanel ========
			{
				// A five-pixel empty margin on every side keeps the buttons off the edges of the
				// bar.
				btnPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

				BorderLayout btnLayout = new BorderLayout();
				// BorderLayout puts Reset at the West edge and Close at the East edge; nothing is
				// in the center, so the gap between them widens as the bar widens.
				btnPanel.setLayout(btnLayout);
				cmdReset.setName("cmdReset");
				btnPanel.add(cmdReset, "West");
				cmdReset.setText("&Reset All");
				// Reset is added first but gets tab order 1 while Close gets 0, so in the
				// tab-order numbering Close comes before Reset.
				cmdReset.setTabOrder(1);
				// With requestFocusEnabled false, a mouse click on Reset does not pull focus to
				// it, while keyboard traversal can still reach it.
				cmdReset.setRequestFocusEnabled(false);
				cmdReset.setVisible(true);
				// Both buttons get the same 17-pixel left and right margins, which widens them
				// equally.
				cmdReset.setMargin(new Insets(2, 17, 2, 17));
				cmdCancel.setName("cmdCancel");
				btnPanel.add(cmdCancel, "East");
				cmdCancel.setText("&Close");
				cmdCancel.setTabOrder(0);
				cmdCancel.setVisible(true);
				cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			}

			Frame4.setName("Frame4");
			// Four-part form of the constraints: column 1, row 1, filling both ways; the outer
			// rows have no grow weight, so Frame4 keeps its preferred height.
			add(Frame4, new CellConstraints("1, 1, fill, fill"));
			Frame4.setVisible(true);
			Frame4.setFont(new Font("SansSerif", Font.BOLD, 10));

			// Columns: 2 holds captions, 5 and 7 the left values, 11 and 13 the right values, and
			// the rest are gaps. Rows: 2 is a fixed 18dlu strip that only the two tab controls
			// cover, and 3 holds the name fields. Odd rows 5 to 21 hold the upper statistics, 23
			// is a 4px strip, 25 holds the period combo and odd rows 27 to 35 the lower
			// statistics, with narrow gaps in between.
			FormLayout formLayout = new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(0.1)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(90dlu;default):grow(0.5)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("max(40dlu;default):grow(0.1)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(90dlu;default):grow(0.5)"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("max(40dlu;default):grow(0.1)"),
					FormFactory.RELATED_GAP_COLSPEC }, new RowSpec[] {
					FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("18dlu"),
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
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.NARROW_LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.NARROW_LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.NARROW_LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.NARROW_LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC, new RowSpec("4px"),
					FormFactory.LINE_GAP_ROWSPEC,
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
					FormFactory.RELATED_GAP_ROWSPEC });
			// Columns 5 and 11 are tied to one width, as are 7 and 13, so both sides line up. For
			// example, if column 5 needs 120 px and column 11 needs 100 px, both get 120. Each
			// max(...dlu;default) spec gives a floor of 90 or 40 dialog units that widens when the
			// content needs more.
			formLayout.setColumnGroups(new int[][] { { 5, 11 }, { 7, 13 } });
			// Extra width is split by the grow weights 0.1, 0.5, 0.1, 0.5 and 0.1 on columns 2, 5,
			// 7, 11 and 13; with 130 spare pixels, that comes to 10, 50, 10, 50 and 10.
			Frame4.setLayout(formLayout);

			// ---- txt_RightRadioName ----
			txt_RightRadioName.setName("txt_RightRadioName");
			// Spans columns 11 to 13 in row 3, so the name field covers both right value columns
			// and the gap between them.
			Frame4.add(txt_RightRadioName, new CellConstraints(
					"11, 3, 3, 1, fill, fill"));
			txt_RightRadioName.setHorizontalAlignment(SwingConstants.CENTER);
			// Both name fields use the same background value as the lblNe* labels, not the value
			// given to the lblFe* labels.
			txt_RightRadioName.setBackground(new Color(16777152));
			// Read-only and, below, borderless, so the user cannot type here; only code setting
			// the text changes what it shows.
			txt_RightRadioName.setEditable(false);
			txt_RightRadioName.setTabOrder(63);
			txt_RightRadioName.setText("test name"); // NON-NLS
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setFont(new Font("", Font.BOLD, 11));
			txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

			// ---- txt_LeftRadioName ----
			txt_LeftRadioName.setName("txt_LeftRadioName");
			// Mirrors the right name field across columns 5 to 7.
			Frame4.add(txt_LeftRadioName, new CellConstraints(
					"5, 3, 3, 1, fill, fill"));
			txt_LeftRadioName.setHorizontalAlignment(SwingConstants.CENTER);
			txt_LeftRadioName.setBackground(new Color(16777152));
			txt_LeftRadioName.setEditable(false);
			txt_LeftRadioName.setTabOrder(64);
			txt_LeftRadioName.setText("test name"); // NON-NLS
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setFont(new Font("", Font.BOLD, 11));
			txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));

			// ---- lbl_NePerBER ----
			lbl_NePerBER.setName("lbl_NePerBER");
			// Lower block, left side: the lbl_NePer* labels sit in column 5 only, on rows 27 to 35
			// beside captions lb826_13 down to lb826_9, and this block uses nothing in column 7.
			Frame4.add(lbl_NePerBER,
					new CellConstraints("5, 35, 1, 1, fill, fill"));
			// Value labels are right-aligned and outlined, and they start with no text.
			lbl_NePerBER.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePerBER.setBackground(new Color(16777152));
			lbl_NePerBER.setOutlined(true);
			lbl_NePerBER.setVisible(true);

			// ---- lbl_NePerSESs ----
			lbl_NePerSESs.setName("lbl_NePerSESs");
			// Constraints without spans default to one cell, so "5, 33, fill, fill" places the
			// label the same way as "5, 33, 1, 1, fill, fill".
			Frame4.add(lbl_NePerSESs,
					new CellConstraints("5, 33, fill, fill"));
			lbl_NePerSESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePerSESs.setBackground(new Color(16777152));
			lbl_NePerSESs.setOutlined(true);
			lbl_NePerSESs.setVisible(true);

			// ---- lbl_NePerESs ----
			lbl_NePerESs.setName("lbl_NePerESs");
			Frame4.add(lbl_NePerESs,
					new CellConstraints("5, 31, fill, fill"));
			lbl_NePerESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePerESs.setBackground(new Color(16777152));
			lbl_NePerESs.setOutlined(true);
			lbl_NePerESs.setVisible(true);

			// ---- lbl_NePerASs ----
			lbl_NePerASs.setName("lbl_NePerASs");
			Frame4.add(lbl_NePerASs,
					new CellConstraints("5, 29, fill, fill"));
			lbl_NePerASs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePerASs.setBackground(new Color(16777152));
			lbl_NePerASs.setOutlined(true);
			lbl_NePerASs.setVisible(true);

			// ---- lbl_NePerElapsedSecs ----
			lbl_NePerElapsedSecs.setName("lbl_NePerElapsedSecs");
			Frame4.add(lbl_NePerElapsedSecs, new CellConstraints(
					"5, 27, fill, fill"));
			lbl_NePerElapsedSecs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_NePerElapsedSecs.setBackground(new Color(16777152));
			lbl_NePerElapsedSecs.setOutlined(true);
			lbl_NePerElapsedSecs.setVisible(true);

			// ---- SSPanel1_1 ----
			SSPanel1_1.setName("SSPanel1_1");
			// initSSPanel runs before the label is added and before the setters below, so the
			// background, border and font set here are applied after it.
			VbLabel.initSSPanel(SSPanel1_1);
			Frame4.add(SSPanel1_1,
					new CellConstraints("2, 23, 1, 1, fill, fill"));
			SSPanel1_1.setBackground(Color.lightGray);
			SSPanel1_1.setOuterBorder(8);
			SSPanel1_1.setVisible(true);
			SSPanel1_1.setFont(new Font("SansSerif", Font.PLAIN, 10));

			// ---- SSPanel1_0 ----
			SSPanel1_0.setName("SSPanel1_0");
			VbLabel.initSSPanel(SSPanel1_0);
			Frame4.add(SSPanel1_0,
					new CellConstraints("5, 23, 3, 1, fill, fill"));
			SSPanel1_0.setBackground(Color.lightGray);
			SSPanel1_0.setOuterBorder(8);
			SSPanel1_0.setVisible(true);
			SSPanel1_0.setFont(new Font("SansSerif", Font.PLAIN, 10));

			// ---- SSPanel1_2 ----
			SSPanel1_2.setName("SSPanel1_2");
			VbLabel.initSSPanel(SSPanel1_2);
			Frame4.add(SSPanel1_2,
					new CellConstraints("11, 23, 3, 1, fill, fill"));
			SSPanel1_2.setBackground(Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			SSPanel1_2.setFont(new Font("SansSerif", Font.PLAIN, 10));

			// ---- lbl_FePerBER ----
			lbl_FePerBER.setName("lbl_FePerBER");
			// Right-side lower block in column 11, rows 27 to 35, matching the left block in
			// column 5.
			Frame4.add(lbl_FePerBER, new CellConstraints(
					"11, 35, 1, 1, fill, fill"));
			lbl_FePerBER.setHorizontalAlignment(SwingConstants.RIGHT);
			// The lblFe* and lbl_FePer* labels share one background value that differs from the
			// lblNe* and lbl_NePer* value, which sets the two sides apart.
			lbl_FePerBER.setBackground(new Color(12648447));
			lbl_FePerBER.setOutlined(true);
			lbl_FePerBER.setVisible(true);

			// ---- lbl_FePerSESs ----
			lbl_FePerSESs.setName("lbl_FePerSESs");
			Frame4.add(lbl_FePerSESs, new CellConstraints(
					"11, 33, fill, fill"));
			lbl_FePerSESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FePerSESs.setBackground(new Color(12648447));
			lbl_FePerSESs.setOutlined(true);
			lbl_FePerSESs.setVisible(true);

			// ---- lbl_FePerESs ----
			lbl_FePerESs.setName("lbl_FePerESs");
			Frame4.add(lbl_FePerESs, new CellConstraints(
					"11, 31, fill, fill"));
			lbl_FePerESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FePerESs.setBackground(new Color(12648447));
			lbl_FePerESs.setOutlined(true);
			lbl_FePerESs.setVisible(true);

			// ---- lbl_FePerASs ----
			lbl_FePerASs.setName("lbl_FePerASs");
			Frame4.add(lbl_FePerASs, new CellConstraints(
					"11, 29, fill, fill"));
			lbl_FePerASs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FePerASs.setBackground(new Color(12648447));
			lbl_FePerASs.setOutlined(true);
			lbl_FePerASs.setVisible(true);

			// ---- lbl_FePerElapsedSecs ----
			lbl_FePerElapsedSecs.setName("lbl_FePerElapsedSecs");
			Frame4.add(lbl_FePerElapsedSecs, new CellConstraints(
					"11, 27, fill, fill"));
			lbl_FePerElapsedSecs.setHorizontalAlignment(SwingConstants.RIGHT);
			lbl_FePerElapsedSecs.setBackground(new Color(12648447));
			lbl_FePerElapsedSecs.setOutlined(true);
			lbl_FePerElapsedSecs.setVisible(true);

			// ---- cmb_Period ----
			cmb_Period.setName("cmb_Period");
			// The combo is cleared first, and no items are added anywhere in this class.
			cmb_Period.removeAllItems();
			Frame4.add(cmb_Period, new CellConstraints(
					"2, 25, 1, 1, fill, fill"));
			cmb_Period.setStyle(2);
			cmb_Period.setTabOrder(18);
			cmb_Period.setVisible(true);

			// ---- lb826_13 ----
			lb826_13.setName("lb826_13");
			// Captions lb826_13 to lb826_9 occupy column 2, rows 27 to 35, repeating five captions
			// from the upper block for the rows under the period combo.
			Frame4.add(lb826_13,
					new CellConstraints("2, 27, 1, 1, fill, fill"));
			lb826_13.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_13.setText("Elapsed Time"); // NON-NLS
			lb826_13.setVisible(true);

			// ---- lb826_12 ----
			lb826_12.setName("lb826_12");
			Frame4.add(lb826_12,
					new CellConstraints("2, 29, 1, 1, fill, fill"));
			lb826_12.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_12.setText("Available Time"); // NON-NLS
			lb826_12.setVisible(true);
			lb826_12.setLocation(8, 288);

			// ---- lb826_11 ----
			lb826_11.setName("lb826_11");
			Frame4.add(lb826_11,
					new CellConstraints("2, 31, 1, 1, fill, fill"));
			lb826_11.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_11.setText("Errored Seconds"); // NON-NLS
			lb826_11.setVisible(true);

			// ---- lb826_10 ----
			lb826_10.setName("lb826_10");
			Frame4.add(lb826_10,
					new CellConstraints("2, 33, 1, 1, fill, fill"));
			lb826_10.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_10.setText("Severely Errored Seconds"); // NON-NLS
			lb826_10.setVisible(true);

			// ---- lb826_9 ----
			lb826_9.setName("lb826_9");
			Frame4.add(lb826_9, new CellConstraints("2, 35, 1, 1, fill, fill"));
			lb826_9.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_9.setText("Bit Error Rate"); // NON-NLS
			lb826_9.setVisible(true);

			// ---- lblNeG826_BBEs ----
			lblNeG826_BBEs.setName("lblNeG826_BBEs");
			// Upper block: counts sit in column 5 (11 on the right), while the ESR, SESR and BBER
			// labels sit in column 7 (13 on the right) beside the count in the same row, which is
			// row 11, 13 or 19.
			Frame4.add(lblNeG826_BBEs, new CellConstraints(
					"5, 19, 1, 1, fill, fill"));
			lblNeG826_BBEs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_BBEs.setBackground(new Color(16777152));
			lblNeG826_BBEs.setOutlined(true);
			lblNeG826_BBEs.setVisible(true);

			// ---- lblNeG826_BBER ----
			lblNeG826_BBER.setName("lblNeG826_BBER");
			Frame4.add(lblNeG826_BBER, new CellConstraints(
					"7, 19, 1, 1, fill, fill"));
			lblNeG826_BBER.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_BBER.setBackground(new Color(16777152));
			lblNeG826_BBER.setOutlined(true);
			lblNeG826_BBER.setVisible(true);

			// ---- lblNeG826_SESR ----
			lblNeG826_SESR.setName("lblNeG826_SESR");
			Frame4.add(lblNeG826_SESR, new CellConstraints(
					"7, 13, fill, fill"));
			lblNeG826_SESR.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_SESR.setBackground(new Color(16777152));
			lblNeG826_SESR.setOutlined(true);
			lblNeG826_SESR.setVisible(true);

			// ---- lblNeG826_BER ----
			lblNeG826_BER.setName("lblNeG826_BER");
			// Row 21 has only a count column, so the BER label leaves column 7 empty on that row.
			Frame4.add(lblNeG826_BER, new CellConstraints(
					"5, 21, 1, 1, fill, fill"));
			lblNeG826_BER.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_BER.setBackground(new Color(16777152));
			lblNeG826_BER.setOutlined(true);
			lblNeG826_BER.setVisible(true);

			// ---- lblNeG826_EBs ----
			lblNeG826_EBs.setName("lblNeG826_EBs");
			Frame4.add(lblNeG826_EBs,
					new CellConstraints("5, 17, fill, fill"));
			lblNeG826_EBs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_EBs.setBackground(new Color(16777152));
			lblNeG826_EBs.setOutlined(true);
			lblNeG826_EBs.setVisible(true);

			// ---- lblNeG826_TBs ----
			lblNeG826_TBs.setName("lblNeG826_TBs");
			Frame4.add(lblNeG826_TBs,
					new CellConstraints("5, 15, fill, fill"));
			lblNeG826_TBs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_TBs.setBackground(new Color(16777152));
			lblNeG826_TBs.setOutlined(true);
			lblNeG826_TBs.setVisible(true);

			// ---- lblNeG826_SESs ----
			lblNeG826_SESs.setName("lblNeG826_SESs");
			Frame4.add(lblNeG826_SESs, new CellConstraints(
					"5, 13, fill, fill"));
			lblNeG826_SESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_SESs.setBackground(new Color(16777152));
			lblNeG826_SESs.setOutlined(true);
			lblNeG826_SESs.setVisible(true);

			// ---- lblNeG826_ESs ----
			lblNeG826_ESs.setName("lblNeG826_ESs");
			Frame4.add(lblNeG826_ESs, new CellConstraints(
					"5, 11, fill, fill"));
			lblNeG826_ESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_ESs.setBackground(new Color(16777152));
			lblNeG826_ESs.setOutlined(true);
			lblNeG826_ESs.setVisible(true);

			// ---- lblNeG826_USs ----
			lblNeG826_USs.setName("lblNeG826_USs");
			Frame4.add(lblNeG826_USs, new CellConstraints(
					"5, 9, fill, fill"));
			lblNeG826_USs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_USs.setBackground(new Color(16777152));
			lblNeG826_USs.setOutlined(true);
			lblNeG826_USs.setVisible(true);

			// ---- lblNeG826_ASs ----
			lblNeG826_ASs.setName("lblNeG826_ASs");
			Frame4.add(lblNeG826_ASs,
					new CellConstraints("5, 7, fill, fill"));
			lblNeG826_ASs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_ASs.setBackground(new Color(16777152));
			lblNeG826_ASs.setOutlined(true);
			lblNeG826_ASs.setVisible(true);

			// ---- lblNeG826_ElapsedSecs ----
			lblNeG826_ElapsedSecs.setName("lblNeG826_ElapsedSecs");
			Frame4.add(lblNeG826_ElapsedSecs,
					new CellConstraints("5, 5, fill, fill"));
			lblNeG826_ElapsedSecs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_ElapsedSecs.setBackground(new Color(16777152));
			lblNeG826_ElapsedSecs.setOutlined(true);
			lblNeG826_ElapsedSecs.setVisible(true);

			// ---- lblNeG826_ESR ----
			lblNeG826_ESR.setName("lblNeG826_ESR");
			Frame4.add(lblNeG826_ESR, new CellConstraints(
					"7, 11, fill, fill"));
			lblNeG826_ESR.setHorizontalAlignment(SwingConstants.RIGHT);
			lblNeG826_ESR.setBackground(new Color(16777152));
			lblNeG826_ESR.setOutlined(true);
			lblNeG826_ESR.setVisible(true);

			// ---- lb826_5 ----
			lb826_5.setName("lb826_5");
			// Upper captions run from lb826_0 at row 5 to lb826_8 at row 21, each in column 2 on
			// the row of the values beside it.
			Frame4.add(lb826_5,
					new CellConstraints("2, 15, 1, 1, fill, fill"));
			lb826_5.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_5.setText("G826 Total Blocks"); // NON-NLS
			lb826_5.setVisible(true);

			// ---- lb826_8 ----
			lb826_8.setName("lb826_8");
			Frame4.add(lb826_8,
					new CellConstraints("2, 21, 1, 1, fill, fill"));
			lb826_8.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_8.setText("Bit Error Rate"); // NON-NLS
			lb826_8.setVisible(true);

			// ---- lb826_7 ----
			lb826_7.setName("lb826_7");
			// Unlike its siblings, this caption is aligned right and top instead of filling its
			// cell, so it keeps its preferred size at the top of row 19.
			Frame4.add(lb826_7, new CellConstraints(
					"2, 19, 1, 1, right, top"));
			lb826_7.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_7.setText("Background Block Error"); // NON-NLS
			lb826_7.setVisible(true);

			// ---- lb826_6 ----
			lb826_6.setName("lb826_6");
			Frame4.add(lb826_6,
					new CellConstraints("2, 17, 1, 1, fill, fill"));
			lb826_6.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_6.setText("Errored Blocks"); // NON-NLS
			lb826_6.setVisible(true);

			// ---- lb826_4 ----
			lb826_4.setName("lb826_4");
			Frame4.add(lb826_4,
					new CellConstraints("2, 13, 1, 1, fill, fill"));
			lb826_4.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_4.setText("Severely Errored Seconds"); // NON-NLS
			lb826_4.setVisible(true);

			// ---- lb826_3 ----
			lb826_3.setName("lb826_3");
			Frame4.add(lb826_3,
					new CellConstraints("2, 11, 1, 1, fill, fill"));
			lb826_3.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_3.setText("Errored Seconds"); // NON-NLS
			lb826_3.setVisible(true);
			lb826_3.setLocation(8, 120);

			// ---- lb826_2 ----
			lb826_2.setName("lb826_2");
			Frame4.add(lb826_2,
					new CellConstraints("2, 9, 1, 1, fill, fill"));
			lb826_2.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_2.setText("Unavailable Time"); // NON-NLS
			lb826_2.setVisible(true);

			// ---- lb826_1 ----
			lb826_1.setName("lb826_1");
			// Two-argument constraints give column 2, row 7 with default alignment, so this
			// caption does not stretch like the others that use fill.
			Frame4.add(lb826_1, new CellConstraints(2, 7));
			lb826_1.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_1.setText("Available Time"); // NON-NLS
			lb826_1.setVisible(true);
			lb826_1.setLocation(8, 88);

			// ---- lb826_0 ----
			lb826_0.setName("lb826_0");
			Frame4.add(lb826_0, new CellConstraints(
					"2, 5, 1, 1, fill, fill"));
			lb826_0.setHorizontalAlignment(SwingConstants.RIGHT);
			lb826_0.setText("Elapsed Time"); // NON-NLS
			lb826_0.setVisible(true);

			// ---- lblFeG826_BBEs ----
			lblFeG826_BBEs.setName("lblFeG826_BBEs");
			Frame4.add(lblFeG826_BBEs, new CellConstraints(
					"11, 19, 1, 1, fill, fill"));
			lblFeG826_BBEs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_BBEs.setBackground(new Color(12648447));
			lblFeG826_BBEs.setOutlined(true);
			lblFeG826_BBEs.setVisible(true);

			// ---- lblFeG826_BBER ----
			lblFeG826_BBER.setName("lblFeG826_BBER");
			Frame4.add(lblFeG826_BBER, new CellConstraints(
					"13, 19, 1, 1, fill, fill"));
			lblFeG826_BBER.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_BBER.setBackground(new Color(12648447));
			lblFeG826_BBER.setOutlined(true);
			lblFeG826_BBER.setVisible(true);

			// ---- lblFeG826_SESR ----
			lblFeG826_SESR.setName("lblFeG826_SESR");
			Frame4.add(lblFeG826_SESR, new CellConstraints(
					"13, 13, fill, fill"));
			lblFeG826_SESR.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_SESR.setBackground(new Color(12648447));
			lblFeG826_SESR.setOutlined(true);
			lblFeG826_SESR.setVisible(true);

			// ---- lblFeG826_BER ----
			lblFeG826_BER.setName("lblFeG826_BER");
			Frame4.add(lblFeG826_BER, new CellConstraints(
					"11, 21, 1, 1, fill, fill"));
			lblFeG826_BER.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_BER.setBackground(new Color(12648447));
			lblFeG826_BER.setOutlined(true);
			lblFeG826_BER.setVisible(true);

			// ---- lblFeG826_EBs ----
			lblFeG826_EBs.setName("lblFeG826_EBs");
			Frame4.add(lblFeG826_EBs, new CellConstraints(
					"11, 17, fill, fill"));
			lblFeG826_EBs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_EBs.setBackground(new Color(12648447));
			lblFeG826_EBs.setOutlined(true);
			lblFeG826_EBs.setVisible(true);

			// ---- lblFeG826_TBs ----
			lblFeG826_TBs.setName("lblFeG826_TBs");
			Frame4.add(lblFeG826_TBs, new CellConstraints(
					"11, 15, fill, fill"));
			lblFeG826_TBs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_TBs.setBackground(new Color(12648447));
			lblFeG826_TBs.setOutlined(true);
			lblFeG826_TBs.setVisible(true);

			// ---- lblFeG826_SESs ----
			lblFeG826_SESs.setName("lblFeG826_SESs");
			Frame4.add(lblFeG826_SESs, new CellConstraints(
					"11, 13, fill, fill"));
			lblFeG826_SESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_SESs.setBackground(new Color(12648447));
			lblFeG826_SESs.setOutlined(true);
			lblFeG826_SESs.setVisible(true);

			// ---- lblFeG826_ESs ----
			lblFeG826_ESs.setName("lblFeG826_ESs");
			Frame4.add(lblFeG826_ESs, new CellConstraints(
					"11, 11, fill, fill"));
			lblFeG826_ESs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_ESs.setBackground(new Color(12648447));
			lblFeG826_ESs.setOutlined(true);
			lblFeG826_ESs.setVisible(true);

			// ---- lblFeG826_USs ----
			lblFeG826_USs.setName("lblFeG826_USs");
			Frame4.add(lblFeG826_USs, new CellConstraints(
					"11, 9, fill, fill"));
			lblFeG826_USs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_USs.setBackground(new Color(12648447));
			lblFeG826_USs.setOutlined(true);
			lblFeG826_USs.setVisible(true);

			// ---- lblFeG826_ASs ----
			lblFeG826_ASs.setName("lblFeG826_ASs");
			Frame4.add(lblFeG826_ASs,
					new CellConstraints("11, 7, fill, fill"));
			lblFeG826_ASs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_ASs.setBackground(new Color(12648447));
			lblFeG826_ASs.setOutlined(true);
			lblFeG826_ASs.setVisible(true);

			// ---- lblFeG826_ElapsedSecs ----
			lblFeG826_ElapsedSecs.setName("lblFeG826_ElapsedSecs");
			Frame4.add(lblFeG826_ElapsedSecs, new CellConstraints(
					"11, 5, fill, fill"));
			lblFeG826_ElapsedSecs.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_ElapsedSecs.setBackground(new Color(12648447));
			lblFeG826_ElapsedSecs.setOutlined(true);
			lblFeG826_ElapsedSecs.setVisible(true);

			// ---- lblFeG826_ESR ----
			lblFeG826_ESR.setName("lblFeG826_ESR");
			Frame4.add(lblFeG826_ESR, new CellConstraints(
					"13, 11, fill, fill"));
			lblFeG826_ESR.setHorizontalAlignment(SwingConstants.RIGHT);
			lblFeG826_ESR.setBackground(new Color(12648447));
			lblFeG826_ESR.setOutlined(true);
			lblFeG826_ESR.setVisible(true);

			// ---- tab_right ----
			tab_right.setName("tab_right");
			// Columns 10 to 14, rows 2 to 36: the tab control spans the whole right side of the
			// grid, under the labels added before it. Standard Swing paints earlier-added children
			// above later ones, so adding the tab controls after the labels keeps the labels drawn
			// over them.
			Frame4.add(tab_right, new CellConstraints(
					"10, 2, 5, 35, fill, fill"));
			tab_right.setVisible(true);

			// ======== tab_right_Tab0 ========
			{
				tab_right_Tab0.setName("tab_right_Tab0");
				tab_right.addTab("Tab 0", tab_right_Tab0);
				// With a null layout and no children, each page stays empty; the tab control
				// contributes only its own frame and tab headers.
				tab_right_Tab0.setLayout(null);
			}

			// ======== tab_right_Tab1 ========
			{
				tab_right_Tab1.setName("tab_right_Tab1");
				tab_right.addTab("Tab 1", tab_right_Tab1);
				tab_right_Tab1.setLayout(null);
			}

			// ======== tab_right_Tab2 ========
			{
				tab_right_Tab2.setName("tab_right_Tab2");
				tab_right.addTab("Tab 2", tab_right_Tab2);
				tab_right_Tab2.setLayout(null);
			}

			// ======== tab_right_Tab3 ========
			{
				tab_right_Tab3.setName("tab_right_Tab3");
				tab_right.addTab("Tab 3", tab_right_Tab3);
				tab_right_Tab3.setLayout(null);
			}

			// ---- tab_left ----
			tab_left.setName("tab_left");
			// Left-side counterpart of tab_right, covering columns 4 to 8, rows 2 to 36, also
			// added after the labels it lies under.
			Frame4.add(tab_left,
					new CellConstraints("4, 2, 5, 35, fill, fill"));
			tab_left.setVisible(true);

			// ======== tab_left_Tab0 ========
			{
				tab_left_Tab0.setName("tab_left_Tab0");
				tab_left.addTab("Tab 0", tab_left_Tab0);
				tab_left_Tab0.setLayout(null);
			}

			// ======== tab_left_Tab1 ========
			{
				tab_left_Tab1.setName("tab_left_Tab1");
				tab_left.addTab("Tab 1", tab_left_Tab1);
				tab_left_Tab1.setLayout(null);
			}

			// ======== tab_left_Tab2 ========
			{
				tab_left_Tab2.setName("tab_left_Tab2");
				tab_left.addTab("Tab 2", tab_left_Tab2);
				tab_left_Tab2.setLayout(null);
			}

			// ======== tab_left_Tab3 ========
			{
				tab_left_Tab3.setName("tab_left_Tab3");
				tab_left.addTab("Tab 3", tab_left_Tab3);
				tab_left_Tab3.setLayout(null);
			}
			// A single ImageIcon instance is shared by all eight tabs; the path is the EM_Support
			// images folder string with the file name appended directly, so no separator is
			// inserted between them.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()
					+ "empty_image.png");

			// Indexes 0 to 3 refer to the four tabs added just above, so these calls must stay
			// after the addTab calls.
			tab_right.setIconAt(0, img);
			tab_right.setIconAt(1, img);
			tab_right.setIconAt(2, img);
			tab_right.setIconAt(3, img);
			tab_left.setIconAt(0, img);
			tab_left.setIconAt(1, img);
			tab_left.setIconAt(2, img);
			tab_left.setIconAt(3, img);

		} catch (Exception e) {
			// Any exception above stops the build at that point and is handed to Err.set with this
			// form id; components not yet added stay out, yet the method still goes on to pack.
			Err.set(e, "frm_G826Perf"); // NON-NLS
		}

		// This call is outside the try, so it runs even after a failure above and sizes the frame
		// to whatever was built; an exception here is not caught by this method.
		getInternalFrame().pack();
	}

	/**
	 * Returns the constant, not the component name set in initLayout, so the value is available
	 * before initLayout runs.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}
}
