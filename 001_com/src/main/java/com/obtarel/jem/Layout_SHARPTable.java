/*
 * Builds a form titled for LIM A tributaries that shows four tributary tables, one per tab, above
 * a row of command buttons. The constructor only fixes a default size, and initLayout must then be
 * called to set the frame icon, build the header area with the radio name and installed/configured
 * type labels, add the tab control and the button bar, all placed with JGoodies FormLayout. Every
 * widget is a public field reachable by other code. The column-number constants and the header
 * array give that code a shared column numbering.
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
import evvatix.vb.ImageList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class Layout_SHARPTable extends Layout {
	private JScrollPane scrollPane_1;
	private JScrollPane scrollPane;
	public static final String FORM_NAME = "SHARPTable";

	/**
	 * Applies 650 by 420 only when the component still reports zero width and height, so a size
	 * set before this body runs is kept; the component size and the form size are set together.
	 */
	public Layout_SHARPTable() {
		Dimension d = getSize();
		if (d.width == 0 && d.height == 0) {
			setSize(650, 420);
			setFormSize(650, 420);
		}
	}

	public String getFormName() {
		return FORM_NAME;
	}

	protected JPanel panel = new JPanel();

	public VbLabel Label2 = new VbLabel();

	public TitledPanel Frame1 = new TitledPanel();
	public VbPanel tab_TabNePri = new VbPanel();
	public VbPanel tab_TabFePri = new VbPanel();
	public VbPanel tab_TabNeSec = new VbPanel();
	public VbPanel tab_TabFeSec = new VbPanel();

	public CommandButton cmdRefresh = new CommandButton();
	public CommandButton cmdSave = new CommandButton();
	public CommandButton cmdClose = new CommandButton();
	public CommandButton cmdCopyScreen = new CommandButton();

	public CommonDialog CommonDialog1 = new CommonDialog();
	public VbTimer tmrFlashRate = new VbTimer(FORM_NAME);
	public ImageList imglst_LimEquipBtn = new ImageList(2);

	public TextBox txtRadioName = new TextBox();
	public TabControl tab = new TabControl();
	public VbLabel lbl_FeLimTypeInstalled = new VbLabel();
	public CommandButton cmdEdit = new CommandButton();
	public VbLabel lbl_FeLimTypeConfig = new VbLabel();
	public VbLabel Label1 = new VbLabel();
	
	/**
	 * Column numbers run from 1 to 11 while tableHeaders and columnToolTips are indexed from 0, so
	 * the header for column number n is tableHeaders[n - 1]; for example STATUS_COLNUM 2 gives
	 * "Status" and PRF_COLNUM 11 gives "Prf". Adding or reordering a column means keeping these
	 * constants and both arrays in step.
	 */
	public static final int TRIBINDEX_COLNUM = 1;
	public static final int STATUS_COLNUM = 2;
	public static final int ACTIVE_COLNUM = 3;
	public static final int MSTA_COLNUM = 4;
	public static final int SSTA_COLNUM = 5;
	public static final int ENA_COLNUM = 6;
	public static final int SFT_COLNUM = 7;
	public static final int MTHR_COLNUM = 8;
	public static final int STHR_COLNUM = 9;
	public static final int MAN_COLNUM = 10;
	public static final int PRF_COLNUM = 11;

	String[] tableHeaders = {"Trib", "Status", "Active", "MSta", "SSta", "Ena", "Sft", "MThr", "SThr", "Man", "Prf"};
	/**
	 * One entry per header, in the same order; null leaves a column without a tooltip, so only
	 * Status and Prf get one.
	 */
	String[] columnToolTips = {null, "Status", null, null, null, null, null, null, null, null, "Prf"};
	
	/**
	 * Each table is wrapped by the matching scroll pane below, and it is the scroll pane, not the
	 * table, that gets added to a tab.
	 */
	public EMTable grd_NePri = new EMTable(tableHeaders);
	public EMTable grd_FePri = new EMTable(tableHeaders);
	public EMTable grd_NeSec = new EMTable(tableHeaders);
	public EMTable grd_FeSec = new EMTable(tableHeaders);
	
	public JScrollPane scrollPaneNePri = new JScrollPane(grd_NePri);
	public JScrollPane scrollPaneFePri = new JScrollPane(grd_FePri);
	public JScrollPane scrollPaneNeSec = new JScrollPane(grd_NeSec);
	public JScrollPane scrollPaneFeSec = new JScrollPane(grd_FeSec);

	/**
	 * Each label goes into the same cell as its tab's scroll pane; initLayout sets no text on
	 * them.
	 */
	public VbLabel nonMasterLabel_NePri = new VbLabel();
	public VbLabel nonMasterLabel_FePri = new VbLabel();
	public VbLabel nonMasterLabel_NeSec = new VbLabel();
	public VbLabel nonMasterLabel_FeSec = new VbLabel();

	/**
	 * The fields it configures come from initializers and the constructor only sets size, so this
	 * must run once after construction. All steps share one try block, so an exception at any step
	 * skips every later step, leaving those components unadded, and is reported only through
	 * Err.set, not rethrown.
	 */
	public void initLayout() {
		try {

			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName(FORM_NAME);
			this.setTitle("Configuration - LIM A Tributaries");
			this.setMinButton(false);
			this.setBorderStyle(2);
			// One growing column and two rows: row 1 takes all extra height for Frame1, row 2
			// stays at the button panel's preferred height.
			this.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec("default:grow(1.0)")},
                new RowSpec[] {new RowSpec("default:grow(1.0)"),
                    FormFactory.DEFAULT_ROWSPEC}));
			this.setFocusTraversalPolicy(this.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			com.obtarel.common.EM_Support.setFormLocation(this, 102, 76);
			ImageIcon img = new ImageIcon(com.obtarel.common.EM_Support.getImagesFolder() + "empty_image.png");

			// Two 10-pixel images at indexes 0 and 1, keyed by the text of a boolean value.
			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			imglst_LimEquipBtn.setBackground(java.awt.SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			imglst_LimEquipBtn.setImage(0, new ImageIcon(com.obtarel.common.EM_Support.getImagesFolder() + "check2.gif")
					.getImage());
			imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, new ImageIcon(com.obtarel.common.EM_Support.getImagesFolder() + "no2.gif")
					.getImage());
			imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);

			Frame1.setName("Frame1");
			add(Frame1, new CellConstraints("1, 1, fill, fill"));
			// Six columns (gap, right-aligned label column, gap, value column of at least 150px
			// with a quarter growth weight, a fully growing filler, gap) and nine rows, the last
			// taking all spare height.
			com.jgoodies.forms.layout.FormLayout Frame1Layout = new com.jgoodies.forms.layout.FormLayout(
					new com.jgoodies.forms.layout.ColumnSpec[] {
					    FormFactory.RELATED_GAP_COLSPEC,
							new com.jgoodies.forms.layout.ColumnSpec("right:default"),
							FormFactory.RELATED_GAP_COLSPEC,
							new com.jgoodies.forms.layout.ColumnSpec("max(150px;default):grow(0.25)"),
							new com.jgoodies.forms.layout.ColumnSpec("default:grow(1.0)"),
		            FormFactory.RELATED_GAP_COLSPEC, },

					new com.jgoodies.forms.layout.RowSpec[] {
					    FormFactory.RELATED_GAP_ROWSPEC,
					    new com.jgoodies.forms.layout.RowSpec("max(24px;default)"),
					    FormFactory.DEFAULT_ROWSPEC,
					    FormFactory.RELATED_GAP_ROWSPEC,
					    FormFactory.DEFAULT_ROWSPEC,
					    FormFactory.RELATED_GAP_ROWSPEC,
					    FormFactory.DEFAULT_ROWSPEC,
					    FormFactory.PARAGRAPH_GAP_ROWSPEC,
					    new com.jgoodies.forms.layout.RowSpec("fill:default:grow(1.0)")});
			Frame1.setLayout(Frame1Layout);
			Frame1.setVisible(true);
			txtRadioName.setName("txtRadioName");
			// Spans columns 2 to 4, across the label column, the gap and the value column, aligned
			// to the bottom of row 3.
			Frame1.add(txtRadioName, new CellConstraints("2, 3, 3, 1, fill, bottom"));
			txtRadioName.setText("Text1");
			txtRadioName.setVisible(true);
			txtRadioName.setMargin(new java.awt.Insets(1, 5, 2, 5));

			lbl_FeLimTypeInstalled.setName("lbl_FeLimTypeInstalled");
			Frame1.add(lbl_FeLimTypeInstalled, new CellConstraints(4, 5, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeInstalled.setBackground(new java.awt.Color(12648447));
			lbl_FeLimTypeInstalled.setOutlined(true);
			lbl_FeLimTypeInstalled.setVisible(true);

			Label1.setName("Label1");
			Label1.setHorizontalAlignment(4);
			Label1.setText("Installed Type");
			Label1.setVisible(true);
			Frame1.add(Label1, new CellConstraints("2, 5, fill, center"));
			Label2.setName("Label2");
			Label2.setHorizontalAlignment(4);
			Label2.setText("Configured Type");
			Label2.setVisible(true);
			Frame1.add(Label2, new CellConstraints("2, 7, fill, center"));

			lbl_FeLimTypeConfig.setName("lbl_FeLimTypeConfig");
			Frame1.add(lbl_FeLimTypeConfig, new CellConstraints(4, 7, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeConfig.setBackground(new java.awt.Color(12648447));
			lbl_FeLimTypeConfig.setOutlined(true);

			lbl_FeLimTypeConfig.setVisible(true);
			tab_TabNePri.setName("tab_Tab0");

			// Row 1 gets no component and keeps at least 60dlu; row 2 holds both the label and the
			// scroll pane and takes the remaining height. The other three tabs repeat this layout.
			tab_TabNePri.setLayout(new com.jgoodies.forms.layout.FormLayout("default:grow(1.0)", "fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab.addTab("Tab 0", tab_TabNePri);
			
			// The non-master label shares the table's cell, pinned to its top.
			tab_TabNePri.add(nonMasterLabel_NePri, new CellConstraints(1, 2, CellConstraints.DEFAULT,
						CellConstraints.TOP));
			tab_TabNePri.add(scrollPaneNePri, new CellConstraints(1, 2));


			tab_TabFePri.setName("tab_Tab1");
			tab_TabFePri.setLayout(new com.jgoodies.forms.layout.FormLayout("default:grow(1.0)", "fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab.addTab("Tab 1", tab_TabFePri);
			
			tab_TabFePri.add(nonMasterLabel_FePri, new CellConstraints(1, 2, CellConstraints.DEFAULT,
							CellConstraints.TOP));
			tab_TabFePri.add(scrollPaneFePri, new CellConstraints(1, 2));

			
			tab_TabNeSec.setName("tab_Tab2");
			tab_TabNeSec.setLayout(new com.jgoodies.forms.layout.FormLayout("default:grow(1.0)", "fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab.addTab("Tab 2", tab_TabNeSec);
			
			tab_TabNeSec.add(nonMasterLabel_NeSec, new CellConstraints(1, 2, CellConstraints.DEFAULT,
							CellConstraints.TOP));
			tab_TabNeSec.add(scrollPaneNeSec, new CellConstraints(1, 2));

			
			tab_TabFeSec.setName("tab_Tab3");
			tab_TabFeSec.setLayout(new com.jgoodies.forms.layout.FormLayout("default:grow(1.0)", "fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab.addTab("Tab 3", tab_TabFeSec);
			
			tab_TabFeSec.add(nonMasterLabel_FeSec, new CellConstraints(1, 2, CellConstraints.DEFAULT,
							CellConstraints.TOP));
			tab_TabFeSec.add(scrollPaneFeSec, new CellConstraints(1, 2));

			tab.setName("tab");

			// Spans columns 1 to 5 and rows 2 to 9, the same cells that hold the radio name field
			// and the two type rows added above.
			Frame1.add(tab, new CellConstraints("1, 2, 5, 8, fill, fill"));
			// Only the first tab gets the placeholder icon.
			tab.setIconAt(0, img);
			tab.setVisible(true);
			// Left disabled with an interval of 500, and placed in cell 1,1 together with Frame1
			// rather than in a cell of its own.
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));

			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			com.jgoodies.forms.layout.FormLayout panelLayout = new com.jgoodies.forms.layout.FormLayout(
	    		new ColumnSpec[] {
					new ColumnSpec("default:grow(1.0)"),
	    		},
	    		new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
	    		});
			panel.setLayout(panelLayout);

			this.add(this.panel,new CellConstraints("1, 2, fill, fill"));
				
	    JPanel subPanel2 = new JPanel();
			// Filler 1, Edit in 2, Duplicate Screen in 4, filler 5, then Save in 6, Refresh in 8
			// and Close in 10. The groups give columns 2, 6, 8 and 10 one width and make fillers 1
			// and 5 split spare width equally, so Save, Refresh and Close stay flush right while
			// Edit and Duplicate Screen are centered in the space to their left. Column 4 sizes to
			// its own text.
			com.jgoodies.forms.layout.FormLayout subPanel2Layout = new com.jgoodies.forms.layout.FormLayout(
	    		new ColumnSpec[] {
	    			new ColumnSpec("default:grow(1.0)"),
	    			FormFactory.DEFAULT_COLSPEC,
	    			FormFactory.RELATED_GAP_COLSPEC,
	    			FormFactory.DEFAULT_COLSPEC,
	    			new ColumnSpec("default:grow(1.0)"),
	    			FormFactory.DEFAULT_COLSPEC,
	    			FormFactory.RELATED_GAP_COLSPEC,
	    			FormFactory.DEFAULT_COLSPEC,
	    			FormFactory.RELATED_GAP_COLSPEC,
	    			FormFactory.DEFAULT_COLSPEC,
	    		},
	    		new RowSpec[] {
	    			FormFactory.DEFAULT_ROWSPEC,
	    		});
			subPanel2Layout.setColumnGroups(new int[][] {{2, 6, 8, 10}, {1, 5}});
			subPanel2.setLayout(subPanel2Layout);
									
			this.panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));

			cmdEdit.setName("cmdEdit");
			cmdEdit.setText("Edit");
			cmdEdit.setToolTipText("<html>&nbsp;Change one or more configurations parameters for selected channel(s)."
					+"<br>&nbsp;To change more than one channel, select multiple channels."
					+ "<br>&nbsp;To quickly select All channels, click in the table and then press Ctrl-A.");
			// Tab orders: Close 1, Edit 2, Refresh 3, Save 4; Duplicate Screen gets none.
			cmdEdit.setTabOrder(2);
			cmdEdit.setVisible(true);
			subPanel2.add(cmdEdit, new CellConstraints("2, 1, 1, 1, fill, fill"));
			cmdEdit.setMargin(new java.awt.Insets(2, 17, 2, 17));

			cmdCopyScreen.setName("cmdCopyScreen");
			cmdCopyScreen.setMargin(new java.awt.Insets(2, 17, 2, 17));
			cmdCopyScreen.setText("Duplicate &Screen");
			cmdCopyScreen.setToolTipText("");
			subPanel2.add(cmdCopyScreen, new CellConstraints(4, 1));

			cmdClose.setName("cmdClose");
			cmdClose.setText("&Close");
			cmdClose.setToolTipText("");
			cmdClose.setTabOrder(1);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new java.awt.Insets(2, 17, 2, 17));
			subPanel2.add(cmdClose, new CellConstraints("10, 1, 1, 1, fill, fill"));

			cmdRefresh.setTabOrder(3);
			cmdRefresh.setName("cmdRefresh");
			cmdRefresh.setText("&Refresh");
			cmdRefresh.setToolTipText("");
			cmdRefresh.setMargin(new java.awt.Insets(2, 17, 2, 17));
			subPanel2.add(cmdRefresh, new CellConstraints(8, 1));

			cmdSave.setTabOrder(4);
			cmdSave.setName("saveButton");
			cmdSave.setText("&Save");
			cmdSave.setToolTipText("");
			cmdSave.setMargin(new java.awt.Insets(2, 17, 2, 17));
			subPanel2.add(cmdSave, new CellConstraints(6, 1));

			grd_NePri.setColumnToolTips(columnToolTips);
			grd_NeSec.setColumnToolTips(columnToolTips);
			grd_FePri.setColumnToolTips(columnToolTips);
			grd_FeSec.setColumnToolTips(columnToolTips);
		} catch (Exception e) {
			Err.set(e, "Layout_CfgLim1.initLayout()");
		}
	}

}
