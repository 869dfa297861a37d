package evvatix.vb;

import evvatix.util.Variant;

import java.util.EventListener;

/** *

Interface contract for objects that can bind to data in a data source.
A DataBound Control can be bound to the data by setting the DataSource
and DataField properties.
*/
public interface DataBound extends EventListener {
    /**
     * Called to initialize the DataBound control with a new value every time the data changes.
     */
    public void dataChanged(DataChangeEvent dbe);

    /** Used when the Recordset object is updated so it uses the new value to update */
    public Variant getDataValue();

    /** Gets the name of the field in the DataSource to which this object is bound */
    public String getDataField();

    /** Sets the name of the field in the DataSource to which this object is bound */
    public void setDataField(String val);

    /** Gets the DataSource to which this object is bound */
    public DataSource getDataSource();

    /**
     * Sets the DataSource to which this object is bound.
     */
    public void setDataSource(DataSource ds);
}
