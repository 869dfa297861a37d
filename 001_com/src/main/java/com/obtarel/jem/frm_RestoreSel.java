/*
 * Shows the restore-configuration dialog: the user picks a backup file, the radios to restore to
 * and the kinds of settings to restore, and OK starts the restore. Form_Load seeds default values
 * in the global data dictionary, binds each toggle, label and file button to a dictionary element
 * through an IL_Form, and registers this object as the listener. User events then flow through
 * userEvent into updateOptions and updateRadioToggles, which enable, disable and reset toggles. A
 * polled DPM status element also feeds updateOptions. OK either applies pending changes and
 * restores once the apply completes, or restores at once. Form_Unload stops polling and detaches
 * every listener that Form_Load added.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CommandBtn;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.IL_ToggleButton;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.event.InternalFrameEvent;

public class frm_RestoreSel
    extends Layout_RestoreSel
    implements UserEventListener, ActionListener {

    /**
     * Window argument and name come from the data dictionary when SetArg is called with a negative
     * value, as Form_Load does.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";
    private IL_FormMgr_SimpleClose my_form_mgr = null;
    private IL_Form my_form = null;
    private IL_CommandBtn my_open_cmd = null;
    private String my_filename = "";
    /**
     * Pairs each Swing control with the IL_Form item key it is bound to; the keys must match the
     * names used in the Bind calls in Form_Load.
     */
    private IL_List my_controls = new IL_List();

    /**
     * Read once in Form_Load from SIM_IsLinkProtected; it decides whether the secondary row is
     * shown and whether toggles 2 and 4 can be disabled.
     */
    private boolean isProtected = false;

    private PL_Element dpmStatusElem = null;
    private PL_PollInfo dpmStatusPollInfo = null;
    private static final int MY_POLL_RATE = 5;

    private static final int   CHECKED = 0;
    private static final int UNCHECKED = 1;

    /**
     * Index 0 is unused so that indices 1 to 4 line up with the labels, toggles and
     * radioLastUserToggleVal arrays below.
     */
    private String[] radioCtlNames = new String [] {
	null,
	"NearEndPri",
	"NearEndSec",
	"FarEndPri",
	"FarEndSec" };

    /**
     * Each name is both an IL_Form item key and the suffix of a "Restore" data dictionary element,
     * so adding an option needs both.
     */
    private String[] optionCtlNames = new String [] {
	"Misc",
	"LIMPayload",
	"DACS",
	"Reconfig",
	"TribVlanSharp",
	"IPCfg",
	"ODUCfg",
	"DateTime",
	"Alarm"
    };

    public static final String FORM_NAME = "RestoreCfg";

    /**
     * Runs only once; events are hooked up only if the form has not already been unloaded, and
     * super.init runs after the components exist.
     */
    public void init()
    {
	if (initialized)
	    return;

	initialized = true;

	try {
	    jbInit();
	}
	catch (Exception e) {
	    Err.set(e, "frm_RestoreSel");
	}

	if (!unloaded)
	    enableEvents();

	super.init();
    }

    /**
     * A negative argument reloads the name and argument from the data dictionary and restores the
     * saved window position; a non-negative one replaces only the argument and keeps the current
     * name.
     */
    public void SetArg(int new_arg)
    {
	try {
	    if(new_arg < 0) {
		my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
		my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
	    }
	    else {
		my_window_arg = new_arg;
	    }

	    setTag(new Variant(my_window_name));
	    setTitle("File / Restore Configuration");

	    if(new_arg < 0)
		EM_Support.getFormCoordinates(this);
	}

	catch(Exception e) {
	    Err.set(e, "SetArg");
	}
    }

    public void Form_Load()
    {
	try {
	    PL_Element cur_object = null;
	    int i = 0;
	    IL_ListEntry cur_control = null;

	    // Read before the layout code below, which hides the secondary row when this is false.
	    isProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();

	    SetArg(-1);
	    imglst_YesNo.setBackground(SystemColor.window);
	    imglst_YesNo.setImageWidth(10);
	    imglst_YesNo.setImageHeight(10);

	    imglst_YesNo.setImage(0,
		new ImageIcon(
		    EM_Support.getImagesFolder() + "check2.gif").getImage());

	    imglst_YesNo.getListImages().getItem (0).setKey("True");

	    imglst_YesNo.setImage(1,
		new ImageIcon(
		    EM_Support.getImagesFolder() + "no2.gif").getImage());

	    imglst_YesNo.getListImages().getItem (1).setKey("False");
	    imglst_YesNo.setVisible(true);

	    // An element with a non-zero error id has no usable value, so it gets a default: the
	    // working directory followed by "/bkup.cfg".
	    cur_object = EM_Global.DataDict.getItem("RestoreFilename").globalObject(0, 0, 0);

	    if (cur_object.getErrorId() != 0)
		cur_object.setValue(new Variant(System.getProperty("user.dir") + "/" + "bkup.cfg"));

	    my_filename = cur_object.ToStr();

	    // Restore locations 1 to 4 default to selected and the options below default to
	    // unselected; values already set are kept.
	    for (i = 1; i <= 4; ++i) {
		cur_object = EM_Global.DataDict.getItem("RestoreLocation").globalObject(i, 0, 0);
		if (cur_object.getErrorId() != 0)
		    cur_object.setValue(new Variant(true));
	    }

	    for (i = 0; i < optionCtlNames.length; i++) {
		cur_object = EM_Global.DataDict.getItem("Restore" + optionCtlNames[i]).globalObject(0, 0, 0);
		if (cur_object.getErrorId() != 0)
		    cur_object.setValue(new Variant(false));
	    }

	    // Cleared first so a second load does not add the controls twice.
	    my_controls.Clear();
	    my_controls.AddObject(cmd_Filename, "Filename");

	    my_controls.AddObject(tog_LocalRadio, "LocalRadio");

	    my_controls.AddObject(tog_NePri, "NearEndPri");
	    my_controls.AddObject(tog_FePri, "FarEndPri");
	    my_controls.AddObject(lbl_NePri, "NearEndPriLabel");
	    my_controls.AddObject(lbl_FePri, "FarEndPriLabel");
	    my_controls.AddObject(tog_NeSec, "NearEndSec");
	    my_controls.AddObject(tog_FeSec, "FarEndSec");
	    my_controls.AddObject(lbl_NeSec, "NearEndSecLabel");
	    my_controls.AddObject(lbl_FeSec, "FarEndSecLabel");
	    my_controls.AddObject(tog_Misc, "Misc");
	    my_controls.AddObject(tog_LIMPayload, "LIMPayload");
	    my_controls.AddObject(tog_DACS, "DACS");
	    my_controls.AddObject(tog_Reconfig, "Reconfig");
	    my_controls.AddObject(tog_tribVlanSharp, "TribVlanSharp");
	    my_controls.AddObject(tog_IP, "IPCfg");
	    my_controls.AddObject(tog_ODU, "ODUCfg");
	    my_controls.AddObject(tog_Date, "DateTime");
	    my_controls.AddObject(tog_Alarm, "Alarm");

	    // Set through the setter so this object is registered as the manager's listener and
	    // receives the apply-complete event.
	    setmy_form_mgr(new IL_FormMgr_SimpleClose());
	    getmy_form_mgr().Bind(this, (CommandButton) null, null, (CommandButton) null);

	    my_form = new IL_Form();
	    my_form.Bind(getmy_form_mgr(), (VbTimer) null);

	    setmy_open_cmd(new IL_CommandBtn());

	    my_form.BindCommandBtn("Filename", getmy_open_cmd(), (CommandButton) null,
		EM_Global.DataDict.getItem("RestoreFilename").globalObject(0, 0, 0), (IL_List) null);
	    my_form.getItem("Filename").setHighlightEnabled(false);

	    my_form.BindToggleButton("LocalRadio", (IL_ToggleButton) null, (CommandButton) null,
		EM_Global.DataDict.getItem("RestoreForceLocalRadio").globalObject(0, 0, 0), imglst_YesNo, null);
	    my_form.getItem("LocalRadio").setHighlightEnabled(false);

	    my_form.BindToggleButton("NearEndPri", (IL_ToggleButton) null, (CommandButton) null,
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(1, 0, 0), imglst_YesNo, null);
	    my_form.getItem("NearEndPri").setHighlightEnabled(false);

	    my_form.BindToggleButton("FarEndPri", (IL_ToggleButton) null, (CommandButton) null,
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(2, 0, 0), imglst_YesNo, null);
	    my_form.getItem("FarEndPri").setHighlightEnabled(false);

	    my_form.BindLabel("NearEndPriLabel",
		(IL_Label) null, (VbLabel) null,
		EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(1, 0, 0), (IL_List) null);
	    my_form.getItem("NearEndPriLabel").setHighlightEnabled(false);

	    my_form.BindLabel("FarEndPriLabel",
		(IL_Label) null, (VbLabel) null,
		EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(2, 0, 0), (IL_List) null);
	    my_form.getItem("FarEndPriLabel").setHighlightEnabled(false);

	    my_form.BindToggleButton("NearEndSec",
		(IL_ToggleButton) null,
		(CommandButton) null,
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(3, 0, 0),
		imglst_YesNo,
		null);
	    my_form.getItem("NearEndSec").setHighlightEnabled(false);

	    my_form.BindToggleButton("FarEndSec",
		(IL_ToggleButton) null,
		(CommandButton) null,
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(4, 0, 0),
		imglst_YesNo,
		null);
	    my_form.getItem("FarEndSec").setHighlightEnabled(false);

	    my_form.BindLabel("NearEndSecLabel",
		(IL_Label) null, (VbLabel) null,
		EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(3, 0, 0), (IL_List) null);
	    my_form.getItem("NearEndSecLabel").setHighlightEnabled(false);

	    my_form.BindLabel("FarEndSecLabel",
		(IL_Label) null, (VbLabel) null,
		EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(4, 0, 0), (IL_List) null);
	    my_form.getItem("FarEndSecLabel").setHighlightEnabled(false);

	    for (int v = 0; v < optionCtlNames.length; v++) {
		my_form.BindToggleButton(optionCtlNames[v], (IL_ToggleButton) null, (CommandButton) null,
		    EM_Global.DataDict.getItem("Restore" + optionCtlNames[v]).globalObject(0, 0, 0), imglst_YesNo, null);
		my_form.getItem(optionCtlNames[v]).setHighlightEnabled(false);
	    }

	    // The list is 1-based, so the loop runs from 1 to getCount inclusive; each key found in
	    // my_controls attaches that Swing control to its matching form item.
	    for (int ncur_control = 1; ncur_control <= my_controls.getCount(); ++ncur_control) {
		cur_control = my_controls.getItem(new Variant(ncur_control));
		my_form.getItem(cur_control.Key).BindVbControl( (Component) cur_control.Value.toObject(), null);
	    }

	    // Only these items send events here; the other options are bound but not listened to.
	    my_form.getItem("Misc").addUserEventListener(this);
	    my_form.getItem("LIMPayload").addUserEventListener(this);
	    my_form.getItem("DACS").addUserEventListener(this);

	    my_form.getItem("LocalRadio").addUserEventListener(this);
	    my_form.getItem("NearEndPri").addUserEventListener(this);
	    my_form.getItem("FarEndPri").addUserEventListener(this);
	    my_form.getItem("FarEndSec").addUserEventListener(this);
	    my_form.getItem("NearEndSec").addUserEventListener(this);

	    FormLayout layout = (FormLayout)locationPanel.getLayout();

	    // Row 3 holds the secondary toggles; when the link is unprotected it is collapsed to zero
	    // height and locations 3 and 4 are cleared so hidden radios cannot be selected.
	    RowSpec bottomRowSpec;
	    if (isProtected) { // then both primary/secondary options
		bottomRowSpec = FormFactory.DEFAULT_ROWSPEC;
	    }
	    else {
		bottomRowSpec = new RowSpec("0dlu");
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(3, 0, 0).setValue( new Variant(false) );
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(4, 0, 0).setValue( new Variant(false) );
	    }
	    layout.setRowSpec(3, bottomRowSpec);

	    ColumnSpec rightColumnSpec;
	    // For this radio type columns 11 and 13 are collapsed and locations 2 and 4 are cleared,
	    // so only the near-end toggles remain visible.
	    boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
	    if (isHERadio) {
		restoreToLocalLabel.setText("(Restore to Local Channel Unit)  ");
		rightColumnSpec = new ColumnSpec("0dlu");
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(2, 0, 0).setValue( new Variant(false) );
		EM_Global.DataDict.getItem("RestoreLocation").globalObject(4, 0, 0).setValue( new Variant(false) );

	    }
	    else {
		restoreToLocalLabel.setText("(Restore to Local Radio)  ");
		rightColumnSpec = FormFactory.DEFAULT_COLSPEC;
	    }
	    layout.setColumnSpec(11, rightColumnSpec);
	    layout.setColumnSpec(13, rightColumnSpec);

	    // the DateTime option is always forced to state 2
	    ((IL_ToggleButton)my_form.getItem("DateTime")).setValue(2);

	    // for these connection types the IPCfg option is forced to state 2
	    int connType = EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).getValue().toInt();
	    if (connType == 2 || connType == 2 || connType == 4 || connType == 5) {
		((IL_ToggleButton)my_form.getItem("IPCfg")).setValue(2);
	    }

	    // Must run before updateOptions, which reads dpmStatusElem.
	    startPollingDpmStatus();

	    // bring the enable/disable state of options and radio toggles up to date
	    updateOptions();
	    // Passing the LocalRadio item makes updateRadioToggles run its local-radio branch, which
	    // sets toggles 2 and 4 enabled or disabled and clears extra selections.
	    updateRadioToggles( (IL_ToggleButton) my_form.getItem("LocalRadio") );

	    // Packing comes last so the frame is sized after the row and column sizes have changed.
	    getInternalFrame().pack();

	}
	catch (Exception e) {
	    Err.set(e, "Form_Load");
	}
    }

    /**
     * Undoes Form_Load in reverse: stops polling, removes item listeners, unbinds the manager,
     * then nulls fields through the setters so their listeners are removed too.
     */
    public void Form_Unload(int Cancel)
    {
	try {
	    dpmStatusElem.removeUserEventListener(this);
	    if (dpmStatusPollInfo != null) {
		EM_Global.PL_Controller.StopPolling(dpmStatusPollInfo);
		dpmStatusPollInfo = null;
	    }
	    my_form.getItem("Misc").removeUserEventListener(this);
	    my_form.getItem("LIMPayload").removeUserEventListener(this);
	    my_form.getItem("DACS").removeUserEventListener(this);

	    my_form.getItem("LocalRadio").removeUserEventListener(this);
	    my_form.getItem("NearEndPri").removeUserEventListener(this);
	    my_form.getItem("FarEndPri").removeUserEventListener(this);
	    my_form.getItem("FarEndSec").removeUserEventListener(this);
	    my_form.getItem("NearEndSec").removeUserEventListener(this);

	    getmy_form_mgr().Unbind();

	    setmy_form_mgr( (IL_FormMgr_SimpleClose) null);
	    my_form = (IL_Form) null;
	    setmy_open_cmd( (IL_CommandBtn) null);

	    EM_Support.writeFormCoordinates(this);
	}
	catch (Exception e) {
	    Err.set(e, "Form_Unload");
	}
    }

    /**
     * Watches the DPM status element of local radio 1; each event from it reaches userEvent and
     * reruns updateOptions.
     */
    private void startPollingDpmStatus()
    {
	dpmStatusElem = EM_Global.DataDict.getItem("mnPrSysConfDpmStatus")
	    .globalObject(EM_Support.EM_GetLocalRadio(1), 0, 0);

	dpmStatusElem.addUserEventListener(this);

	// The poll is started twice with the same PL_PollInfo, first with rate 0 and then with
	// MY_POLL_RATE.
	dpmStatusPollInfo = new PL_PollInfo();
	dpmStatusPollInfo.Add(dpmStatusElem.objectId);
	dpmStatusPollInfo.formName = "frm_RestoreSel_dpmStatus";
	dpmStatusPollInfo.pollRate = 0;
	EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);

	dpmStatusPollInfo.pollRate = MY_POLL_RATE;
	EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);
    }

    public IL_FormMgr getmy_form_mgr()
    {
	IL_FormMgr formMgr = null;

	try {
	    formMgr = this.my_form_mgr;
	}
	catch (Exception e) {
	    Err.set(e, "getmy_form_mgr");
	}
	return formMgr;
    }

    /**
     * Moves this object's listener from the old manager to the new one; passing null only
     * detaches.
     */
    public void setmy_form_mgr(IL_FormMgr_SimpleClose formMgr) {
	try {
	    if (my_form_mgr != null) {
		my_form_mgr.removeUserEventListener(this);
	    }

	    this.my_form_mgr = formMgr;

	    if (my_form_mgr != null) {
		my_form_mgr.addUserEventListener(this);
	    }
	}
	catch (Exception e) {
	    Err.set(e, "setmy_form_mgr");
	}
    }

    public IL_CommandBtn getmy_open_cmd()
    {
	IL_CommandBtn openCmd = null;

	try {
	    openCmd = this.my_open_cmd;
	}
	catch (Exception e) {
	    Err.set(e, "getmy_open_cmd");
	}
	return openCmd;
    }

    /**
     * Same listener hand-over as setmy_form_mgr, for the file-open command.
     */
    public void setmy_open_cmd(IL_CommandBtn openCmd) {
	try {
	    if (my_open_cmd != null) {
		my_open_cmd.removeUserEventListener(this);
	    }

	    this.my_open_cmd = openCmd;

	    if (my_open_cmd != null) {
		my_open_cmd.addUserEventListener(this);
	    }
	}
	catch (Exception e) {
	    Err.set(e, "setmy_open_cmd");
	}
    }

    /**
     * A toggle counts as selected only when its value is 1.
     */
    private boolean isSourceSelected()
    {
	// At least one of the four members of the array radioCtlNames needs to have a selected toggle
	// as the restore source (not including position 0, which is just a "don't care" position)

	IL_ToggleButton ctl;

	for (int r = 1; r <= 4; r++) {
	    ctl = (IL_ToggleButton) my_form.getItem(radioCtlNames[r]);
	    if (ctl.getValue() == 1) {
		return true;
	    }
	}

	return false;
    }

    private boolean isOptionSelected()
    {
	// At least one of the options must have a selected toggle

	IL_ToggleButton ctl;

	for (int v = 0; v < optionCtlNames.length; v++) {
	    ctl = (IL_ToggleButton) my_form.getItem(optionCtlNames[v]);
	    if (ctl.getValue() == 1) {
		return true;
	    }
	}

	return false;
    }

    /**
     * With pending changes the restore is deferred: ApplyChanges runs first and
     * my_form_mgr_ApplyComplete restores and unloads when the manager reports status 0. Without
     * changes it restores and unloads at once.
     */
    private void cmdOk_Click()
    {
	try {
	    if (!isSourceSelected() || !isOptionSelected()) {
		EM_Global.EM_Log.Popup(2, "At least one source radio and one restore option must be selected.", 0, "Incomplete Restore Specification");
		return;
	    }

	    if (getmy_form_mgr().IsChanged) {
		getmy_form_mgr().ApplyChanges(true);
	    }
	    else {
		EM_Global.DataDict.RestoreRadioConfig();
		Proteus_AMT_EM.app.unload(this);
	    }
	}

	catch(Exception e) {
	    Err.set(e, "cmdOk_Click");
	}
    }

    /**
     * Pending changes are cancelled before unloading; closing the frame also comes here through
     * IL_FormMgr_SimpleClose.
     */
    private void cmdCancel_Click()
    {
	try {
	    if (getmy_form_mgr().IsChanged) {
		getmy_form_mgr().CancelChanges();
	    }
	    Proteus_AMT_EM.app.unload(this);
	}

	catch(Exception e) {
	    Err.set(e, "cmdCancel_Click");
	}
    }

    /**
     * Any error from the dialog is recorded and then cleared, so a failed or cancelled open leaves
     * the form running with the previous filename.
     */
    private void my_open_cmd_Click()
    {
	PL_Group set_group = null;
	PL_Element cur_object = null;
	IL_CommandBtn ctl = null;

	try {
	    CommonDialog1.setFilter("Config Files (*.cfg)|*.cfg|All Files (*.*)|*.*");
	    CommonDialog1.setFileName(my_filename);
	    CommonDialog1.setInitDir("configs");
	    CommonDialog1.showOpen(this);
	    // The chosen path is kept in my_filename and pushed into the Filename item, which later
	    // writes it to the element through my_open_cmd_UpdateElement.
	    this.my_filename = CommonDialog1.getFileName();
	    ctl = (IL_CommandBtn) my_form.getItem("Filename");
	    ctl.setValue(my_filename);
	}
	catch (Exception e) {
	    Err.set(e);
	    try {
		Err.clear();
	    }
	    catch (Exception e2) {}
	}
    }

    /**
     * Shows only the file's base name on the button; the full path stays in the item value.
     */
    private void my_open_cmd_UpdateDisplay(Variant actionComplete)
    {
	try {
	    String basename = EM_Support.getFileBasename(getmy_open_cmd().getValue());
	    cmd_Filename.setText(basename);
	    actionComplete.set(true);
	}

	catch (Exception e) {
	    Err.set(e, "my_open_cmd_UpdateDisplay");
	}
    }

    private void my_open_cmd_UpdateElement(PL_Element element_id, Variant actionComplete)
    {
	try {
	    element_id.FromStr(my_filename);
	    actionComplete.set(true);
	}

	catch (Exception e) {
	    Err.set(e, "my_open_cmd_UpdateElement");
	}
    }

    /**
     * Any non-zero status leaves the dialog open and skips the restore.
     */
    private void my_form_mgr_ApplyComplete(int status)
    {
	try {
	    PL_Element cur_object = null;

	    if (status == 0) {
		EM_Global.DataDict.RestoreRadioConfig();
		Proteus_AMT_EM.app.unload(this);
	    }
	}
	catch (Exception e) {
	    Err.set(e, "my_form_mgr_ApplyComplete");
	}
    }

    /**
     * Dispatches by event source first and by event type second; my_form is checked for null
     * because events can still arrive after Form_Unload clears it.
     */
    public void userEvent(UserEvent e)
    {
	if (e.getSource() == my_open_cmd) {
	    if (e.getType() == 71) {
		my_open_cmd_Click();
	    }
	    if (e.getType() == 95) {
		my_open_cmd_UpdateDisplay(e.getArg1() );
	    }
	    if (e.getType() == 96) {
		my_open_cmd_UpdateElement( (PL_Element) e.getArg1().toObject(), e.getArg2() );
	    }
	}
	else if (e.getSource() == my_form_mgr) {
	    if (e.getType() == 89) {
		my_form_mgr_ApplyComplete(e.getArg1().toInt() );
	    }
	}
	else if (my_form != null && (
	    e.getSource() == my_form.getItem("Misc") ||
	    e.getSource() == my_form.getItem("LIMPayload") ||
	    e.getSource() == my_form.getItem("DACS"))
	    ) {
	    if (e.getType() == 95) {
		updateOptions();
	    }
	}
	else if (my_form != null && (
	    e.getSource() == my_form.getItem("NearEndPri") ||
	    e.getSource() == my_form.getItem("FarEndPri") ||
	    e.getSource() == my_form.getItem("NearEndSec") ||
	    e.getSource() == my_form.getItem("FarEndSec") ||
	    e.getSource() == my_form.getItem("LocalRadio"))
	    ) {
	    if (e.getType() == 95) {
		updateRadioToggles( (IL_ToggleButton) e.getSource() );
	    }
	}
	else if (e.getSource() == dpmStatusElem) {
	    updateOptions();
	}
    }

    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == cmdOk) {
	    cmdOk_Click();
	}
	else if (e.getSource() == cmdCancel) {
	    cmdCancel_Click();
	}
    }

    public void enableEvents()
    {
	cmdOk.addActionListener(this);
	cmdCancel.addActionListener(this);
    }

    /**
     * Shared guard for updateOptions and updateRadioToggles; while either is running, both return
     * at once, so value changes they make do not start another pass.
     */
    private boolean isUpdating = false;
    /**
     * Value of the Reconfig toggle saved before it was disabled; not set anywhere in this class.
     */
    private int reconfigPredisableToggleVal;
    /**
     * Value of the DACS toggle saved by manageToggleVal when it is disabled, so it can be put back
     * when it is enabled again.
     */
    private int dacsPredisableToggleVal;

    /**
     * DACS can be chosen only in DACS mode or when Misc is selected; Reconfig is cleared when
     * neither LIMPayload nor DACS is selected.
     */
    private void updateOptions()
    {
	if (this.isUpdating) {
	    return;
	}
	this.isUpdating = true;

	boolean isInDACSMode = EM_Support.EM_IsInDACSMode(dpmStatusElem);

	IL_ToggleButton ctl;
	PL_Element elem;

	ctl = (IL_ToggleButton) my_form.getItem("Misc");
	// An unapplied change takes precedence over the stored element value, so the rules follow what
	// the user has just clicked.
	elem = ctl.GetChangedValue() == null ? ctl.getElementId() : ctl.GetChangedValue();
	boolean miscSelected = elem.getValue().toBoolean();
	boolean isDACSEnabled = isInDACSMode || miscSelected;

	// manageToggleVal must run before setEnabled below, because it uses the control's current
	// enabled state to tell whether the state is changing.
	dacsPredisableToggleVal = manageToggleVal("DACS", !isDACSEnabled, // disable DACS unless in DACS mode or misc selected
	    dacsPredisableToggleVal);

	DACSLabel.setEnabled(isDACSEnabled);
	tog_DACS.setEnabled(isDACSEnabled);

	ctl = (IL_ToggleButton) my_form.getItem("LIMPayload");
	elem = ctl.GetChangedValue() == null ? ctl.getElementId() : ctl.GetChangedValue();
	boolean limPayloadSelected = elem.getValue().toBoolean();

	ctl = (IL_ToggleButton) my_form.getItem("DACS");
	elem = ctl.GetChangedValue() == null ? ctl.getElementId() : ctl.GetChangedValue();
	boolean dacsSelected = elem.getValue().toBoolean();

	boolean isReconfigDeselected = !limPayloadSelected && !dacsSelected;

	ctl = (IL_ToggleButton) my_form.getItem("Reconfig");
	if (isReconfigDeselected) {
	    ctl.setValue(2);
	}
	isUpdating = false;
    }

    /**
     * Indexed like radioCtlNames, so one index selects a toggle's name, label and button.
     */
    private VbLabel[] labels = new VbLabel[] {
	null, lbl_NePri, lbl_NeSec, lbl_FePri, lbl_FeSec };

    private ToggleCommandButton[] toggles = new ToggleCommandButton[] {
	null, tog_NePri, tog_NeSec, tog_FePri, tog_FeSec };

    /**
     * Last value the user gave each radio toggle; setRadioToggleEnabled also uses it as the value
     * to restore after re-enabling. Index 0 is unused.
     */
    private int[] radioLastUserToggleVal = new int[5];

    /**
     * In local radio mode only one source may stay selected. Example: NearEndPri (1) and FarEndPri
     * (3) selected when LocalRadio turns on: the count reaches 1 at index 1, stays 1 at index 2,
     * reaches 2 at index 3, so FarEndPri and every later toggle are set to 2, keeping the first
     * selection in array order.
     */
    private void updateRadioToggles(IL_ToggleButton eventCtl)
    {
	if (this.isUpdating) {
	    return;
	}
	this.isUpdating = true;

	// in local radio mode only one restore source stays selected; additional
	// selected sources are reset

	IL_ToggleButton localRadioCtl = (IL_ToggleButton) my_form.getItem("LocalRadio");
	boolean isLocalRadioMode = localRadioCtl.getValue() == 1;

	// Enabling or disabling toggles 2 and 4 happens only when the LocalRadio toggle itself
	// changed.
	if (eventCtl == localRadioCtl) {

	    // toggles 2 and 4 are disabled when the link is not protected and local radio mode is off

	    boolean isDisabling = !isProtected && !isLocalRadioMode;
	    setRadioToggleEnabled(2, isDisabling);
	    setRadioToggleEnabled(4, isDisabling);
	}

	IL_ToggleButton ctl;
	PL_Element elem;
	int numRadiosSelected = 0;

	// member [0] of array radioCtlNames is null so start with [1]

	for (int i = 1; i < this.radioCtlNames.length; i++) {

	    // A missing item is skipped rather than failing the whole update.
	    try {
		ctl = (IL_ToggleButton) my_form.getItem(this.radioCtlNames[i]);
	    }
	    catch (IndexOutOfBoundsException ex) { // skip controls that are not on the form
		continue;
	    }

	    elem = ctl.GetChangedValue() == null ? ctl.getElementId() : ctl.GetChangedValue();
	    if (elem.getValue().toBoolean()) {
		numRadiosSelected++;
	    }

	    // When a source toggle is switched on in local radio mode, every other selected source is
	    // set to 2, leaving only the clicked one.
	    if (isLocalRadioMode) {
		if (eventCtl == localRadioCtl) {
		    if (numRadiosSelected > 1) {
			ctl.setValue(2);
		    }
		}
		else if (ctl != eventCtl && eventCtl.getValue() == 1 && ctl.getValue() == 1) {
		    ctl.setValue(2);
		}
	    }

	    // Only a direct user click on a source toggle is recorded.
	    if (eventCtl != localRadioCtl && ctl == eventCtl) {
		this.radioLastUserToggleVal[i] = eventCtl.getValue();
	    }
	}
	this.isUpdating = false;
    }

    /**
     * manageToggleVal runs before setEnabled so it sees the old enabled state.
     */
    private void setRadioToggleEnabled(int radioIndex, boolean isDisabling)
    {
	this.radioLastUserToggleVal[radioIndex] =
	    manageToggleVal(this.radioCtlNames[radioIndex], isDisabling, this.radioLastUserToggleVal[radioIndex]);

	labels[radioIndex].setEnabled( !isDisabling );
	toggles[radioIndex].setEnabled( !isDisabling );
    }

    /**
     * Example: enabled toggle with value 1 and isDisabling true saves 1, sets 2 and returns 1;
     * later, while disabled and with isDisabling false, it sets the value back to 1. In the other
     * two cases nothing changes and the saved value is returned unchanged. Callers store the
     * result and change the enabled state themselves afterwards.
     */
    private int manageToggleVal(String ctlName, boolean isDisabling, int predisableToggleVal)
    {
	IL_ToggleButton ctl;

	try {
	    ctl = (IL_ToggleButton) my_form.getItem(ctlName);
	}
	catch (IndexOutOfBoundsException ex) {
	    return predisableToggleVal;
	}

	if ( ctl.getVbControl().isEnabled()) {
	    if (isDisabling) {
		predisableToggleVal = ctl.getValue();
		ctl.setValue(2);
	    }
	}
	else if (!isDisabling) {
	    ctl.setValue(predisableToggleVal);
	}
	return predisableToggleVal;
    }

    /**
     * Sends a window close through the Cancel path, so a close undoes pending changes just like
     * the Cancel button.
     */
    class IL_FormMgr_SimpleClose extends IL_FormMgr {

	public void internalFrameClosing(InternalFrameEvent e)
	{
	    cmdCancel_Click();
	}
    }
}
