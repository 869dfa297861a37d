/*
 * Binds a set of screen controls to data elements, tracks whether any of them hold unsaved edits,
 * and sends those edits as one change group whose outcome is reported back to the user and to
 * listeners. Bind and the Bind* methods attach the form to a manager, a blink timer and controls
 * kept in one keyed collection. ApplyChanges gathers each control's changed elements between an
 * optional row-status deactivate and activate element, then sends the group. Completion arrives
 * either at once or later through userEvent, and ends in finalize_request. Listeners registered
 * with addUserEventListener can take over steps by setting the Variant arguments of fired events.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.jem.frm_OpResult;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.CheckBox;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.EventListenerList;
import evvatix.vb.FormattedTextBox;
import evvatix.vb.ImageList;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

public class IL_Form implements UserEventListener, ActionListener {
    private static final int SET_WAIT_TIME = 10;

    /**
     * Dirty flag for the whole form; changed only through setIsChanged so the manager hears about
     * it.
     */
    private boolean my_is_changed = false;
    /**
     * Bound controls keyed by control name; the loops below read it by position from 1 to
     * getCount.
     */
    private VbCollection my_collection = null;
    /**
     * Optional row-status element; when set, it frames each change group and is added to poll
     * requests.
     */
    private PL_Element my_row_status = null;
    private IL_FormMgr my_form_mgr = null;
    private VbTimer my_timer = null;
    /**
     * Group of the change request in flight; null when no request is pending.
     */
    private PL_Group myChgGroup = null;
    /**
     * Group that fetches the last error text after a failed request whose table entry asks for
     * more detail.
     */
    private PL_Group my_error_group = null;
    /**
     * While true, timer ticks skip SetHighlight.
     */
    private boolean my_suspend_flag = false;
    /**
     * Messages indexed by the change group's ErrorId; display_request_error clamps ids outside 0
     * to 30 to 1 before reading it.
     */
    private String[] my_set_error_msg = new String[31];
    /**
     * Parallel to the message table: true means the remote last-error text is fetched before a
     * message is shown.
     */
    private boolean[] my_set_error_more = new boolean[31];

    /**
     * Shared blink state; SetHighlight flips it once per call.
     */
    private boolean toggleVal = false;
    /**
     * Passed to frm_OpResult.isOpResult to choose between a popup and the op-result form.
     */
    private boolean isOpResultEnabled;

    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Calls every UserEventListener with one shared UserEvent, then copies the event's args back
     * into the caller's Variants, which is how listeners return answers such as "already handled"
     * or a result code.
     */
    protected void fireUserEvent(int eventType, Variant arg1,
            Variant arg2, Variant arg3) {
        //Get the listener list
        Object[] listeners = listenerList.getListenerList();

        UserEvent e = null;
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i]==UserEventListener.class) {
                // The event is built only once, on the first matching listener, and reused for the
                // rest.
                if (e==null) {
                    e = new UserEvent(this, eventType, arg1, arg2, arg3);
                }
                ((UserEventListener)listeners[i+1]).userEvent(e);
                // Each listener's edits are written back right after it runs; a null argument is
                // skipped, so callers pass null for args they do not read.
                if (arg1 != null)
                    arg1.set(e.getArg1());
                if (arg2 != null)
                    arg2.set(e.getArg2());
                if (arg3 != null)
                    arg3.set(e.getArg3());

            }
        }
    }

    public void addUserEventListener(UserEventListener listener) {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener listener) {
        listenerList.remove(UserEventListener.class, listener);
    }


    //Properties
    public boolean getIsChanged() {
        boolean isChanged = false;
        isChanged = my_is_changed;
        return isChanged;
    }

    /**
     * The manager is told only when the flag really flips, so repeated calls with the same value
     * cost nothing.
     */
    public void setIsChanged(boolean is_changed) {
        if (my_is_changed != is_changed) {
            my_is_changed = is_changed;
            if (my_form_mgr != (IL_FormMgr) null) {
                my_form_mgr.UpdateChanged();
            }
        }
    }


        /**
         * Stores the control under Key and points it back at this form; the Bind* methods add to
         * the collection without calling setFormId.
         */
        public void Add(IL_Control element, String Key) {
            my_collection.add(element, Key);
            element.setFormId( this);
        }

        public IL_Control getItem(String Key) {
            IL_Control item = null;
            item = (IL_Control) my_collection.getItem(Key).toObject();
            return item;
        }

        /**
         * The index goes straight to the collection, so it must use the same base as the loops
         * here, which start at 1.
         */
        public IL_Control getItemAt(int index) {
            IL_Control item = null;
            item = (IL_Control) my_collection.getItem(index).toObject();
            return item;
        }

        public int getCount() {
            int count = 0;
            count = my_collection.getCount();
            return count;
        }

        public void Remove (Variant vntIndexKey) {
            my_collection.remove(vntIndexKey);
        }

    /**
     * Fills the message table once; ids 0 to 7 show the fixed text directly, ids 8 to 22 first try
     * to fetch remote error text.
     */
    public IL_Form() {
        my_collection = new VbCollection();
        my_suspend_flag = false;

        set_error_table(0, false, "Data change request succeeded.");
        set_error_table(1, false, "Data change request failed.");
        set_error_table(2, false,
                        "Data change request failed, internal error.");
        set_error_table(3, false, "Data change request timed out.");
        set_error_table(4, false, "Data change request in progress.");
        set_error_table(5, false, "Data change request cancelled. ");
        set_error_table(6, false,
                        "Data change request failed, invalid value. ");
        set_error_table(7, false,
                        "Data change request failed, access denied. ");
        set_error_table(8, true, "Data change request failed, internal error.");
        set_error_table(9, true, "Data change request timed out.");
        set_error_table(10, true,
                        "Data change request failed, access denied.");
        set_error_table(11, true,
                        "Data change request failed, far end unavailable.");
        set_error_table(12, true,
                        "Data change request failed, invalid value.");
        set_error_table(13, true,
                        "Data change request failed, far end unavailable.");
        set_error_table(14, true,
                        "Data change request failed, far end unavailable.");
        set_error_table(15, true, "Data change request failed.");
        set_error_table(16, true, "Data change request timed out.");
        set_error_table(17, true,
                        "Data change request failed, internal error.");
        set_error_table(18, true,
                        "Data change request failed, access denied.");
        set_error_table(19, true,
                        "Data change request failed, RFU unavailable.");
        set_error_table(20, true,
                        "Data change request failed, internal error.");
        set_error_table(21, true,
                        "Data change request failed, internal error.");
        set_error_table(22, true,
                        "Modem reinitialization failed, invalid configuration.");

    }

    private void set_error_table(int status, boolean more, String msg) {
        my_set_error_msg[status] = msg;
        my_set_error_more[status] = more;
    }


    public String[] getErrorTable() {
        return my_set_error_msg; //WARNING: Returning a ref to a private data element. Caller can change values in private data
    }

    public void Bind(IL_FormMgr frm_mgr, VbTimer tmr) {
        // Runs before the new manager is stored, so only a manager kept from an earlier Bind can
        // be notified of this reset.
        setIsChanged( false);
        my_form_mgr = frm_mgr;
        if (frm_mgr != (IL_FormMgr) null) {
            my_form_mgr.Add(this);
        }
        // setmy_timer moves this form's action listener onto the new timer; each tick then reaches
        // my_timer_Timer through actionPerformed.
        setmy_timer( tmr);
        if (tmr != (VbTimer) null) {
            // With an interval of 1000, the highlight toggles once per tick while the form is not
            // suspended.
            getmy_timer().setInterval(1000);
            getmy_timer().setEnabled(true);
        }
    }

    /**
     * Always returns 0; the element is used by reference, not copied, so later polls update the
     * same object the change groups read.
     */
    public int BindRowStatus(PL_Element element_id) {
        int result = 0;

        my_row_status = element_id;
        result = 0;
        return result;
    }

    /**
     * Pattern shared by all Bind* methods: reuse the caller's wrapper or create one, bind it to
     * this form, and add it under ctl_name only when its Bind returns 0, so a failed control is
     * never polled or applied.
     */
    public int BindLabel(String ctl_name, IL_Label control_id,
                         VbLabel vb_control_id,
                         PL_Element element_id, IL_List value_list) {
        int result = 0;
        IL_Label this_control = null;

        this_control = control_id;
        if (this_control == (IL_Label) null) {
            this_control = new IL_Label();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id,
                                   value_list);
        // A nonzero result is passed back to the caller and the control stays out of the
        // collection.
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindTextBox(String ctl_name, IL_TextBox control_id,
                           TextBoxCtrl vb_control_id,
                           PL_Element element_id) {
        int result = 0;
        IL_TextBox this_control = null;

        this_control = control_id;
        if (this_control == (IL_TextBox) null) {
            this_control = new IL_TextBox();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindFormattedTextBox(String ctl_name, IL_FormattedTextBox control_id,
                           FormattedTextBox vb_control_id,
                           PL_Element element_id) {
        int result = 0;
        IL_FormattedTextBox this_control = null;

        this_control = control_id;
        if (this_control == (IL_FormattedTextBox) null) {
            this_control = new IL_FormattedTextBox();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindComboBox(String ctl_name, IL_ComboBox control_id,
                            ComboBox vb_control_id,
                            PL_Element element_id, IL_List value_list) {
        int result = 0;
        IL_ComboBox this_control = null;

        this_control = control_id;
        if (this_control == (IL_ComboBox) null) {
            this_control = new IL_ComboBox();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id,
                                   value_list);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindCheckBox(String ctl_name, IL_CheckBox control_id,
                            CheckBox vb_control_id,
                            PL_Element element_id, IL_List value_list) {
        int result = 0;
        IL_CheckBox this_control = null;

        this_control = control_id;
        if (this_control == (IL_CheckBox) null) {
            this_control = new IL_CheckBox();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id,
                                   value_list);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindToggleButton(String ctl_name, IL_ToggleButton control_id,
                                CommandButton vb_control_id,
                                PL_Element element_id,
                                ImageList image_list, Component container) {
        int result = 0;
        IL_ToggleButton this_control = null;

        this_control = control_id;
        if (this_control == (IL_ToggleButton) null) {
            this_control = new IL_ToggleButton();
        }
        result = this_control.Bind(ctl_name, this,
                                   vb_control_id, element_id, image_list,
                                   container);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindTextToggleBtn(String ctl_name, IL_TextToggleBtn control_id,
                                 CommandButton vb_control_id,
                                 PL_Element element_id, IL_List label_list) {
        int result = 0;
        IL_TextToggleBtn this_control = null;

        this_control = control_id;
        if (this_control == (IL_TextToggleBtn) null) {
            this_control = new IL_TextToggleBtn();
        }
        result = this_control.Bind(ctl_name, this,
                                   vb_control_id, element_id,
                                   label_list);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindStatusLED(String ctl_name, IL_StatusLED control_id,
                             Component vb_control_id, PL_Element element_id,
                             int[] led_colors) {
        int result = 0;
        IL_StatusLED this_control = null;

        this_control = control_id;
        if (this_control == (IL_StatusLED) null) {
            this_control = new IL_StatusLED();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id,
                                   led_colors);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    public int BindCommandBtn(String ctl_name, IL_CommandBtn control_id,
                              CommandButton vb_control_id,
                              PL_Element element_id, IL_List value_list) {
        int result = 0;
        IL_CommandBtn this_control = null;

        this_control = control_id;
        if (this_control == (IL_CommandBtn) null) {
            this_control = new IL_CommandBtn();
        }
        result = this_control.Bind(ctl_name, this, vb_control_id, element_id,
                                   value_list);
        if (result == 0) {
            my_collection.add(this_control, ctl_name);
        }
        return result;
    }

    /**
     * Releases the form: every control is unbound and the collection emptied, then the manager,
     * timer and change group are dropped, and the setters remove this form as their listener.
     */
    public void Unbind() {
        IL_Control control = null;
        int i = 0;

        if (my_collection != null) {
            // Walks from the last item down to 1 and calls UnbindForm on each, with clear()
            // emptying the collection afterwards.
            for (i = my_collection.getCount(); i >= 1; i-- ) {
                control = (IL_Control)my_collection.getItem(i).toObject();
                control.UnbindForm();
            }
            my_collection.clear();
        }
        my_form_mgr = (IL_FormMgr) null;
        setmy_timer( (VbTimer) null);
        setmyChgGroup( (PL_Group) null);
    }

    /**
     * Timer tick handler; ticks that arrive while the form is suspended are ignored.
     */
    private void my_timer_Timer() {
        if (!my_suspend_flag) {
            SetHighlight();
        }
    }

    /**
     * Sends all pending edits as one group and returns its error id, with 4 meaning still in
     * progress. Example: a listener that sets arg1 of event 88 to true makes this return 0 with
     * nothing sent.
     */
    public int ApplyChanges(boolean show_choices)
            {
        int result = 0;
        IL_Control cur = null;
        PL_Element newVal = null;
        int ncur = 0;
        boolean service_affecting = false;
        int choice = 0;
        int result1 = 0;

        Variant action_complete = new Variant(false);

        fireUserEvent(88, action_complete, null, null);
        if (!action_complete.toBoolean()) {
            result = 0;
            service_affecting = false;
            // With no edits, event 89 lets a listener supply the result code through its first
            // argument.
            if (getIsChanged()) {
                // A new group replaces any earlier one; setmyChgGroup moves the listener so only
                // this group's completion reaches userEvent.
                setmyChgGroup( new PL_Group());
                getmyChgGroup().ErrorId = 0;
                // Order inside the group matters: row deactivate first, then the controls'
                // elements, then row activate last.
                add_row_deactivate(getmyChgGroup());
                for (ncur = 1; ncur <= my_collection.getCount(); ncur++ ) {
                    cur = (IL_Control)my_collection.getItem(ncur).toObject();
                    // The first control that reports a nonzero id stops the loop, and that id
                    // becomes the result; activate is then not added and nothing is sent.
                    getmyChgGroup().ErrorId = cur.AddChangedElement(getmyChgGroup());
                    if (getmyChgGroup().ErrorId != 0) {
                        result = getmyChgGroup().ErrorId;
                        break;
                    } else {
                        // The || short-circuits, so once one control reports a service change the
                        // rest are not asked.
                        service_affecting = service_affecting || cur.CheckServiceChange();
                    }
                }
                if (result == 0) {
                    add_row_activate(getmyChgGroup());
                    // A confirmation is asked only when show_choices is set and some control
                    // reported a service change.
                    if (show_choices && service_affecting) {
                        choice = EM_Global.EM_Log.Popup(3,
                                "You have made changes that may affect current service." +
                                String.valueOf( '\r') + String.valueOf('\n') +
                                "Are you sure you want to apply them?", 4,
                                "Confirm Apply Changes");
                        // Only a popup answer of 6 sends the data; any other answer stores 5, the
                        // table's "cancelled" entry, as the group's error id.
                        if (choice == 6) {
                            result1 = getmyChgGroup().SetData();
                        } else {
                            getmyChgGroup().ErrorId = 5;
                            result1 = 5;
                        }
                    } else {
                        result1 = getmyChgGroup().SetData();
                     }
                    result = result1;
                }
                // Result 4 is the table's "in progress": completion then comes later as event 56
                // from the group. Every other result, including a control error or a cancel, is
                // finished here.
                if (result != 4) {
                    myChgGroup_RequestComplete();
                }
            } else {
                Variant code = new Variant();
                fireUserEvent(89, code, null, null);
                result = code.toInt();

            }
        }
        return result;
    }

    /**
     * Adds a copy of the row-status id with a value picked from the current row state: an error on
     * the status gives 5, value 1 gives 2, value 0 gives 5, value 2 sets no value, and any other
     * value is logged.
     */
    private void add_row_deactivate(PL_Group plgroup) {
        PL_Element new_element = null;

        if (my_row_status != (PL_Element) null) {
            new_element = new PL_Element();
            new_element.objectId.Copy(my_row_status.objectId);
            if (my_row_status.getErrorId() != 0) {
                new_element.setValue(new Variant(5));
            } else if (my_row_status.getValue().toInt() == 1) {
                new_element.setValue(new Variant(2));
            } else if (my_row_status.getValue().toInt() != 2) {
                if (my_row_status.getValue().toInt() == 0) {
                    new_element.setValue(new Variant(5));
                } else {
                    EM_Global.EM_Log.LogMsg(1,
                            "IL_Form:add_row_deactivate: " +
                            my_row_status.objectId.GetTextId() +
                            " in invalid state <" + my_row_status.ToStr() + ">");
                }
            }
            // The copy is added only when its own error id is 0.
            if (new_element.getErrorId() == 0) {
                plgroup.AddElement(new_element);
            }
        }
    }

    /**
     * Adds a copy of the row-status id with value 1 at the end of the group.
     */
    private void add_row_activate(PL_Group plgroup) {
        PL_Element new_element = null;
        int idx3 = 0;

        if (my_row_status != (PL_Element) null) {
            new_element = new PL_Element();
            new_element.objectId.Copy(my_row_status.objectId);
            new_element.setValue(new Variant(1));
            // Index 3 of the copy's id reads 9999 only during AddElement and is put back
            // afterwards, so the element ends up with its original index 3.
            idx3 = new_element.objectId.getIndex(3);
            new_element.objectId.setIndex(3, 9999);
            plgroup.AddElement(new_element);
            new_element.objectId.setIndex(3, idx3);
        }
    }

    /**
     * Asks the controls only when the form has edits; like ApplyChanges it stops asking after the
     * first true.
     */
    public boolean CheckServiceChange() {
        boolean result = false;
        IL_Control cur = null;
        int ncur = 0;
        boolean service_affecting = false;

        service_affecting = false;
        if (getIsChanged()) {
            for (ncur = 1; ncur <= my_collection.getCount(); ncur++ ) {
                cur = (IL_Control)my_collection.getItem(ncur).toObject();
                service_affecting = service_affecting || cur.CheckServiceChange();
            }
        }
        result = service_affecting;
        return result;
    }


    /**
     * Sends value 6 for the row status in a group of its own and does not wait for completion or
     * check the result.
     */
    private void destroy_row() {
        PL_Group new_group = null;
        PL_Element new_element = null;

        if (my_row_status != (PL_Element) null) {
            new_group = new PL_Group();
            new_element = new PL_Element();
            new_element.objectId.Copy(my_row_status.objectId);
            new_element.setValue(new Variant(6));
            new_group.AddElement(new_element);
            new_group.SetData();
        }
    }

    /**
     * Each control reloads its value, dropping its edit, and the dirty flag is cleared; with no
     * edits it does nothing.
     */
    public void CancelChanges() {
        IL_Control cur = null;
        int ncur = 0;

        if (getIsChanged()) {
            for (ncur = 1; ncur <= my_collection.getCount(); ncur++ ) {
                cur = (IL_Control)my_collection.getItem(ncur).toObject();
                cur.RefreshValue();
            }
            setIsChanged(false);
        }
    }

    /**
     * Reached directly from ApplyChanges or later from event 56; a nonzero ErrorId goes to the
     * error path, otherwise every control is marked applied and the request is closed.
     */
    private void myChgGroup_RequestComplete() {
        IL_Control curControl = null;
        int ncurControl = 0;

        if (getmyChgGroup().ErrorId != 0) {
            display_request_error();
        } else {
            setIsChanged(false);
            for (ncurControl = 1; ncurControl <= my_collection.getCount(); ncurControl++ ) {
                curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
                curControl.SetApplied();
            }
            finalize_request();
        }
    }

    /**
     * Logs the failure, then fires event 54 so a listener can take over by setting its first
     * argument to true; in that case the change group stays set and no event 89 is fired.
     */
    private void display_request_error() {
        EM_Global.EM_Log.LogMsg(3,
                                "IL_Form:RequestComplete: change request failed errorId=" +
                                String.valueOf(getmyChgGroup().ErrorId));
        Variant error_handled = new Variant(false);
        fireUserEvent(54, error_handled, null, null);
        if (!error_handled.toBoolean()) {
            // Example: ErrorId 42 is outside 0 to 30, so it becomes 1 and "Data change request
            // failed." is shown.
            if (getmyChgGroup().ErrorId < 0 || getmyChgGroup().ErrorId > 30) {
                getmyChgGroup().ErrorId = 1;
            }
            // A "more" entry starts a fetch of the remote last-error text; only when GetData
            // returns 4 (in progress) is the message left to my_error_group_RequestComplete.
            if (my_set_error_more[getmyChgGroup().ErrorId]) {
                setmy_error_group( new PL_Group());
                getmy_error_group().AddElement(EM_Global.DataDict.getItem(
                        "mnPrLinkStatLastErrorText").globalObject(0, 0, 0));
                // A fetch that is not in progress shows the table message, not the fetched text,
                // and closes the request at once.
                if (getmy_error_group().GetData() != 4) {
                    displayErrorMsg(3,
                                        my_set_error_msg[getmyChgGroup().ErrorId],
                                        0, "");
                    finalize_request();
                }
            } else {
                displayErrorMsg(3, my_set_error_msg[getmyChgGroup().ErrorId],
                                    0, "");
                finalize_request();
            }
        }
    }

    /**
     * Runs when the error-text fetch completes: on success the fetched text is shown, otherwise
     * the table message for the change group's ErrorId; both paths close the request.
     */
    private void my_error_group_RequestComplete() {
        if (getmy_error_group().ErrorId == 0) {
            displayErrorMsg(3,
                    EM_Global.DataDict.getItem("mnPrLinkStatLastErrorText").globalObject(0, 0, 0).ToStr(), 0, "");
            finalize_request();
        } else {
            displayErrorMsg(3, my_set_error_msg[getmyChgGroup().ErrorId],
                                0, "");
            finalize_request();
        }
     }

    	/**
    	 * When frm_OpResult.isOpResult returns true for the flag, the op-result form is triggered
    	 * instead of a popup.
    	 */
    	private void displayErrorMsg(int msgType, String userMsg, int buttons, String title) {
    		if (!frm_OpResult.isOpResult(isOpResultEnabled)) {
    			errorPopup(msgType, userMsg, buttons, title);
    		} else {
    			frm_OpResult.triggerForm();
    		}
    	}

    	/**
    	 * On the event dispatch thread the popup is queued with invokeLater and runs after the
    	 * current event ends; on any other thread it is shown directly from the calling thread.
    	 */
    	private void errorPopup(int msgType, String userMsg, int buttons, String title) {
    		if (SwingUtilities.isEventDispatchThread()) {
    			SwingUtilities.invokeLater(new ErrorPopupRunnable(msgType, userMsg,
    					buttons, title));
    		} else {
    			errorPopupHelper(msgType, userMsg, buttons, title);
    		}
    	}

    	private void errorPopupHelper(int msgType, String userMsg, int buttons,
    			String title) {
    		EM_Global.EM_Log.Popup(msgType, userMsg, buttons, title);
    	}

    	/**
    	 * Carries the popup arguments so errorPopupHelper can run later on the event dispatch
    	 * thread.
    	 */
    	private class ErrorPopupRunnable implements Runnable {

    		private int msgType;
    		private String userMsg;
    		private int buttons;
    		private String title;

    		public ErrorPopupRunnable(int msgType, String userMsg, int buttons,
    				String title) {

    			this.msgType = msgType;
    			this.userMsg = userMsg;
    			this.buttons = buttons;
    			this.title = title;
    		}

    		public void run() {
    			errorPopupHelper(msgType, userMsg, buttons, title);
    		}
    	}

    /**
     * Reports the final error id to listeners as event 89, then drops both groups, which also
     * removes this form from their listener lists.
     */
    private void finalize_request() {
        if (getmyChgGroup() != null) {
          fireUserEvent(89, new Variant(getmyChgGroup().ErrorId), null, null);
        }
        setmyChgGroup( (PL_Group) null);
        setmy_error_group( (PL_Group) null);
    }

    /**
     * Every control gets the same flag, and successive calls alternate it between true and false.
     */
    public void SetHighlight() {
        IL_Control curControl = null;
        int ncurControl = 0;

        toggleVal = !toggleVal;

        for (ncurControl = 1; ncurControl <= my_collection.getCount();
                     ncurControl++) {
            curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
            curControl.SetHighlight(toggleVal);
        }
    }

    /**
     * Marks every control suspended and stops timer-driven highlighting; returns at once if the
     * collection is null.
     */
    public  void Suspend() {
    	if (my_collection == null) {
    		return;
    	}
        IL_Control curControl = null;
        int ncurControl = 0;

        for (ncurControl = 1; ncurControl <= my_collection.getCount(); ncurControl++ ) {
            curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
            curControl.setIsSuspended(true);
        }
        my_suspend_flag = true;
    }

    /**
     * Reverses Suspend for every control and lets timer ticks highlight again.
     */
    public void Unsuspend() {
    	if (my_collection == null) {
    		return;
    	}
        IL_Control curControl = null;
        int ncurControl = 0;
        for (ncurControl = 1; ncurControl <= my_collection.getCount(); ncurControl++ ) {
            curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
            curControl.setIsSuspended(false);
        }
        my_suspend_flag = false;
    }

    /**
     * Adds the row-status id first, then each control's poll info; a control that fails sets the
     * result to 1, but the loop still visits all controls.
     */
    public int AddPollInfo(PL_PollInfo pollInfo) {
        int result = 0;
        IL_Control curControl = null;
        int ncurControl = 0;
        int retVal = 0;

        retVal = 0;

        if (my_row_status != (PL_Element) null) {

            pollInfo.Add(my_row_status.objectId);
        }
        for (ncurControl = 1; ncurControl <= my_collection.getCount();
             ncurControl++) {
            curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
            if (curControl.AddPollInfo(pollInfo) != 0) {
                retVal = 1;
            }
        }
        result = retVal;
        return result;
    }

    /**
     * Adds the row-status element itself, not a copy, so polled values land in the object the
     * change groups read.
     */
    public int AddPollElements(PL_Group plgroup) {
        int result = 0;
        IL_Control curControl = null;
        int ncurControl = 0;
        int retVal = 0;

        retVal = 0;

        if (my_row_status != (PL_Element) null) {
            plgroup.AddElement(my_row_status);
        }
        for (ncurControl = 1; ncurControl <= my_collection.getCount();
             ncurControl++) {
            curControl = (IL_Control)my_collection.getItem(ncurControl).toObject();
            if (curControl.AddPollElements(plgroup) != 0) {
                retVal = 1;
            }
        }
        result = retVal;
        return result;
    }


  public VbTimer getmy_timer() {
    VbTimer timer = null;
    try {
      timer = my_timer;
    } catch (Exception ex) {
      Err.set(ex, "getmy_timer");
    }
    return timer;
  }

    /**
     * Moves this form's action listener from the old timer to the new one, so only the current
     * timer drives highlighting; errors are recorded with Err.set instead of thrown.
     */
    public void setmy_timer(VbTimer value) {
        try {
            if (my_timer != null) {
                my_timer.removeActionListener(this);
            }
            my_timer = value;
            if (my_timer != null) {
                my_timer.addActionListener(this);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_timer");
        }
    }


  public PL_Group getmyChgGroup() {
    PL_Group group = null;
    try {
      group = myChgGroup;
    } catch (Exception ex) {
      Err.set(ex, "getmyChgGroup");
    }
    return group;
  }

  /**
   * Moves this form's user-event listener to the new group; a null value just detaches the old
   * one.
   */
  public void setmyChgGroup(PL_Group value) {
    try {
      if (myChgGroup != null) {
        myChgGroup.removeUserEventListener(this);
      }
      myChgGroup = value;
      if (myChgGroup != null) {
        myChgGroup.addUserEventListener(this);
      }
    } catch (Exception ex) {
      Err.set(ex, "setmyChgGroup");
    }
  }



  public PL_Group getmy_error_group() {
    PL_Group group = null;
    try {
      group = my_error_group;
    } catch (Exception ex) {
      Err.set(ex, "getmy_error_group");
    }
    return group;
  }

  /**
   * Same listener hand-over as setmyChgGroup, for the error-text fetch group.
   */
  public void setmy_error_group(PL_Group value) {
    try {
      if (my_error_group != null) {
        my_error_group.removeUserEventListener(this);
      }
      my_error_group = value;
      if (my_error_group != null) {
        my_error_group.addUserEventListener(this);
      }
    } catch (Exception ex) {
      Err.set(ex, "setmy_error_group");
    }
  }


    /**
     * Only event type 56 is handled; the source is compared with the current groups, so each
     * completion goes to the handler for the group that sent it.
     */
    public void userEvent(UserEvent e) {
        if (e.getSource()==my_error_group) {
            if (e.getType()==56) {
                my_error_group_RequestComplete();
            }
        } else if (e.getSource()==myChgGroup) {
            if (e.getType()==56) {
                myChgGroup_RequestComplete();
            }
        }
    }

    /**
     * Ticks from any timer other than the current one are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource()==my_timer) {
            my_timer_Timer();
        }
    }

    public boolean isOpResultEnabled() {
		return isOpResultEnabled;
	}

	public void setOpResultEnabled(boolean isOpResultEnabled) {
		this.isOpResultEnabled = isOpResultEnabled;
	}
}
