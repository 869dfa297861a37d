package evvatix.vb;

import evvatix.ado.AdoError;
import evvatix.ado.Field;
import evvatix.ado.Recordset;

/** *

This class handles initialization for DataBound objects.
It sets the event value from the bound field of the current record
and calls the dataChanged method of the DataBound object.
*/
public class DataChange {
    /**
     * initialize
     *
     * Initialize the DataBound vbControl with it's initial value from the record source
     * @param vbControl - - the DataBound object to initialize
     * @param dbe - - the data change event
     * @param rs - - the recordset
     * @method public static
     */
    public static void initialize(DataBound vbControl,DataChangeEvent dbe,Recordset rs) {
        // The router's initializing flag is raised for the whole update and lowered after
        // dataChanged returns.
        DataBoundRouter.dbRouter.setInitializing(true);
        String fieldName = vbControl.getDataField();
        // With no field name, or at EOF, the event value is set to null.
        if (fieldName != null && !rs.isEOF()) {
            Field field;
            try {
                field = rs.getFields().getField(fieldName);
                if (field != null)
                    dbe.setValue(field.getValue());
            } catch (AdoError adoError) {
                // Error 30011 is not printed. On any lookup error, or a missing field, the event
                // keeps whatever value it already had.
                if (adoError.getNumber() != 30011)
                    System.out.println("DataChange.initialize(" + fieldName + "): " + adoError);
            }
        } else {
            dbe.setValue(null);
        }
        try {
            vbControl.dataChanged(dbe);
        } finally {
            DataBoundRouter.dbRouter.setInitializing(false);
        }
    }
}
