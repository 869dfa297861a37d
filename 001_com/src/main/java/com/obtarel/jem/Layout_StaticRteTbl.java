/*
 * Builds the static route table form. The constructor sets a five-column, eight-row FormLayout.
 * initLayout then places a six-column route grid in a scroll pane over a four-tab strip, a summary
 * label below it, and a row of Add, Edit, Delete, Refresh and Close buttons. getFormName reports
 * FORM_NAME. Build errors go to Err.set, and the frame is packed afterwards.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class Layout_StaticRteTbl extends Layout {
	public static final java.lang.String FORM_NAME = "StaticRteTbl";
	public CommandButton cmd_Edit = new evvatix.vb.CommandButton();
	public TextBox txt_TabRadioName = new evvatix.vb.TextBox();
	public CommandButton cmd_Delete = new evvatix.vb.CommandButton();
	public VbLabel lbl_Summary = new evvatix.vb.VbLabel();
	public CommandButton cmd_Refresh = new evvatix.vb.CommandButton();
	public VbPanel SSTab1_Tab0 = new evvatix.vb.VbPanel();
	public VbPanel SSTab1_Tab1 = new evvatix.vb.VbPanel();
	public VbPanel SSTab1_Tab2 = new evvatix.vb.VbPanel();
	public CommandButton cmd_Close = new evvatix.vb.CommandButton();
	public VbPanel SSTab1_Tab3 = new evvatix.vb.VbPanel();
	public CommandButton cmd_Add = new evvatix.vb.CommandButton();
	public TabControl SSTab1 = new evvatix.vb.TabControl();
	/**
	 * These six header names are handed to EMTable in display order when each form instance is
	 * created.
	 */
	private static final String[] tableheaders = { "Status", "ID", "Destination", "NetMask", "NextHop", "Metric" };
	public EMTable grd_Table = new EMTable(tableheaders);
	JScrollPane scrlgrd_Table = new JScrollPane(grd_Table);
	private JPanel buttonPanel = new JPanel();

	public Layout_StaticRteTbl() {
		// Column 2 grows twice as fast as column 4: 90 spare pixels give 60 to column 2 and 30 to
		// column 4. Row 4 starts at 200dlu and takes all extra height, so the route grid is what
		// stretches when the frame grows.
		setLayout(new FormLayout(new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(150dlu;default):grow(1.0)"), FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("max(80dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC, }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, new RowSpec("top:2dlu"),
				new RowSpec("max(17dlu;default)"), new RowSpec("200dlu:grow(1.0)"), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, }));
	}

	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("StaticRteTbl");
			setTitle("Configuration / Static Route Table");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(4395);
			setScaleWidth(5805);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 95, 125);
			lbl_Summary.setName("lbl_Summary");
			lbl_Summary.setOutlined(true);
			lbl_Summary.setText("lbl_NeSummary");
			lbl_Summary.setVisible(true);
			add(lbl_Summary, new CellConstraints(2, 6, 3, 1));
			txt_TabRadioName.setName("txt_TabRadioName");
			// Spans rows 2 and 3 of column 4, centred, so it sits at the right end of the tab
			// header row. It is added before SSTab1, which keeps it drawn above the tab control.
			add(txt_TabRadioName, new CellConstraints("4, 2, 1, 2, fill, center"));
			txt_TabRadioName.setTabOrder(6);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);
			buttonPanel.setBorder(new javax.swing.border.EmptyBorder(5, 5, 5, 5));
			// Column 6 is a growing spacer of at least 10dlu. It pushes the buttons in columns 7
			// and 9 to the right edge while those in columns 1, 3 and 5 stay left.
			FormLayout formLayout = new FormLayout(new ColumnSpec[] { FormFactory.DEFAULT_COLSPEC, FormFactory.UNRELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, new ColumnSpec("left:max(10dlu;default):grow(1.0)"), FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC });
			// Grouping the odd columns gives all five buttons the width of the widest one.
			formLayout.setColumnGroups(new int[][] { { 1, 3, 5, 7, 9 } });
			buttonPanel.setLayout(formLayout);
			add(buttonPanel, new CellConstraints("2, 8, 3, 1, fill, fill"));
			cmd_Add.setName("cmd_Add");
			buttonPanel.add(cmd_Add, new CellConstraints("1, 1, 1, 1, fill, fill"));
			cmd_Add.setText("&Add");
			cmd_Add.setTabOrder(3);
			// A mouse click on the button does not pull keyboard focus onto it.
			cmd_Add.setRequestFocusEnabled(false);
			cmd_Add.setVisible(true);
			cmd_Add.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Edit.setName("cmd_Edit");
			buttonPanel.add(cmd_Edit, new CellConstraints("3, 1, 1, 1, fill, fill"));
			cmd_Edit.setText("&Edit");
			cmd_Edit.setTabOrder(4);
			cmd_Edit.setRequestFocusEnabled(false);
			cmd_Edit.setVisible(true);
			cmd_Edit.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Delete.setName("cmd_Delete");
			buttonPanel.add(cmd_Delete, new CellConstraints("5, 1, 1, 1, fill, fill"));
			cmd_Delete.setText("&Delete");
			cmd_Delete.setTabOrder(5);
			cmd_Delete.setRequestFocusEnabled(false);
			cmd_Delete.setVisible(true);
			cmd_Delete.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Close.setName("cmd_Close");
			buttonPanel.add(cmd_Close, new CellConstraints("9, 1, 1, 1, fill, fill"));
			cmd_Close.setText("&Close");
			// Tab order is Refresh 1, Close 2, Add 3, Edit 4, Delete 5, then the radio name 6, not
			// the left-to-right layout order.
			cmd_Close.setTabOrder(2);
			cmd_Close.setRequestFocusEnabled(false);
			cmd_Close.setVisible(true);
			cmd_Close.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Refresh.setName("cmd_Refresh");
			buttonPanel.add(cmd_Refresh, new CellConstraints("7, 1, 1, 1, fill, fill"));
			cmd_Refresh.setText("&Refresh");
			cmd_Refresh.setTabOrder(1);
			cmd_Refresh.setRequestFocusEnabled(false);
			cmd_Refresh.setVisible(true);
			cmd_Refresh.setMargin(new java.awt.Insets(2, 17, 2, 17));
			grd_Table.setName("grd_Table");
			// The shared table setup runs first, so the settings after it override any of the same
			// properties it sets.
			IL_Table.initTable(grd_Table);
			grd_Table.setShowGrid(false);
			grd_Table.setRowSelectionAllowed(true);
			grd_Table.setColumnSelectionAllowed(false);
			grd_Table.enableInputMethods(false);
			grd_Table.setCellEditor(null);
			grd_Table.setVisible(true);
			grd_Table.setFont(new Font("SansSerif", 0, 10));
			// When the width changes, every column resizes in proportion instead of the grid
			// scrolling sideways.
			grd_Table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

			scrlgrd_Table.setBackground(Color.white);
			// Covers only row 4 of the area SSTab1 spans, so the tab headers in row 3 stay visible
			// above the grid.
			add(scrlgrd_Table, new CellConstraints("2, 4, 3, 1, fill, fill"));
			SSTab1_Tab0.setName("SSTab1_Tab0");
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
			// Covers rows 3 and 4 across columns 2 to 4. Being added after the table and radio
			// name, it is drawn beneath both.
			add(SSTab1, new CellConstraints("2, 3, 3, 2, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			// Indices 0 to 3 must match the four addTab calls above.
			SSTab1.setIconAt(0, img);
			SSTab1.setIconAt(1, img);
			SSTab1.setIconAt(2, img);
			SSTab1.setIconAt(3, img);
			SSTab1.setVisible(true);
		} catch (Exception e) {
			Err.set(e, "frm_StaticRteTbl");
		}
		getInternalFrame().pack();
	}

	@Override
	public String getFormName() {
		return FORM_NAME;
	}

}
