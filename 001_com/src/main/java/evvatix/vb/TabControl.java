package evvatix.vb;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * Contains multiple Panels with associated tabs
 */
public class TabControl extends JTabbedPane implements VbControl {
    private int tabOrder;

    /**
     * Creates a new tabbed panel
     */
    public TabControl() {
        // Tabs sit on top and scroll instead of wrapping into extra rows when they don't fit.
        super(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
    }

    /**
     * Controls the order in which Controls get focus when the user presses the TAB key.
     * @return the order in which this control gets focus
     */
    public int getTabOrder() {
        return this.tabOrder;
    }

    /**
     * @param tabIndex the order in which this control gets focus
     * @see #getTabOrder()
     */
    public void setTabOrder(int tabIndex) {
        this.tabOrder = tabIndex;
    }

    /**
     * Adds a Panel to this TabControl
     */
    public void addTab(String title, Component component) {
        // A component already in a tab loses its old tab first, so adding it again moves it to the
        // end under the new title rather than leaving two tabs.
        if (component != null) {
            int i;
            if ((i = this.indexOfComponent(component)) >= 0) {
                this.removeTabAt(i);
            }
        }
        super.addTab(title, component);
    }

}
