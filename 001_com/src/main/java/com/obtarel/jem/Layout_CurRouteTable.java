/*
 * Builds a routing-table window. The constructor installs a FormLayout of alternating gap and
 * content columns and rows, and initLayout then places a tab control, a text box, an EMTable in a
 * scroll pane, a summary frame, and Refresh and Close buttons into its cells. Several components
 * share cells: the tab control covers columns 2-8 over rows 2-4, and the text box, the scroll pane
 * and Frame1 all sit inside that area. The four tab panels get no layout manager.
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

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

public class Layout_CurRouteTable extends MDIChildForm 
{
	/**
	 * Same string that initLayout passes to setName.
	 */
	public static final String FORM_NAME = "RoutingTable";

	public TextBox txt_TabRadioName = new TextBox();
	public VbLabel Label7_3 = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel Label7_2 = new VbLabel();
	public VbLabel Label6_3 = new VbLabel();
	public VbLabel lbl_Summary = new VbLabel();
	public VbLabel Label7_1 = new VbLabel();
	public VbLabel Label6_2 = new VbLabel();
	public VbLabel Label5_3 = new VbLabel();
	public VbLabel Label7_0 = new VbLabel();
	public VbLabel Label6_1 = new VbLabel();
	public VbLabel Label5_2 = new VbLabel();
	public VbLabel Label4_3 = new VbLabel();
	public CommandButton cmd_Refresh = new CommandButton();
	public VbLabel Label6_0 = new VbLabel();
	public VbLabel Label5_1 = new VbLabel();
	public VbLabel Label4_2 = new VbLabel();
	public VbLabel Label3_3 = new VbLabel();
	public VbLabel Label5_0 = new VbLabel();
	public VbLabel Label4_1 = new VbLabel();
	public VbLabel Label3_2 = new VbLabel();
	public VbLabel Label2_3 = new VbLabel();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbLabel Label4_0 = new VbLabel();
	public VbLabel Label3_1 = new VbLabel();
	public VbLabel Label2_2 = new VbLabel();
	public VbLabel Label1_3 = new VbLabel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbLabel Label3_0 = new VbLabel();
	public VbLabel Label2_1 = new VbLabel();
	public VbLabel Label1_2 = new VbLabel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public CommandButton cmd_Close = new CommandButton();
	public VbLabel Label2_0 = new VbLabel();
	public VbLabel Label1_1 = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public VbLabel Label1_0 = new VbLabel();
	public TabControl SSTab1 = new TabControl();
	/**
	 * Constructed with seven headers; initLayout later sets the model's column count to 8.
	 */
	public EMTable grd_Table = new EMTable(new String[] {"Destination","Netmask","NextHop","Metric","Intf","Type","Added"});
	JScrollPane scrlgrd_Table = new JScrollPane(grd_Table);

	/**
	*	Sets up the form layout; the two button columns share one width.
	*/
	public Layout_CurRouteTable() {
		// Columns 1, 3, 5, 7 and 9 and rows 1, 3, 5 and 7 are related gaps. Content goes in column
		// 2 (growing), columns 4, 6 and 8 (default width), and rows 2 (19px), 4 (250px) and 6
		// (25px).
		FormLayout formLayout = new FormLayout(
			new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("default:grow(1.0)"), 
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC, 
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,				
				FormFactory.RELATED_GAP_COLSPEC
				}, 
				new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC, 
				new RowSpec("19px"), 
				FormFactory.RELATED_GAP_ROWSPEC, 
				new RowSpec("250px"), 
				FormFactory.RELATED_GAP_ROWSPEC,
				new RowSpec("25px"), 
				FormFactory.RELATED_GAP_ROWSPEC			
				}
			);
		// Columns 6 and 8 hold Refresh and Close, so the wider button's preferred width sets both
		// columns.
		formLayout.setColumnGroups(new int[][] {{6, 8}});		 		
		setLayout(formLayout);
	}

	/**
	 * Call this after the constructor. Everything runs in one try block, so an exception skips the
	 * remaining steps and is passed to Err.set with "frm_CurRouteTable".
	 */
	public void initLayout() 
	{
		try 
		{
			setName("RoutingTable");
			setTitle("Configuration / Routing Table");
			setScaleHeight(4380.0);
			setScaleWidth(6885.0);
			setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this,4,23);

			Frame1.setName("Frame1");
			// Frame1 sits in the same column 2-8, row 4 span as the table's scroll pane, but it is
			// centered and bottom-aligned at its preferred size instead of filling the cell.
			add(Frame1, new CellConstraints("2, 4, 7, 1, center, bottom"));
			Frame1.setBordered(false);
			Frame1.setTitle("Frame1");
			Frame1.setVisible(true);

			lbl_Summary.setName("lbl_Summary");
			// Added without constraints; its position and size are then set directly to 0,0 and
			// 441 x 17.
			Frame1.add(lbl_Summary);
			lbl_Summary.setOutlined(true);
			lbl_Summary.setText("lbl_NeSummary");
			lbl_Summary.setVisible(true);
			lbl_Summary.setLocation(0, 0);
			lbl_Summary.setSize(441, 17);

			txt_TabRadioName.setName("txt_TabRadioName");
			// Covers columns 4 to 8 of the 19px row 2, which the tab control also covers.
			add(txt_TabRadioName,new CellConstraints("4, 2, 5, 1, fill, fill"));
			txt_TabRadioName.setTabOrder(4);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);
			
			cmd_Refresh.setName("cmd_Refresh");
			// Refresh goes in column 6 and Close in column 8 of the 25px row 6; the column group
			// keeps the two buttons equally wide.
			add(cmd_Refresh, new CellConstraints("6, 6, fill, fill"));
			cmd_Refresh.setText("&Refresh");
			cmd_Refresh.setTabOrder(2);
			cmd_Refresh.setRequestFocusEnabled(false);
			cmd_Refresh.setVisible(true);
			cmd_Refresh.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmd_Close.setName("cmd_Close");
			add(cmd_Close, new CellConstraints("8, 6, 1, 1, fill, fill"));
			cmd_Close.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmd_Close.setText("&Close");
			// Close has tab order 1 and Refresh has 2, the reverse of their left-to-right
			// placement; the text box has 4.
			cmd_Close.setTabOrder(1);
			cmd_Close.setRequestFocusEnabled(false);
			cmd_Close.setVisible(true);

			grd_Table.setName("grd_Table");
			com.obtarel.datalayers.IL_Table.initTable(grd_Table);
			// The scroll pane fills columns 2-8 of row 4. The cast after this line needs a
			// DefaultTableModel once IL_Table.initTable has run; otherwise initLayout ends in the
			// catch block.
			add(scrlgrd_Table, new CellConstraints("2, 4, 7, 1, fill, fill"));
			((DefaultTableModel)grd_Table.getModel()).setColumnCount(8);
			com.obtarel.datalayers.IL_Table.getScrollPane(grd_Table).setBackground(java.awt.Color.white);
			grd_Table.setShowGrid(false);
			grd_Table.setVisible(true);
			grd_Table.setBounds(8, 48, 440, 185);
			grd_Table.setFont(new java.awt.Font("SansSerif", 0, 10));

			SSTab1_Tab0.setName("SSTab1_Tab0");
			SSTab1.addTab("&Near End", SSTab1_Tab0);
			// With a null layout, anything later placed in these tab panels must set its own
			// bounds.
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
			// A row span of 3 covers rows 2, 3 and 4 (19px, gap, 250px), so the tab control
			// overlaps the text box and the scroll pane.
			add(SSTab1, new CellConstraints("2, 2, 7, 3, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			// Selects index 3, the "Tab 3" panel. Like the setIconAt calls below, this needs the
			// four tabs added above to exist.
			SSTab1.setSelectedIndex(3);
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			SSTab1.setIconAt(0,img);
			SSTab1.setIconAt(1,img);
			SSTab1.setIconAt(2,img);
			SSTab1.setIconAt(3,img);
			SSTab1.setVisible(true);

		} catch (Exception e) {
			Err.set(e, "frm_CurRouteTable");
		}
        
	}

}
