/*
 * Shows a dialog where the user picks a backup file, a backup type and up to four backup
 * locations, then starts a radio configuration backup. Form_Load puts defaults into the global
 * data dictionary, binds each Swing control by key to an IL_Form item, and collapses layout rows
 * and columns to suit the protection link and the radio type. OK applies any pending edits through
 * the form manager, and when that manager reports apply status 0, doBackup runs; if nothing
 * changed, doBackup runs at once. File picking goes through userEvent: a click opens a save
 * dialog, and the update events write my_filename into the element and show its base name. Cancel,
 * or closing the frame, drops edits and unloads the form.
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

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Component;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.event.InternalFrameEvent;

public class frm_BackupSel extends Layout_BackupSel implements UserEventListener, ActionListener {

  public static final String FORM_NAME = "BackupCfg";
  // data members
    private int my_window_arg = 0;
    /**
     * Stays empty unless SetArg is given a negative argument; it becomes the form's tag.
     */
    private String my_window_name = "";
    /**
     * Assign through setmy_form_mgr so this form's user-event listener moves with it.
     */
    private IL_FormMgr_SimpleClose my_form_mgr = null;
    private IL_Form my_form = null;
    private IL_CommandBtn my_open_cmd = null;
    /**
     * Current backup path, shared by the file picker, the element update and the overwrite check
     * in doBackup.
     */
    private String my_filename = "";
    /**
     * Maps form item keys to Swing controls; every key must match a name given to a Bind* call,
     * because the loop at the end of Form_Load looks each one up.
     */
    private IL_List my_controls = new IL_List();
    /**
     * Value/label pairs for the type combo; values are listed in the order 1, 3, 2, 4, not in
     * numeric order.
     */
    private IL_List my_type_list = new IL_List();
    /**
     * Holds two images, keyed "True" and "False", shared by all four location toggles.
     */
    public ImageList imglst_YesNo = new ImageList(2);

    public frm_BackupSel() {
        super();
    }

  /* bindings, setup/takeDown, startup */

  /**
   * initialize attribute
   */
    @Override
    public void init() {
        // simple one time only initialization of form
        if (initialized) {
            // Repeat calls return here, so jbInit and listener setup run only once.
            return;
        }
        initialized = true;
        try {
            // A failure here is only recorded; init goes on.
            jbInit();
        } catch (Exception e) {
            Err.set(e, "frm_BackupSel");
        }
        // now that all objects are bound connect events
        if (!unloaded) {
            // Listeners are added after jbInit, which is where cmdOk and cmdCancel exist.
            enableEvents();
        }
        super.init();
    }

    /**
     * A negative argument takes the startup path: name and arg come from the data dictionary, and
     * saved coordinates are restored; otherwise only my_window_arg changes.
     */
    public void SetArg(int new_arg) {
        // set up for BW startup operation
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
            } else {
                // if real arg try it out
                my_window_arg = new_arg;
            }
            setTag(new Variant(my_window_name));
            setTitle("File / Backup Configuration");
            if (new_arg < 0) {
                EM_Support.getFormCoordinates(this);
            }
        } catch (Exception e) {
            Err.set(e, "SetArg");
        }
    }
  
  /*
  ' ===== form based event sinks =====
  */

    @Override
    public void Form_Load() {
        try {
            // control
            PL_Element cur_object = null;
            int i = 0;
            IL_ListEntry cur_control = null;
            // Read first because it decides below whether the secondary row is shown.
            boolean isProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();

            // for BW compat
            SetArg(-1);

            // setup controller
            cur_object = EM_Global.DataDict.getItem("BackupFilename").globalObject(0, 0, 0);
            // A nonzero error id on the element leads to a default of working directory plus
            // "/bkup.cfg", e.g. "/opt/app/bkup.cfg" for "/opt/app".
            if (cur_object.getErrorId() != 0) {
                cur_object.setValue(new Variant(System.getProperty("user.dir") + "/bkup.cfg"));
            }
            // Taken after any defaulting, so it is never left unset by a missing element.
            my_filename = cur_object.ToStr();

            cur_object = EM_Global.DataDict.getItem("BackupType").globalObject(0, 0, 0);
            if (cur_object.getErrorId() != 0) {
                // Default 1 matches the first list entry, "Configuration Only".
                cur_object.setValue(new Variant(1));
            }
            
            // Cleared first so that a repeat load does not duplicate entries.
            my_type_list.Clear();
            my_type_list.Add(new Variant(1), "Configuration Only");
            my_type_list.Add(new Variant(3), "Configuration Only (No Alarms)");
            my_type_list.Add(new Variant(2), "Full (Demo Mode)");
            my_type_list.Add(new Variant(4), "Full (Demo Mode) (No Perf. Hist.)");
            
            imglst_YesNo.setBackground(SystemColor.window);
            imglst_YesNo.setImageWidth(10);
            imglst_YesNo.setImageHeight(10);
            // Image index 0 is keyed "True" and index 1 "False".
            imglst_YesNo.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "check.gif").getImage());
            imglst_YesNo.getListImages().getItem(0).setKey("True");
            imglst_YesNo.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no.gif").getImage());
            imglst_YesNo.getListImages().getItem(1).setKey("False");
            imglst_YesNo.setVisible(true);

            // BackupLocation instances 1 to 4 match the NearEndPri, FarEndPri, NearEndSec and
            // FarEndSec toggles bound below; any instance with an error id defaults to true.
            for (i = 1; i <= 4; i++) {
                cur_object = EM_Global.DataDict.getItem("BackupLocation").globalObject(i, 0, 0);
                if (cur_object.getErrorId() != 0) {
                    cur_object.setValue(new Variant(true));
                }
            }

            // Control order here sets the order of the binding loop.
            my_controls.Clear();
            my_controls.AddObject(cmd_Filename, "Filename");
            my_controls.AddObject(cmb_BuType, "Type");
            my_controls.AddObject(tog_NePri, "NearEndPri");
            my_controls.AddObject(lbl_NePri, "NearEndPriLabel");
            my_controls.AddObject(lbl_FePri, "FarEndPriLabel");
            my_controls.AddObject(tog_FePri, "FarEndPri");
            my_controls.AddObject(tog_NeSec, "NearEndSec");
            my_controls.AddObject(tog_FeSec, "FarEndSec");
            my_controls.AddObject(lbl_NeSec, "NearEndSecLabel");
            my_controls.AddObject(lbl_FeSec, "FarEndSecLabel");

            //---------------------
            setmy_form_mgr(new IL_FormMgr_SimpleClose());
            // Null buttons are passed; this form gets the manager's events through the listener
            // added in setmy_form_mgr.
            getmy_form_mgr().Bind(this, (CommandButton) null, null, (CommandButton) null);

            // Not important, but looks better.
            cmdCancel.setMargin(new Insets(2, 17, 2, 17));

            my_form = new IL_Form();
            // Needs the manager, so it is created after setmy_form_mgr.
            my_form.Bind(getmy_form_mgr(), (VbTimer) null);

            // The setter registers this form as listener, so the picker's click and update events
            // reach userEvent.
            setmy_open_cmd(new IL_CommandBtn());
            my_form.BindCommandBtn("Filename", getmy_open_cmd(), (CommandButton) null,
                          EM_Global.DataDict.getItem("BackupFilename").globalObject(0, 0, 0), (IL_List) null);

            // Highlighting is turned off for every bound item, here and after each Bind call
            // below.
            my_form.getItem("Filename").setHighlightEnabled(false);

            my_form.BindComboBox("Type", null, null,
                          EM_Global.DataDict.getItem("BackupType").globalObject(0, 0, 0), my_type_list);

            my_form.getItem("Type").setHighlightEnabled(false);

            my_form.BindToggleButton("NearEndPri", (IL_ToggleButton) null, (CommandButton) null,
                          EM_Global.DataDict.getItem("BackupLocation").globalObject(1, 0, 0), imglst_YesNo, null);

            my_form.getItem("NearEndPri").setHighlightEnabled(false);

            my_form.BindToggleButton("FarEndPri", (IL_ToggleButton) null, (CommandButton) null,
                          EM_Global.DataDict.getItem("BackupLocation").globalObject(2, 0, 0), imglst_YesNo, null);

            my_form.getItem("FarEndPri").setHighlightEnabled(false);

            // Labels use SIM_RadioPosition instances 1 to 4, the same indexes as the matching
            // BackupLocation toggles.
            my_form.BindLabel("NearEndPriLabel", (IL_Label) null, (VbLabel) null,
                          EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(1, 0, 0), (IL_List) null);

            my_form.getItem("NearEndPriLabel").setHighlightEnabled(false);

            my_form.BindLabel("FarEndPriLabel", (IL_Label) null, (VbLabel) null,
                          EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(2, 0, 0), (IL_List) null);

            my_form.getItem("FarEndPriLabel").setHighlightEnabled(false);

            my_form.BindToggleButton("NearEndSec", (IL_ToggleButton) null, (CommandButton) null,
                          EM_Global.DataDict.getItem("BackupLocation").globalObject(3, 0, 0), imglst_YesNo, null);

            my_form.getItem("NearEndSec").setHighlightEnabled(false);

            my_form.BindToggleButton("FarEndSec", (IL_ToggleButton) null, (CommandButton) null,
                          EM_Global.DataDict.getItem("BackupLocation").globalObject(4, 0, 0), imglst_YesNo, null);
                          
            my_form.getItem("FarEndSec").setHighlightEnabled(false);

            my_form.BindLabel("NearEndSecLabel", (IL_Label) null, (VbLabel) null,
                          EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(3, 0, 0), (IL_List) null);

            my_form.getItem("NearEndSecLabel").setHighlightEnabled(false);

            my_form.BindLabel("FarEndSecLabel", (IL_Label) null, (VbLabel) null,
                          EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(4, 0, 0), (IL_List) null);

            my_form.getItem("FarEndSecLabel").setHighlightEnabled(false);

            //---------------------
            // since the GUI is generated dynamically, we must resize the row and/or
            // columns where secondary source setting are stored, based on the radio and the protection
            // settings.
            FormLayout layout = (FormLayout)sourcesPanel.getLayout();
            // Starting value only; both branches below set it again.
            RowSpec rowSpec = FormFactory.DEFAULT_ROWSPEC;

            // check if the protection link is active
            if( isProtected ) {  
              // use the default spec
              rowSpec = FormFactory.DEFAULT_ROWSPEC;
            } else {
              // use a spec with null padding
              rowSpec = new RowSpec("0dlu");
              // set the backup secondary instance values to false
              EM_Global.DataDict.getItem("BackupLocation").globalObject(3, 0, 0).setValue(new Variant(false));
              // Unprotected link: row 3 (secondary controls) collapses to 0dlu, and locations 3
              // and 4 are forced false so hidden toggles cannot stay selected.
              EM_Global.DataDict.getItem("BackupLocation").globalObject(4, 0, 0).setValue(new Variant(false));
            }
            // set a new row spec
            layout.setRowSpec( 3, rowSpec );
            //---------------------
            ColumnSpec colSpec = FormFactory.DEFAULT_COLSPEC;
            // check if the current radio is HE based
            if( EM_Global.EM_RadioTypeData.isHERadio() ) {
              // use a spec with null padding
              colSpec = new ColumnSpec("0dlu");
              // set the backup far end instance values to false
              EM_Global.DataDict.getItem("BackupLocation").globalObject(2, 0, 0).setValue(new Variant(false));
              // HE radio: far-end columns 7 and 9 collapse and locations 2 and 4 are forced false;
              // location 4 may be cleared by both branches.
              EM_Global.DataDict.getItem("BackupLocation").globalObject(4, 0, 0).setValue(new Variant(false));
            } else {
              colSpec = FormFactory.DEFAULT_COLSPEC;
            }
            // set the new column spec using the column spec found above
            layout.setColumnSpec( 7, colSpec );
            // Both far-end columns get the same spec.
            layout.setColumnSpec( 9, colSpec );
            //---------------------

            for (int ncur_control = 1; ncur_control <= my_controls.getCount(); ncur_control++) {
                // The list is indexed from 1 to getCount. Binding controls comes last, after every
                // key has an item.
                cur_control = my_controls.getItem(new Variant(ncur_control));
                my_form.getItem(cur_control.Key).BindVbControl((Component)cur_control.Value.toObject(), null);
            }
            // For IFrames
            getInternalFrame().pack();
        } catch (Exception e) {
            // Any failure above stops the rest of the setup and is only recorded.
            Err.set(e, "Form_Load");
        }
    }

    @Override
    public void Form_Unload(int Cancel) {
        // control
        try {
            // Unbind runs before the setters clear the fields; setting null through the setters
            // also removes this form's listeners.
            getmy_form_mgr().Unbind();
            setmy_form_mgr((IL_FormMgr_SimpleClose) null);
            my_form = (IL_Form) null;
            setmy_open_cmd((IL_CommandBtn) null);
            // Saves window coordinates, the counterpart of getFormCoordinates in SetArg.
            EM_Support.writeFormCoordinates(this);
        } catch (Exception e) {
            Err.set(e, "Form_Unload");
        }
    }

  /* simple attribute accessors */

    public IL_FormMgr getmy_form_mgr() {
        // Returns the field; the try/catch only records errors through Err.
        IL_FormMgr getmy_form_mgr = null;
        try {
            getmy_form_mgr = my_form_mgr;
        } catch (Exception e) {
            Err.set(e, "getmy_form_mgr");
        }
        return getmy_form_mgr;
    }

    /**
     * Moves this form's listener from the old manager to the new one; passing null just detaches.
     */
    public void setmy_form_mgr(IL_FormMgr_SimpleClose newFormMgr) {
        try {
            if (my_form_mgr != null) {
                my_form_mgr.removeUserEventListener(this);
            }
            my_form_mgr = newFormMgr;
            if (my_form_mgr != null) {
                my_form_mgr.addUserEventListener(this);
            }
        } catch (Exception e) {
            Err.set(e, "setmy_form_mgr");
        }
    }

    public IL_CommandBtn getmy_open_cmd() {
        IL_CommandBtn getmy_open_cmd = null;
        try {
            getmy_open_cmd = my_open_cmd;
        } catch (Exception e) {
            Err.set(e, "getmy_open_cmd");
        }
        return getmy_open_cmd;
    }

    /**
     * Same listener handover as setmy_form_mgr, for the file command.
     */
    public void setmy_open_cmd(IL_CommandBtn newOpenCmd) {
        try {
            if (my_open_cmd != null) {
                my_open_cmd.removeUserEventListener(this);
            }
            my_open_cmd = newOpenCmd;
            if (my_open_cmd != null) {
                my_open_cmd.addUserEventListener(this);
            }
        } catch (Exception e) {
            Err.set(e, "setmy_open_cmd");
        }
    }

  /* button sinks */

    private void cmdOk_Click() {
        try {
            // With edits, the backup waits for the apply-complete event with status 0; with no
            // edits it runs now.
            if (getmy_form_mgr().IsChanged) {
                getmy_form_mgr().ApplyChanges(true);
            } else {
                doBackup();
            }
        } catch (Exception e) {
            Err.set(e, "cmdOk_Click");
        }
    }

    private void cmdCancel_Click() {
        try {
            // if changed but canceld abandon edits
            if (getmy_form_mgr().IsChanged) {
                getmy_form_mgr().CancelChanges();
            }
            // Unloads whether or not there were edits.
            Proteus_AMT_EM.app.unload(this);
        } catch (Exception e) {
            Err.set(e, "cmdCancel_Click");
        }
    }
    
  /* IL_Ctl sinks */
  
    private void my_open_cmd_Click() {
        // control
        PL_Element cur_object = null;
        IL_CommandBtn ctl = null;
        String initDir = "";

        try {
            // Each filter is a description|pattern pair.
            CommonDialog1.setFilter("Config Files (*.cfg)|*.cfg|All Files (*.*)|*.*");
            // A relative name is shown under a "configs" subdirectory.
            CommonDialog1.setFileName(new File(my_filename).isAbsolute() ? my_filename : "configs" + File.separator + my_filename);
            cur_object = EM_Global.DataDict.getItem("BackupFilename").globalObject(0, 0, 0);
            // The initial directory comes from the stored element value, not from my_filename.
            initDir = cur_object.getValue().toString();

            // find the last directory separator, trying each form in turn
            String sep[] = { File.separator + File.separator, File.separator, "//", "/", "\\\\", "\\" };
            // Indicates not found
            int sepLoc = -1;
            int i = 0;
            while (i < sep.length && sepLoc == -1) {
                // The first separator form found wins, not the rightmost of all forms. With "/" as
                // File.separator, "C:\data\bkup.cfg" matches none of the first five and matches
                // "\" at index 7, so initDir becomes "C:\data".
                sepLoc = initDir.lastIndexOf(sep[i++]);
            }
            // With no separator, the dialog's initial directory is left unset.
            if (sepLoc != -1) {
                initDir = initDir.substring(0, sepLoc);
                CommonDialog1.setInitDir(initDir);
            }
            CommonDialog1.showSave(this);
            // my_filename takes the dialog's file name and is then pushed to the Filename item.
            my_filename = CommonDialog1.getFileName();

            ctl = (IL_CommandBtn) my_form.getItem("Filename");
            ctl.setValue(my_filename);
        } catch (Exception _e_) {
            // The error is recorded, then cleared, so it does not carry past this handler.
            Err.set(_e_);
            try {
                Err.clear();
            } catch (Exception exc) { }
        }
    }

    private void my_open_cmd_UpdateDisplay(Variant actionComplete) {
        try {
            // The button shows only the file's base name; setting actionComplete to true marks the
            // display update as handled.
            String basename = "";
            basename = getmy_open_cmd().getValue();
            basename = EM_Support.getFileBasename(basename);
            cmd_Filename.setText(basename);
            actionComplete.set(true);
        } catch (Exception e) {
            Err.set(e, "my_open_cmd_UpdateDisplay");
        }
    }

    private void my_open_cmd_UpdateElement(PL_Element element_id, Variant actionComplete) {
        try {
            // Writes the picked path into the bound element as a string and marks the update as
            // handled.
            element_id.FromStr(my_filename);
            actionComplete.set(true);
        } catch (Exception e) {
            Err.set(e, "my_open_cmd_UpdateElement");
        }
    }

    private void my_form_mgr_ApplyComplete(int status) {
        try {
            // Only status 0 starts the backup; any other status leaves the dialog open.
            if (status == 0) {
              doBackup();
            }
        } catch (Exception e) {
            Err.set(e, "my_form_mgr_ApplyComplete");
        }
    }

    private void doBackup() {
        boolean isBackupOk = true;
        // ask overwrite permission for existing file
        if (new File(my_filename).exists()) {
            // Asks only when the target file already exists.
            int choice = EM_Global.EM_Log.Popup(3, "The file, " + my_filename + ", already exists.  Do you want overwrite it?",
                    4, "Overwrite Existing Backup File?");
            // Only a return of 6 allows overwriting; any other choice cancels.
            if (choice == 6) { // Yes
                isBackupOk = true;
            } else { // No
                isBackupOk = false;
            }
        }

        if (isBackupOk) {
            // all is well, backup
            EM_Global.DataDict.BackupRadioConfig(new Variant(""));
            Proteus_AMT_EM.app.unload(this);
        }
    }

  /* VB style event dispatchers for form and controls */

    @Override
    public void userEvent(UserEvent e) {
        // Events are routed by source and then by type number; each type has its own handler.
        if (e.getSource() == my_open_cmd) {
            if (e.getType() == 71) {
              my_open_cmd_Click();
            }
            if (e.getType() == 95) {
              my_open_cmd_UpdateDisplay(e.getArg1());
            }
            if (e.getType() == 96) {
              my_open_cmd_UpdateElement((PL_Element) e.getArg1().toObject(), e.getArg2());
            }
        } else if( (e.getSource() == my_form_mgr) && (e.getType() == 89) ) {
            // The only event taken from the form manager is type 89, which carries the apply
            // status.
            my_form_mgr_ApplyComplete(e.getArg1().toInt());
        }
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        // Sources other than the two buttons are ignored.
        if( e.getSource() == cmdOk ) {
            cmdOk_Click();
        } else if ( e.getSource() == cmdCancel ) {
            cmdCancel_Click();
        }
    }

  /* event connection methods */

    public void enableEvents() {
        // Only the OK and Cancel buttons are wired here; the other controls send their events
        // through the bound IL objects.
        cmdOk.addActionListener( this );
        cmdCancel.addActionListener( this );
    }

    class IL_FormMgr_SimpleClose extends IL_FormMgr {

        @Override
        public void internalFrameClosing( InternalFrameEvent e ) {
            // Closing the frame takes the Cancel path, so edits are dropped and the form unloads.
            cmdCancel_Click();
        }
    }
}
