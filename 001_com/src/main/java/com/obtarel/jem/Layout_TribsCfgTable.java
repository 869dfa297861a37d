/*
 * Builds a JGoodies FormLayout window for viewing tributary configuration. The outer grid has a
 * growing titled frame above a fixed-height button bar with Edit, Refresh and Close. Inside the
 * frame are a name text box, installed and configured type labels, and a four-tab control with one
 * table per tab. The constructor only fixes a default size, and components are created and placed
 * only when initLayout is called. Exceptions during initLayout go to Err.set and are not rethrown,
 * so a failure part-way leaves the form partly built.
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
import evvatix.vb.ImageList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Layout_TribsCfgTable extends Layout {
	private JScrollPane scrollPane_1;
	private JScrollPane scrollPane;
	public static final String FORM_NAME = "TribsCfgTable";
	protected JPanel panel = new JPanel();
	public VbLabel Label2 = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public CommandButton cmdRefresh = new CommandButton();
	public CommandButton cmdClose = new CommandButton();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public VbTimer tmrFlashRate = new VbTimer("frmCfgLim1");
    public ImageList imglst_LimEquipBtn = new ImageList(2);
	public TextBox txt_RightRadioName = new TextBox();
	public TabControl tab_right = new TabControl();
	public VbLabel lbl_FeLimTypeInstalled = new VbLabel();
	public CommandButton cmdEditRight = new CommandButton();
	public VbLabel lbl_FeLimTypeConfig = new VbLabel();
	public VbLabel Label1 = new VbLabel();
	/**
	 * All four tables share these captions. The HTML break splits the third caption over two
	 * lines. The array must be declared above the tables because field initializers run in text
	 * order; declared below, it would still be null when each EMTable is built.
	 */
	String[] tableHeaders = {"Trib", "Equipped", "<html><center>Line<br>Encoding"};
	
	public EMTable grd_RightNePri=new EMTable(tableHeaders);
	public EMTable grd_RightFePri=new EMTable(tableHeaders);
	public EMTable grd_RightNeSec=new EMTable(tableHeaders);
	public EMTable grd_RightFeSec=new EMTable(tableHeaders);
	
	/**
	 * Each scroll pane wraps a table declared above, which relies on the same initializer order.
	 * Each pane is later placed in its own tab panel.
	 */
	private JScrollPane rightScrollPane0 = new JScrollPane(grd_RightNePri);
	private JScrollPane rightScrollPane1 = new JScrollPane(grd_RightFePri);
	private JScrollPane rightScrollPane2 = new JScrollPane(grd_RightNeSec);
	private JScrollPane rightScrollPane3 = new JScrollPane(grd_RightFeSec);

	
	/**
	 * A newly created component reports 0x0, so the default 450x420 is applied only when no
	 * earlier code has already sized the form. Both setSize and setFormSize receive it.
	 */
	public Layout_TribsCfgTable() {
		Dimension d = getSize();
		if (d.width == 0 && d.height == 0) {
			setSize(450, 420);
			setFormSize(450, 420);
		}
	}

	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			// The name set here matches FORM_NAME, which getFormName returns, so the two must
			// change together.
			setName("TribsCfgTable");
			setTitle("Configuration - LIM A Tributaries");
			// Outer grid with one growing column and two rows. Row 1 (Frame1) takes all extra
			// height, while row 2 (the button panel) keeps its preferred height.
			setLayout(new FormLayout(new ColumnSpec[] {
					new ColumnSpec("default:grow(1.0)"),},
				new RowSpec[] {
					new RowSpec("default:grow(1.0)"),
					FormFactory.DEFAULT_ROWSPEC,}));
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			
			EM_Support.setFormLocation(this, 102, 76);

			// Used below only as the icon of the first tab.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			imglst_LimEquipBtn.setBackground(SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			// The image list holds 10x10 images. Index 0 is the check image keyed "True" and index
			// 1 is the no image keyed "False", so a boolean's string form selects the matching
			// image.
			imglst_LimEquipBtn.setImage(0, (new ImageIcon(EM_Support.getImagesFolder() + "check2.gif")).getImage());
			imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, (new ImageIcon(EM_Support.getImagesFolder() + "no2.gif")).getImage());
			imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);

			Frame1.setName("Frame1");
			add(Frame1, new CellConstraints("1, 1, fill, fill"));
			// Columns 1, 3 and 5 are related gaps, column 2 is the right-aligned label column, and
			// column 4 is the growing value column. The last of the nine rows grows and fills, so
			// extra height goes there.
			Frame1.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("right:default"),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(25px;default):grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
					FormFactory.RELATED_GAP_ROWSPEC,
					new RowSpec("max(24px;default)"),
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.PARAGRAPH_GAP_ROWSPEC,
					new RowSpec("fill:default:grow(1.0)")}));
			Frame1.setVisible(true);
			
			// right side of form
			txt_RightRadioName.setName("txt_RightRadioName");
			// Spanning columns 2 to 4 stretches the text box across both the label and the value
			// column, placed at the bottom of row 3.
			Frame1.add(txt_RightRadioName, new CellConstraints("2, 3, 3, 1, fill, bottom"));
			txt_RightRadioName.setText("Text1");
			txt_RightRadioName.setVisible(true);
			txt_RightRadioName.setMargin(new Insets(1, 5, 2, 5));

			lbl_FeLimTypeInstalled.setName("lbl_FeLimTypeInstalled");
			Frame1.add(lbl_FeLimTypeInstalled, new CellConstraints(4, 5, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeInstalled.setBackground(new Color(12648447));
			lbl_FeLimTypeInstalled.setOutlined(true);
			lbl_FeLimTypeInstalled.setVisible(true);

			Label1.setName("Label1");
			Label1.setHorizontalAlignment(SwingConstants.RIGHT);
			Label1.setText("Installed Type");
			Label1.setVisible(true);
			Frame1.add(Label1, new CellConstraints("2, 5, fill, center"));

			Label2.setName("Label2");
			Label2.setHorizontalAlignment(SwingConstants.RIGHT);
			Label2.setText("Configured Type");
			Label2.setVisible(true);
			Frame1.add(Label2, new CellConstraints("2, 7, fill, center"));

			lbl_FeLimTypeConfig.setName("lbl_FeLimTypeConfig");
			Frame1.add(lbl_FeLimTypeConfig, new CellConstraints(4, 7, CellConstraints.FILL, CellConstraints.CENTER));
			lbl_FeLimTypeConfig.setBackground(new Color(12648447));
			lbl_FeLimTypeConfig.setOutlined(true);
			lbl_FeLimTypeConfig.setVisible(true);

			tab_right_Tab0.setName("tab_right_Tab0");
			tab_right_Tab0.setLayout(new FormLayout("default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 0", tab_right_Tab0);
			tab_right_Tab0.add(rightScrollPane0,new CellConstraints(1, 2));

			tab_right_Tab1.setName("tab_right_Tab1");
			tab_right_Tab1.setLayout(new FormLayout("default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 1", tab_right_Tab1);
			tab_right_Tab1.add(rightScrollPane1,new CellConstraints(1, 2));

			tab_right_Tab2.setName("tab_right_Tab2");
			tab_right_Tab2.setLayout(new FormLayout("default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 2", tab_right_Tab2);
			tab_right_Tab2.add(rightScrollPane2,new CellConstraints(1, 2));

			tab_right_Tab3.setName("tab_right_Tab3");
			tab_right_Tab3.setLayout(new FormLayout("default:grow(1.0)",
					"fill:max(60dlu;default), fill:default:grow(1.0)"));
			tab_right.addTab("Tab 3", tab_right_Tab3);
			tab_right_Tab3.add(rightScrollPane3,new CellConstraints(1, 2));
			tab_right.setName("tab_right");
			// The tab control spans all five columns and rows 2 through 9.
			Frame1.add(tab_right, new CellConstraints("1, 2, 5, 8, fill, fill"));
			tab_right.setIconAt(0, img);
			tab_right.setVisible(true);
			tmrFlashRate.setName("tmrFlashRate");
			// The timer starts disabled with a 500 ms interval, so nothing fires until other code
			// enables it.
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));

			// The 5-pixel empty border pads the button bar, which sits in row 2 of the outer grid.
			panel.setBorder(new javax.swing.border.EmptyBorder(5, 5, 5, 5));

			FormLayout panelLayout = new FormLayout(
					new ColumnSpec[] { new ColumnSpec("default:grow(1.0)"), },
					new RowSpec[] { FormFactory.DEFAULT_ROWSPEC });
			panel.setLayout(panelLayout);
			add(panel, new CellConstraints("1, 2, fill, fill"));

			JPanel subPanel2 = new JPanel();
			FormLayout subPanel2Layout = new FormLayout(
					new ColumnSpec[] {
							new ColumnSpec("default:grow(1.0)"),
							FormFactory.DEFAULT_COLSPEC,
							new ColumnSpec("default:grow(1.0)"),
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC, },
					new RowSpec[] { FormFactory.DEFAULT_ROWSPEC });
			// Group {2, 4, 6} gives the three buttons one common width. Group {1, 3} makes the two
			// growing spacer columns share extra width equally. Edit and Refresh therefore float
			// in from the left, while Close stays at the right edge after a related gap.
			subPanel2Layout.setColumnGroups(new int[][] { { 2, 4, 6 },
					{ 1, 3 } });
			subPanel2.setLayout(subPanel2Layout);
			panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));

			cmdEditRight.setName("cmdEditRight");
			cmdEditRight.setText("Edit");
			cmdEditRight.setToolTipText("<html>"
					+ "&nbsp;Change one or more configurations parameters for selected channel(s).<br>"
					+ "&nbsp;To change more than one channel, select multiple channels.<br>"
					+ "&nbsp;To quickly select All channels, click in the table "
					+ "and then press Ctrl-A.");
			// The tab order numbers are Close 1, Edit 2 and Refresh 3, independent of their
			// left-to-right placement.
			cmdEditRight.setTabOrder(2);
			cmdEditRight.setVisible(true);
			subPanel2.add(cmdEditRight, new CellConstraints("2, 1, 1, 1, fill, fill"));
			cmdEditRight.setMargin(new Insets(2, 17, 2, 17));

			cmdClose.setName("cmdClose");
			cmdClose.setText("&Close");
			cmdClose.setToolTipText("");
			cmdClose.setTabOrder(1);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdClose, new CellConstraints("6, 1, 1, 1, fill, fill"));

			cmdRefresh.setTabOrder(3);
			cmdRefresh.setName("cmdRefresh");
			cmdRefresh.setText("&Refresh");
			cmdRefresh.setToolTipText("");
			cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdRefresh, new CellConstraints(4, 1));

			// taller table headers so the two-line column captions fit
			int newHeaderheight=30;
			int curHeaderWidth=10;
			// Only the 30-pixel height is meant to take effect here, giving room for the two-line
			// "Line Encoding" caption. The same size is applied to all four tables so their
			// headers match.
			grd_RightNePri.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth,newHeaderheight));
			grd_RightFePri.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth,newHeaderheight));
			grd_RightNeSec.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth,newHeaderheight));
			grd_RightFeSec.getTableHeader().setPreferredSize(new Dimension(curHeaderWidth,newHeaderheight));
			
		} catch (Exception e) {
			// The exception is recorded through Err.set and swallowed, so the caller sees a normal
			// return even when setup stopped early.
			Err.set(e, "Layout_CfgLim1.initLayout()");
		}

	}

	/**
	 * Returns the constant that also names the form in initLayout.
	 */
	@Override
	public String getFormName() {
		return FORM_NAME;
	}

}
