/*
 * Builds the Swing form for a per-port VLAN settings table. An eight-column EMTable in a scroll
 * pane fills the upper frame, and a bottom strip holds two check boxes, an NE/FE/Both filter
 * combo, and Edit, Save, Refresh and Close buttons. The constructor only sets a default size, so
 * the form stays empty until initLayout creates and places every component. No listeners are
 * attached here; the widgets are public fields that other code fills and wires. The column
 * constants give one-based positions that match the eight header strings.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public  class Layout_VlanPortsMXTable extends Layout_PortsMXTable {
	public static final String FORM_NAME = "VlanPortsMXTable";

	protected JPanel panel = new JPanel();

	public TitledPanel Frame1 = new TitledPanel();
	public VbPanel panelNePri = new VbPanel();

	public CommandButton cmdRefresh = new CommandButton();
	public CommandButton cmdSave = new CommandButton();
	public CommandButton cmdClose = new CommandButton();
	public CommonDialog CommonDialog1 = new CommonDialog();
	public VbTimer tmrFlashRate = new VbTimer("SHARPTable");
	public CommandButton cmdEdit = new CommandButton();
	
	/**
	 * Positions start at 1, so the last one, INGRESSBURSTALLOC_COLNUM, is 8, matching the eight
	 * entries of tableHeaders. NUMCOLUMNS is tied to that last constant, so a column added after
	 * it must also move NUMCOLUMNS.
	 */
	public static final int SIDEINDEX_COLNUM			=1;
	public static final int PORTINDEX_COLNUM			=2;
	public static final int DFLTVLANID_COLNUM			=3;
	public static final int DFLTVLANPRIO_COLNUM			=4;
	public static final int INGRESSFILTER_COLNUM		=5;
	public static final int FRAMEMODE_COLNUM			=6;
	public static final int INGRESSRATELIM_COLNUM		=7;
	public static final int INGRESSBURSTALLOC_COLNUM	=8;
	public static final int NUMCOLUMNS					=INGRESSBURSTALLOC_COLNUM;
	/**
	 * Must stay declared above grid: field initializers run in source order, so grid receives this
	 * array already filled; moved below grid, it would still be null when grid is built.
	 */
	String [] tableHeaders = {
			"Side",
			"Port",
			"Def VLAN ID",
			"Def VLAN Prio",
			"Ingr Filtering","Frame Mode",
			"Ingr Rate Limit (Mb/s)",
			"Ingr Burst Alloc (Mb)",
			};
	
	/**
	 * Holds one entry per header, eight in all, and is passed to grid at the end of initLayout.
	 */
	String [] columnToolTips = {
			null,
			null,
			null,
			null,
			null,null,
			null,
			null,
			};
	
	public EMTable grid = new EMTable(tableHeaders);
	public JScrollPane scrollPane = new JScrollPane(grid);

	public VbLabel nonMasterLabel = new VbLabel();
	private final JPanel panel_ChkBoxes = new JPanel();
	
	/**
	 * Starts selected; initLayout replaces its label with chkbxMergeIdenticalTwins_altText when
	 * EM_Global.EM_RadioTypeData.isHE32() is true.
	 */
	public final JCheckBox chkbxMergeIdenticalTwins = new JCheckBox("Merge Identical Twins");
	public final String chkbxMergeIdenticalTwins_altText = "Merge Identical Mates";
	public final JCheckBox chkbxHideUncommon = new JCheckBox("Hide Uncommon");
	public final JComboBox cmbSideFilter = new JComboBox();

	
	/**
	 * The superclass constructor runs first, so a size it already set is kept; the 720 by 430
	 * default applies only when the size is still 0 by 0.
	 */
	public Layout_VlanPortsMXTable()
	{
	    Dimension d = getSize();
	    if (d.width == 0 && d.height == 0) {
		setSize(720, 430);
		setFormSize(720, 430);
	    }
	}

	/**
	 * Any exception stops the remaining steps and is passed to Err.set with a fixed tag, which
	 * leaves a partly built form.
	 */
	public void initLayout()
	{		
			try {
				getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
				setName("VlanPortsMXTable");
				setTitle("Configuration - LIM A Tributaries");
				setMinButton(false);
				setBorderStyle(2);
				// The outer grid has one column and two rows: row 1 grows and takes Frame1 with
				// the table, and row 2 keeps its preferred height for the control strip.
				setLayout(new FormLayout(new ColumnSpec[] {
						ColumnSpec.decode("default:grow(1.0)"),},
					new RowSpec[] {
						RowSpec.decode("default:grow(1.0)"),
						FormFactory.DEFAULT_ROWSPEC,}));
				setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY); //set the tab order to be implied from container
				EM_Support.setFormLocation(this, 102, 76);
	
				Frame1.setName("Frame1");
				add(Frame1, new CellConstraints("1, 1, fill, fill"));
		
					// This grid has six columns and five rows. panelNePri is placed at column 1,
					// row 2, spanning 5 columns and 4 rows, so it covers columns 1 to 5 and rows 2
					// to 5, with the top gap row and the right gap column left as margin.
					FormLayout formLayout = new FormLayout(new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("right:default"),
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(150px;default):grow(0.25)"),
						ColumnSpec.decode("default:grow"),
						FormFactory.RELATED_GAP_COLSPEC,},
						new RowSpec[] {
						FormFactory.RELATED_GAP_ROWSPEC,
						RowSpec.decode("max(24px;default)"),
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.PARAGRAPH_GAP_ROWSPEC,
						RowSpec.decode("fill:default:grow"),});
					Frame1.setLayout(formLayout);
				Frame1.setVisible(true);
				panelNePri.setName("tab_Tab0");
				panelNePri.setLayout(new FormLayout(new ColumnSpec[] {
						ColumnSpec.decode("default:grow"),},
					new RowSpec[] {
						RowSpec.decode("fill:default:grow"),}));
					// The label and the scroll pane share the only cell: the label is pinned to
					// the top and the table fills the cell, so both draw in the same area.
					panelNePri.add(nonMasterLabel, "1, 1, default, top");
					panelNePri.add(scrollPane, "1, 1");
				Frame1.add(panelNePri, "1, 2, 5, 4, fill, fill");
			
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			// The timer goes into cell 1,1, the same cell as Frame1. It starts disabled with a 500
			// ms interval, so it fires only after other code enables it.
			add(tmrFlashRate, new CellConstraints(1, 1, 1, 1));
			
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			FormLayout panelLayout = new FormLayout(
					new ColumnSpec[] {
						ColumnSpec.decode("default:grow(1.0)"),},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,});
			panel.setLayout(panelLayout);
			add(panel, new CellConstraints("1, 2, fill, fill"));
				
				JPanel subPanel2 = new JPanel();
				// Twelve columns: column 1 holds the check boxes, 4 Edit, 8 Save, 10 Refresh and
				// 12 Close, while 3 and 6 stay empty. Column 1 grows with weight 2 and column 7
				// with weight 1, so extra width splits two to one and pushes Save, Refresh and
				// Close to the right.
				FormLayout subPanel2Layout = new FormLayout(new ColumnSpec[] {
						ColumnSpec.decode("default:grow(2)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						ColumnSpec.decode("default:grow"),
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,});
				// Grouping the four button columns gives each of them the width of the widest
				// button.
				subPanel2Layout.setColumnGroups(new int[][]{{4, 8, 10, 12}});
				subPanel2.setLayout(subPanel2Layout);
				panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));
				subPanel2.add(panel_ChkBoxes, "1, 1");
				// Row 1 is a line gap, so the controls sit in row 2; column 6 keeps the combo at
				// least 40 dlu wide.
				panel_ChkBoxes.setLayout(new FormLayout(new ColumnSpec[] {
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(40dlu;default)"),},
					new RowSpec[] {
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}));
				chkbxMergeIdenticalTwins.setHorizontalAlignment(SwingConstants.LEFT);
				chkbxMergeIdenticalTwins.setSelected(true);
				if(EM_Global.EM_RadioTypeData.isHE32())
				{
					chkbxMergeIdenticalTwins.setText(chkbxMergeIdenticalTwins_altText);
				}
				chkbxHideUncommon.setSelected(true);
				panel_ChkBoxes.add(chkbxMergeIdenticalTwins, "2, 2, left, center");
				panel_ChkBoxes.add(chkbxHideUncommon, "4, 2, left, center");
				// A DefaultComboBoxModel built from a non-empty array selects its first item, so
				// the filter starts at NE.
				cmbSideFilter.setModel(new DefaultComboBoxModel(new String[] {"NE", "FE","Both"}));
				panel_ChkBoxes.add(cmbSideFilter, "6, 2, fill, center");
			
				
				// cmdEdit is added again at column 4 below; AWT removes a component from its old
				// place before re-adding it, so only the column 4 placement remains.
				subPanel2.add(cmdEdit, "2, 1");
				cmdEdit.setMargin(new Insets(2, 17, 2, 17));

				cmdClose.setName("cmdClose");
				cmdClose.setText("&Close");
				cmdClose.setToolTipText("");
				// The tab order numbers run Close 1, Edit 2, Refresh 3, Save 4, which is not the
				// left-to-right order Edit, Save, Refresh, Close.
				cmdClose.setTabOrder(1);
				cmdClose.setVisible(true);
				cmdClose.setMargin(new Insets(2, 17, 2, 17));
				subPanel2.add(cmdClose, "12, 1");


				cmdEdit.setName("cmdEdit");
				cmdEdit.setText("Edit");
				cmdEdit.setToolTipText("<html>&nbsp;Change one or more configurations parameters for selected port(s).<br>&nbsp;To change more than one port, select multiple ports.<br>&nbsp;To quickly select all ports, click in the table and then press Ctrl-A.");
				cmdEdit.setTabOrder(2);
				cmdEdit.setVisible(true);
				cmdEdit.setMargin(new Insets(2, 17, 2, 17));
				subPanel2.add(cmdEdit, "4, 1");
				
				
				cmdRefresh.setTabOrder(3);
				cmdRefresh.setName("cmdRefresh");
				cmdRefresh.setText("&Refresh");
				cmdRefresh.setToolTipText("");
				cmdRefresh.setMargin(new Insets(2, 17, 2, 17));

				subPanel2.add(cmdRefresh, new CellConstraints(10, 1));

				cmdSave.setTabOrder(4);
				cmdSave.setName("saveButton");
				cmdSave.setText("&Save");
				cmdSave.setToolTipText("");
				cmdSave.setMargin(new Insets(2, 17, 2, 17));
				subPanel2.add(cmdSave, new CellConstraints(8, 1));
	
				grid.setColumnToolTips(columnToolTips);
			} catch (Exception e) {
				Err.set(e, "Layout_CfgLim1.initLayout()");
 			}
	}

	/**
	 * Returns the same name that initLayout passes to setName.
	 */
	public String getFormName() {
		return FORM_NAME;
	}
	
}
