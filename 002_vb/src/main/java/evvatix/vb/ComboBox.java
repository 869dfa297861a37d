/*
 * An editable Swing combo box that adds item data, VB-style combo styles and two kinds of data
 * binding. A rowSource fills the list from its listField, storing each record's 1-based number as
 * item data. A dataSource supplies the value shown, optionally translated from boundField to
 * listField through a filtered query. getBoundValue reverses this by moving the row-source
 * recordset to the selected record. indexOfLastAdded and the filled flag are updated by the add,
 * insert and fill paths, and ignoreEvents suppresses action events while the list is cleared.
 */
package evvatix.vb;

import evvatix.ado.Field;
import evvatix.ado.Recordset;
import evvatix.util.Variant;

import javax.swing.JComboBox;

public class ComboBox extends JComboBox implements DataBound, VbControl {
	public ComboBox() {
		setFont(Screen.getDefaultFont());
		// Being editable matches the default vbComboDropdown style.
		setEditable(true);
	}
	
	public int getNewIndex() { return indexOfLastAdded; }
	
	public String getItem(int index) {
		Object obj = getItemAt(index);
		// An index that is out of range gives null from getItemAt, and this method returns an
		// empty string.
		return (obj == null ? "" : obj.toString());
	}
	
	public void setItem(int index, String s) {
		int count = getItemCount();
		// An index past the end appends instead: with 3 items, setItem(5, "x") adds "x" at index
		// 3.
		if (index >= 0 && index < count) {
			Object item = getItemAt(index);
			if (item instanceof Item)
				((Item)item).setString(s);
			else {
				removeItemAt(index);
				// Re-inserting through the overridden insertItemAt also sets indexOfLastAdded to
				// this index.
				insertItemAt(s, index);
			}
		}
		else {
			addItem(s);
		}
	}
	
	public int getItemData(int index) {
		Object item = getItemAt(index);
		if (item instanceof Item)
			return ((Item)item).getData();
		else
			return 0;
	}
	
	public void setItemData(int index, int data) {
		// the entry must be an Item to hold its data
		int count = getItemCount();
		if (index >= 0 && index < count) {
			Object item = getItemAt(index);
			if (item instanceof Item)
				((Item)item).setData(data);
			else {
				removeItemAt(index);
				// The existing entry is wrapped with its data so the displayed item stays the
				// same.
				insertItemAt(new Item(item, data), index);
			}
		}
		else {
			// Out-of-range data is appended as a new entry with empty text.
			addItem(new Item("", data));
		}
	}

	public synchronized void addItem(Object item) {
		super.addItem(item);
		// Every add, including the item-data overload, records its position for getNewIndex.
		indexOfLastAdded = getItemCount()-1;
	}

	public synchronized void addItem(Object item, int itemData) {
		addItem(new Item(item, itemData));
	}
	
	public synchronized void insertItemAt(Object item, int index) {
		super.insertItemAt(item, index);
    indexOfLastAdded = index;
	}
	
	public void initializeList(String[] arr) {
		if (arr == null) return;
		for (int i=0; i < arr.length; i++)
			setItem(i, arr[i]);
	}
	
	public void initializeItemData(int[] arr) {
		if (arr == null) return;
		for (int i=0; i < arr.length; i++)
			setItemData(i, arr[i]);
	}
	
	public void setIgnoreEvents(boolean ignoreEvents) {
		this.ignoreEvents = ignoreEvents;
	}

	protected void fireActionEvent() {
		// While ignoreEvents is set, no action events reach listeners.
		if (!ignoreEvents)
			super.fireActionEvent();
	}
	
	private boolean ignoreEvents = false;
	
	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }
	
	private String tag;

	public int getTabOrder() { return tabOrder; }
	public void setTabOrder(int tabIndex) { tabOrder = tabIndex; }

	private int tabOrder;
  private int indexOfLastAdded = -1;
  
	// combo box styles
  public static final short vbComboDropdown = 0;
	public static final short vbComboSimple = 1;
	public static final short vbComboDropdownList = 2;
	
	private int style = vbComboDropdown;
	public int getStyle() { return style; }
	public void setStyle(int s) {
		style = s;
		
		if (style == vbComboDropdownList)
			setEditable(false);
		else
			setEditable(true);
	}

	public String getText() {
		Object obj = getEditor().getItem();
		if (style == vbComboDropdownList)
			obj = getSelectedItem();
		return (obj == null ? "" : obj.toString());
	}
	
	public void setText(String s) {
		if (style == vbComboDropdownList)
			setSelectedItem(s);
		else
	  	getEditor().setItem(s);
	}

	public String getBoundField() {
		return boundField;
	}
	public void setBoundField(String val) {
		// An empty name counts as unset, which turns off the bound lookup in getBoundValue and
		// getDataValue.
		if (val == null || val.equals(""))
			boundField = null;
		else
			boundField = val;
	}
	public Variant getBoundValue() {
		if (boundField != null && rowSource != null) {
			Recordset rs = rowSource.getRecordset();
			if (rs != null) {
				try {
					// Record positions start at 1, so no selection (-1) gives position 0.
					// Entries filled from rowSource carry their record number as item data.
					int idx = getSelectedIndex();
					// With no Item entry, selected index 2 gives record position 3.
					int pos = (getItemAt(idx) instanceof Item ? getItemData(idx) : idx+1);

					// forward-only cursor (0) cannot move back, so restart from the first record
					if (rs.getCursorType() == 0 && pos < rs.getAbsolutePosition()) {
						// Example: the cursor is at record 5 and position 3 is wanted, so it
						// starts again from the first record.
						rs.moveFirst();
					}

					rs.setAbsolutePosition(pos);
					Field f = rs.getField(boundField);
					if (f == null)
						return null;
					else
						return f.getValue();
				}
				catch (Exception ex) {
					ex.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}
	public String getBoundText() {
		Variant val = getBoundValue();
		if (val != null)
			return val.toString();
		else
			return "";
	}
	public void setBoundText(String val) {
		if (boundField == null || dataSource == null)
			return;
		try {
			Recordset rs = dataSource.getRecordset();
			if (rs != null)
				rs.getField(dataField).setValue(new Variant(val));
		}
		catch (Exception e) { }
	}

	public String getListField() {
		return listField;
	}
	public void setListField(String val) {
		listField = val;
	}
	public DataSource getRowSource() {
		return rowSource;
	}
	public void setRowSource(DataSource ds) {
		if (rowSource != null)
			rowSource.removeDataBound(this);
		if (ds != null) {
			ds.addDataBound(this);
			// Resetting filled lets the next fillList reload the list from the new source.
			filled = false;
		}
		rowSource = ds;
	}

  public String getDataField() {
    return dataField;
	}

  public void setDataField(String fieldName) {
    dataField = fieldName;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
	
	public void setDataSource(DataSource ds) {
		if (dataSource != null) {
			dataSource.removeDataBound(this);
			removeItemListener(DataBoundRouter.dbRouter);
		}
		if (ds != null) {
	    ds.addDataBound(this);
	    addItemListener(DataBoundRouter.dbRouter);
		}
		dataSource = ds;
	}

	public Variant getDataValue() {
		if (boundField == null)
 		  return new Variant(getText());
 		else
 		  return getBoundValue();
	}

	public void dataChanged(DataChangeEvent e) {
		String val = (e.getValue() == null ? "" : e.getValue().toString());

		if (rowSource != null) {
			if (dataSource != null && e.getRecordset() == dataSource.getRecordset()) {
				// An empty value clears the selection.
				if (val.length() == 0)
					setSelectedIndex(-1);
				else if (listField == null || boundField == null || listField.equals(boundField))
					setText(val);
				else {
					try {
						// search for first entry selected by the bound field in the list field
						Recordset rs = rowSource.getRecordset();
						if (rs != null) {
							// A query on the row source's source, filtered to rows whose
							// boundField equals val; the first row's listField gives the text to
							// show.
							String sql = rs.getSource().getSqlWithNewFilter(rs, boundField, val);

							// The filtered query is opened on a new Recordset object rather than
							// reopening the row source's own one.
							rs = new Recordset(rs, false);
							rs.open(sql);
							Field f = rs.getField(listField);
							if (f != null)
								setText(f.getValue().toString());
						}
					}
					catch (Exception ex) {
						System.out.println("ComboBox.dataChanged(): "+ex);
						setSelectedIndex(-1);
					}
				}
			}
			else if (e.getChangeType() == 7 ||
							e.getChangeType() == 1)
				fillList();
		}
		else
			setText(val);
	}
		
	public void fillList() {
		// Runs once per row source and requires a list field; setRowSource resets the flag.
		if (!filled && rowSource != null && listField != null) {
			Recordset rs = rowSource.getRecordset();
			if (rs == null) return;
			try {
				// clear goes through removeAllItems, so no action events fire while the list is
				// emptied.
				clear();
				int fieldNum = rs.getFields().getFieldIndex(listField, null);
				// remember the current record
				int origPos = rs.getAbsolutePosition();
				int numRecords = rs.getRecordCount();
				if (numRecords == -1)
					numRecords = rs.getRecordCount(true);  // try with full fetch
				for (int i=0; i < numRecords; i++) {
					Variant v = rs.getValueAt(i, fieldNum);
					if (v != null)
						addItem(v.toString(), i+1);
				}
				// restore the original record
				if (origPos != rs.getAbsolutePosition())
					rs.setAbsolutePosition(origPos);
				filled = true;
			}
			catch (Exception e) {
				// On failure filled stays false, so a later call tries again.
				System.out.println("ComboBox.fillList:"+e);
			}
		}
	}

	/**
	 * Removes all of the elements from this list.
	 * dataSource and boundField are cleared and events are ignored
	 * while the items are removed, then restored.
	 */
	public void removeAllItems() {
		// dataSource and boundField are saved and cleared during removal, so for example
		// getDataValue returns plain text until they are restored.
		DataSource ds = dataSource;
		dataSource = null;
		String field = boundField;
		boundField = null;
		ignoreEvents = true;
		super.removeAllItems();
		ignoreEvents = false;
		dataSource = ds;
		boundField = field;
	}

	/**
	 * Removes all of the elements from this list.
	 * equivalent to removeAllItems
	 */
	public void clear() {
		removeAllItems();
	}
	
	private DataSource dataSource = null;
	private String listField;
	private String boundField;
	private DataSource rowSource = null;
	private boolean filled = false;
  private String dataField;
}
