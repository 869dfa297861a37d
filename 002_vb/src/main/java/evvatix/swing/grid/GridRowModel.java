package evvatix.swing.grid;

import javax.swing.table.TableModel;

/**
 * A table model edited one row at a time: the changes of the current row are saved or cancelled
 * together.
 */
public interface GridRowModel extends TableModel {
	public void saveChanges();

	public void cancelChanges();
}
