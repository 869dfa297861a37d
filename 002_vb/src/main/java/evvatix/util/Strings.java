package evvatix.util;

import java.util.ArrayList;

/**
 * VB string functions.
 */
public class Strings {
    /**
     * VB Split: the delimiter is literal, empty fields are kept, and <i>limit</i> (-1 for all) caps the
     * number of parts, the last part holding the rest.  An empty string gives an empty array.
     */
    public static String[] split(String s, String delim, int limit) {
        if (s == null || s.length() == 0)
            return new String[0];
        if (delim == null)
            delim = " ";
        ArrayList<String> parts = new ArrayList<String>();
        if (delim.length() == 0 || limit == 1) {
            parts.add(s);
        }
        else {
            int start = 0;
            int at;
            while ((limit < 0 || parts.size() < limit - 1) && (at = s.indexOf(delim, start)) >= 0) {
                parts.add(s.substring(start, at));
                start = at + delim.length();
            }
            parts.add(s.substring(start));
        }
        return parts.toArray(new String[parts.size()]);
    }

    /**
     * VB Format without a format (callers pass null): the value's text, a Variant unwrapped.
     */
    public static String format(Object value, String fmt) {
        return new Variant(value).toString();
    }

    /**
     * Replaces every occurrence of <i>find</i> literally.
     */
    public static String replace(String s, String find, String repl) {
        if (s == null)
            return "";
        if (find == null || find.length() == 0)
            return s;
        return s.replace(find, repl == null ? "" : repl);
    }

    public static String space(int n) {
        return " ".repeat(Math.max(n, 0));
    }

    /**
     * VB InStr: the 1-based position of <i>what</i> in <i>s</i> from position <i>start</i>, 0 when absent.
     */
    public static int find(int start, String s, String what, boolean ignoreCase) {
        if (s == null || what == null)
            return 0;
        if (ignoreCase) {
            s = s.toLowerCase();
            what = what.toLowerCase();
        }
        if (start < 1)
            start = 1;
        return s.indexOf(what, start - 1) + 1;
    }
}
