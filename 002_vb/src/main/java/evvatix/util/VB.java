package evvatix.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * VB array helpers and Val.
 */
public class VB {
    /**
     * VB "Dim a(n) As New T": fills every element (nested arrays too) with a new instance of
     * <i>elementClass</i> and returns the array.  Slots stay null when the class has no public no-arg
     * constructor.
     */
    public static Object initArray(Object array, Class<?> elementClass) {
        if (array == null)
            return null;
        Constructor<?> ctor;
        try {
            ctor = elementClass.getConstructor();
            ctor.setAccessible(true);
        }
        catch (NoSuchMethodException e) {
            ctor = null;
        }
        fill(array, ctor);
        return array;
    }

    private static void fill(Object array, Constructor<?> ctor) {
        boolean nested = array.getClass().getComponentType().isArray();
        for (int i = 0, n = Array.getLength(array); i < n; i++) {
            Object el = Array.get(array, i);
            if (nested) {
                if (el != null)
                    fill(el, ctor);
            }
            else if (ctor != null) {
                try {
                    Array.set(array, i, ctor.newInstance());
                }
                catch (ReflectiveOperationException e) {
                    throw new Err(5, "VB.initArray", e.getCause() != null ? e.getCause().toString() : e.toString());
                }
            }
        }
    }

    /**
     * VB "ReDim Preserve": copies the first min(lengths) elements of <i>src</i> into <i>dst</i> and
     * returns <i>dst</i>.
     */
    public static Object copyArray(Object src, Object dst) {
        if (src != null && dst != null)
            System.arraycopy(src, 0, dst, 0, Math.min(Array.getLength(src), Array.getLength(dst)));
        return dst;
    }

    /**
     * VB UBound of the array held in <i>arrayValue</i>, for dimension <i>dim</i> (1-based).
     */
    public static int upperBound(Variant arrayValue, int dim) {
        Object a = arrayValue.toObject();
        if (a == null || !a.getClass().isArray())
            throw new Err(13, "VB.upperBound", "Type mismatch");
        for (int d = 1; d < dim; d++) {
            if (Array.getLength(a) == 0 || !a.getClass().getComponentType().isArray())
                throw new Err(9, "VB.upperBound", "Subscript out of range");
            a = Array.get(a, 0);
        }
        return Array.getLength(a) - 1;
    }

    /**
     * VB Val: the number at the start of <i>s</i> (blanks ignored), 0 when there is none.
     */
    public static double val(String s) {
        if (s == null)
            return 0;
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray())
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r')
                sb.append(c);
        String t = sb.toString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eEdD][+-]?\\d+)?").matcher(t);
        if (!m.find())
            return 0;
        return Double.parseDouble(m.group().replace('d', 'e').replace('D', 'e'));
    }
}
