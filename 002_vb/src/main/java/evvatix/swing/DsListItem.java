package evvatix.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * One row of a DsListView or DsComboBox: an icon (an Icon, or an index or key into the owner's
 * IconList) and the values of its columns; column 0 is the item's text. The key is not kept.
 */
public class DsListItem {
	private final Object icon;
	private final List<Object> cells = new ArrayList<Object>();

	public DsListItem(Object key, Object text, Object icon) {
		this.icon = icon;
		cells.add(text);
	}

	public Object getCellValue(int col) {
		return col < cells.size() ? cells.get(col) : null;
	}

	public void setCellValue(int col, Object value) {
		while (cells.size() <= col)
			cells.add(null);
		cells.set(col, value);
	}

	/** The item's icon: an Icon as it is, a number or key looked up in icons (may be null). */
	public Icon getIcon(IconList icons) {
		if (icon instanceof Icon)
			return (Icon) icon;
		if (icons == null)
			return null;
		if (icon instanceof Number)
			return icons.getIcon(((Number) icon).intValue());
		if (icon instanceof String)
			return icons.getIcon((String) icon);
		return null;
	}

	/** The text of column col, "" for none. */
	public String getCellText(int col) {
		Object v = getCellValue(col);
		return v == null ? "" : v.toString();
	}

	public String toString() {
		return getCellText(0);
	}
}
