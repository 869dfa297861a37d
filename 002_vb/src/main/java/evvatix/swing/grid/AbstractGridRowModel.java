package evvatix.swing.grid;

import javax.swing.table.AbstractTableModel;

/**
 * Keeps the current row of a row-at-a-time table model.
 */
public abstract class AbstractGridRowModel extends AbstractTableModel {
	/** The current row, -1 for none. */
	protected int curRow = -1;

	public void setRowPosition(int row) {
		curRow = row;
	}

	/**
	 * Tells the table that the current row changed: type 1 edited, 2 saved, 3 cancelled. In each
	 * case its cells are drawn again.
	 */
	public void fireRowChanged(int type) {
		if (curRow >= 0 && curRow < getRowCount())
			fireTableRowsUpdated(curRow, curRow);
	}
}
