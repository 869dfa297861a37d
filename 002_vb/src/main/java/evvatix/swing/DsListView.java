package evvatix.swing;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A list of DsListItems shown as a table: one row an item, column 0 its text with its icon, the
 * other columns its cell values. Indexes are 0-based. Selecting an item fires an ItemEvent.
 */
public class DsListView extends JTable implements ItemSelectable {
	/** Icons for items whose icon is an index or key. */
	protected IconList iconlist;
	private final ItemModel items;

	public DsListView() {
		this(1);
	}

	public DsListView(int columns) {
		items = new ItemModel(columns);
		setModel(items);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object v, boolean sel, boolean focus, int row, int col) {
				JLabel l = (JLabel) super.getTableCellRendererComponent(t, v, sel, focus, row, col);
				l.setIcon(col == 0 ? items.get(row).getIcon(iconlist) : null);
				return l;
			}
		});
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setShowGrid(false);
	}

	/**
	 * Adds an item at index, or at the end when index is outside the list. The icon shown is
	 * smallIcon, or icon when that is null.
	 */
	public DsListItem addItem(int index, Object key, Object text, Object icon, Object smallIcon) {
		DsListItem item = new DsListItem(key, text, smallIcon != null ? smallIcon : icon);
		if (index < 0 || index > items.list.size())
			index = items.list.size();
		items.list.add(index, item);
		items.fireTableRowsInserted(index, index);
		return item;
	}

	public DsListItem getItem(int index) {
		return items.get(index);
	}

	public int getItemCount() {
		return items.list.size();
	}

	public void clear() {
		items.list.clear();
		items.fireTableDataChanged();
	}

	/**
	 * The index of the first item from start whose text in column col equals str, ignoring case
	 * (with partial, begins with str); -1 when none does.
	 */
	public int findItem(String str, int col, int start, boolean partial) {
		for (int i = Math.max(start, 0); i < items.list.size(); i++) {
			String s = items.get(i).getCellText(col);
			if (partial ? s.regionMatches(true, 0, str, 0, str.length()) : s.equalsIgnoreCase(str))
				return i;
		}
		return -1;
	}

	public String getTextAt(int row, int col) {
		return items.get(row).getCellText(col);
	}

	public int getSelectedIndex() {
		return getSelectedRow();
	}

	/** Selects item index; -1 or an index outside the list clears the selection. */
	public void setSelectedIndex(int index) {
		if (index < 0 || index >= items.list.size())
			clearSelection();
		else {
			setRowSelectionInterval(index, index);
			scrollRectToVisible(getCellRect(index, 0, true));
		}
	}

	public void setColumnCount(int count) {
		items.columns = count;
		items.fireTableStructureChanged();
	}

	public void setColumnName(int col, String name) {
		while (items.names.size() <= col)
			items.names.add("");
		items.names.set(col, name);
		if (col < getColumnCount())
			getColumn(col).setHeaderValue(name);
		if (getTableHeader() != null)
			getTableHeader().repaint();
	}

	public TableColumn getColumn(int col) {
		return getColumnModel().getColumn(col);
	}

	public void setColumnWidth(int col, int width) {
		getColumn(col).setPreferredWidth(width);
	}

	/** One of JTable's AUTO_RESIZE_ modes. */
	public void setColumnAutoResizeMode(int mode) {
		setAutoResizeMode(mode);
	}

	/** 0 highlights the selected cell, any other value the whole row. */
	public void setHighlightPolicy(int policy) {
		setCellSelectionEnabled(policy == 0);
		setRowSelectionAllowed(true);
	}

	public boolean isColumnHeaderVisible() {
		return getTableHeader() != null && getTableHeader().isVisible();
	}

	public void addItemListener(ItemListener l) {
		listenerList.add(ItemListener.class, l);
	}

	public void removeItemListener(ItemListener l) {
		listenerList.remove(ItemListener.class, l);
	}

	public Object[] getSelectedObjects() {
		int i = getSelectedIndex();
		return i < 0 ? new Object[0] : new Object[] { items.get(i) };
	}

	/** Fires an ItemEvent when the selection has settled: SELECTED with the item, or DESELECTED. */
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		if (e.getValueIsAdjusting() || items == null)
			return;
		int i = getSelectedIndex();
		ItemEvent ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, i < 0 ? null : items.get(i),
				i < 0 ? ItemEvent.DESELECTED : ItemEvent.SELECTED);
		for (ItemListener l : listenerList.getListeners(ItemListener.class))
			l.itemStateChanged(ie);
	}

	private static class ItemModel extends AbstractTableModel {
		final List<DsListItem> list = new ArrayList<DsListItem>();
		final List<String> names = new ArrayList<String>();
		int columns;

		ItemModel(int columns) {
			this.columns = columns;
		}

		DsListItem get(int row) {
			return list.get(row);
		}

		public int getRowCount() {
			return list.size();
		}

		public int getColumnCount() {
			return columns;
		}

		public String getColumnName(int col) {
			return col < names.size() ? names.get(col) : "";
		}

		public Object getValueAt(int row, int col) {
			return list.get(row).getCellValue(col);
		}

		public void setValueAt(Object value, int row, int col) {
			list.get(row).setCellValue(col, value);
			fireTableCellUpdated(row, col);
		}
	}
}
