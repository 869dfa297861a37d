package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;

/**
 * control to handle common SNMP attributes and operations, base class for
 * controls.
 */
public class IL_Control implements UserEventListener {
    /**
     * form the control is bound to, set by BindElement
     */
    public IL_Form formId = null;
    /**
     * PL_Element bound to this control
     */
    public PL_Element ElementId = null;
    /**
     * whether highlighting is enabled
     */
    public boolean highlightEnabled = false;
    /**
     * applied_flag
     */
    private boolean my_applied_flag = false;
    /**
     * changed_flag
     */
    private boolean my_changed_flag = false;
    /**
     * hidden_flag
     */
    private boolean my_hidden_flag = false;
    /**
     * readonly_flag
     */
    private boolean my_readonly_flag = false;
    /**
     * not-available flag. It takes priority over every other highlight state.
     */
    private boolean my_notavail_flag = false;
    /**
     * suspend_flag
     */
    private boolean my_suspend_flag = false;
    /**
     * control name
     */
    private String my_name = "";
    
    public IL_Form getFormId() {
        return formId;
    }
    
    public void setFormId(IL_Form newFormId) {
        formId = newFormId;
    }
    
    public void setHighlightEnabled(boolean RHS) {
        highlightEnabled = RHS;
    }
    
    public boolean getHighlightEnabled() {
        return highlightEnabled;
    }
    
    public boolean getIsApplied() {
        boolean IsApplied = false;
        IsApplied = my_applied_flag;
        return IsApplied;
    }
    
    public void setIsApplied(boolean new_value) {
        // Like the other flag setters, it fires refresh 95 only when the value actually changes,
        // so repeated sets cost nothing.
        if(my_applied_flag != new_value) {
            my_applied_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public boolean getIsChanged() {
        boolean IsChanged = false;
        IsChanged = my_changed_flag;
        return IsChanged;
    }
    
    public void setIsChanged(boolean new_value) {
        if(my_changed_flag != new_value) {
            my_changed_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public boolean getIsHidden() {
        boolean IsHidden = false;
        IsHidden = my_hidden_flag;
        return IsHidden;
    }
    
    public void setIsHidden(boolean new_value) {
        if(my_hidden_flag != new_value) {
            my_hidden_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public boolean getIsReadOnly() {
        boolean IsReadOnly = false;
        IsReadOnly = my_readonly_flag;
        return IsReadOnly;
    }
    
    public void setIsReadOnly(boolean new_value) {
        if(my_readonly_flag != new_value) {
            my_readonly_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public boolean getIsNotAvail() {
        return my_notavail_flag;
    }
    
    public void setIsNotAvail(boolean new_value) {
        if(my_notavail_flag != new_value) {
            my_notavail_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public boolean getIsSuspended() {
        boolean IsSuspended = false;
        IsSuspended = my_suspend_flag;
        return IsSuspended;
    }
    
    public void setIsSuspended(boolean new_value) {
        if(my_suspend_flag != new_value) {
            my_suspend_flag = new_value;
            fireUserEvent(95,null,null,null);
        }
    }
    
    public String getName() {
        String Name = "";
        Name = my_name;
        return Name;
    }
    
    
    protected EventListenerList listenerList = new EventListenerList();
    
    /**
     * The listener array holds pairs [class, listener], so the loop steps by 2 from the last pair.
     * One event object is shared and is created only if a listener exists.
     */
    protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) {
        Object[] listeners = listenerList.getListenerList();
        UserEvent e=null;
        
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==UserEventListener.class) {
                if(e==null)
                    e = new UserEvent(this, eventType, arg1, arg2, arg3);
                ((UserEventListener)listeners[i+1]).userEvent(e);
                // Copies the arguments back after each listener, so a listener can return values
                // through the caller's Variants. action_complete in IL_CommandBtn relies on this.
                if ( arg1!=null ) arg1.set( e.getArg1() );
                if ( arg2!=null ) arg2.set( e.getArg2() );
                if ( arg3!=null ) arg3.set( e.getArg3() );
            }
        }
    }
    
    public void addUserEventListener(UserEventListener listener) {
        listenerList.add(UserEventListener.class, listener);
    }
    
    public void removeUserEventListener(UserEventListener listener) {
        listenerList.remove(UserEventListener.class, listener);
    }
    
    
    /**
     * add poll info for the bound element.
     */
    public int AddPollInfo(PL_PollInfo pollInfo) {
        // Returns 0 when no element is bound or the element's data-dictionary flags have bit 8
        // set. With bit 4 set, the element goes to EM_Global.PL_Simulator instead of pollInfo.
        int result = 0;
        int flags;
        
        if(getElementId() != (PL_Element) null) {
            flags = EM_Global.DataDict.getItem(getElementId().objectId.Name).flags;
            if((flags & 8) == 0) {
                if((flags & 4) == 0) {
                    result = pollInfo.Add(getElementId().objectId);
                } else {
                    result =
                        EM_Global.PL_Simulator.AddPollInfo(getElementId().objectId, pollInfo);
                }
            }
        }
        return result;
    }
    
    /**
     * pass the hardware element to include in the group
     */
    public int AddPollElements(PL_Group plgroup) {
        // Uses the same flag routing as AddPollInfo, adding the element to plgroup.
        int result = 0;
        int flags;
        
        if(getElementId() != (PL_Element) null) {
            flags = EM_Global.DataDict.getItem(getElementId().objectId.Name).flags;
            if((flags & 8) == 0) {
                if((flags & 4) == 0) {
                    result = plgroup.AddElement(getElementId());
                } else {
                    result = EM_Global.PL_Simulator.AddPollElements(getElementId(), plgroup);
                }
            }
        }
        return result;
    }
    /**
     * bind SNMP point control to a hardware element and a form
     */
    public int BindElement(String ctl_name, IL_Form form_id,
        PL_Element element_id) {
        // Always returns 0.
        int BindElement = 0;
        
        my_name = ctl_name;
        formId = form_id;
        setElementId(element_id);
        //elements at location 2 take the global read-only setting
        if (getElementId()!=(PL_Element)null &&
            EM_Global.DataDict.getItem(getElementId().objectId.Name).location==2) {
            // Location-2 elements can be made read-only by the global "IsMibReadOnly" value, but a
            // control already read-only is never made writable here.
            if (!my_readonly_flag) {
                setIsReadOnly(EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0,0,0).getValue().toBoolean());
            }
        }
        
        //when bind, do not Highlight it if you has not entered it in the UI.
        SetHighlight(false);
        // Discards any pending change and marks the control applied, then refreshes listeners from
        // the new element.
        RefreshValue();
        return BindElement;
    }

    /**
     * allow object variable to be released.
     */
    public void UnbindForm() {
        // setElementId detaches this listener from the element, so its data events no longer reach
        // the control.
        setElementId(null);
        formId = (IL_Form) null;
    }
    
    /**
     * bind on-screen visual control; overridden by controls that own one
     */
    public void BindVbControl(Component vb_obj, Component vb_container) {}
    
    /**
     * check whether a critical value has changed.
     *
     */
    public boolean CheckServiceChange() {
        boolean result = false;
        boolean crit_change;
        
        crit_change = false;
        // True only for a pending change whose element has flag 0x10 set in the data dictionary.
        if(my_changed_flag && getElementId() != (PL_Element) null) {
            if((EM_Global.DataDict.getItem(getElementId().objectId.Name).flags &
                0x10) != 0) {
                crit_change = true;
            }
        }
        result = crit_change;
        return result;
    }
    /**
     * specify a new value for the object to be set in the agent.
     *
     */
    public PL_Element GetChangedValue() {
        PL_Element result = null;
        PL_Element newElement = null;
        // Returns null when nothing changed or no element is bound. Otherwise it returns a new
        // element with the same objectId, filled by listeners through event 96.
        if(my_changed_flag && getElementId() != (PL_Element) null) {
            //new element for the same object
            newElement = new PL_Element();
            //copy objectID
            newElement.objectId.Copy(getElementId().objectId);
            // The error id starts at 0, so a listener that sets it makes AddChangedElement return
            // 6.
            newElement.setErrorId(0);
            //let the listeners fill in the on-screen value
            fireUserEvent(96,new Variant(newElement),null,null);
            result = newElement;
        } else {
            result = (PL_Element) null;
        }
        return result;
    }
    /**
     * specify a new value for the object to be set in the agent.
     */
    public int AddChangedElement(PL_Group this_group) {
        int result = 0;
        PL_Element chg_element;
        int flags;
        
        result = 0;
        // Returns 0 when nothing was added, including unchanged, unbound, flag-8 or listener-less
        // cases. With flag 4, the element goes to PL_Simulator.
        if(my_changed_flag && getElementId() != null) {
            flags = EM_Global.DataDict.getItem(getElementId().objectId.Name).flags;
            if((flags & 8) == 0) {
                chg_element = GetChangedValue();
                if(chg_element != null) {
                    if(chg_element.getErrorId() == 0) {
                        if((flags & 4) == 0) {
                            this_group.AddElement(chg_element);
                        } else {
                            EM_Global.PL_Simulator.AddChangeElement(chg_element, this_group);
                        }
                    } else {
                        result = 6;
                    }
                }
            }
        }
        return result;
    }
    
    //set change for IL_Control
    public void SetChange() {
        my_changed_flag = true;
        my_applied_flag = false;
        //refresh the display
        fireUserEvent(95,null,null,null);
        //mark the form as changed
        if(formId != (IL_Form) null) {
            // A change on any control also marks its form as changed.
            formId.setIsChanged(true);
        }
    }
    
    //mark as applied
    public void SetApplied() {
        // Unlike setIsApplied, this fires no refresh.
        my_applied_flag = true;
    }
    
    //compute the background colour and send it to the visual control
    public void SetHighlight(boolean toggleVal) {
        int state = 0;
        int bg_color = 0;
        int radio = 0;
        
        // Nothing is sent when unbound, when highlighting is disabled, or while suspended or
        // hidden.
        if(getElementId() == (PL_Element) null || !highlightEnabled ||
            my_suspend_flag || my_hidden_flag) {
            return;
        }
        
        //NotAvail over ReadOnly over Changed over Existing
        //this value is set by the method of IL_Control: setIsNotAvail(true)
        if(my_notavail_flag) {
            state = 3;
        }
        else if(my_readonly_flag) {
            state = 0;
        } else if(my_changed_flag && toggleVal) {
            {
                state = 2;
            }
        } else {
            // With toggleVal false, a changed control still gets state 1.
            state = 1;
        }
        //--get color in the table EM_ColorTable[location][radio_index][state]
        radio = getElementId().objectId.getIndex(1);
        // Indexes above 4 are reduced by integer division by 1000. For example, 3001 becomes 3.
        // The result must still be a valid index into EM_ColorTable.
        if(radio > 4)
            radio = (int) Math.rint(radio / 1000);
        bg_color = EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(getElementId().
                objectId.Name).location][radio][state];
        //send event to controls
        fireUserEvent(97,new Variant(bg_color),null,null);
    }
    
    /**
     * clear the changed state, mark as applied and refresh the display.
     */
    public void RefreshValue() {
        my_changed_flag = false;
        my_applied_flag = true;
        fireUserEvent(95,null,null,null);
    }
    
    //-------------------initialize and terminate-----------------------------------
    //inital for software control
    public IL_Control() {
        // Starts as applied, so the first element data to arrive refreshes the display.
        my_applied_flag = true;
        my_changed_flag = false;
        my_hidden_flag = false;
        my_readonly_flag = false;
        my_notavail_flag = false;
        my_suspend_flag = false;
        highlightEnabled = true;
    }
    //-------------------event triggered subroutines-----------------------------------
    private void elementId_Change(PL_Element this_element) {
        //
        // When new element data comes in
        // Checks to see if data is pending
        if(!my_changed_flag || my_applied_flag) {
            RefreshValue();
        }
    }
    
    private void elementId_Error(PL_Element this_element) {
        //
        // When new element data comes in
        // with an error
        if(!my_changed_flag || my_applied_flag) {
            RefreshValue();
        }
    }
    
    
    public PL_Element getElementId() {
        PL_Element element = null;
        try {
            element = ElementId;
        } catch(Exception ex) {
            Err.set(ex, "getElementId" );
        }
        return element;
    }
    
    public void setElementId(PL_Element newElementId) {
        try {
            // Detaches from the old element so its events stop reaching this control. Null
            // unbinds.
            if( ElementId != null ) {
                ElementId.removeUserEventListener( this );
            }
            ElementId = newElementId;
            if( ElementId != null ) {
                ElementId.addUserEventListener( this );
            }
        } catch(Exception ex) {
            Err.set(ex, "setElementId" );
        }
    }
    
    public void userEvent( UserEvent e ) {
        // Only the currently bound element's events count. Type 94 and type 54 both end in
        // RefreshValue under the same pending-edit rule.
        if( e.getSource() == ElementId ) {
            if( e.getType() == 94 ) {
                elementId_Change( (PL_Element)e.getArg1().toObject() );
            }
            if( e.getType() == 54 ) {
                elementId_Error( (PL_Element)e.getArg1().toObject() );
            }
        }
    }
    
}
