/*
 * Binds a data element to a command button that steps through the pictures of an image list,
 * holding the current position in my_value, where 0 means no value and value n shows list item n -
 * 1. Most state and calls are passed to the wrapped IL_Control in my_sub, whose user events 98,
 * 97, 96 and 95 arrive in userEvent and lead to rebinding, highlighting, writing the element and
 * redrawing. Clicks and typed keys on the button advance the value. Each default step first fires
 * a user event so a listener can set action_complete and take the step over. The highlight,
 * element update and redraw steps run under a lock on synch and raise ignoreVbChanges meanwhile,
 * so clicks during them are dropped.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class IL_ToggleButton extends IL_Control implements UserEventListener, MouseListener, KeyListener, FocusListener {


private static final int MY_DEFAULT_VALUE = 0;
public Image defaultPicture;
/**
 * Number of pictures in the image list, read once in Bind; the click cycle wraps after this many
 * positions.
 */
public int maxListIndex;

public PL_Element getElementId() {
PL_Element IL_Control_elementId = null;
IL_Control_elementId = getmy_sub().getElementId();
return IL_Control_elementId;
}

public java.lang.String getName() {
String IL_Control_name = "";
IL_Control_name = getmy_sub().getName();
return IL_Control_name;
}

public CommandButton getVbControl() {
CommandButton VbControl = null;
VbControl = getmy_vb_control();
return VbControl;
}
public CommandButton my_vb_control;
private IL_Control my_sub;
private Component my_vb_container;
private ImageList my_image_list;
/**
 * Raised while this class itself changes the display or the element, so my_vb_control_Click
 * returns at once instead of treating that as a user change.
 */
private boolean ignoreVbChanges;
private int my_value;
/**
 * Shared lock for the highlight, element update and redraw handlers; it has to be an object
 * because synchronized needs a reference.
 */
private Boolean synch;

public int getValue() {
int Value = 0;
Value = my_value;
return Value;
}

/**
 * Stores the value without redrawing, then fires event 94; unless a listener sets action_complete
 * to true, the sub-control is marked changed.
 */
public void setValue(int new_value) {
Variant action_complete = new Variant();
my_value = new_value;
action_complete .set(false);
fireUserEvent(94, action_complete , null, null);
if ( ! action_complete.toBoolean()) {
getmy_sub().SetChange();
}
}

public void SetChange() {
getmy_sub().SetChange();
}

/**
 * Creates its own IL_Control as the sub-control, and setmy_sub also registers this object for that
 * control's user events.
 */
public IL_ToggleButton() {
synch = new Boolean(true);
my_sub = null;
defaultPicture = null;
my_value = MY_DEFAULT_VALUE;
my_vb_control = null;
my_vb_container = null;
my_image_list = null;
ignoreVbChanges = false;
setmy_sub(new IL_Control());
defaultPicture = null;
my_value = MY_DEFAULT_VALUE;
}

public void Hide() {
getmy_sub().setIsHidden(true);
}

public void Unhide() {
getmy_sub().setIsHidden(false);
}

/**
 * Reads the picture count before anything else, so image_list must not be null; returns the
 * sub-control's element binding result, and the button is bound after the element.
 */
public int Bind(String ctl_name, IL_Form form_id, CommandButton vb_control_id, PL_Element element_id, ImageList image_list, Component container) {
int Bind = 0;
my_image_list = image_list;
maxListIndex = my_image_list.getListImages().getCount();
Bind = getmy_sub().BindElement(ctl_name, form_id, element_id);
BindVbControl(vb_control_id, container);
return Bind;
}

/**
 * Swaps the button while the sub-control is suspended, then restores the earlier suspended state
 * rather than clearing it.
 */
public void BindVbControl(CommandButton vb_control_id, Component container) {
boolean Suspend = false;
Suspend = getmy_sub().getIsSuspended();
getmy_sub().setIsSuspended(true);
setmy_vb_control(vb_control_id);
// With no button there is no container; with no container given, the button's parent is used, and
// that is what the highlight recolors and UpdateDisplay shows or hides.
if (getmy_vb_control() == (CommandButton) null) {
my_vb_container =  (Component) null;
}else if (container == (Component) null) {
my_vb_container =  getmy_vb_control().getParent();
} else {
my_vb_container = container;
}
getmy_sub().setIsSuspended(Suspend);
ignoreVbChanges = false;
getmy_sub().SetHighlight(false);
}

/**
 * Ignores clicks when there is no button, during this class's own updates, or while the
 * sub-control is suspended, hidden or read-only.
 */
private void my_vb_control_Click() {
Variant action_complete = new Variant();
if (getmy_vb_control() == (CommandButton) null || ignoreVbChanges || getmy_sub().getIsSuspended() || getmy_sub().getIsHidden() || getmy_sub().getIsReadOnly()) {
return;
}
// Cycle through the image list positions 1..maxListIndex
my_value = maxListIndex > 0 ? my_value % maxListIndex + 1 : 1;
// The new value takes the same event-94 path as setValue; for example, with maxListIndex 3 the
// value goes 1, 2, 3, then back to 1, and 0 becomes 1; with an empty list it is always 1.
action_complete .set(false);
fireUserEvent(94, action_complete , null, null);
if ( ! action_complete.toBoolean()) {
getmy_sub().SetChange();
}
}

private void my_sub_BindVbControl(Component vb_obj, Component vb_container) {
BindVbControl (vb_obj, vb_container);
}

/**
 * Lets a listener handle event 97 with the requested VB colour; otherwise the container background
 * is set to that colour, and the set is skipped when the colour already matches.
 */
private void my_sub_SetHighlight(int bg_color) {
Variant action_complete = new Variant();
synchronized (synch) {
ignoreVbChanges = true;
action_complete .set(false);
fireUserEvent(97, new Variant(bg_color), action_complete , null);
if ( ! action_complete.toBoolean()) {
if (my_vb_container != (Component) null) {
if (VbColor.vbColor(my_vb_container.getBackground()) != bg_color) {
my_vb_container.setBackground(VbColor.javaColor(bg_color));
}
}
}
ignoreVbChanges = false;
}
}

/**
 * Writes the button's value into plElement unless a listener handles event 96. Value 0 marks the
 * element with error 2. For data dictionary type 7 the value is stored as a boolean, with 1 giving
 * true and 2 giving false, which matches update_value. Any other type gets the number itself.
 */
private void my_sub_UpdateElement(PL_Element plElement) {
Variant action_complete = new Variant();
synchronized (synch) {
ignoreVbChanges = true;
action_complete .set(false);
fireUserEvent(96, new Variant(plElement), action_complete , null);
if ( ! action_complete.toBoolean()) {
if (my_value == 0) {
plElement.setErrorId(2);
}else if (EM_Global.DataDict.getItem(plElement.objectId.Name).dataType == 7) {
plElement.setValue(new Variant((my_value == 1)));
} else {
plElement.setValue(new Variant(my_value));
}
}
ignoreVbChanges = false;
}
}

/**
 * Refreshes my_value from the element first, then sets enabled and visible even while suspended; a
 * value of 0 always leaves the button disabled.
 */
private void my_sub_UpdateDisplay() {
Variant action_complete = new Variant();
Image temp = null;
update_value();
if (getmy_vb_control() != (CommandButton) null) {
if (my_value != 0) {
getmy_vb_control().setEnabled(( ! getmy_sub().getIsNotAvail() && ! getmy_sub().getIsHidden() && ( ! getmy_sub().getIsSuspended() && ( ! getmy_sub().getIsReadOnly()))));
getmy_vb_control().setVisible( ! getmy_sub().getIsHidden());
} else {
getmy_vb_control().setEnabled(false);
getmy_vb_control().setVisible( ! getmy_sub().getIsHidden());
}
}
if (my_vb_container != (Component) null) {
my_vb_container.setVisible( ! getmy_sub().getIsHidden());
}
// The picture changes only for a bound button that is neither suspended nor hidden.
if (getmy_vb_control() == (CommandButton) null || getmy_sub().getIsSuspended() || getmy_sub().getIsHidden()) {
return;
}
synchronized (synch) {
ignoreVbChanges = true;
action_complete .set(false);
fireUserEvent(95, action_complete , null, null);
if ( ! action_complete.toBoolean()) {
temp = defaultPicture;
// Value n shows list item n - 1, so value 1 shows item 0; if the lookup or the icon set throws,
// the icon stays as it was.
try {
if (my_value > 0) {
temp = my_image_list.getListImages().getItem(my_value - 1).getImage();
}
// With no value the default picture is shown, and no icon while defaultPicture is null.
getmy_vb_control().setIcon(temp == null ? null : new ImageIcon(temp));
}
catch (Exception ignore) { }
}
ignoreVbChanges = false;
}
}

/**
 * Reloads my_value from the bound element. It becomes 0 when there is no element or the element is
 * in error. Otherwise type 7 maps true to 1 and false to 2, and other types use the integer value.
 */
private void update_value() {
int int_val = 0;
if (getmy_sub().getElementId() == (PL_Element) null) {
my_value = 0;
}else if (( ! getmy_sub().getIsReadOnly() && (getmy_sub().getIsChanged() && ( ! getmy_sub().getIsApplied())))) {
return;
}else if (getmy_sub().getElementId().getErrorId() != 0) {
my_value = 0;
} else {
int_val = 0;
if (EM_Global.DataDict.getItem(getmy_sub().getElementId().objectId.Name).dataType == 7) {
int_val = getmy_sub().getElementId().getValue().toBoolean() ? 1 : 2;
} else {
int_val = getmy_sub().getElementId().getValue().toInt();
}
my_value = int_val;
}
}

public int AddPollInfo(PL_PollInfo pollInfo) {
int IL_Control_AddPollInfo = 0;
IL_Control_AddPollInfo = getmy_sub().AddPollInfo(pollInfo);
return IL_Control_AddPollInfo;
}

public int AddPollElements(PL_Group plgroup) {
int IL_Control_AddPollElements = 0;
IL_Control_AddPollElements = getmy_sub().AddPollElements(plgroup);
return IL_Control_AddPollElements;
}

public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) {
int IL_Control_BindElement = 0;
IL_Control_BindElement = getmy_sub().BindElement(ctl_name, form_id, element_id);
return IL_Control_BindElement;
}

/**
 * Takes plain components; vb_obj must be a CommandButton or the cast throws ClassCastException.
 */
public void BindVbControl(Component vb_obj, Component vb_container) {
BindVbControl((CommandButton) vb_obj, vb_container);
}

public void setElementId(PL_Element RHS) {
getmy_sub().setElementId(RHS);
}

public void setFormId(IL_Form RHS) {
getmy_sub().setFormId(RHS);
}

public IL_Form getFormId() {
IL_Form IL_Control_formId = null;
IL_Control_formId = getmy_sub().getFormId();
return IL_Control_formId;
}

public int AddChangedElement(PL_Group pl_group) {
int IL_Control_AddChangedElement = 0;
IL_Control_AddChangedElement = getmy_sub().AddChangedElement(pl_group);
return IL_Control_AddChangedElement;
}

public PL_Element GetChangedValue() {
PL_Element IL_Control_GetChangedValue = null;
IL_Control_GetChangedValue = getmy_sub().GetChangedValue();
return IL_Control_GetChangedValue;
}

public boolean CheckServiceChange() {
boolean IL_Control_CheckServiceChange = false;
IL_Control_CheckServiceChange = getmy_sub().CheckServiceChange();
return IL_Control_CheckServiceChange;
}

public void setHighlightEnabled(boolean RHS) {
getmy_sub().setHighlightEnabled(RHS);
}

public boolean getHighlightEnabled() {
boolean IL_Control_highlightEnabled = false;
IL_Control_highlightEnabled = getmy_sub().getHighlightEnabled();
return IL_Control_highlightEnabled;
}

public void setIsApplied(boolean RHS) {
getmy_sub().setIsApplied(RHS);
}

public boolean getIsApplied() {
boolean IL_Control_isApplied = false;
IL_Control_isApplied = getmy_sub().getIsApplied();
return IL_Control_isApplied;
}

public void setIsChanged(boolean RHS) {
getmy_sub().setIsChanged(RHS);
}

public boolean getIsChanged() {
boolean IL_Control_isChanged = false;
IL_Control_isChanged = getmy_sub().getIsChanged();
return IL_Control_isChanged;
}

public void setIsHidden(boolean RHS) {
getmy_sub().setIsHidden(RHS);
}

public boolean getIsHidden() {
boolean IL_Control_isHidden = false;
IL_Control_isHidden = getmy_sub().getIsHidden();
return IL_Control_isHidden;
}

public void setIsReadOnly(boolean RHS) {
getmy_sub().setIsReadOnly(RHS);
}

public boolean getIsReadOnly() {
boolean IL_Control_isReadOnly = false;
IL_Control_isReadOnly = getmy_sub().getIsReadOnly();
return IL_Control_isReadOnly;
}

/**
 * Also enables or disables the button directly, and records the flag in the inherited IL_Control
 * state as well as in the sub-control.
 */
public void setIsNotAvail(boolean RHS) {
getmy_sub().setIsNotAvail(RHS);
if (my_vb_control != null)
my_vb_control.setEnabled(!RHS);
super.setIsNotAvail(RHS);
}

public void setIsSuspended(boolean RHS) {
getmy_sub().setIsSuspended(RHS);
}

public boolean getIsSuspended() {
boolean IL_Control_isSuspended = false;
IL_Control_isSuspended = getmy_sub().getIsSuspended();
return IL_Control_isSuspended;
}

public void RefreshValue() {
getmy_sub().RefreshValue();
}

public void SetApplied() {
getmy_sub().SetApplied();
}

public void SetHighlight(boolean toggleVal) {
getmy_sub().SetHighlight(toggleVal);
}

/**
 * The sub-control unbinds first. Then setmy_sub(null) removes this object's event registration and
 * setmy_vb_control(null) removes the button listeners. After this, the forwarding methods need a
 * new sub-control from setmy_sub.
 */
public void UnbindForm() {
getmy_sub().UnbindForm();
setmy_sub( (IL_Control) null);
defaultPicture =  (Image) null;
setmy_vb_control((CommandButton) null);
my_vb_container = (Component) null;
my_image_list = (ImageList) null;
}

public CommandButton getmy_vb_control() {
CommandButton getmy_vb_control = null;
try {
getmy_vb_control = my_vb_control;
}
catch (Exception _e_) {
Err.set(_e_, "getmy_vb_control");
}
return getmy_vb_control;
}

/**
 * Moves the mouse, key and focus listeners from the old button to the new one, so only the current
 * button drives this object and passing the same button again adds no second copy.
 */
public void setmy_vb_control(CommandButton vb_control) {
try {
if (my_vb_control != null) {
my_vb_control.removeMouseListener(this);
my_vb_control.removeKeyListener(this);
my_vb_control.removeFocusListener(this);
}
my_vb_control = vb_control;
if (my_vb_control != null) {
my_vb_control.addMouseListener(this);
my_vb_control.addKeyListener(this);
my_vb_control.addFocusListener(this);
}
}
catch (Exception _e_) {
Err.set(_e_, "setmy_vb_control");
}
}

public IL_Control getmy_sub() {
IL_Control getmy_sub = null;
try {
getmy_sub = my_sub;
}
catch (Exception _e_) {
Err.set(_e_, "getmy_sub");
}
return getmy_sub;
}

/**
 * Same hand-over for the user-event registration on the sub-control.
 */
public void setmy_sub(IL_Control sub) {
try {
if (my_sub != null) {
my_sub.removeUserEventListener(this);
}
my_sub = sub;
if (my_sub != null) {
my_sub.addUserEventListener(this);
}
}
catch (Exception _e_) {
Err.set(_e_, "setmy_sub");
}
}

/**
 * Handles only events from the current sub-control: 98 rebinds the button, 97 highlights with a
 * colour, 96 writes the element and 95 redraws.
 */
public void userEvent(UserEvent e) {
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

/**
 * Clicks count only while the button is enabled, which UpdateDisplay ties to the control's flags
 * and a nonzero value.
 */
public void mouseClicked(MouseEvent e) {
if (e.getSource() == my_vb_control) {
if (my_vb_control.isEnabled() == true) {
my_vb_control_Click();
}
}
}

public void mousePressed(MouseEvent e) {
}

public void mouseReleased(MouseEvent e) {
}

public void mouseEntered(MouseEvent e) {
}

public void mouseExited(MouseEvent e) {
}

public void keyPressed(KeyEvent e) {
}

public void keyReleased(KeyEvent e) {
}

/**
 * Every typed key advances the value with no enabled check here; my_vb_control_Click still applies
 * its own guards.
 */
public void keyTyped(KeyEvent e) {
if (e.getSource() == my_vb_control) {
my_vb_control_Click();
}
}

////////////////////////////////////////
//  Focus Event Handling
///////////////////////////////////////
private Color defaultBackgroundColor = null;
private Border defaultBorder = null;
private LineBorder blackLineBorder = (LineBorder)LineBorder.createBlackLineBorder();
private LineBorder grayLineBorder = (LineBorder)LineBorder.createGrayLineBorder();

/**
 * Gaining focus shows a black border and losing it a gray one, on ToggleCommandButton components
 * only.
 */
public void focusGained (FocusEvent e) {
	JComponent c = (JComponent)e.getComponent();
	if (c instanceof ToggleCommandButton) {
		((ToggleCommandButton)c).setBlackBorder();
	}
}

public void focusLost(FocusEvent e) {
	JComponent c = (JComponent)e.getComponent();
	if (c instanceof ToggleCommandButton) {
		((ToggleCommandButton)c).setGrayBorder();
	}
}
}
