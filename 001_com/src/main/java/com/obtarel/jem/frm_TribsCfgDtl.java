/*
 * Shows and edits one tributary's equipped state and line encoding in a child form, and can copy
 * the edited values to every tributary listed in the caller's table. Form_Load binds the label,
 * toggle and combo to data dictionary elements through an IL_Form managed by an IL_FormMgr, which
 * owns OK and Cancel, and requests current values through a poll group. Certain user events from
 * the toggle or combo enable Ok for All. That button asks for confirmation and waits for up to
 * sixty one-second checks for the table to fill. It then walks the table rows in batches of eight,
 * sending one set group per batch and continuing from userEvent as each set completes, until the
 * form unloads itself.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_MsgLog;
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
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Listens to its own Ok for All button through ActionListener, and to its bound controls and data
 * groups through UserEventListener; both paths meet in the handlers at the end of the class.
 */
public class frm_TribsCfgDtl extends MDIChildForm implements ActionListener, UserEventListener {
    // Mapping constants
    public static final String FORM_NAME = "TribDtl";

    private int my_window_arg = 0;
    private String my_window_name = "";

    /**
     * Radio, LIM and tributary indices and the LIM type come from the caller; they pick the window
     * title, the dictionary objects bound in Form_Load and the objects built for each row in
     * change_all.
     */
    private int radioIndex = 0;
    private int limIndex = 0;
    private int tribIndex = 0;
    private int limType = 0;
    /**
     * The caller's tributary table; Ok for All reads column 1 of each model row for the tributary
     * number, and it waits on isTableFilled before it starts.
     */
    private EMTable grid = null;

    // Data layer objects
	private IL_FormMgr my_form_mgr = null;
	/**
	 * Both are created in Form_Load and unbound and set to null in Form_Unload, so they are null
	 * before loading and after unloading.
	 */
	private IL_Form my_form = null;

    // Controls
    public VbLabel lbl_TribIndex = new VbLabel();
    final JLabel lbl_LineEncoding = new JLabel();
    private ComboBox cmb_LineEncoding = new ComboBox();
    private VbLabel ssPanel = new VbLabel();
    public ToggleCommandButton sscmd_IsEquipped = new ToggleCommandButton();
    /**
     * Passed to my_form.Bind in Form_Load; jbInit sets its interval to 500 and Form_Unload
     * disables it.
     */
    public VbTimer tmrFlashRate = new VbTimer("frm_TribsCfgDtl");
    public VbLabel lbl_RadioName = new VbLabel();
    /**
     * Starts disabled and is enabled only from userEvent, after an edit of the equipped toggle or
     * the line encoding combo.
     */
    public CommandButton cmdOkForAll = new CommandButton();
    public CommandButton cmdCancel = new CommandButton();
    public CommandButton cmdOk = new CommandButton();
    public TitledPanel Frame1_4 = new TitledPanel();
    public VbLabel Label1_0 = new VbLabel();
    public VbLabel Label1_1 = new VbLabel();
    /**
     * Holds two 10-by-10 images keyed True and False, loaded in Form_Load and passed to the
     * equipped toggle binding.
     */
    public ImageList imglst_LimEquipBtn = new ImageList(2);

    // My private variables
    private IL_List my_e1_encode_list = new IL_List();
    /**
     * These are the objects this form currently listens to; each setter below removes the form as
     * listener from the old value before adding it to the new one.
     */
    private PL_Group my_get_group = null;
    /**
     * The set group for the current Ok for All batch; change_all replaces it with a new group on
     * every call.
     */
    private PL_Group setGroup = null;
    /**
     * Null when no control is bound; lineEncodingCtl stays null when the combo is shown as N/A.
     */
    private IL_Control isEquippedCtl = null;
    private IL_Control lineEncodingCtl = null;
    // number of table rows whose changes are sent in one set request
    private static final int MAX_ROWS_PER_PDU = 8;
    /**
     * Index of the next table row change_all handles; it is -1 until startAllChanges resets it to
     * 0, and from then on it only grows until it reaches the row count.
     */
    private int nextSetAllRowToSend = -1;
    /**
     * Count of one-second checks waitForTableFill makes for the table to fill before it goes ahead
     * anyway.
     */
    private static final int MAXWAIT = 60;
    /**
     * The wait dialog currently shown; waitForApplyChanges hides the table-loading one before
     * replacing it, and setAllChangesComplete hides the last one.
     */
    private JDialog waitDialog;

    /**
     * Only stores the arguments and the help ID; controls are laid out later in init through
     * jbInit, and data binding waits for Form_Load.
     */
    public frm_TribsCfgDtl(EMTable grid, int radioIndex, int limIndex, int tribIndex, int limType) {
        CSH.setHelpIDString(this, FORM_NAME);
        this.setSize(268, 177);
        this.grid = grid;
        this.radioIndex = radioIndex;
        this.limIndex = limIndex;
        this.tribIndex = tribIndex;
        this.limType = limType;
    }

    @Override
    public void init() {
        // Guards against building the controls twice when init is called again.
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            jbInit();
        }
        catch (Exception e) {
            // A layout failure is reported, but init still goes on to enable events and call
            // super.init.
            Err.set(e, "frm_CfgLimDtl");
        }
        // The Ok for All listener is attached only while the form has not been unloaded.
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    private void jbInit() throws Exception {
        // One column and three rows: the radio name label on row 1, the detail frame on row 2
        // taking spare height, and the button bar on row 3.
        com.jgoodies.forms.layout.FormLayout formLayout = new com.jgoodies.forms.layout.FormLayout(new ColumnSpec[]{
			new ColumnSpec("default:grow(1.0)")
		}, new RowSpec[]{
			new RowSpec("default"),
			new RowSpec("default:grow(1.0)"),
			com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC
		});
        this.setLayout(formLayout);
        this.setName("TribDtl");
        // limIndex 1 picks the LIM A text; any other value picks LIM B.
        String limText = limIndex == 1 ? EM_Global.EM_RadioTypeData.getLIMAText() : EM_Global.EM_RadioTypeData.getLIMBText();
        // radioIndex 1, 3 and 2 map to NE Pri, NE Sec and FE Pri, and any other value maps to FE
        // Sec; for example radioIndex 2 with tribIndex 3 gives Configuration / FE Pri, then the
        // LIM text, then Tributary 3 Detail.
        this.setTitle("Configuration / " + (radioIndex == 1 ? "NE Pri" : radioIndex == 3 ? "NE Sec" : radioIndex == 2 ? "FE Pri" : "FE Sec") + " " + limText + " Tributary " + tribIndex + " Detail");
        this.setMaxButton(false);
        this.setMinButton(false);
        this.setScaleHeight(1890.0);
        this.setScaleWidth(4335.0);
        this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);

        EM_Support.setFormLocation(this, 87, 124);
        this.setFormSize(349, 179);
        this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
        tmrFlashRate.setName("tmrFlashRate");
        tmrFlashRate.setInterval(500);
        tmrFlashRate.setVisible(true);

        JPanel panel_1=new JPanel();
        panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
        // One row of three equal cells with 10-pixel gaps holds Ok for All, Cancel and OK in that
        // order, and the whole bar is placed right-aligned in row 3.
        GridLayout gridLayout = new GridLayout();
		gridLayout.setHgap(10);
		gridLayout.setRows(1);
		gridLayout.setColumns(3);
		panel_1.setLayout(gridLayout);
        this.cmdOkForAll.setName("cmdOkForAll");
        panel_1.add(cmdOkForAll);
        this.cmdOkForAll.setText("Ok for &All");
        this.cmdOkForAll.setTabOrder(1); 
        this.cmdOkForAll.setVisible(true);
        this.cmdOkForAll.setMargin(new java.awt.Insets(2, 17, 2, 17));
        this.cmdOkForAll.setEnabled(false);
        this.cmdCancel.setName("cmdCancel");
        panel_1.add(cmdCancel);
        this.cmdCancel.setText("&Cancel");
        this.cmdCancel.setTabOrder(1); 
        this.cmdCancel.setVisible(true);
        this.cmdCancel.setMargin(new java.awt.Insets(2, 17, 2, 17));
        this.cmdOk.setName("cmdOk");
        panel_1.add(cmdOk);
        this.cmdOk.setText("&OK");
        this.cmdOk.setTabOrder(0); 
        this.cmdOk.setVisible(true);
        this.cmdOk.setMargin(new java.awt.Insets(2, 17, 2, 17));
        add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        if (this.Frame1_4 == null) {
            this.Frame1_4 = new TitledPanel();
        }
        // The label column 2 and the value column 4 share spare width; rows 2, 4 and 6 hold the
        // tributary, equipped and line encoding lines, with gap rows between them.
        Frame1_4.setLayout(new FormLayout(new ColumnSpec[]{
			com.jgoodies.forms.factories.FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("default:grow(1.0)"),
			com.jgoodies.forms.factories.FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("default:grow(1.0)"),
			com.jgoodies.forms.factories.FormFactory.RELATED_GAP_COLSPEC
		}, new RowSpec[]{
			com.jgoodies.forms.factories.FormFactory.PARAGRAPH_GAP_ROWSPEC,
			com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
			com.jgoodies.forms.factories.FormFactory.RELATED_GAP_ROWSPEC,
			com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
			com.jgoodies.forms.factories.FormFactory.RELATED_GAP_ROWSPEC,
			com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC
		}));
        this.Frame1_4.setName("Frame1");
        this.add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
        this.Frame1_4.setBordered(true);
        this.Frame1_4.setVisible(true);
        this.Frame1_4.setFont(new java.awt.Font("SansSerif", 0, 12));
        this.lbl_TribIndex.setName("txt_TribIndex");
        Frame1_4.add(lbl_TribIndex, new CellConstraints("4, 2, 1, 1, fill, fill"));
        this.lbl_TribIndex.setHorizontalAlignment(0);
        this.lbl_TribIndex.setBackground(new java.awt.Color(0xffff80));
        this.lbl_TribIndex.setVisible(true);
        // Placeholder text; Form_Load replaces it with the real tributary label.
        this.lbl_TribIndex.setText("44");
        this.ssPanel.setName("ssPanel");
        VbLabel.initSSPanel(ssPanel);
        Frame1_4.add(ssPanel, new CellConstraints("4, 4, 1, 1, center, center"));
        this.ssPanel.setBackground(new java.awt.Color(0xffff80));
        this.ssPanel.setOuterBorder(1);
        this.ssPanel.setVisible(true);
        this.ssPanel.setFont(new java.awt.Font("SansSerif", 0, 12));
        this.ssPanel.setPreferredSize(new java.awt.Dimension(35, 23));
        // The toggle sits at a fixed position inside ssPanel rather than in the frame grid, starts
        // disabled, and shows an empty image until Form_Load binds it with the True and False
        // images.
        this.sscmd_IsEquipped.setName("sscmd_IsEquipped");
        this.sscmd_IsEquipped.setTabOrder(1);
        this.sscmd_IsEquipped.setVisible(true);
        this.sscmd_IsEquipped.setLocation(8, 2);
        this.sscmd_IsEquipped.setSize(19, 19);
        this.sscmd_IsEquipped.setForeground(java.awt.SystemColor.menu);
        this.sscmd_IsEquipped.setEnabled(false);
        
        ImageIcon img=new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
        sscmd_IsEquipped.setIcon(img);
        ssPanel.add(sscmd_IsEquipped);
        this.Label1_0.setName("Label1_0");
        Frame1_4.add(Label1_0, new CellConstraints("2, 2, 1, 1, fill, center"));
        this.Label1_0.setHorizontalAlignment(4);
        this.Label1_0.setText("Tributary");
        this.Label1_0.setVisible(true);
        this.Label1_1.setName("Label1_1");
        Frame1_4.add(Label1_1, new CellConstraints("2, 4, 1, 1, fill, center"));
        this.Label1_1.setHorizontalAlignment(4);
        this.Label1_1.setText("Equipped");
        this.Label1_1.setVisible(true);
        this.lbl_LineEncoding.setText("Line Encoding");
        Frame1_4.add(lbl_LineEncoding, new CellConstraints(2, 6, CellConstraints.RIGHT, CellConstraints.FILL));
         this.cmb_LineEncoding.setName("cmb_LineEncoding");
         // The combo starts empty; Form_Load either binds it to the encoding list or puts N/A in
         // it.
         this.cmb_LineEncoding.removeAllItems();
         Frame1_4.add(cmb_LineEncoding, new CellConstraints("4, 6, 1, 1, fill, center"));
         this.cmb_LineEncoding.setTabOrder(2);
         this.cmb_LineEncoding.setText("Combo1");
         this.cmb_LineEncoding.setVisible(true);
         this.cmb_LineEncoding.setBackground(new java.awt.Color(0xffff80));
         this.cmb_LineEncoding.setStyle(2);
         this.lbl_RadioName.setName("lbl_RadioName");
         this.lbl_RadioName.setText("Label1");
         this.lbl_RadioName.setVisible(true);
         this.add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
    }

    @Override
    public void Form_Load() {
        try {
            IL_Label radio_name = null;
            EM_Support.getFormCoordinates(this);
            // Get Objects
            this.imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
            this.imglst_LimEquipBtn.setBackground(java.awt.SystemColor.window);
            this.imglst_LimEquipBtn.setImageWidth(10);
            this.imglst_LimEquipBtn.setImageHeight(10);
            // Image 0 keyed True and image 1 keyed False are the two states the equipped toggle
            // binding shows.
            this.imglst_LimEquipBtn.setImage(0, new ImageIcon(EM_Support.getImagesFolder()+"check2.gif").getImage());
            this.imglst_LimEquipBtn.getListImages().getItem(0).setKey("True");
            this.imglst_LimEquipBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder()+"no2.gif").getImage());
            this.imglst_LimEquipBtn.getListImages().getItem(1).setKey("False");
            this.imglst_LimEquipBtn.setVisible(true);

            // Value 1 is always listed, and value 2 is added only under the N/A test below; a list
            // with one entry leaves the combo unbound.
            my_e1_encode_list.Clear();
            my_e1_encode_list.Add(new Variant(1), frm_TribsCfgTable.getLineEncodingText(limType, 1));
            if (frm_TribsCfgTable.getLineEncodingText(limType, 1) != "N/A") {
            	my_e1_encode_list.Add(new Variant(2), frm_TribsCfgTable.getLineEncodingText(limType, 2));
            }

            // Initialize Objects/Controls
            my_form_mgr = new IL_FormMgr();
            // The manager takes over OK and Cancel; no third button is bound.
            my_form_mgr.Bind(this, this.cmdOk, this.cmdCancel, (CommandButton) null);
            my_form = new IL_Form();
            my_form.Bind(my_form_mgr, this.tmrFlashRate);
            // Row index into EM_RadioName: 7 for HE radios and 2 otherwise.
            int protectMode = 2;
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            if (isHERadio) {
            	protectMode = 7;
            }
            radio_name = new IL_Label();
            radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][this.radioIndex] + ": %%";
            // These steps stretch the name label across the form's width from the top-left corner
            // and center its text.
            this.lbl_RadioName.setLocation(this.lbl_RadioName.getX(), 0);
            this.lbl_RadioName.setSize(this.getWidth(), this.lbl_RadioName.getHeight());
            this.lbl_RadioName.setLocation(0, this.lbl_RadioName.getY());
            this.lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
            VbFont.setFontBold(this.lbl_RadioName, true);
            this.lbl_RadioName.setForeground(java.awt.SystemColor.textInactiveText);
            
            // The label is bound to the radio name item for this radioIndex and shown through the
            // display format built above.
            my_form.BindLabel("RadioName", radio_name, this.lbl_RadioName,
                    EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(
                            this.radioIndex, 0, 0), (IL_List) null);
            String txt;
            // For limType 42, tributaries 1 to 4 are labelled as DS3 and higher ones as DS1
            // counting from 1; for example tribIndex 6 gives 6 followed by (DS1-2), and tribIndex
            // 3 gives (DS3-3).
            if (limType == 42) {
                if (tribIndex > 4) {
                    txt = "" + tribIndex + "   (DS1-" + (tribIndex-4) + ")";
                }
                else {
                    txt = "" + tribIndex + "   (DS3-" + tribIndex + ")";
                }
            }
            else {
                txt = "" + tribIndex;
            }
            lbl_TribIndex.setText(txt);
            lbl_TribIndex.setBackground(lbl_RadioName.getBackground());
            // The dictionary object is addressed by radio, LIM and tribIndex modulo 100.
            PL_Element equippedElem = EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped").globalObject(
                    this.radioIndex, this.limIndex, this.tribIndex % 100);
            my_form.BindToggleButton("isTribEquipped", (IL_ToggleButton) null, this.sscmd_IsEquipped, equippedElem, this.imglst_LimEquipBtn, null);
            // Registers this form as listener on the bound toggle so an edit can enable Ok for
            // All.
            this.setIsEquippedElem(my_form.getItem("isTribEquipped"));
            // The combo is bound only when there are two encodings to pick and, for limType 42,
            // only for tributaries 5 and up. Otherwise it shows N/A, stays disabled and
            // lineEncodingCtl is null, a case that okForAllClick and change_all both allow for.
            if (this.my_e1_encode_list.getCount() > 1 && (limType != 42 || tribIndex >= 5)) {
            my_form.BindComboBox("lineEncoding", (IL_ComboBox) null, this.cmb_LineEncoding, 
            		EM_Global.DataDict.getItem("mnPrTribE1ConfLineType").globalObject(								   
            						this.radioIndex, this.limIndex, this.tribIndex % 100),
            						this.my_e1_encode_list);
            this.setLineEncodingElem(my_form.getItem("lineEncoding"));
            } else {
            	cmb_LineEncoding.setItem(1,"N/A");
            	cmb_LineEncoding.setEnabled(false);
            	this.setLineEncodingElem(null);
            }
            // A fresh poll group is set through the setter so its completion event reaches
            // userEvent, and is then handed to my_form.AddPollElements.
            this.setmy_get_group(new com.obtarel.datalayers.PL_Group());
            my_form.AddPollElements(this.getmy_get_group());
            
            // When GetData returns something other than 4, the completion check runs at once; with
            // 4 it runs later, when the group raises event 56 in userEvent.
            if (this.getmy_get_group().GetData() != 4) {
                this.my_get_group_RequestComplete();
            }
            this.getInternalFrame().pack();
        }
        catch (Exception e) {
            Err.set(e, "Form_Load");
        }
    }

    @Override
    public void Form_Unload(int Cancel) {
        try {
            // Listeners are removed first, then the timer is stopped, both binders are unbound and
            // cleared, and the window position is saved last.
            this.setIsEquippedElem(null);
            this.setLineEncodingElem(null);
            this.tmrFlashRate.setEnabled(false);
            this.my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;
            this.my_form.Unbind();
            my_form = (com.obtarel.datalayers.IL_Form) null;
            EM_Support.writeFormCoordinates(this);
        }
        catch (Exception e) {
            Err.set(e, "Form_Unload");
        }
    }

    /**
     * Moves this form's listener from the previous control to ctl, and passing null only detaches
     * it; errors are reported through Err rather than thrown.
     */
    private void setIsEquippedElem(IL_Control ctl) {
        try {
            if (isEquippedCtl != null) {
                this.isEquippedCtl.removeUserEventListener(this);
            }
            this.isEquippedCtl = ctl;
            if (isEquippedCtl != null) {
                this.isEquippedCtl.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setIsEquippedElem");

        }
    }

    /**
     * Does the same listener swap as setIsEquippedElem, for the line encoding control.
     */
    private void setLineEncodingElem(IL_Control ctl) {
        try {
            if (lineEncodingCtl != null) {
                this.lineEncodingCtl.removeUserEventListener(this);
            }
            this.lineEncodingCtl = ctl;
            if (lineEncodingCtl != null) {
                this.lineEncodingCtl.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setLineEncodingElem");

        }
    }

    /**
     * Returns the current poll group, which is null before Form_Load.
     */
    public PL_Group getmy_get_group() {
        PL_Group getmy_get_group = null;
        try {
            getmy_get_group = this.my_get_group;
        }
        catch (Exception e) {
            Err.set(e, "getmy_get_group");

        }
        return getmy_get_group;
    }

    /**
     * Moves the listener registration from the old group to group, so only the current group's
     * events reach userEvent.
     */
    public void setmy_get_group(PL_Group group) {
        try {
            if (this.my_get_group != null) {
                this.my_get_group.removeUserEventListener(this);
            }
            this.my_get_group = group;
            if (my_get_group != null) {
                this.my_get_group.addUserEventListener(this);
            }
        }
        catch (Exception e) {
            Err.set(e, "setmy_get_group");

        }
    }

    /**
     * Only logs a nonzero ErrorId; the bound controls are not touched here.
     */
    private void my_get_group_RequestComplete()
    {
        try {
            if (this.getmy_get_group().ErrorId != 0) {
                EM_Global.EM_Log.LogMsg(1, this.getClass().getName() + ".my_get_group_RequestComplete. " + " error " + this.getmy_get_group().ErrorId + " getting data.");
            }
        }
        catch (Exception e) {
            Err.set(e, "my_get_group_RequestComplete");

        }
    }

        /**
         * Builds a confirmation that adds a service warning when either changed control reports
         * CheckServiceChange, and starts the apply sequence only when Popup returns 1; the line
         * encoding part is skipped when that control is null.
         */
        private void okForAllClick() {
        String question;

        boolean isServiceAffecting =
                (isEquippedCtl.GetChangedValue() != null && isEquippedCtl.CheckServiceChange()) ||
                (lineEncodingCtl != null && lineEncodingCtl.GetChangedValue() != null && lineEncodingCtl.CheckServiceChange());
        String part1 = "You have made changes that may affect current service. \n";
        question = (isServiceAffecting ? part1 : "")
                + "Are you sure you want to apply the changes to ALL tributaries on this LIM?";
        
        int choice = EM_Global.EM_Log.Popup(3, question, 1, "Confirm Apply for All Tributaries");
        if (choice == 1) {
            waitForTableFill();
        }
    }

    /**
     * If the table is still loading, shows a wait dialog whose task sleeps one second per check
     * for at most MAXWAIT checks and then moves on to waitForApplyChanges, whether or not the
     * table has filled; otherwise it moves on at once.
     */
    private void waitForTableFill() {
        if (!grid.isTableFilled()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    int times = 0;
                    while (times < MAXWAIT && !grid.isTableFilled()) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                        }
                        times++;
                    }
                    waitForApplyChanges();
                }
            };
            waitDialog = EM_MsgLog.createWaitDialog(this.getFrame(),
                                                 "Loading Tributaries",
                                                 "<html>Changes will be applied to all tributaries<br> after all table rows have loaded.",
                                                 runnable);
            waitDialog.setVisible(true);
        } else {
            waitForApplyChanges();
        }
    }

    /**
     * Hides any earlier wait dialog, then shows a new one whose task starts the batched apply
     * through startAllChanges.
     */
    private void waitForApplyChanges() {
          if (waitDialog != null) {
              waitDialog.setVisible(false);
          }

          Runnable runnable = new Runnable() {
              @Override
              public void run() {
                  startAllChanges();
              }
          };

          waitDialog = EM_MsgLog.createWaitDialog(this.getFrame(),
                                               "Changing All Tributaries",
                                               "<html>Please wait while changes are applied<br> to all tributaries...",
                                               runnable);
          waitDialog.setVisible(true);
      }

    /**
     * Rewinds the row cursor to the first table row before the first batch.
     */
    private void startAllChanges() {
        nextSetAllRowToSend = 0;
        change_all();
    }

    /**
     * Sends one batch: it reads the changed equipped and line encoding values, builds set elements
     * for up to MAX_ROWS_PER_PDU table rows starting at nextSetAllRowToSend, and sends them as one
     * new set group. The next batch starts from setAllChangesComplete, either directly or when the
     * group's completion event arrives.
     */
    private void change_all() {
        try {
            PL_Element element;
            String tribID;
            int radioIndex;
            int limIndex;
            int tribIndex;

            // GetChangedValue is null when the control has no edit, so only edited values are
            // copied to the other rows.
            PL_Element changedIsEquippedElem = my_form.getItem("isTribEquipped").GetChangedValue();
            boolean isEquippedChanged = (changedIsEquippedElem != null);
            boolean isLineTypeChanged = false;
            IL_Control lineEncodingControl=null;
	   	  // getItem throws IndexOutOfBoundsException when the combo was never bound in Form_Load;
	   	  // the control then stays null and no line type is sent.
	   	  try{
	    	  lineEncodingControl = my_form.getItem("lineEncoding");
	      } catch(IndexOutOfBoundsException ex) {
	    	  }
            PL_Element lineTypeElement = null;

            if(lineEncodingControl != null) {
                lineTypeElement = lineEncodingControl.GetChangedValue();
                isLineTypeChanged = (lineTypeElement != null);
            }
            // A new group is made for each batch, so one set request never carries rows from an
            // earlier batch.
            setGroup = new PL_Group();

            while (nextSetAllRowToSend < grid.getRowCount()) {
                //Figure out which tributaries require changing
                tribID = (String)grid.getModel().getValueAt(nextSetAllRowToSend, 1);
                //Remove the html text if it is there
                if (tribID.startsWith("<html>")) {
                    tribID = tribID.substring("<html>".length());
                }
                tribIndex = Integer.parseInt(tribID.split(" ")[0]);
                radioIndex = this.radioIndex;
                limIndex = this.limIndex;

                // The equipped object uses the row's tributary number as read, while the line type
                // object below uses it modulo 100.
                if (isEquippedChanged) {
                    element = new PL_Element();
                    element.objectId = EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped").GetNewObjectId(
                                            radioIndex, limIndex, tribIndex);
                    element.setValue(changedIsEquippedElem.getValue());
                    this.setGroup.AddElement(element);
                }
                if (isLineTypeChanged) {
                    element = new PL_Element();
                    element.objectId = EM_Global.DataDict.getItem("mnPrTribE1ConfLineType").GetNewObjectId(
                                            radioIndex, limIndex, tribIndex % 100);
                    element.setValue(lineTypeElement.getValue());
                    this.setGroup.AddElement(element);
                }
                // The cursor moves past the row before the batch check, so the first call covers
                // rows 0 to 7 and stops with the cursor at 8; with 20 rows the batches are 0 to 7,
                // 8 to 15 and 16 to 19.
                nextSetAllRowToSend++;

                //Send a pdu if there are MAXROWS elements to be changed
                if (nextSetAllRowToSend % MAX_ROWS_PER_PDU == 0) {
                    break;
                }
            }

            // Set the data
            if (this.setGroup.getElementCount() > 0) {
                // Listening on the new group lets its event 56 reach userEvent and go on to
                // setAllChangesComplete; when SetData returns something other than 4, that step is
                // taken here at once.
                this.setGroup.addUserEventListener(this);
                if (this.setGroup.SetData() != 4) {
                    setAllChangesComplete();
                }
            } else {
                // With no changed values no request is sent, and the walk goes straight on to the
                // next batch.
                setAllChangesComplete();
            }
        }
        catch (Exception e) {
            Err.set(e, "change_all");
        }
    }

    /**
     * Ends the apply once the cursor has passed the last row, by hiding the wait dialog and
     * unloading the form; otherwise it starts the next batch through change_all, so the two
     * methods alternate until every row is done.
     */
    private void setAllChangesComplete() {
        if (nextSetAllRowToSend >= grid.getRowCount()) {
            if (waitDialog != null) {
               waitDialog.setVisible(false);
            }
            Proteus_AMT_EM.app.unload(this);
        } else {
            change_all();
        }
    }

    /**
     * Dispatches by event source: event 56 from the poll group runs the error check, and event 56
     * from the current set group continues the batched apply. Event 94 from the toggle, or event
     * 95 with a changed value from the combo, enables Ok for All; other sources and types are
     * ignored.
     */
    @Override
    public void userEvent(UserEvent e) {
            if (e.getSource() == this.my_get_group) {
                if (e.getType() == 56) {
                    this.my_get_group_RequestComplete();
                }
            }
            else if (e.getSource() == this.setGroup) {
                if (e.getType() == 56) {
                    setAllChangesComplete();
                }
            } else if (e.getSource() == isEquippedCtl) {
                if (e.getType() == 94) {
                    this.cmdOkForAll.setEnabled(true);
                }
            } else if (e.getSource() == lineEncodingCtl) {
                if (e.getType() == 95 &&
                    lineEncodingCtl.GetChangedValue() != null)
                {
                    this.cmdOkForAll.setEnabled(true);
                }
            }
    }

    /**
     * Only Ok for All is handled here; OK and Cancel are handled by the form manager bound in
     * Form_Load.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

		if(e.getSource() == this.cmdOkForAll) {
			okForAllClick();
		}
    }

	/**
	 * Called from init while the form is not unloaded.
	 */
	public void enableEvents() {
		this.cmdOkForAll.addActionListener(this);
	}
}
