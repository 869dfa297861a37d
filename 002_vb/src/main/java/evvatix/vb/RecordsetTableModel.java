package evvatix.vb;

import evvatix.ado.AdoError;
import evvatix.ado.Field;
import evvatix.ado.Recordset;
import evvatix.swing.grid.AbstractGridRowModel;
import evvatix.swing.grid.GridRowModel;
import evvatix.util.Variant;

import java.util.Vector;

/**
 * <code>RecordsetTableModel</code> is the model used for a <code>DataGrid</code>
 * when it is used with a recordset. It wraps the recordset so that the standard
 * Recordset functionality is used for updating the data in the recordset.
 */
class RecordsetTableModel extends AbstractGridRowModel implements GridRowModel {
    /** the underlying recordset which is the source of the data */
    private Recordset rs;
    /** the underlying data source which is the source of the recordset */
    private DataSource datasource;
    /** cached information about the columns */
    private Vector columnInfo;
    /** specifies if data can be edited */
    private boolean isEditable = true;
    /** specifies if data has been edited but not saved to underlying recordset */
    private boolean isDirty = false;
    
    /**
     * Constructor creates a new instance of <code>RecordsetTableModel</code> that
     * wraps the argument DataSource. The recordset is fetched from the data source
     * when it is first needed.
     */
    public RecordsetTableModel(DataSource ds) {
        datasource = ds;
    }

    public void cancelChanges() {
        try {
            // The flag is cleared before cancelUpdate, so the model reads as clean even if the
            // cancel fails. The row-changed notice is sent in either case.
            isDirty = false;
            rs.cancelUpdate();
        } catch (AdoError e) {
        }
        fireRowChanged(3);
    }

    public void saveChanges() {
        // Nothing is written unless there are edits. On failure isDirty stays true, so a later
        // save tries again.
        if (isDirty) {
            try {
                rs.update();
                isDirty = false;
                fireRowChanged(2);
            } catch (AdoError e) {
System.out.println("RecordsetTableModel.saveChanges: " + e);
            }
        }
    }

    public boolean isChanged() {
        return isDirty;
    }

    public void setChanged(boolean markChanged) {
        // Clearing the flag while edits are pending discards them through cancelChanges instead of
        // merely resetting the flag.
        if (!markChanged && isDirty) {
            cancelChanges();
        } else {
            isDirty = markChanged;
        }
    }

    /**
     * Returns the recordset of this <code>RecordsetTableModel</code>, fetching it
     * from the data source if it is not yet known.
     *
     * @return  the recordset associated with this tableModel
     */
    public Recordset getRecordset() {
        // The recordset is fetched lazily. With no data source, or a null recordset, rs stays null
        // and no structure event is sent. The columns are reset so they are rebuilt from the new
        // recordset.
        if (rs == null && datasource != null) {
            rs = datasource.getRecordset();
            columnInfo = null;  // reinitialize
            if (rs != null)
                fireTableStructureChanged();
        }
        return rs;
    }

    /**
     * Sets the data source for this <code>RecordsetTableModel</code> to be
     * <code>ds</code>.  This method clears the recordset and the columns
     * and notifies the listeners.
     *
     * @param ds   the new data source of this tableModel
     */
    public void setDataSource(DataSource ds) {
        if (isDirty)
            cancelChanges();
        datasource = ds;
        // Clearing rs makes the next access fetch the recordset from the new source.
        rs = null;
        columnInfo = null;  // reinitialize
        fireTableDataChanged();
    }

    /**
     * Returns the number of rows in this data table.
     *
     * @return the number of rows in the model
     */
    public int getRowCount() {
        if (rs == null)
            getRecordset();
        if (rs == null)
            return 0;
        return rs.getRecordCount(true);
    }

    /**
     * Initializes <code>columnInfo</code>.  If it already exists, it is cleared
     * and refilled to reflect the fields of the recordset.
     * If no recordset exists, leaves a zero-length
     * <code>columnInfo</code> <code>Vector</code>.
     */
    void initColumnInfo() {
        if (rs == null)
            getRecordset();
        if (columnInfo == null) {
            columnInfo = new Vector();
        } else {
            columnInfo.removeAllElements();
        }
        if (rs == null)
            return;

        int n = rs.getFieldCount();
        Field f = null;
        // A field error stops the loop and keeps only the columns read so far.
        try {
            for (int i = 0; i < n; i++) {
                f = rs.getField(i);
                columnInfo.addElement(new ColumnInfo(f.getName(), i));
            }
        } catch (AdoError e) {}
    }

    /**
     * Returns the number of columns in the model.
     *
     * @return the number of columns in the model
     */
    public int getColumnCount() {
        if (columnInfo == null)
            initColumnInfo();
        return columnInfo.size();
    }

    /**
     * Returns the name of the column.  Returns the column number as a string
     * if the column does not exist.
     *
     * @param       column  the column to be queried
     * @return       the title of the column
     */
    public String getColumnName(int column) {
        if (columnInfo == null)
            initColumnInfo();
        if (column < columnInfo.size()) {
            ColumnInfo col = (ColumnInfo)columnInfo.elementAt(column);
            return col.columnTitle;
        } else {
            return String.valueOf(column);
        }
    }

    /**
     * Returns the column number for the column passed in.
     *
     * @param colName the column name to be returned
     * @return the column number of the column
     */
    public int getColumn(String colName) {
        if (columnInfo == null)
            initColumnInfo();
        int n = columnInfo.size();
        for (int i = 0; i < n; i++) {
            ColumnInfo col = (ColumnInfo)columnInfo.elementAt(i);
            // The match is on field name, is case-sensitive and returns the first hit; -1 means no
            // such column.
            if (col.fieldName.equals(colName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns an attribute value for cell at <code>row</code> and <code>column</code>.
     *
     * @param       row     the row whose value is to be queried
     * @param       column  the column whose value is to be queried
     * @return      the value of the cell at row,column
     */
    public Object getValueAt(int row, int column) {
        if (columnInfo == null)
            initColumnInfo();
        ColumnInfo col = (ColumnInfo)columnInfo.elementAt(column);
        if (rs == null)
            return "";
        // col.index maps the grid column to the field position in the recordset.
        return rs.getValueAt(row, col.index); 
    }

    /**
     * Sets an attribute value for cell at <code>row</code> and <code>column</code>.
     * The recordset is moved to the row and the row is marked as changed.
     */
    public void setValueAt(Object val, int row, int column) {
        if (columnInfo == null)
            initColumnInfo();
        if (rs != null) {
            ColumnInfo col = (ColumnInfo)columnInfo.elementAt(column);
            try {
                // Grid rows start at 0, but recordset absolute positions start at 1, so row 0 is
                // position 1. The recordset moves only when it is not already on that record.
                int recPos = row+1;
                if (rs.getAbsolutePosition() != recPos)
                    rs.setAbsolutePosition(recPos);
                Field f = rs.getField(col.index);
                f.setValue(new Variant(val));
            } catch (AdoError e) {
                System.out.println("setValueAt: " +e);
                return;
            }
            // The edit stays pending until saveChanges, which runs when the row position changes.
            isDirty = true;
            fireTableCellUpdated(row, column);
            fireRowChanged(1);
        }
    }

    /**
     * Overrides <code>AbstractGridRowModel.setRowPosition</code> to save
     * changes from the grid for the current row.
     */
    public void setRowPosition(int rowNumber) {
        // Moving to another row first commits the current row's edits; staying on the same row
        // keeps them pending.
        if (rowNumber != curRow)
            saveChanges();
        super.setRowPosition(rowNumber);
    }

    /**
     * Returns true if the cell at <code>row</code> and
     * <code>column</code> is editable.  Only cells of the current row
     * can be edited.
     *
     * @param   row     the row whose cell is being queried
     * @param   column  the column whose cell is being queried
     * @return  true if the cell is editable
     */
    public boolean isCellEditable(int row, int column) {
        // Only the current row can be edited, which keeps every pending edit on the one record
        // that saveChanges updates.
        if (isEditable && row == curRow)
            return true;
        else
            return false;
    }

    /**
     * Returns true if one or more cells can be edited.
     *
     * @return true if the cells can be edited
     */
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * If set to false, no cell can be edited.
     *
     * @param editable  the editable state of the cells
     */
    public void setEditable(boolean editable) {
        this.isEditable = editable;
    }
}
