// Stand-in for com.swtdesigner.FocusTraversalOnArray (a GUI-builder helper), which no registry serves.
// Focus moves through the given components in array order, cycling, and skips those that cannot
// take focus; a component inside an array entry counts as that entry, and an entry that is a focus
// cycle root is entered at its default component.
package com.swtdesigner;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

public class FocusTraversalOnArray extends FocusTraversalPolicy {
	private final Component[] components;

	public FocusTraversalOnArray(Component[] components) {
		this.components = components;
	}

	private int indexOf(Component c) {
		for (Component p = c; p != null; p = p.getParent()) {
			for (int i = 0; i < components.length; i++) {
				if (components[i] == p) {
					return i;
				}
			}
		}
		return -1;
	}

	private Component step(Component c, int dir) {
		int start = indexOf(c);
		if (start < 0) {
			start = dir > 0 ? -1 : components.length;
		}
		for (int n = 1; n <= components.length; n++) {
			Component next = components[Math.floorMod(start + dir * n, components.length)];
			if (next instanceof Container && ((Container) next).isFocusCycleRoot() && next.isShowing()) {
				// an entry with its own focus cycle is entered at its default component
				Container cycle = (Container) next;
				next = cycle.getFocusTraversalPolicy().getDefaultComponent(cycle);
				if (next != null) {
					return next;
				}
			} else if (accepts(next)) {
				return next;
			}
		}
		return null;
	}

	private static boolean accepts(Component c) {
		return c.isVisible() && c.isEnabled() && c.isFocusable() && c.isDisplayable();
	}

	public Component getComponentAfter(Container root, Component c) {
		return step(c, 1);
	}

	public Component getComponentBefore(Container root, Component c) {
		return step(c, -1);
	}

	public Component getFirstComponent(Container root) {
		return step(null, 1);
	}

	public Component getLastComponent(Container root) {
		return step(null, -1);
	}

	public Component getDefaultComponent(Container root) {
		return getFirstComponent(root);
	}
}
