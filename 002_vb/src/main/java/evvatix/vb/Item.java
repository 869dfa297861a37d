package evvatix.vb;

/**
 * Instances of this class are used to store both an object and a data value.
 * The object stored is presented as a string.
 * The data value can be used for any purpose.
 */
public class Item {
    private Object item = null;
    private int data = 0;

    /**
     * Creates a new Item instance with the given object and data value.
     */
    public Item(Object item, int data) {
        this.item = item;
        this.data = data;
    }

    /**
     * Returns the object as a string.
     *
     * @return the object as a string
     */
    public String toString() {
        // A null object reads as an empty string, so toString never returns null.
        return (item == null ? "" : item.toString());
    }

    /**
     * Sets the object contained in this item.
     */
    public void setString(String s) {
        // This replaces the stored object with a String, so getItem returns that String
        // afterwards.
        item = s;
    }

    /**
     * Returns the object contained in this item.
     */
    public Object getItem() {
        return item;
    }

    /**
     * Returns the data value in this item.
     */
    public int getData() {
        return data;
    }

    /**
     * Sets the data value of this item.
     */
    public void setData(int i) {
        data = i;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Item) {
            Item o = (Item) obj;
            // Two Items must match on both data and text. The same text with different data is not
            // equal.
            if (o.getData() == data && o.toString().equals(toString())) {
                return true;
            }
        }
        else if (obj != null && obj.toString().equals(toString())) {
            // Any other object is compared by its string form only, so the data value is ignored.
            return true;
        }
        return false;
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
