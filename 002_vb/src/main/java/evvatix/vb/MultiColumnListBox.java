package evvatix.vb;

import evvatix.ado.Recordset;
import evvatix.swing.DsListItem;
import evvatix.swing.DsListView;
import evvatix.util.DateTime;
import evvatix.util.Err;
import evvatix.util.Obj;
import evvatix.util.Strings;
import evvatix.util.Variant;

/**
 * The MultiColumnListBox control represents a multicolumn list box in Visual Basic.
 */
public class MultiColumnListBox extends DsListView implements DataBound, VbControl
{
	private String tag;
	private int    tabOrder;
    private int    boundColumn;
    private boolean ignoreEvents = false;

    /**
     * Creates a MultiColumnListBox Control.
     */
    public MultiColumnListBox()
    {
        super(3);
        setFont(Screen.getDefaultFont());
        setHighlightPolicy(1);
    }

    /**
     * Returns which column provides the bound values. A value of -1 indicates
     * that the index of the selected row is provided.
     */
    public int getBoundColumn()
    {
        return boundColumn;
    }

    /**
     * Sets the column from which to bind the values.
     * A value of -1 indicates that the index of the selected row is provided.
     */
    public void setBoundColumn(int val)
    {
        boundColumn = val;
    }

    /**
     * Column reordering is not supported; this does nothing.
     */
    public void setColumnReorderingAllowed(boolean reorderingAllowed)
    {
    }

    /**
     * Returns the value of the selected row and bound column.
     * If boundColumn is -1, returns the index of the selected row.
     */
    public Object getValue()
    {
        if (getBoundColumn() < 0)
        {
            // Any negative boundColumn, not only -1, returns the selected index as an Integer.
            return new Integer(getSelectedIndex());
        }
        if (getSelectedIndex() >= 0)
        {
            return getValueAt(getSelectedIndex(), getBoundColumn());
        }
        return null;
    }

    /**
     * Sets the value of the selected row and bound column.
     * If boundColumn is -1, then value is assumed to be the index of the row to select.
     */
    public void setValue(Object value)
    {
        if (getBoundColumn() < 0)
        {
            // An index outside 0 to itemCount-1 clears the selection.
            int i = Obj.toInt(value);
            if (i < 0 || i >= getItemCount())
            {
                i = -1;
            }
            setSelectedIndex(i);
        }
        else
        {
            // Null is matched as an empty string. The findItem result, match or not, goes straight
            // to setSelectedIndex.
            String val = (value == null ? "" : value.toString());
            int i = findItem(val, getBoundColumn(), 0, false);
            setSelectedIndex(i);
        }
    }

    /**
     * Returns the value field text at the specified row and column location
     * of a multicolumn list box.
     */
    public Object getValueAt(int row, int column)
    {
        if (row < 0)
        {
            row = getSelectedIndex(); // return the selected cell value
        }
        return super.getValueAt(row, column);
    }

    /**
     * Returns the text at the specified row and column location
     * of a multicolumn list box.
     */
    public String getTextAt(int row, int column)
    {
        if (row < 0)
        {
            row = getSelectedIndex(); // return the selected cell value
        }
        return super.getTextAt(row, column);
    }

    /**
     * Returns the first item whose column col matches str, searching from row 0, or null if none
     * matches.
     */
    private DsListItem getListItem(String str, int col)
    {
        int itemIndex = findItem(str, col, 0, false);
        if (itemIndex >= 0)
        {
            return getItem(itemIndex);
        }
        return null;
    }

    private String mColumnWidths = null;
    private String mRowValueList = null;

    /**
     * Gets the column widths.
     */
    public String getColumnWidths()
    {
        return mColumnWidths;
    }

    /**
     * Sets the column widths.
     */
    public void setColumnWidths(String newWidths)
    {
        mColumnWidths = newWidths;
        setupColumnWidths();
    }

    private void setupColumnWidths()
    {
        // With no explicit widths, the control's own width is shared equally; e.g. 300 pixels over
        // 3 columns gives 100 each.
        if (mColumnWidths == null || mColumnWidths.length() == 0)
        {
            // without explicit widths, share the control width equally among the columns
            if (this.getWidth() > 0)
            {
                int w = this.getWidth();
                w = w / getColumnCount();
                for (int col = 0; col < getColumnCount(); col++)
                {
                    setColumnWidth(col, w);
                }
            }
        }
        else
        {
            int col = 0;
            // A limit of -1 keeps empty entries, so their column position is kept and they get the
            // 96-pixel default.
            String[] widths = Strings.split(mColumnWidths, ";", -1);
            for (int i = 0; i < widths.length; i++)
            {
                int w = MultiColumnComboBox.convertToPixels(widths[i], false);
                if (w < 0 || widths[i].equals(""))
                {
                    w = 96;
                }
                // Entries beyond the column count are ignored. Columns without an entry keep their
                // current width.
                if (col < getColumnCount())
                {
                    setColumnWidth(col, w);
                }
                col++;
            }
        }
    }

    /**
     * Gets the row value list.
     */
    public String getRowValueList()
    {
        return mRowValueList;
    }

    /**
     * Sets the row value list.  Every nth value in the list is used to create
     * a new row where n is the number of columns.
     */
    public void setRowValueList(String newValues)
    {
        try
        {
            mRowValueList = newValues;
            clear();

            // A limit of -1 keeps empty entries, so "a;;b" yields three values, the middle one
            // empty.
            String[] values = Strings.split(mRowValueList, ";", -1);
            addValues(values);
            // After a reload no row is selected.
            setSelectedIndex(-1);
        }
        catch (Exception _e_)
        {
            // Failures are recorded through Err.set instead of being thrown to the caller.
            Err.set(_e_, "setRowValueList");
        }
    }

    /**
     * Adds an array of values to this list box.
     * If the list box has only one column, the value is added as a new row.
     * If the list box has more than one column, the value is placed in
     * the next sequential cell; and a new row is added after the number
     * of columns has been reached.
     */
    public void addValues(Object[] values)
    {
        int ncol = getColumnCount();
        // A list with no columns is filled as if it had one, one value per row.
        if (ncol < 1)
            ncol = 1;

        int row = 0;
        // With a visible header, the first ncol values become column headers; e.g. 2 columns and
        // "Name;Age;Bob;30" give headers Name and Age and one row Bob, 30.
        if (isColumnHeaderVisible())
            row = -1;

        int i = 0;
        while (i < values.length)
        {
            for (int col = 0; col < ncol && i < values.length; col++)
            {
                // row counts from 0 while items are appended, so cells line up with the new rows
                // only when the list starts empty.
                if (row == -1)
                {
                    getColumn(col).setHeaderValue(values[i]);
                }
                else if (col == 0)
                {
                    this.addItem(-1, null, values[i], null, null);
                }
                else
                {
                    setValueAt(values[i], row, col);
                }
                i++;    // add next array value to next column
            }
            row++;      // add next array value to next row
        }
        repaint();
    }

    /**
     * Returns the tag value from the setTag() method, or null.
     */
    public String getTag()
    {
        return tag;
    }

    /**
     * Save a value associated with this control.
     */
    public void setTag(String s)
    {
        tag = s;
    }

    public int getTabOrder()
    {
        return tabOrder;    //UNDONE: update when TAB key pressed
    }

    /**
     * For completeness. Has no actual association with TAB key behavior.
     */
    public void setTabOrder(int tabIndex)
    {
        tabOrder = tabIndex;
    }

    public DataSource getRowSource()
    {
        return rowSource;
    }

    public void setRowSource(DataSource ds)
    {
        if (rowSource != null)
        {
            rowSource.removeDataBound(this);
        }
        if (ds != null)
        {
            ds.addDataBound(this);
            // Cleared so the next change event reloads the list from the new row source.
            filled = false;
        }
        rowSource = ds;
    }

//========================================
//=== Data Binding support ===

    private String dataField;

    /**
     * Gets the data field to be bound to the value property of the data control.
     */
    public String getDataField()
    {
        return dataField;
    }

    /**
     * Sets the data field to be bound to the value property of the data control.
     */
    public void setDataField(String fieldName)
    {
        dataField = fieldName;
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(DataSource ds)
    {
        if (dataSource != null)
        {
            dataSource.removeDataBound(this);
            removeItemListener(DataBoundRouter.dbRouter);
        }
        if (ds != null)
        {
            ds.addDataBound(this);
            // Selection changes reach the data source through the shared router, registered as an
            // item listener.
            addItemListener(DataBoundRouter.dbRouter);
        }
        dataSource = ds;
    }

    public Variant getDataValue()
    {
        return new Variant(getValue());
    }

    public void dataChanged(DataChangeEvent e)
    {
        Variant val = e.getValue();
        // With a row source, an event from the bound dataSource's recordset sets the value. Other
        // events refill the list only for change types 7 and 1.
        if (rowSource != null)
        {
            if (dataSource != null && e.getRecordset() == dataSource.getRecordset())
            {
                setValue(val);
            }
            else if (e.getChangeType() == 7 || e.getChangeType() == 1)
            {
                fillList();
            }
        }
        else
        {
            setValue(val);
        }
    }

    private void fillList()
    {
        // The list is loaded once per row source, until filled is reset by setRowSource.
        if (!filled && rowSource != null)
        {
            Recordset rs = rowSource.getRecordset();
            fillList(rs);
        }
    }

    private void fillList(Recordset rs)
    {
        try
        {
            clear();

            if (rs == (Recordset) null)
            {
                return;
            }

            int colCount = rs.getFields().getCount();
            setColumnCount(colCount);

            // Column names are taken from the recordset's field names, in field order.
            for (int col = 0; col < colCount; col++)
            {
                String fieldName = rs.getField(col).getName();
                setColumnName(col, fieldName);
            }

            DsListItem Item = null;
            // The cursor position is saved here and restored after the walk. A failed restore is
            // ignored and the list still counts as filled.
            int origPos = rs.getAbsolutePosition();
            int numRecords = rs.getRecordCount(true);
            rs.moveFirst();
            // An empty recordset returns before filled is set, so a later event tries again.
            if (numRecords == 0)
            {
                return;
            }
            for (int row = 1; row <= numRecords; row++)
            {
                    // The first field becomes the item text and the remaining fields fill columns
                    // 1 onward.
                    Item = addItem(-1, null, dbText(rs.getField(0).getValue()), null, null);
                for (int col = 1; col < colCount; col++)
                {
                    Item.setCellValue(col, dbText(rs.getField(col).getValue()));
                }
                rs.moveNext();
            }
            if (origPos != rs.getAbsolutePosition())
            {
                try
                {
                    rs.setAbsolutePosition(origPos);
                }
                catch(Exception e)
                {
                }
            }

            filled = true;
        }
        catch (Exception e)
        {
            System.out.println("MultiColumnListBox.fillList:"+e);
            e.printStackTrace();
        }
    }

    private String dbText(Variant Val)
    {
        // Null becomes "", dates are formatted with DateTime.format, and everything else is
        // trimmed.
        if (Val.isNull())
        {
            return "";
        }
        if (Val.isDate())
        {
            return DateTime.format(Val.toDate());
        }
        return Val.toString().trim();
    }

    private DataSource dataSource = null;
    private DataSource rowSource = null;
    private boolean filled = false;

    public void clear()
    {
        // dataSource is null while super.clear runs and is restored afterwards; fillList and
        // setRowValueList both clear through here.
        DataSource ds = dataSource;
        dataSource = null;
        ignoreEvents = true;
        super.clear();
        ignoreEvents = false;
        dataSource = ds;
    }

}
