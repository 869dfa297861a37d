/*
 * Builds the Swing "Test / Loopback" internal-frame form with JGoodies FormLayout grids. The form
 * has two LIM tributary panels, each with 32 channel toggle buttons between channel labels, an
 * aggregate loopback box with a timeout field, two mirrored near-end and far-end line diagrams, a
 * four-page tab control, and Apply, OK and Cancel buttons. The constructor installs only the outer
 * grid, and initLayout must run afterwards to create and place every child, calling addTrib 64
 * times plus the two diagram builders. adjustLIM1layout can later swap the gap columns of the LIM
 * B panel between a fixed DS1 spacing and the standard gaps. Widgets are public fields, so other
 * code can read and drive them, and the update timer starts disabled.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbImage;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class Layout_Loopback extends Layout {
	/**
	 * Same string that initLayout passes to setName and that getFormName returns, so the form's
	 * component name and reported form name stay equal.
	 */
	public static final String FORM_NAME = "Loopback";
	/**
	 * The LIM B labels lbl_Chnl_33 to lbl_Chnl_64 show Ch01 to Ch32, so the field number is the
	 * channel number plus 32 (lbl_Chnl_45 shows Ch13).
	 */
	public VbLabel lbl_Chnl_33 = new VbLabel();
	public VbLabel lbl_Chnl_34 = new VbLabel();
	public VbLabel lbl_Chnl_35 = new VbLabel();
	public VbLabel lbl_Chnl_36 = new VbLabel();
	public VbLabel lbl_Chnl_37 = new VbLabel();
	public VbLabel lbl_Chnl_38 = new VbLabel();
	public VbLabel lbl_Chnl_39 = new VbLabel();
	public VbLabel lbl_Chnl_40 = new VbLabel();
	public VbLabel lbl_Chnl_41 = new VbLabel();
	public VbLabel lbl_Chnl_42 = new VbLabel();
	public VbLabel lbl_Chnl_43 = new VbLabel();
	public VbLabel lbl_Chnl_44 = new VbLabel();
	public VbLabel lbl_Chnl_45 = new VbLabel();
	public VbLabel lbl_Chnl_46 = new VbLabel();
	public VbLabel lbl_Chnl_47 = new VbLabel();
	public VbLabel lbl_Chnl_48 = new VbLabel();
	public VbLabel lbl_Chnl_49 = new VbLabel();
	public VbLabel lbl_Chnl_50 = new VbLabel();
	public VbLabel lbl_Chnl_51 = new VbLabel();
	public VbLabel lbl_Chnl_52 = new VbLabel();
	public VbLabel lbl_Chnl_53 = new VbLabel();
	public VbLabel lbl_Chnl_54 = new VbLabel();
	public VbLabel lbl_Chnl_55 = new VbLabel();
	public VbLabel lbl_Chnl_56 = new VbLabel();
	public VbLabel lbl_Chnl_57 = new VbLabel();
	public VbLabel lbl_Chnl_58 = new VbLabel();
	public VbLabel lbl_Chnl_59 = new VbLabel();
	public VbLabel lbl_Chnl_60 = new VbLabel();
	public VbLabel lbl_Chnl_61 = new VbLabel();
	public VbLabel lbl_Chnl_62 = new VbLabel();
	public VbLabel lbl_Chnl_63 = new VbLabel();
	public VbLabel lbl_Chnl_64 = new VbLabel();
	/**
	 * The LIM A labels lbl_Chnl_1 to lbl_Chnl_32 are declared out of order, but each field's
	 * number equals the channel number in its text.
	 */
	public VbLabel lbl_Chnl_7 = new VbLabel();
	public VbLabel lbl_Chnl_16 = new VbLabel();
	public VbLabel lbl_Chnl_27 = new VbLabel();
	public VbLabel lbl_Chnl_6 = new VbLabel();
	public VbLabel lbl_Chnl_15 = new VbLabel();
	public VbLabel lbl_Chnl_26 = new VbLabel();
	public VbLabel lbl_Chnl_5 = new VbLabel();
	public VbLabel lbl_Chnl_14 = new VbLabel();
	public VbLabel lbl_Chnl_25 = new VbLabel();
	/**
	 * Header text field placed in row 2 above the right-hand LIM column; initLayout fills it with
	 * the placeholder "Text1" and gives it no border.
	 */
	public TextBox txt_TabRadioName = new TextBox();
	public VbLabel lbl_Chnl_4 = new VbLabel();
	public VbLabel lbl_Chnl_13 = new VbLabel();
	public VbLabel lbl_Chnl_24 = new VbLabel();
	public VbLabel lbl_Chnl_3 = new VbLabel();
	public VbLabel lbl_Chnl_12 = new VbLabel();
	public VbLabel lbl_Chnl_23 = new VbLabel();
	/**
	 * Sits inside sspnl_Aggregate at a fixed position, and initLayout creates it disabled with the
	 * "hNone.gif" icon.
	 */
	public CommandButton SSCmdAggregate = new CommandButton();
	public VbLabel lbl_Chnl_2 = new VbLabel();
	public VbLabel lbl_Chnl_11 = new VbLabel();
	public VbLabel lbl_Chnl_22 = new VbLabel();
	public VbLabel lbl_Chnl_1 = new VbLabel();
	public VbLabel lbl_Chnl_10 = new VbLabel();
	public VbLabel lbl_Chnl_32 = new VbLabel();
	public VbLabel lbl_Chnl_21 = new VbLabel();
	public VbLabel lbl_Chnl_31 = new VbLabel();
	public VbLabel lbl_Chnl_20 = new VbLabel();
	public VbLabel lbl_Chnl_30 = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	/**
	 * The four tab pages get a null layout and no children in initLayout, so each page shows only
	 * its tab header.
	 */
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public CommandButton cmdApply = new CommandButton();
	/**
	 * Each titled border is attached to the scroll pane, not to the inner frame panel, so the
	 * title frames the scrolled area.
	 */
	protected TitledBorder titledNeLim_1 = BorderFactory.createTitledBorder(" LIM B Tributaries ");
	public JPanel frameNeLim_1 = new JPanel();
	/**
	 * The scroll pane takes frameNeLim_1 as its viewport view at field initialization, before
	 * initLayout gives that panel its FormLayout.
	 */
	public JScrollPane scrollNeLim_1 = new JScrollPane(frameNeLim_1);
	public VbPanel SSTab1_Tab1 = new VbPanel();
	protected TitledBorder titledNeLim_0 = BorderFactory.createTitledBorder(" LIM A Tributaries ");
	public JPanel frameNeLim_0 = new JPanel();
	public JScrollPane scrollNeLim_0 = new JScrollPane(frameNeLim_0);
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public VbLabel lbl_Chnl_19 = new VbLabel();
	public TitledPanel frameLimAgg = new TitledPanel();
	public VbLabel lbl_Chnl_9 = new VbLabel();
	public VbLabel lbl_Chnl_29 = new VbLabel();
	public VbLabel lbl_Chnl_18 = new VbLabel();
	public TabControl SSTab1 = new TabControl();
	/**
	 * Constructed with the form name string; initLayout sets it disabled with an interval of 1500.
	 */
	public VbTimer tmrUpdateDisplay = new VbTimer("Layout_Loopback");
	public TextBox txt_AggLoopTime = new TextBox();
	public VbLabel lbl_Chnl_8 = new VbLabel();
	public VbLabel lbl_Chnl_28 = new VbLabel();
	public VbLabel lbl_Chnl_17 = new VbLabel();
	public CommandButton cmdOk = new CommandButton();
	public VbLabel Label1 = new VbLabel();
	/**
	 * A VbLabel used as a container: initLayout prepares it with VbLabel.initSSPanel and then adds
	 * SSCmdAggregate to it.
	 */
	public VbLabel sspnl_Aggregate = new VbLabel();
	/**
	 * Small indicator labels that initLayout sizes to 16 by 8 and creates hidden; their tooltip
	 * says they turn red when a LIM has any loopback.
	 */
	public VbLabel lbl_leftLIMAgg = new VbLabel();
	public VbLabel lbl_rightLIMAgg = new VbLabel();
	/**
	 * Both diagram panels are added over the same grid area (columns 2 to 8, rows 5 and 6) and
	 * each is filled by its own layout method.
	 */
	public VbPanel pnl_NEDiagram = new VbPanel();
	public VbPanel pnl_FEDiagram = new VbPanel();
	
	/**
	 * Pixel sizes of the diagram line panels: a line is either lineThickness wide and one of these
	 * lengths tall, or the reverse. For example, line1 is 220 by 2 (horizontal) and line2 is 2 by
	 * 65 (vertical).
	 */
	private static final int line1Length = 220;
	private static final int line2Length = 65;
	private static final int line3Length = 200;
	private static final int line4Length = 10;
	private static final int lineThickness = 2;
	
	/**
	 *  Constructor for the Loopback form
	 */
	public Layout_Loopback()
	{
		// Outer grid of 9 columns and 13 rows. The LIM panels use columns 2 to 4 and 6 to 8, with
		// unrelated gap column 5 between them. Columns 2 and 7 have default size bounded to
		// between 180 and 190 dlu. Row 6 grows with weight 2.0, row 9 (the tributary panels, at
		// least 120 dlu) grows with weight 1.0, and row 5 with weight 0.1, so extra height goes
		// mostly to the diagram rows.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.bounded(Sizes.DEFAULT,
						Sizes.dluX(180), Sizes.dluX(190)), 0.0),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.bounded(Sizes.DEFAULT,
						Sizes.dluX(180), Sizes.dluX(190)), 0.0),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {			
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("default:grow(0.1)"),
				RowSpec.decode("max(20px;default):grow(2.0)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				RowSpec.decode("max(120dlu;default):grow(1.0)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,});
			// Column groups force columns 2 and 7 to one shared width, and columns 4 and 6 to
			// another, so the left and right halves of the form stay symmetric.
			formLayout.setColumnGroups(new int[][] 	{{2, 7}, {4, 6}});
		
		// Only the grid is installed here, and no children are created. initLayout must be called
		// before the form is shown, and its CellConstraints refer to the column and row numbers
		// defined above.
		setLayout(formLayout);	
	}

	/**
	 *  Method to initialize the form.
	 *
	 */
	public void initLayout()
	{		
		// A single icon instance is reused on all four tabs further down.
		ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
	
		// Relies on the inherited internal frame already existing when initLayout runs.
		this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());		
		this.setName("Loopback");
		this.setTitle("Test / Loopback");
		this.setMaxButton(false);
		this.setMinButton(false);
		this.setScaleHeight(5025F);
		this.setScaleWidth(9210F);
		this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 55, 130);
		
		frameLimAgg.setName("frameLimAgg");
		// Spans outer columns 4 to 6 in row 5, centered horizontally, so the aggregate box sits
		// between the two LIM halves above the tributary panels.
		add(frameLimAgg, new CellConstraints("4, 5, 3, 1, center, fill"));
		frameLimAgg.setTitle("Aggregate ");
		frameLimAgg.setVisible(true);
		// Inner grid of the aggregate box: 11 columns and 4 rows. Row 1 grows and holds the button
		// panel, and row 3 holds the timeout label and field.
		FormLayout formLayout_3 = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40px;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(10px;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {			
				RowSpec.decode("max(25px;default):grow(1.0)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,});
		// Groups give columns 2 and 10 equal widths, and columns 4, 6 and 8 equal widths, keeping
		// the label and field spans balanced.
		formLayout_3.setColumnGroups(new int[][] 	{{2, 10}, {4, 6, 8}});
		frameLimAgg.setLayout(formLayout_3);
	
		Label1.setName("Label1");
		// Label spans inner columns 2 to 6 and is right aligned, so its text ends next to the
		// timeout field that starts at column 8.
		frameLimAgg.add(Label1, new CellConstraints("2, 3, 5, 1, fill, center"));
		Label1.setText("Timeout (sec)");
		Label1.setVisible(true);
		Label1.setHorizontalAlignment(SwingConstants.RIGHT);
		 
		txt_AggLoopTime.setName("txt_AggLoopTime");
		// The field spans inner columns 8 to 10 of the same row 3 as its label.
		frameLimAgg.add(txt_AggLoopTime, new CellConstraints("8, 3, 3, 1, default, fill"));
		txt_AggLoopTime.setHorizontalAlignment(TextBox.RIGHT);
		txt_AggLoopTime.setTabOrder(2);
		// The default timeout is 3600, which the label states is in seconds.
		txt_AggLoopTime.setText("3600");
		txt_AggLoopTime.setVisible(true);
		txt_AggLoopTime.setMargin(new Insets(1, 5 , 1, 5));

		sspnl_Aggregate.setName("sspnl_Aggregate");
		// Spans inner columns 4 to 8 in row 1, directly over the label and field row.
		frameLimAgg.add(sspnl_Aggregate, new CellConstraints("4, 1, 5, 1, fill, fill"));
		VbLabel.initSSPanel(sspnl_Aggregate);
		sspnl_Aggregate.setBackground(Color.lightGray);
		sspnl_Aggregate.setOuterBorder(1);
		sspnl_Aggregate.setVisible(true);
	
		SSCmdAggregate.setName("SSCmdAggregate");
		sspnl_Aggregate.add(SSCmdAggregate);
		// The button is placed by explicit location and size inside sspnl_Aggregate, not by grid
		// constraints.
		SSCmdAggregate.setLocation(2, 4);
		SSCmdAggregate.setToolTipText("Click to toggle loopback modes");

		SSCmdAggregate.setIcon(new ImageIcon(EM_Support.getImagesFolder() + "hNone.gif"));
		SSCmdAggregate.setEnabled(false);
		SSCmdAggregate.setVisible(true);
		SSCmdAggregate.setSize(new Dimension(39,17));
	
		scrollNeLim_1.setName("scrollNeLim_1");
		scrollNeLim_1.setBorder(titledNeLim_1);
		// Vertical scrolling is turned off, so only horizontal scrolling can appear when the 16
		// tributary columns do not fit.
		scrollNeLim_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// The LIM B panel spans outer columns 6 to 8 in row 9, mirroring LIM A at columns 2 to 4.
		add(scrollNeLim_1, new CellConstraints("6, 9, 3, 1, fill, fill"));
		scrollNeLim_1.setVisible(true);
		// There are 33 columns: the even columns 2 to 32 hold content and the odd ones are gaps.
		// Unrelated gaps at 9, 17 and 25 split the 16 content columns into four blocks of four.
		// There are 4 rows: row 1 holds odd channel labels, rows 2 and 3 hold the toggle buttons,
		// and row 4 holds even channel labels.
		FormLayout formLayout_1 = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {			
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,});
			// Rows 2 and 3 form a group, so both button rows get the same height.
			formLayout_1.setRowGroups(new int[][] 	{ {2, 3}});
		// The layout must be set before any component is added with CellConstraints, or FormLayout
		// would not record their cells.
		frameNeLim_1.setLayout(formLayout_1);
	
		lbl_Chnl_36.setName("lbl_Chnl_36");
		// Labels follow a fixed rule: odd channels go to row 1 and even channels to row 4, in
		// content column 2 times the channel pair index. For example, Ch04 is the second channel
		// of pair 2, giving column 4 and row 4.
		frameNeLim_1.add(lbl_Chnl_36, new CellConstraints("4, 4, 1, 1, fill, fill"));
		lbl_Chnl_36.setText("Ch04");
		lbl_Chnl_36.setVisible(true);

		lbl_Chnl_35.setName("lbl_Chnl_35");
		frameNeLim_1.add(lbl_Chnl_35, new CellConstraints("4, 1, 1, 1, fill, fill"));
		lbl_Chnl_35.setText("Ch03");
		lbl_Chnl_35.setVisible(true);

		lbl_Chnl_34.setName("lbl_Chnl_34");
		frameNeLim_1.add(lbl_Chnl_34, new CellConstraints("2, 4, 1, 1, fill, fill"));
		lbl_Chnl_34.setText("Ch02");
		lbl_Chnl_34.setVisible(true);

		lbl_Chnl_33.setName("lbl_Chnl_33");
		frameNeLim_1.add(lbl_Chnl_33, new CellConstraints("2, 1, 1, 1, fill, fill"));
		lbl_Chnl_33.setText("Ch01");
		lbl_Chnl_33.setVisible(true);

		lbl_Chnl_40.setName("lbl_Chnl_40");
		frameNeLim_1.add(lbl_Chnl_40, new CellConstraints("8, 4, 1, 1, fill, fill"));
		lbl_Chnl_40.setText("Ch08");
		lbl_Chnl_40.setVisible(true);

		lbl_Chnl_39.setName("lbl_Chnl_39");
		frameNeLim_1.add(lbl_Chnl_39, new CellConstraints("8, 1, 1, 1, fill, fill"));
		lbl_Chnl_39.setText("Ch07");
		lbl_Chnl_39.setVisible(true);

		lbl_Chnl_38.setName("lbl_Chnl_38");
		frameNeLim_1.add(lbl_Chnl_38, new CellConstraints("6, 4, 1, 1, fill, fill"));
		lbl_Chnl_38.setText("Ch06");
		lbl_Chnl_38.setVisible(true);

		lbl_Chnl_37.setName("lbl_Chnl_37");
		frameNeLim_1.add(lbl_Chnl_37, new CellConstraints("6, 1, 1, 1, fill, fill"));
		lbl_Chnl_37.setText("Ch05");
		lbl_Chnl_37.setVisible(true);

		lbl_Chnl_44.setName("lbl_Chnl_44");
		frameNeLim_1.add(lbl_Chnl_44, new CellConstraints("12, 4, 1, 1, fill, fill"));
		lbl_Chnl_44.setText("Ch12");
		lbl_Chnl_44.setVisible(true);

		lbl_Chnl_43.setName("lbl_Chnl_43");
		frameNeLim_1.add(lbl_Chnl_43, new CellConstraints("12, 1, 1, 1, fill, fill"));
		lbl_Chnl_43.setText("Ch11");
		lbl_Chnl_43.setVisible(true);

		lbl_Chnl_42.setName("lbl_Chnl_42");
		frameNeLim_1.add(lbl_Chnl_42, new CellConstraints("10, 4, 1, 1, fill, fill"));
		lbl_Chnl_42.setText("Ch10");
		lbl_Chnl_42.setVisible(true);

		lbl_Chnl_41.setName("lbl_Chnl_41");
		frameNeLim_1.add(lbl_Chnl_41, new CellConstraints("10, 1, 1, 1, fill, fill"));
		lbl_Chnl_41.setText("Ch09");
		lbl_Chnl_41.setVisible(true);

		lbl_Chnl_48.setName("lbl_Chnl_48");
		frameNeLim_1.add(lbl_Chnl_48, new CellConstraints("16, 4, 1, 1, fill, fill"));
		lbl_Chnl_48.setText("Ch16");
		lbl_Chnl_48.setVisible(true);

		lbl_Chnl_47.setName("lbl_Chnl_47");
		frameNeLim_1.add(lbl_Chnl_47, new CellConstraints("16, 1, 1, 1, fill, fill"));
		lbl_Chnl_47.setText("Ch15");
		lbl_Chnl_47.setVisible(true);

		lbl_Chnl_46.setName("lbl_Chnl_46");
		frameNeLim_1.add(lbl_Chnl_46, new CellConstraints("14, 4, 1, 1, fill, fill"));
		lbl_Chnl_46.setText("Ch14");
		lbl_Chnl_46.setVisible(true);

		lbl_Chnl_45.setName("lbl_Chnl_45");
		frameNeLim_1.add(lbl_Chnl_45, new CellConstraints("14, 1, 1, 1, fill, fill"));
		lbl_Chnl_45.setText("Ch13");
		lbl_Chnl_45.setVisible(true);

		lbl_Chnl_49.setName("lbl_Chnl_49");
		frameNeLim_1.add(lbl_Chnl_49, new CellConstraints("18, 1, 1, 1, fill, fill"));
		lbl_Chnl_49.setText("Ch17");
		lbl_Chnl_49.setVisible(true);

		lbl_Chnl_50.setName("lbl_Chnl_50");
		frameNeLim_1.add(lbl_Chnl_50, new CellConstraints("18, 4, 1, 1, fill, fill"));
		lbl_Chnl_50.setText("Ch18");
		lbl_Chnl_50.setVisible(true);

		lbl_Chnl_51.setName("lbl_Chnl_51");
		frameNeLim_1.add(lbl_Chnl_51, new CellConstraints("20, 1, 1, 1, fill, fill"));
		lbl_Chnl_51.setText("Ch19");
		lbl_Chnl_51.setVisible(true);

		lbl_Chnl_52.setName("lbl_Chnl_52");
		frameNeLim_1.add(lbl_Chnl_52, new CellConstraints("20, 4, 1, 1, fill, fill"));
		lbl_Chnl_52.setText("Ch20");
		lbl_Chnl_52.setVisible(true);

		lbl_Chnl_53.setName("lbl_Chnl_53");
		frameNeLim_1.add(lbl_Chnl_53, new CellConstraints("22, 1, 1, 1, fill, fill"));
		lbl_Chnl_53.setText("Ch21");
		lbl_Chnl_53.setVisible(true);

		lbl_Chnl_54.setName("lbl_Chnl_54");
		frameNeLim_1.add(lbl_Chnl_54, new CellConstraints("22, 4, 1, 1, fill, fill"));
		lbl_Chnl_54.setText("Ch22");
		lbl_Chnl_54.setVisible(true);

		lbl_Chnl_55.setName("lbl_Chnl_55");
		frameNeLim_1.add(lbl_Chnl_55, new CellConstraints("24, 1, 1, 1, fill, fill"));
		lbl_Chnl_55.setText("Ch23");
		lbl_Chnl_55.setVisible(true);

		lbl_Chnl_56.setName("lbl_Chnl_56");
		frameNeLim_1.add(lbl_Chnl_56, new CellConstraints("24, 4, 1, 1, fill, fill"));
		lbl_Chnl_56.setText("Ch24");
		lbl_Chnl_56.setVisible(true);

		lbl_Chnl_57.setName("lbl_Chnl_57");
		frameNeLim_1.add(lbl_Chnl_57, new CellConstraints("26, 1, 1, 1, fill, fill"));
		lbl_Chnl_57.setText("Ch25");
		lbl_Chnl_57.setVisible(true);

		lbl_Chnl_58.setName("lbl_Chnl_58");
		frameNeLim_1.add(lbl_Chnl_58, new CellConstraints("26, 4, 1, 1, fill, fill"));
		lbl_Chnl_58.setText("Ch26");
		lbl_Chnl_58.setVisible(true);

		lbl_Chnl_59.setName("lbl_Chnl_59");
		frameNeLim_1.add(lbl_Chnl_59, new CellConstraints("28, 1, 1, 1, fill, fill"));
		lbl_Chnl_59.setText("Ch27");
		lbl_Chnl_59.setVisible(true);

		lbl_Chnl_60.setName("lbl_Chnl_60");
		frameNeLim_1.add(lbl_Chnl_60, new CellConstraints("28, 4, 1, 1, fill, fill"));
		lbl_Chnl_60.setText("Ch28");
		lbl_Chnl_60.setVisible(true);

		lbl_Chnl_61.setName("lbl_Chnl_61");
		frameNeLim_1.add(lbl_Chnl_61, new CellConstraints("30, 1, 1, 1, fill, fill"));
		lbl_Chnl_61.setText("Ch29");
		lbl_Chnl_61.setVisible(true);

		lbl_Chnl_62.setName("lbl_Chnl_62");
		frameNeLim_1.add(lbl_Chnl_62, new CellConstraints("30, 4, 1, 1, fill, fill"));
		lbl_Chnl_62.setText("Ch30");
		lbl_Chnl_62.setVisible(true);

		lbl_Chnl_63.setName("lbl_Chnl_63");
		frameNeLim_1.add(lbl_Chnl_63, new CellConstraints("32, 1, 1, 1, fill, fill"));
		lbl_Chnl_63.setText("Ch31");
		lbl_Chnl_63.setVisible(true);

		lbl_Chnl_64.setName("lbl_Chnl_64");
		frameNeLim_1.add(lbl_Chnl_64, new CellConstraints("32, 4, 1, 1, fill, fill"));
		lbl_Chnl_64.setText("Ch32");
		lbl_Chnl_64.setVisible(true);

		scrollNeLim_0.setName("scrollNeLim_0");
		// As for LIM B, the title border goes on the scroll pane that wraps frameNeLim_0.
		scrollNeLim_0.setBorder(titledNeLim_0);
		scrollNeLim_0.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// The LIM A panel spans outer columns 2 to 4 in row 9, ending before gap column 5.
		add(scrollNeLim_0, new CellConstraints("2, 9, 3, 1, fill, fill"));
		scrollNeLim_0.setVisible(true);
		// A column and row structure identical to the LIM B grid, so both panels line up channel
		// for channel. This is a new FormLayout instance, so adjustLIM1layout can change LIM B
		// spacing without touching LIM A.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {			
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,});
				// As in LIM B, grouping rows 2 and 3 keeps the two button rows equally tall.
				formLayout.setRowGroups(new int[][]	{ {2, 3} });
		frameNeLim_0.setLayout(formLayout);
		
		// add all of the lpbk buttons to the 2 lims
		for (int i = 1; i <= 32; i++) {
			addTrib(frameNeLim_0, 1, i);
			addTrib(frameNeLim_1, 2, i);
		}

		// LIM A labels use center vertical alignment in row 1 and fill in row 4. The column and
		// row rule is the same as for LIM B, so each label sits directly above or below its
		// channel's button.
		lbl_Chnl_13.setName("lbl_Chnl_13");
		frameNeLim_0.add(lbl_Chnl_13, new CellConstraints("14, 1, 1, 1, fill, center"));
		lbl_Chnl_13.setText("Ch13");
		lbl_Chnl_13.setVisible(true);
		
		lbl_Chnl_14.setName("lbl_Chnl_14");
		frameNeLim_0.add(lbl_Chnl_14, new CellConstraints("14, 4, 1, 1, fill, fill"));
		lbl_Chnl_14.setText("Ch14");
		lbl_Chnl_14.setVisible(true);
		
		lbl_Chnl_15.setName("lbl_Chnl_15");
		frameNeLim_0.add(lbl_Chnl_15, new CellConstraints("16, 1, 1, 1, fill, center"));
		lbl_Chnl_15.setText("Ch15");
		lbl_Chnl_15.setVisible(true);

		lbl_Chnl_16.setName("lbl_Chnl_16");
		frameNeLim_0.add(lbl_Chnl_16, new CellConstraints("16, 4, 1, 1, fill, fill"));
		lbl_Chnl_16.setText("Ch16");
		lbl_Chnl_16.setVisible(true);

		lbl_Chnl_9.setName("lbl_Chnl_9");
		frameNeLim_0.add(lbl_Chnl_9, new CellConstraints("10, 1, 1, 1, fill, center"));
		lbl_Chnl_9.setText("Ch09");
		lbl_Chnl_9.setVisible(true);

		lbl_Chnl_10.setName("lbl_Chnl_10");
		frameNeLim_0.add(lbl_Chnl_10, new CellConstraints("10, 4, 1, 1, fill, fill"));
		lbl_Chnl_10.setText("Ch10");
		lbl_Chnl_10.setVisible(true);

		lbl_Chnl_11.setName("lbl_Chnl_11");
		frameNeLim_0.add(lbl_Chnl_11, new CellConstraints("12, 1, 1, 1, fill, center"));
		lbl_Chnl_11.setText("Ch11");
		lbl_Chnl_11.setVisible(true);

		lbl_Chnl_12.setName("lbl_Chnl_12");
		frameNeLim_0.add(lbl_Chnl_12, new CellConstraints("12, 4, 1, 1, fill, fill"));
		lbl_Chnl_12.setText("Ch12");
		lbl_Chnl_12.setVisible(true);

		lbl_Chnl_5.setName("lbl_Chnl_5");
		frameNeLim_0.add(lbl_Chnl_5, new CellConstraints("6, 1, 1, 1, fill, center"));
		lbl_Chnl_5.setText("Ch05");
		lbl_Chnl_5.setVisible(true);

		lbl_Chnl_6.setName("lbl_Chnl_6");
		frameNeLim_0.add(lbl_Chnl_6, new CellConstraints("6, 4, 1, 1, fill, fill"));
		lbl_Chnl_6.setText("Ch06");
		lbl_Chnl_6.setVisible(true);

		lbl_Chnl_7.setName("lbl_Chnl_7");
		frameNeLim_0.add(lbl_Chnl_7, new CellConstraints("8, 1, 1, 1, fill, center"));
		lbl_Chnl_7.setText("Ch07");
		lbl_Chnl_7.setVisible(true);

		lbl_Chnl_8.setName("lbl_Chnl_8");
		frameNeLim_0.add(lbl_Chnl_8, new CellConstraints("8, 4, 1, 1, fill, fill"));
		lbl_Chnl_8.setText("Ch08");
		lbl_Chnl_8.setVisible(true);

		lbl_Chnl_1.setName("lbl_Chnl_1");
		// Ch01 and Ch02 are right aligned in column 2, unlike the other LIM A labels, which fill
		// their columns.
		frameNeLim_0.add(lbl_Chnl_1, new CellConstraints("2, 1, 1, 1, right, center"));
		lbl_Chnl_1.setText("Ch01");
		lbl_Chnl_1.setVisible(true);

		lbl_Chnl_2.setName("lbl_Chnl_2");
		frameNeLim_0.add(lbl_Chnl_2, new CellConstraints("2, 4, 1, 1, right, fill"));
		lbl_Chnl_2.setText("Ch02");
		lbl_Chnl_2.setVisible(true);

		lbl_Chnl_3.setName("lbl_Chnl_3");
		frameNeLim_0.add(lbl_Chnl_3, new CellConstraints("4, 1, 1, 1, fill, center"));
		lbl_Chnl_3.setText("Ch03");
		lbl_Chnl_3.setVisible(true);

		lbl_Chnl_4.setName("lbl_Chnl_4");
		frameNeLim_0.add(lbl_Chnl_4, new CellConstraints("4, 4, 1, 1, fill, fill"));
		lbl_Chnl_4.setText("Ch04");
		lbl_Chnl_4.setVisible(true);

		lbl_Chnl_17.setName("lbl_Chnl_17");
		frameNeLim_0.add(lbl_Chnl_17, new CellConstraints("18, 1, 1, 1, fill, center"));
		lbl_Chnl_17.setText("Ch17");
		lbl_Chnl_17.setVisible(true);

		lbl_Chnl_18.setName("lbl_Chnl_18");
		frameNeLim_0.add(lbl_Chnl_18, new CellConstraints("18, 4, 1, 1, fill, fill"));
		lbl_Chnl_18.setText("Ch18");
		lbl_Chnl_18.setVisible(true);

		lbl_Chnl_19.setName("lbl_Chnl_19");
		frameNeLim_0.add(lbl_Chnl_19, new CellConstraints("20, 1, 1, 1, fill, center"));
		lbl_Chnl_19.setText("Ch19");
		lbl_Chnl_19.setVisible(true);

		lbl_Chnl_20.setName("lbl_Chnl_20");
		frameNeLim_0.add(lbl_Chnl_20, new CellConstraints("20, 4, 1, 1, fill, fill"));
		lbl_Chnl_20.setText("Ch20");
		lbl_Chnl_20.setVisible(true);

		lbl_Chnl_21.setName("lbl_Chnl_21");
		frameNeLim_0.add(lbl_Chnl_21, new CellConstraints("22, 1, 1, 1, fill, center"));
		lbl_Chnl_21.setText("Ch21");
		lbl_Chnl_21.setVisible(true);

		lbl_Chnl_22.setName("lbl_Chnl_22");
		frameNeLim_0.add(lbl_Chnl_22, new CellConstraints("22, 4, 1, 1, fill, fill"));
		lbl_Chnl_22.setText("Ch22");
		lbl_Chnl_22.setVisible(true);

		lbl_Chnl_23.setName("lbl_Chnl_23");
		frameNeLim_0.add(lbl_Chnl_23, new CellConstraints("24, 1, 1, 1, fill, center"));
		lbl_Chnl_23.setText("Ch23");
		lbl_Chnl_23.setVisible(true);

		lbl_Chnl_24.setName("lbl_Chnl_24");
		frameNeLim_0.add(lbl_Chnl_24, new CellConstraints("24, 4, 1, 1, fill, fill"));
		lbl_Chnl_24.setText("Ch24");
		lbl_Chnl_24.setVisible(true);

		lbl_Chnl_25.setName("lbl_Chnl_25");
		frameNeLim_0.add(lbl_Chnl_25, new CellConstraints("26, 1, 1, 1, fill, center"));
		lbl_Chnl_25.setText("Ch25");
		lbl_Chnl_25.setVisible(true);

		lbl_Chnl_26.setName("lbl_Chnl_26");
		frameNeLim_0.add(lbl_Chnl_26, new CellConstraints("26, 4, 1, 1, fill, fill"));
		lbl_Chnl_26.setText("Ch26");
		lbl_Chnl_26.setVisible(true);

		lbl_Chnl_27.setName("lbl_Chnl_27");
		frameNeLim_0.add(lbl_Chnl_27, new CellConstraints("28, 1, 1, 1, fill, center"));
		lbl_Chnl_27.setText("Ch27");
		lbl_Chnl_27.setVisible(true);

		lbl_Chnl_28.setName("lbl_Chnl_28");
		frameNeLim_0.add(lbl_Chnl_28, new CellConstraints("28, 4, 1, 1, fill, fill"));
		lbl_Chnl_28.setText("Ch28");
		lbl_Chnl_28.setVisible(true);

		lbl_Chnl_27.setName("lbl_Chnl_27");
		frameNeLim_0.add(lbl_Chnl_27, new CellConstraints("28, 1, 1, 1, fill, center"));
		lbl_Chnl_27.setText("Ch27");
		lbl_Chnl_27.setVisible(true);

		lbl_Chnl_28.setName("lbl_Chnl_28");
		frameNeLim_0.add(lbl_Chnl_28, new CellConstraints("28, 4, 1, 1, fill, fill"));
		lbl_Chnl_28.setText("Ch28");
		lbl_Chnl_28.setVisible(true);

		lbl_Chnl_29.setName("lbl_Chnl_29");
		frameNeLim_0.add(lbl_Chnl_29, new CellConstraints("30, 1, 1, 1, fill, center"));
		lbl_Chnl_29.setText("Ch29");
		lbl_Chnl_29.setVisible(true);

		lbl_Chnl_30.setName("lbl_Chnl_30");
		frameNeLim_0.add(lbl_Chnl_30, new CellConstraints("30, 4, 1, 1, fill, fill"));
		lbl_Chnl_30.setText("Ch30");
		lbl_Chnl_30.setVisible(true);

		lbl_Chnl_31.setName("lbl_Chnl_31");
		frameNeLim_0.add(lbl_Chnl_31, new CellConstraints("32, 1, 1, 1, fill, center"));
		lbl_Chnl_31.setText("Ch31");
		lbl_Chnl_31.setVisible(true);

		lbl_Chnl_32.setName("lbl_Chnl_32");
		frameNeLim_0.add(lbl_Chnl_32, new CellConstraints("32, 4, 1, 1, fill, fill"));
		lbl_Chnl_32.setText("Ch32");
		lbl_Chnl_32.setVisible(true);

		// The indicator is created hidden and empty, with its preferred and minimum sizes both set
		// to 16 by 8, so the grid keeps that size.
		lbl_leftLIMAgg.setName("lbl_leftLIMAgg");
		lbl_leftLIMAgg.setText("");
		lbl_leftLIMAgg.setVisible(false);
		lbl_leftLIMAgg.setOutline3D(true);
		lbl_leftLIMAgg.setOutlined(true);
		lbl_leftLIMAgg.setPreferredSize(new Dimension(16, 8));
		lbl_leftLIMAgg.setMinimumSize(new Dimension(16, 8));
		lbl_leftLIMAgg.setToolTipText("Red when LIM has one or more loopbacks.");
		// Placed at the bottom right of outer column 2 in row 8, just above the LIM A panel in row
		// 9. The right indicator uses the same position in column 7 for LIM B.
		add(lbl_leftLIMAgg, new CellConstraints("2, 8, right, bottom"));

		lbl_rightLIMAgg.setName("lbl_rightLIMAgg");
		lbl_rightLIMAgg.setText("");
		lbl_rightLIMAgg.setVisible(false);
		lbl_rightLIMAgg.setOutline3D(true);
		lbl_rightLIMAgg.setOutlined(true);
		lbl_rightLIMAgg.setPreferredSize(new Dimension(16, 8));
		lbl_rightLIMAgg.setMinimumSize(new Dimension(16, 8));
		lbl_rightLIMAgg.setToolTipText("Red when LIM has one or more loopbacks.");
		add(lbl_rightLIMAgg, new CellConstraints("7, 8, right, bottom"));

		txt_TabRadioName.setName("txt_TabRadioName");
		// Spans outer columns 7 and 8 in row 2, the top row of the right half.
		add(txt_TabRadioName, new CellConstraints("7, 2, 2, 1, fill, fill"));
		txt_TabRadioName.setTabOrder(75);
		txt_TabRadioName.setText("Text1");
		txt_TabRadioName.setVisible(true);
		txt_TabRadioName.setHorizontalAlignment(TextBox.CENTER);
		txt_TabRadioName.setBorder(new EmptyBorder(0,0,0,0));

		// Each diagram is built before its panel is added to the outer grid. Both panels receive
		// the identical span, columns 2 to 8 and rows 5 and 6, so they overlap in the same area.
		layoutFEDiagram();
		add(pnl_NEDiagram, new CellConstraints("2, 5, 7, 2, fill, fill"));
		pnl_NEDiagram.setVisible(true);

		layoutNEDiagram();
		add(pnl_FEDiagram, new CellConstraints("2, 5, 7, 2, fill, fill"));
		pnl_FEDiagram.setVisible(true);
		
		// Button bar in row 12, right aligned across columns 2 to 8. Its first column grows, which
		// pushes the three buttons to the right edge.
		JPanel LowerPanel = new JPanel();
		FormLayout formLayout_2 = 
			new FormLayout(new ColumnSpec[] { 
					ColumnSpec.decode("left:4dlu:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC},
				new RowSpec[] {	
					FormFactory.DEFAULT_ROWSPEC});
					// Grouping columns 2, 4 and 6 gives Apply, OK and Cancel one common width.
					formLayout_2.setColumnGroups(new int[][] 	{ { 2, 4, 6}});
		LowerPanel.setLayout(formLayout_2);
		add(LowerPanel, new CellConstraints("2, 12, 7, 1, right, fill"));
		
		tmrUpdateDisplay.setName("tmrUpdateDisplay");
		// The timer is added to the first, growing column of the button bar and starts disabled,
		// so it fires only after other code enables it.
		tmrUpdateDisplay.setEnabled(false);
		tmrUpdateDisplay.setInterval(1500);
		tmrUpdateDisplay.setVisible(true);
		LowerPanel.add(tmrUpdateDisplay, new CellConstraints("1, 1, 1, 1, fill, center"));

		cmdApply.setName("cmdApply");
		cmdApply.setText("&Apply");
		cmdApply.setMargin(new Insets(2, 17, 2, 17));
		// Tab order values are 0 for Apply, 1 for Cancel and 2 for OK, so focus moves Apply,
		// Cancel, OK even though OK is placed left of Cancel.
		cmdApply.setTabOrder(0);
		cmdApply.setVisible(true);
		LowerPanel.add(cmdApply, new CellConstraints("2, 1, 1, 1, fill, fill"));

		cmdOk.setName("cmdOk");
		cmdOk.setText("&OK");
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		cmdOk.setTabOrder(2);
		cmdOk.setVisible(true);
		LowerPanel.add(cmdOk, new CellConstraints("4, 1, 1, 1, fill, fill"));

		cmdCancel.setName("cmdCancel");
		cmdCancel.setText("&Cancel");
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);
		LowerPanel.add(cmdCancel, new CellConstraints("6, 1, 1, 1, fill, fill"));

		SSTab1_Tab0.setName("SSTab1_Tab0");
		// The ampersand in each title follows the same mnemonic convention as the button captions.
		SSTab1.addTab("&Near End", SSTab1_Tab0);
		SSTab1_Tab0.setLayout(null);

		SSTab1_Tab1.setName("SSTab1_Tab1");
		SSTab1.addTab("&Far End", SSTab1_Tab1);
		SSTab1_Tab1.setLayout(null);

		SSTab1_Tab2.setName("SSTab1_Tab2");
		SSTab1.addTab("Tab 2", SSTab1_Tab2);
		SSTab1_Tab2.setLayout(null);

		SSTab1_Tab3.setName("SSTab1_Tab3");
		SSTab1.addTab("Tab 3", SSTab1_Tab3);
		SSTab1_Tab3.setLayout(null);

		SSTab1.setName("SSTab1");
		// The tab control spans outer columns 1 to 9 and rows 2 to 10, behind most other widgets.
		// It is added last, and Swing paints earlier-added children over later ones, so the
		// components already placed in that area draw on top of it.
		add(SSTab1, new CellConstraints("1, 2, 9, 9, fill, fill"));
		SSTab1.setRequestFocusEnabled(false);
		// Index 3 selects the last tab, "Tab 3".
		SSTab1.setSelectedIndex(3);
		SSTab1.setIconAt(0, img);
		SSTab1.setIconAt(1, img);
		SSTab1.setIconAt(2, img);
		SSTab1.setIconAt(3, img);
		SSTab1.setVisible(true);
	}
		 
	//------------------------------------------------------------------
	// Resetup the lim1 tributaries layout for a DS3 TLI
	//------------------------------------------------------------------
	public void adjustLIM1layout(boolean is_DS3DS1_TLI)
	{
		// Changes only the odd gap columns (1 to 33) of the existing LIM B FormLayout;
		// FormLayout's setColumnSpec uses 1-based column indexes. The content columns and the LIM
		// A panel keep their specs.
		FormLayout formLayout;
		ColumnSpec newColumnSpec;
		ColumnSpec new2ColumnSpec;
		// The base gap in dlu for DS3 mode; the wider gaps are double this value.
		int ds1_space = 6;
		
		formLayout = (FormLayout)frameNeLim_1.getLayout();
		// True gives fixed, non-growing gaps. False restores exactly the gap specs the LIM B grid
		// was built with, so calling this method with false after true gives back the original
		// spacing.
		if (is_DS3DS1_TLI == true)
		{
			// With ds1_space 6, these decode to "fill:6dlu:noGrow" and "fill:12dlu:noGrow".
			newColumnSpec = ColumnSpec.decode("fill:" + ds1_space + "dlu:noGrow");
			new2ColumnSpec = ColumnSpec.decode("fill:" + (2 * ds1_space) + "dlu:noGrow");
			
			// The 12 dlu gaps fall at columns 5, 13, 21 and 29. They lie after content columns 4,
			// 12, 20 and 28, and each content column holds two tributaries. So the channels split
			// into blocks 1 to 4, 5 to 12, 13 to 20, 21 to 28 and 29 to 32. All other gaps are 6
			// dlu.
			formLayout.setColumnSpec(1, newColumnSpec);
			formLayout.setColumnSpec(3, newColumnSpec);
			formLayout.setColumnSpec(5, new2ColumnSpec);
			formLayout.setColumnSpec(7, newColumnSpec);
			formLayout.setColumnSpec(9, newColumnSpec);
			formLayout.setColumnSpec(11, newColumnSpec);
			formLayout.setColumnSpec(13, new2ColumnSpec);
			formLayout.setColumnSpec(15, newColumnSpec);
			formLayout.setColumnSpec(17, newColumnSpec);
			formLayout.setColumnSpec(19, newColumnSpec);
			formLayout.setColumnSpec(21, new2ColumnSpec);
			formLayout.setColumnSpec(23, newColumnSpec);
			formLayout.setColumnSpec(25, newColumnSpec);
			formLayout.setColumnSpec(27, newColumnSpec);
			formLayout.setColumnSpec(29, new2ColumnSpec);
			formLayout.setColumnSpec(31, newColumnSpec);
			formLayout.setColumnSpec(33, newColumnSpec);

		}
		else
		{
			// The standard pattern uses related gaps everywhere except the unrelated ones at 9, 17
			// and 25, matching the spec LIM B was built with.
			formLayout.setColumnSpec(1, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(3, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(5, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(7, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(9, FormFactory.UNRELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(11, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(13, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(15, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(17, FormFactory.UNRELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(19, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(21, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(23, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(25, FormFactory.UNRELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(27, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(29, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(31, FormFactory.RELATED_GAP_COLSPEC);
			formLayout.setColumnSpec(33, FormFactory.RELATED_GAP_COLSPEC);
		}
	}
	
	/**************************************************************************
	 *  Add the loopback toggle button of one tributary to a LIM panel
	 **************************************************************************/
	private void addTrib(Container container, int limNum, int tribNum)
	{
		// A new button is created on each call. The container must already have the 33-column,
		// 4-row FormLayout, because the cell is given as a FormLayout CellConstraints string.
		ToggleCommandButton btn = new ToggleCommandButton();
		
		// The name encodes both numbers: LIM 1, tributary 5 gives "SSCmdLim1Trib5Lpbk".
		btn.setName("SSCmdLim" + limNum + "Trib" + tribNum + "Lpbk");
		// Odd tributaries go to row 2 and even ones to row 3. Both members of a pair share the
		// even column, so tributary 7 goes to column 8 row 2 and tributary 8 to column 8 row 3,
		// between the Ch07 and Ch08 labels.
		String row = tribNum % 2 == 0 ? "3" : "2";
		String col = tribNum % 2 == 0 ? "" + tribNum : "" + (tribNum + 1);
		container.add(btn, new CellConstraints( col + ", " +row+ ", 1, 1, center, fill"));
		btn.setToolTipText("Click to toggle loopback modes");
		// Every tributary button starts with the "vThru.gif" icon, whatever its LIM or number.
		btn.setIcon(new ImageIcon(EM_Support.getImagesFolder() + "vThru.gif"));
		btn.setVisible(true);		
	}
	
	/**************************************************************************
	 *  Create and populate the Far End diagram
	 **************************************************************************/

	public void layoutFEDiagram()
	{
		// The radio type is read once while the diagram is built, and it decides whether the
		// antenna frame and image are visible.
		boolean isHERadio = (EM_Global.EM_RadioTypeData.isHERadio());
		final int hOffset = 150;
		
		this.pnl_FEDiagram.setName("pnl_FEDiagram");
		// Six columns and four rows. The fixed 65px column 2 holds the antenna across rows 2 and
		// 3, and the fixed 2px column 5 holds the vertical line. The near-end grid uses the same
		// columns in reverse order, so the two diagrams are mirror images.
		pnl_FEDiagram.setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(20dlu;default):grow(1.0)"),
				ColumnSpec.decode("65px"),
				ColumnSpec.decode("max(10dlu;default)"),
				ColumnSpec.decode("default:grow(1.0)"),
				ColumnSpec.decode("2px"),
				ColumnSpec.decode("max(40dlu;default):grow(1.0)"),},
			new RowSpec[] {			
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("max(33px;default)"),
				RowSpec.decode("max(33px;default):grow(1.0)"),
				RowSpec.decode("max(15px;default)"),}));
		
		//---- line 1 ---
		JPanel line1 = new JPanel();
		line1.setForeground(Color.BLACK);
		// Horizontal line along the top of row 3, spanning columns 3 and 4 from the antenna side
		// toward the vertical line.
		pnl_FEDiagram.add(line1, new CellConstraints("3, 3, 2, 1, fill, top"));
		line1.setBackground(Color.BLACK);
		setSize(line1, new Dimension(line1Length, lineThickness));
				
		//---- line 2 ---
		JPanel line2 = new JPanel();
		// A vertical line left aligned in the 2px column. It spans rows 3 and 4, joining the two
		// horizontal lines.
		pnl_FEDiagram.add(line2, new CellConstraints("5, 3, 1, 2, left, fill"));
		line2.setBackground(Color.BLACK);
		setSize(line2, new Dimension(lineThickness, line2Length));
								
		//---- line 3 ---
		JPanel line3 = new JPanel();
		// The lower horizontal line, at the top of row 4 in column 4, runs parallel to line1.
		pnl_FEDiagram.add(line3, new CellConstraints("4, 4, fill, top"));
		line3.setBackground(Color.BLACK);
		setSize(line3, new Dimension(line3Length, lineThickness));
				
		//---- line 4 ---
		JPanel line4 = new JPanel();
		// A short 10px tick at the right edge of column 3 in row 4, closing the lower line near
		// the antenna.
		pnl_FEDiagram.add(line4, new CellConstraints("3, 4, 1, 1, right, fill"));
		line4.setBackground(Color.BLACK);
		setSize(line4, new Dimension(lineThickness, line4Length));
																
		// ==================== Top Antenna ======================================================
		TitledPanel frm_Antenna = new TitledPanel();
		frm_Antenna.setName("frm_Antenna");
		// The antenna frame spans column 2 over rows 2 and 3, with its size fixed to 65 by 65 by
		// the setSize helper.
		pnl_FEDiagram.add(frm_Antenna, new CellConstraints("2, 2, 1, 2, fill, fill"));
		frm_Antenna.setBordered(false);
		frm_Antenna.setVisible(!isHERadio);
		setSize(frm_Antenna, new Dimension(65, 65));
		
		VbImage img_Antenna = new VbImage();
		img_Antenna.setName("img_Antenna");
		frm_Antenna.add(img_Antenna);
		// The left-facing antenna image is drawn into the left column; the near-end diagram uses
		// the right-facing image.
		img_Antenna.setImage(new ImageIcon(EM_Support.getImagesFolder() + "antenna_loopback_left.png").getImage());
		img_Antenna.setOutlined(true);
		img_Antenna.setStretchToFit(true);
		img_Antenna.setVisible(!isHERadio);
		// The image is placed by explicit position and size inside the frame, stretched to 64 by
		// 64, one pixel less than the frame.
		img_Antenna.setLocation(0,0);
		img_Antenna.setSize(64, 64);
	}

	/**************************************************************************
	 *	Create and populate the NE Diagram
	 **************************************************************************/

	public void layoutNEDiagram()
	{
		// As in the far-end diagram, the radio type is read only at build time and decides the
		// antenna visibility.
		boolean isHERadio = (EM_Global.EM_RadioTypeData.isHERadio());
		
		pnl_NEDiagram.setName("pnl_NEDiagram");
		// The mirror of the far-end grid: the 2px line column is column 2, and the 65px antenna
		// column is column 5.
		pnl_NEDiagram.setLayout(
				new FormLayout(
						new ColumnSpec[] {
						ColumnSpec.decode("max(40dlu;default):grow(1.0)"),
						ColumnSpec.decode("2px"),
						ColumnSpec.decode("default:grow(1.0)"),
						ColumnSpec.decode("max(10dlu;default)"),
						ColumnSpec.decode("65px"),
						ColumnSpec.decode("max(20dlu;default):grow(1.0)"),},
						new RowSpec[] {			
						FormFactory.RELATED_GAP_ROWSPEC,
						RowSpec.decode("max(33px;default)"),
						RowSpec.decode("max(33px;default):grow(1.0)"),
						RowSpec.decode("max(15px;default)"),}));

		JPanel line1 = new JPanel();
		line1.setForeground(Color.BLACK);
		// Top horizontal line in row 3, spanning columns 3 and 4 from the vertical line toward the
		// antenna.
		pnl_NEDiagram.add(line1, new CellConstraints("3, 3, 2, 1, fill, top"));
		line1.setBackground(Color.BLACK);
		setSize(line1, new Dimension(line1Length, lineThickness));

		JPanel line2 = new JPanel();
		// The vertical line is right aligned in the 2px column 2, spanning rows 3 and 4.
		pnl_NEDiagram.add(line2, new CellConstraints("2, 3, 1, 2, right, fill"));
		line2.setBackground(Color.BLACK);
		setSize(line2, new Dimension(lineThickness, line2Length));

		JPanel line3 = new JPanel();
		pnl_NEDiagram.add(line3, new CellConstraints("3, 4, fill, top"));
		line3.setBackground(Color.BLACK);
		setSize(line3, new Dimension(line3Length, lineThickness));
		
		JPanel line4 = new JPanel();
		// A short tick at the left edge of column 4 in row 4, the mirror of the far-end tick.
		pnl_NEDiagram.add(line4, new CellConstraints("4, 4, 1, 1, left, fill"));
		line4.setBackground(Color.BLACK);
		setSize(line4, new Dimension(lineThickness, line4Length));
		
		//Display the Antenna on the right top
		TitledPanel frm_Antenna = new TitledPanel();
		frm_Antenna.setName("frm_Antenna");
		// The antenna frame occupies column 5 over rows 2 and 3, on the right-hand side.
		pnl_NEDiagram.add(frm_Antenna, new CellConstraints("5, 2, 1, 2, fill, fill"));
		frm_Antenna.setBordered(false);
		frm_Antenna.setVisible(!isHERadio);
		frm_Antenna.setLocation(0,0);
		// Unlike the far-end frame, only the plain size is set here. The grid sizes this frame
		// from its 65px column and the two row heights.
		frm_Antenna.setSize(65, 65);
		
		VbImage img_Antenna = new VbImage();
		img_Antenna.setName("img_Antenna");
		frm_Antenna.add(img_Antenna);
		img_Antenna.setImage(new ImageIcon(EM_Support.getImagesFolder() + "antenna_loopback_right.png").getImage());
		img_Antenna.setOutlined(true);
		img_Antenna.setStretchToFit(true);
		img_Antenna.setVisible(!isHERadio);
		img_Antenna.setLocation(0,0);
		img_Antenna.setSize(64, 64);
	}
	
	/**
	 * FormLayout sizes components from their minimum and preferred sizes, so setting only the size
	 * would be replaced at the next layout pass. Setting all three keeps the line panels and
	 * antenna frame at the given pixel size.
	 */
	private void setSize(JComponent comp, Dimension dime)
	{
		comp.setSize(dime);
		comp.setMinimumSize(dime);
		comp.setPreferredSize(dime);		
	}
	
	//-------------------------------------------------------------------------------------
	// Return the name of this form ("Loopback")
	//-------------------------------------------------------------------------------------
	@Override
	public String getFormName()
	{
		// Returns the same constant that initLayout uses as the component name.
		return FORM_NAME;
	}
}
