/*
 * Checks the EmergencePreferences singleton: lists stored as comma-joined strings, a long value
 * and its default, and a lock taken with a context and released by hand.
 */
package com.tencent.smtt.sdk.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EmergencePreferencesTest {

    @Test
    public void listsAndNumbersRoundTripThroughThePrefs() {
        Context context = RuntimeEnvironment.getApplication();
        EmergencePreferences prefs = EmergencePreferences.getInstance();
        // A list never stored reads back as one empty string, not as an empty list, and a long
        // never stored reads as -1.
        assertEquals(Collections.singletonList(""), prefs.getList(context, "k"));
        prefs.putList(context, "k", Arrays.asList("a", "b"));
        // addToList appends after the stored items and keeps their order.
        prefs.addToList(context, "k", "c");
        assertEquals(Arrays.asList("a", "b", "c"), prefs.getList(context, "k"));
        assertEquals(-1, prefs.getLong(context, "n"));
        prefs.putLong(context, "n", 7L);
        assertEquals(7, prefs.getLong(context, "n"));
        assertEquals("x,y", EmergencePreferences.join(new String[]{"x", "y"}));
        assertArrayEquals(new String[]{"x", "y"}, EmergencePreferences.split("x,y"));
        // split of an empty string gives null rather than an empty array; otherwise join and split
        // use a comma.
        assertNull(EmergencePreferences.split(""));
    }

    @Test
    public void lockIsHeldUntilReleased() {
        EmergencePreferences prefs = EmergencePreferences.getInstance();
        prefs.lock(RuntimeEnvironment.getApplication());
        // The lock stays held until releaseLock is called.
        assertTrue(prefs.isLocked());
        prefs.releaseLock();
        assertFalse(prefs.isLocked());
    }
}
