package evvatix.vb;

import evvatix.util.Variant;

/**
 * Displays a set of icons with labels that you can activate.
 * Each activated icon performs a specific task. If you put a
 * SlidingTabBar control on a form, the <b>Click</b> event will
 * be called whenever any of icons are pressed.  You can then use
 * the event handler to perform the action you want.
 *
 * <br><br>
 *  <b>Properties</b><br>
 * <table border=0 cellpadding=2 cellspacing=2 width="100%">
 * <tr><td valign="top" nowrap>
 *	SmallIcons, LargeIcons<br>
 * </td></tr>
 * </table>
 */
public class SlidingTabBar extends evvatix.swing.DsSlidingTabBar {

	private Variant tag;

	protected ImageList smallIconList = null;
	protected ImageList largeIconList = null;


	/**
	 * Grows the group by appending blank actions, or shrinks it by removing from the end, until it
	 * holds val actions; a null group is ignored.
	 */
	public void setActionCount(evvatix.swing.DsActionGroup g, int val) {
		if (g != null) {
			if (val > g.getActionCount()) {
				for (int i = g.getActionCount(); i < val; i++) {
					addAction(g);
				}
			}
			else if (val < g.getActionCount()) {
				for (int i = g.getActionCount() - 1; i >= val; i--) {
					g.remove(i);
				}
			}
		}
	}

	private javax.swing.Action addAction(evvatix.swing.DsActionGroup g) {
		// No title or icon yet; the action forwards to this bar's actionPerformed, which re-fires
		// it to the bar's own listeners.
		javax.swing.Action action = new VbAction(null, null, this);
		g.add(action);
		return action;
	}

	/**
	 * Clicks on buttons carrying a VbAction go to this bar's listeners as a VbActionEvent; every
	 * other event takes the superclass path.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() instanceof javax.swing.AbstractButton) {
			javax.swing.AbstractButton btn = (javax.swing.AbstractButton)e.getSource();
			if (btn.getAction() instanceof VbAction) {
				fireAction(e);
				return;
			}
		}
		super.actionPerformed(e);
	}

	static Class actionListenerClass;

	public void addActionListener(java.awt.event.ActionListener l) {
		// The listener list stores a Class key with each listener; the key is loaded once and then
		// reused from actionListenerClass.
		listenerList.add(actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass, l);
	}

	public void removeActionListener(java.awt.event.ActionListener l) {
		listenerList.remove(actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass, l);
	}

	/**
	 * Notify all listeners that have registered interest for
	 * notification on this event type.  The event instance
	 * is lazily created.
	 *
	 * @see EventListenerList
	 */
	private void fireAction(java.awt.event.ActionEvent event) {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Created at most once and shared by all listeners; it carries the Action of the pressed
		// button.
		java.awt.event.ActionEvent e = null;
		javax.swing.Action action = ((javax.swing.AbstractButton)event.getSource()).getAction();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			// Entries come in (class, listener) pairs, hence the step of 2.
			if (listeners[i]== (actionListenerClass == null ? (actionListenerClass = loadClass("java.awt.event.ActionListener")) : actionListenerClass)) {
				if (e == null) {
					e = new VbActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, event.getActionCommand(), action);
				}
				((java.awt.event.ActionListener)listeners[i+1]).actionPerformed(e);
			}
		}
	}

	/**
	 * Called at design time to initialize the small icon list
	 * for this control.
	 */
	public void initSmallIcons(int numInitialImages) {
		smallIconList = new ImageList(numInitialImages);
	}

	/**
	 * Called at design time to initialize the large icon list
	 * for this control.
	 */
	public void initLargeIcons(int numInitialImages) {
		largeIconList = new ImageList(numInitialImages);
	}

	/**
	 * Gets the small images used in a control.
	 * ListImages is an object reference that represents
	 * the small images shown in a control.  Change this property to
	 * load or remove images from a control.
	 */
	public ListImages getSmallIcons() {
		// initSmallIcons must have run first; until then smallIconList is null and this throws
		// NullPointerException.
		return smallIconList.getListImages();
	}

	/**
	 * Gets the large images used in a control.
	 * ListImages is an object reference that represents
	 * the large images shown in a control.  Change this property to
	 * load or remove images from a control.
	 */
	public ListImages getLargeIcons() {
		// initLargeIcons must have run first, or this throws NullPointerException.
		return largeIconList.getListImages();
	}

	/**
	 * Gets an Icon object for a given icon index.
	 */
	public javax.swing.Icon getLargeIcon(Object indexOrKeyOrIcon) {
		return ImageList.getIcon(indexOrKeyOrIcon, largeIconList);
	}

	/**
	 * Gets an Icon object for a given icon index.
	 */
	public javax.swing.Icon getSmallIcon(Object indexOrKeyOrIcon) {
		return ImageList.getIcon(indexOrKeyOrIcon, smallIconList);
	}


	/**
	 * Gets or sets an expression that stores any extra data you
	 * need associated with the control.
	 */
	public Variant getTag() {
		if (tag == null) {
			tag = new Variant();
		}
		return tag;
	}

	/**
	 * Keeps the same Variant object, so a reference obtained earlier from getTag stays the one in
	 * use.
	 */
	public void setTag(Variant v) {
		getTag().set(v);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an unchecked Error so the listener methods need not declare
			// ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static class VbAction extends javax.swing.AbstractAction {
		java.awt.event.ActionListener listener = null;

		VbAction(String title, javax.swing.Icon icon, java.awt.event.ActionListener l) {
			super(title, icon);
			listener = l;
		}

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// An action built without a listener does nothing when fired.
			if (listener != null) {
				listener.actionPerformed(e);
			}
		}
	}

}
