package evvatix.swing;

import evvatix.util.Variant;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * A combo box of DsListItems whose drop-down list shows their columns side by side. The value is
 * the text of the selected item's column 0.
 */
public class DsComboBox extends JComboBox {
	private int columnCount = 1;
	private int[] columnWidths = new int[0];

	public DsComboBox() {
		setRenderer(new ColumnRenderer());
	}

	/** Adds an item at index, or at the end when index is outside the list. */
	public DsListItem addItem(int index, Object key, String text, Object image) {
		DsListItem item = new DsListItem(key, text, image);
		if (index < 0 || index > getItemCount())
			addItem(item);
		else
			insertItemAt(item, index);
		return item;
	}

	public void clear() {
		removeAllItems();
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setColumnCount(int count) {
		columnCount = count;
		repaint();
	}

	/** A width of 0 or less lets the column take its text's width. */
	public void setColumnWidth(int col, int width) {
		if (col >= columnWidths.length) {
			int[] w = new int[col + 1];
			System.arraycopy(columnWidths, 0, w, 0, columnWidths.length);
			columnWidths = w;
		}
		columnWidths[col] = width;
		repaint();
	}

	/** The width of the drop-down list, which is the box's own width. */
	public int getListWidth() {
		return getWidth();
	}

	/** The selected item's text, the typed text when it matches no item, or null. */
	public Object getValue() {
		Object o = getSelectedItem();
		return o instanceof DsListItem ? ((DsListItem) o).getCellValue(0) : o;
	}

	/**
	 * Selects the first item whose text is the value. Another value becomes the text of an
	 * editable box and clears the selection of one that is not; null and Null clear it too.
	 */
	public void setValue(Variant value) {
		if (value == null || value.isNull()) {
			setSelectedIndex(-1);
			return;
		}
		String s = value.toString();
		for (int i = 0; i < getItemCount(); i++) {
			Object o = getItemAt(i);
			if (o instanceof DsListItem && ((DsListItem) o).getCellText(0).equals(s)) {
				setSelectedIndex(i);
				return;
			}
		}
		if (isEditable())
			setSelectedItem(s);
		else
			setSelectedIndex(-1);
	}

	public Object getValueAt(int row, int col) {
		Object o = row < 0 || row >= getItemCount() ? null : getItemAt(row);
		return o instanceof DsListItem ? ((DsListItem) o).getCellValue(col) : (col == 0 ? o : null);
	}

	public String getTextAt(int row, int col) {
		Object v = getValueAt(row, col);
		return v == null ? "" : v.toString();
	}

	private class ColumnRenderer extends JPanel implements ListCellRenderer {
		ColumnRenderer() {
			super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
			removeAll();
			int n = value instanceof DsListItem ? columnCount : 1;
			for (int c = 0; c < n; c++) {
				JLabel l = new JLabel(value instanceof DsListItem ? ((DsListItem) value).getCellText(c) : value == null ? " " : value.toString());
				if (c == 0 && value instanceof DsListItem)
					l.setIcon(((DsListItem) value).getIcon(null));
				if (c < columnWidths.length && columnWidths[c] > 0)
					l.setPreferredSize(new Dimension(columnWidths[c], l.getPreferredSize().height));
				l.setFont(list.getFont());
				l.setForeground(selected ? list.getSelectionForeground() : list.getForeground());
				add(l);
			}
			setBackground(selected ? list.getSelectionBackground() : list.getBackground());
			return this;
		}
	}
}
