/*
 * Event object carrying an integer type and three Variant arguments. Each argument is held in a
 * Variant the event creates itself and fills with set, so the getters never return null.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.util.EventObject;

public class UserEvent extends java.util.EventObject {
	int eventType = 0;
	Variant arg1 = new Variant();
	Variant arg2 = new Variant();
	Variant arg3 = new Variant();

	public UserEvent(Object source, int eventType, Variant arg1, Variant arg2, Variant arg3) {
		super(source);
		this.eventType = eventType;
		this.arg1.set(arg1);
		this.arg2.set(arg2);
		this.arg3.set(arg3);
	}

	public int getType() {
		return eventType;
	}

	public Variant getArg1() {
		return arg1;
	}
	
	public Variant getArg2() {
		return arg2;
	}
	
	public Variant getArg3() {
		return arg3;
	}
	
}
