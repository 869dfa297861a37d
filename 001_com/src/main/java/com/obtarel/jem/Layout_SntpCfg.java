/*
 * Builds the SNTP settings form on a JGoodies FormLayout grid. The constructor fixes a 9-column,
 * 23-row grid, and initLayout then fills it. Labels go right-aligned in column 4 and entry fields
 * in column 7. A tab control and a bevelled panel span behind them, and a bottom row holds Apply,
 * OK and Cancel. initLayout must follow construction, because every cell constraint it uses refers
 * to that grid. Any exception while building goes to Err.set, and the frame is packed either way.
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
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class Layout_SntpCfg extends MDIChildForm {
	protected ComboBox cmb_DaylightSavings = new evvatix.vb.ComboBox();
	protected ComboBox cmb_TimeZoneOffset = new evvatix.vb.ComboBox();
	protected VbLabel lbl_DaylightSavings = new evvatix.vb.VbLabel();
	protected VbLabel lbl_TimeZoneOffset = new evvatix.vb.VbLabel();
	protected CommandButton cmd_PollSntpServer = new evvatix.vb.CommandButton();
	public static final java.lang.String FORM_NAME = "SntpCfg";

	public TextBox txt_SntpPollTimeout = new evvatix.vb.TextBox();
	public TextBox txt_RadioName = new evvatix.vb.TextBox();
	public VbLabel lbl_CurrentSystemDateTimeLabel = new evvatix.vb.VbLabel();
	public VbLabel lbl_PollingIntervalLabel = new evvatix.vb.VbLabel();
	public CommandButton cmdCancel = new evvatix.vb.CommandButton();
	public TabControl tab_Left = new evvatix.vb.TabControl();
	public VbTimer tmrFlashRate = new evvatix.vb.VbTimer("Layout_SntpCfg");
	public CommandButton cmdApply = new evvatix.vb.CommandButton();
	public VbLabel SSPanel1_4 = new evvatix.vb.VbLabel();
	public VbLabel SSPanel1_2 = new evvatix.vb.VbLabel();
	public VbPanel tab_Left_Tab0 = new evvatix.vb.VbPanel();
	public TextBox txt_SntpPollingInterval = new evvatix.vb.TextBox();
	public VbLabel lbl_PollTimeoutLabel = new evvatix.vb.VbLabel();
	public VbPanel tab_Left_Tab1 = new evvatix.vb.VbPanel();
	public VbPanel tab_Left_Tab2 = new evvatix.vb.VbPanel();
	public VbLabel lbl_CurrentSystemDateTime = new evvatix.vb.VbLabel();
	public VbLabel lbl_SntpServerIPAddressLabel = new evvatix.vb.VbLabel();
	public VbPanel tab_Left_Tab3 = new evvatix.vb.VbPanel();
	public TextBox txt_SntpServerIPAddress = new evvatix.vb.TextBox();
	public CommandButton cmdOk = new evvatix.vb.CommandButton();
	private JPanel mainPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();

	/**
	 * Only the grid is set here, and nothing is added until initLayout. Columns alternate gaps
	 * with content: column 4 holds the labels and column 7 the inputs. Each even row from 4 to 20
	 * carries one setting, and row 23 holds the buttons.
	 */
	public Layout_SntpCfg() {
		// Leftover width is split by the grow weights 0.3 and 1.0. With 130 spare pixels, column 4
		// gains 30 and column 7 gains 100. Each column starts at the larger of its dlu minimum and
		// its preferred width.
		FormLayout formLayout = new FormLayout(
				new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(60dlu;default):grow(0.3)"),
						FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(120dlu;default):grow(1.0)"), FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC },
				new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("20dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC,
						new RowSpec("4px"), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC });

		setLayout(formLayout);
	}

	/**
	 * Places each control into the constructor's grid and sets its name, text and look. All steps
	 * share one try block, so an exception part way skips the remaining placements. pack still
	 * runs after the catch and sizes the frame to whatever was added.
	 */
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("SntpCfg");
			setTitle("Configuration / SNTP");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(6900);
			setScaleWidth(7215);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 92, 120);
			txt_RadioName.setName("txt_LeftRadioName");
			txt_RadioName.setTabOrder(21);
			txt_RadioName.setText("Text1");
			txt_RadioName.setVisible(true);
			// Row 4 is the first content row under the 20dlu row 3. Column 7 lies inside the area
			// tab_Left covers, so this borderless field sits at the top of the tab body.
			add(txt_RadioName, new CellConstraints("7, 4, fill, bottom"));
			txt_RadioName.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 0));
			txt_SntpServerIPAddress.setName("txt_SntpServerIPAddress");
			// The text fields, both combos and the date/time label all use this same background
			// value, so changing one means changing them all to keep them matched.
			txt_SntpServerIPAddress.setBackground(new java.awt.Color(16777152));
			txt_SntpServerIPAddress.setVisible(true);
			txt_SntpServerIPAddress.setEnabled(true);
			add(txt_SntpServerIPAddress, new CellConstraints("7, 6, fill, fill"));
			txt_SntpPollingInterval.setName("lbl_PollingInterval");
			txt_SntpPollingInterval.setBackground(new java.awt.Color(16777152));
			txt_SntpPollingInterval.setVisible(true);
			txt_SntpPollingInterval.setEnabled(true);
			add(txt_SntpPollingInterval, new CellConstraints("7, 8, fill, bottom"));
			txt_SntpPollTimeout.setName("txt_PollTimeout");
			txt_SntpPollTimeout.setBackground(new java.awt.Color(16777152));
			txt_SntpPollTimeout.setVisible(true);
			txt_SntpPollTimeout.setEnabled(true);
			add(txt_SntpPollTimeout, new CellConstraints("7, 10, fill, bottom"));
			cmb_TimeZoneOffset.setName("cmb_TimeZoneOffset");
			cmb_TimeZoneOffset.setStyle(0);
			cmb_TimeZoneOffset.setBackground(new Color(16777152));
			cmb_TimeZoneOffset.setVisible(true);
			cmb_TimeZoneOffset.setEditable(true);
			add(cmb_TimeZoneOffset, new CellConstraints(7, 12));
			cmb_DaylightSavings.setName("cmb_DaylightSavings");
			cmb_DaylightSavings.setStyle(2);
			cmb_DaylightSavings.setBackground(new Color(16777152));
			cmb_DaylightSavings.setEditable(false);
			add(cmb_DaylightSavings, new CellConstraints(7, 14));
			SSPanel1_4.setName("SSPanel1_4");
			VbLabel.initSSPanel(SSPanel1_4);
			SSPanel1_4.setBackground(java.awt.Color.lightGray);
			SSPanel1_4.setOuterBorder(8);
			SSPanel1_4.setVisible(true);
			// Row 16 is a fixed 4-pixel row. This strip and SSPanel1_2 in column 4 therefore form
			// a thin light-grey band between the daylight-savings row and the date/time row.
			add(SSPanel1_4, new CellConstraints("7, 16, fill, fill"));
			lbl_CurrentSystemDateTime.setName("lbl_CurrentSystemDateTime");
			lbl_CurrentSystemDateTime.setBackground(new java.awt.Color(16777152));
			lbl_CurrentSystemDateTime.setOutlined(true);
			lbl_CurrentSystemDateTime.setVisible(true);
			add(lbl_CurrentSystemDateTime, new CellConstraints("7, 18, fill, bottom"));
			cmd_PollSntpServer.setText("Poll SNTP Server Now");
			add(cmd_PollSntpServer, new CellConstraints(7, 20));
			lbl_SntpServerIPAddressLabel.setName("lbl_SntpServerIPAddressLabel");
			lbl_SntpServerIPAddressLabel.setHorizontalAlignment(4);
			lbl_SntpServerIPAddressLabel.setText("SNTP Server IP Address");
			lbl_SntpServerIPAddressLabel.setVisible(true);
			add(lbl_SntpServerIPAddressLabel, new CellConstraints("4, 6, 1, 1, fill, fill"));
			lbl_PollingIntervalLabel.setName("lbl_PollingIntervalLabel");
			lbl_PollingIntervalLabel.setHorizontalAlignment(4);
			lbl_PollingIntervalLabel.setText("Polling Interval (minutes)");
			lbl_PollingIntervalLabel.setVisible(true);
			add(lbl_PollingIntervalLabel, new CellConstraints("4, 8, 1, 1, fill, fill"));
			lbl_PollTimeoutLabel.setName("lbl_PollTimeoutLabel");
			lbl_PollTimeoutLabel.setHorizontalAlignment(4);
			lbl_PollTimeoutLabel.setText("Poll Timeout (seconds)");
			lbl_PollTimeoutLabel.setVisible(true);
			add(lbl_PollTimeoutLabel, new CellConstraints("4, 10, 1, 1, fill, fill"));
			lbl_TimeZoneOffset.setText("Time Zone Offset");
			add(lbl_TimeZoneOffset, new CellConstraints(4, 12, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			lbl_DaylightSavings.setText("Daylight Savings");
			add(lbl_DaylightSavings, new CellConstraints(4, 14, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			SSPanel1_2.setName("SSPanel1_2");
			VbLabel.initSSPanel(SSPanel1_2);
			SSPanel1_2.setBackground(Color.lightGray);
			SSPanel1_2.setOuterBorder(8);
			SSPanel1_2.setVisible(true);
			add(SSPanel1_2, new CellConstraints("4, 16, 1, 1, fill, fill"));
			lbl_CurrentSystemDateTimeLabel.setName("lbl_CurrentSystemDateTimeLabel");
			lbl_CurrentSystemDateTimeLabel.setHorizontalAlignment(4);
			lbl_CurrentSystemDateTimeLabel.setText("Current System Date/Time");
			lbl_CurrentSystemDateTimeLabel.setVisible(true);
			add(lbl_CurrentSystemDateTimeLabel, new CellConstraints("4, 18, fill, bottom"));
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			tab_Left_Tab0.setName("tab_Left_Tab0");
			tab_Left.addTab("Tab 0", tab_Left_Tab0);
			// Each tab page gets a null layout and no children, so the tab control shows only its
			// header strip and an empty body.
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
			// Index 1 is the second of the four tabs added above, and it must stay below the tab
			// count.
			tab_Left.setSelectedIndex(1);
			// Indices 0 to 3 match the four addTab calls, so removing a tab means removing its
			// setIconAt too.
			tab_Left.setIconAt(0, img);
			tab_Left.setIconAt(1, img);
			tab_Left.setIconAt(2, img);
			tab_Left.setIconAt(3, img);
			tab_Left.setVisible(true);
			// Covers columns 6 to 8 and rows 3 to 21, including the input column. Swing keeps
			// earlier-added children above later ones, so adding this after the fields leaves them
			// drawn on top.
			add(tab_Left, new CellConstraints("6, 3, 3, 19, fill, fill"));
			mainPanel.setBorder(new javax.swing.border.BevelBorder(0));
			mainPanel.setLayout(null);
			// Spans all 9 columns and rows 2 to 22, which is everything but the button row. Being
			// added after the fields and tab control, it lies behind them as a bevelled frame.
			add(mainPanel, new CellConstraints("1, 2, 9, 21, fill, fill"));
			buttonPanel.setBorder(new javax.swing.border.EmptyBorder(5, 5, 5, 5));
			// A default GridLayout has one row, so the column count of 4 is ignored. Each child
			// instead gets an equal-width cell in a single row with 10-pixel gaps.
			GridLayout propGridLayout = new GridLayout();
			propGridLayout.setHgap(10);
			propGridLayout.setColumns(4);
			buttonPanel.setLayout(propGridLayout);
			add(buttonPanel, new CellConstraints("2, 23, 7, 1, right, fill"));
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setInterval(500);
			cmdApply.setEnabled(false);
			// The timer is the first child, so it takes the first cell, and the buttons follow as
			// Apply, OK, Cancel. Apply starts disabled.
			buttonPanel.add(tmrFlashRate);
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			buttonPanel.add(cmdApply);
			cmdApply.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			// The setTabOrder values give OK 0, Cancel 1, Apply 2, which differs from the
			// left-to-right order the buttons were added in.
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			buttonPanel.add(cmdOk);
			cmdOk.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			buttonPanel.add(cmdCancel);
			cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));
		} catch (Exception e) {
			Err.set(e, "frm_SntpCfg");
		}
		getInternalFrame().pack();
	}
}
