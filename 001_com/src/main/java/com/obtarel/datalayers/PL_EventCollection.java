package com.obtarel.datalayers;

import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/**
 * Collection of event handlers, one per element, keyed by the element's object ID text.
 * <p>
 * Each handler listens to its element and forwards the element's change and error
 * events through this collection to the collection's own listeners.
 */
public class PL_EventCollection {
	private VbCollection my_collection = null;
	protected EventListenerList listenerList = new EventListenerList();

	protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		UserEvent e = null;
		// The listener array holds type and listener pairs, so stepping by 2 from length-2 visits
		// each pair's type slot, newest listener first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == UserEventListener.class) {
				if (e == null) {
					// One event object is shared by all interested listeners. It is built only
					// when the first match is found, so nothing is allocated when nobody listens.
					e = new UserEvent(this, eventType, arg1, arg2, arg3);
				}
				((UserEventListener) listeners[i + 1]).userEvent(e);
				if (arg1 != null) {
					// Values a listener leaves in the event are written back into the caller's
					// Variants, so handlers can return results through the arguments.
					arg1.set(e.getArg1());
				}
				if (arg2 != null) {
					arg2.set(e.getArg2());
				}
				if (arg3 != null) {
					arg3.set(e.getArg3());
				}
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
	 * Returns true if the collection contains an element from the specified key.
	 * @param vntIndexKey An object reference that specifies the element to be retrieved from this collection.
	 * @return A Boolean value that indicates the presence (True) or absence (False) of a element in a collection with the specified key.
	 */
	public boolean containsKey(Variant vntIndexKey) {
		return my_collection.containsKey(vntIndexKey);
	}

	/**
	 * Returns a specific element of a collection.
	 * @param vntIndexKey A value of type String or Long that specifies the element of a collection to retrieve.
	 */
	public PL_EventHandler getItem(Variant vntIndexKey) {
		PL_EventHandler Item = null;
		Item = ((PL_EventHandler)my_collection.getItem(vntIndexKey).toObject());
		return Item;
	}
	/**
	 * Returns the number of objects in a collection.
	 */
	public int getCount() {
		int Count = 0;
		Count = my_collection.getCount();
		return Count;
	}
	/**
	 * Returns an enumerator for the  for Each /Next statement.
	 */
	public Variant getNewEnum() {
		Variant NewEnum = new Variant();
		NewEnum.set(my_collection.getItem("_NewEnum"));
		return NewEnum;
	}


	/**
	 * Adds a handler bound to the element, unless one already exists for its object ID.
	 */
	public void AddEventHandler(PL_Element element_id) {
		PL_EventHandler new_event_handler = null;
		try {
			// Any exception from the lookup is ignored and leaves the handler null, which leads to
			// creating one. This keeps at most one handler per object ID text.
			new_event_handler = (PL_EventHandler)my_collection.getItem(element_id.objectId.GetTextId()).toObject();
		} catch(Exception ignore) {
		}
		if (new_event_handler == (PL_EventHandler) null) {
			new_event_handler = new PL_EventHandler();
			new_event_handler.Bind(this,element_id);
			my_collection.add(new_event_handler,element_id.objectId.GetTextId());
		}
	}
	/**
	 * Unbinds and removes the handler for the element, if any.
	 */
	public void RemoveEventHandler(PL_Element element_id) {
		PL_EventHandler new_event_handler = null;
		try {
			new_event_handler = (PL_EventHandler)my_collection.getItem(element_id.objectId.GetTextId()).toObject();
			// Clearing the element detaches the handler from the element's listeners before
			// removal, so the element stops forwarding through this collection. A missing key is
			// silently ignored.
			new_event_handler.setmy_element_id(null);
			my_collection.remove(element_id.objectId.GetTextId());
		} catch(Exception ignore) {
		}
	}
	public void HandleChangeEvent(PL_Element element_id) {
		// Type 94 is the change event and 54 is the error event, matching what PL_EventHandler
		// forwards. Listeners tell them apart only by type.
		fireUserEvent(94,new Variant(element_id),null,null);
	}
	public void HandleErrorEvent(PL_Element element_id) {
		fireUserEvent(54,new Variant(element_id),null,null);
	}

	/**
	 * Initialize my vars.
	 */
	public PL_EventCollection() {
		my_collection = new VbCollection();
	}
}
