/*
 * Tracks the status of an operation and shows a frm_Progress form while it runs. When the status
 * becomes final, it closes the form and can show a result message. UpdateStatus pushes the status
 * and percentage to the form on the Swing event thread, then check_popup_result acts on final
 * statuses. Cancel and unload events from the form arrive through userEvent and are fired again to
 * this object's listeners as user events 58 and 81.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.jem.Proteus_AMT_EM;
import com.obtarel.jem.frm_OpResult;
import com.obtarel.jem.frm_Progress;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.Application;
import evvatix.vb.EventListenerList;
import evvatix.vb.Form;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import javax.swing.SwingUtilities;

/**=============================================================================
' PL_Progress is the Class (object) to allow for the tracking of progress of
' an operation. It also has the capabilities to put up a progress
' bar, and also to popup a message box saying it succeeded or fiailed.
=============================================================================*/
public class PL_Progress extends Object implements UserEventListener
{
  /**
   * Set to 4 by the constructor and not read anywhere else here.
   */
  public int state = 0;
  private frm_Progress my_progress_form = null;
  /**
   * 2 and 4 mean still running, 0 means succeeded, 5 means aborted, and any other value means
   * failed.
   */
  private int my_status = 0;
  private Variant my_pct =  new Variant(0);
  /**
   * Set only by PopupResult. Until then a final status closes the form but shows no message.
   */
  private boolean my_popup_flag = false;
  private boolean my_ok_popup_flag = false;
  private boolean my_completed_flag = false;
  private String my_status_msg = "";
  private String my_ui_descr = ""; 
  private String my_ui_title = "";
  private Form my_parent_form = null;
  /**
   * When true, a final status leaves the form open.
   */
  private boolean my_manual_close_flag = false;
  private boolean isEnabledIfFeaturePresent;

  /**
   * List holding the registered listeners.
   */
  protected EventListenerList listenerList = new EventListenerList();

  /**
   * Fires an user event, and sets the arguments to the last event argument.
   */
  protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3)
  {
    // The list holds class/listener pairs, hence the step of 2. After each listener runs, the
    // event's arguments are copied back into the caller's Variants so that listeners can return
    // values.
    Object[] listeners = listenerList.getListenerList();
    UserEvent e = null;
    for(int i = listeners.length - 2; i >= 0; i-=2) {
      // Process the listeners last to first, notifying
      // those that are interested in this event.
      if(listeners[i] == UserEventListener.class) {
        if(e == null) {
          e = new UserEvent(this, eventType, arg1, arg2, arg3);
        }
        ((UserEventListener) listeners[i+1]).userEvent(e);
        if (arg1 != null) {
          arg1.set(e.getArg1());
        }
        if (arg2 != null) {
          arg2.set(e.getArg2());
        }
        if (arg3 != null) {
          arg3.set(e.getArg3());
        }
      }
    }
  }

  public void addUserEventListener(UserEventListener listener)
  { listenerList.add(UserEventListener.class, listener); }

  public void removeUserEventListener(UserEventListener listener)
  { listenerList.remove(UserEventListener.class, listener); }


  /**
   * Our initial new constructor...
  */
  public PL_Progress()
  {
    state = 4;
    setmy_progress_form((frm_Progress) null); 
    my_popup_flag = false;
    my_ok_popup_flag = false;
    my_completed_flag = false;
    // Status 2 means still running, so check_popup_result does nothing until a final status
    // arrives.
    my_status = 2;
  }

  public void UpdateStatus(int status, Variant pct_complete, String stat_msg)
  {
    my_status = status;
    // The Variant is stored by reference, not copied.
    my_pct = pct_complete;
    my_status_msg = stat_msg;
    if(!SwingUtilities.isEventDispatchThread()) {
      try {
        // invokeAndWait makes the calling thread wait until the form has been updated. Any
        // exception from it is ignored.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            updateStatusHelper();
          }
        });
      }
      catch(Exception ex) {}
    }
    else {
      updateStatusHelper();
    }
  }

  private void updateStatusHelper()
  {
    if(getmy_progress_form() != (frm_Progress) null) {
      getmy_progress_form().SetProgress(my_status, my_pct);
      getmy_progress_form().setStatusMsg(my_status_msg);
    }
    check_popup_result();
  }
  
  public Form DisplayProgress(String ui_title,
                               String ui_descr, 
                               Form parent_form,
                               boolean manual_close_flag,
                               boolean isEnabledIfFeaturePresent)
  {
    // Stored for the frm_OpResult.isOpResult checks in check_popup_result.
    this.isEnabledIfFeaturePresent = isEnabledIfFeaturePresent;
    return DisplayProgress(ui_title, ui_descr, parent_form, manual_close_flag);
  }
  
  public frm_Progress DisplayProgress(String ui_title,
                               String ui_descr, 
                               Form parent_form,
                               boolean manual_close_flag)
  {
    frm_Progress DisplayProgress = null;

    my_ui_title = ui_title;
    my_ui_descr = ui_descr;
    my_parent_form = parent_form;
    my_manual_close_flag = manual_close_flag;

    // The form's title and values are filled in later on the event thread, so the returned form
    // may not be loaded yet.
    ShowProgress();
    
    //if we need to return the value of the progress form.
    DisplayProgress = getmy_progress_form();
    return DisplayProgress;
  }

  public  void HideProgress() 
  { 
    if (getmy_progress_form() != (frm_Progress) null) {
      Proteus_AMT_EM.app.unload(getmy_progress_form());
    }
  }

  public void setOpResultZorder(int zOrder)
  { frm_OpResult.setZOrder(zOrder); }

  public void hideOpResult()
  { frm_OpResult.hideTheForm(); }

  public  void ShowProgress()
  {
    try
    {
      //**if it doesn't exist
      if(getmy_progress_form() == (frm_Progress) null) {
        // The form is created once and then reused on later calls.
        setmy_progress_form(new frm_Progress());
      }
      // the form is set up and loaded on the event dispatch thread
      try {
        // The fields are read when the runnable runs, so they show the values at that moment, not
        // at the time of this call.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            frm_Progress new_form = null;
            new_form = getmy_progress_form();
            new_form.title = my_ui_title;
            new_form.description = my_ui_descr;
            new_form.ctlForm = my_parent_form;
            new_form.SetProgress(my_status, my_pct);
            Application.load(new_form);
            new_form.requestFocus();
          }
        });
      }
      catch(Exception ex) {
      }
    }
    catch(Exception ex)
    {
      Err.set(ex);
      try
      {
      	EM_Global.EM_Log.LogSysError(0, 
      								"PL_Progress:ShowProgress");
        Err.clear();
      }
      catch(Exception ex2) {}
    }
  }
  public  void PopupResult(boolean ok_popup_flag)
  {
		// If the status is already final, the message appears at once; otherwise it appears on the
		// next final UpdateStatus.
		my_popup_flag = true;
		my_ok_popup_flag = ok_popup_flag;
	  
		check_popup_result();
  }

  private void check_popup_result()
  {
	String stat_msg = ""; 
	String stat_str = "";

    // For example, status 3 with no status message and the description "Download" gives "Failed:
    // Download".
    if(my_status == 0)
      stat_str = "Succeeded: ";
    else if(my_status == 2) 
    	return;
        else if(my_status == 4)
        	return;
         else if( my_status == 5 )
    	stat_str = "Aborted: ";
    else 
      stat_str = "Failed: ";
	  
	if(getmy_progress_form() != (frm_Progress) null) {
	  if(!my_manual_close_flag)  
	    Proteus_AMT_EM.app.unload(getmy_progress_form());
	}
	if(!my_popup_flag) return;
	if(my_status == 0)
	{
	  // With a success status and no ok flag, the form is closed but no message appears.
	  if(!my_ok_popup_flag) return;
	}
	if(my_status_msg.equals("")) 
		stat_msg = stat_str + my_ui_descr;
	else
		stat_msg = my_status_msg;
	
    if(frm_OpResult.isOpResult(isEnabledIfFeaturePresent)) {
      frm_OpResult.triggerForm();
    }
    
    // When the op-result form is enabled it replaces the success popup. Failures still get a
    // popup.
    if(!frm_OpResult.isOpResult(isEnabledIfFeaturePresent) ||
       my_status != 0) {
      EM_Global.EM_Log.Popup(3,
                             stat_msg, 0, "");
    }

  }

  private void my_progress_form_Cancel()
  { fireUserEvent(58, null, null, null); }


  private void my_progress_form_Unload(int Cancel)
  {
    fireUserEvent(81, null, null, null);
    // Clearing the reference also deregisters this object from the old form.
    setmy_progress_form((frm_Progress) null); //:to let the garbage collector do it's work...
  }

  public frm_Progress getmy_progress_form() {
    return my_progress_form;
  }

  public void setmy_progress_form(frm_Progress progressForm)
  {
    // The listener moves with the form, so only the current form's events reach userEvent.
    try {
      if(my_progress_form != null) {
        my_progress_form.removeUserEventListener(this);
      }
      my_progress_form = progressForm;
      if(my_progress_form != null) {
        my_progress_form.addUserEventListener(this);
      }
    }
    catch(Exception ex) {
      Err.set(ex, "setmy_progress_form");
    }
  }

  public void userEvent(UserEvent e) {
    if(e.getSource() == my_progress_form) {
      // Event 99 is a cancel; event 100 is an unload, with arg1 carrying the cancel value.
      if(e.getType() == 99) my_progress_form_Cancel();
      if(e.getType() == 100) my_progress_form_Unload(e.getArg1().toInt());
    }
  }
}
