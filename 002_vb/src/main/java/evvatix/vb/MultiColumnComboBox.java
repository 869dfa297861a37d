package evvatix.vb;

import evvatix.ado.Recordset;
import evvatix.swing.DsComboBox;
import evvatix.swing.DsListItem;
import evvatix.util.DateTime;
import evvatix.util.Strings;
import evvatix.util.VB;
import evvatix.util.Variant;

/**
 * The MultiColumnComboBox control represents a multi column combo box in Visual Basic.
 */
public class MultiColumnComboBox extends DsComboBox implements DataBound, VbControl
{
	private String tag;
	private int  tabOrder;
    private boolean ignoreEvents = false;

    /**
     * Creates a MultiColumnComboBox Control.
     */
    public MultiColumnComboBox()
    {
        setFont(Screen.getDefaultFont());
        setEditable(true);
    }

    private String mColumnWidths = null;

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
        // With no explicit widths, the list width is shared equally; e.g. 300 pixels over 4
        // columns gives 75 each, and any remainder of the division is dropped.
        if (mColumnWidths == null || mColumnWidths.length() == 0)
        {
            // without explicit widths, share the list width equally among the columns
            if (getListWidth() > 0)
            {
                int w = getListWidth();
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
            // A limit of -1 keeps empty entries, so "1in;;2cm" still places "2cm" on the third
            // column.
            String[] widths = Strings.split(mColumnWidths, ";", -1);
            for (int i = 0; i < widths.length; i++)
            {
                int w = convertToPixels(widths[i], false);
                if (w < 0 || widths[i].equals(""))
                {
                    // A blank or negative entry falls back to 96 pixels.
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
     * Returns the value field text at the specified row and column location
     * of a multicolumn combo box.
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
     * of a multicolumn combo box.
     */
    public String getTextAt(int row, int column)
    {
        if (row < 0)
        {
            row = getSelectedIndex(); // return the selected cell value
        }
        return super.getTextAt(row, column);
    }

    public void setIgnoreEvents(boolean ignoreEvents)
    {
        this.ignoreEvents = ignoreEvents;
    }

    protected void fireActionEvent()
    {
        // While ignoreEvents is set, action events are not fired at all.
        if (!ignoreEvents)
        {
            super.fireActionEvent();
        }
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
            // Cleared first, so a null recordset leaves an empty list.
            clear();

            if (rs == (Recordset) null)
            {
                return;
            }

            int colCount = rs.getFields().getCount();
            setColumnCount(colCount);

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
                    Item = addItem(-1, null, dbText(rs.getField(0).getValue()), null);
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
            System.out.println("MultiColumnComboBox.fillList:"+e);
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

    /**
     * converts a string to a number in twips and then to pixels.
     * ex. "5 cm".
     */
    static int convertToPixels(String str, boolean defaultToPixels)
    {
        // num is the number read from str by VB.val. A "cm", "in" or '"' unit is converted to
        // twips; e.g. "2.54cm" gives 1440 twips, so 96 pixels.
        int twips = 0;
        double num = VB.val(str);
        if (Strings.find(1, str, "cm", true) > 0)
        {
            twips = (int) (num * twip_per_in / 2.54);
        }
        else if (Strings.find(1, str, "in", true) > 0 || Strings.find(1, str, "\"", true) > 0)
        {
            twips = (int) (twip_per_in * num);
        }
        else
        {
            // A bare number is taken as pixels when defaultToPixels is set, otherwise as twips;
            // "1440" then gives 96 pixels.
            if (defaultToPixels)
            {
                return (int) num;
            }
            twips = (int) num;
        }

        // Integer division truncates toward zero, so 29 twips gives 1 pixel.
        return twips / twip_per_pixel;
    }

    private static final int twip_per_pixel = 15; // approx for 96 dpi and 1440 twip per inch
    private static final double twip_per_in = 1440.0;

    private DataSource dataSource = null;
    private DataSource rowSource = null;
    private boolean filled = false;

    public void removeAllItems()
    {
        // During removal dataSource is null and action events are suppressed; both are restored
        // afterwards.
        DataSource ds = dataSource;
        dataSource = null;
        ignoreEvents = true;
        super.removeAllItems();
        ignoreEvents = false;
        dataSource = ds;
    }

}
