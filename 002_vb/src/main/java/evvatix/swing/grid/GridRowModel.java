package evvatix.swing.grid;

import javax.swing.table.TableModel;

/**
 * A table model edited one row at a time: the grid tells it which row is current, and the
 * changes of that row are saved or cancelled together.
 */
public interface GridRowModel extends TableModel {
	public void setRowPosition(int row);

	public void saveChanges();

	public void cancelChanges();

	public boolean isChanged();

	public void setChanged(boolean changed);

	public boolean isEditable();

	public void setEditable(boolean editable);

	/** The column of the named field, or -1. */
	public int getColumn(String name);
}
