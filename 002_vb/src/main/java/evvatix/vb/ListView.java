package evvatix.vb;

import evvatix.swing.DsListView;
import evvatix.swing.IconList;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Like the ListBox or ComboBox control, the ListView control displays a list of items.
 */
public class ListView extends DsListView implements VbControl {

    protected String tag;
    protected int tabOrder;

    public void initItems(int numItems) {
        // The item count is used as the column count.
        initColumns(numItems);
    }

    public void initColumns(int numColumns) {
        setColumnCount(numColumns);
        if (numColumns < 2) {
            // With a single column, this mode lets that column fill the width of the table.
            setColumnAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        }
    }

    /**
     * Sets the icon list used by the list view.
     * If there was no icon list already set.
     */
    public void setIcons(IconList icons) {
        // Only the first icon list is kept; later calls are ignored.
        if (iconlist == null)
            iconlist = icons;
    }

    public TableColumn getColumnAtX(int x) {
        int col = getColumnModel().getColumnIndexAtX(x);
        return getColumn(col);
    }

    /**
     * An application-defined string stored with the control.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets the application-defined string associated with the control.
     */
    public void setTag(String value) {
        tag = value;
    }

    /**
     * Returns the tab order of the control within its parent form.
     */
    public int getTabOrder() {
        return tabOrder;
    }

    /**
     * Sets the tab order of the control within its parent form.
     */
    public void setTabOrder(int tabIndex) {
        tabOrder = tabIndex;
    }

}
