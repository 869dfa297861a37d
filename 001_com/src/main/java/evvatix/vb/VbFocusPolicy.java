package evvatix.vb;

import java.awt.Component;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutFocusTraversalPolicy;

/**
 * A focus policy that orders components by their tab order and skips
 * components inside disabled containers and the scroll bars of scroll panes.
 */
final class VbFocusPolicy extends LayoutFocusTraversalPolicy {
    VbFocusPolicy() {
        // Wraps the layout comparator with VbTabOrderComparator.
        setComparator(new VbTabOrderComparator(getComparator()));
    }

    @Override
    protected boolean accept(Component c) {
        // components inside a disabled container cannot take focus
        Component parent = c;
        // Checks every ancestor, not just the direct parent; any disabled ancestor excludes the
        // component.
        while ((parent = parent.getParent()) != null) {
            if (!parent.isEnabled()) {
                return false;
            }
        }

        // scroll bars belonging to a scroll pane are skipped
        if (c instanceof JScrollBar && c.getParent() instanceof JScrollPane) {
            // Scroll bars of a scroll pane never take part in tab traversal.
            return false;
        }
        return super.accept(c);
    }
}
