package evvatix.vb;

import evvatix.ado.Field;
import evvatix.ado.Recordset;
import evvatix.util.Variant;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The ListBox control displays a list of items from which the user can select one or more.
 * Items can be added, removed or changed at run time.
 * 
 * ItemData can hold additional numeric data about list items. It stores information that is
 * not being displayed, such as product identification numbers or preference values.
 *
 * ListBox does support the data binding properties DataSource, DataField, RowSource, ListField,
 * and BoundField.
 */
public class ListBox extends ScrolledComponent implements ListSelectionListener, DataBound, VbControl {
    private String tag;
    private int tabOrder;
    /**
     * Stays -1 until the first addItem or insertItemAt; removing items does not update it.
     */
    private int indexOfLastAdded = -1;
    private JList list;
    private DefaultListModel model;
    private ListSelectionListener selectionListener;
    /**
     * While true, selection changes of the inner JList are not passed on to this control's
     * listeners, including the data-bound router.
     */
    private boolean ignoreEvents = false;

    private String dataField;
    private DataSource dataSource = null;
    private String listField;
    private String boundField;
    private DataSource rowSource = null;
    /**
     * Set once fillList has loaded the row source. fillList does nothing while it is true, and
     * only setRowSource with a non-null source resets it.
     */
    private boolean filled = false;

    public ListBox() {
        super(new JList<Object>(new DefaultListModel<Object>()));
        // The JList given to the superclass is taken back out of the viewport so that this class
        // works on the same instance.
        list = (JList) getViewport().getView();
        model = (DefaultListModel) list.getModel();
        list.setFont(Screen.getDefaultFont());
        // Selection events reach outside listeners only through valueChanged, so that ignoreEvents
        // can hold them back.
        list.getSelectionModel().addListSelectionListener(this);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public ListBox(DefaultListModel model) {
        super(new JList<Object>(model));
        list = (JList) getViewport().getView();
        // The caller's model is used as it is, so changes made through either reference show in
        // this list.
        this.model = model;
        list.setFont(Screen.getDefaultFont());
        list.getSelectionModel().addListSelectionListener(this);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * @return the JList object that is used by this component.
     */
    public JList getList() {
        return list;
    }

    /**
     * @return the list model object that is used by this component.
     */
    public DefaultListModel getModel() {
        return model;
    }

    /**
     * Allows you to set the model object for this component.
     * @param model a list model to be used by this component
     */
    public void setModel(DefaultListModel model) {
        // The JList and the field must both change, or addItem and getModel would work on a model
        // that is not displayed.
        list.setModel(model);
        this.model = model;
    }

    /**
     * @return the index of the item added with the last call to addItem.
     */
    public int getNewIndex() {
        return indexOfLastAdded;
    }

    /**
     * Adds an item to the list box.
     * @param item a String or data object
     */
    public void addItem(Object item) {
        model.addElement(item);
        indexOfLastAdded = model.size() - 1;
    }

    /**
     * Adds an item with associated item data to the end of the list box.
     * @param item a String or data object
     * @param itemData a numeric value to associate with the item
     */
    public void addItem(Object item, int itemData) {
        // The Item wrapper is what gets stored, so getItemAt returns the wrapper and getItemObject
        // returns the inner object.
        addItem(new Item(item, itemData));
    }

    public void insertItemAt(Object item, int index) {
        model.add(index, item);
        indexOfLastAdded = index;
    }

    /**
     * Removes an item from a list box.
     * @param index the zero-based index of the item to remove
     */
    public void removeItemAt(int index) {
        model.remove(index);
    }

    /**
     * Clears the contents of a list box at run time.
     */
    public void clear() {
        // The data source and bound field are detached and events are muted while clearing, so the
        // selection change caused by emptying the model does not reach listeners or write to the
        // data source. Both are restored afterwards.
        DataSource ds = dataSource;
        dataSource = null;
        String field = boundField;
        boundField = null;
        ignoreEvents = true;
        model.clear();
        ignoreEvents = false;
        dataSource = ds;
        boundField = field;
    }

    /**
     * Clears the list boxes list of entries.
     */
    public void removeAllItems() {
        clear();
    }

    /**
     * @return the number of items in the list.
     */
    public int getItemCount() {
        return model.size();
    }

    /**
     * @param  index the zero-based index of the item to retrieved
     * @return the item object
     */
    public Object getItemAt(int index) {
        return model.get(index);
    }

    /**
     * @param  index the zero-based index of the item to retrieved
     * @return the item as a string
     */
    public String getItem(int index) {
        Object obj = model.get(index);
        return (obj == null) ? "" : obj.toString();
    }

    /**
     * Sets the text of the item at the specified index. If there is no item at
     * the specified index, the item is added to the list box.
     * @param index the zero-based index of the item to set
     * @param s the text string
     */
    public void setItem(int index, String s) {
        int count = model.size();
        // An index out of range appends instead of placing the item at that index: setItem(10,
        // "x") on a 3-item list adds it at index 3. getNewIndex is not updated.
        if ((index < 0) || (index >= count)) {
            model.addElement(s);
        }
        else {
            Object item = getItemAt(index);
            // An Item keeps its data; only its text is replaced.
            if (item instanceof Item) {
                ((Item)item).setString(s);
            }
            else {
                model.set(index, s);
            }
        }
    }

    /**
     * @param  index the zero-based index of the item to return
     * @return the item data numeric value associated with the item.
     */
    public int getItemData(int index) {
        Object item = model.get(index);
        if (item instanceof Item) {
            return ((Item)item).getData();
        }
        // Items added without item data report 0.
        return 0;
    }

    /**
     * Sets the item data of the item at the specified index. If there is no item at
     * the specified index, an empty item with this data is added.
     * @param  index the zero-based index of the item to change
     * @param data a numeric value to associate with the item
     */
    public void setItemData(int index, int data) {
        int count = model.size();
        if ((index < 0) || (index >= count)) {
            // An index out of range appends an Item with empty text rather than placing it at that
            // index.
            model.addElement(new Item("", data));
        }
        else {
            Object item = model.get(index);
            if (item instanceof Item) {
                ((Item)item).setData(data);
            }
            else {
                // A plain item is wrapped so it can carry data; its object is kept as the wrapped
                // value.
                model.set(index, new Item(item, data));
            }
        }
    }

    /**
     * Gets the item object at the specified index. This differs from getting the item at the
     * specified index, if the item is of type Item. In that case just the inner data object is returned.
     * @return the specified item object
     */
    public Object getItemObject(int index) {
        Object item = model.get(index);
        if (item instanceof Item) {
            return ((Item)item).getItem();
        }
        return item;
    }

    /**
     * Searches for an item in this component's list of items
     * by comparing the item object to the items in the list.
     * @param obj the item object
     * @return the zero-based index position of the item in the list
     * 		or -1 if the item was not found
     */
    public int findItem(Object obj) {
        int len = model.getSize();
        for (int i = 0; i < len; i++) {
            // equals is called on the stored element, so every element must be non-null, and the
            // element's equals decides whether it matches.
            if (model.getElementAt(i).equals(obj)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the zero-based index of the item currently selected or -1
     * 		if no item is selected.
     */
    public int getSelectedIndex() {
        return list.getSelectedIndex();
    }

    /**
     * Sets the zero-based index of the currently selected item
     * in the list box. Selects the item at the specified index.
     * @param index the zero-based index. If index is negative,
     * 		un-selects any selected items
     */
    public void setSelectedIndex(int index) {
        if (index < 0) {
            list.clearSelection();
        }
        else {
            list.setSelectedIndex(index);
        }
    }

    /**
     * Returns the string representation of the currently selected item.
     * @return the currently selected item in the control as a string
     * 		or "" if no item is selected.
     */
    public String getSelectedItem() {
        Object sel = list.getSelectedValue();
        return (sel == null) ? "" : sel.toString();
    }

    /**
     * Selects the specified item.
     * @param item a string that represents the value of the item to select
     */
    public void setSelectedItem(String item) {
        int index = findItem(item);
        list.setSelectedIndex(index);
        list.ensureIndexIsVisible(index);
    }

    /**
     * @return the selection mode used by list box.
     * @see javax.swing.ListSelectionModel
     */
    public int getSelectionMode() {
        return list.getSelectionMode();
    }

    /**
     * Sets selection mode used by the list box.
     * @param i an integer ranging from 0 to 2.
     * 		0 = SINGLE
     * 		1 = SINGLE_INTERVAL
     * 		2 = MULTIPLE
     * @see javax.swing.ListSelectionModel
     */
    public void setSelectionMode(int i) {
        list.setSelectionMode(i);
    }

    /**
     * @return the number of selected items in the list box.
     */
    public int getSelectedCount() {
        return list.getSelectedIndices().length;
    }

    /**
     * @return the index of the first visible list item
     */
    public int getTopIndex() {
        return list.getFirstVisibleIndex();
    }

    /**
     * Scrolls the list box so that the item at the specified index is visible.
     * @param index the zero-based index of the item to show.
     */
    public void setTopIndex(int index) {
        list.ensureIndexIsVisible(index);
    }

    /**
     * @return the number of items that can be displayed in a list box.
     */
    public int getVisibleCount() {
        // Computed from the first and last visible index: rows 3 through 12 visible give 10.
        int first = list.getFirstVisibleIndex();
        return (first < 0) ? 0 : list.getLastVisibleIndex() - first + 1;
    }

    /**
     * @return true if the item is selected.
     */
    public boolean isSelected(int index) {
        return list.isSelectedIndex(index);
    }

    /**
     * Add/Remove the specified item to/from the current selection.
     * @param index the item to change
     * @param sel true to add to the selection, false to remove from the selection.
     */
    public void setSelected(int index, boolean sel) {
        if (sel) {
            // In SINGLE_SELECTION mode, the default, adding an interval replaces the current
            // selection instead of extending it.
            list.addSelectionInterval(index, index);
        }
        else {
            list.removeSelectionInterval(index, index);
        }
    }

    /**
     * Initializes the list box with the items in the specified String array.
     * @param arr a String array of item text
     */
    public void initializeList(String[] arr) {
        if (arr == null) return;
        for (int i = 0; i < arr.length; i++) {
            // Because setItem appends past the end, on an empty list this fills items in array
            // order; on a filled list, existing items at those indices are replaced.
            setItem(i, arr[i]);
        }
    }

    /**
     * Sets the item data of the items in order from the specified integer array.
     * @param arr an int array of item data
     */
    public void initializeItemData(int[] arr) {
        if (arr == null) return;
        for (int i = 0; i < arr.length; i++) {
            // Indices past the current count get new Items with empty text that hold the data.
            setItemData(i, arr[i]);
        }
    }

    /**
     * @return an application-defined string stored with the control.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Stores an application-defined string with the control.
     */
    public void setTag(String value) {
        tag = value;
    }

    /**
     * @return the tab order of the control within its parent form.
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

    // the list of ListSelectionListeners have no model;
    // the model is implicit as the events are generated

    /**
     * Notify all listeners that have registered interest for
     * notification on this event type.
     * The event instance is lazily created using the indices.
     * @see EventListenerList
     */
    protected void fireSelectionValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
    	// Guaranteed to return a non-null array
    	Object[] listeners = listenerList.getListenerList();
    	// Process the listeners last to first, notifying
    	// those that are interested in this event
        ListSelectionEvent e = null;
    	// The listener list stores pairs of (class, listener), so the loop steps by 2 from the end
    	// and notifies the most recently added listener first. One event object is created on
    	// first need and shared by all listeners.
    	for (int i = listeners.length-2; i>=0; i-=2) {
    	    // The listener class is looked up once and cached. Entries are compared by reference,
    	    // so add, remove and fire must use this same cached key.
    	    if (listeners[i] == (listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) : listSelectionListenerClass)) {
                if (e == null) {
                    e = new ListSelectionEvent(this, firstIndex, lastIndex, isAdjusting);
                }
                ((ListSelectionListener)listeners[i+1]).valueChanged(e);
    	    }	       
    	}
    }

    /**
     * Forwards selection changes of the list to this control's listeners,
     * unless events are currently being ignored.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (!ignoreEvents) {
            // The event is sent again with this control, not the inner JList, as its source.
            fireSelectionValueChanged(e.getFirstIndex(), e.getLastIndex(), e.getValueIsAdjusting());
        }
    }

    /**
     * Registers a ListSelectionListener to receive events.
     * @param listener the ListSelectionListener
     */
    public void addListSelectionListener(ListSelectionListener listener) {
        listenerList.add(listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) : listSelectionListenerClass, listener);
    }

    /**
     * Removes a ListSelectionListener.
     * @param listener the ListSelectionListener
     */
    public void removeListSelectionListener(ListSelectionListener listener) {
        listenerList.remove(listSelectionListenerClass == null ? (listSelectionListenerClass = classForName("javax.swing.event.ListSelectionListener")) : listSelectionListenerClass, listener);
    }

    /**
     * Returns the name of the field in the data source that is returned to the value property.
     */
    public String getBoundField() {
        return boundField;
    }

    /**
     * Sets the name of the field in the data source that is returned to the value property.
     */
    public void setBoundField(String val) {
        // An empty name is stored as null, which turns off bound-value lookup; getDataValue then
        // falls back to the selected text.
        if (val == null || val.equals("")) boundField = null;
        else boundField = val;
    }

    public Variant getBoundValue() {
        // The bound value is read from the row source, not the data source.
        if (boundField == null || rowSource == null) return null;
        Recordset rs = rowSource.getRecordset();
        if (rs != null) {
            try {
                // Items filled from the row source carry their 1-based record position as item
                // data; other items map list index 0 to position 1. With no selection it is 0.
                int sel = getSelectedIndex();
                int pos = (sel >= 0 && getItemAt(sel) instanceof Item) ? getItemData(sel) : sel + 1;
                if (rs.getCursorType() == 0) {
                    // For cursor type 0, moving backwards first rewinds with moveFirst before
                    // positioning.
                    if (pos < rs.getAbsolutePosition()) rs.moveFirst();
                }
                rs.setAbsolutePosition(pos);
                Field f = rs.getField(boundField);
                if (f == null) return null;
                return f.getValue();
            } catch (Exception ex) {
                // Failures are printed and null is returned.
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the value of a data bound field.
     * (Selected Item or Text)
     */
    public String getBoundText() {
        Variant val = getBoundValue();
        if (val != null) return val.toString();
        return "";
    }

    /**
     * Sets the value of a data bound field.
     * (Selected Item or Text)
     */
    public void setBoundText(String val) {
        // Writes to the current record of the data source. Any exception is swallowed.
        if (boundField == null || dataField == null || dataSource == null) return;
        try {
            Recordset rs = dataSource.getRecordset();
            if (rs != null) rs.getField(dataField).setValue(new Variant(val));
        } catch (Exception e) {
        }
    }

    /**
     * Returns the name of the field in the row source that fills the list portion of the control.
     */
    public String getListField() {
        return listField;
    }

    /**
     * Sets the name of the field in the row source that fills the list portion of the control.
     */
    public void setListField(String val) {
        listField = val;
    }

    /**
     * Returns the row source for the list portion of the control.
     */
    public DataSource getRowSource() {
        return rowSource;
    }

    /**
     * Sets the row source for the list portion of the control.
     */
    public void setRowSource(DataSource ds) {
        // Detach from the old row source before attaching the new one, so this control stays
        // registered with at most one row source.
        if (rowSource != null) rowSource.removeDataBound(this);
        if (ds != null) {
            ds.addDataBound(this);
            // Clearing filled lets the next fillList load from the new source.
            filled = false;
        }
        rowSource = ds;
    }

    /**
     * Returns the name of the DataField property of a data bound control.
     */
    public String getDataField() {
        return dataField;
    }

    /**
     * Sets the DataField property of a data bound control.
     */
    public void setDataField(String fieldName) {
        dataField = fieldName;
    }

    /**
     * Returns the data source property of a data bound control.
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Sets the data source property of a data bound control.
     */
    public void setDataSource(DataSource ds) {
        if (dataSource != null) {
            dataSource.removeDataBound(this);
            // The router follows the data source: it is added as a selection listener on attach
            // and removed on detach, so that selection changes reach only the current source.
            removeListSelectionListener(DataBoundRouter.dbRouter);
        }
        if (ds != null) {
            ds.addDataBound(this);
            addListSelectionListener(DataBoundRouter.dbRouter);
        }
        dataSource = ds;
    }

    public Variant getDataValue() {
        if (boundField == null) return new Variant(getSelectedItem());
        return getBoundValue();
    }

    /**
     * Called by DataSource if the data the data member we are bound to has changed.
     */
    public void dataChanged(DataChangeEvent e) {
        // A null value becomes "", which clears the selection below.
        String val = (e.getValue() == null) ? "" : e.getValue().toString();
        if (rowSource != null) {
            // A change from the data source's own recordset moves the selection; changes from any
            // other recordset can only trigger a refill of the list.
            if (dataSource != null && e.getRecordset() == dataSource.getRecordset()) {
                if (val.length() == 0) setSelectedIndex(-1);
                else {
                    // When the list field and bound field are the same or not set, the value is
                    // the display text itself.
                    if (listField == null || boundField == null || listField.equals(boundField)) {
                        setSelectedItem(val);
                        return;
                    }
                    try {
                        // we have different fields in the key and list so we
                        // have to create a new recordset to lookup the current field
                        Recordset rs = rowSource.getRecordset();
                        if (rs != null) {
                            // A separate recordset is opened, filtered by the bound field; the
                            // list text is read from the list field of its current record.
                            String sql = rs.getSource().getSqlWithNewFilter(rs, boundField, val);
                            rs = new Recordset(rs, false);
                            rs.open(sql);
                            Field f = rs.getField(listField);
                            if (f != null) setSelectedItem(f.getValue().toString());
                        }
                    } catch (Exception ex) {
                        System.out.println("ComboBox.dataChanged(): " + ex);
                        setSelectedIndex(-1);
                    }
                }
            }
            else {
                // fillList returns at once once the list is filled, so these change types reload
                // the list only before the first fill or after setRowSource.
                if (e.getChangeType() == 7 || e.getChangeType() == 1) {
                    fillList();
                }
            }
        }
        else setSelectedItem(val);
    }

    /**
     * Fill the list from the row source recordset.
     */
    public void fillList() {
        if (filled || rowSource == null || listField == null) return;
        Recordset rs = rowSource.getRecordset();
        if (rs == null) return;
        try {
            // Events are muted so that emptying the model and making the first selection do not
            // reach listeners or write back to the data source.
            ignoreEvents = true;
            model.removeAllElements();
            int fieldNum = rs.getFields().getFieldIndex(listField, null);
            int origPos = rs.getAbsolutePosition();
            int numRecords = rs.getRecordCount();
            // A count of -1 is asked for again through the overload that takes true.
            if (numRecords == -1) numRecords = rs.getRecordCount(true);
            for (int i = 0; i < numRecords; i++) {
                Variant v = rs.getValueAt(i, fieldNum);
                // Item data holds the 1-based record position. Records whose value is null add no
                // item.
                if (v != null) addItem(v.toString(), i + 1);
            }
            if (numRecords > 0) list.setSelectedIndex(0);
            // The recordset's cursor is put back where it was before filling.
            if (origPos != rs.getAbsolutePosition()) rs.setAbsolutePosition(origPos);
            filled = true;
        } catch (Exception e) {
            System.out.println("ListBox.fillList:" + e);
        }
        // Reset outside the try so events resume even after a failure; filled then stays false, so
        // the next call tries again.
        ignoreEvents = false;
    }

    static Class listSelectionListenerClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, not a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
