package evvatix.vb;

/**
 * Creates a control similar to the JTabbedPane of the Swing API.
 * <p><b>Properties</b><br>
 * TabOrder
 *
 */
public class TabControl extends javax.swing.JTabbedPane implements VbControl {
        private int tabOrder;


	public int getTabOrder() {
		return tabOrder;
	}

	public void setTabOrder(int tabIndex) {
		tabOrder = tabIndex;
	}

	/**
	 * Override the addTab method to close if just opening again.
	 */
	public void addTab(String title, java.awt.Component component) {
		// Adding a component that is already shown removes its old tab, so it appears once, at the
		// end, with the new title.
		if (component != null) {
			int i = indexOfComponent(component);
			if (i >= 0) {
				// it is already open, close it
				removeTabAt(i);
			}
		}
		super.addTab(title, component);
	}

}
