/*
 * Builds an internal window that shows, for radio indexes 1 to 4, four TX/RX items as toggle
 * buttons next to read-only state labels, plus a near-end and a far-end switch-mode label. init
 * builds the layout once through jbInit and registers this form as a listener on data-dictionary
 * elements. Form_Load then binds each radio's controls by name to data-dictionary elements through
 * per-radio IL_Form, IL_FormSelector and IL_RadioTab objects that share one IL_FormMgr and one
 * flash timer. Change events arrive in userEvent, which makes single buttons read-only or editable
 * and calls checkRadio, which can unload the window. Form_Unload releases the listeners, bindings
 * and timer and saves the window position.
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

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Displays real-time protection status/switching information
 * in a simple real-time format.
 */
public class frm_ProtSwitchOld extends MDIChildForm implements UserEventListener
{
   // Tab controls, radio tabs and form selectors for each radio and control set
   public TabControl tabbedPane[][] = new TabControl[5][2];
   /**
    * Like tabbedPane and formSelector, indexed as [radio][control set], with radio 1..4 and
    * control set BTN_CTLS or TXT_CTLS; row 0 is never filled.
    */
   public IL_RadioTab radioTab[][] = new IL_RadioTab[5][2];
   public IL_FormSelector formSelector[][] = new IL_FormSelector[5][2];

   /**
    * Near-end toggle buttons, one per TX/RX item; "Pri" buttons belong to radio NEA and "Sec"
    * buttons to NEB in the control lists built by Form_Load.
    */
   public CommandButton chk_NePri_TXMUXLIM = new CommandButton();
   public CommandButton chk_NePri_TXMODTXU = new CommandButton();
   public CommandButton chk_NePri_RXRXUDEMOD = new CommandButton();
   public CommandButton chk_NePri_RXDEMUXLIM = new CommandButton();
   public CommandButton chk_NeSec_TXMUXLIM = new CommandButton();
   public CommandButton chk_NeSec_TXMODTXU = new CommandButton();
   public CommandButton chk_NeSec_RXRXUDEMOD = new CommandButton();
   public CommandButton chk_NeSec_RXDEMUXLIM = new CommandButton();

   /**
    * Far-end toggle buttons; "Pri" buttons are listed under radio FEA and "Sec" buttons under FEB.
    */
   public CommandButton chk_FePri_TXMUXLIM = new CommandButton();
   public CommandButton chk_FePri_TXMODTXU = new CommandButton();
   public CommandButton chk_FePri_RXRXUDEMOD = new CommandButton();
   public CommandButton chk_FePri_RXDEMUXLIM = new CommandButton();
   public CommandButton chk_FeSec_TXMUXLIM = new CommandButton();
   public CommandButton chk_FeSec_TXMODTXU = new CommandButton();
   public CommandButton chk_FeSec_RXRXUDEMOD = new CommandButton();
   public CommandButton chk_FeSec_RXDEMUXLIM = new CommandButton();

   /**
    * Read-only state labels, one for each toggle button above, placed in the column just left of
    * its button.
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
   /**
    * Switch-mode labels for the near end and the far end; both are listed and bound under radio
    * NEA's button set.
    */
   public VbLabel lbl_NeProtSwitch = new VbLabel();
   public VbLabel lbl_FeProtSwitch = new VbLabel();

   /**
    * Not read in this class; jbInit and SetArg use their own strings.
    */
   public static final String FORM_NAME = "ProtSwitch";

   // Window argument, and string (suffix) identifiers to complete the
   // window name for coordinates if %window is used.
   private int my_window_arg = 0;
   /**
    * Prefix of the Tag set by SetArg; read from the "FormName" dictionary item when SetArg gets a
    * negative argument, otherwise left as set before.
    */
   private String my_window_name = "";
   /**
    * Radio index derived in SetArg from the window argument (thousands digit).
    */
   private int my_radio = 0;

   // Enumerated set of controls for each form.
   private static final int BTN_CTLS = 0;
   /**
    * Second index of the per-radio arrays: BTN_CTLS (0) holds the toggle buttons, TXT_CTLS (1) the
    * state labels.
    */
   private static final int TXT_CTLS = 1;
   /**
    * Loops run j from 0 up to but not including this count, so only indexes 0 and 1 are used.
    */
   private static final int NUM_CONTROLSETS = 2;
   
   // Enumerated set of radios
   private static final int NUM_RADIOS = 4;
   
   /**
    * One group per radio and control set, managed only through setGetGroup, which keeps this
    * form's listener registration in step with the stored group.
    */
   private PL_Group getGroup[][] = new PL_Group[5][2];

   /**
    * Shared by all eight IL_Form objects and bound to the OK, Cancel and Apply buttons; set in
    * Form_Load and released and nulled in Form_Unload.
    */
   private IL_FormMgr my_form_mgr = null;
   
   /**
    * Per radio and control set, the form that holds the bindings between control names and
    * dictionary elements.
    */
   private IL_Form form[][] = new IL_Form[5][2];
   /**
    * Per radio and control set, the list of controls with the names that the bindings in Form_Load
    * look them up by.
    */
   private IL_List controlList[][] = new IL_List[5][2];

   // We use a flashing rate of 1/2 second (500msec).
   private static final int POLL_RATE = 5;
   /**
    * Passed to every IL_Form in Form_Load; jbInit sets its interval to 500 ms and Form_Unload
    * disables it.
    */
   public VbTimer tmrFlashRate = new VbTimer("frm_ProtSwitch");
   
   /**
    * The three dialog buttons, bound to the form manager in Form_Load and laid out by jbInit in a
    * one-row panel below the frame.
    */
   public CommandButton cmdOk = new CommandButton();
   public CommandButton cmdApply = new CommandButton();
   public CommandButton cmdCancel = new CommandButton();
   /**
    * Container for every status control; jbInit gives it a 13-column, 22-row form layout.
    */
   public TitledPanel Frame1_4 = new TitledPanel();
   /**
    * Indexed [radio][button id] with radio 1..4 and ids TXMUX..RXDMOD (1..4); index 0 in either
    * dimension is never used. Each entry is the element whose events decide whether that button is
    * editable.
    */
   private PL_Element chkBtnElems[][] = new PL_Element[5][5];
   /**
    * Managed through setmy_protect_mode; userEvent calls checkRadio when this element is the event
    * source.
    */
   private PL_Element my_protect_mode = null;
   
   // Force some constants into this form.
   public static final int NEA = 1;
   /**
    * These values double as radio indexes in the arrays and as the middle index into
    * EM_Global.EM_ColorTable in jbInit, so NEA=1, FEA=2, NEB=3, FEB=4 also select each quadrant's
    * colours.
    */
   public static final int NEB = 3;
   public static final int FEA = 2;
   public static final int FEB = 4;

   // Radio local index of index 0 in other tables.
   private static final int RADIO_LOC = 2;
                                                                    
   /**
    * Constants for the checkbox buttons in this panel.
    */
   private static final int TXMUX = 1;
   /**
    * Button ids used as the second index of chkBtnElems and mapped to control names in
    * setBtnEnabled.
    */
   private static final int TXMOD = 2;
   private static final int RXDMUX = 3;
   private static final int RXDMOD = 4;
   
    /**
     * Builds nothing; the layout is created in init through jbInit, and the bindings in Form_Load.
     */
    public frm_ProtSwitchOld()
    {
    }

    public void init(){
        // The initialized flag makes repeated calls a no-op, so the controls are added to the
        // frame only once.
        if (initialized) return;
        initialized = true;
        try {
            // If jbInit throws, the error is only recorded and init goes on, so events are enabled
            // and super.init runs even with a partly built layout.
            jbInit();
        } catch (Exception ex){
            Err.set(ex, "frm_TrapDestDtl");
        }
        // Listeners are not registered on a form already marked unloaded, since Form_Unload's
        // disableEvents would not run again to remove them.
        if (!unloaded) enableEvents();
        super.init();
    }
    /**
     * Builds the whole layout: the dialog buttons, the header and row labels, the 16 buttons and
     * 16 labels in fixed grid cells, the two switch-mode labels and eight hidden tab controls, in
     * that order.
     */
    private void jbInit() throws Exception{
        // One column at least 470px wide; row 1 (the status frame) grows, row 2 holds the button
        // panel at its default height.
        setLayout(new FormLayout(new ColumnSpec[]{ColumnSpec.decode("max(470px;default):grow(1.0)")},new RowSpec[]{RowSpec.decode("default:grow(1.0)"),FormFactory.DEFAULT_ROWSPEC}));
        setName("ProtSwitch");
        setTitle("Test / Protection Status/Switching");
        setMaxButton(false);
        setMinButton(false);
        setScaleHeight(1890.0);
        setScaleWidth(4335.0);
        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        
        // Sets the default window position; SetArg may replace it with stored coordinates later.
        EM_Support.setFormLocation(this,87,124);
        this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

        this.tmrFlashRate.setName("tmrFlashRate");
        // 500 ms interval, matching the flash rate in the field comment.
        this.tmrFlashRate.setInterval(500);
        this.tmrFlashRate.setVisible(true);

        JPanel panel_1 = new JPanel();
        panel_1.setBorder(new EmptyBorder(5,5,5,5));
        // One row of three equal cells with a 10-pixel gap, so Apply, OK and Cancel get the same
        // width in that order.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setHgap(10);
        gridLayout.setRows(1);
        gridLayout.setColumns(3);
        panel_1.setLayout(gridLayout);
        cmdApply.setName("cmdApply");
        cmdApply.setText("&Apply");
        // Apply and OK both get tab order 0 and Cancel gets 1.
        cmdApply.setTabOrder((short)0);
        cmdApply.setVisible(true);
        cmdApply.setMargin(new Insets(2,17,2,17));
        panel_1.add(cmdApply);
        cmdOk.setName("cmdOk");
        cmdOk.setText("&OK");
        cmdOk.setTabOrder((short)0);
        cmdOk.setVisible(true);
        cmdOk.setMargin(new Insets(2,17,2,17));
        panel_1.add(cmdOk);
        cmdCancel.setName("cmdCancel");
        panel_1.add(cmdCancel);
        cmdCancel.setText("&Cancel");
        cmdCancel.setTabOrder((short)1);
        cmdCancel.setVisible(true);
        cmdCancel.setMargin(new Insets(2,17,2,17));
        // Column 1, row 2, right-aligned, so the buttons sit at the lower right under the frame.
        add(panel_1,new CellConstraints(1,2,CellConstraints.RIGHT,CellConstraints.DEFAULT));
        if (this.Frame1_4 == null) { this.Frame1_4 = new TitledPanel(); }
        // Column 2 and 4 hold the row headers and item names, 7 and 9 the near-end labels and
        // buttons, 11 and 13 the far-end labels and buttons. Rows 4, 6, 8 and 10 are the primary
        // items, 14, 16, 18 and 20 the secondary ones, and row 22 the switch-mode labels.
        FormLayout formLayout = new FormLayout(new ColumnSpec[]{FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("max(10dlu;default)"),FormFactory.RELATED_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("max(60dlu;default)"),FormFactory.RELATED_GAP_COLSPEC,ColumnSpec.decode("max(40dlu;default)"),ColumnSpec.decode("left:15dlu"),FormFactory.DEFAULT_COLSPEC,FormFactory.RELATED_GAP_COLSPEC,FormFactory.DEFAULT_COLSPEC},new RowSpec[]{FormFactory.NARROW_LINE_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.RELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC,FormFactory.UNRELATED_GAP_ROWSPEC,FormFactory.DEFAULT_ROWSPEC});
        // Columns 7 and 11 (state labels) share one width and columns 9 and 13 (buttons) another,
        // so the near and far halves line up.
        formLayout.setColumnGroups(new int[][]{{7,11},{9,13}});
        Frame1_4.setLayout(formLayout);
        Frame1_4.setName("Frame1");
        add(Frame1_4,new CellConstraints(1,1,CellConstraints.FILL,CellConstraints.FILL));
        this.Frame1_4.setBordered(true);
        this.Frame1_4.setVisible(true);
        Frame1_4.setFont(new Font("SansSerif",0,12));
        JLabel lblRxDemuxlim_1 = new JLabel();
        // 4 is SwingConstants.RIGHT, so each item name is right-aligned against its controls; the
        // cell constraints, not the order of the add calls, set each label's row.
        lblRxDemuxlim_1.setHorizontalAlignment(4);
        lblRxDemuxlim_1.setText("RX DEMUX/LIM");
        Frame1_4.add(lblRxDemuxlim_1,new CellConstraints(4,18));
        JLabel lblRxDemuxlim = new JLabel();
        lblRxDemuxlim.setHorizontalAlignment(4);
        lblRxDemuxlim.setText("RX DEMUX/LIM");
        Frame1_4.add(lblRxDemuxlim,new CellConstraints(4,8));
        JLabel lblRxRxudemod = new JLabel();
        lblRxRxudemod.setHorizontalAlignment(4);
        lblRxRxudemod.setText("RX RXU/DEMOD");
        Frame1_4.add(lblRxRxudemod,new CellConstraints(4,10));
        JLabel lblTxModtxu = new JLabel();
        lblTxModtxu.setHorizontalAlignment(4);
        lblTxModtxu.setText("TX MOD/TXU");
        Frame1_4.add(lblTxModtxu,new CellConstraints(4,6));
        JLabel lblTxLimmux = new JLabel();
        lblTxLimmux.setHorizontalAlignment(4);
        lblTxLimmux.setText("TX LIM/MUX");
        Frame1_4.add(lblTxLimmux,new CellConstraints(4,4));
        JLabel lblTxLimmux_1 = new JLabel();
        lblTxLimmux_1.setHorizontalAlignment(4);
        lblTxLimmux_1.setText("TX LIM/MUX");
        Frame1_4.add(lblTxLimmux_1,new CellConstraints(4,14));
        JLabel lblTxModtxu_1 = new JLabel();
        lblTxModtxu_1.setHorizontalAlignment(4);
        lblTxModtxu_1.setText("TX MOD/TXU");
        Frame1_4.add(lblTxModtxu_1,new CellConstraints(4,16));
        JLabel lblRxRxudemod_1 = new JLabel();
        lblRxRxudemod_1.setHorizontalAlignment(4);
        lblRxRxudemod_1.setText("RX RXU/DEMOD");
        Frame1_4.add(lblRxRxudemod_1,new CellConstraints(4,20));
        JLabel lblFarEnd = new JLabel();
        lblFarEnd.setFont(new Font("",1,12));
        lblFarEnd.setText("Near End");
        // Spans three columns (7 to 9), centred over the near-end label and button columns; the
        // far-end header does the same over 11 to 13.
        Frame1_4.add(lblFarEnd,new CellConstraints(7,2,3,1,CellConstraints.CENTER,CellConstraints.DEFAULT));
        JLabel lblFarEnd_1 = new JLabel();
        lblFarEnd_1.setFont(new Font("",1,12));
        lblFarEnd_1.setText("Far End");
        Frame1_4.add(lblFarEnd_1,new CellConstraints(11,2,3,1,CellConstraints.CENTER,CellConstraints.DEFAULT));
        JLabel lblPrimary = new JLabel();
        lblPrimary.setFont(new Font("",1,12));
        lblPrimary.setText("Primary");
        // Starts at column 2 and spans to column 4, over the primary rows 4 to 10; the Secondary
        // header does the same at row 13 above rows 14 to 20.
        Frame1_4.add(lblPrimary,new CellConstraints(2,3,3,1));
        JLabel lblSecondary_1 = new JLabel();
        lblSecondary_1.setFont(new Font("",1,12));
        lblSecondary_1.setText("Secondary");
        Frame1_4.add(lblSecondary_1,new CellConstraints(2,13,3,1));
        // Buttons take entry [2][n][1] of the colour table, where n is 1 for near primary, 3 for
        // near secondary, 2 for far primary and 4 for far secondary, the same values as NEA, NEB,
        // FEA and FEB.
        Color bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[2][1][1]);
        chk_NePri_TXMUXLIM.setText("(?)");
        chk_NePri_TXMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_NePri_TXMUXLIM,new CellConstraints(9,4));
        chk_NePri_TXMODTXU.setText("(?)");
        chk_NePri_TXMODTXU.setBackground(bgColor);
        Frame1_4.add(chk_NePri_TXMODTXU,new CellConstraints(9,6));
        chk_NePri_RXRXUDEMOD.setText("(?)");
        chk_NePri_RXRXUDEMOD.setBackground(bgColor);
        Frame1_4.add(chk_NePri_RXRXUDEMOD,new CellConstraints(9,10));
        chk_NePri_RXDEMUXLIM.setText("(?)");
        chk_NePri_RXDEMUXLIM.setBackground(bgColor);
        // RX DEMUX/LIM sits in row 8 and RX RXU/DEMOD in row 10, matching the row labels, although
        // the add calls come in the other order.
        Frame1_4.add(chk_NePri_RXDEMUXLIM,new CellConstraints(9,8));
        bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[2][3][1]);
        chk_NeSec_TXMUXLIM.setText("(?)");
        chk_NeSec_TXMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_NeSec_TXMUXLIM,new CellConstraints(9,14));
        chk_NeSec_TXMODTXU.setText("(?)");
        chk_NeSec_TXMODTXU.setBackground(bgColor);
        Frame1_4.add(chk_NeSec_TXMODTXU,new CellConstraints(9,16));
        chk_NeSec_RXRXUDEMOD.setText("(?)");
        chk_NeSec_RXRXUDEMOD.setBackground(bgColor);
        Frame1_4.add(chk_NeSec_RXRXUDEMOD,new CellConstraints(9,20));
        chk_NeSec_RXDEMUXLIM.setText("(?)");
        chk_NeSec_RXDEMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_NeSec_RXDEMUXLIM,new CellConstraints(9,18));
        bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[2][2][1]);
        chk_FePri_TXMUXLIM.setText("(?)");
        chk_FePri_TXMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_FePri_TXMUXLIM,new CellConstraints(13,4));
        chk_FePri_TXMODTXU.setText("(?)");
        chk_FePri_TXMODTXU.setBackground(bgColor);
        Frame1_4.add(chk_FePri_TXMODTXU,new CellConstraints(13,6));
        chk_FePri_RXRXUDEMOD.setText("(?)");
        chk_FePri_RXRXUDEMOD.setBackground(bgColor);
        Frame1_4.add(chk_FePri_RXRXUDEMOD,new CellConstraints(13,10));
        chk_FePri_RXDEMUXLIM.setText("(?)");
        chk_FePri_RXDEMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_FePri_RXDEMUXLIM,new CellConstraints(13,8));
        bgColor = VbColor.javaColor(EM_Global.EM_ColorTable[2][4][1]);
        chk_FeSec_TXMUXLIM.setText("(?)");
        chk_FeSec_TXMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_FeSec_TXMUXLIM,new CellConstraints(13,14));
        chk_FeSec_TXMODTXU.setText("(?)");
        chk_FeSec_TXMODTXU.setBackground(bgColor);
        Frame1_4.add(chk_FeSec_TXMODTXU,new CellConstraints(13,16));
        chk_FeSec_RXRXUDEMOD.setText("(?)");
        chk_FeSec_RXRXUDEMOD.setBackground(bgColor);
        Frame1_4.add(chk_FeSec_RXRXUDEMOD,new CellConstraints(13,20));
        chk_FeSec_RXDEMUXLIM.setText("(?)");
        chk_FeSec_RXDEMUXLIM.setBackground(bgColor);
        Frame1_4.add(chk_FeSec_RXDEMUXLIM,new CellConstraints(13,18));
        // Read-only labels use entry [2][n][0] of the colour table, with the same n per quadrant
        // as the buttons.
        Color bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[2][1][0]);
        lbl_NePri_TXMUXLIM.setText("(?)");
        lbl_NePri_TXMUXLIM.setOutlined(true);
        lbl_NePri_TXMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NePri_TXMUXLIM,new CellConstraints(7,4));
        lbl_NePri_TXMODTXU.setText("(?)");
        lbl_NePri_TXMODTXU.setOutlined(true);
        lbl_NePri_TXMODTXU.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NePri_TXMODTXU,new CellConstraints(7,6));
        lbl_NePri_RXRXUDEMOD.setText("(?)");
        lbl_NePri_RXRXUDEMOD.setOutlined(true);
        lbl_NePri_RXRXUDEMOD.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NePri_RXRXUDEMOD,new CellConstraints(7,10));
        lbl_NePri_RXDEMUXLIM.setText("(?)");
        lbl_NePri_RXDEMUXLIM.setOutlined(true);
        lbl_NePri_RXDEMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NePri_RXDEMUXLIM,new CellConstraints(7,8));
        bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[2][3][0]);
        lbl_NeSec_TXMUXLIM.setText("(?)");
        lbl_NeSec_TXMUXLIM.setOutlined(true);
        lbl_NeSec_TXMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NeSec_TXMUXLIM,new CellConstraints(7,14));
        lbl_NeSec_TXMODTXU.setText("(?)");
        lbl_NeSec_TXMODTXU.setOutlined(true);
        lbl_NeSec_TXMODTXU.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NeSec_TXMODTXU,new CellConstraints(7,16));
        lbl_NeSec_RXRXUDEMOD.setText("(?)");
        lbl_NeSec_RXRXUDEMOD.setOutlined(true);
        lbl_NeSec_RXRXUDEMOD.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NeSec_RXRXUDEMOD,new CellConstraints(7,20));
        lbl_NeSec_RXDEMUXLIM.setText("(?)");
        lbl_NeSec_RXDEMUXLIM.setOutlined(true);
        lbl_NeSec_RXDEMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_NeSec_RXDEMUXLIM,new CellConstraints(7,18));
        bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[2][2][0]);
        lbl_FePri_TXMUXLIM.setText("(?)");
        lbl_FePri_TXMUXLIM.setOutlined(true);
        lbl_FePri_TXMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FePri_TXMUXLIM,new CellConstraints(11,4));
        lbl_FePri_TXMODTXU.setText("(?)");
        lbl_FePri_TXMODTXU.setOutlined(true);
        lbl_FePri_TXMODTXU.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FePri_TXMODTXU,new CellConstraints(11,6));
        lbl_FePri_RXRXUDEMOD.setText("(?)");
        lbl_FePri_RXRXUDEMOD.setOutlined(true);
        lbl_FePri_RXRXUDEMOD.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FePri_RXRXUDEMOD,new CellConstraints(11,10));
        lbl_FePri_RXDEMUXLIM.setText("(?)");
        lbl_FePri_RXDEMUXLIM.setOutlined(true);
        lbl_FePri_RXDEMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FePri_RXDEMUXLIM,new CellConstraints(11,8));
        bgColorReadOnly = VbColor.javaColor(EM_Global.EM_ColorTable[2][4][0]);
        lbl_FeSec_TXMUXLIM.setText("(?)");
        lbl_FeSec_TXMUXLIM.setOutlined(true);
        lbl_FeSec_TXMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FeSec_TXMUXLIM,new CellConstraints(11,14));
        lbl_FeSec_TXMODTXU.setText("(?)");
        lbl_FeSec_TXMODTXU.setOutlined(true);
        lbl_FeSec_TXMODTXU.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FeSec_TXMODTXU,new CellConstraints(11,16));
        lbl_FeSec_RXRXUDEMOD.setText("(?)");
        lbl_FeSec_RXRXUDEMOD.setOutlined(true);
        lbl_FeSec_RXRXUDEMOD.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FeSec_RXRXUDEMOD,new CellConstraints(11,20));
        lbl_FeSec_RXDEMUXLIM.setText("(?)");
        lbl_FeSec_RXDEMUXLIM.setOutlined(true);
        lbl_FeSec_RXDEMUXLIM.setBackground(bgColorReadOnly);
        Frame1_4.add(lbl_FeSec_RXDEMUXLIM,new CellConstraints(11,18));
        lbl_NePri_TXMUXLIM.setHorizontalAlignment(0);
        lbl_NePri_TXMODTXU.setHorizontalAlignment(0);
        lbl_NePri_RXRXUDEMOD.setHorizontalAlignment(0);
        lbl_NePri_RXDEMUXLIM.setHorizontalAlignment(0);
        lbl_NeSec_TXMUXLIM.setHorizontalAlignment(0);
        lbl_NeSec_TXMODTXU.setHorizontalAlignment(0);
        lbl_NeSec_RXRXUDEMOD.setHorizontalAlignment(0);
        lbl_NeSec_RXDEMUXLIM.setHorizontalAlignment(0);
        lbl_FePri_TXMUXLIM.setHorizontalAlignment(0);
        lbl_FePri_TXMODTXU.setHorizontalAlignment(0);
        lbl_FePri_RXRXUDEMOD.setHorizontalAlignment(0);
        lbl_FePri_RXDEMUXLIM.setHorizontalAlignment(0);
        lbl_FeSec_TXMUXLIM.setHorizontalAlignment(0);
        lbl_FeSec_TXMODTXU.setHorizontalAlignment(0);
        lbl_FeSec_RXRXUDEMOD.setHorizontalAlignment(0);
        lbl_FeSec_RXDEMUXLIM.setHorizontalAlignment(0);
        lbl_NeProtSwitch.setName("lbl_NeProtSwitch");
        // The switch-mode labels use a fixed Color value instead of an entry from the colour
        // table.
        lbl_NeProtSwitch.setBackground(new Color(15658734));
        lbl_NeProtSwitch.setOutlined(true);
        lbl_NeProtSwitch.setText("(?)");
        lbl_NeProtSwitch.setVisible(true);
        // String form of the cell constraints: column 7, row 22, three columns wide, filled
        // horizontally and centred vertically, so the label covers the near-end label and button
        // columns.
        Frame1_4.add(lbl_NeProtSwitch,new CellConstraints("7, 22, 3, 1, fill, center"));
        lbl_NeProtSwitch.setHorizontalAlignment(0);
        lbl_FeProtSwitch.setName("lbl_NeProtSwitch");
        lbl_FeProtSwitch.setBackground(new Color(15658734));
        lbl_FeProtSwitch.setOutlined(true);
        lbl_FeProtSwitch.setText("(?)");
        lbl_FeProtSwitch.setVisible(true);
        Frame1_4.add(lbl_FeProtSwitch,new CellConstraints("11, 22, 3, 1, fill, center"));
        lbl_FeProtSwitch.setHorizontalAlignment(0);
        //
        // Initialize tab controls for each of the Tabbed Views
        for (int i=1; i<=NUM_RADIOS; i++) {
           for (int j=0; j<NUM_CONTROLSETS; j++) {
              // Eight tab controls (four radios by two control sets), each with four plain tabs
              // "Tab1" to "Tab4", all in cell 1,1 and hidden; Form_Load binds one to each
              // IL_RadioTab.
              tabbedPane[i][j] = new TabControl();
              for (int k=1; k<=NUM_RADIOS; k++) { 
                 tabbedPane[i][j].addTab("Tab"+k, new VbPanel());
              }
              Frame1_4.add(tabbedPane[i][j],new CellConstraints(" 1, 1, 1, 1, center, center "));
              tabbedPane[i][j].setVisible(false);
           }
        }
        JLabel lblSwitchPosition = new JLabel();
        lblSwitchPosition.setFont(new Font("",1,12));
        lblSwitchPosition.setText("Switch Position");
        // Row header for the switch-mode labels in row 22, spanning columns 2 to 4 like the other
        // section headers.
        Frame1_4.add(lblSwitchPosition,new CellConstraints(2,22,3,1));
    }

    /**
     * Calculate and Set My_Arg or the window arg,
     * as well as the Tag field.
     * This method is used for the %window feature to identify the
     * form (and position) based on its Unique ID.  In this case,
     * the unique ID will be based on the radio index.
     */
    public void SetArg(int new_arg)
    {
       // Both paths end with my_window_arg rounded down to a whole thousand from the radio index,
       // so every window for one radio gets the same Tag whatever its exact window number.
       try {
    	  // If a negative number is passed in, we'll get the window settings from
    	  // the global data dictionaries.
          if (new_arg < 0) {
             // A negative argument reads the form name and window argument from the dictionary's
             // "FormName" and "WindowArg" items at index 0,0,0 instead.
             my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
             my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
          }
          else {
             my_window_arg = new_arg;
          }
          // Now, sort out the radio index: 1, 2, ...
          // and make that my new arg.
          if (my_window_arg >= 0) {
             // Integer division keeps the thousands part: an argument of 2500 gives radio 2, then
             // my_window_arg 2000 and the Tag my_window_name followed by "_2000".
             my_radio = my_window_arg / 1000;
          }
          else {
             // A negative window argument falls back to radio NEA (1), giving my_window_arg 1000.
             my_radio = NEA;
          }
          // Form ID / Arg is always by radio index (as opposed to
          // actual window index.
          my_window_arg = my_radio * 1000;
    
          this.setTag(new Variant(my_window_name + "_" + my_window_arg));
          // Restore the coordinates of the form.
          if (new_arg < 0) {
             // Stored coordinates are restored only on the dictionary path, after the Tag is set,
             // since the Tag is built first.
             EM_Support.getFormCoordinates(this);
          }
       } catch (Exception e) {
          Err.set(e, "SetArg");
       }
    }

    /**
     * Called after init. Order matters: SetArg runs first, then the lists, then the manager and
     * forms, then control lists and bindings, and only then the selectors and radio tabs that use
     * the forms and lists. Any exception stops the remaining steps and is only recorded.
     */
    public void Form_Load()
    {
       try {
          // Shared by every button binding below, pairing values 1 and 0 with the texts shown on
          // the buttons.
          IL_List my_prot_olr_list = new IL_List();  // RX/TX DMUX/LIM List
          IL_List my_prot_switch_list = new IL_List(); // Protection State List
    
          // Sets the Tag and restores coordinates from the dictionary before any binding is made.
          SetArg(-1);
          
          // Init List for RX/TX DMUX/LIM's.
          my_prot_olr_list.Clear();
          my_prot_olr_list.Add(new Variant(1), "<HTML><B>OLR On");
          my_prot_olr_list.Add(new Variant(0), "<HTML>OLR Off");
    
          // Initialize list for Protection Switching Mode
          my_prot_switch_list.Clear();
          // Values 1, 2 and 3 with their display texts, shared by both switch-mode labels.
          my_prot_switch_list.Add(new Variant(1), "<HTML>Automatic");
          my_prot_switch_list.Add(new Variant(2), "<HTML><B>Manual Primary");
          my_prot_switch_list.Add(new Variant(3), "<HTML><B>Manual Secondary");

          // Create new Form Manager
          my_form_mgr = new IL_FormMgr();
          // The one manager takes the OK, Cancel and Apply buttons; every IL_Form below is bound
          // to it.
          my_form_mgr.Bind(this, cmdOk, cmdCancel, cmdApply);
    
          // Create a form and control list for each radio and control set.
          for (int i=1; i<=NUM_RADIOS; i++) {
             for (int j=0; j<NUM_CONTROLSETS; j++) {
                form[i][j] = new IL_Form();
                // All eight forms share the same manager and flash timer.
                form[i][j].Bind(my_form_mgr, tmrFlashRate);
                controlList[i][j] = new IL_List();
             }
          }
          
          // Create the Control List (member data too complicated to use directly)
          controlList[NEA][BTN_CTLS].AddObject(chk_NePri_TXMUXLIM, "chk_TXMUXLIM");
          // Every radio's button list uses the same four names, so a single set of name-based
          // bindings per radio finds the right quadrant's buttons; these names must match the
          // names in the Bind calls below exactly.
          controlList[NEA][BTN_CTLS].AddObject(chk_NePri_TXMODTXU, "chk_TXMODTXU");
          controlList[NEA][BTN_CTLS].AddObject(chk_NePri_RXRXUDEMOD, "chk_RXRXUDEMOD");
          controlList[NEA][BTN_CTLS].AddObject(chk_NePri_RXDEMUXLIM, "chk_RXDEMUXLIM");
          controlList[NEB][BTN_CTLS].AddObject(chk_NeSec_TXMUXLIM, "chk_TXMUXLIM");
          controlList[NEB][BTN_CTLS].AddObject(chk_NeSec_TXMODTXU, "chk_TXMODTXU");
          controlList[NEB][BTN_CTLS].AddObject(chk_NeSec_RXRXUDEMOD, "chk_RXRXUDEMOD");
          controlList[NEB][BTN_CTLS].AddObject(chk_NeSec_RXDEMUXLIM, "chk_RXDEMUXLIM");
          controlList[FEA][BTN_CTLS].AddObject(chk_FePri_TXMUXLIM, "chk_TXMUXLIM");
          controlList[FEA][BTN_CTLS].AddObject(chk_FePri_TXMODTXU, "chk_TXMODTXU");
          controlList[FEA][BTN_CTLS].AddObject(chk_FePri_RXRXUDEMOD, "chk_RXRXUDEMOD");
          controlList[FEA][BTN_CTLS].AddObject(chk_FePri_RXDEMUXLIM, "chk_RXDEMUXLIM");
          controlList[FEB][BTN_CTLS].AddObject(chk_FeSec_TXMUXLIM, "chk_TXMUXLIM");
          controlList[FEB][BTN_CTLS].AddObject(chk_FeSec_TXMODTXU, "chk_TXMODTXU");
          controlList[FEB][BTN_CTLS].AddObject(chk_FeSec_RXRXUDEMOD, "chk_RXRXUDEMOD");
          controlList[FEB][BTN_CTLS].AddObject(chk_FeSec_RXDEMUXLIM, "chk_RXDEMUXLIM");
          // State-label lists follow the same pattern, with "lbl_" names matching the BindLabel
          // calls below.
          controlList[NEA][TXT_CTLS].AddObject(lbl_NePri_TXMUXLIM, "lbl_TXMUXLIM");
          controlList[NEA][TXT_CTLS].AddObject(lbl_NePri_TXMODTXU, "lbl_TXMODTXU");
          controlList[NEA][TXT_CTLS].AddObject(lbl_NePri_RXRXUDEMOD, "lbl_RXRXUDEMOD");
          controlList[NEA][TXT_CTLS].AddObject(lbl_NePri_RXDEMUXLIM, "lbl_RXDEMUXLIM");
          controlList[NEB][TXT_CTLS].AddObject(lbl_NeSec_TXMUXLIM, "lbl_TXMUXLIM");
          controlList[NEB][TXT_CTLS].AddObject(lbl_NeSec_TXMODTXU, "lbl_TXMODTXU");
          controlList[NEB][TXT_CTLS].AddObject(lbl_NeSec_RXRXUDEMOD, "lbl_RXRXUDEMOD");
          controlList[NEB][TXT_CTLS].AddObject(lbl_NeSec_RXDEMUXLIM, "lbl_RXDEMUXLIM");
          controlList[FEA][TXT_CTLS].AddObject(lbl_FePri_TXMUXLIM, "lbl_TXMUXLIM");
          controlList[FEA][TXT_CTLS].AddObject(lbl_FePri_TXMODTXU, "lbl_TXMODTXU");
          controlList[FEA][TXT_CTLS].AddObject(lbl_FePri_RXRXUDEMOD, "lbl_RXRXUDEMOD");
          controlList[FEA][TXT_CTLS].AddObject(lbl_FePri_RXDEMUXLIM, "lbl_RXDEMUXLIM");
          controlList[FEB][TXT_CTLS].AddObject(lbl_FeSec_TXMUXLIM, "lbl_TXMUXLIM");
          controlList[FEB][TXT_CTLS].AddObject(lbl_FeSec_TXMODTXU, "lbl_TXMODTXU");
          controlList[FEB][TXT_CTLS].AddObject(lbl_FeSec_RXRXUDEMOD, "lbl_RXRXUDEMOD");
          controlList[FEB][TXT_CTLS].AddObject(lbl_FeSec_RXDEMUXLIM, "lbl_RXDEMUXLIM");

          // Add the protection switch state labels to the NE primary list as well
          controlList[NEA][BTN_CTLS].AddObject(lbl_NeProtSwitch, "lbl_NeSwitchState");
          // These two labels go only into radio NEA's button list, so only form[NEA][BTN_CTLS] can
          // resolve their names.
          controlList[NEA][BTN_CTLS].AddObject(lbl_FeProtSwitch, "lbl_FeSwitchState");

          // Bind the data between the global objects and the individual image objects.
          for (int radio=1; radio<=NUM_RADIOS; radio++) {
             // This will bind each of the checkbox images on the panel.
             form[radio][BTN_CTLS].BindTextToggleBtn("chk_TXMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrIDUConfTxMuxOnlineReq").globalObject(radio,0,0), my_prot_olr_list);
             // The dictionary items are indexed by radio, so each form's buttons follow that
             // radio's own values, shown through my_prot_olr_list.
             form[radio][BTN_CTLS].BindTextToggleBtn("chk_TXMODTXU", null, null, EM_Global.DataDict.getItem("mnPrIDUConfTxModOnlineReq").globalObject(radio,0,0), my_prot_olr_list);
             form[radio][BTN_CTLS].BindTextToggleBtn("chk_RXDEMUXLIM", null, null, EM_Global.DataDict.getItem("mnPrIDUConfRxDMuxOnlineReq").globalObject(radio,0,0), my_prot_olr_list);
             form[radio][BTN_CTLS].BindTextToggleBtn("chk_RXRXUDEMOD", null, null, EM_Global.DataDict.getItem("mnPrIDUConfRxDModOnlineReq").globalObject(radio,0,0), my_prot_olr_list);
     
             // This will bind each of the protection state labels.
             form[radio][TXT_CTLS].BindLabel("lbl_TXMUXLIM", null, null, EM_Global.DataDict.getItem("SIM_ProtState").globalObject(radio,1,0), null);
             // The second SIM_ProtState index picks the item: 1 TX LIM/MUX, 2 TX MOD/TXU, 3 RX
             // DEMUX/LIM, 4 RX RXU/DEMOD; the labels take no value list.
             form[radio][TXT_CTLS].BindLabel("lbl_TXMODTXU", null, null, EM_Global.DataDict.getItem("SIM_ProtState").globalObject(radio,2,0), null);
             form[radio][TXT_CTLS].BindLabel("lbl_RXDEMUXLIM", null, null, EM_Global.DataDict.getItem("SIM_ProtState").globalObject(radio,3,0), null);  
             form[radio][TXT_CTLS].BindLabel("lbl_RXRXUDEMOD", null, null, EM_Global.DataDict.getItem("SIM_ProtState").globalObject(radio,4,0), null);
          }
          // This will bind each of the Protection Status indicators.
          form[NEA][BTN_CTLS].BindLabel("lbl_NeSwitchState", null, null, EM_Global.DataDict.getItem("SIM_ProtToggleModeNE").globalObject(0,0,0), my_prot_switch_list);
          // Both switch-mode items use index 0,0,0 and are not per radio; they display through
          // my_prot_switch_list.
          form[NEA][BTN_CTLS].BindLabel("lbl_FeSwitchState", null, null, EM_Global.DataDict.getItem("SIM_ProtToggleModeFE").globalObject(0,0,0), my_prot_switch_list);
    
          // Create the IL Selector linking the controls with different radios
          for (int i=1; i<=NUM_RADIOS; i++) {
             for (int j=0; j<NUM_CONTROLSETS; j++) {
                formSelector[i][j] = new IL_FormSelector();
                // Each selector is bound to radio i, a name built from radio and set (radio 2's
                // buttons give "ProtSwitch20"), its form, POLL_RATE and its control list.
                formSelector[i][j].Bind(i, "ProtSwitch" + i + j, form[i][j], POLL_RATE, controlList[i][j], null);

                // Radio Tab Control
                radioTab[i][j] = new IL_RadioTab();
                // Binds the hidden tab control made by jbInit for the same radio and set.
                radioTab[i][j].Bind(tabbedPane[i][j], null, 2);
                radioTab[i][j].BindSelector(formSelector[i][j], "Radio" + i + "Ctl" + j);
                // Registers this form for radio-tab events too; userEvent acts only on PL_Element
                // sources.
                radioTab[i][j].addUserEventListener(this);
            }
          }
          // Runs only after every radioTab entry exists, since it calls SelectRadio on all eight.
          selectRadios();
          
          // Set up for updating checkbox display
          for (int radio=1; radio<=NUM_RADIOS; radio++) {
             // Registers this form on the same dictionary elements the buttons are bound to, so
             // their events can make each button editable or read-only.
             setChkBtnElem(radio, TXMUX, EM_Global.DataDict.getItem("mnPrIDUConfTxMuxOnlineReq").globalObject(radio,0,0));
             setChkBtnElem(radio, TXMOD, EM_Global.DataDict.getItem("mnPrIDUConfTxModOnlineReq").globalObject(radio,0,0));
             setChkBtnElem(radio, RXDMUX, EM_Global.DataDict.getItem("mnPrIDUConfRxDMuxOnlineReq").globalObject(radio,0,0));
             setChkBtnElem(radio, RXDMOD, EM_Global.DataDict.getItem("mnPrIDUConfRxDModOnlineReq").globalObject(radio,0,0));
          }
       } catch (Exception exc) {
          Err.set(exc, "Form_Load");
       }
    }

    /**
     * Order: stop the timer, detach the button elements, unbind and drop the manager, detach the
     * protection-mode element, remove the remaining listeners, then save the position. An
     * exception skips the later steps and is only recorded.
     */
    public void Form_Unload(int Cancel)
    {
       try
       {  
          // Stop timer events
          tmrFlashRate.setEnabled(false);
          
          // Clear out chkBtnElement data
          for (int radio=1; radio<=NUM_RADIOS; radio++) {
             // Passing null removes this form's listener from each stored element and clears the
             // slot.
             setChkBtnElem(radio, TXMUX, null);
             setChkBtnElem(radio, TXMOD, null);
             setChkBtnElem(radio, RXDMUX, null);
             setChkBtnElem(radio, RXDMOD, null);
          }
          
          // Clear the form manager. ( bind null )
          if (my_form_mgr != null) {
             // Releases the bindings held by the manager; the field is then nulled so it is not
             // unbound twice.
             my_form_mgr.Unbind();
             my_form_mgr = null;
          }
          // Detaches the listener from any stored protection-mode element.
          setmy_protect_mode(null);
          // Remove the event listener.
          disableEvents();
          // Update our coordinates
          EM_Support.writeFormCoordinates(this);
       }
       catch (Exception exc)
       {
          Err.set(exc, "Form_Unload");
       }
    }

    /**
     * Sets the My_GetGroup variable and deletes any old listeners.
     */
    public void setGetGroup(int radio, int controlSet, PL_Group group)
    {
       // Same replace pattern as setChkBtnElem, but with errors recorded instead of thrown.
       try
       {
          // Delete the old gatherer
          if (getGroup[radio][controlSet] != null) {
             // The listener leaves the old group first, so a replaced group no longer sends events
             // here.
             getGroup[radio][controlSet].removeUserEventListener(this);
          }
          // A null group just clears the slot; the next check then adds no listener.
          getGroup[radio][controlSet] = group;
          if (getGroup[radio][controlSet] != null) {
             getGroup[radio][controlSet].addUserEventListener(this);
          }
       }
       catch (Exception exc)
       {
          Err.set(exc, "setGetGroup");
       }
    }
    /**
     * Sets the element which will be for the radio's corresponding checkbox.
     * The parameter <code>chkBtnId</code> is the
     * corresponding checkbox button which will be updated by this element.
     */
   public void setChkBtnElem(int radio, int chkBtnId, PL_Element elem)
   {
      // No try block here, unlike setGetGroup; radio must be 0..4 and chkBtnElemId 0..4 to index
      // the array.
      if (chkBtnElems[radio][chkBtnId] != null) {
         chkBtnElems[radio][chkBtnId].removeUserEventListener(this);
      }
      // Passing the same element again removes and re-adds the listener, leaving one registration.
      chkBtnElems[radio][chkBtnId] = elem;
      if (chkBtnElems[radio][chkBtnId] != null) {
         chkBtnElems[radio][chkBtnId].addUserEventListener(this);
      }
   }

   /** Sets the <code>PROT_MODE</code> element. */
   public void setmy_protect_mode(PL_Element protectMode)
   {
      try
      {
         // Removes the listener from the old element before replacing it, so only the current one
         // sends events.
         if (my_protect_mode != null) {
            my_protect_mode.removeUserEventListener(this);
         }
         my_protect_mode = protectMode;
         if (my_protect_mode != null) {
            my_protect_mode.addUserEventListener(this);
         }
      }
      catch (Exception exc)
      {
         Err.set(exc, "setmy_protect_mode");
      }
   }

   /** Disables the 4 protection mode checkbox buttons for <code>radio</code>. */
   private void disableBtns(int radio)
   {
	   // Used when a radio reports it is unavailable, so none of its four buttons can be changed.
	   setBtnEnabled(radio, TXMUX, false);
	   setBtnEnabled(radio, TXMOD, false);
	   setBtnEnabled(radio, RXDMUX, false);
	   setBtnEnabled(radio, RXDMOD, false);
   }
   
   /** Enables/disables the specified protection mode checkbox button for <code>radio</code>. */
   private void setBtnEnabled(int radio, int btnIdx, boolean enabled)
   {
	   String ctlName = null;
	   // Button ids map to control names; RXDMUX goes to "chk_RXDEMUXLIM" and RXDMOD to
	   // "chk_RXRXUDEMOD". Any other id leaves the name null and nothing changes.
	   switch (btnIdx) {
	   case TXMUX: ctlName = "chk_TXMUXLIM"; break;
	   case TXMOD: ctlName = "chk_TXMODTXU"; break;
	   case RXDMUX: ctlName = "chk_RXDEMUXLIM"; break;
	   case RXDMOD: ctlName = "chk_RXRXUDEMOD"; break;
	   }
	   // Skips radios whose forms were never created, for example before Form_Load runs.
	   if (ctlName != null && form[radio][BTN_CTLS] != null) {
		   try {
			   // Enabling is done by clearing read-only on the named item in the radio's button
			   // form, and disabling by setting it.
			   form[radio][BTN_CTLS].getItem(ctlName).setIsReadOnly(!enabled);
		   }
		   catch (IndexOutOfBoundsException exc) {}  // control not bound; nothing to update
	   }
   }
   
    /**
     * Selects radio <code>i</code> in the radio tabs of each
     * radio's control sets.
     */
     private void selectRadios()
     {
        // Each of the eight radio tabs is set to its own radio index, so radio 3's tabs select
        // radio 3.
        for (int i=1; i<=NUM_RADIOS; i++) {
           for (int j=0; j<NUM_CONTROLSETS; j++) {
              radioTab[i][j].SelectRadio(i);
           }
        }
     }
     
     
     /**
      * Unloads this form when the local radio is connected but protection
      * is turned off (mnPrIDUConfProtMode) or the radio is not a RAM or MX radio.
      */
     private void checkRadio() {
    	// The index of either the local radio, or the first one if unavailable.  
        PL_Element radioIdxElem = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0);
        // Falls back to radio 1 when the local-index element reports an error.
        int local_idx = 1;
        // Only an error id of 0 means the value can be used.
        if (radioIdxElem.getErrorId() == 0) 
           local_idx = radioIdxElem.getValue().toInt();
    	
        // Local radio logical checks
        boolean isConnected = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(local_idx, 0, 0).getValue().toBoolean();
        
        // Valid radio type check
        String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
        // The part-number check passes only for these two exact strings.
        boolean isRAMorMXRadio = (partNum.equals("8000623")
        		|| partNum.equals("8000750"));
        // Primary proxy protection mode check
        PL_Element protModeElem = EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(local_idx, 0, 0);
        // Defaults to unprotected when the protection-mode element reports an error.
        boolean isProtected = false;
        if (protModeElem.getErrorId() == 0) 
           isProtected = protModeElem.getValue().toBoolean();
        
        // If not in protected mode, then unload the form.
        if (isConnected && (!isProtected || !isRAMorMXRadio)) {
           // Unloads only when the local radio is available and either protection is off or the
           // part number fails the check; with the radio unavailable the form stays open. For
           // example, an available radio with protection on but another part number is unloaded.
           Proteus_AMT_EM.app.unload(this);
        }
     }
     
    /**
     * Handles value changes of the radio availability, checkbox and
     * protection mode elements and radio type changes.
     */
    public void userEvent(UserEvent e) {
       // Sources that are not PL_Element objects, such as the radio tabs, are ignored.
       if (e.getSource() instanceof PL_Element) {
          PL_Element elem = (PL_Element)e.getSource();
          String name = elem.objectId.Name;
          // First index of the element's object id is taken as the radio, which is then used
          // directly as the first index into chkBtnElems.
          int radio = elem.objectId.getIndex(1);
          // Event type 94 drives the availability and button checks; the other branches below are
          // reached only for other event types.
          if (e.getType() == 94) {
             // Only the unavailable case acts; a radio becoming available again does not re-enable
             // its buttons here.
             if (name.equals("SIM_IsRadioAvail")) {
               // Disconnecting / Connecting radio
               if (!elem.getValue().toBoolean()) {
            	  // turn off buttons 
                  disableBtns(radio);
            	  // Need to unload if this change prevents further operation.
                  checkRadio();
               }
             }
             else if (elem == chkBtnElems[radio][TXMUX]) {
            	// Each button becomes editable only while its element reports error id 0 and
            	// read-only otherwise; elements with no matching slot fall through with no effect.
            	setBtnEnabled(radio, TXMUX, elem.getErrorId() == 0); 
             }
             else if (elem == chkBtnElems[radio][TXMOD]) {
            	setBtnEnabled(radio, TXMOD, elem.getErrorId() == 0); 
             }
             else if (elem == chkBtnElems[radio][RXDMUX]) {
            	setBtnEnabled(radio, RXDMUX, elem.getErrorId() == 0); 
             }
             else if (elem == chkBtnElems[radio][RXDMOD]) {
            	setBtnEnabled(radio, RXDMOD, elem.getErrorId() == 0); 
             }
          }
          else if (e.getSource() == my_protect_mode) {
            // Protection mode of the local radio changed.
        	checkRadio();
          }
          else if (e.getSource() == EM_Global.EM_RadioTypeData
              && e.getType() == 102) 
          {
        	// Radio type changed.
            checkRadio();
          }
       }
    }
    
    /**
     * Registers for events on the SIM_IsRadioAvail element of each radio,
     * the radio type data, the local radio index and the protection mode
     * of the near end radios.
     */
    public void enableEvents() {
       // Registers on the availability element of each of the four radios.
       for (int radio=1; radio<=NUM_RADIOS; radio++) {
           PL_Element connectedElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio, 0, 0);
           connectedElem.addUserEventListener(this);
       }
       // Also registers on the radio type data, the local radio index, and the protection mode of
       // NEA and NEB.
       EM_Global.EM_RadioTypeData.addUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).addUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(NEA, 0, 0).addUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(NEB, 0, 0).addUserEventListener(this);
    }
    
    /**
     * Unregister for all events.
     */
    private void disableEvents() {
       // Must remove exactly the registrations made in enableEvents, or this form stays registered
       // with the dictionary elements after it unloads.
       for (int radio=1; radio<=NUM_RADIOS; radio++) {
           PL_Element connectedElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio, 0, 0);
           connectedElem.removeUserEventListener(this);
       }
       EM_Global.EM_RadioTypeData.removeUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0).removeUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(NEA, 0, 0).removeUserEventListener(this);
       EM_Global.DataDict.getItem("mnPrIDUConfProtMode").globalObject(NEB, 0, 0).removeUserEventListener(this);
    }

}
