/*
 * Builds the protocols table form: four tabs, each holding a Protocol/Access table above a summary
 * label, plus a bottom row of Edit, Refresh and Close buttons. The constructor fixes the form at
 * 400 by 250 and sets a two-column, two-row grid. initLayout then fills row 1 with the tab control
 * and row 2 with the button panel. It calls initTable once per tab to put that table's scroll pane
 * and label into the tab's frame. All widgets are created as fields, so initLayout only configures
 * and places them.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class Layout_ProtosCfgTbl extends MDIChildForm
{
	public static final String FORM_NAME = "ProtosCfgTbl";
	public VbLabel Component_0 = new VbLabel();
	public TitledPanel Frame1_2 = new TitledPanel();
	public CommandButton cmd_Edit = new CommandButton();
	public TitledPanel Frame1_1 = new TitledPanel();
	public VbLabel lbl_NeSecSummary = new VbLabel();
	public TitledPanel Frame1_0 = new TitledPanel();
	public TextBox txt_TabRadioName = new TextBox();
	/**
	 * One header array is shared by all four tables, so each shows the same two columns.
	 */
	private static final String[] tableheaders = {
		    "Protocol", "Access"};
	public EMTable grd_NeSecTable = new EMTable(tableheaders);
	 /**
	  * Each scroll pane wraps its table when the field is created, and initTable adds the scroll
	  * pane, not the bare table, to the frame.
	  */
	 JScrollPane scrlgrd_NeSecTable = new JScrollPane(grd_NeSecTable);

	public EMTable grd_NePriTable = new EMTable(tableheaders);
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
	public EMTable grd_FeSecTable = new EMTable(tableheaders);
	JScrollPane scrlgrd_FeSecTable = new JScrollPane(grd_FeSecTable);

	public VbLabel Component_2 = new VbLabel();
	public TabControl SSTab1 = new TabControl();
	public VbLabel Component_1 = new VbLabel();
	public TitledPanel Frame1_3 = new TitledPanel();
	public EMTable grd_FePriTable = new EMTable(tableheaders);
	JScrollPane scrlgrd_FePriTable = new JScrollPane(grd_FePriTable);

	public Layout_ProtosCfgTbl()
	{
		setSize( 400, 250 );
		setFormSize(400, 250);
		// Row 1 grows to take spare height and holds the tabs across both columns, while row 2
		// keeps its natural height for the button bar.
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("max(73px;default):grow(1.0)"),
				new ColumnSpec("default:grow(1.0)"),},
			new RowSpec[] {
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,}));
	}

	public void initLayout()
	{
		try
		{
			getInternalFrame().setFrameIcon( EM_Support.getApplicationIcon());

			setName( "ProtosCfgTbl" );
			setTitle( "Configuration / Protocols Table" );
			setMaxButton( false );
			setMinButton( false );
			setScaleHeight( 5235 );
			setScaleWidth( 8865 );

			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation( this, 72, 100 );

			txt_TabRadioName.setName( "txt_TabRadioName" );
			// The text box sits top-aligned in column 2, row 1, a cell the tab control added later
			// also covers. Once FormLayout lays out the form, the bounds it computes replace the
			// setLocation and setSize values below.
			add(txt_TabRadioName, new CellConstraints(2, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
			txt_TabRadioName.setTabOrder( 33 );
			txt_TabRadioName.setText( "Text1" );
			txt_TabRadioName.setVisible( true );
			txt_TabRadioName.setLocation( 424, 0 );
			txt_TabRadioName.setSize( 153, 19 );

			ImageIcon img = new ImageIcon( EM_Support.getImagesFolder() + "empty_image.png" );

			// Each tab page gets a gap column and a content column with one growing row, and its
			// frame goes into cell (2,1).
			SSTab1_Tab0.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default"),},
				new RowSpec[] {
					new RowSpec("default:grow(1.0)"),}));
			SSTab1_Tab1.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default"),},
				new RowSpec[] {
					new RowSpec("default:grow(1.0)"),}));
			SSTab1_Tab2.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default"),},
				new RowSpec[] {
					new RowSpec("default:grow(1.0)"),}));
			SSTab1_Tab3.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default"),},
				new RowSpec[] {
					new RowSpec("default:grow(1.0)"),}));
			// Tab index 0 ends up holding grd_NePriTable, 1 grd_FePriTable, 2 grd_NeSecTable and 3
			// grd_FeSecTable, through the frames placed below.
			SSTab1_Tab0.setName( "SSTab1_Tab0" );
			SSTab1.addTab( "&Near End", SSTab1_Tab0);

			SSTab1_Tab1.setName( "SSTab1_Tab1" );
			SSTab1.addTab( "&Far End", SSTab1_Tab1);

			SSTab1_Tab2.setName( "SSTab1_Tab2" );
			SSTab1.addTab( "Tab 2", SSTab1_Tab2);

			SSTab1_Tab3.setName( "SSTab1_Tab3" );
			SSTab1.addTab( "Tab 3", SSTab1_Tab3);

			// Each frame is added to its tab page before initTable runs. initTable then gives the
			// frame its own layout and fills it.
			SSTab1_Tab3.add(Frame1_3, new CellConstraints("2, 1, 1, 1, fill, fill"));
			Frame1_3.setName( "Frame1_3" );
			grd_FeSecTable.setName( "grd_FeSecTable" );
			lbl_FeSecSummary.setName( "lbl_FeSecSummary" );
			initTable( grd_FeSecTable, Frame1_3, scrlgrd_FeSecTable, lbl_FeSecSummary );

			SSTab1_Tab2.add(Frame1_2, new CellConstraints("2, 1, 1, 1, fill, fill"));
			Frame1_2.setName( "Frame1_2" );
			lbl_NeSecSummary.setName( "lbl_NeSecSummary" );
			grd_NeSecTable.setName( "grd_NeSecTable" );
			initTable( grd_NeSecTable, Frame1_2, scrlgrd_NeSecTable, lbl_NeSecSummary );

			SSTab1_Tab1.add(Frame1_1, new CellConstraints("2, 1, 1, 1, fill, fill"));
			Frame1_1.setName( "Frame1_1" );
			grd_FePriTable.setName( "grd_FePriTable" );
			lbl_FePriSummary.setName( "lbl_FePriSummary" );
			initTable( grd_FePriTable, Frame1_1, scrlgrd_FePriTable, lbl_FePriSummary );

			SSTab1_Tab0.add(Frame1_0, new CellConstraints("2, 1, 1, 1, fill, fill"));
			Frame1_0.setName( "Frame1_0" );
			grd_NePriTable.setName( "grd_NePriTable" );
			lbl_NePriSummary.setName( "lbl_NePriSummary" );
			initTable( grd_NePriTable, Frame1_0, scrlgrd_NePriTable, lbl_NePriSummary );

			SSTab1.setName( "SSTab1" );
			add(SSTab1, new CellConstraints("1, 1, 2, 1, fill, fill"));
			SSTab1.setRequestFocusEnabled(false);
			// Index 3 is the fourth tab, so this call and the setIconAt calls must follow all four
			// addTab calls. The form opens showing the "Tab 3" page.
			SSTab1.setSelectedIndex(3);
			// The same icon object is reused for every tab.
			SSTab1.setIconAt( 0, img );
			SSTab1.setIconAt( 1, img );
			SSTab1.setIconAt( 2, img );
			SSTab1.setIconAt( 3, img );
			SSTab1.setVisible( true );

			JPanel panel = new JPanel();
			FormLayout formLayout = new FormLayout(new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					new RowSpec("24px"),});
			// Columns 2, 8 and 10 hold Edit, Refresh and Close, and grouping gives them one common
			// width. The growing column 6, filled by an empty label, pushes Refresh and Close to
			// the right edge.
			formLayout.setColumnGroups(new int[][] {{2, 8, 10}});
			panel .setLayout(formLayout);
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));

			add(panel, new CellConstraints(1, 2, 2, 1));

			cmd_Edit.setName( "cmd_Edit" );
			cmd_Edit.setText( "&Edit" );
			// Tab-order values on this form are Refresh 1, Close 2, Edit 3 and the text box 33.
			cmd_Edit.setTabOrder( 3 );
			// Clicking these buttons with the mouse does not move focus to them.
			cmd_Edit.setRequestFocusEnabled(false);
			cmd_Edit.setVisible( true );
			panel.add(cmd_Edit, new CellConstraints("2, 1, 1, 1, fill, fill"));
			cmd_Edit.setMargin(new Insets(2, 17, 2, 17));

			JLabel label = new JLabel();
			panel.add(label, new CellConstraints("6, 1, 1, 1, fill, fill"));

			cmd_Refresh.setName( "cmd_Refresh" );
			cmd_Refresh.setText( "&Refresh" );
			cmd_Refresh.setTabOrder( 1 );
			cmd_Refresh.setRequestFocusEnabled(false);
			cmd_Refresh.setVisible( true );
			panel.add(cmd_Refresh, new CellConstraints("8, 1, 1, 1, fill, fill"));
			cmd_Refresh.setMargin(new Insets(2, 17, 2, 17));

			cmd_Close.setName( "cmd_Close" );
			cmd_Close.setText( "&Close" );
			cmd_Close.setTabOrder( 2 );
			cmd_Close.setRequestFocusEnabled(false);
			cmd_Close.setVisible( true );
			panel.add(cmd_Close, new CellConstraints("10, 1, 1, 1, fill, fill"));
			cmd_Close.setMargin(new Insets(2, 17, 2, 17));
		}
		catch (Exception ex)
		{
			// Any failure skips the remaining steps and is reported through Err.set with this tag,
			// so later widgets such as the buttons may be left unplaced.
			Err.set(ex, "frm_ProtosCfgTbl");
		}
	}

	/**
	 * Shared setup for one tab. After IL_Table.initTable prepares the table, the frame gets a
	 * growing row for the scrolled table above a natural-height row for the summary label. The
	 * label is outlined and its text is cleared, so it starts blank.
	 */
	private void initTable(EMTable table, TitledPanel frame, JScrollPane scrollpane, VbLabel label)
	{
		IL_Table.initTable( table );
		frame.setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("default:grow(1.0)"),},
			new RowSpec[] {
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,}));
		frame.setBordered( false );
		frame.setVisible( true );
		frame.add(scrollpane, new CellConstraints("1, 1, 1, 1, fill, fill"));
		// The vertical scroll bar appears only when the rows exceed the visible height.
		scrollpane.setVerticalScrollBarPolicy( javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
		table.setShowGrid( false );
		table.setVisible( true );
		table.setFont( new Font("SansSerif", Font.PLAIN, 10) );

		frame.add(label, new CellConstraints("1, 2, 1, 1, fill, fill"));
		label.setOutlined( true );
		label.setText( "" );
		label.setVisible( true );
	}
}
