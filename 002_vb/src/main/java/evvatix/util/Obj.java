package evvatix.util;

/**
 * Conversions of plain objects (table cells, field text) as VB's CInt and CStr make them.
 */
public class Obj {
    /**
     * Converts a number or numeric text to int; other text throws.
     */
    public static int toInt(Object value) {
        return new Variant(value).toInt();
    }

    /**
     * Returns the text of <i>value</i>, "" for null.
     */
    public static String toString(Object value) {
        return new Variant(value).toString();
    }
}
