/*
 * Connects a text widget to an IL_Control "sub" that holds the element binding and state flags,
 * and forwards most control calls to that sub. Edits typed in the widget reach textValueChanged,
 * which calls setValue. setValue stores the text in my_value, fires event 94 and, unless a
 * listener reports completion, marks the sub changed. The sub sends events back through userEvent,
 * which routes them to display refresh, element update, highlight and rebind handlers. While those
 * handlers write into the widget, ignoreVbChanges is raised so the resulting text events are not
 * taken as user edits.
 */
package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;

import java.awt.Component;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextField;

//
// Implements a IL_TextBox for display elements.
//
public class IL_TextBox extends IL_Control implements TextListener, UserEventListener
{
	/**
	 * Placeholder text used when the sub has no element bound; the constructor and update_value
	 * assign it.
	 */
	private static final String MY_DEFAULT_VALUE = "(?)";
	public String displayFormat = "";
	
	// private members
	public TextBoxCtrl my_vb_control = null;
	/**
	 * Set only through setmy_sub, which also registers this object as the sub's user-event
	 * listener.
	 */
	private IL_Control my_sub = null;
	/**
	 * Raised while this code writes text or colour to the widget, so my_vb_control_Change drops
	 * the text events it causes.
	 */
	private boolean ignoreVbChanges = false;
	/**
	 * Current text. Widget edits reach the element through FromStr in my_sub_UpdateElement, and
	 * element values come back through ToStr in update_value.
	 */
	private String my_value = "";
	/**
	 * Lock shared by the highlight, element-update and display-update handlers, so only one of
	 * them toggles ignoreVbChanges at a time.
	 */
	private Boolean synch = new Boolean(true);
	
	public int AddPollInfo(PL_PollInfo pollInfo)
	{
		int result = 0;
		result = getmy_sub().AddPollInfo(pollInfo);
		return result;
	}

	public int AddPollElements(PL_Group plgroup)
	{
		int result = 0;
		result = getmy_sub().AddPollElements(plgroup);
		return result;
	}

	public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id)
	{
		int result = 0;
		result = getmy_sub().BindElement(ctl_name, form_id, element_id);
		return result;
	}

	public void BindVbControl(Component vb_obj, Component vb_container)
	{
		BindVbControl((TextBoxCtrl)vb_obj);
	}

	public void setElementId(PL_Element RHS)
	{
		getmy_sub().setElementId(RHS);
	}

	public PL_Element getElementId()
	{
		PL_Element elementId = null;
		elementId = getmy_sub().getElementId();
		return elementId;
	}

	public String getName()
	{
		String name = "";
		name = getmy_sub().getName();
		return name;
	}

	public void setFormId(IL_Form RHS)
	{
		getmy_sub().setFormId(RHS);
	}

	public IL_Form getFormId()
	{
		IL_Form formId = null;
		formId = getmy_sub().getFormId();
		return formId;
	}

	public int AddChangedElement(PL_Group pl_group)
	{
		int result = 0;
		result = getmy_sub().AddChangedElement(pl_group);
		return result;
	}

	public PL_Element GetChangedValue()
	{
		PL_Element result = null;
		result = getmy_sub().GetChangedValue();
		return result;
	}

	public boolean CheckServiceChange()
	{
		boolean result = false;
		result = getmy_sub().CheckServiceChange();
		return result;
	}

	public void setHighlightEnabled(boolean RHS)
	{
		getmy_sub().setHighlightEnabled(RHS);
	}

	public boolean getHighlightEnabled()
	{
		boolean highlightEnabled = false;
		highlightEnabled = getmy_sub().getHighlightEnabled();
		return highlightEnabled;
	}

	public void setIsApplied(boolean RHS)
	{
		getmy_sub().setIsApplied(RHS);
	}

	public boolean getIsApplied()
	{
		boolean isApplied = false;
		isApplied = getmy_sub().getIsApplied();
		return isApplied;
	}

	public void setIsChanged(boolean RHS)
	{
		getmy_sub().setIsChanged (RHS);
	}

	/**
	 * Returns false when no sub is attached.
	 */
	public boolean getIsChanged()
	{
		boolean isChanged = false;
		if (getmy_sub() != null)
		{
			isChanged = getmy_sub().getIsChanged();
		}
		return isChanged;
	}

	public void setIsHidden(boolean RHS)
	{
		getmy_sub().setIsHidden(RHS);
	}

	public boolean getIsHidden()
	{
		boolean isHidden = false;
		isHidden = getmy_sub().getIsHidden();
		return isHidden;
	}

	public void setIsReadOnly(boolean RHS)
	{
		getmy_sub().setIsReadOnly(RHS);
	}

	public boolean getIsReadOnly()
	{
		boolean isReadOnly = false;
		isReadOnly = getmy_sub().getIsReadOnly();
		return isReadOnly;
	}

	/**
	 * Besides the sub flag, the widget is disabled directly when RHS is true, and the base class
	 * is then updated too.
	 */
	public void setIsNotAvail(boolean RHS)
	{
		getmy_sub().setIsNotAvail(RHS);
		
		if (my_vb_control != null)
		{
			my_vb_control.setEnabled(! RHS);
		}
		super.setIsNotAvail(RHS);
	}

	public void setIsSuspended(boolean RHS)
	{
		getmy_sub().setIsSuspended(RHS);
	}

	public boolean getIsSuspended()
	{
		boolean isSuspended = false;
		isSuspended = getmy_sub().getIsSuspended();
		return isSuspended;
	}

	public void RefreshValue()
	{
		getmy_sub().RefreshValue();
	}

	public void SetApplied()
	{
		getmy_sub().SetApplied();
	}

	public void SetChange()
	{
		getmy_sub().SetChange();
	}

	public void SetHighlight(boolean toggleVal)
	{
		getmy_sub().SetHighlight(toggleVal);
	}

	/**
	 * The sub unbinds first, while it is still attached; then both setters detach this object's
	 * listeners and clear the references.
	 */
	public void UnbindForm()
	{
		getmy_sub().UnbindForm();
		setmy_sub(null);
		setmy_vb_control(null);
	}

	//
	// Gets/sets instantiation of VB object as a TextBoxCtrl
	//
	public TextBoxCtrl getVbControl()
	{
		TextBoxCtrl vbControl = null;
		vbControl =  getmy_vb_control();
		return vbControl;
	}

	//
	// Gets/sets instantiation of VB object as a TextBoxCtrl
	//
	public TextBoxCtrl getmy_vb_control()
	{
		TextBoxCtrl control = null;
		try
		{
			control =  my_vb_control;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_vb_control");
		}
		return control;
	}
	/**
	 * The listener is taken off the old widget before the swap, so text events from a replaced
	 * widget no longer reach this object. The JTextField cast and setColumns run after the
	 * listener is added, and any exception goes to Err.set.
	 */
	public void setmy_vb_control(TextBoxCtrl vb_control)
	{
		try
		{
			if (my_vb_control != null)
				my_vb_control.removeTextListener(this);
			my_vb_control = vb_control;
			if (my_vb_control != null)
			{
				my_vb_control.addTextListener(this);
				((JTextField)vb_control).setColumns(1);
			}
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_vb_control");
		}
	}

	public IL_Control getmy_sub()
	{
		IL_Control sub = null;
		try
		{
			sub =  my_sub;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_sub");
		}
		return sub;
	}
	/**
	 * Listener moves from the old sub to the new one, so user events come only from the sub that
	 * is current.
	 */
	public void setmy_sub(IL_Control sub)
	{
		try
		{
			if (my_sub != null)
				my_sub.removeUserEventListener(this);
			my_sub = sub;
			if (my_sub != null)
				my_sub.addUserEventListener(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_sub");
		}
	}
	
	/**
	 * Each text box starts with its own fresh sub and shows the placeholder until a display update
	 * runs.
	 */
	public IL_TextBox()
	{
		displayFormat = "%%";
		setmy_sub(new IL_Control());
		my_value = MY_DEFAULT_VALUE;
	}

	/**
	 * Binds the element through the sub before attaching the widget.
	 */
	public int Bind(String ctl_name, IL_Form form_id, TextBoxCtrl vb_control_id, PL_Element element_id)
	{
		int result = 0;
		
		// bind the element through the sub control
		result = getmy_sub().BindElement(ctl_name, form_id, element_id);
		BindVbControl(vb_control_id);
		
		return result;
	}

	//
	// Used to bind a VB object to the underlying IL_Control object.
	//
	public void BindVbControl(TextBoxCtrl vb_obj)
	{
		boolean suspend = false;
		
		suspend = getmy_sub().getIsSuspended();
		getmy_sub().setIsSuspended(true);
		setmy_vb_control(vb_obj);
		getmy_sub().setIsSuspended(suspend);
		
		ignoreVbChanges = false;
		
		// reset the highlight
		getmy_sub().SetHighlight(false);
	}

	/**
	 * Events from any source other than the current sub are ignored.
	 */
	public void userEvent(UserEvent e)
	{
		if (e.getSource() == my_sub)
		{
			if (e.getType() == 98)
				my_sub_BindVbControl((Component)e.getArg1().toObject(), (Component)e.getArg2().toObject());
			if (e.getType() == 97)
				my_sub_SetHighlight(e.getArg1().toInt());
			if (e.getType() == 96)
				my_sub_UpdateElement((PL_Element)e.getArg1().toObject());
			if (e.getType() == 95)
				my_sub_UpdateDisplay();
		}
	}

	/**
	 * Edits are dropped while no widget is bound, while writes are being ignored, and while the
	 * sub is suspended, hidden or read-only, so in those states my_value is left unchanged.
	 */
	private void my_vb_control_Change()
	{
		boolean action_complete = false;
		if (getmy_vb_control() == null || ignoreVbChanges == true) return;
		if (getmy_sub().getIsSuspended() || getmy_sub().getIsHidden()) return;
		if (getmy_sub().getIsReadOnly()) return;
		
		setValue(getmy_vb_control().getText());
	}
	
	/**
	 * Listeners receive action_complete and may set it true to take over; otherwise the sub is
	 * marked changed.
	 */
	public void setValue(String new_value)
	{
		Variant action_complete = new Variant(false);
		my_value = new_value;
		fireUserEvent(94, action_complete, null, null);
		if (! action_complete.toBoolean())
		{
			getmy_sub().SetChange();
		}
	}
	public String getValue()
	{
		String value = "";
		value = my_value;
		return value;
	}

	private void my_sub_BindVbControl(Component vb_obj, Component vb_container)
	{
		BindVbControl(vb_obj, null);
	}

	/**
	 * The background is written only when its VB colour differs from bg_color, and only if no
	 * listener completed the event.
	 */
	private void my_sub_SetHighlight(int bg_color)
	{
		Variant action_complete = new Variant(false);
		
		synchronized(synch)
		{
			ignoreVbChanges = true;
			
			// let listeners handle the highlight first
			fireUserEvent(97, new Variant(bg_color), action_complete, null);
			if (! action_complete.toBoolean())
			{
				if (getmy_vb_control() != null && VbColor.vbColor(getmy_vb_control().getBackground()) != bg_color)
					getmy_vb_control().setBackground(VbColor.javaColor(bg_color));
			}
			
			// reset the ignore flag
			ignoreVbChanges = false;
		}	
	}

	/**
	 * Unless a listener handles it, the element is filled by parsing my_value.
	 */
	private void my_sub_UpdateElement(PL_Element plElement)
	{
		Variant action_complete = new Variant(false);
		
		synchronized (synch)
		{
			ignoreVbChanges = true;

			// tell the user
			fireUserEvent(96, new Variant(plElement), action_complete, null);
			if (! action_complete.toBoolean())
			{
				plElement.FromStr(my_value);
			}
			
			// reset the ignore flag
			ignoreVbChanges = false;
		}
	}

	/**
	 * Enabled and visible states are applied before the early return, so a hidden or suspended
	 * control is still updated there. Around setText the selection is saved and restored so the
	 * caret stays put, and exceptions from this are discarded.
	 */
	private void my_sub_UpdateDisplay()
	{
		Variant action_complete = new Variant();
		int start = 0;
		int end = 0;
		
		// Refresh the value from the element.
		update_value();

		if (getmy_vb_control() != null)
		{
			getmy_vb_control().setEnabled(! (getmy_sub().getIsNotAvail() || getmy_sub().getIsHidden() || getmy_sub().getIsSuspended() || getmy_sub().getIsReadOnly()));
			getmy_vb_control().setVisible(! getmy_sub().getIsHidden());
		}
		
		// check for suspend flag and for required values.
		if (getmy_vb_control() == null || getmy_sub().getIsSuspended() || getmy_sub().getIsHidden()) return;
		
		synchronized (synch)
		{
			ignoreVbChanges = true;
			
			action_complete.set(false);
			fireUserEvent(95, action_complete, null, null);
			if (! action_complete.toBoolean())
			{
				try
				{
					start = getmy_vb_control().getSelectionStart();
					end = getmy_vb_control().getSelectionEnd();

					getmy_vb_control().setText(my_value);

					getmy_vb_control().setSelectionStart(start);
					getmy_vb_control().setSelectionEnd(end); 
				}
				catch (Exception ex) {}
			}
			ignoreVbChanges = false;
		}
	}

	//
	// Set the my_value member variable with the appropriate text for the
	// IL_Control's Element value.
	//
	private void update_value()
	{
		// A pending edit is kept: if a user typed "12" on an editable control that is changed and
		// not yet applied, my_value stays "12" instead of being reloaded from the element.
		if (getmy_sub().getElementId() == null)
			my_value = MY_DEFAULT_VALUE;
		else
		{
			if (getmy_sub().getIsReadOnly() || ! getmy_sub().getIsChanged() || getmy_sub().getIsApplied())
				my_value = getmy_sub().getElementId().ToStr();
		}
	}

	/**
	 * Only text events from the currently bound widget count as user edits.
	 */
	public void textValueChanged(TextEvent e)
	{
		if (e.getSource() == my_vb_control)
			my_vb_control_Change();
	}
}
