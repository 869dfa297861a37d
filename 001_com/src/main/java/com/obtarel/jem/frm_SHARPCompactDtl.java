/*
 * A detail dialog for viewing and editing SHARP channel settings of one or more tributary rows
 * picked from a table on one LIM side (chosen by limIndex). Form_Load binds ten controls, listed
 * in ctlNamesAndElems, to data-dictionary elements and starts asynchronous reads. A single row is
 * polled directly and can be stepped with Next and Prev. Several rows are read one at a time into
 * shadow groups, then merged into the form's list-type elements, where differing values show as
 * the "~" entry. Applying several rows, or a combined-twin row, sends the changed controls in
 * batches of at most MAX_ELEMS_PER_PDU elements, chained through completion events in userEvent
 * and shown in a progress popup the user can stop.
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
import com.obtarel.datalayers.IL_SHARPCompactTable;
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

import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class frm_SHARPCompactDtl extends MDIChildForm implements ActionListener, UserEventListener
{
	public static final String FORM_NAME = "SHARPCompactDtl";

	/**
	 * True when the selected rows span more than one radio; the title and radio-name label then
	 * leave out the single radio's name.
	 */
	private			boolean					isMultiRadio = false;
	/**
	 * Indexed by radio number, so it holds radios 0 to 4; a slot is set once a row on that radio
	 * has been seen.
	 */
	private			boolean[]				isEditingRadio = { false,false,false,false,false };

	private       	int                 limIndex = 0;
	/**
	 * Selected table rows; the first row's radio and trib drive single-row binding, and Next/Prev
	 * change that row's trib in place on the caller's row object.
	 */
	private         IL_SHARPCompactTable.SHARPTableRow[]     rowData = null;
	/**
	 * Size of the source table, compared with rowData.length so a full selection is shown as
	 * "All".
	 */
	private			int					totalTableRows = 0;

	private			FieldValueLists_SHARP	fieldValueLists = null;
	
	private			IL_FormMgr				my_form_mgr = null;
	private			IL_Form					my_form = null;

	public JTextArea txtFld_TribIndex = new JTextArea();
    public JScrollPane scroll_TribIndex = new JScrollPane(txtFld_TribIndex);
	public VbLabel lbl_TribLabel = new VbLabel();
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

	/**
	 * Group for the single-row read; it is replaced on each Next/Prev and swapped through
	 * setOneTribGetGroup so the event listener follows it.
	 */
	private     PL_Group            oneTribGetgroup = null;
	/**
	 * Group for the per-row reads in a multi-row load; it is rebuilt for each row, and userEvent
	 * matches events to it by identity.
	 */
	private     PL_Group            shadowGetGroup = null;
	/**
	 * Group for the current apply batch; it is rebuilt for each batch.
	 */
	private     PL_Group            setGroup = null;

	private		static final	int	MAX_ELEMS_PER_PDU = 12;
	/**
	 * Index of the next row to write during a batched apply; it reaches rowData.length when all
	 * rows are done.
	 */
	private		int					nextRowToSend = -1;
	/**
	 * For a combined-twin row, true once the primary radio's copy has been queued and the radio +
	 * 2 copy is still due.
	 */
	private		boolean				isPrimarySent = false;
	/**
	 * Index of the next row to read in a multi-row load; it is post-incremented, so it already
	 * points past the row being read.
	 */
	private		int					nextTribToGet = -1;
	public 		boolean				isAppliedChanges = false;
	/**
	 * Set by the OK button so that the end of a batched apply unloads the form instead of leaving
	 * it open.
	 */
	private		boolean				isOkBtnSelected = false;
	private		static final int	CTL_NAME_IDX = 0;
	private		static final int	ELEM_IDX = 1;
	/**
	 * Shared by binding, reading, merging, change detection and applying: column 0 is the control
	 * name used with my_form, column 1 the base element name. Index 0 (Status) is skipped by
	 * isServiceAffecting, and fixLists builds its lists in this same order.
	 */
	private		static final String ctlNamesAndElems[][] = {
		{ "Status","mnPrSHARPChanStatus" },
		{ "Active","mnPrSHARPChanActiveChan" },
		{ "MSta","mnPrSHARPChanMasterBER" },
		{ "SSta","mnPrSHARPChanSlaveBER" },
		{ "Ena","mnPrSHARPChanEnable" },
		{ "Sft","mnPrSHARPChanSwitchMode" },
		{ "MThr","mnPrSHARPChanMasterThresh" },
		{ "SThr","mnPrSHARPChanSlaveThresh" },
		{ "Man","mnPrSHARPChanManualForce" },
		{ "Prf","mnPrSHARPChanSwitchPref" }
	};
	/**
	 * Read in Form_Load; it is the upper bound for Next and the enable test for the Next button.
	 */
	private			int					maxTribs = 0;

	private			PL_Progress			progressPopup;
	/**
	 * Set when the progress popup reports it was closed; applyMultipleTribs then sends no further
	 * batches.
	 */
	private			boolean				endProgress = false;


	/**
	 * Only stores the selection and works out whether it covers several radios; controls are built
	 * later in init.
	 */
	public frm_SHARPCompactDtl(FieldValueLists_SHARP valueLists,int limIndex,IL_SHARPCompactTable.SHARPTableRow[] rowData,int totalTableRows)
	{
		CSH.setHelpIDString(this,FORM_NAME);

		this.fieldValueLists = valueLists;
		this.limIndex = limIndex;
		this.rowData = rowData;
		this.totalTableRows = totalTableRows;

		checkMultipleRadios();
	}

	private void checkMultipleRadios()
	{
		isMultiRadio = false;
		isEditingRadio[rowData[0].radio] = true;

		for (int row = 1; row < rowData.length; row++)
		{
			// The scan starts at radio 1, so a later row on radio 0 never sets the flag.
			for (int radio = 1; radio < isEditingRadio.length; radio++)
			{
				if (!isEditingRadio[radio]) {
					if (rowData[row].radio == radio) {
						isMultiRadio = true;
						isEditingRadio[rowData[row].radio] = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Builds the controls only once; enableEvents is skipped if the form was unloaded while
	 * building, and super.init runs in either case.
	 */
	public void init()
	{
		if(initialized) return;

		initialized = true;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			Err.set(e, "frm_CfgLimDtl");
		}

		if (!unloaded) enableEvents();

		super.init();
	}

	/**
	 * Lays out three rows (the radio-name label, the framed field grid and the button bar) in one
	 * growing column. In the grid, captions sit in column 4 and values in column 6, on even rows 2
	 * to 22 split by narrow gaps.
	 */
	private void jbInit() throws Exception
	{
		setLayout(new FormLayout(
			new ColumnSpec[] {
				ColumnSpec.decode("default:grow(1.0)"),
			},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				RowSpec.decode("default:grow(1.0)"),
				FormFactory.DEFAULT_ROWSPEC,
			}));
		
		setName(FORM_NAME);

		// With several radios the title gives no side text, so the tributary list alone names the
		// selection.
		String radioText = isMultiRadio ? "" : rowData[0].getSideText()+' ';
		// limIndex 1 picks the LIM A text and any other value picks the LIM B text.
		String limText = limIndex == 1 ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
		setTitle("Configuration / "+radioText+limText+" SHARP Tributaries Detail");

		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(1890);
		setScaleWidth(4335);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this,87,124);
		setSize(new java.awt.Dimension(390,325));
		setFormSize(390,325);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		// The timer is handed to IL_Form in Form_Load, which uses it to flash changed controls.
		tmrFlashRate.setName("tmrFlashRate");
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				ColumnSpec.decode("left:default:grow(1.0)"),
				ColumnSpec.decode("73px"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("73px"),
					},
			new RowSpec[] {
				RowSpec.decode("26px"),
					}));
		panel_1.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(5,5,5,5)));

		cmdPrev.setText("&Prev");
		cmdPrev.setToolTipText("");
		cmdPrev.setTabOrder(3);
		cmdPrev.setMargin(new java.awt.Insets(2,17,2,17));
		panel_1.add(cmdPrev, new CellConstraints("2, 1, 1, 1, fill, fill"));

		cmdNext.setText("&Next");
		cmdNext.setToolTipText("");
		cmdNext.setTabOrder(4);
		cmdNext.setMargin(new java.awt.Insets(2,17,2,17));
		panel_1.add(cmdNext, new CellConstraints("4, 1, 1, 1, fill, fill"));

		cmdApply.setText("&Apply");
		cmdApply.setToolTipText("");
		cmdApply.setTabOrder(2);
		cmdApply.setMargin(new java.awt.Insets(2,17,2,17));
		panel_1.add(cmdApply, new CellConstraints("6, 1, 1, 1, fill, fill"));

		panel_1.add(cmdCancel, new CellConstraints("8, 1, 1, 1, fill, fill"));
		cmdCancel.setText("&Cancel");
		cmdCancel.setToolTipText("");
		cmdCancel.setTabOrder(1);
		cmdCancel.setMargin(new java.awt.Insets(2,17,2,17));

		panel_1.add(cmdOk, new CellConstraints("10, 1, 1, 1, fill, fill"));
		cmdOk.setText("&OK");
		cmdOk.setToolTipText("");
		cmdOk.setTabOrder(0);
		cmdOk.setMargin(new java.awt.Insets(2,17,2,17));

		add(panel_1, new CellConstraints(1,3,CellConstraints.FILL,CellConstraints.DEFAULT));

		TitledPanel Frame1_4 = new TitledPanel(); Frame1_4.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(140dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
					},
			new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.NARROW_LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
					}));
		add(Frame1_4, new CellConstraints(1,2,CellConstraints.FILL,CellConstraints.FILL));

		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new java.awt.Font("SansSerif",Font.PLAIN,12));

		Frame1_4.add(lbl_TribLabel, new CellConstraints("4, 2, 1, 1, fill, center"));
		lbl_TribLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_TribLabel.setText("Tributary");
		lbl_TribLabel.setVisible(true);

		VbLabel label1_1 = new VbLabel(); Frame1_4.add(label1_1, new CellConstraints("4, 4, 1, 1, fill, center"));
		label1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_1.setText("Status");
		label1_1.setVisible(true);

		VbLabel label1_2 = new VbLabel();
		Frame1_4.add(label1_2, new CellConstraints("4, 6, 1, 1, fill, center"));
		label1_2.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_2.setText("Active");
		label1_2.setVisible(true);

		VbLabel label1_3 = new VbLabel();
		label1_3.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_3.setText("Master Status");
		Frame1_4.add(label1_3, new CellConstraints(4,8));

		VbLabel label1_4 = new VbLabel();
		label1_4.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_4.setText("Slave Status");
		Frame1_4.add(label1_4, new CellConstraints(4,10));

		VbLabel label1_5 = new VbLabel();
		label1_5.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_5.setText("Channel Enable");
		Frame1_4.add(label1_5, new CellConstraints(4,12));

		VbLabel label1_6 = new VbLabel();
		label1_6.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_6.setText("Soft Switching Enable");
		Frame1_4.add(label1_6, new CellConstraints(4,14));

		VbLabel label1_7 = new VbLabel();
		label1_7.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_7.setText("Master BER Threshold");
		Frame1_4.add(label1_7, new CellConstraints(4,16));

		VbLabel label1_8 = new VbLabel();
		label1_8.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_8.setText("Slave BER Threshold");
		Frame1_4.add(label1_8, new CellConstraints(4,18));

		VbLabel label1_9 = new VbLabel();
		label1_9.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_9.setText("Manual Switching");
		Frame1_4.add(label1_9, new CellConstraints(4,20));

		VbLabel label1_10 = new VbLabel();
		label1_10.setHorizontalAlignment(SwingConstants.RIGHT);
		label1_10.setText("Switching Preference");
		Frame1_4.add(label1_10, new CellConstraints(4,22));

		lbl_Active = new VbLabel();
		lbl_Active.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_Active.setBackground(new java.awt.Color(238,238,238));
		lbl_Active.setText("");
		Frame1_4.add(lbl_Active, new CellConstraints(6,6));

		Frame1_4.add(scroll_TribIndex, new CellConstraints("6, 2, 1, 1, fill, fill"));
		txtFld_TribIndex.setBackground(new java.awt.Color(16777088));
		txtFld_TribIndex.setFont(new java.awt.Font("Dialog",Font.PLAIN,11));
		txtFld_TribIndex.setLineWrap(true);
		txtFld_TribIndex.setWrapStyleWord(true);
		txtFld_TribIndex.setRows(3);
		txtFld_TribIndex.setVisible(true);
		txtFld_TribIndex.setText("");

		lbl_Status = new VbLabel();
		lbl_Status.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_Status.setBackground(new java.awt.Color(238,238,238));
		lbl_Status.setText("");
		Frame1_4.add(lbl_Status, new CellConstraints(6,4));

		lbl_MSta = new VbLabel();
		lbl_MSta.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_MSta.setBackground(new java.awt.Color(238,238,238));
		lbl_MSta.setText("");
		Frame1_4.add(lbl_MSta, new CellConstraints(6,8));

		lbl_SSta = new VbLabel();
		lbl_SSta.setHorizontalAlignment(SwingConstants.RIGHT);
		lbl_SSta.setBackground(new java.awt.Color(238,238,238));
		lbl_SSta.setText("");
		Frame1_4.add(lbl_SSta, new CellConstraints(6,10));

		cmb_Ena.removeAllItems();
		Frame1_4.add(cmb_Ena, new CellConstraints("6, 12, 1, 1, fill, center"));
		cmb_Ena.setTabOrder(2);
		cmb_Ena.setText("Combo1");
		cmb_Ena.setVisible(true);
		cmb_Ena.setBackground(new java.awt.Color(16777088));
		cmb_Ena.setStyle(2);

		cmb_Sft.removeAllItems();
		Frame1_4.add(cmb_Sft, new CellConstraints("6, 14, 1, 1, fill, center"));
		cmb_Sft.setTabOrder(2);
		cmb_Sft.setText("Combo1");
		cmb_Sft.setVisible(true);
		cmb_Sft.setBackground(new java.awt.Color(16777088));
		cmb_Sft.setStyle(2);

		cmb_MThr.removeAllItems();
		Frame1_4.add(cmb_MThr, new CellConstraints("6, 16, 1, 1, fill, center"));
		cmb_MThr.setTabOrder(2);
		cmb_MThr.setText("Combo1");
		cmb_MThr.setVisible(true);
		cmb_MThr.setBackground(new java.awt.Color(16777088));
		cmb_MThr.setStyle(2);

		// These three combos are created again here, replacing the field instances, so Form_Load
		// binds the ones placed in the grid.
		cmb_SThr = new ComboBox();
		cmb_SThr.setTabOrder(2);
		cmb_SThr.setStyle(2);
		cmb_SThr.setText("Combo1");
		Frame1_4.add(cmb_SThr, new CellConstraints(6,18));

		cmb_Man = new ComboBox();
		cmb_Man.setTabOrder(2);
		cmb_Man.setStyle(2);
		cmb_Man.setText("Combo1");
		Frame1_4.add(cmb_Man, new CellConstraints(6,20));

		cmb_Prf = new ComboBox();
		cmb_Prf.setTabOrder(2);
		cmb_Prf.setStyle(2);
		cmb_Prf.setText("Combo1");
		Frame1_4.add(cmb_Prf, new CellConstraints(6,22));

		// Label1
		lbl_RadioName.setText("Label1");
		lbl_RadioName.setVisible(true);
		add(lbl_RadioName, new CellConstraints(1,1,CellConstraints.FILL,CellConstraints.FILL));
	}

	/**
	 * For one row, gives " Tributary " and its number; otherwise the compressed index list.
	 */
	private String tribTitlePart()
	{
		if(rowData.length == 1)
			return " Tributary " + rowData[0].trib;
		return getTribIndicesText();
	}

	/**
	 * Reads the tributary limit, binds the form manager and controls, trims the value lists, then
	 * starts reads: a direct poll for one row, or the chained shadow reads for several. Listeners
	 * are added after the reads start, and the button states are set at the end, so an exception
	 * anywhere skips the rest and is only recorded through Err.set.
	 */
	public void Form_Load()
	{
		try
		{
			IL_Label radio_name = null;

			EM_Support.getFormCoordinates(this);

			// maxTribs comes from the first row's radio; with rows on several radios that one
			// radio's limit is used.
			maxTribs = (EM_Global.DataDict.getItem("SIM_LimMaxTributaries").globalObject(rowData[0].radio,limIndex,0)
				.getValue()).toInt();

			my_form_mgr = new IL_FormMgr();
			my_form_mgr.Bind(this,cmdOk,cmdCancel,cmdApply);

			my_form = new IL_Form();
			my_form.Bind(my_form_mgr,tmrFlashRate);

			tmrFlashRate.setEnabled(true);

			// The radio-name table is indexed by protect mode, 2 by default or 7 for an HE radio,
			// and then by radio number.
			int protectMode = 2;
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
				protectMode = 7;

			if (isMultiRadio)
				lbl_RadioName.setVisible(false);
			else
			{
				radio_name = new IL_Label();
				// Inside this branch isMultiRadio is false, so the display format is always the
				// radio name followed by ": %%".
				radio_name.displayFormat = (isMultiRadio ? "Multiple Radios" :
					EM_Global.EM_RadioName[protectMode][rowData[0].radio])+": %%";
				lbl_RadioName.setLocation(lbl_RadioName.getX(),0);
				lbl_RadioName.setSize(getWidth(),lbl_RadioName.getHeight());
				lbl_RadioName.setLocation(0,lbl_RadioName.getY());
				lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
				VbFont.setFontBold(lbl_RadioName,true);
				lbl_RadioName.setForeground(SystemColor.textInactiveText);
				lbl_RadioName.setVisible(true);
				my_form.BindLabel("RadioName",radio_name,lbl_RadioName,
					EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(rowData[0].radio,0,0),(IL_List)null);
			}

			// The value fields take the label's background so read-only values do not look
			// editable.
			txtFld_TribIndex.setBackground(lbl_RadioName.getBackground());
			lbl_Status.setBackground(lbl_RadioName.getBackground());
			lbl_Active.setBackground(lbl_RadioName.getBackground());
			lbl_MSta.setBackground(lbl_RadioName.getBackground());
			lbl_SSta.setBackground(lbl_RadioName.getBackground());

			// Must run before the combos are bound, so lists for a multi-row edit already hold the
			// "~" entry.
			fixLists();

			int radioIndex = rowData[0].radio;
			int tribIndex = rowData[0].trib;
			String obNameSuffix = "";
			String tribIndicesText = ""+rowData[0].trib;
			String tribLabelText = "Tributary";
			// With several rows each control binds to the "_L" variant of its element at trib 0;
			// initDummyElems later fills those elements with the merged values.
			if (rowData.length > 1)
			{
				tribIndex = 0;
				obNameSuffix = "_L";

				// For example, 3 rows of a 10-row table list their indices, while 10 of 10 show
				// "All".
				if (rowData.length < totalTableRows)
					tribIndicesText = getTribIndicesText();
				else
					tribIndicesText = "All";

				tribLabelText = "Tributaries";
			}

			txtFld_TribIndex.setText(tribIndicesText);
			lbl_TribLabel.setText(tribLabelText);

			my_form.BindLabel("Status",null,lbl_Status,
				EM_Global.DataDict.getItem("mnPrSHARPChanStatus"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getStatus_long_list());
			my_form.BindLabel("Active",null,lbl_Active,
				EM_Global.DataDict.getItem("mnPrSHARPChanActiveChan"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getActive_long_list());
			my_form.BindLabel("MSta",null,lbl_MSta,
				EM_Global.DataDict.getItem("mnPrSHARPChanMasterBER"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getBersta_list());
			my_form.BindLabel("SSta",null,lbl_SSta,
				EM_Global.DataDict.getItem("mnPrSHARPChanSlaveBER"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getBersta_list());
			my_form.BindComboBox("Ena",(IL_ComboBox)null,cmb_Ena,
				EM_Global.DataDict.getItem("mnPrSHARPChanEnable"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getEna_long_list());
			my_form.BindComboBox("Sft",(IL_ComboBox)null,cmb_Sft,
				EM_Global.DataDict.getItem("mnPrSHARPChanSwitchMode"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getSft_long_list());
			my_form.BindComboBox("MThr",(IL_ComboBox)null,cmb_MThr,
				EM_Global.DataDict.getItem("mnPrSHARPChanMasterThresh"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getBerthr_long_list());
			my_form.BindComboBox("SThr",(IL_ComboBox)null,cmb_SThr,
				EM_Global.DataDict.getItem("mnPrSHARPChanSlaveThresh"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getBerthr_long_list());
			my_form.BindComboBox("Man",(IL_ComboBox)null,cmb_Man,
				EM_Global.DataDict.getItem("mnPrSHARPChanManualForce"+obNameSuffix)
				.globalObject(radioIndex,limIndex,tribIndex),fieldValueLists.getMan_long_list());
			// The preference combo uses the first row's trib instead of tribIndex, so in a
			// multi-row edit it does not bind at trib 0 as the other controls do.
			my_form.BindComboBox("Prf",(IL_ComboBox)null,cmb_Prf,
				EM_Global.DataDict.getItem("mnPrSHARPChanSwitchPref"+obNameSuffix)
				.globalObject(radioIndex,limIndex,rowData[0].trib),fieldValueLists.getPrf_long_list());

			// Disabled during loading; the real states are set once the reads have started.
			cmdNext.setEnabled(rowData.length == 1);
			cmdPrev.setEnabled(rowData.length == 1);

			if(rowData.length == 1)
			{
				setOneTribGetGroup(new PL_Group());
				my_form.AddPollElements(getOneTribGetGroup());
				// 4: request still pending, completion arrives as an event
				if(getOneTribGetGroup().GetData() != 4)
					oneTribGetGroupRequestComplete();
			}
			else
			{
				// Reads row 0 now; each completion then reads the next row until all are fetched.
				nextTribToGet = 0;
				getMultiTribData(rowData[nextTribToGet++]);
			}
			
			my_form_mgr.addUserEventListener(this);
			
			// Each control reports events of type 95 to userEvent, which clears its changed flag
			// when "~" is picked.
			for (int i = 0; i < ctlNamesAndElems.length; i++)
			{
				IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
				ctl.addUserEventListener(this);
			}

			// For example, with maxTribs 16, trib 16 disables Next and trib 1 disables Prev; both
			// stay disabled for several rows.
			cmdNext.setEnabled(rowData.length == 1 && rowData[0].trib < maxTribs);
			cmdPrev.setEnabled(rowData.length == 1 && rowData[0].trib > 1);

			getInternalFrame().pack();
		}
		catch(Exception e)
		{
			Err.set(e,"Form_Load");
		}
	}

	/**
	 * Stops the flash timer before unbinding, then drops the manager, form and read groups and
	 * saves the window position. Setting the single-row group to null through its setter also
	 * removes this form as its listener.
	 */
	public void Form_Unload(int Cancel)
	{
		try{
			tmrFlashRate.setEnabled(false);

			my_form_mgr.Unbind();
			my_form_mgr.removeUserEventListener(this);
			my_form_mgr = (IL_FormMgr)null;

			my_form.Unbind();
			my_form = null;

			setOneTribGetGroup(null);
			shadowGetGroup = null;

			EM_Support.writeFormCoordinates(this);
		}
		catch(Exception e){
			Err.set(e,"Form_Unload");
		}
	}

	/**
	 * The ten lists match ctlNamesAndElems by index, so the BER status list and the threshold list
	 * each appear twice.
	 */
	private void fixLists()
	{
		IL_List[] lists = new IL_List[] {
			fieldValueLists.getStatus_long_list(),
			fieldValueLists.getActive_long_list(),
			fieldValueLists.getBersta_list(),
			fieldValueLists.getBersta_list(),
			fieldValueLists.getEna_long_list(),
			fieldValueLists.getSft_long_list(),
			fieldValueLists.getBerthr_long_list(),
			fieldValueLists.getBerthr_long_list(),
			fieldValueLists.getMan_long_list(),
			fieldValueLists.getPrf_long_list()
		};
		for (int i = 0; i < lists.length; i++)
		{
			fixList(lists[i]);
		}
	}

	// Multi-row edits get a "~" entry meaning "values differ"; single-row edits must not show it
	private void fixList(IL_List list)
	{
		// Value 0 is the one initDummyElem writes for differing values, and userEvent treats a
		// change to 0 as no change.
		Variant multiKey = new Variant("~");
		Variant multiValue = new Variant(0);
		if (rowData.length == 1)
		{
			if (list.Exists(multiKey))
				list.Remove(multiKey);
		}
		else
		{
			if (!list.Exists(multiKey))
				list.Add(multiValue,"~");
		}
	}

	/**
	 * Builds a group with all ten elements of one row and reads it. If GetData does not return 4,
	 * the result is handled at once; otherwise the type-56 event on shadowGetGroup calls
	 * shadowGetGroupRequestComplete.
	 */
	private void getMultiTribData(IL_SHARPCompactTable.SHARPTableRow rowData)
	{
		shadowGetGroup = new PL_Group();
		shadowGetGroup.addUserEventListener(this);

		for (int i = 0; i < ctlNamesAndElems.length; i++)
		{
			shadowGetGroup.AddElement(EM_Global.DataDict.getItem(ctlNamesAndElems[i][ELEM_IDX])
				.globalObject(rowData.radio,limIndex,rowData.trib));
		}

		if (shadowGetGroup.GetData() != 4)
			shadowGetGroupRequestComplete();
	}

	/**
	 * Runs once every row has been read, and fills each bound "_L" element from the per-row
	 * values.
	 */
	private void initDummyElems()
	{
		for (int i = 0; i < ctlNamesAndElems.length; i++)
		{
			initDummyElem(my_form,ctlNamesAndElems[i][CTL_NAME_IDX],ctlNamesAndElems[i][ELEM_IDX]);
		}
	}

	/**
	 * Compares one element across all rows. Equal values with no error are copied to the form
	 * element; any difference gives 0, the "~" entry. For values 1, 1 and 2, row 2 differs, so the
	 * control shows "~". An error on the first row also gives 0, while an error on a later row
	 * before any difference leaves the form element's value as it was. The error id is cleared in
	 * every case so the control shows no error.
	 */
	private void initDummyElem(IL_Form form,String formElemName,String elemName)
	{
		boolean isMultipleValues = false;

		PL_Element formElem = form.getItem(formElemName).getElementId();
		PL_Element elem = EM_Global.DataDict.getItem(elemName).globalObject(rowData[0].radio,limIndex,rowData[0].trib);
		int status = elem.getErrorId();
		boolean isError = status != 0;
		Variant commonValue = elem.getValue();

		if (!isError)
		{
			for (int i = 1; i < rowData.length; i++)
			{
				elem = EM_Global.DataDict.getItem(elemName).globalObject(rowData[i].radio,limIndex,rowData[i].trib);
				status = elem.getErrorId();
				isError = status != 0;
				if (isError)
					break;

				Variant val = elem.getValue();
				if(!val.equals(commonValue))
				{
					isMultipleValues = true;
					break;
				}
			}

			if(isMultipleValues)
			{
				formElem.setValue(new Variant(0));
			}
			else
			{
				if (!isError)
				{
					formElem.setValue(commonValue);
				}
			}

			formElem.setErrorId(0);
			return;
		}

		formElem.setValue(new Variant(0));
		formElem.setErrorId(0);
	}

	/**
	 * Returns the group used for the single-row read.
	 */
	public PL_Group getOneTribGetGroup(){ return oneTribGetgroup; };

	/**
	 * Moves this form's listener from the old group to the new one, so events from a replaced
	 * group are no longer handled.
	 */
	public void setOneTribGetGroup(PL_Group group){
		try{
			if(oneTribGetgroup != null)
				oneTribGetgroup.removeUserEventListener(this);

			oneTribGetgroup = group;
			if(oneTribGetgroup != null)
				oneTribGetgroup.addUserEventListener(this);
		}
		catch(Exception e){
			Err.set(e,"setOneTribGetGroup");
		}
	}

	/**
	 * Logs a failed single-row read and does nothing else; the bound controls receive their values
	 * through the form's poll elements.
	 */
	private void oneTribGetGroupRequestComplete()
	{
		try
		{
			if(getOneTribGetGroup().ErrorId != 0 )
				EM_Global.EM_Log.LogMsg(1,this.getClass().getName()+".getOneTribGetGroup. "+
					" error "+getOneTribGetGroup().ErrorId+" getting data.");
		}
		catch(Exception e){
			Err.set(e,"oneTribGetGroupRequestComplete");
		}
	}

	/**
	 * Continues the chain of row reads. An error logs and stops the chain, so initDummyElems never
	 * runs and the controls keep their initial values. For 3 rows the calls run: row 0, row 1, row
	 * 2, then the merge.
	 */
	private void shadowGetGroupRequestComplete()
	{
		try
		{
			if (shadowGetGroup.ErrorId != 0)
				EM_Global.EM_Log.LogMsg(1,this.getClass().getName()+".shadowGetGroupRequestComplete. "+
					" error "+shadowGetGroup.ErrorId+" getting data.");
			else if (nextTribToGet < rowData.length)
				getMultiTribData(rowData[nextTribToGet++]);
			else
				initDummyElems();
		}
		catch(Exception e){
			Err.set(e,"shadowGetGroupRequestComplete");
		}
	}

	/**
	 * Asks for confirmation only when a changed control reports a service change; Popup returning
	 * anything other than 1 cancels. It then resets the batch state and sends the first batch.
	 */
	private void startApplyMultipleTribs()
	{
		if (isServiceAffecting())
		{
			String question = "You have made changes that may affect current service. \n"+
				"Are you sure you want to apply them?";
			int choice = EM_Global.EM_Log.Popup(3,question,1,
				"Confirm Apply for Multiple Selected Tributaries");
				if (choice != 1)
					return;
		}

		endProgress = false;
		nextRowToSend = 0;
		isPrimarySent = false;

		applyMultipleTribs();
	}

	private boolean isServiceAffecting()
	{
		// Starts at index 1, so the read-only Status label is never checked.
		for (int ctlIndex = 1; ctlIndex < ctlNamesAndElems.length; ctlIndex++)
		{
			IL_Control ctl = my_form.getItem(ctlNamesAndElems[ctlIndex][CTL_NAME_IDX]);
			if (ctl.getIsChanged() && ctl.CheckServiceChange())
				return true;
		}
		return false;
	}

	/**
	 * Sends one batch. It lists the changed controls, then adds rows while one more row's elements
	 * still fit in MAX_ELEMS_PER_PDU. With 3 changed controls, rows are added at 0, 3, 6 and 9
	 * elements, reaching 12, and stop before 15. With no changed controls every row is taken in
	 * one pass and the group stays empty. The next batch starts from the completion path.
	 */
	private void applyMultipleTribs()
	{
		if (nextRowToSend < rowData.length && !endProgress)
		{
			try
			{
				List<Integer> pduTribs = new ArrayList<Integer>();
				List<Integer> changedCtls = new ArrayList<Integer>();

				for (int i = 0; i < ctlNamesAndElems.length; i++)
				{
					IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
					if (ctl.getIsChanged())
						changedCtls.add(new Integer(i));
				}

				int numChangedCtls = changedCtls.size();
			
				int numPDUElems = 0;
				setGroup = new PL_Group();

				while (nextRowToSend < rowData.length && numPDUElems+numChangedCtls <= MAX_ELEMS_PER_PDU)
				{
					// A combined-twin row is added twice, so it appears twice in pduTribs and in
					// the progress text.
					pduTribs.add(new Integer(nextRowToSend));

					int tribIndex = rowData[nextRowToSend].trib;
					int radioIndex = rowData[nextRowToSend].radio;
					boolean isCombinedTwin = rowData[nextRowToSend].isCombinedTwin;
					// Combined twin rows are sent twice: once for the primary radio, then for radio + 2
					if (!isCombinedTwin)
					{
						nextRowToSend++;
					}
					else if (!isPrimarySent)
					{
						isPrimarySent = true;
					}
					else
					{
						radioIndex += 2;
						nextRowToSend++;
						isPrimarySent = false;
					}

					for (int i = 0; i < numChangedCtls; i++)
					{
						int chgIdx = changedCtls.get(i).intValue();
						IL_Control ctl = my_form.getItem(ctlNamesAndElems[chgIdx][CTL_NAME_IDX]);
						PL_Element elem = EM_Global.DataDict.getItem(ctlNamesAndElems[chgIdx][ELEM_IDX])
							.globalObject(radioIndex,limIndex,tribIndex);
						AddChangedElement(elem,ctl,setGroup);

						numPDUElems++;
					}
				}

				if (progressPopup == null)
				{
					initializeProgressPopup(pduTribs);
				}
				else
				{
					// Progress is the share of rows done, for example 4 of 10 rows gives 40.
					progressPopup.UpdateStatus(4,new Variant((double)100*nextRowToSend/rowData.length),
						getProgressPopupMsg(pduTribs));
				}

				// An empty group is not sent, so its completion is handled here.
				if (setGroup.getElementCount() > 0)
				{
					setGroup.addUserEventListener(this);
					// A return of 4 means the write completes later through the type-56 event on
					// setGroup; any other value continues at once.
					if (setGroup.SetData() != 4)
						multiChangesSetComplete();
				}
				else
					multiChangesSetComplete();
			}
			catch(Exception e)
			{
				Err.set(e,"change_MultiTribs");
			}
		}
		else
		{
			// Reached when all rows are sent or the user stopped the popup; either way the popup
			// is closed.
			endProgressPopup();
		}
	}

	/**
	 * The popup text lists every selected row, while later updates name only the current batch.
	 */
	private void initializeProgressPopup(List pduTribs)
	{
		String msg = "Applying edits to tributar"+(rowData.length == 1 ? "y " : "ies ")+getTribIndicesText();
		setProgressPopup(new PL_Progress());
		progressPopup.DisplayProgress("Multi-tributary Edit",msg     ,this, true);
	}

	private void endProgressPopup()
	{
		if (progressPopup != null)
		{
			progressPopup.HideProgress();
			setProgressPopup(null);
		}
	}

	/**
	 * Names the rows in the current batch, starting at its first row index and covering as many
	 * rows as the batch entries, limited to the end of rowData.
	 */
	private String getProgressPopupMsg(List pduTribs)
	{
		String msg;

		if (pduTribs.size() == 1)
			msg = "Editing tributary "+getTribIndicesText(((Integer)pduTribs.get(0)).intValue(),1);
		else
			msg = "Editing tributaries "+getTribIndicesText(((Integer)pduTribs.get(0)).intValue(),pduTribs.size());

		return msg;
	}

	/**
	 * Like setOneTribGetGroup, moves this form's listener with the popup so its stop event (type
	 * 58) reaches userEvent.
	 */
	public void setProgressPopup(PL_Progress popup)
	{
		try
		{
			if (progressPopup != null)
				progressPopup.removeUserEventListener(this);

			progressPopup = popup;
			if (progressPopup != null)
				progressPopup.addUserEventListener(this);
		}
		catch(Exception e){
			Err.set(e,"setProgressPopup");
		}
	}

	/**
	 * Copies the element's object id into a new element holding the control's changed value and
	 * adds it to the group. Elements whose dictionary flags have bit 8 set are left out, and flag
	 * 4 routes the element to the simulator. It returns 0, or 6 if the new element carries an
	 * error, which cannot happen after setErrorId(0).
	 */
	public int AddChangedElement(PL_Element elem, IL_Control ctl, PL_Group changeGroup)
	{
		Variant newValue = ctl.GetChangedValue().getValue();
		int AddChangedElement = 0;
		int flags = 0;
		PL_Element chg_element = null;
		AddChangedElement = 0;

		if (elem != null)
		{
			flags = EM_Global.DataDict.getItem(elem.objectId.Name).flags;
			if ((flags & 8) == 0)
			{
				chg_element = new PL_Element();
				chg_element.objectId.Copy(elem.objectId);
				chg_element.setValue(newValue);
				chg_element.setErrorId(0);

				if (chg_element != (PL_Element)null)
				{
					if (chg_element.getErrorId() == 0)
					{
						// Flag 4 marks elements handled by the simulator rather than the device
						if ((flags & 4) == 0)
							changeGroup.AddElement(chg_element);
						else
							EM_Global.PL_Simulator.AddChangeElement(chg_element,changeGroup);
					}
					else
						AddChangedElement = 6;
				}
			}
		}
		return AddChangedElement;
	}

	/**
	 * Runs after each batch. If rows remain it sends the next batch. Otherwise, after OK it
	 * unloads the form; after Apply it stops flashing, marks the form unchanged and closes the
	 * popup.
	 */
	private void multiChangesSetComplete()
	{
		if (nextRowToSend < rowData.length)
		{
			applyMultipleTribs();
		}
		else if (isOkBtnSelected)
		{
			Proteus_AMT_EM.app.unload(this);
			endProgressPopup();
		}
		else
		{
			stopFlashing();
			my_form.setIsChanged(false);
			endProgressPopup();
		}
	}

	/**
	 * Turns off highlighting on all ten controls, both now and for later changes.
	 */
	private void stopFlashing()
	{
		for (int i = 0; i < ctlNamesAndElems.length; i++)
		{
			my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).SetHighlight(false);
			my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]).setHighlightEnabled(false);
		}
	}

	/**
	 * Dispatches events by source object. Type 56 from a read or write group continues its chain.
	 * From the form manager, type 88 begins an apply and type 89 stops flashing. Type 58 from the
	 * popup stops the batched apply. Type 95 from a control clears its changed flag when its new
	 * value is 0.
	 */
	public void userEvent(UserEvent e)
	{
		if(e.getSource() == oneTribGetgroup)
		{
			if(e.getType() == 56)
				oneTribGetGroupRequestComplete();
		}
		else if (e.getSource() == shadowGetGroup)
		{
			if(e.getType() == 56)
				shadowGetGroupRequestComplete();
		}
		else if (e.getSource() == my_form_mgr)
		{
			if (e.getType() == 88)
			{
				// Arg1 is set false for a single non-twin row and true otherwise, when this form
				// runs its own batched apply. Combined-twin rows always take the batched path so
				// both radios are written.
				isAppliedChanges = true;

				if (rowData.length == 1 && !rowData[0].isCombinedTwin)
					e.getArg1().set(false);
				else
				{
					e.getArg1().set(true);
					startApplyMultipleTribs();
				}
			}
			else if (e.getType() == 89)
			{
				stopFlashing();
			}
		}
		else if (e.getSource() == setGroup)
		{
			if (e.getType() == 56)
				multiChangesSetComplete();
		}
		else if (e.getSource() == progressPopup)
		{
			if (e.getType() == 58)
			{
				// Set before the popup closes, so a batch already in flight sends nothing more
				// once it completes.
				endProgress = true;
				endProgressPopup();
			}
		}
		else if (my_form != null)
		{
			for (int i = 0; i < ctlNamesAndElems.length; i++)
			{
				IL_Control ctl = my_form.getItem(ctlNamesAndElems[i][CTL_NAME_IDX]);
				if ((e.getSource() == ctl) && (e.getType() == 95))
				{
					// Picking "~" (value 0) in a multi-row edit means keep each row's value, so
					// the control is not treated as changed and is left out of the apply.
					if (ctl.getIsChanged() && ctl.GetChangedValue().getValue().equals(new Variant(0)))
						ctl.setIsChanged(false);
				}
			}
		}
	}

	/**
	 * Moves the single-row view to the next tributary, only below maxTribs and only if unapplied
	 * changes are discarded or there are none.
	 */
	private void nextClick()
	{
		if (rowData[0].trib < maxTribs)
			if (checkChanges())
			{
				rowData[0].trib++;
				shiftTrib();
				cmdNext.setEnabled(rowData[0].trib < maxTribs);
				cmdPrev.setEnabled(rowData[0].trib > 1);
			}
	}

	/**
	 * Mirrors nextClick for the previous tributary, with 1 as the lowest number.
	 */
	private void prevClick()
	{
		if (rowData[0].trib > 1)
			if (checkChanges())
			{
				rowData[0].trib--;
				shiftTrib();
				cmdNext.setEnabled(rowData[0].trib < maxTribs);
				cmdPrev.setEnabled(rowData[0].trib > 1);
			}
	}

	/**
	 * Shows the new number, rebinds every control to the element at the new trib, and starts a
	 * fresh read through a new poll group.
	 */
	private void shiftTrib()
	{
		txtFld_TribIndex.setText(""+rowData[0].trib);

		for (int i = 0; i < ctlNamesAndElems.length; i++)
		{
			updateTrib(ctlNamesAndElems[i][CTL_NAME_IDX]);
		}

		setOneTribGetGroup(new PL_Group());
		my_form.AddPollElements(getOneTribGetGroup());
		if(getOneTribGetGroup().GetData() != 4)
			oneTribGetGroupRequestComplete();
	}

	/**
	 * Finds the new element by the name of the one already bound, so it also works for controls
	 * whose element name differs from ctlNamesAndElems.
	 */
	private void updateTrib(String ctlName)
	{
		PL_Element oldElem = my_form.getItem(ctlName).getElementId();
		PL_Element newElem = EM_Global.DataDict.getItem(oldElem.objectId.Name)
			.globalObject(rowData[0].radio,limIndex,rowData[0].trib);
		my_form.getItem(ctlName).setElementId(newElem);
		my_form.getItem(ctlName).RefreshValue();
	}

	/**
	 * Compresses the whole selection into text.
	 */
	private String getTribIndicesText()
	{
		return getTribIndicesText(0,rowData.length);
	}

	/**
	 * Builds "side:trib" text and folds runs on the same radio and twin state with consecutive
	 * tribs into "first-last". With side text S and tribs 1, 2, 3 and 5, it yields "S:1-S:3, S:5":
	 * rows 1 and 2 extend the run, and row 3 breaks it, adding "-S:3" and ", S:5". The end index
	 * is limited to rowData.length, so a count past the end is safe.
	 */
	private String getTribIndicesText(int startIndex,int numIndices)
	{
		String tribIndicesText = ""+rowData[startIndex].getSideText()+':'+rowData[startIndex].trib;
		boolean isContiguousSeries = false;
		int endIndex = Math.min(startIndex+numIndices,rowData.length);

		int i;
		for (i = startIndex+1; i < endIndex; i++)
		{
			if (rowData[i].radio == rowData[i-1].radio &&
				rowData[i].isCombinedTwin == rowData[i-1].isCombinedTwin &&
				rowData[i].trib == rowData[i-1].trib+1)
				isContiguousSeries = true;
			else
			{
				if (isContiguousSeries)
					tribIndicesText += '-'+rowData[i-1].getSideText()+':'+rowData[i-1].trib;
				tribIndicesText += ", "+rowData[i].getSideText()+':'+rowData[i].trib;
				isContiguousSeries = false;
			}
		}

		// Closes a run that lasts to the last row, which the loop never closes.
		if (isContiguousSeries)
			tribIndicesText += '-'+rowData[i-1].getSideText()+':'+rowData[i-1].trib;

		return tribIndicesText;
	}

	/**
	 * Returns true when there is nothing unapplied, or when the user answers 6 to the discard
	 * prompt, after which the changes are cancelled. Any other answer keeps the changes and
	 * returns false.
	 */
	private boolean checkChanges()
	{
		if (my_form_mgr.IsChanged)
		{
			int choice = EM_Global.EM_Log.Popup(3,
				"You have made changes that have not yet been applied. "+String.valueOf((char)13)+String.valueOf((char)10)+
				"Are you sure you want to discard the unapplied changes?",
				4,
				"Discard Changes");
			if (choice != 6)
				return false;
			my_form_mgr.CancelChanges();
		}
		return true;
	}

	/**
	 * Only OK, Next and Prev are registered here. OK only sets a flag, since the form manager
	 * bound to it performs the apply and the batched path reads the flag when it finishes.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == cmdOk)
		{
			isOkBtnSelected = true;
		}
		else if(e.getSource() == cmdNext)
		{
			nextClick();
		}
		else if(e.getSource() == cmdPrev)
		{
			prevClick();
		}
	}

	/**
	 * Apply and Cancel are not registered here; they are handed to the form manager's Bind in
	 * Form_Load.
	 */
	public void enableEvents()
	{
		cmdNext.addActionListener(this);
		cmdPrev.addActionListener(this);
		cmdOk.addActionListener(this);
	}
}
