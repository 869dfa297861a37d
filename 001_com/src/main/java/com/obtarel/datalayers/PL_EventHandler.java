package com.obtarel.datalayers;

import evvatix.util.Err;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/**
 * Object information and operation.
 */
public class PL_EventHandler implements evvatix.vb.UserEventListener {
	private PL_Element my_element_id = null;
	private PL_EventCollection my_container = null;
	/**
	 * <p>This method associates an event handle with a specific element after that element
	 * has been created.</p>
	 * <p/>
	 * <p><p>This is a required method call for proper initialization of this object.</p>
	 */
	public void Bind(PL_EventCollection container,PL_Element element_id) {
		my_container = container;
		// Going through the setter registers this handler as a listener on the element.
		setmy_element_id(element_id);
	}

	/**
	 * Initialize my vars.
	 */
	public PL_EventHandler() {
		my_container = (PL_EventCollection) null;
		setmy_element_id((PL_Element) null);
	}

	private void my_element_id_Change(PL_Element this_element) {
		// my_container is null until Bind is called, so events must not reach an unbound handler.
		my_container.HandleChangeEvent(this_element);
	}

	private void my_element_id_Error(PL_Element this_element) {
		my_container.HandleErrorEvent(this_element);
	}

	/**
	 * Returns the element this handler is bound to.
	 */
	public PL_Element getmy_element_id() {
		PL_Element getmy_element_id = null;
		try {
			getmy_element_id = my_element_id;
		} catch (Exception e) {
			evvatix.util.Err.set(e, "getmy_element_id");
		}
		return getmy_element_id;
	}
	/**
	 * Binds this handler to the element, moving its listener from the previous element.
	 */
	public void setmy_element_id(PL_Element arg1) {
		try {
			if (my_element_id != null) {
				// Detaching from the previous element first keeps a rebound handler from hearing
				// two elements. Passing null only detaches.
				my_element_id.removeUserEventListener(this);
			}
			my_element_id = arg1;
			if (my_element_id != null) {
				my_element_id.addUserEventListener(this);
			}
		} catch (Exception e) {
			evvatix.util.Err.set(e, "setmy_element_id");
		}
	}

	/**
	 * @exclude
	 */
	public void userEvent(UserEvent e) {
		// Events from any source other than the bound element are ignored. The element forwarded
		// is the event's first argument, not its source.
		if (e.getSource() == my_element_id) {
			if (e.getType() == 94) {
				my_element_id_Change((PL_Element)e.getArg1().toObject());
			}
			if (e.getType() == 54) {
				my_element_id_Error((PL_Element)e.getArg1().toObject());
			}
		}
	}
}
