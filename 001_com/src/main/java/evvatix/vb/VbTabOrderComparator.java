package evvatix.vb;

import java.util.Comparator;

import javax.swing.JViewport;

/**
 * Orders components for focus traversal: VbControls by tab order, other components after the
 * controls by their index in the container.
 */
final class VbTabOrderComparator implements Comparator
{
	Comparator layoutComparator = null;

	VbTabOrderComparator(Comparator compar) {
		layoutComparator = compar;
	}

	@Override
	public int compare(Object a, Object b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}

		// compare contents of controls by their parent control
		if (! (a instanceof VbControl) && ((java.awt.Component)a).getParent() instanceof VbControl)
			a = ((java.awt.Component)a).getParent();
		if (! (b instanceof VbControl) && ((java.awt.Component)b).getParent() instanceof VbControl)
			b = ((java.awt.Component)b).getParent();

		// use the enclosing ScrolledComponent
		if (((java.awt.Component)a).getParent() instanceof JViewport && ((java.awt.Component)a).getParent().getParent() instanceof ScrolledComponent)
			a = ((java.awt.Component)a).getParent().getParent();
		if (((java.awt.Component)b).getParent() instanceof JViewport && ((java.awt.Component)b).getParent().getParent() instanceof ScrolledComponent)
			b = ((java.awt.Component)b).getParent().getParent();

		// then sort controls by tab index
		if (a instanceof VbControl && b instanceof VbControl) {
			// Equal tab orders compare as 0 whichever order the arguments come in.
			if (((VbControl)a).getTabOrder() < ((VbControl)b).getTabOrder()) {
				return -1;
			}
			else if (((VbControl)a).getTabOrder() == ((VbControl)b).getTabOrder()) {
				return 0;
			}
			else {
				return 1;
			}
		}
		else { // else sort components by their index order in their containers
			if (a instanceof java.awt.Component && b instanceof java.awt.Component) {
				int maxTabOrder = 0;
				java.awt.Component c1 = (java.awt.Component)a;
				java.awt.Component c2 = (java.awt.Component)b;

				int i1 = 0, i2 = 0;
				int ncomp;
				java.awt.Container cont1 = c1.getParent();
				if (cont1 != null) {
					ncomp = cont1.getComponentCount();
					for (int i = 0; i < ncomp; i++) {
						java.awt.Component c = cont1.getComponent(i);
						if (c1 == c)
							i1 = i;
						if (c instanceof VbControl)
							if (((VbControl)c).getTabOrder() > maxTabOrder)
								maxTabOrder = ((VbControl)c).getTabOrder();
					}
				}

				java.awt.Container cont2 = c2.getParent();
				if (cont2 != null) {
					ncomp = cont2.getComponentCount();
					for (int i = 0; i < ncomp; i++) {
						java.awt.Component c = cont2.getComponent(i);
						if (c2 == c)
							i2 = i;
						if (c instanceof VbControl)
							if (((VbControl)c).getTabOrder() > maxTabOrder)
								maxTabOrder = ((VbControl)c).getTabOrder();
					}
				}

				// sort all non-controls after controls
				maxTabOrder++;
				// Example: if the highest tab order in either parent is 4, non-controls get 5
				// added. A control with tab order 3 then scores 3, and a non-control at index 1
				// scores 6, so the control sorts first.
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
				else if (i1 == i2)
					return 0;
				else
					return 1;
			}
			else { // not both are components
				return (a == null) ? -1 : 1;
			}
		}
	}
}
