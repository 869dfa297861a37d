package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CheckBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class IL_CheckBox
    extends IL_Control
    implements UserEventListener, ItemListener
{

  /**
   * Third state of my_value beside 0 (unchecked) and 1 (checked); my_sub_UpdateElement turns it
   * into error id 2 on the element instead of a value.
   */
  private static final int MY_DEFAULT_VALUE = 2;
  /**
   * Replaced by the bound control's own text in BindVbControl, so update_label falls back to
   * whatever the control first showed.
   */
  private String MY_DEFAULT_LABEL = "(?)";

  /**
   * checkedValue and uncheckedValue are the element values written for states 1 and 0;
   * update_value reads the element back as checked only when its boolean equals checkedValue.
   */
  public boolean checkedValue = false;
  public boolean uncheckedValue = false;
  public boolean labelIsValue = false;

  private IL_Control my_sub = null;
  private CheckBox my_vb_control = null;
  private IL_List my_select_list = null;
  /**
   * Set while my_sub_UpdateDisplay pushes the value into the control, so the item event that
   * causes is not taken as a user click.
   */
  private boolean ignoreVbChanges = false;
  private int my_value = 0;
  /**
   * Lock object for the display update; each instance gets its own Boolean, so updates on
   * different check boxes do not block each other.
   */
  private Boolean synch = new Boolean(true);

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

  public int getValue() {
    int Value = 0;
    Value = my_value;
    return (Value);
  }

  /**
   * Fires event 94 so a listener can take over; only when no listener sets action_complete to true
   * is the sub marked changed.
   */
  public void setValue(int value) {
    Variant action_complete = new Variant(false);
    my_value = value;
    fireUserEvent(94, action_complete, null, null);
    if (!action_complete.toBoolean()) {
      getmy_sub().SetChange();
    }

  }

  public CheckBox getVbControl() {
    CheckBox VbControl = null;
    VbControl = getmy_vb_control();
    return (VbControl);
  }

  /**
   * Going through setmy_sub registers this object as listener on the new sub, which is how the
   * sub's events 95 to 98 reach userEvent.
   */
  public IL_CheckBox() {
    setmy_sub(new IL_Control());
    checkedValue = true;
    uncheckedValue = false;
    labelIsValue = false;
    my_value = MY_DEFAULT_VALUE;
  }

  /**
   * The select list is set before the element is bound so it is already in place when the control
   * is bound and its label refreshed; the result comes from BindElement only.
   */
  public int Bind(String ctl_name, IL_Form form_id, CheckBox vb_control_id,
                  PL_Element element_id, IL_List value_list) {
    int Bind = 0;
    setmy_select_list(value_list);
    Bind = getmy_sub().BindElement(ctl_name, form_id, element_id);
    BindVbControl(vb_control_id);
    return Bind;
  }

  /**
   * The sub is forced into the suspended state while the control is swapped, so
   * my_vb_control_Click returns early for any item event in that window; the caller's earlier
   * suspension state is then restored.
   */
  public void BindVbControl(CheckBox vb_obj) {
    boolean Suspend = false;
    if (vb_obj != null) {
      MY_DEFAULT_LABEL = vb_obj.getText();
      update_label();
    }
    Suspend = getmy_sub().getIsSuspended();
    getmy_sub().setIsSuspended(true);
    setmy_vb_control(vb_obj);
    getmy_sub().setIsSuspended(Suspend);
    ignoreVbChanges = false;
    getmy_sub().SetHighlight(false);
  }

  /**
   * Clicks are ignored with no control, during a programmatic update, or while the sub is
   * suspended, hidden or read-only; otherwise the selection becomes 1 or 0 and the sub is marked
   * changed.
   */
  private void my_vb_control_Click() {
    if (getmy_vb_control() == (CheckBox) null || ignoreVbChanges ||
        getmy_sub().getIsSuspended() || getmy_sub().getIsHidden() ||
        getmy_sub().getIsReadOnly()) {
      return;
    }
    my_value = getmy_vb_control().isSelected() ? 1 : 0;
    getmy_sub().SetChange();
  }

  private void my_sub_BindVbControl(Component vb_obj, Component vb_container) {
    // Only the Component overload is called here; it casts vb_obj to CheckBox and drops the
    // container.
    BindVbControl(vb_obj, null);
  }

  private void my_sub_SetHighlight(int bg_color) {
    if (getmy_vb_control() == (CheckBox) null) {
      return;
    }
    // Converting the current background to a VB colour number and comparing avoids a setBackground
    // call when the colour is already right.
    if (VbColor.vbColor(getmy_vb_control().getBackground()) != bg_color) {
      getmy_vb_control().setBackground(VbColor.javaColor(bg_color));
    }
  }

  private void my_sub_UpdateElement(PL_Element plElement) {
    // Example: with checkedValue true and uncheckedValue false, a value of 0 writes false and a
    // value of 2 writes nothing but sets the error id.
    if (my_value == 2) {
      plElement.setErrorId(2);
    }
    else if (my_value == 1) {
      plElement.setValue(new Variant(checkedValue));
    }
    else {
      plElement.setValue(new Variant(uncheckedValue));
    }
  }

  private void my_sub_UpdateDisplay() {
    Variant action_complete = new Variant(false);
    // The value is reloaded before the early return below, so my_value is current even when the
    // control is hidden or suspended.
    update_value();
    if (getmy_vb_control() != (CheckBox) null) {
      getmy_vb_control().setEnabled(!getmy_sub().getIsHidden() &&
                                    ! (getmy_sub().getIsSuspended()) &&
                                    ! (getmy_sub().getIsReadOnly()));
      getmy_vb_control().setVisible(!getmy_sub().getIsHidden());
    }
    // Enabled and visible states are applied first; the value and label are pushed only to a
    // control that is visible and not suspended.
    if (getmy_vb_control() == (CheckBox) null || getmy_sub().getIsSuspended() ||
        getmy_sub().getIsHidden()) {
      return;
    }
    synchronized (synch) {
      // suppress item events caused by setting the value programmatically
      ignoreVbChanges = true;
      // Event 95 is fired from this object, not from my_sub, so userEvent does not handle it
      // again; a listener that sets action_complete skips the default update.
      fireUserEvent(95, action_complete, null, null);
      if (!action_complete.toBoolean()) {
        getmy_vb_control().setValue(my_value != 0);
        update_label();
      }
      ignoreVbChanges = false;

    }
  }

  private void update_value() {
    // Pending user edits are kept: the element is read back only when the control is read-only,
    // unchanged, or already applied.
    if (getmy_sub().getElementId() == (PL_Element) null) {
      my_value = MY_DEFAULT_VALUE;
    }
    else if (getmy_sub().getIsReadOnly() || !getmy_sub().getIsChanged() ||
             getmy_sub().getIsApplied()) {
      if (getmy_sub().getElementId().getErrorId() != 0) {
        my_value = MY_DEFAULT_VALUE;
      }
      else if (getmy_sub().getElementId().getValue().toBoolean() == checkedValue) {
        my_value = 1;
      }
      else {
        my_value = 0;
      }

    }
  }

  private void update_label() {
    IL_ListEntry curItem = null;
    int ncurItem = 0;
    String Text = "";
    if (getmy_vb_control() == (CheckBox) null) {
      return;
    }
    // reset the label to default label

    Text = MY_DEFAULT_LABEL;
    // change the label if specified
    if (labelIsValue) {
      if (getmy_sub().getElementId() != (PL_Element) null) {
        Text = getmy_sub().getElementId().ToStr();
      }
    }
    else if (getmy_select_list() != (IL_List) null) {
      // check for match of current value in select value list
      for (ncurItem = 1; ncurItem <= getmy_select_list().getCount(); ncurItem++) {
        curItem = getmy_select_list().getItem(new Variant(ncurItem));
        if (curItem.Value.toInt() == my_value) {
          // found it
          Text = curItem.Key;
          break;
        }
      }
    }
    getmy_vb_control().setText(Text);
  }

  /**
   * @param pollInfo PL_PollInfo
   * @return int
   */
  public int AddPollInfo(PL_PollInfo pollInfo) {
    int result = 0;
    result = getmy_sub().AddPollInfo(pollInfo);
    return result;
  }

  public int AddPollElements(PL_Group plgroup) {
    int result = 0;
    result = getmy_sub().AddPollElements(plgroup);
    return result;
  }

  public int BindElement(String ctl_name, IL_Form form_id,
                         PL_Element element_id) {
    int result = 0;
    result = getmy_sub().BindElement(ctl_name, form_id, element_id);
    return result;
  }

  public void BindVbControl(Component vb_obj, Component vb_container) {
    BindVbControl( (CheckBox) vb_obj);
  }

  public void setElementId(PL_Element RHS) {
    getmy_sub().setElementId(RHS);
  }

  public void setFormId(IL_Form RHS) {
    getmy_sub().setFormId(RHS);
  }

  public IL_Form getFormId() {
    IL_Form formId = null;
    formId = getmy_sub().getFormId();
    return formId;
  }

  public int AddChangedElement(PL_Group pl_group) {
    int result = 0;
    result = getmy_sub().AddChangedElement(pl_group);
    return result;
  }

  public PL_Element GetChangedValue() {
    PL_Element result = null;
    result = getmy_sub().GetChangedValue();
    return result;
  }

  public boolean CheckServiceChange() {
    boolean result = false;
    result = getmy_sub().CheckServiceChange();
    return result;
  }

  public void setHighlightEnabled(boolean RHS) {
    getmy_sub().setHighlightEnabled(RHS);
  }

  public boolean getHighlightEnabled() {
    boolean highlightEnabled = false;
    highlightEnabled = getmy_sub().getHighlightEnabled();
    return highlightEnabled;
  }

  public void setIsApplied(boolean RHS) {
    getmy_sub().setIsApplied(RHS);
  }

  public boolean getIsApplied() {
    boolean isApplied = false;
    isApplied = getmy_sub().getIsApplied();
    return isApplied;
  }

  public void setIsChanged(boolean RHS) {
    getmy_sub().setIsChanged(RHS);
  }

  public boolean getIsChanged() {
    boolean isChanged = false;
    // Only this getter checks for a null sub, so it returns false after UnbindForm; the other
    // forwarding methods call the sub directly.
    if (getmy_sub() != null) {
      isChanged = getmy_sub().getIsChanged();
    }
    return isChanged;
  }

  public void setIsHidden(boolean RHS) {
    getmy_sub().setIsHidden(RHS);
  }

  public boolean getIsHidden() {
    boolean isHidden = false;
    isHidden = getmy_sub().getIsHidden();
    return isHidden;
  }

  public void setIsReadOnly(boolean RHS) {
    getmy_sub().setIsReadOnly(RHS);
  }

  public boolean getIsReadOnly() {
    boolean isReadOnly = false;
    isReadOnly = getmy_sub().getIsReadOnly();
    return isReadOnly;
  }

  public void setIsSuspended(boolean RHS) {
    getmy_sub().setIsSuspended(RHS);
  }

  public boolean getIsSuspended() {
    boolean isSuspended = false;
    isSuspended = getmy_sub().getIsSuspended();
    return isSuspended;
  }

  public void RefreshValue() {
    getmy_sub().RefreshValue();
  }

  public void SetApplied() {
    getmy_sub().SetApplied();
  }

  public void SetChange() {
    getmy_sub().SetChange();
  }

  public void SetHighlight(boolean toggleVal) {
    getmy_sub().SetHighlight(toggleVal);
  }

  /**
   * Clearing the fields through their setters also removes this object's listener registrations
   * from the old sub, list and control.
   */
  public void UnbindForm() {
    getmy_sub().UnbindForm();
    setmy_sub( (IL_Control) null);
    setmy_select_list( (IL_List) null);
    setmy_vb_control( (CheckBox) null);
  }

  public IL_Control getmy_sub() {
    IL_Control sub = null;
    // The read is wrapped like the setters so any failure is passed to Err.set with the method
    // name instead of being thrown.
    try {
      sub = my_sub;
    }
    catch (Exception ex) {
      Err.set(ex, "getmy_sub");
    }
    return sub;
  }

  public void setmy_sub(IL_Control sub) {
    try {
      // The listener moves from the old sub to the new one, so userEvent only hears from the
      // current sub.
      if (my_sub != null) {
        my_sub.removeUserEventListener(this);
      }
      my_sub = sub;
      if (my_sub != null) {
        my_sub.addUserEventListener(this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "setmy_sub");
    }
  }

  public CheckBox getmy_vb_control() {
    CheckBox vbControl = null;
    try {
      vbControl = my_vb_control;
    }
    catch (Exception ex) {
      Err.set(ex, "getmy_vb_control");
    }
    return vbControl;
  }

  public void setmy_vb_control(CheckBox vbControl) {
    try {
      // The item listener moves from the old control to the new one, so itemStateChanged only gets
      // events from the current control.
      if (my_vb_control != null) {
        my_vb_control.removeItemListener( (ItemListener)this);
      }
      my_vb_control = vbControl;
      if (my_vb_control != null) {
        my_vb_control.addItemListener( (ItemListener)this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "setmy_vb_control");
    }
  }

  public IL_List getmy_select_list() {
    IL_List selectList = null;
    try {
      selectList = my_select_list;
    }
    catch (Exception ex) {
      Err.set(ex, "getmy_select_list");
    }
    return selectList;
  }

  public void setmy_select_list(IL_List selectList) {
    try {
      // The list is registered for user events, but userEvent acts only on events whose source is
      // my_sub.
      if (my_select_list != null) {
        my_select_list.removeUserEventListener(this);
      }
      my_select_list = selectList;
      if (my_select_list != null) {
        my_select_list.addUserEventListener(this);
      }
    }
    catch (Exception ex) {
      Err.set(ex, "setmy_select_list");
    }
  }

  /**
   * userEvent
   */
  public void userEvent(UserEvent e) {
    // Codes from the sub: 98 binds a control, 97 sets a highlight colour, 96 writes the value into
    // an element, 95 refreshes the display.
    if (e.getSource() == my_sub) {
      if (e.getType() == 98) {
        my_sub_BindVbControl( (Component) e.getArg1().toObject(),
                             (Component) e.getArg2().toObject());
      }
      if (e.getType() == 97) {
        my_sub_SetHighlight(e.getArg1().toInt());
      }
      if (e.getType() == 96) {
        my_sub_UpdateElement( (PL_Element) e.getArg1().toObject());
      }
      if (e.getType() == 95) {
        my_sub_UpdateDisplay();
      }
    }
  }

  /**
   * itemStateChanged
   *
   * @param e ItemEvent
   */
  public void itemStateChanged(ItemEvent e) {
    // Item events from any control other than the current one are ignored.
    if (e.getSource() == my_vb_control) {
      my_vb_control_Click();
    }
  }
}
