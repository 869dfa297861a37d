/*
 * Builds the Swing screen for editing one VLAN: a radio-name caption, a framed area with a banner,
 * VLAN ID and VLAN NAME text boxes, and a grid of small indicator buttons for four ports plus the
 * CPU port, in a member row and an untagged row, with a timer, OK and Cancel in a right-aligned
 * strip below. The constructor only installs the outer grid, and initLayout must be called
 * afterwards to create the nested panels and place every public component into it. While building
 * the indicator grid, initLayout copies the row specs of the untagged section into a protected
 * array. Any exception during setup is handed to Err.set instead of propagating.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Every component is created when the form is constructed and exposed as a public field, but none
 * is sized, placed or labelled until initLayout runs.
 */
public class Layout_VlanDtl extends MDIChildForm {

	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public CommandButton sscmd_member1 = new CommandButton();
	public CommandButton sscmd_member2 = new CommandButton();
	public CommandButton sscmd_member3 = new CommandButton();
	public CommandButton sscmd_member4 = new CommandButton();
	public CommandButton sscmd_member5 = new CommandButton();
	public CommandButton sscmd_untagged1 = new CommandButton();
	public CommandButton sscmd_untagged2 = new CommandButton();
	public CommandButton sscmd_untagged3 = new CommandButton();
	public CommandButton sscmd_untagged4 = new CommandButton();
	public CommandButton sscmd_untagged5 = new CommandButton();
	public ImageList imglst_VlanDtl = new ImageList(2);
	public JPanel pnlCheckBoxes = new JPanel();
	public TextBox txtVlanId = new TextBox();
	public TextBox txtVlanName = new TextBox();
	public TitledPanel frmMain = new TitledPanel();
	public TitledPanel titleFrameMembers = new TitledPanel();
	public TitledPanel titleFrameUntagged = new TitledPanel();
	public VbLabel Label2 = new VbLabel();
	public VbLabel lblPort1 = new VbLabel();
	public VbLabel lblPort2 = new VbLabel();
	public VbLabel lblPort3 = new VbLabel();
	public VbLabel lblPort4 = new VbLabel();
	public VbLabel lblCpuPort = new VbLabel();
	public VbLabel Label9 = new VbLabel();
	public VbLabel lbl_RadioName = new VbLabel();
	public VbLabel lbl_vlanIdent = new VbLabel();
	public VbLabel sspnl_member1 = new VbLabel();
	public VbLabel sspnl_member2 = new VbLabel();
	public VbLabel sspnl_member3 = new VbLabel();
	public VbLabel sspnl_member4 = new VbLabel();
	public VbLabel sspnl_member5 = new VbLabel();
	public VbLabel sspnl_untagged1 = new VbLabel();
	public VbLabel sspnl_untagged2 = new VbLabel();
	public VbLabel sspnl_untagged3 = new VbLabel();
	public VbLabel sspnl_untagged4 = new VbLabel();
	public VbLabel sspnl_untagged5 = new VbLabel();
	public VbTimer tmrFlashRate = new VbTimer("Layout_VlanDtl");
	/**
	 * Same literal that initLayout passes to setName, so the two must be changed together.
	 */
	public static final String FORM_NAME = "StaticVlanDtl";
	/**
	 * Stays null until initLayout builds the indicator grid; it is kept so the grid's row specs
	 * can be read after construction.
	 */
	protected FormLayout pnlCheckBoxesLayout;
	/**
	 * One-based FormLayout row indices in pnlCheckBoxesLayout: 7 is the 10dlu row, 8 the
	 * fill:20dlu indicator row and 9 the trailing gap, which are exactly the three rows
	 * titleFrameUntagged spans ("2, 7, 15, 3"). If rows are inserted above row 7 of that grid,
	 * these numbers must move with them.
	 */
	protected int[] untaggedCheckBoxesLayoutRows = { 7, 8, 9 };
	/**
	 * Same length as the index array, so entry i holds the spec of row
	 * untaggedCheckBoxesLayoutRows[i]; every entry is null until initLayout fills it.
	 */
	protected RowSpec[] untaggedCheckBoxesLayoutRowSpecs = new RowSpec[untaggedCheckBoxesLayoutRows.length];

	/**
	 * Matches the first column of the three columns lblCpuPort spans, column 14 of the indicator
	 * grid.
	 */
	static final int CPUPORTLBL_COLINDEX = 14;
	/**
	 * Matches column 15, where the CPU-port indicators sspnl_member5 and sspnl_untagged5 sit; that
	 * column is the fixed 17px one.
	 */
	static final int CPUPORTWGT_COLINDEX = 15;

	/**
	 * Outer grid with one growing column and six rows: row 1 holds the radio-name caption, row 3
	 * (the only growing row) holds frmMain, and row 5 holds the button strip. Rows 2, 4 and 6 are
	 * gaps.
	 */
	public Layout_VlanDtl() {
		setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow(1.0)"), }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode("default:grow(1.0)"),
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, }));

	}

	/**
	 * Must be called once after construction. Components are placed by cell strings, so each
	 * string here depends on the column and row specs declared just before it.
	 */
	public void initLayout() {
		try {

			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("StaticVlanDtl");
			setTitle("Configuration - VLAN IDs");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(5370.0);
			setScaleWidth(3495.0);

			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 202, 76);

			// One icon instance is shared by all ten indicator buttons below.
			final ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");

			JPanel btnPanel = new JPanel();
			btnPanel.setBorder(new EmptyBorder(0, 0, 0, 5));
			// One row of three equal cells, 10 apart, filled in add order: timer first, then OK,
			// then Cancel. Adding them in a different order changes which cell each lands in.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			btnPanel.setLayout(gridLayout);
			btnPanel.setName("btnPanel");
			// Column 1, row 5 of the outer grid, aligned right so the strip keeps its preferred
			// width and sits against the right edge. The empty border adds 5 on the right.
			this.add(btnPanel, new CellConstraints("1, 5, 1, 1, right, fill"));

			tmrFlashRate.setName("tmrFlashRate");
			// The timer is made visible and takes the first cell of the strip, so it affects the
			// strip's width.
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			btnPanel.add(tmrFlashRate);

			cmdOk.setName("cmdOk");
			btnPanel.add(cmdOk);
			cmdOk.setText("&OK");
			// Tab positions 17 and 18 put OK and Cancel after the text boxes, which use position
			// 1.
			cmdOk.setTabOrder(17);
			cmdOk.setVisible(true);
            cmdOk.setMargin(new Insets(2, 17, 2, 17));

			cmdCancel.setName("cmdCancel");
			btnPanel.add(cmdCancel);
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(18);
			cmdCancel.setVisible(true);
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));

			/************************ frmMain **********************************************************/
			frmMain.setName("frmMain");
			// Row 3 is the growing row of the outer grid, so frmMain absorbs any extra height of
			// the form.
			this.add(frmMain, new CellConstraints("1, 3, fill, fill"));
			frmMain.setVisible(true);

			// Columns: 12dlu margin, growing label column, gap, default column, gap, growing
			// column, 12dlu margin. Rows: gap, banner, gap, a 0px row, 19px VLAN ID row, gap, VLAN
			// NAME row, gap, fill:default indicator-grid row, gap.
			FormLayout formLayout = new FormLayout(new ColumnSpec[] { ColumnSpec.decode("left:12dlu"), ColumnSpec.decode("default:grow"), FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("default:grow"), ColumnSpec.decode("12dlu"), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode("0px"), RowSpec.decode("19px"), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode("fill:default"), FormFactory.RELATED_GAP_ROWSPEC, });
			frmMain.setLayout(formLayout);

			lbl_RadioName.setName("lbl_RadioName");
			// Added to the form itself at outer row 1, above frmMain rather than inside it.
			this.add(lbl_RadioName, new CellConstraints("1, 1, fill, fill"));
			lbl_RadioName.setText("Radio Name");
			lbl_RadioName.setVisible(true);

			lbl_vlanIdent.setName("lbl_vlanIdent");
			// Spans columns 2 to 6, the full width between the two 12dlu margins.
			frmMain.add(lbl_vlanIdent, "2, 2, 5, 1, fill, fill");
			lbl_vlanIdent.setHorizontalAlignment(SwingConstants.CENTER);
			// The same colour value is used for the banner, both text boxes and all indicator
			// panels.
			lbl_vlanIdent.setBackground(new Color(16777088));
			lbl_vlanIdent.setText("NEAR END - LIM B");
			lbl_vlanIdent.setVisible(true);
			lbl_vlanIdent.setFont(new Font("SansSerif", Font.BOLD, 10));

			Label2.setName("Label2");
			// Column 2 of row 5, right-aligned so the caption sits next to the text box starting
			// in column 4.
			frmMain.add(Label2, "2, 5");
			Label2.setHorizontalAlignment(SwingConstants.RIGHT);
			Label2.setText("VLAN ID");

			txtVlanId.setName("txt_VlanId");
			// Spans columns 4 to 6, filling everything to the right of the caption and its gap.
			frmMain.add(txtVlanId, "4, 5, 3, 1, fill, fill");
			txtVlanId.setHorizontalAlignment(SwingConstants.RIGHT);
			txtVlanId.setBackground(new Color(16777088));
			txtVlanId.setTabOrder(1);
			txtVlanId.setVisible(true);
			txtVlanId.setColumns(5);
			txtVlanId.setText("");

			Label2.setVisible(true);

			Label9.setName("Label9");
			frmMain.add(Label9, "2, 7");
			Label9.setHorizontalAlignment(SwingConstants.RIGHT);
			Label9.setText("VLAN NAME");
			Label9.setVisible(true);

			txtVlanName.setName("txtVlanName");
			// Same placement as the VLAN ID box, one data row lower at row 7.
			frmMain.add(txtVlanName, "4, 7, 3, 1, fill, fill");
			txtVlanName.setHorizontalAlignment(SwingConstants.RIGHT);
			txtVlanName.setBackground(new Color(16777088));
			txtVlanName.setTabOrder(1);
			txtVlanName.setVisible(true);
			// 20 columns against 5 for the ID box, but both stretch to fill the same span, so the
			// preferred width only matters when the form is small.
			txtVlanName.setColumns(20);
			txtVlanName.setText("");

			/************************ pnlCheckBoxes **********************************************************/
			frmMain.add(pnlCheckBoxes, "2, 9, 5, 1, fill, fill");

			// Columns 1 and 17 grow and so centre the block of columns 2 to 16. Each port gets
			// three columns, with its indicator in the middle one: ports 1 to 4 at columns 3, 6, 9
			// and 12, the CPU port at 15. Column 15 is fixed at 17px, the size of each indicator
			// button.
			pnlCheckBoxesLayout = new FormLayout(new ColumnSpec[] { ColumnSpec.decode("default:grow"), ColumnSpec.decode("center:default"), FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("center:default"), FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					ColumnSpec.decode("17px"), FormFactory.DEFAULT_COLSPEC, ColumnSpec.decode("default:grow"), }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
					RowSpec.decode("10dlu"), RowSpec.decode("fill:20dlu"),

					FormFactory.RELATED_GAP_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode("10dlu"), RowSpec.decode("fill:20dlu"), FormFactory.RELATED_GAP_ROWSPEC, });
			// Grouping columns 2 to 16 makes them equal in width, the widest preferred width among
			// them, so every three-column port block is the same width and the labels line up with
			// their indicators.
			pnlCheckBoxesLayout.setColumnGroups(new int[][] { { 2, 3, 4, 5, 6, 7, 8, 10, 9, 11, 12, 13, 14, 15, 16 } });
			// Rows 4 and 8 are grouped so the member and untagged indicator rows get the same
			// height.
			pnlCheckBoxesLayout.setRowGroups(new int[][] { { 4, 8 } });
			pnlCheckBoxes.setLayout(pnlCheckBoxesLayout);

			// keep the row specs of the untagged section
			for (int i = 0; i < untaggedCheckBoxesLayoutRows.length; ++i) {
				this.untaggedCheckBoxesLayoutRowSpecs[i] = pnlCheckBoxesLayout.getRowSpec(untaggedCheckBoxesLayoutRows[i]);
			}

			// Each port label spans its three-column block and is centred, so it sits above the
			// indicator in the block's middle column.
			pnlCheckBoxes.add(lblPort1, "2, 1, 3, 1, center, default");
			lblPort1.setName("lblPort1");
			lblPort1.setText("Port 1");
			lblPort1.setVisible(true);

			pnlCheckBoxes.add(lblPort2, "5, 1, 3, 1, center, default");
			lblPort2.setName("lblPort2");
			lblPort2.setText("Port 2");
			lblPort2.setVisible(true);

			pnlCheckBoxes.add(lblPort3, "8, 1, 3, 1, center, default");
			lblPort3.setName("lblPort3");
			lblPort3.setText("Port 3");
			lblPort3.setVisible(true);

			pnlCheckBoxes.add(lblPort4, "11, 1, 3, 1, center, default");
			lblPort4.setName("lblPort4");
			lblPort4.setText("Port 4");
			lblPort4.setVisible(true);

			pnlCheckBoxes.add(lblCpuPort, "14, 1, 3, 1, center, default");
			lblCpuPort.setName("lblCpuPort");
			lblCpuPort.setText("CPU Port");
			lblCpuPort.setVisible(true);

			sspnl_member1.setName("sspnl_member1");
			VbLabel.initSSPanel(sspnl_member1);
			// Row 4 is the member indicator row; row 3 above it and row 5 below it are covered by
			// the member frame.
			pnlCheckBoxes.add(sspnl_member1, "3, 4");
			sspnl_member1.setBackground(new Color(16777088));
			sspnl_member1.setOuterBorder(1);
			sspnl_member1.setVisible(true);

			sscmd_member1.setName("sscmd_member1");
			sspnl_member1.add(sscmd_member1);
			sscmd_member1.setForeground(SystemColor.menu);
			// Disabled so the user can't press it. The button is placed by explicit location and a
			// 17 by 17 size inside its panel rather than by a grid cell.
			sscmd_member1.setEnabled(false);
			sscmd_member1.setIcon(img);
			sscmd_member1.setVisible(true);
			sscmd_member1.setLocation(0, 8);
			sscmd_member1.setSize(17, 17);

			sspnl_member2.setName("sspnl_member2");
			VbLabel.initSSPanel(sspnl_member2);
			pnlCheckBoxes.add(sspnl_member2, "6, 4");
			sspnl_member2.setBackground(new Color(16777088));
			sspnl_member2.setOuterBorder(1);
			sspnl_member2.setVisible(true);

			sscmd_member2.setName("sscmd_member2");
			sspnl_member2.add(sscmd_member2);
			sscmd_member2.setForeground(SystemColor.menu);
			sscmd_member2.setEnabled(false);
			sscmd_member2.setIcon(img);
			sscmd_member2.setVisible(true);
			sscmd_member2.setLocation(0, 8);
			sscmd_member2.setSize(17, 17);

			sspnl_member3.setName("sspnl_member3");
			VbLabel.initSSPanel(sspnl_member3);
			pnlCheckBoxes.add(sspnl_member3, "9, 4");
			sspnl_member3.setBackground(new Color(16777088));
			sspnl_member3.setOuterBorder(1);
			sspnl_member3.setVisible(true);

			sscmd_member3.setName("sscmd_member3");
			sspnl_member3.add(sscmd_member3);
			sscmd_member3.setForeground(SystemColor.menu);
			sscmd_member3.setEnabled(false);
			sscmd_member3.setIcon(img);
			sscmd_member3.setVisible(true);
			sscmd_member3.setLocation(0, 8);
			sscmd_member3.setSize(17, 17);

			sspnl_member4.setName("sspnl_member4");
			VbLabel.initSSPanel(sspnl_member4);
			pnlCheckBoxes.add(sspnl_member4, "12, 4");
			sspnl_member4.setBackground(new Color(16777088));
			sspnl_member4.setOuterBorder(1);
			sspnl_member4.setVisible(true);

			sscmd_member4.setName("sscmd_member4");
			sspnl_member4.add(sscmd_member4);
			sscmd_member4.setForeground(SystemColor.menu);
			sscmd_member4.setEnabled(false);
			sscmd_member4.setIcon(img);
			sscmd_member4.setVisible(true);
			sscmd_member4.setLocation(0, 8);
			sscmd_member4.setSize(17, 17);

			sspnl_member5.setName("sspnl_member5");
			VbLabel.initSSPanel(sspnl_member5);
			pnlCheckBoxes.add(sspnl_member5, "15, 4");
			sspnl_member5.setBackground(new Color(16777088));
			sspnl_member5.setOuterBorder(1);
			sspnl_member5.setVisible(true);

			sscmd_member5.setName("sscmd_member5");
			sspnl_member5.add(sscmd_member5);
			sscmd_member5.setForeground(SystemColor.menu);
			sscmd_member5.setEnabled(false);
			sscmd_member5.setIcon(img);
			sscmd_member5.setVisible(true);
			sscmd_member5.setLocation(0, 8);
			sscmd_member5.setSize(17, 17);

			titleFrameMembers.setName("titleFrameMembers");
			titleFrameMembers.setTitle("Member Ports");
			titleFrameMembers.setVisible(true);
			// Added after the member indicators it overlaps. Swing paints earlier-added children
			// on top, so this order keeps the indicators visible above the frame.
			pnlCheckBoxes.add(titleFrameMembers, "2, 3, 15, 3");

			sspnl_untagged1.setName("sspnl_untagged1");
			VbLabel.initSSPanel(sspnl_untagged1);
			// Row 8 is the untagged indicator row, grouped with row 4 so both rows share one
			// height.
			pnlCheckBoxes.add(sspnl_untagged1, "3, 8");
			sspnl_untagged1.setBackground(new Color(16777088));
			sspnl_untagged1.setOuterBorder(1);
			sspnl_untagged1.setVisible(true);

			sspnl_untagged1.add(sscmd_untagged1);
			sscmd_untagged1.setName("sscmd_untagged1");
			sscmd_untagged1.setForeground(SystemColor.menu);
			sscmd_untagged1.setEnabled(false);
			sscmd_untagged1.setIcon(img);
			sscmd_untagged1.setVisible(true);
			sscmd_untagged1.setLocation(0, 8);
			sscmd_untagged1.setSize(17, 17);

			sspnl_untagged2.setName("sspnl_untagged2");
			VbLabel.initSSPanel(sspnl_untagged2);
			pnlCheckBoxes.add(sspnl_untagged2, "6, 8");
			sspnl_untagged2.setBackground(new Color(16777088));
			sspnl_untagged2.setOuterBorder(1);
			sspnl_untagged2.setVisible(true);

			sscmd_untagged2.setForeground(SystemColor.menu);
			sspnl_untagged2.add(sscmd_untagged2);
			sscmd_untagged2.setEnabled(false);
			sscmd_untagged2.setIcon(img);
			sscmd_untagged2.setVisible(true);
			sscmd_untagged2.setLocation(0, 8);
			sscmd_untagged2.setSize(17, 17);

			sspnl_untagged3.setName("sspnl_untagged3");
			VbLabel.initSSPanel(sspnl_untagged3);
			pnlCheckBoxes.add(sspnl_untagged3, "9, 8");
			sspnl_untagged3.setBackground(new Color(16777088));
			sspnl_untagged3.setOuterBorder(1);
			sspnl_untagged3.setVisible(true);

			sspnl_untagged3.add(sscmd_untagged3);
			sscmd_untagged3.setName("sscmd_untagged3");
			sscmd_untagged3.setForeground(SystemColor.menu);
			sscmd_untagged3.setEnabled(false);
			sscmd_untagged3.setIcon(img);
			sscmd_untagged3.setVisible(true);
			sscmd_untagged3.setLocation(0, 8);
			sscmd_untagged3.setSize(17, 17);

			sspnl_untagged4.setName("sspnl_untagged4");
			VbLabel.initSSPanel(sspnl_untagged4);
			pnlCheckBoxes.add(sspnl_untagged4, "12, 8");
			sspnl_untagged4.setBackground(new Color(16777088));
			sspnl_untagged4.setOuterBorder(1);
			sspnl_untagged4.setVisible(true);

			sscmd_untagged4.setName("sscmd_untagged4");
			sspnl_untagged4.add(sscmd_untagged4);
			sscmd_untagged4.setForeground(SystemColor.menu);
			sscmd_untagged4.setEnabled(false);
			sscmd_untagged4.setIcon(img);
			sscmd_untagged4.setVisible(true);
			sscmd_untagged4.setLocation(0, 8);
			sscmd_untagged4.setSize(17, 17);

			sspnl_untagged5.setName("sspnl_untagged5");
			VbLabel.initSSPanel(sspnl_untagged5);
			pnlCheckBoxes.add(sspnl_untagged5, "15, 8");
			sspnl_untagged5.setBackground(new Color(16777088));
			sspnl_untagged5.setOuterBorder(1);
			sspnl_untagged5.setVisible(true);

			sscmd_untagged5.setName("sscmd_untagged5");
			sspnl_untagged5.add(sscmd_untagged5);
			sscmd_untagged5.setForeground(SystemColor.menu);
			sscmd_untagged5.setEnabled(false);
			sscmd_untagged5.setIcon(img);
			sscmd_untagged5.setVisible(true);
			sscmd_untagged5.setLocation(0, 8);
			sscmd_untagged5.setSize(17, 17);

			titleFrameUntagged.setName("titleFrameUntagged");
			titleFrameUntagged.setTitle("Untagged Ports");
			titleFrameUntagged.setVisible(true);
			// Rows 7 to 9 are the rows whose specs were copied into
			// untaggedCheckBoxesLayoutRowSpecs. Like the member frame, it is added last so the
			// indicators stay on top.
			pnlCheckBoxes.add(titleFrameUntagged, "2, 7, 15, 3");

		} catch (Exception e) {
			// The exception is reported under the given form name and the method then returns
			// normally, so any components added before the failure stay on the form and later ones
			// are missing.
			Err.set(e, "frm_VlanDtl");
		}
	}

}
