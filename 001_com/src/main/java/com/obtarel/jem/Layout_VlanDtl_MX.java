/*
 * Builds a Swing child form for editing one VLAN: its ID and name, plus a scrolling grid of
 * per-port "member" and "untagged" cells with Set All / Clear All buttons. The constructor
 * installs only the outer three-band layout. initLayout must then be called to create and place
 * every component. It reads the "WindowArg" item from the global data dictionary to choose the
 * port labels. Each port row's components live in public fields and are tied to that port's SNMP
 * and bitmap indexes through the portsListEntries array, which decides both the row order and
 * which rows are collapsed.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

public class Layout_VlanDtl_MX extends MDIChildForm
{
	/**
	 * Fills in the form after construction. It relies on the constructor's outer layout, whose odd
	 * rows 1, 3 and 5 hold the radio name, frmMain and the button strip. It also relies on the
	 * field initializers having already built portsListEntries. Calling it twice would add the
	 * same components again and rebuild portsPnlLayout.
	 */
	public void initLayout()
	{
		try
		{
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
	        setName(FORM_NAME);
	        setTitle("Configuration - VLAN IDs");
	        setMaxButton(false);
	        setMinButton(false);
	        setScaleHeight(5370.0);
	        setScaleWidth(3495.0);
	        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
	        EM_Support.setFormLocation(this, 202, 76);
			
	        // One shared icon instance is set on every member and untagged button created in the
	        // loop below.
	        ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");	      
	        
	    	// The bottom strip is a one-row, three-column GridLayout with a 10-pixel horizontal
	    	// gap. Its three children are the timer, OK and Cancel, so each gets an equal-width
	    	// cell. The 5-pixel right border keeps Cancel off the form edge.
	    	JPanel panel = new JPanel();
	    	panel.setBorder(new EmptyBorder(0, 0, 0, 5));
	    	GridLayout btnPanelGridLayot = new GridLayout();
	    	btnPanelGridLayot.setRows(1);
	    	btnPanelGridLayot.setHgap(10);
	    	btnPanelGridLayot.setColumns(3);
	    	panel.setLayout(btnPanelGridLayot);
	    	panel.setName("btnPanel");
	    	// Placed in outer column 1, row 5, aligned right. The strip therefore keeps its
	    	// preferred width instead of stretching across the form.
	    	add(panel, new CellConstraints("1, 5, 1, 1, right, fill"));
			// The timer is added to the strip as a component, so it takes the first of the three
			// grid cells, left of OK.
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			panel.add(tmrFlashRate);
			
			cmdOk.setName("cmdOk");
			panel.add(cmdOk);
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(17);
			cmdOk.setVisible(true);
			cmdOk.setMargin(new Insets(2, 17, 2, 17));

			cmdCancel.setName("cmdCancel");
			panel.add(cmdCancel);
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(18);
			cmdCancel.setVisible(true);
			cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			
			frmMain.setName("frmMain");
			// frmMain fills outer row 3, the band between the radio name and the button strip.
			add(frmMain, new CellConstraints("1, 3, fill, fill"));
			frmMain.setVisible(true);

			// Row map used by the adds below: row 2 holds the near-end heading, row 5 (19px) holds
			// VLAN ID, and row 7 holds VLAN NAME. Row 8 holds the column headings, row 9 (fixed
			// 120dlu) holds the port scroll pane, and row 11 holds Set All / Clear All. Row 4 is
			// 0px and stays empty. Columns 1 and 7 are 12dlu margins, and columns 2 and 6 share
			// the spare width.
			FormLayout frmMainLayout = new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("left:12dlu"),
							ColumnSpec.decode("default:grow"),
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							ColumnSpec.decode("default:grow"),
							ColumnSpec.decode("12dlu"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("0px"),
							RowSpec.decode("19px"),
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							RowSpec.decode("120dlu"),
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,});
			frmMain.setLayout(frmMainLayout);

			lbl_RadioName.setName("lbl_RadioName");
			// Goes on the outer form at row 1, not inside frmMain, so it sits above the titled
			// frame.
			add(lbl_RadioName, new CellConstraints("1, 1, fill, fill"));
			lbl_RadioName.setText("Radio Name");
			lbl_RadioName.setVisible(true);

			lbl_vlanIdent.setName("lbl_vlanIdent");
			// "2, 2, 5, 1" spans columns 2 through 6, so the heading is as wide as the whole
			// content area between the margins.
			frmMain.add(lbl_vlanIdent, "2, 2, 5, 1, fill, fill");
			lbl_vlanIdent.setHorizontalAlignment(0);
			lbl_vlanIdent.setBackground(new Color(16777088));
			lbl_vlanIdent.setText("NEAR END - LIM B");
			lbl_vlanIdent.setVisible(true);
			// Style 1 is Font.BOLD, giving a bold 10-point SansSerif heading.
			lbl_vlanIdent.setFont(new Font("SansSerif", 1, 10));

			// The component name "Label2" differs from the field name, so any lookup by component
			// name must use "Label2".
			lbl_VlanID.setName("Label2");
			frmMain.add(lbl_VlanID, "2, 5");
			lbl_VlanID.setHorizontalAlignment(4);
			lbl_VlanID.setText("VLAN ID");

			txtVlanId.setName("txt_VlanId");
			// Spans columns 4 to 6, to the right of the label in column 2, with the related gap in
			// column 3 between them.
			frmMain.add(txtVlanId, "4, 5, 3, 1, fill, fill");
			txtVlanId.setHorizontalAlignment(4);
			txtVlanId.setBackground(new Color(16777088));
			txtVlanId.setTabOrder(1);
			txtVlanId.setVisible(true);
			txtVlanId.setColumns(5);
			txtVlanId.setText("");
			lbl_VlanID.setVisible(true);

			// Component name is "Label9", not the field name.
			lbl_VlanName.setName("Label9");
			frmMain.add(lbl_VlanName, "2, 7");
			lbl_VlanName.setHorizontalAlignment(4);
			lbl_VlanName.setText("VLAN NAME");
			lbl_VlanName.setVisible(true);

			txtVlanName.setName("txtVlanName");
			frmMain.add(txtVlanName, "4, 7, 3, 1, fill, fill");
			txtVlanName.setHorizontalAlignment(4);
			txtVlanName.setBackground(new Color(16777088));
			txtVlanName.setTabOrder(1);
			txtVlanName.setVisible(true);
			txtVlanName.setColumns(20);
			txtVlanName.setText("");
			
			// The heading strip and the Set All / Clear All strip below use identical column
			// specs. Their two centered columns therefore line up, putting each button under its
			// heading.
			frmMain.add(pnlPortsListLabels, "2, 8, 5, 1, fill, fill");
			pnlPortsListLabels.setLayout(new FormLayout(new ColumnSpec[] {
					ColumnSpec.decode("60dlu:grow"),
					ColumnSpec.decode("center:default"),
					ColumnSpec.decode("8dlu"),
					ColumnSpec.decode("center:default"),
					ColumnSpec.decode("20dlu"),},
				new RowSpec[] {
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.NARROW_LINE_GAP_ROWSPEC,}));
			
			pnlPortsListLabels.add(lblMember, "2, 2, center, bottom");
			pnlPortsListLabels.add(lblNewLabel, "4, 2, center, bottom");
			
			// Rows 1 and 3 hold the Set All pair and the Clear All pair, with a narrow gap between
			// them.
			frmMain.add(pnl_SetClearAllBtns, "2, 11, 5, 1, fill, fill");
			pnl_SetClearAllBtns.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("60dlu:grow"),
							ColumnSpec.decode("center:default"),
							ColumnSpec.decode("8dlu"),
							ColumnSpec.decode("center:default"),
							ColumnSpec.decode("20dlu"),},
					new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.NARROW_LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,}));
			
			btnSetAllMembers.setMargin(new Insets(0, 10, 0, 10));
			pnl_SetClearAllBtns.add(btnSetAllMembers, "2, 1, center, bottom");
			btnSetAllUntagged.setMargin(new Insets(0, 10, 0, 10));
			pnl_SetClearAllBtns.add(btnSetAllUntagged, "4, 1, center, bottom");
			btnClearAllMembers.setMargin(new Insets(0, 10, 0, 10));
			pnl_SetClearAllBtns.add(btnClearAllMembers, "2, 3, center, bottom");
			btnClearAllUntagged.setMargin(new Insets(0, 10, 0, 10));
			pnl_SetClearAllBtns.add(btnClearAllUntagged, "4, 3, center, bottom");
			
			// The scroll pane only scrolls vertically. Its row is fixed at 120dlu, while the 13
			// visible port rows at 15dlu each need about 195dlu, so a vertical bar is needed.
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			frmMain.add(scrollPane, "2, 9, 5, 1, fill, default");
			scrollPane.setViewportView(pnlPorts);
			
			// Columns: a gap, then the port name at 50dlu, then the member cell in column 4 and
			// the untagged cell in column 6. Growing gaps between them take the spare width in the
			// ratio 5:15:10. Row 1 is a top gap and row 23 a bottom gap. Rows 2 to 22 are exactly
			// 21 detail rows, one for each entry in portsListEntries. Adding a port means adding a
			// row here as well.
			portsPnlLayout = new FormLayout(
					new ColumnSpec[] {
							FormFactory.UNRELATED_GAP_COLSPEC,
							ColumnSpec.decode("50dlu"),
							ColumnSpec.decode("7dlu:grow(5)"),
							ColumnSpec.decode("25px"),
							ColumnSpec.decode("7dlu:grow(15)"),
							FormFactory.DEFAULT_COLSPEC,
							ColumnSpec.decode("7dlu:grow(10)"),},
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							RowSpec.decode(detailBtnRowSpec),
							FormFactory.RELATED_GAP_ROWSPEC,});
			
			// Grouping columns 4 and 6 gives the member and untagged columns the same width: the
			// larger of the 25px spec and the default width.
			portsPnlLayout.setColumnGroups(new int[][]   {
					{4, 6},});
			pnlPorts.setLayout(portsPnlLayout);

	    	// The dictionary value is read as an int before the loop. If the lookup fails, the
	    	// exception lands in the catch below and no port rows are built.
	    	int my_window_arg2 = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
	    	// The integer division keeps only the thousands part, so a WindowArg of 3007 yields
	    	// radio 3. That radio number is what gets passed to the MXD check.
	    	int my_radio2 = (int)Math.rint(Math.floor((my_window_arg2)/1000));
		        
			// Rows follow array order, not SNMP order, so entry i always goes in layout row i + 2.
			// For example, entry 0 (ETH1) lands in row 2 and entry 20 (SW2 Up) in row 22.
			for (int i = 0; i <portsListEntries.length; i++) 
			{
				int row = i + 2;

				// Hidden ports keep their components in the layout, but their row height becomes
				// 0dlu, so they take no space. Eight of the 21 entries are built with isVisible
				// false: GB1, GB2, NMS X-over, ETH Link and the four SW rows.
				if (!(portsListEntries[i].isVisible))
				{
					RowSpec rowSpec = RowSpec.decode("0dlu");           
					portsPnlLayout.setRowSpec(row, rowSpec);
				}

				int snmpIndex = portsListEntries[i].snmpIndex;
				// Only entries with SNMP index 3, 4 or 5 are relabelled, and only when the radio
				// is MXD or HE-32. This covers NMS1, NMS2 and NMS X-over. Index 5 here is the NMS
				// X-over entry, whose bitmap index is 6.
				if (
					(snmpIndex >= 3) && (snmpIndex <= 5)
					&& 
					(EM_Global.EM_RadioTypeData.isMXDRadio(my_radio2) || EM_Global.EM_RadioTypeData.isHE32())
				)
				{
					// If this is MXD or HE-32, then show the new port names for indexes 3, 4 and 5
					switch(snmpIndex)
					{
						case 3:
							portsListEntries[i].lblPortName.setText("NMS");
							break;
						case 4:
							portsListEntries[i].lblPortName.setText("ETH3");
							break;
						case 5:
							portsListEntries[i].lblPortName.setText("ETH X-over");
							break;
						default:
							portsListEntries[i].lblPortName.setText("??");
							break;
					}
				}
				else
				{
					// Every other case shows the default name given to the entry at construction.
					portsListEntries[i].lblPortName.setText(portsListEntries[i].portName);
				}
				// The port label goes in column 2 of the same row as its two cells.
				pnlPorts.add(portsListEntries[i].lblPortName, "2, "+ row);
				
				// Each member cell is a bordered panel, given the same background value as the
				// text boxes, holding one small button.
				VbLabel.initSSPanel(portsListEntries[i].pnlMember);
				pnlPorts.add(portsListEntries[i].pnlMember, "4, "+ row);
				portsListEntries[i].pnlMember.setBackground(new Color(16777088));
				portsListEntries[i].pnlMember.setOuterBorder(1);
				portsListEntries[i].pnlMember.setVisible(true);
				portsListEntries[i].pnlMember.add(portsListEntries[i].cmdMember);
				portsListEntries[i].cmdMember.setForeground(SystemColor.menu);
				// Both buttons of every row start disabled and show the shared empty image.
				portsListEntries[i].cmdMember.setEnabled(false);
				portsListEntries[i].cmdMember.setIcon(img);
	            portsListEntries[i].cmdMember.setVisible(true);
	            // The coordinates (5, 2) and the 17 by 17 size are relative to the cell panel,
	            // which fits inside the 25px-wide column 4.
	            portsListEntries[i].cmdMember.setLocation(5, 2);
	            portsListEntries[i].cmdMember.setSize(17, 17);
				
				// Same construction as the member cell, placed in column 6.
				VbLabel.initSSPanel(portsListEntries[i].pnlUntagged);
				pnlPorts.add(portsListEntries[i].pnlUntagged, "6, "+ row);
				portsListEntries[i].pnlUntagged.setBackground(new Color(16777088));
				portsListEntries[i].pnlUntagged.setOuterBorder(1);
				portsListEntries[i].pnlUntagged.setVisible(true);
				portsListEntries[i].pnlUntagged.add(portsListEntries[i].cmdUntagged);
				portsListEntries[i].cmdUntagged.setForeground(SystemColor.menu);
				portsListEntries[i].cmdUntagged.setEnabled(false);
				portsListEntries[i].cmdUntagged.setIcon(img);
				portsListEntries[i].cmdUntagged.setVisible(true);
				portsListEntries[i].cmdUntagged.setLocation(5, 2);
	            portsListEntries[i].cmdUntagged.setSize(17, 17);
			}
		}
		catch (Exception e)
		{
			// Any exception stops the layout where it happened and is handed to Err.set under the
			// "frm_VlanDtl" tag. The form is left partly built.
			Err.set(e, "frm_VlanDtl");
		}
		
	}

	public int inner_radio;

	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public ImageList imglst_VlanDtl = new ImageList(2);
	public javax.swing.JPanel pnlCheckBoxes = new javax.swing.JPanel();
	public TextBox txtVlanId = new TextBox();
	public TextBox txtVlanName = new TextBox();
	public TitledPanel frmMain = new TitledPanel();
	public VbLabel lbl_VlanID = new VbLabel();
	public VbLabel lbl_VlanName = new VbLabel();
	public VbLabel lbl_RadioName = new VbLabel();
	public VbLabel lbl_vlanIdent = new VbLabel();
	public VbTimer tmrFlashRate = new VbTimer("Layout_VlanDtl_MX");

	/**
	 * Used as the form's component name in initLayout.
	 */
	public static final String FORM_NAME = "StaticVlanDtl_MX";

	public final javax.swing.JPanel pnlPortsListLabels = new javax.swing.JPanel();
	public final javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane();
	public final javax.swing.JPanel pnlPorts = new javax.swing.JPanel();
	/**
	 * Stays null until initLayout builds it. Kept as a field so its row specs can be read or
	 * changed after layout.
	 */
	public FormLayout portsPnlLayout;
  
	/**
	 * Five components per port, numbered 1 to 21. The numbers match the SNMP index passed for each
	 * entry, not the display row.
	 */
	public final VbLabel lblPortName_1 = new VbLabel();
	public final VbLabel sspnl_member_1 = new VbLabel();
	public final CommandButton sscmd_member_1 = new CommandButton();
    public final VbLabel sspnl_untagged_1 = new VbLabel();
    public final CommandButton sscmd_untagged_1 = new CommandButton();
	  
	public final VbLabel lblPortName_2 = new VbLabel();
	public final VbLabel sspnl_member_2 = new VbLabel();
	public final CommandButton sscmd_member_2 = new CommandButton();
    public final VbLabel sspnl_untagged_2 = new VbLabel();
    public final CommandButton sscmd_untagged_2 = new CommandButton();

	public final VbLabel lblPortName_3 = new VbLabel();
	public final VbLabel sspnl_member_3 = new VbLabel();
	public final CommandButton sscmd_member_3 = new CommandButton();
    public final VbLabel sspnl_untagged_3 = new VbLabel();
    public final CommandButton sscmd_untagged_3 = new CommandButton();

	public final VbLabel lblPortName_4 = new VbLabel();
	public final VbLabel sspnl_member_4 = new VbLabel();
	public final CommandButton sscmd_member_4 = new CommandButton();
    public final VbLabel sspnl_untagged_4 = new VbLabel();
    public final CommandButton sscmd_untagged_4 = new CommandButton();

	public final VbLabel lblPortName_5 = new VbLabel();
	public final VbLabel sspnl_member_5 = new VbLabel();
	public final CommandButton sscmd_member_5 = new CommandButton();
    public final VbLabel sspnl_untagged_5 = new VbLabel();
    public final CommandButton sscmd_untagged_5 = new CommandButton();

    public final VbLabel lblPortName_6 = new VbLabel();
	public final VbLabel sspnl_member_6 = new VbLabel();
	public final CommandButton sscmd_member_6 = new CommandButton();
    public final VbLabel sspnl_untagged_6 = new VbLabel();
    public final CommandButton sscmd_untagged_6 = new CommandButton();

    public final VbLabel lblPortName_7 = new VbLabel();
	public final VbLabel sspnl_member_7 = new VbLabel();
	public final CommandButton sscmd_member_7 = new CommandButton();
    public final VbLabel sspnl_untagged_7 = new VbLabel();
    public final CommandButton sscmd_untagged_7 = new CommandButton();

    public final VbLabel lblPortName_8 = new VbLabel();
	public final VbLabel sspnl_member_8 = new VbLabel();
	public final CommandButton sscmd_member_8 = new CommandButton();
    public final VbLabel sspnl_untagged_8 = new VbLabel();
    public final CommandButton sscmd_untagged_8 = new CommandButton();

    public final VbLabel lblPortName_9 = new VbLabel();
	public final VbLabel sspnl_member_9 = new VbLabel();
	public final CommandButton sscmd_member_9 = new CommandButton();
    public final VbLabel sspnl_untagged_9 = new VbLabel();
    public final CommandButton sscmd_untagged_9 = new CommandButton();

    public final VbLabel lblPortName_10 = new VbLabel();
	public final VbLabel sspnl_member_10 = new VbLabel();
	public final CommandButton sscmd_member_10 = new CommandButton();
    public final VbLabel sspnl_untagged_10 = new VbLabel();
    public final CommandButton sscmd_untagged_10 = new CommandButton();

    public final VbLabel lblPortName_11 = new VbLabel();
	public final VbLabel sspnl_member_11 = new VbLabel();
	public final CommandButton sscmd_member_11 = new CommandButton();
    public final VbLabel sspnl_untagged_11 = new VbLabel();
    public final CommandButton sscmd_untagged_11 = new CommandButton();

    public final VbLabel lblPortName_12 = new VbLabel();
	public final VbLabel sspnl_member_12 = new VbLabel();
	public final CommandButton sscmd_member_12 = new CommandButton();
    public final VbLabel sspnl_untagged_12 = new VbLabel();
    public final CommandButton sscmd_untagged_12 = new CommandButton();

    public final VbLabel lblPortName_13 = new VbLabel();
	public final VbLabel sspnl_member_13 = new VbLabel();
	public final CommandButton sscmd_member_13 = new CommandButton();
    public final VbLabel sspnl_untagged_13 = new VbLabel();
    public final CommandButton sscmd_untagged_13 = new CommandButton();

    public final VbLabel lblPortName_14 = new VbLabel();
	public final VbLabel sspnl_member_14 = new VbLabel();
	public final CommandButton sscmd_member_14 = new CommandButton();
    public final VbLabel sspnl_untagged_14 = new VbLabel();
    public final CommandButton sscmd_untagged_14 = new CommandButton();

    public final VbLabel lblPortName_15 = new VbLabel();
	public final VbLabel sspnl_member_15 = new VbLabel();
	public final CommandButton sscmd_member_15 = new CommandButton();
    public final VbLabel sspnl_untagged_15 = new VbLabel();
    public final CommandButton sscmd_untagged_15 = new CommandButton();

    public final VbLabel lblPortName_16 = new VbLabel();
	public final VbLabel sspnl_member_16 = new VbLabel();
	public final CommandButton sscmd_member_16 = new CommandButton();
    public final VbLabel sspnl_untagged_16 = new VbLabel();
    public final CommandButton sscmd_untagged_16 = new CommandButton();

    public final VbLabel lblPortName_17 = new VbLabel();
	public final VbLabel sspnl_member_17 = new VbLabel();
	public final CommandButton sscmd_member_17 = new CommandButton();
    public final VbLabel sspnl_untagged_17 = new VbLabel();
    public final CommandButton sscmd_untagged_17 = new CommandButton();

    public final VbLabel lblPortName_18 = new VbLabel();
	public final VbLabel sspnl_member_18 = new VbLabel();
	public final CommandButton sscmd_member_18 = new CommandButton();
    public final VbLabel sspnl_untagged_18 = new VbLabel();
    public final CommandButton sscmd_untagged_18 = new CommandButton();

    public final VbLabel lblPortName_19 = new VbLabel();
	public final VbLabel sspnl_member_19 = new VbLabel();
	public final CommandButton sscmd_member_19 = new CommandButton();
    public final VbLabel sspnl_untagged_19 = new VbLabel();
    public final CommandButton sscmd_untagged_19 = new CommandButton();

    public final VbLabel lblPortName_20 = new VbLabel();
	public final VbLabel sspnl_member_20 = new VbLabel();
	public final CommandButton sscmd_member_20 = new CommandButton();
    public final VbLabel sspnl_untagged_20 = new VbLabel();
    public final CommandButton sscmd_untagged_20 = new CommandButton();

    public final VbLabel lblPortName_21 = new VbLabel();
	public final VbLabel sspnl_member_21 = new VbLabel();
	public final CommandButton sscmd_member_21 = new CommandButton();
    public final VbLabel sspnl_untagged_21 = new VbLabel();
    public final CommandButton sscmd_untagged_21 = new CommandButton();
    
	/**
	 * These field initializers read the per-port fields declared above. Java runs field
	 * initializers in textual order, so this array must stay below them or it would capture nulls.
	 * The order of entries here is the on-screen row order.
	 */
	public PortsListEntry[] portsListEntries = new PortsListEntry[]{
			new PortsListEntry(1, 1, "ETH1",  lblPortName_1, sspnl_member_1, sscmd_member_1, sspnl_untagged_1, sscmd_untagged_1, true, true),
			new PortsListEntry(2, 2, "ETH2",  lblPortName_2, sspnl_member_2, sscmd_member_2, sspnl_untagged_2, sscmd_untagged_2, true, true),
			new PortsListEntry(8, 8, "ETH3",  lblPortName_8, sspnl_member_8, sscmd_member_8, sspnl_untagged_8, sscmd_untagged_8, false, true),
			new PortsListEntry(9, 9, "ETH4",  lblPortName_9, sspnl_member_9, sscmd_member_9, sspnl_untagged_9, sscmd_untagged_9, false, true),
			new PortsListEntry(10, 10, "ETH5",  lblPortName_10, sspnl_member_10, sscmd_member_10, sspnl_untagged_10, sscmd_untagged_10, false, true),
			new PortsListEntry(11, 11, "ETH6",  lblPortName_11, sspnl_member_11, sscmd_member_11, sspnl_untagged_11, sscmd_untagged_11, false, true),
			new PortsListEntry(12, 12, "ETH7",  lblPortName_12, sspnl_member_12, sscmd_member_12, sspnl_untagged_12, sscmd_untagged_12, false, true),
			new PortsListEntry(13, 13, "ETH8",  lblPortName_13, sspnl_member_13, sscmd_member_13, sspnl_untagged_13, sscmd_untagged_13, false, true),
			new PortsListEntry(14, 14, "ETH9",  lblPortName_14, sspnl_member_14, sscmd_member_14, sspnl_untagged_14, sscmd_untagged_14, false, true),
			new PortsListEntry(15, 15, "ETH10",  lblPortName_15, sspnl_member_15, sscmd_member_15, sspnl_untagged_15, sscmd_untagged_15, false, true),
			new PortsListEntry(16, 16, "GB1",  lblPortName_16, sspnl_member_16, sscmd_member_16, sspnl_untagged_16, sscmd_untagged_16, false, false),
			new PortsListEntry(17, 17, "GB2",  lblPortName_17, sspnl_member_17, sscmd_member_17, sspnl_untagged_17, sscmd_untagged_17, false, false),
			new PortsListEntry(3, 3, "NMS1",  lblPortName_3, sspnl_member_3, sscmd_member_3, sspnl_untagged_3, sscmd_untagged_3, true, true),
			new PortsListEntry(4, 4, "NMS2",  lblPortName_4, sspnl_member_4, sscmd_member_4, sspnl_untagged_4, sscmd_untagged_4, true, true),
			new PortsListEntry(5, 6, "NMS X-over",  lblPortName_5, sspnl_member_5, sscmd_member_5, sspnl_untagged_5, sscmd_untagged_5, false, false),
			new PortsListEntry(6, 5, "NMS to CPU",  lblPortName_6, sspnl_member_6, sscmd_member_6, sspnl_untagged_6, sscmd_untagged_6, true, true),
			new PortsListEntry(7, 7, "ETH Link",  lblPortName_7, sspnl_member_7, sscmd_member_7, sspnl_untagged_7, sscmd_untagged_7, false, false),
			new PortsListEntry(18, 18, "SW1 Down",  lblPortName_18, sspnl_member_18, sscmd_member_18, sspnl_untagged_18, sscmd_untagged_18, false, false),
			new PortsListEntry(19, 19, "SW1 Up",  lblPortName_19, sspnl_member_19, sscmd_member_19, sspnl_untagged_19, sscmd_untagged_19, false, false),
			new PortsListEntry(20, 20, "SW2 Down",  lblPortName_20, sspnl_member_20, sscmd_member_20, sspnl_untagged_20, sscmd_untagged_20, false, false),
			new PortsListEntry(21, 21, "SW2 Up",  lblPortName_21, sspnl_member_21, sscmd_member_21, sspnl_untagged_21, sscmd_untagged_21, false, false),
	};

	/**
	 * A compile-time constant, so initLayout can use it whatever its position among the fields.
	 * Every detail row of the port grid is decoded from it.
	 */
	public static final String detailBtnRowSpec = "fill:15dlu";
	/**
	 * Column headings shown above the member and untagged columns.
	 */
	private final JLabel lblMember = new JLabel("Member Ports");
	private final JLabel lblNewLabel = new JLabel("Untagged Ports");
	private final JPanel pnl_SetClearAllBtns = new JPanel();
	/**
	 * Set All / Clear All for members sit in column 2 of pnl_SetClearAllBtns, and the untagged
	 * pair sits in column 4.
	 */
	public final JButton btnSetAllMembers = new JButton("Set All");
	public final JButton btnClearAllMembers = new JButton("Clear All");
	public final JButton btnSetAllUntagged = new JButton("Set All");
	public final JButton btnClearAllUntagged = new JButton("Clear All");

	/**
	 * Binds one port's two indexes, its default label text and its five components into a single
	 * row record. This is an inner class, so instances belong to a form instance.
	 */
	public class PortsListEntry
	{
		/**
		 * Usually equal to snmpIndex. The NMS X-over and NMS to CPU entries are the exception,
		 * with SNMP 5 and 6 mapped to bitmap 6 and 5.
		 */
		public int bitmapIndex;
		/**
		 * Compared against 3 to 5 in initLayout to pick the MXD / HE-32 port names.
		 */
		public int snmpIndex;
		public String portName;
		public VbLabel lblPortName;
		public VbLabel pnlMember;
		public CommandButton cmdMember;
		public VbLabel pnlUntagged;
		public CommandButton cmdUntagged;
		/**
		 * Five entries set this flag: ETH1, ETH2, NMS1, NMS2 and NMS to CPU. This class never
		 * reads it.
		 */
		public boolean isBasicFivePort;
		/**
		 * When false, initLayout collapses this entry's row to zero height.
		 */
		public boolean isVisible;
		
		/**
		 * Argument order is SNMP index first, then bitmap index.
		 */
		public PortsListEntry(
				int snmpIndex, 
				int bitMapIndex, 
				String portName,
				VbLabel lblPortName,
				VbLabel pnlMember,
				CommandButton cmdMember,
				VbLabel pnlUntagged,
				CommandButton cmdUntagged,
				boolean isBasicFivePort,
				boolean isVisible
			)
		{
			this.snmpIndex = snmpIndex;
			this.bitmapIndex = bitMapIndex;
			this.portName = portName;
			this.lblPortName = lblPortName;
			this.pnlMember = pnlMember;
			this.cmdMember = cmdMember;
			this.pnlUntagged = pnlUntagged;
			this.cmdUntagged = cmdUntagged;
			this.isBasicFivePort = isBasicFivePort;
			this.isVisible = isVisible;
		}
	}
	
	/**
	 * Installs only the outer single-column layout: rows 1, 3 and 5 hold content, with gaps
	 * between them and a narrow gap after row 5. initLayout fills those three rows.
	 */
	public Layout_VlanDtl_MX() {
		setLayout(new FormLayout(
			new ColumnSpec[] {
				ColumnSpec.decode("default:grow"),
			},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				}
			));
	}
}
