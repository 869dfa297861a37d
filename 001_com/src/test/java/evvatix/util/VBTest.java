/*
 * Checks that VB.initArray gives every cell of a nested array its own new instance, and leaves
 * cells null for a class with no no-argument constructor.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VBTest {
    public static class NoDefault {
        public NoDefault(int x) {
        }
    }

    @Test
    void initArrayFillsEveryElementOrLeavesItNull() {
        StringBuilder[][] a = (StringBuilder[][]) VB.initArray(new StringBuilder[2][3], StringBuilder.class);
        assertNotNull(a[1][2]);
        assertNotSame(a[0][0], a[0][1]);
        NoDefault[] n = (NoDefault[]) VB.initArray(new NoDefault[2], NoDefault.class);
        assertNull(n[0]);
    }
}
