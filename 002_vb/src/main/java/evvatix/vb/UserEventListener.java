/*
 * Receives UserEvent notifications through its single userEvent callback.
 */
package evvatix.vb;

import java.util.EventListener;

public interface UserEventListener extends EventListener {
	public void userEvent(UserEvent e);
}
