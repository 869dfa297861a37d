/*
 * Builds a Swing configuration form: a titled frame with "Installed Type" and "Configured Type"
 * caption/value rows, a table panel below them, and a bar of command buttons along the bottom. The
 * constructor only fixes a default size. The controls are created as fields but are placed and
 * configured only when initLayout runs. The controls, the column-number constants and the flash
 * timer are public so that other code can fill the table, react to the buttons and drive the
 * timer.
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
import evvatix.vb.CommonDialog;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * Creates and lays out the swing components for the LIM A Tributaries.
 */
public class Layout_SHARPCompactTable extends Layout {
	/**
	 * Name of this form.
	 */
	public static final String FORM_NAME = "SHARPCompactTable";
	
	/**
	 * Holds the button bar in row 2 of the outer layout, inset by a 5-pixel empty border on every
	 * side.
	 */
	protected 		JPanel			panel		= new JPanel();
	
			/**
			 * Set up in initLayout as disabled, with interval 500, and added to the form's cell
			 * 1,1, the same cell that Frame1 fills.
			 */
			public VbTimer			tmrFlashRate		= new VbTimer("SHARPTable");
	
	/** Command button to edit configurable attributes of Trib Configuration data */
	public CommandButton			cmdEdit				= new CommandButton();
	
	/**
	 * Caption placed at Frame1 cell 2,1, the right-aligned column just left of the installed-type
	 * value label.
	 */
	public VbLabel					lblInstalled			= new VbLabel();
	public VbLabel					lblConfigured			= new VbLabel();
	
	/** Frame holding the type labels and the tributary table */
	public  TitledPanel 				Frame1 					= new TitledPanel();

	/** Panel holding the tributary table */
	public VbPanel 					panelNePri 				= new VbPanel();
	
	/** Command button to read back current trib attributes and update display */
	public CommandButton			cmdRefresh				= new CommandButton();
	
	/** Command button to commit configuration data to the lim card configuration */
	public CommandButton 			cmdSave 				= new CommandButton();
	
	/** Common dialog for MS-Windows common dialogs such as printer, color, font selection */
	public CommonDialog				CommonDialog1			= new CommonDialog();		
	/**
	 * This is the only button that gets no setTabOrder call, and its column 4 is outside the
	 * equal-width group, so it keeps its own preferred width.
	 */
	public CommandButton			cmdCopyScreen		= new CommandButton();	

	/** Close Command Button */
	public CommandButton			cmdClose				= new CommandButton();
	
	/** Label for Installed Tributary Type */
	public VbLabel					lbl_TribTypeInstalled	= new VbLabel();
	
	/**
	 * Placed at Frame1 cell 4,3, with the same 0xC0FFFF background and outline as
	 * lbl_TribTypeInstalled.
	 */
	public VbLabel					lbl_TribTypeConfig		= new VbLabel();

	/**
	 * Column numbers start at 1 and follow the order of tableHeaders: SIDEINDEX_COLNUM 1 is "Side"
	 * and PRF_COLNUM 12 is "Prf". Keep these constants, the headers and columnToolTips in step
	 * when a column is added or moved.
	 */
	public static final int SIDEINDEX_COLNUM	= 1;
	public static final int TRIBINDEX_COLNUM	= 2;
	public static final int STATUS_COLNUM		= 3;
	public static final int ACTIVE_COLNUM		= 4;
	public static final int MSTA_COLNUM			= 5;
	public static final int SSTA_COLNUM			= 6;
	public static final int ENA_COLNUM			= 7;
	public static final int SFT_COLNUM			= 8;
	public static final int MTHR_COLNUM			= 9;
	public static final int STHR_COLNUM			= 10;
	public static final int MAN_COLNUM			= 11;
	public static final int PRF_COLNUM			= 12;

	/**
	 * Equals the number of entries in tableHeaders and columnToolTips.
	 */
	public static final int NUMCOLUMNS			= 12;
	
	/**
	 * Instance fields initialise in textual order, so this array must stay above grid; moved below
	 * it, grid would be constructed with null headers.
	 */
	String[] tableHeaders = {
			"Side", "Trib", "Status", "Active",	"MSta", "SSta", "Ena", "Sft", "MThr", "SThr", "Man", "Prf"
			};
	
	/**
	 * Entries line up one-to-one with tableHeaders. Only index 2 ("Status") and index 11 ("Prf")
	 * are non-null.
	 */
	String [] columnToolTips = {null, null, "Status", null, null, null, null, null, null, null, null, "Prf"};
	
	/** Data Table for the LIM A Tributary Configuration */
	public EMTable grid = new EMTable(tableHeaders);
	/**
	 * Wraps grid, so it must be declared after grid.
	 */
	public JScrollPane scrollPane = new JScrollPane(grid);
	
	/** Label to display when we are not the Master shelf */
	public VbLabel	nonMasterLabel 	= new VbLabel();

	/** Construct the Form layout */
	public Layout_SHARPCompactTable() {
		// Applies the 680 by 430 default only when both width and height are still 0; if either
		// dimension is already set, the size is left as it is.
		Dimension d = getSize();
		if (d.width == 0 && d.height == 0) {
			setSize(680,430);
			setFormSize(680,430);
		}
	}
	
	public void initLayout() {
		try {
			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
        	setName(FORM_NAME);
			setTitle("Configuration - LIM A Tributaries");
			setMinButton(false);
			setBorderStyle(2);
	        // Row 1 grows to take all spare height for Frame1, while row 2 keeps the button bar at
	        // its preferred height.
	        setLayout(new FormLayout(
	                new ColumnSpec[] {
	                        ColumnSpec.decode("default:grow(1.0)"),},
	                new RowSpec[] {
	                        RowSpec.decode("default:grow(1.0)"),
	                        FormFactory.DEFAULT_ROWSPEC,}));
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 102, 76);

			//---setup the controls
			Frame1.setName("Frame1");
			this.add(Frame1, new CellConstraints("1, 1, fill, fill"));
			
			FormLayout formLayout;

			// Columns 2 and 4 hold the captions and values, and rows 1 and 3 hold the two label
			// pairs. Column 4 is at least 150px wide with grow weight 0.25 against column 5's
			// weight of 1.0, so of 100px of extra width, column 4 gets 20px and column 5 gets
			// 80px.
			Frame1.setLayout(formLayout = new FormLayout(
			        new ColumnSpec[] {
			            FormFactory.RELATED_GAP_COLSPEC,
			            ColumnSpec.decode("right:default"),
			            FormFactory.RELATED_GAP_COLSPEC,
			            ColumnSpec.decode("max(150px;default):grow(0.25)"),
			            ColumnSpec.decode("default:grow"),
			            FormFactory.RELATED_GAP_COLSPEC,},		           
			        new RowSpec[] {
			            FormFactory.DEFAULT_ROWSPEC,
			            FormFactory.RELATED_GAP_ROWSPEC,
			            FormFactory.DEFAULT_ROWSPEC,
			            FormFactory.PARAGRAPH_GAP_ROWSPEC,
			            RowSpec.decode("fill:default:grow"),}));
			// translate to VB coords requires adding 1 row
			Frame1.setVisible(true);
			lbl_TribTypeInstalled.setName("lbl_FeLimTypeInstalled");
			Frame1.add(lbl_TribTypeInstalled, "4, 1, fill, center");	// this is row 0 in VB coords
			lbl_TribTypeInstalled.setBackground(new java.awt.Color(0xC0FFFF));
			lbl_TribTypeInstalled.setOutlined(true);
			lbl_TribTypeInstalled.setVisible(true);
			
			lblInstalled.setName("Label1");
			lblInstalled.setHorizontalAlignment(4);
			lblInstalled.setText("Installed Type");
			lblInstalled.setVisible(true);
			this.Frame1.add(lblInstalled, "2, 1, fill, center");	// this is row 0 in VB coords

			lblConfigured.setName("Label2");
			lblConfigured.setHorizontalAlignment(4);
			lblConfigured.setText("Configured Type");
			lblConfigured.setVisible(true);
			Frame1.add(lblConfigured, "2, 3, fill, center");
			
			lbl_TribTypeConfig.setName("lbl_FeLimTypeConfig");
			Frame1.add(lbl_TribTypeConfig, "4, 3, fill, center");
			lbl_TribTypeConfig.setBackground(new Color(0xC0FFFF));
			lbl_TribTypeConfig.setOutlined(true);
			lbl_TribTypeConfig.setVisible(true);
			
		    panelNePri.setName("tab_Tab0");
			panelNePri.setLayout(new FormLayout(
			        new ColumnSpec[] {
			            ColumnSpec.decode("default:grow"),},
			        new RowSpec[] {
			            RowSpec.decode("max(35dlu;default)"),
			            RowSpec.decode("fill:default:grow"),}));
			// The label and the scroll pane share cell 1,2. The label is pinned to the top of that
			// cell instead of stretching to fill it.
			panelNePri.add(nonMasterLabel, new CellConstraints(1, 2, CellConstraints.DEFAULT, CellConstraints.TOP));
			panelNePri.add(scrollPane, new CellConstraints(1,2));
		    
			// Spans Frame1 columns 1–5 and rows 1–5, the same cells as the type labels. The
			// panel's first row, at least 35dlu tall, holds nothing, so its table content begins
			// in row 2.
			Frame1.add(panelNePri, "1, 1, 5, 5, fill, fill");	// this is row 0 in VB coords
		
			//---setup the controls
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			this.add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));

			// The outer panel's one growing column lets subPanel2 stretch across the full width of
			// the form.
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			FormLayout formLayout_2 = new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("default:grow(1.0)"),},
					new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,});
			panel.setLayout(formLayout_2);
			add(panel, new CellConstraints("1, 2, fill, fill"));
					
			// Column groups give the buttons equal widths and the two growing columns equal shares.
			JPanel subPanel2 = new JPanel();
			subPanel2.setLayout(new FormLayout(
					new ColumnSpec[] {
					ColumnSpec.decode("default:grow(1.0)"),							// 1 
					FormFactory.DEFAULT_COLSPEC,									// 2
					FormFactory.RELATED_GAP_COLSPEC,								// 3	
					FormFactory.DEFAULT_COLSPEC,									// 4			
					ColumnSpec.decode("default:grow(1.0)"),							// 5
					FormFactory.DEFAULT_COLSPEC,									// 6
					FormFactory.RELATED_GAP_COLSPEC,								// 7			
					FormFactory.DEFAULT_COLSPEC,									// 8
					FormFactory.RELATED_GAP_COLSPEC,								// 9			
					FormFactory.DEFAULT_COLSPEC,									// 10
			    },
			    new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
			    }));	
			((FormLayout) subPanel2.getLayout()).setColumnGroups(new int[][] {{2, 6, 8, 10},{1, 5}});
			panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));

			//----setup the controls
			cmdEdit.setName("cmdEdit");
			cmdEdit.setText("Edit");
			cmdEdit.setToolTipText("<html>&nbsp;Change one or more configurations parameters for selected channel(s)." +
			"<br>&nbsp;To change more than one channel, select multiple channels." +
			"<br>&nbsp;To quickly select All channels, click in the table and then press Ctrl-A.");
			cmdEdit.setTabOrder(2);
			cmdEdit.setVisible(true);
			subPanel2.add(cmdEdit, new CellConstraints("2, 1, 1, 1, fill, fill"));	// this is row 0 in VB coords
			// All five buttons use the same 17-pixel left and right margins, so their widths
			// differ only by their text.
			cmdEdit.setMargin(new Insets(2, 17, 2, 17));

			cmdCopyScreen.setName("cmdCopyScreen");
			cmdCopyScreen.setMargin(new Insets(2, 17, 2, 17));
			cmdCopyScreen.setText("Duplicate &Screen");
			cmdCopyScreen.setToolTipText("");
			subPanel2.add(cmdCopyScreen, new CellConstraints(4, 1));

			cmdClose.setName("cmdClose");
			cmdClose.setText("&Close");
			cmdClose.setToolTipText("");
			// Tab orders set here are Close 1, Edit 2, Refresh 3, Save 4.
			cmdClose.setTabOrder(1);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			// Column 10 is the last column, so Close sits at the far right, after Save and
			// Refresh.
			subPanel2.add(cmdClose, new CellConstraints("10, 1, 1, 1, fill, fill"));
			
			// "Refresh". button is next to Save Button 	
			cmdRefresh.setTabOrder(3);
			cmdRefresh.setName("cmdRefresh");
			cmdRefresh.setText("&Refresh");
			cmdRefresh.setToolTipText("");
			cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdRefresh, new CellConstraints(8, 1));

			cmdSave.setTabOrder(4);
			// Unlike the other buttons, this component's name is not the same as its field name.
			cmdSave.setName("saveButton");
			cmdSave.setText("&Save");
			cmdSave.setToolTipText("");
			cmdSave.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdSave, new CellConstraints(6, 1));
			
           //--- Column tooltips for the data table
			grid.setColumnToolTips(columnToolTips);
		} catch (Exception exc) {
			// Any exception is handed to Err.set with a context label and is not rethrown. A
			// failure partway through therefore leaves every later step undone, and the caller is
			// not told.
			Err.set(exc, "Layout_CfgLim1.initLayout()");
		}
		
	}

	@Override
	public String getFormName() {
		// Returns the same name that initLayout assigns with setName.
		return FORM_NAME;
	}

}
