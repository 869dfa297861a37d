/*
 * Shows and edits the settings of one tributary, or of a selection of tributaries, on one LIM of
 * one radio: equipped state, line encoding, loopback and a read-only status. Each Swing control is
 * bound to a data-dictionary element through IL_Form and IL_FormMgr. For a single tributary the
 * controls bind to that tributary's elements, a poll group refreshes them, and Prev/Next rebind
 * them to the neighbouring index. For several tributaries the controls bind to the "_L" elements
 * at index 0, and each selected tributary is read in turn through shadowGetGroup; the bound
 * elements then get the shared value, or 0 when values differ. On apply with several tributaries,
 * the form tells the form manager it will apply the changes itself and sends them in batched set
 * groups, each started by the previous group's completion, under a progress popup.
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
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_Progress;
import com.obtarel.jem.util.EMTable;
import com.obtarel.widgets.ToggleCommandButton;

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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Listens both for Swing button actions and for framework UserEvents from its groups, controls,
 * form manager and progress popup; userEvent tells these apart by comparing the event source with
 * the stored references.
 */
public class frm_TribxsCfgDtl extends MDIChildForm implements ActionListener,UserEventListener {
	public static final String FORM_NAME = "TribxDtl";
	/**
	 * One-based tributary numbers chosen by the caller; a length of 1 switches the whole form into
	 * single-tributary mode. Only the reference is stored, so Prev/Next, which change element 0,
	 * change the caller's array too.
	 */
	private int tribIndices[] = null;
	private int my_window_arg = 0;
	private String my_window_name = "";
	private frm_TribxsCfgTable tableForm = null;
	private int radioIndex = 0;
	private int limIndex = 0;
	private int limType = 0;
	private VbLabel lbl_Status;
	private VbLabel Label1;
	private ComboBox cmb_Loopback;
	private VbLabel lbl_Loopback;

	private EMTable grid = null;
	private IL_FormMgr my_form_mgr = null;
	private IL_Form my_form = null;
	public VbLabel lbl_TribIndex = new VbLabel();
	final VbLabel lbl_LineEncoding = new VbLabel();
	private ComboBox cmb_LineEncoding = new ComboBox();

	private VbLabel ssPanel = new VbLabel();
	public ToggleCommandButton sscmd_IsEquipped = new ToggleCommandButton();
	public VbTimer tmrFlashRate = new VbTimer("frm_TribxsCfgDtl");
	public VbLabel lbl_RadioName = new VbLabel();
	private CommandButton cmdNext = new CommandButton();
	private CommandButton cmdPrev = new CommandButton();
	public CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	public TitledPanel Frame1_4 = new TitledPanel();
	public VbLabel Label1_0 = new VbLabel();
	public VbLabel Label1_1 = new VbLabel();
	public ImageList imglst_LimEquipBtn = new ImageList(2);
	private IL_List my_e1_encode_list = new IL_List();
	private IL_List my_loopback_list = new IL_List();
	private IL_List status_list = new IL_List();
	/**
	 * Polls all of the form's poll elements once during Form_Load; its completion only logs
	 * errors.
	 */
	private PL_Group my_get_group = null;
	
	/**
	 * Poll group for the single-tributary controls; it is replaced on each Prev/Next so that the
	 * new tributary's values are fetched.
	 */
	private PL_Group oneTribGetgroup = null;
	/**
	 * Reads one selected tributary at a time while the multi-tributary display is being filled; it
	 * is rebuilt for each tributary.
	 */
	private PL_Group shadowGetGroup = null;
	/**
	 * Current set group, shared by applyMultipleTribs and change_all; userEvent compares event
	 * sources with it to detect the end of a set.
	 */
	private PL_Group setGroup = null;
	private IL_Control isEquippedCtl = null;
	private IL_Control lineEncodingCtl = null;
	/**
	 * Set by the OK button; after the last multi-tributary batch it decides between unloading the
	 * form and only clearing the changed state.
	 */
	private boolean isOkBtnSelected = false;
	/**
	 * Set true each time the form manager raises event type 88, for callers to read; this class
	 * never clears it.
	 */
	public boolean isAppliedChanges = false;

	/**
	 * Upper limit of elements per multi-tributary set group. All changed controls of one tributary
	 * go into the same group, so each group holds floor(12 / changed controls) tributaries: for
	 * example, 3 changed controls give 4 tributaries per group.
	 */
	private static final int MAX_ELEMS_PER_PDU = 12;
	/**
	 * Position in tribIndices of the next tributary to put into a set batch;
	 * startApplyMultipleTribs resets it to 0.
	 */
	private int nextTribToSend = -1;
	/**
	 * Position in tribIndices of the next tributary to read while filling the multi-tributary
	 * values; the read chain ends when it reaches the array length.
	 */
	private int nextTribToGet = -1;

	/**
	 * Block size for change_all, whose loop breaks each time the row counter reaches a multiple of
	 * this value.
	 */
	private static final int MAX_ROWS_PER_PDU = 8;
	private int nextSetAllRowToSend = -1;

	private static final int CTL_NAME_IDX = 0;
	private static final int ELEM_IDX = 1;
	/**
	 * Pairs each IL_Form item name with its base data-dictionary element name. Every loop over
	 * this table skips "lineEncoding" while lineEncodingCtl is null, because that item is bound
	 * only when more than one encoding exists. isServiceAffecting starts at entry 1, so the order
	 * of entries matters.
	 */
	private static final String ctlNamesAndElems[][] = {
		{ "isTribEquipped", "mnPrTribxConfAdminEquipped" },
		{ "lineEncoding", "mnPrTribxConfLineType" },
		{ "Loopback", "SIM_TribxLoopbackSel" },
		{ "Status", "mnPrTribxConfTribStatus" },
	};
	
	/**
	 * Highest tributary number for this LIM, read in Form_Load; Next stays enabled only below it.
	 */
	private int maxTribs = 0;
	private PL_Progress progressPopup = null;
	/**
	 * Set when the progress popup raises event type 58. applyMultipleTribs checks it before each
	 * batch and sends no further batch, though a set already issued still completes.
	 */
	private boolean endProgress = false;

	/**
	 * Only stores its arguments and registers the help ID; init builds the layout and Form_Load
	 * binds the data. limIndex 1 selects the LIM A text and any other value selects LIM B.
	 */
	public frm_TribxsCfgDtl(frm_TribxsCfgTable tableForm,
		EMTable grid, int radioIndex, int limIndex, int limType,
			int[] tribIndices) {
		CSH.setHelpIDString(this, FORM_NAME);

		this.tableForm = tableForm;
		this.grid = grid;
		this.radioIndex = radioIndex;
		this.limIndex = limIndex;
		this.limType = limType;
		this.tribIndices = tribIndices;
	}

	/**
	 * Runs once; a second call returns at once. Errors from jbInit go to Err.set, and button
	 * listeners are attached only when the form is not already unloaded.
	 */
	public void init() {
		if (initialized) {
			return;
		}

		initialized = true;
		try {
			jbInit();
		} catch (Exception e) {
			Err.set(e, "frm_TribxsCfgDtl");
		}
		if (!unloaded) {
			enableEvents();
		}
		super.init();
	}

	/**
	 * Lays the form out in three rows: the radio-name label on top, the settings frame growing in
	 * the middle, and the button bar at the bottom.
	 */
	private void jbInit() throws Exception {
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("default:grow(1.0)"),},
			new RowSpec[] {
				new RowSpec("default"),
				new RowSpec("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,}));
		setName("TribxDtl");
		String limText = (limIndex == 1) ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
		// radioIndex 1, 3 and 2 map to NE Pri, NE Sec and FE Pri, and any other value maps to FE
		// Sec. With tributaries {1,2,3} on a standard LIM the title ends in " Tributaries 1-3
		// Detail".
		setTitle("Configuration / "+ (radioIndex==1?"NE Pri": radioIndex==3?"NE Sec": radioIndex==2?"FE Pri": "FE Sec")+" "+limText+tribTitlePart()+" Detail");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(1890.0D);
		setScaleWidth(4335.0D);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
		setFormSize(350,230);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		tmrFlashRate.setName("tmrFlashRate");
		// This timer is handed to IL_Form.Bind in Form_Load.
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);
		
		JPanel panel_1 = new JPanel();
		FormLayout formLayout_1 = new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				new ColumnSpec("default:grow(1.0)"),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,});
		// Columns 1, 3, 5, 8 and 10 hold the buttons and are grouped to one width; column 6 grows,
		// so Prev, Next and Apply sit to the left and Cancel and OK to the right.
		formLayout_1.setColumnGroups(new int[][] {{1, 3, 5, 8, 10}});
		panel_1.setLayout(formLayout_1);
		panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));

		cmdPrev.setText("&Prev");
		cmdPrev.setToolTipText("");
		cmdPrev.setTabOrder(3);
		cmdPrev.setMargin(new Insets(2, 10, 2, 10));
		panel_1.add(cmdPrev,
			new CellConstraints("1, 1, 1, 1, fill, fill"));
		cmdNext.setText("&Next");
		cmdNext.setToolTipText("");
		cmdNext.setTabOrder(4);
		cmdNext.setMargin(new Insets(2, 10, 2, 10));
		panel_1.add(cmdNext,
			new CellConstraints("3, 1, 1, 1, fill, fill"));
		cmdApply.setName("cmdApply");
		panel_1.add(cmdApply,
			new CellConstraints("5, 1, 1, 1, fill, fill"));
		cmdApply.setText("&Apply");
		cmdApply.setToolTipText("");
		cmdApply.setTabOrder(1);
		cmdApply.setVisible(true);
		cmdApply.setMargin(new Insets(2, 10, 2, 10));
		// Apply starts disabled; userEvent enables it when the equipped or line-encoding control
		// raises its change event.
		cmdApply.setEnabled(false);
		cmdCancel.setName("cmdCancel");
		panel_1.add(cmdCancel,
			new CellConstraints("8, 1, 1, 1, fill, fill"));
		cmdCancel.setText("&Cancel");
		cmdCancel.setToolTipText("");
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);
		cmdCancel.setMargin(new Insets(2, 10, 2, 10));
		cmdOk.setName("cmdOk");
		panel_1.add(cmdOk,
			new CellConstraints("10, 1, 1, 1, fill, fill"));
		cmdOk.setText("&OK");
		cmdOk.setToolTipText("");
		cmdOk.setTabOrder(0);
		cmdOk.setVisible(true);
		cmdOk.setMargin(new Insets(2, 10, 2, 10));
		add(panel_1,
			new CellConstraints(1, 3,
				CellConstraints.FILL, CellConstraints.DEFAULT));
		
		if (Frame1_4 == null) {
			Frame1_4 = new TitledPanel();
		}
		FormLayout formLayout = new FormLayout(
			new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
					FormFactory.PARAGRAPH_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,});
		// Rows 2 to 10 in steps of two hold the five settings rows and are grouped to equal
		// height; the rows between them are gaps.
		formLayout.setRowGroups(new int[][]{{2, 4, 6, 8, 10}});
		Frame1_4.setLayout(formLayout);
		Frame1_4.setName("Frame1");
		add(Frame1_4,
			new CellConstraints(1, 2,
				CellConstraints.FILL, CellConstraints.FILL));
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		lbl_TribIndex.setName("txt_TribIndex");
		Frame1_4.add(lbl_TribIndex,
			new CellConstraints("4, 2, 1, 1, fill, fill"));
		lbl_TribIndex.setHorizontalAlignment(0);
		lbl_TribIndex.setBackground(new Color(0xffff80));
		lbl_TribIndex.setVisible(true);
		// Placeholder only; Form_Load replaces it with the tributary text.
		lbl_TribIndex.setText("44");
		ssPanel.setName("ssPanel");
		VbLabel.initSSPanel(ssPanel);
		Frame1_4.add(ssPanel,
			new CellConstraints("4, 4, 1, 1, center, center"));
		ssPanel.setBackground(new Color(0xffff80));
		ssPanel.setOuterBorder(1);
		ssPanel.setVisible(true);
		ssPanel.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		ssPanel.setPreferredSize(new Dimension(35, 23));
		sscmd_IsEquipped.setName("sscmd_IsEquipped");
		sscmd_IsEquipped.setTabOrder(1);
		sscmd_IsEquipped.setVisible(true);
		sscmd_IsEquipped.setLocation(8, 2);
		sscmd_IsEquipped.setSize(19, 19);
		sscmd_IsEquipped.setForeground(SystemColor.menu);
		sscmd_IsEquipped.setEnabled(false);
		ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
        sscmd_IsEquipped.setIcon(img);
		ssPanel.add(sscmd_IsEquipped);
		Label1_0.setName("Label1_0");
		Frame1_4.add(Label1_0,
			new CellConstraints("2, 2, 1, 1, fill, center"));
		Label1_0.setHorizontalAlignment(4);
		Label1_0.setText("Tributary");
		Label1_0.setVisible(true);
		Label1_1.setName("Label1_1");
		Frame1_4.add(Label1_1,
			new CellConstraints("2, 4, 1, 1, fill, center"));
		Label1_1.setHorizontalAlignment(4);
		Label1_1.setText("Equipped");
		Label1_1.setVisible(true);
		lbl_LineEncoding.setText("Line Encoding");
		Frame1_4.add(lbl_LineEncoding,
				new CellConstraints(2, 6, CellConstraints.RIGHT, CellConstraints.FILL));
		cmb_LineEncoding.setName("cmb_LineEncoding");
		cmb_LineEncoding.removeAllItems();
		Frame1_4.add(cmb_LineEncoding, new CellConstraints("4, 6, 1, 1, fill, center"));
		cmb_LineEncoding.setTabOrder(2);
		cmb_LineEncoding.setText("Combo1");
		cmb_LineEncoding.setVisible(true);
		cmb_LineEncoding.setBackground(new Color(0xffff80));
		cmb_LineEncoding.setStyle(2);
		
		lbl_Loopback = new VbLabel();
		lbl_Loopback.setText("Loopback");
		Frame1_4.add(lbl_Loopback, new CellConstraints(2, 8, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		
		cmb_Loopback = new ComboBox();
		cmb_Loopback.setStyle(2);
		cmb_Loopback.setText("Combo1");
		Frame1_4.add(cmb_Loopback, new CellConstraints(4, 8));				
		
		Label1 = new VbLabel();
		Label1.setText("Status");
		Frame1_4.add(Label1, new CellConstraints(2, 10, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		
		lbl_Status = new VbLabel();
		Frame1_4.add(lbl_Status, new CellConstraints(4, 10));				
		
		lbl_RadioName.setName("lbl_RadioName");
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		add(lbl_RadioName,
			new CellConstraints(1, 1,
				CellConstraints.FILL, CellConstraints.FILL));
	}

	/**
	 * Must run after init. It builds the value lists, binds every control, starts the reads and
	 * sets the Prev/Next state. An exception skips the rest of the loading and is reported through
	 * Err.set.
	 */
	public void Form_Load() {
		try {			
			EM_Support.getFormCoordinates(this);

			// The tributary limit comes from the "SIM_LimMaxTributaries" element of this radio and
			// LIM.
			maxTribs = EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(radioIndex, limIndex, 0).getValue().toInt();
			
			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			imglst_LimEquipBtn.setBackground(SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			imglst_LimEquipBtn.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"check2.gif").getImage());
			// The images are keyed "True" and "False" for the toggle binding made below with this
			// image list.
			imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"no2.gif").getImage());
			imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);

			my_e1_encode_list.Clear();
			my_e1_encode_list.Add(new Variant(1), frm_TribxsCfgTable.getLineEncodingText(limType, 1));
			// This != test against "N/A" decides whether encoding 2 is listed; when the list keeps
			// only one entry, the combo is later shown as N/A and left unbound.
			if (frm_TribxsCfgTable.getLineEncodingText(limType, 1) != "N/A")
			{
				my_e1_encode_list.Add(new Variant(2), frm_TribxsCfgTable.getLineEncodingText(limType, 2));
			}						
			
			my_loopback_list.Clear();
			my_loopback_list.Add(new Variant(1), "None");
			my_loopback_list.Add(new Variant(2), "Local");
			my_loopback_list.Add(new Variant(3), "Remote");
			
			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
			
			my_form = new IL_Form();
			my_form.Bind(my_form_mgr, tmrFlashRate);
			
			// Row index into EM_RadioName, 7 for HE radios and 2 otherwise; radioIndex selects the
			// column.
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio) {
				protectMode = 7;
			}
			
			IL_Label radio_name = new IL_Label();
			radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][radioIndex]+": %%";
			// Moves the label to the top edge and stretches it across the full form width, so the
			// centred bold text sits over the middle.
			lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
			lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
			lbl_RadioName.setLocation(0, lbl_RadioName.getY());
			lbl_RadioName.setHorizontalAlignment(0);
	        VbFont.setFontBold(lbl_RadioName, true);
	        lbl_RadioName.setForeground(SystemColor.textInactiveText);
			my_form.BindLabel("RadioName", radio_name, lbl_RadioName,
				EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(radioIndex, 0, 0), (IL_List)null);

			// Runs before the bindings so that, in multi-tributary mode, each list already holds
			// the "~" entry with value 0 that initDummyElem writes for mixed values.
			fixLists();
			int tribIndex = tribIndices[0];
			String nameSuffix = "";
			String tribIndicesText = getTribIndexText(tribIndex);
			// With several tributaries the controls bind to the "_L" elements at tributary 0
			// instead of a real tributary; initDummyElems fills their values once every selected
			// tributary has been read.
			if (tribIndices.length > 1) {
				tribIndex = 0;
				nameSuffix = "_L";
				tribIndicesText = getTribIndicesText();
			}
			
			lbl_TribIndex.setText(tribIndicesText);
			lbl_TribIndex.setBackground(lbl_RadioName.getBackground());
					
			my_form.BindToggleButton("isTribEquipped", (IL_ToggleButton)null,
				sscmd_IsEquipped,
				EM_Global.DataDict.getItem("mnPrTribxConfAdminEquipped"+nameSuffix).globalObject(radioIndex, limIndex, tribIndex),
				imglst_LimEquipBtn,
				null);
			// Makes this form the listener of the equipped control, so its change event can enable
			// Apply.
			setIsEquippedElem(my_form.getItem("isTribEquipped"));
			
			if (my_e1_encode_list.getCount() > 1)
			{
			
				my_form.BindComboBox("lineEncoding", (IL_ComboBox)null,
						cmb_LineEncoding,
						EM_Global.DataDict.getItem("mnPrTribxConfLineType"+nameSuffix).globalObject(radioIndex, limIndex, tribIndex),
						my_e1_encode_list);
				setLineEncodingElem(my_form.getItem("lineEncoding"));
			}
			else {
				// With a single encoding the combo only shows N/A and stays disabled, and
				// lineEncodingCtl stays null, which makes every loop over ctlNamesAndElems skip
				// "lineEncoding".
				cmb_LineEncoding.setItem(1, "N/A");
				cmb_LineEncoding.setEnabled(false);
				setLineEncodingElem(null);
			}
			
			my_form.BindComboBox("Loopback", (IL_ComboBox)null,
					cmb_Loopback,
					EM_Global.DataDict.getItem("SIM_TribxLoopbackSel"+nameSuffix).globalObject(radioIndex, limIndex, tribIndex),
					my_loopback_list);
			
			frm_TribxsCfgTable.buildStatusList(status_list);
			my_form.BindLabel("Status",
					null,
					lbl_Status, EM_Global.DataDict.getItem("mnPrTribxConfTribStatus"+nameSuffix).globalObject(radioIndex, limIndex, tribIndex),status_list);

			// When GetData returns anything other than 4, the completion handler runs at once
			// instead of waiting for event type 56.
			setmy_get_group(new PL_Group());
			my_form.AddPollElements(getmy_get_group());
			if (getmy_get_group().GetData() != 4) {
				my_get_group_RequestComplete();
			}
			
			// Listening on the form manager lets userEvent take over the apply (type 88) when
			// several tributaries are selected.
			my_form_mgr.addUserEventListener(this);
			
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
					IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
					ctl.addUserEventListener(this);
				}
			}
			
			getInternalFrame().pack();
			
			// Prev and Next only step a single tributary: Next needs an index below maxTribs and
			// Prev an index above 1. For example, index 1 of 8 enables Next only.
			cmdNext.setEnabled(tribIndices.length == 1
				&& tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices.length == 1
				&& tribIndices[0] > 1);
			
			if (tribIndices.length == 1) {
				setOneTribGetGroup(new PL_Group());
				my_form.AddPollElements(getOneTribGetGroup());
				if (getOneTribGetGroup().GetData() != 4) {
					oneTribGetGroupRequestComplete();
				}
			}
			else {
				// Starts the sequential read at position 0. nextTribToGet is 1 after this call,
				// and each completion in shadowGetGroupRequestComplete reads the next tributary.
				nextTribToGet = 0;
				getMultiTribData(tribIndices[nextTribToGet++]);
			}
		} catch (Exception e) {
			Err.set(e, "Form_Load");
		}
	}

	/**
	 * Detaches this form from both tracked controls and stops the timer, then unbinds the manager
	 * and then the form, and saves the window position. Both references are nulled, so no later
	 * code may use my_form_mgr or my_form.
	 */
	public void Form_Unload(int Cancel) {
		try {			
			setIsEquippedElem(null);
			setLineEncodingElem(null);
			tmrFlashRate.setEnabled(false);
			
			my_form_mgr.Unbind();
			my_form_mgr = null;
			my_form.Unbind();
			my_form = null;
			
			EM_Support.writeFormCoordinates(this);
		} catch (Exception e) {
			Err.set(e, "Form_Unload");
		}
	}


	/**
	 * Uses "Tributary" for one index and "Tributaries" for several, followed by the same index
	 * text as the label.
	 */
	private String tribTitlePart() {
		if (tribIndices.length == 1) {
			return " Tributary "+getTribIndicesText();
		}
		else {
			return " Tributaries "+getTribIndicesText();
		}
	}

	/**
	 * Moves this form's listener from the previous control to the new one, so the field and the
	 * registration change together; passing null only detaches.
	 */
	private void setIsEquippedElem(IL_Control ctl) {
		try {
			if (isEquippedCtl != null) {
				isEquippedCtl.removeUserEventListener(this);
			}
			
			isEquippedCtl = ctl;
			
			if (isEquippedCtl != null) {
				isEquippedCtl.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setIsEquippedElem");
		}
	}
	
	/**
	 * Same listener hand-over as setIsEquippedElem. A null here means line encoding is unbound,
	 * and userEvent and the table loops then treat it as absent.
	 */
	private void setLineEncodingElem(IL_Control ctl) {
		try {
			if (lineEncodingCtl != null) {
				lineEncodingCtl.removeUserEventListener(this);
			}
			
			lineEncodingCtl = ctl;
			
			if (lineEncodingCtl != null) {
				lineEncodingCtl.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setLineEncodingElem");
		}
	}

	public PL_Group getmy_get_group() {
		PL_Group getmy_get_group = null;
		try {
			getmy_get_group = my_get_group;
		} catch (Exception e) {
			Err.set(e, "getmy_get_group");
		}
		return getmy_get_group;
	}

	/**
	 * Same hand-over pattern for the Form_Load poll group: the old group loses this listener
	 * before the new one gains it.
	 */
	public void setmy_get_group(PL_Group group) {
		try {
			if (my_get_group != null) {
				my_get_group.removeUserEventListener(this);
			}
			
			my_get_group = group;
			
			if (my_get_group != null) {
				my_get_group.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setmy_get_group");
		}
	}

	/**
	 * Only logs a nonzero ErrorId at level 1; no retry or message to the user follows.
	 */
	private void my_get_group_RequestComplete() {
		try {	
			if (getmy_get_group().ErrorId != 0)
				EM_Global.EM_Log.LogMsg(1, getClass().getName()+".my_get_group_RequestComplete. "+" error "+getmy_get_group().ErrorId+" getting data.");
		} catch (Exception e) {
			Err.set(e, "my_get_group_RequestComplete");
		}
	}
	
	/**
	 * Applies the single/multi rule of fixList to all three value lists used by the combos and the
	 * status label.
	 */
	private void fixLists() {
		IL_List lists[] = {
			my_e1_encode_list,
			status_list,
			my_loopback_list,
		};
		
		for (int i=0; i<lists.length; i++) {
			fixList(lists[i]);
		}
	}
	
	/**
	 * In single mode it removes the "~" entry, so mixed values cannot be shown or picked. In multi
	 * mode it adds an entry with value 0 and text "~", guarded by an Exists test on a "~" variant.
	 */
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
	
	/**
	 * Builds a fresh shadowGetGroup holding the four base elements of one tributary, filtered
	 * through addElement, and reads them. Completion arrives either as event type 56 or, when
	 * GetData returns anything other than 4, is handled at once.
	 */
	private void getMultiTribData(int nextTribIndex) {
		shadowGetGroup = new PL_Group();
		shadowGetGroup.addUserEventListener(this);
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			addElement(shadowGetGroup,
				EM_Global.DataDict.getItem(ctlNamesAndElems[i][ELEM_IDX])
					.globalObject(radioIndex, limIndex,
						nextTribIndex));
		}
		if (shadowGetGroup.GetData() != 4) {
			shadowGetGroupRequestComplete();
		}
	}
	/**
	 * Leaves out null elements and elements whose dictionary flags have bit 8 set. Elements with
	 * bit 4 set are handed to PL_Simulator to be polled into the group; all others go straight
	 * into the group.
	 */
	public void addElement(PL_Group plgroup, PL_Element elem) {
		 if (elem != null) {
			 int flags = EM_Global.DataDict.getItem(elem.objectId.Name).flags;
			 if ((flags & 8) == 0) {
				 if ((flags & 4) == 0) {
					 plgroup.AddElement(elem);
				 } else
					EM_Global.PL_Simulator
							.AddPollElements(elem, plgroup);
			 }
		 }
	}
	
	/**
	 * Runs once all selected tributaries have been read; it does nothing if Form_Unload has
	 * already nulled my_form.
	 */
	private void initDummyElems() {
		
		if (my_form != null) {
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
					initDummyElem(my_form, ctlNamesAndElems[i][CTL_NAME_IDX],
						ctlNamesAndElems[i][ELEM_IDX]);
				}
			}
		}
	}
	
	/**
	 * Compares the cached value of one element across all selected tributaries and writes the
	 * result into the form's bound "_L" element, so the control shows either the shared value or
	 * the "~" entry.
	 */
	private void initDummyElem(IL_Form form, String formElemName,
		String elemName) {
		boolean isMultipleValues = false;
		PL_Element formElem = form.getItem(formElemName).getElementId();
		PL_Element elem = EM_Global.DataDict.getItem(elemName)
			.globalObject(radioIndex, limIndex, tribIndices[0]);
		int status = elem.getErrorId();
		boolean isError = status != 0;
		Variant commonValue = elem.getValue();
		if (!isError) {
			// Stops at the first tributary that has an error or a value different from the first
			// one.
			for (int i = 1; i < tribIndices.length; i++) {
				elem = EM_Global.DataDict.getItem(elemName)
					.globalObject(radioIndex, limIndex, tribIndices[i]);
				status = elem.getErrorId();
				isError = status != 0;
				if (isError) {
					break;
				}
				Variant val = elem.getValue();
				if (!val.equals(commonValue)) {
					isMultipleValues = true;
					break;
				}
			}
			
			// For example, values 2,2,2 write 2; values 2,1,2 stop at the second tributary and
			// write 0, the "~" entry; an error on a later tributary breaks out with the value left
			// unchanged.
			if (isMultipleValues) {
				formElem.setValue(new Variant(0));	// Our "Multiple Values" case
			}
			else if (!isError) {
				formElem.setValue(commonValue);	// All of the values are the same
			}
			// The error id is cleared in every branch, so a failed read never leaves an error id
			// on the form element.
			formElem.setErrorId(0);
		}
		else {
			formElem.setValue(new Variant(0));	// Error on the first tributary: show "Multiple Values"
			formElem.setErrorId(0);
		}
	}
	
	public PL_Group getOneTribGetGroup() {
		return oneTribGetgroup;
	}
	
	public void setOneTribGetGroup(PL_Group group) {
		try {
			if (oneTribGetgroup != null) {
				oneTribGetgroup.removeUserEventListener(this);
			}
			
			oneTribGetgroup = group;
			
			if (oneTribGetgroup != null) {
				oneTribGetgroup.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setOneTribGetGroup");
		}
	}

	private void oneTribGetGroupRequestComplete() {
		try {	
			if (getOneTribGetGroup().ErrorId != 0)
				EM_Global.EM_Log.LogMsg(1, getClass().getName()+".getOneTribGetGroup. "+" error "+getOneTribGetGroup().ErrorId+" getting data.");
		} catch (Exception e) {
			Err.set(e, "oneTribGetGroupRequestComplete");
		}
	}
	
	/**
	 * On error the chain stops after logging, so initDummyElems never runs. Otherwise it reads the
	 * next position, or after the last one it fills the form. For a selection {4,5,6} it reads 4,
	 * then 5, then 6, then calls initDummyElems.
	 */
	private void shadowGetGroupRequestComplete() {
		try {
			if (shadowGetGroup.ErrorId != 0) {
				EM_Global.EM_Log.LogMsg(1,
					getClass().getName()
						+ ".shadowGetGroupRequestComplete. "
						+ " error " + shadowGetGroup.ErrorId
						+ " getting data.");
			}
			else {
				if (nextTribToGet < tribIndices.length) {
					getMultiTribData(tribIndices[nextTribToGet++]);
				}
				else {
					initDummyElems();
				}
			}
		} catch (Exception e) {
			Err.set(e, "shadowGetGroupRequestComplete");
		}
	}

	/**
	 * Asks for confirmation only when a changed control reports a service-affecting change; any
	 * answer other than 1 aborts with nothing sent. It then clears the stop flag and the send
	 * position and sends the first batch.
	 */
	private void startApplyMultipleTribs() {
		// Should only get here when there are edits to be
		// applied and multiple tributaries have been selected.
		if (isServiceAffecting()) {
			String question = "You have made changes that may affect current service. \n"
				+ "Are you sure you want to apply them?";
			int choice = EM_Global.EM_Log.Popup(3, question, 1,
				"Confirm Apply for Multiple Selected Tributaries");
			if (choice != 1) {
				return;
			}
		}
		endProgress= false;
		nextTribToSend = 0;
		applyMultipleTribs();
	}
	
	/**
	 * Returns at the first changed control whose CheckServiceChange is true. Index 0, the equipped
	 * control, is never checked because the loop starts at 1.
	 */
	private boolean isServiceAffecting() {
		for (int ctlIndex = 1; ctlIndex < ctlNamesAndElems.length; ctlIndex++) {
			if (!ctlNamesAndElems[ctlIndex][CTL_NAME_IDX].equals("lineEncoding")
				|| (lineEncodingCtl != null)) {
				IL_Control ctl = my_form.getItem(ctlNamesAndElems[ctlIndex][CTL_NAME_IDX]);
				if (ctl.getIsChanged()) {
					if (ctl.CheckServiceChange()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Sends one batch and returns. The next batch is sent from multiChangesSetComplete when this
	 * set completes, so only one set group is outstanding at a time.
	 */
	private void applyMultipleTribs() {
		if (nextTribToSend >= tribIndices.length || endProgress) {
			endProgressPopup();
			return;
		}
		
		try {
			List pduTribs = new ArrayList();	// Temp list of the tributaries being configured for this PDU.
			List changedCtls = new ArrayList();
			// Changed controls are collected once per batch by their position in ctlNamesAndElems;
			// each tributary in the batch then gets one element per changed control.
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
					IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
					if (ctl.getIsChanged()) {
						changedCtls.add(new Integer(i));
					}
				}
			}
			int numChangedCtls = changedCtls.size();
			
			// Split up the big list of tributaries into set operations
			// of at most MAX_ELEMS_PER_PDU elements each.
			int numPDUElems = 0;
			setGroup = new PL_Group();
			// With 2 changed controls and 10 tributaries, six tributaries fit (6 × 2 = 12) and the
			// other four go into the next batch. With no changed controls the condition stays
			// true, so every remaining tributary is consumed in one pass and the group stays
			// empty.
			while (nextTribToSend < tribIndices.length
				&& (numPDUElems + numChangedCtls <= MAX_ELEMS_PER_PDU)) {
				pduTribs.add(new Integer(tribIndices[nextTribToSend]));
				int tribIndex = tribIndices[nextTribToSend++];
				for (int i = 0; i < numChangedCtls; i++) {
					int chgIdx = ((Integer)changedCtls.get(i)).intValue();
					if (!ctlNamesAndElems[chgIdx][CTL_NAME_IDX].equals("lineEncoding")
						|| (lineEncodingCtl != null)) {
						IL_Control ctl = my_form.getItem(ctlNamesAndElems[chgIdx][CTL_NAME_IDX]);
						PL_Element elem = EM_Global.DataDict.getItem(ctlNamesAndElems[chgIdx][ELEM_IDX])
							.globalObject(radioIndex, limIndex, tribIndex);
						AddChangedElement(elem, ctl, setGroup);
						numPDUElems++;
					}
				}
			}
			// The first batch opens the popup; later batches update it with the share sent so far.
			// For example, after 8 of 12 tributaries the value is 66.7.
			if (progressPopup == null) {
				initializeProgressPopup(pduTribs);
			}
			else {
				progressPopup.UpdateStatus(4,
					new Variant((100.0 * nextTribToSend) / tribIndices.length),
					getProgressPopupMsg(pduTribs));
			}
			// An empty group is never sent; multiChangesSetComplete is called directly so that the
			// chain still finishes.
			if (setGroup.getElementCount() > 0) {
				setGroup.addUserEventListener(this);
				if (setGroup.SetData() != 4) {
					multiChangesSetComplete();
				}
			}
			else {
				multiChangesSetComplete();
			}
		} catch (Exception e) {
			Err.set(e, "change_MultiTribs");
		}
	}
	
	/**
	 * The message covers the whole selection; setProgressPopup registers this form so that event
	 * type 58 from the popup can stop the batches.
	 */
	private void initializeProgressPopup(List pduTribs) {
		String msg = "Applying edits to tributar"
			+ ((tribIndices.length == 1) ? "y " : "ies ")
			+ getTribIndicesText();
		setProgressPopup(new PL_Progress());
		progressPopup.DisplayProgress("Multi-tributary Edit",
			msg, this, true);
	}
	
	/**
	 * Does nothing when no popup is open, so each path that ends the batches can call it.
	 */
	private void endProgressPopup() {
		if (progressPopup != null) {
			progressPopup.HideProgress();
			setProgressPopup(null);
		}
	}
	
	/**
	 * For a batch holding {7,8,9} on a standard LIM the message reads "Editing tributaries 7-9".
	 */
	private String getProgressPopupMsg(List pduTribs) {
		String msg;
		if (pduTribs.size() == 1) {
			msg = "Editing tributary "
				+ getTribIndicesText(0, 1, pduTribs);
		}
		else {
			msg = "Editing tributaries "
				+ getTribIndicesText(0, pduTribs.size(), pduTribs);
		}
		return msg;
	}

	/**
	 * Same listener hand-over as the other setters, applied to the progress popup.
	 */
	public void setProgressPopup(PL_Progress popup) {
		try {
			if (progressPopup != null) {
				progressPopup.removeUserEventListener(this);
			}
			
			progressPopup = popup;
			
			if (progressPopup != null) {
				progressPopup.addUserEventListener(this);
			}
		} catch (Exception e) {
			Err.set(e, "setProgressPopup");
		}
	}

	private String getTribIndicesText()
	{
		return getTribIndicesText(0, tribIndices.length);
	}
	
	/**
	 * limTypes 22 and 33 list each index by name; all other types collapse consecutive numbers
	 * into ranges.
	 */
	private String getTribIndicesText(int startIndex, int numIndices) {
		if ((limType == 22) || (limType == 33)) {
			return getTribIndicesTextUbus(startIndex, numIndices,
				tribIndices);
		}
		else {
			return getTribIndicesTextStd(startIndex, numIndices,
				tribIndices);
		}
	}
	
	/**
	 * Copies the Integer list into a local int array, which hides the field of the same name,
	 * before choosing the text style by limType.
	 */
	private String getTribIndicesText(int startIndex, int numIndices,
		List tribsList) {
		int tribIndices[] = new int[tribsList.size()];
		for (int i = 0; i < tribsList.size(); i++) {
			tribIndices[i] = ((Integer)tribsList.get(i)).intValue();
		}
		if ((limType == 22)
			|| (limType == 33)) {
			return getTribIndicesTextUbus(startIndex, numIndices,
				tribIndices);
		}
		else {
			return getTribIndicesTextStd(startIndex, numIndices,
				tribIndices);
		}
	}
	
	/**
	 * Collapses runs of consecutive numbers into ranges. For {1,2,3,5,7,8}: it starts with "1",
	 * gets "1-3,5" when 5 breaks the run, "1-3,5,7" next, and the last run is closed after the
	 * loop, giving "1-3,5,7-8". numIndices acts as the end position, which equals a count because
	 * every caller passes 0 as the start.
	 */
	private String getTribIndicesTextStd(int startIndex, int numIndices,
		int[] tribIndices) {
		String tribIndicesText = "" + tribIndices[startIndex];
		boolean isContiguousSeries = false;
		int i;
		for (i = startIndex + 1; i < numIndices; i++) {
			if (tribIndices[i] == (tribIndices[i-1] + 1)) {
				isContiguousSeries = true;
			}
			else {
				if (isContiguousSeries) {
					tribIndicesText += "-" + tribIndices[i-1];
				}
				tribIndicesText += "," + tribIndices[i];
				isContiguousSeries = false;
			}
		}
		// Closes a run that reaches the end; here i equals numIndices, so i-1 is the last element
		// used.
		if (isContiguousSeries) {
			tribIndicesText += "-" + tribIndices[i-1];
		}
		return tribIndicesText;
	}
	
	/**
	 * Separates named entries with ", "; for example, {1,3} gives "1 (GigE), 3 (East)".
	 */
	private String getTribIndicesTextUbus(int startIndex, int numIndices,
		int[] tribIndices) {
		String tribIndicesText = getTribIndexText(tribIndices[startIndex]);
		
		for (int i = startIndex + 1; i < numIndices; i++) {
			tribIndicesText += ", " + getTribIndexText(tribIndices[i]);
		}
		return tribIndicesText;
	}
	
	/**
	 * Only limTypes 22 and 33 use names, and for those any index outside 1 to 3 gives "Unknown:
	 * n"; other types return the bare number.
	 */
	private String getTribIndexText(int tribIndex) {
		if ((limType == 22) ||
            (limType == 33)) {
			switch (tribIndex) {
				case 1:
					return "1 (GigE)";
				case 2:
					return "2 (West)";
				case 3:
					return "3 (East)";
				default:
					return "Unknown: "+tribIndex;
			}
		}
		else {
			return tribIndex+"";
		}
	}
	
	/**
	 * Builds a new element with the target's object id and the control's changed value, and adds
	 * it to the group either directly or through PL_Simulator when flag bit 4 is set. A null
	 * element or flag bit 8 adds nothing. The value is read before any check, so callers pass only
	 * controls whose getIsChanged is true.
	 */
	public int AddChangedElement(PL_Element elem, IL_Control ctl,
		PL_Group changeGroup) {
		Variant newValue = ctl.GetChangedValue().getValue();

		int AddChangedElement = 0;
		int flags = 0;
		PL_Element chg_element = null;
		
		AddChangedElement = 0;
		if (elem != null) {
			flags = EM_Global.DataDict.getItem(elem.objectId.Name).flags;
			if ((flags & 8) == 0) {
				chg_element = new PL_Element();
				chg_element.objectId.Copy(elem.objectId);
				chg_element.setValue(newValue);
				chg_element.setErrorId(0);

				if (chg_element != (PL_Element) null) {
					if (chg_element.getErrorId() == 0) {
						if ((flags & 4) == 0)
							changeGroup.AddElement(chg_element);
						else
							EM_Global.PL_Simulator.AddChangeElement(chg_element,
								changeGroup);

					} else
						AddChangedElement = 6;
				}
			}
		}
		// Returns 0 both when the element was added and when it was skipped.
		return AddChangedElement;
	}
	
	/**
	 * Either sends the next batch or finishes. After OK the form is unloaded; after Apply the
	 * highlights are turned off, the form's changed flag is cleared and the popup is closed.
	 */
	private void multiChangesSetComplete() {
		if (nextTribToSend < tribIndices.length) {
			applyMultipleTribs();
		}
		else {
			if (isOkBtnSelected) {
				Proteus_AMT_EM.app.unload(this);
				endProgressPopup();
			}
			else {
				stopFlashing();
				my_form.setIsChanged(false);
				endProgressPopup();
			}
		}
	}
	
	/**
	 * Turns the highlight off and disables it for every bound control.
	 */
	private void stopFlashing()
	{
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
	            my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).SetHighlight(false);
	            my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).setHighlightEnabled(false);
			}
		}
	}
	
	/**
	 * Reads which of the two settings changed and adds one set element per changed setting for
	 * each grid row, in blocks of rows; setAllChangesComplete re-enters it for the next block and
	 * unloads the form after the last row. Exceptions are reported as change_all.
	 */
	private void change_all() {
		try {
			PL_Element changedIsEquippedElem = my_form.getItem("isTribEquipped").GetChangedValue();
			boolean isEquippedChanged = changedIsEquippedElem != null;
			boolean isLineTypeChanged = false;
			IL_Control lineEncodingControl = null;
			
			try
			{
				// The catch covers the case where "lineEncoding" was never bound because only one
				// encoding exists.
				lineEncodingControl = my_form.getItem("lineEncoding");
			}catch(IndexOutOfBoundsException ex)
			{
				
			}
			
			PL_Element changedLineTypeElem = null;
			if(lineEncodingControl != null)
			{
				changedLineTypeElem = lineEncodingControl.GetChangedValue();
				isLineTypeChanged = changedLineTypeElem != null;
			}
			
			setGroup = new PL_Group();
			
			while (nextSetAllRowToSend < grid.getRowCount()) {
				int tribIndex = 0;
				if (tribIndex == 0) {
					// Mapping a grid row to its tributary is not implemented.
					throw new NullPointerException("NOT IMPLEMENTED");
				}
				if (isEquippedChanged) {
					PL_Element elem = new PL_Element();
					elem.objectId = EM_Global.DataDict.getItem("mnPrTribxConfAdminEquipped").GetNewObjectId(radioIndex, limIndex, tribIndex);
					elem.setValue(changedIsEquippedElem.getValue());
					setGroup.AddElement(elem);
				}
				if (isLineTypeChanged) {
					PL_Element elem = new PL_Element();
					elem.objectId = EM_Global.DataDict.getItem("mnPrTribxConfLineType").GetNewObjectId(radioIndex, limIndex, tribIndex);
					elem.setValue(changedLineTypeElem.getValue());
					setGroup.AddElement(elem);
				}
				nextSetAllRowToSend++;
				// The loop breaks each time the row counter reaches a multiple of
				// MAX_ROWS_PER_PDU, and the collected group is then sent.
				if (nextSetAllRowToSend % MAX_ROWS_PER_PDU == 0) {
					break;
				}
			}
			if (setGroup.getElementCount() > 0) {
				setGroup.addUserEventListener(this);
				if (setGroup.SetData() != 4) {
					setAllChangesComplete();
				}
			}
		} catch (Exception e) {
			Err.set(e, "change_all");
		}		
	}
	
	/**
	 * Unloads the form once the row counter covers the grid; otherwise it sends the next block.
	 */
	private void setAllChangesComplete() {
		if (nextSetAllRowToSend >= grid.getRowCount()) {
			Proteus_AMT_EM.app.unload(this);
		}
		else {
			change_all();
		}
	}
	
	/**
	 * Steps the single selected tributary up by one, but only when it is below maxTribs and
	 * checkChanges allows the move; it then rebinds the controls and resets both buttons.
	 */
	private void nextClick() {
		if ((tribIndices[0] < maxTribs) && checkChanges()) {
			tribIndices[0]++;

			shiftTrib();
			cmdNext.setEnabled(tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices[0] > 1);
		}
	}
	
	/**
	 * Mirror of nextClick, stepping down and stopping at tributary 1.
	 */
	private void prevClick() {
		if ((tribIndices[0] > 1) && checkChanges()) {
			tribIndices[0]--;

			shiftTrib();
			cmdNext.setEnabled(tribIndices[0] < maxTribs);
			cmdPrev.setEnabled(tribIndices[0] > 1);
		}
	}
	
	private boolean checkChanges() {	// Return false if there are pending changes and they don't want to continue (cancel changes in that case).
		if (my_form_mgr.IsChanged) {
			int choice = EM_Global.EM_Log.Popup(3,
				"You have made changes that have not yet been applied. "
				+ '\r' + '\n'
					+ "Are you sure you want to discard the unapplied changes?",
				4,
				"Discard Changes");
			// Only choice 6 goes on to discard the edits through CancelChanges; any other answer
			// keeps them and blocks the move.
			if (choice != 6) { // Don't discard changes
				return false;
			}
			my_form_mgr.CancelChanges();
		}
		return true;
	}
	
	/**
	 * Updates the label, rebinds each bound control to the new tributary and reads fresh values
	 * through a new poll group; setOneTribGetGroup removes this listener from the old group.
	 */
	private void shiftTrib() {
		lbl_TribIndex.setText(""+getTribIndicesText(0, 1));
		
		for (int i = 0; i < ctlNamesAndElems.length; i++) {
			if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
				updateTrib(ctlNamesAndElems[i][CTL_NAME_IDX]);
			}
		}

		setOneTribGetGroup(new PL_Group());
		my_form.AddPollElements(getOneTribGetGroup());
		if (getOneTribGetGroup().GetData() != 4) {
			oneTribGetGroupRequestComplete();
		}
	}
	
	/**
	 * Keeps the element's dictionary name and swaps only the tributary index. In single mode the
	 * bound names carry no "_L" suffix, so this gives the same setting at the new tributary.
	 */
	private void updateTrib(String ctlName) {
		PL_Element oldElem = my_form.getItem(ctlName).getElementId();
		PL_Element newElem = EM_Global.DataDict.getItem(
			oldElem.objectId.Name).globalObject(radioIndex,
				limIndex, tribIndices[0]);
		my_form.getItem(ctlName).setElementId(newElem);
		my_form.getItem(ctlName).RefreshValue();
	}
	
	/**
	 * Routes each event by its source, and only the first matching branch runs. Events from
	 * isEquippedCtl and lineEncodingCtl therefore never reach the final loop, which in practice
	 * handles the loopback and status controls.
	 */
	public void userEvent(UserEvent e) {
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
				// Type 88 from the manager marks an apply. In single mode Arg1 is set false and
				// this form sends nothing itself.
				if (e.getType() == 88) {
					isAppliedChanges = true;
					boolean isMultiTribEditEnabled = false;	
						if (tribIndices.length == 1) {
							e.getArg1().set(isMultiTribEditEnabled);
						}
						else {	// Arg1 set to true: this form applies the changes itself.
							e.getArg1().set(true);
							startApplyMultipleTribs();
						}
				}
				else if (e.getType() == 89) {
					// Type 89 from the manager clears the control highlighting.
					stopFlashing();
				}
			}			
		else if (e.getSource() == setGroup) {
			if (e.getType() == 56) {
				multiChangesSetComplete();
			}
		}
		else if (e.getSource() == isEquippedCtl) {
			if (e.getType() == 94) {
				cmdApply.setEnabled(true);
			}
		}
		else if (e.getSource() == lineEncodingCtl) {
			// Apply is enabled on any type-95 change, but picking the "~" entry (value 0) is not
			// kept as an edit, so applyMultipleTribs never sends it.
			if (e.getType() == 95) {
				cmdApply.setEnabled(true);
				if (lineEncodingCtl.getIsChanged()
					&& lineEncodingCtl.GetChangedValue().getValue().equals(new Variant(0))) {	// 0 is the "Multiple Values" entry
					lineEncodingCtl.setIsChanged(false);
				}
			}
		}
		else if (e.getSource() == progressPopup) {
			// Type 58 from the popup stops further batches and closes the popup.
			if (e.getType() == 58) {
				endProgress = true;
				endProgressPopup();
			}
		}
		else {
			for (int i = 0; i < ctlNamesAndElems.length; i++) {
				if (!ctlNamesAndElems[i][CTL_NAME_IDX].equals("lineEncoding")
					|| (lineEncodingCtl != null)) {
					IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
					if (e.getSource() == ctl) {
						// Same rule as for line encoding: selecting value 0, the "~" entry, clears
						// the control's changed flag, so mixed values are left as they are.
						if (e.getType() == 95) {
							if (ctl.getIsChanged()) {
								if (ctl.GetChangedValue().getValue().equals(new Variant(0))) {	// 0 is the "Multiple Values" entry
									ctl.setIsChanged(false);
								}
							}
						}
					}
				}
			} 
		}
	}
	
	/**
	 * OK only records the choice, which multiChangesSetComplete reads later; cmdOk is also bound
	 * to the form manager in Form_Load.
	 */
	public void actionPerformed(ActionEvent e) {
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
	
	/**
	 * Called from init unless the form was already unloaded; it registers this form on the four
	 * buttons.
	 */
	public void enableEvents() {
		cmdApply.addActionListener(this);
		cmdNext.addActionListener(this);
		cmdPrev.addActionListener(this);
		cmdOk.addActionListener(this);
	}
}
