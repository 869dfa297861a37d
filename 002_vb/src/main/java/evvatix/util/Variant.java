/*
 * Holds one VB-style Variant value as a pair of fields, a var-type code and a Java object, and
 * converts, compares and subtracts such values by VB rules. Every setter keeps the code and the
 * object's class in step, and every reader switches on the code and casts to match. Numeric work
 * goes through numberValue, which turns number-like codes, Dates and numeric strings into an exact
 * BigDecimal. Conversions, equality, ordering and subtraction all build on numberValue, while
 * properties by name go through reflection on public getX/isX and setX methods.
 */
package evvatix.util;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Date;

import javax.swing.JComponent;

/**
 * A mutable VB Variant.  <b>set</b> changes the value in place, so a Variant can be passed as an in/out
 * argument.  Var types: 0 Empty, 1 Null, 2 Integer, 3 Long, 4 Double, 5 Error, 7 Date, 9 Object,
 * 11 Boolean, 14 Decimal, 15 String, 17 Byte (unsigned, as in VB), 8192 Array.
 */
public class Variant {
    /**
     * The codes are VB's VarType numbers; an array reports ARRAY plus its element code, e.g. a
     * String[] gives 8192 + 15 = 8207.
     */
    public static final int EMPTY = 0, NULL = 1, INTEGER = 2, LONG = 3, DOUBLE = 4, ERROR = 5, DATE = 7,
        OBJECT = 9, BOOLEAN = 11, DECIMAL = 14, STRING = 15, BYTE = 17, ARRAY = 8192;

    /**
     * Starts as EMPTY, so a Variant built with no argument is Empty with a null value.
     */
    private int type = EMPTY;
    /**
     * Its class follows type: Integer, Long, Double, Byte, BigDecimal, Date, String or Boolean for
     * the scalar codes, an Integer code for ERROR, an array for ARRAY, any other object for
     * OBJECT, and null for EMPTY and NULL.
     */
    private Object value;

    public Variant() {
    }

    public Variant(boolean value) {
        set(value);
    }

    public Variant(int value) {
        set(value);
    }

    public Variant(long value) {
        set(value);
    }

    /**
     * Boxed and routed through set(Object), which files a Double under DOUBLE.
     */
    public Variant(double value) {
        set((Object) Double.valueOf(value));
    }

    public Variant(String value) {
        set(value);
    }

    public Variant(Object value) {
        set(value);
    }

    public Variant(Variant value) {
        set(value);
    }

    /**
     * Creates a Variant of the given var type; type 5 gives an Error value carrying <i>value</i>.
     */
    public Variant(int value, int varType) {
        // An Error value skips conversion and keeps the number as its error code, so new
        // Variant(5, ERROR) prints as "Error 5".
        if (varType == ERROR) {
            this.type = ERROR;
            this.value = Integer.valueOf(value);
        }
        else {
            set(value);
            // Otherwise the int is stored as Integer first and then converted: (1, BOOLEAN)
            // becomes true and (65, STRING) becomes "65"; an INTEGER request needs no conversion.
            if (varType != INTEGER)
                convertTo(varType);
        }
    }

    private void convertTo(int varType) {
        // Each case reads the current value with a toX method before the set call replaces it;
        // codes with no case, such as OBJECT, ARRAY or INTEGER, leave the value unchanged.
        switch (varType) {
        case EMPTY: setEmpty(); break;
        case NULL: setNull(); break;
        case LONG: set(toLong()); break;
        case DOUBLE: set((Object) Double.valueOf(toDouble())); break;
        case BOOLEAN: set(toBoolean()); break;
        case DECIMAL: set((Object) toDecimal()); break;
        case STRING: set(toString()); break;
        // toByte checks the range 0..255 and returns a signed byte: 200 comes back as -56, which
        // set(Object) stores as BYTE and later reads unsigned as 200 again.
        case BYTE: set((Object) Byte.valueOf(toByte())); break;
        case DATE: set((Object) toDate()); break;
        default: break;
        }
    }

    // ---- setters

    public void set(boolean value) {
        this.type = BOOLEAN;
        this.value = Boolean.valueOf(value);
    }

    public void set(int value) {
        this.type = INTEGER;
        this.value = Integer.valueOf(value);
    }

    public void set(long value) {
        this.type = LONG;
        this.value = Long.valueOf(value);
    }

    public void set(String value) {
        if (value == null) {
            setEmpty();
            return;
        }
        this.type = STRING;
        this.value = value;
    }

    /**
     * Copies the value of <i>value</i>; null makes this Variant Empty.
     */
    public void set(Variant value) {
        if (value == null) {
            setEmpty();
            return;
        }
        // Copies type and reference only, so both Variants then hold the same value object,
        // including the same array for an ARRAY value.
        this.type = value.type;
        this.value = value.value;
    }

    /**
     * Sets the value, classified by its run-time class.
     */
    public void set(Object value) {
        // The Variant test comes first, so a wrapped Variant is copied rather than stored as an
        // OBJECT. The specific number classes are tested before the final Number branch, which
        // would otherwise file Integer, Long and BigDecimal as Double.
        if (value == null)
            setEmpty();
        else if (value instanceof Variant)
            set((Variant) value);
        else if (value instanceof String)
            set((String) value);
        else if (value instanceof Character)
            set(value.toString());
        else if (value instanceof Boolean)
            set(((Boolean) value).booleanValue());
        else if (value instanceof Integer || value instanceof Short)
            set(((Number) value).intValue());
        else if (value instanceof Byte) {
            // Kept as the signed Java Byte; every reader masks it with 0xFF, so (byte) -1 reads as
            // 255.
            this.type = BYTE;
            this.value = value;
        }
        else if (value instanceof Long)
            set(((Long) value).longValue());
        else if (value instanceof Double || value instanceof Float) {
            this.type = DOUBLE;
            this.value = Double.valueOf(((Number) value).doubleValue());
        }
        else if (value instanceof BigDecimal) {
            this.type = DECIMAL;
            this.value = value;
        }
        else if (value instanceof BigInteger) {
            this.type = DECIMAL;
            // BigInteger has no code of its own and is widened to Decimal.
            this.value = new BigDecimal((BigInteger) value);
        }
        else if (value instanceof Number) {
            this.type = DOUBLE;
            this.value = Double.valueOf(((Number) value).doubleValue());
        }
        else if (value instanceof Date) {
            this.type = DATE;
            this.value = value;
        }
        else if (value.getClass().isArray()) {
            // As in VB, the Variant holds its own copy of the array.
            int n = Array.getLength(value);
            // Only the top level is copied; for a nested array the inner arrays are still shared
            // with the argument.
            Object copy = Array.newInstance(value.getClass().getComponentType(), n);
            System.arraycopy(value, 0, copy, 0, n);
            this.type = ARRAY;
            this.value = copy;
        }
        else {
            this.type = OBJECT;
            this.value = value;
        }
    }

    private void setEmpty() {
        this.type = EMPTY;
        this.value = null;
    }

    /**
     * Sets the value to Null and returns this Variant.
     */
    public Variant setNull() {
        this.type = NULL;
        this.value = null;
        return this;
    }

    // ---- tests

    public int getVarType() {
        // Array codes are built from the element class on each call, e.g. int[] gives 8192 + 2 =
        // 8194.
        if (type == ARRAY)
            return ARRAY + elementType(value.getClass().getComponentType());
        return type;
    }

    private static int elementType(Class<?> c) {
        if (c == byte.class || c == Byte.class) return BYTE;
        if (c == int.class || c == short.class || c == Integer.class || c == Short.class) return INTEGER;
        if (c == long.class || c == Long.class) return LONG;
        if (c == double.class || c == float.class || c == Double.class || c == Float.class) return DOUBLE;
        if (c == boolean.class || c == Boolean.class) return BOOLEAN;
        if (c == String.class) return STRING;
        if (c == Date.class) return DATE;
        if (c == BigDecimal.class) return DECIMAL;
        // Arrays of Variant report element code 12, which getTypeName renders as "Variant()".
        if (c == Variant.class) return 12;
        return OBJECT;
    }

    /**
     * Returns the VB TypeName of the value, e.g. "String", "Integer" or "Byte()".
     */
    public String getTypeName() {
        switch (type) {
        case EMPTY: return "Empty";
        case NULL: return "Null";
        case INTEGER: return "Integer";
        case LONG: return "Long";
        case DOUBLE: return "Double";
        case ERROR: return "Error";
        case DATE: return "Date";
        case BOOLEAN: return "Boolean";
        case DECIMAL: return "Decimal";
        case STRING: return "String";
        case BYTE: return "Byte";
        case ARRAY: {
            switch (elementType(value.getClass().getComponentType())) {
            case BYTE: return "Byte()";
            case INTEGER: return "Integer()";
            case LONG: return "Long()";
            case DOUBLE: return "Double()";
            case BOOLEAN: return "Boolean()";
            case STRING: return "String()";
            case DATE: return "Date()";
            case DECIMAL: return "Decimal()";
            case 12: return "Variant()";
            default: return "Object()";
            }
        }
        // OBJECT values report the held object's simple class name, e.g. a JButton gives
        // "JButton".
        default: return value.getClass().getSimpleName();
        }
    }

    public boolean isEmpty() {
        return type == EMPTY;
    }

    public boolean isNull() {
        return type == NULL;
    }

    public boolean isError() {
        return type == ERROR;
    }

    public boolean isDate() {
        if (type == DATE)
            return true;
        if (type == STRING)
            return DateTime.parse((String) value) != null;
        return false;
    }

    /**
     * VB IsNumeric: true for numbers, Booleans, Empty and strings that read as numbers.
     */
    public boolean isNumeric() {
        switch (type) {
        // Empty and Boolean count as numeric, matching numberValue, which reads them as 0 and as 0
        // or -1; DATE gives false here.
        case EMPTY: case INTEGER: case LONG: case DOUBLE: case BOOLEAN: case DECIMAL: case BYTE:
            return true;
        case STRING:
            return parseNumber((String) value) != null;
        default:
            return false;
        }
    }

    private boolean isNumberType() {
        // Leaves out Empty, Date and strings, unlike comparesAsNumber; equals uses it with a DATE
        // check to require at least one side to be an actual number before comparing by value.
        return type == INTEGER || type == LONG || type == DOUBLE || type == DECIMAL || type == BYTE || type == BOOLEAN;
    }

    // ---- conversions

    private Err mismatch() {
        // Null gets VB error 94 and every other type error 13.
        return new Err(type == NULL ? 94 : 13, "Variant", type == NULL ? "Invalid use of Null" : "Type mismatch");
    }

    /**
     * Reads a VB numeric string (decimal, or &amp;H / &amp;O), or returns null.
     */
    private static BigDecimal parseNumber(String s) {
        s = s.trim();
        if (s.length() == 0)
            return null;
        try {
            // Radix prefixes: "&HFF" gives 255 and "&O17" gives 15, and any other letter after &
            // gives null. A bare "&H" fails the length test and is then rejected by the character
            // scan.
            if (s.length() > 2 && s.charAt(0) == '&') {
                char c = Character.toUpperCase(s.charAt(1));
                if (c == 'H')
                    return new BigDecimal(new BigInteger(s.substring(2), 16));
                if (c == 'O')
                    return new BigDecimal(new BigInteger(s.substring(2), 8));
                return null;
            }
            // A quick filter that lets only digits, '.', signs and e/E through; the BigDecimal
            // constructor then rejects misplaced ones, so "1-2" gives null while "1e3" gives 1E+3.
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!(Character.isDigit(c) || c == '.' || c == '-' || c == '+' || c == 'e' || c == 'E'))
                    return null;
            }
            return new BigDecimal(s);
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Shared by the conversions, equals, hashCode, compareTo and subtract: returns an exact
     * BigDecimal for each number-like code and throws error 13 (94 for Null) for Object, Array and
     * non-numeric text.
     */
    private BigDecimal numberValue() {
        switch (type) {
        case EMPTY: return BigDecimal.ZERO;
        // An Error value's code reads as its number.
        case INTEGER: case LONG: case ERROR: return BigDecimal.valueOf(((Number) value).longValue());
        case BYTE: return BigDecimal.valueOf(((Byte) value).byteValue() & 0xFF);
        case DOUBLE: {
            double d = ((Double) value).doubleValue();
            // BigDecimal cannot hold NaN or infinity, so these raise VB overflow (6).
            if (Double.isNaN(d) || Double.isInfinite(d))
                throw new Err(6, "Variant", "Overflow");
            // valueOf goes through the double's shortest decimal text, so 0.1 becomes exactly 0.1
            // rather than its binary expansion.
            return BigDecimal.valueOf(d);
        }
        case DECIMAL: return (BigDecimal) value;
        // VB True is -1.
        case BOOLEAN: return ((Boolean) value).booleanValue() ? BigDecimal.ONE.negate() : BigDecimal.ZERO;
        case DATE: return BigDecimal.valueOf(DateTime.toDouble((Date) value));
        case STRING: {
            BigDecimal n = parseNumber((String) value);
            if (n == null)
                throw mismatch();
            return n;
        }
        default: throw mismatch();
        }
    }

    private double toDouble() {
        // DOUBLE returns directly, so a NaN or infinite Double passes through here without the
        // overflow check in numberValue.
        if (type == DOUBLE)
            return ((Double) value).doubleValue();
        return numberValue().doubleValue();
    }

    /**
     * Converts to a whole number, rounding half to even as VB does.
     */
    public long toLong() {
        switch (type) {
        case INTEGER: case LONG: return ((Number) value).longValue();
        case BYTE: return ((Byte) value).byteValue() & 0xFF;
        default: {
            // Banker's rounding: 2.5 gives 2, 3.5 gives 4 and -2.5 gives -2; longValueExact then
            // throws for values outside long, which is reported as overflow.
            BigDecimal n = numberValue().setScale(0, java.math.RoundingMode.HALF_EVEN);
            try {
                return n.longValueExact();
            }
            catch (ArithmeticException e) {
                throw new Err(6, "Variant", "Overflow");
            }
        }
        }
    }

    public int toInt() {
        long n = toLong();
        // A long outside int, e.g. 3000000000, raises overflow (6) instead of wrapping.
        if (n < Integer.MIN_VALUE || n > Integer.MAX_VALUE)
            throw new Err(6, "Variant", "Overflow");
        return (int) n;
    }

    public byte toByte() {
        long n = toLong();
        // The range is VB's unsigned 0..255, so both -1 and 256 overflow.
        if (n < 0 || n > 255)
            throw new Err(6, "Variant", "Overflow");
        return (byte) n;
    }

    public BigDecimal toDecimal() {
        if (type == DOUBLE)
            return BigDecimal.valueOf(((Double) value).doubleValue());
        return numberValue();
    }

    /**
     * Converts to Boolean: numbers are true when nonzero, and strings may read "True"/"False" or a number.
     */
    public boolean toBoolean() {
        switch (type) {
        case EMPTY: return false;
        case BOOLEAN: return ((Boolean) value).booleanValue();
        case STRING: {
            // Trimmed and case-insensitive, so " true " is true; any other text must read as a
            // number, else numberValue raises a type mismatch.
            String s = ((String) value).trim();
            if (s.equalsIgnoreCase("True"))
                return true;
            if (s.equalsIgnoreCase("False"))
                return false;
            return numberValue().signum() != 0;
        }
        default: return numberValue().signum() != 0;
        }
    }

    public Date toDate() {
        switch (type) {
        case DATE: return (Date) value;
        case STRING: {
            Date d = DateTime.parse((String) value);
            if (d != null)
                return d;
            // Text that is not a date but reads as a number is turned into a date through
            // DateTime.toDate.
            return DateTime.toDate(numberValue().doubleValue());
        }
        // Boolean is rejected with a type mismatch (13).
        case BOOLEAN: throw mismatch();
        default: return DateTime.toDate(toDouble());
        }
    }

    /**
     * Returns the value itself: the object reference, the boxed number, the string, or null when Empty or Null.
     */
    public Object toObject() {
        // For ARRAY this is the Variant's own copy, so changes made through the returned array are
        // seen by this Variant.
        return value;
    }

    /**
     * Returns element <i>index</i> of an array value.
     */
    public Variant getValueAt(int index) {
        if (type != ARRAY)
            throw mismatch();
        try {
            // The index is 0-based into the stored array; the element is wrapped in a new Variant,
            // so a nested array element is copied again and a Variant element is copied by value.
            return new Variant(Array.get(value, index));
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // Array.get reports a negative or too large index as ArrayIndexOutOfBoundsException,
            // turned here into VB error 9.
            throw new Err(9, "Variant", "Subscript out of range");
        }
    }

    /**
     * Returns the text of the value as VB's CStr gives it; Empty and Null give "".
     */
    public String toString() {
        switch (type) {
        case EMPTY: case NULL: return "";
        case STRING: return (String) value;
        case BOOLEAN: return ((Boolean) value).booleanValue() ? "True" : "False";
        case ERROR: return "Error " + value;
        case DOUBLE: {
            double d = ((Double) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d))
                return value.toString();
            // new BigDecimal(d) is the exact binary value; rounding to 15 significant digits makes
            // 0.1 print as "0.1" and 1e20 as "100000000000000000000".
            return plain(new BigDecimal(d).round(new MathContext(15)));
        }
        case DECIMAL: return plain((BigDecimal) value);
        case DATE: return DateTime.format((Date) value);
        case BYTE: return String.valueOf(((Byte) value).byteValue() & 0xFF);
        // INTEGER, LONG, OBJECT and ARRAY fall here and print through String.valueOf.
        default: return String.valueOf(value);
        }
    }

    private static String plain(BigDecimal n) {
        // Zero of any scale, such as 0.000, prints as "0"; other values lose trailing zeros and
        // never use exponent form, so 1E+3 prints "1000".
        if (n.signum() == 0)
            return "0";
        return n.stripTrailingZeros().toPlainString();
    }

    // ---- comparison and arithmetic

    private boolean comparesAsNumber() {
        // Wider than isNumberType: Empty, Date and numeric strings also count here.
        return isNumberType() || type == DATE || type == EMPTY || (type == STRING && parseNumber((String) value) != null);
    }

    /**
     * VB value equality: numbers (and numeric strings) compare by value, other values by their text.
     */
    public boolean equals(Object other) {
        // A non-Variant argument is wrapped first, so null compares as Empty.
        Variant o = other instanceof Variant ? (Variant) other : new Variant(other);
        // Objects match only by identity and only against another OBJECT.
        if (type == OBJECT || o.type == OBJECT)
            return type == o.type && value == o.value;
        if (type == ERROR || o.type == ERROR)
            return type == o.type && value.equals(o.value);
        if (type == ARRAY || o.type == ARRAY) {
            // Arrays match element by element through getValueAt, so int[]{1} equals
            // double[]{1.0}.
            if (type != o.type || Array.getLength(value) != Array.getLength(o.value))
                return false;
            for (int i = 0; i < Array.getLength(value); i++)
                if (!getValueAt(i).equals(o.getValueAt(i)))
                    return false;
            return true;
        }
        // One side must be a real number or a Date and both must read as numbers: 2 equals "2.0"
        // and 2.0 equals 2, but the strings "1" and "1.0" fall through to text and differ.
        if ((isNumberType() || o.isNumberType() || type == DATE || o.type == DATE) && comparesAsNumber()
            && o.comparesAsNumber())
            return numberValue().compareTo(o.numberValue()) == 0;
        // The remaining cases compare text, so Empty equals "".
        return toString().equals(o.toString());
    }

    public int hashCode() {
        if (type == OBJECT)
            return System.identityHashCode(value);
        if (type == ARRAY) {
            int h = 1;
            for (int i = 0; i < Array.getLength(value); i++)
                h = 31 * h + getValueAt(i).hashCode();
            return h;
        }
        // Needed because equals matches "True" with Boolean true by their text, while Boolean true
        // hashes as the number -1; this makes both hash to Double.hashCode(-1.0).
        if (type == STRING && (((String) value).equals("True") || ((String) value).equals("False")))
            return Double.hashCode(((String) value).equals("True") ? -1.0 : 0.0);
        if (comparesAsNumber())
            return Double.hashCode(numberValue().doubleValue() + 0.0);
        return toString().hashCode();
    }

    /**
     * Compares numbers (and numeric strings) by value, otherwise the text; returns &lt;0, 0 or &gt;0.
     */
    public int compareTo(Variant other) {
        // null compares as Empty, i.e. as 0 against numbers and as "" against text.
        if (other == null)
            other = new Variant();
        // Unlike equals, two numeric strings compare by value here, so "10" is greater than "9";
        // "abc" against 9 compares the text "abc" with "9".
        if (comparesAsNumber() && other.comparesAsNumber())
            return numberValue().compareTo(other.numberValue());
        return Integer.signum(toString().compareTo(other.toString()));
    }

    /**
     * Returns this minus <i>other</i> as a new Variant.
     */
    public Variant subtract(Variant other) {
        // A Double on either side means plain double arithmetic; otherwise the difference is
        // exact.
        if (type == DOUBLE || other.type == DOUBLE)
            return new Variant(toDouble() - other.toDouble());
        BigDecimal d = numberValue().subtract(other.numberValue());
        // Whole results within long range come back as Integer when they fit, else Long: 7 - 2
        // gives Integer 5 and Integer.MIN_VALUE - 1 gives Long, while 5 - "2.5" stays Decimal 2.5.
        // The stripped-scale test lets Decimal 3.0 - 1.0 (scale 1) count as whole and give Integer
        // 2.
        if ((d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0) && d.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) >= 0
            && d.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) <= 0) {
            long l = d.longValue();
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
                return new Variant((int) l);
            return new Variant(l);
        }
        return new Variant((Object) d);
    }

    // ---- properties by name (VB CallByName)

    /**
     * Sets the named property of the object this Variant holds, through its setter.
     */
    public void setValue(String property, Variant v) {
        // Acts on the object this Variant holds; Empty or Null holds null and raises error 91.
        setProperty(value, property, v);
    }

    public static Variant getValue(JComponent component, String property) {
        // Only the first letter is capitalised, so "text" looks for getText and then isText;
        // getMethod finds public methods only.
        String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String prefix : new String[] { "get", "is" }) {
            try {
                Method m = component.getClass().getMethod(prefix + name);
                return new Variant(m.invoke(component));
            }
            catch (NoSuchMethodException e) {
                // try the next prefix
            }
            catch (Exception e) {
                // Failures inside the getter and access errors become error 5; when neither prefix
                // exists the loop ends in error 438.
                throw new Err(5, "Variant", "Cannot get property " + property + ": " + e);
            }
        }
        throw new Err(438, "Variant", "Object doesn't support this property or method: " + property);
    }

    public static void setValue(JComponent component, String property, Variant v) {
        setProperty(component, property, v);
    }

    private static void setProperty(Object target, String property, Variant v) {
        if (target == null)
            throw new Err(91, "Variant", "Object variable not set");
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        // The first public one-argument method with the setter's name is used and no other is
        // tried; with several such overloads the pick follows getMethods order, which Java leaves
        // unspecified.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                try {
                    m.invoke(target, convert(v, m.getParameterTypes()[0]));
                    return;
                }
                catch (Err e) {
                    throw e;
                }
                catch (Exception e) {
                    throw new Err(5, "Variant", "Cannot set property " + property + ": " + e);
                }
            }
        }
        throw new Err(438, "Variant", "Object doesn't support this property or method: " + property);
    }

    private static Object convert(Variant v, Class<?> c) {
        // A Variant parameter receives this same instance, not a copy.
        if (c == Variant.class) return v;
        if (c == boolean.class || c == Boolean.class) return v.toBoolean();
        if (c == int.class || c == Integer.class) return v.toInt();
        if (c == long.class || c == Long.class) return v.toLong();
        if (c == short.class || c == Short.class) return (short) v.toInt();
        if (c == byte.class || c == Byte.class) return v.toByte();
        if (c == double.class || c == Double.class) return v.toDouble();
        if (c == float.class || c == Float.class) return (float) v.toDouble();
        if (c == String.class) return v.toString();
        if (c == Date.class) return v.toDate();
        if (c == BigDecimal.class) return v.toDecimal();
        // Any other parameter type gets the raw held value; if it does not fit, invoke throws and
        // the caller reports error 5.
        return v.toObject();
    }
}
