/*
 * Describes one table column: its column number, object id, which of index positions 1 to 3 it
 * varies, its width and an optional value-to-label list. GetText turns an element's value into
 * display text and lets listeners rewrite it through event 61. AddNewElement finds or creates the
 * column's element in a group and sets the column's index on it.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class IL_TableCol 
{
	public int columnNum;
	public boolean IsSuspended;
	public int width;
	
	protected PL_ObjectId my_object_id;
	/**
	 * Must be 1 to 3 for Bind to report success.
	 */
	protected int my_var_index;
	/**
	 * Null means the element's own string is shown.
	 */
	protected IL_List my_value_list;
	protected EventListenerList listenerList;
	
	public IL_TableCol()
	{
		columnNum = 0;
		IsSuspended = false;
		width = 0;
		
		my_object_id = null;
		my_var_index  = 0;
		my_value_list = null;
		
		listenerList = new EventListenerList();
	}
	
	/**
	 * Each listener gets the same lazily built event. Afterwards its arguments are copied back
	 * into the caller's Variants, which is how GetText receives adjusted text.
	 */
	protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) 
	{
		Object[] listeners = listenerList.getListenerList();
		UserEvent e = null;
		// The array holds class/listener pairs, so it steps by 2 from the last pair.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==UserEventListener.class) {
				// Lazily create the event:
				if (e == null)
					e = new UserEvent(this, eventType, arg1, arg2, arg3);
				((UserEventListener)listeners[i+1]).userEvent(e);
				if (arg1 != null) arg1.set(e.getArg1());
				if (arg2 != null) arg2.set(e.getArg2());
				if (arg3 != null) arg3.set(e.getArg3());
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
	 * Returns 1 when obj_id is null or var_index is outside 1 to 3, otherwise 0; all fields are
	 * stored even on failure, e.g. var_index 4 returns 1.
	 */
	public int Bind(int col_num, PL_ObjectId obj_id, int var_index, int col_width, IL_List value_list)
	{
		int Bind = 0;
		
		
		Bind = 0;
		
		columnNum = col_num;
		
		my_object_id = obj_id;
		if(my_object_id == (PL_ObjectId)null) Bind = 1;
		
		my_var_index = var_index;
		if(my_var_index < 1 || my_var_index > 3) Bind = 1;
		
		width = col_width;
		
		my_value_list = value_list;
		
		
		return Bind;
	}
	
	public String GetText(PL_Element element)
	{
		String GetText = "";

		String Text = "";
		IL_ListEntry curItem = null;

		if(my_value_list != (IL_List)null) 
		{
			Text = "(?)";
			// List items are 1-based. With no match, or with an element in error, the text stays
			// "(?)".
			for (int ncurItem = 1; ncurItem <= my_value_list.getCount(); ncurItem++)
			{
				curItem = my_value_list.getItem(new Variant(ncurItem));

				if(0 == element.getErrorId() && curItem.Value.equals(element.getValue())) 
				{
					Text = curItem.Key;
					break; 
				}
			}
		}
		else
		{
			Text = element.ToStr();
		}
		
		// let listeners adjust the displayed text
		Variant txt = new Variant(Text);
		fireUserEvent(61, new Variant(element), txt, null);
		GetText = txt.toString();

	return GetText;
	}

	public PL_ObjectId getMy_object_id() 
	{
		return my_object_id;
	}

	public int getMy_var_index() 
	{
		return my_var_index;
	}
	
	public void AddNewElement(PL_Group plgroup, int idxval)
	{
		PL_Element element = null;
		int i = 0;

		// Add new element to given group
		element = (PL_Element)null;
		
		try
		{
			// A failed lookup counts as not found, so a new element is created.
			element = plgroup.getItem(new Variant(my_object_id.GetTextId()));
			
		}
		catch(Exception ignore)
		{
			element = (PL_Element)null;
		}
		

		try
		{
			if(element == (PL_Element)null) 
			{
				element = new PL_Element();
				element.objectId.Copy(my_object_id);
				plgroup.AddElement(element);
			}
			else
			{
				// Copy also resets an existing element's id before its index is set.
				element.objectId.Copy(my_object_id);
			}
			
			// Set new element's index
			element.objectId.setIndex(my_var_index, idxval);

		}
			catch(Exception ex)
		{
			Err.set(ex);
			// Logging has its own try so a logging failure cannot escape; the error is then
			// cleared.
			try
			{
				EM_Global.EM_Log.LogSysError(0, "IL_TableCol:AddNewElement");
				Err.clear();
			}
			catch(Exception ignore)
			{
			}
		}
	}
	
  
}
