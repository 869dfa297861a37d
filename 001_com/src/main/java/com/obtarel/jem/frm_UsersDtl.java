/*
 * A Swing dialog that shows one row of a radio's user table and lets the operator add or edit it.
 * The row holds a username, a combined CLI, authentication and privacy password, a role, a
 * force-password-change flag and an SNMPv3 protocol word. init builds the controls in jbInit, and
 * the base class then runs Form_Load, which fills the comboboxes, copies elements 1 to 6 of the
 * supplied PL_Group into the controls and registers the listeners last. Each edit handler compares
 * a control with its element's current value, writes the repacked value into that element and
 * marks the control in isControlChanged, which the one-second timer uses to flash it. OK writes
 * either the whole group (ADD, followed by a row-status activation) or a new group of only the
 * changed elements (EDIT), and a user event from those writes unloads the form.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * The form listens to its own buttons, text boxes, comboboxes and timer through ActionListener and
 * FocusListener, and to PL_Group writes through UserEventListener. All of these listeners are
 * attached in enableEvents, not in jbInit.
 */
public class frm_UsersDtl extends MDIChildForm implements UserEventListener, ActionListener, FocusListener {

	/* Constants *********************************************************** */

	public static final String FORM_NAME = "UsersDtl";

	/* Parameters and variables ******************************************** */
	private ComboBox cmb_AllowSNMPv3;
	private TextBox txt_MsgArea;
	private TextBox txt_PrivPwd;
	private TextBox txt_AuthPwd;
	private ComboBox cmb_PrivProt;
	private ComboBox cmb_AuthProt;
	private VbLabel lbl_PrivPwd;
	private VbLabel lbl_PrivProt;
	private VbLabel lbl_AuthPwd;
	private VbLabel lbl_AuthProt;
	private ComboBox cmb_Role;
	private VbLabel Label;
	/**
	 * Packed window argument, equal to the radio index times 1000 plus the trap index. For
	 * example, 2005 is radio 2, trap 5. SetArg rebuilds it from its parts and puts it in the form
	 * tag.
	 */
	private int my_window_arg = 0;

	/**
	 * Form name read from the FormName dictionary entry when SetArg gets a negative argument. It
	 * becomes the prefix of the form tag.
	 */
	private String my_window_name = "";
	/**
	 * Radio index. The constructor takes it from the first element's object id, then SetArg
	 * replaces it with the radio part of the window argument. It selects the colour table entry,
	 * the radio name and the radio passed to textString2EI.
	 */
	private int my_radio = 0;

	/**
	 * Lower three digits of the window argument. It is only used to rebuild my_window_arg.
	 */
	private int my_trap_index = 0;
	/**
	 * Binding holders created in Form_Load and unbound and set to null in Form_Unload. my_form
	 * carries the radio name label binding.
	 */
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;

	/* Form Variables ****************************************************** */

	public TextBox txt_UserName = new TextBox();
	private TextBox txt_CLIPwd = new TextBox();
	private VbLabel Label_3 = new VbLabel();
	private VbLabel Label_2 = new VbLabel();
	public CommandButton cmdCancel = new CommandButton();
	/**
	 * Drives the flashing of changed controls. Form_Load enables it and Form_Unload disables it,
	 * and each tick reaches manageHighlighting through actionPerformed.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_UsersDtl");
	public VbLabel lbl_RadioName = new VbLabel();
	public ComboBox cmb_ForcePwdChg = new ComboBox();
	public CommandButton cmdOk = new CommandButton();
	public TitledPanel Frame1_4 = new TitledPanel();
	public VbLabel Label1_0 = new VbLabel();
	public VbLabel Label1_1 = new VbLabel();

	/**
	 * Row being added or edited. Form_Load reads its elements 1 to 6 by position, and on ADD
	 * cmdOk_Click writes the whole group.
	 */
	private PL_Group group = null;
	/**
	 * Single-element group that sets the row status to 1 after the ADD write reports back. Any
	 * user event from it unloads the form.
	 */
	private PL_Group activateGroup = null;
	/**
	 * Group built by cmdOk_Click for EDIT, holding only the elements whose controls were marked.
	 * Any user event from it unloads the form.
	 */
	private PL_Group editGroup = null;

	/**
	 * Colours taken from EM_ColorTable for this radio in the constructor.
	 */
	private Color bgColor;
	private Color bgColorReadOnly;
	private Color bgColorHighlight;
	/**
	 * Flash phase, flipped on every timer tick.
	 */
	private boolean isHighlighting = false;
	/**
	 * Controls stored in the order of the *_CTLIDX constants, so slot i pairs with
	 * isControlChanged[i]. init fills it after jbInit has created the controls.
	 */
	private Component[] highlightingControls = new Component[9];

	/**
	 * Positions shared by highlightingControls and isControlChanged. NUM_CTLS sizes the change
	 * array and matches the nine slots of highlightingControls.
	 */
	private static final int UNAME_CTLIDX = 0;
	private static final int CLIPWD_CTLIDX = 1;
	private static final int ROLE_CTLIDX = 2;
	private static final int FRCPWDCHG_CTLIDX = 3;
	private static final int ALLOWSNMPV3_CTLIDX = 4;
	private static final int AUTHPROT_CTLIDX = 5;
	private static final int AUTHPWD_CTLIDX = 6;
	private static final int PRIVPROT_CTLIDX = 7;
	private static final int PRIVPWD_CTLIDX = 8;
	private static final int NUM_CTLS = 9;

	/**
	 * Set by any change handler that finds a difference. cmdOk_Click writes only when it is set,
	 * and cmdCancel_Click asks before discarding when it is set.
	 */
	public boolean isChanged = false;
	/**
	 * Per-control change marks. They decide which controls flash and which elements an EDIT sends.
	 */
	private boolean[] isControlChanged = new boolean[NUM_CTLS];

	/**
	 * Elements of group fetched by position in Form_Load: 1 row status, 2 packed passwords, 3
	 * role, 4 protocol word, 5 flags, 6 storage type. The change handlers write new values
	 * straight into these elements before anything is sent.
	 */
	private PL_ElementGeneral rowStatusElem = null;
	private PL_ElementGeneral storageTypeElem = null;
	private PL_ElementGeneral pwdElem = null;
	private PL_ElementGeneral roleElem = null;
	private PL_ElementGeneral flagsElem = null;
	private PL_ElementGeneral protosElem = null;
	/**
	 * Current username. Form_Load decodes it from the row status object id, each username edit
	 * replaces it, and on ADD it is encoded back into every element's object id.
	 */
	private String userName = null;

	/**
	 * Combobox positions. Form_Load fills each list in this order, and the get*CmbIndex and pack*
	 * methods translate between these positions and the values stored on the device.
	 */
	private static final int ROLE_ADMIN_CMBINDEX = 0;
	private static final int ROLE_GUEST_CMBINDEX = 1;
	private static final int ROLE_FACTORY_CMBINDEX = 2;
	private static final int ROLE_CMBINDEX_COUNT = 3;

	private static final int NO_FORCEPWDCHG_CMBINDEX = 0;
	private static final int FORCEPWDCHG_CMBINDEX = 1;
	private static final int FORCEPWDCHG_CMBINDEX_COUNT = 2;

	private static final int NO_ALLOWSNMPV3_CMBINDEX = 0;
	private static final int ALLOWSNMPV3_CMBINDEX = 1;
	private static final int ALLOWSNMPV3_CMBINDEX_COUNT = 2;

	private static final int AUTHPROT_NONE_CMBINDEX = 0;
	private static final int AUTHPROT_MD5_CMBINDEX = 1;
	private static final int AUTHPROT_SHA_CMBINDEX = 2;
	private static final int AUTHPROT_CMBINDEX_COUNT = 3;

	private static final int PRIVPROT_NONE_CMBINDEX = 0;
	private static final int PRIVPROT_AES128_CMBINDEX = 1;
	private static final int PRIVPROT_AES192_CMBINDEX = 2;
	private static final int PRIVPROT_AES256_CMBINDEX = 3;
	private static final int PRIVPROT_DES_CMBINDEX = 4;
	private static final int PRIVPROT_DES3_CMBINDEX = 5;
	private static final int PRIVPROT_CMBINDEX_COUNT = 6;
	
	/**
	 * Positions of the three passwords in the array returned by unpackPasswords.
	 */
	public static final int CLIPWD_INDEX = 0;
	public static final int AUTHPWD_INDEX = 1;
	public static final int PRIVPWD_INDEX = 2;

	/**
	 * Operation codes. ACTIVATE is set only internally, after the ADD write, so a later type-56
	 * event from group unloads the form instead of activating again.
	 */
	public static final int ADD = 0;
	public static final int EDIT = 1;
	public static final int DELETE = 2;
	private static final int ACTIVATE = 3;

	/**
	 * Chosen by the caller. ADD enables the username box and selects the full-group write in
	 * cmdOk_Click; any other value takes the EDIT path.
	 */
	public int operation;

	/**
	 * Stores the row and the operation, then reads the first element's object id. Index 1 of that
	 * id gives the radio, and the data dictionary location of its name picks the colour table
	 * entry. The group must contain element 1, because its objectId is read here.
	 */
	public frm_UsersDtl(PL_Group group, int operation) {
		this.group = group;
		this.operation = operation;
		PL_ObjectId objid = group.getElement(new Variant(1)).objectId;
		my_radio = objid.getIndex(1);
		// link to Address control color for all entries
		bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][1]);
		// In the same table entry, column 1 (above) is the normal colour, column 0 is the
		// read-only colour and column 2 is the highlight colour.
		bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][0]);
		bgColorHighlight = VbColor.javaColor(EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][2]);
	} // frm_UsersDtl()

	// method to initialize after form has been constructed
	@Override
	public void init() {
		// The guard makes init run once; a second call returns before anything is rebuilt.
		if (initialized)
			return;
		initialized = true;
		try {
			jbInit();
		} catch (Exception ex) {
			Err.set(ex, "frm_UsersDtl");
		}
		super.init(); // super will cause this form's Form_Load to execute
		// Cleared after Form_Load so that loading the row into the controls never counts as an
		// edit.
		isChanged = false;
		// This must follow jbInit, because cmb_Role, the protocol comboboxes and the SNMPv3 text
		// boxes are only created there.
		highlightingControls[UNAME_CTLIDX] = txt_UserName;
		highlightingControls[CLIPWD_CTLIDX] = txt_CLIPwd;
		highlightingControls[ROLE_CTLIDX] = cmb_Role;
		highlightingControls[FRCPWDCHG_CTLIDX] = cmb_ForcePwdChg;
		highlightingControls[ALLOWSNMPV3_CTLIDX] = cmb_AllowSNMPv3;
		highlightingControls[AUTHPROT_CTLIDX] = cmb_AuthProt;
		highlightingControls[AUTHPWD_CTLIDX] = txt_AuthPwd;
		highlightingControls[PRIVPROT_CTLIDX] = cmb_PrivProt;
		highlightingControls[PRIVPWD_CTLIDX] = txt_PrivPwd;
		// Starts with no control marked, so nothing flashes and an EDIT would send no element
		// until a handler marks one.
		for (int i = 0; i < isControlChanged.length; i++) {
			isControlChanged[i] = false;
		}
	}

	// main method to initialize VisualBasic form
	private void jbInit() throws Exception {
		// The outer layout has one growing column and three rows: the radio name label, the field
		// frame (which takes the spare height) and the button row.
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("default:grow(1.0)"),},
			new RowSpec[] {
				new RowSpec("default"),
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,
			}));
		this.setName("UsersDtl"); // DDC: control Name  
		this.setTitle("Configuration / Users Detail");
		this.setMaxButton(false);
		this.setMinButton(false);
		this.setScaleHeight(1890.0);
		this.setScaleWidth(4335.0);
		this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY); // new focus type
		// Sets the starting position. Form_Unload stores the coordinates again with
		// writeFormCoordinates.
		EM_Support.setFormLocation(this, 87, 124);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		
		tmrFlashRate.setName("tmrFlashRate"); // DDC: control Name
		tmrFlashRate.setInterval(1000); // DDC: property
		tmrFlashRate.setVisible(true);
		
		// The buttons sit in a one-row, three-column grid with a 10 pixel gap, placed
		// right-aligned in outer row 3. Cancel gets tab order 1 and OK gets 0.
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
		GridLayout gridLayout = new GridLayout();
		gridLayout.setHgap(10);
		gridLayout.setRows(1);
		gridLayout.setColumns(3);
		panel_1.setLayout(gridLayout);
		cmdCancel.setName("cmdCancel"); // DDC: control Name
		panel_1.add(cmdCancel);
		cmdCancel.setText("&Cancel"); // DDC: property
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);

		cmdOk.setName("cmdOk"); // DDC: control Name
		panel_1.add(cmdOk);
		cmdOk.setText("&OK"); // DDC: property
		cmdOk.setTabOrder(0);
		cmdOk.setVisible(true);
		this.add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		if (Frame1_4 == null) {
			Frame1_4 = new TitledPanel();
		} // end if
		// Field frame grid. Column 2 holds the right-aligned labels and column 4 the 150 pixel
		// inputs. Rows 2, 4, ... 18 hold username, CLI password, role, force change, allow SNMPv3,
		// auth protocol, auth password, privacy protocol and privacy password, with gap rows
		// between them.
		Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.UNRELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("150px"),},
			new RowSpec[] {
				FormFactory.PARAGRAPH_GAP_ROWSPEC,
				new RowSpec("21px"),
				FormFactory.RELATED_GAP_ROWSPEC,
				new RowSpec("23px"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,}));
		Frame1_4.setName("Frame1"); // DDC: control Name
		this.add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new Font("SansSerif", 0, 12));
		
		txt_UserName.setName("txt_UserName"); // DDC: control Name
		// The username is editable only for ADD. For any other operation it gets the read-only
		// colour and is disabled, which also keeps it out of manageHighlighting.
		txt_UserName.setBackground(operation==ADD?bgColor:bgColorReadOnly);
		txt_UserName.setVisible(true);
		txt_UserName.setEnabled(operation==ADD);
		txt_UserName.setText("");
		Frame1_4.add(txt_UserName, new CellConstraints("4, 2, 1, 1, fill, fill"));

		txt_CLIPwd.setTabOrder(7);
		txt_CLIPwd.setName("txt_CLIPwd"); // DDC: control Name
		txt_CLIPwd.setBackground(bgColor);
		txt_CLIPwd.setVisible(true);
		txt_CLIPwd.setText("");
		Frame1_4.add(txt_CLIPwd, new CellConstraints(4, 4));

		cmb_ForcePwdChg.setTabOrder(8);
		cmb_ForcePwdChg.setName("cmb_ForcePwdChg"); // DDC: control Name
		cmb_ForcePwdChg.setBackground(bgColor);
		cmb_ForcePwdChg.setStyle(2);
		cmb_ForcePwdChg.setVisible(true);
		cmb_ForcePwdChg.setText("");
		Frame1_4.add(cmb_ForcePwdChg, new CellConstraints(4, 8));
		
		Label1_0.setName("Label1_0"); // DDC: control Name
		Frame1_4.add(Label1_0, new CellConstraints("2, 10, 1, 1, fill, center"));
		
		Label1_0.setHorizontalAlignment(4); // DDC: property
		Label1_0.setText("Allow SNMPv3"); // DDC: property
		Label1_0.setVisible(true);
		
		Label1_1.setName("Label1_1"); // DDC: control Name
		Frame1_4.add(Label1_1, new CellConstraints("2, 2, 1, 1, fill, center"));
		
		Label1_1.setHorizontalAlignment(4); // DDC: property
		Label1_1.setText("Username"); // DDC: property
		Label1_1.setVisible(true);

		Label_2.setName("Label1_2"); // DDC: control Name
		Label_2.setHorizontalAlignment(4); // DDC: property
		Label_2.setText("CLI Password"); // DDC: property
		Frame1_4.add(Label_2, new CellConstraints(2, 4));
		Label_2.setVisible(true);
		
		Label_3.setName("Label1_3"); // DDC: control Name
		Label_3.setHorizontalAlignment(4); // DDC: property
		Label_3.setText("Force Initial Password Change"); // DDC: property
		Frame1_4.add(Label_3, new CellConstraints(2, 8));
		Label_3.setVisible(true);
		
		Label = new VbLabel();
		Label.setName("Label1_3"); // DDC: control Name
		Label.setHorizontalAlignment(4); // DDC: property
		Label.setText("Role"); // DDC: property
		Frame1_4.add(Label, new CellConstraints(2, 6));
		
		cmb_Role = new ComboBox();
		cmb_Role.setTabOrder(8);
		cmb_Role.setStyle(2);
		cmb_Role.setBackground(bgColor);		
		cmb_Role.setName("cmb_Role"); // DDC: control Name
		cmb_Role.setText("cmb_Role"); // DDC: property
		Frame1_4.add(cmb_Role, new CellConstraints(4, 6));
		
		lbl_AuthProt = new VbLabel();
		lbl_AuthProt.setName("Label1_3"); // DDC: control Name
		lbl_AuthProt.setHorizontalAlignment(4); // DDC: property
		lbl_AuthProt.setText("Authentication Protocol"); // DDC: property
		Frame1_4.add(lbl_AuthProt, new CellConstraints(2, 12));
		
		lbl_AuthPwd = new VbLabel();
		lbl_AuthPwd.setName("Label1_3"); // DDC: control Name
		lbl_AuthPwd.setHorizontalAlignment(4); // DDC: property
		lbl_AuthPwd.setText("Authentication Password"); // DDC: property
		Frame1_4.add(lbl_AuthPwd, new CellConstraints(2, 14));
		
		lbl_PrivProt = new VbLabel();
		lbl_PrivProt.setName("Label1_3"); // DDC: control Name
		lbl_PrivProt.setHorizontalAlignment(4); // DDC: property
		lbl_PrivProt.setText("Privacy protocol"); // DDC: property
		Frame1_4.add(lbl_PrivProt, new CellConstraints(2, 16));
		
		lbl_PrivPwd = new VbLabel();
		lbl_PrivPwd.setName("Label1_3"); // DDC: control Name
		lbl_PrivPwd.setHorizontalAlignment(4); // DDC: property
		lbl_PrivPwd.setText("Privacy Password"); // DDC: property
		Frame1_4.add(lbl_PrivPwd, new CellConstraints(2, 18));
		
		cmb_AuthProt = new ComboBox();
		cmb_AuthProt.setTabOrder(8);
		cmb_AuthProt.setStyle(2);
		cmb_AuthProt.setBackground(bgColor);		
		cmb_AuthProt.setName("cmb_AuthProt"); // DDC: control Name
		cmb_AuthProt.setText("New ComboBox"); // DDC: property
		Frame1_4.add(cmb_AuthProt, new CellConstraints(4, 12));
		
		cmb_PrivProt = new ComboBox();
		cmb_PrivProt.setTabOrder(8);
		cmb_PrivProt.setStyle(2);
		cmb_PrivProt.setBackground(bgColor);		
		cmb_PrivProt.setName("cmb_PrivProt"); // DDC: control Name
		cmb_PrivProt.setText("New ComboBox"); // DDC: property
		Frame1_4.add(cmb_PrivProt, new CellConstraints(4, 16));
		
		txt_AuthPwd = new TextBox();
		txt_AuthPwd.setName("txt_AuthPwd"); // DDC: control Name
		txt_AuthPwd.setBackground(bgColor);		
		Frame1_4.add(txt_AuthPwd, new CellConstraints(4, 14));
		
		txt_PrivPwd = new TextBox();
		txt_PrivPwd.setName("txt_PrivPwd"); // DDC: control Name
		txt_PrivPwd.setBackground(bgColor);		
		Frame1_4.add(txt_PrivPwd, new CellConstraints(4, 18));
		
		cmb_AllowSNMPv3 = new ComboBox();
		cmb_AllowSNMPv3.setTabOrder(8);
		cmb_AllowSNMPv3.setStyle(2);
		cmb_AllowSNMPv3.setBackground(bgColor);
		cmb_AllowSNMPv3.setName("cmb_AllowSNMPv3"); // DDC: control Name
		cmb_AllowSNMPv3.setText("New ComboBox"); // DDC: property
		Frame1_4.add(cmb_AllowSNMPv3, new CellConstraints(4, 10));
		
		lbl_RadioName.setName("lbl_RadioName"); // DDC: control Name
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		// Radio name label in outer row 1. Form_Load centres it, sets its font and binds its text.
		this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));

	} // end jbInit()


	/**
	 * A negative NewArg reads FormName and WindowArg from the data dictionary. Otherwise NewArg
	 * becomes the window argument and my_window_name keeps its value. The argument is then split,
	 * rebuilt and used for the tag "<name>_<arg>" and for a title naming the radio position;
	 * exceptions go to Err.set.
	 */
	public void SetArg(int NewArg) {
		// set the globally required info for this window;
		// a negative argument means the form name and arg are read from the data dictionary
		try {
			if (NewArg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}

			else {// else a valid arg was input as a parameter argument
				my_window_arg = NewArg;
			} // end if-else

			// The argument holds a radio index multiplied by 1000
			// plus a trap index, so extract the 2 components
			if (my_window_arg >= 0) {
				// For example, 2005 gives radio 2 and trap 5. A negative argument from the
				// dictionary skips the split, so the earlier radio and trap index stay and the
				// rebuilt argument comes from them.
				my_radio = my_window_arg / 1000; // get radio index
				my_trap_index = my_window_arg % 1000; // get trap index
			} // end if

			// rebuild the Window Arg from its components
			my_window_arg = my_radio * 1000 + my_trap_index;

			// now update the form tag and title
			setTag(new Variant(my_window_name + "_" + my_window_arg));
			// The title text comes from SIM_RadioPosition for the radio just extracted.
			setTitle("Configuration / " + EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() + " Users Detail");

			// Only the dictionary-driven call, which is the one Form_Load makes, reads the form
			// coordinates.
			if (NewArg < 0)
				EM_Support.getFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "SetArg");
		}
	} // END SetArg()

	/* Subroutine EVENT: Form_Load() **************************************** */
	@Override
	public void Form_Load() {
		try {
			// Protect mode 2, or 7 for an HE radio, selects the EM_RadioName row used to build the
			// radio name label format.
			int protect_mode = 2;
			boolean is_he_radio;
			IL_Label radio_name = null;

			// ===================
			// Start of main code
			// ===================

			SetArg(-1); // initialize form's form name and arg/index

			// Below we initialize the comboboxes used on the form

			// Initialize the cmb_Role control.
			for (int i = 0; i < ROLE_CMBINDEX_COUNT; i++) {
				// Each loop inserts its items at their constant positions, so list order equals
				// the *_CMBINDEX values that the mapping methods return. A default branch is
				// reached only if a count constant exceeds its cases.
				switch (i) {
				case ROLE_ADMIN_CMBINDEX:
					cmb_Role.insertItemAt("Admin", ROLE_ADMIN_CMBINDEX);
					break;
				case ROLE_GUEST_CMBINDEX:
					cmb_Role.insertItemAt("Guest", ROLE_GUEST_CMBINDEX);
					break;
				case ROLE_FACTORY_CMBINDEX:
					cmb_Role.insertItemAt("Factory", ROLE_FACTORY_CMBINDEX);
					break;
				default:
					EM_Global.EM_Log.LogMsg(1, "Unexpected Role combobox index " + i + " frm_UsersDtl.FormLoad().");
					break;
				}
			} // for i = load combo box content

			// Initialize the combo box for the forcepwdchg flag.
			for (int i = 0; i < FORCEPWDCHG_CMBINDEX_COUNT; i++) {
				switch (i) {
				case NO_FORCEPWDCHG_CMBINDEX:
					cmb_ForcePwdChg.insertItemAt("No", NO_FORCEPWDCHG_CMBINDEX);
					break;
				case FORCEPWDCHG_CMBINDEX:
					cmb_ForcePwdChg.insertItemAt("Yes", FORCEPWDCHG_CMBINDEX);
					break;
				default:
					EM_Global.EM_Log.LogMsg(1, "Unexpected FORCEPWDCHG combobox index " + i + " frm_UsersDtl.FormLoad().");
					break;
				}
			}

			// Initialize the combo box for the allowsnmpv3 flag.
			for (int i = 0; i < ALLOWSNMPV3_CMBINDEX_COUNT; i++) {
				switch (i) {
				case NO_ALLOWSNMPV3_CMBINDEX:
					cmb_AllowSNMPv3.insertItemAt("No", i);
					break;
				case ALLOWSNMPV3_CMBINDEX:
					cmb_AllowSNMPv3.insertItemAt("Yes", i);
					break;
				default:
					EM_Global.EM_Log.LogMsg(1, "Unexpected ALLOWSNMPV3 combobox index " + i + " frm_UsersDtl.FormLoad().");
					break;
				}
			}

			// Initialize the combo box for the authentication protocol.
			for (int i = 0; i < AUTHPROT_CMBINDEX_COUNT; i++) {
				switch (i) {
				case AUTHPROT_NONE_CMBINDEX:
					cmb_AuthProt.insertItemAt("<none>", i);
					break;
				case AUTHPROT_MD5_CMBINDEX:
					cmb_AuthProt.insertItemAt("MD5", i);
					break;
				case AUTHPROT_SHA_CMBINDEX:
					cmb_AuthProt.insertItemAt("SHA", i);
					break;
				default:
					EM_Global.EM_Log.LogMsg(1, "Unexpected AUTHPROT combobox index " + i + " frm_UsersDtl.FormLoad().");
					break;
				}
			}

			// Initialize the combo box for the privacy protocol.
			for (int i = 0; i < PRIVPROT_CMBINDEX_COUNT; i++) {
				switch (i) {
				case PRIVPROT_NONE_CMBINDEX:
					cmb_PrivProt.insertItemAt("<none>", i);
					break;
				case PRIVPROT_AES128_CMBINDEX:
					cmb_PrivProt.insertItemAt("AES128", i);
					break;
				case PRIVPROT_AES192_CMBINDEX:
					cmb_PrivProt.insertItemAt("AES192", i);
					break;
				case PRIVPROT_AES256_CMBINDEX:
					cmb_PrivProt.insertItemAt("AES256", i);
					break;
				case PRIVPROT_DES_CMBINDEX:
					cmb_PrivProt.insertItemAt("DES", i);
					break;
				case PRIVPROT_DES3_CMBINDEX:
					cmb_PrivProt.insertItemAt("DES3", i);
					break;
				default:
					EM_Global.EM_Log.LogMsg(1, "Unexpected PRIVPROT combobox index " + i + " frm_UsersDtl.FormLoad().");
					break;
				}
			}

			// Both holders must exist before Form_Unload runs, since it unbinds each of them.
			my_form_mgr = new IL_FormMgr(); // create and open a form manager
			my_form = new IL_Form(); // create and open a form

			/* Setup the highlighting flash timer to fire every second. ************ */
			tmrFlashRate.setInterval(1000);
			// The timer runs from here, but its ticks reach manageHighlighting only once
			// enableEvents has added this form as its listener.
			tmrFlashRate.setEnabled(true);

			/* Get the Label Names Array from the Global Class ********************* */
			protect_mode = 2;
			is_he_radio = EM_Global.EM_RadioTypeData.isHERadio();
			if (is_he_radio)
				protect_mode = 7;
			radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protect_mode][my_radio]+": %%";

			// Puts the label at the top-left and stretches it to the form width, so the centred
			// text is centred across the whole form.
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0, lbl_RadioName.getY());

			/* Allow the radio title label to be centered */
			lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
			VbFont.setFontBold(lbl_RadioName, true);
			lbl_RadioName.setForeground(SystemColor.textInactiveText);

			// Binds the label to the radio's mnPrSysConfRadioName value using the format built
			// above.
			my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), (IL_List) null);

			// Set parameters, then show this form
			rowStatusElem = group.getElement(new Variant(1));
			// ei2TextString decodes the username from the row status element's object id. On ADD,
			// cmdOk_Click encodes it back with textString2EI.
			userName = rowStatusElem.objectId.ei2TextString();
			txt_UserName.setText(userName);
			// All three password boxes start empty whatever pwdElem holds. A password therefore
			// reaches pwdElem only through the change handlers.
			txt_CLIPwd.setText("");
			txt_AuthPwd.setText("");
			txt_PrivPwd.setText("");
			
			storageTypeElem = group.getElement(new Variant(6));

			roleElem = group.getElement(new Variant(3));
			// Role value 6 selects Admin, 10 selects Factory, and any other value selects Guest.
			int role = roleElem.getValue().toInt();
			cmb_Role.setSelectedIndex(getRoleCmbIndex(role));

			flagsElem = group.getElement(new Variant(5));
			int flags = flagsElem.getValue().toInt();
			// Only bit 0x02 of the flags word is shown.
			cmb_ForcePwdChg.setSelectedIndex(getForcePwdChgCmbIndex(flags));

			pwdElem = group.getElement(new Variant(2));

			protosElem = group.getElement(new Variant(4));
			int protos = protosElem.getValue().toInt();
			// All three protocol comboboxes decode the same word. For example, 0x124 gives Allow
			// SNMPv3 Yes (bit 0x100), MD5 (0x20 in bits 4 to 7) and AES128 (4 in bits 0 to 3).
			cmb_AllowSNMPv3.setSelectedIndex(getAllowSNMPv3CmbIndex(protos));
			cmb_AuthProt.setSelectedIndex(getAuthProtCmbIndex(protos));
			cmb_PrivProt.setSelectedIndex(getPrivProtCmbIndex(protos));
			
			// Do this last to prevent spurious callbacks.
			if (!unloaded)
				enableEvents();
		} catch (Exception ex) {
			Err.set(ex, "Form_Load");
		}
	} // Form_Load

	/* Subroutine EVENT: Form_Unload(Cancel As Integer) ********************* */
	@Override
	public void Form_Unload(int Cancel) {
		try {
			// Stops the timer, unbinds both holders from Form_Load, then saves the form
			// coordinates. If Form_Load failed before creating the holders, the null dereference
			// is caught and passed to Err.set.
			tmrFlashRate.setEnabled(false);
			// free VBCL runtime objects (note that objects are deactivated)
			my_form_mgr.Unbind();
			my_form_mgr = (IL_FormMgr) null;
			my_form.Unbind();
			my_form = (IL_Form) null;
			EM_Support.writeFormCoordinates(this);
		} catch (Exception ex) {
			Err.set(ex, "Form_Unload");
		}
	} // END Sub Form_Unload(Cancel as Integer)

	/**
	 * Maps 6 to Admin and 10 to Factory; any other value, 2 included, maps to Guest. With an
	 * unlisted stored role such as 4, Guest is shown, and roleChanged writes a value only if the
	 * user picks a different entry.
	 */
	private int getRoleCmbIndex(int role) {
		switch (role) {
		case 6: // admin
			return ROLE_ADMIN_CMBINDEX;
		case 10: // factory
			return ROLE_FACTORY_CMBINDEX;
		default: // guest
			return ROLE_GUEST_CMBINDEX;
		}
	}

	/**
	 * Inverse of getRoleCmbIndex for the three positions: Admin 6, Factory 10, and Guest or any
	 * other index 2.
	 */
	private int getRoleValue(int roleCmbIndex) {
		switch (roleCmbIndex) {
		case ROLE_ADMIN_CMBINDEX: // admin
			return 6;
		case ROLE_FACTORY_CMBINDEX: // factory
			return 10;
		default: // guest
			return 2;
		}
	}

	/**
	 * Tests only bit 0x02: flags 0x03 gives Yes, and 0x01 gives No.
	 */
	private int getForcePwdChgCmbIndex(int flags) {
		return (flags & 0x02) != 0 ? FORCEPWDCHG_CMBINDEX :NO_FORCEPWDCHG_CMBINDEX;
	}
	
	/**
	 * Tests bit 0x100 of the protocol word: 0x124 gives Yes, and 0x024 gives No.
	 */
	private int getAllowSNMPv3CmbIndex(int protos) {
		return (protos & 0x100) == 0x100 ? ALLOWSNMPV3_CMBINDEX : NO_ALLOWSNMPV3_CMBINDEX;
	}

	private int getAuthProtCmbIndex(int protos) {
		switch (protos & 0xF0) {
		case 0x20:
			return AUTHPROT_MD5_CMBINDEX;
		case 0x30:
			return AUTHPROT_SHA_CMBINDEX;
		default:
			return AUTHPROT_NONE_CMBINDEX;
		}
	}

	private int getPrivProtCmbIndex(int protos) {
		switch (protos & 0x0F) {
		case 5:
			return PRIVPROT_AES192_CMBINDEX;
		case 4:
			return PRIVPROT_AES128_CMBINDEX;
		case 6:
			return PRIVPROT_AES256_CMBINDEX;
		case 2:
			return PRIVPROT_DES_CMBINDEX;
		case 3:
			return PRIVPROT_DES3_CMBINDEX;
		default:
			return PRIVPROT_NONE_CMBINDEX;
		}
	}
	
	// passwords are stored as "cli|auth|priv"
	public String []unpackPasswords( ) {
		// Splits the stored string on '|' and pads it to three entries: "a" gives [a, "", ""] and
		// "a|b" gives [a, b, ""]. String.split drops trailing empty parts, so "a||" behaves like
		// "a", and an empty string gives three empty entries. Three or more parts are returned as
		// split, with any extra parts included.
		String []passwords = pwdElem.getValue().toString().split("\\|");
		if (passwords.length == 1) {
			return new String [] { passwords [0], "", "" };
		} else if (passwords.length == 2) {
			return new String [] { passwords [0], passwords [1], "" };
		} else {
			return passwords;
		}
	}
	
	/**
	 * Joins the three boxes with '|' and drops trailing empty passwords. CLI "x" with the rest
	 * empty gives "x"; auth "y" alone gives "|y"; a non-empty privacy box always gives three
	 * parts, such as "||z". The result is the format unpackPasswords reads back.
	 */
	public String packPasswords( ) {
		String cliPwd = txt_CLIPwd.getText();
		String authPwd = txt_AuthPwd.getText();
		String privPwd = txt_PrivPwd.getText();
		if (privPwd.length() > 0) {
			return cliPwd + "|" + authPwd + "|" + privPwd;
		} else if (authPwd.length() > 0) {
			return cliPwd + "|" + authPwd;
		} else if (cliPwd.length() > 0) {
			return cliPwd; 
		} else {
			return "";
		}
	}
	
	/**
	 * The result is 2 (bit 0x02) for Yes and 0 for No; no other bits are set.
	 */
	public int packFlags( ) {
		int forcePwdChgFlag = (cmb_ForcePwdChg.getSelectedIndex() == FORCEPWDCHG_CMBINDEX) ? 2 : 0;
		return forcePwdChgFlag;
	}
	public int packProtocols( ) {
		int allowSNMPv3Proto = (cmb_AllowSNMPv3.getSelectedIndex() == ALLOWSNMPV3_CMBINDEX) ? 0x100 : 0;
		int authProto = 0x10;
		switch (cmb_AuthProt.getSelectedIndex()) {
		case AUTHPROT_MD5_CMBINDEX:
			authProto = 0x20;
			break;
		case AUTHPROT_SHA_CMBINDEX:
			authProto = 0x30;
			break;
		case AUTHPROT_NONE_CMBINDEX:
			break;
		default:			
			EM_Global.EM_Log.LogMsg(1, "Unexpected AuthProt index, " + cmb_AuthProt.getSelectedIndex() + "in frm_UsersDtl.packProtocols()");
			break;
		}
		int privProto = 0x01;
		switch (cmb_PrivProt.getSelectedIndex()) {
		case PRIVPROT_AES128_CMBINDEX:
			privProto = 0x04;
			break;
		case PRIVPROT_AES192_CMBINDEX:
			privProto = 0x05;
			break;
		case PRIVPROT_AES256_CMBINDEX:
			privProto = 0x06;
			break;
		case PRIVPROT_DES_CMBINDEX:
			privProto = 0x02;
			break;
		case PRIVPROT_DES3_CMBINDEX:
			privProto = 0x03;
			break;
		case PRIVPROT_NONE_CMBINDEX:
			break;
		default:			
			EM_Global.EM_Log.LogMsg(1, "Unexpected PrivProt index, " + cmb_PrivProt.getSelectedIndex() + "in frm_UsersDtl.packProtocols()");
			break;
		}
		return allowSNMPv3Proto | authProto | privProto;
	}
	
	@Override
	public void userEvent(UserEvent e) {
		// For a type-56 event from the main group, an ADD continues with the row activation, and
		// any other operation closes the form. Events of any type from the activation or edit
		// group close the form.
		if (e.getSource() == group && e.getType() == 56) {
			if (operation == ADD)
				add_row_activate();
			else
				unloadThis();
		}
		if (e.getSource() == activateGroup) {
			unloadThis();
		}
		if (e.getSource() == editGroup) {
			unloadThis();
		}
	}

	/**
	 * Unloading always happens on the event dispatch thread. A user event that arrives on another
	 * thread posts the call with invokeLater instead.
	 */
	private void unloadThis() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() { Proteus_AMT_EM.app.unload(frm_UsersDtl.this); }
			});
		} else {
			Proteus_AMT_EM.app.unload(frm_UsersDtl.this);
		}
	}

	/**
	 * Sets row status to 1 and writes only that element in its own group, listening for the
	 * result. Switching to ACTIVATE makes a further type-56 event from group unload instead of
	 * activating again. Nothing happens if rowStatusElem was never loaded.
	 */
	private void add_row_activate() {
		if (rowStatusElem != (PL_Element) null) {
			rowStatusElem.setValue(new Variant(1));
			activateGroup = new PL_Group();
			activateGroup.AddElement(rowStatusElem);
			operation = ACTIVATE;
			activateGroup.addUserEventListener(this);
			activateGroup.SetData();
		}
	}

	/**************************************************************************/
	/* Subroutine: cmdCancel_Click() */
	/* This subroutine traps "Cancel" button click event. */
	/**************************************************************************/
	private void cmdCancel_Click() {
		// With unapplied changes, the popup decides: only a return value of 6 unloads the form,
		// and any other value keeps it open.
		int choice = 0;
		if (isChanged) {
			choice = EM_Global.EM_Log.Popup(3, "You have made changes that have not yet been applied. " + '\r' + '\n' + "Are you sure you want to discard the unapplied changes?", 4, "Discard Changes");
			if (choice == 6)
				unloadThis();
		} else {
			unloadThis();
		}
	} // END Sub cmdCancel_Click()

	/**************************************************************************/
	/* Subroutine: cmdOk_Click() */
	/* This subroutine traps "OK" button click event. */
	/**************************************************************************/
	private void cmdOk_Click() {
		// Without changes, OK just closes the form. When there are changes, group always gets this
		// form as a listener, so its events reach userEvent on both the ADD and EDIT paths.
		if (isChanged) {
			group.addUserEventListener(this);
			if (operation == ADD) {
				// An empty username stops the ADD with a popup and leaves the form open, with
				// nothing written.
				if (userName.length() <= 0) {
					EM_Global.EM_Log.Popup(3, "User ID field must be filled in.", 1, "Empty User ID");
					return;
				}
				// All six object ids are rebuilt from the radio and the typed username, so the
				// whole row is written under that name.
				rowStatusElem.objectId.textString2EI(my_radio, userName);
				pwdElem.objectId.textString2EI(my_radio, userName);
				roleElem.objectId.textString2EI(my_radio, userName);
				flagsElem.objectId.textString2EI(my_radio, userName);
				protosElem.objectId.textString2EI(my_radio, userName);
				storageTypeElem.objectId.textString2EI(my_radio, userName);
				group.SetData();
			} else {
				// Any of the three password marks adds pwdElem, and any of the three protocol
				// marks adds protosElem. A username mark adds nothing, because the name is fixed
				// outside ADD.
				editGroup = new PL_Group();
				if (isControlChanged[CLIPWD_CTLIDX] || isControlChanged[AUTHPWD_CTLIDX] || isControlChanged[PRIVPWD_CTLIDX])
					editGroup.AddElement(pwdElem);
				if (isControlChanged[ROLE_CTLIDX])
					editGroup.AddElement(roleElem);
				if (isControlChanged[FRCPWDCHG_CTLIDX])
					editGroup.AddElement(flagsElem);
				if (isControlChanged[ALLOWSNMPV3_CTLIDX] || isControlChanged[AUTHPROT_CTLIDX] || isControlChanged[PRIVPROT_CTLIDX])
					editGroup.AddElement(protosElem);
				editGroup.addUserEventListener(this);
				editGroup.SetData();
			}
		} else {
			unloadThis(); // nothing has changed so just quit
		}
	} // END cmdOk_Click()

	/**************************************************************************/
	/* Subroutine: manageHighlighting() */
	/* This subroutine manages highlighting of modified GET/SET controls. */
	/**************************************************************************/
	private void manageHighlighting() {
		// Each tick flips the phase and paints every enabled, marked control in either the normal
		// or the highlight colour. With the 1000 ms interval, a marked control changes colour
		// every second.
		isHighlighting = !isHighlighting;
		for (int i = 0; i < highlightingControls.length; i++) {
			if (highlightingControls[i].isEnabled() && isControlChanged[i])
				highlightingControls[i].setBackground(isHighlighting ? bgColor : bgColorHighlight);
		}
	} // END manageHighlighting()

	@Override
	public void actionPerformed(ActionEvent e) {
		// Routes each source to its handler. Comboboxes and text boxes raise action events on
		// selection or Enter, and the timer raises one on each tick.
		if (e.getSource() == cmdOk)
			cmdOk_Click();
		else if (e.getSource() == cmdCancel)
			cmdCancel_Click();
		else if (e.getSource() == txt_UserName)
			userNameChanged();
		else if (e.getSource() == txt_CLIPwd)
			cliPwdChanged();
		else if (e.getSource() == cmb_Role)
			roleChanged();
		else if (e.getSource() == txt_AuthPwd)
			authPwdChanged();
		else if (e.getSource() == txt_PrivPwd)
			privPwdChanged();
		else if (e.getSource() == cmb_ForcePwdChg)
			forcePwdChgChanged();
		else if (e.getSource() == cmb_AllowSNMPv3)
			allowSNMPv3Changed();
		else if (e.getSource() == cmb_AuthProt)
			authProtChanged();
		else if (e.getSource() == cmb_PrivProt)
			privProtChanged();
		else if (e.getSource() == tmrFlashRate)
			manageHighlighting();
	}

	@Override
	public void focusGained(FocusEvent e) {}

	@Override
	public void focusLost(FocusEvent e) {
		// Leaving a password box or the username box also runs its handler, so a typed value
		// counts without pressing Enter.
		if (e.getSource() == txt_CLIPwd)
			cliPwdChanged();
		if (e.getSource() == txt_AuthPwd)
			authPwdChanged();
		if (e.getSource() == txt_PrivPwd )
			privPwdChanged();
		else if (e.getSource() == txt_UserName)
			userNameChanged();
	}

	/**
	 * Compares the box with the CLI part of the stored string. On a difference it writes the
	 * string packed from all three boxes into pwdElem. After the first write, pwdElem holds the
	 * edited string, so later comparisons run against the edited values.
	 */
	private void cliPwdChanged() {
		Variant newValue = new Variant(txt_CLIPwd.getText());
		if (!newValue.equals(unpackPasswords()[CLIPWD_INDEX])) {
			pwdElem.setValue(new Variant(packPasswords()));
			isControlChanged[CLIPWD_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Same as cliPwdChanged, for the authentication part at position 1.
	 */
	private void authPwdChanged() {
		Variant newValue = new Variant(txt_AuthPwd.getText());
		if (!newValue.equals(unpackPasswords()[AUTHPWD_INDEX])) {
			pwdElem.setValue(new Variant(packPasswords()));
			isControlChanged[AUTHPWD_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Same as cliPwdChanged, for the privacy part at position 2.
	 */
	private void privPwdChanged() {
		Variant newValue = new Variant(txt_PrivPwd.getText());
		if (!newValue.equals(unpackPasswords()[PRIVPWD_INDEX])) {
			pwdElem.setValue(new Variant(packPasswords()));
			isControlChanged[PRIVPWD_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Compares the selected position with the one decoded from the stored flags. On a difference
	 * it stores the word rebuilt by packFlags.
	 */
	private void forcePwdChgChanged() {
		Variant newValue = new Variant(cmb_ForcePwdChg.getSelectedIndex());
		if (!newValue.equals(getForcePwdChgCmbIndex(flagsElem.getValue().toInt()))) {
			flagsElem.setValue(new Variant(packFlags()));
			isControlChanged[FRCPWDCHG_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Besides storing the rebuilt protocol word, it shows the four SNMPv3 controls and their
	 * labels only when Yes is chosen, then repacks the frame.
	 */
	private void allowSNMPv3Changed() {
		Variant newValue = new Variant(cmb_AllowSNMPv3.getSelectedIndex());
		if (!newValue.equals(getAllowSNMPv3CmbIndex(protosElem.getValue().toInt()))) {
			protosElem.setValue(new Variant(packProtocols()));
			boolean isSNMPv3Allowed = newValue.toInt() == ALLOWSNMPV3_CMBINDEX;
			cmb_AuthProt.setVisible(isSNMPv3Allowed);
			cmb_PrivProt.setVisible(isSNMPv3Allowed);
			txt_AuthPwd.setVisible(isSNMPv3Allowed);
			txt_PrivPwd.setVisible(isSNMPv3Allowed);
			lbl_AuthProt.setVisible(isSNMPv3Allowed);
			lbl_PrivProt.setVisible(isSNMPv3Allowed);
			lbl_AuthPwd.setVisible(isSNMPv3Allowed);
			lbl_PrivPwd.setVisible(isSNMPv3Allowed);
			// Repack the frame so its size follows the controls' new visibility.
			getInternalFrame().pack();
			isControlChanged[ALLOWSNMPV3_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Compares the selected position with the one decoded from the stored protocol word. On a
	 * difference it stores the full word rebuilt from all three protocol comboboxes, not only the
	 * auth bits.
	 */
	private void authProtChanged() {
		Variant newValue = new Variant(cmb_AuthProt.getSelectedIndex());
		if (!newValue.equals(getAuthProtCmbIndex(protosElem.getValue().toInt()))) {
			protosElem.setValue(new Variant(packProtocols()));
			isControlChanged[AUTHPROT_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Same as authProtChanged, for the privacy protocol bits.
	 */
	private void privProtChanged() {
		Variant newValue = new Variant(cmb_PrivProt.getSelectedIndex());
		if (!newValue.equals(getPrivProtCmbIndex(protosElem.getValue().toInt()))) {
			protosElem.setValue(new Variant(packProtocols()));
			isControlChanged[PRIVPROT_CTLIDX] = true;
			isChanged = true;
		}
	}

	/**
	 * Compares positions, not raw values, and then stores the role value from getRoleValue:
	 * picking Factory, for example, writes 10.
	 */
	private void roleChanged() {
		Variant newValue = new Variant(cmb_Role.getSelectedIndex());
		if (!newValue.equals(getRoleCmbIndex(roleElem.getValue().toInt()))) {
			roleElem.setValue(new Variant(getRoleValue(cmb_Role.getSelectedIndex())));
			isControlChanged[ROLE_CTLIDX] = true;
			isChanged = true;
		}
	}
	
	/**
	 * Updates only the userName field and its mark. No element changes until cmdOk_Click encodes
	 * the name into the object ids on ADD.
	 */
	private void userNameChanged() {
		Variant newValue = new Variant(txt_UserName.getText());
		if (!newValue.equals(userName)) {
			userName = newValue.toString();
			isControlChanged[UNAME_CTLIDX] = true;
			isChanged = true;
		}
	}
	
	/**
	 * Attaches this form as a listener to both buttons, every input control and the timer, and
	 * sets the button margins. Form_Load calls it last, so the setSelectedIndex calls made during
	 * loading run before any handler is registered.
	 */
	public void enableEvents() {
		cmdOk.addActionListener(this);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		cmdCancel.addActionListener(this);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		txt_UserName.addActionListener(this);
		txt_UserName.addFocusListener(this);
		txt_CLIPwd.addActionListener(this);
		txt_CLIPwd.addFocusListener(this);
		cmb_Role.addActionListener(this);
		cmb_ForcePwdChg.addActionListener(this);
		cmb_AllowSNMPv3.addActionListener(this);
		cmb_AuthProt.addActionListener(this);
		txt_AuthPwd.addActionListener(this);
		txt_AuthPwd.addFocusListener(this);
		cmb_PrivProt.addActionListener(this);
		txt_PrivPwd.addActionListener(this);
		txt_PrivPwd.addFocusListener(this);
		tmrFlashRate.addActionListener(this);
	}
}
