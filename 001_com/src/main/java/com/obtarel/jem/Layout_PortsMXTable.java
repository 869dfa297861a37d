/*
 * Builds a Swing form that shows a seven-column port configuration table, with filter controls and
 * Edit, Save, Refresh and Close buttons beneath it. The constructor only fixes a default size. The
 * components are created as fields but are placed and configured only when initLayout runs. The
 * outer layout has two rows: a titled frame holding the table above, and a button bar below. The
 * widgets are public fields and carry no listeners here, so their behaviour has to be attached by
 * other code.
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
import javax.swing.border.EmptyBorder;

//--------------------------------------------------------------------------------------------------------
public class Layout_PortsMXTable extends Layout
{

	//------------------------------------------------------------
	// Initialize Variables
	// <editor-fold defaultstate="collapsed" desc="Init Layout Vars">  

	public static final String FORM_NAME = "PortsMXTable";
	/**
	 * Holds the button bar and sits in row 2 of the outer layout, beneath Frame1.
	 */
	protected JPanel panel = new JPanel();
	public TitledPanel Frame1 = new TitledPanel();

	public VbPanel panelNePri = new VbPanel();

	public CommandButton cmdRefresh = new CommandButton();
	public CommandButton cmdSave = new CommandButton();
	public CommandButton cmdClose = new CommandButton();
	public CommonDialog CommonDialog1 = new CommonDialog();

	/**
	 * The timer is left disabled, with a 500 ms interval set in initLayout.
	 */
	public VbTimer tmrFlashRate = new VbTimer("SHARPTable");
	public CommandButton cmdEdit = new CommandButton();

	/**
	 * Column numbers follow the order of tableHeaders starting from 1, so SIDEINDEX_COLNUM=1 is
	 * "Side" and FLOODMODE_COLNUM=7 is "Flood Mode". NUMCOLUMNS matches the seven headers.
	 */
	public static final int SIDEINDEX_COLNUM=1;
	public static final int PORTINDEX_COLNUM=2;
	public static final int LINETYPE_COLNUM=3;
	public static final int FRAMESIZE_COLNUM=4;
	public static final int EQUIPPED_COLNUM=5;
	public static final int LEARNMODE_COLNUM=6;
	public static final int FLOODMODE_COLNUM=7;
	public static final int NUMCOLUMNS=7;

	String[] tableHeaders={"Side","Port","Line Type","Max Frame Size","Equipped","Learning Mode","Flood Mode"};
	String[] columnToolTips={null,null,null,null,null};

	/**
	 * The grid takes its column titles from tableHeaders, and scrollPane wraps it so long port
	 * lists scroll.
	 */
	public EMTable grid = new EMTable(tableHeaders);
	public JScrollPane scrollPane = new JScrollPane(grid);

	public VbLabel nonMasterLabel = new VbLabel();
	private final JPanel panel_ChkBoxes = new JPanel();
	public final JCheckBox chkbxMergeIdenticalTwins = new JCheckBox("Merge Identical Twins");
	/**
	 * Replaces the checkbox text when the radio type reports isHE32.
	 */
	public final String chkbxMergeIdenticalTwins_altText = "Merge Identical Mates";
	public final JCheckBox chkbxHideUncommon = new JCheckBox("Hide Uncommon");
	public final JComboBox cmbSideFilter = new JComboBox();
// </editor-fold>

	public Layout_PortsMXTable()
	{

		// The default 680x430 is applied to both the component and the form size only when no size
		// has been set yet (0x0), so a size set beforehand is kept.
		Dimension d = getSize();
		if (d.width == 0 && d.height == 0)
		{
			setSize(680, 430);
			setFormSize(680, 430);
		}
	} 

	//-----------------------------------
	public void initLayout() 
	{
		try
		{
			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

			this.setName("PortsMXTable");
			this.setTitle("Configuration - LIM A Tributaries");
			this.setMinButton(false);
			this.setBorderStyle(2);
			// One column and two rows: the growing first row gets Frame1, and the default-height
			// second row gets the button panel.
			this.setLayout(new FormLayout(
					new ColumnSpec[] { ColumnSpec.decode("default:grow(1.0)") },
					new RowSpec[] { RowSpec.decode("default:grow(1.0)"), FormFactory.DEFAULT_ROWSPEC }));
			this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY); 

			EM_Support.setFormLocation(this, 102, 76);

			Frame1.setName("Frame1");
			this.add(Frame1,new CellConstraints("1, 1, fill, fill"));
			// Six columns and five rows. The last row grows so the table can stretch, and the
			// final related-gap column leaves a right margin.
			FormLayout formLayout1 = new FormLayout(
					new ColumnSpec[] {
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
			Frame1.setLayout(formLayout1);

			Frame1.setVisible(true);

			panelNePri.setName("tab_Tab0");
			panelNePri.setLayout(new FormLayout(
					new ColumnSpec[] { ColumnSpec.decode("default:grow"), },
					new RowSpec[] { RowSpec.decode("fill:default:grow"), }));
			// the label shares the table's cell, sitting at its top
			panelNePri.add(nonMasterLabel, "1, 1, default, top");

			// Added after the label in the same cell; with the cell's default fill it takes the
			// whole area.
			panelNePri.add(scrollPane, "1, 1");

			// Spans columns 1-5 and rows 2-5, so the table reaches the growing row 5 and stops
			// before the right gap column.
			Frame1.add(panelNePri, "1, 2, 5, 4, fill, fill");

			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			// Placed in the same outer cell as Frame1.
			this.add(tmrFlashRate,new CellConstraints(1, 1, 1, 1));

			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			FormLayout panelLayout = new FormLayout(
					new ColumnSpec[] {
						ColumnSpec.decode("default:grow(1.0)"),},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,});
			panel.setLayout(panelLayout);
			this.add(panel, new CellConstraints("1, 2, fill, fill"));

			JPanel subPanel2 = new JPanel();
			FormLayout subPanelLayout2 = new FormLayout(
					new ColumnSpec[] {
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
			// Grouping columns 4, 8, 10 and 12 gives Edit, Save, Refresh and Close equal widths.
			// The grow(2) column 1 holds the filters, and the growing column 7 pushes Save,
			// Refresh and Close to the right, away from Edit.
			subPanelLayout2.setColumnGroups(new int[][] { { 4,8,10,12 } });
			subPanel2.setLayout(subPanelLayout2);
			panel.add(subPanel2, new CellConstraints("1, 1, fill, fill"));
			subPanel2.add(panel_ChkBoxes, "1, 1");
			// Columns 2, 4 and 6 take the two checkboxes and the combo. The combo is at least
			// 40dlu wide, and a line gap row sits above them.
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

			// The value 2 is SwingConstants.LEFT.
			chkbxMergeIdenticalTwins.setHorizontalAlignment(2);
			chkbxMergeIdenticalTwins.setSelected(true);
			if (EM_Global.EM_RadioTypeData.isHE32()) chkbxMergeIdenticalTwins.setText(chkbxMergeIdenticalTwins_altText);
			chkbxHideUncommon.setSelected(true);
			panel_ChkBoxes.add(chkbxMergeIdenticalTwins, "2, 2, left, center");
			panel_ChkBoxes.add(chkbxHideUncommon, "4, 2, left, center");
			// DefaultComboBoxModel selects its first item, so "NE" is the initial filter.
			cmbSideFilter.setModel(new DefaultComboBoxModel(new String[] {"NE", "FE", "Both"}));
			panel_ChkBoxes.add(cmbSideFilter, "6, 2, fill, default");

			cmdEdit.setName("cmdEdit");
			cmdEdit.setText("Edit");
			cmdEdit.setToolTipText("<html>&nbsp;Change one or more configurations parameters for selected port(s).<br>&nbsp;To change more than one port, select multiple ports.<br>&nbsp;To quickly select all ports, click in the table and then press Ctrl-A.");
			// Tab order numbers run Close 1, Edit 2, Refresh 3, Save 4, which differs from the
			// left-to-right placement Edit, Save, Refresh, Close.
			cmdEdit.setTabOrder(2);
			cmdEdit.setVisible(true);
			subPanel2.add(cmdEdit, "4, 1");
			cmdEdit.setMargin(new Insets(2, 17, 2, 17));

			cmdClose.setName("cmdClose");
			cmdClose.setText("&Close");
			cmdClose.setToolTipText("");
			cmdClose.setTabOrder(1);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdClose, "12, 1");

			cmdRefresh.setTabOrder(3);
			cmdRefresh.setName("cmdRefresh");
			cmdRefresh.setText("&Refresh");
			cmdRefresh.setToolTipText(""); 
			cmdRefresh.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdRefresh, "10, 1");

			cmdSave.setTabOrder(4);
			cmdSave.setName("saveButton");
			cmdSave.setText("&Save");
			cmdSave.setToolTipText(""); 
			cmdSave.setMargin(new Insets(2, 17, 2, 17));
			subPanel2.add(cmdSave, "8, 1");

			grid.setColumnToolTips(columnToolTips);

		}
		catch (Exception e)
		{
			// Any exception while building is handed to Err.set with a context string. Steps after
			// the failing one are skipped, leaving the form partly built.
			Err.set(e, "Layout_CfgLim1.initLayout()");
		}
	}

	@Override
	public String getFormName()
	{
		// The same value that initLayout sets as the component name.
		return FORM_NAME;
	}

}
