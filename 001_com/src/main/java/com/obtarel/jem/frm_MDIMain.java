package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.jem.util.MDIDesktopPane;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;
import evvatix.vb.CommonDialog;
import evvatix.vb.JForm;
import evvatix.vb.Screen;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;
import evvatix.vb.VbOffEDTTimer;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JInternalFrame;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.InternalFrameEvent;

/**
 * Serves as its own listener for label and collection events, timer actions, resize and move
 * events, window events and label clicks; enableEvents registers most of these, so until it runs
 * none of them reach this form.
 */
public class frm_MDIMain extends MDIDesktopPane
	implements UserEventListener, ActionListener, ComponentListener, WindowListener, MouseListener
{
	/**
	 * Also used as the formName of the main poll info and as the prefix of each GigE poll info
	 * name, so radio 3, LIM 2 gets "MDIForm_GigE.3.2".
	 */
	public static final String FORM_NAME = "MDIForm";
	/**
	 * Copied into pollRate of the main poll info and of each of the eight GigE poll infos (four
	 * radios times two LIMs).
	 */
	private static final int MY_POLL_RATE = 5;
	private static final int MY_NUM_FTR_COMPONENTS = 15;

	/**
	 * IL_Form that owns every label binding; its setter moves this form's listener registration,
	 * and Form_Unload unbinds it before clearing it.
	 */
	private IL_Form my_form = null;
	/**
	 * Label wrappers for the severity and tests cells and for the connect and latched cells;
	 * userEvent identifies the raising label by comparing the event source with these fields, so
	 * each must hold the very object that was bound in Form_Load.
	 */
	private IL_Label my_NeASeverity = null;
	private IL_Label my_FeASeverity = null;
	private IL_Label my_NeATests = null;
	private IL_Label my_FeATests = null;
	private IL_Label my_NeBSeverity = null;
	private IL_Label my_FeBSeverity = null;
	private IL_Label my_NeBTests = null;
	private IL_Label my_FeBTests = null;
	private IL_Label my_ConnectText = null;
	private IL_Label my_LatchedAlarms = null;
	/**
	 * Receives the AddEventHandler registrations from init_event_vars and init_GigE_event_vars;
	 * userEvent routes its events only once isIniting is false.
	 */
	private PL_EventCollection my_event_collection = null;
	/**
	 * Points at the global EM_Global.EM_FeatureList once Form_Load ends, so feature changes reach
	 * my_feature_list_Change.
	 */
	private EM_FeatureList my_feature_list = null;
	/**
	 * Value lists that pair false and true with the texts shown by the tests labels and by the
	 * latched-alarm label.
	 */
	private IL_List my_test_list = null;
	private IL_List my_latched_list = null;
	/**
	 * Size last handled by rescale_window; starting at 0 means a first call with a nonzero size
	 * passes the unchanged-size check.
	 */
	private int my_last_height = 0;
	private int my_last_width = 0;
	/**
	 * Main poll info filled by init_event_vars and stopped in Form_Unload.
	 */
	private PL_PollInfo poll_info = null;
	/**
	 * Indexed directly by radio (1 to 4) and LIM (1 to 2), so row 0 and column 0 stay null;
	 * Update_limType skips null slots.
	 */
	private PL_PollInfo[][] extLIMType_poll_info = new PL_PollInfo[5][3];
	private PL_PollInfo feature_poll_info = null;

	/**
	 * Swing labels of the status strip; jbInit places them in Frame1, and enableEvents makes this
	 * form the mouse listener of the eight severity and tests labels.
	 */
	public VbLabel lbl_NeATests = new VbLabel();
	public VbLabel lbl_NeBSeverity = new VbLabel();
	public VbLabel lbl_LatchedAlarms = new VbLabel();
	public VbLabel lbl_FeBTests = new VbLabel();
	public VbLabel lbl_FeATests = new VbLabel();
	public VbLabel lbl_FeBPos = new VbLabel();
	public VbLabel lbl_NeASeverity = new VbLabel();
	public VbLabel lbl_FeAPos = new VbLabel();
	/**
	 * Status strip added to the South of the outer frame's content pane; update_protected_specific
	 * changes its height.
	 */
	public TitledPanel Frame1 = new TitledPanel();
	public VbLabel lbl_FeBSeverity = new VbLabel();
	public VbLabel lbl_NeBPos = new VbLabel();
	public VbLabel lbl_NeAPos = new VbLabel();
	public VbLabel lbl_ConnectString = new VbLabel();
	public VbLabel lbl_NeBTests = new VbLabel();
	public VbLabel lbl_FeASeverity = new VbLabel();
	/**
	 * Both timers get a 1000 ms interval in jbInit but notify actionPerformed only after
	 * enableEvents adds this form as their listener.
	 */
	public VbTimer EDTTickTimer = new VbTimer("frm_MDIMain");
	public VbOffEDTTimer OffEDTTickTimer = new VbOffEDTTimer("frm_MDIMain OffEDT");
	public CommonDialog CommonDialog1 = new CommonDialog();

	/**
	 * Assigned only when initializeHelp gets as far as creating the broker from the loaded help
	 * set.
	 */
	public HelpBroker helpBroker = null;
	private HelpSet helpSet = null;
	
	/**
	 * Menu bar helper created in the constructor; window, internal-frame and click events are
	 * forwarded to it.
	 */
	public Menus_MDIMain menus ;

	// Set while the form loads; suppresses feature list resets and event collection handling
	private boolean isIniting = false;

	/**
	 * Compared with the matched prefix in setMainTitle; it equals the last entry of prefixes,
	 * which has no trailing separator.
	 */
	private static final String SNMPV3 = "SNMPv3";

	/**
	 * Constructs the form and its MenuBar.
	 */
	public frm_MDIMain() {
		super();
		// Created here rather than in init because jbInit calls menus.addMenus and several later
		// methods rely on it.
		menus = new Menus_MDIMain(this);
	}

	/**
	 * Invoke user code.
	 */
	public void init() {
		// Runs once: the initialized flag makes later calls return at once. An exception in jbInit
		// is recorded through Err.set and init carries on, so listeners and the link view are
		// still set up on a partly built form.
		if (initialized)
			return;

		initialized = true;
		try {
			jbInit();
		} catch (Exception e) {
			Err.set(e, "MDIForm");
		}

		// Skipped when the form was already unloaded, so no timer actions, resizes or label clicks
		// reach it then.
		if (!unloaded)
			enableEvents();

		showLinkView();

		super.init();
	}

	/**
	 * Initialize components.
	 * 
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Form pre-initialize
		setLayout(null);
		setName("MDIForm");
		setBackground(Color.gray);
		setTitle(Proteus_AMT_EM.CompanyName +" - "+ Proteus_AMT_EM.Title);
		setIcon(Screen.loadImage(this, "frm_MDIMain_Icon.png"));
		setFocusTraversalPolicy(JForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

		// place the window where it was left last
		setFormLocation(EM_Support.getFormX(this), EM_Support.getFormY(this));
		// The normal bounds are kept apart from the current location so they survive a maximize;
		// componentMoved and componentResized keep them current while the frame is not maximized.
		setNormalX(EM_Support.getFormX(this));
		setNormalY(EM_Support.getFormY(this));
		
		// Defaults of 800 by 600 apply unless both the stored form height and width are positive;
		// only then are the stored frame dimensions used too, so a stored frame size is ignored
		// when the form size is missing.
		int width = 800;
		int height = 600;
		int fwidth = 800;
		int fheight = 600;
		if (EM_Support.getFormHeight(this) > 0 && EM_Support.getFormWidth(this) > 0) {
			width = EM_Support.getFormWidth(this);
			height = EM_Support.getFormHeight(this);
			fwidth = EM_Support.getFormFrameWidth(this);
			fheight = EM_Support.getFormFrameHeight(this);
		}
		setNormalWidth(width);
		setNormalHeight(height);
		// The stored or default size is set as minimum as well as current and preferred size of
		// the desktop pane.
		setMinimumSize(new Dimension(width, height));
		setSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width, height));
		// The outer frame gets its own size, which may differ from the desktop pane's size set
		// just above.
		frame.setSize(new Dimension(fwidth, fheight));

		// Instantiate embedded controls
		Frame1.setName("Frame1");
		getFrame().setIconImage(EM_Support.getApplicationIcon().getImage());
		// The strip goes in the frame's content pane rather than in the desktop pane, so internal
		// frames do not cover it.
		getFrame().getContentPane().add(Frame1, "South");
		Frame1.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		Frame1.setBounds(new Rectangle(2, 2, 624, 20));
		// Thirteen columns and four rows: columns 1, 3 and 4 hold the NeA/NeB position, severity
		// and tests labels, columns 5, 7 and 8 the FeA/FeB ones, column 10 the connection string,
		// column 11 grows to take spare width and column 12 holds the latched-alarm label; rows 1
		// and 3 hold the A and B radios.
		Frame1.setLayout(new FormLayout(new ColumnSpec[] { new ColumnSpec("49px"), FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("57px"), new ColumnSpec("57px"), new ColumnSpec("49px"), FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("57px"), new ColumnSpec("57px"), FormFactory.UNRELATED_GAP_COLSPEC, new ColumnSpec("197px"), new ColumnSpec("10dlu:grow(1.0)"), new ColumnSpec("113px"), FormFactory.UNRELATED_GAP_COLSPEC, }, new RowSpec[] { new RowSpec("default"), FormFactory.NARROW_LINE_GAP_ROWSPEC, new RowSpec("default"), FormFactory.UNRELATED_GAP_ROWSPEC, }));
		lbl_FeBPos.setName("lbl_FeBPos");
		// The constraint string reads column, row, column span, row span, then horizontal and
		// vertical alignment, so lbl_FeBPos sits in column 5, row 3; the shorter form used for the
		// tests labels gives column, row and alignments only.
		Frame1.add(lbl_FeBPos, new CellConstraints("5, 3, 1, 1, fill, fill"));
		lbl_FeBPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_FeAPos.setName("lbl_FeAPos");
		Frame1.add(lbl_FeAPos, new CellConstraints("5, 1, 1, 1, fill, fill"));
		lbl_FeAPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_NeBPos.setName("lbl_NeBPos");
		Frame1.add(lbl_NeBPos, new CellConstraints("1, 3, 1, 1, fill, fill"));
		lbl_NeBPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_NeAPos.setName("lbl_NeAPos");
		Frame1.add(lbl_NeAPos, new CellConstraints("1, 1, 1, 1, fill, fill"));
		lbl_NeAPos.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_LatchedAlarms.setName("lbl_LatchedAlarms");
		Frame1.add(lbl_LatchedAlarms, new CellConstraints("12, 1, 1, 1, fill, fill"));
		lbl_LatchedAlarms.setOutlined(true);
		lbl_LatchedAlarms.setText("Latched Alms");
		lbl_ConnectString.setName("lbl_ConnectString");
		Frame1.add(lbl_ConnectString, new CellConstraints("10, 1, 1, 1, fill, fill"));
		lbl_ConnectString.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_ConnectString.setOutlined(true);
		lbl_ConnectString.setText("SNMP - 192.168.0.1");
		lbl_FeBTests.setName("lbl_FeBTests");
		Frame1.add(lbl_FeBTests, new CellConstraints("8, 3, fill, fill"));
		lbl_FeBTests.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeBTests.setOutlined(true);
		lbl_FeBTests.setText("Unavail");
		lbl_FeBTests.setToolTipText("Current Test Status: Click for Alarm/Test details");
		lbl_FeBSeverity.setName("lbl_FeBSeverity");
		Frame1.add(lbl_FeBSeverity, new CellConstraints("7, 3, 1, 1, fill, fill"));
		lbl_FeBSeverity.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeBSeverity.setOutlined(true);
		lbl_FeBSeverity.setText("Unavail");
		lbl_FeBSeverity.setToolTipText("Current Alarm Severity Level: Click for Alarm/Test details");
		lbl_NeBTests.setName("lbl_NeBTests");
		Frame1.add(lbl_NeBTests, new CellConstraints("4, 3, fill, fill"));
		lbl_NeBTests.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeBTests.setOutlined(true);
		lbl_NeBTests.setText("Tests On");
		lbl_NeBTests.setToolTipText("Current Test Status: Click for Alarm/Test details");
		lbl_NeBSeverity.setName("lbl_NeBSeverity");
		Frame1.add(lbl_NeBSeverity, new CellConstraints("3, 3, 1, 1, fill, fill"));
		lbl_NeBSeverity.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeBSeverity.setOutlined(true);
		lbl_NeBSeverity.setText("Major");
		lbl_NeBSeverity.setToolTipText("Current Alarm Severity Level: Click for Alarm/Test details");
		lbl_FeATests.setName("lbl_FeATests");
		Frame1.add(lbl_FeATests, new CellConstraints("8, 1, fill, fill"));
		lbl_FeATests.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeATests.setOutlined(true);
		lbl_FeATests.setText("Tests On");
		lbl_FeATests.setToolTipText("Current Test Status: Click for Alarm/Test details");
		lbl_FeATests.setVisible(true);
		lbl_FeASeverity.setName("lbl_FeASeverity");
		Frame1.add(lbl_FeASeverity, new CellConstraints("7, 1, 1, 1, fill, fill"));
		lbl_FeASeverity.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeASeverity.setOutlined(true);
		lbl_FeASeverity.setText("Minor");
		lbl_FeASeverity.setToolTipText("Current Alarm Severity Level: Click for Alarm/Test details");
		lbl_NeATests.setName("lbl_NeATests");
		Frame1.add(lbl_NeATests, new CellConstraints("4, 1, fill, fill"));
		lbl_NeATests.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeATests.setOutlined(true);
		lbl_NeATests.setText("Tests Off");
		lbl_NeATests.setToolTipText("Current Test Status: Click for Alarm/Test details");
		lbl_NeASeverity.setName("lbl_NeASeverity");
		Frame1.add(lbl_NeASeverity, new CellConstraints("3, 1, 1, 1, fill, fill"));
		lbl_NeASeverity.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeASeverity.setOutlined(true);
		lbl_NeASeverity.setText("No Alarms");
		lbl_NeASeverity.setToolTipText("Current Alarm Severity Level: Click for Alarm/Test details");
		EDTTickTimer.setName("EDTTickTimer");
		// The timers are added to the pane as components; their actions are delivered through the
		// listener that enableEvents adds.
		add(EDTTickTimer);
		EDTTickTimer.setInterval(1000);
		OffEDTTickTimer.setName("OffEDTTickTimer");
		add(OffEDTTickTimer);
		OffEDTTickTimer.setInterval(1000);
		// Form post-initialize
		CommonDialog1.setName("CommonDialog1");
		add(CommonDialog1);

		// initializeHelp catches its own failures, so a missing help set does not stop the menus
		// and the window-state listener from being set up.
		initializeHelp();
		//Add menu components
		menus.addMenus();
		
		// Records "2" when the frame is maximized in either or both directions and "0" for any
		// other state, under the window's name plus ".state".
		getFrame().addWindowStateListener(new WindowAdapter() {
			@Override
			public void windowStateChanged(WindowEvent we) {
				String windowName = EM_Support.EM_GetWindowName(frm_MDIMain.this);
				if(we.getNewState() == Frame.MAXIMIZED_BOTH ||
						we.getNewState() == Frame.MAXIMIZED_HORIZ ||
						we.getNewState() == Frame.MAXIMIZED_VERT) {
					EM_Support.setProperty(windowName+".state", "2");
				} else {
					EM_Support.setProperty(windowName+".state", "0");
				}
			}
		});
	}

	/**
	 * Listeners are stored as (class, listener) pairs, so the loop steps by two from the end and
	 * calls the most recently added listener first. One UserEvent is created on the first match
	 * and shared; after each listener returns, its argument values are copied back into the
	 * caller's Variants, so a listener can hand results back by reference. Null arguments are
	 * passed through and skipped in the copy-back.
	 */
	protected void fireUserEvent(int eventType, Variant firstArg, Variant secondArg, Variant thirdArg) {
		Object[] listeners = listenerList.getListenerList();
		UserEvent e = null;
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==UserEventListener.class) {
				if (e == null)
					e = new UserEvent(this, eventType, firstArg, secondArg, thirdArg);
				((UserEventListener)listeners[i+1]).userEvent(e);
				if (firstArg != null) firstArg.set(e.getArg1());
				if (secondArg != null) secondArg.set(e.getArg2());
				if (thirdArg != null) thirdArg.set(e.getArg3());
			}
		}
	}

	public void addUserEventListener(UserEventListener listener) {
		listenerList.add(UserEventListener.class, listener);
	}

	public void removeUserEventListener(UserEventListener listener) {
		listenerList.remove(UserEventListener.class, listener);
	}

	private void EM_Serial_Control_OnComm() {


	}

	public void Form_Load() {

		try {
			// isIniting stays true until the labels, event handlers and feature list are in place,
			// so userEvent drops collection, feature-list and radio-type events and
			// my_ConnectText_UpdateDisplay skips the feature-list reset while loading.
			isIniting = true;


			// Retrieve form coordinates
			EM_Support.getFormCoordinates(this);

			// Runs before any binding, so Frame1 gets its one- or two-row height from the HSBY
			// feature and the link-protected value as they stand when loading begins.
			update_protected_specific();

			// Shared by all four tests labels; it pairs false with "No Tests" and true with "Tests
			// On".
			my_test_list = new IL_List();
			my_test_list.Clear();
			my_test_list.Add(new Variant(false), "No Tests");
			my_test_list.Add(new Variant(true), "Tests On");




			// Pairs false with "No Latched Alarms" and true with "Latched Alarms" for the
			// latched-alarm label.
			my_latched_list = new IL_List();
			my_latched_list.Clear();
			my_latched_list.Add(new Variant(false), "No Latched Alarms");
			my_latched_list.Add(new Variant(true), "Latched Alarms");
			// The collection must exist before init_event_vars, which registers handlers on it;
			// going through the setter also subscribes this form to its events.
			setmy_event_collection(new PL_EventCollection());

			// Created before any BindLabel call; the setter subscribes this form, and
			// init_event_vars later attaches poll info to this same form.
			setmy_form(new IL_Form());
			// Position labels bind with no IL_Label and no VbLabel, turn off highlighting and then
			// attach their VbLabel directly; they are not kept in a field, so userEvent does not
			// route their events. Across these bindings radio index 1 is NeA, 2 is FeA, 3 is NeB
			// and 4 is FeB.
			getmy_form().BindLabel("NeALabel", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(1, 0, 0), (IL_List) null);
			getmy_form().getItem("NeALabel").setHighlightEnabled(false);
			getmy_form().getItem("NeALabel").BindVbControl(lbl_NeAPos, null);


			setmy_NeASeverity(new IL_Label());
			// Severity labels translate their values through EM_Global.EM_SeverityLevelList, while
			// tests labels use my_test_list; both kinds are stored through setters that subscribe
			// this form.
			getmy_form().BindLabel("NeASeverity", getmy_NeASeverity(), lbl_NeASeverity, EM_Global.DataDict.getItem("mnPrRadStatCurSeverity").globalObject(1, 0, 0), EM_Global.EM_SeverityLevelList);

			setmy_NeATests(new IL_Label());
			getmy_form().BindLabel("NeATests", getmy_NeATests(), lbl_NeATests, EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(1, 0, 0), my_test_list);

			getmy_form().BindLabel("NeBLabel", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(3, 0, 0), (IL_List) null);
			getmy_form().getItem("NeBLabel").setHighlightEnabled(false);
			getmy_form().getItem("NeBLabel").BindVbControl(lbl_NeBPos, null);

			setmy_NeBSeverity(new IL_Label());
			getmy_form().BindLabel("NeBSeverity", getmy_NeBSeverity(), lbl_NeBSeverity, EM_Global.DataDict.getItem("mnPrRadStatCurSeverity").globalObject(3, 0, 0), EM_Global.EM_SeverityLevelList);

			setmy_NeBTests(new IL_Label());
			getmy_form().BindLabel("NeBTests", getmy_NeBTests(), lbl_NeBTests, EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(3, 0, 0), my_test_list);

			getmy_form().BindLabel("FeALabel", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(2, 0, 0), (IL_List) null);
			getmy_form().getItem("FeALabel").setHighlightEnabled(false);
			getmy_form().getItem("FeALabel").BindVbControl(lbl_FeAPos, null);

			setmy_FeASeverity(new IL_Label());
			getmy_form().BindLabel("FeASeverity", getmy_FeASeverity(), lbl_FeASeverity, EM_Global.DataDict.getItem("mnPrRadStatCurSeverity").globalObject(2, 0, 0), EM_Global.EM_SeverityLevelList);

			setmy_FeATests(new IL_Label());
			getmy_form().BindLabel("FeATests", getmy_FeATests(), lbl_FeATests, EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(2, 0, 0), my_test_list);

			getmy_form().BindLabel("FeBLabel", (IL_Label) null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(4, 0, 0), (IL_List) null);
			getmy_form().getItem("FeBLabel").setHighlightEnabled(false);
			getmy_form().getItem("FeBLabel").BindVbControl(lbl_FeBPos, null);

			setmy_FeBSeverity(new IL_Label());
			getmy_form().BindLabel("FeBSeverity", getmy_FeBSeverity(), lbl_FeBSeverity, EM_Global.DataDict.getItem("mnPrRadStatCurSeverity").globalObject(4, 0, 0), EM_Global.EM_SeverityLevelList);

			setmy_FeBTests(new IL_Label());
			getmy_form().BindLabel("FeBTests", getmy_FeBTests(), lbl_FeBTests, EM_Global.DataDict.getItem("mnPrRadStatControlOn").globalObject(4, 0, 0), my_test_list);
			setmy_ConnectText(new IL_Label());
			// ConnectText and SIM_AreAlarmsLatched are global elements read at index (0, 0, 0)
			// rather than per radio.
			getmy_form().BindLabel("ConnectText", getmy_ConnectText(), lbl_ConnectString, EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0), (IL_List) null);
			setmy_LatchedAlarms(new IL_Label());
			getmy_form().BindLabel("LatchedAlarms", getmy_LatchedAlarms(), lbl_LatchedAlarms, EM_Global.DataDict.getItem("SIM_AreAlarmsLatched").globalObject(0, 0, 0), my_latched_list);

			// Runs after my_form and my_event_collection are set, because it attaches poll info to
			// the form and adds handlers to the collection; the GigE setup then reuses the same
			// collection.
			init_event_vars();
			init_GigE_event_vars();

			// Subscribed while isIniting is still true, so any feature-list event raised before
			// loading finishes is ignored by userEvent.
			setmy_feature_list(EM_Global.EM_FeatureList);

			isIniting = false;

		}
		catch (Exception e) {

			Err.set(e, "Form_Load");
		}
	}

	private void showLinkView() {
		// new Boolean(String) is true only for "true" in any letter case, so a missing or other
		// property value keeps the link view closed; the menu item is set to the same value either
		// way.
		boolean isShown = (new Boolean(EM_Support.getProperty("Options.ShowLinkView"))).booleanValue();
		if(isShown) { EM_Support.EM_ShowForm("LinkView",-1); }
		menus.showLinkView(isShown);
	}

	private void init_event_vars() {

		try {
			// The poll info is attached to the form before ids are added, and polling starts only
			// after the loop, so PL_Controller gets the full list: for each of radios 1 to 4, two
			// ids for each of LIMs 1 and 2 plus the mnPrIDUConfIntEthStatusConf id, 20 ids in all.
			poll_info = new PL_PollInfo();
			poll_info.formName = FORM_NAME;
			poll_info.pollRate = MY_POLL_RATE;

			getmy_form().AddPollInfo(poll_info);

			PL_Element cur_element = null;
			int i1 = 0;
			int j = 0;
			// Connection type and link protection only get change handlers; they are not added to
			// poll_info.
			cur_element = EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			cur_element = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0);
			getmy_event_collection().AddEventHandler(cur_element);

			for (i1 = 1; i1 <= 4; i1 += 1) {
				cur_element = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(i1, 0, 0);
				getmy_event_collection().AddEventHandler(cur_element);

				// The version element is registered with the simulator against poll_info rather
				// than added to poll_info's own id list.
				cur_element = EM_Global.DataDict.getItem("SIM_IDUVersionRev").globalObject(i1, 0, 0);
				getmy_event_collection().AddEventHandler(cur_element);
				EM_Global.PL_Simulator.AddPollInfo(cur_element.objectId, poll_info);

				for (j = 1; j <= 2; j += 1) {
					cur_element = EM_Global.DataDict.getItem("mnPrVlanDeviceCapabilities").globalObject(i1, j, 0);
					getmy_event_collection().AddEventHandler(cur_element);
					poll_info.Add(cur_element.objectId);

					cur_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(i1, j, 0);
					getmy_event_collection().AddEventHandler(cur_element);
					poll_info.Add(cur_element.objectId);
				}

				cur_element = EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusConf").globalObject(i1, 0, 0);
				getmy_event_collection().AddEventHandler(cur_element);
				poll_info.Add(cur_element.objectId);
			}

			EM_Global.PL_Controller.StartPolling(poll_info);

		}
		catch (Exception e) {

			Err.set(e, "init_event_vars");
		}
	}
	
	private void init_GigE_event_vars() { // Follows coding pattern for 'init_event_vars()'
		
		try { 
		
			// For radio 2, LIM 1 the watched element is mnPrInventCompType at index (2, 30, 0);
			// LIM 2 uses 40, from 10*(lim+2).
			for (int radio=1; radio<=4; radio++) {
				for (int lim=1; lim<=2; lim++) {
					extLIMType_poll_info[radio][lim] = new PL_PollInfo();
					extLIMType_poll_info[radio][lim].formName = FORM_NAME + "_GigE" + "." + radio + "." + lim;
					extLIMType_poll_info[radio][lim].pollRate = MY_POLL_RATE;

					PL_Element cur_element = null;

					cur_element = EM_Global.DataDict.getItem("mnPrInventCompType").globalObject(radio, 10*(lim+2), 0);
					getmy_event_collection().AddEventHandler(cur_element);
					extLIMType_poll_info[radio][lim].Add(cur_element.objectId);
					
					// check to see the values + set up polling
					if(isGigE(radio, lim)) { // Check if there's a GigE card in this slot
						// Every slot gets a poll info and a change handler, but only slots whose
						// LIM type reads 9 start polling now; Update_limType starts or stops the
						// others when mnPrLIMConfTypeInstalled changes later.
						EM_Global.PL_Controller.StartPolling(extLIMType_poll_info[radio][lim]);
					}
				}
			}
		}
		catch (Exception e) {

			Err.set(e, "init_event_vars");
		}
	}
	
	// *** Check if there's a GigE card in this slot (based on the installed LIM type)
	private boolean isGigE(int radio, int lim) { // Triggers only on initial connection
		// Returns true only when the slot's installed LIM type value is 9, the same value
		// Update_limType tests.
		PL_Element limTypeElem = EM_Global.DataDict.getItem("mnPrLIMConfTypeInstalled").globalObject(radio, lim, 0);
		return (limTypeElem.getValue().toInt() == 9);
	}

	public void Form_Unload(int Cancel) {

		try {

			// Saved before polling stops and the form is unbound, while EM_RadioTypeData is
			// untouched by this method.
			preserveRadioConfiguration();

			EM_Global.PL_Controller.StopPolling(poll_info);

			// Unbind runs before my_form is cleared; clearing through the setters also removes
			// this form as listener from each object it was subscribed to.
			getmy_form().Unbind();
			poll_info = (PL_PollInfo) null;
			setmy_form((IL_Form) null);

			setmy_NeASeverity((IL_Label) null);
			setmy_NeATests((IL_Label) null);
			setmy_FeASeverity((IL_Label) null);
			setmy_FeATests((IL_Label) null);
			setmy_ConnectText((IL_Label) null);
			setmy_LatchedAlarms((IL_Label) null);

			// Save form coordinates
			EM_Support.saveFormCoordinates(this);

			// Form shutdown
			EM_Support.EM_Shutdown();

		}
		catch (Exception e) {

			Err.set(e, "Form_Unload");
		}
	}

	private void cleanup_stale_vars(PL_Element radio_avail) {
		// Mark all objects associated with this radio as errored once it is no longer available.

		try {
			// Only a false value acts, so a radio becoming available again changes nothing here;
			// getIndex(1) is the radio index the element was created with in init_event_vars, 1 to
			// 4.
			if (!radio_avail.getValue().toBoolean()) {
				EM_Global.PL_GlobalObjectList.ErrorRadioObjects(radio_avail.objectId.getIndex(1));
			}
		}
		catch (Exception e) {

			Err.set(e, "cleanup_stale_vars");
		}
	}

	private void update_protected_specific() {
		boolean is_protected = false;
		// Compute appropriate size for MDIForm_Frame1
		// Adjust the height according to whether or not we're radio protected
		try {

			// Protection is read only when the HSBY feature is enabled; otherwise the strip is
			// sized as unprotected whatever SIM_IsLinkProtected holds.
			if (EM_Global.EM_FeatureList.getItem(new Variant("HSBY")).Value.toBoolean()) {
				EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0);
				is_protected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();
			}
			else {
				is_protected = false;
			}

			// 46 is two 23-pixel rows, room for the B labels in row 3 of Frame1; the width is left
			// as it is.
			int height = is_protected ? 46 : 23;
			Dimension size = new Dimension(Frame1.getWidth(), height); 
			Frame1.setMinimumSize(size);
			Frame1.setPreferredSize(size);
			Frame1.setSize(size);

			// Rescaling follows so the connection and latched labels are repositioned if the pane
			// size changed.
			rescale_window();

		}
		catch (Exception e) {

			Err.set(e, "update_protected_specific");
		}
	}

	private void rescale_window() {

		try {
			int new_pos = 0;
			int left_pos = 0;
			// Skipped while iconified and when the size equals the last handled size, so repeated
			// resize events at one size raise no event and move nothing.
			if (getWindowState() == Frame.ICONIFIED) {
				return;
			}

			if ((getHeight() == my_last_height) && (getWidth() == my_last_width)) {
				return;
			}

			my_last_height = getHeight();
			my_last_width = getWidth();
			
			// Listeners receive the height as arg1 and the width as arg2; this event is raised
			// only on a real size change.
			fireUserEvent(101, 
					new Variant(my_last_height ),
					new Variant(my_last_width), 
					null);
			// Center the connection string, but keep it right of the status labels
			new_pos = (int) Math.rint((Math.floor(((my_last_width - lbl_ConnectString.getWidth()) / 2))));
			left_pos = (lbl_FeATests.getX() + lbl_FeATests.getWidth()) + 60;
			lbl_ConnectString.setLocation((left_pos > new_pos ? left_pos : new_pos), lbl_ConnectString.getY()); 

			// The latched label aims at 120 pixels in from the right edge but stays 60 pixels
			// right of the connection label: with width 800, a 113-pixel label and the connection
			// label at x 390, new_pos is 567 and left_pos 647, so it goes to 647.
			new_pos = ( my_last_width - lbl_LatchedAlarms.getWidth() - 120);
			left_pos = (lbl_ConnectString.getX() + lbl_ConnectString.getWidth()) + 60;
			lbl_LatchedAlarms.setLocation((left_pos > new_pos ? left_pos : new_pos), lbl_LatchedAlarms.getY());

		}
		catch (Exception e) {

			Err.set(e, "rescale_window");
		}
	}

	private void my_LatchedAlarms_updateDisplay(Variant actionComplete) {

		try {
			// Error id 0 means the last request succeeded and the colour follows the boolean
			// value; on failure the text is replaced and actionComplete is set true, while on
			// success actionComplete is left unchanged.
			if (getmy_LatchedAlarms().getElementId().getErrorId() == 0) {
				//Re-set BackColour if MIB request succeeds
				if (getmy_LatchedAlarms().getElementId().getValue().toBoolean()) {
					getmy_LatchedAlarms().getVbControl().setBackground(EM_Global.EM_COLOR_LATCHED_ON);
				}
				else {
					getmy_LatchedAlarms().getVbControl().setBackground(VbColor.javaColor(0x8000000B));
				}
			}
			else {
				//Set BackColour to grey if MIB request fails
				getmy_LatchedAlarms().getVbControl().setBackground(VbColor.javaColor(0x8000000B));
				getmy_LatchedAlarms().getVbControl().setText("Latched Unavail");
				actionComplete.set(true);
			}}
		catch (Exception e) {

			Err.set(e, "my_LatchedAlarms_updateDisplay");
		}
	}

	private void update_severity(IL_Label severity, Variant action_complete) {

		try {
			// Shared by the four severity labels. Value 1 gives EM_COLOR_ALARM_OFF, 5 gives
			// EM_COLOR_ALARM_MINOR, 4 gives EM_COLOR_ALARM_MAJOR, and any other value the same
			// fallback colour used on failure.
			if (severity.getElementId().getErrorId() == 0) {
				//Set BackColour according to severity returned from MIB request
				if (severity.getElementId().getValue().toInt() == 1) {
					severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_OFF);
				}
				else if (severity.getElementId().getValue().toInt() == 5) {
					severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_MINOR);
				}
				else if (severity.getElementId().getValue().toInt() == 4) {
					severity.getVbControl().setBackground(EM_Global.EM_COLOR_ALARM_MAJOR);
				}
				else {
					severity.getVbControl().setBackground(VbColor.javaColor(0x8000000B));
				}
			}
			else {
				//Set BackColour to grey if MIB request fails
				severity.getVbControl().setBackground(VbColor.javaColor(0x8000000B));
				// displayFormat holds "%%" as the value slot, which "Unavail" fills on failure;
				// actionComplete is set true only on this failure path.
				severity.getVbControl().setText(Strings.replace(severity.displayFormat, "%%", "Unavail"));
				action_complete.set(true);
			}
		}
		catch (Exception e) {

			Err.set(e, "update_severity");
		}
	}

	private void update_tests(IL_Label tests, Variant action_complete) {

		try {
			// Shared by the four tests labels: true gives EM_COLOR_CONTROL_ON_LT and false
			// EM_COLOR_CONTROL_OFF, and a failed request is handled as in update_severity.
			if (tests.getElementId().getErrorId() == 0) {
				//Set BackColour according to whether tests supported/not
				if (tests.getElementId().getValue().toBoolean()) {
					tests.getVbControl().setBackground(EM_Global.EM_COLOR_CONTROL_ON_LT);
				}
				else {
					tests.getVbControl().setBackground(EM_Global.EM_COLOR_CONTROL_OFF);
				}
			}
			else {
				//Set BackColour to grey if MIB request fails
				tests.getVbControl().setBackground(VbColor.javaColor(0x8000000B));
				tests.getVbControl().setText(Strings.replace(tests.displayFormat, "%%", "Unavail"));
				action_complete.set(true);
			}
		}
		catch (Exception e) {

			Err.set(e, "update_tests");
		}
	}

	/**
	 * Each getter of this kind returns its field as is, which is null before Form_Load and, for
	 * those cleared there, after Form_Unload.
	 */
	public IL_Form getmy_form() {

		// Return the info for this item
		IL_Form getmy_form = null;

		try {

			getmy_form = my_form;

		}
		catch (Exception e) {

			Err.set(e, "getmy_form");
		}

		return getmy_form;
	}

	/**
	 * Because userEvent matches sources against these fields, an object's events are handled only
	 * while it is stored here. Passing the current object again removes and re-adds it, leaving
	 * one registration; passing null only unsubscribes.
	 */
	public void setmy_form(IL_Form form) {

		// Move the event listener registration to the new item

		try {

			if (my_form != null) my_form.removeUserEventListener(this);
			my_form = form;
			if (my_form != null) my_form.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_form");
		}
	}

	public IL_Label getmy_NeASeverity() {

		// Return the info for this item
		IL_Label getmy_NeASeverity = null;

		try {

			getmy_NeASeverity = my_NeASeverity;

		}
		catch (Exception e) {

			Err.set(e, "getmy_NeASeverity");
		}

		return getmy_NeASeverity;
	}

	public void setmy_NeASeverity(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_NeASeverity != null) my_NeASeverity.removeUserEventListener(this);
			my_NeASeverity = label;
			if (my_NeASeverity != null) my_NeASeverity.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_NeASeverity");
		}
	}

	public IL_Label getmy_FeASeverity() {

		// Return the info for this item
		IL_Label getmy_FeASeverity = null;

		try {

			getmy_FeASeverity = my_FeASeverity;

		}
		catch (Exception e) {

			Err.set(e, "getmy_FeASeverity");
		}

		return getmy_FeASeverity;
	}

	public void setmy_FeASeverity(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_FeASeverity != null) my_FeASeverity.removeUserEventListener(this);
			my_FeASeverity = label;
			if (my_FeASeverity != null) my_FeASeverity.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_FeASeverity");
		}
	}

	public IL_Label getmy_NeATests() {

		// Return the info for this item
		IL_Label getmy_NeATests = null;

		try {

			getmy_NeATests = my_NeATests;

		}
		catch (Exception e) {

			Err.set(e, "getmy_NeATests");
		}

		return getmy_NeATests;
	}

	public void setmy_NeATests(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_NeATests != null) my_NeATests.removeUserEventListener(this);
			my_NeATests = label;
			if (my_NeATests != null) my_NeATests.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_NeATests");
		}
	}

	public IL_Label getmy_FeATests() {

		// Return the info for this item
		IL_Label getmy_FeATests = null;

		try {

			getmy_FeATests = my_FeATests;

		}
		catch (Exception e) {

			Err.set(e, "getmy_FeATests");
		}

		return getmy_FeATests;
	}

	public void setmy_FeATests(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_FeATests != null) my_FeATests.removeUserEventListener(this);
			my_FeATests = label;
			if (my_FeATests != null) my_FeATests.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_FeATests");
		}
	}

	public IL_Label getmy_NeBSeverity() {

		// Return the info for this item
		IL_Label getmy_NeBSeverity = null;

		try {

			getmy_NeBSeverity = my_NeBSeverity;

		}
		catch (Exception e) {

			Err.set(e, "getmy_NeBSeverity");
		}

		return getmy_NeBSeverity;
	}

	public void setmy_NeBSeverity(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_NeBSeverity != null) my_NeBSeverity.removeUserEventListener(this);
			my_NeBSeverity = label;
			if (my_NeBSeverity != null) my_NeBSeverity.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_NeBSeverity");
		}
	}

	public IL_Label getmy_FeBSeverity() {

		// Return the info for this item
		IL_Label getmy_FeBSeverity = null;

		try {

			getmy_FeBSeverity = my_FeBSeverity;

		}
		catch (Exception e) {

			Err.set(e, "getmy_FeBSeverity");
		}

		return getmy_FeBSeverity;
	}

	public void setmy_FeBSeverity(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_FeBSeverity != null) my_FeBSeverity.removeUserEventListener(this);
			my_FeBSeverity = label;
			if (my_FeBSeverity != null) my_FeBSeverity.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_FeBSeverity");
		}
	}

	public IL_Label getmy_NeBTests() {

		// Return the info for this item
		IL_Label getmy_NeBTests = null;

		try {

			getmy_NeBTests = my_NeBTests;

		}
		catch (Exception e) {

			Err.set(e, "getmy_NeBTests");
		}

		return getmy_NeBTests;
	}

	public void setmy_NeBTests(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_NeBTests != null) my_NeBTests.removeUserEventListener(this);
			my_NeBTests = label;
			if (my_NeBTests != null) my_NeBTests.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_NeBTests");
		}
	}

	public IL_Label getmy_FeBTests() {

		// Return the info for this item
		IL_Label getmy_FeBTests = null;

		try {

			getmy_FeBTests = my_FeBTests;

		}
		catch (Exception e) {

			Err.set(e, "getmy_FeBTests");
		}

		return getmy_FeBTests;
	}

	public void setmy_FeBTests(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_FeBTests != null) my_FeBTests.removeUserEventListener(this);
			my_FeBTests = label;
			if (my_FeBTests != null) my_FeBTests.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_FeBTests");
		}
	}

	public IL_Label getmy_ConnectText() {

		// Return the info for this item
		IL_Label getmy_ConnectText = null;

		try {

			getmy_ConnectText = my_ConnectText;

		}
		catch (Exception e) {

			Err.set(e, "getmy_ConnectText");
		}

		return getmy_ConnectText;
	}

	public void setmy_ConnectText(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_ConnectText != null) my_ConnectText.removeUserEventListener(this);
			my_ConnectText = label;
			if (my_ConnectText != null) my_ConnectText.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_ConnectText");
		}
	}

	public IL_Label getmy_LatchedAlarms() {

		// Return the info for this item
		IL_Label getmy_LatchedAlarms = null;

		try {

			getmy_LatchedAlarms = my_LatchedAlarms;

		}
		catch (Exception e) {

			Err.set(e, "getmy_LatchedAlarms");
		}

		return getmy_LatchedAlarms;
	}

	public void setmy_LatchedAlarms(IL_Label label) {

		// Move the event listener registration to the new item

		try {

			if (my_LatchedAlarms != null) my_LatchedAlarms.removeUserEventListener(this);
			my_LatchedAlarms = label;
			if (my_LatchedAlarms != null) my_LatchedAlarms.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_LatchedAlarms");
		}
	}

	public PL_EventCollection getmy_event_collection() {

		// Return the info for this item
		PL_EventCollection getmy_event_collection = null;

		try {

			getmy_event_collection = my_event_collection;

		}
		catch (Exception e) {

			Err.set(e, "getmy_event_collection");
		}

		return getmy_event_collection;
	}

	public void setmy_event_collection(PL_EventCollection collection) {

		// Move the event listener registration to the new item

		try {

			if (my_event_collection != null) my_event_collection.removeUserEventListener(this);
			my_event_collection = collection;
			if (my_event_collection != null) my_event_collection.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_event_collection");
		}
	}

	public EM_FeatureList getmy_feature_list() {

		// Return the info for this item
		EM_FeatureList getmy_feature_list = null;

		try {

			getmy_feature_list = my_feature_list;

		}
		catch (Exception e) {

			Err.set(e, "getmy_feature_list");
		}

		return getmy_feature_list;
	}

	/**
	 * EM_FeatureList is a shared global, so this changes only this form's subscription, not the
	 * list itself.
	 */
	public void setmy_feature_list(EM_FeatureList featureList) {

		// Move the event listener registration to the new item

		try {

			if (my_feature_list != null) my_feature_list.removeUserEventListener(this);
			my_feature_list = featureList;
			if (my_feature_list != null) my_feature_list.addUserEventListener(this);

		}
		catch (Exception e) {

			Err.set(e, "setmy_feature_list");
		}
	}

	/**
	 * Called from componentResized when the desktop pane itself changes size.
	 */
	public void Form_Resize() {

		try {

			rescale_window();

		}
		catch (Exception e) {

			Err.set(e, "Form_Resize");
		}
	}

	private void preserveRadioConfiguration() {
		// Stored as text properties; the protection flag becomes "True" or "False".
		EM_Support.setProperty("LastConnectState.RadioType", EM_Global.EM_RadioTypeData.getRadioPartNumber());
		EM_Support.setProperty("LastConnectState.RFUType", EM_Global.EM_RadioTypeData.getRFUType());
		EM_Support.setProperty("LastConnectState.RadioIsProtected", EM_Global.EM_RadioTypeData.isLinkProtected() ? "True" : "False");
	}

	/**
	 * Runs on each OffEDTTickTimer action, once per 1000 ms interval, and advances TL_Controller.
	 */
	private void OffEDTTickTimer_Timer() {

		try {

			EM_Global.TL_Controller.Tick();

		}
		catch (Exception e) {

			Err.set(e, "TickTimer_Timer");
		}
	}

	/**
	 * Runs on each EDTTickTimer action; advances PL_Controller, the controller whose StartPolling
	 * and StopPolling this form calls, and then the thread timeout monitor.
	 */
	private void TickTimer_Timer() {

		try {

			EM_Global.PL_Controller.Tick();

			EM_Global.EM_ThreadTimeoutMonitor.tick();

		}
		catch (Exception e) {

			Err.set(e, "TickTimer_Timer");
		}
	}

	private void my_FeBSeverity_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			// Each UpdateDisplay handler passes its own label to the shared routine, which reads
			// that label's element and control.
			update_severity(getmy_FeBSeverity(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_FeBSeverity_UpdateDisplay");
		}
	}

	private void my_FeBSeverity_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			// Highlight requests are answered by setting actionComplete true while bg_color is
			// ignored, so these labels get no highlight colour; the other SetHighlight handlers
			// work the same way.
			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_FeBSeverity_SetHighlight");
		}
	}

	private void my_LatchedAlarms_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_LatchedAlarms_SetHighlight");
		}
	}

	private void my_FeASeverity_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_severity(getmy_FeASeverity(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_FeASeverity_UpdateDisplay");
		}
	}

	private void my_FeASeverity_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_FeASeverity_SetHighlight");
		}
	}

	private void my_NeBTests_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_tests(getmy_NeBTests(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_NeBTests_UpdateDisplay");
		}
	}

	private void my_NeBTests_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_NeBTests_SetHighlight");
		}
	}

	private void my_NeATests_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_tests(getmy_NeATests(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_NeATests_UpdateDisplay");
		}
	}

	private void my_NeATests_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_NeATests_SetHighlight");
		}
	}

	private void my_NeBSeverity_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_severity(getmy_NeBSeverity(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_NeBSeverity_UpdateDisplay");
		}
	}

	private void my_NeBSeverity_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_NeBSeverity_SetHighlight");
		}
	}

	private void my_FeBTests_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_tests(getmy_FeBTests(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_FeBTests_UpdateDisplay");
		}
	}

	private void my_FeBTests_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_FeBTests_SetHighlight");
		}
	}

	private void my_FeATests_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_tests(getmy_FeATests(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_FeATests_UpdateDisplay");
		}
	}

	private void my_FeATests_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_FeATests_SetHighlight");
		}
	}
	
	// *** Start polling only if there's a GigE card in the slot
	private void Update_limType(PL_Element change_elem) {
		
		// objectId index 1 is the radio and index 2 the LIM, matching the (i1, j, 0) indices under
		// which mnPrLIMConfTypeInstalled was registered in init_event_vars.
		int radio = change_elem.objectId.getIndex(1);
		int lim = change_elem.objectId.getIndex(2);
		
		if(extLIMType_poll_info[radio][lim] != null) {
			// A failed request stops polling just as a value other than 9 does, so a slot is
			// polled only while its type reads 9.
			if (change_elem.getErrorId() == 0) {
				if (change_elem.getValue().toInt() == 9) {
					EM_Global.PL_Controller.StartPolling(extLIMType_poll_info[radio][lim]);
				} else {
					EM_Global.PL_Controller.StopPolling(extLIMType_poll_info[radio][lim]);
				}
			} else {
				EM_Global.PL_Controller.StopPolling(extLIMType_poll_info[radio][lim]);
			}
		}
	}

	private void my_event_collection_Change(PL_Element element_id) {

		try {
			// Only these three element names act; other registered elements, such as
			// CurConnectionType, reach here and do nothing.
			if (element_id.objectId.Name.equals("SIM_IsLinkProtected")) { update_protected_specific(); }
			else if (element_id.objectId.Name.equals("SIM_IsRadioAvail")) { cleanup_stale_vars(element_id); }
			else if (element_id.objectId.Name.equals("mnPrLIMConfTypeInstalled")) { Update_limType(element_id); }
		}
		catch (Exception e) {

			Err.set(e, "my_event_collection_Change");
		}
	}

	private void my_event_collection_Error(PL_Element element_id) {

		try {

			// Errors take the same path as changes; the handlers then read the element's value,
			// and Update_limType also its error id.
			my_event_collection_Change(element_id);

		}
		catch (Exception e) {

			Err.set(e, "my_event_collection_Error");
		}
	}

	private void my_feature_list_Change() {

		// Event detected
		try {

			// A feature change can switch HSBY, so the strip height is recomputed before the menus
			// are refreshed.
			update_protected_specific();
			menus.updateMenus();

		}
		catch (Exception e) {

			Err.set(e, "my_feature_list_Change");
		}
	}

	private void my_ConnectText_UpdateDisplay(Variant actionComplete) {

		try {
			if (getmy_ConnectText().getElementId().getErrorId() != 0) //If the MIB request fails
			{ //display the following as a default
				getmy_ConnectText().getVbControl().setText("Unconnected");
				// The feature-list reset is skipped during loading, and setMainTitle(null) leaves
				// only the application title.
				if (!isIniting) EM_Global.EM_FeatureList.reset_feature_list();
				actionComplete.set(true);
				setMainTitle(null);
			}
			else {
				// The connection text is passed on for setMainTitle to strip of its connection
				// prefix.
				final String cs = getmy_ConnectText().getElementId().ToStr();
				setMainTitle(cs);
			}

		}
		catch (Exception e) {
			Err.set(e, "my_ConnectText_UpdateDisplay");
		}
	}
	
	/**
	 * Matched in order with startsWith; the first match wins.
	 */
	final static String[] prefixes = {"DEMO: ", "Serial - ", "SNMPv1 - ", "SNMPv2c - ", "SNMPv3"};
	final static String suffix = Proteus_AMT_EM.Title;

	// sets the title of the main window (upper left).  If associated radio name, the name is included.
	private void setMainTitle(String connectText) {
		// Example: "Serial - Site4" matches the second prefix and gives "Site4 - " plus suffix,
		// and "SNMPv3 - Site4" is split on "- " and keeps the part after the first separator. Text
		// starting with no prefix leaves i equal to prefixes.length and gives "Unexpected
		// Connection - " plus suffix.
		if (connectText != null) {
			int i = 0;
			for (i = 0; i < prefixes.length; i++) {
				if (connectText.startsWith(prefixes[i])) {
					if (prefixes[i].equals(SNMPV3)) {
						connectText = connectText.split("- ")[1];
					}
					else {
						connectText = connectText.substring((connectText.indexOf(prefixes[i]) + prefixes[i].length()));
					}
					break;
				}
			}
			if (i < prefixes.length) {
				setTitle(connectText + " - " + suffix);
			}
			else {
				setTitle("Unexpected Connection - " + suffix);
			}
		}
		else {
			setTitle(suffix);
		}
	}

	private void my_ConnectText_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_ConnectText_SetHighlight");
		}
	}

	private void my_NeASeverity_UpdateDisplay(Variant actionComplete) {

		// User control called UserEvent "UpdateDisplay"

		try {

			update_severity(getmy_NeASeverity(), actionComplete);

		}
		catch (Exception e) {

			Err.set(e, "my_NeASeverity_UpdateDisplay");
		}
	}

	private void my_NeASeverity_SetHighlight(int bg_color, Variant actionComplete) {

		// User control called UserEvent "SetHighlight"

		try {

			actionComplete.set(true);

		}
		catch (Exception e) {

			Err.set(e, "my_NeASeverity_SetHighlight");
		}
	}

	public void userEvent(UserEvent e) {

		// 95 = update display, 97 = set highlight
		if (e.getSource() == my_FeBSeverity) {
			// Label events are handled at any time; for UpdateDisplay arg1 is the actionComplete
			// Variant, while for SetHighlight arg1 is the colour and arg2 actionComplete. Events
			// from the collection, feature list and EM_RadioTypeData are dropped while isIniting
			// is true, and any other source is ignored.
			if (e.getType() == 95)
				my_FeBSeverity_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_FeBSeverity_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_FeASeverity) {
			if (e.getType() == 95)
				my_FeASeverity_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_FeASeverity_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_NeASeverity) {
			if (e.getType() == 95)
				my_NeASeverity_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_NeASeverity_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_NeBSeverity) {
			if (e.getType() == 95)
				my_NeBSeverity_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_NeBSeverity_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_NeBTests) {
			if (e.getType() == 95) {
				new Variant(e.getArg1().toBoolean());
				my_NeBTests_UpdateDisplay(e.getArg1());
			}
			if (e.getType() == 97) {
				my_NeBTests_SetHighlight(e.getArg1().toInt(), e.getArg2());
			}
		}
		else if (e.getSource() == my_NeATests) {
			if (e.getType() == 95)
				my_NeATests_UpdateDisplay(e.getArg1());


			if (e.getType() == 97)
				my_NeATests_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_FeBTests) {
			if (e.getType() == 95)
				my_FeBTests_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_FeBTests_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_FeATests) {
			if (e.getType() == 95)
				my_FeATests_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_FeATests_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_LatchedAlarms) {
			if (e.getType() == 95)
				my_LatchedAlarms_updateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_LatchedAlarms_SetHighlight(e.getArg1().toInt(), e.getArg2());

		}
		else if (e.getSource() == my_ConnectText) {
			if (e.getType() == 95)
				my_ConnectText_UpdateDisplay(e.getArg1());

			if (e.getType() == 97)
				my_ConnectText_SetHighlight(e.getArg1().toInt(), e.getArg2());

		} else if (!isIniting) {			
			// Type 94 calls the change handler and 54 the error handler, with arg1 holding the
			// PL_Element.
			if (e.getSource() == my_event_collection) {
				if (e.getType() == 94) {
					my_event_collection_Change((PL_Element) e.getArg1().toObject());
				}
				if (e.getType() == 54) {
					my_event_collection_Error((PL_Element) e.getArg1().toObject());
				}
			} else if (e.getSource() == my_feature_list) {
				if (e.getType() == 94) {
					my_feature_list_Change();
				}
			} else if (e.getSource() == EM_Global.EM_RadioTypeData) {
				// EM_RadioTypeData is subscribed in enableEvents; type 102 from it refreshes which
				// Fe labels are visible.
				if(e.getType() == 102) {
					updateStatusView();				
				}
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Both timers share this listener, and checkDesktopSize runs after every action event,
		// whichever timer raised it.
		if (e.getSource() == EDTTickTimer) {
			TickTimer_Timer();
		} else if (e.getSource() == OffEDTTickTimer) {
			OffEDTTickTimer_Timer();
		}
		checkDesktopSize();
	}

	public void componentResized(ComponentEvent e) {
		// The pane's own resize rescales the strip; the frame's resize updates the remembered
		// normal size only when neither maximized bit is set in the extended state.
		if (e.getSource() == this) {
			Form_Resize();
		}
		if (e.getSource() == getFrame() && (getFrame().getExtendedState() & Frame.MAXIMIZED_BOTH) == 0) {
			setNormalWidth(frame.getWidth());
			setNormalHeight(frame.getHeight());
		}
		checkDesktopSize();
	}

	public void componentMoved(ComponentEvent e) {
		if (e.getSource() == getFrame() && (getFrame().getExtendedState() & Frame.MAXIMIZED_BOTH) == 0) {
			// Negative form coordinates leave the remembered normal position unchanged.
			if (getFormX() >= 0) {
				setNormalX(frame.getX());
			}
			if (getFormY() >= 0) {
				setNormalY(frame.getY());
			}
		}
	}

	public void componentShown(ComponentEvent e) {}

	public void componentHidden(ComponentEvent e) {}

	public void enableEvents() {
		addComponentListener(this);
		EDTTickTimer.addActionListener(this);
		OffEDTTickTimer.addActionListener(this);
		// Only the eight severity and tests labels get mouse listeners, so clicks on the position,
		// connection or latched labels do nothing here.
		lbl_NeASeverity.addMouseListener(this);
		lbl_NeBSeverity.addMouseListener(this);
		lbl_FeASeverity.addMouseListener(this);
		lbl_FeBSeverity.addMouseListener(this);
		lbl_NeATests.addMouseListener(this);
		lbl_NeBTests.addMouseListener(this);
		lbl_FeATests.addMouseListener(this);
		lbl_FeBTests.addMouseListener(this);
		
		
		// Listen for when the radio may change so we know to update the alarm/tests display
		EM_Global.EM_RadioTypeData.addUserEventListener(this);
	}

	private void initializeHelp() {
		String helpSetName = "ProteusEM";
		ClassLoader classLoader = Proteus_AMT_EM.class.getClassLoader();
		URL url = HelpSet.findHelpSet(classLoader, helpSetName);
		// An exception here is recorded and reported in a popup instead of stopping jbInit.
		try {
			helpSet = new HelpSet(classLoader, url);
			helpBroker = helpSet.createHelpBroker();
			// enableHelpKey binds the help key on the root pane to the help id "top" of the loaded
			// help set.
			helpBroker.enableHelpKey(getRootPane(), "top", helpSet);
		}
		catch (Exception e) {
			Err.set(e, "initializeHelp");
			EM_Global.EM_Log.Popup(1, "Error loading " + helpSetName + " help files.", 0, Proteus_AMT_EM.CompanyName + " - Help System Error");
		}
	}

	public boolean isLinkView() {
		return menus.mnu_LinkView.isSelected();
	}
	
	public void initMenus() {
		menus.initDebugMenu();
		menus.initSecurityMenu();
	}
	
	public void updateMenus() {
		menus.updateMenus();
	}
	
	private void updateStatusView() {
		// Hides all six Fe labels when isHERadio is true and shows them otherwise; the Ne labels
		// are not changed here.
		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		lbl_FeBPos.setVisible(!isHERadio);
		lbl_FeAPos.setVisible(!isHERadio);
		lbl_FeASeverity.setVisible(!isHERadio);
		lbl_FeATests.setVisible(!isHERadio);
		lbl_FeBSeverity.setVisible(!isHERadio);
		lbl_FeBTests.setVisible(!isHERadio);
	}
	
	public void setF1Enabled(boolean isEnabled) {
		// Focus moves to the help menu only when enabling.
		if (isEnabled) menus.mnu_Help.requestFocus();
		menus.setF1Enabled(isEnabled);
	}
	
	@Override
	public void add(JInternalFrame jinternalframe) {
		// Every internal frame added to the desktop is also registered with the menus and the
		// desktop size is rechecked; internalFrameClosed reverses both.
		super.add(jinternalframe);
		menus.add(jinternalframe);
		checkDesktopSize();
	}
	
	@Override
	public void internalFrameClosed(InternalFrameEvent internalframeevent) {
		JInternalFrame internalFrame = internalframeevent.getInternalFrame();
		getDesktopManager().closeFrame(internalFrame);
		menus.internalFrameClosed(internalframeevent);
		checkDesktopSize();
	}

	@Override
	public void windowClosing(WindowEvent e) {
		super.windowClosing(e);
	}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	@Override
	public void windowOpened(WindowEvent e) {}

	@Override
	public void windowClosed(WindowEvent e) {
		// Closing the outer window runs the same action as the Exit menu item.
		menus.mnu_Exit_Click();
	}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}
	
	/* Handles mouse clicks on the alarm/test status labels */
	public void mouseClicked(MouseEvent e) {
		// Any click on the eight labels registered in enableEvents runs the LinkAlarms menu
		// action, whichever label was clicked.
		menus.mnu_LinkAlarms_Click();
	}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}
}
