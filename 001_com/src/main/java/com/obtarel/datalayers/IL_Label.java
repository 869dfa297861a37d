/*
 * A read-only display control that keeps all of its flags and element binding in an inner
 * IL_Control (my_sub) and delegates most calls to it. The inner control raises user events 98, 97
 * and 95, and userEvent routes them to BindVbControl, my_sub_SetHighlight and
 * my_sub_UpdateDisplay. During a display update, update_value turns the bound element's value into
 * text: it takes the key of the matching IL_List entry, or the element's ToStr when there is no
 * list, and falls back to "(?)". setmy_sub and setmy_select_list unsubscribe from the old object
 * before subscribing to the new one, so only the current objects call back into this label.
 */
package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Strings;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.VbColor;
import evvatix.vb.VbLabel;

import java.awt.Component;

public class IL_Label extends IL_Control {

    /**
     * Placeholder text used when no element is bound, when the element reports an error, or when
     * no list entry matches its value.
     */
    private static final String MY_DEFAULT_VALUE = "(?)";
    // @Dependency public variables ============================================
    // Display format for label
    public String displayFormat = "";
    // @Dependency private variables ===========================================
    private VbLabel my_vb_control = null;
    /**
     * Inner control holding the real state; this label registers itself as its event listener.
     */
    private IL_Control my_sub = null;
    // List including keys & values for translating data into label text
    private IL_List my_select_list = null;
    /**
     * Cached display text, changed only by update_value and the constructor.
     */
    private String my_value = "";

    // @Dependency properties ==================================================
    @Override
    public PL_Element getElementId() {
        PL_Element result = null;
        // Each delegating member dereferences my_sub, so it needs a bound inner control;
        // UnbindForm sets my_sub to null.
        result = getmy_sub().getElementId();
        return result;
    }

    @Override
    public String getName() {
        String result = "";
        result = getmy_sub().getName();
        return result;
    }

    public String getValue() {
        String Value = "";
        // Returns the cached text from the last display update, not the element's live value.
        Value = my_value;
        return Value;
    }

    public VbLabel getVbControl() {
        VbLabel VbControl = null;
        VbControl = my_vb_control;
        return VbControl;
    }

    // @Dependency public methods ==============================================
    public IL_Label() {
        displayFormat = "%%";
        // Installing the inner control through the setter also registers this label for its
        // events.
        setmy_sub(new IL_Control());
        my_value = MY_DEFAULT_VALUE;
    }

    public void Hide() {
        // Only the inner flag changes here; my_sub_UpdateDisplay reads it to hide and disable the
        // VB label.
        getmy_sub().setIsHidden(true);
    }

    public void Unhide() {
        getmy_sub().setIsHidden(false);
    }

    public int Bind(String ctl_name, IL_Form form_id, VbLabel vb_control_id, PL_Element element_id, IL_List value_list) {
        int Bind = 0;
        // remember the key list used to translate values into label text
        setmy_select_list(value_list);
        // labels are always read-only
        getmy_sub().setIsReadOnly(true);
        // Returns the inner BindElement result; the VB label is attached afterwards through the
        // Component overload, with no container.
        Bind = getmy_sub().BindElement(ctl_name, form_id, element_id);
        BindVbControl(vb_control_id, null);
        return Bind;
    }

    public void BindVbControl(VbLabel vb_control_id) {
        boolean Suspend = false;
        // The suspended flag is saved, forced on for the swap and then restored, so the caller's
        // state is unchanged; the highlight is then reset to off.
        Suspend = getmy_sub().getIsSuspended();
        getmy_sub().setIsSuspended(true);
        my_vb_control = vb_control_id;
        getmy_sub().setIsSuspended(Suspend);
        getmy_sub().SetHighlight(false);
    }

    @Override
    public void BindVbControl(Component vb_obj, Component vb_container) {
        // vb_obj must be a VbLabel, or the cast throws; the container is ignored.
        BindVbControl((VbLabel) vb_obj);
    }

    private void my_sub_SetHighlight(int bg_color) {
        // A listener of event 97 may set action_complete to true to take over painting; otherwise
        // the background is set, but only when the VB color differs.
        Variant action_complete = new Variant(false);
        fireUserEvent(97, new Variant(bg_color), action_complete, null);
        if (!action_complete.toBoolean())
            if (my_vb_control != (VbLabel) null)
                if (VbColor.vbColor(my_vb_control.getBackground()) != bg_color)
                    my_vb_control.setBackground(VbColor.javaColor(bg_color));
    }

    private void my_sub_UpdateDisplay() {
        Variant action_complete = new Variant(false);
        // common part of display handling
        update_value();
        if (my_vb_control != (VbLabel) null) {
            // set visibility of label control
            my_vb_control.setEnabled(!(getmy_sub().getIsNotAvail() || getmy_sub().getIsHidden() || getmy_sub().getIsSuspended()));
            my_vb_control.setVisible(!getmy_sub().getIsHidden());
        }
        // do the display update if display is not totally suspended
        if (my_vb_control != (VbLabel) null && !getmy_sub().getIsSuspended() && !getmy_sub().getIsHidden()) {
            // A listener of event 95 can set action_complete (arg1) to true to render the text
            // itself and skip setText.
            fireUserEvent(95, action_complete, null, null);
            if (!action_complete.toBoolean()) {
                my_vb_control.setText(Strings.replace(displayFormat, "%%", my_value.toString()));
            }
        }
    }

    private void update_value() {
        IL_ListEntry curItem = null;
        String Text = "";
        // translate general value into text according to my_select_list
        if (getmy_sub().getElementId() == (PL_Element) null)
            my_value = MY_DEFAULT_VALUE;
        else if (getmy_sub().getIsReadOnly() || !getmy_sub().getIsChanged() || getmy_sub().getIsApplied()) {
            // Any nonzero error id shows the placeholder instead of a stale or invalid value.
            if (getmy_sub().getElementId().getErrorId() != 0)
                my_value = MY_DEFAULT_VALUE;
            else if (getmy_select_list() != (IL_List) null) {
                Text = MY_DEFAULT_VALUE;
                // The list is 1-based and the first entry with an equal value wins. With entries
                // (1,"On") and (0,"Off") and an element value of 0, the text is "Off"; with no
                // match it stays "(?)".
                for (int ncurItem = 1; ncurItem <= getmy_select_list().getCount(); ncurItem++) {
                    curItem = getmy_select_list().getItem(new Variant(ncurItem));
                    if (curItem.Value.equals(getmy_sub().getElementId().getValue())) {
                        Text = curItem.Key;
                        break;
                    }
                }
                my_value = Text;
            }
            else
                my_value = getmy_sub().getElementId().ToStr();
        }
    }

    // @Dependency functionality delegated to IL_Control
    @Override
    public int AddPollInfo(PL_PollInfo pollInfo) {
        int result = 0;
        result = getmy_sub().AddPollInfo(pollInfo);
        return result;
    }

    @Override
    public int AddPollElements(PL_Group plgroup) {
        int result = 0;
        result = getmy_sub().AddPollElements(plgroup);
        return result;
    }

    @Override
    public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) {
        int result = 0;
        result = getmy_sub().BindElement(ctl_name, form_id, element_id);
        return result;
    }


    @Override
    public void setElementId(PL_Element RHS) {
        getmy_sub().setElementId(RHS);
    }


    @Override
    public void setFormId(IL_Form RHS) {
        getmy_sub().setFormId(RHS);
    }

    @Override
    public IL_Form getFormId() {
        IL_Form result = null;
        result = getmy_sub().getFormId();
        return result;
    }

    @Override
    public int AddChangedElement(PL_Group pl_group) {
        int result = 0;
        result = getmy_sub().AddChangedElement(pl_group);
        return result;
    }

    @Override
    public PL_Element GetChangedValue() {
        PL_Element result = null;
        result = getmy_sub().GetChangedValue();
        return result;
    }

    @Override
    public boolean CheckServiceChange() {
        boolean result = false;
        result = getmy_sub().CheckServiceChange();
        return result;
    }

    @Override
    public void setHighlightEnabled(boolean RHS) {
        getmy_sub().setHighlightEnabled(RHS);
    }


    @Override
    public boolean getHighlightEnabled() {
        boolean result = false;
        result = getmy_sub().getHighlightEnabled();
        return result;
    }

    @Override
    public void setIsApplied(boolean RHS) {
        getmy_sub().setIsApplied(RHS);
    }


    @Override
    public boolean getIsApplied() {
        boolean result = false;
        result = getmy_sub().getIsApplied();
        return result;
    }

    @Override
    public void setIsChanged(boolean RHS) {
        getmy_sub().setIsChanged(RHS);
    }

    @Override
    public boolean getIsChanged() {
        boolean result = false;
        result = getmy_sub().getIsChanged();
        return result;
    }

    @Override
    public void setIsHidden(boolean RHS) {
        getmy_sub().setIsHidden(RHS);
    }


    @Override
    public boolean getIsHidden() {
        boolean result = false;
        result = getmy_sub().getIsHidden();
        return result;
    }

    @Override
    public void setIsReadOnly(boolean RHS) {
        getmy_sub().setIsReadOnly(RHS);
    }


    @Override
    public boolean getIsReadOnly() {
        boolean result = false;
        result = getmy_sub().getIsReadOnly();
        return result;
    }

    @Override
    public void setIsNotAvail(boolean RHS) {
        getmy_sub().setIsNotAvail(RHS);
        // Unlike the other setters, this one also enables or disables the VB label at once and
        // updates the base class's flag.
        if (getVbControl() != null)
            getVbControl().setEnabled(!RHS);
        super.setIsNotAvail(RHS);
    }


    @Override
    public boolean getIsNotAvail() {
        // Reads the inner flag, not the one stored in the base class.
        return getmy_sub().getIsNotAvail();
    }

    @Override
    public void setIsSuspended(boolean RHS) {
        getmy_sub().setIsSuspended(RHS);
    }


    @Override
    public boolean getIsSuspended() {
        boolean result = false;
        result = getmy_sub().getIsSuspended();
        return result;
    }


    @Override
    public void RefreshValue() {
        getmy_sub().RefreshValue();
    }

    @Override
    public void SetApplied() {
        getmy_sub().SetApplied();
    }

    @Override
    public void SetChange() {
        getmy_sub().SetChange();
    }

    @Override
    public void SetHighlight(boolean toggleVal) {
        getmy_sub().SetHighlight(toggleVal);
    }

    @Override
    public void UnbindForm() {
        getmy_sub().UnbindForm();
        // Clearing through the setters also detaches this label from the inner control's and the
        // list's events; the object then has no inner control to delegate to.
        setmy_sub((IL_Control) null);
        my_vb_control = (VbLabel) null;
        setmy_select_list((IL_List) null);
    }

    public IL_Control getmy_sub() {
        IL_Control sub = null;
        try {
            sub = my_sub;
        }
        catch (Exception e) {
            Err.set(e, "getmy_sub");
        }
        return sub;
    }

    public void setmy_sub(IL_Control sub) {
        try {
            // The old control is unsubscribed first so that it no longer calls userEvent on this
            // label.
            if (my_sub != null)
                my_sub.removeUserEventListener(this);
            my_sub = sub;
            if (my_sub != null)
                my_sub.addUserEventListener(this);
        }
        catch (Exception e) {
            Err.set(e, "setmy_sub");
        }
    }


    public IL_List getmy_select_list() {
        IL_List selectList = null;
        try {
            selectList = my_select_list;
        }
        catch (Exception e) {
            Err.set(e, "getmy_select_list");
        }
        return selectList;
    }

    public void setmy_select_list(IL_List selectList) {
        try {
            // The list fires event 94 on changes, but userEvent ignores sources other than my_sub,
            // so list edits do not redraw the label by themselves.
            if (my_select_list != null)
                my_select_list.removeUserEventListener(this);
            my_select_list = selectList;
            if (my_select_list != null)
                my_select_list.addUserEventListener(this);
        }
        catch (Exception e) {
            Err.set(e, "setmy_select_list");
        }
    }

    @Override
    public void userEvent(UserEvent e) {
        // Only events from the current inner control are handled; events from the list or other
        // sources fall through.
        if (e.getSource() == my_sub) {
            if (e.getType() == 98)            // BindVbControl event from delegate class IL_Control
                BindVbControl((Component) e.getArg1().toObject(), (Component) e.getArg2().toObject());
            if (e.getType() == 97)            // SetHighlight event from delegate class IL_Control
                my_sub_SetHighlight(e.getArg1().toInt());
            if (e.getType() == 95)            // UpdateDisplay event from delegate class IL_Control
                my_sub_UpdateDisplay();
        }
    }
}
