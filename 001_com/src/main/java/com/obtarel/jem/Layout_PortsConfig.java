/*
 * Builds a Swing form with JGoodies FormLayout that shows two matching columns of settings side by
 * side. Each column has a name text box and six drop-down lists, grouped under an NMS Ports
 * heading and an Integrated Ethernet heading, and one column of row labels serves both. initLayout
 * does all the building: it sets up an outer grid of one column and two rows, fills the inner
 * Frame1 cell by cell, lays a four-tab strip behind each settings column, and then adds the button
 * row that getPanel creates on first use. The component fields are created with the object, but
 * they appear on screen only after initLayout places them. No list items, listeners or loaded
 * values are set in this class.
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
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Layout_PortsConfig extends Layout
{
  /**
   * getFormName returns this value, and initLayout passes the same literal to setName, so if one
   * changes the other must change with it.
   */
  public static final String FORM_NAME = "PortsConfig";

	/**
	 * Holds the button row. It stays null until the first getPanel call, and later calls return
	 * the same instance.
	 */
	private JPanel panel;

	public VbLabel Label_ethports = new VbLabel();
	public VbPanel tab_left_Tab0 = new VbPanel();
	public VbPanel tab_left_Tab1 = new VbPanel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel Label3_6 = new VbLabel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbLabel Label3_5 = new VbLabel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbLabel Label3_4 = new VbLabel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public VbLabel Label_ethport_2_speed = new VbLabel();
	public VbLabel Label_link_loss_forwarding = new VbLabel();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public VbLabel Label_ethport_1_speed = new VbLabel();
	/**
	 * The timer is created with its own form-name string and is never started here, because
	 * getPanel leaves it disabled.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_PortsConfig");
	public VbLabel Label3_1 = new VbLabel();
	public VbLabel SSPanel1_4 = new VbLabel();
	public VbLabel SSPanel1_3 = new VbLabel();
	private VbLabel SSPanel1_6 = new VbLabel();
	public TabControl tab_left = new TabControl();
	public TextBox txt_RightRadioName = new TextBox();
	public TabControl tab_right = new TabControl();
	public ComboBox cmb_LeftNMSMode = new ComboBox();
	public ComboBox cmb_RightNMSMode = new ComboBox();
	public ComboBox cmb_RightNMSPort1Spd = new ComboBox();
	public ComboBox cmb_LeftNMSPort1Spd = new ComboBox();
	public ComboBox cmb_RightNMSPort2Spd = new ComboBox();
	public ComboBox cmb_LeftNMSPort2Spd = new ComboBox();
	public ComboBox cmb_RightEthPort1Spd = new ComboBox();
	public ComboBox cmb_LeftEthPort1Spd = new ComboBox();
	public ComboBox cmb_LeftEthPort2Spd = new ComboBox();
	public ComboBox cmb_RightEthPort2Spd = new ComboBox();
	public ComboBox cmb_LeftLinkLossFwd = new ComboBox();
	public ComboBox cmb_RightLinkLossFwd = new ComboBox();

	public CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();

	/**
	 * Builds the form in one pass inside a try block. Any exception stops the building at that
	 * point and is reported, but the frame is still packed afterwards, so a failure can leave a
	 * partly built window sized to whatever was added.
	 */
	public void initLayout()
	{
		try
		{			
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName("PortsConfig");
			this.setTitle("Configuration / Ethernet Ports");
			// The outer grid has one growing column, at least 100dlu wide, and two rows sized to
			// their content. Row 1 takes Frame1 and row 2 takes the button panel.
			this.setLayout(new FormLayout(
					new ColumnSpec[] { new ColumnSpec("max(100dlu;default):grow(1.0)"), },
					new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, }));
			EM_Support.setFormLocation(this, 108, 111);

			this.setMinButton(false);
			this.setMaxButton(false);

			Frame1.setName("Frame1");
			// Frame1 fills the whole first outer cell, so its inner grid decides how wide the form
			// is.
			this.add(Frame1, new CellConstraints("1, 1, 1, 1, fill, fill"));
			Frame1.setVisible(true);
			
			// The inner grid has 9 columns and 21 rows. Column 1 holds the labels, and columns 4
			// and 8 hold the left and right fields, with gap columns between so each tab strip can
			// span one gap on either side. The even rows 2 to 20 hold content and the odd rows are
			// narrow gaps, except that row 1 is an 18dlu band aligned to the bottom, row 12 is a
			// fixed 4px separator row, and row 21 is the closing gap.
			FormLayout formLayout = new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("default:grow(0.1)"), FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
							new ColumnSpec("max(120dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
							new ColumnSpec("max(120dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC, },
					new RowSpec[] { 
							new RowSpec("bottom:18dlu"),
							FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("4px"),
							FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
							FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC, });
			// Grouping columns 4 and 8 gives them the same width, so the left and right fields
			// line up even when their content sizes differ.
			formLayout.setColumnGroups(new int[][] { { 4, 8, } });

			Frame1.setLayout(formLayout);

			txt_LeftRadioName.setName("txt_LeftRadioName");
			// Both name boxes go in row 2, aligned to its bottom edge. That places them just under
			// the 18dlu band at the top of each tab strip.
			Frame1.add(txt_LeftRadioName, new CellConstraints("4, 2, 1, 1, fill, bottom"));
			txt_LeftRadioName.setTabOrder(21);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);

			txt_RightRadioName.setName("txt_RightRadioName");
			Frame1.add(txt_RightRadioName, new CellConstraints("8, 2, 1, 1, fill, bottom"));
			// The right name box gets a lower tab-order value than the left one (20 against 21).
			txt_RightRadioName.setTabOrder(20);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);

			// Each of the twelve lists gets the same name-matching setup: it is emptied, given the
			// same background colour and style 2, made visible and initialised with null. Only its
			// tab-order value differs, and the lists are placed in the grid further down.
			cmb_RightEthPort2Spd.setName("cmb_RightEthPort2Spd");
			cmb_RightEthPort2Spd.removeAllItems();
			cmb_RightEthPort2Spd.setBackground(new Color(16777088));
			cmb_RightEthPort2Spd.setStyle(2);
			cmb_RightEthPort2Spd.setTabOrder(46);
			cmb_RightEthPort2Spd.setVisible(true);
			cmb_RightEthPort2Spd.initializeList(null);
			cmb_RightEthPort2Spd.initializeItemData(null);

			cmb_RightEthPort1Spd.setName("cmb_RightEthPort1Spd");
			cmb_RightEthPort1Spd.removeAllItems();
			cmb_RightEthPort1Spd.setBackground(new Color(16777088));
			cmb_RightEthPort1Spd.setStyle(2);
			cmb_RightEthPort1Spd.setTabOrder(45);
			cmb_RightEthPort1Spd.setVisible(true);
			cmb_RightEthPort1Spd.initializeList(null);
			cmb_RightEthPort1Spd.initializeItemData(null);

			cmb_RightLinkLossFwd.setName("cmb_RightLinkLossFwd");
			cmb_RightLinkLossFwd.removeAllItems();
			cmb_RightLinkLossFwd.setBackground(new Color(16777088));
			cmb_RightLinkLossFwd.setStyle(2);
			cmb_RightLinkLossFwd.setTabOrder(45);
			cmb_RightLinkLossFwd.setVisible(true);
			cmb_RightLinkLossFwd.initializeList(null);
			cmb_RightLinkLossFwd.initializeItemData(null);

			cmb_RightNMSPort2Spd.setName("cmb_RightNMSPort2Spd");
			cmb_RightNMSPort2Spd.removeAllItems();
			cmb_RightNMSPort2Spd.setBackground(new Color(16777088));
			cmb_RightNMSPort2Spd.setStyle(2);
			cmb_RightNMSPort2Spd.setTabOrder(43);
			cmb_RightNMSPort2Spd.setVisible(true);
			cmb_RightNMSPort2Spd.initializeList(null);
			cmb_RightNMSPort2Spd.initializeItemData(null);

			cmb_RightNMSPort1Spd.setName("cmb_RightNMSPort1Spd");
			cmb_RightNMSPort1Spd.removeAllItems();
			cmb_RightNMSPort1Spd.setBackground(new Color(16777088));
			cmb_RightNMSPort1Spd.setStyle(2);
			cmb_RightNMSPort1Spd.setTabOrder(42);
			cmb_RightNMSPort1Spd.setVisible(true);
			cmb_RightNMSPort1Spd.initializeList(null);
			cmb_RightNMSPort1Spd.initializeItemData(null);

			cmb_RightNMSMode.setName("cmb_RightNMSMode");
			cmb_RightNMSMode.removeAllItems();
			cmb_RightNMSMode.setBackground(new Color(16777088));
			cmb_RightNMSMode.setStyle(2);
			cmb_RightNMSMode.setTabOrder(41);
			cmb_RightNMSMode.setVisible(true);
			cmb_RightNMSMode.initializeList(null);
			cmb_RightNMSMode.initializeItemData(null);

			cmb_LeftEthPort2Spd.setName("cmb_LeftEthPort2Spd");
			cmb_LeftEthPort2Spd.removeAllItems();
			cmb_LeftEthPort2Spd.setBackground(new Color(16777088));
			cmb_LeftEthPort2Spd.setStyle(2);
			cmb_LeftEthPort2Spd.setTabOrder(40);
			cmb_LeftEthPort2Spd.setVisible(true);
			cmb_LeftEthPort2Spd.initializeList(null);
			cmb_LeftEthPort2Spd.initializeItemData(null);

			cmb_LeftEthPort1Spd.setName("cmb_LeftEthPort1Spd");
			cmb_LeftEthPort1Spd.removeAllItems();
			cmb_LeftEthPort1Spd.setBackground(new Color(16777088));
			cmb_LeftEthPort1Spd.setStyle(2);
			cmb_LeftEthPort1Spd.setTabOrder(39);
			cmb_LeftEthPort1Spd.setVisible(true);
			cmb_LeftEthPort1Spd.initializeList(null);
			cmb_LeftEthPort1Spd.initializeItemData(null);

			cmb_LeftLinkLossFwd.setName("cmb_LeftLinkLossFwd");
			cmb_LeftLinkLossFwd.removeAllItems();
			cmb_LeftLinkLossFwd.setBackground(new Color(16777088));
			cmb_LeftLinkLossFwd.setStyle(2);
			cmb_LeftLinkLossFwd.setTabOrder(45);
			cmb_LeftLinkLossFwd.setVisible(true);
			cmb_LeftLinkLossFwd.initializeList(null);
			cmb_LeftLinkLossFwd.initializeItemData(null);

			cmb_LeftNMSPort2Spd.setName("cmb_LeftNMSPort2Spd");
			cmb_LeftNMSPort2Spd.removeAllItems();
			cmb_LeftNMSPort2Spd.setBackground(new Color(16777088));
			cmb_LeftNMSPort2Spd.setStyle(2);
			cmb_LeftNMSPort2Spd.setTabOrder(28);
			cmb_LeftNMSPort2Spd.setVisible(true);
			cmb_LeftNMSPort2Spd.initializeList(null);
			cmb_LeftNMSPort2Spd.initializeItemData(null);

			cmb_LeftNMSPort1Spd.setName("cmb_LeftNMSPort1Spd");
			cmb_LeftNMSPort1Spd.removeAllItems();
			cmb_LeftNMSPort1Spd.setBackground(new Color(16777088));
			cmb_LeftNMSPort1Spd.setStyle(2);
			cmb_LeftNMSPort1Spd.setTabOrder(27);
			cmb_LeftNMSPort1Spd.setVisible(true);
			cmb_LeftNMSPort1Spd.initializeList(null);
			cmb_LeftNMSPort1Spd.initializeItemData(null);

			cmb_LeftNMSMode.setName("cmb_LeftNMSMode");
			cmb_LeftNMSMode.removeAllItems();
			cmb_LeftNMSMode.setBackground(new Color(16777088));
			cmb_LeftNMSMode.setStyle(2);
			cmb_LeftNMSMode.setTabOrder(26);
			cmb_LeftNMSMode.setVisible(true);
			cmb_LeftNMSMode.initializeList(null);
			cmb_LeftNMSMode.initializeItemData(null);

			// The left lists go in column 4 and the right lists in column 8, in matching rows: 6,
			// 8 and 10 for the NMS settings and 16, 18 and 20 for the Ethernet settings. This puts
			// each list beside the column 1 label in the same row.
			Frame1.add(cmb_LeftNMSMode, new CellConstraints("4, 6, 1, 1, fill, center"));
			Frame1.add(cmb_LeftNMSPort1Spd, new CellConstraints("4, 8, 1, 1, fill, center"));
			Frame1.add(cmb_LeftNMSPort2Spd, new CellConstraints("4, 10, 1, 1, fill, center"));
			Frame1.add(cmb_LeftEthPort1Spd, new CellConstraints("4, 16, 1, 1, fill, center"));
			Frame1.add(cmb_LeftEthPort2Spd, new CellConstraints("4, 18, 1, 1, fill, center"));
			Frame1.add(cmb_LeftLinkLossFwd, new CellConstraints("4, 20, 1, 1, fill, center"));

			Frame1.add(cmb_RightNMSMode, new CellConstraints("8, 6, 1, 1, fill, center"));
			Frame1.add(cmb_RightNMSPort1Spd, new CellConstraints("8, 8, 1, 1, fill, center"));
			Frame1.add(cmb_RightNMSPort2Spd, new CellConstraints("8, 10, 1, 1, fill, center"));
			Frame1.add(cmb_RightEthPort1Spd, new CellConstraints("8, 16, 1, 1, fill, center"));
			Frame1.add(cmb_RightEthPort2Spd, new CellConstraints("8, 18, 1, 1, fill, center"));
			Frame1.add(cmb_RightLinkLossFwd, new CellConstraints("8, 20, 1, 1, fill, center"));

			// These three grey label panels, with outer border 8, sit in the 4px row 12 under
			// column 1 and both field columns. Together they draw a dividing bar between the NMS
			// block and the Ethernet block.
			SSPanel1_3.setName("SSPanel1_3");
			VbLabel.initSSPanel(SSPanel1_3);
			SSPanel1_3.setBackground(Color.lightGray);
			SSPanel1_3.setOuterBorder(8);
			Frame1.add(SSPanel1_3, new CellConstraints("1, 12, 1, 1, fill, fill"));

			SSPanel1_4.setName("SSPanel1_4");
			VbLabel.initSSPanel(SSPanel1_4);
			SSPanel1_4.setBackground(Color.lightGray);
			SSPanel1_4.setOuterBorder(8);
			Frame1.add(SSPanel1_4, new CellConstraints("4, 12, 1, 1, fill, fill"));

			SSPanel1_6.setName("SSPanel1_6");
			VbLabel.initSSPanel(SSPanel1_6);
			SSPanel1_6.setBackground(Color.lightGray);
			SSPanel1_6.setOuterBorder(8);
			Frame1.add(SSPanel1_6, new CellConstraints("8, 12, 1, 1, fill, fill"));

			// The field labels are right-aligned in column 1 so their text lines up against the
			// lists. The two section headings, in rows 4 and 14, keep the default alignment.
			Label_ethport_2_speed.setName("Label_ethport_2_speed");
			Label_ethport_2_speed.setHorizontalAlignment(SwingConstants.RIGHT);
			Label_ethport_2_speed.setText("Port 2 Speed");
			Label_ethport_2_speed.setVisible(true);
			Frame1.add(Label_ethport_2_speed, new CellConstraints("1, 18, 1, 1, fill, center"));

			Label_link_loss_forwarding.setName("Label_link_loss_forwarding");
			Label_link_loss_forwarding.setHorizontalAlignment(SwingConstants.RIGHT);
			Label_link_loss_forwarding.setText("Link Loss Forwarding");
			Label_link_loss_forwarding.setVisible(true);
			Frame1.add(Label_link_loss_forwarding, new CellConstraints("1, 20, 1, 1, fill, center"));

			Label_ethport_1_speed.setName("Label_ethport_1_speed");
			Label_ethport_1_speed.setHorizontalAlignment(SwingConstants.RIGHT);
			Label_ethport_1_speed.setText("Port 1 Speed");
			Label_ethport_1_speed.setVisible(true);
			Frame1.add(Label_ethport_1_speed, new CellConstraints("1, 16, 1, 1, fill, center"));

			// This heading starts the Ethernet block in row 14, just below the separator row.
			Label_ethports.setName("Label_ethports");
			Label_ethports.setText("Integrated Ethernet");
			Label_ethports.setVisible(true);
			Frame1.add(Label_ethports, new CellConstraints("1, 14, 1, 1, fill, center"));

			// This label and Label3_5 repeat the Port 2 and Port 1 Speed captions for the NMS rows
			// 10 and 8. The Label_ethport_* labels serve the Ethernet rows.
			Label3_6.setName("Label3_6");
			Label3_6.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_6.setText("Port 2 Speed");
			Label3_6.setVisible(true);
			Frame1.add(Label3_6, new CellConstraints("1, 10, 1, 1, fill, center"));

			Label3_5.setName("Label3_5");
			Label3_5.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_5.setText("Port 1 Speed");
			Label3_5.setVisible(true);
			Frame1.add(Label3_5, new CellConstraints("1, 8, 1, 1, fill, center"));

      Label3_1.setName("Label3_1");
      Label3_1.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3_1.setText("NMS Mode");
			Label3_1.setVisible(true); 			
			Frame1.add(Label3_1, new CellConstraints("1, 6, 1, 1, fill, center"));

			Label3_4.setName("Label3_4");
			Label3_4.setText("NMS Ports");
			Label3_4.setVisible(true);
			Frame1.add(Label3_4, new CellConstraints("1, 4, 1, 1, fill, center"));

			// Each strip gets four tabs in the same order, NE Pri, FE Pri, NE Sec and FE Sec, so
			// an index means the same tab on both sides. The tab pages use a null layout and have
			// no children added here.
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

			tab_left.setName("tab_left");
			// The left strip covers columns 3 to 5 and all 21 rows, which surrounds the left
			// fields and puts its tab headers in the 18dlu band of row 1. It is added after the
			// fields it overlaps, and Swing paints later-added children beneath earlier ones, so
			// the fields stay drawn on top.
			Frame1.add(tab_left, "3, 1, 3, 21, fill, fill");
			// Index 2 is the third tab added, NE Sec, and the right strip starts on the same tab.
			tab_left.setSelectedIndex(2);
			// The path is built by plain string concatenation, so the images folder string has to
			// end with a separator. One ImageIcon instance is shared by all eight tabs.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			tab_left.setIconAt(0, img);
			tab_left.setIconAt(1, img);
			tab_left.setIconAt(2, img);
			tab_left.setIconAt(3, img);
			tab_left.setVisible(true);

			tab_right.setName("tab_right");
			// This mirrors the left strip: columns 7 to 9, which surround the right fields in
			// column 8, across all 21 rows.
			Frame1.add(tab_right, "7, 1, 3, 21, fill, fill");
			tab_right.setSelectedIndex(2);
			tab_right.setIconAt(0, img);
			tab_right.setIconAt(1, img);
			tab_right.setIconAt(2, img);
			tab_right.setIconAt(3, img);
			tab_right.setVisible(true);

			// The button panel is aligned right and not stretched, so it keeps its preferred width
			// at the right edge of the second outer row.
			this.add(getPanel(), new CellConstraints("1, 2, 1, 1, right, fill"));
		}
		catch (Exception e)
		{
			// The exception is reported under the class name and not rethrown, so callers of
			// initLayout never see it.
			Err.set(e, "Layout_PortsConfig");
		}
		// Packing sizes the internal frame to the preferred sizes of the grids above. It runs
		// after the try block, so it happens even when building failed.
		getInternalFrame().pack();
	}

	/**
	 * Creates the button row lazily on the first call. Later calls return the same panel without
	 * adding the buttons again.
	 */
	protected JPanel getPanel()
	{
		if (panel == null)
		{
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));

			// A GridLayout built with no arguments has one row, and a non-zero row count makes it
			// ignore the column count. Here the four children (timer, Apply, OK, Cancel) therefore
			// share one row in equal-width cells, 10 pixels apart, inside the 5-pixel empty
			// border.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout);

			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(0);
			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			cmdApply.setVisible(true);

			// The timer is set to an interval of 500 but left disabled, so nothing here makes it
			// fire. It is added to the panel as a visible child ahead of the buttons.
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);

			// Adding the timer first puts it in the leftmost grid cell, before Apply.
			panel.add(tmrFlashRate);
			panel.add(cmdApply);

			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(2);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));
			cmdOk.setVisible(true);

			// On screen the buttons read Apply, OK, Cancel, but their tab-order values are 0, 2
			// and 1, so Cancel comes before OK in that order.
			panel.add(cmdOk);

			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			cmdCancel.setVisible(true);

			panel.add(cmdCancel);
		}
		return panel;
	}

	/**
	 * The returned name is the constant that initLayout also sets as the component name.
	 */
	@Override
	public String getFormName()
	{
		return FORM_NAME;
	};

}
