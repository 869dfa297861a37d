package evvatix.vb;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * An ActionEvent that also carries the Action from which it originated.
 */
public class VbActionEvent extends ActionEvent {

	/**
	 * The Action given to the constructor, returned as is. null is not rejected.
	 */
	private Action action;

	public VbActionEvent(Object source, int id, String command, Action action) {
		super(source, id, command);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}
	
}
