/*
 * Builds an inventory window with four tabs, each holding a grid with the columns ID, Component,
 * Part #, Version, Serial # and Checksum, plus an outlined summary label under the grid, and a row
 * of Save, Refresh and Close buttons. The constructor sets a default size and installs the outer
 * FormLayout, and initLayout must run after it, because every placement in initLayout names a cell
 * of that outer grid. The widgets are public fields, created when the object is built, so that
 * other code can reach the grids, labels and buttons. Any exception while building is recorded
 * through Err.set instead of being thrown.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Form layout for the inventory table window; getFormName ties it to FORM_NAME.
 */
public class Layout_InventoryTbl  extends Layout
{
	/**
	 * Returned by getFormName. initLayout sets the Swing component name from its own
	 * "InventoryTbl" literal, so changing this constant does not rename the component.
	 */
	public static final String FORM_NAME = "InventoryTbl";
    public VbLabel Component_0 = new VbLabel();
    public TitledPanel Frame2_1 = new TitledPanel();
    public TitledPanel Frame2_0 = new TitledPanel();
    public VbLabel lbl_Checksum_3 = new VbLabel();
    public VbLabel lbl_NeSecSummary = new VbLabel();
    public VbLabel lbl_Checksum_2 = new VbLabel();
    public TextBox txt_TabRadioName = new TextBox();
    public VbLabel lbl_Checksum_1 = new VbLabel();
    /**
     * One header array is shared by all four grids. It is declared above the first grid because
     * field initializers run top to bottom.
     */
    String[] tableheaders = {"ID", "Component", "Part #", "Version", "Serial #", "Checksum"};
    public EMTable grd_NeSecTable = new EMTable(tableheaders);
    /**
     * Each grid is wrapped in its own scroll pane as soon as the object is built; initLayout adds
     * the scroll pane, not the bare grid, to its frame.
     */
    JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);
    public VbLabel lbl_Checksum_0 = new VbLabel();
    public EMTable grd_NePriTable = new EMTable(tableheaders);
    JScrollPane scrlgrd_NePriTable = new JScrollPane(grd_NePriTable);
    public VbLabel Label5_3 = new VbLabel();
    public CommandButton cmdSave = new CommandButton();
    public VbLabel Label5_2 = new VbLabel();
    public VbLabel Label4_3 = new VbLabel();
    public VbLabel lbl_FePriSummary = new VbLabel();
    public CommandButton cmd_Refresh = new CommandButton();
    public VbLabel Label5_1 = new VbLabel();
    public VbLabel Label4_2 = new VbLabel();
    public VbLabel Label3_3 = new VbLabel();
    public CommonDialog CommonDialog1 = new CommonDialog();
    public VbLabel Label5_0 = new VbLabel();
    public VbLabel Label4_1 = new VbLabel();
    public VbLabel Label3_2 = new VbLabel();
    public VbPanel SSTab1_Tab0 = new VbPanel();
    public CommonDialog CommonDialog2 = new CommonDialog();
    public VbLabel Label4_0 = new VbLabel();
    public VbLabel Label3_1 = new VbLabel();
    public VbLabel Label1_3 = new VbLabel();
    public VbPanel SSTab1_Tab1 = new VbPanel();
    public VbLabel Label3_0 = new VbLabel();
    public VbLabel Label1_2 = new VbLabel();
    public VbPanel SSTab1_Tab2 = new VbPanel();
    public CommandButton cmd_Close = new CommandButton();
    public VbLabel Label1_1 = new VbLabel();
    public VbLabel lbl_NePriSummary = new VbLabel();
    public VbPanel SSTab1_Tab3 = new VbPanel();
    public VbLabel Label1_0 = new VbLabel();
    public VbLabel Component_3 = new VbLabel();
    public VbLabel lbl_FeSecSummary = new VbLabel();
    public EMTable grd_FeSecTable = new EMTable(tableheaders);
    JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);
    public VbLabel Component_2 = new VbLabel();
    public TitledPanel Frame2_3 = new TitledPanel();
    public TabControl SSTab1 = new TabControl();
    public VbLabel Component_1 = new VbLabel();
    public TitledPanel Frame2_2 = new TitledPanel();
    public EMTable grd_FePriTable = new EMTable(tableheaders);
    JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);
    public VbTimer Timer1 = new VbTimer("Layout_InventoryTbl");
	
	/**
	 * Fills the form in this order: frame properties and title, the loose top-level widgets, four
	 * tab panels, one frame per tab holding a grid and a summary label, the tab control itself,
	 * tab icons, and finally the button row.
	 */
	public void initLayout()
	{
		try
    	{
			//Form Icon
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

	    	//Form Properties
	    	this.setName("InventoryTbl");
	    	// The title prefix depends on the radio type. With isHERadio true the title becomes
	    	// "System Info / Inventory Table"; otherwise it becomes "Radio Info / Inventory
	    	// Table".
	    	boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
	    	String titleStart = (isHERadio) ? "System Info" : "Radio Info";
	    	setTitle(titleStart + " / Inventory Table");
	    	setMinButton(false);
	    	setScaleHeight(5220.0);
	    	setScaleWidth(7605.0);
	    	setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
	    	
	    	//Main Form Layout
	        EM_Support.setFormLocation(this, 92, 120);
	        setBorderStyle(2);
	        this.txt_TabRadioName.setName("txt_TabRadioName");
	        // CellConstraints(2, 2) puts the text box in column 2, the grow(0.5) column, and row
	        // 2, the first default-height row of the outer layout.
	        this.add(this.txt_TabRadioName, new CellConstraints(2, 2));
	        this.txt_TabRadioName.setMargin(new Insets(0, 0, 0, 0));
	        this.txt_TabRadioName.setTabOrder(39);
	        this.txt_TabRadioName.setText("Text1");
	        this.CommonDialog2.setName("CommonDialog2");
	        this.add(this.CommonDialog2, new CellConstraints("1, 5, 1, 1, fill, top"));
	        this.Timer1.setName("Timer1");
	        this.add(this.Timer1, new CellConstraints("4, 5, 1, 1, fill, top"));
	        
	    	//Tab Panel 0
	        this.SSTab1_Tab0.setName("SSTab1_Tab0");
	    	// Tabs get indexes from their addTab order: 0 Near End, 1 Far End, 2 "Tab 2", 3 "Tab
	    	// 3". setIconAt and setSelectedIndex below depend on these indexes.
	    	SSTab1.addTab("&Near End", SSTab1_Tab0);
	    	// Every tab uses the same grid: a related-gap column and then one column and one row
	    	// that both grow. Each frame is placed at "2, 1", so it sits to the right of the gap
	    	// and takes all the remaining space.
	    	this.SSTab1_Tab0.setLayout(new FormLayout(
	    			new ColumnSpec[]
	    	        {
	    	            FormFactory.RELATED_GAP_COLSPEC,
	    	            new ColumnSpec("default:grow(1.0)")
	    	        },
	    			new RowSpec[]
	    	        {
	    	            new RowSpec("default:grow(1.0)")
	    	        }));
	        
	        //Tab Panel 1
	        this.SSTab1_Tab1.setName("SSTab1_Tab1");
	    	SSTab1.addTab("&Far End", SSTab1_Tab1);
	    	this.SSTab1_Tab1.setLayout(new FormLayout(
	    			new ColumnSpec[]
	    	        {
	    	            FormFactory.RELATED_GAP_COLSPEC,
	    	            new ColumnSpec("default:grow(1.0)")
	    	        },
	    			new RowSpec[]
	    	        {
	    	            new RowSpec("default:grow(1.0)")
	    	        }));
	        
	        //Tab Panel 2
	        this.SSTab1_Tab2.setName("SSTab1_Tab2");
	    	SSTab1.addTab("Tab 2", SSTab1_Tab2);
	    	this.SSTab1_Tab2.setLayout(new FormLayout(
	    			new ColumnSpec[]
	    	        {
	    	            FormFactory.RELATED_GAP_COLSPEC,
	    	            new ColumnSpec("default:grow(1.0)")
	    	        },
	    			new RowSpec[]
	    	        {
	    	            new RowSpec("default:grow(1.0)")
	    	        }));
	        
	        //Tab Panel 3
	        this.SSTab1_Tab3.setName("SSTab1_Tab3");
	    	SSTab1.addTab("Tab 3", SSTab1_Tab3);
	    	this.SSTab1_Tab3.setLayout(new FormLayout(
	    			new ColumnSpec[]
	    	        {
	    	            FormFactory.RELATED_GAP_COLSPEC,
	    	            new ColumnSpec("default:grow(1.0)")
	    	        },
	    			new RowSpec[]
	    	        {
	    	            new RowSpec("default:grow(1.0)")
	    	        }));
	        
	    	//Frame2_3
	        this.Frame2_3.setName("Frame2_3");
	        this.SSTab1_Tab3.add(this.Frame2_3, new CellConstraints("2, 1, 1, 1, fill, fill"));
	        this.Frame2_3.setBordered(false);
	        // Inside each frame, row 1 grows and holds the grid's scroll pane, and row 2 keeps its
	        // default height for the summary label, so extra height goes to the grid.
	        this.Frame2_3.setLayout(new FormLayout(
	        		new ColumnSpec[]{
	        				new ColumnSpec("default:grow(1.0)")},
	        		new RowSpec[]{
	        				new RowSpec("default:grow(1.0)"),
	        				FormFactory.DEFAULT_ROWSPEC}));
	        this.grd_FeSecTable.setName("grd_FeSecTable");
	        // The same four steps are repeated for each grid: IL_Table.initTable, adding the
	        // scroll pane, whitening the background of IL_Table.getScrollPane, then setting the
	        // grid style.
	        IL_Table.initTable(grd_FeSecTable);
	        this.Frame2_3.add(scrlgrd_FeSecTable, new CellConstraints("1, 1, fill, fill"));
	        IL_Table.getScrollPane(grd_FeSecTable).setBackground(Color.white);
	        this.grd_FeSecTable.setShowGrid(false);
	        this.grd_FeSecTable.setVisible(true);
	        this.grd_FeSecTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
	        this.lbl_FeSecSummary.setName("lbl_FeSecSummary");
	        this.Frame2_3.add(this.lbl_FeSecSummary, new CellConstraints("1, 2, fill, fill"));
	        this.lbl_FeSecSummary.setOutlined(true);
	        this.lbl_FeSecSummary.setText("lbl_NeSummary");
	        
	    	//Frame2_2
	        this.Frame2_2.setName("Frame2_2");
	        this.SSTab1_Tab2.add(this.Frame2_2, new CellConstraints("2, 1, 1, 1, fill, fill"));
	        this.Frame2_2.setBordered(false);
	        this.Frame2_2.setLayout(new FormLayout(
	        		new ColumnSpec[]{
	        				new ColumnSpec("default:grow(1.0)")},
	        		new RowSpec[]{
	        				new RowSpec("default:grow(1.0)"),
	        				FormFactory.DEFAULT_ROWSPEC}));
	        this.grd_NeSecTable.setName("grd_NeSecTable");
	        IL_Table.initTable(grd_NeSecTable);
	        this.Frame2_2.add(scrlgrd_NeSecTable, new CellConstraints("1, 1, fill, fill"));
	        IL_Table.getScrollPane(grd_NeSecTable).setBackground(Color.white);
	        this.grd_NeSecTable.setShowGrid(false);
	        this.grd_NeSecTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
	        this.lbl_NeSecSummary.setName("lbl_NeSecSummary");
	        // The secondary near-end label is anchored to the bottom of its cell, while the
	        // Frame2_3 and Frame2_0 labels fill their cells.
	        this.Frame2_2.add(this.lbl_NeSecSummary, new CellConstraints("1, 2, fill, bottom"));
	        this.lbl_NeSecSummary.setOutlined(true);
	        this.lbl_NeSecSummary.setText("lbl_NeSummary");
	        
	    	//Frame2_1
	        this.Frame2_1.setName("Frame2_1");
	        this.SSTab1_Tab1.add(this.Frame2_1, new CellConstraints("2, 1, 1, 1, fill, fill"));
	        this.Frame2_1.setBordered(false);
	        this.Frame2_1.setLayout(new FormLayout(
	        		new ColumnSpec[]{
	        				new ColumnSpec("default:grow(1.0)")},
	        		new RowSpec[]{
	        				new RowSpec("default:grow(1.0)"),
	        				FormFactory.DEFAULT_ROWSPEC}));
	        this.grd_FePriTable.setName("grd_FePriTable");
	        IL_Table.initTable(grd_FePriTable);
	        this.Frame2_1.add(scrlgrd_FePriTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
	        IL_Table.getScrollPane(grd_FePriTable).setBackground(Color.white);
	        this.grd_FePriTable.setShowGrid(false);
	        this.grd_FePriTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
	        this.lbl_FePriSummary.setName("lbl_FePriSummary");
	        this.Frame2_1.add(this.lbl_FePriSummary, new CellConstraints("1, 2, 1, 1, fill, bottom"));
	        this.lbl_FePriSummary.setOutlined(true);
	        this.lbl_FePriSummary.setText("lbl_NeSummary");
	        
	    	//Frame2_0
	        this.Frame2_0.setLayout(new FormLayout(
	        		new ColumnSpec[]{
	        				new ColumnSpec("default:grow(1.0)")},
	        		new RowSpec[]{
	        				new RowSpec("default:grow(1.0)"), 
	        				FormFactory.DEFAULT_ROWSPEC}));
	        this.Frame2_0.setName("Frame2_0");
	        this.SSTab1_Tab0.add(this.Frame2_0, new CellConstraints("2, 1, 1, 1, fill, fill"));
	        this.Frame2_0.setBordered(false);
	        this.grd_NePriTable.setName("grd_NePriTable");
	        IL_Table.initTable(grd_NePriTable);
	        this.Frame2_0.add(scrlgrd_NePriTable, new CellConstraints("1, 1, fill, fill"));
	        IL_Table.getScrollPane(grd_NePriTable).setBackground(Color.white);
	        this.grd_NePriTable.setShowGrid(false);
	        this.grd_NePriTable.setFont(new Font("SansSerif", Font.PLAIN, 10));
	        this.lbl_NePriSummary.setName("lbl_NePriSummary");
	        this.Frame2_0.add(this.lbl_NePriSummary, new CellConstraints("1, 2, fill, fill"));
	        this.lbl_NePriSummary.setOutlined(true);
	        this.lbl_NePriSummary.setText("lbl_NeSummary");
	        this.CommonDialog1.setName("CommonDialog1");
	        this.add(this.CommonDialog1, new CellConstraints("1, 4, 1, 1, fill, top"));
	        this.SSTab1.setName("SSTab1");
	        // "1, 2, 4, 3" is column 1, row 2, spanning 4 columns and 3 rows, so the tab control
	        // covers rows 2 through 4, including the growing row 4. That area also holds
	        // txt_TabRadioName at (2, 2) and CommonDialog1 at (1, 4).
	        this.add(this.SSTab1, new CellConstraints("1, 2, 4, 3, fill, fill"));
	        this.SSTab1.setRequestFocusEnabled(false);
	        // Index 3 is the "Tab 3" panel holding grd_FeSecTable, so that tab is shown first.
	        // This index exists only because all four addTab calls run above.
	        SSTab1.setSelectedIndex(3);
	        
	        //Tab Icons
	    	ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
	    	// One ImageIcon instance is shared by all four tabs.
	    	SSTab1.setIconAt(0, img);
	    	SSTab1.setIconAt(1, img);
	    	SSTab1.setIconAt(2, img);
	    	SSTab1.setIconAt(3, img);
	    	//Bottom Buttons
	    	JPanel panel = new JPanel();
			// GridLayout() starts with one row, so the three buttons sit side by side in
			// equal-width cells 10 pixels apart.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout); 
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// Row 5 spans all 4 columns and is right-aligned, so the button panel keeps its
			// preferred width and sits against the right edge. The cell overlaps CommonDialog2 at
			// (1, 5) and Timer1 at (4, 5).
			this.add(panel, new CellConstraints(1, 5, 4, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			this.cmdSave.setName("cmdSave");
	        this.cmdSave.setText("&Save");
	        // Tab-order values in this form are Refresh 1, Close 2, the text box 39 and Save 40.
	        this.cmdSave.setTabOrder(40);
	        this.cmdSave.setRequestFocusEnabled(false);
	        panel.add(cmdSave);
	        // Insets of 2, 17, 2, 17 add 17 pixels of padding on the left and right of each button
	        // label. The same insets are used for all three buttons.
	        this.cmdSave.setMargin(new Insets(2, 17, 2, 17));
	        this.cmd_Refresh.setName("cmd_Refresh");
	        this.cmd_Refresh.setText("&Refresh");
	        this.cmd_Refresh.setTabOrder(1);
	        this.cmd_Refresh.setRequestFocusEnabled(false);
	        panel.add(cmd_Refresh);
	        this.cmd_Refresh.setMargin(new Insets(2, 17, 2, 17));
	        this.cmd_Close.setName("cmd_Close");
	        this.cmd_Close.setText("&Close");
	        this.cmd_Close.setTabOrder(2);
	        this.cmd_Close.setRequestFocusEnabled(false);
	        panel.add(cmd_Close);
	        this.cmd_Close.setMargin(new Insets(2, 17, 2, 17));
    	}
		catch (Exception e)
        {
            // A failure anywhere above stops the rest of the layout and is logged as
            // "frm_InventoryTbl", so the form can open partly built without the caller being told.
            Err.set(e, "frm_InventoryTbl");
        }
	}
	
	/**
	 * Prepares an empty form: a default size and the outer grid that initLayout fills.
	 */
	public Layout_InventoryTbl()
	{
		Dimension d = this.getSize();
		// The default of 600 x 350 is applied only when both width and height are still 0, so a
		// size already set earlier is kept.
		if(d.width == 0 && d.height == 0)
		{
			this.setSize(600, 350);
			this.setFormSize(600, 350);
		}
		
		// Extra width is split 1.0 to 0.5 between columns 1 and 2, so column 1 gets two thirds and
		// column 2 one third; column 3 is a related gap and column 4 is zero pixels wide. Rows are
		// a narrow gap, a default row, a related gap, the growing row and a default row for the
		// buttons.
		setLayout(new FormLayout(
	            new ColumnSpec[] {
	                new ColumnSpec("default:grow(1.0)"),
	                new ColumnSpec("default:grow(0.5)"),
	                FormFactory.RELATED_GAP_COLSPEC,
	                new ColumnSpec("0px")},
	            new RowSpec[] {
                	FormFactory.NARROW_LINE_GAP_ROWSPEC, 
                	FormFactory.DEFAULT_ROWSPEC,
                	FormFactory.RELATED_GAP_ROWSPEC,
                	new RowSpec("default:grow(1.0)"),
	                FormFactory.DEFAULT_ROWSPEC
	                }));
	}

	
	/**
	 * Gives the constant name used for this form, separate from the title and from the Swing
	 * component name.
	 */
	@Override
	public String getFormName() 
	{
		return FORM_NAME;
	}
	

}
