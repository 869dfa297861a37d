/*
 * Builds and drives an internal frame that shows ACM data for four radios, one tab each, with a
 * profile table and summary label per tab and one shared set of Current/Proposed controls for
 * mode, Ethernet threshold and maximum capacity. init lays out the Swing components, then
 * Form_Load binds each radio's table and form to data-dictionary items indexed by radio 1 to 4 and
 * hands them to selectors that a radio tab switches between. userEvent is the single event sink:
 * it routes events from the selectors, the active table, the per-radio header elements and the
 * threshold/capacity controls, which it converts between a stored Kb/s value and a displayed Mb/s
 * value. Form_Unload undoes the bindings and listener registrations made in Form_Load. The
 * per-radio arrays have five slots so radio numbers can index them directly, leaving slot 0
 * unused.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_Table;
import com.obtarel.datalayers.IL_TableSelector;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.jem.util.EMTable;

import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.CommonDialog;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;

public class frm_ACMProfile extends Layout implements ActionListener, UserEventListener {
	/**
	 * Returned by getFormName and used in Form_Load as the screen name, plain for the per-radio
	 * forms and with "Table" or "Form" appended when the selectors are bound to the radio tab.
	 */
	public static final String FORM_NAME = "ACMProfile";
	
	/**
	 * Table column that receives the profile header text; it is the same column 1 bound to the
	 * profile data in Form_Load and written out by the save action.
	 */
	private static final int PROFILE_COLUMN = 1;
	/**
	 * Passed to each per-radio form binding in Form_Load as its poll rate.
	 */
	private static final int MY_POLL_RATE = 5;
	/**
	 * After SetArg this holds the same 1 to 4 radio number as my_radio.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_radio = 0;
	private IL_FormMgr my_form_mgr = null;
	private IL_RadioTab my_radio_tab = null;
	private IL_Table my_cur_table = null;
	private IL_TableSelector my_table_selector = null;
	/**
	 * Name-to-control map of the six shared Current/Proposed controls; the four per-radio forms
	 * bind their data to these names, so the same Swing widgets serve whichever radio is selected.
	 */
	private IL_List formControls = new IL_List();
	/**
	 * Shared by all four per-radio forms through IL_Form.Bind and stopped in Form_Unload.
	 */
	public VbTimer tmrFlashRate = new VbTimer("ACMProfile");
	/**
	 * Per-radio IL wrappers for the threshold and capacity controls, created in Form_Load for
	 * indexes 1 to 4; their events carry the Kb/s to Mb/s conversion handled in userEvent.
	 */
	private IL_Label[] ethThreshCurrIL = new IL_Label[5];
	private IL_TextBox[] ethThreshPropIL = new IL_TextBox[5];
	private IL_Label[] maxCapCurrIL = new IL_Label[5];
	private IL_TextBox[] maxCapPropIL = new IL_TextBox[5];
	/**
	 * Filled in Form_Load so grids[radio] is the table shown on that radio's tab;
	 * updateTableHeader reaches the header through it.
	 */
	private EMTable[] grids = new EMTable[5];
	/**
	 * Data element holding each radio's table header text; when it is not yet valid at load time
	 * the form listens to it until a usable value arrives.
	 */
	private PL_Element[] headerTextElem = new PL_Element[5];
		
	public TextBox txt_TabRadioName = new TextBox();
	
	private VbLabel lbl_FePriSummary = new VbLabel();
	
	// default table header
	private static final String tableHeaderDefault = "Index     BW     Modulation    PDH Cap.     ETH Cap.   Total Cap.   Sys. Gain.";
	/**
	 * Monospaced so the space-aligned default header and the indented row text line up character
	 * by character; the same font is set on every grid and its header.
	 */
	private static final Font tableFont = new Font("Monospaced", Font.PLAIN, 12);
	private EMTable grd_NePriLog = new EMTable(new String[]{""});
	JScrollPane scrlgrd_NePriLog = new JScrollPane(grd_NePriLog);
	private EMTable grd_FePriLog = new EMTable(new String[]{""});
	JScrollPane scrlgrd_FePriLog = new JScrollPane(grd_FePriLog);
	private EMTable grd_NeSecLog = new EMTable(new String[]{""});
	JScrollPane scrlgrd_NeSecLog = new JScrollPane(grd_NeSecLog);
	private EMTable grd_FESecLog = new EMTable(new String[]{""});
	JScrollPane scrlgrd_FESecLog = new JScrollPane(grd_FESecLog);
	
	private VbLabel lbl_NeSecSummary = new VbLabel();
	private CommonDialog CommonDialog1 = new CommonDialog();
	private CommandButton cmdProfileSave = new CommandButton();
	private CommandButton cmdProfileRefresh = new CommandButton();
	private CommandButton cmdClose = new CommandButton();
	private CommandButton cmdOK = new CommandButton();
	private CommandButton cmdApply = new CommandButton();
	
	private VbPanel SSTab1_Tab0 = new VbPanel();  // NE Pri
	private VbPanel SSTab1_Tab1 = new VbPanel();  // FE Pri
	private VbPanel SSTab1_Tab2 = new VbPanel();  // NE Sec
	
	private VbLabel lbl_NePriSummary = new VbLabel();
	private VbPanel SSTab1_Tab3 = new VbPanel();   // FE Sec
	
	private VbLabel lbl_FeSecSummary = new VbLabel();
	private TabControl SSTab1 = new TabControl();
	
	/**
	 * Records which radios have already had their table filled on a tab change, so each is filled
	 * at most once; indexed by radio, slot 0 unused.
	 */
	private boolean[] isInitedRadioTab = { false, false, false, false, false };
	
	private final JLabel lblNewLabel = new JLabel("Current");
	private final JLabel lblNewLabel_1 = new JLabel("Proposed");
	private final JLabel lblNewLabel_2 = new JLabel("ACM Mode");
	private final JLabel lblNewLabel_3 = new JLabel("ACM Ethernet Threshold");
	private final JLabel lblNewLabel_4 = new JLabel("ACM Max. Capacity");
	private final VbLabel lblModeCurr = new VbLabel();
	private final ComboBox cmbModeProp = new ComboBox();
	private final VbLabel lblEthThresholdCurr = new VbLabel();
	private final TextBox txtEthThresholdProp = new TextBox();
	private final VbLabel lblMaxCapCurr = new VbLabel();
	private final TextBox txtMaxCapProp = new TextBox();
	private final TitledPanel formPanel = new TitledPanel();
	
	/**
	 * Prefixed to the profile text of every row added to the active table.
	 */
	private static final String rowIndent = " "; // indent for table rows
	
	/**
	 * Fixes the size and the 13-column, 11-row outer grid; components are only added later in
	 * init.
	 */
	public frm_ACMProfile() {
		setSize(650, 480);
		setFormSize(650, 480);
		FormLayout formLayout = new FormLayout(
				new ColumnSpec[] { FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.PREF_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(60dlu;min)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, },
				new RowSpec[] { RowSpec.decode("19px"),
						RowSpec.decode("max(40dlu;default):grow"),
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, });
		// Columns 8 and 10 hold the Current and Proposed values, so grouping them keeps both
		// columns the same width.
		formLayout.setColumnGroups(new int[][] { { 8, 10 }, });
		setLayout(formLayout);
	}

	/**
	 * Builds all components once; later calls return at the initialized guard, and any exception
	 * during layout is recorded and the rest of the setup still runs.
	 */
	public void init() {
		if (initialized) return;
		initialized = true;
		try {
			this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("ACMProfile");
			setTitle("ACM Profile");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(4770.000000);
			setScaleWidth(7830.000000);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 40, 50);
		
			txt_TabRadioName.setName("txt_TabRadioName");
			add(txt_TabRadioName, "8, 1, 5, 1, default, top");
			txt_TabRadioName.setTabOrder(33);
			txt_TabRadioName.setText("Text1");
			txt_TabRadioName.setVisible(true);
			txt_TabRadioName.setLocation(424, 0);
			txt_TabRadioName.setSize(153, 19);
			
			// ---------------------- Table
			// -----------------------------------------------------------------------------------------------
			
			SSTab1_Tab0.setName("SSTab1_Tab0");
			// The four tabs are added in the same order as the grids bound to radios 1 to 4 in
			// Form_Load.
			SSTab1.addTab("NE Pri", SSTab1_Tab0);
			SSTab1_Tab1.setName("SSTab1_Tab1");
			SSTab1.addTab("FE Pri", SSTab1_Tab1);
			SSTab1_Tab2.setName("SSTab1_Tab2");
			SSTab1.addTab("NE Sec", SSTab1_Tab2);
			SSTab1_Tab3.setName("SSTab1_Tab3");
			SSTab1.addTab("FE Sec", SSTab1_Tab3);
			grd_NePriLog.setName("grd_NePriLog");
			IL_Table.getScrollPane(grd_NePriLog).setBackground(Color.white);
			grd_NePriLog.setShowGrid(false);
			grd_NePriLog.setBounds(8, 8, 505, 225);			
			grd_NePriLog.setFont(tableFont);
			grd_NePriLog.getTableHeader().setFont(tableFont);
			lbl_NePriSummary.setName("lbl_NePriSummary");
			lbl_NePriSummary.setOutlined(true);
			lbl_NePriSummary.setText("Label1");
			IL_Table.initTable(grd_NePriLog);
			SSTab1_Tab0.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab0.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow") },
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow"), }));
			lblTableTitleTab0.setFont(new Font("Dialog", Font.BOLD, 13));
			lblTableTitleTab0.setHorizontalAlignment(SwingConstants.CENTER);
			
			SSTab1_Tab0.add(lblTableTitleTab0, "1, 2");
			SSTab1_Tab0.add(scrlgrd_NePriLog, "1, 4, fill, fill");
			SSTab1_Tab0.add(lbl_NePriSummary, "1, 6, fill, fill");
			grd_FePriLog.setName("grd_FePriLog");
			grd_FePriLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_FePriLog).setBackground(Color.white);
			grd_FePriLog.setShowGrid(false);
			grd_FePriLog.setBounds(8, 8, 505, 225);
			grd_FePriLog.setFont(tableFont);
			grd_FePriLog.getTableHeader().setFont(tableFont);
			lbl_FePriSummary.setName("lbl_NeSecSummary");
			lbl_FePriSummary.setOutlined(true);
			lbl_FePriSummary.setText("Label1");
			IL_Table.initTable(grd_FePriLog);
			SSTab1_Tab1.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab1.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"), },
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"), }));
			lblTableTitleTab1.setFont(new Font("Dialog", Font.BOLD, 13));
			lblTableTitleTab1.setHorizontalAlignment(SwingConstants.CENTER);
			
			SSTab1_Tab1.add(lblTableTitleTab1, "1, 2");
			SSTab1_Tab1.add(scrlgrd_FePriLog, new CellConstraints("1, 4, fill, fill"));
			SSTab1_Tab1.add(lbl_FePriSummary, new CellConstraints("1, 6, fill, fill"));
			grd_NeSecLog.setName("grd_NeSecLog");
			grd_NeSecLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_NeSecLog).setBackground(Color.white);
			grd_NeSecLog.setShowGrid(false);
			grd_NeSecLog.setBounds(8, 8, 505, 225);
			grd_NeSecLog.setFont(tableFont);			
			grd_NeSecLog.getTableHeader().setFont(tableFont);
			lbl_NeSecSummary.setName("lbl_FePriSummary");
			lbl_NeSecSummary.setOutlined(true);
			lbl_NeSecSummary.setText("Label1");
			IL_Table.initTable(grd_NeSecLog);
			SSTab1_Tab2.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab2.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"), },
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"), }));
			lblTableTitleTab2.setFont(new Font("Dialog", Font.BOLD, 13));
			lblTableTitleTab2.setHorizontalAlignment(SwingConstants.CENTER);
			
			SSTab1_Tab2.add(lblTableTitleTab2, "1, 2");
			SSTab1_Tab2.add(scrlgrd_NeSecLog, new CellConstraints("1, 4, fill, fill"));
			SSTab1_Tab2.add(lbl_NeSecSummary, new CellConstraints("1, 6, fill, fill"));
			grd_FESecLog.setName("grd_FESecLog");
			grd_FESecLog.setRequestFocusEnabled(false);
			IL_Table.getScrollPane(grd_FESecLog).setBackground(Color.white);
			grd_FESecLog.setShowGrid(false);
			grd_FESecLog.setBounds(8, 8, 505, 225);
			grd_FESecLog.setFont(tableFont);
			grd_FESecLog.getTableHeader().setFont(tableFont);
			lbl_FeSecSummary.setName("lbl_FeSecSummary");
			lbl_FeSecSummary.setOutlined(true);
			lbl_FeSecSummary.setText("Label1");
			IL_Table.initTable(grd_FESecLog);
			SSTab1_Tab3.setBorder(new EmptyBorder(5, 5, 5, 5));
			SSTab1_Tab3.setLayout(new FormLayout(
					new ColumnSpec[] {
							ColumnSpec.decode("410px:grow(1.0)"), },
					new RowSpec[] {
							FormFactory.RELATED_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("241px:grow(1.0)"),
							FormFactory.RELATED_GAP_ROWSPEC,
							RowSpec.decode("default:grow(1.0)"), }));
			lblTableTitleTab3.setFont(new Font("Dialog", Font.BOLD, 13));
			lblTableTitleTab3.setHorizontalAlignment(SwingConstants.CENTER);
			
			SSTab1_Tab3.add(lblTableTitleTab3, "1, 2");
			SSTab1_Tab3.add(scrlgrd_FESecLog, new CellConstraints("1, 4, fill, fill"));
			SSTab1_Tab3.add(lbl_FeSecSummary, new CellConstraints("1, 6, fill, fill"));
			SSTab1.setName("SSTab1");
			add(SSTab1, "2, 1, 11, 2, fill, fill");
			SSTab1.setRequestFocusEnabled(false);
			SSTab1.setSelectedIndex(1);
			// Every tab gets the same icon.
			ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
			SSTab1.setIconAt(0, img);
			SSTab1.setIconAt(1, img);
			SSTab1.setIconAt(2, img);
			SSTab1.setIconAt(3, img);
			SSTab1.setVisible(true);
			
			JPanel panel_tableBtns = new JPanel();
			GridLayout gridTableBtns = new GridLayout();
			gridTableBtns.setHgap(10);
			gridTableBtns.setColumns(4);
			panel_tableBtns.setLayout(gridTableBtns);
			panel_tableBtns.setBorder(new EmptyBorder(5, 5, 5, 5));
			// A four-column grid with a 10-pixel gap holds the Save and Refresh buttons,
			// right-aligned under the tabs.
			add(panel_tableBtns, "2, 3, right, default");
			cmdProfileSave.setName("cmdProfileSave");
			cmdProfileSave.setText("&Save");
			cmdProfileSave.setTabOrder(3);
			cmdProfileSave.setRequestFocusEnabled(false);
			cmdProfileSave.setVisible(true);
			cmdProfileSave.setMargin(new Insets(2, 17, 2, 17));
			panel_tableBtns.add(cmdProfileSave);
			cmdProfileRefresh.setName("cmdProfileRefresh");
			cmdProfileRefresh.setText("&Refresh");
			cmdProfileRefresh.setTabOrder(1);
			cmdProfileRefresh.setRequestFocusEnabled(false);
			cmdProfileRefresh.setVisible(true);
			cmdProfileRefresh.setMargin(new Insets(2, 17, 2, 17));
			panel_tableBtns.add(cmdProfileRefresh);
			lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
			add(lblNewLabel, "8, 3, center, bottom");
			lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 11));
			add(lblNewLabel_1, "10, 3, center, bottom");
			lblNewLabel_2.setHorizontalAlignment(SwingConstants.RIGHT);
			add(lblNewLabel_2, "4, 5, 3, 1, right, default");
			lblModeCurr.setBackground(new Color(0xFFFF80));
			lblModeCurr.setOutlined(true);
			add(lblModeCurr, "8, 5, fill, fill");
			cmbModeProp.setBackground(new Color(0xFFFF80));
			cmbModeProp.setStyle(2);
			add(cmbModeProp, "10, 5, fill, default");
			lblNewLabel_3.setHorizontalAlignment(SwingConstants.RIGHT);
			add(lblNewLabel_3, "4, 7, 3, 1, right, default");
			lblEthThresholdCurr.setBackground(new Color(0xFFFF80));
			lblEthThresholdCurr.setOutlined(true);
			lblEthThresholdCurr.setHorizontalAlignment(SwingConstants.RIGHT);
			add(lblEthThresholdCurr, "8, 7, fill, fill");
			txtEthThresholdProp.setBackground(new Color(0xFFFF80));
			txtEthThresholdProp.setHorizontalAlignment(SwingConstants.RIGHT);
			add(txtEthThresholdProp, "10, 7, fill, default");
			JLabel lblNewLabel_5 = new JLabel("Mb/s");
			add(lblNewLabel_5, "12, 7, fill, default");
			lblNewLabel_4.setHorizontalAlignment(SwingConstants.RIGHT);
			add(lblNewLabel_4, "4, 9, 3, 1, right, default");
			lblMaxCapCurr.setBackground(new Color(0xFFFF80));
			lblMaxCapCurr.setOutlined(true);
			lblMaxCapCurr.setHorizontalAlignment(SwingConstants.RIGHT);
			add(lblMaxCapCurr, "8, 9, fill, fill");
			txtMaxCapProp.setBackground(new Color(0xFFFF80));
			txtMaxCapProp.setHorizontalAlignment(SwingConstants.RIGHT);
			add(txtMaxCapProp, "10, 9, fill, default");
			JLabel lblNewLabel_6 = new JLabel("Mb/s");
			add(lblNewLabel_6, "12, 9, fill, default");
			// Spans the whole outer grid; being added after the other controls it sits last in the
			// container's order, which Swing paints beneath the earlier components.
			add(formPanel, "1, 1, 13, 10, fill, fill");
			
			JPanel pnl_formBtns = new JPanel();
			pnl_formBtns.setBorder(new EmptyBorder(5, 5, 5, 5));
			FormLayout fl_pnl_formBtns = new FormLayout(
					new ColumnSpec[] {
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.UNRELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.UNRELATED_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC, },
					new RowSpec[] {
							FormFactory.LINE_GAP_ROWSPEC,
							RowSpec.decode("23px"), });
			// Grouping columns 6, 4 and 2 gives Apply, OK and Cancel the same width.
			fl_pnl_formBtns.setColumnGroups(new int[][] { {6, 4, 2 }, });
			pnl_formBtns.setLayout(fl_pnl_formBtns);
			add(pnl_formBtns, "6, 11, 7, 1, right, fill");
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setRequestFocusEnabled(false);
			cmdApply.setVisible(true);
			cmdApply.setMargin(new Insets(2, 17, 2, 17));
			pnl_formBtns.add(cmdApply, "2, 2, default, fill");
			cmdOK.setName("cmdOK");
			cmdOK.setText("&OK");
			cmdOK.setTabOrder(1);
			cmdOK.setRequestFocusEnabled(false);
			cmdOK.setVisible(true);
			cmdOK.setMargin(new Insets(2, 17, 2, 17));
			pnl_formBtns.add(cmdOK, "4, 2, fill, fill");
			cmdClose.setName("cmdCancel");
			cmdClose.setText("&Cancel");
			cmdClose.setTabOrder(4);
			cmdClose.setRequestFocusEnabled(false);
			cmdClose.setVisible(true);
			cmdClose.setMargin(new Insets(2, 17, 2, 17));
			pnl_formBtns.add(cmdClose, "6, 2, fill, fill");
		}
		catch (Exception ex) {
			Err.set(ex, "frm_OpResult");
		}
		// Button listeners are attached only while the form is not unloaded, and the base class
		// init runs after the layout is complete.
		if (!unloaded) enableEvents();
		super.init();
		getInternalFrame().setResizable(true); 
		getInternalFrame().setIconifiable(true); 
		getInternalFrame().setMaximizable(true);
	}
	
	/**
	 * Picks the radio this window shows. A negative argument reads the window name and argument
	 * from the data dictionary and also restores the saved window position; otherwise the argument
	 * is used directly and the name keeps its previous value.
	 */
	public void SetArg(int new_arg) {
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			} 
			else
				my_window_arg = new_arg;
			// Out-of-range arguments fall back to radio 1: an argument of 3 selects radio 3, while
			// 0 or 7 selects radio 1.
			if ((my_window_arg > 0) && (my_window_arg <= 4))
				my_radio = my_window_arg;
			else
				my_radio = 1;
			my_window_arg = my_radio;
			
			// The tag has the form name:radio, for example "ACMProfile:2" when the dictionary
			// supplies that name and radio 2.
			setTag(new Variant(my_window_name + ':' + my_window_arg));
			setTitle("Configuration / ACM");
			
			if (new_arg < 0) EM_Support.getFormCoordinates(this);
		}
		catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	}
	
	/**
	 * Wires the data bindings. For each radio 1 to 4 it creates a table bound to that radio's
	 * profile text and an IL_Form bound to that radio's mode, threshold and capacity items, then
	 * registers both under the radio number with the table and form selectors. The radio tab is
	 * bound last so that SelectRadio can switch selectors that are already populated.
	 */
	public void Form_Load() {
		try {
			VbLabel summary;
			IL_Form cur_form;
			IL_Table table;
			IL_TableSelector selector;
			IL_FormSelector formSelector;
			int radio;
			String screenName = FORM_NAME;
			
			// Reads the window name and radio from the data dictionary, which sets my_radio for
			// the SelectRadio call at the end.
			SetArg(-1);
			// Value 1 shows "Off" and 2 shows "On"; the same list serves the current-mode label
			// and the proposed-mode combo box.
			IL_List modeList = new IL_List();
			modeList.Add(new Variant(1), "Off");
			modeList.Add(new Variant(2), "On");
			
			// controls shared by the per-radio forms
			this.formControls.Clear();
			formControls.AddObject(lblModeCurr, "ModeCurr");
			formControls.AddObject(cmbModeProp, "ModeProp");  // ComboBox
			formControls.AddObject(lblEthThresholdCurr, "EthThresholdCurr");
			formControls.AddObject(txtEthThresholdProp, "EthThresholdProp");
			formControls.AddObject(lblMaxCapCurr, "MaxCapCurr");
			formControls.AddObject(txtMaxCapProp, "MaxCapProp");

			my_form_mgr = new IL_FormMgr();
			// The manager owns the OK, Cancel and Apply buttons for all four per-radio forms.
			my_form_mgr.Bind(this, cmdOK, cmdClose, cmdApply);
			
			selector = new IL_TableSelector();
			setmy_table_selector(selector);
			
			formSelector = new IL_FormSelector();
			setmy_radio_tab(new IL_RadioTab());
			
			for (radio = 1; radio <= 4; radio++) { //bind form to radioSelector
				table = new IL_Table();
				if (radio == 1) {
					grids[radio] = grd_NePriLog;
					summary = lbl_NePriSummary;
				}
				else if (radio == 2) {
					grids[radio] = grd_FePriLog;
					summary = lbl_FePriSummary;
				}				
				else if (radio == 3) {
					grids[radio] = grd_NeSecLog;
					summary = lbl_NeSecSummary;
				}
				else if (radio == 4) {
					grids[radio] = grd_FESecLog;
					summary = lbl_FeSecSummary;
				}
				else {
					grids[radio] = (EMTable) null;
					summary = (VbLabel) null;
				}

				table.statusCol = -1;  // set to not use column 0 as status column
				table.Bind(cmdProfileRefresh);
				table.BindDetail(null, null, null, null, 0);
				// Column 1 of the table shows the radio's profile text item, using the grid's
				// current width.
				table.BindColumn(1, EM_Global.DataDict.getItem("mnPrAcmProfileText").GetNewObjectId(radio, 0, 0), 2, grids[radio].getWidth(), null);
				// The selector switches between these four table/grid/summary sets according to
				// the radio number.
				my_table_selector.Bind(radio, table, grids[radio], summary, false);
				cur_form = new IL_Form();
				cur_form.Bind(my_form_mgr, tmrFlashRate);
				ethThreshCurrIL[radio] = new IL_Label();
				ethThreshPropIL[radio] = new IL_TextBox();
				maxCapCurrIL[radio] = new IL_Label();
				maxCapPropIL[radio] = new IL_TextBox();
				// Every data item is taken at instance radio, so each form reads and writes only
				// its own radio's values.
				cur_form.BindLabel("ModeCurr", null, null, EM_Global.DataDict.getItem("mnPrAcmModeConf").globalObject(radio,0,0), modeList);
				cur_form.BindComboBox("ModeProp", null, null, EM_Global.DataDict.getItem("mnPrAcmModeProp").globalObject(radio,0,0), modeList);
				cur_form.BindLabel("EthThresholdCurr", ethThreshCurrIL[radio], 
						null,		// use default label summary
						EM_Global.DataDict.getItem("mnPrAcmMinEthThreshConf").globalObject(radio,0,0),
						null);
				cur_form.BindTextBox("EthThresholdProp", ethThreshPropIL[radio], 
						null,		// use default label summary
						EM_Global.DataDict.getItem("mnPrAcmMinEthThreshProp").globalObject(radio,0,0));
				cur_form.BindLabel("MaxCapCurr", maxCapCurrIL[radio], 
						null,		// use default label summary
						EM_Global.DataDict.getItem("mnPrAcmMaxCapConf").globalObject(radio,0,0),
						null);
				cur_form.BindTextBox("MaxCapProp", maxCapPropIL[radio], 
						null,		// use default label summary
						EM_Global.DataDict.getItem("mnPrAcmMaxCapProp").globalObject(radio,0,0));
				headerTextElem[radio] = EM_Global.DataDict.getItem("mnPrAcmProfileHeader").globalObject(radio,0,0);
				// A header element without an error id is shown right away; otherwise the default
				// header is shown and the form waits for events from the element.
				if (headerTextElem[radio].getErrorId() == 0) { // no err, get label from data dict
					updateTableHeader(radio);
				} else {	// err, use default data
					initTableHeader(radio);
					// The listener is added after initTableHeader because updateTableHeader
					// removes it; swapping these two calls would leave the element unobserved.
					headerTextElem[radio].addUserEventListener(this); 
					// bind the header element so the header is updated once its value arrives
					cur_form.BindLabel("HiddenACMMode", null, null, headerTextElem[radio], (IL_List) null);
				}
				// Registers this radio's form with the shared controls and the poll rate.
				formSelector.Bind(radio, screenName, cur_form, MY_POLL_RATE, formControls, null);
			}		
			// Runs after the loop because it needs the IL wrappers created for every radio.
			setListeners(this);
			
			// The radio tab drives both selectors, so changing the tab switches table and form
			// together; SelectRadio then opens the radio chosen in SetArg.
			getmy_radio_tab().Bind(SSTab1, txt_TabRadioName, 2);
			getmy_radio_tab().BindSelector(my_table_selector, screenName + "Table");
			getmy_radio_tab().BindSelector(formSelector, screenName + "Form");
			getmy_radio_tab().SelectRadio(my_radio);
			// Starts listening to the active table so its added rows reach cur_table_AddRow.
			setmy_cur_table(my_table_selector.GetActiveTable());
		}
		catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	}
	
	/**
	 * Releases in roughly the reverse order of Form_Load: control listeners and the timer first,
	 * then the form manager, table selector, current table, header listeners and radio tab, and
	 * finally the window position is saved.
	 */
	public void Form_Unload(int Cancel) {
		try {
			setListeners(null);
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr) null;
			
			my_table_selector.Unbind();
			setmy_table_selector((IL_TableSelector) null);
			setmy_cur_table((IL_Table) null);
			for (int radio = 1; radio <= 4; radio++)
				if (headerTextElem[radio] != null) headerTextElem[radio].removeUserEventListener(this);
			setmy_radio_tab((IL_RadioTab) null);
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}
	
	/**
	 * Passing this attaches the form to all 16 threshold and capacity wrappers; passing null only
	 * detaches it.
	 */
	private void setListeners(UserEventListener listener) {
		for (int radio = 1; radio <= 4; radio++) {
			setIL_CtlListener(ethThreshCurrIL[radio], listener);
			setIL_CtlListener(ethThreshPropIL[radio], listener);
			setIL_CtlListener(maxCapCurrIL[radio], listener);
			setIL_CtlListener(maxCapPropIL[radio], listener);
		}
	}
	
	/**
	 * The form is always removed first, so calling this twice with the same listener never
	 * registers it twice, and a null listener leaves the control with no listener from this form.
	 */
	public void setIL_CtlListener(IL_Control ctrl, UserEventListener listener) {
		try {
			if (ctrl != null) {
				ctrl.removeUserEventListener(this);
				if (listener != null) {
					ctrl.addUserEventListener(listener);
				}
			} 
		} 
		catch (Exception ex) {
			Err.set(ex, "setIL_CtlListener");
		} 
	}

	public IL_Table getmy_cur_table() {
		IL_Table getmy_cur_table = null;
		try {
			getmy_cur_table = my_cur_table;
		}
		catch (Exception ex) {
			Err.set(ex, "getmy_cur_table");
		}
		return getmy_cur_table;
	}
	
	/**
	 * Moves the form's subscription from the old table to the new one, so only the current table's
	 * events reach userEvent; null just unsubscribes.
	 */
	public void setmy_cur_table(IL_Table new_table) {
		try {

			if (my_cur_table != null) my_cur_table.removeUserEventListener(this);
			my_cur_table = new_table;
			if (my_cur_table != null) my_cur_table.addUserEventListener(this);
		}
		catch (Exception ex) {
			Err.set(ex, "setmy_cur_table");
		}
	}
	
	public IL_RadioTab getmy_radio_tab() {
		IL_RadioTab getmy_radio_tab = null;
		try {
			getmy_radio_tab = my_radio_tab;
		}
		catch (Exception ex) {
			Err.set(ex, "getmy_radio_tab");
		}
		return getmy_radio_tab;
	}
	
	/**
	 * Same subscription handover as setmy_cur_table, applied to the radio tab.
	 */
	public void setmy_radio_tab(IL_RadioTab new_radio_tab) {
		try {

			if (my_radio_tab != null) my_radio_tab.removeUserEventListener(this);
			my_radio_tab = new_radio_tab;
			if (my_radio_tab != null) my_radio_tab.addUserEventListener(this);
		}
		catch (Exception ex) {
			Err.set(ex, "setmy_radio_tab");
		}
	}
	
	public IL_TableSelector getmy_table_selector() {
		IL_TableSelector getmy_table_selector = null;
		try {
			getmy_table_selector = my_table_selector;
		}
		catch (Exception ex) {
			Err.set(ex, "getmy_table_selector");
		}
		return getmy_table_selector;
	}
	
	/**
	 * Same subscription handover, applied to the table selector.
	 */
	public void setmy_table_selector(IL_TableSelector new_selector) {
		try {
			if (my_table_selector != null) my_table_selector.removeUserEventListener(this);
			my_table_selector = new_selector;
			if (my_table_selector != null) my_table_selector.addUserEventListener(this);
		}
		catch (Exception ex) {
			Err.set(ex, "setmy_table_selector");
		}
	}

	/**
	 * Writes the active table's profile column to a file the user chooses, one row per line.
	 */
	private void cmdSave_Click() {
		int j = 0;
		boolean opened = false;

		try {
			CommonDialog1.setFilter("All Files (*.*)|*.*|Text Files (*.txt)|*.txt");
			FileFilter[] filters = CommonDialog1.getChoosableFileFilters();
			// Preselects the second filter in the order given to setFilter.
			CommonDialog1.setFileFilter(filters[1]);
			CommonDialog1.showSave(this);
			// The file is opened as channel 1, and opened is set only after that succeeds, so the
			// error path closes only a channel that exists.
			FileSystem.openOutput(CommonDialog1.getFileName(), 1);
			opened = true;
			IL_Table table = my_table_selector.GetActiveTable();
			// Iterates rows 0 to getRowCount()-1; an empty table produces an empty file.
			for (j = 0; j <= (table.getRowCount()-1); j++) {
				FileSystem.out(1).print(table.getText(j, 1));
				FileSystem.out(1).println();
			}			
			FileSystem.close(1);
    		
			return;
		}
		catch (Exception ex) {
			// The error is recorded and then cleared, the file is closed if it was opened, and a
			// failure while closing is ignored.
			Err.set(ex);
			try {
				Err.clear();
				if (opened) FileSystem.close(1);
				return;
			}
			catch (Exception ex2) {
				return;
			}
		}
	}
	
	/**
	 * Subscribes to the newly activated table and fills it only when it has no rows, so a table
	 * that already holds data is not reloaded.
	 */
	private void my_table_selector_ActivateTable(IL_Table new_table) {
		try
		{
			this.setmy_cur_table(new_table);
			if (new_table.getRowCount() <= 0)
					new_table.Fill();
		}
		catch (Exception ex) {
			Err.set(ex, "my_table_selector_ActivateTable");
		}
	}
	
	/**
	 * On a tab change, the current table follows the selector, and a table is filled the first
	 * time its radio is shown; isInitedRadioTab stops later visits from refilling it.
	 */
	private void my_radio_tab_ChangeRadio(int radio, int prev_radio) {
		IL_Table activeTable = my_table_selector.GetActiveTable();
		try
		{
			setmy_cur_table(activeTable);
			if (!isInitedRadioTab[radio] && activeTable != null) {
				activeTable.Fill();
				isInitedRadioTab[radio] = true;
			}
		}
		catch (Exception ex) {
			Err.set(ex, "my_radio_tab_ChangeRadio");
		}
	}
	
	// Indents the profile text of each row added to the table.
	private void cur_table_AddRow(PL_Group getnext_group, int record_index, Variant action_complete) {
		
		try
		{
			// Item 1 of the row group is the profile text; it is rewritten with rowIndent in
			// front, so "abc" becomes " abc".
			PL_Element elem = getnext_group.getItem(new Variant(1));
			String curVal = elem.getValue().toString();
			elem.setValue(new Variant(rowIndent + curVal));
		}
		catch (Exception ex) {
			Err.set(ex, "cur_table_AddRow");
		}
	}
	
	/**
	 * Shows tableHeaderDefault when the radio's header element is not usable.
	 */
	private void initTableHeader(int radio) {
		updateTableHeader(radio, tableHeaderDefault);			
	}
	
	/**
	 * Shows the header text read from the radio's data element.
	 */
	private void updateTableHeader(int radio) {
		String headerValue = headerTextElem[radio].getValue().toString();
		updateTableHeader(radio, headerValue);
	}
	
	/**
	 * Writes the text as the header of the profile column and stops listening to the header
	 * element, so the header changes at most once through events.
	 */
	private void updateTableHeader(int radio, String headerValue) {
		JTableHeader header = grids[radio].getTableHeader();
    	header.getColumnModel().getColumn(PROFILE_COLUMN).setHeaderValue(headerValue);
    	headerTextElem[radio].removeUserEventListener(this);
	    header.repaint();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmdProfileSave) 
			cmdSave_Click();
	}
	
	/**
	 * Set when a 95 event has rewritten a displayed value as Mb/s; the next 94 event from a
	 * threshold or capacity control clears it and sets that event's first argument to true.
	 */
	private boolean isConverting = false;
	private final JLabel lblTableTitleTab0 = new JLabel("Current ACM Profiles");
	private final JLabel lblTableTitleTab1 = new JLabel("Current ACM Profiles");
	private final JLabel lblTableTitleTab2 = new JLabel("Current ACM Profiles");
	private final JLabel lblTableTitleTab3 = new JLabel("Current ACM Profiles");

	/**
	 * Event sink for every source the form subscribes to. It uses the table selector's current
	 * instance as the radio and compares the event source with that radio's objects, so events
	 * from another radio's controls or header element match no branch and are dropped.
	 */
	@Override
	public void userEvent(UserEvent e) {
		int radio = -1;
		
		if (getmy_table_selector() != null) {
			radio = getmy_table_selector().getCurInstanceId();
		}
		// Before the selector reports an instance, every event is ignored, including those from
		// the selectors and the radio tab.
		if (radio < 1) // only process specific instance (1-4)
			return;
		
		if (e.getSource() == my_table_selector) {
			if (e.getType() == 62) {
				// Type 62 from the table selector carries the table being activated.
				my_table_selector_ActivateTable((IL_Table) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == my_radio_tab) {
			if (e.getType() == 63) {
				// Type 63 from the radio tab carries the new radio and the previous one.
				my_radio_tab_ChangeRadio(e.getArg1().toInt(), e.getArg2().toInt());
			}
		}
		else if (e.getSource() == my_cur_table) {
			if (e.getType() == 60) {
				// Type 60 from the current table carries the row group that is being added.
				cur_table_AddRow((PL_Group) e.getArg1().toObject(), e.getArg2().toInt(), e.getArg3());
			}
		}
		else if (e.getSource() == headerTextElem[radio] && headerTextElem[radio].getErrorId() == 0) {
			if (e.getType() == 55 || e.getType() == 94) {
				updateTableHeader(radio);
			}
		}
		else if (e.getSource() == ethThreshCurrIL[radio] || e.getSource() == maxCapCurrIL[radio]) {
			if (e.getType() == 95) {
				// display the stored Kb/s value as Mb/s
				try {
					
					IL_Label label = (IL_Label) e.getSource();
					// The stored value is in Kb/s and shown in Mb/s with two decimals, for example
					// "12500" becomes 12.5 and is displayed as "12.50"; text that does not parse
					// leaves the label unchanged.
					double mbsVal = Float.parseFloat(label.getValue()) / 1000.00;
					String mbsStr = new DecimalFormat("0.00").format(mbsVal); // format to 2 decimal digits
					
					// Marks that a converted value was just written, so the next 94 event is
					// answered by the branch below.
					isConverting = true;
					EM_Support.updateLabel(label, mbsStr, e.getArg1());
				} catch (Exception ex) {
					return;
				}
			}
			else if (e.getType() == 96) {
				// store the displayed Mb/s value as Kb/s
				try {
					IL_Label label = (IL_Label) e.getSource();
					// The displayed Mb/s value goes back to Kb/s before it is written to the
					// element: "12.5" becomes 12500.0; the label is then marked unchanged.
					double kbsVal = Float.parseFloat(label.getValue()) * 1000.00;
					EM_Support.updateElement((PL_Element) e.getArg1().toObject(), kbsVal, e.getArg2());
					label.setIsChanged(false);
				} catch (Exception ex) {
					return;
				}
			}
			else if (e.getType() == 94 && isConverting) {
				// Consumes the flag set by the 95 branch and sets the event's first argument to
				// true.
				isConverting = false;
				e.getArg1().set(true);
				return;
			}			
		}
		else if (e.getSource() == ethThreshPropIL[radio] || e.getSource() == maxCapPropIL[radio]) {
			if (e.getType() == 95) {
				// display the stored Kb/s value as Mb/s
				try {
					
					IL_TextBox textBox = (IL_TextBox) e.getSource();
					// Same Kb/s to Mb/s display conversion as for the labels, applied to the
					// proposed text boxes: "45000" is shown as "45.00".
					double mbsVal = Float.parseFloat(textBox.getValue()) / 1000.00;
					String mbsStr = new DecimalFormat("0.00").format(mbsVal); // format to 2 decimal digits
					
					isConverting = true;
					EM_Support.updateTextbox(textBox, mbsStr, e.getArg1());
				} catch (Exception ex) {
					return;
				}
			} 
			else if (e.getType() == 96) {
				// store the displayed Mb/s value as Kb/s
				try {
					IL_TextBox textBox = (IL_TextBox) e.getSource();
					// The Mb/s text entered by the user is multiplied by 1000 before it is
					// written, so "7.5" is stored as 7500.0 and the box is then marked unchanged.
					double kbsVal = Float.parseFloat(textBox.getValue()) * 1000.00;
					EM_Support.updateElement((PL_Element) e.getArg1().toObject(), kbsVal, e.getArg2());
					textBox.setIsChanged(false);
				} catch (Exception ex) {
					return;
				}
			}
			else if (e.getType() == 94 && isConverting) {
				// Same flag handling as for the labels; a single flag is shared by all labels and
				// text boxes.
				isConverting = false;
				e.getArg1().set(true);
				return;
			}	
		}
	}

	/**
	 * Only the Save button is wired here; Refresh, OK, Apply and Cancel are bound to the table and
	 * form manager in Form_Load.
	 */
	public void enableEvents() {
		cmdProfileSave.addActionListener(this);
	}
	
	public String getFormName() {
		return FORM_NAME;
	}
}
