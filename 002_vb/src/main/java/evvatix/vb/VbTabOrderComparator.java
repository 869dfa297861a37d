package evvatix.vb;

import java.awt.Component;
import java.awt.Container;
import java.util.Comparator;

import javax.swing.JViewport;

/**
 * Compares two Components to determine which has the lowest tab order.
 * Components that are not VbControls are ordered after the VbControls of their container,
 * by their position in the container.
 */
final class VbTabOrderComparator implements Comparator {
	Comparator layoutComparator = null;

	VbTabOrderComparator(Comparator comparator) {
		layoutComparator = comparator;
	}

	/**
	 * Null sorts first. Equal tab orders or equal scores compare equal.
	 */
	public int compare(Object a, Object b) {
		if (a == b)
			return 0;
		if (a == null)
			return -1;
		if (b == null)
			return 1;
		// reduce non VbControl Components to their containing VbControl
		if (!(a instanceof VbControl) && ((Component)a).getParent() instanceof VbControl)
			a = ((Component)a).getParent();
		if (!(b instanceof VbControl) && ((Component)b).getParent() instanceof VbControl)
			b = ((Component)b).getParent();
		// A component inside a scroll pane's viewport sorts by the ScrolledComponent that holds
		// it.
		if (((Component)a).getParent() instanceof JViewport && ((Component)a).getParent().getParent() instanceof ScrolledComponent)
			a = ((Component)a).getParent().getParent();
		if (((Component)b).getParent() instanceof JViewport && ((Component)b).getParent().getParent() instanceof ScrolledComponent)
			b = ((Component)b).getParent().getParent();
		if (a instanceof VbControl && b instanceof VbControl) {
			if (((VbControl)a).getTabOrder() < ((VbControl)b).getTabOrder())
				return -1;
			return (((VbControl)a).getTabOrder() == ((VbControl)b).getTabOrder()) ? 0 : 1;
		}
		if (a instanceof Component && b instanceof Component) {
			int maxTabOrder = 0;
			Component c1 = (Component)a;
			Component c2 = (Component)b;
			// maxTabOrder is set to the highest tab order found among the siblings;
			// a component that is not a VbControl is placed after it
			// by its position in the container
			int i1 = 0;
			int i2 = 0;
			Container cont1 = c1.getParent();
			if (cont1 != null) {
				// find its position and the highest sibling tab order
				int ncomp = cont1.getComponentCount();
				for (int i = 0; i < ncomp; i++) {
					Component c = cont1.getComponent(i);
					if (c1 == c)
						i1 = i;
					if (c instanceof VbControl && ((VbControl)c).getTabOrder() > maxTabOrder)
						maxTabOrder = ((VbControl)c).getTabOrder();
				}
			}
			Container cont2 = c2.getParent();
			if (cont2 != null) {
				// find its position and the highest sibling tab order
				int ncomp = cont2.getComponentCount();
				for (int i = 0; i < ncomp; i++) {
					Component c = cont2.getComponent(i);
					if (c2 == c)
						i2 = i;
					if (c instanceof VbControl && ((VbControl)c).getTabOrder() > maxTabOrder)
						maxTabOrder = ((VbControl)c).getTabOrder();
				}
			}
			// Example: sibling tab orders up to 4 give 5 here, so a non-VbControl at index 2 sorts
			// as 7, after every sibling tab order.
			maxTabOrder++;
			if (!(c1 instanceof VbControl))
				i1 += maxTabOrder;
			else
				i1 = ((VbControl)c1).getTabOrder();
			if (!(c2 instanceof VbControl))
				i2 += maxTabOrder;
			else
				i2 = ((VbControl)c2).getTabOrder();
			if (i1 < i2)
				return -1;
			return (i1 == i2) ? 0 : 1;
		}
		return (a == null) ? -1 : 1;
	}
}
