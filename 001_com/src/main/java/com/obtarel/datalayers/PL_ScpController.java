/*
 * Runs SCP commands one at a time. IssueCmd builds a PL_ScpCommand and starts it at once when
 * nothing is running; otherwise it queues the command. Event 80 from the running command calls
 * my_current_cmd_CommandComplete, which takes queued commands oldest first until one is running or
 * the queue is empty.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class PL_ScpController implements UserEventListener {
    private VbCollection my_collection = null;
    private PL_ScpCommand my_current_cmd = null;

    public int getCount() {
        int Count = 0;
        Count = this.my_collection.getCount();
        return Count;
    }

    public Variant getNewEnum() {
        Variant NewEnum = new Variant();
        NewEnum.set(this.my_collection.getItem("_NewEnum"));
        return NewEnum;
    }

    /**
     * Returns the command even when it is queued, so the caller can attach listeners or a display.
     * If Start completes it at once, events 79 and 80 fire before this method returns.
     */
    public PL_ScpCommand IssueCmd(int radio_index, int command, Variant cmd_arg, int poll_rate) {
        PL_ScpCommand IssueCmd = null;

        PL_ScpCommand new_cmd = null;

        new_cmd = new PL_ScpCommand();
        IssueCmd = new_cmd;

        new_cmd.radioIndex = radio_index;

        // Reads the location again for radio_index, replacing the value the constructor read for
        // index 0.
        PL_Element radioNameElem = EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(radio_index, 0, 0);
        if (radioNameElem.getErrorId() == 0) {
            new_cmd.radioName = radioNameElem.ToStr();
        } else {
            new_cmd.radioName = null;
        }

        new_cmd.commandValue = command;

        new_cmd.pollRate = poll_rate;

        new_cmd.commandArg.set(cmd_arg);

        if (getmy_current_cmd() == (PL_ScpCommand) null) {
            // Subscribed before Start, so a completion that happens at once still reaches
            // userEvent and frees the slot.
            setmy_current_cmd(new_cmd);
            getmy_current_cmd().Start();
        } else {
            this.my_collection.add(new_cmd);
        }
        return IssueCmd;
    }

    public PL_ScpController() {
        this.my_collection = new VbCollection();
    }

    /**
     * Item 1 is the oldest queued command. A Start that completes at once re-enters this method
     * through event 80, so the loop checks the current command again rather than assume it is the
     * one just started. Commands cancelled while queued are in the ABORTED state and are dropped.
     */
    private void my_current_cmd_CommandComplete(int status) {
        setmy_current_cmd((PL_ScpCommand) null);

        while ((getmy_current_cmd() == (PL_ScpCommand) null) && (this.my_collection.getCount() > 0)) {
            setmy_current_cmd((PL_ScpCommand) this.my_collection.getItem(1).toObject());
            this.my_collection.remove(
                    1);
            if (getmy_current_cmd().state == PL_ScpCommand.PL_SCP_CMD_NOTSTARTED) {
                getmy_current_cmd().Start();
            } else if (getmy_current_cmd().state == PL_ScpCommand.PL_SCP_CMD_ABORTED) {
                setmy_current_cmd((PL_ScpCommand) null);
            } else if (getmy_current_cmd().state == PL_ScpCommand.PL_SCP_CMD_STARTING) {
                EM_Global.EM_Log.LogMsg(1, "PL_ScpController:CommandComplete: Next command already staring.");
            } else if (getmy_current_cmd().state == PL_ScpCommand.PL_SCP_CMD_INPROGRESS) {
                EM_Global.EM_Log.LogMsg(1, "PL_ScpController:CommandComplete: Next command already in-progress.");
            } else {
                setmy_current_cmd((PL_ScpCommand) null);
                EM_Global.EM_Log.LogMsg(1, "PL_ScpController:CommandComplete: Next command already completed.");
            }
        }
    }

    public PL_ScpCommand getmy_current_cmd() {
        PL_ScpCommand getmy_current_cmd = null;
        try {
            getmy_current_cmd = this.my_current_cmd;
        } catch (Exception e) {
            Err.set(e, "getmy_current_cmd");
        }
        return getmy_current_cmd;
    }

    public void setmy_current_cmd(PL_ScpCommand command) {
        try {
            if (this.my_current_cmd != null) {
                this.my_current_cmd.removeUserEventListener(this);
            }

            this.my_current_cmd = command;
            if (this.my_current_cmd != null)
                this.my_current_cmd.addUserEventListener(this);
        }
        catch (Exception e) {
            Err.set(e, "setmy_current_cmd");
        }
    }

    /**
     * Only event 80 from the current command moves the queue on; a queued command is not
     * subscribed until it becomes current.
     */
    @Override
    public void userEvent(UserEvent e) {
        if (e.getSource() == this.my_current_cmd) {
            if (e.getType() == 80) {
                my_current_cmd_CommandComplete(e.getArg1().toInt());
            }
        }
    }
}
