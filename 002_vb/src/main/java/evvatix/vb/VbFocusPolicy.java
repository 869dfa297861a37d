package evvatix.vb;

import java.awt.Component;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutFocusTraversalPolicy;

/*
 * A policy that rejects components inside disabled containers and the scroll bars of scroll panes,
 * which the default implementation of LayoutFocusTraversalPolicy does not do.
 * Components are ordered by their tab order property.
 */
final class VbFocusPolicy extends javax.swing.LayoutFocusTraversalPolicy {

	VbFocusPolicy() {
		super();
		setComparator(new VbTabOrderComparator(getComparator()));
	}

	/**
	 * Any disabled ancestor rejects the component, even if the component itself is enabled.
	 */
	protected boolean accept(Component c) {
		Component parent = c;
		while ((parent = parent.getParent()) != null) {
			if (!parent.isEnabled())
				return false;
		}
		// Scroll bars owned by a JScrollPane never take focus; the remaining checks are left to
		// the superclass.
		if (c instanceof JScrollBar && c.getParent() instanceof JScrollPane)
			return false;
		return super.accept(c);
	}

}
