/*
 * Builds the alarm configuration form: four tab pages, each holding one alarm table with a summary
 * label under it, above a bottom row of four buttons. The constructor only creates the child
 * components and sets the form's outer two-column, two-row grid. initLayout then names, configures
 * and places every component. The components are public fields, so other code can reach the
 * tables, labels and buttons once they are placed. A failure while placing is reported through
 * Err.set, and the internal frame is packed either way.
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

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

/**
 * The layout of the alarm configuration table form.
 */
public class Layout_AlarmCfgTbl extends MDIChildForm {
	/** The Constant FORM_NAME. */
	public static final String FORM_NAME="AlarmCfgTbl";

	/** The Component_0. */
	public VbLabel Component_0;

	/** The Frame1_2. */
	public TitledPanel Frame1_2;

	/** The cmd_Edit. */
	public CommandButton cmd_Edit;

	/** The Frame1_1. */
	public TitledPanel Frame1_1;

	/** The lbl_NeSecSummary. */
	public VbLabel lbl_NeSecSummary;

	/** The Frame1_0. */
	public TitledPanel Frame1_0;

	/** The txt_TabRadioName. */
	public TextBox txt_TabRadioName;

	/** Column headers shared by the alarm tables. */
	private static final String[] tableheaders = {"ID","Abbrev","Description","Settings"};

	/** The grd_NeSecTable. */
	public EMTable grd_NeSecTable=new EMTable(tableheaders);
	/**
	 * Each scroll pane wraps its table when the fields are initialized, so the table already sits
	 * in the pane's viewport before initLayout adds the pane to a frame.
	 */
	JScrollPane scrlgrd_NeSecTable=new JScrollPane(grd_NeSecTable);

	/** The grd_NePriTable. */
	public EMTable grd_NePriTable=new EMTable(tableheaders);
	JScrollPane scrlgrd_NePriTable=new JScrollPane(grd_NePriTable);

	/** The lbl_FePriSummary. */
	public VbLabel lbl_FePriSummary;

	/** The cmd_Refresh. */
	public CommandButton cmd_Refresh;

	/** The Component_9. */
	public VbLabel Component_9;

	/** The Component_8. */
	public VbLabel Component_8;

	/** The SSTab1_Tab0. */
	public VbPanel SSTab1_Tab0;

	/** The Component_7. */
	public VbLabel Component_7;

	/** The Label1_3. */
	public VbLabel Label1_3;

	/** The SSTab1_Tab1. */
	public VbPanel SSTab1_Tab1;

	/** The cmd_RestoreDefaults. */
	public CommandButton cmd_RestoreDefaults;

	/** The Label1_2. */
	public VbLabel Label1_2;

	/** The Component_6. */
	public VbLabel Component_6;

	/** The Component_11. */
	public VbLabel Component_11;

	/** The SSTab1_Tab2. */
	public VbPanel SSTab1_Tab2;

	/** The cmd_Close. */
	public CommandButton cmd_Close;

	/** The Label1_1. */
	public VbLabel Label1_1;

	/** The Component_5. */
	public VbLabel Component_5;

	/** The Component_10. */
	public VbLabel Component_10;

	/** The lbl_NePriSummary. */
	public VbLabel lbl_NePriSummary;

	/** The SSTab1_Tab3. */
	public VbPanel SSTab1_Tab3;

	/** The Label1_0. */
	public VbLabel Label1_0;

	/** The Component_4. */
	public VbLabel Component_4;

	/** The Component_3. */
	public VbLabel Component_3;

	/** The lbl_FeSecSummary. */
	public VbLabel lbl_FeSecSummary;

	/** The grd_FeSecTable. */
	public EMTable grd_FeSecTable=new EMTable(tableheaders);
	JScrollPane scrlgrd_FeSecTable=new JScrollPane(grd_FeSecTable);

	/** The Component_2. */
	public VbLabel Component_2;

	/** The SSTab1. */
	public TabControl SSTab1;

	/** The Component_1. */
	public VbLabel Component_1;

	/** The Frame1_3. */
	public TitledPanel Frame1_3;

	/** The grd_FePriTable. */
	public EMTable grd_FePriTable=new EMTable(tableheaders);
	JScrollPane scrlgrd_FePriTable=new JScrollPane(grd_FePriTable);
	/**
	 * Instantiates a new layout.
	 */
	public Layout_AlarmCfgTbl() {
		super();
		// Nothing is added to the form here; initLayout places every component created below.
		Component_0 = new VbLabel();
		Frame1_2 = new TitledPanel();
		cmd_Edit = new CommandButton();
		Frame1_1 = new TitledPanel();
		lbl_NeSecSummary = new VbLabel();
		Frame1_0 = new TitledPanel();
		txt_TabRadioName = new TextBox();
		lbl_FePriSummary = new VbLabel();
		cmd_Refresh = new CommandButton();
		Component_9 = new VbLabel();
		Component_8 = new VbLabel();
		SSTab1_Tab0 = new VbPanel();
		Component_7 = new VbLabel();
		Label1_3 = new VbLabel();
		SSTab1_Tab1 = new VbPanel();
		cmd_RestoreDefaults = new CommandButton();
		Label1_2 = new VbLabel();
		Component_6 = new VbLabel();
		Component_11 = new VbLabel();
		SSTab1_Tab2 = new VbPanel();
		cmd_Close = new CommandButton();
		Label1_1 = new VbLabel();
		Component_5 = new VbLabel();
		Component_10 = new VbLabel();
		lbl_NePriSummary = new VbLabel();
		SSTab1_Tab3 = new VbPanel();
		Label1_0 = new VbLabel();
		Component_4 = new VbLabel();
		Component_3 = new VbLabel();
		lbl_FeSecSummary = new VbLabel();
		Component_2 = new VbLabel();
		SSTab1 = new TabControl();
		Component_1 = new VbLabel();
		Frame1_3 = new TitledPanel();
		// Both columns share extra width in the ratio 3:1, so widening the form by 400px gives
		// column 1 an extra 300px and column 2 an extra 100px. Row 1 (the tabs) grows with the
		// form, while row 2 (the buttons) keeps its default height.
		setLayout(new FormLayout(
			new ColumnSpec[] {
				new ColumnSpec("max(73px;default):grow(3.0)"),
				new ColumnSpec("default:grow(1.0)")
			},
			new RowSpec[] {
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC
			}
			));

	}

    /**
     * Init layout.
     */
    public void initLayout() {
        // Any exception aborts the remaining placement steps, but components added before it stay
        // on the form.
        try {
        	getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
            setName("AlarmCfgTbl");
            setTitle("Configuration / Alarm Table");
            setMaxButton(false);
            setMinButton(false);
            setScaleHeight(5235.0);
            setScaleWidth(8865.0);
            // The tab-order numbers set below (Refresh 1, Close 2, Edit 3, Restore Defaults 4)
            // differ from the buttons' left-to-right order on screen.
            setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this,72,100);
            txt_TabRadioName.setName("txt_TabRadioName");
            // The text box goes in column 2, row 1, aligned to the top; the tab control added
            // later spans columns 1 to 2 of the same row, so the two overlap.
            add(txt_TabRadioName, new CellConstraints(2, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
            txt_TabRadioName.setTabOrder(33);
            txt_TabRadioName.setText("Text1");
            txt_TabRadioName.setVisible(true);
            // The form uses a FormLayout, which recomputes child bounds whenever the container is
            // laid out, so these explicit bounds last only until then.
            txt_TabRadioName.setLocation(424,0);
            txt_TabRadioName.setSize(153,19);
			// Each tab page gets a related gap column, then a content column at least 500px wide,
			// and one row at least 275px high. All four pages use the same spec, so they share the
			// same minimum size.
			SSTab1_Tab0.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(500px;default):grow(1.0)")
				},
				new RowSpec[] {
					new RowSpec("max(275px;default):grow(1.0)")
				}
				));
			SSTab1_Tab1.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(500px;default):grow(1.0)")
				},
				new RowSpec[] {
					new RowSpec("max(275px;default):grow(1.0)")
				}
				));
			SSTab1_Tab2.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(500px;default):grow(1.0)")
				},
				new RowSpec[] {
					new RowSpec("max(275px;default):grow(1.0)")
				}
				));
			SSTab1_Tab3.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("max(500px;default):grow(1.0)")
				},
				new RowSpec[] {
					new RowSpec("max(275px;default):grow(1.0)")
				}
				));
            SSTab1_Tab0.setName("SSTab1_Tab0");
            // The tab indexes map as follows: 0 Near End shows grd_NePriTable, 1 Far End shows
            // grd_FePriTable, 2 shows grd_NeSecTable, and 3 shows grd_FeSecTable, each inside the
            // matching Frame1_n.
            SSTab1.addTab("&Near End", SSTab1_Tab0);
            SSTab1_Tab1.setName("SSTab1_Tab1");
            SSTab1.addTab("&Far End", SSTab1_Tab1);
            SSTab1_Tab2.setName("SSTab1_Tab2");
            SSTab1.addTab("Tab 2", SSTab1_Tab2);
            SSTab1_Tab3.setName("SSTab1_Tab3");
            SSTab1.addTab("Tab 3", SSTab1_Tab3);
            Frame1_3.setName("Frame1_3");
            // The frame fills the content column, column 2, and leaves column 1 as an empty gap.
            SSTab1_Tab3.add(Frame1_3, new CellConstraints("2, 1, 1, 1, fill, fill"));
// The frame has two rows: a fixed 180 dialog-unit row for the table, then a summary row that is at
// least 10 dialog units or the label's preferred height, whichever is larger.
Frame1_3.setLayout(new FormLayout("default:grow(1.0)", "180dlu, max(10dlu;default)"));
            Frame1_3.setBordered(false);
            grd_FeSecTable.setName("grd_FeSecTable");
            IL_Table.initTable(grd_FeSecTable);
            // The scroll pane is added here, not the table. A Swing component has only one parent,
            // so adding the table directly would take it out of the pane's viewport.
            Frame1_3.add(scrlgrd_FeSecTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
            ((DefaultTableModel)grd_FeSecTable.getModel()).setColumnCount(5);
            IL_Table.getScrollPane(grd_FeSecTable).setBackground(Color.white);
            grd_FeSecTable.setShowGrid(false);
            grd_FeSecTable.setFont(new Font("SansSerif",0,10));
            lbl_FeSecSummary.setName("lbl_FeSecSummary");
            Frame1_3.add(lbl_FeSecSummary, new CellConstraints("1, 2, 1, 1, fill, fill"));
            lbl_FeSecSummary.setOutlined(true);
            lbl_FeSecSummary.setText("lbl_NeSummary");
            Frame1_2.setName("Frame1_2");
            SSTab1_Tab2.add(Frame1_2, new CellConstraints("2, 1, 1, 1, fill, fill"));
Frame1_2.setLayout(new FormLayout("default:grow(1.0)", "180dlu, max(10dlu;default)"));
            Frame1_2.setBordered(false);
            grd_NeSecTable.setName("grd_NeSecTable");
            IL_Table.initTable(grd_NeSecTable);
            Frame1_2.add(scrlgrd_NeSecTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
            ((DefaultTableModel)grd_NeSecTable.getModel()).setColumnCount(5);
            IL_Table.getScrollPane(grd_NeSecTable).setBackground(Color.white);
            grd_NeSecTable.setShowGrid(false);
            grd_NeSecTable.setFont(new Font("SansSerif",0,10));
            lbl_NeSecSummary.setName("lbl_NeSecSummary");
            Frame1_2.add(lbl_NeSecSummary, new CellConstraints("1, 2, 1, 1, fill, fill"));
            lbl_NeSecSummary.setOutlined(true);
            lbl_NeSecSummary.setText("lbl_NeSummary");
            Frame1_1.setName("Frame1_1");
            SSTab1_Tab1.add(Frame1_1, new CellConstraints("2, 1, 1, 1, fill, fill"));
Frame1_1.setLayout(new FormLayout("default:grow(1.0)", "180dlu, max(10dlu;default)"));
            Frame1_1.setBordered(false);
            grd_FePriTable.setName("grd_FePriTable");
            IL_Table.initTable(grd_FePriTable);
            Frame1_1.add(scrlgrd_FePriTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
            ((DefaultTableModel)grd_FePriTable.getModel()).setColumnCount(5);
            IL_Table.getScrollPane(grd_FePriTable).setBackground(Color.white);
            grd_FePriTable.setShowGrid(false);
            grd_FePriTable.setFont(new Font("SansSerif",0,10));
            lbl_FePriSummary.setName("lbl_FePriSummary");
            Frame1_1.add(lbl_FePriSummary, new CellConstraints("1, 2, 1, 1, fill, fill"));
            lbl_FePriSummary.setOutlined(true);
            lbl_FePriSummary.setText("lbl_NeSummary");
            Frame1_0.setName("Frame1_0");
            SSTab1_Tab0.add(Frame1_0, new CellConstraints("2, 1, 1, 1, fill, fill"));
Frame1_0.setLayout(new FormLayout("default:grow(1.0)", "180dlu, max(10dlu;default)"));
            Frame1_0.setBordered(false);
            grd_NePriTable.setName("grd_NePriTable");
            IL_Table.initTable(grd_NePriTable);
            Frame1_0.add(scrlgrd_NePriTable, new CellConstraints("1, 1, 1, 1, fill, fill"));
            ((DefaultTableModel)grd_NePriTable.getModel()).setColumnCount(5);
            IL_Table.getScrollPane(grd_NePriTable).setBackground(Color.white);
            grd_NePriTable.setShowGrid(false);
            grd_NePriTable.setFont(new Font("SansSerif",0,10));
            lbl_NePriSummary.setName("lbl_NePriSummary");
            Frame1_0.add(lbl_NePriSummary, new CellConstraints("1, 2, 1, 1, fill, fill"));
            lbl_NePriSummary.setOutlined(true);
            lbl_NePriSummary.setText("lbl_NeSummary");
            SSTab1.setName("SSTab1");
            add(SSTab1, new CellConstraints("1, 1, 2, 1, fill, fill"));
            SSTab1.setRequestFocusEnabled(false);
            // The form opens with index 3, the tab titled "Tab 3", selected.
            SSTab1.setSelectedIndex(3);
            // The file name is appended straight onto the folder string, with no separator added
            // here. All four tabs share this one icon instance.
            ImageIcon img=new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
            SSTab1.setIconAt(0,img);
            SSTab1.setIconAt(1,img);
            SSTab1.setIconAt(2,img);
            SSTab1.setIconAt(3,img);
			JPanel panel=new JPanel();
			// The button-bar columns are: 1 label gap, 2 Edit, 3 gap, 4 Restore Defaults, 5 gap, 6
			// a growing spacer of at least 49px, 7 gap, 8 Refresh, 9 gap, 10 Close. Everything
			// sits in a single 24px row.
			FormLayout formLayout=new FormLayout(
				new ColumnSpec[] {
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("49px:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC
				},
				new RowSpec[] {
					new RowSpec("24px")
				}
				);
			// Columns 2, 8 and 10 all take the width of the widest of Edit, Refresh and Close.
			// Restore Defaults, in column 4, is outside the group and keeps its own width.
			formLayout.setColumnGroups(new int[][] {{2, 8, 10}});
			panel.setLayout(formLayout);
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			// The bar spans both outer columns in row 2, which does not grow, so vertical resizing
			// goes only to the tab control.
			add(panel, new CellConstraints(1, 2, 2, 1));
            cmd_Edit.setName("cmd_Edit");
            cmd_Edit.setText("&Edit");
            cmd_Edit.setTabOrder(3);
            cmd_Edit.setRequestFocusEnabled(false);
            cmd_Edit.setVisible(true);
            panel.add(cmd_Edit, new CellConstraints("2, 1, 1, 1, fill, fill"));
            cmd_Edit.setMargin(new Insets(2,17,2,17));
            cmd_RestoreDefaults.setName("cmd_RestoreDefaults");
            cmd_RestoreDefaults.setText("Restore Alarm &Defaults");
            cmd_RestoreDefaults.setTabOrder(4);
            cmd_RestoreDefaults.setRequestFocusEnabled(false);
            cmd_RestoreDefaults.setVisible(true);
            panel.add(cmd_RestoreDefaults, new CellConstraints("4, 1, 1, 1, fill, fill"));
            cmd_RestoreDefaults.setMargin(new Insets(2,10,2,10));
            JLabel label=new JLabel();
            // This empty label fills the growing column 6, which pushes Refresh and Close to the
            // right edge as the form widens.
            panel.add(label, new CellConstraints("6, 1, 1, 1, fill, fill"));
            cmd_Refresh.setName("cmd_Refresh");
            cmd_Refresh.setText("&Refresh");
            cmd_Refresh.setTabOrder(1);
            cmd_Refresh.setRequestFocusEnabled(false);
            cmd_Refresh.setVisible(true);
            panel.add(cmd_Refresh, new CellConstraints("8, 1, 1, 1, fill, fill"));
            cmd_Refresh.setMargin(new Insets(2,17,2,17));
            cmd_Close.setName("cmd_Close");
            cmd_Close.setText("&Close");
            cmd_Close.setTabOrder(2);
            cmd_Close.setRequestFocusEnabled(false);
            cmd_Close.setVisible(true);
            panel.add(cmd_Close, new CellConstraints("10, 1, 1, 1, fill, fill"));
            cmd_Close.setMargin(new Insets(2,17,2,17));
        } catch (Exception e) {
            // The failure is logged under the form's tag, and control continues to the pack call
            // below.
            Err.set(e, "frm_AlarmCfgTbl");
        }
    // The call sits outside the try, so it runs whether or not placement failed. It sizes the
    // internal frame to the preferred sizes of whatever was added.
    getInternalFrame().pack();
    }
}
