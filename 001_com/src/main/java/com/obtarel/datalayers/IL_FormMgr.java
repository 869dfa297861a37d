/*
 * Coordinates a set of IL_Form editors inside one window that has optional OK, Cancel and Apply
 * buttons, and tracks whether any of them has unapplied changes. Bind or BindMDI attaches the
 * window and buttons; their setters register this object as the action, key and window listener,
 * so clicks and close requests route back into the private handlers. Applying runs the forms one
 * at a time: each form's ApplyChanges is started, and the next form begins only when that form
 * raises user event 89. After the last form, this manager raises event 89 itself with the combined
 * status. Event 88, raised before any work starts, lets a listener take over the whole apply.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.jem.Proteus_AMT_EM;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.EventListenerList;
import evvatix.vb.Form;
import evvatix.vb.JForm;
import evvatix.vb.MDIChildForm;
import evvatix.vb.MDIForm;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.KeyListener;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

/**
 * Implements every listener interface itself; the handler methods at the end dispatch on the event
 * source to the private click, load and unload handlers.
 */
public class IL_FormMgr implements UserEventListener
  , ActionListener
  , ComponentListener
  , InternalFrameListener
  , KeyListener
{

  /**
   * True when at least one form reported changes at the last UpdateChanged. CancelChanges clears
   * it, and it decides whether OK, Cancel and closing the window prompt the user or act at once.
   */
  public boolean IsChanged = false;

private evvatix.util.VbCollection my_collection = null;
private JForm my_form = null;
private MDIForm my_MDI_form = null;
private CommandButton my_ok_btn = null;
private CommandButton my_cancel_btn = null;
private CommandButton my_apply_btn = null;
/**
 * Set by an OK click so that finalize_request unloads the window after a successful apply; it is
 * cleared on load, on a declined confirmation and in finalize_request.
 */
private boolean my_exit_flag = false;
private IL_Form my_cur_form = null;
/**
 * 1-based position of the form currently being applied; reset to 0 before the first step.
 */
private int my_cur_index = 0;
/**
 * Stays 0 while every finished step reported status 0; becomes 1 on the first nonzero status and
 * keeps that value for the rest of the run.
 */
private int my_cur_status = 0;


protected EventListenerList listenerList =
                                    new EventListenerList();
/**
 * Walks the (class, listener) pairs from the end, so listeners added last are called first. After
 * each listener, the values it left in the event are copied back into the caller's Variants, which
 * is how event 88 returns its answer in arg1.
 */
protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) {
  UserEvent e = null;
  // Guaranteed to return a non-null array
  Object[] listeners = listenerList.getListenerList();
  // Process the listeners last to first, notifying those
  // that are interested in this event
  for (int i = listeners.length - 2; i >= 0; i -= 2) {
    if (listeners[i] == UserEventListener.class) {
      // One event object is created lazily and shared by every listener in this dispatch.
      if (e == null) e = new UserEvent(this, eventType, arg1, arg2, arg3);
      ((UserEventListener) listeners[i+1]).userEvent(e);
      if (arg1 != null) arg1.set(e.getArg1());
      if (arg2 != null) arg2.set(e.getArg2());
      if (arg3 != null) arg3.set(e.getArg3());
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
   * Re-evaluates IsChanged right away so that the Apply button reflects the newly added form.
   */
  public void Add(IL_Form ext_form) {
 
    my_collection.add(ext_form);
    
    UpdateChanged();
    
  }

  public int getCount() {
    int Count = 0;
 
    
    Count = my_collection.getCount();

    return Count;
  }

  /**
   * Passes the index or key straight to the collection; the stored item is cast to IL_Form.
   */
  public IL_Form getItem(Variant vntIndexKey) {
    IL_Form Item = null;
 
    
    Item = (IL_Form) my_collection.getItem(vntIndexKey).toObject();

    return Item;
  }


  public IL_FormMgr() {
 
       my_collection = new evvatix.util.VbCollection();

    // set this flag to false, just to be sure  
    my_exit_flag = false;
  
    
  }

  /**
   * The Apply, OK and Cancel buttons get tab orders 97, 98 and 99, which places them last in that
   * order. OK becomes the default button. A null argument leaves that button unmanaged, because
   * each setter skips listener registration for null.
   */
  public void Bind(JForm frm, CommandButton okBtn, CommandButton cancelBtn, CommandButton applyBtn) {
      
    this.setmy_form(frm);

    this.setmy_cancel_btn(cancelBtn);
    if (getmy_cancel_btn() != (CommandButton)null) {
      this.getmy_cancel_btn().setDefaultButton(false);
      this.getmy_cancel_btn().setTabOrder(99);
      this.getmy_cancel_btn().setRequestFocusEnabled(false);
    }

    this.setmy_apply_btn(applyBtn);
    if (getmy_apply_btn() != (CommandButton)null) {
      this.getmy_apply_btn().setDefaultButton(false);
      this.getmy_apply_btn().setTabOrder(97);
      this.getmy_apply_btn().setRequestFocusEnabled(false);
    }

    this.setmy_ok_btn(okBtn);
    if (getmy_ok_btn() != (CommandButton)null) {
      this.getmy_ok_btn().setDefaultButton(true);
      this.getmy_ok_btn().setTabOrder(98);
      this.getmy_ok_btn().setRequestFocusEnabled(false);
    }

  }

  /**
   * Going through the setters with null also detaches this object's listeners from any buttons
   * bound earlier.
   */
  public void BindMDI(MDIForm frm) {
  
    my_MDI_form = frm;
    // Stop manipulation of this non-existing button
    this.setmy_cancel_btn((CommandButton)null);
    this.setmy_apply_btn((CommandButton)null);
    this.setmy_ok_btn((CommandButton)null);

  }

  public void Unbind() {
    int i = 0;
    IL_Form cur_form = null;
 
    
    // Iterates downward because removing item i would shift the 1-based indices of the items after
    // it.
    for(i = my_collection.getCount(); i >= 1; i--) {
      cur_form = (IL_Form) my_collection.getItem(i).toObject();
      cur_form.Unbind();
      my_collection.remove(i);
    }
    
    this.setmy_form((JForm)null);
    this.my_MDI_form = (MDIForm)null;
    this.setmy_ok_btn((CommandButton)null);
    this.setmy_cancel_btn((CommandButton)null);
    this.setmy_apply_btn((CommandButton)null);
    this.setmy_cur_form((IL_Form)null);
  }
    
  /**
   * Returns 0 on every path; the real outcome arrives later as event 89. When show_choices is
   * true, the first form whose CheckServiceChange is true triggers one confirmation, and once
   * confirmed, no further forms are asked.
   */
  public int ApplyChanges(boolean show_choices) {
    int ApplyChanges = 0;
    IL_Form cur = null;
    int ncur = 0;
    int choice = 0;
   
    Variant action_complete = new Variant(false);
    // If a listener sets arg1 to true, it has handled the apply itself, and nothing here runs: the
    // window is not disabled and no forms are applied.
    fireUserEvent(88, action_complete, null, null);
    if(action_complete.toBoolean()) {
      return ApplyChanges;
    }
    
    // The window stays disabled for the whole chained apply; only finalize_request or the declined
    // branch below re-enables it.
    if (this.getmy_form() != (Form)null) 
      this.getmy_form().setEnabled(false);

    if (show_choices) {
      // Ask whether we should really go ahead with applying changes
      // for those IL_Forms that may have tasks running upon application
      for(ncur = 1; ncur <= my_collection.getCount(); ncur++) {
        cur = (IL_Form) my_collection.getItem(ncur).toObject();
        if (cur.CheckServiceChange()) {
          choice = EM_Global.EM_Log.Popup(
                  3
                  , "You have made changes that may affect current service." 
                  + (char)13 + (char)10
                  + "Are you sure you want to apply them?", 
                  4,
                  "Confirm Apply Changes");
          // Any answer other than 6 cancels the whole apply and re-enables the window. A pending
          // OK exit flag is cleared.
          if (choice == 6) {
            break; // Go with apply this time
          } else {
            my_exit_flag = false;
            if (this.getmy_form() != (Form)null) 
              this.getmy_form().setEnabled(true);
            
            return ApplyChanges;
          }
        }      
      }
    }
    // Resets the run state so that issue_next_apply(0) starts at index 1 with a clean status.
    my_cur_index = 0;
    my_cur_status = 0;
    this.setmy_cur_form((IL_Form)null);
    issue_next_apply(0); 
    
    return ApplyChanges;
  }

  /**
   * Called once to start, then once per event 89 from the current form, with that form's status.
   * Example with three forms reporting 0, 2 and 0: my_cur_status goes 0, 1, 1, and
   * finalize_request receives 1. If a form completes synchronously inside its ApplyChanges, this
   * method re-enters before the call returns.
   */
  private void issue_next_apply(int status) {
    int result = 0;
 
    if(status != 0)
    my_cur_status = 1;  // Not task complete (ie. task failed) 

    my_cur_index++; 
   
    // An empty collection goes straight to finalize_request with status 0.
    if(my_cur_index <= my_collection.getCount()) {
      //Process the next IL_Form in the collection
      this.setmy_cur_form((IL_Form) my_collection.getItem(my_cur_index).toObject());
      getmy_cur_form().ApplyChanges(false);
    } else {
      // Apply complete; issue the final steps
      finalize_request(my_cur_status);
    }
    
    // Apply is left enabled only when some step has failed, so the user can retry.
    if (getmy_apply_btn() != null) {
      getmy_apply_btn().setEnabled(my_cur_status != 0 ? true : false);
    }
 
  }

  /**
   * Clears the current form first, which also removes this object as its listener, so a stray late
   * event 89 from that form is ignored.
   */
  private void finalize_request(int status) {
  
    this.setmy_cur_form((IL_Form)null);
    
    if (this.getmy_form() != (Form)null) 
      this.getmy_form().setEnabled(true);
      
    // Event 89 is raised before the unload, so listeners see the final status while the window is
    // still loaded. A failed apply leaves the window loaded so the user can retry.
    if (my_exit_flag) {
      // Set exit flag back to false
      my_exit_flag = false;
      fireUserEvent(89, new Variant(status), null, null);
      // Unload the form
      if (this.getmy_form() != (Form)null && status == 0) 
        Proteus_AMT_EM.app.unload(this.getmy_form());
    } else { 
      fireUserEvent(89, new Variant(status), null, null);
      if (my_form != null )
        my_form.repaint();
    }
  
  }

  /**
   * Reverts every form, not just the changed ones, then forces the unchanged state without
   * re-polling the forms.
   */
  public void CancelChanges() {
    IL_Form cur_form = null;
    int ncur_form = 0;
 
    
    for (ncur_form = 1; ncur_form <= my_collection.getCount(); ncur_form++) {
      cur_form = (IL_Form) my_collection.getItem(ncur_form).toObject();
      cur_form.CancelChanges();
    }
 
    this.IsChanged = false;
    if (getmy_apply_btn() != (CommandButton)null) {
      this.getmy_apply_btn().setEnabled(false);
    }
    
  }

  private void my_cur_form_ApplyComplete(int status) {

    //Apply complete.  Process the results.
    issue_next_apply(status);
    
  }

  private void my_form_Load() {
  
    // Set the exit flag to false.  The exit flag is used to indicate if 
    // the form should be unloaded after the apply changes is complete.  
    // This is handled by a callback from ApplyChanges.  The flag would
    // persist if it is set to true here, which would then cause the form
    // to unload on the next Apply command. (must be false on form load)
     my_exit_flag = false;

  }

  /**
   * Sets Cancel to true unless the user answers 6, which keeps the window open. It is reached
   * through internalFrameClosing.
   */
  private void my_form_QueryUnload(Variant Cancel, int UnloadMode) {
    
    int choice = 0;
    String title = "";
 
    
    if (IsChanged) {
      // Ask the user if they really intend to discard changes
      title = (getmy_form() == null ? "" : getmy_form().getTitle());
      choice = EM_Global.EM_Log.Popup(
                                            3
                                            ,"You have made changes to the window <" + title + "> that have not yet been applied."
                                            + " Are you sure you want to discard the unapplied changes?", 
                                            4,
                                            "Discard Changes"
                                    );
      if (choice != 6)
      Cancel.set(true);
    }
    
  }

  private void my_apply_btn_Click() {
  
    ApplyChanges(true);
    
  }

  /**
   * Declining the prompt leaves the window open with its changes intact; with no changes, the
   * window unloads immediately.
   */
  private void my_cancel_btn_Click() {
    
    int choice = 0;
 
  
    if (IsChanged) {
      choice = EM_Global.EM_Log.Popup(3,
                                            "You have made changes that have not yet been applied. " + (char)13 + (char)10
                                            + "Are you sure you want to discard the unapplied changes?", 
                                            4,
                                            "Discard Changes"
                                    );
      if (choice == 6) {
        CancelChanges();
        Proteus_AMT_EM.app.unload(this.getmy_form());
      }
    } else {
      Proteus_AMT_EM.app.unload(this.getmy_form());
    }
    
  }

  /**
   * With changes pending, unloading is deferred to finalize_request, which unloads only if every
   * form applied with status 0.
   */
  private void my_ok_btn_Click() {
     

    if (IsChanged) {
      my_exit_flag = true;
      ApplyChanges(true);
    } else {
      Proteus_AMT_EM.app.unload(this.getmy_form());
    }
    
  }

  /**
   * Stops at the first changed form, since one is enough to set the flag; the Apply button is then
   * enabled to match IsChanged.
   */
  public void UpdateChanged() {
    boolean is_changed = false;
    IL_Form cur_form = null;
    int ncur_form = 0;
 
  
    // Determine whether any of the collection items have changed
    is_changed = false;
 
    for (ncur_form = 1; ncur_form <= my_collection.getCount(); ncur_form++) {
      cur_form = (IL_Form) my_collection.getItem(ncur_form).toObject();
      if (cur_form.getIsChanged()) {
        is_changed = true;
        break;
      }
    }
    
    IsChanged = is_changed;
    if (getmy_apply_btn() != (CommandButton)null) {
      getmy_apply_btn().setEnabled(IsChanged);
    }
    
  }

	public Form getmy_form() {
		Form form = null;
		try {
			form = my_form;
		} catch(Exception e) {
			Err.set(e, "getmy_form");
		}
		return form;
	}
	/**
	 * Detaches from the old window before attaching to the new one, so a rebind never registers
	 * twice. An MDI child is watched through its internal frame, any other window through
	 * component events.
	 */
	public void setmy_form(JForm form) {
		try {
			if ( my_form != null ) my_form.removeComponentListener(this);
			if ( my_form instanceof MDIChildForm ) ((MDIChildForm)my_form).getInternalFrame().removeInternalFrameListener(this);
			my_form = form;
			if ( my_form instanceof MDIChildForm) {
				JInternalFrame frame = ((MDIChildForm)my_form).getInternalFrame();
				frame.addInternalFrameListener(this);
			} else if ( my_form != null ) { 
				my_form.addComponentListener(this);
			}
		} catch(Exception e) {
			Err.set(e, "setmy_form");
		}
	}
	public CommandButton getmy_ok_btn() {
		CommandButton btn = null;
		try {
			btn = my_ok_btn;
		} catch(Exception e) {
			Err.set(e, "getmy_ok_btn");
		}
		return btn;
	}
	/**
	 * The same detach-then-attach pattern as the other button setters; both action and key
	 * listeners are kept in step with the stored button.
	 */
	public void setmy_ok_btn(CommandButton btn) {
		try {
			if ( my_ok_btn != null ) {
				my_ok_btn.removeActionListener(this);
				my_ok_btn.removeKeyListener(this);
			}
			my_ok_btn = btn;
			if ( my_ok_btn != null ) {
				my_ok_btn.addActionListener(this);
				my_ok_btn.addKeyListener(this);
			}
		} catch(Exception e) {
			Err.set(e, "setmy_ok_btn");
		}
	}
	public CommandButton getmy_cancel_btn() {
		CommandButton btn = null;
		try {
			btn = my_cancel_btn;
		} catch(Exception e) {
			Err.set(e, "getmy_cancel_btn");
		}
		return btn;
	}
	public void setmy_cancel_btn(CommandButton btn) {
		try {
			if ( my_cancel_btn != null ) {
				my_cancel_btn.removeActionListener(this);
				my_cancel_btn.removeKeyListener(this);
			}
			my_cancel_btn = btn;
			if ( my_cancel_btn != null ) {
				my_cancel_btn.addActionListener(this);
				my_cancel_btn.addKeyListener(this);
			}
		} catch(Exception e) {
			Err.set(e, "setmy_cancel_btn");
		}
	}
	public CommandButton getmy_apply_btn() {
		CommandButton btn = null;
		try {
			btn = my_apply_btn;
		} catch(Exception e) {
			Err.set(e, "getmy_apply_btn");
		}
		return btn;
	}
	public void setmy_apply_btn(CommandButton btn) {
		try {
			if ( my_apply_btn != null ) {
				my_apply_btn.removeActionListener(this);
				my_apply_btn.removeKeyListener(this);
			}
			my_apply_btn = btn;
			if ( my_apply_btn != null ) {
				my_apply_btn.addActionListener(this);
				my_apply_btn.addKeyListener(this);
			}
		} catch(Exception e) {
			Err.set(e, "setmy_apply_btn");
		}
	}
	public IL_Form getmy_cur_form() {
		IL_Form form = null;
		try {
			form = my_cur_form;
		} catch(Exception e) {
			Err.set(e, "getmy_cur_form");
		}
		return form;
	}
	/**
	 * Only the form currently being applied has this object as a listener, which ties each event
	 * 89 to the step in progress.
	 */
	public void setmy_cur_form(IL_Form form) {
		try {
			if ( my_cur_form != null ) my_cur_form.removeUserEventListener(this);
			my_cur_form = form;
			if ( my_cur_form != null ) my_cur_form.addUserEventListener(this);
		} catch(Exception e) {
			Err.set(e, "setmy_cur_form");
		}
	}
	public void componentHidden(java.awt.event.ComponentEvent e) {
	}
	public void componentMoved(java.awt.event.ComponentEvent e) {
	}
	public void componentResized(java.awt.event.ComponentEvent e) {
	}
	public void componentShown(java.awt.event.ComponentEvent e) {
		// Showing the window counts as loading it, which clears any leftover exit flag.
		if ( e.getSource() == my_form ) my_form_Load();
	}
	public void internalFrameActivated(javax.swing.event.InternalFrameEvent e) {
	}
	public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
	}
	/**
	 * Runs the discard prompt and passes the answer to the MDI child, so a declined discard
	 * cancels the close.
	 */
	public void internalFrameClosing(javax.swing.event.InternalFrameEvent e) {
		Variant v = new Variant();
		my_form_QueryUnload(v, 0);
		if ( my_form instanceof MDIChildForm )
			((MDIChildForm)my_form).setCancelUnload(v.toBoolean());
	}
	public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e) {
	}
	public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent e) {
	}
	public void internalFrameIconified(javax.swing.event.InternalFrameEvent e) {
	}
	public void internalFrameOpened(javax.swing.event.InternalFrameEvent e) {
		my_form_Load();
	}
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if ( e.getSource() == my_ok_btn ) my_ok_btn_Click();
		else if ( e.getSource() == my_cancel_btn ) my_cancel_btn_Click();
		else if ( e.getSource() == my_apply_btn ) my_apply_btn_Click();
	}
	/**
	 * Only event 89 from the current form advances the apply chain; its arg1 is that form's
	 * status.
	 */
	public void userEvent(evvatix.vb.UserEvent e) {
		if ( e.getSource() == my_cur_form ) {
			if ( e.getType() == 89 ) my_cur_form_ApplyComplete(e.getArg1().toInt());
		}
	}
	public void keyPressed(java.awt.event.KeyEvent e) {
	}
	public void keyReleased(java.awt.event.KeyEvent e) {
	}
	/**
	 * A key typed while one of the buttons has focus acts the same as clicking that button.
	 */
	public void keyTyped(java.awt.event.KeyEvent e) {
		if ( e.getSource() == my_ok_btn ) my_ok_btn_Click();
		else if ( e.getSource() == my_cancel_btn ) my_cancel_btn_Click();
		else if ( e.getSource() == my_apply_btn ) my_apply_btn_Click();
	}
}
