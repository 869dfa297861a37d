/*
 * Builds the Swing form for configuring LIM A tributaries, with a left and a right tab control
 * side by side. Each tab control has four tabs, and each tab holds a scrolled three-column
 * EMTable. Above the tables sit radio-name text boxes and installed/configured type labels, and an
 * Edit/Edit/Close button row runs along the bottom. The constructor only wraps the eight tables in
 * scroll panes and sets a default size. initLayout must run afterwards to build every layout and
 * place the controls, including those scroll panes.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class Layout_CfgLimTable extends Layout {
	private JScrollPane scrollPane_1;
	private JScrollPane scrollPane;

	/**
	 * Serves as both the component name set in initLayout and the value returned by getFormName.
	 */
	public static final String FORM_NAME = "TribTableConfig";
	/**
	 * Holds the bottom button row, placed in the second row of the outer layout.
	 */
	protected JPanel panel = new JPanel();
	/**
	 * Designer controls
	 */
	public VbLabel Label2 = new VbLabel();
	public VbPanel tab_left_Tab0 = new VbPanel();
	public VbLabel Label5 = new VbLabel();
	public VbPanel tab_left_Tab1 = new VbPanel();
	public VbLabel Label6 = new VbLabel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbLabel lbl_NeLimTypeInstalled = new VbLabel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public CommandButton cmdClose = new CommandButton();
	public VbPanel tab_right_Tab3 = new VbPanel();
	/**
	 * Configured in initLayout as disabled with a 500 ms interval; no code in this class enables
	 * it.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frmCfgLim1");
	public CommandButton cmdEditLeft = new CommandButton();
	/**
	 * Two slots: slot 0 gets the check image keyed "True", and slot 1 gets the "no" image keyed
	 * "False".
	 */
	public ImageList imglst_LimEquipBtn = new ImageList(2);
	public TabControl tab_left = new TabControl();
	public TextBox txt_RightRadioName = new TextBox();

	public TabControl tab_right = new TabControl();
	public VbLabel lbl_FeLimTypeInstalled = new VbLabel();
	public VbLabel lbl_NeLimTypeConfig = new VbLabel();
	public CommandButton cmdEditRight = new CommandButton();
	public VbLabel lbl_FeLimTypeConfig = new VbLabel();
	public VbLabel Label1 = new VbLabel();
	
	/*
	 * tables
	 */
	String[] tableHeaders = new String[] { "Trib", "Equipped", "Line Type" };

	/**
	 * Naming runs Left/Right, then Ne/Fe, then Pri/Sec. Each table goes into the scroll pane with
	 * the matching index below: NePri to 0, FePri to 1, NeSec to 2, FeSec to 3.
	 */
	public EMTable grd_LeftNePri = new EMTable(tableHeaders);
	public EMTable grd_LeftFePri = new EMTable(tableHeaders);
	public EMTable grd_LeftNeSec = new EMTable(tableHeaders);
	public EMTable grd_LeftFeSec = new EMTable(tableHeaders);
	public EMTable grd_RightNePri = new EMTable(tableHeaders);
	public EMTable grd_RightFePri = new EMTable(tableHeaders);
	public EMTable grd_RightNeSec = new EMTable(tableHeaders);
	public EMTable grd_RightFeSec = new EMTable(tableHeaders);

	/**
	 * Created in the constructor, one per table, and attached to tab N of the matching side only
	 * in initLayout.
	 */
	private JScrollPane leftScrollPane0;
	private JScrollPane leftScrollPane1;
	private JScrollPane leftScrollPane2;
	private JScrollPane leftScrollPane3;
	private JScrollPane rightScrollPane0;
	private JScrollPane rightScrollPane1;
	private JScrollPane rightScrollPane2;
	private JScrollPane rightScrollPane3;

	public Layout_CfgLimTable() {
		leftScrollPane0 = new JScrollPane(grd_LeftNePri);
		leftScrollPane1 = new JScrollPane(grd_LeftFePri);
		leftScrollPane2 = new JScrollPane(grd_LeftNeSec);
		leftScrollPane3 = new JScrollPane(grd_LeftFeSec);
		rightScrollPane0 = new JScrollPane(grd_RightNePri);
		rightScrollPane1 = new JScrollPane(grd_RightFePri);
		rightScrollPane2 = new JScrollPane(grd_RightNeSec);
		rightScrollPane3 = new JScrollPane(grd_RightFeSec);

		// A component that has never been sized reports 0x0. So the 565x420 default applies only
		// then, and a size already set before this check is kept.
		Dimension d = getSize();

		if (d.width == 0 && d.height == 0) {
			setSize(565, 420);
			setFormSize(565, 420);
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName(FORM_NAME);
			setTitle("Configuration - LIM A Tributaries");
			// Outer grid with one growing column and two rows. Row 1 grows and holds Frame1 (and
			// the timer); row 2 takes its natural height and holds the button panel.
			setLayout(new FormLayout(
					new ColumnSpec[] { ColumnSpec.decode("default:grow(1.0)"), },
					new RowSpec[] { RowSpec.decode("default:grow(1.0)"),
							FormFactory.DEFAULT_ROWSPEC, }));
			setFocusTraversalPolicy(Layout.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

			EM_Support.setFormLocation(this, 102, 76);

			// Used as the icon of the first tab on both tab controls.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()
					+ "empty_image.png");

			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			imglst_LimEquipBtn.setBackground(SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			imglst_LimEquipBtn.setImage(0, new ImageIcon(EM_Support
					.getImagesFolder()
					+ "check2.gif").getImage());
			imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, new ImageIcon(EM_Support
					.getImagesFolder()
					+ "no2.gif").getImage());
			imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);
			Frame1.setName("Frame1");
			add(Frame1, new CellConstraints("1, 1, fill, fill"));
			// Frame1 grid of 11 columns and 9 rows. Columns 2 and 8 hold right-aligned captions,
			// and 4 and 10 hold values. Column 6 is a gap between the left half (columns 1-5) and
			// the right half (7-11), which the two tab controls occupy from row 2 to row 9.
			FormLayout gridBagLayout = new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(40dlu;default)"),
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(25px;default):grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("right:default"),
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("max(25px;default):grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC, }, new RowSpec[] {
					FormFactory.RELATED_GAP_ROWSPEC,
					RowSpec.decode("max(24px;default)"),
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.PARAGRAPH_GAP_ROWSPEC,
					RowSpec.decode("fill:default:grow(1.0)"), });
			// Equalizes widths: the two growing value columns stay equal, and so do the two
			// caption columns, keeping the left and right halves symmetric.
			gridBagLayout.setColumnGroups(new int[][] { { 4, 10 }, { 2, 8 }, });
			Frame1.setLayout(gridBagLayout);
			Frame1.setVisible(true);
			txt_RightRadioName.setName("txt_RightRadioName");
			// Spans columns 8-10 on row 3, bottom-aligned. The left box mirrors this at columns
			// 2-4.
			Frame1.add(txt_RightRadioName, new CellConstraints("8, 3, 3, 1, fill, bottom"));
			// Both radio-name boxes get tab orders 120 and 121, well above the button values 0-2
			// assigned further down.
			txt_RightRadioName.setTabOrder(121);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setMargin(new Insets(1, 5, 2, 5));
			txt_LeftRadioName.setName("txt_LeftRadioName");
			Frame1.add(txt_LeftRadioName, new CellConstraints("2, 3, 3, 1, fill, bottom"));
			txt_LeftRadioName.setTabOrder(120);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			txt_LeftRadioName.setMargin(new Insets(1, 5, 2, 5));
			Label5.setName("Label5");
			// 4 is SwingConstants.RIGHT, so each caption hugs its value column.
			Label5.setHorizontalAlignment(4);
			Label5.setText("Configured Type");
			Label5.setVisible(true);
			// Rows 5 and 7 fall inside the span of the tab controls added later. Controls added
			// before them come earlier in Frame1's child order, which Swing paints on top.
			Frame1.add(Label5, new CellConstraints("2, 7, fill, center"));
			Label6.setName("Label6");
			Label6.setHorizontalAlignment(4);
			Label6.setText("Installed Type");
			Label6.setVisible(true);
			Frame1.add(Label6, new CellConstraints("2, 5, fill, center"));
			lbl_NeLimTypeInstalled.setName("lbl_NeLimTypeInstalled");
			Frame1.add(lbl_NeLimTypeInstalled, new CellConstraints(4, 5));
			lbl_NeLimTypeInstalled.setBackground(new Color(16777152));
			lbl_NeLimTypeInstalled.setOutlined(true);
			lbl_NeLimTypeInstalled.setVisible(true);
			lbl_FeLimTypeInstalled.setName("lbl_FeLimTypeInstalled");
			Frame1.add(lbl_FeLimTypeInstalled, new CellConstraints(10, 5, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeInstalled.setBackground(new Color(12648447));
			lbl_FeLimTypeInstalled.setOutlined(true);
			lbl_FeLimTypeInstalled.setVisible(true);
			Label1.setName("Label1");
			Label1.setHorizontalAlignment(4);
			Label1.setText("Installed Type");
			Label1.setVisible(true);
			Frame1.add(Label1, new CellConstraints("8, 5, fill, center"));
			Label2.setName("Label2");
			Label2.setHorizontalAlignment(4);
			Label2.setText("Configured Type");
			Label2.setVisible(true);
			Frame1.add(Label2, new CellConstraints("8, 7, fill, center"));
			lbl_NeLimTypeConfig.setName("lbl_NeLimTypeConfig");
			Frame1.add(lbl_NeLimTypeConfig, new CellConstraints(4, 7, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_NeLimTypeConfig.setBackground(new Color(12648447));
			lbl_NeLimTypeConfig.setOutlined(true);
			lbl_NeLimTypeConfig.setVisible(true);
			lbl_FeLimTypeConfig.setName("lbl_FeLimTypeConfig");
			Frame1.add(lbl_FeLimTypeConfig, new CellConstraints(10, 7, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeConfig.setBackground(new Color(12648447));
			lbl_FeLimTypeConfig.setOutlined(true);
			lbl_FeLimTypeConfig.setVisible(true);
			tab_right_Tab0.setName("tab_right_Tab0");
			// Every tab panel uses this pattern: row 1 is left empty with at least 60dlu of
			// height, and row 2 grows to hold the table. The empty band lies under the text boxes
			// and labels that overlap the tab control.
			tab_right_Tab0.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 0", tab_right_Tab0);
			// Column 1, row 2 is the growing row; row 1 is kept clear.
			tab_right_Tab0.add(rightScrollPane0, new CellConstraints(1, 2));
			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right_Tab1.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 1", tab_right_Tab1);
			tab_right_Tab1.add(rightScrollPane1, new CellConstraints(1, 2));
			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right_Tab2.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 2", tab_right_Tab2);
			tab_right_Tab2.add(rightScrollPane2, new CellConstraints(1, 2));
			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right_Tab3.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 3", tab_right_Tab3);
			tab_right_Tab3.add(rightScrollPane3, new CellConstraints(1, 2));
			tab_left_Tab0.setName("tab_left_Tab0");
			tab_left_Tab0.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_left.addTab("Tab 0", tab_left_Tab0);
			tab_left_Tab0.add(leftScrollPane0, new CellConstraints(1, 2));
			tab_left_Tab1.setName("tab_left_Tab1");
			tab_left_Tab1.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_left.addTab("Tab 1", tab_left_Tab1);
			tab_left_Tab1.add(leftScrollPane1, new CellConstraints(1, 2));
			tab_left_Tab2.setName("tab_left_Tab2");
			tab_left_Tab2.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_left.addTab("Tab 2", tab_left_Tab2);
			tab_left_Tab2.add(leftScrollPane2, new CellConstraints(1, 2));
			tab_left_Tab3.setName("tab_left_Tab3");
			tab_left_Tab3.setLayout(new FormLayout(
					"default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_left.addTab("Tab 3", tab_left_Tab3);
			tab_left_Tab3.add(leftScrollPane3, new CellConstraints(1, 2));
			tab_left.setName("tab_left");
			// Spans columns 1-5 and rows 2-9, so it covers the whole left half, including the
			// cells of the left text box and labels.
			Frame1.add(tab_left, new CellConstraints("1, 2, 5, 8, fill, fill"));
			// Only index 0 receives the icon; tabs 1-3 have none.
			tab_left.setIconAt(0, img);
			tab_left.setVisible(true);
			tab_right.setName("tab_right");
			Frame1.add(tab_right, new CellConstraints("7, 2, 5, 8, fill, fill"));
			tab_right.setIconAt(0, img);
			tab_right.setVisible(true);
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			// Shares cell 1,1 with Frame1.
			add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// Columns 1 and 3 are grouped to equal width, so the button row splits into two equal
			// halves under the two tab controls.
			FormLayout buttonPanelLayout = new FormLayout(new ColumnSpec[] {
					ColumnSpec.decode("center:default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"), },
					new RowSpec[] { FormFactory.DEFAULT_ROWSPEC });
			// Without this group, the centered column 1 and the growing column 3 could get
			// different widths, and the buttons would drift off the tab halves.
			buttonPanelLayout.setColumnGroups(new int[][] { { 1, 3 } });
			panel.setLayout(buttonPanelLayout);
			add(panel, new CellConstraints("1, 2, fill, fill"));
			JPanel leftButtonPanel = new JPanel();
			leftButtonPanel.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC, }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC }));
			JPanel rightButtonPanel = new JPanel();
			FormLayout rightButtonPanelLayout = new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"),
					FormFactory.DEFAULT_COLSPEC, }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC });
			// Columns 1 and 5 are grouped, as are 2 and 4. Column 1 stays empty but matches
			// Close's width, and 2 and 4 grow equally, so cmdEditRight in column 3 sits centered
			// in the right half.
			rightButtonPanelLayout.setColumnGroups(new int[][] { { 1, 5 }, { 2, 4 }, });
			rightButtonPanel.setLayout(rightButtonPanelLayout);
			panel.add(leftButtonPanel,
					new CellConstraints("1, 1, 1, 1, default, fill"));
			panel.add(rightButtonPanel,
					new CellConstraints("3, 1, fill, fill"));
			cmdEditLeft.setName("cmdEditLeft");
			cmdEditLeft.setText("Edit");
			cmdEditLeft.setTabOrder(0);
			cmdEditLeft.setVisible(true);
			// Centered in the single column of leftButtonPanel, which is itself centered in the
			// left half.
			leftButtonPanel.add(cmdEditLeft, new CellConstraints("1, 1, 1, 1, center, fill"));
			cmdEditLeft.setMargin(new Insets(2, 17, 2, 17));
			// 4 is SwingConstants.RIGHT, placing text to the right of any icon.
			cmdEditLeft.setHorizontalTextPosition(4);
			cmdEditRight.setName("cmdEditRight");
			cmdEditRight.setText("Edit");
			cmdEditRight.setTabOrder(2);
			cmdEditRight.setVisible(true);
			rightButtonPanel.add(cmdEditRight, new CellConstraints(
					"3, 1, 1, 1, fill, fill"));
			cmdEditRight.setMargin(new Insets(2, 17, 2, 17));
			cmdClose.setName("cmdClose");
			cmdClose.setText("&Close");
			// Close is given 1, between the left Edit (0) and the right Edit (2).
			cmdClose.setTabOrder(1);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			rightButtonPanel.add(cmdClose, new CellConstraints("5, 1, 1, 1, fill, fill"));
		} catch (Exception e) {
			// Any exception skips all remaining placement steps, so later controls stay
			// unattached. It is passed to Err.set with a fixed location string and not rethrown.
			Err.set(e, "Layout_CfgLim1.initLayout()");
		}
	}

	/**
	 * Return the form name
	 */
	@Override
	public String getFormName() {
		// Same constant given to setName in initLayout.
		return FORM_NAME;
	}
}
