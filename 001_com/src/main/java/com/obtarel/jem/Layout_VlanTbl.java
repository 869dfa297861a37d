/*
 * Builds a VLAN table window with four tabs. Each tab holds one EMTable of VLAN rows (status, ID,
 * name, members) and an outlined summary label below it, and the tab control sits above a six-cell
 * button row with Add, Edit, Delete, Refresh and Close. The constructor installs only the outer
 * FormLayout; initLayout then creates the tabs, tables, labels and buttons and places them in it.
 * createVlanTable separately builds a named, styled table whose model has one column more than its
 * headers. No listeners are attached here; the widgets are exposed as fields.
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
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

public class Layout_VlanTbl extends MDIChildForm {
	public static final String FORM_NAME = "VlanConfig";

	public CommandButton cmd_Edit = new CommandButton();
	public VbLabel lbl_NeSecSummary = new VbLabel();
	public TextBox txt_RadioName = new TextBox();
	/**
	 * All four grids below are built from these four headers; tableHeadersFull adds Untagged as a
	 * fifth.
	 */
	String [] tableHeaders = {
			"Status",
			"VLAN ID",
			"Name",
			"Members",
			};
		String [] tableHeadersFull = {
				"Status",
				"VLAN ID",
				"Name",
				"Members",
				"Untagged",
				};
	/**
	 * These values are one higher than the positions of Members (3) and Untagged (4) in
	 * tableHeadersFull. A table that createVlanTable makes from those headers has 5 + 1 = 6 model
	 * columns, so indices 4 and 5 both fall inside it.
	 */
	static final int MEMBERS_COL_INDEX =4;
	static final int UNTAGGED_COL_INDEX =5;
	/**
	 * Each grid is built from tableHeaders in a field initializer, which runs after tableHeaders
	 * is set because it is declared later. The scroll pane on the next line wraps the grid just
	 * created, so grid fields must stay above their scroll panes.
	 */
	public EMTable grd_NeSecTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);
	public CommandButton cmd_Delete = new CommandButton();
	public EMTable grd_NePriTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_NePriTable = new JScrollPane(grd_NePriTable);
	public VbLabel Label7 = new VbLabel();
	public VbLabel Label6_2 = new VbLabel();
	public VbLabel Label6_1 = new VbLabel();
	public VbLabel Label5_2 = new VbLabel();
	public VbLabel lbl_FePriSummary = new VbLabel();
	public VbLabel Label9 = new VbLabel();
	public CommandButton cmd_Refresh = new CommandButton();
	public VbLabel Label6_0 = new VbLabel();
	public VbLabel Label5_1 = new VbLabel();
	public VbLabel Label4_2 = new VbLabel();
	public VbLabel Label5_0 = new VbLabel();
	public VbLabel Label4_1 = new VbLabel();
	public VbLabel Label3_2 = new VbLabel();
	public VbLabel Label10 = new VbLabel();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbLabel Label4_0 = new VbLabel();
	public VbLabel Label3_1 = new VbLabel();
	public VbLabel Label2_2 = new VbLabel();
	public VbLabel Label11 = new VbLabel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbLabel Label3_0 = new VbLabel();
	public VbLabel Label2_1 = new VbLabel();
	public VbLabel Label12 = new VbLabel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public CommandButton cmd_Close = new CommandButton();
	public VbLabel Label2_0 = new VbLabel();
	public VbLabel lbl_NePriSummary = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public CommandButton cmd_Add = new CommandButton();
	public VbLabel lbl_FeSecSummary = new VbLabel();
	public EMTable grd_FeSecTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);
	public TabControl SSTab1 = new TabControl();
	public EMTable grd_FePriTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

	/**
	 * Columns: the first grows with weight 2.5 from a 65 px minimum and the second with weight
	 * 1.5, so extra width splits 5 to 3; the third is a 1 dlu margin. Row 4 is the only row that
	 * grows.
	 */
	public Layout_VlanTbl()
	{
		super();
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("65px:grow(2.5)"),	
				new ColumnSpec("default:grow(1.5)"),
				new ColumnSpec("left:1dlu"),},
			new RowSpec[] {
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,}));
	}

	/**
	 * Any exception stops the remaining steps and goes to Err.set tagged frm_VlanTbl, which leaves
	 * the form partly built.
	 */
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			setName("VlanConfig");
			setTitle("Configuration / VLAN Table");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(4395.0);
			setScaleWidth(5835.0);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY); //set the tab order to be implied from container
			EM_Support.setFormLocation(this, 92, 120);
			setSize(660,352);
			setFormSize(660, 352);
			setBorderStyle(2);
			// One image from the application's images folder is shared as the icon of all four
			// tabs.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");

			txt_RadioName.setName("txt_RadioName");
			// Column 2, row 2 lies inside the area SSTab1 spans (columns 1 to 2, rows 2 to 4), so
			// the text box and the tab control share that cell.
			add(txt_RadioName, new CellConstraints("2, 2, fill, center"));
			txt_RadioName.setTabOrder(34);
			txt_RadioName.setText("Text1");
			txt_RadioName.setVisible(true);

				// Tabs 0 and 3 have three rows (table, gap, summary) and put their summary label
				// in row 3; tabs 1 and 2 have two rows and put it in row 2.
				SSTab1_Tab0.setLayout(new FormLayout(new ColumnSpec[] {
						new ColumnSpec("369px:grow(1.0)"),},
					new RowSpec[] {
						new RowSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}));
				SSTab1_Tab0.setName("SSTab1_Tab0");
			// The order of the addTab calls fixes the indices 0 to 3 that setIconAt uses further
			// down.
			SSTab1.addTab("&Near End", SSTab1_Tab0);

				SSTab1_Tab1.setLayout(new FormLayout(new ColumnSpec[] {
						new ColumnSpec("369px:grow(1.0)"),},
					new RowSpec[] {
						new RowSpec("209px:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC,}));
				SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("&Far End", SSTab1_Tab1);

				SSTab1_Tab2.setLayout(new FormLayout(new ColumnSpec[] {
						new ColumnSpec("369px:grow(1.0)"),},
					new RowSpec[] {
						new RowSpec("209px:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC,}));
				SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("Tab 2", SSTab1_Tab2);

				SSTab1_Tab3.setLayout(new FormLayout(new ColumnSpec[] {
						new ColumnSpec("369px:grow(1.0)"),},
					new RowSpec[] {
						new RowSpec("209px:grow(1.0)"),
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}));
				SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("Tab 3", SSTab1_Tab3);


				// grd_NePriTable goes on tab 0, grd_FePriTable on tab 1, grd_NeSecTable on tab 2
				// and grd_FeSecTable on tab 3, each filling row 1, the row that grows.
				SSTab1_Tab0.add(scrlgrd_NePriTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
				scrlgrd_NePriTable.setBackground(Color.white);
				SSTab1_Tab1.add(scrlgrd_FePriTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
				scrlgrd_FePriTable.setBackground(Color.white);
				SSTab1_Tab2.add(scrlgrd_NeSecTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
				scrlgrd_NeSecTable.setBackground(Color.white);
				SSTab1_Tab3.add(scrlgrd_FeSecTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
				scrlgrd_FeSecTable.setBackground(Color.white);

				lbl_FeSecSummary.setName("lbl_FeSecSummary");
				SSTab1_Tab3.add(lbl_FeSecSummary, new CellConstraints("1, 3, fill, bottom"));
				SSTab1_Tab3.setBorder(new EmptyBorder(5, 5, 5, 5));
				lbl_FeSecSummary.setOutlined(true);
				lbl_FeSecSummary.setText("lbl_NeSummary");
				lbl_FeSecSummary.setVisible(true);

				lbl_NeSecSummary.setName("lbl_NeSecSummary");
				SSTab1_Tab2.add(lbl_NeSecSummary, new CellConstraints("1, 2, fill, bottom"));
				SSTab1_Tab2.setBorder(new EmptyBorder(5, 5, 5, 5));
				lbl_NeSecSummary.setOutlined(true);
				lbl_NeSecSummary.setText("lbl_NeSummary");
				lbl_NeSecSummary.setVisible(true);

				lbl_FePriSummary.setName("lbl_FePriSummary");
				SSTab1_Tab1.add(lbl_FePriSummary, new CellConstraints("1, 2, fill, bottom"));
				SSTab1_Tab1.setBorder(new EmptyBorder(5, 5, 5, 5));
				lbl_FePriSummary.setOutlined(true);
				lbl_FePriSummary.setText("lbl_FeSummary");
				lbl_FePriSummary.setVisible(true);

				lbl_NePriSummary.setName("lbl_NePriSummary");
				SSTab1_Tab0.add(lbl_NePriSummary, new CellConstraints("1, 3, fill, bottom"));
				SSTab1_Tab0.setBorder(new EmptyBorder(5, 5, 5, 5));
				lbl_NePriSummary.setOutlined(true);
				lbl_NePriSummary.setText("lbl_NeSummary");
				lbl_NePriSummary.setVisible(true);
			SSTab1.setName("SSTab1");
			// Spanning rows 2 to 4 includes row 4, the only growing row, so the tab control takes
			// any extra height when the window is resized.
			add(SSTab1, new CellConstraints("1, 2, 2, 3, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			// Indices 0 to 3 exist only after the four addTab calls above, so these calls must
			// follow them.
			SSTab1.setIconAt(0, img);
			SSTab1.setIconAt(1, img);
			SSTab1.setIconAt(2, img);
			SSTab1.setIconAt(3, img);
			SSTab1.setVisible(true);

			JPanel panel= new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// GridLayout() starts with one row, and while the row count is nonzero the number of
			// columns comes from the component count. The six components added below therefore
			// make six equal cells with 5 px gaps, matching the value 6 set next.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(5);
			gridLayout.setColumns(6);
			panel.setLayout(gridLayout);
			// Column 1, row 5, spanning 2 columns: the full width below the tab control.
			add(panel, new CellConstraints(1, 5, 2, 1));
				cmd_Add.setName("cmd_Add");
				cmd_Add.setText("&Add");
				cmd_Add.setTabOrder(12);
				cmd_Add.setMargin(new Insets(2, 17, 2, 17));
				cmd_Add.setRequestFocusEnabled(false);
				cmd_Add.setVisible(true);
				panel.add(cmd_Add);

				cmd_Edit.setName("cmd_Edit");
				cmd_Edit.setText("&Edit");
				cmd_Edit.setTabOrder(13);
				cmd_Edit.setMargin(new Insets(2, 17, 2, 17));
				cmd_Edit.setRequestFocusEnabled(false);
				cmd_Edit.setVisible(true);
				panel.add(cmd_Edit);

				cmd_Delete.setName("cmd_Delete");
				cmd_Delete.setText("&Delete");
				cmd_Delete.setTabOrder(14);
				cmd_Delete.setMargin(new Insets(2, 17, 2, 17));
				cmd_Delete.setRequestFocusEnabled(false);
				cmd_Delete.setVisible(true);
				panel.add(cmd_Delete);

				cmd_Refresh.setName("cmd_Refresh");
				cmd_Refresh.setText("&Refresh");
				// Refresh and Close get tab order numbers 1 and 2, lower than Add, Edit and Delete
				// (12 to 14), although they are placed last.
				cmd_Refresh.setTabOrder(1);
				cmd_Refresh.setMargin(new Insets(2, 17, 2, 17));
				cmd_Refresh.setRequestFocusEnabled(false);
				cmd_Refresh.setVisible(true);
				// The empty label fills the fourth grid cell and leaves a one-button gap between
				// Delete and Refresh.
				JLabel label = new JLabel();
				panel.add(label);
				panel.add(cmd_Refresh);
				cmd_Refresh.setMargin(new Insets(2, 17, 2, 17));

				cmd_Close.setName("cmd_Close");
				cmd_Close.setText("&Close");
				cmd_Close.setTabOrder(2);
				cmd_Close.setMargin(new Insets(2, 17, 2, 17));
				cmd_Close.setRequestFocusEnabled(false);
				cmd_Close.setVisible(true);
				panel.add(cmd_Close);

		} catch (Exception e) {
			Err.set(e, "frm_VlanTbl");
 		}
	}

	/**
	 * Returns a new table named by the caller and passed through IL_Table.initTable; the caller
	 * still has to add it to a container.
	 */
	protected EMTable createVlanTable(String name, String[] headers) {
		EMTable table = new EMTable(headers);
		table.setName(name);
		IL_Table.initTable(table);
		table.setRequestFocusEnabled(false);
		((DefaultTableModel) table.getModel()).setColumnCount(headers.length+1);
		table.setShowGrid(false);
		table.setVisible(true);
		table.setBounds(8, 16, 368, 193);
		// Style 0 is Font.PLAIN, so cells use plain 10 point SansSerif.
		table.setFont(new Font("SansSerif", 0, 10));
		return table;
	}

}
