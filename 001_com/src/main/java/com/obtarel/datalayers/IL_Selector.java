/*
 * Holds the instance number last given to Activate, which IL_RadioTab sets to the radio index of
 * the selected tab, plus a public suspended flag. It supports user-event listeners in the same way
 * as IL_RadioTab.
 */
package com.obtarel.datalayers;

import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

public class IL_Selector
{
	/**
	 * Written only by Activate and the constructor, and starts at 0.
	 */
	private int my_cur_instance = 0;
	public boolean IsSuspended = false;

	public IL_Selector()
	{
		IsSuspended = false;
		my_cur_instance = 0;
	}

	public boolean getIsSuspended()
	{
		return IsSuspended;
	}

	public void setIsSuspended(boolean suspended)
	{
		IsSuspended = suspended;
	}

	public int getCurInstanceId()
	{
		int CurInstanceId = 0;
		CurInstanceId = my_cur_instance;
		return CurInstanceId;
	}

	/**
	 * Passes the stored value through IL_RadioTab.tabIdxP12Radio; when unprotected it comes back
	 * unchanged.
	 */
	public int getCurRadioId(boolean isProtected)
	{
		return IL_RadioTab.tabIdxP12Radio(my_cur_instance, isProtected);
	}

	public void Activate(int instance)
	{
		my_cur_instance = instance;
	}

	public void Unbind()
	{

	}

	// Event support

	protected EventListenerList listenerList = new EventListenerList();
	/**
	 * The listener array is walked backward in class/listener pairs, and arguments are copied back
	 * after each listener.
	 */
	protected void fireUserEvent( int eventType, Variant value1, Variant value2, Variant value3 )
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		UserEvent e = null;

		for( int i = listeners.length - 2; i >= 0; i -= 2 )
		{
			if( listeners[ i ] == UserEventListener.class )
			{
				// Lazily create the event:
				if( e == null )
					e = new UserEvent( this, eventType, value1, value2, value3 );

				( ( UserEventListener )listeners[ i + 1 ] ).userEvent( e );
				// Update data passed to us from the event, if set.
				if( value1 != null )
					value1.set( e.getArg1() );

				if( value2 != null )
					value2.set( e.getArg2() );

				if( value3 != null )
					value3.set( e.getArg3() );
			}
		}
	}

	public void addUserEventListener( UserEventListener listener )
	{
		listenerList.add( UserEventListener.class, listener );
	}

	public void removeUserEventListener( UserEventListener listener )
	{
		listenerList.remove( UserEventListener.class, listener );
	}

}
