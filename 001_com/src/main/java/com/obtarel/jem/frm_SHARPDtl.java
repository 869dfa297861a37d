/*
 * Shows and edits the SHARP channel settings of one or several tributaries of a radio LIM in an
 * internal child form. With one tributary, the controls are bound to that tributary's data
 * elements, the IL_FormMgr applies edits, and Next/Prev rebind the controls to the neighbouring
 * tributary. With several, the controls are bound to "_L" elements at tributary 0. shadowGetGroup
 * reads the real elements one tributary per request, and initDummyElems then merges the results
 * into those elements. Apply is taken over in userEvent and sent in batches behind a cancellable
 * progress popup. Every asynchronous completion arrives through userEvent and is matched by its
 * source object.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_Progress;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

@SuppressWarnings({"serial", "unused"})
public class frm_SHARPDtl
		extends MDIChildForm
		implements ActionListener, UserEventListener {
	public static final String FORM_NAME = "SHARPDtl";
	// Selects the radio for data-dictionary lookups and the window title; values 1, 2 and 3 pick a
	// named title part, and any other value shows "FE Sec".
	private int radioIndex = 0;
	// LIM index passed to every globalObject lookup; 1 picks the LIMA title text and any other
	// value the LIMB text.
	private int limIndex = 0;
	// Tributary numbers being edited, taken from the caller without copying; a length of 1 selects
	// single-tributary mode. Next/Prev change element 0 in place, so the caller's array changes
	// too.
	private int[] tribIndices = null;
	// Supplies the value lists that translate element values to the text shown in each label and
	// combo box.
	private FieldValueLists_SHARP tableForm = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;
	public VbLabel lbl_TribIndex = new VbLabel();
	private ComboBox cmb_MThr = new ComboBox();
	public VbTimer tmrFlashRate = new VbTimer("frm_TribsCfgDtl");
	public VbLabel lbl_RadioName = new VbLabel();
	private CommandButton cmdNext = new CommandButton();
	private CommandButton cmdPrev = new CommandButton();
	private CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public ImageList imglst_EnaBtn = new ImageList(2);
	private ComboBox cmb_Prf = new ComboBox();
	private ComboBox cmb_Man = new ComboBox();
	private ComboBox cmb_SThr = new ComboBox();
	private ComboBox cmb_Ena = new ComboBox();
	private ComboBox cmb_Sft = new ComboBox();
	private VbLabel lbl_SSta;
	private VbLabel lbl_MSta;
	private VbLabel lbl_Status;
	private VbLabel lbl_Active;
	// oneTribGetgroup polls all of the data for the selected tributary
	// when a single tributary is being edited.
	// shadowGetGroup reads the data of the selected tributaries one
	// tributary at a time when several tributaries are being edited.
	private PL_Group oneTribGetgroup = null;
	private PL_Group shadowGetGroup = null;
	// the set group is used for multi-tributary edits.
	// the values to set are taken from the controls of the form.
	private PL_Group setGroup = null;
	// Upper bound on elements per set request; applyMultipleTribs stops adding tributaries to a
	// batch once one more tributary's changed controls would exceed it.
	private static final int MAX_ELEMS_PER_PDU = 12;
	// Position in tribIndices, not a tributary number, of the next tributary to put in a set
	// batch; startApplyMultipleTribs resets it to 0.
	private int nextTribToSend = -1;
	// Position in tribIndices of the next tributary to read in multi-tributary mode; each read
	// completion advances it by one.
	private int nextTribToGet = -1;
	// Set to true whenever the form manager signals an apply, in both single and multi-tributary
	// mode.
	public boolean isAppliedChanges = false;
	// Set when OK is pressed, so that the end of a multi-tributary apply unloads the form instead
	// of only clearing the changed state.
	private boolean isOkBtnSelected = false;

	// Column of ctlNamesAndElems that holds the form control name.
	private static final int CTL_NAME_IDX = 0;
	// Column of ctlNamesAndElems that holds the data-dictionary element name.
	private static final int ELEM_IDX = 1;

	// This is used for accessing all of the data and updating the form.
	// For each pair of the array:
	// The first element is the control name and the second is the element name.
	private static final String[][] ctlNamesAndElems =
		{
			{"Status", "mnPrSHARPChanStatus"},
			{"Active", "mnPrSHARPChanActiveChan"},
			{"MSta", "mnPrSHARPChanMasterBER"},
			{"SSta", "mnPrSHARPChanSlaveBER"},
			{"Ena", "mnPrSHARPChanEnable"},
			{"Sft", "mnPrSHARPChanSwitchMode"},
			{"MThr", "mnPrSHARPChanMasterThresh"},
			{"SThr", "mnPrSHARPChanSlaveThresh"},
			{"Man", "mnPrSHARPChanManualForce"},
			{"Prf", "mnPrSHARPChanSwitchPref"},};

	// Highest tributary number for this radio and LIM, read in Form_Load; Next is disabled once
	// tribIndices[0] reaches it.
	private int maxTribs = 0;
	// Current progress popup of a multi-tributary apply; null when no apply is showing progress.
	private PL_Progress progressPopup;
	// Set when the user cancels the progress popup; applyMultipleTribs then sends no further
	// batches and closes the popup instead.
	private boolean endProgress = false;

	// -----------------------
	// Form Methods
	// -----------------------

	/**
	 * Constructor sets the help system ID
	 */
	public frm_SHARPDtl(FieldValueLists_SHARP tableForm, int radioIndex, int limIndex, int[] tribIndices) {
		// Ties the form to its context-help topic through the shared FORM_NAME.
		CSH.setHelpIDString(this, FORM_NAME);
		this.tableForm = tableForm;
		this.radioIndex = radioIndex;
		this.limIndex = limIndex;
		this.tribIndices = tribIndices;
	}

	@Override
	public void init() {
		// Guards against building the controls a second time if init is called again.
		if (initialized) {
			return;
		}
		initialized = true;
		// A failure while building the controls is reported, and initialization continues with
		// whatever controls were created.
		try {
			jbInit();
		}
		catch (Exception ex) {
			Err.set(ex, "frm_CfgLimDtl");
		}
		// Button listeners are only attached while the form is still loaded.
		if (!unloaded) {
			enableEvents();
		}
		super.init();
	}

	private void jbInit() throws Exception {
		this.setLayout(new FormLayout(new ColumnSpec[] {
				// ************************ Column Specs
				new ColumnSpec("default:grow(1.0)")},

		new RowSpec[] {
				// *********** Row Specs
				new RowSpec("default"), // RadioName label
				new RowSpec("default:grow(1.0)"), // frame1
				FormFactory.DEFAULT_ROWSPEC // buttons
				}));
		setName(FORM_NAME);
		// limIndex 1 uses the LIMA text; any other value uses the LIMB text.
		String limText = (limIndex == 1)
				? EM_Global.EM_RadioTypeData.getLIMAText()
				: EM_Global.EM_RadioTypeData.getLIMBText();
		// For example radioIndex 2, LIMA and tributaries {3,4,5} give "Configuration / FE Pri "
		// followed by the LIMA text, " Tributaries 3-5 Detail".
		setTitle("Configuration / "
				+ ((radioIndex == 1)
						? "NE Pri"
						: ((radioIndex == 3) ? "NE Sec" : (radioIndex == 2) ? "FE Pri" : "FE Sec")) + " "
				+ limText + tribTitlePart() + " Detail");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(1890d);
		setScaleWidth(4335d);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		// Sets the default position; Form_Load then calls getFormCoordinates, and Form_Unload
		// saves the position again.
		EM_Support.setFormLocation(this, 87, 124);
		this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		// The timer is only configured here; Form_Load binds it to the IL_Form and enables it, and
		// Form_Unload disables it.
		tmrFlashRate.setName("tmrFlashRate");
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);

		// Panel
		JPanel panel_1 = new JPanel();
		// One row of buttons: Prev, Next and Apply on the left, a growing spacer, then fixed-width
		// Cancel and OK on the right.
		panel_1.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC, // label spaceholder
				FormFactory.DEFAULT_COLSPEC, // Prev
				FormFactory.RELATED_GAP_COLSPEC, // spacer
				FormFactory.DEFAULT_COLSPEC, // Next
				FormFactory.RELATED_GAP_COLSPEC, // spacer
				FormFactory.DEFAULT_COLSPEC, // Apply
				new ColumnSpec("left:default:grow(1.0)"), // spacer
				new ColumnSpec("73px"), // Cancel
				FormFactory.RELATED_GAP_COLSPEC, // spacer
				new ColumnSpec("73px") // OK
				},
		new RowSpec[] {
				new RowSpec("26px") //
				}));
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		// The tab order set on the buttons runs OK 0, Cancel 1, Apply 2, Prev 3, Next 4.
		cmdPrev.setText("&Prev");
		cmdPrev.setToolTipText("");
		cmdPrev.setTabOrder(3);
		cmdPrev.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdPrev, new CellConstraints("2, 1, 1, 1, fill, fill"));
		cmdNext.setText("&Next");
		cmdNext.setToolTipText("");
		cmdNext.setTabOrder(4);
		cmdNext.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdNext, new CellConstraints("4, 1, 1, 1, fill, fill"));
		cmdApply.setText("&Apply");
		cmdApply.setToolTipText("");
		cmdApply.setTabOrder(2);
		cmdApply.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdApply, new CellConstraints("6, 1, 1, 1, fill, fill"));
		panel_1.add(cmdCancel, new CellConstraints("8, 1, 1, 1, fill, fill"));
		cmdCancel.setText("&Cancel");
		cmdCancel.setToolTipText("");
		cmdCancel.setTabOrder(1);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdOk, new CellConstraints("10, 1, 1, 1, fill, fill"));
		cmdOk.setText("&OK");
		cmdOk.setToolTipText("");
		cmdOk.setTabOrder(0);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		this.add(panel_1, new CellConstraints(1, 3, CellConstraints.FILL, CellConstraints.DEFAULT));
		// ends Panel

		// Frame1
		TitledPanel Frame1_4 = new TitledPanel();
		// Caption labels sit in column 4 and values in column 6; even rows 2 to 22 hold one
		// setting each, with odd rows as gaps.
		Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {
				// Column Specifications
				FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("default:grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("max(140dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC},

		new RowSpec[] {
				// Row Specifications
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC}));

		this.add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		VbLabel label1_0 = new VbLabel();
		Frame1_4.add(label1_0, new CellConstraints("4, 2, 1, 1, fill, center"));
		label1_0.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_0.setText("Tributary");
		label1_0.setVisible(true);
		// ***********************
		VbLabel label1_1 = new VbLabel();
		Frame1_4.add(label1_1, new CellConstraints("4, 4, 1, 1, fill, center"));
		label1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_1.setText("Status"); //$NON-NLS-1$
		label1_1.setVisible(true);
		// *******************
		VbLabel label1_2 = new VbLabel();
		Frame1_4.add(label1_2, new CellConstraints("4, 6, 1, 1, fill, center"));
		label1_2.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_2.setText("Active"); //$NON-NLS-1$
		label1_2.setVisible(true);
		// ***************************
		VbLabel label1_3 = new VbLabel();
		label1_3.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_3.setText("Master Status"); //$NON-NLS-1$
		Frame1_4.add(label1_3, new CellConstraints(4, 8));
		// *******************************
		VbLabel label1_4 = new VbLabel();
		label1_4.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_4.setText("Slave Status"); //$NON-NLS-1$
		Frame1_4.add(label1_4, new CellConstraints(4, 10));
		// ********************
		VbLabel label1_5 = new VbLabel();
		label1_5.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_5.setText("Channel Enable"); //$NON-NLS-1$
		Frame1_4.add(label1_5, new CellConstraints(4, 12));
		// **************

		VbLabel label1_6 = new VbLabel();
		label1_6.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_6.setText("Soft Switching Enable"); //$NON-NLS-1$
		Frame1_4.add(label1_6, new CellConstraints(4, 14));

		VbLabel label1_7 = new VbLabel();
		label1_7.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_7.setText("Master BER Threshold"); //$NON-NLS-1$
		Frame1_4.add(label1_7, new CellConstraints(4, 16));

		VbLabel label1_8 = new VbLabel();
		label1_8.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_8.setText("Slave BER Threshold"); //$NON-NLS-1$
		Frame1_4.add(label1_8, new CellConstraints(4, 18));
		// *******************************

		VbLabel label1_9 = new VbLabel();
		label1_9.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_9.setText("Manual Switching"); //$NON-NLS-1$
		Frame1_4.add(label1_9, new CellConstraints(4, 20));
		// ********************
		VbLabel label1_10 = new VbLabel();
		label1_10.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_10.setText("Switching Preference"); //$NON-NLS-1$
		Frame1_4.add(label1_10, new CellConstraints(4, 22));
		// **************
		lbl_Active = new VbLabel();
		// The four read-only status labels get a grey background here, which Form_Load replaces
		// with the radio-name label's background.
		lbl_Active.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_Active.setBackground(new java.awt.Color(238, 238, 238));
		lbl_Active.setText(""); //$NON-NLS-1$
		Frame1_4.add(lbl_Active, new CellConstraints(6, 6));
		Frame1_4.add(lbl_TribIndex, new CellConstraints("6, 2, 1, 1, fill, fill"));
		lbl_TribIndex.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_TribIndex.setBackground(new java.awt.Color(16777088));
		lbl_TribIndex.setVisible(true);
		lbl_TribIndex.setText(""); //$NON-NLS-1$

		// **********************************************
		// ********************************************
		lbl_Status = new VbLabel();
		lbl_Status.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_Status.setBackground(new java.awt.Color(238, 238, 238));
		lbl_Status.setText(""); //$NON-NLS-1$
		Frame1_4.add(lbl_Status, new CellConstraints(6, 4));
		// *******************************************
		lbl_MSta = new VbLabel();
		lbl_MSta.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_MSta.setBackground(new java.awt.Color(238, 238, 238));
		lbl_MSta.setText(""); //$NON-NLS-1$
		Frame1_4.add(lbl_MSta, new CellConstraints(6, 8));
		// ****************************************************
		lbl_SSta = new VbLabel();
		lbl_SSta.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_SSta.setBackground(new java.awt.Color(238, 238, 238));
		lbl_SSta.setText(""); //$NON-NLS-1$
		Frame1_4.add(lbl_SSta, new CellConstraints(6, 10));
		// *****************************************************
		cmb_Ena.removeAllItems();
		Frame1_4.add(cmb_Ena, new CellConstraints("6, 12, 1, 1, fill, center"));
		cmb_Ena.setTabOrder(2);
		cmb_Ena.setText("Combo1");
		cmb_Ena.setVisible(true);
		cmb_Ena.setBackground(new java.awt.Color(16777088));
		cmb_Ena.setStyle(2);
		// *****************************************
		cmb_Sft.removeAllItems();
		Frame1_4.add(cmb_Sft, new CellConstraints("6, 14, 1, 1, fill, center"));
		cmb_Sft.setTabOrder(2);
		cmb_Sft.setText("Combo1");
		cmb_Sft.setVisible(true);
		cmb_Sft.setBackground(new java.awt.Color(16777088));
		cmb_Sft.setStyle(2);
		// *******************************************************
		cmb_MThr.removeAllItems();
		Frame1_4.add(cmb_MThr, new CellConstraints("6, 16, 1, 1, fill, center"));
		cmb_MThr.setTabOrder(2);
		cmb_MThr.setText("Combo1");
		cmb_MThr.setVisible(true);
		cmb_MThr.setBackground(new java.awt.Color(16777088));
		cmb_MThr.setStyle(2);
		// **********************************************************
		cmb_SThr = new ComboBox();
		cmb_SThr.setTabOrder(2);
		cmb_SThr.setStyle(2);
		cmb_SThr.setText("Combo1");
		Frame1_4.add(cmb_SThr, new CellConstraints(6, 18));
		// **********************************************
		cmb_Man = new ComboBox();
		cmb_Man.setTabOrder(2);
		cmb_Man.setStyle(2);
		cmb_Man.setText("Combo1");
		Frame1_4.add(cmb_Man, new CellConstraints(6, 20));
		// *****************************
		cmb_Prf = new ComboBox();
		cmb_Prf.setTabOrder(2);
		cmb_Prf.setStyle(2);
		cmb_Prf.setText("Combo1");
		Frame1_4.add(cmb_Prf, new CellConstraints(6, 22));
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
		// ***********************************************
	}

	// Builds the tributary part of the title, for example " Tributary 7" for one entry or "
	// Tributaries 1-3,5" for several.
	private String tribTitlePart() {
		if (tribIndices.length == 1) {
			return " Tributary " + tribIndices[0];
		}
		return " Tributaries " + getTribIndicesText();
	}

	/****************************************************************
	 * Event - onLoad
	 **/

	@Override
	public void Form_Load() {
		try {

			IL_Label radio_name = null;

			EM_Support.getFormCoordinates(this);

			// Read before any binding, because the Next/Prev enabling at the end of this method
			// compares against it.
			maxTribs = EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(radioIndex, limIndex, 0).getValue().toInt();

			my_form_mgr = new IL_FormMgr();
			// The form manager is bound to OK, Cancel and Apply, and handles them itself unless
			// userEvent tells it otherwise.
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);
			tmrFlashRate.setEnabled(true);

			// The radio-name table index depends on whether the radio is an HE radio.
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio) {
				protectMode = 7;
			}

			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][radioIndex] + ": %%";

			// Stretches the radio-name label across the full form width at the top, then centres
			// the text inside it.
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(this.getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0, lbl_RadioName.getY()); // get on left.
			lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER); // now center it
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);

			my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName")
					.globalObject(radioIndex, 0, 0), (IL_List) null);

			// Matches the status labels to the radio-name background so they read as display-only
			// values.
			lbl_TribIndex.setBackground(lbl_RadioName.getBackground());
			lbl_Status.setBackground(lbl_RadioName.getBackground());
			lbl_Active.setBackground(lbl_RadioName.getBackground());
			lbl_MSta.setBackground(lbl_RadioName.getBackground());
			lbl_SSta.setBackground(lbl_RadioName.getBackground());

			// Must run before the bindings below so that each control receives a list with or
			// without the "~" entry to suit the current mode.
			fixLists();

			int tribIndex = tribIndices[0];
			String obNameSuffix = "";
			String tribIndicesText = "" + tribIndices[0];
			// In multi-tributary mode the controls are bound to the "_L" variants at tributary
			// index 0 rather than to a real tributary; initDummyElems later fills these elements
			// with the merged values.
			if (tribIndices.length > 1) {
				tribIndex = 0;
				obNameSuffix = "_L";
				tribIndicesText = getTribIndicesText();
			}

			lbl_TribIndex.setText(tribIndicesText);
			my_form.BindLabel("Status", null, lbl_Status,
					             EM_Global.DataDict.getItem("mnPrSHARPChanStatus" + obNameSuffix).globalObject(radioIndex,
																																															 limIndex, tribIndex),
					             tableForm.getStatus_long_list());
			my_form.BindLabel("Active", null, lbl_Active,
					             EM_Global.DataDict.getItem("mnPrSHARPChanActiveChan" + obNameSuffix).globalObject(radioIndex,
																																													limIndex, tribIndex),
					             tableForm.getActive_long_list());
			my_form.BindLabel("MSta", null, lbl_MSta,
					             EM_Global.DataDict.getItem("mnPrSHARPChanMasterBER" + obNameSuffix).globalObject(radioIndex,
																																													limIndex, tribIndex),
					             tableForm.getBersta_list());
			my_form.BindLabel("SSta", null, lbl_SSta,
					             EM_Global.DataDict.getItem("mnPrSHARPChanSlaveBER" + obNameSuffix).globalObject(radioIndex, limIndex,
																																											 tribIndex),
					             tableForm.getBersta_list());
			my_form.BindComboBox("Ena", (IL_ComboBox) null, cmb_Ena,
					             EM_Global.DataDict.getItem("mnPrSHARPChanEnable" + obNameSuffix).globalObject(radioIndex, limIndex,
																																										 tribIndex),
					             tableForm.getEna_long_list());
			my_form.BindComboBox("Sft", (IL_ComboBox) null, cmb_Sft,
					             EM_Global.DataDict.getItem("mnPrSHARPChanSwitchMode" + obNameSuffix).globalObject(radioIndex, limIndex,
																																												 tribIndex),
					             tableForm.getSft_long_list());
			my_form.BindComboBox("MThr", (IL_ComboBox) null, cmb_MThr,
					             EM_Global.DataDict.getItem("mnPrSHARPChanMasterThresh" + obNameSuffix).globalObject(radioIndex,
																																														 limIndex, tribIndex),
					             tableForm.getBerthr_long_list());
			my_form.BindComboBox("SThr", (IL_ComboBox) null, cmb_SThr,
					             EM_Global.DataDict.getItem("mnPrSHARPChanSlaveThresh" + obNameSuffix).globalObject(radioIndex,
																																														limIndex, tribIndex),
					             tableForm.getBerthr_long_list());
			my_form.BindComboBox("Man", (IL_ComboBox) null, cmb_Man,
					             EM_Global.DataDict.getItem("mnPrSHARPChanManualForce" + obNameSuffix).globalObject(radioIndex,
																																													 limIndex, tribIndex),
					             tableForm.getMan_long_list());
			my_form.BindComboBox("Prf", (IL_ComboBox) null, cmb_Prf,
					             EM_Global.DataDict.getItem("mnPrSHARPChanSwitchPref" + obNameSuffix).globalObject(radioIndex,
																																												 limIndex, tribIndex),
					             tableForm.getPrf_long_list());

			// Provisional state; the final enabling below also checks the range limits.
			cmdNext.setEnabled(tribIndices.length == 1);
			cmdPrev.setEnabled(tribIndices.length == 1);

			// A single tributary is read with one poll group built from all the form's bound
			// elements; several tributaries are read one at a time, starting with position 0.
			if (tribIndices.length == 1) {
				setOneTribGetGroup(new PL_Group());
				my_form.AddPollElements(getOneTribGetGroup());
				if (getOneTribGetGroup().GetData() != 4) {
					// no request pending, so handle completion here.
					oneTribGetGroupRequestComplete();
				}
			}
			else {
				nextTribToGet = 0;
				getMultiTribData(tribIndices[nextTribToGet++]);
			}
			// Registered so that apply (type 88) and type 89 events from the form manager reach
			// userEvent.
			my_form_mgr.addUserEventListener(this);

			// listen to events from all of the controls.
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
				ctl.addUserEventListener(this);
			}
			// Final state, for example one tributary 1 with maxTribs 8 leaves Next enabled and
			// Prev disabled; in multi-tributary mode both stay disabled.
			cmdNext.setEnabled(tribIndices.length == 1 && tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices.length == 1 && tribIndices[0] > 1);
			this.getInternalFrame().pack();

		}
		catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}

	}

	/****************************************************************
	 * Event - onUnload
	 **/

	@Override
	public void Form_Unload(int Cancel) {
		try {
			// The timer is stopped before the form objects it is bound to are released.
			tmrFlashRate.setEnabled(false);
			my_form_mgr.Unbind();
			my_form_mgr.removeUserEventListener(this);
			my_form_mgr = (IL_FormMgr) null;
			my_form.Unbind();
			my_form = (IL_Form) null;
			// Passing null also detaches this form as a listener from the current poll group.
			setOneTribGetGroup(null);
			shadowGetGroup = null;
			EM_Support.writeFormCoordinates(this);

		}
		catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	}

	/**
	 * Adds the "~" entry to every value list when several tributaries are edited, and removes it when only one is.
	 */
	private void fixLists() {

		// The entries follow the order of ctlNamesAndElems, so the shared BER status and threshold
		// lists appear twice; fixList's Exists check makes the second call change nothing.
		IL_List[] lists =
			{
				tableForm.getStatus_long_list(),
				tableForm.getActive_long_list(),
				tableForm.getBersta_list(),
				tableForm.getBersta_list(),
				tableForm.getEna_long_list(),
				tableForm.getSft_long_list(),
				tableForm.getBerthr_long_list(),
				tableForm.getBerthr_long_list(),
				tableForm.getMan_long_list(),
				tableForm.getPrf_long_list(),};

		for (int i = 0; i < lists.length; i++) {
			fixList(lists[i]);
		}
	}

	// In multi-tributary mode the list gains a "~" entry paired with value 0, the same value
	// initDummyElem writes when tributaries disagree. In single mode that entry is removed, so a
	// list shared with another form is reset each time.
	private void fixList(IL_List list) {
		Variant multiKey = new Variant("~");
		Variant multiValue = new Variant(0);
		if (tribIndices.length == 1) {
			if (list.Exists(multiKey)) {
				list.Remove(multiKey);
			}
		}
		else {
			if (!list.Exists(multiKey)) {
				list.Add(multiValue, "~");
			}
		}
	}

	// Builds a fresh group holding all ten elements of one tributary, which fits under
	// MAX_ELEMS_PER_PDU, and registers for its completion event.
	private void getMultiTribData(int nextTribIndex) {
		shadowGetGroup = new PL_Group();
		shadowGetGroup.addUserEventListener(this);
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			shadowGetGroup.AddElement(EM_Global.DataDict.getItem(ctlNamesAndElems[i][ELEM_IDX]).globalObject(radioIndex, limIndex, nextTribIndex));
		}
		// When the read completes at once, the completion handler runs right away, and it may
		// start the read of the next tributary recursively.
		if (shadowGetGroup.GetData() != 4) {
			// no request pending, so handle completion here.
			shadowGetGroupRequestComplete();
		}
	}

	/**
	 * grab the data of the selected tributaries and put it into the dummy elements
	 */
	private void initDummyElems() {
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			initDummyElem(my_form, ctlNamesAndElems[i][CTL_NAME_IDX], ctlNamesAndElems[i][ELEM_IDX]);
		}
	}

	// Reads the element named elemName for each selected tributary and writes one combined value
	// into the form control's bound element. For example, values 2, 2, 3 give 0 because they
	// differ, while 2, 2, 2 give 2; the error on the form element is cleared in every case.
	private void initDummyElem(IL_Form form, String formElemName, String elemName) {
		boolean isMultipleValues = false;
		PL_Element formElem = form.getItem(formElemName).getElementId();
		PL_Element elem =
			EM_Global.DataDict.getItem(elemName).globalObject(radioIndex, limIndex, tribIndices[0]);
		int status = elem.getErrorId();
		boolean isError = (status != 0);
		Variant commonValue = elem.getValue();
		// The comparison stops at the first tributary that reports an error or a differing value.
		if (!isError) {
			for (int i = 1; i < tribIndices.length; i++) {
				elem =
					EM_Global.DataDict.getItem(elemName).globalObject(radioIndex, limIndex, tribIndices[i]);
				status = elem.getErrorId();
				isError = (status != 0);
				if (isError) {
					break;
				}
				Variant val = elem.getValue();
				if (!val.equals(commonValue)) {
					isMultipleValues = true;
					break;
				}
			}
			// If a later tributary reports an error and all values so far matched, neither branch
			// runs, so the form element keeps its current value.
			if (isMultipleValues) {
				formElem.setValue(new Variant(0));
			}
			else if (!isError) {
				formElem.setValue(commonValue);
			}
			formElem.setErrorId(0);
			return;
		}
		// the first value could not be retrieved: show the value 0 without an error.
		formElem.setValue(new Variant(0));
		formElem.setErrorId(0);
	}

	/******************************************************************************************************************************
	 * Method - getOneTribGetGroup
	 ******************************************************************************************************************************/
	public PL_Group getOneTribGetGroup() {
		return oneTribGetgroup;
	}

	// Moves this form's listener from the old group to the new one, so only the current poll group
	// reports completions to userEvent.
	public void setOneTribGetGroup(PL_Group group) {
		try {

			if (oneTribGetgroup != null)
				oneTribGetgroup.removeUserEventListener(this);

			oneTribGetgroup = group;

			if (oneTribGetgroup != null)
				oneTribGetgroup.addUserEventListener(this);

		}
		catch (Exception ex) {
			Err.set(ex, "setOneTribGetGroup");
		}
	}

	/******************************************************************************************************************************
	 * Subroutine - oneTribGetGroupRequestComplete
	 ******************************************************************************************************************************/
	private void oneTribGetGroupRequestComplete() {
		try {
			if (getOneTribGetGroup().ErrorId != 0) {
				EM_Global.EM_Log.LogMsg(1, getClass().getName() + ".getOneTribGetGroup. " + " error " //$NON-NLS-1$ //$NON-NLS-2$
				+ getOneTribGetGroup().ErrorId + " getting data."); //$NON-NLS-1$
			}
		}
		catch (Exception ex) {
			Err.set(ex, "oneTribGetGroupRequestComplete");
		}
	}

	/**
	 * We're retrieving trib data one tributary at a time (because there is an upper limit on the number of elements allowed in a pdu).
	 */
	private void shadowGetGroupRequestComplete() {
		try {
			// On an error the chain of per-tributary reads stops after logging, and initDummyElems
			// is not reached.
			if (shadowGetGroup.ErrorId != 0) {
				EM_Global.EM_Log.LogMsg(1, getClass().getName() + ".shadowGetGroupRequestComplete. " + " error " //$NON-NLS-1$ //$NON-NLS-2$
				+ shadowGetGroup.ErrorId + " getting data."); //$NON-NLS-1$
			}
			else {
				// Reads continue until every position in tribIndices has been read; only then are
				// the merged values computed, so they come from the most recent reads.
				if (nextTribToGet < tribIndices.length) {
					getMultiTribData(tribIndices[nextTribToGet++]);
				}
				else {
					initDummyElems();
				}
			}
		}
		catch (Exception ex) {
			Err.set(ex, "shadowGetGroupRequestComplete");
		}
	}

	// Asks for confirmation only when a changed control reports a service-affecting change; any
	// choice other than 1 abandons the apply.
	private void startApplyMultipleTribs() {
		if (isServiceAffecting()) {
			String question =
				"You have made changes that may affect current service. \n"
						+ "Are you sure you want to apply them?";
			int choice = EM_Global.EM_Log.Popup(3, question,
					1, "Confirm Apply for Multiple Selected Tributaries");
			if (choice != 1) {
				return;
			}
		}

		// Clears the result of an earlier cancelled apply and starts again at the first tributary.
		endProgress = false;
		nextTribToSend = 0;
		applyMultipleTribs();
	}

	// Returns true at the first changed control whose CheckServiceChange is true, and false if
	// none is.
	private boolean isServiceAffecting() {
		for (int ctlIndex = 1; ctlIndex < ctlNamesAndElems.length; ctlIndex++) {
			// first control is status which isn't changeable.
			IL_Control ctl = my_form.getItem(ctlNamesAndElems[ctlIndex][CTL_NAME_IDX]);
			if (ctl.getIsChanged()) {
				if (ctl.CheckServiceChange()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Build a pdu group which includes as many trib elements as will fit and sends it to the ol.
	 */
	private void applyMultipleTribs() {
		// Runs once per batch; each batch's completion calls back through multiChangesSetComplete
		// until every tributary is sent or the user cancels.
		if (nextTribToSend < tribIndices.length && !endProgress) {
			try {

				List pduTribs = new ArrayList(); // positions in tribIndices of the tributaries in this pdu, Integer objects
				List changedCtls = new ArrayList(); // one element for each control which was changed, Integer objects.

				// accumulate the list of controls which have changes associated with them.
				for (int i = 0; i < ctlNamesAndElems.length; i++) {
					IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
					if (ctl.getIsChanged()) {
						changedCtls.add(new Integer(i));
					}
				}
				int numChangedCtls = changedCtls.size();

				int numPDUElems = 0;
				setGroup = new PL_Group();
				// With 3 changed controls, tributaries are added while the count plus 3 stays at
				// most 12, so each batch takes 4 tributaries. At most 10 controls can change, so
				// each batch holds at least one tributary. With 0 changed controls, every
				// remaining tributary goes into one empty batch.
				while (nextTribToSend < tribIndices.length && numPDUElems + numChangedCtls <= MAX_ELEMS_PER_PDU) {
					pduTribs.add(new Integer(nextTribToSend));
					int tribIndex = tribIndices[nextTribToSend++];
					for (int i = 0; i < numChangedCtls; i++) {
						int chgIdx = ((Integer) changedCtls.get(i)).intValue();
						IL_Control ctl =
							my_form.getItem(ctlNamesAndElems[chgIdx][CTL_NAME_IDX]);

						PL_Element elem =
							EM_Global.DataDict.getItem(ctlNamesAndElems[chgIdx][ELEM_IDX]).globalObject(radioIndex,
									limIndex, tribIndex);
						AddChangedElement(elem, ctl, setGroup);
						// The count includes elements that AddChangedElement skips as read-only,
						// so a batch may hold fewer elements than counted.
						numPDUElems++;
					}
				}

				// update / display status popup
				if (progressPopup == null) {
					initializeProgressPopup(pduTribs); // also displays it
				}
				else {
					// For example, after 4 of 10 tributaries have been put into batches, the bar
					// shows 40.0.
					progressPopup.UpdateStatus(4, new Variant(100.0 * nextTribToSend / tribIndices.length),
							getProgressPopupMsg(pduTribs));
				}

				// An empty group is never sent, so no completion event comes from it and
				// multiChangesSetComplete is called directly from this call.
				if (setGroup.getElementCount() > 0) {
					setGroup.addUserEventListener(this);
					// Registered before SetData so that a completion event from this group is
					// routed to multiChangesSetComplete.
					if (setGroup.SetData() != 4) {
						// no request pending, so handle completion here.
						multiChangesSetComplete();
					}
				}
				else {
					multiChangesSetComplete();
				}

			}
			catch (Exception ex) {
				Err.set(ex, "change_MultiTribs");
			}
			return;
		}
		// Reached when all tributaries are sent or the user cancelled; hides any popup still
		// shown.
		endProgressPopup();

	}

	// The message covers all selected tributaries; the per-batch message from getProgressPopupMsg
	// is only used in later updates.
	private void initializeProgressPopup(List pduTribs) {
		String msg =
			"Applying edits to tributar" + ((tribIndices.length == 1) ? "y " : "ies ")
					+ getTribIndicesText();

		setProgressPopup(new PL_Progress());
		progressPopup.DisplayProgress("Multi-tributary Edit", msg, this, true); //$NON-NLS-1$
	}

	private void endProgressPopup() {
		if (progressPopup != null) {
			progressPopup.HideProgress();
			setProgressPopup(null);
		}
	}

	// Names the tributaries in the current batch, for example "Editing tributaries 4-7" for
	// positions 3 to 6 of {1,2,3,4,5,6,7}.
	private String getProgressPopupMsg(List pduTribs) {
		String msg;

		if (pduTribs.size() == 1) {
			msg = "Editing tributary " + tribIndices[((Integer) pduTribs.get(0)).intValue()];
		}
		else {
			msg = "Editing tributaries " + getTribIndicesText(((Integer) pduTribs.get(0)).intValue(), pduTribs.size());
		}
		return msg;
	}

	// Moves this form's listener to the new popup, so a cancel event (type 58) from the current
	// popup reaches userEvent.
	public void setProgressPopup(PL_Progress popup) {
		try {

			if (progressPopup != null)
				progressPopup.removeUserEventListener(this);

			progressPopup = popup;

			if (progressPopup != null)
				progressPopup.addUserEventListener(this);
		}
		catch (Exception ex) {
			Err.set(ex, "setProgressPopup");
		}
	}

	// **************************************************************************************************
	// Cut and paste from IL_FormMgr.
	// changeGroup is the PL_Group that this routine will add the PL_Elements requiring a change to.
	// Returns 0 when no errors
	// Any other value indicates the error number.
	// ********************************************************************************************
	public int AddChangedElement(PL_Element elem, IL_Control ctl, PL_Group changeGroup) {

		// The value is taken from the control, so every tributary in the batch receives the same
		// new value.
		Variant newValue = ctl.GetChangedValue().getValue();

		int flags = 0;

		PL_Element chg_element = null;

		int AddChangedElement = 0;

		if (elem != null) {

			// get data dict flags of the element.
			flags = EM_Global.DataDict.getItem(elem.objectId.Name).flags;

			// -------------------------------
			// Make sure the element is not READONLY
			// -------------------------------

			if ((flags & 8) != 0) {
				return (AddChangedElement);
			}

			// -------------------------------
			// Create a dummy change element with the proper object ID
			// and set the value to the changed value.
			// -------------------------------

			chg_element = new PL_Element();
			// A separate element with a copied object ID is put into the group, so the
			// data-dictionary element's own value is left unchanged.
			chg_element.objectId.Copy(elem.objectId);
			chg_element.setValue(newValue);
			chg_element.setErrorId(0);

			if (chg_element != null) {
				if (chg_element.getErrorId() == 0) {
					// Elements with flag 4 go to the group through PL_Simulator.AddChangeElement
					// instead of being added directly.
					if ((flags & 4) == 0) {
						changeGroup.AddElement(chg_element);
					}
					else {
						EM_Global.PL_Simulator.AddChangeElement(chg_element, changeGroup);
					}
				}
				else {
					AddChangedElement = 6;
				}
			}
		}
		return (AddChangedElement);
	}

	// Called after each batch completes, or directly when a batch was empty or did not wait for a
	// reply.
	private void multiChangesSetComplete() {
		if (nextTribToSend < tribIndices.length) {
			applyMultipleTribs();
		}
		else if (isOkBtnSelected) {
			// The form is unloaded before the popup is hidden; Form_Unload does not touch the
			// popup.
			Proteus_AMT_EM.app.unload(this);
			endProgressPopup();
		}
		else {
			stopFlashing();
			// Marks the whole form as unchanged, so Next/Prev and Apply see no pending edits after
			// a finished multi-tributary apply.
			my_form.setIsChanged(false);
			endProgressPopup();
		}
	}

	// Clears the highlight on every control and disables further highlighting, so changed controls
	// stop flashing with the timer.
	private void stopFlashing() {
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).SetHighlight(false);
			my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).setHighlightEnabled(false);
		}
	}

	@Override
	public void userEvent(UserEvent e) {
		// Events are matched by the identity of their source, so an event from a group that has
		// already been replaced matches none of these branches.
		if (e.getSource() == oneTribGetgroup) {
			if (e.getType() == 56) {
				oneTribGetGroupRequestComplete();
			}
		}
		else if (e.getSource() == shadowGetGroup) {
			if (e.getType() == 56) {
				shadowGetGroupRequestComplete();
			}
		}
		else if (e.getSource() == my_form_mgr) {
			if (e.getType() == 88) {

				// applying for a multiple tributary edit is handled here.
				// for the edit of a single tributary, the form manager takes care of everything.
				isAppliedChanges = true;
				if (tribIndices.length == 1) {
					// Arg1 decides whether the form manager skips its own apply: false lets it
					// apply to the single bound tributary, true means this form applies the
					// changes itself.
					e.getArg1().set(false); // let form mgr apply the changes.
				}
				else {
					e.getArg1().set(true); // sort of an event cancelled property.
					startApplyMultipleTribs();
				}

			}
			else if (e.getType() == 89) {
				stopFlashing();
			}
		}
		else if (e.getSource() == setGroup) {
			if (e.getType() == 56) {
				multiChangesSetComplete();
			}
		}
		else if (e.getSource() == progressPopup) {
			// A cancel stops further batches; a batch already sent still completes and calls
			// multiChangesSetComplete, which then only ends the popup.
			if (e.getType() == 58) {
				endProgress = true;
				endProgressPopup();
			}
		}
		else if (my_form != null) {
			// probably a combo box.
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
				if (e.getSource() == ctl) {
					// Choosing value 0, the "~" entry in multi-tributary mode, counts as no
					// change, so that setting is left out of the apply.
					if (e.getType() == 95) {
						if (ctl.getIsChanged()) {
							if (ctl.GetChangedValue().getValue().equals(new Variant(0))) {
								ctl.setIsChanged(false);
							}
						}
					}
				}
			}
		}

	}

	// Moves to the next tributary only after any unapplied edits are discarded or absent; for
	// example, at tributary 8 with maxTribs 8 nothing happens.
	private void nextClick() {
		if (tribIndices[0] < maxTribs && checkChanges()) {
			tribIndices[0]++;
			shiftTrib();
			cmdNext.setEnabled(tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices[0] > 1);
		}
	}

	private void prevClick() {
		if (tribIndices[0] > 1 && checkChanges()) {
			tribIndices[0]--;
			shiftTrib();
			cmdNext.setEnabled(tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices[0] > 1);
		}
	}

	// Rebinds every control to the new tributary first, then builds a new poll group from the
	// updated bindings so that the fresh values are read.
	private void shiftTrib() {
		lbl_TribIndex.setText("" + tribIndices[0]);
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			updateTrib(ctlNamesAndElems[i][CTL_NAME_IDX]);
		}

		setOneTribGetGroup(new PL_Group());
		my_form.AddPollElements(getOneTribGetGroup());
		if (getOneTribGetGroup().GetData() != 4) {
			oneTribGetGroupRequestComplete();
		}

	}

	// Keeps the element name, radio and LIM and only swaps the tributary index, then redisplays
	// the control from the new element.
	private void updateTrib(String ctlName) {
		PL_Element oldElem = my_form.getItem(ctlName).getElementId();
		PL_Element newElem =
			EM_Global.DataDict.getItem(oldElem.objectId.Name).globalObject(radioIndex, limIndex, tribIndices[0]);
		my_form.getItem(ctlName).setElementId(newElem);
		my_form.getItem(ctlName).RefreshValue();
	}

	private String getTribIndicesText() {
		return getTribIndicesText(0, tribIndices.length);
	}

	/**
	 * Assumes tribIndices is set and startIndex & numIndices are valid ranges of elements in that array.
	 */
	private String getTribIndicesText(int startIndex, int numIndices) {
		String tribIndicesText = "" + tribIndices[startIndex];
		boolean isContiguousSeries = false;
		int i;
		for (i = startIndex + 1; i < startIndex + numIndices; i++) {
			if (tribIndices[i] == tribIndices[i - 1] + 1) {
				isContiguousSeries = true;
			}
			else {
				// A run is closed with its last number before the next non-consecutive number is
				// added.
				if (isContiguousSeries) {
					tribIndicesText += ("-" + tribIndices[i - 1]);
				}
				tribIndicesText += ("," + tribIndices[i]);
				isContiguousSeries = false;
			}
		}
		// The loop ends with i at startIndex + numIndices, so i - 1 is the last entry of a run
		// still open at the end.
		if (isContiguousSeries) {
			tribIndicesText += ("-" + tribIndices[i - 1]);
		}

		return tribIndicesText;
	}

	// Returns true if there are no unapplied edits, or if the user chooses 6 and the edits are
	// cancelled; any other choice keeps the edits and blocks the move.
	private boolean checkChanges() {
		if (my_form_mgr.IsChanged) {
			int choice =
				EM_Global.EM_Log.Popup(3,
										"You have made changes that have not yet been applied. "
												+ (char) 13
												+ (char) 10
												+ "Are you sure you want to discard the unapplied changes?",
										4, "Discard Changes"); //$NON-NLS-1$
			if (choice == 6) {
				my_form_mgr.CancelChanges();
			}
			else {
				return false;
			}
		}
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only records that OK was pressed; the form manager, which is also bound to OK, starts
		// the apply itself.
		if (e.getSource() == cmdOk) {
			isOkBtnSelected = true;
		}
		else if (e.getSource() == cmdNext) {
			nextClick();
		}
		else if (e.getSource() == cmdPrev) {
			prevClick();
		}
	}

	// Only Next, Prev and OK are listened to here; Cancel and Apply are handled by the form
	// manager.
	public void enableEvents() {
		cmdNext.addActionListener(this);
		cmdPrev.addActionListener(this);
		cmdOk.addActionListener(this);
	}

}
