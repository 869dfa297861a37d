/*
 * Runs one SCP control command against one radio and follows it to a final state. Start writes an
 * optional argument and the command code as one group. When that write completes, the command,
 * result and progress variables are polled, and their change events drive the display until the
 * result reports success, failure or abort. Every outcome passes through complete_command, which
 * stops polling, sets the final state, sends a status line to the PL_Progress display and fires
 * event 79 for the start result (if not yet sent) and event 80 for completion. All callbacks from
 * the group, the elements and the display arrive through userEvent.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.jem.frm_Progress;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.Form;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class PL_ScpCommand
  implements UserEventListener
{
	/**
	 * State codes kept in state; in complete_command, NOTSTARTED and STARTING count as the start
	 * phase, and SUCCEEDED through ERROR are the final states.
	 */
	public static final int PL_SCP_CMD_NOTSTARTED = 0;
	public static final int PL_SCP_CMD_STARTING = 1;
	public static final int PL_SCP_CMD_INPROGRESS = 2;
	public static final int PL_SCP_CMD_SUCCEEDED = 3;
	public static final int PL_SCP_CMD_FAILED = 4;
	public static final int PL_SCP_CMD_ABORTED = 5;
	public static final int PL_SCP_CMD_ERROR = 6;
	
  /**
   * PL_ScpController.IssueCmd sets this after construction; it is the first index of every object
   * id this command reads or writes.
   */
  public int radioIndex = 0;
  public String radioName = null;
  /**
   * Command code written to mnPrSCPCtlCmd; it also selects the message text in update_result and
   * the reboot handling for codes 4 and 5.
   */
  public int commandValue = 0;
  /**
   * Optional argument; when not empty, Start writes it ahead of the command, as a decimal if
   * numeric and as text otherwise.
   */
  public Variant commandArg = new Variant();
  public int state = PL_SCP_CMD_NOTSTARTED;
  /**
   * Rate given to the poller once the command is in progress.
   */
  public int pollRate = 0;
  private PL_Group my_issue_group = null;
  private PL_Element my_status_var = null;
  private PL_Element my_progress_var = null;
  private PL_PollInfo my_poll_info = null;
  private boolean my_popup_flag = false;
  private boolean my_ok_popup_flag = false;
  /**
   * Set by the first complete_command call, so the completion events fire at most once.
   */
  private boolean my_completed_flag = false;
  private PL_Progress my_progress = null;
  
  protected EventListenerList listenerList = new EventListenerList();
  
  /**
   * Notifies listeners from the last registered to the first, sharing one lazily built event. The
   * listener list holds class and listener pairs, hence the step of two. After each listener, any
   * non-null Variant argument is overwritten with the event's argument, so a listener can pass
   * values back to the caller.
   */
  protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3)
  {
    Object[] listeners = listenerList.getListenerList();
    UserEvent e = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == UserEventListener.class) {
        if (e == null)
          e = new UserEvent(this, eventType, arg1, arg2, arg3);
        ((UserEventListener)listeners[(i + 1)]).userEvent(e);
        if (arg1 != null)
          arg1.set(e.getArg1());
        if (arg2 != null)
          arg2.set(e.getArg2());
        if (arg3 != null) {
          arg3.set(e.getArg3());
        }
      }
    }
  }
  
  public void addUserEventListener(UserEventListener listener)
  {
    listenerList.add(UserEventListener.class, listener);
  }
  
  public void removeUserEventListener(UserEventListener listener)
  {
    listenerList.remove(UserEventListener.class, listener);
  }
  
  /**
   * Returns the group write status (4 means the write is pending), or 0 when the command was not
   * issued.
   */
  public int Start()
  {
    int Start = 0;
    
    PL_Element new_pl_element = null;
    int status = 0;
    
    status = 1;
    
	//Do not issue commands if MIB is Read-Only from tools menu
	if (EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).getValue().toBoolean()) {
	  // Status 7 with state ERROR sends control to the else branch below, which completes with 7;
	  // because state is already ERROR, only event 80 fires.
	  status = 7;
	  state = PL_SCP_CMD_ERROR;
	}
	
	if (state == PL_SCP_CMD_NOTSTARTED) {
		//Issue command
		setmy_issue_group(new PL_Group());
		
		new_pl_element = new PL_Element();
		
		//Special: commands with an argument write the argument first
		if (commandArg.isEmpty() == false) {
		  new_pl_element.objectId.setIndex(1, radioIndex);
		  new_pl_element.objectId.setIndex(2, 0);
		  new_pl_element.objectId.setIndex(3, 0);
		  if (commandArg.isNumeric()) {
		    new_pl_element.objectId.Name = "mnPrSCPCtlCmdNumArg";
		    new_pl_element.setValue(new Variant(commandArg.toDecimal()));
		  } else {
		    new_pl_element.objectId.Name = "mnPrSCPCtlCmdStringArg";
		    new_pl_element.setValue(new Variant(commandArg.toString()));	
		  }
		  // Added before the command element so the group writes the argument first.
		  getmy_issue_group().AddElement(new_pl_element);
		  new_pl_element = new PL_Element();
		}
		
		new_pl_element.objectId.Name = "mnPrSCPCtlCmd";
		new_pl_element.objectId.setIndex(1, radioIndex);
		new_pl_element.objectId.setIndex(2, 0);
		new_pl_element.objectId.setIndex(3, 0);
		new_pl_element.setValue(new Variant(commandValue));
		
		getmy_issue_group().AddElement(new_pl_element);
		new_pl_element = (PL_Element)null;
		
		// setmy_issue_group subscribed this object above, so the group's event 56 later calls
		// my_issue_group_RequestComplete.
		status = getmy_issue_group().SetData();
		
		// A pending write (4) reports its result later by event. Any other status is handled at
		// once: state is still NOTSTARTED, so my_issue_group_RequestComplete ends the command with
		// code 1 and fires events 79 and 80.
		if (status == 4) {
		  state = PL_SCP_CMD_STARTING;
		} else {
		  my_issue_group_RequestComplete();
		}
		
		Start = status;
		
	} else {
	  //This should never happen as we may do not use this object
	  //with multiple commands, we issue a new object per command
	  
      //Complete with error
	  complete_command(status);
	}
    return Start;
  }
  
  /**
   * A running command is cancelled by writing 1 to mnPrSCPCtlCmd, and the outcome arrives later
   * through the polled result variable. Any other command is completed as aborted, which has no
   * effect if it has already completed.
   */
  public int Cancel()
  {
    int Cancel = 0;
    
    PL_Group new_pl_group = null;
    PL_Element new_pl_element = null;
    
    if ((state == PL_SCP_CMD_INPROGRESS) || (state == PL_SCP_CMD_STARTING)) {
      //Issue abort command
      new_pl_group = new PL_Group();
      new_pl_element = new PL_Element();
      new_pl_element.objectId.Name = "mnPrSCPCtlCmd";
      new_pl_element.objectId.setIndex(1, radioIndex);
      new_pl_element.objectId.setIndex(2, 0);
      new_pl_element.objectId.setIndex(3, 0);
      new_pl_element.setValue(new Variant(1));
      new_pl_group.AddElement(new_pl_element);
      new_pl_element = (PL_Element)null;
      // Returns the status of the abort write, not the final command result.
      Cancel = new_pl_group.SetData();
    } else {
      //Complete with result
      complete_command(5);
      Cancel = 0;
    }
    return Cancel;
  }
  

  /**
   * radioIndex is still 0 here, so radioName is read for radio 0; PL_ScpController.IssueCmd reads
   * it again for the index it assigns.
   */
  public PL_ScpCommand()
  {

    radioIndex = 0;
    PL_Element radioNameElem = EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(radioIndex, 0, 0);
    if (radioNameElem.getErrorId() == 0)
    	radioName = radioNameElem.ToStr();
    else
    	radioName = null;
    	    
    commandValue = 1;
    state = PL_SCP_CMD_NOTSTARTED;
    pollRate = 1;
    setmy_issue_group((PL_Group)null);
    setmy_status_var((PL_Element)null);
    my_poll_info = (PL_PollInfo)null;
    // The display is subscribed from the start, so its cancel (58) and unload (81) events reach
    // userEvent.
    setmy_progress(new PL_Progress());
    my_popup_flag = false;
    my_ok_popup_flag = false;
    my_completed_flag = false;
  }
  

  /**
   * Single exit for every outcome; ret_val maps to the final state as 5 aborted, 0 succeeded, 15
   * failed and anything else error. Example: Cancel on a queued command calls this with 5, state
   * moves from NOTSTARTED to ABORTED, and because the start phase never reported, both event 79
   * and event 80 carry 5.
   */
  private void complete_command(int ret_val)
  {
    boolean complete_start = false;
    

    if (my_completed_flag == true) {
      return;
    }
    my_completed_flag = true;
    

    // Captured before state is overwritten: event 79 is owed only if the start result was never
    // reported.
    if ((state == PL_SCP_CMD_NOTSTARTED) || (state == PL_SCP_CMD_STARTING)) {
      complete_start = true;
    } else {
      complete_start = false;
    }
    

    if (my_poll_info != null) {
      EM_Global.PL_Controller.StopPolling(my_poll_info);
      my_poll_info = (PL_PollInfo)null;
    }
    // Stop listening, but keep the result variable: listeners of event 80 read its value.
    if (my_status_var != null) {
      my_status_var.removeUserEventListener(this);
    }
    

    if (ret_val == 5) {
      state = PL_SCP_CMD_ABORTED;
    } else if (ret_val == 0) {
      state = PL_SCP_CMD_SUCCEEDED;
    } else if (ret_val == 15) {
      state = PL_SCP_CMD_FAILED;
    } else {
      state = PL_SCP_CMD_ERROR;
    }
    

    // Must follow the state change, because update_result chooses the 100 percent branch and the
    // final message from state.
    update_result(ret_val);
    

    if (complete_start) {
      fireUserEvent(79, new Variant(ret_val), null, null);
    }
    fireUserEvent(80, new Variant(ret_val), null, null);
  }
  

  /**
   * Handles the end of the group write, using the group's ErrorId as status. For reboot commands 4
   * and 5, the display starts at 50 percent, and on radio index 1 an ErrorId of 3 counts as
   * success. Example: commandValue 5, radioIndex 1 and ErrorId 3 give status 0, progress 50, and
   * polling begins.
   */
  private void my_issue_group_RequestComplete()
  {
    int status = 0;
    PL_Element result_var = null;
    int init_progress = 0;
    

    // Also reached directly from Start when the write did not go pending; state is then
    // NOTSTARTED, so the command ends with code 1.
    if (state != PL_SCP_CMD_STARTING) {
      complete_command(1);
      return;
    }
    init_progress = 0;
    status = getmy_issue_group().ErrorId;
    
    if ((commandValue == 4) || (commandValue == 5)) {
      init_progress = 50;
      if ((status == 3) && (radioIndex == 1))
      {
        status = 0;
      }
    }
    

    if (status == 0) {
      // Seeds the progress variable with init_progress, 0 or 50, before polling starts.
      EM_Global.DataDict.getItem("mnPrSCPCtlCmdProgress").globalObject(radioIndex, 0, 0).setValue(new Variant(init_progress));
      result_var = EM_Global.DataDict.getItem("mnPrSCPCtlCmdResult").globalObject(radioIndex, 0, 0);
      // The result element gets error id 2 before it is subscribed; my_status_var_Change ends the
      // command with any nonzero error id it sees.
      result_var.setErrorId(2);
      setmy_status_var(result_var);
      my_poll_info = new PL_PollInfo();
      my_poll_info.formName = result_var.objectId.GetTextId();
      my_poll_info.Add(EM_Global.DataDict.getItem("mnPrSCPCtlCmd").globalObject(radioIndex, 0, 0).objectId);
      my_poll_info.Add(EM_Global.DataDict.getItem("mnPrSCPCtlCmdResult").globalObject(radioIndex, 0, 0).objectId);
      my_poll_info.Add(EM_Global.DataDict.getItem("mnPrSCPCtlCmdProgress").globalObject(radioIndex, 0, 0).objectId);
      my_poll_info.pollRate = 0;
      EM_Global.PL_Controller.StartPolling(my_poll_info);
      my_poll_info.pollRate = pollRate;
      EM_Global.PL_Controller.StartPolling(my_poll_info);
      
      state = PL_SCP_CMD_INPROGRESS;
      
      // Reports the start result 0 with event 79; event 80 follows later from complete_command.
      fireUserEvent(79, new Variant(status), null, null);
    } else { complete_command(status);
    }
    // Drops the group and its subscription; from here the command is followed only through the
    // polled variables.
    setmy_issue_group((PL_Group)null);
    

	return;
  }
  

  private void my_progress_ProgressUnloaded()
  {
    fireUserEvent(81, null, null, null);
  }
  

  private void my_progress_UserCancel()
  {
    Cancel();
  }
  

  /**
   * Passing status 4 refreshes the display while running; a change after that unsubscribes the
   * progress variable.
   */
  private void my_progress_var_Change(PL_Element this_element)
  {
    if (state == PL_SCP_CMD_INPROGRESS) {
      update_result(4);
    } else {
      setmy_progress_var((PL_Element)null);
    }
  }
  
  /**
   * Completion is decided from the polled result, but only while this radio's mnPrSCPCtlCmd holds
   * this command code or 1. Result 1 with the code still set refreshes progress, and results 2, 3
   * and 4 complete with 0, 15 and 5; any other result does nothing. Any other code means the
   * result belongs to another command, so this one ends with 1. A nonzero error id ends the
   * command with that id.
   */
  private void my_status_var_Change(PL_Element this_element)
  {
    int cur_cmd = 0;
    if (getmy_status_var().getErrorId() == 0) {
      //Normally, if we are about to process the message for our result variable, the mnPrSCPCtlCmd variable should be 1: idle
	  //This if verifies if there is multiple commands running at the same time
      cur_cmd = EM_Global.DataDict.getItem("mnPrSCPCtlCmd").globalObject(radioIndex, 0, 0).getValue().toInt();
      if (cur_cmd == commandValue && getmy_status_var().getValue().toInt() == 1) {
        //Command still running: only refresh the progress
    	update_result(4);
      } else if (cur_cmd == commandValue || cur_cmd == 1) {
        //Update progress
    	if (getmy_status_var().getValue().toInt() == 2) {
    	  complete_command(0);
    	} else if (getmy_status_var().getValue().toInt() == 3) {
    	  complete_command(15);
    	}
    	else if (getmy_status_var().getValue().toInt() == 4) {
      	  complete_command(5);
      	}
      } else {
        //Multiple commands at the same time, close the progress window as this result is not ours
    	complete_command(1);
      }
    } else {
      complete_command(getmy_status_var().getErrorId());
    }
  }
  
  /**
   * The display methods delegate to the PL_Progress set in the constructor; its cancel and unload
   * events return through userEvent.
   */
  public Form DisplayProgress(String ui_title, String ui_descr, Form parent_form, boolean manual_close_flag, boolean opResult_flag)
  {
    Form DisplayProgress = null;
    DisplayProgress = getmy_progress().DisplayProgress(ui_title, ui_descr, parent_form, manual_close_flag, opResult_flag);
    return DisplayProgress;
  }
  
  
  public frm_Progress DisplayProgress(String ui_title, String ui_descr, Form parent_form, boolean manual_close_flag)
  {
    frm_Progress DisplayProgress = null;
    DisplayProgress = getmy_progress().DisplayProgress(ui_title, ui_descr, parent_form, manual_close_flag);
    return DisplayProgress;
  }
  
  
  public void HideProgress()
  {
    getmy_progress().HideProgress();
  }
  
  
  public void PopupResult(boolean ok_popup_flag)
  {
    getmy_progress().PopupResult(ok_popup_flag);
  }
  

  
  /**
   * Sets pct from the state: NOTSTARTED gives 0, STARTING gives 1, INPROGRESS reads the progress variable
   * (or 1 on error), and final states give 100 plus a message.
   */
  private void update_result(int status)
  {
    // msg stays empty for non-final states, so the display then gets only a status and a
    // percentage.
    String location_text = "";
    String stat_msg = "";
    String cmd_text = "";
    String note_text = "";
    String msg = "";
    Variant pct = null;
    

    pct = new Variant();
    

    msg = "";
    if (state == PL_SCP_CMD_NOTSTARTED) {
      pct.set(0);
    } else if (state == PL_SCP_CMD_STARTING) {
      pct.set(1);
    } else if (state == PL_SCP_CMD_INPROGRESS) {
      // The progress element is fetched on first use and subscribed, so its later changes call
      // my_progress_var_Change.
      if (getmy_progress_var() == (PL_Element)null) {
        setmy_progress_var(EM_Global.DataDict.getItem("mnPrSCPCtlCmdProgress").globalObject(radioIndex, 0, 0));
      }
      if (getmy_progress_var().getErrorId() == 0) {
        pct.set(getmy_progress_var().getValue());
      } else {
        pct.set(1);
      }
    } else {
      // Final states build the message from the radio location, the command text and
      // EM_Support.getStatusMsg.
      pct.set(100);
      
      // Reads the location again when it was unreadable at construction or issue time.
      if (this.radioName == null)
      	location_text = EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(radioIndex, 0, 0).ToStr();
      else
      	location_text = this.radioName;
      
      cmd_text = "command";
      if (commandValue == 2) {
        cmd_text = "reset latched alarms";
      } else if (commandValue == 3) {
        cmd_text = "reset performance values";
      } else if (commandValue == 4) {
        cmd_text = "reboot to primary image";
      } else if (commandValue == 5) {
        cmd_text = "reboot to secondary image";
      } else if (commandValue == 6) {
        cmd_text = "reconfigure modem";
      } else if (commandValue == 7) {
        cmd_text = "restore factory defaults";
        int connectionType = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();
    	// A factory-default restore with status 0 returns here without building a message or
    	// calling UpdateStatus.
    	if (status == 0)
        {
        	//When radio replies, reset physical connection (if selected connection is serial) so that as soon as the radio follows its cycle, connection is properly reestablished
        	if ((connectionType == 1 && EM_Global.PL_Controller.getWasRestoreCommandSentFromSerial(radioIndex) && (radioIndex == EM_Support.EM_GetLocalRadio())))
                {
                	// The flag is cleared before the reset, so the serial connection resets once
                	// for each restore sent over serial.
                	EM_Global.PL_Controller.setWasRestoreCommandSentFromSerial(radioIndex, false);
                	EM_Global.TL_Controller.ResetRadioConn(1); //1-SERIAL
                }
        	return;
        }
      } else if (commandValue == 8) {
        cmd_text = "copy secondary image to primary";
      } else if (commandValue == 9) {
        cmd_text = "copy primary image to secondary";
      } else if (commandValue == 10) {
        cmd_text = "download bootloader firmware";
      } else if (commandValue == 11) {
        cmd_text = "download application firmware";
      } else if (commandValue == 12) {
        cmd_text = "download TX modem firmware";
      } else if (commandValue == 13) {
        cmd_text = "download RX modem firmware";
      } else if (commandValue == 14) {
        cmd_text = "download E1/DS1 firmware";
      } else if (commandValue == 15) {
        cmd_text = "download E3/DS3 firmware";
      } else if (commandValue == 18) {
        cmd_text = "download Ethernet firmware";
      } else if (commandValue == 21) {
        cmd_text = "send ping";
      } else if (commandValue == 22) {
        cmd_text = "reset alarm log";
      } else if (commandValue == 23) {
        cmd_text = "reset event log";
      } else if (commandValue == 24) {
        cmd_text = "copy other end secondary image";
      } else if (commandValue == 25) {
        cmd_text = "restore alarm defaults";
      } else if (commandValue == 999) {
        cmd_text = "restore protocol defaults";
      } else if (commandValue == 26) {
        cmd_text = "change aggregate BERT";
      } else if (commandValue == 27) {
        cmd_text = "reset " + EM_Global.EM_RadioTypeData.getLIMAText(radioIndex) + " BER statistics";
      } else if (commandValue == 28) {
        cmd_text = "reset " + EM_Global.EM_RadioTypeData.getLIMBText(radioIndex) + " BER statistics";
      } else if (commandValue == 29) {
        cmd_text = "reset aggregate BER statistics";
      } else if (commandValue == 36) {
          // For command 36 the text depends on the copy argument sent; an argument that matches
          // none of these leaves the text as "command".
          if (commandArg.equals(EM_Global.SCP_CMDARG_COPY_CPS_TO_SIM)) {
              cmd_text = "copy configuration parameters to SIM card";
            } else if (commandArg.equals(EM_Global.SCP_CMDARG_COPY_CPS_FROM_SIM)) {
              cmd_text = "copy configuration parameters from SIM card";
            }
            else if (commandArg.equals(EM_Global.SCP_CMDARG_COPY_LICENSE_TO_SIM)) {
                cmd_text = "copy license to SIM card";
              } else if (commandArg.equals(EM_Global.SCP_CMDARG_COPY_LICENSE_FROM_SIM)) {
                cmd_text = "copy license from SIM card";
              }
      }
      

      stat_msg = EM_Support.getStatusMsg(status);
      // A successful copy of configuration parameters from the SIM card adds the reboot notice.
      if ((status == 0) && (commandValue == 36 && commandArg.equals(EM_Global.SCP_CMDARG_COPY_CPS_FROM_SIM))){
    	  
    	  stat_msg = stat_msg + " Please reboot for those parameters to take effect." + 
        " The radio will reject all further configuration parameter changes until after reboot.";
      }
      // Example: commandValue 23 with status 15 gives the location, "reset event log" and
      // getStatusMsg(15), joined by spaces; note_text stays empty.
      msg = location_text + " " + cmd_text + " " + stat_msg + note_text;
    }
    

    getmy_progress().UpdateStatus(status, pct, msg);
  }
  
  public PL_Group getmy_issue_group()
  {
    PL_Group getmy_issue_group = null;
    try
    {
      getmy_issue_group = my_issue_group;
    }
    catch (Exception e) {
      Err.set(e, "getmy_issue_group");
    }
    return getmy_issue_group;
  }
  
  /**
   * Each setter moves this object's subscription from the old object to the new one, so events
   * come only from the currently held group, element or display; passing null just unsubscribes.
   */
  public void setmy_issue_group(PL_Group group)
  {
    try
    {
      if (my_issue_group != null) {
        my_issue_group.removeUserEventListener(this);
      }
      
      my_issue_group = group;
      if (my_issue_group != null) {
        my_issue_group.addUserEventListener(this);
      }
    } catch (Exception e) {
      Err.set(e, "setmy_issue_group");
    }
  }
  
  public PL_Element getmy_status_var()
  {
    PL_Element getmy_status_var = null;
    try
    {
      getmy_status_var = my_status_var;
    }
    catch (Exception e) {
      Err.set(e, "getmy_status_var");
    }
    return getmy_status_var;
  }
  
  public void setmy_status_var(PL_Element element)
  {
    try
    {
      if (my_status_var != null) {
        my_status_var.removeUserEventListener(this);
      }
      
      my_status_var = element;
      if (my_status_var != null) {
        my_status_var.addUserEventListener(this);
      }
    } catch (Exception e) {
      Err.set(e, "setmy_status_var");
    }
  }
  
  public PL_Element getmy_progress_var()
  {
    PL_Element getmy_progress_var = null;
    try
    {
      getmy_progress_var = my_progress_var;
    }
    catch (Exception e) {
      Err.set(e, "getmy_progress_var");
    }
    return getmy_progress_var;
  }
  
  public void setmy_progress_var(PL_Element element)
  {
    try
    {
      if (my_progress_var != null) {
        my_progress_var.removeUserEventListener(this);
      }
      
      my_progress_var = element;
      if (my_progress_var != null) {
        my_progress_var.addUserEventListener(this);
      }
    } catch (Exception e) {
      Err.set(e, "setmy_progress_var");
    }
  }
  
  public PL_Progress getmy_progress()
  {
    PL_Progress getmy_progress = null;
    try
    {
      getmy_progress = my_progress;
    }
    catch (Exception e) {
      Err.set(e, "getmy_progress");
    }
    return getmy_progress;
  }
  
  public void setmy_progress(PL_Progress progress)
  {
    try
    {
      if (my_progress != null) {
        my_progress.removeUserEventListener(this);
      }
      
      my_progress = progress;
      if (my_progress != null) {
        my_progress.addUserEventListener(this);
      }
    } catch (Exception e) {
      Err.set(e, "setmy_progress");
    }
  }
  
  /**
   * Routes callbacks by source and then by type: from the display, 81 (passed on to this object's
   * listeners as 81) and 58 (cancel); 94 from the progress variable; 56 from the issue group; 94
   * from the result variable. Sources are tested in that order, and the first one that matches
   * wins.
   */
  @Override
  public void userEvent(UserEvent e)
  {
    if (e.getSource() == my_progress)
    {
      if (e.getType() == 81) {
        my_progress_ProgressUnloaded();
      }
      
      if (e.getType() == 58) {
        my_progress_UserCancel();
      }
    }
    else if (e.getSource() == my_progress_var)
    {
      if (e.getType() == 94) {
        my_progress_var_Change((PL_Element)e.getArg1().toObject());
      }
    }
    else if (e.getSource() == my_issue_group)
    {
      if (e.getType() == 56) {
        my_issue_group_RequestComplete();
      }
    }
    else if ((e.getSource() == my_status_var) && 

      (e.getType() == 94)) {
      my_status_var_Change((PL_Element)e.getArg1().toObject());
    }
  }
}
