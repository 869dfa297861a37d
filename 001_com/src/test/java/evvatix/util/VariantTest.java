/*
 * Checks Variant's conversions, error values, in-place setting, comparison by value and type
 * reporting against what a VB caller expects.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VariantTest {
    @Test
    void convertsAsVbDoes() {
        assertTrue(new Variant("True").toBoolean());
        assertFalse(new Variant("false").toBoolean());
        assertTrue(new Variant("2").toBoolean());
        assertEquals(42, new Variant(" 42 ").toInt());
        assertEquals(5000000000L, new Variant("5000000000").toLong());
        // True converts to -1.
        assertEquals(-1, new Variant(true).toInt());
        // A whole double prints without a decimal part.
        assertEquals("2", new Variant(2.0).toString());
        assertEquals("", new Variant().toString());
        // The failed conversion must raise Err with number 13.
        assertEquals(13, assertThrows(Err.class, () -> new Variant("abc").toBoolean()).getNumber());
        assertThrows(Err.class, () -> new Variant("abc").toInt());
    }

    @Test
    void errorValueIsAnErrorThatConvertsToItsNumber() {
        // A Variant made from these two ints is an error value: it counts as true and converts to
        // its first number.
        Variant v = new Variant(514, 5);
        assertTrue(v.isError());
        assertTrue(v.toBoolean());
        assertEquals(514, v.toInt());
    }

    @Test
    void setIsInPlaceAndNullSafe() {
        Variant v = new Variant(3);
        // Setting from null empties the Variant instead of throwing, and setNull returns the same
        // object.
        v.set((Variant) null);
        assertTrue(v.isEmpty());
        assertSame(v, v.setNull());
        assertTrue(v.isNull());
        v.set((Object) new Variant("x"));
        assertEquals("x", v.toString());
    }

    @Test
    void comparesByValue() {
        assertTrue(new Variant(14).equals(14));
        // Equality compares values across types, so 0 equals "0", and equal values must hash
        // alike.
        assertTrue(new Variant(0).equals("0"));
        assertEquals(new Variant(7).hashCode(), new Variant("7").hashCode());
        // Numeric strings compare as numbers, so "10" is greater than 9.
        assertTrue(new Variant("10").compareTo(new Variant(9)) > 0);
        assertTrue(new Variant("abc").compareTo(new Variant("abd")) < 0);
        assertTrue(new Variant(new byte[] { 10, 0, 0, 1 }).equals(new Variant(new byte[] { 10, 0, 0, 1 })));
    }

    @Test
    void typesTheCallersTestFor() {
        // A string reports type 15 and an integer does not.
        assertEquals(15, new Variant("1").getVarType());
        assertNotEquals(15, new Variant(1).getVarType());
        assertEquals("String", new Variant("a").getTypeName());
        assertEquals("Byte()", new Variant(new byte[4]).getTypeName());
        // A byte taken from a byte array stays the byte 200 but converts to the int 200, not -56.
        Variant b = new Variant(new byte[] { (byte) 200 }).getValueAt(0);
        assertEquals((byte) 200, b.toByte());
        assertEquals(200, b.toInt());
    }
}
