package evvatix.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * A titled group of actions, shown by a DsSlidingTabBar as one tab with a button for each action.
 */
public class DsActionGroup {
	private final String title;
	private final List<Action> actions = new ArrayList<Action>();
	DsSlidingTabBar bar;

	public DsActionGroup(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getActionCount() {
		return actions.size();
	}

	Action getAction(int index) {
		return actions.get(index);
	}

	public void add(Action action) {
		actions.add(action);
		changed();
	}

	public void remove(int index) {
		actions.remove(index);
		changed();
	}

	private void changed() {
		if (bar != null)
			bar.rebuild();
	}
}
