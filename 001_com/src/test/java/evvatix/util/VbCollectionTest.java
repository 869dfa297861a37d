/*
 * Checks VbCollection's VB-style rules: positions start at 1, keys match without regard to case, a
 * duplicate key throws and keeps the first item, and a missing key or position throws
 * IndexOutOfBoundsException.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VbCollectionTest {
    @Test
    void isOneBasedWithKeysThatIgnoreCase() {
        VbCollection c = new VbCollection();
        c.add("a", "mnPrRadStatIFBoardType");
        c.add("b");
        assertEquals("a", c.getItem(1).toObject());
        assertEquals("b", c.getItem(new Variant(2)).toObject());
        assertEquals("a", c.getItem("mnPrRadStatIfBoardType").toObject());
        assertTrue(c.containsKey(new Variant("MNPRRADSTATIFBOARDTYPE")));
        // Removing item 1 shifts the rest down, so b becomes item 1.
        c.remove(1);
        assertEquals("b", c.getItem(1).toObject());
    }

    @Test
    void duplicateKeyThrowsAndKeepsTheFirst() {
        VbCollection c = new VbCollection();
        c.add("first", "k");
        assertThrows(Err.class, () -> c.add("second", "K"));
        assertEquals(1, c.getCount());
        assertEquals("first", c.getItem("k").toObject());
    }

    @Test
    void missingKeyOrIndexThrows() {
        VbCollection c = new VbCollection();
        c.add("a", "k");
        assertThrows(IndexOutOfBoundsException.class, () -> c.getItem("x"));
        Exception e = assertThrows(IndexOutOfBoundsException.class, () -> c.getItem(2));
        // The message must end with the requested position.
        assertTrue(e.getMessage().endsWith("2"));
        // Position 0 is out of range because positions start at 1.
        assertThrows(IndexOutOfBoundsException.class, () -> c.getItem(0));
    }
}
