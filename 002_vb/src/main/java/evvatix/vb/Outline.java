package evvatix.vb;

import evvatix.swing.DsTree;

/**
 * Swing implementation of a VB outline (tree) control.
 */

public class Outline extends DsTree implements VbControl {
    private String tag;
    private int tabOrder;

    /**
     * Returns the number of nodes in the tree.
     */
    public int getItemCount() {
        return getNodes().getCount();
    }

    /**
     * Returns a string representing the text of the node at the specified index.
     */
    public String getItem(int index) {
        Object obj = getNodes().getNode(index);
        // A null node yields an empty string rather than an exception.
        return obj==null? "" : obj.toString();
    }

    /**
     * Returns the object associated with the specified item node.
     */
    public Object getItemData(int index) {
        // The index refers to the same node positions as getItem and getItemCount.
        return getNodes().getNode(index).getData();
    }

    /**
     * Sets the data associated with the specified item node.
     */
    public void setItemData(int index, Object data) {
        getNodes().getNode(index).setData(data);
    }

    /**
     * Returns used-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets user-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public void setTag(String s) {
        tag = s;
    }

    /**
     * Returns the order that the component will be given the focus when Tab is pressed.
     */
    public int getTabOrder() {
        return tabOrder;
    }

    /**
     * Sets the order that the component will be given the focus when Tab is pressed.
     */
    public void setTabOrder(int tabIndex) {
        tabOrder = tabIndex;
    }
}
