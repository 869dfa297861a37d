/*
 * Checks the state kept by Err: a number raised with Err.raise survives Err.set of the thrown
 * exception, Java exceptions map to nonzero numbers, and Err.clear resets the number to 0.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.NoRouteToHostException;

import org.junit.jupiter.api.Test;

class ErrTest {
    @Test
    void raisedNumberSurvivesSet() {
        try {
            Err.raise(13, "", "");
            // raise must throw, so reaching this line fails the test.
            fail();
        }
        catch (RuntimeException e) {
            Err.set(e);
        }
        assertEquals(13, Err.getError().getNumber());
        Err.clear();
        assertEquals(0, Err.getError().getNumber());
    }

    @Test
    void mapsJavaExceptionsToNonzeroNumbers() {
        Err.set(new NoRouteToHostException("no route"));
        // NoRouteToHostException maps to 57 and keeps its message as the description.
        assertEquals(57, Err.getError().getNumber());
        assertEquals("no route", Err.getError().getDescription());
        Err.set(new IllegalStateException());
        assertNotEquals(0, Err.getError().getNumber());
        // Err is read through static calls, so it is cleared so that no state carries over.
        Err.clear();
    }
}
