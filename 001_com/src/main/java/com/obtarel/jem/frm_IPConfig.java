/*
 * Builds and runs the IP configuration window, which shows one radio in each of two side columns:
 * LAN, WAN, PPP and SNTP buttons, default gateway and TFTP server boxes, and a trap mode combo.
 * jbInit lays out the controls. Form_Load then creates one IL_Form per radio (1 to 4), binds each
 * form's items to data dictionary elements, and binds all four forms to a left and a right
 * IL_FormSelector, each driven by a radio tab. Part-number flags read in Form_Load decide which
 * items are bound, which are read-only and whether the PPP rules apply. Clicks arrive through
 * actionPerformed, selector and PPP status changes arrive through userEvent, and Form_Unload
 * releases the selectors, tabs and form manager.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CheckBox;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Listens both to Swing button actions and to user events raised by the two form selectors and by
 * the hidden PPP status elements it registers with.
 */
public class frm_IPConfig extends Layout implements ActionListener, UserEventListener
{
	/**
	 * Returned by getFormName; jbInit, the selector bindings and the radio tabs use the same
	 * literal "IPConfig" rather than this constant.
	 */
	public static final String FORM_NAME = "IPConfig";
		
	/**
	 * Holds the Apply, OK and Cancel buttons in one row; it is filled and added to the window in
	 * Form_Load, not in jbInit.
	 */
	private JPanel 			btnPanel = new VbPanel();
	/**
	 * Created on the first call to getPanel and reused after that.
	 */
	private JPanel 			panel;
	
	// Polling rate passed to the form selectors.
	private static final int MY_POLL_RATE = 5;
	
	// Window argument, read from the data dictionary when none is passed in.
	private int my_window_arg = 0;
	
	// This is the name of this form. It is taken from the value of a value in the data dictionary.
	private String my_window_name = "";

	// Radio tabs and form selectors for the left and right sides.
	private IL_RadioTab my_left_radio_tab = (IL_RadioTab) null;
	private IL_RadioTab my_right_radio_tab = (IL_RadioTab) null;
	/**
	 * Each selector is bound to all four forms. The selectors are assigned only through
	 * setmy_selectorLeft/Right, so that this form is added to or removed from their listeners.
	 */
	private IL_FormSelector my_selectorLeft = (IL_FormSelector) null;
	private IL_FormSelector my_selectorRight = (IL_FormSelector) null;
	
	// Lists that contain all of the fields to lock when a radio is locked
	private IL_List my_left_controls = new IL_List();
	private IL_List my_right_controls = new IL_List();
	
	// mgr instance
	private IL_FormMgr my_form_mgr = (IL_FormMgr) null;
	// used to hold a list for the trap modes so we can avoid hard-coding them in several spots
	private IL_List trapModeList = new IL_List();
	
	// used for rules on the PPP controls for AMT-Metro
	private PL_Element hiddenPPPStatusLeft = (PL_Element) null;
	/**
	 * PPP status element of the radio now shown on each side. It is set through
	 * setHiddenPPPStatusLeft/Right so that this form hears its changes, and it is set only when
	 * isAMTMorMX is true.
	 */
	private PL_Element hiddenPPPStatusRight = (PL_Element) null;
	
	// holds true if part is AMT-Metro or MX.
	private boolean isAMTMorMX = false;
	// holds true if part is AMT-0.
	private boolean isAMT0 = false;	
	private boolean isAMTL = false;
	// holds true if part is HE118.
	private boolean isHE118 = false;
		
	/**
	 * Set from the radio type data in Form_Load; together with isHE118 it leaves WAN unbound and
	 * read-only and greys the WAN label.
	 */
	private boolean isHE32 = false;
	
	/**
	 * Radio numbers 1 to 4 index this array directly, so five slots are needed for index 4 to be
	 * valid.
	 */
	private IL_Form forms[] = new IL_Form[5];
	
	public CommandButton	cmd_LeftLanConfig = new CommandButton();
	public CommandButton	cmd_RightLanConfig = new CommandButton();
	private CommandButton	cmd_LeftSNTPConfig = new CommandButton();
	private CommandButton	cmd_RightSNTPConfig = new CommandButton();
	private VbLabel	lbl_SNTP = new VbLabel();
	public VbLabel	lbl_PPP = new VbLabel();
	public TextBox	txt_RightGateway = new TextBox();
	public VbPanel	tab_left_Tab0 = new VbPanel();
	public CommandButton	cmd_TrapDest = new CommandButton();
	public VbPanel	tab_left_Tab1 = new VbPanel();
	public TextBox	txt_LeftRadioName = new TextBox();
	public TextBox	txt_RightRadioName = new TextBox();
	public VbPanel	tab_left_Tab2 = new VbPanel();
	public VbPanel	tab_right_Tab0 = new VbPanel();
	public VbPanel	tab_left_Tab3 = new VbPanel();
	public VbPanel	tab_right_Tab1 = new VbPanel();
	public TextBox	txt_LeftGateway = new TextBox();
	public TextBox	txt_RightTftpServer = new TextBox();
	public VbPanel	tab_right_Tab2 = new VbPanel();
	public CommandButton	cmd_RoutingTable = new CommandButton();
	public VbPanel	tab_right_Tab3 = new VbPanel();
	public CommandButton	cmdCancel = new CommandButton();
	public ComboBox	cmb_LeftTrapMode = new ComboBox();
	public CommandButton	cmd_StaticRoute = new CommandButton();
	public CommandButton	cmdApply = new CommandButton();
    /**
     * Shared by every IL_Form through Bind in Form_Load; jbInit sets its interval to 500.
     */
    public VbTimer	tmrFlashRate = new VbTimer("frm_IPConfig");
    public TabControl	tab_left = new TabControl();
	public ComboBox	cmb_RightTrapMode = new ComboBox();
	public TextBox	txt_LeftTftpServer = new TextBox();
	public CommandButton	cmd_LeftWanConfig = new CommandButton();
	public TabControl	tab_right = new TabControl();
	public CommandButton	cmd_RightWanConfig = new CommandButton();
	public CommandButton	cmd_LeftPPPConfig = new CommandButton();
	public CommandButton	cmd_RightPPPConfig = new CommandButton();
	public CommandButton	cmdOk = new CommandButton();
	public VbLabel	Label1_0 = new VbLabel();
	public VbLabel	Label1_2 = new VbLabel();
	public VbLabel	Label1_4 = new VbLabel();
	public VbLabel	Label1_6 = new VbLabel();
	public VbLabel	Label1_9 = new VbLabel();

	/**
	 * Installs only the outer two-row layout: row 1 grows and later holds the main titled panel,
	 * and row 2 holds the timer and the OK/Cancel/Apply panel. The controls themselves are added
	 * by init.
	 */
	public frm_IPConfig()
	{
		setLayout(new com.jgoodies.forms.layout.FormLayout(new com.jgoodies.forms.layout.ColumnSpec[] {
				com.jgoodies.forms.layout.ColumnSpec.decode("default:grow(1.0)")},
				new com.jgoodies.forms.layout.RowSpec[] {
				com.jgoodies.forms.layout.RowSpec.decode("default:grow(1.0)"),
				com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC}));
	}
	public void init()
	{
		// Makes repeated calls no-ops, so controls are never added twice.
		if (initialized)
			return;
		
		initialized = true;
		try
		{
			// An exception from jbInit is logged, and packing and event setup still run on
			// whatever was built.
			jbInit();
		}
		catch (Exception e)
		{
			Err.set(e, "frm_IPConfig");
		}
		getInternalFrame().pack();
		// Button listeners are attached only while the form has not been unloaded.
		if (!unloaded)
			enableEvents();
	
		super.init();
	}
	/**
	 * Places every control in the titled panel. Column 1 holds the row labels, column 4 holds the
	 * left radio's fields and column 8 the right radio's. Row 2 holds the radio names, the even
	 * rows 4 to 16 hold one setting each, and row 18 holds the routing buttons panel.
	 */
	private void jbInit() throws Exception
	{
		setName("IPConfig");
		setTitle("Configuration\u0020/\u0020IP\u0020Addresses");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(5130.0);
		setScaleWidth(5775.0);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		tmrFlashRate.setName("tmrFlashRate");
		add(tmrFlashRate, new com.jgoodies.forms.layout.CellConstraints("1, 2, 1, 1, right, top"));
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);
			
		TitledPanel Frame14 = new TitledPanel();
		// Columns 2-3, 5-7 and 9 are gaps. Each tab control spans three columns around its field
		// column. Row 16 is a fixed 33 px so the trap mode combos line up with their label.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("default:grow(0.2)"),
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(120dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(40dlu;default):grow(0.5)"), FormFactory.RELATED_GAP_COLSPEC},
				new RowSpec[] {
				RowSpec.decode("18dlu"), FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				RowSpec.decode("33px"), FormFactory.UNRELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC});
		// A JGoodies column group gives columns 4 and 8 the same width, so both radio columns stay
		// equal as the window resizes.
		formLayout.setColumnGroups(new int[][]{
				{4,8},});
		Frame14.setLayout(formLayout);
		Frame14.setName("Frame1");
		add(Frame14, new com.jgoodies.forms.layout.CellConstraints("1, 1, fill, fill"));
		Frame14.setVisible(true);
		Frame14.setFont(new java.awt.Font("SansSerif", 0, 12));
		txt_LeftRadioName.setName("txt_LeftRadioName");
		// The "Text1"/"Text2" texts are placeholders; the radio tabs write into these boxes once
		// they are bound in Form_Load.
		Frame14.add(txt_LeftRadioName, new com.jgoodies.forms.layout.CellConstraints("4, 2, fill, bottom"));
		txt_LeftRadioName.setTabOrder(29);
		txt_LeftRadioName.setText("Text1");
		txt_LeftRadioName.setVisible(true);		
		txt_RightRadioName.setName("txt_RightRadioName");
		txt_RightRadioName.setTabOrder(28);
		txt_RightRadioName.setText("Text2");
		txt_RightRadioName.setVisible(true);
		Frame14.add(txt_RightRadioName, new com.jgoodies.forms.layout.CellConstraints("8, 2, fill, bottom"));
		
		cmd_RightPPPConfig.setName("cmd_RightPPPConfig");
		Frame14.add(cmd_RightPPPConfig, new com.jgoodies.forms.layout.CellConstraints("8, 8, 1, 1, fill, fill"));
		cmd_RightPPPConfig.setBackground(new java.awt.Color(12648447));
		cmd_RightPPPConfig.setText(" ");
		cmd_RightPPPConfig.setTabOrder(25);
		cmd_RightPPPConfig.setToolTipText(null);
		cmd_RightPPPConfig.setVisible(true);
		cmd_RightWanConfig.setName("cmd_RightWanConfig");
		Frame14.add(cmd_RightWanConfig, new com.jgoodies.forms.layout.CellConstraints("8, 6, 1, 1, fill, fill"));
		cmd_RightWanConfig.setBackground(new java.awt.Color(12648447));
		cmd_RightWanConfig.setText("WAN\u0020IP");
		cmd_RightWanConfig.setTabOrder(24);
		cmd_RightWanConfig.setVisible(true);
		cmd_RightLanConfig.setName("cmd_RightLanConfig");
		Frame14.add(cmd_RightLanConfig, new com.jgoodies.forms.layout.CellConstraints("8, 4, 1, 1, fill, fill"));
		cmd_RightLanConfig.setBackground(new java.awt.Color(12648447));
		cmd_RightLanConfig.setText("LAN\u0020IP");
		cmd_RightLanConfig.setTabOrder(23);
		cmd_RightLanConfig.setVisible(true);
		cmb_RightTrapMode.setName("cmb_RightTrapMode");
		// The combo starts empty; its items come from trapModeList when each form binds
		// "TrapMode".
		cmb_RightTrapMode.removeAllItems();
		Frame14.add(cmb_RightTrapMode, new com.jgoodies.forms.layout.CellConstraints("8, 16, 1, 1, fill, top"));
		cmb_RightTrapMode.setBackground(new java.awt.Color(8454143));
		cmb_RightTrapMode.setStyle(2);
		cmb_RightTrapMode.setTabOrder(22);
		cmb_RightTrapMode.setVisible(true);
		txt_RightTftpServer.setName("txt_RightTftpServer");
		Frame14.add(txt_RightTftpServer, new com.jgoodies.forms.layout.CellConstraints("8, 12, 1, 1, fill, fill"));
		txt_RightTftpServer.setHorizontalAlignment(4);
		txt_RightTftpServer.setBackground(new java.awt.Color(8454143));
		txt_RightTftpServer.setTabOrder(21);
		txt_RightTftpServer.setVisible(true);
		txt_RightTftpServer.setText("");
	
		cmd_RightSNTPConfig.setTabOrder(18);
		cmd_RightSNTPConfig.setName("cmd_RightSNTPConfig");
		cmd_RightSNTPConfig.setText(" ");
		Frame14.add(cmd_RightSNTPConfig, new com.jgoodies.forms.layout.CellConstraints("8, 14"));
		cmd_RightSNTPConfig.setBackground(new java.awt.Color(12648447));
		cmd_RightSNTPConfig.setVisible(true);
		txt_RightGateway.setName("txt_RightGateway");
		Frame14.add(txt_RightGateway, new com.jgoodies.forms.layout.CellConstraints("8, 10, 1, 1, fill, fill"));
		txt_RightGateway.setHorizontalAlignment(4);
		txt_RightGateway.setBackground(new java.awt.Color(8454143));
		txt_RightGateway.setTabOrder(20);
		txt_RightGateway.setVisible(true);
		txt_RightGateway.setText("");
		
		cmd_LeftPPPConfig.setName("cmd_LeftPPPConfig");
		Frame14.add(cmd_LeftPPPConfig, new com.jgoodies.forms.layout.CellConstraints("4, 8, fill, fill"));
		cmd_LeftPPPConfig.setBackground(new java.awt.Color(16777152));
		cmd_LeftPPPConfig.setText(" ");
		cmd_LeftPPPConfig.setTabOrder(17);
		cmd_LeftPPPConfig.setToolTipText(null);
		cmd_LeftPPPConfig.setVisible(true);
		cmd_LeftWanConfig.setName("cmd_LeftWanConfig");
		Frame14.add(cmd_LeftWanConfig, new com.jgoodies.forms.layout.CellConstraints("4, 6, fill, fill"));
		cmd_LeftWanConfig.setBackground(new java.awt.Color(16777152));
		cmd_LeftWanConfig.setText("WAN\u0020IP");
		cmd_LeftWanConfig.setTabOrder(16);
		cmd_LeftWanConfig.setVisible(true);
		cmd_LeftLanConfig.setName("cmd_LeftLanConfig");
		Frame14.add(cmd_LeftLanConfig, new com.jgoodies.forms.layout.CellConstraints("4, 4, 1, 1, fill, fill"));
		cmd_LeftLanConfig.setBackground(new java.awt.Color(16777152));
		cmd_LeftLanConfig.setText("LAN\u0020IP");
		cmd_LeftLanConfig.setTabOrder(15);
		cmd_LeftLanConfig.setVisible(true);
		cmb_LeftTrapMode.setName("cmb_LeftTrapMode");
		cmb_LeftTrapMode.removeAllItems();
		Frame14.add(cmb_LeftTrapMode, new com.jgoodies.forms.layout.CellConstraints("4, 16, 1, 1, fill, top"));
		cmb_LeftTrapMode.setBackground(new java.awt.Color(16777088));
		cmb_LeftTrapMode.setStyle(2);
		cmb_LeftTrapMode.setTabOrder(14);
		cmb_LeftTrapMode.setVisible(true);
		txt_LeftTftpServer.setName("txt_LeftTftpServer");
		Frame14.add(txt_LeftTftpServer, new com.jgoodies.forms.layout.CellConstraints("4, 12, 1, 1, fill, fill"));
		txt_LeftTftpServer.setHorizontalAlignment(4);
		txt_LeftTftpServer.setBackground(new java.awt.Color(16777088));
		txt_LeftTftpServer.setTabOrder(13);
		txt_LeftTftpServer.setVisible(true);
		txt_LeftTftpServer.setText("");
		
		cmd_LeftSNTPConfig.setTabOrder(17);
		cmd_LeftSNTPConfig.setName("cmd_LeftSNTPConfig");
		cmd_LeftSNTPConfig.setText(" ");
		Frame14.add(cmd_LeftSNTPConfig, new com.jgoodies.forms.layout.CellConstraints("4, 14"));
		cmd_LeftSNTPConfig.setBackground(new java.awt.Color(16777152));
		cmd_LeftSNTPConfig.setVisible(true);
		txt_LeftGateway.setName("txt_LeftGateway");
		Frame14.add(txt_LeftGateway, new com.jgoodies.forms.layout.CellConstraints("4, 10, 1, 1, fill, fill"));
		txt_LeftGateway.setHorizontalAlignment(4);
		txt_LeftGateway.setBackground(new java.awt.Color(16777088));
		txt_LeftGateway.setTabOrder(12);
		txt_LeftGateway.setVisible(true);
		txt_LeftGateway.setText("");
		tab_right_Tab0.setName("tab_right_Tab0");
		// Each side gets four tab pages with no layout and no children; only the tab strip is
		// used, for the radio tabs bound in Form_Load.
		tab_right.addTab("Tab\u0020" + "0", tab_right_Tab0);
		tab_right_Tab0.setLayout(null);
		tab_right_Tab1.setName("tab_right_Tab1");
		tab_right.addTab("Tab\u0020" + "1", tab_right_Tab1);
		tab_right_Tab1.setLayout(null);
		tab_right_Tab2.setName("tab_right_Tab2");
		tab_right.addTab("Tab\u0020" + "2", tab_right_Tab2);
		tab_right_Tab2.setLayout(null);
		tab_right_Tab3.setName("tab_right_Tab3");
		tab_right.addTab("Tab\u0020" + "3", tab_right_Tab3);
		tab_right_Tab3.setLayout(null);
		tab_left_Tab0.setName("tab_left_Tab0");
		tab_left.addTab("Tab\u0020" + "0", tab_left_Tab0);
		tab_left_Tab0.setLayout(null);
		tab_left_Tab1.setName("tab_left_Tab1");
		tab_left.addTab("Tab\u0020" + "1", tab_left_Tab1);
		tab_left_Tab1.setLayout(null);
		tab_left_Tab2.setName("tab_left_Tab2");
		tab_left.addTab("Tab\u0020" + "2", tab_left_Tab2);
		tab_left_Tab2.setLayout(null);
		tab_left_Tab3.setName("tab_left_Tab3");
		tab_left.addTab("Tab\u0020" + "3", tab_left_Tab3);
		tab_left_Tab3.setLayout(null);
		
		lbl_PPP.setName("lbl_PPP");
		Frame14.add(lbl_PPP, new com.jgoodies.forms.layout.CellConstraints("1, 8, 1, 1, fill, center"));
		lbl_PPP.setHorizontalAlignment(4);
		lbl_PPP.setText("PPP\u0020Configuration");
		lbl_PPP.setVisible(true);
		Label1_9.setName("Label1_9");
		Frame14.add(Label1_9, new com.jgoodies.forms.layout.CellConstraints("1, 16, 1, 1, fill, top"));
		Label1_9.setHorizontalAlignment(4);
		Label1_9.setText("Trap\u0020Mode");
		Label1_9.setVisible(true);
		Label1_0.setName("Label1_0");
		Frame14.add(Label1_0, new com.jgoodies.forms.layout.CellConstraints("1, 4, 1, 1, fill, center"));
		Label1_0.setHorizontalAlignment(4);
		Label1_0.setText("LAN\u0020Configuration");
		Label1_0.setVisible(true);
		Label1_6.setName("Label1");
		Frame14.add(Label1_6, new com.jgoodies.forms.layout.CellConstraints("1, 12, 1, 1, fill, top"));
		Label1_6.setHorizontalAlignment(4);
		Label1_6.setText("TFTP\u0020Server");
		Label1_6.setVisible(true);
		Label1_4.setName("Label1_4");
		Frame14.add(Label1_4, new com.jgoodies.forms.layout.CellConstraints("1, 10, 1, 1, fill, top"));
		Label1_4.setHorizontalAlignment(4);
		Label1_4.setText("Default\u0020Gateway");
		Label1_4.setVisible(true);
		Label1_2.setName("Label1_2");		
		Frame14.add(Label1_2, new com.jgoodies.forms.layout.CellConstraints("1, 6, 1, 1, fill, center"));
		Label1_2.setHorizontalAlignment(4);
		Label1_2.setText("WAN\u0020Configuration");
		Label1_2.setVisible(true);
		lbl_SNTP.setName("lbl_PPP");
		lbl_SNTP.setHorizontalAlignment(4);
		lbl_SNTP.setText("SNTP\u0020Configuration");
		Frame14.add(lbl_SNTP, new com.jgoodies.forms.layout.CellConstraints(1, 14));
		tab_left.setName("tab_left");
		// The tab controls overlap the field cells of their column (columns 3-5 and 7-9, rows
		// 1-16), so each side's fields sit inside its tab area.
		Frame14.add(tab_left, new com.jgoodies.forms.layout.CellConstraints("3, 1, 3, 16, fill, fill"));
		// Form_Load later selects radio 1 on this side through the radio tab.
		tab_left.setSelectedIndex(1);
		tab_left.setVisible(true);
		tab_right.setName("tab_right");
		Frame14.add(tab_right, new com.jgoodies.forms.layout.CellConstraints("7, 1, 3, 16, fill, fill"));
		tab_right.setVisible(true);	
		// The routing panel spans all 8 columns of row 18 and is right-aligned.
		Frame14.add(getPanel(), new com.jgoodies.forms.layout.CellConstraints(1, 18, 8, 1, com.jgoodies.forms.layout.CellConstraints.RIGHT,
			com.jgoodies.forms.layout.CellConstraints.DEFAULT));				
	}
	
	/**
	 * A negative argument means "called from Form_Load": both the window name and the argument are
	 * read from the data dictionary's "FormName" and "WindowArg" items, and the saved window
	 * coordinates are restored. A non-negative argument replaces only the window argument and
	 * leaves the name as it was ("" before the first negative call).
	 */
	public void SetArg(int new_arg)
	{
		try
		{
			if (new_arg < 0)
			{
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
				my_window_arg = new_arg;
				
			// The tag carries the window name whichever branch ran.
			setTag(new Variant(my_window_name));
			setTitle("Configuration\u0020/\u0020IP\u0020Addresses");
			// Coordinates are restored only in the data dictionary case; Form_Unload writes them
			// back.
			if (new_arg < 0)
				EM_Support.getFormCoordinates(this);
		}
		catch (Exception e)
		{
			// A failed data dictionary lookup is logged, and the fields keep their earlier values.
			Err.set(e, "SetArg");
		}
	}
	
	/**
	 * Writes one log line at level 4 with the string value of the named data dictionary item at
	 * the three indices given. Lookup errors are logged rather than thrown.
	 */
	private void testVar(String objName, int i1, int i2, int i3)
	{
		try
		{
			EM_Global.EM_Log.LogMsg(4, "DE TEST " + objName + " " + i1 + " " + i2 + " " + i3 + ": " + EM_Global.DataDict.getItem(objName).globalObject(i1, i2, i3).ToStr());
		}
		catch (Exception e)
		{
			Err.set(e, "testVar");
		}
	}
	
	/**
	 * Order matters: the window argument and part flags come first, then the form manager,
	 * selectors and control lists, then the per-radio forms that use all of these, and last the
	 * radio tabs, which bind to the filled selectors. Any exception stops the rest of the setup
	 * and is logged.
	 */
	public void Form_Load()
    {
    	try
		{
    		EM_Global.EM_FeatureList.getItem(new Variant("PPP")).Value.toBoolean();
			// Feature flags decide whether the routing table button is enabled and whether SNTP
			// items are bound.
			boolean isIPROUTEFeature = EM_Global.EM_FeatureList.getItem(new Variant("IPROUTE")).Value.toBoolean();
			boolean isSNTPFeature = EM_Global.EM_FeatureList.getItem(new Variant("SNTPC")).Value.toBoolean();
			
    		int i = 0;
			// VB variable
			IL_CheckBox new_chk = (IL_CheckBox) null;
			
    		SetArg(-1);

			// The part number is compared to fixed strings; each flag then changes which items the
			// forms bind below.
			String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
			isAMTMorMX = partNum.equals("8000623") || partNum.equals("8000750");
			isAMT0 = partNum.equals("8000567");
			isAMTL = partNum.equals("8000621");
			isHE118 = EM_Global.EM_RadioTypeData.isHE118();
			isHE32 = EM_Global.EM_RadioTypeData.isHE32();
			
			// set up list of trap modes
			trapModeList.Clear();
			trapModeList.Add(new Variant(1), "Silent");
			trapModeList.Add(new Variant(2), "Terse");
			trapModeList.Add(new Variant(3), "Verbose");			

			cmdCancel.setMargin(new Insets(2,17,2,17));
			btnPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			btnPanel.setLayout(gridLayout);
			
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setMargin(new Insets(2,17,2,17));
			cmdApply.setVisible(true);
			btnPanel.add(cmdApply);
			
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setMargin(new Insets(2,17,2,17));
			cmdOk.setVisible(true);
			btnPanel.add(cmdOk);
					
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setMargin(new Insets(2,17,2,17));
			cmdCancel.setVisible(true);
			btnPanel.add(cmdCancel);
	
			// Bind the form manager to the OK, Cancel and Apply buttons
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			
			// Placed in row 2 of the outer layout, to the right, under the main panel.
			add(btnPanel, new com.jgoodies.forms.layout.CellConstraints(1, 2, com.jgoodies.forms.layout.CellConstraints.RIGHT, com.jgoodies.forms.layout.CellConstraints.DEFAULT));
			
			my_left_radio_tab = new IL_RadioTab();
			my_right_radio_tab = new IL_RadioTab();
		
			// The setters register this form as a listener, so selector events reach userEvent.
			setmy_selectorLeft(new IL_FormSelector());
			setmy_selectorRight(new IL_FormSelector());

			// Set up lists of the form fields that need to be locked when a radio is locked
			my_left_controls.Clear();
			my_left_controls.AddObject(cmd_LeftLanConfig, "LanConfig");
			my_left_controls.AddObject(cmd_LeftWanConfig, "WanConfig");
			my_left_controls.AddObject(cmd_LeftPPPConfig, "PPPConfig");
			my_left_controls.AddObject(txt_LeftGateway, "DefaultGateway");
			my_left_controls.AddObject(txt_LeftTftpServer, "TftpServer");
			my_left_controls.AddObject(cmd_LeftSNTPConfig, "SNTPConfig");
			my_left_controls.AddObject(cmb_LeftTrapMode, "TrapMode");
			my_right_controls.Clear();
			my_right_controls.AddObject(cmd_RightLanConfig, "LanConfig");
			my_right_controls.AddObject(cmd_RightWanConfig, "WanConfig");
			my_right_controls.AddObject(cmd_RightPPPConfig, "PPPConfig");
			my_right_controls.AddObject(txt_RightGateway, "DefaultGateway");
			my_right_controls.AddObject(txt_RightTftpServer, "TftpServer");
			my_right_controls.AddObject(cmd_RightSNTPConfig, "SNTPConfig");
			my_right_controls.AddObject(cmb_RightTrapMode, "TrapMode");			
			// Routing table button only works with the IPROUTE feature
			cmd_RoutingTable.setEnabled( isIPROUTEFeature );
			
			// These parts get no WAN binding below, so the WAN label is greyed.
			if(isHE32 || isHE118)
			{
				Label1_2.setForeground(new Color(0X00AAAAAA));
			}			
			// PPP is bound only for the isAMT0, isAMTMorMX and isHE118 parts; for every other part
			// the PPP label is greyed.
			if(!isAMT0 && !isAMTMorMX && !isHE118)
				lbl_PPP.setForeground(new java.awt.Color(0X00AAAAAA));
				
			// Builds the form for radio i. Every data dictionary element uses i as its first
			// index.
			for (i = 1 ; i <= 4 ; i++)
			{
				// Create the new form and bind it to the form manager
				forms[i] = new IL_Form();
				forms[i].Bind(my_form_mgr, tmrFlashRate);
	
				// LAN uses second index 2, WAN 3 and PPP 4, the same offsets the click handlers
				// add to instanceId * 1000.
				forms[i].BindCommandBtn("LanConfig", (IL_CommandBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(i, 2, 0), (IL_List) null);
				// The WAN button is bound with no element and made read-only, so it cannot be used
				// on these parts.
				if (isHE32 || isHE118) {
					forms[i].BindCommandBtn("WanConfig", (IL_CommandBtn) null, (CommandButton) null, (PL_Element) null, (IL_List) null);
					forms[i].getItem("WanConfig").setIsReadOnly( true );
				}
				else
					forms[i].BindCommandBtn("WanConfig", (IL_CommandBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(i, 3, 0), (IL_List) null);
				
				EM_Global.DataDict.getItem("mnPrInventCompStatus").globalObject(i, 1704, 0);
				// Other parts get a PPP item with no element that is read-only.
				if(isAMT0 || isAMTMorMX || isHE118)
				{
					forms[i].BindCommandBtn("PPPConfig", (IL_CommandBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("mnPrIPIfConfIPAddr").globalObject(i, 4, 0), (IL_List) null);
				}
				else
				{
					forms[i].BindCommandBtn("PPPConfig", (IL_CommandBtn) null, (CommandButton) null, (PL_Element) null, (IL_List) null);
					forms[i].getItem("PPPConfig").setIsReadOnly( true );			   
				}		
				
				// This label is not shown; it only gives access to the PPP status element, which
				// setPPPIsEnabled and the selector activation handlers read back through
				// getItem("hidden_PPPStatus").
				if(isAMTMorMX || isHE118 )
		    	{
		    		// Hidden PPP status used for the PPP rules
		    		PL_Element iL_ELEM = EM_Global.DataDict.getItem("mnPrInventCompStatus").globalObject(i, 1704, 0);
		    		forms[i].BindLabel("hidden_PPPStatus", (IL_Label) null, (VbLabel) null, iL_ELEM, (IL_List) null);
		    	}
	
				forms[i].BindTextBox("DefaultGateway", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrNMConfDefGateway").globalObject(i, 0, 0));
	
				forms[i].BindTextBox("TftpServer", (IL_TextBox) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrNMConfTFTPAddr").globalObject(i, 0, 0));
				
				// Without the SNTPC feature the SNTP button is bound with no element and made
				// read-only.
				if (isSNTPFeature)
					forms[i].BindCommandBtn("SNTPConfig", (IL_CommandBtn) null, (CommandButton) null, EM_Global.DataDict.getItem("mnPrNMConfSNTPAddr").globalObject(i, 0, 0), (IL_List) null);
				else
				{
					forms[i].BindCommandBtn("SNTPConfig", (IL_CommandBtn) null, (CommandButton) null, (PL_Element) null, (IL_List) null);
					forms[i].getItem("SNTPConfig").setIsReadOnly( true );
				}	
				
				forms[i].BindComboBox("TrapMode", (IL_ComboBox) null, (ComboBox) null, EM_Global.DataDict.getItem("mnPrNMConfTrapMode").globalObject(i, 0, 0), trapModeList);
	
		    	// IL form binds to the form selectors
				getmy_selectorLeft().Bind(i, "IPConfig", forms[i], MY_POLL_RATE, my_left_controls, (IL_List) null );
				// The same form is bound to both selectors, each with its own side's control list,
				// so either side can show any radio.
				getmy_selectorRight().Bind(i, "IPConfig", forms[i], MY_POLL_RATE, my_right_controls, (IL_List) null );
			}
			// Done after every form is bound to both selectors in the loop above.
			my_left_radio_tab.Bind(tab_left, txt_LeftRadioName, 2);
			txt_LeftRadioName.setBorder(new EmptyBorder(0,0,0,0));
	
			my_right_radio_tab.Bind(tab_right, txt_RightRadioName, 2);
			txt_RightRadioName.setBorder(new EmptyBorder(0,0,0,0));
	
			// This binds each tab to its form selector.
			my_left_radio_tab.BindSelector(getmy_selectorLeft(), "IPConfig");
			my_right_radio_tab.BindSelector(getmy_selectorRight(), "IPConfig");
				
			// Select radio 1 on the left and radio 2 on the right
			my_left_radio_tab.SelectRadio(1);
			my_right_radio_tab.SelectRadio(2);
			
			// Bind the tabs together
			my_left_radio_tab.BindMate(my_right_radio_tab);
			my_right_radio_tab.BindMate(my_left_radio_tab);
			
			// Apply the PPP rules, or clear the PPP tooltips, for each radio
			for ( i=1 ; i<=4 ; i++)
			{
				// After the selectors and tabs are set up, only isAMTMorMX parts apply the PPP
				// rules, using the form's hidden status element. Other parts get their PPP tooltip
				// cleared.
				if (isAMTMorMX )
					{
						setPPPIsEnabled(forms[i].getItem("hidden_PPPStatus").getElementId());
					}
				else 
				{
					// getmy_vb_control returns null when no control is attached to the item, so it
					// is checked before use.
					IL_CommandBtn pppIL = (IL_CommandBtn) forms[i].getItem("PPPConfig");
					if(pppIL.getmy_vb_control() != null)
					{
						CommandButton pppBtn = pppIL.getmy_vb_control();
						pppBtn.setToolTipText(null);
					}
				}
			}
		}
		catch (Exception e)
		{
			Err.set(e, "Form_Load");
		}
    }    
	
	/**
	 * Releases in this order: timer, left tab, both selectors, both PPP status elements, right
	 * tab, form manager. The last step saves the window position. Any exception skips the
	 * remaining steps.
	 */
	public void Form_Unload(int Cancel)
	{
		try
		{
	
			// The timer is stopped first because every IL_Form was bound to it.
			tmrFlashRate.setEnabled(false);
			my_left_radio_tab.Unbind();
			my_left_radio_tab = (IL_RadioTab) null;
			getmy_selectorLeft().Unbind();
			// Setting null through the setter also removes this form from the selector's
			// listeners.
			setmy_selectorLeft(null);
			getmy_selectorRight().Unbind();
			setmy_selectorRight(null);
			// Null through the setters removes this form from the old status elements' listeners.
			setHiddenPPPStatusLeft((PL_Element) null);
			setHiddenPPPStatusRight((PL_Element) null);
			my_right_radio_tab.Unbind();
			my_right_radio_tab = (IL_RadioTab) null;
	
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr) null;
	
			// Pairs with getFormCoordinates in SetArg.
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception e)
		{
			Err.set(e, "Form_Unload");
		}
	}

	// Applies the PPP rules for AMT-Metro
	private void setPPPIsEnabled( PL_Element pppStatusElem )
	{
		// Reads the radio number from index 1 of the element's object id and uses it directly as
		// an index into forms, so it must be between 1 and 4.
		int radio = pppStatusElem.objectId.getIndex(1);
		// The PPP button is enabled only when the element reads without error and its value equals
		// 3. For example, a value of 3 with error id 0 enables it, while a nonzero error id
		// disables it whatever the value is.
		boolean isEnabled = (pppStatusElem.getErrorId() == 0) ? (pppStatusElem.getValue().toInt() == 3) : false;

		// only enable PPP button if protocol is enabled		
		IL_CommandBtn pppIL = (IL_CommandBtn) forms[radio].getItem("PPPConfig");
		// Read-only is the opposite of enabled, so the button follows the status each time this
		// runs.
		pppIL.setIsReadOnly(!isEnabled);
		
		// if enabled, ppp can be disabled from protocols, else, ppp can be enabled from protocols.  Same for tooltip
		String tip = isEnabled ? "To disable PPP, use the Configuration / Security / Protocols screen" : "To enable PPP, use the Configuration / Security / Protocols screen";
		// The tooltip is set only when a control is attached to the item.
		CommandButton pppBtn = pppIL.getmy_vb_control();
		if( pppBtn != null )
		{
			pppBtn.setToolTipText(tip);
		}
	}
										
	private void cmd_LeftLanConfig_Click()
	{
		try
		{
			// The IFConfig argument packs the radio and the interface as instanceId * 1000 +
			// interface. For example, radio 3 on the left gives 3002 for LAN; WAN uses + 3 and PPP
			// uses + 4.
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorLeft().getCurInstanceId() * 1000 + 2);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_LeftLanConfig_Click");
		}   
	} 

	private void cmd_RightLanConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorRight().getCurInstanceId() * 1000 + 2);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_RightLanConfig_Click");
		}   
	} 

	private void cmd_TrapDest_Click()
	{
		try
		{
			// This form and the two routing forms take -1 because they are not tied to a radio.
			EM_Support.EM_ShowForm("TrapDestTbl", -1);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_TrapDest_Click");
		}   
	} 

	private void cmd_RoutingTable_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("RoutingTable", -1);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_RoutingTable_Click");
		}   
	} 

	private void cmd_StaticRoute_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("StaticRteTbl", -1);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_StaticRoute_Click");
		}   
	} 

	private void cmd_LeftWanConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorLeft().getCurInstanceId() * 1000 + 3);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_LeftWanConfig_Click");
		}   
	} 

	private void cmd_RightWanConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorRight().getCurInstanceId() * 1000 + 3);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_RightWanConfig_Click");
		}   
	} 

	private void cmd_LeftPPPConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorLeft().getCurInstanceId() * 1000 + 4);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_LeftPPPConfig_Click");
		}   
	} 

	private void cmd_RightPPPConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("IFConfig", getmy_selectorRight().getCurInstanceId() * 1000 + 4);
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_RightPPPConfig_Click");
		}   
	}
		
	private void cmd_LeftSNTPConfig_Click()
	{
		try
		{
			// SNTP passes the plain instance id with no interface offset, so radio 2 gives 2.
			EM_Support.EM_ShowForm("SntpCfg", getmy_selectorLeft().getCurInstanceId());
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_LeftSNTPConfig_Click");
		}   
	} 

	private void cmd_RightSNTPConfig_Click()
	{
		try
		{
			EM_Support.EM_ShowForm("SntpCfg", getmy_selectorRight().getCurInstanceId());
		}
		catch (Exception e)
		{
			Err.set(e, "cmd_RightSNTPConfig_Click");
		}   
	} 
	

	/**
	 * Dispatches by comparing the source with each button field. OK, Cancel and Apply are not
	 * handled here; IL_FormMgr handles them after Bind in Form_Load.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == cmd_LeftLanConfig)
		{
			cmd_LeftLanConfig_Click();
		}
		else if(e.getSource() == cmd_RightLanConfig)
		{
			cmd_RightLanConfig_Click();
		}
		else if(e.getSource() == cmd_TrapDest)
		{
			cmd_TrapDest_Click();
		}
		else if(e.getSource() == cmd_RoutingTable)
		{
			cmd_RoutingTable_Click();
		}
		else if(e.getSource() == cmd_StaticRoute)
		{
			cmd_StaticRoute_Click();
		}
		else if(e.getSource() == cmd_LeftWanConfig)
		{
			cmd_LeftWanConfig_Click();
		}
		else if(e.getSource() == cmd_RightWanConfig)
		{
			cmd_RightWanConfig_Click();
		}
		else if(e.getSource() == cmd_LeftPPPConfig)
		{
			cmd_LeftPPPConfig_Click();
		}
		else if(e.getSource() == cmd_RightPPPConfig)
		{
			cmd_RightPPPConfig_Click();
		}
		else if(e.getSource() == cmd_LeftSNTPConfig)
		{
			cmd_LeftSNTPConfig_Click();
		}
		else if(e.getSource() == cmd_RightSNTPConfig)
		{
			cmd_RightSNTPConfig_Click();
		}
	}
	
	/**
	 * Registers this form with the eleven buttons that actionPerformed dispatches; init calls it
	 * only while the form is not unloaded.
	 */
	public void enableEvents()
	{
		cmd_LeftLanConfig.addActionListener(this);
		cmd_RightLanConfig.addActionListener(this);
		cmd_TrapDest.addActionListener(this);
		cmd_RoutingTable.addActionListener(this);
		cmd_StaticRoute.addActionListener(this);
		cmd_LeftWanConfig.addActionListener(this);
		cmd_RightWanConfig.addActionListener(this);
		cmd_LeftPPPConfig.addActionListener(this);
		cmd_RightPPPConfig.addActionListener(this);
		cmd_LeftSNTPConfig.addActionListener(this);
		cmd_RightSNTPConfig.addActionListener(this);
	}

	/**
	 * The buttons are configured and added only on the first call; later calls return the same
	 * panel. Whether the routing table button is enabled is set in Form_Load.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBorder(new EmptyBorder(5, 5, 5, 5));
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setColumns(3);
			panel.setLayout(gridLayout);
			
			cmd_RoutingTable.setName("cmd_RoutingTable");
			cmd_RoutingTable.setBackground(Color.lightGray);
			cmd_RoutingTable.setText("&Routing\u0020Table");
			cmd_RoutingTable.setTabOrder(30);
			cmd_RoutingTable.setVisible(true);
			panel.add(cmd_RoutingTable);
			cmd_RoutingTable.setMargin(new Insets(2,17,2,17));
			
			cmd_StaticRoute.setName("cmd_StaticRoute");
			cmd_StaticRoute.setBackground(Color.lightGray);
			cmd_StaticRoute.setText("&Static\u0020Routes");
			cmd_StaticRoute.setTabOrder(26);
			cmd_StaticRoute.setVisible(true);
			panel.add(cmd_StaticRoute);
			cmd_StaticRoute.setMargin(new Insets(2,17,2,17));
			
			cmd_TrapDest.setName("cmd_TrapDest");
			cmd_TrapDest.setText("&Trap\u0020Destinations");
			cmd_TrapDest.setTabOrder(27);
			cmd_TrapDest.setVisible(true);
			panel.add(cmd_TrapDest);
			cmd_TrapDest.setMargin(new Insets(2,17,2,17));
		}
		return panel;
	}
	
	public String getFormName() 
	{
		return FORM_NAME;
	}
	
	/**
	 * Moves this form's listener from the previous status element to the new one, so userEvent
	 * hears only the element of the radio now shown on the left. Null only detaches.
	 */
	public void setHiddenPPPStatusLeft( PL_Element pppLeft )
	{
		try
		{	   
			if (hiddenPPPStatusLeft != null)
				hiddenPPPStatusLeft.removeUserEventListener(this);
			hiddenPPPStatusLeft = pppLeft;
			if (hiddenPPPStatusLeft != null)
				hiddenPPPStatusLeft.addUserEventListener(this);
		}
		catch (Exception e)
		{
			Err.set(e, "setHiddenPPPStatusLeft");
		}   
	}
	
	/**
	 * Same as the left version, for the right side's status element.
	 */
	public void setHiddenPPPStatusRight( PL_Element pppRight )
	{
		try
		{	   
			if (hiddenPPPStatusRight != null)
				hiddenPPPStatusRight.removeUserEventListener(this);
			hiddenPPPStatusRight = pppRight;
			if (hiddenPPPStatusRight != null)
				hiddenPPPStatusRight.addUserEventListener(this);
		}
		catch (Exception e)
		{
			Err.set(e, "setHiddenPPPStatusRight");
		}   
	}

	/**
	 * Returns the current left selector, which is null before Form_Load and after Form_Unload.
	 */
	public IL_FormSelector getmy_selectorLeft() {
		IL_FormSelector getmy_selector = null;

		try {
			getmy_selector = my_selectorLeft;
		} catch (Exception e) {
			Err.set(e, "getmy_selectorLeft");
		}
		return getmy_selector;
	}

	public IL_FormSelector getmy_selectorRight() {
		IL_FormSelector getmy_selector = null;

		try {
			getmy_selector = my_selectorRight;
		} catch (Exception e) {
			Err.set(e, "getmy_selectorRight");
		}
		return getmy_selector;
	}

	/**
	 * Swaps the listener registration from the old selector to the new one before storing it; null
	 * detaches without attaching.
	 */
	public void setmy_selectorLeft(IL_FormSelector selector) {
		try {
			if (my_selectorLeft != null)
				my_selectorLeft.removeUserEventListener(this);
			my_selectorLeft = selector;
			if (my_selectorLeft != null)
				my_selectorLeft.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_selectorLeft");
		}
	}

	public void setmy_selectorRight(IL_FormSelector selector) {
		try {
			if (my_selectorRight != null)
				my_selectorRight.removeUserEventListener(this);
			my_selectorRight = selector;
			if (my_selectorRight != null)
				my_selectorRight.addUserEventListener(this);
		} catch (Exception e) {
			Err.set(e, "setmy_selectorRight");
		}
	}
	
	/**
	 * Runs when the left selector activates a form. For isAMTMorMX parts it switches the tracked
	 * PPP status to the new radio's element.
	 */
	private void my_selector_ActivateFormLeft(IL_Form new_form) {
		try {
			if(isAMTMorMX )// handling for AMT-Metro
			{
				setHiddenPPPStatusLeft( new_form.getItem("hidden_PPPStatus").getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_selector_ActivateForm");
		}
	}
	
	/**
	 * Right-side counterpart of my_selector_ActivateFormLeft.
	 */
	private void my_selector_ActivateFormRight(IL_Form new_form) {
		try {
			if(isAMTMorMX )// handling for AMT-Metro
			{
				setHiddenPPPStatusRight( new_form.getItem("hidden_PPPStatus").getElementId());
			}
		} catch (Exception e) {
			Err.set(e, "my_selector_ActivateForm");
		}
	}
	
	/**
	 * Status element changes re-run the PPP rules for that side. Selector events of type 82 carry
	 * the newly activated IL_Form in arg1 and retarget the status element for that side. Sources
	 * are compared by identity, so an event from an element that was already replaced falls
	 * through every branch.
	 */
	public void userEvent(UserEvent e)
	{
		if(e.getSource() == hiddenPPPStatusLeft)
		{
			setPPPIsEnabled( hiddenPPPStatusLeft );
		}
		else if(e.getSource() == hiddenPPPStatusRight)
		{
			setPPPIsEnabled( hiddenPPPStatusRight );
		}
		else if(e.getSource() == my_selectorLeft)
		{
			// form activated on the selector
			if(e.getType() == 82)
				my_selector_ActivateFormLeft((IL_Form)e.getArg1().toObject());
		}
		else if(e.getSource() == my_selectorRight)
		{
			// Same event type and payload as in the left selector branch.
			if(e.getType() == 82)
				my_selector_ActivateFormRight((IL_Form)e.getArg1().toObject());
		}
	}
}
