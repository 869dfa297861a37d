package evvatix.vb;

import evvatix.ado.Recordset;
import evvatix.util.Variant;

import java.util.EventObject;

/**
 * Tells a DataBound control that the data of its source changed: the new value of its field, the
 * recordset it came from, and the kind of change.
 */
public class DataChangeEvent extends EventObject {
    private final int changeType;
    private Variant value;

    /**
     * An event from <i>recordset</i>; its value is set when a control is filled (see DataChange).
     */
    public DataChangeEvent(Recordset recordset, int changeType) {
        super(recordset);
        this.changeType = changeType;
    }

    /**
     * Returns the value of the control's field; null means none.
     */
    public Variant getValue() {
        return value;
    }

    public void setValue(Variant value) {
        this.value = value;
    }

    public Recordset getRecordset() {
        return (Recordset) getSource();
    }

    public int getChangeType() {
        return changeType;
    }
}
