/*
 * Shows a debug dialog for the message log settings held in EM_Global.EM_Log and writes the edits
 * back to it. The fields are a file name, a file size, a backup count and a log window size, plus
 * an eight-row grid of check boxes that turns each message type on or off for four destinations.
 * Form_Load fills every control from EM_Log through cmdCancel_Click, and Cancel uses the same path
 * to drop unsaved edits. Any edit goes through the listener callbacks to setFormChanged, which
 * enables Cancel and Apply. Apply copies the controls into EM_Log and calls SaveCfg, and OK
 * applies only when something changed before it unloads the form.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Obj;
import evvatix.util.Variant;
import evvatix.vb.CheckBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.Screen;
import evvatix.vb.TextBox;
import evvatix.vb.VbLabel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JOptionPane;

/**
 * The form is its own listener for item, text and action events. enableEvents registers it on the
 * controls, and each of the three callbacks finds the control that fired by comparing references,
 * then calls the matching handler.
 */
public class frm_MsgLogCfg extends MDIChildForm implements ItemListener, TextListener, ActionListener {
	/**
	 * Passed to setName in jbInit so the form has a fixed name.
	 */
	public static final String FORM_NAME = "MsgLog";
	/**
	 * True once the user has edited something since the last load or apply. cmdOk_Click reads it
	 * to decide whether Apply must run before the form closes.
	 */
	private boolean formChanged = false;
	public VbLabel Label2 = new VbLabel();
	/**
	 * Holds the backup count as text. cmdApply_Click stores it in EM_Log.fileBackups after a
	 * narrowing cast to byte.
	 */
	public TextBox txtFileBackups = new TextBox();
	/**
	 * Holds the log window size as text, shown next to a "KB" label and copied to
	 * EM_Log.windowSize on apply.
	 */
	public TextBox txtWinSize = new TextBox();
	public VbLabel Label3 = new VbLabel();
	public VbLabel Label4 = new VbLabel();
	public VbLabel Label5 = new VbLabel();
	public VbLabel Label6 = new VbLabel();
	/**
	 * Holds the log file name. Apply copies it as entered, with no conversion.
	 */
	public TextBox txtFileName = new TextBox();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdApply = new CommandButton();
	/**
	 * Holds the maximum log file size as text, shown next to a "KB" label and copied to
	 * EM_Log.fileSize on apply.
	 */
	public TextBox txtFileSize = new TextBox();
	public VbLabel Label1 = new VbLabel();
	public CommandButton cmdOk = new CommandButton();
	/**
	 * Column headers for the grid. Element 0 heads the file column, 1 the log window, 2 stdout and
	 * 3 the pop-up. This order is not the one used by the destination codes passed to
	 * getLogEnabled and setLogEnabled.
	 */
	public VbLabel[] lblDest = new VbLabel[4];
	/**
	 * One check box per message type 0 to 7 for destination code 1. Rows are placed at y = 48 + 24
	 * * index, so index 3 sits at y 120.
	 */
	public CheckBox[] chkMatrixFile = new CheckBox[8];
	/**
	 * Log window column, destination code 2. jbInit creates every box here disabled, so its values
	 * can be loaded and applied, but the user cannot toggle them on this form.
	 */
	public CheckBox[] chkMatrixAppWin = new CheckBox[8];
	/**
	 * Row captions, one per message type. cmdCancel_Click replaces the "type" placeholder with
	 * EM_Log.GetTypeLabel(i).
	 */
	public VbLabel[] lblType = new VbLabel[8];
	/**
	 * Pop-up column, destination code 0. It sits at x 320, the leftmost grid column.
	 */
	public CheckBox[] chkMatrixPopup = new CheckBox[8];
	/**
	 * Stdout column, destination code 3. Its clicks are routed to chkMatrixDbgWin_Click.
	 */
	public CheckBox[] chkMatrixStdout = new CheckBox[8];

	@Override
	public void init() {
		// The initialized flag makes a repeat call return at once, so controls are not added twice
		// and listeners are not registered twice.
		if (initialized) {
			return;
		}
		initialized = true;
		try {
			// If building the controls fails, the exception is recorded through Err under the
			// form's name and init carries on, so super.init still runs.
			jbInit();
		} catch (Exception e) {
			Err.set(e, "frm_MsgLogCfg");
		}
		// Listeners are attached only while the form is not unloaded. They must be attached after
		// jbInit, because enableEvents reaches into every array element that jbInit creates.
		if (!unloaded) {
			enableEvents();
		}
		// The base class initialization runs last, after the controls exist and their listeners
		// are attached.
		super.init();
	}

	private void jbInit() throws Exception {
		// A null layout means each control keeps the exact pixel rectangle that its setBounds call
		// gives it. Moving a control therefore means editing its Rectangle by hand.
		setLayout(null);
		setName(FORM_NAME);
		setTitle("Debug - Message Log Setup");
		setScaleHeight(4185.0);
		setScaleWidth(7800.0);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 4, 23);
		// setSize and setFormSize are both given the same 520 by 279 pixels.
		setSize(new Dimension(520, 279));
		setFormSize(520, 279);
		setIcon(EM_Support.getApplicationIcon().getImage());
		// The three buttons share the row at y 248 and are each 73 pixels wide. Apply is at x 280,
		// OK at 360 and Cancel at 440.
		cmdOk.setName("cmdOk");
		add(cmdOk);
		cmdOk.setText("&OK");
		cmdOk.setTabOrder(57);
		cmdOk.setVisible(true);
		cmdOk.setBounds(new Rectangle(360, 248, 73, 25));
		cmdCancel.setName("cmdCancel");
		add(cmdCancel);
		cmdCancel.setText("&Cancel");
		cmdCancel.setTabOrder(56);
		cmdCancel.setVisible(true);
		cmdCancel.setBounds(new Rectangle(440, 248, 73, 25));
		cmdApply.setName("cmdApply");
		add(cmdApply);
		cmdApply.setText("&Apply");
		cmdApply.setTabOrder(55);
		cmdApply.setVisible(true);
		cmdApply.setBounds(new Rectangle(280, 248, 73, 25));
		// The text fields start with placeholder text. Form_Load replaces it through
		// cmdCancel_Click with the values in EM_Log.
		txtWinSize.setName("txtWinSize");
		add(txtWinSize);
		txtWinSize.setTabOrder(47);
		txtWinSize.setText("0");
		txtWinSize.setVisible(true);
		txtWinSize.setBounds(new Rectangle(104, 128, 33, 19));
		txtFileBackups.setName("txtFileBackups");
		add(txtFileBackups);
		txtFileBackups.setTabOrder(46);
		txtFileBackups.setText("0");
		txtFileBackups.setVisible(true);
		txtFileBackups.setBounds(new Rectangle(104, 88, 33, 19));
		txtFileSize.setName("txtFileSize");
		add(txtFileSize);
		txtFileSize.setTabOrder(45);
		txtFileSize.setText("0");
		txtFileSize.setVisible(true);
		txtFileSize.setBounds(new Rectangle(104, 64, 33, 19));
		txtFileName.setName("txtFileName");
		add(txtFileName);
		txtFileName.setTabOrder(44);
		txtFileName.setText("unknown");
		txtFileName.setVisible(true);
		txtFileName.setBounds(new Rectangle(104, 40, 105, 19));
		// The check box arrays start full of nulls, so each element is created here the first
		// time. Every box in the grid is 17 by 17 pixels and its x gives its column: pop-up 320,
		// log window 376, stdout 432, file 488. Its y gives its row, 48 + 24 * index, so row 7 is
		// at 48 + 168 = 216.
		if (chkMatrixPopup[7] == null) {
			chkMatrixPopup[7] = new CheckBox();
		}
		chkMatrixPopup[7].setName("chkMatrixPopup");
		chkMatrixPopup[7].setSelected(false);
		add(chkMatrixPopup[7]);
		chkMatrixPopup[7].setText("Check1");
		chkMatrixPopup[7].setTabOrder(43);
		chkMatrixPopup[7].setVisible(true);
		chkMatrixPopup[7].setBounds(new Rectangle(320, 216, 17, 17));
		if (chkMatrixStdout[7] == null) {
			chkMatrixStdout[7] = new CheckBox();
		}
		chkMatrixStdout[7].setName("chkMatrixStdout");
		chkMatrixStdout[7].setSelected(false);
		add(chkMatrixStdout[7]);
		chkMatrixStdout[7].setText("Check1");
		chkMatrixStdout[7].setTabOrder(42);
		chkMatrixStdout[7].setVisible(true);
		chkMatrixStdout[7].setBounds(new Rectangle(432, 216, 17, 17));
		if (chkMatrixPopup[6] == null) {
			chkMatrixPopup[6] = new CheckBox();
		}
		chkMatrixPopup[6].setName("chkMatrixPopup");
		chkMatrixPopup[6].setSelected(false);
		add(chkMatrixPopup[6]);
		chkMatrixPopup[6].setText("Check1");
		chkMatrixPopup[6].setTabOrder(41);
		chkMatrixPopup[6].setVisible(true);
		chkMatrixPopup[6].setBounds(new Rectangle(320, 192, 17, 17));
		if (chkMatrixStdout[6] == null) {
			chkMatrixStdout[6] = new CheckBox();
		}
		chkMatrixStdout[6].setName("chkMatrixStdout");
		chkMatrixStdout[6].setSelected(false);
		add(chkMatrixStdout[6]);
		chkMatrixStdout[6].setText("Check1");
		chkMatrixStdout[6].setTabOrder(40);
		chkMatrixStdout[6].setVisible(true);
		chkMatrixStdout[6].setBounds(new Rectangle(432, 192, 17, 17));
		if (chkMatrixPopup[5] == null) {
			chkMatrixPopup[5] = new CheckBox();
		}
		chkMatrixPopup[5].setName("chkMatrixPopup");
		chkMatrixPopup[5].setSelected(false);
		add(chkMatrixPopup[5]);
		chkMatrixPopup[5].setText("Check1");
		chkMatrixPopup[5].setTabOrder(39);
		chkMatrixPopup[5].setVisible(true);
		chkMatrixPopup[5].setBounds(new Rectangle(320, 168, 17, 17));
		if (chkMatrixStdout[5] == null) {
			chkMatrixStdout[5] = new CheckBox();
		}
		chkMatrixStdout[5].setName("chkMatrixStdout");
		chkMatrixStdout[5].setSelected(false);
		add(chkMatrixStdout[5]);
		chkMatrixStdout[5].setText("Check1");
		chkMatrixStdout[5].setTabOrder(38);
		chkMatrixStdout[5].setVisible(true);
		chkMatrixStdout[5].setBounds(new Rectangle(432, 168, 17, 17));
		if (chkMatrixPopup[4] == null) {
			chkMatrixPopup[4] = new CheckBox();
		}
		chkMatrixPopup[4].setName("chkMatrixPopup");
		chkMatrixPopup[4].setSelected(false);
		add(chkMatrixPopup[4]);
		chkMatrixPopup[4].setText("Check1");
		chkMatrixPopup[4].setTabOrder(37);
		chkMatrixPopup[4].setVisible(true);
		chkMatrixPopup[4].setBounds(new Rectangle(320, 144, 17, 17));
		if (chkMatrixStdout[4] == null) {
			chkMatrixStdout[4] = new CheckBox();
		}
		chkMatrixStdout[4].setName("chkMatrixStdout");
		chkMatrixStdout[4].setSelected(false);
		add(chkMatrixStdout[4]);
		chkMatrixStdout[4].setText("Check1");
		chkMatrixStdout[4].setTabOrder(36);
		chkMatrixStdout[4].setVisible(true);
		chkMatrixStdout[4].setBounds(new Rectangle(432, 144, 17, 17));
		if (chkMatrixPopup[3] == null) {
			chkMatrixPopup[3] = new CheckBox();
		}
		chkMatrixPopup[3].setName("chkMatrixPopup");
		chkMatrixPopup[3].setSelected(false);
		add(chkMatrixPopup[3]);
		chkMatrixPopup[3].setText("Check1");
		chkMatrixPopup[3].setTabOrder(35);
		chkMatrixPopup[3].setVisible(true);
		chkMatrixPopup[3].setBounds(new Rectangle(320, 120, 17, 17));
		if (chkMatrixStdout[3] == null) {
			chkMatrixStdout[3] = new CheckBox();
		}
		chkMatrixStdout[3].setName("chkMatrixStdout");
		chkMatrixStdout[3].setSelected(false);
		add(chkMatrixStdout[3]);
		chkMatrixStdout[3].setText("Check1");
		chkMatrixStdout[3].setTabOrder(34);
		chkMatrixStdout[3].setVisible(true);
		chkMatrixStdout[3].setBounds(new Rectangle(432, 120, 17, 17));
		if (chkMatrixPopup[2] == null) {
			chkMatrixPopup[2] = new CheckBox();
		}
		chkMatrixPopup[2].setName("chkMatrixPopup");
		chkMatrixPopup[2].setSelected(false);
		add(chkMatrixPopup[2]);
		chkMatrixPopup[2].setText("Check1");
		chkMatrixPopup[2].setTabOrder(33);
		chkMatrixPopup[2].setVisible(true);
		chkMatrixPopup[2].setBounds(new Rectangle(320, 96, 17, 17));
		if (chkMatrixStdout[2] == null) {
			chkMatrixStdout[2] = new CheckBox();
		}
		chkMatrixStdout[2].setName("chkMatrixStdout");
		chkMatrixStdout[2].setSelected(false);
		add(chkMatrixStdout[2]);
		chkMatrixStdout[2].setText("Check1");
		chkMatrixStdout[2].setTabOrder(32);
		chkMatrixStdout[2].setVisible(true);
		chkMatrixStdout[2].setBounds(new Rectangle(432, 96, 17, 17));
		if (chkMatrixPopup[1] == null) {
			chkMatrixPopup[1] = new CheckBox();
		}
		chkMatrixPopup[1].setName("chkMatrixPopup");
		chkMatrixPopup[1].setSelected(false);
		add(chkMatrixPopup[1]);
		chkMatrixPopup[1].setText("Check1");
		chkMatrixPopup[1].setTabOrder(31);
		chkMatrixPopup[1].setVisible(true);
		chkMatrixPopup[1].setBounds(new Rectangle(320, 72, 17, 17));
		if (chkMatrixStdout[1] == null) {
			chkMatrixStdout[1] = new CheckBox();
		}
		chkMatrixStdout[1].setName("chkMatrixStdout");
		chkMatrixStdout[1].setSelected(false);
		add(chkMatrixStdout[1]);
		chkMatrixStdout[1].setText("Check1");
		chkMatrixStdout[1].setTabOrder(30);
		chkMatrixStdout[1].setVisible(true);
		chkMatrixStdout[1].setBounds(new Rectangle(432, 72, 17, 17));
		if (chkMatrixPopup[0] == null) {
			chkMatrixPopup[0] = new CheckBox();
		}
		chkMatrixPopup[0].setName("chkMatrixPopup");
		chkMatrixPopup[0].setSelected(false);
		add(chkMatrixPopup[0]);
		chkMatrixPopup[0].setText("Check1");
		chkMatrixPopup[0].setTabOrder(29);
		chkMatrixPopup[0].setVisible(true);
		chkMatrixPopup[0].setBounds(new Rectangle(320, 48, 17, 17));
		if (chkMatrixStdout[0] == null) {
			chkMatrixStdout[0] = new CheckBox();
		}
		chkMatrixStdout[0].setName("chkMatrixStdout");
		chkMatrixStdout[0].setSelected(false);
		add(chkMatrixStdout[0]);
		chkMatrixStdout[0].setText("Check1");
		chkMatrixStdout[0].setTabOrder(28);
		chkMatrixStdout[0].setVisible(true);
		chkMatrixStdout[0].setBounds(new Rectangle(432, 48, 17, 17));
		// The log window column is built in its own run, indexes 6 down to 0 and then 7. Each box
		// is disabled right after it is placed.
		if (chkMatrixAppWin[6] == null) {
			chkMatrixAppWin[6] = new CheckBox();
		}
		chkMatrixAppWin[6].setName("chkMatrixAppWin");
		chkMatrixAppWin[6].setSelected(false);
		add(chkMatrixAppWin[6]);
		chkMatrixAppWin[6].setText("Check1");
		chkMatrixAppWin[6].setTabOrder(27);
		chkMatrixAppWin[6].setVisible(true);
		chkMatrixAppWin[6].setBounds(new Rectangle(376, 192, 17, 17));
		// Disabling the box keeps the user from changing it. cmdCancel_Click still sets its value
		// from EM_Log, and cmdApply_Click still writes it back as destination 2.
		chkMatrixAppWin[6].setEnabled(false);
		if (chkMatrixAppWin[5] == null) {
			chkMatrixAppWin[5] = new CheckBox();
		}
		chkMatrixAppWin[5].setName("chkMatrixAppWin");
		chkMatrixAppWin[5].setSelected(false);
		add(chkMatrixAppWin[5]);
		chkMatrixAppWin[5].setText("Check1");
		chkMatrixAppWin[5].setTabOrder(26);
		chkMatrixAppWin[5].setVisible(true);
		chkMatrixAppWin[5].setBounds(new Rectangle(376, 168, 17, 17));
		chkMatrixAppWin[5].setEnabled(false);
		if (chkMatrixAppWin[4] == null) {
			chkMatrixAppWin[4] = new CheckBox();
		}
		chkMatrixAppWin[4].setName("chkMatrixAppWin");
		chkMatrixAppWin[4].setSelected(false);
		add(chkMatrixAppWin[4]);
		chkMatrixAppWin[4].setText("Check1");
		chkMatrixAppWin[4].setTabOrder(25);
		chkMatrixAppWin[4].setVisible(true);
		chkMatrixAppWin[4].setBounds(new Rectangle(376, 144, 17, 17));
		chkMatrixAppWin[4].setEnabled(false);
		if (chkMatrixAppWin[3] == null) {
			chkMatrixAppWin[3] = new CheckBox();
		}
		chkMatrixAppWin[3].setName("chkMatrixAppWin");
		chkMatrixAppWin[3].setSelected(false);
		add(chkMatrixAppWin[3]);
		chkMatrixAppWin[3].setText("Check1");
		chkMatrixAppWin[3].setTabOrder(24);
		chkMatrixAppWin[3].setVisible(true);
		chkMatrixAppWin[3].setBounds(new Rectangle(376, 120, 17, 17));
		chkMatrixAppWin[3].setEnabled(false);
		if (chkMatrixAppWin[2] == null) {
			chkMatrixAppWin[2] = new CheckBox();
		}
		chkMatrixAppWin[2].setName("chkMatrixAppWin");
		chkMatrixAppWin[2].setSelected(false);
		add(chkMatrixAppWin[2]);
		chkMatrixAppWin[2].setText("Check1");
		chkMatrixAppWin[2].setTabOrder(23);
		chkMatrixAppWin[2].setVisible(true);
		chkMatrixAppWin[2].setBounds(new Rectangle(376, 96, 17, 17));
		chkMatrixAppWin[2].setEnabled(false);
		if (chkMatrixAppWin[1] == null) {
			chkMatrixAppWin[1] = new CheckBox();
		}
		chkMatrixAppWin[1].setName("chkMatrixAppWin");
		chkMatrixAppWin[1].setSelected(false);
		add(chkMatrixAppWin[1]);
		chkMatrixAppWin[1].setText("Check1");
		chkMatrixAppWin[1].setTabOrder(22);
		chkMatrixAppWin[1].setVisible(true);
		chkMatrixAppWin[1].setBounds(new Rectangle(376, 72, 17, 17));
		chkMatrixAppWin[1].setEnabled(false);
		if (chkMatrixAppWin[0] == null) {
			chkMatrixAppWin[0] = new CheckBox();
		}
		chkMatrixAppWin[0].setName("chkMatrixAppWin");
		chkMatrixAppWin[0].setSelected(false);
		add(chkMatrixAppWin[0]);
		chkMatrixAppWin[0].setText("Check1");
		chkMatrixAppWin[0].setTabOrder(21);
		chkMatrixAppWin[0].setVisible(true);
		chkMatrixAppWin[0].setBounds(new Rectangle(376, 48, 17, 17));
		chkMatrixAppWin[0].setEnabled(false);
		if (chkMatrixAppWin[7] == null) {
			chkMatrixAppWin[7] = new CheckBox();
		}
		chkMatrixAppWin[7].setName("chkMatrixAppWin");
		chkMatrixAppWin[7].setSelected(false);
		add(chkMatrixAppWin[7]);
		chkMatrixAppWin[7].setText("Check1");
		chkMatrixAppWin[7].setTabOrder(20);
		chkMatrixAppWin[7].setVisible(true);
		chkMatrixAppWin[7].setBounds(new Rectangle(376, 216, 17, 17));
		chkMatrixAppWin[7].setEnabled(false);
		// File column boxes at x 488, built from row 7 down to row 0 with the same null guard as
		// the other columns.
		if (chkMatrixFile[7] == null) {
			chkMatrixFile[7] = new CheckBox();
		}
		chkMatrixFile[7].setName("chkMatrixFile");
		chkMatrixFile[7].setSelected(false);
		add(chkMatrixFile[7]);
		chkMatrixFile[7].setText("Check1");
		chkMatrixFile[7].setTabOrder(19);
		chkMatrixFile[7].setVisible(true);
		chkMatrixFile[7].setBounds(new Rectangle(488, 216, 17, 17));
		if (chkMatrixFile[6] == null) {
			chkMatrixFile[6] = new CheckBox();
		}
		chkMatrixFile[6].setName("chkMatrixFile");
		chkMatrixFile[6].setSelected(false);
		add(chkMatrixFile[6]);
		chkMatrixFile[6].setText("Check1");
		chkMatrixFile[6].setTabOrder(18);
		chkMatrixFile[6].setVisible(true);
		chkMatrixFile[6].setBounds(new Rectangle(488, 192, 17, 17));
		if (chkMatrixFile[5] == null) {
			chkMatrixFile[5] = new CheckBox();
		}
		chkMatrixFile[5].setName("chkMatrixFile");
		chkMatrixFile[5].setSelected(false);
		add(chkMatrixFile[5]);
		chkMatrixFile[5].setText("Check1");
		chkMatrixFile[5].setTabOrder(17);
		chkMatrixFile[5].setVisible(true);
		chkMatrixFile[5].setBounds(new Rectangle(488, 168, 17, 17));
		if (chkMatrixFile[4] == null) {
			chkMatrixFile[4] = new CheckBox();
		}
		chkMatrixFile[4].setName("chkMatrixFile");
		chkMatrixFile[4].setSelected(false);
		add(chkMatrixFile[4]);
		chkMatrixFile[4].setText("Check1");
		chkMatrixFile[4].setTabOrder(16);
		chkMatrixFile[4].setVisible(true);
		chkMatrixFile[4].setBounds(new Rectangle(488, 144, 17, 17));
		if (chkMatrixFile[3] == null) {
			chkMatrixFile[3] = new CheckBox();
		}
		chkMatrixFile[3].setName("chkMatrixFile");
		chkMatrixFile[3].setSelected(false);
		add(chkMatrixFile[3]);
		chkMatrixFile[3].setText("Check1");
		chkMatrixFile[3].setTabOrder(15);
		chkMatrixFile[3].setVisible(true);
		chkMatrixFile[3].setBounds(new Rectangle(488, 120, 17, 17));
		if (chkMatrixFile[2] == null) {
			chkMatrixFile[2] = new CheckBox();
		}
		chkMatrixFile[2].setName("chkMatrixFile");
		chkMatrixFile[2].setSelected(false);
		add(chkMatrixFile[2]);
		chkMatrixFile[2].setText("Check1");
		chkMatrixFile[2].setTabOrder(14);
		chkMatrixFile[2].setVisible(true);
		chkMatrixFile[2].setBounds(new Rectangle(488, 96, 17, 17));
		if (chkMatrixFile[1] == null) {
			chkMatrixFile[1] = new CheckBox();
		}
		chkMatrixFile[1].setName("chkMatrixFile");
		chkMatrixFile[1].setSelected(false);
		add(chkMatrixFile[1]);
		chkMatrixFile[1].setText("Check1");
		chkMatrixFile[1].setTabOrder(13);
		chkMatrixFile[1].setVisible(true);
		chkMatrixFile[1].setBounds(new Rectangle(488, 72, 17, 17));
		if (chkMatrixFile[0] == null) {
			chkMatrixFile[0] = new CheckBox();
		}
		chkMatrixFile[0].setName("chkMatrixFile");
		chkMatrixFile[0].setSelected(false);
		add(chkMatrixFile[0]);
		chkMatrixFile[0].setText("Check1");
		chkMatrixFile[0].setTabOrder(8);
		chkMatrixFile[0].setVisible(true);
		chkMatrixFile[0].setBounds(new Rectangle(488, 48, 17, 17));
		// The two "KB" labels sit just right of the file size field (y 64) and the window size
		// field (y 128), which states the unit of those numbers.
		Label6.setName("Label6");
		add(Label6);
		Label6.setText("KB");
		Label6.setVisible(true);
		Label6.setBounds(new Rectangle(136, 128, 33, 17));
		Label5.setName("Label5");
		add(Label5);
		Label5.setText("KB");
		Label5.setVisible(true);
		Label5.setBounds(new Rectangle(136, 64, 33, 17));
		Label4.setName("Label4");
		add(Label4);
		Label4.setText("Log window size:");
		Label4.setVisible(true);
		Label4.setBounds(new Rectangle(8, 128, 89, 17));
		Label3.setName("Label3");
		add(Label3);
		Label3.setText("Log file backups:");
		Label3.setVisible(true);
		Label3.setBounds(new Rectangle(8, 88, 89, 17));
		Label2.setName("Label2");
		add(Label2);
		Label2.setText("Log file max size:");
		Label2.setVisible(true);
		Label2.setBounds(new Rectangle(8, 64, 89, 17));
		Label1.setName("Label1");
		add(Label1);
		Label1.setText("Log file name:");
		Label1.setVisible(true);
		Label1.setBounds(new Rectangle(8, 40, 89, 17));
		// The header labels are 33 pixels tall, against 17 for the other labels. Each is centered
		// over its column, and lblDest[0] at x 480 is narrower to fit the file column at the right
		// edge.
		if (lblDest[3] == null) {
			lblDest[3] = new VbLabel();
		}
		lblDest[3].setName("lblDest");
		add(lblDest[3]);
		lblDest[3].setHorizontalAlignment(0);
		lblDest[3].setText("<HTML>Pop-up<BR>Dialog");
		lblDest[3].setVisible(true);
		lblDest[3].setBounds(new Rectangle(304, 8, 49, 33));
		if (lblDest[2] == null) {
			lblDest[2] = new VbLabel();
		}
		lblDest[2].setName("lblDest");
		add(lblDest[2]);
		lblDest[2].setHorizontalAlignment(0);
		lblDest[2].setText("<HTML>Stdout");
		lblDest[2].setVisible(true);
		lblDest[2].setBounds(new Rectangle(416, 8, 49, 33));
		if (lblDest[1] == null) {
			lblDest[1] = new VbLabel();
		}
		lblDest[1].setName("lblDest");
		add(lblDest[1]);
		lblDest[1].setHorizontalAlignment(0);
		lblDest[1].setText("<HTML>Log<BR>Window");
		lblDest[1].setVisible(true);
		lblDest[1].setBounds(new Rectangle(360, 8, 49, 33));
		if (lblDest[0] == null) {
			lblDest[0] = new VbLabel();
		}
		lblDest[0].setName("lblDest");
		add(lblDest[0]);
		lblDest[0].setHorizontalAlignment(0);
		lblDest[0].setText("<HTML>Log<BR>File");
		lblDest[0].setVisible(true);
		lblDest[0].setBounds(new Rectangle(480, 8, 33, 33));
		// Row captions are right aligned at x 208 with width 81, so they end close to the first
		// check box column at x 320. Their y values match the check box rows.
		if (lblType[7] == null) {
			lblType[7] = new VbLabel();
		}
		lblType[7].setName("lblType");
		add(lblType[7]);
		lblType[7].setHorizontalAlignment(4);
		lblType[7].setText("type");
		lblType[7].setVisible(true);
		lblType[7].setBounds(new Rectangle(208, 216, 81, 17));
		if (lblType[6] == null) {
			lblType[6] = new VbLabel();
		}
		lblType[6].setName("lblType");
		add(lblType[6]);
		lblType[6].setHorizontalAlignment(4);
		lblType[6].setText("type");
		lblType[6].setVisible(true);
		lblType[6].setBounds(new Rectangle(208, 192, 81, 17));
		if (lblType[5] == null) {
			lblType[5] = new VbLabel();
		}
		lblType[5].setName("lblType");
		add(lblType[5]);
		lblType[5].setHorizontalAlignment(4);
		lblType[5].setText("type");
		lblType[5].setVisible(true);
		lblType[5].setBounds(new Rectangle(208, 168, 81, 17));
		if (lblType[4] == null) {
			lblType[4] = new VbLabel();
		}
		lblType[4].setName("lblType");
		add(lblType[4]);
		lblType[4].setHorizontalAlignment(4);
		lblType[4].setText("type");
		lblType[4].setVisible(true);
		lblType[4].setBounds(new Rectangle(208, 144, 81, 17));
		if (lblType[3] == null) {
			lblType[3] = new VbLabel();
		}
		lblType[3].setName("lblType");
		add(lblType[3]);
		lblType[3].setHorizontalAlignment(4);
		lblType[3].setText("type");
		lblType[3].setVisible(true);
		lblType[3].setBounds(new Rectangle(208, 120, 81, 17));
		if (lblType[2] == null) {
			lblType[2] = new VbLabel();
		}
		lblType[2].setName("lblType");
		add(lblType[2]);
		lblType[2].setHorizontalAlignment(4);
		lblType[2].setText("type");
		lblType[2].setVisible(true);
		lblType[2].setBounds(new Rectangle(208, 96, 81, 17));
		if (lblType[1] == null) {
			lblType[1] = new VbLabel();
		}
		lblType[1].setName("lblType");
		add(lblType[1]);
		lblType[1].setHorizontalAlignment(4);
		lblType[1].setText("type");
		lblType[1].setVisible(true);
		lblType[1].setBounds(new Rectangle(208, 72, 81, 17));
		if (lblType[0] == null) {
			lblType[0] = new VbLabel();
		}
		lblType[0].setName("lblType");
		add(lblType[0]);
		lblType[0].setHorizontalAlignment(4);
		lblType[0].setText("type");
		lblType[0].setVisible(true);
		lblType[0].setBounds(new Rectangle(208, 48, 81, 17));
	}

	/**
	 * This is the shared target of every change and click handler. It marks the form dirty and
	 * enables Cancel and Apply, which cmdCancel_Click and cmdApply_Click disable again.
	 */
	private void setFormChanged() {
		try {
			formChanged = true;
			cmdCancel.setEnabled(true);
			cmdApply.setEnabled(true);
		} catch (Exception e) {
			Err.set(e, "setFormChanged");
		}
	}

	@Override
	public void Form_Load() {
		try {
			cmdCancel_Click();
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

	@Override
	public void Form_Unload(int Cancel) {
		try {
			EM_Support.writeFormCoordinates(this);
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}

	/**
	 * Any edit to the backup count, even one that later fails validation, marks the form changed.
	 */
	private void txtFileBackups_Change() {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "txtFileBackups_Change");
		}
	}

	/**
	 * The Cancel variant works as an out flag to the caller. Setting it to true signals that the
	 * entry was rejected.
	 */
	private void txtFileBackups_Validate(Variant Cancel) {
		int val = 0;
		try {
			// Only text that Integer.parseInt rejects reaches the catch block. For example "abc"
			// or an empty field leads to the message, while "12" passes through without further
			// checks in this method.
			val = Integer.parseInt(txtFileBackups.getText());
		} catch (Exception thProcess) {
			Err.set(thProcess);
			try {
				// The message is shown relative to the control that currently has focus on the
				// Screen.
				JOptionPane.showMessageDialog(Screen.getActiveControl(),
						"Number of file backups must be between 0 and 9!");
				// The field is put back to the value held in EM_Log. A bad entry is thrown away,
				// not kept for correction.
				txtFileBackups.setText(String.valueOf(EM_Global.EM_Log.fileBackups));
				Cancel.set(true);
				// The parse error was recorded with Err.set above, and it is cleared once the user
				// has been told, so it does not stay pending. Any failure inside this recovery
				// block is swallowed.
				Err.clear();
			} catch (Exception thIgnore) {
			}
		}
	}

	/**
	 * Edits to the window size mark the form changed, enabling Cancel and Apply.
	 */
	private void txtWinSize_Change() {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "txtWinSize_Change");
		}
	}

	/**
	 * Same pattern as the backup check: a non-numeric entry shows a message, restores
	 * EM_Log.windowSize and sets Cancel to true.
	 */
	private void txtWinSize_Validate(Variant Cancel) {
		int val = 0;
		try {
			val = Integer.parseInt(txtWinSize.getText());
		} catch (Exception thProcess) {
			Err.set(thProcess);
			try {
				JOptionPane.showMessageDialog(Screen.getActiveControl(),
						"Size of log window must be between 1K and 32K!");
				txtWinSize.setText(String.valueOf(EM_Global.EM_Log.windowSize));
				Cancel.set(true);
				Err.clear();
			} catch (Exception thIgnore) {
			}
		}
	}

	/**
	 * The row index is passed in, but the handler only marks the form changed. The new state is
	 * read from the boxes at apply time.
	 */
	private void chkMatrixFile_Click(int Index) {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "chkMatrixFile_Click");
		}
	}

	private void txtFileName_Change() {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "txtFileName_Change");
		}
	}

	/**
	 * Reverts every control to EM_Log and then leaves the form marked unchanged. Form_Load calls
	 * it for the first fill, and the Cancel button calls it to discard edits.
	 */
	private void cmdCancel_Click() {
		try {
			int i = 0;
			// Numbers go into the text fields through String.valueOf. A file size of 512, for
			// example, shows as "512".
			txtFileName.setText(EM_Global.EM_Log.fileName);
			txtFileSize.setText(String.valueOf(EM_Global.EM_Log.fileSize));
			txtFileBackups.setText(String.valueOf(EM_Global.EM_Log.fileBackups));
			txtWinSize.setText(String.valueOf(EM_Global.EM_Log.windowSize));
			// destinations: 0 = pop-up, 1 = file, 2 = log window, 3 = stdout
			for (i = 0; i <= 7; i++) {
				// For each row i, the caption comes from GetTypeLabel(i), and each column reads
				// getLogEnabled(i, destination) with the column's destination code.
				lblType[i].setText(EM_Global.EM_Log.GetTypeLabel(i));
				chkMatrixFile[i].setValue(EM_Global.EM_Log.getLogEnabled(i, 1));
				chkMatrixAppWin[i].setValue(EM_Global.EM_Log.getLogEnabled(i, 2));
				chkMatrixStdout[i].setValue(EM_Global.EM_Log.getLogEnabled(i, 3));
				chkMatrixPopup[i].setValue(EM_Global.EM_Log.getLogEnabled(i, 0));
			}
			// The flag and buttons are reset only after all fields and boxes are loaded. A change
			// handler that runs during the reload therefore does not leave the form marked
			// changed.
			formChanged = false;
			cmdCancel.setEnabled(false);
			cmdApply.setEnabled(false);
		} catch (Exception e) {
			Err.set(e, "cmdCancel_Click");
		}
	}

	/**
	 * Copies every control into EM_Log, saves the configuration, then marks the form unchanged.
	 * Any exception on the way is recorded through Err and the buttons stay as they were.
	 */
	private void cmdApply_Click() {
		try {
			int i = 0;
			EM_Global.EM_Log.fileName = txtFileName.getText();
			// Obj.toInt turns the text into an int. The result goes straight into EM_Log with no
			// range check here.
			EM_Global.EM_Log.fileSize = Obj.toInt(txtFileSize.getText());
			// The cast to byte keeps only the low 8 bits of the value. For example 9 stays 9, but
			// 300 becomes 300 - 256 = 44.
			EM_Global.EM_Log.fileBackups = (byte) Obj.toInt(txtFileBackups.getText());
			EM_Global.EM_Log.windowSize = Obj.toInt(txtWinSize.getText());
			// Each row writes all four destinations through setLogEnabled with the same codes used
			// on load. The disabled log window boxes are included, so their loaded state is
			// written back unchanged.
			for (i = 0; i <= 7; i++) {
				EM_Global.EM_Log.setLogEnabled(i, 2, chkMatrixAppWin[i].isSelected());
				EM_Global.EM_Log.setLogEnabled(i, 3, chkMatrixStdout[i].isSelected());
				EM_Global.EM_Log.setLogEnabled(i, 1, chkMatrixFile[i].isSelected());
				EM_Global.EM_Log.setLogEnabled(i, 0, chkMatrixPopup[i].isSelected());
			}
			// SaveCfg runs only after every field and grid cell has been stored in EM_Log, so it
			// sees the complete new configuration.
			EM_Global.EM_Log.SaveCfg();
			formChanged = false;
			cmdCancel.setEnabled(false);
			cmdApply.setEnabled(false);
		} catch (Exception e) {
			Err.set(e, "cmdApply_Click");
		}
	}

	/**
	 * Clicks in the log window column only mark the form changed.
	 */
	private void chkMatrixAppWin_Click(int Index) {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "chkMatrixAppWin_Click");
		}
	}

	/**
	 * Receives the clicks from the stdout column (chkMatrixStdout). Like the other column
	 * handlers, it only marks the form changed.
	 */
	private void chkMatrixDbgWin_Click(int Index) {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "chkMatrixDbgWin_Click");
		}
	}

	/**
	 * Edits to the file size mark the form changed.
	 */
	private void txtFileSize_Change() {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "txtFileSize_Change");
		}
	}

	/**
	 * Same pattern as the backup check: a non-numeric entry shows a message, restores
	 * EM_Log.fileSize and sets Cancel to true.
	 */
	private void txtFileSize_Validate(Variant Cancel) {
		int val = 0;
		try {
			val = Integer.parseInt(txtFileSize.getText());
		} catch (Exception thProcess) {
			Err.set(thProcess);
			try {
				JOptionPane.showMessageDialog(Screen.getActiveControl(),
						"Size of log file must be between 1K and 1024K!");
				txtFileSize.setText(String.valueOf(EM_Global.EM_Log.fileSize));
				Cancel.set(true);
				Err.clear();
			} catch (Exception thIgnore) {
			}
		}
	}

	/**
	 * Clicks in the pop-up column only mark the form changed.
	 */
	private void chkMatrixPopup_Click(int Index) {
		try {
			setFormChanged();
		} catch (Exception e) {
			Err.set(e, "chkMatrixPopup_Click");
		}
	}

	/**
	 * OK saves only when there are pending edits, so closing an untouched form does not call
	 * SaveCfg.
	 */
	private void cmdOk_Click() {
		try {
			if (formChanged) {
				cmdApply_Click();
			}
			// Unload runs whether or not Apply ran. cmdApply_Click catches its own exceptions, so
			// a failed apply still closes the form.
			Proteus_AMT_EM.app.unload(this);
		} catch (Exception e) {
			Err.set(e, "cmdOk_Click");
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == chkMatrixFile[0]) {
			chkMatrixFile_Click(0);
		} else if (e.getSource() == chkMatrixFile[1]) {
			chkMatrixFile_Click(1);
		} else if (e.getSource() == chkMatrixFile[2]) {
			chkMatrixFile_Click(2);
		} else if (e.getSource() == chkMatrixFile[3]) {
			chkMatrixFile_Click(3);
		} else if (e.getSource() == chkMatrixFile[4]) {
			chkMatrixFile_Click(4);
		} else if (e.getSource() == chkMatrixFile[5]) {
			chkMatrixFile_Click(5);
		} else if (e.getSource() == chkMatrixFile[6]) {
			chkMatrixFile_Click(6);
		} else if (e.getSource() == chkMatrixFile[7]) {
			chkMatrixFile_Click(7);
		} else if (e.getSource() == chkMatrixAppWin[0]) {
			chkMatrixAppWin_Click(0);
		} else if (e.getSource() == chkMatrixAppWin[1]) {
			chkMatrixAppWin_Click(1);
		} else if (e.getSource() == chkMatrixAppWin[2]) {
			chkMatrixAppWin_Click(2);
		} else if (e.getSource() == chkMatrixAppWin[3]) {
			chkMatrixAppWin_Click(3);
		} else if (e.getSource() == chkMatrixAppWin[4]) {
			chkMatrixAppWin_Click(4);
		} else if (e.getSource() == chkMatrixAppWin[5]) {
			chkMatrixAppWin_Click(5);
		} else if (e.getSource() == chkMatrixAppWin[6]) {
			chkMatrixAppWin_Click(6);
		} else if (e.getSource() == chkMatrixAppWin[7]) {
			chkMatrixAppWin_Click(7);
		} else if (e.getSource() == chkMatrixStdout[0]) {
			chkMatrixDbgWin_Click(0);
		} else if (e.getSource() == chkMatrixStdout[1]) {
			chkMatrixDbgWin_Click(1);
		} else if (e.getSource() == chkMatrixStdout[2]) {
			chkMatrixDbgWin_Click(2);
		} else if (e.getSource() == chkMatrixStdout[3]) {
			chkMatrixDbgWin_Click(3);
		} else if (e.getSource() == chkMatrixStdout[4]) {
			chkMatrixDbgWin_Click(4);
		} else if (e.getSource() == chkMatrixStdout[5]) {
			chkMatrixDbgWin_Click(5);
		} else if (e.getSource() == chkMatrixStdout[6]) {
			chkMatrixDbgWin_Click(6);
		} else if (e.getSource() == chkMatrixStdout[7]) {
			chkMatrixDbgWin_Click(7);
		} else if (e.getSource() == chkMatrixPopup[0]) {
			chkMatrixPopup_Click(0);
		} else if (e.getSource() == chkMatrixPopup[1]) {
			chkMatrixPopup_Click(1);
		} else if (e.getSource() == chkMatrixPopup[2]) {
			chkMatrixPopup_Click(2);
		} else if (e.getSource() == chkMatrixPopup[3]) {
			chkMatrixPopup_Click(3);
		} else if (e.getSource() == chkMatrixPopup[4]) {
			chkMatrixPopup_Click(4);
		} else if (e.getSource() == chkMatrixPopup[5]) {
			chkMatrixPopup_Click(5);
		} else if (e.getSource() == chkMatrixPopup[6]) {
			chkMatrixPopup_Click(6);
		} else if (e.getSource() == chkMatrixPopup[7]) {
			chkMatrixPopup_Click(7);
		}
	}

	@Override
	public void textValueChanged(TextEvent e) {
		if (e.getSource() == txtFileBackups) {
			txtFileBackups_Change();
		} else if (e.getSource() == txtWinSize) {
			txtWinSize_Change();
		} else if (e.getSource() == txtFileName) {
			txtFileName_Change();
		} else if (e.getSource() == txtFileSize) {
			txtFileSize_Change();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmdCancel) {
			cmdCancel_Click();
		} else if (e.getSource() == cmdApply) {
			cmdApply_Click();
		} else if (e.getSource() == cmdOk) {
			cmdOk_Click();
		}
	}

	/**
	 * Registers this form on all four text fields, all 32 grid boxes and the three buttons. Every
	 * array element must already exist, which jbInit ensures, or this throws a
	 * NullPointerException. Calling it twice registers the form twice, so each event would be
	 * handled twice.
	 */
	public void enableEvents() {
		txtFileBackups.addTextListener(this);
		txtWinSize.addTextListener(this);
		chkMatrixFile[0].addItemListener(this);
		chkMatrixFile[1].addItemListener(this);
		chkMatrixFile[2].addItemListener(this);
		chkMatrixFile[3].addItemListener(this);
		chkMatrixFile[4].addItemListener(this);
		chkMatrixFile[5].addItemListener(this);
		chkMatrixFile[6].addItemListener(this);
		chkMatrixFile[7].addItemListener(this);
		txtFileName.addTextListener(this);
		cmdCancel.addActionListener(this);
		cmdApply.addActionListener(this);
		chkMatrixAppWin[0].addItemListener(this);
		chkMatrixAppWin[1].addItemListener(this);
		chkMatrixAppWin[2].addItemListener(this);
		chkMatrixAppWin[3].addItemListener(this);
		chkMatrixAppWin[4].addItemListener(this);
		chkMatrixAppWin[5].addItemListener(this);
		chkMatrixAppWin[6].addItemListener(this);
		chkMatrixAppWin[7].addItemListener(this);
		chkMatrixStdout[0].addItemListener(this);
		chkMatrixStdout[1].addItemListener(this);
		chkMatrixStdout[2].addItemListener(this);
		chkMatrixStdout[3].addItemListener(this);
		chkMatrixStdout[4].addItemListener(this);
		chkMatrixStdout[5].addItemListener(this);
		chkMatrixStdout[6].addItemListener(this);
		chkMatrixStdout[7].addItemListener(this);
		txtFileSize.addTextListener(this);
		chkMatrixPopup[0].addItemListener(this);
		chkMatrixPopup[1].addItemListener(this);
		chkMatrixPopup[2].addItemListener(this);
		chkMatrixPopup[3].addItemListener(this);
		chkMatrixPopup[4].addItemListener(this);
		chkMatrixPopup[5].addItemListener(this);
		chkMatrixPopup[6].addItemListener(this);
		chkMatrixPopup[7].addItemListener(this);
		// The OK button is registered last. It shares actionPerformed with Cancel and Apply.
		cmdOk.addActionListener(this);
	}
}
