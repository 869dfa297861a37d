/*
 * Builds a system-configuration MDI child window with side-by-side near-end and far-end panels of
 * text boxes, combo boxes and check boxes, and binds each control to a data-dictionary object
 * through an IL_Form. init lays the controls out once, and Form_Load then creates the IL_Form,
 * binds the near-end controls to index 1 and the far-end controls to index 2 of the same
 * dictionary items, and starts polling. The IL_Form is shared state: setthisForm subscribes this
 * window to its events, and userEvent turns a successful apply into a polling restart.
 * Form_QueryUnload stops polling and detaches the IL_Form in that order.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CheckBox;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CheckBox;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;

/**
 * Implements UserEventListener so the bound IL_Form can report apply completion back to this
 * window through userEvent.
 */
public class frmCfgSystem_newNOTUSED extends MDIChildForm implements UserEventListener {

	//Standard form properties
	public static final String FORM_NAME = "XXXXX" ;

	//Controls
	public TextBox txtFeCfgSysOwStation = new TextBox();
	/**
	 * The Fe controls are placed in the far-end panel frmInfo_2 and the Ne controls in the
	 * near-end panel frmInfo_1. Each pair with the same suffix is bound to the same dictionary
	 * item at a different first index.
	 */
	public ComboBox cboFeCfgSysAux2 = new ComboBox();
	public TextBox txtFeCfgSysRadioName = new TextBox();
	public TextBox txtNeCfgSysTime = new TextBox();
	public ComboBox cboNeCfgSysAux1 = new ComboBox();

	/**
	 * Holds only the row labels at the left of the window, so one set of captions serves both the
	 * near-end and far-end columns.
	 */
	public TitledPanel queryDmNeCtrls_0 = new TitledPanel();

	public ComboBox cboNeCfgSysAux2 = new ComboBox();
	public CheckBox ckNeApcOn = new CheckBox();
	public TextBox txtFeCfgSysRSLSet = new TextBox();

	public VbLabel Label3_12 = new VbLabel();
	public TextBox txtNeCfgSysOwStation = new TextBox();

	public ComboBox cboFeCfgSysOwMode = new ComboBox();
	public CommandButton cmdCancel = new CommandButton();
	public TextBox txtNeCfgSysRadioName = new TextBox();

	public VbLabel Label3_10 = new VbLabel();
	public VbLabel Label3_2 = new VbLabel();
	public TitledPanel frmInfo_2 = new TitledPanel();
	/**
	 * Created disabled with a 500 interval in init, and nothing in this class enables it.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frmCfgSystem_newNOTUSED");
	public CommandButton cmdApply = new CommandButton();
	public VbLabel Label3_1 = new VbLabel();
	public TitledPanel frmInfo_1 = new TitledPanel();
	public VbLabel Label3_0 = new VbLabel();
	public TextBox txtNeCfgSysRSLSet = new TextBox();
	public ComboBox cboNeCfgSysOwMode = new ComboBox();
	public TextBox txtFeCfgSysTime = new TextBox();
	public ComboBox cboFeCfgSysAux1 = new ComboBox();
	public CheckBox ckFeApcOn = new CheckBox();
	public CommandButton cmdOk = new CommandButton();

	// Internal form variables
	private static final int MY_POLL_RATE = 5 ;
	/**
	 * Filled from the "WindowArg" dictionary item in Form_Load.
	 */
	private int my_window_arg = 0 ;
	/**
	 * Null until Form_Load and again after Form_QueryUnload. Change it only through setthisForm so
	 * the event listener follows the form.
	 */
	private IL_Form thisForm = null;
	/**
	 * Shared by the near-end and far-end orderwire-mode combos. Refilled on each Form_Load.
	 */
	private IL_List owModeList = new IL_List();
	/**
	 * One list feeds all four AUX rate combos, so their choices always match.
	 */
	private IL_List auxRateList = new IL_List();
	// polling info object for this form
	private PL_PollInfo poll_info = null ;


	/**
	 * The initialized flag makes repeat calls return at once, so controls are added to the window
	 * only on the first call.
	 */
	public void init() {
		if (initialized)return;
		initialized = true;
		try {
			// A null layout means every setLocation and setSize below is an absolute position.
			// Controls added to a panel are positioned relative to that panel.
			setLayout(null);
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			// VB:Begin Form
			setName(FORM_NAME);
			setTitle("Configuration - System");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(3480);
			setScaleWidth(7485);
			setFocusTraversalPolicy(MDIChildForm.TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this, 708, 111);
			setSize(499,232);
			setFormSize(499,232);
			cmdApply.setName("cmdApply");
			add(cmdApply);
			cmdApply.setText("&Apply");
			// Tab orders are relative and leave gaps, such as 3, 5 and 7 to 9. The three buttons
			// take 0 to 2, and the fields follow from 4 upward, mixing near-end and far-end fields
			// row by row.
			cmdApply.setTabOrder(0);
			cmdApply.setVisible(true);
			cmdApply.setLocation(256,200);
			cmdApply.setSize(73,25);
			cmdOk.setName("cmdOk");
			add(cmdOk);
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(2);
			cmdOk.setVisible(true);
			cmdOk.setLocation(336,200);
			cmdOk.setSize(73,25);
			frmInfo_2.setName("frmInfo_2");
			add(frmInfo_2);
			frmInfo_2.setTitle(" Far End ");
			frmInfo_2.setVisible(true);
			frmInfo_2.setLocation(310,8);
			frmInfo_2.setSize(183,185);
			frmInfo_2.setFont(new Font("SansSerif", Font.PLAIN, 12));
			txtFeCfgSysRSLSet.setName("txtFeCfgSysRSLSet");
			frmInfo_2.add(txtFeCfgSysRSLSet);
			// The far-end fields share one background colour and the near-end fields another, so
			// the two columns are told apart by colour as well as by panel title.
			txtFeCfgSysRSLSet.setHorizontalAlignment(4);
			txtFeCfgSysRSLSet.setBackground(new Color(0x80ffff));
			txtFeCfgSysRSLSet.setTabOrder(26);
			txtFeCfgSysRSLSet.setVisible(true);
			txtFeCfgSysRSLSet.setText("");
			txtFeCfgSysRSLSet.setLocation(96,144);
			txtFeCfgSysRSLSet.setSize(73,19);
			ckFeApcOn.setName("ckFeApcOn");
			ckFeApcOn.setSelected(false);
			frmInfo_2.add(ckFeApcOn);
			ckFeApcOn.setText("APC ON");
			ckFeApcOn.setTabOrder(25);
			ckFeApcOn.setVisible(true);
			ckFeApcOn.setLocation(16,144);
			ckFeApcOn.setSize(65,17);
			cboFeCfgSysAux2.setName("cboFeCfgSysAux2");
			cboFeCfgSysAux2.removeAllItems();
			frmInfo_2.add(cboFeCfgSysAux2);
			cboFeCfgSysAux2.setBackground(new Color(0x80ffff));
			cboFeCfgSysAux2.setStyle(2);
			cboFeCfgSysAux2.setTabOrder(21);
			cboFeCfgSysAux2.setVisible(true);
			cboFeCfgSysAux2.setLocation(96,112);
			cboFeCfgSysAux2.setSize(73,21);
			cboFeCfgSysAux1.setName("cboFeCfgSysAux1");
			cboFeCfgSysAux1.removeAllItems();
			frmInfo_2.add(cboFeCfgSysAux1);
			cboFeCfgSysAux1.setBackground(new Color(0x80ffff));
			cboFeCfgSysAux1.setStyle(2);
			cboFeCfgSysAux1.setTabOrder(20);
			cboFeCfgSysAux1.setVisible(true);
			cboFeCfgSysAux1.setLocation(16,112);
			cboFeCfgSysAux1.setSize(73,21);
			cboFeCfgSysOwMode.setName("cboFeCfgSysOwMode");
			cboFeCfgSysOwMode.removeAllItems();
			frmInfo_2.add(cboFeCfgSysOwMode);
			cboFeCfgSysOwMode.setBackground(new Color(0x80ffff));
			cboFeCfgSysOwMode.setStyle(2);
			cboFeCfgSysOwMode.setTabOrder(19);
			cboFeCfgSysOwMode.setVisible(true);
			// Of all the combos, only this one and cboNeCfgSysAux1 get initializeList and
			// initializeItemData calls. The items they show come from the lists bound in
			// Form_Load.
			cboFeCfgSysOwMode.initializeList(null);
			cboFeCfgSysOwMode.initializeItemData(null);
			cboFeCfgSysOwMode.setLocation(96,80);
			cboFeCfgSysOwMode.setSize(73,21);
			txtFeCfgSysOwStation.setName("txtFeCfgSysOwStation");
			frmInfo_2.add(txtFeCfgSysOwStation);
			txtFeCfgSysOwStation.setHorizontalAlignment(4);
			txtFeCfgSysOwStation.setBackground(new Color(0x80ffff));
			txtFeCfgSysOwStation.setTabOrder(15);
			txtFeCfgSysOwStation.setVisible(true);
			txtFeCfgSysOwStation.setText("");
			txtFeCfgSysOwStation.setLocation(16,80);
			txtFeCfgSysOwStation.setSize(73,19);
			txtFeCfgSysRadioName.setName("txtFeCfgSysRadioName");
			frmInfo_2.add(txtFeCfgSysRadioName);
			txtFeCfgSysRadioName.setHorizontalAlignment(4);
			txtFeCfgSysRadioName.setBackground(new Color(0x80ffff));
			txtFeCfgSysRadioName.setTabOrder(11);
			txtFeCfgSysRadioName.setVisible(true);
			txtFeCfgSysRadioName.setText("");
			txtFeCfgSysRadioName.setLocation(40,48);
			txtFeCfgSysRadioName.setSize(105,19);
			txtFeCfgSysTime.setName("txtFeCfgSysTime");
			frmInfo_2.add(txtFeCfgSysTime);
			txtFeCfgSysTime.setHorizontalAlignment(4);
			txtFeCfgSysTime.setBackground(new Color(0x80ffff));
			txtFeCfgSysTime.setTabOrder(6);
			txtFeCfgSysTime.setVisible(true);
			txtFeCfgSysTime.setText("");
			txtFeCfgSysTime.setLocation(16,24);
			txtFeCfgSysTime.setSize(153,19);
			frmInfo_1.setName("frmInfo_1");
			add(frmInfo_1);
			frmInfo_1.setTitle(" Near End ");
			frmInfo_1.setVisible(true);
			// Placed at x 128, so it overlaps the right edge of the 137-wide label panel at x 0
			// and leaves the labels' right-aligned text next to the near-end fields.
			frmInfo_1.setLocation(128,8);
			frmInfo_1.setSize(186,185);
			frmInfo_1.setFont(new Font("SansSerif", Font.PLAIN, 12));
			txtNeCfgSysRSLSet.setName("txtNeCfgSysRSLSet");
			frmInfo_1.add(txtNeCfgSysRSLSet);
			txtNeCfgSysRSLSet.setHorizontalAlignment(4);
			txtNeCfgSysRSLSet.setBackground(new Color(0xffff80));
			txtNeCfgSysRSLSet.setTabOrder(23);
			txtNeCfgSysRSLSet.setVisible(true);
			txtNeCfgSysRSLSet.setText("");
			txtNeCfgSysRSLSet.setLocation(96,144);
			txtNeCfgSysRSLSet.setSize(73,19);
			ckNeApcOn.setName("ckNeApcOn");
			ckNeApcOn.setSelected(false);
			frmInfo_1.add(ckNeApcOn);
			ckNeApcOn.setText("APC ON");
			ckNeApcOn.setTabOrder(22);
			ckNeApcOn.setVisible(true);
			ckNeApcOn.setLocation(16,144);
			ckNeApcOn.setSize(65,17);
			cboNeCfgSysAux2.setName("cboNeCfgSysAux2");
			cboNeCfgSysAux2.removeAllItems();
			frmInfo_1.add(cboNeCfgSysAux2);
			cboNeCfgSysAux2.setBackground(new Color(0xffff80));
			cboNeCfgSysAux2.setStyle(2);
			cboNeCfgSysAux2.setTabOrder(18);
			cboNeCfgSysAux2.setVisible(true);
			cboNeCfgSysAux2.setLocation(96,112);
			cboNeCfgSysAux2.setSize(73,21);
			cboNeCfgSysOwMode.setName("cboNeCfgSysOwMode");
			cboNeCfgSysOwMode.removeAllItems();
			frmInfo_1.add(cboNeCfgSysOwMode);
			cboNeCfgSysOwMode.setBackground(new Color(0xffff80));
			cboNeCfgSysOwMode.setStyle(2);
			cboNeCfgSysOwMode.setTabOrder(17);
			cboNeCfgSysOwMode.setVisible(true);
			cboNeCfgSysOwMode.setLocation(96,80);
			cboNeCfgSysOwMode.setSize(73,21);
			cboNeCfgSysAux1.setName("cboNeCfgSysAux1");
			cboNeCfgSysAux1.removeAllItems();
			frmInfo_1.add(cboNeCfgSysAux1);
			cboNeCfgSysAux1.setBackground(new Color(0xffff80));
			cboNeCfgSysAux1.setStyle(2);
			cboNeCfgSysAux1.setTabOrder(16);
			cboNeCfgSysAux1.setVisible(true);
			cboNeCfgSysAux1.initializeList(null);
			cboNeCfgSysAux1.initializeItemData(null);
			cboNeCfgSysAux1.setLocation(16,112);
			cboNeCfgSysAux1.setSize(73,21);
			txtNeCfgSysOwStation.setName("txtNeCfgSysOwStation");
			frmInfo_1.add(txtNeCfgSysOwStation);
			txtNeCfgSysOwStation.setHorizontalAlignment(4);
			txtNeCfgSysOwStation.setBackground(new Color(0xffff80));
			txtNeCfgSysOwStation.setTabOrder(12);
			txtNeCfgSysOwStation.setVisible(true);
			txtNeCfgSysOwStation.setText("");
			txtNeCfgSysOwStation.setLocation(16,80);
			txtNeCfgSysOwStation.setSize(73,19);
			txtNeCfgSysRadioName.setName("txtNeCfgSysRadioName");
			frmInfo_1.add(txtNeCfgSysRadioName);
			txtNeCfgSysRadioName.setHorizontalAlignment(4);
			txtNeCfgSysRadioName.setBackground(new Color(0xffff80));
			txtNeCfgSysRadioName.setTabOrder(10);
			txtNeCfgSysRadioName.setVisible(true);
			txtNeCfgSysRadioName.setText("");
			txtNeCfgSysRadioName.setLocation(40,48);
			txtNeCfgSysRadioName.setSize(105,19);
			txtNeCfgSysTime.setName("txtNeCfgSysTime");
			frmInfo_1.add(txtNeCfgSysTime);
			txtNeCfgSysTime.setHorizontalAlignment(4);
			txtNeCfgSysTime.setBackground(new Color(0xffff80));
			txtNeCfgSysTime.setForeground(Color.black);
			txtNeCfgSysTime.setTabOrder(4);
			txtNeCfgSysTime.setVisible(true);
			txtNeCfgSysTime.setText("");
			txtNeCfgSysTime.setLocation(16,24);
			txtNeCfgSysTime.setSize(153,19);
			tmrFlashRate.setName("tmrFlashRate");
			add(tmrFlashRate);
			tmrFlashRate.setEnabled(false);
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			tmrFlashRate.setLocation(8,16);
			// The caption rows at y 24, 48, 72, 112 and 144 line up with the field rows of both
			// data panels. The orderwire label starts at 72 and is 29 high so that its two lines
			// centre on the fields at y 80.
			queryDmNeCtrls_0.setName("queryDmNeCtrls_0");
			add(queryDmNeCtrls_0);
			queryDmNeCtrls_0.setVisible(true);
			queryDmNeCtrls_0.setLocation(0,8);
			queryDmNeCtrls_0.setSize(137,185);
			queryDmNeCtrls_0.setFont(new Font("SansSerif", Font.PLAIN, 12));
			Label3_2.setName("Label3_2");
			queryDmNeCtrls_0.add(Label3_2);
			Label3_2.setHorizontalAlignment(4);
			Label3_2.setText("APC / RSL Setpoint");
			Label3_2.setVisible(true);
			Label3_2.setLocation(8,144);
			Label3_2.setSize(105,13);
			Label3_1.setName("Label3_1");
			queryDmNeCtrls_0.add(Label3_1);
			Label3_1.setHorizontalAlignment(4);
			Label3_1.setText("AUX1 / AUX2");
			Label3_1.setVisible(true);
			Label3_1.setLocation(8,112);
			Label3_1.setSize(105,13);
			Label3_0.setName("Label3_0");
			queryDmNeCtrls_0.add(Label3_0);
			Label3_0.setHorizontalAlignment(4);
			Label3_0.setText("Orderwire Station / Mode");
			Label3_0.setVisible(true);
			Label3_0.setLocation(8,72);
			Label3_0.setSize(105,29);
			Label3_10.setName("Label3_10");
			queryDmNeCtrls_0.add(Label3_10);
			Label3_10.setHorizontalAlignment(4);
			Label3_10.setText("Radio Name");
			Label3_10.setVisible(true);
			Label3_10.setLocation(8,48);
			Label3_10.setSize(105,13);
			Label3_12.setName("Label3_12");
			queryDmNeCtrls_0.add(Label3_12);
			Label3_12.setHorizontalAlignment(4);
			Label3_12.setText("Date / Time");
			Label3_12.setVisible(true);
			Label3_12.setLocation(48,24);
			Label3_12.setSize(65,13);
			cmdCancel.setName("cmdCancel");
			add(cmdCancel);
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			cmdCancel.setLocation(416,200);
			cmdCancel.setSize(73,25);
		} catch (Exception ex) {
			// After a failure the error is only recorded. Control then goes on to enableEvents and
			// super.init, so a partly built window is still initialized.
			Err.set(ex, "frmCfgSystem_new");
		} // end of try/catch

		// set these handlers last
		if (!unloaded) {
			// Skipped if the form was unloaded while the layout was being built.
			enableEvents();
		}
		super.init();
	} // end init()


	/**
	 * Must run after init, because it binds the controls that init created.
	 */
	public void Form_Load() {
		try {
			//************************************
			// Application specific code

			my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0,0).getValue().toInt();

			// Runs on each load and pairs with writeFormCoordinates in Form_QueryUnload.
			EM_Support.getFormCoordinates(this);

			// fill static lists
			owModeList.Clear();
			// Clear before Add keeps a second load from doubling the entries. The mode list pairs
			// value 1 with "Voice" and 2 with "Data".
			owModeList.Add(new Variant(1), "Voice");
			owModeList.Add(new Variant(2), "Data");

			auxRateList.Clear();
			// The stored value and the shown text are the same number, for example 9600 and
			// "9600".
			auxRateList.Add(new Variant(9600), "9600");
			auxRateList.Add(new Variant(19200), "19200");

			// Must come before the Bind calls, since each one goes through getthisForm(). A null
			// IL_Form would raise an exception, and the shared catch would skip all later bindings
			// and polling.
			setthisForm(new IL_Form());


			// ------------------------------------------------------- Near End Controls ------------------------------------------------------
			getthisForm().BindTextBox("neDateTime", null, txtNeCfgSysTime,
					EM_Global.DataDict.getItem("mnPrSysConfDateAndTime").globalObject(1,0,0));
			// Each Bind call passes a unique key as its first argument, with "ne" keys for
			// near-end controls and "fe" keys for far-end ones.
			getthisForm().BindTextBox("neRadioName", null, txtNeCfgSysRadioName,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(1,0,0));
			getthisForm().BindTextBox("neOwStation", null, txtNeCfgSysOwStation,
					EM_Global.DataDict.getItem("mnPrIDUConfOrderwireCode").globalObject(1,0,0));
			// Combo bindings also take the list that supplies their items. The two check-box
			// bindings pass null in that position.
			getthisForm().BindComboBox("neOwMode", null, cboNeCfgSysOwMode,
					EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(1,0,0),
					owModeList);
			getthisForm().BindComboBox("neAux1Rate", null, cboNeCfgSysAux1,
					EM_Global.DataDict.getItem("mnPrIDUConfAUX1Rate").globalObject(1,0,0),
					auxRateList);
			getthisForm().BindComboBox("neAux2Rate", null, cboNeCfgSysAux2,
					EM_Global.DataDict.getItem("mnPrIDUConfAUX2Rate").globalObject(1,0,0),
					auxRateList);
			getthisForm().BindCheckBox("neApc", null, ckNeApcOn,
					EM_Global.DataDict.getItem("mnPrODUConfATPCEnable").globalObject(1,0,0),
					null);
			getthisForm().BindTextBox("neRSLSetpoint", null, txtNeCfgSysRSLSet,
					EM_Global.DataDict.getItem("mnPrODUConfATPCTargetRSL").globalObject(1,0,0));
			
			// ------------------------------------------------------- Far End Controls ------------------------------------------------------
			getthisForm().BindTextBox("feDateTime", null, txtFeCfgSysTime,
					EM_Global.DataDict.getItem("mnPrSysConfDateAndTime").globalObject(2,0,0));
			// The far-end bindings repeat the near-end ones item for item, changing only the first
			// globalObject index from 1 to 2.
			getthisForm().BindTextBox("feRadioName", null, txtFeCfgSysRadioName,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(2,0,0));
			getthisForm().BindTextBox("feOwStation", null, txtFeCfgSysOwStation,
					EM_Global.DataDict.getItem("mnPrIDUConfOrderwireCode").globalObject(2,0,0));
			getthisForm().BindComboBox("feOwMode", null, cboFeCfgSysOwMode,
					EM_Global.DataDict.getItem("mnPrIDUConfOrderwireMode").globalObject(2,0,0),
					owModeList);
			getthisForm().BindComboBox("feAux1Rate", null, cboFeCfgSysAux1,
					EM_Global.DataDict.getItem("mnPrIDUConfAUX1Rate").globalObject(2,0,0),
					auxRateList);
			getthisForm().BindComboBox("feAux2Rate", null, cboFeCfgSysAux2,
					EM_Global.DataDict.getItem("mnPrIDUConfAUX2Rate").globalObject(2,0,0),
					auxRateList);
			getthisForm().BindCheckBox("feApc", null, ckFeApcOn,
					EM_Global.DataDict.getItem("mnPrODUConfATPCEnable").globalObject(2,0,0),
					null);
			getthisForm().BindTextBox("feRSLSetpoint", null, txtFeCfgSysRSLSet,
					EM_Global.DataDict.getItem("mnPrODUConfATPCTargetRSL").globalObject(2,0,0));
			

			// ------------------------------------------------------- Start Polling ------------------------------------------------------
			poll_info = new PL_PollInfo();
			// The poll is registered under this name, not under FORM_NAME.
			poll_info.formName = "frmCfgSystem";
			poll_info.pollRate = MY_POLL_RATE;
			// The poll info is attached to the IL_Form before polling starts. The same object is
			// later changed in place by thisForm_ApplyComplete and passed to StopPolling.
			getthisForm().AddPollInfo(poll_info);
			EM_Global.PL_Controller.StartPolling(poll_info);

		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		} // end of try/catch
	} // end Form_Load()

	/**
	 * Order matters. Polling stops first, then the bindings are removed, and setthisForm(null)
	 * last drops the event listener so that no apply event reaches the nulled poll_info. The
	 * Cancel and UnloadMode arguments are not read.
	 */
	public void Form_QueryUnload(int Cancel, int UnloadMode) {
		try {
			// If Form_Load never ran, poll_info and thisForm are still null. An exception thrown
			// here goes to the catch, which also skips writing the form coordinates.
			EM_Global.PL_Controller.StopPolling(poll_info);

			getthisForm().Unbind();
			poll_info = null;
			setthisForm(null);

			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "Form_QueryUnload");
		} // end of try/catch
	} // end Form_QueryUnload()

	/**
	 * Returns the current IL_Form, which is null before Form_Load and after Form_QueryUnload.
	 */
	public IL_Form getthisForm() {
		IL_Form form = null;
		try {
			form = thisForm;
		} catch (Exception ex) {
			Err.set(ex, "getthisForm");
		}
		return form;
	}

	/**
	 * Detaches this window from the old IL_Form before swapping it, so the old form's events stop
	 * arriving. Passing null only detaches.
	 */
	public void setthisForm(IL_Form form) {
		try {
			if(thisForm!=null) {
				thisForm.removeUserEventListener(this);
			}
			thisForm = form;
			if(thisForm!=null) {
				thisForm.addUserEventListener(this);
			}
		} catch (Exception ex) {
			Err.set(ex, "setthisForm");
		}
	}

	// If the apply is successful,
	// then we will forcibly stop and restart this
	// form to get timely data back.
	private void thisForm_ApplyComplete(int status) {
		// Any nonzero status leaves polling alone.
		try {
			if(status==0) {
				// The shared poll_info is set to rate 0 and started, then set back to MY_POLL_RATE
				// (5) and started again. The controller therefore sees two StartPolling calls on
				// one object, the second one at the normal rate.
				poll_info.pollRate = 0;
				EM_Global.PL_Controller.StartPolling(poll_info);
				poll_info.pollRate = MY_POLL_RATE;
				EM_Global.PL_Controller.StartPolling(poll_info);
			}
		} catch (Exception ex) {
			Err.set(ex, "thisForm_ApplyComplete");
		}
	}

	/**
	 * The identity check on the source drops events from any IL_Form other than the one held now,
	 * including one replaced by setthisForm.
	 */
	public void userEvent(UserEvent e) {
		// event type 89 signals that an apply has completed
		if(e.getSource()==thisForm && e.getType()==89) {
			// The event's first argument is the apply status, and 0 takes the restart path in
			// thisForm_ApplyComplete.
			thisForm_ApplyComplete(e.getArg1().toInt());
		}
	}

	// This form has no event listeners to configure
	public void enableEvents() {}

}
