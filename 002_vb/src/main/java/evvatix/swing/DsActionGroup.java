/*
 * Holds an ordered list of actions whose size is the action count; add appends one and remove
 * drops one by 0-based index, shifting the later ones down.
 */
package evvatix.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * A group of actions, whose count SlidingTabBar.setActionCount sets.
 */
public class DsActionGroup {
	private final List<Action> actions = new ArrayList<Action>();

	public int getActionCount() {
		return actions.size();
	}

	public void add(Action action) {
		actions.add(action);
	}

	public void remove(int index) {
		actions.remove(index);
	}
}
