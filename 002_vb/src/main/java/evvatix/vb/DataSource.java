package evvatix.vb;

import evvatix.ado.Recordset;

/** *

Interface contract for a class that provides data to objects of type DataBound.
The DataBound Control can be bound to the data by setting the DataSource
and DataField properties.
*/
public interface DataSource {
    /** Add a DataBound listener for events */
    public void addDataBound(DataBound l);

    /** Remove a DataBound listener */
    public void removeDataBound(DataBound l);

    /** Get the Recordset object to which this object is bound */
    public Recordset getRecordset();

}
