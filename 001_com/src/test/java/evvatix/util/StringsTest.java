/*
 * Checks Strings.split on cases where a regex split would differ: empty trailing fields,
 * delimiters that are regex metacharacters, empty input and a part limit.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringsTest {
    @Test
    void splitKeepsEmptyFieldsAndTakesTheDelimiterLiterally() {
        assertArrayEquals(new String[] { "a", "", "b", "", "" }, Strings.split("a,,b,,", ",", -1));
        assertArrayEquals(new String[] { "1", "3", "6" }, Strings.split("1.3.6", ".", -1));
        assertArrayEquals(new String[] { "POLL", "SAVE" }, Strings.split("POLL|SAVE", "|", -1));
        // An empty input gives no parts, not one empty part.
        assertEquals(0, Strings.split("", ",", -1).length);
    }

    @Test
    void splitLimitLeavesTheRestInTheLastPart() {
        assertArrayEquals(new String[] { "g", "n", "v,w,x" }, Strings.split("g,n,v,w,x", ",", 3));
    }
}
