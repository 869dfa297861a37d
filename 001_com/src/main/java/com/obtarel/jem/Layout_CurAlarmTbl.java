/*
 * Builds the layout of an MDI child window that shows four alarm tables, each on its own tab with
 * a summary label below it. The constructor installs a two-column, two-row FormLayout on the form.
 * initLayout must run afterwards to create every component and place it in those cells: the tab
 * control and a text box share row 1, and a right-aligned button panel sits in row 2. Each tab
 * panel holds a TitledPanel whose own FormLayout places a scroll pane around one EMTable, with the
 * summary label beneath it. All widgets are public fields, reachable from outside the class.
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
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

public class Layout_CurAlarmTbl extends MDIChildForm 
{		
	/**
	 * Same string that initLayout passes to setName.
	 */
	public static final String FORM_NAME = "CurAlarmsTbl";

	public VbLabel Component_0 = new VbLabel();
	public TitledPanel Frame1_2 = new TitledPanel();
	public TitledPanel Frame1_1 = new TitledPanel();
	public VbLabel lbl_NeSecSummary = new VbLabel();
	public TitledPanel Frame1_0 = new TitledPanel();
	public TextBox txt_TabRadioName = new TextBox();
	/**
	 * All four EMTables are constructed with this one four-header array; initLayout later sets
	 * each table model's column count to 6.
	 */
	String tableHeaders [] = { "ID", "Abrev", "Description", "Settings" };
	public EMTable grd_NeSecTable = new EMTable(tableHeaders);
	/**
	 * Each scroll pane wraps its table when the fields are initialised, so the table is already
	 * its view when initLayout adds the scroll pane, not the table, to a frame.
	 */
	JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);
	public EMTable grd_NePriTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_NePriTable = new JScrollPane(grd_NePriTable);
	public VbLabel lbl_FePriSummary = new VbLabel();
	public CommandButton cmd_Refresh = new CommandButton();
	public VbLabel Component_9 = new VbLabel();
	public VbLabel Component_8 = new VbLabel();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbLabel Component_7 = new VbLabel();
	public VbLabel Label1_3 = new VbLabel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbLabel Label1_2 = new VbLabel();
	public VbLabel Component_6 = new VbLabel();
	public VbLabel Component_11 = new VbLabel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public CommandButton cmd_Close = new CommandButton();
	public VbLabel Label1_1 = new VbLabel();
	public VbLabel Component_5 = new VbLabel();
	public VbLabel Component_10 = new VbLabel();
	public VbLabel lbl_NePriSummary = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public VbLabel Label1_0 = new VbLabel();
	public VbLabel Component_4 = new VbLabel();
	public VbLabel Component_3 = new VbLabel();
	public VbLabel lbl_FeSecSummary = new VbLabel();
	public EMTable grd_FeSecTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);
	public VbLabel Component_2 = new VbLabel();
	public TabControl SSTab1 = new TabControl();
	public VbLabel Component_1 = new VbLabel();
	public TitledPanel Frame1_3 = new TitledPanel();
	public EMTable grd_FePriTable = new EMTable(tableHeaders);
	JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

	/**
	 * Every step runs inside one try block, so the first exception skips all later steps and
	 * leaves the form partly assembled. Call this after the constructor, because the
	 * CellConstraints used on the form only apply under the FormLayout the constructor installs.
	 */
	public void initLayout() 
	{
		try 
		{
			// init window
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("CurAlarmsTbl");
			setTitle("Status /Current Alarms Table");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(5205);
			setScaleWidth(8865);
			setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this,92,120);
			setSize(591, 347);
			setFormSize(591,347);
			
			
			txt_TabRadioName.setName("txt_TabRadioName");
			// Column 2 of row 1 is also covered by SSTab1, which spans columns 1-2 of row 1, so
			// the text box and the tab control occupy the same cell.
			add(txt_TabRadioName, new CellConstraints("2, 1, fill, top"));
			txt_TabRadioName.setTabOrder(31);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);

			// Each tab panel gets a one-cell FormLayout whose single row starts at 281px and
			// grows, so the frame placed at 1,1 fills the whole tab.
			SSTab1_Tab0.setLayout(new FormLayout("default:grow(1.0)", "281px:grow(1.0)"));			
			SSTab1_Tab0.setName("SSTab1_Tab0");
			// Tabs are added in index order 0 to 3, and the setIconAt calls further down rely on
			// these four indices existing.
			SSTab1.addTab("&Near End", SSTab1_Tab0);
			
			SSTab1_Tab1.setLayout(new FormLayout("default:grow(1.0)", "281px:grow(1.0)"));
			SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("&Far End", SSTab1_Tab1);

			SSTab1_Tab2.setLayout(new FormLayout("default:grow(1.0)", "281px:grow(1.0)"));
			SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("Tab 2", SSTab1_Tab2);

			SSTab1_Tab3.setLayout(new FormLayout("default:grow(1.0)", "281px:grow(1.0)"));
			SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("Tab 3", SSTab1_Tab3);

			// Seven columns and three rows: the scroll pane spans all seven columns over rows 1-2,
			// and the summary label takes row 3 across the same seven columns. Frame1_1 and
			// Frame1_0 repeat this exact grid.
			Frame1_3.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec("25px"), 
					FormFactory.RELATED_GAP_COLSPEC, 
					FormFactory.DEFAULT_COLSPEC, 
					FormFactory.UNRELATED_GAP_COLSPEC, 
					new ColumnSpec("89px"), 
					new ColumnSpec("56dlu"), 
					new ColumnSpec("289px:grow(1.0)")
					}, 
					new RowSpec[] {
					new RowSpec("17px"), 
					new RowSpec("153dlu:grow(1.0)"), 
					new RowSpec("17px")
					}
				));
			Frame1_3.setName("Frame1_3");
			// Tab index 3 carries grd_FeSecTable, tab 2 carries grd_NeSecTable, tab 1 carries
			// grd_FePriTable and tab 0 carries grd_NePriTable.
			SSTab1_Tab3.add(Frame1_3, new CellConstraints("1, 1, 1, 1, fill, fill"));
			SSTab1_Tab3.setBorder(new EmptyBorder(5, 5, 5, 5));
			Frame1_3.setBordered(false);
			Frame1_3.setVisible(true);

			grd_FeSecTable.setName("grd_FeSecTable");
			com.obtarel.datalayers.IL_Table.initTable(grd_FeSecTable);
			// The cast after this line needs the model to be a DefaultTableModel once
			// IL_Table.initTable has run; otherwise the ClassCastException ends initLayout through
			// the catch block.
			Frame1_3.add(scrlgrd_FeSecTable, new CellConstraints("1, 1, 7, 2, fill, fill"));
			((DefaultTableModel)grd_FeSecTable.getModel()).setColumnCount(6);
			// The white background is set on the scroll pane that IL_Table.getScrollPane returns
			// for this table, not on the table itself.
			com.obtarel.datalayers.IL_Table.getScrollPane(grd_FeSecTable).setBackground(java.awt.Color.white);
			grd_FeSecTable.setShowGrid(false);
			grd_FeSecTable.setVisible(true);
			grd_FeSecTable.setBounds(0, 16, 576, 249);
			// Style 0 is Font.PLAIN, at 10 points, as for the other three tables.
			grd_FeSecTable.setFont(new java.awt.Font("SansSerif", 0, 10));
		

			lbl_FeSecSummary.setName("lbl_FeSecSummary");
			Frame1_3.add(lbl_FeSecSummary, new CellConstraints("1, 3, 7, 1, fill, fill"));
			lbl_FeSecSummary.setOutlined(true);
			lbl_FeSecSummary.setText("lbl_NeSummary");
			lbl_FeSecSummary.setVisible(true);



			// Unlike the other three frames, this one has a single column (200px minimum, growing)
			// and two rows: the table takes row 1 (150dlu, growing) and the label takes row 2 at
			// its default height.
			Frame1_2.setLayout(new FormLayout("200px:grow(1.0)",	"150dlu:grow(1.0), default"));
			
			Frame1_2.setName("Frame1_2");
			SSTab1_Tab2.add(Frame1_2, new CellConstraints("1, 1, 1, 1, fill, fill"));
			SSTab1_Tab2.setBorder(new EmptyBorder(5, 5, 5, 5));
			Frame1_2.setBordered(false);
			Frame1_2.setVisible(true);

			grd_NeSecTable.setName("grd_NeSecTable");
			com.obtarel.datalayers.IL_Table.initTable(grd_NeSecTable);
			Frame1_2.add(scrlgrd_NeSecTable, new CellConstraints("1, 1, fill, fill"));
			((DefaultTableModel)grd_NeSecTable.getModel()).setColumnCount(6);
			com.obtarel.datalayers.IL_Table.getScrollPane(grd_NeSecTable).setBackground(java.awt.Color.white);
			grd_NeSecTable.setShowGrid(false);
			grd_NeSecTable.setVisible(true);
			grd_NeSecTable.setBounds(0, 16, 576, 249);
			grd_NeSecTable.setFont(new java.awt.Font("SansSerif", 0, 10));
		

			lbl_NeSecSummary.setName("lbl_NeSecSummary");
			// This is row 2 of Frame1_2's own two-row grid, so the one-column span differs from
			// the seven-column spans used in the other frames.
			Frame1_2.add(lbl_NeSecSummary, new CellConstraints("1, 2,1, 1, fill, fill"));
			lbl_NeSecSummary.setOutlined(true);
			lbl_NeSecSummary.setText("lbl_NeSummary");
			lbl_NeSecSummary.setVisible(true);

			Frame1_1.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec("25px"), 
					FormFactory.RELATED_GAP_COLSPEC, 
					FormFactory.DEFAULT_COLSPEC, 
					FormFactory.UNRELATED_GAP_COLSPEC, 
					new ColumnSpec("89px"), 
					new ColumnSpec("56dlu"), 
					new ColumnSpec("289px:grow(1.0)")
					}, 
					new RowSpec[] {
					new RowSpec("17px"), 
					new RowSpec("153dlu:grow(1.0)"), 
					new RowSpec("17px")
					}
				));
			Frame1_1.setName("Frame1_1");
			SSTab1_Tab1.add(Frame1_1, new CellConstraints("1, 1, 1, 1, fill, fill"));
			SSTab1_Tab1.setBorder(new EmptyBorder(5, 5, 5, 5));
			Frame1_1.setBordered(false);
			Frame1_1.setVisible(true);

			grd_FePriTable.setName("grd_FePriTable");
			com.obtarel.datalayers.IL_Table.initTable(grd_FePriTable);
			Frame1_1.add(scrlgrd_FePriTable, new CellConstraints("1, 1, 7, 2, fill, fill"));
			((DefaultTableModel)grd_FePriTable.getModel()).setColumnCount(6);
			com.obtarel.datalayers.IL_Table.getScrollPane(grd_FePriTable).setBackground(java.awt.Color.white);
			grd_FePriTable.setShowGrid(false);
			grd_FePriTable.setVisible(true);
			grd_FePriTable.setBounds(0, 16, 576, 249);
			grd_FePriTable.setFont(new java.awt.Font("SansSerif", 0, 10));
		

			lbl_FePriSummary.setName("lbl_FePriSummary");
			Frame1_1.add(lbl_FePriSummary, new CellConstraints("1, 3, 7, 1, fill, fill"));
			lbl_FePriSummary.setOutlined(true);
			lbl_FePriSummary.setText("lbl_NeSummary");
			lbl_FePriSummary.setVisible(true);

			Frame1_0.setName("Frame1_0");
			SSTab1_Tab0.add(Frame1_0, new CellConstraints("1, 1, 1, 1, fill, fill"));
			SSTab1_Tab0.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The frame is added to its tab before its layout is set here. That order works
			// because only the frame's own children depend on this FormLayout, and they are added
			// after it.
			Frame1_0.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec("25px"), 
					FormFactory.RELATED_GAP_COLSPEC, 
					FormFactory.DEFAULT_COLSPEC, 
					FormFactory.UNRELATED_GAP_COLSPEC, 
					new ColumnSpec("89px"), 
					new ColumnSpec("56dlu"), 
					new ColumnSpec("289px:grow(1.0)")
					}, 
					new RowSpec[] {
					new RowSpec("17px"), 
					new RowSpec("153dlu:grow(1.0)"), 
					new RowSpec("17px")
					}
				));
			Frame1_0.setBordered(false);
			Frame1_0.setVisible(true);

			grd_NePriTable.setName("grd_NePriTable");
			com.obtarel.datalayers.IL_Table.initTable(grd_NePriTable);
			Frame1_0.add(scrlgrd_NePriTable, new CellConstraints("1, 1, 7, 2, fill, fill"));
			((DefaultTableModel)grd_NePriTable.getModel()).setColumnCount(6);
			com.obtarel.datalayers.IL_Table.getScrollPane(grd_NePriTable).setBackground(java.awt.Color.white);
			grd_NePriTable.setShowGrid(false);
			grd_NePriTable.setVisible(true);
			grd_NePriTable.setBounds(0, 16, 576, 249);
			grd_NePriTable.setFont(new java.awt.Font("SansSerif", 0, 10));
		

			lbl_NePriSummary.setName("lbl_NePriSummary");
			Frame1_0.add(lbl_NePriSummary, new CellConstraints("1, 3, 7, 1, fill, fill"));
			lbl_NePriSummary.setOutlined(true);
			lbl_NePriSummary.setText("lbl_NeSummary");
			lbl_NePriSummary.setVisible(true);

			SSTab1.setName("SSTab1");
			// Spans both form columns of row 1, the row that starts at 313px and takes the extra
			// height.
			add(SSTab1, new CellConstraints("1, 1, 2, 1, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			// One icon file serves all four tabs. Indices 0-3 refer to the tabs added earlier, so
			// these calls must stay after the addTab calls.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			SSTab1.setIconAt(0,img);
			SSTab1.setIconAt(1,img);
			SSTab1.setIconAt(2,img);
			SSTab1.setIconAt(3,img);
			SSTab1.setVisible(true);

			//add the panel for the buttons
			JPanel panel = new JPanel();
			// new GridLayout() starts with one row. The two buttons therefore sit side by side in
			// cells of equal size, 10px apart; setColumns(2) has no effect while the row count is
			// non-zero.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(2);
			panel.setLayout(gridLayout);
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The panel spans both columns of form row 2 (default height) and is right-aligned, so
			// it keeps its preferred width instead of stretching across the form.
			add(panel, new CellConstraints(1, 2, 2, 1,CellConstraints.RIGHT, CellConstraints.DEFAULT));
			
			cmd_Refresh.setName("cmd_Refresh");
			cmd_Refresh.setText("&Refresh");
			cmd_Refresh.setTabOrder(1);
			cmd_Refresh.setRequestFocusEnabled(false);
			cmd_Refresh.setVisible(true);
			panel.add(cmd_Refresh);
			// Only Refresh gets the wider 17px side margins, but GridLayout still sizes both cells
			// to the larger button's preferred size.
			cmd_Refresh.setMargin(new java.awt.Insets(2, 17, 2, 17));
			
			cmd_Close.setName("cmd_Close");
			cmd_Close.setText("&Close");
			cmd_Close.setTabOrder(2);
			cmd_Close.setRequestFocusEnabled(false);
			cmd_Close.setVisible(true);
			panel.add(cmd_Close);
	



		} catch (Exception e) {
			// Any exception from the steps above lands here with the label "frm_CurAlarmTbl"; the
			// components placed before it stay on the form.
			Err.set(e, "frm_CurAlarmTbl");
		}
	}
	
	public Layout_CurAlarmTbl()
	{
		// Installs only the form grid; components come later in initLayout. Extra width is split
		// 2:1 by the grow weights: for 90 extra pixels, column 1 gains 60 and the 71px column
		// gains 30. Row 1 starts at 313px and takes all extra height.
		setLayout( new FormLayout(
			new ColumnSpec[] {
				new ColumnSpec("default:grow(2.0)"), 
				new ColumnSpec("71px:grow(1.0)")
				}, 
				new RowSpec[] {
				new RowSpec("313px:grow(1.0)"), 
				FormFactory.DEFAULT_ROWSPEC
				}
			));
	}
}
