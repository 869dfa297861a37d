/*
 * Shows and edits the ring settings of one interface on one radio: a read-only status, a mode
 * choice and four numeric fields (poll interval, detection threshold, forward delay and ring ID).
 * The constructor stores which radio and interface to show, and init builds the controls once
 * through jbInit. Form_Load then binds each control to a data-dictionary object addressed by radio
 * index and interface index through an IL_FormMgr/IL_Form pair, and reads all six objects with one
 * PL_Group request. Replies come back through userEvent: the group's completion event leads to
 * error logging, and the form manager's event marks that changes were applied. Form_Unload undoes
 * the bindings that Form_Load created, so it relies on Form_Load having run first; otherwise its
 * exception is reported through Err.set.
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
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Implements UserEventListener so one handler, userEvent, can receive events from both the data
 * group and the form manager, telling them apart by source.
 */
public class frm_RRPDtl extends MDIChildForm implements UserEventListener {
    /**
     * Matches the name that jbInit gives the form with setName.
     */
    public static final String FORM_NAME = "RRPDtl";

    // the radio on which the IF belongs
    private int radioIndex = 0;

    private int ifIndex = 0; // the index of the IF that this refers to (0
    // based)
    private String ifName; // name of the IF
    /**
     * Holds the data request group; userEvent compares event sources against it by identity. Set
     * it through setmy_get_group so the listener registration follows the field.
     */
    private PL_Group my_get_group = null;
    private IL_FormMgr my_form_mgr = null;
    private IL_Form my_form = null;
    public VbLabel lbl_RadioName = new VbLabel();
    public TitledPanel Frame1_4 = new TitledPanel();
    public VbLabel interfaceName_lbl = new VbLabel();
    private ComboBox mode_cmb = new ComboBox();
    private final VbLabel ringStatus_lbl = new VbLabel();
    private final TextBox pollInterval_txt = new TextBox();
    private final TextBox detectionThold_txt = new TextBox();
    private final TextBox fwdDelay_txt = new TextBox();
    private final TextBox ringID_txt = new TextBox();
    /**
     * Ticks every 500 ms (set in jbInit) and is handed to my_form in Form_Load; Form_Unload
     * disables it before unbinding.
     */
    public VbTimer tmrFlashRate = new VbTimer("frm_RRPDtl");
    public VbLabel Label1_0 = new VbLabel();
    public VbLabel Label1_1 = new VbLabel();
    private final VbLabel Label1_2 = new VbLabel();
    private final VbLabel Label1_3 = new VbLabel();
    private final VbLabel Label1_4 = new VbLabel();
    private final VbLabel Label1_5 = new VbLabel();
    public CommandButton cmdCancel = new CommandButton();
    public CommandButton cmdOk = new CommandButton();
    /**
     * Becomes true when the form manager raises event type 88; nothing in this class sets it back
     * to false.
     */
    protected boolean isAppliedChanges = false;
    protected frm_RRPTable parent;
    private final VbLabel Label1_6 = new VbLabel();

    public frm_RRPDtl(frm_RRPTable parent, int radioIndex, int ifIndex,
            String ifName) {
        this.parent = parent;
        this.radioIndex = radioIndex;
        this.ifIndex = ifIndex;
        this.ifName = ifName;
    }

    /**
     * Runs at most once per instance; later calls return right away because initialized is set
     * before any work is done.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        // A failure while building the controls is reported but does not stop init, so super.init
        // still runs on a partly built form.
        try {
            jbInit();
        } catch (Exception ex) {
            Err.set(ex, "frm_RRPDtl");
        }
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    /**
     * Builds the controls immediately without going through init; radioIndex and ifIndex stay 0,
     * and ifName and parent stay null.
     */
    public frm_RRPDtl() {
        try {
            jbInit();
        } catch (Exception ex) {
        }
    }

    /**
     * The outer layout has three rows: row 1 holds the radio name label, row 2 holds Frame1_4 and
     * takes all extra height, and row 3 holds the button panel aligned right.
     */
    private void jbInit() throws Exception {
        setLayout(new FormLayout(new ColumnSpec[] { ColumnSpec
                .decode("default:grow(1.0)"), }, new RowSpec[] {
                RowSpec.decode("default"), RowSpec.decode("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC, }));
        setName("RRPDtl");
        setTitle("Configuration / RRP / Detail");
        setMaxButton(false);
        setMinButton(false);
        setScaleHeight(1890);
        setScaleWidth(4335);
        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        EM_Support.setFormLocation(this, 87, 124);
        setFormSize(350, 300);
        getInternalFrame()
                .setFrameIcon(EM_Support.getApplicationIcon());
        tmrFlashRate.setName("tmrFlashRate");
        tmrFlashRate.setInterval(500);
        tmrFlashRate.setVisible(true);

        JPanel panel_1 = new JPanel();
        panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
        // One row of three equal cells with 10 px gaps; only two buttons are added, so each gets
        // the same width.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setHgap(10);
        gridLayout.setRows(1);
        gridLayout.setColumns(3);
        panel_1.setLayout(gridLayout);
        cmdCancel.setName("cmdCancel");
        // Cancel is added before OK, so it sits to the left, while the tab order values below put
        // OK first (0) and Cancel second (1).
        panel_1.add(cmdCancel);
        cmdCancel.setText("&Cancel");
        cmdCancel.setTabOrder(1);
        cmdCancel.setVisible(true);
        cmdCancel.setMargin(new Insets(2, 17, 2, 17));
        cmdOk.setName("cmdOk");
        panel_1.add(cmdOk);
        cmdOk.setText("&OK");
        cmdOk.setTabOrder(0);
        cmdOk.setVisible(true);
        cmdOk.setMargin(new Insets(2, 17, 2, 17));
        add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT,
                CellConstraints.DEFAULT));

        if (Frame1_4 == null) {
            Frame1_4 = new TitledPanel();
        }
        // initializing the frame's layout
        Frame1_4.setLayout(new FormLayout(
                new ColumnSpec[] {
                        FormFactory.RELATED_GAP_COLSPEC,
                        FormFactory.PREF_COLSPEC,
                        FormFactory.RELATED_GAP_COLSPEC,
                        ColumnSpec.decode("max(100dlu;default):grow"), },
                new RowSpec[] { FormFactory.PARAGRAPH_GAP_ROWSPEC,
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
                        FormFactory.DEFAULT_ROWSPEC, }));

        // In Frame1_4's layout the odd rows are gaps and the even rows 2 to 14 hold the seven
        // label/value pairs, with labels in column 2 and values in column 4, which is at least
        // 100dlu wide and takes spare width.
        Frame1_4.setName("Frame1");
        add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL,
                CellConstraints.FILL));
        Frame1_4.setBordered(true);
        Frame1_4.setVisible(true);

        Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
        interfaceName_lbl.setName("txt_TribIndex");
        Frame1_4.add(interfaceName_lbl, new CellConstraints(
                "4, 2, 1, 1, fill, fill"));
        interfaceName_lbl.setHorizontalAlignment(SwingConstants.RIGHT);
        interfaceName_lbl.setBackground(Color.white);
        interfaceName_lbl.setVisible(true);
        // Left empty here; Form_Load fills it with ifName.
        interfaceName_lbl.setText("");

        Label1_0.setName("Label1_0");
        Frame1_4.add(Label1_0, new CellConstraints("2, 2, 1, 1, fill, center"));
        Label1_0.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_0.setText("Interface");
        Label1_0.setVisible(true);
        Label1_1.setName("Label1_1");
        Frame1_4.add(Label1_1, "2, 4, right, center");
        Label1_1.setHorizontalAlignment(SwingConstants.LEFT);
        Label1_1.setText("Ring Status");
        Label1_1.setVisible(true);
        ringStatus_lbl.setHorizontalAlignment(SwingConstants.RIGHT);
        ringStatus_lbl.setBackground(Color.WHITE);
        Frame1_4.add(ringStatus_lbl, "4, 4, fill, fill");
        Label1_6.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_6.setText("Mode");
        Frame1_4.add(Label1_6, "2, 6, right, default");

        mode_cmb.setName("cmb_RightE1Encoding");
        mode_cmb.removeAllItems();
        mode_cmb.setTabOrder(2);
        mode_cmb.setText("Combo1");
        mode_cmb.setStyle(2);
        // The renderer is cast to JLabel to right-align the shown choice; if it were not a JLabel,
        // the ClassCastException would leave jbInit and be reported by init.
        ListCellRenderer renderer = mode_cmb.getRenderer();
        ((JLabel) renderer)
        .setHorizontalAlignment(SwingConstants.RIGHT);
        Frame1_4.add(mode_cmb, new CellConstraints("4, 6, 1, 1, fill, center"));
        Label1_2.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_2.setText("Poll Interval (ms)");
        Frame1_4.add(Label1_2, "2, 8, right, default");
        pollInterval_txt.setHorizontalAlignment(SwingConstants.RIGHT);
        Frame1_4.add(pollInterval_txt, "4, 8, fill, default");
        Label1_3.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_3.setText("Detection Threshold (polls)");
        Frame1_4.add(Label1_3, "2, 10, right, default");
        detectionThold_txt.setHorizontalAlignment(SwingConstants.RIGHT);
        Frame1_4.add(detectionThold_txt, "4, 10, fill, default");
        Label1_4.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_4.setText("Forward Delay (polls)");
        Frame1_4.add(Label1_4, "2, 12, right, default");
        fwdDelay_txt.setHorizontalAlignment(SwingConstants.RIGHT);
        Frame1_4.add(fwdDelay_txt, "4, 12, fill, default");
        Label1_5.setHorizontalAlignment(SwingConstants.RIGHT);
        Label1_5.setText("Ring ID");
        Frame1_4.add(Label1_5, "2, 14, right, default");
        ringID_txt.setHorizontalAlignment(SwingConstants.RIGHT);
        Frame1_4.add(ringID_txt, "4, 14, fill, default");
        mode_cmb.setVisible(true);

        lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_RadioName.setName("lbl_RadioName");
        lbl_RadioName.setText("Label1");
        lbl_RadioName.setVisible(true);
        add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL,
                CellConstraints.FILL));

    }

    public void Form_Load() {
        try {
            
            IL_Label radio_name = null;

            // position the window
            EM_Support.getFormCoordinates(this);

            // point form to the form variable
            my_form_mgr = new IL_FormMgr();
            // Hands the OK and Cancel buttons to the form manager; the third button slot is passed
            // as null.
            my_form_mgr.Bind(this, cmdOk, cmdCancel, (CommandButton) null);

            // bind the managed controls
            my_form = new IL_Form();
            // The form binder works through the manager and shares the flash timer.
            my_form.Bind(my_form_mgr, tmrFlashRate);

            // pick the radio name table for the radio type
            int protectMode = 2;
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

            if (isHERadio) {
                protectMode = 7;
            }

            radio_name = new IL_Label();
            radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][radioIndex] + ": %%";
            // These three calls move the label to y = 0, stretch it to the form's current width,
            // and then move it to x = 0, so it spans the top edge of the form.
            lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
            lbl_RadioName.setSize(getWidth(), lbl_RadioName.getHeight());
            lbl_RadioName.setLocation(0, lbl_RadioName.getY());
            lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
            VbFont.setFontBold(lbl_RadioName, true);
            lbl_RadioName.setForeground(SystemColor.textInactiveText);
            // The radio name object is addressed by radioIndex alone (interface and third index
            // 0), so it is the same for every interface of that radio.
            my_form.BindLabel("RadioName", radio_name, lbl_RadioName,
                    EM_Global.DataDict
                    .getItem("mnPrSysConfRadioName")
                    .globalObject(radioIndex, 0, 0), (IL_List) null);
            // The interface name is plain text and is not bound to data; its background is copied
            // from the radio name label so the two match.
            interfaceName_lbl.setText(ifName);
            interfaceName_lbl.setBackground(lbl_RadioName.getBackground());
            // bind the rest of the fields
            my_form.BindLabel("Status", (IL_Label) null, ringStatus_lbl,
                    EM_Global.DataDict.getItem(
                            "mnPrEthSwStatRRPStatus")
                            .globalObject(radioIndex, ifIndex, 0),
                            frm_RRPTable.rrp_status_list);
            my_form.BindComboBox("Mode", (IL_ComboBox) null, mode_cmb,
                    EM_Global.DataDict.getItem(
                            "mnPrEthSwConfRRPMode")
                            .globalObject(radioIndex, ifIndex, 0),
                            frm_RRPTable.rrp_mode_list);
            my_form.BindTextBox(
                    "PollInterval",
                    (IL_TextBox) null,
                    pollInterval_txt,
                    EM_Global.DataDict
                    .getItem(
                            "mnPrEthSwConfRRPPollInterval")
                            .globalObject(radioIndex, ifIndex, 0));
            my_form.BindTextBox(
                    "DetectionThold",
                    (IL_TextBox) null,
                    detectionThold_txt,
                    EM_Global.DataDict.getItem(
                            "mnPrEthSwConfRRPThreshold")
                            .globalObject(radioIndex, ifIndex, 0));
            my_form.BindTextBox(
                    "FwdDelay",
                    (IL_TextBox) null,
                    fwdDelay_txt,
                    EM_Global.DataDict
                    .getItem(
                            "mnPrEthSwConfRRPFwdDelay")
                            .globalObject(radioIndex, ifIndex, 0));
            my_form.BindTextBox("RingID", (IL_TextBox) null, ringID_txt,
                    EM_Global.DataDict.getItem(
                            "mnPrEthSwConfRRPRingID")
                            .globalObject(radioIndex, ifIndex, 0));

            // create the group to get information about the interface
            setmy_get_group(new PL_Group());
            PL_Group grp = getmy_get_group();
            PL_Element elem;
            PL_Group curGrp;

            // add elements to the group, keeping the group ids of the
            // status and mode elements
            elem = EM_Global.DataDict.getItem(
                    "mnPrEthSwStatRRPStatus")
                    .globalObject(radioIndex, ifIndex, 0);
            // The element's groupId is read before AddElement and written back after it, so status
            // and mode keep the group id they had before being added; the other four elements keep
            // whatever AddElement leaves.
            curGrp = elem.groupId;
            grp.AddElement(elem);
            elem.groupId = curGrp;
            elem = EM_Global.DataDict.getItem(
                    "mnPrEthSwConfRRPMode").globalObject(
                            radioIndex, ifIndex, 0);
            curGrp = elem.groupId;
            grp.AddElement(elem);
            elem.groupId = curGrp;
            grp.AddElement(EM_Global.DataDict.getItem(
                    "mnPrEthSwConfRRPPollInterval")
                    .globalObject(radioIndex, ifIndex, 0));
            grp.AddElement(EM_Global.DataDict.getItem(
                    "mnPrEthSwConfRRPThreshold")
                    .globalObject(radioIndex, ifIndex, 0));
            grp.AddElement(EM_Global.DataDict.getItem(
                    "mnPrEthSwConfRRPFwdDelay")
                    .globalObject(radioIndex, ifIndex, 0));
            grp.AddElement(EM_Global.DataDict.getItem(
                    "mnPrEthSwConfRRPRingID")
                    .globalObject(radioIndex, ifIndex, 0));

            // request the data; unless GetData returns 4, handle the
            // result right away
            if (grp.GetData() != 4) {
                // report any error from the request
                my_get_group_RequestComplete();
            }

            // add ourselves as a listener
            my_form_mgr.addUserEventListener(this);

            // Sizes the frame to the preferred size of the bound controls, which replaces the size
            // set in jbInit.
            getInternalFrame().pack();
        } catch (Exception ex) {
            Err.set(ex, "Form_Load");
        }
    }

    /**
     * Steps run in order timer, manager, form, position; an exception at any step skips the rest,
     * including saving the window position.
     */
    public void Form_Unload(int Cancel) {
        try {
            // shutdown the timer
            tmrFlashRate.setEnabled(false);

            // clean up
            my_form_mgr.Unbind();
            my_form_mgr = (IL_FormMgr) null;

            // unbind the form
            my_form.Unbind();
            my_form = (IL_Form) null;

            // remember the form position
            EM_Support.writeFormCoordinates(this);
        } catch (Exception ex) {
            Err.set(ex, "Form_Unload");
        }
    }

    /**
     * Returns null until Form_Load creates the group.
     */
    public PL_Group getmy_get_group() {
        PL_Group getmy_get_group = null;

        try {
            getmy_get_group = my_get_group;
        } catch (Exception ex) {
            Err.set(ex, "getmy_get_group");
        }

        return getmy_get_group;
    }

    /**
     * Moves the listener registration from the old group to the new one; passing null only
     * detaches this form from the old group.
     */
    public void setmy_get_group(PL_Group newGroup) {
        try {
            // unhook the old group
            if (my_get_group != null) {
                my_get_group.removeUserEventListener(this);
            }

            // store the new group
            my_get_group = newGroup;

            // hook the group back up
            if (my_get_group != null) {
                my_get_group.addUserEventListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_get_group");
        }
    }

    /**
     * Only reports: a nonzero ErrorId is logged at level 1, and a zero ErrorId does nothing. For
     * example, ErrorId 3 logs the class name followed by ".my_get_group_RequestComplete.  error 3
     * getting data." If no group is set, the NullPointerException is reported through Err.set.
     */
    private void my_get_group_RequestComplete() {
        try {
            // deal with errors
            PL_Group grp = getmy_get_group();
            if (getmy_get_group().ErrorId != 0) {
                EM_Global.EM_Log.LogMsg(1, getClass().getName()
                        + ".my_get_group_RequestComplete. " + " error "
                        + grp.ErrorId + " getting data.");
            }
        } catch (Exception ex) {
            Err.set(ex, "my_get_group_RequestComplete");
        }
    }

    /**
     * Matches by object identity, so events from a group that has been replaced through
     * setmy_get_group are ignored. Event types other than 56 from the group and 88 from the
     * manager are also ignored.
     */
    public void userEvent(UserEvent e) {
        if (e.getSource() == my_get_group) {
            if (e.getType() == 56) {
                my_get_group_RequestComplete();
            }
        } else if (e.getSource() == my_form_mgr) {
            if (e.getType() == 88) {
                isAppliedChanges = true;
            }
        }
    }

    public void enableEvents() {
    }
}
