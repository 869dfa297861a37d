package evvatix.vb;

import evvatix.ado.Recordset;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.EventObject;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The one listener that bound controls share: when a bound control's value changes, and no control is
 * being initialized from its data source, it writes the control's value into its field of the current
 * record.
 */
public class DataBoundRouter implements ItemListener, TextListener, ListSelectionListener {
    public static final DataBoundRouter dbRouter = new DataBoundRouter();

    private boolean initializing;

    /**
     * While true (a control is being filled from its data source), changes are not written back.
     */
    public void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }

    public void itemStateChanged(ItemEvent e) {
        route(e);
    }

    public void textValueChanged(TextEvent e) {
        route(e);
    }

    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting())
            route(e);
    }

    private void route(EventObject e) {
        if (initializing || !(e.getSource() instanceof DataBound))
            return;
        DataBound db = (DataBound) e.getSource();
        String field = db.getDataField();
        if (db.getDataSource() == null || field == null || field.length() == 0)
            return;
        try {
            Recordset rs = db.getDataSource().getRecordset();
            if (rs != null)
                rs.getField(field).setValue(db.getDataValue());
        }
        catch (Exception ex) {
            System.err.println("DataBoundRouter(" + field + "): " + ex);
        }
    }
}
