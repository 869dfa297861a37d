package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;

/**
 * This selector handles multiple forms.  It is capable of storing several forms
 * as well as several sets of window handles for each program element.
 * Each window (and thereby each forms) can be shown and and hidden and this
 * class will figure out which instance is current.
 *
 * Note that data layer form copies persist between activations of radio.  In other
 * words, when a suspended form copy is re-activated, all user changes that
 * occured previously remain intact.  It is up to somebody else to notify
 * the form of a refresh to prevent the buffering of the data, if desired.
 */
public class IL_FormSelector extends IL_Selector implements UserEventListener {

    // Highest valid instance id
    private static final int MY_MAX_INSTANCE = 4;

    /**
     * Slot 0 is never used: instance ids run from 1 to MY_MAX_INSTANCE, so the array has
     * MY_MAX_INSTANCE+1 slots. Unbind and Bind read fields of each slot without a null check, so
     * every slot must already hold an object.
     */
    private form_instance_data[] my_instances = (form_instance_data[]) VB.initArray(
        new form_instance_data[MY_MAX_INSTANCE+1],form_instance_data.class);

    /** This variable provides a hook to the current form.  It is needed to
     * capture apply complete messages.
     */
    private IL_Form my_cur_form = null;

    /**
     * Changes the suspended state of the selector.
     *
     * @param newVal    if true then suspend.  Otherwise unsuspend.
     */
    public void setIsSuspended( boolean newVal )
    {
        // Only a real change of state does anything, so repeated calls with the same value are
        // harmless.
        if (newVal != this.getIsSuspended()) {
            if (newVal)
                suspend_selector();
            else {
                // Controls are bound first so that listeners of event 82 see the form with its
                // window controls attached. unsuspend_selector runs last, after the event.
                bind_vb_controls();
                // Fired after the controls are bound, before unsuspending.
                fireUserEvent(82,new Variant(my_instances[getCurInstanceId()].form_obj),null,null);
                unsuspend_selector();
            }
        }
    }

    public void Activate(int instanceId)
    {
        boolean saveState = false;
        // Activating the current id does nothing. Otherwise the old instance is suspended while
        // the id changes, which stops its polling and clears its control bindings. Restoring an
        // unsuspended state then binds and polls the new instance.
        if (instanceId != this.getCurInstanceId()) {
            // Change the state to the current instance to prevent refresh on pos change
            saveState = this.getIsSuspended();
            this.setIsSuspended(true);
            super.Activate(instanceId);
            this.setIsSuspended(saveState);
        }
    }

    /**
     * Release and reset all data objects.
     */
    public void Unbind()
    {
        // Unbind the vb controls and form objects.
        int ix = 0;
        // Starts at 1 because slot 0 is unused.
        for (ix = 1; ix <= MY_MAX_INSTANCE; ix++)
        {
            if (my_instances[ix].form_obj != null) {
                // The form is suspended before it is unbound.
                my_instances[ix].form_obj.Suspend();
                my_instances[ix].form_obj.Unbind();
            }
            my_instances[ix].form_obj = null;
            my_instances[ix].vb_obj_list = null;
            my_instances[ix].vb_container_list = null;

            // Polling must be stopped here, because once poll_info is nulled below no handle to it
            // remains.
            if (my_instances[ix].poll_info != null)
            {
                EM_Global.PL_Controller.StopPolling(my_instances[ix].poll_info);
            }

            my_instances[ix].poll_info = null;
            // An empty name and a rate of -1 match an unbound slot. A negative rate is what Bind
            // treats as "no polling".
            my_instances[ix].form_name = "";
            my_instances[ix].poll_rate = -1;
        }
    }

    /**
     * Binds an OUI structure to this selector.
     * Assumes that all elements are already set up and hooked.
     * Binds the OUI to the internal form structure and adds
     * a poll structure to poll all elements, if needed.
     *
     * @param instanceId        instance number for form
     * @param formName          unique string to identify form for PollInfo
     * @param formObj           instance of OUI to attach (note...must be instance unique)
     * @param pollRate          poll rate for the OUI
     * @param vbObjList         IL_List for the VB objects to bind
     * @param vbContainerList   IL_List for the VB container objects to bind
     */
    public void Bind(int instanceId, String formName, IL_Form formObj,
                     int pollRate, IL_List vbObjList, IL_List vbContainerList)
    {
        boolean prevState = false;
        PL_PollInfo pollInfo = null;

        // Ids outside 1..MY_MAX_INSTANCE are ignored without error.
        if (instanceId >= 1 && instanceId <= MY_MAX_INSTANCE) {
            // Save the previous state
            prevState = this.getIsSuspended();
            // Change the state to the current instance to prevent refresh on pos change
            if (instanceId == this.getCurInstanceId())
                this.setIsSuspended(true);

            // Suspend copies
            if (formObj != null)
                formObj.Suspend();

            my_instances[instanceId].form_name = formName;
            my_instances[instanceId].form_obj = formObj;
            my_instances[instanceId].vb_obj_list = vbObjList;
            my_instances[instanceId].vb_container_list = vbContainerList;
            my_instances[instanceId].poll_rate = pollRate;


            // Create poll info to path to form

            pollInfo = null;

            if (formObj != null) {
                // A negative rate means no poll info is created. Zero is accepted as a rate.
                if (pollRate >= 0) {
                    pollInfo = new PL_PollInfo();
                    // The instance number keeps copies of the same form apart, e.g. formName
                    // "Main" at instance 2 gives "Main:2".
                    pollInfo.formName = formName+ ":" + instanceId;
                    pollInfo.pollRate = pollRate;
                    formObj.AddPollInfo(pollInfo);
                }
            }

            // Replacing a bound instance overwrites its poll_info here.
            my_instances[instanceId].poll_info = pollInfo;

            //Reset previous selector state
            this.setIsSuspended(prevState);
        }
    }

    /**
     * Gets the bound form for the current instance ID
     *
     * @return  current form
     */
    public IL_Form GetActiveForm()
    {
        IL_Form formObj = null;

        // There is no range check, so the current id must be within 1..MY_MAX_INSTANCE. The result
        // is null when nothing is bound.
        formObj = my_instances[getCurInstanceId()].form_obj;

        return formObj;
    }

    /**
     * Gets the form for the instance ID
     *
     * @param instanceId	index of form to return
     * @return				form or null
     */
    public IL_Form GetBoundForm(int instanceId)
    {
        IL_Form formObj = null;

	    if (instanceId < 1 || instanceId > MY_MAX_INSTANCE)
		    formObj = null;
	    else
		    formObj = my_instances[instanceId].form_obj;

	    return formObj;
    }

    /**
     * Forces a refresh of the interface.  Risky...doesn't check for changed elements.
     *
     */
    public void Refresh()
    {
        PL_PollInfo pollInfo = null;
        // A suspended selector is never refreshed.
        if (!this.getIsSuspended()) {
            pollInfo = my_instances[getCurInstanceId()].poll_info;
            if (pollInfo != null) {
                // Rate 0 is set for the first StartPolling and the stored rate for the second, on
                // the same pollInfo object. unsuspend_selector uses the same sequence.
                pollInfo.pollRate = 0;
                EM_Global.PL_Controller.StartPolling(pollInfo);

                pollInfo.pollRate = my_instances[getCurInstanceId()].poll_rate;
                EM_Global.PL_Controller.StartPolling(pollInfo);
            }
        }
    }

    //
    // Routines below are subclassable dependent on app
    //

    /**
     * This method suspends the form and window for the current instance.
     * It stops polling, suspends the form and calls the BindVbControl method with
     * a null value for each element in the form.  A form which does
     * additional work to suspend the window will probablly want to
     * subclass this method and then call this parent method LAST, allowing
     * the derived class to carry out extra code prior to unbinding the
     * window references.
     */
    public void suspend_selector()
    {
        IL_Control cur_control = null;
        PL_PollInfo pollinfo = null;

        // The form is unhooked first, so apply-complete events from a form being suspended no
        // longer trigger Refresh.
        setmy_cur_form((IL_Form) null);

        // With an out-of-range id or no bound form, only the suspended flag below is set.
        if (getCurInstanceId() >= 1 && getCurInstanceId() <= MY_MAX_INSTANCE && my_instances[getCurInstanceId()].form_obj != null) {
            pollinfo = my_instances[getCurInstanceId()].poll_info;
            if (pollinfo != null) {
                EM_Global.PL_Controller.StopPolling(pollinfo);
            }

            my_instances[getCurInstanceId()].form_obj.Suspend();

            // Empty window references required prep for unsuspend_selector()
            for (int control_index = 1; control_index <= my_instances[getCurInstanceId()].form_obj.getCount(); control_index++) {

                        // Get reference to control element
                        cur_control = my_instances[getCurInstanceId()].form_obj.getItemAt(control_index);

                        // Binding null clears the window references. bind_vb_controls restores
                        // them on unsuspend.
                        cur_control.BindVbControl(null, null);
            }
        }
                   // This calls the base setter, not this class's setIsSuspended, which would call
                   // back into suspend_selector.
                   super.setIsSuspended(true);
    }

    public void bind_vb_controls()
    {
        IL_Control cur_control = null;
        IL_Form cur_form = null;
        Component vb_obj = null;
        Component vb_container = null;
        IL_List cur_list = null;

        // Bind each window element of the current instance to the form
        cur_form = my_instances[getCurInstanceId()].form_obj;

        // Bind controls to the form
        if (cur_form != null) {
            for (int control_index = 1; control_index <= cur_form.getCount(); control_index++) {

                // Get reference to control
                cur_control = cur_form.getItemAt(control_index);

                // Find vb control in list based on key.  Keep null if not found
                vb_obj = null;
                // A missing key or a failed lookup leaves vb_obj null, and the control is then
                // bound to null.
                try {
                    cur_list = my_instances[getCurInstanceId()].vb_obj_list;

                    if (cur_list != null)
                        vb_obj = (Component) cur_list.getItem(new Variant(cur_control.getName())).Value.toObject();
                } catch (Exception ex) {
                }

                // Find container based on key.  Keep null if not found
                vb_container = null;
                try {
                    cur_list = my_instances[getCurInstanceId()].vb_container_list;

                    if (cur_list != null)
                        vb_container = (Component) cur_list.getItem(new Variant(cur_control.getName())).Value.toObject();
                } catch (Exception ex) {
                }

                cur_control.BindVbControl(vb_obj, vb_container);
            }
        }
    }

    /**
     * This routine pairs up a form and the VB UI component which the user
     * can work with.  Note that controls can be linked to panecontainers.
     *
     * @param curForm           The form to bind the controls to
     * @param vb_objs           The IL_List for the vb controls
     * @param vb_containers     The IL_List for the vb containers
     */
    public static void bindVBControls(IL_Form curForm, IL_List vb_objs, IL_List vb_containers)
    {
        IL_Control curControl = null;
        Component vbControl = null;
        Component vbContainer = null;

        // Shouldn't be able to get here without a form being selected.
        if (curForm !=  null) {

            for (int control_index = 1; control_index <= curForm.getCount(); control_index++) {

                // Get reference to control
                curControl = curForm.getItemAt(control_index);

                // Find vb control in list based on key.  Keep null if not found
                // with no error
                vbControl = null;
                try {
                    if (vb_objs != null)
                        vbControl = (Component) vb_objs.getItem(new Variant(curControl.getName())).Value.toObject();
                } catch (Exception ex) {
                }

                // Find container based on key.  Keep null if not found with
                // no error
                vbContainer = null;
                try {
                    if (vb_containers != null)
                        vbContainer = (Component) vb_containers.getItem(new Variant(curControl.getName())).Value.toObject();
                } catch (Exception ex) {
                }

                // Then Pair up control with the form according to the name;
                curControl.BindVbControl(vbControl, vbContainer);

            }
        }

    }

    /**
     * This routine finds a Visual Basic control given the control's name
     *
     * @param radioInstance         The radio id to use
     * @param controlName           The case-sensitive key name for the control
     * @return                      The vb object or nothing if not found
     */
    public Component get_vb_control(int radioInstance, String controlName)
    {
        // An out-of-range instance id or a missing key ends in the catch and returns null.
        try {
            IL_List curList = my_instances[radioInstance].vb_obj_list;
            if (curList ==  null)
                return null;
            return (Component) curList.getItem(new Variant(controlName)).Value.toObject();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Activates the form for the current instance.
     * Hooks the current form, restarts its polling, unsuspends it and
     * refreshes its highlights before marking the selector as unsuspended.
     *
     */
    public void unsuspend_selector() {

        PL_PollInfo pollinfo = null;
        IL_Form cur_form = null;

        cur_form = my_instances[getCurInstanceId()].form_obj;

        // Hooking the form lets its apply-complete event trigger Refresh while this instance is
        // active.
        setmy_cur_form(cur_form);

        // Restart polling and refresh the form
        if (cur_form != null) {

            pollinfo = my_instances[getCurInstanceId()].poll_info;

            if (pollinfo != null) {
                pollinfo.pollRate = 0;
                EM_Global.PL_Controller.StartPolling(pollinfo);

                pollinfo.pollRate = my_instances[getCurInstanceId()].poll_rate;
                EM_Global.PL_Controller.StartPolling(pollinfo);
            }

            // Refresh each time
            my_instances[getCurInstanceId()].form_obj.Unsuspend();
            my_instances[getCurInstanceId()].form_obj.SetHighlight();

        }
        // This uses the base setter to avoid re-entering setIsSuspended.
        super.setIsSuspended(false);
    }


    private void my_cur_form_ApplyComplete(int type) {
    	// Only apply type 0 forces a refresh; other types are ignored.
    	if (type == 0) {
	        // Force a refresh to show changes
	        this.Refresh();
    	}
    }

    /**
     * This method retrieves the value of my_cur_form
     */
    public IL_Form getmy_cur_form() {
        IL_Form tmp = null;
        try {
           tmp=my_cur_form;
        }
        catch(Exception ex) {
          Err.set(ex,"getmy_cur_form");
        }
        return tmp;
    }

    /**
     * This method sets the value of my_cur_form
     *
     */
    public void setmy_cur_form(IL_Form newVal) {
        // The listener is moved from the old form to the new one, so at most one form reports to
        // this selector.
        try {
           if (my_cur_form != null)
              my_cur_form.removeUserEventListener(this);
           {
           my_cur_form = newVal;
           if (my_cur_form != null)
              my_cur_form.addUserEventListener(this);

           }
        }
        catch(Exception ex) {
          Err.set(ex,"setmy_cur_form");
        }
    }

    public void userEvent(UserEvent e) {
      // Only events from the hooked form are handled. Type 89 carries the apply type in arg1.
      if (e.getSource() == my_cur_form) {
        if (e.getType() == 89) {
          my_cur_form_ApplyComplete(e.getArg1().toInt());
        }
      }
    }
}
