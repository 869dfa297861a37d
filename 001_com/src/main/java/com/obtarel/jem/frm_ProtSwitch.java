/*
 * Shows and edits protection switching for four radio slots: near-end primary and secondary in
 * slots 1 and 3, far-end primary and secondary in slots 2 and 4. Each slot has four online-request
 * toggle buttons and four read-only status labels. Form_Load must run after init: it creates one
 * IL_Form per slot and control set, all bound to a shared form manager and flash timer, and binds
 * each control by a generic name to a data-dictionary element indexed by slot. Per-slot selectors
 * and hidden tab controls pick the slot each form shows. Listeners registered in enableEvents and
 * setChkBtnElem drive button enabling, closing the form, and a capped reapply loop after Apply.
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
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TabControl;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class frm_ProtSwitch extends MDIChildForm implements UserEventListener, ActionListener
{
	/**
	 * Indexed [radio][control set], where radio runs 1..4 and row 0 is left empty; TXT_CTLS + 1
	 * gives two columns, the same count as NUM_CONTROLSETS, so index 0 holds button forms and
	 * index 1 holds label forms.
	 */
	public TabControl[][] tabbedPane = new TabControl[NUM_RADIOS + 1][TXT_CTLS + 1];
	public IL_RadioTab[][] radioTab = new IL_RadioTab[NUM_RADIOS + 1][TXT_CTLS + 1];
	public IL_FormSelector[][] formSelector = new IL_FormSelector[NUM_RADIOS + 1][TXT_CTLS + 1];

	/**
	 * The 16 buttons are grouped by end and plane; Form_Load places each group in slot 1 (NePri),
	 * 3 (NeSec), 2 (FePri) or 4 (FeSec) under shared generic names.
	 */
	public CommandButton chk_NePri_TXMUXLIM = new CommandButton(); //PRI-TXLIMMUX
	public CommandButton chk_NePri_TXMODTXU = new CommandButton(); //PRI-TXMODTXU
	public CommandButton chk_NePri_RXRXUDEMOD = new CommandButton(); //PRI-RXRXUDEMOD
	public CommandButton chk_NePri_RXDEMUXLIM = new CommandButton(); //PRI-RXDMUXLIM
	public CommandButton chk_NeSec_TXMUXLIM = new CommandButton(); //SEC-TXLIMMUX
	public CommandButton chk_NeSec_TXMODTXU = new CommandButton(); //SEC-TXMODTXU
	public CommandButton chk_NeSec_RXRXUDEMOD = new CommandButton(); //SEC-RXRXUDEMOD
	public CommandButton chk_NeSec_RXDEMUXLIM = new CommandButton(); //SEC-RXDMUXLIM
	public CommandButton chk_FePri_TXMUXLIM = new CommandButton(); //PRI-TXLIMMUX
	public CommandButton chk_FePri_TXMODTXU = new CommandButton(); //PRI-TXMODTXU
	public CommandButton chk_FePri_RXRXUDEMOD = new CommandButton(); //PRI-RXRXUDEMOD
	public CommandButton chk_FePri_RXDEMUXLIM = new CommandButton(); //PRI-RXDMUXLIM
	public CommandButton chk_FeSec_TXMUXLIM = new CommandButton(); //SEC-TXLIMMUX
	public CommandButton chk_FeSec_TXMODTXU = new CommandButton(); //SEC-TXMODTXU
	public CommandButton chk_FeSec_RXRXUDEMOD = new CommandButton(); //SEC-RXRXUDEMOD
	public CommandButton chk_FeSec_RXDEMUXLIM = new CommandButton(); //SEC-RXDMUXLIM

	/**
	 * Read-only status labels that mirror the button layout; their text comes from the status list
	 * bound in Form_Load.
	 */
	public VbLabel lbl_NePri_TXMUXLIM = new VbLabel();
	public VbLabel lbl_NePri_TXMODTXU = new VbLabel();
	public VbLabel lbl_NePri_RXRXUDEMOD = new VbLabel();
	public VbLabel lbl_NePri_RXDEMUXLIM = new VbLabel();
	public VbLabel lbl_NeSec_TXMUXLIM = new VbLabel();
	public VbLabel lbl_NeSec_TXMODTXU = new VbLabel();
	public VbLabel lbl_NeSec_RXRXUDEMOD = new VbLabel();
	public VbLabel lbl_NeSec_RXDEMUXLIM = new VbLabel();
	public VbLabel lbl_FePri_TXMUXLIM = new VbLabel();
	public VbLabel lbl_FePri_TXMODTXU = new VbLabel();
	public VbLabel lbl_FePri_RXRXUDEMOD = new VbLabel();
	public VbLabel lbl_FePri_RXDEMUXLIM = new VbLabel();
	public VbLabel lbl_FeSec_TXMUXLIM = new VbLabel();
	public VbLabel lbl_FeSec_TXMODTXU = new VbLabel();
	public VbLabel lbl_FeSec_RXRXUDEMOD = new VbLabel();
	public VbLabel lbl_FeSec_RXDEMUXLIM = new VbLabel();
	public VbLabel lbl_NeProtSwitch = new VbLabel();
	public VbLabel lbl_FeProtSwitch = new VbLabel();

	public static final String FORM_NAME = "ProtSwitch";

	//Private Declarations
	private int my_window_arg = 0;
	private String my_window_name = "";
	private int my_radio = 0;
	private static final int BTN_CTLS = 0;
	private static final int TXT_CTLS = 1;
	private static final int NUM_CONTROLSETS = 2;
	private static final int NUM_RADIOS = 4;
	/**
	 * Indexed [radio][control set] like the arrays above; the inner index 0 means the button
	 * controls and 1 means the status labels.
	 */
	private PL_Group[][] getGroup = new PL_Group[NUM_RADIOS + 1][NUM_CONTROLSETS];
	private IL_FormMgr my_form_mgr = null;
	private IL_Form[][] form = new IL_Form[NUM_RADIOS + 1][NUM_CONTROLSETS];
	/**
	 * Each list maps generic control names such as "chk_TXMUXLIM" to one slot's widgets, so one
	 * binding name can serve every slot.
	 */
	private IL_List[][] controlList = new IL_List[NUM_RADIOS + 1][NUM_CONTROLSETS]; // Field and Label lists to pass to Form Selector
	/**
	 * Passed to every IL_FormSelector in Form_Load as its poll rate.
	 */
	private static final int POLL_RATE = 5; // Poll rate
	/**
	 * Shared by all eight IL_Form objects through Bind; jbInit sets its interval to 500 and
	 * Form_Unload disables it.
	 */
	public VbTimer tmrFlashRate = new VbTimer("frm_ProtSwitch");
	public CommandButton cmdOk = new CommandButton();
	public CommandButton cmdApply = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public TitledPanel Frame1_4 = new TitledPanel();
	/**
	 * Indexed [radio][button id], with the ids TXMUX to RXDMOD (1..4) as the second index; it
	 * holds the online-request element whose error state enables or disables that button.
	 */
	private PL_Element chkBtnElems[][] = new PL_Element[NUM_RADIOS + 1][NUM_RADIOS + 1];
	private PL_Element my_protect_mode = null;
	/**
	 * Counts ApplyChanges reissues per [radio][control set] since the last Apply click;
	 * actionPerformed resets the counts and reapply stops at REAPPLY_LIMIT.
	 */
	private int reapplyCount[][] = new int[NUM_RADIOS + 1][NUM_CONTROLSETS];	
	private static final int REAPPLY_LIMIT = 4;
	
	/**
	 * Starts true, so buttons stay read-only until Form_Load reads the read-only flag from the
	 * data dictionary.
	 */
	private boolean isGuest = true;
	
	/**
	 * The slot numbers match the placement in Form_Load: near-end primary is slot 1, far-end
	 * primary slot 2, near-end secondary slot 3, far-end secondary slot 4.
	 */
	public static final int NEA = 1;
	public static final int NEB = 3;
	public static final int FEA = 2;
	public static final int FEB = 4;
	
	/**
	 * Used as the first index into EM_ColorTable when jbInit picks control colours.
	 */
	private static final int RADIO_LOC = 2;
	/**
	 * Button ids used as the second index of chkBtnElems; each also matches the third-level index
	 * passed to globalObject for that plane (1 TX LIM/MUX, 2 TX MOD/TXU, 3 RX DEMUX/LIM, 4 RX
	 * RXU/DEMOD).
	 */
	private static final int TXMUX = 1;
	private static final int TXMOD = 2;
	private static final int RXDMUX = 3;
	private static final int RXDMOD = 4;

	private static final int OLR_TXMUX = 1;
	private static final int OLR_TXMOD = 2;
	private static final int OLR_RXDMUX = 3;
	private static final int OLR_RXDMOD = 4;

	/**
	 * A status value indexes this table directly, and only indexes 3, 7, 11, ..., 31 hold text.
	 * Reading the entries, 3 shows OOS, adding 4 turns it into IS, adding 8 appends ALM and adding
	 * 16 appends OLR. For example, 27 = 3 + 8 + 16 gives OOS-ALM-OLR. Form_Load skips the empty
	 * entries, so the label list gets eight choices.
	 */
	private static final String statusText[] = new String[]
	{
		"", "", "", "<HTML><B>OOS</B>", "", "", "", "<HTML><B>IS</B>", "", "", "", "<HTML><B>OOS</B>-<B>ALM</B>", "", "", "", "<HTML><B>IS</B>-<B>ALM</B>", "", "", "", "<HTML><B>OOS</B>-<B>OLR</B>", "", "", "", "<HTML><B>IS</B>-<B>OLR</B>", "", "", "", "<HTML><B>OOS</B>-<B>ALM</B>-<B>OLR</B>", "", "", "", "<HTML><B>IS</B>-<B>ALM</B>-<B>OLR</B>"
	};

	/**
	 * Initialize components.
	 */
	public void init()
	{
		// Guards against a second init building duplicate controls and listeners.
		if (initialized)
		{
			return;
		}

		initialized = true;
		try
		{
			// If layout building throws, the error is recorded and init continues, so events can
			// still be enabled on a partly built form.
			jbInit();
		}
		catch (Exception e)
		{
			Err.set(e, "frm_TrapDestDtl");
		}

		// Listeners are attached only if the form was not unloaded during jbInit; disableEvents in
		// Form_Unload removes the same set.
		if (!unloaded)
		{
			enableEvents();
		}

		super.init();
	}
	
	/**
	 * Component initialization.
	 */
	private void jbInit() throws Exception	{
		
		//Form
		setLayout(new FormLayout(
				new ColumnSpec[] {
					ColumnSpec.decode("max(470px;default):grow(1.0)"),},
				new RowSpec[] {
					RowSpec.decode("default:grow(1.0)"),
					FormFactory.DEFAULT_ROWSPEC,}));
		setName("ProtSwitch");
		setTitle("Test / Protection Status/Switching");
		setMaxButton(false);
		setMinButton(false);

		//Standard section
		setScaleHeight(1890);
		setScaleWidth(4335);

		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		EM_Support.setFormLocation(this, 87, 124);
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

		//Controls
		tmrFlashRate.setName("tmrFlashRate");
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new EmptyBorder(5,5,5,5));
		GridLayout layout_1 = new GridLayout();
		layout_1.setHgap(10);
		layout_1.setRows(1);
		layout_1.setColumns(3);
		panel_1.setLayout(layout_1);
		
		cmdApply.setName("cmdApply");
		cmdApply.setText("&Apply");
		cmdApply.setTabOrder(0);
		cmdApply.setVisible(true);
		cmdApply.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdApply);
		cmdOk.setName("cmdOk");
		cmdOk.setText("&OK");
		cmdOk.setTabOrder(0);
		cmdOk.setVisible(true);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		panel_1.add(cmdOk);
		cmdCancel.setName("cmdCancel");
		panel_1.add(cmdCancel);
		cmdCancel.setText("&Cancel");
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
		
		// Right-aligned in row 2 under the frame; the one-row, three-column grid gives Apply, OK
		// and Cancel equal widths.
		add(panel_1, new CellConstraints(
			1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		
		if(Frame1_4 == null){
			Frame1_4 = new TitledPanel();
		}
		// The frame grid puts row captions in column 4, near-end labels and buttons in columns 7
		// and 9, and far-end ones in 11 and 13. Primary planes use rows 4 to 10, secondary planes
		// rows 14 to 20, and the switch position row 22.
		FormLayout layout = new FormLayout(
				new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(10dlu;default)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(60dlu;default)"),
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("max(40dlu;default)"),
						ColumnSpec.decode("left:15dlu"),
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.UNRELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,});
		
		// The groups give columns 7 and 11 the same width, and 9 and 13 the same width, so the
		// near and far halves line up.
		layout.setColumnGroups(new int[][] {
				new int[] {7, 11},
				new int[] {9, 13},});
		Frame1_4.setLayout(layout);
		Frame1_4.setName("Frame1");
		add(Frame1_4,new CellConstraints(
			1, 1, CellConstraints.FILL, CellConstraints.FILL));
		
		Frame1_4.setBordered(true);
		Frame1_4.setVisible(true);
		Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		
		JLabel lblRxDemuxlim_1 = new JLabel();
		lblRxDemuxlim_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRxDemuxlim_1.setText("RX DEMUX/LIM");
		Frame1_4.add(lblRxDemuxlim_1, new CellConstraints(
			4, 18));
		
		JLabel lblRxDemuxlim = new JLabel();
		lblRxDemuxlim.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRxDemuxlim.setText("RX DEMUX/LIM");
		Frame1_4.add(lblRxDemuxlim, new CellConstraints(
			4, 8));
		
		JLabel lblRxRxudemod = new JLabel();
		lblRxRxudemod.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRxRxudemod.setText("RX RXU/DEMOD");
		Frame1_4.add(lblRxRxudemod, new CellConstraints(
			4, 10));
		
		JLabel lblTxModtxu = new JLabel();
		lblTxModtxu.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTxModtxu.setText("TX MOD/TXU");
		Frame1_4.add(lblTxModtxu, new CellConstraints(
			4, 6));
		
		JLabel lblTxLimmux = new JLabel();
		lblTxLimmux.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTxLimmux.setText("TX LIM/MUX");
		Frame1_4.add(lblTxLimmux, new CellConstraints(
			4, 4));
		
		JLabel lblTxLimmux_1 = new JLabel();
		lblTxLimmux_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTxLimmux_1.setText("TX LIM/MUX");
		Frame1_4.add(lblTxLimmux_1, new CellConstraints(
			4, 14));
		
		JLabel lblTxModtxu_1 = new JLabel();
		lblTxModtxu_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTxModtxu_1.setText("TX MOD/TXU");
		Frame1_4.add(lblTxModtxu_1, new CellConstraints(
			4, 16));
		
		JLabel lblRxRxudemod_1 = new JLabel();
		lblRxRxudemod_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRxRxudemod_1.setText("RX RXU/DEMOD");
		Frame1_4.add(lblRxRxudemod_1, new CellConstraints(
			4, 20));
		
		JLabel lblFarEnd = new JLabel();
		lblFarEnd.setFont(new Font("", Font.BOLD, 12));
		lblFarEnd.setText("Near End");
		Frame1_4.add(lblFarEnd, new CellConstraints(
			7, 2, 3, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
		JLabel lblFarEnd_1 = new JLabel();
		lblFarEnd_1.setFont(new Font("", Font.BOLD, 12));
		lblFarEnd_1.setText("Far End");
		Frame1_4.add(lblFarEnd_1, new CellConstraints(
			11, 2, 3, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
		JLabel lblPrimary = new JLabel();
		lblPrimary.setFont(new Font("", Font.BOLD, 12));
		lblPrimary.setText("Primary");
		Frame1_4.add(lblPrimary, new CellConstraints(
			2, 3, 3, 1));
		
		JLabel lblSecondary_1 = new JLabel();
		lblSecondary_1.setFont(new Font("", Font.BOLD, 12));
		lblSecondary_1.setText("Secondary");
		Frame1_4.add(lblSecondary_1, new CellConstraints(
			2, 13, 3, 1));
		
		// Button colours come from EM_ColorTable[RADIO_LOC][slot][1] and label colours from
		// [..][slot][0], with slots 1, 3, 2, 4 used for NePri, NeSec, FePri, FeSec to match the
		// slot numbers in Form_Load.
		Color bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][1][1]); 
		// "(?)" is placeholder text until the bound form fills in a value.
		chk_NePri_TXMUXLIM.setText("(?)");
		chk_NePri_TXMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_NePri_TXMUXLIM, new CellConstraints(
			9, 4));
		
		chk_NePri_TXMODTXU.setText("(?)");
		chk_NePri_TXMODTXU.setBackground(bgColor);
		Frame1_4.add(chk_NePri_TXMODTXU, new CellConstraints(
			9, 6));
		
		chk_NePri_RXRXUDEMOD.setText("(?)");
		chk_NePri_RXRXUDEMOD.setBackground(bgColor);
		Frame1_4.add(chk_NePri_RXRXUDEMOD, new CellConstraints(
			9, 10));
		
		chk_NePri_RXDEMUXLIM.setText("(?)");
		chk_NePri_RXDEMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_NePri_RXDEMUXLIM, new CellConstraints(
			9, 8));
		
		bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][3][1]);
		chk_NeSec_TXMUXLIM.setText("(?)");
		chk_NeSec_TXMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_NeSec_TXMUXLIM, new CellConstraints(
			9, 14));
		
		chk_NeSec_TXMODTXU.setText("(?)");
		chk_NeSec_TXMODTXU.setBackground(bgColor);
		Frame1_4.add(chk_NeSec_TXMODTXU, new CellConstraints(
			9, 16));
		
		chk_NeSec_RXRXUDEMOD.setText("(?)");
		chk_NeSec_RXRXUDEMOD.setBackground(bgColor);
		Frame1_4.add(chk_NeSec_RXRXUDEMOD, new CellConstraints(
			9, 20));
		
		chk_NeSec_RXDEMUXLIM.setText("(?)");
		chk_NeSec_RXDEMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_NeSec_RXDEMUXLIM, new CellConstraints(
			9, 18));
		
		bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][2][1]);
		chk_FePri_TXMUXLIM.setText("(?)");
		chk_FePri_TXMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_FePri_TXMUXLIM, new CellConstraints(
			13, 4));
		
		chk_FePri_TXMODTXU.setText("(?)");
		chk_FePri_TXMODTXU.setBackground(bgColor);
		Frame1_4.add(chk_FePri_TXMODTXU, new CellConstraints(
			13, 6));
		
		chk_FePri_RXRXUDEMOD.setText("(?)");
		chk_FePri_RXRXUDEMOD.setBackground(bgColor);
		Frame1_4.add(chk_FePri_RXRXUDEMOD, new CellConstraints(
			13, 10));
		
		chk_FePri_RXDEMUXLIM.setText("(?)");
		chk_FePri_RXDEMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_FePri_RXDEMUXLIM, new CellConstraints(
			13, 8));
		
		bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][4][1]);
		chk_FeSec_TXMUXLIM.setText("(?)");
		chk_FeSec_TXMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_FeSec_TXMUXLIM, new CellConstraints(
			13, 14));
		
		chk_FeSec_TXMODTXU.setText("(?)");
		chk_FeSec_TXMODTXU.setBackground(bgColor);
		Frame1_4.add(chk_FeSec_TXMODTXU, new CellConstraints(
			13, 16));

		chk_FeSec_RXRXUDEMOD.setText("(?)");
		chk_FeSec_RXRXUDEMOD.setBackground(bgColor);
		Frame1_4.add(chk_FeSec_RXRXUDEMOD, new CellConstraints(
			13, 20));
		
		chk_FeSec_RXDEMUXLIM.setText("(?)");
		chk_FeSec_RXDEMUXLIM.setBackground(bgColor);
		Frame1_4.add(chk_FeSec_RXDEMUXLIM, new CellConstraints(
			13, 18));
		
		// This is the [..][0] colour, the one for the read-only status labels, in contrast to the
		// [..][1] colour used for buttons above.
		Color bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][1][0]);
		lbl_NePri_TXMUXLIM.setText("(?)");
		lbl_NePri_TXMUXLIM.setOutlined(true);
		lbl_NePri_TXMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NePri_TXMUXLIM, new CellConstraints(
			7, 4));
		
		lbl_NePri_TXMODTXU.setText("(?)");
		lbl_NePri_TXMODTXU.setOutlined(true);
		lbl_NePri_TXMODTXU.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NePri_TXMODTXU, new CellConstraints(
			7, 6));
		
		lbl_NePri_RXRXUDEMOD.setText("(?)");
		lbl_NePri_RXRXUDEMOD.setOutlined(true);
		lbl_NePri_RXRXUDEMOD.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NePri_RXRXUDEMOD, new CellConstraints(
			7, 10));
		
		lbl_NePri_RXDEMUXLIM.setText("(?)");
		lbl_NePri_RXDEMUXLIM.setOutlined(true);
		lbl_NePri_RXDEMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NePri_RXDEMUXLIM, new CellConstraints(
			7, 8));
		
		bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][3][0]);
		lbl_NeSec_TXMUXLIM.setText("(?)");
		lbl_NeSec_TXMUXLIM.setOutlined(true);
		lbl_NeSec_TXMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NeSec_TXMUXLIM, new CellConstraints(
			7, 14));
		
		lbl_NeSec_TXMODTXU.setText("(?)");
		lbl_NeSec_TXMODTXU.setOutlined(true);
		lbl_NeSec_TXMODTXU.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NeSec_TXMODTXU, new CellConstraints(
			7, 16));
		
		lbl_NeSec_RXRXUDEMOD.setText("(?)");
		lbl_NeSec_RXRXUDEMOD.setOutlined(true);
		lbl_NeSec_RXRXUDEMOD.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NeSec_RXRXUDEMOD, new CellConstraints(
			7, 20));
		
		lbl_NeSec_RXDEMUXLIM.setText("(?)");
		lbl_NeSec_RXDEMUXLIM.setOutlined(true);
		lbl_NeSec_RXDEMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_NeSec_RXDEMUXLIM, new CellConstraints(
			7, 18));
		
		bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][2][0]);
		lbl_FePri_TXMUXLIM.setText("(?)");
		lbl_FePri_TXMUXLIM.setOutlined(true);
		lbl_FePri_TXMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FePri_TXMUXLIM, new CellConstraints(
			11, 4));
		
		lbl_FePri_TXMODTXU.setText("(?)");
		lbl_FePri_TXMODTXU.setOutlined(true);
		lbl_FePri_TXMODTXU.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FePri_TXMODTXU, new CellConstraints(
			11, 6));
		
		lbl_FePri_RXRXUDEMOD.setText("(?)");
		lbl_FePri_RXRXUDEMOD.setOutlined(true);
		lbl_FePri_RXRXUDEMOD.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FePri_RXRXUDEMOD, new CellConstraints(
			11, 10));
		
		lbl_FePri_RXDEMUXLIM.setText("(?)");
		lbl_FePri_RXDEMUXLIM.setOutlined(true);
		lbl_FePri_RXDEMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FePri_RXDEMUXLIM, new CellConstraints(
			11, 8));
		
		bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[RADIO_LOC][4][0]);
		lbl_FeSec_TXMUXLIM.setText("(?)");
		lbl_FeSec_TXMUXLIM.setOutlined(true);
		lbl_FeSec_TXMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FeSec_TXMUXLIM, new CellConstraints(
			11, 14));
		
		lbl_FeSec_TXMODTXU.setText("(?)");
		lbl_FeSec_TXMODTXU.setOutlined(true);
		lbl_FeSec_TXMODTXU.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FeSec_TXMODTXU, new CellConstraints(
			11, 16));
		
		lbl_FeSec_RXRXUDEMOD.setText("(?)");
		lbl_FeSec_RXRXUDEMOD.setOutlined(true);
		lbl_FeSec_RXRXUDEMOD.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FeSec_RXRXUDEMOD, new CellConstraints(
			11, 20));
		
		lbl_FeSec_RXDEMUXLIM.setText("(?)");
		lbl_FeSec_RXDEMUXLIM.setOutlined(true);
		lbl_FeSec_RXDEMUXLIM.setBackground(bgColorReadOnly);
		Frame1_4.add(lbl_FeSec_RXDEMUXLIM, new CellConstraints(
			11, 18));
		
		lbl_NePri_TXMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NePri_TXMODTXU.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NePri_RXRXUDEMOD.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NePri_RXDEMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeSec_TXMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeSec_TXMODTXU.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeSec_RXRXUDEMOD.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_NeSec_RXDEMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FePri_TXMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FePri_TXMODTXU.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FePri_RXRXUDEMOD.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FePri_RXDEMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeSec_TXMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeSec_TXMODTXU.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeSec_RXRXUDEMOD.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeSec_RXDEMUXLIM.setHorizontalAlignment(SwingConstants.CENTER);
		
		lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
		// Both switch-position labels span three columns (7 to 9 and 11 to 13) in row 22, one
		// under each end heading.
		lbl_NeProtSwitch.setBackground(new java.awt.Color(15658734));
		lbl_NeProtSwitch.setOutlined(true);
		lbl_NeProtSwitch.setText("(?)");
		lbl_NeProtSwitch.setVisible(true);
		Frame1_4.add(lbl_NeProtSwitch, new CellConstraints(
			"7, 22, 3, 1, fill, center"));
		
		lbl_NeProtSwitch.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_FeProtSwitch.setName("lbl_NeProtSwitch");
		lbl_FeProtSwitch.setBackground(new java.awt.Color(15658734));
		lbl_FeProtSwitch.setOutlined(true);
		lbl_FeProtSwitch.setText("(?)");
		lbl_FeProtSwitch.setVisible(true);
		Frame1_4.add(lbl_FeProtSwitch, new CellConstraints(
			"11, 22, 3, 1, fill, center"));
		
		lbl_FeProtSwitch.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Builds one hidden four-tab control per slot and control set. They are never shown;
		// IL_RadioTab binds to them in Form_Load to switch each selector's radio, so the 4 in the
		// inner loop matches NUM_RADIOS.
		for (int i = 1; i <= NUM_RADIOS; i++)
		{
			for (int j=0; j<NUM_CONTROLSETS; j++)
			{
				tabbedPane[i][j] = new TabControl();
				
				for(int k = 1; k <= 4; k++){

					tabbedPane[i][j].addTab("Tab"+k, new VbPanel());
				}
				Frame1_4.add(tabbedPane[i][j], new CellConstraints(
						" 1, 1, 1, 1, center, center "));		
				tabbedPane[i][j].setVisible(false);
			}
		}
		
		JLabel lblSwitchPosition = new JLabel();
		lblSwitchPosition.setFont(new Font("", Font.BOLD, 12));
		lblSwitchPosition.setText("Switch Position");
		Frame1_4.add(lblSwitchPosition, new CellConstraints(
			2, 22, 3, 1));
	}

	/**
	 * Sets Window Arguments
	 * 
	 * @param new_arg
	 */
	public void SetArg(int new_arg)
	{
		// Worked example: new_arg = 2345 gives my_radio = 2345 / 1000 = 2 by integer division, and
		// the argument is normalised to 2000. A negative window argument read from the dictionary
		// falls back to radio 1, that is 1000.
		try
		{
			// Set this form's tag to a string which identifies this form uniquely.
			if (new_arg < 0)
			{
				// A negative argument means the caller is the loader: the name and argument come
				// from the dictionary's FormName and WindowArg items, and saved coordinates are
				// restored at the end.
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
			}
			else
			{
				// On this path my_window_name keeps whatever an earlier call stored, empty at
				// first, so the tag is built from that name.
				my_window_arg = new_arg;
			}
			if (my_window_arg >= 0)
			{
				my_radio = my_window_arg / 1000;
			}
			else
			{
				my_radio = 1;
			}
			my_window_arg = my_radio * 1000;
			
			// The tag is the window name, an underscore and the normalised argument, for example
			// "<name>_2000".
			setTag(new Variant(my_window_name + "_" + my_window_arg));
			if (new_arg < 0)
			{
				EM_Support.getFormCoordinates(this);
			}			
		}
		catch (Exception e)
		{
			Err.set(e, "SetArg");
		}
	}

	/**
	 * This function uses the Binding Object to set up form controls and data
	 * elements.
	 */
	public void Form_Load()
	{
		try
		{
			// Read first, because the loop below calls disableBtns when it is true and
			// setBtnEnabled also checks it on every change.
			isGuest = EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).getValue().toBoolean();
			
			IL_List my_prot_status_list = new IL_List();
			IL_List my_prot_olr_list = new IL_List();
			IL_List my_prot_switch_list = new IL_List();

			// Must run before the forms are bound, so the tag and saved coordinates are in place.
			SetArg(-1);

			my_prot_status_list.Clear();
			// Only entries with text are added, each keyed by its table index, so the status value
			// maps straight to its display text.
			for (int i = 0;i < statusText.length;i++)
			{
				if (statusText[i].length() > 0)
				{
					my_prot_status_list.Add(new Variant(i), statusText[i]);
				}
			}

			my_prot_olr_list.Clear();
			my_prot_olr_list.Add(new Variant(1), "<HTML><B>OLR On");
			my_prot_olr_list.Add(new Variant(0), "<HTML>OLR Off");

			my_prot_switch_list.Clear();
			my_prot_switch_list.Add(new Variant(1), "<HTML>Automatic");
			my_prot_switch_list.Add(new Variant(2), "<HTML><B>Manual Primary");
			my_prot_switch_list.Add(new Variant(3), "<HTML><B>Manual Secondary");

			// instantiate Form Manager object and bind it to the form
			my_form_mgr = new IL_FormMgr();
			// The manager links OK, Cancel and Apply to every IL_Form bound to it below.
			my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);

			// Instantiate, bind all Button and Text Form objects
			// Also instantiate Text and Button Control Lists.
			for (int i = 1; i <= NUM_RADIOS; i++)
			{
				for (int j=0; j<NUM_CONTROLSETS; j++)
				{
					// Instantiate a Form object,...and a List for this Form
					form[i][j] = new IL_Form();
					// Registered so each form's type-54 reapply query reaches userEvent.
					form[i][j].addUserEventListener(this);
					// and bind it to the Form Manager and the flash timer
					form[i][j].Bind(my_form_mgr, tmrFlashRate);
					controlList[i][j] = new IL_List();
				}
			}

			// Slot numbers follow the NEA/FEA/NEB/FEB constants: slot 1 NePri, 3 NeSec, 2 FePri, 4
			// FeSec. Within a set, every slot uses the same generic names.
			controlList[1][0].AddObject(chk_NePri_TXMUXLIM,"chk_TXMUXLIM");
			controlList[1][0].AddObject(chk_NePri_TXMODTXU,"chk_TXMODTXU");
			controlList[1][0].AddObject(chk_NePri_RXRXUDEMOD,"chk_RXRXUDEMOD");
			controlList[1][0].AddObject(chk_NePri_RXDEMUXLIM,"chk_RXDEMUXLIM");
			controlList[3][0].AddObject(chk_NeSec_TXMUXLIM,"chk_TXMUXLIM");
			controlList[3][0].AddObject(chk_NeSec_TXMODTXU,"chk_TXMODTXU");
			controlList[3][0].AddObject(chk_NeSec_RXRXUDEMOD,"chk_RXRXUDEMOD");
			controlList[3][0].AddObject(chk_NeSec_RXDEMUXLIM,"chk_RXDEMUXLIM");
			controlList[2][0].AddObject(chk_FePri_TXMUXLIM,"chk_TXMUXLIM");
			controlList[2][0].AddObject(chk_FePri_TXMODTXU,"chk_TXMODTXU");
			controlList[2][0].AddObject(chk_FePri_RXRXUDEMOD,"chk_RXRXUDEMOD");
			controlList[2][0].AddObject(chk_FePri_RXDEMUXLIM,"chk_RXDEMUXLIM");
			controlList[4][0].AddObject(chk_FeSec_TXMUXLIM,"chk_TXMUXLIM");
			controlList[4][0].AddObject(chk_FeSec_TXMODTXU,"chk_TXMODTXU");
			controlList[4][0].AddObject(chk_FeSec_RXRXUDEMOD,"chk_RXRXUDEMOD");
			controlList[4][0].AddObject(chk_FeSec_RXDEMUXLIM,"chk_RXDEMUXLIM");
			
			controlList[1][1].AddObject(lbl_NePri_TXMUXLIM,"lbl_TXMUXLIM");
			controlList[1][1].AddObject(lbl_NePri_TXMODTXU,"lbl_TXMODTXU");
			controlList[1][1].AddObject(lbl_NePri_RXRXUDEMOD,"lbl_RXRXUDEMOD");
			controlList[1][1].AddObject(lbl_NePri_RXDEMUXLIM,"lbl_RXDEMUXLIM");
			controlList[3][1].AddObject(lbl_NeSec_TXMUXLIM,"lbl_TXMUXLIM");
			controlList[3][1].AddObject(lbl_NeSec_TXMODTXU,"lbl_TXMODTXU");
			controlList[3][1].AddObject(lbl_NeSec_RXRXUDEMOD,"lbl_RXRXUDEMOD");
			controlList[3][1].AddObject(lbl_NeSec_RXDEMUXLIM,"lbl_RXDEMUXLIM");
			controlList[2][1].AddObject(lbl_FePri_TXMUXLIM,"lbl_TXMUXLIM");
			controlList[2][1].AddObject(lbl_FePri_TXMODTXU,"lbl_TXMODTXU");
			controlList[2][1].AddObject(lbl_FePri_RXRXUDEMOD,"lbl_RXRXUDEMOD");
			controlList[2][1].AddObject(lbl_FePri_RXDEMUXLIM,"lbl_RXDEMUXLIM");
			controlList[4][1].AddObject(lbl_FeSec_TXMUXLIM,"lbl_TXMUXLIM");
			controlList[4][1].AddObject(lbl_FeSec_TXMODTXU,"lbl_TXMODTXU");
			controlList[4][1].AddObject(lbl_FeSec_RXRXUDEMOD,"lbl_RXRXUDEMOD");
			controlList[4][1].AddObject(lbl_FeSec_RXDEMUXLIM,"lbl_RXDEMUXLIM");
			
			// The two switch-position labels live only in slot 1's button list, so only form[1][0]
			// binds them, further below.
			controlList[1][0].AddObject(lbl_NeProtSwitch,"lbl_NeSwitchState");
			controlList[1][0].AddObject(lbl_FeProtSwitch,"lbl_FeSwitchState");

			for (int radio = 1; radio <= NUM_RADIOS; radio++)
			{
				// The online-request element is taken at (radio, plane, 0), and each button's name
				// is tied to the plane whose id constant it uses in setBtnEnabled; for example,
				// chk_RXDEMUXLIM uses plane 3, the value of RXDMUX.
				form[radio][0].BindTextToggleBtn("chk_TXMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 1, 0), my_prot_olr_list);
				form[radio][0].BindTextToggleBtn("chk_TXMODTXU", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 2, 0), my_prot_olr_list);
				form[radio][0].BindTextToggleBtn("chk_RXDEMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 3, 0), my_prot_olr_list);
				form[radio][0].BindTextToggleBtn("chk_RXRXUDEMOD", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 4, 0), my_prot_olr_list);

				if( isGuest )
				{
					// Makes all four buttons read-only right after they are bound, for a read-only
					// session.
					disableBtns( radio );
				}
				
				form[radio][1].BindLabel("lbl_TXMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfStatus").globalObject(radio, 1, 0), my_prot_status_list);
				form[radio][1].BindLabel("lbl_TXMODTXU", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfStatus").globalObject(radio, 2, 0), my_prot_status_list);
				form[radio][1].BindLabel("lbl_RXDEMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfStatus").globalObject(radio, 3, 0), my_prot_status_list);
				form[radio][1].BindLabel("lbl_RXRXUDEMOD", null, null, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfStatus").globalObject(radio, 4, 0), my_prot_status_list);
			}

			// These are global, not per-slot, items, so they are bound once at (0,0,0) with the
			// switch-mode list.
			form[1][0].BindLabel("lbl_NeSwitchState", null, null, EM_Global.DataDict.getItem("SIM_ProtToggleModeNE").globalObject(0,0,0), my_prot_switch_list);
			form[1][0].BindLabel("lbl_FeSwitchState", null, null, EM_Global.DataDict.getItem("SIM_ProtToggleModeFE").globalObject(0,0,0), my_prot_switch_list);

			for (int selRadio = 1; selRadio <= NUM_RADIOS; selRadio++)
			{
				for (int j = 0; j < NUM_CONTROLSETS; j++)
				{
					formSelector[selRadio][j] = new IL_FormSelector();
					// The selector key joins the form name, slot and set, for example "ProtSwitch"
					// + 3 + 1 gives "ProtSwitch31", so every slot and set pair gets its own key.
					formSelector[selRadio][j].Bind(selRadio, FORM_NAME + selRadio  + j, form[selRadio][j],  POLL_RATE, controlList[selRadio][j], null);
					radioTab[selRadio][j] = new IL_RadioTab();
					radioTab[selRadio][j].Bind(tabbedPane[selRadio][j], null, 2);
					radioTab[selRadio][j].BindSelector(formSelector[selRadio][j], "Radio"+selRadio+"Ctl"+j);
					radioTab[selRadio][j].addUserEventListener(this);
				}
			}
			// Selectors and tabs must all exist before this runs, because it indexes radioTab for
			// every slot and set.
			selectRadios();
			
			for (int radio = 1; radio <= NUM_RADIOS; radio++)
			{
				// Listening to these elements lets handleChangeEvent enable or disable each button
				// by its element's error state.
				setChkBtnElem( radio, TXMUX, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 1, 0));
				setChkBtnElem( radio, TXMOD, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 2, 0));
				setChkBtnElem( radio, RXDMUX, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 3, 0));
				setChkBtnElem( radio, RXDMOD, EM_Global.DataDict.getItem("mnPrSwitchPlaneConfOnlineReq").globalObject(radio, 4, 0));
			}
		}
		catch (Exception e)
		{
			Err.set(e, "Form_Load");
		}
	}

	/**
	 * Unload
	 */
	public void Form_Unload(int Cancel)
	{
		try
		{
			// The timer is shared by all the forms, so it is stopped before they are released.
			tmrFlashRate.setEnabled(false);
			for (int radio = 1; radio <= NUM_RADIOS; radio++)
			{
				// Passing null detaches this form from each stored online-request element and
				// clears its slot.
				setChkBtnElem( radio, TXMUX, null);
				setChkBtnElem( radio, TXMOD, null);
				setChkBtnElem( radio, RXDMUX, null);
				setChkBtnElem( radio, RXDMOD, null);
				for (int j = 0; j < NUM_CONTROLSETS; j++)
				{
					form[radio][j].removeUserEventListener(this);
				}
			}
			// Unbind runs only once; the field is then cleared so a second unload skips it.
			if (my_form_mgr != null)
			{
				my_form_mgr.Unbind();
				my_form_mgr = (IL_FormMgr)null;
			}
			setmy_protect_mode(null);
			disableEvents();
			EM_Support.writeFormCoordinates(this);
		}
		catch (Exception e)
		{
			Err.set(e, "Form_Unload");
		}
	}
	
	public void setChkBtnElem(int radio, int chkBtnId, PL_Element elem) 
	{
		// Detaches from the element being replaced first, so this form never stays registered on
		// an element it no longer tracks; a null elem just clears the entry.
		if (chkBtnElems[radio][chkBtnId] != null)
		{
			chkBtnElems[radio][chkBtnId].removeUserEventListener(this);
		}
		
		chkBtnElems[radio][chkBtnId] = elem;
		
		if (chkBtnElems[radio][chkBtnId] != null)
		{
			chkBtnElems[radio][chkBtnId].addUserEventListener(this);
		}
	}

	/**
	 * Same swap pattern as setChkBtnElem: remove the old listener, store the new element, then
	 * listen to it if it is not null.
	 */
	public void setmy_protect_mode(PL_Element protectMode)
	{
		try
		{
			if (my_protect_mode != null)
			{
				my_protect_mode.removeUserEventListener(this);
			}

			my_protect_mode = protectMode;

			if (my_protect_mode != null)
			{
				my_protect_mode.addUserEventListener(this);
			}
		}
		catch (Exception e)
		{
			Err.set(e, "setmy_protect_mode");
		}
	}
	
	private void disableBtns(int radio)
	{
		setBtnEnabled(radio, TXMUX, false);
		setBtnEnabled(radio, TXMOD, false);
		setBtnEnabled(radio, RXDMUX, false);
		setBtnEnabled(radio, RXDMOD, false);
	}
	
	private void setBtnEnabled(int radio, int btnIdx, boolean enabled)
	{
		// A read-only session always wins: even a call with enabled = true leaves the button
		// read-only when isGuest is set.
		enabled = enabled && !isGuest;
		String ctlName = null;
		
		// Maps the button id to the generic name bound in Form_Load; an id outside 1..4 leaves
		// ctlName null and nothing changes.
		switch (btnIdx)
		{
		case TXMUX:
			ctlName = "chk_TXMUXLIM";
			break;
		case TXMOD:
			ctlName = "chk_TXMODTXU";
			break;
		case RXDMUX:
			ctlName = "chk_RXDEMUXLIM";
			break;
		case RXDMOD:
			ctlName = "chk_RXRXUDEMOD";
			break;
		}
		
		if (ctlName != null && form[radio][0] != null)
		{
			try
			{
				// If getItem throws IndexOutOfBoundsException, the exception is ignored and that
				// button keeps its current state.
				form[radio][0].getItem(ctlName).setIsReadOnly(!enabled);
			}
			catch (IndexOutOfBoundsException e)
			{
			}
		}
	}
	private void selectRadios()
	{
		for( int i = 1; i <= NUM_RADIOS; i++ )
		{
			for( int j = 0; j < NUM_CONTROLSETS; j++ )
			{
				// Each selector is tied to its own slot index, so form[i][j] always shows radio i.
				radioTab[i][j].SelectRadio( i );
			}
		}
	}
	
	/**
	 * Closes the form unless the local radio is unavailable, or it is protected and its part
	 * number is one of the two listed.
	 */
	private void checkRadio()
	{
		PL_Element radioIdxElem = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0);
		// Falls back to radio 1 when the local-index element reports an error.
		int local_idx = 1;

		if (radioIdxElem.getErrorId() == 0)
		{
			local_idx = radioIdxElem.getValue().toInt();
		}
		
		boolean isConnected = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(local_idx, 0, 0).getValue().toBoolean();
		boolean isRAMorMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000623") ||
								 EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");

		PL_Element protModeElem = EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(local_idx, 0, 0);
		boolean isProtected = false;
		
		// An error on the protection-mode element counts as not protected, which unloads the form
		// when the radio is available.
		if (protModeElem.getErrorId() == 0)
		{
			isProtected = protModeElem.getValue().toBoolean();
		}
		
		// Example: radio available, protected, but a part number not in the list gives true &&
		// (false || true), so the form unloads.
		if (isConnected && (!isProtected || !isRAMorMXRadio))
		{
			Proteus_AMT_EM.app.unload(this);
		}
	}

	/**
	 * Availability changes are checked first, by element name; every other change is matched by
	 * identity against the four stored online-request elements for that radio.
	 */
	private void handleChangeEvent( PL_Element elem, int radio, String name )
	{
		if ( name.equals("SIM_IsRadioAvail"))
		{
			// Only a loss of availability acts: the buttons lock and checkRadio decides whether to
			// close. When availability comes back, nothing here re-enables the buttons.
			if ( !elem.getValue().toBoolean() )
			{
				disableBtns(radio);
				checkRadio();
			}
		}
		else if(elem == chkBtnElems[radio][TXMUX])
		{
			// A button is editable only while its element has no error, and never in a read-only
			// session.
			setBtnEnabled(radio, TXMUX, (elem.getErrorId() == 0));
		}
		else if(elem == chkBtnElems[radio][TXMOD])
		{
			setBtnEnabled(radio, TXMOD, (elem.getErrorId() == 0));
		}
		else if(elem == chkBtnElems[radio][RXDMUX])
		{
			setBtnEnabled(radio, RXDMUX, (elem.getErrorId() == 0));
		}
		else if(elem == chkBtnElems[radio][RXDMOD])
		{
			setBtnEnabled(radio, RXDMOD, (elem.getErrorId() == 0));
		}
	}
	
	/**
	 * Returns true, after reissuing ApplyChanges, at most REAPPLY_LIMIT times per form between
	 * Apply clicks. For example, the fifth request after a single Apply click returns false. A
	 * form not held in the form array also gets false.
	 */
	private boolean reapply(IL_Form appliedForm)
	{
		for (int i = 1; i <= NUM_RADIOS; i++)
		{
			for (int j = 0; j < NUM_CONTROLSETS; j++)
			{
				if(appliedForm == form[i][j])
				{
					if(reapplyCount[i][j] < REAPPLY_LIMIT)
					{
						reapplyCount[i][j]++;
						form[i][j].ApplyChanges(false);
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public void userEvent(UserEvent e)
	{	
		if (e.getSource() instanceof PL_Element)
		{
			// The radio number is read from the element's index 1 and used to pick chkBtnElems and
			// buttons in handleChangeEvent.
			PL_Element elem = (PL_Element)e.getSource();
			String name = elem.objectId.Name;
			int radio = elem.objectId.getIndex(1);
			
			// 94: element value changed
			if (e.getType() == 94)
			{
				handleChangeEvent(elem, radio, name);
			}
			else if (e.getSource() == my_protect_mode)
			{
				checkRadio();
			}
			else if (e.getSource() == EM_Global.EM_RadioTypeData && e.getType() == 102)
			{
				checkRadio();
			}
		}
		// 54: form asks whether to reapply its changes
		else if(e.getSource() instanceof IL_Form && e.getType() == 54)
		{
			// The answer goes back through the event's first argument: true means the form
			// reapplied its changes.
			e.getArg1().set(reapply((IL_Form)e.getSource()));
		}
	}

	/**
	 * Listens to availability for every slot, to radio-type data, to the local-radio index, and to
	 * protection mode for slots 1 and 3. disableEvents removes this exact set, so the two must be
	 * changed together.
	 */
	public void enableEvents()
	{
		for (int radio = 1; radio <= NUM_RADIOS; radio++)
		{	
			PL_Element connectedElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio,0,0);
			
			connectedElem.addUserEventListener(this);
		}
				
		EM_Global.EM_RadioTypeData.addUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).addUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(1,0,0).addUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(3,0,0).addUserEventListener(this);
		
		// The Apply click resets the reapply counters through actionPerformed.
		cmdApply.addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Clearing all eight counters gives each form a new allowance of REAPPLY_LIMIT reapplies
		// for this Apply.
		if(e.getSource() == cmdApply)
		{
			for (int i = 1; i <= NUM_RADIOS; i++)
			{
				for (int j = 0; j < NUM_CONTROLSETS; j++)
				{
					reapplyCount[i][j] = 0;
				}
			}
		}
	}

	/**
	 * Mirrors enableEvents element for element, so the shared dictionary elements keep no
	 * reference to this form after unload.
	 */
	private void disableEvents()
	{
		for (int radio = 1; radio <= NUM_RADIOS; radio++)
		{	
			PL_Element connectedElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio,0,0);
			
			connectedElem.removeUserEventListener(this);
		}
				
		EM_Global.EM_RadioTypeData.removeUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0,0,0).removeUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(1,0,0).removeUserEventListener(this);
		EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(3,0,0).removeUserEventListener(this);

	}
}
