/*
 * Builds the Ethernet ports configuration form as two mirrored sides, left and right, each with a
 * name box, an NMS mode list, a link loss forwarding list and a port configuration button laid
 * over a four-tab strip. initLayout installs a one-column outer FormLayout: its first row holds
 * the titled Frame1 and its second row holds the button panel that getPanel builds. Frame1 gets
 * its own nine-column grid, with shared labels in column 1 and the two sides in columns 4 and 8.
 * Each tab control spans its side's column block and is added after that side's fields, so it
 * paints behind them. Setup errors go to Err.set, and the frame is packed regardless.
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
import javax.swing.border.EmptyBorder;

public class Layout_EthernetSwitchMX extends Layout {
	
	public static final String FORM_NAME = "EthernetSwitchMX";

	/**
	 * Created on the first getPanel call and reused after that.
	 */
	private JPanel panel;
	public VbPanel tab_left_Tab0 = new VbPanel();
	public VbPanel tab_left_Tab1 = new VbPanel();
	public TextBox txt_LeftRadioName = new TextBox();
	public TitledPanel Frame1 = new TitledPanel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public VbLabel Label_link_loss_forwarding = new VbLabel();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public VbTimer tmrFlashRate = new VbTimer("frm_EthernetSwitchMX");
	public VbLabel Label3_1 = new VbLabel();
	public TabControl tab_left = new TabControl();
	public TextBox txt_RightRadioName = new TextBox();
	public TabControl tab_right = new TabControl();
	public ComboBox cmb_LeftNMSMode = new ComboBox();
	public ComboBox cmb_RightNMSMode = new ComboBox();
	public ComboBox cmb_LeftLinkLossFwd = new ComboBox();
	public ComboBox cmb_RightLinkLossFwd = new ComboBox();
	public CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	/**
	 * These two are created inside initLayout rather than at declaration, so they stay null until
	 * it runs.
	 */
	public CommandButton cmd_LeftPortConfiguration;
	public CommandButton cmd_RightPortConfiguration;

	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName("EthernetSwitchMX");
			this.setTitle("Configuration / Ethernet Ports");
			// One growing column and two rows: Frame1 goes in row 1 and the button panel in row 2.
			FormLayout formLayout = new FormLayout(
					new ColumnSpec[] {
						new ColumnSpec("max(100dlu;default):grow(1.0)")},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}
			);
			setLayout(formLayout);
			EM_Support.setFormLocation(this, 108, 111);
			setMinButton(false);
			setMaxButton(false);
			Frame1.setName("Frame1");
			this.add(Frame1, new CellConstraints("1, 1, 1, 1, fill, fill"));
			Frame1.setVisible(true);
			// Reassigning the variable for Frame1's own grid leaves the outer layout untouched,
			// since that layout is already installed. Column 1 takes 0.1 of spare width and
			// columns 4 and 8 take 0.5 each, so 110 spare pixels give about 10, 50 and 50. Row 1
			// is a fixed 18dlu band above the name boxes on row 2. Rows 4, 6 and 8 hold the NMS
			// lists, the link loss lists and the buttons.
			formLayout = new FormLayout(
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
						RowSpec.decode("bottom:18dlu"),
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,}
			);
			// Grouping columns 4 and 8 keeps both sides the same width whatever their contents'
			// preferred sizes.
			formLayout.setColumnGroups(new int[][] {{4, 8}});
			Frame1.setLayout(formLayout);
			txt_LeftRadioName.setName("txt_LeftRadioName");
			
			// Occupies the single cell (4, 2), stretched across and pinned to the bottom of row 2
			// just under the 18dlu band.
			Frame1.add(txt_LeftRadioName, new CellConstraints("4, 2, 1, 1, fill, bottom"));
			txt_LeftRadioName.setTabOrder(21);
			txt_LeftRadioName.setText("Text1");
			txt_LeftRadioName.setVisible(true);
			
			txt_RightRadioName.setName("txt_RightRadioName");
			
			Frame1.add(txt_RightRadioName, new CellConstraints("8, 2, 1, 1, fill, bottom"));
			txt_RightRadioName.setTabOrder(20);
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			
			cmb_RightLinkLossFwd.setName("cmb_RightLinkLossFwd");
			// Each combo box goes through the same sequence: cleared, coloured, styled, given a
			// tab position, then initialised before being placed.
			cmb_RightLinkLossFwd.removeAllItems();
			cmb_RightLinkLossFwd.setBackground(new Color(0xffff80));
			cmb_RightLinkLossFwd.setStyle(2);
			cmb_RightLinkLossFwd.setTabOrder(45);
			cmb_RightLinkLossFwd.setVisible(true);
			cmb_RightLinkLossFwd.initializeList(null);
			cmb_RightLinkLossFwd.initializeItemData(null);
			cmb_RightNMSMode.setName("cmb_RightNMSMode");
			cmb_RightNMSMode.removeAllItems();
			cmb_RightNMSMode.setBackground(new Color(0xffff80));
			cmb_RightNMSMode.setStyle(2);
			cmb_RightNMSMode.setTabOrder(41);
			cmb_RightNMSMode.setVisible(true);
			cmb_RightNMSMode.initializeList(null);
			cmb_RightNMSMode.initializeItemData(null);
			
			// Only the text is set on the port configuration buttons; they get no name or tab
			// order here.
			cmd_RightPortConfiguration = new CommandButton();
			cmd_RightPortConfiguration.setText("Port Configuration ...");
			cmb_LeftLinkLossFwd.setName("cmb_LeftLinkLossFwd");
			cmb_LeftLinkLossFwd.removeAllItems();
			cmb_LeftLinkLossFwd.setBackground(new Color(0xffff80));
			cmb_LeftLinkLossFwd.setStyle(2);
			cmb_LeftLinkLossFwd.setTabOrder(45);
			cmb_LeftLinkLossFwd.setVisible(true);
			cmb_LeftLinkLossFwd.initializeList(null);
			cmb_LeftLinkLossFwd.initializeItemData(null);
			cmb_LeftNMSMode.setName("cmb_LeftNMSMode");
			cmb_LeftNMSMode.removeAllItems();
			cmb_LeftNMSMode.setBackground(new Color(0xffff80));
			cmb_LeftNMSMode.setStyle(2);
			cmb_LeftNMSMode.setTabOrder(26);
			cmb_LeftNMSMode.setVisible(true);
			cmb_LeftNMSMode.initializeList(null);
			cmb_LeftNMSMode.initializeItemData(null);
			
			cmd_LeftPortConfiguration = new CommandButton();
			cmd_LeftPortConfiguration.setText("Port Configuration ...");
			
			// The left side's controls go down column 4 on rows 4, 6 and 8, and the right side's
			// mirror them in column 8. All are stretched across and vertically centred.
			Frame1.add(cmb_LeftNMSMode, "4, 4, fill, center");
			
			Frame1.add(cmb_LeftLinkLossFwd, "4, 6, fill, center");
			
			Frame1.add(cmd_LeftPortConfiguration, "4, 8, fill, center");
			
			Frame1.add(cmb_RightNMSMode, "8, 4, fill, center");
			
			Frame1.add(cmb_RightLinkLossFwd, "8, 6, fill, center");
			
			Frame1.add(cmd_RightPortConfiguration, "8, 8, fill, center");
			
			Label_link_loss_forwarding.setName("Label_link_loss_forwarding");
			Label_link_loss_forwarding.setHorizontalAlignment(4);
			Label_link_loss_forwarding.setText("Link Loss Forwarding");
			Label_link_loss_forwarding.setVisible(true);
			
			// Labels sit in column 1, one per row, and serve both sides at once.
			Frame1.add(Label_link_loss_forwarding, "1, 6, fill, center");
			
			Label3_1.setName("Label3_1");
			Label3_1.setHorizontalAlignment(4);
			Label3_1.setText("NMS Mode");
			Label3_1.setVisible(true);
			
			Frame1.add(Label3_1, "1, 4, fill, center");
			
			// Both tab controls receive the same four titles in the same order, so index 2 selects
			// the third tab on each.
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
			
			// Spans columns 3–5 and rows 1–9, framing column 4's controls. Because it is added
			// after them, it paints behind them.
			Frame1.add(tab_left, "3, 1, 3, 9, fill, fill");
			
			// Selecting index 2 only works once the four tabs exist, which the additions above
			// guarantee.
			tab_left.setSelectedIndex(2);
			
			// One icon object is shared by all eight tabs across both strips.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			tab_left.setIconAt(0, img);
			tab_left.setIconAt(1, img);
			tab_left.setIconAt(2, img);
			tab_left.setIconAt(3, img);
			tab_left.setVisible(true);
			
			tab_right.setName("tab_right");
			
			// Mirrors the left strip over columns 7–9.
			Frame1.add(tab_right, "7, 1, 3, 9, fill, fill");
			
			tab_right.setSelectedIndex(2);
			tab_right.setIconAt(0, img);
			tab_right.setIconAt(1, img);
			tab_right.setIconAt(2, img);
			tab_right.setIconAt(3, img);
			tab_right.setVisible(true);
			
			// The button panel takes row 2, right-aligned at its preferred width.
			add(getPanel(), new CellConstraints("1, 2, 1, 1, right, fill"));
		} catch (Exception _e_) {
			// A failure skips the remaining steps and is recorded here rather than thrown.
			Err.set(_e_, "Layout_PortsConfig");
		}
		// Runs even after a failure, packing the frame around whatever was added.
		getInternalFrame().pack();
	}

	/**
	 * Builds the button row on the first call and returns the same panel on later calls.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// With GridLayout's default single row, the timer and three buttons each get one
			// equal-width cell, 10 pixels apart.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout);
			
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(0);
			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			cmdApply.setVisible(true);

			tmrFlashRate.setName("tmrFlashRate");
			// The timer is disabled here and occupies the first grid cell, before the buttons.
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			panel.add(tmrFlashRate);
			panel.add(cmdApply);
			
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(2);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));
			cmdOk.setVisible(true);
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
	 * Returns the constant that matches the name initLayout gives the form.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}

}
