/*
 * Shows a status LED by copying a bound element's value onto an AWT component's background colour.
 * Binding, element access and every flag are forwarded to an inner IL_Control. This object listens
 * to that control's user events. On event 95 it refreshes the stored value, then sets the
 * component's enabled and visible state from the hidden, suspended and read-only flags. Unless a
 * listener claims the event, it then paints the background from the colour list, indexed by the
 * value. Bind must run before any display update, because the update reads the colour list and the
 * component.
 */
package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.VbColor;

import java.awt.Component;

public class IL_StatusLED extends IL_Control 
{
	/**
	 * Marks "no usable value"; as an index into my_color_list it throws, so the display falls back
	 * to the defaultColor entry.
	 */
	private static final int MY_DEFAULT_VALUE = -1;
	public int defaultColor=0;
	/**
	 * Holds the binding and all flags; every override forwards here, so it must be non-null from
	 * construction until UnbindForm.
	 */
	private IL_Control my_sub;
	/**
	 * Null until BindVbControl; its background, enabled and visible state are driven by the update
	 * handler.
	 */
	private Component my_vb_control;

	/**
	 * Colour codes indexed by the displayed value; Bind stores the caller's array reference.
	 */
	private int my_color_list[];
	private int my_value;

	// wrapper methods for forwarding calls from this class to its sub
	@Override
	public PL_Element getElementId() 
	{
		PL_Element elementId = null;
		elementId = getmy_sub().getElementId();
		return elementId;
	}

	@Override
	public String getName() 
	{
		String name = "";
		name = getmy_sub().getName();
		return name;
	}

	
	// constructor
	public IL_StatusLED()
	{
		my_sub = null; 
		my_vb_control = null;
		my_color_list = null; 
		my_value = 0;

		// Both fields are already null here, so setmy_sub only registers this object as a listener
		// on the new sub.
		setmy_sub(new IL_Control());
		defaultColor = 0;
		my_value = MY_DEFAULT_VALUE;
	}

	/**
	 * Read-only is set before the element is bound. The component is attached whatever BindElement
	 * returns, and that result is passed back to the caller.
	 */
	public int Bind(String ctl_name, IL_Form form_id, Component vb_control_id, PL_Element element_id, int[] led_colors)
	{
		int Bind = 0;


		// Because of this flag, update_value never keeps a pending value and the component stays
		// disabled.
		getmy_sub().setIsReadOnly(true);

		my_color_list = led_colors;
		Bind = getmy_sub().BindElement(ctl_name, form_id, element_id);

		BindVbControl(vb_control_id);

		return Bind;
	}

	public void BindVbControl(Component vb_obj)
	{
		boolean Suspend = false;


		// Remembers the current suspension so an outer suspend is not cleared by this swap.
		Suspend = getmy_sub().getIsSuspended();
		getmy_sub().setIsSuspended(true);

		my_vb_control = vb_obj;

		getmy_sub().setIsSuspended(Suspend);

		getmy_sub().SetHighlight(false);

	}

	public void Hide()
	{
		getmy_sub().setIsHidden(true);
	}

	public void Unhide()
	{
		getmy_sub().setIsHidden(false);
	}

	/**
	 * Handles sub event 98; only the component argument is passed on.
	 */
	private void my_sub_BindVbControl(Component vb_obj, Component vb_container)
	{
		BindVbControl(vb_obj);
	}

	/**
	 * Handles sub event 97; the body is empty, so highlight requests from the sub change nothing
	 * here.
	 */
	private void my_sub_SetHighlight(int bg_color)
	{
	}

	private void my_sub_UpdateDisplay()
	{
		Variant action_complete = new Variant(false);
		int tmp_color = 0;
		int intVal = 0;
		
		// The value is refreshed first so the colour lookup below uses current element data.
		update_value();

		// Set protected status and visibility on vb control
		if(my_vb_control != (Component)null) 
		{
			// Enabled only when none of hidden, suspended or read-only holds.
			my_vb_control.setEnabled( !(getmy_sub().getIsHidden() || getmy_sub().getIsSuspended() || 
					getmy_sub().getIsReadOnly()));
			
			my_vb_control.setVisible(!getmy_sub().getIsHidden());
		}

		if( my_vb_control != (Component)null && !getmy_sub().getIsSuspended() 
				&& !getmy_sub().getIsHidden())
		{

			// A listener can set action_complete to true to take over the colouring, which skips
			// the default painting below.
			fireUserEvent(95, action_complete, null, null);
			if(!action_complete.toBoolean())
			{
				// Read before the try so the catch has a colour to paint; this needs a non-null
				// list and an in-range defaultColor.
				tmp_color = my_color_list[defaultColor];


				try
				{
					//don't take abs value of color
					tmp_color = my_color_list[my_value];
					// Example: value 2 with three colours paints my_color_list[2]; value -1 or 5
					// throws and the catch paints the default colour.
					my_vb_control.setBackground(VbColor.javaColor(tmp_color));
				}
					catch(Exception ignore)
				{
					my_vb_control.setBackground(VbColor.javaColor(tmp_color));		
				}
			}
		}
		
	}

	/**
	 * A null element gives -1. An editable control with an unapplied change keeps its old value.
	 * Otherwise an element in error gives -1, else the absolute integer value, so -3 becomes 3.
	 */
	private void update_value() {
		int int_val = 0;

		if(getmy_sub().getElementId() == (PL_Element)null)
			my_value = MY_DEFAULT_VALUE;
		else if(!getmy_sub().getIsReadOnly() && getmy_sub().getIsChanged()
				&& !getmy_sub().getIsApplied())
		{
			//do nothing - keep old value while a change is pending
		}
		else
		{
			int_val = MY_DEFAULT_VALUE;
			
			if(getmy_sub().getElementId().getErrorId() == 0) 
			{
				int_val = Math.abs(getmy_sub().getElementId().getValue().toInt());
			}
			my_value = int_val;
		}
		
	}
	

	/*wrappers for calls from this class to its sub */
	@Override
	public int AddPollInfo(PL_PollInfo pollInfo) 
	{
		int pollInfoResult = 0;

		pollInfoResult = getmy_sub().AddPollInfo(pollInfo);
		return pollInfoResult;
	}

	@Override
	public int AddPollElements(PL_Group plgroup) 
	{
		int pollElementsResult;
		
		pollElementsResult = getmy_sub().AddPollElements(plgroup);
		
		return pollElementsResult;
	}

	@Override
	public int BindElement(String ctl_name, IL_Form form_id, PL_Element element_id) 
	{
		int bindElementResult;
		
		bindElementResult = getmy_sub().BindElement(ctl_name, form_id, element_id);
		
		return bindElementResult;
	}

	@Override
	public void BindVbControl(Component vb_obj, Component vb_container) {
		BindVbControl(vb_obj);
	}

	@Override
	public void setElementId(PL_Element RHS) 
	{	
		getmy_sub().setElementId(RHS);
	}

	@Override
	public void setFormId(IL_Form RHS) 
	{
		getmy_sub().setFormId(RHS);
	}

	@Override
	public IL_Form getFormId() 
	{
		IL_Form formId = null;
		formId = getmy_sub().getFormId();
		
		return formId;
	}

	@Override
	public int AddChangedElement(PL_Group pl_group) 
	{
		int addChangedElementResult = 0;
		addChangedElementResult = getmy_sub().AddChangedElement(pl_group);
		return addChangedElementResult;
	}

	@Override
	public PL_Element GetChangedValue() 
	{
		PL_Element changedValue = null;

		changedValue = getmy_sub().GetChangedValue();
		
		return changedValue;
	}

	@Override
	public boolean CheckServiceChange() 
	{
		boolean serviceChange = false;
		
		serviceChange = getmy_sub().CheckServiceChange();
		
		return serviceChange;
	}

	@Override
	public void setHighlightEnabled(boolean RHS) 
	{
		getmy_sub().setHighlightEnabled(RHS);
	}

	@Override
	public boolean getHighlightEnabled() 
	{
		boolean highlightEnabled = false;
		
		highlightEnabled = getmy_sub().getHighlightEnabled();
		
		return highlightEnabled;
	}
	
	@Override
	public void setIsApplied(boolean RHS) 
	{
		getmy_sub().setIsApplied(RHS);
	}

	@Override
	public boolean getIsApplied() 
	{
		boolean isApplied = false;
		
		isApplied = getmy_sub().getIsApplied();
		
		return isApplied;
	}

	@Override
	public void setIsChanged(boolean RHS) 
	{
		getmy_sub().setIsChanged(RHS);
	}

	@Override
	public boolean getIsChanged() 
	{
		boolean isChanged = false;
		
		isChanged = getmy_sub().getIsChanged();
		
		return isChanged;
	}

	@Override
	public void setIsHidden(boolean RHS) 
	{
		getmy_sub().setIsHidden(RHS);
	}

	@Override
	public boolean getIsHidden() 
	{
		boolean isHidden = false;
		
		isHidden = getmy_sub().getIsHidden();
		
		return isHidden;
	}

	@Override
	public void setIsReadOnly(boolean RHS) 
	{
		getmy_sub().setIsReadOnly(RHS);
	}

	@Override
	public boolean getIsReadOnly() 
	{
		boolean isReadOnly = false;
		
		isReadOnly = getmy_sub().getIsReadOnly();
		
		return isReadOnly;
	}

	@Override
	public void setIsSuspended(boolean RHS) 
	{
		getmy_sub().setIsSuspended(RHS);
	}

	@Override
	public boolean getIsSuspended() 
	{
		boolean isSuspended = false;
		
		isSuspended = getmy_sub().getIsSuspended();
		
		return isSuspended;
	}

	@Override
	public void RefreshValue() 
	{
		getmy_sub().RefreshValue();
	}

	@Override
	public void SetApplied() 
	{
		getmy_sub().SetApplied();
	}

	@Override
	public void SetChange() 
	{
		getmy_sub().SetChange();
	}

	@Override
	public void SetHighlight(boolean toggleVal) 
	{
		getmy_sub().SetHighlight(toggleVal);
	}

	@Override
	public void UnbindForm() 
	{
		getmy_sub().UnbindForm();
		// Detaching also unregisters this listener; after this, every forwarding method sees a
		// null sub.
		setmy_sub((IL_Control)null);
	}

	/*================= HELPER FUNCTIONS ==================*/
	public IL_Control getmy_sub() 
	{
		IL_Control sub = null;
		try { sub = my_sub; } catch (Exception ex) { Err.set(ex, "getmy_sub"); }
		return sub;
	}

	/**
	 * Moves listener registration from the old sub to the new one, so events only arrive from the
	 * current sub; null just unregisters. Errors are recorded with Err.set and not thrown.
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
		catch (Exception ex) { Err.set(ex, "setmy_sub"); }
	}

	@Override
	public void userEvent(UserEvent e) 
	{
		// Events from any other source are ignored; each type is tested separately.
		if (e.getSource() == my_sub) 
		{
			if (e.getType() == 98)
				my_sub_BindVbControl((Component)e.getArg1().toObject(), (Component)e.getArg2().toObject());
			if (e.getType() == 97)
				my_sub_SetHighlight(e.getArg1().toInt());
			if (e.getType() == 95)
				my_sub_UpdateDisplay();
		}
	}

}
