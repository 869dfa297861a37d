package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.FormattedTextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Console Data format handler
 */
public class IL_FormattedTextBox extends IL_Control implements TextListener, UserEventListener {

    /**
     * Shown while no program element is bound.
     */
    private static final String MY_DEFAULT_VALUE = "(?)";

    // ivars for id
    public String displayFormat = "";
    public FormattedTextBox my_vb_control = null; // Associated VB control

    // Subclassed IL_Control object and support vars
    private IL_Control my_sub = null;
    /**
     * Set while this class writes to the VB control, so the text events it causes are not fed back
     * through setValue.
     */
    private boolean ignoreVbChanges = false; // Prevents re-entrant dead loops

    /**
     * Permanently stores the last good value read from oui
     */
    private Variant my_value = null;

    /**
     * A separate lock object per instance, held while ignoreVbChanges is raised and cleared.
     */
    private Boolean synch = new Boolean(true);

    /**
     * This method returns the program element referenced by the control
     *
     * @return  The program element associated with this control
     */
    public PL_Element getElementId() {
        // This delegates to my_sub, as most accessors here do. After UnbindForm my_sub is null,
        // and only getIsChanged checks for that.
        PL_Element tmp = null;
        tmp = my_sub.getElementId();
        return tmp;
    }

    /**
     * This method returns the name of the control (element)
     *
     * @return  name of control
     */
    public String getName() {
        String tmp = "";
        tmp = my_sub.getName();
        return tmp;
    }

    /**
     * This method returns the current value of the control
     *
     * @return  The current value of the element.  Note...in this implementation, the value
     * reflects the last value read from oui--NOT this value.
     */
    public Variant getValue() {
        // Returns the cached value, not the text currently in the VB control.
        return my_value;
    }

    /**
     * Sets the value of the current control
     *
     * @param newVal    The value to set the control
     */
    public void setValue(Variant newVal) {
        // Listeners of event 94 can set this to true to suppress the default SetChange.
        Variant actionComplete = new Variant(false);

        // The value is stored before the event fires, so listeners already see it through
        // getValue.
        my_value = newVal;

        // Fire user code to make the vb changes
        fireUserEvent(94, actionComplete, null, null);

        // Default Action: Update the new value.
        if (!actionComplete.toBoolean())
            my_sub.SetChange();

    }

    /**
     * Returns reference to bound VB control.
     */
    public FormattedTextBox getVbControl() {
        return getmy_vb_control();
    }

    /**
     * Class object constructor.
     */
    public IL_FormattedTextBox() {
        // Base class already constructed
        displayFormat = "%%";
        // setmy_sub also registers this object as the sub control's event listener.
        setmy_sub(new IL_Control());
        this.my_value = new Variant(MY_DEFAULT_VALUE);
    }

    /**
     * Links the data layer control to a program element.
     *
     * @param newVal    The program element to link to
     *
     * @return          result of binding the element
     */
    public int Bind(String ctl_name, IL_Form form_id, FormattedTextBox vb_control_id, PL_Element newVal) {

        int tmp = 0;
        // The element is bound before the VB control is attached.
        tmp = my_sub.BindElement(ctl_name, form_id, newVal);
        this.BindVbControl(vb_control_id);

        return tmp;
    }

    /**
     * Links the data layer control to Visual Basic control.
     *
     * @param vbObj     window control object to bind
     */
    public void BindVbControl(FormattedTextBox vbObj) {
        boolean wasSuspended = false;

        // The sub control is suspended while the control is swapped, then its previous state is
        // restored.
        wasSuspended = my_sub.getIsSuspended();
        my_sub.setIsSuspended(true);
        this.setmy_vb_control(vbObj);
        my_sub.setIsSuspended(wasSuspended);

        // Clears a flag that may have been left raised, so the new control's changes are accepted.
        ignoreVbChanges = false;
        my_sub.SetHighlight(false);
    }

    //
    // Private event responder methods
    //

    /**
     * This method handles the Change event of the Visual Basic control bound to this element.
     *
     * If the control is active, visible and writable, the value of the VB control
     * is passed to setValue.
     */
    private void my_vb_control_Change() {
        boolean actionComplete = false;

        // If active, not hidden/readonly and data change allowed, then allow event
        if (getmy_vb_control() != null) {
            // Text changes are dropped when there is no control, while this class is writing to
            // it, or when the element is suspended, hidden or read-only.
            if (!this.ignoreVbChanges) {
                if (!my_sub.getIsSuspended() && !my_sub.getIsHidden() && !my_sub.getIsReadOnly()) {
                    // Assumes the control's value object is a Variant.
                    this.setValue((Variant) this.getmy_vb_control().getValue());
                }
            }
        }

    }

    //
    // LOWER SUBCLASSED EVENTS
    //

    /**
     * Binds the given component as the vb control; the container is not used.
     *
     * @param vb_obj        the component to bind
     * @param vb_container  the associated container
     */
    private void my_sub_BindVbControl(Component vb_obj, Component vb_container) {
        this.BindVbControl((FormattedTextBox) vb_obj);
    }

    /**
     * This method provides the vb implementation switches between enabled and disabled colors.
     *
     * @param bg_color      current background color to use
     */
    private void my_sub_SetHighlight(int bg_color) {
        // Listeners of event 97 get the colour in arg1 and can set arg2 to true to skip the
        // default colouring.
        Variant actionComplete = new Variant(false);

        synchronized (synch) {

            // This control-change is controlled by this subclass
            this.ignoreVbChanges = true;

            // Fire users event in case they handling the change
            fireUserEvent(97, new Variant(bg_color), actionComplete, null);

            // If no default action specified for sub code, then just set the control
            if (!actionComplete.toBoolean()) {
                if (this.getmy_vb_control() != null) {
                    // The background is written only when the colour actually differs.
                    if (VbColor.vbColor(this.getmy_vb_control().getBackground()) != bg_color)
                        this.getmy_vb_control().setBackground(VbColor.javaColor(bg_color));
                }
            }

            this.ignoreVbChanges = false;
        }
    }

    /**
     * This method writes the stored value of the control to the given element,
     * unless a listener of the user event handles the update.
     *
     * @param plElement     The element to update
     */
    private void my_sub_UpdateElement(PL_Element plElement) {
        // Listeners of event 96 can set arg2 to true to replace the default write of my_value to
        // the element.
        Variant actionComplete = new Variant(false);

        synchronized (synch) {

            // This control-change is controlled by this subclass
            this.ignoreVbChanges = true;

            // Fire user-back to action complete
            fireUserEvent(96, new Variant(plElement), actionComplete, null);

            if (!actionComplete.toBoolean())
                plElement.setValue(this.my_value);

            // Return control
            this.ignoreVbChanges = false;

        }
    }

    /**
     * This method updates the visual basic display and enables/disables it.
     *
     * This control takes into account hidden or read-only which causes the control
     * to be disabled.
     *
     */
    private void my_sub_UpdateDisplay() {
        // The cached value is refreshed first, so the control shows the element's current value.
        Variant actionCompleted = new Variant();

        // see if the value has changed.
        update_value();

        // Enable based on read-only and hidden states
        if (getmy_vb_control() != null) {
            // The control is enabled only when available and not hidden, suspended or read-only. Visibility
            // depends on the hidden state alone.
            getmy_vb_control().setEnabled(!my_sub.getIsNotAvail() && !my_sub.getIsHidden() && !my_sub.getIsSuspended() && !my_sub.getIsReadOnly());
            getmy_vb_control().setVisible(!my_sub.getIsHidden());
        }

        // Update value
        if (getmy_vb_control() != null && !my_sub.getIsSuspended() && !my_sub.getIsHidden()) {

            // This control-change is controlled by this subclass
            synchronized (synch) {
                this.ignoreVbChanges = true;

                // First see if default action needs to be suppressed
                actionCompleted.set(false);

                // Fire user-back to action complete
                fireUserEvent(95, actionCompleted, null, null);

                // If no default action specified for sub code, then set control
                if (!actionCompleted.toBoolean()) {
                    // The selection is saved and restored around setValue so that replacing the
                    // text keeps the caret. Any failure leaves the control as it is.
                    int start, end;

                    try {
                        start = getmy_vb_control().getSelectionStart();
                        end = getmy_vb_control().getSelectionEnd();
                        // Set the value and keep the current selection
                        getmy_vb_control().setValue(this.my_value);
                        getmy_vb_control().setSelectionStart(start);
                        getmy_vb_control().setSelectionEnd(end);
                    } catch (Exception ex) {

                    }
                }

                // Return control
                this.ignoreVbChanges = false;
            }
        }
    }

    //
    // MY METHODS BELOW
    //

    /**
     * Sets the new value of the control from the bound element.
     *
     */
    private void update_value() {

        // If null then set the default value
        if (my_sub.getElementId() == null)
            this.my_value = new Variant(MY_DEFAULT_VALUE);
        else {
            // Only update the value based on the following states.  If the current value is changed
            // then retain it unless user indicates it's okay to discard it.
            if (my_sub.getIsReadOnly() || !my_sub.getIsChanged() || my_sub.getIsApplied()) {
                // An unapplied user edit is kept. The element value replaces it only when
                // read-only, unchanged, or already applied.
                this.my_value = my_sub.getElementId().getValue();
            }
        }

    }

   /**
    * Adds the poll info to the subclassed control.
    *
    * @param newVal    The PollInfo structure to add to the detail form
    */
    public int AddPollInfo(PL_PollInfo newVal) {

        int tmp = 0;
        tmp = my_sub.AddPollInfo(newVal);
        return tmp;
    }

    /**
     * Add the program element to the given group for it to poll elements for changes.
     *
     * @param newVal    List of program elements
     */
    public int AddPollElements(PL_Group newVal) {
        int tmp = 0;
        tmp = my_sub.AddPollElements(newVal);
        return tmp;
    }

    /**
     * This method binds the data layer control to a program element.
     *
     * @param element_id    The program element to link to
     */
    public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) {
        int tmp = 0;
        tmp = my_sub.BindElement(ctl_name, form_id, element_id);
        return tmp;
    }

    /**
     * This method Links the data layer control to Visual Basic control.
     *
     * @param vb_obj                    The visual basic component (or Form)
     * @param vb_container              The associated container (pane or form)
     */
    public void BindVbControl(Component vb_obj, Component vb_container) {
        this.BindVbControl((FormattedTextBox) vb_obj);
    }

    /**
     * This method sets the value of element_id
     *
     * @param newVal The element_id value to set
     */
    public void setElementId(PL_Element newVal) {
         my_sub.setElementId(newVal);
    }

    public void setFormId(IL_Form newVal) {
         my_sub.setFormId(newVal);
    }

    public IL_Form getFormId() {
        IL_Form tmp = null;
        tmp = my_sub.getFormId();
        return tmp;
    }

    /**
     * This method is used to collect the changed elements.
     *
     * @param newVal                The group to add the changed element to
     */
    public int AddChangedElement(PL_Group newVal) {
        int tmp = 0;
        tmp = my_sub.AddChangedElement(newVal);
        return tmp;
    }

    /**
     * This method returns the value of the changed item.
     *
     * @return  Null if no changes present.  Otherwise it is the first change element
     */
    public PL_Element GetChangedValue() {
        PL_Element tmp = null;
        tmp = my_sub.GetChangedValue();
        return tmp;
    }

    /**
     * Delegates the service change check to the subclassed control.
     */
    public boolean CheckServiceChange() {
        boolean tmp = false;
        tmp = my_sub.CheckServiceChange();
        return tmp;
    }

    /**
     * This method changes the highlight state of the current object.
     *
     * @param newVal    If true then turn on highlights (Disabled Color) or false turns them off
     */
    public void setHighlightEnabled(boolean newVal) {
         my_sub.setHighlightEnabled(newVal);
    }

    /**
     * This method returns the highlight enabled state of the current object.
     *
     * @return  If true then highlights (Disabled Color) are enabled
     */
    public boolean getHighlightEnabled() {
        boolean tmp = false;
        tmp = my_sub.getHighlightEnabled();
        return tmp;
    }

    /**
     * This method is called when the form itself has been applied.
     * Subclass code can use this value to determine if a change was made.
     *
     * @param newVal    The applied state
     */
    public void setIsApplied(boolean newVal) {
         my_sub.setIsApplied(newVal);
    }

    public boolean getIsApplied() {
        boolean tmp = false;
        tmp = my_sub.getIsApplied();
        return tmp;
    }
    
    /**
     * This method sets the changed state of the control.
     *
     * @param newVal                The changed state
     */
    public void setIsChanged(boolean newVal) {
         my_sub.setIsChanged(newVal);
    }

    public boolean getIsChanged() {
        boolean tmp = false;
        // The only accessor that tolerates a null my_sub after UnbindForm.
        if (my_sub != null)
        	tmp = my_sub.getIsChanged();
        return tmp;
    }

    /**
     * This method sets the hidden state of the control.
     */
    public void setIsHidden(boolean newVal) {
         my_sub.setIsHidden(newVal);
    }

    public boolean getIsHidden() {
        boolean tmp = false;
        tmp = my_sub.getIsHidden();
        return tmp;
    }

    /**
     * This method sets the read-only state of the control.
     */
    public void setIsReadOnly(boolean newVal) {
         my_sub.setIsReadOnly(newVal);
    }

    public boolean getIsReadOnly() {
        boolean tmp = false;
        tmp = my_sub.getIsReadOnly();
        return tmp;
    }

    /**
     * This method will force all fields to the disabled state.
     * Also maps the vb enable property to the argument.
     */
    public void setIsNotAvail(boolean newVal) {
         // The sub control, the VB control and the base class are all updated.
         my_sub.setIsNotAvail(newVal);
         if (my_vb_control != null)
             my_vb_control.setEnabled(!newVal);
         super.setIsNotAvail(newVal);
    }

    /**
     * This method sets the suspended state of the control.
     */
    public void setIsSuspended(boolean newVal) {
         my_sub.setIsSuspended(newVal);
    }

    public boolean getIsSuspended() {
        boolean tmp = false;
        tmp = my_sub.getIsSuspended();
        return tmp;
    }

    /**
     * This method resets the element value with the possibility of a new value
     * being present in the element.
     */
    public void RefreshValue() {
         my_sub.RefreshValue();
    }

    /**
     * This method is called when the application of the form is successful.
     */
    public void SetApplied() {
         my_sub.SetApplied();
    }

    /**
     * This method is called to indicate that the element has been changed.
     */
    public void SetChange() {
         my_sub.SetChange();
    }

    /**
     * This method changes the default even highlight color or disabled color.
     *
     * @param newVal    True to highlight with current disable colors
     */
    public void SetHighlight(boolean newVal) {
         my_sub.SetHighlight(newVal);
    }

    public void UnbindForm() {

        // The sub control is unbound before its reference is dropped. Afterwards the delegating
        // methods other than getIsChanged throw NullPointerException.
        my_sub.UnbindForm();
        setmy_sub(null);
        setmy_vb_control(null);

    }

    /** This method retrieves the value of my_vb_control */
    public FormattedTextBox getmy_vb_control() {
        return my_vb_control;
    }

    /** This method sets the value of my_vb_control */
    public void setmy_vb_control(FormattedTextBox newVal) {
        try {
            // The text listener is moved, so only the current control reports changes. setColumns
            // needs a JTextField; any failure is reported through Err.set after the listener has
            // already been added.
            if (my_vb_control != null)
                my_vb_control.removeTextListener(this);
            my_vb_control = newVal;
            if (my_vb_control != null) {
            	my_vb_control.addTextListener(this);
            	((JTextField) newVal).setColumns(1);
            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_vb_control");
        }
    }

    /** This method retrieves the value of my_sub */
    public IL_Control getmy_sub() {
        IL_Control tmp = null;
        try {
            tmp = my_sub;
        } catch (Exception ex) {
            Err.set(ex, "getmy_sub");
        }
        return tmp;
    }

    /** This method sets the value of my_sub */
    public void setmy_sub(IL_Control newVal) {
        try {
            if (my_sub != null)
                my_sub.removeUserEventListener(this);
            {
                my_sub = newVal;
                if (my_sub != null)
                    my_sub.addUserEventListener(this);

            }
        } catch (Exception ex) {
            Err.set(ex, "setmy_sub");
        }
    }

    public void userEvent(UserEvent e) {
        // Only events from my_sub are handled: 98 binds controls, 97 sets highlight, 96 updates
        // the element and 95 updates the display.
        if (e.getSource() == my_sub) {
            if (e.getType() == 98) {
                my_sub_BindVbControl((Component) e.getArg1().toObject(), (Component) e.getArg2().toObject());
            }
            if (e.getType() == 97) {
                my_sub_SetHighlight(e.getArg1().toInt());
            }
            if (e.getType() == 96) {
                my_sub_UpdateElement((PL_Element) e.getArg1().toObject());
            }
            if (e.getType() == 95) {
                my_sub_UpdateDisplay();
            }
        }
    }

    public void textValueChanged(TextEvent e) {
        if (e.getSource() == my_vb_control) {
        	try {
				// Commits the typed text into the formatted value before it is read. On a
				// ParseException the value keeps its previous content, and the change is still
				// processed.
				getVbControl().commitEdit();
			} catch (ParseException pe) {
				pe.printStackTrace();
			}
            my_vb_control_Change();
        }
    }

    public void forceCommit() {
        // Takes the same path as a text change, with the same guards, but without commitEdit.
        my_vb_control_Change();
    }

}
