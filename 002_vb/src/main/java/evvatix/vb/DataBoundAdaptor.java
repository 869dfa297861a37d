/*
 * Implements every DataBound method as a no-op or null return, so a subclass overrides only the
 * callbacks it needs, such as dataChanged.
 */
package evvatix.vb;

import evvatix.util.Variant;

/**
 * Empty implementation of DataBound.
 */
public class DataBoundAdaptor implements DataBound {
    public void dataChanged(DataChangeEvent e) {}

    public Variant getDataValue() {
        return null;
    }

    public String getDataField() {
        return null;
    }

    public void setDataField(String fieldName) {}

    public DataSource getDataSource() {
        return null;
    }

    public void setDataSource(DataSource ds) {}
}
