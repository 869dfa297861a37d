package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button control that delegates its element, flag and poll handling to a contained IL_Control
 * (my_sub) and reacts to the events my_sub fires. It also extends IL_Control, so fireUserEvent
 * here notifies this object's own listeners, not my_sub's.
 */
public class IL_CommandBtn extends IL_Control implements UserEventListener, ActionListener {
    
    /**
     * label is to be populated by Value
     */
    public boolean labelIsValue = false;
    /**
     * Default Text to be displayed if value is not set
     */
    private static final String MY_DEFAULT_VALUE="(?)";
    /**
     * Display format: each "%%" in it is replaced by the Value of this control
     * to form the button text
     */
    public String displayFormat = "";
    /**
     * my_sub---IL_Control
     */
    
    private IL_Control my_sub = null;
    
    /**
     * Delegates to my_sub. Like every delegating method here, it throws NullPointerException after
     * UnbindForm has cleared my_sub.
     */
    public PL_Element getElementId() {
        PL_Element elementId = null;
        elementId = getmy_sub().getElementId();
        return elementId;
    }
    
    public String getName() {
        String name = "";
        name = getmy_sub().getName();
        return name;
    }
    
    /**
     * command button to represent data point
     */
    private CommandButton my_vb_control = null;
    /**
     * my_select_list---IL_List
     */
    private IL_List my_select_list = null;
    /**
     * ignore changes coming from the visual control
     */
    private boolean ignoreVbChanges = false;
    /**
     * Value
     */
    private String my_value = "";
    
    public String getValue() {
        String Value = "";
        Value = my_value;
        return Value;
    }
    
    /**
     * SetChange fires display refresh 95, which runs update_value. With no element bound, that
     * refresh resets the value to "(?)". On a read-only control it is overwritten from the
     * element. Otherwise the pending change keeps the value given here.
     */
    public void setValue(String new_value) {
        my_value = new_value;
        getmy_sub().SetChange();
    }
    /**
     * lock object for synchronization
     */
    private Boolean synch = new Boolean(true);
    
    /**
     * constructor
     */
    public IL_CommandBtn() {
        
        // "%%" makes the button text equal to the value itself. For example, "Port %%" with value
        // 3 shows "Port 3".
        displayFormat = "%%";
        // Registers this object as my_sub's listener, so my_sub's events reach userEvent from here
        // on.
        setmy_sub(new IL_Control());
        labelIsValue=true;
        my_value=MY_DEFAULT_VALUE;
    }
    
    /**
     * bind control to form
     * @param ctl_name
     * @param form_id
     * @param vb_control_id
     * @param element_id
     * @param value_list
     * @return
     */
    public int Bind(String ctl_name, IL_Form form_id, CommandButton vb_control_id,
        PL_Element element_id, IL_List value_list) {
        int Bind = 0;
        
        // The list must be set before BindElement, because BindElement ends in RefreshValue. That
        // refresh already calls update_value, which reads the list.
        setmy_select_list(value_list);
        
        Bind  = getmy_sub().BindElement(ctl_name, form_id, element_id);
        BindVbControl(vb_control_id);
        return Bind;
    }
    /**
     * bind event subroutines to the visual SNMP control.
     * @param vb_control_id
     */
    public void BindVbControl(CommandButton vb_control_id) {
        // If my_sub was not suspended, suspending it fires a refresh while no new button is
        // attached. Restoring the flag fires another, which sets the new button's enabled state,
        // visibility and text. If it was already suspended, no refresh happens here.
        boolean Suspend = false;
        Suspend = getmy_sub().getIsSuspended();
        getmy_sub().setIsSuspended(true);
        setmy_vb_control(vb_control_id);
        getmy_sub().setIsSuspended(Suspend);
        ignoreVbChanges = false;
        getmy_sub().SetHighlight(false);
    }
    
    /**
     * The container is ignored. vb_obj must be a CommandButton or the cast throws
     * ClassCastException.
     */
    private void my_sub_BindVbControl(Component vb_obj, Component vb_container) {
        BindVbControl(vb_obj, null);
    }
    
    private void my_vb_control_Click() {
        if(getmy_vb_control() == (CommandButton) null) {
            return;
        }
        // A click is forwarded only while no refresh is writing the button and the control is
        // active, available, visible and writable.
        if(!ignoreVbChanges && !getmy_sub().getIsNotAvail() && !getmy_sub().getIsSuspended() &&
            !getmy_sub().getIsHidden() && !getmy_sub().getIsReadOnly()) {
            // click event to the listeners
            fireUserEvent(71,null,null,null);
        }
    }
    
    private void my_sub_SetHighlight(int bg_color) {
        if(getmy_vb_control() == (CommandButton) null) {
            return;
        }
        // The background is written only when the colour differs, so an unchanged highlight leaves
        // the button untouched.
        if(VbColor.vbColor(getmy_vb_control().getBackground()) != bg_color) {
            getmy_vb_control().setBackground(VbColor.javaColor(bg_color));
        }
    }
    /**
     *  UpdateDisplay event to the control list interface.
     */
    private void my_sub_UpdateDisplay() {
        // Listeners may set this to true during event 95 to take over the button text.
        // fireUserEvent copies their value back into this Variant.
        Variant action_complete = new Variant(false);
        
        update_value();
        if(getmy_vb_control() != (CommandButton) null) {
            getmy_vb_control().
                setEnabled(!(getmy_sub().getIsNotAvail() || getmy_sub().getIsHidden() ||
                    getmy_sub().getIsSuspended() || getmy_sub().getIsReadOnly() ));
            getmy_vb_control().setVisible(!getmy_sub().getIsHidden());
        }
        
        // Enabled and visible are kept up to date even while suspended or hidden. Only the text is
        // left unchanged then.
        if(getmy_vb_control() == (CommandButton) null ||
            (getmy_sub().getIsSuspended() || getmy_sub().getIsHidden())) {
            return;
        }
        //lock for multi-thread synch
        synchronized(synch) {
            // Marks the button as being written by code, so a click arriving meanwhile is not
            // forwarded as a user action.
            ignoreVbChanges = true;
            fireUserEvent(95,action_complete,null,null);
            if(!action_complete.toBoolean()) {
                getmy_vb_control().setText(Strings.replace(displayFormat, "%%", my_value));
            }
            ignoreVbChanges = false;
        }
    }
    
    /**
     * refresh the value with data from the snmp point.
     */
    private void update_value() {
        IL_ListEntry curItem = null;
        String Text = "";
        // Rules for the shown value. With no element, it is "(?)". With a pending, unapplied edit
        // on a writable control, my_value is left as entered. Otherwise it is taken from the
        // element.
        if(getmy_sub().getElementId() == (PL_Element) null) {
            my_value = MY_DEFAULT_VALUE;
        } else if(getmy_sub().getIsReadOnly() ||
            !getmy_sub().getIsChanged() || getmy_sub().getIsApplied()) {
            if(getmy_select_list() == (IL_List) null) {
                // With labelIsValue false and no list, my_value keeps whatever it last held.
                if(labelIsValue) {
                    my_value = getmy_sub().getElementId().ToStr();
                }
            } else {
                // Stays "(?)" if the element has an error or no list entry matches its value.
                Text = MY_DEFAULT_VALUE;
                if(getmy_sub().getElementId().getErrorId() == 0) {
                    // The list is indexed from 1 to getCount inclusive. The first entry whose
                    // Value matches wins, and its Key is shown.
                    for(int ncurItem = 1; ncurItem <= getmy_select_list().getCount(); ncurItem++) {
                        curItem = getmy_select_list().getItem(new Variant(ncurItem));
                        if(curItem.Value.equals(getmy_sub().getElementId().getValue())) {
                            Text = curItem.Key;
                            break;
                        }
                    }
                }
                my_value = Text;
            }
        }
    }
    
    /**
     * Handles event 96 from my_sub, fired by GetChangedValue to fill a new element with the
     * on-screen value.
     */
    private void my_sub_UpdateElement(PL_Element plElement) {
        Variant action_complete = new Variant(false);
        //lock to ensure synchronize separate threads
        synchronized(synch) {
            ignoreVbChanges = true;
            //let the listeners fill in the element first
            fireUserEvent(96,new Variant(plElement),action_complete,null);
            // Only when no listener filled the element is it parsed from the displayed value.
            if(!action_complete.toBoolean()) {
                //pass data from the UI
                plElement.FromStr(my_value);
            }
            ignoreVbChanges = false;
        }
    }
    
    /**
     * add poll info for the bound element.
     * @param pollInfo
     * @return
     */
    public int AddPollInfo(PL_PollInfo pollInfo) {
        int result = 0;
        result = getmy_sub().AddPollInfo(pollInfo);
        return result;
    }
    
    /**
     * add hardware element to a group
     * @param plgroup
     * @return
     */
    public int AddPollElements(PL_Group plgroup) {
        int result = 0;
        result = getmy_sub().AddPollElements(plgroup);
        return result;
    }
    /**
     * bind SNMP point control to a hardware element and a form
     */
    public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) {
        int result = 0;
        result = getmy_sub().BindElement(ctl_name, form_id, element_id);
        return result;
    }
    /**
     * bind on-screen visual control to software control
     */
    public void BindVbControl(Component vb_obj, Component vb_container) {
        BindVbControl(((CommandButton) vb_obj));
    }
    /**
     * set the element bound to the control.
     */
    public void setElementId(PL_Element RHS) {
        getmy_sub().setElementId(RHS);
    }
    /**
     * set the form the control belongs to
     */
    public void setFormId(IL_Form RHS) {
        getmy_sub().setFormId(RHS);
    }
    /**
     * retrieve the form the control belongs to
     */
    public IL_Form getFormId() {
        IL_Form formId = null;
        formId = getmy_sub().getFormId();
        return formId;
    }
    /**
     * add a changed hardware element to the supplied group.
     */
    public int AddChangedElement(PL_Group pl_group) {
        int result = 0;
        result = getmy_sub().AddChangedElement(pl_group);
        return result;
    }
    /**
     * return a PL_Element object containing the values corresponding to those on-
     * screen.
     */
    public PL_Element GetChangedValue() {
        PL_Element result = null;
        result = getmy_sub().GetChangedValue();
        return result;
    }
    /**
     * check whether a critical value has changed
     */
    public boolean CheckServiceChange() {
        boolean result = false;
        result = getmy_sub().CheckServiceChange();
        return result;
    }
    /**
     * set whether the software control can be highlighted
     */
    public void setHighlightEnabled(boolean RHS) {
        getmy_sub().setHighlightEnabled(RHS);
    }
    /**
     * retrieve whether the software control can be highlighted
     */
    public boolean getHighlightEnabled() {
        boolean highlightEnabled = false;
        highlightEnabled = getmy_sub().getHighlightEnabled();
        return highlightEnabled;
    }
    /**
     *set whether you have pressed Apply
     */
    public void setIsApplied(boolean RHS) {
        getmy_sub().setIsApplied(RHS);
    }
    /**
     * retrieve whether you have pressed Apply
     */
    public boolean getIsApplied() {
        boolean isApplied = false;
        isApplied = getmy_sub().getIsApplied();
        return isApplied;
    }
    /**
     * set whether the control has changed
     */
    public void setIsChanged(boolean RHS) {
        getmy_sub().setIsChanged(RHS);
    }
    /**
     * retrieve whether the control has changed
     */
    public boolean getIsChanged() {
        boolean isChanged = false;
        isChanged = getmy_sub().getIsChanged();
        return isChanged;
    }
    /**
     * set whether the control should be hidden
     */
    public void setIsHidden(boolean RHS) {
        getmy_sub().setIsHidden(RHS);
    }
    /**
     *retrieve whether the control should be hidden
     */
    public boolean getIsHidden() {
        boolean isHidden = false;
        isHidden = getmy_sub().getIsHidden();
        return isHidden;
    }
    /**
     * set whether the control is read-only.
     */
    public void setIsReadOnly(boolean RHS) {
        getmy_sub().setIsReadOnly(RHS);
    }
    /**
     * retrieve whether the control is read-only.
     */
    public boolean getIsReadOnly() {
        boolean isReadOnly = false;
        isReadOnly = getmy_sub().getIsReadOnly();
        return isReadOnly;
    }
    
    /**
     * set the control is not available
     */
    public void setIsNotAvail(boolean RHS){
        // my_sub's setter records the flag before it fires refresh 95, which reads it. The
        // button's enabled state is set after it as well.
        getmy_sub().setIsNotAvail(RHS);
        if (my_vb_control!=null) my_vb_control.setEnabled(!RHS);
        // Also records the flag on this object's own IL_Control state and notifies this object's
        // listeners on change.
        super.setIsNotAvail(RHS);
    }
    /**
     *  set whether communication with the agent should be suspended
     */
    public void setIsSuspended(boolean RHS) {
        getmy_sub().setIsSuspended(RHS);
    }
    /**
     * retrieve whether communication with the agent should be suspended
     */
    public boolean getIsSuspended() {
        boolean isSuspended = false;
        isSuspended = getmy_sub().getIsSuspended();
        return isSuspended;
    }
    /**
     * clear the changed state and refresh the display.
     */
    public void RefreshValue() {
        getmy_sub().RefreshValue();
    }
    /**
     * mark the control as applied
     */
    public void SetApplied() {
        getmy_sub().SetApplied();
    }
    /**
     * mark the control as changed
     */
    public void SetChange() {
        getmy_sub().SetChange();
    }
    /**
     * update the highlighting of the control in the on-screen form
     */
    public void SetHighlight(boolean toggleVal) {
        getmy_sub().SetHighlight(toggleVal);
    }
    /**
     * allow object variable to be released.
     */
    public void UnbindForm() {
        // Must be the last call on this control, since getmy_sub returns null afterwards. The
        // three setters detach this object from my_sub, the list and the button before dropping
        // them.
        getmy_sub().UnbindForm();
        setmy_sub((IL_Control) null);
        setmy_select_list((IL_List) null);
        setmy_vb_control((CommandButton) null);
    }
    // javabean for control who listen to the UserEvent
    public IL_Control getmy_sub() {
        IL_Control sub = null;
        try {
            sub = my_sub;
        } catch(Exception ex) {
            Err.set(ex, "getmy_sub" );
        }
        return sub;
    }
    
    public void setmy_sub(IL_Control newSub) {
        try {
            // Detaching from the old control first stops its events reaching this object after the
            // swap. Null is accepted and leaves nothing attached.
            if( my_sub != null ) {
                my_sub.removeUserEventListener( this );
            }
            my_sub = newSub;
            if( my_sub != null ) {
                my_sub.addUserEventListener( this );
            }
        } catch(Exception ex) {
            Err.set(ex, "setmy_sub" );
        }
    }
    
    public CommandButton getmy_vb_control() {
        CommandButton vbControl = null;
        try {
            vbControl = my_vb_control;
        } catch(Exception ex) {
            Err.set(ex, "getmy_vb_control" );
        }
        return vbControl;
    }
    
    public void setmy_vb_control(CommandButton newControl) {
        try {
            // The same detach-then-attach rule applies for button action events.
            if( my_vb_control != null ) {
                my_vb_control.removeActionListener( this );
            }
            my_vb_control = newControl;
            if( my_vb_control != null ) {
                my_vb_control.addActionListener( this );
            }
        } catch(Exception ex) {
            Err.set(ex, "setmy_vb_control" );
        }
    }
    
    public IL_List getmy_select_list() {
        IL_List selectList = null;
        try {
            selectList = my_select_list;
        } catch(Exception ex) {
            Err.set(ex, "getmy_select_list" );
        }
        return selectList;
    }
    
    public void setmy_select_list(IL_List newList) {
        try {
            // The same detach-then-attach rule applies for list events. userEvent acts only on
            // events whose source is my_sub.
            if( my_select_list != null ) {
                my_select_list.removeUserEventListener( this );
            }
            my_select_list = newList;
            if( my_select_list != null ) {
                my_select_list.addUserEventListener( this );
            }
        } catch(Exception ex) {
            Err.set(ex, "setmy_select_list" );
        }
    }
    
    public void userEvent( UserEvent e ) {
        // Events from any other source, including a previously bound my_sub, are ignored.
        if( e.getSource() == my_sub ) {
            if( e.getType() == 98 ) {
                my_sub_BindVbControl( (Component)e.getArg1().toObject(),
                (Component)e.getArg2().toObject() );
            }
            if( e.getType() == 97 ) {
                my_sub_SetHighlight( e.getArg1().toInt() );
            }
            if( e.getType() == 95 ) {
                my_sub_UpdateDisplay();
            }
            if( e.getType() == 96 ) {
                my_sub_UpdateElement( (PL_Element)e.getArg1().toObject() );
            }
        }
    }
    
    
    public void actionPerformed( ActionEvent e ) {
        // Only clicks from the currently bound button are handled.
        if( e.getSource() == my_vb_control ) {
            my_vb_control_Click();
        }
    }
    
}
