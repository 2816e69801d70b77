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
public class G2Test {

    @Test
    public void listsAndNumbersRoundTripThroughThePrefs() {
        Context context = RuntimeEnvironment.getApplication();
        g_2 prefs = g_2.a();
        assertEquals(Collections.singletonList(""), prefs.a(context, "k"));
        prefs.a(context, "k", Arrays.asList("a", "b"));
        prefs.a(context, "k", "c");
        assertEquals(Arrays.asList("a", "b", "c"), prefs.a(context, "k"));
        assertEquals(-1, prefs.b(context, "n"));
        prefs.a(context, "n", 7L);
        assertEquals(7, prefs.b(context, "n"));
        assertEquals("x,y", g_2.a(new String[]{"x", "y"}));
        assertArrayEquals(new String[]{"x", "y"}, g_2.a("x,y"));
        assertNull(g_2.a(""));
    }

    @Test
    public void lockIsHeldUntilReleased() {
        g_2 prefs = g_2.a();
        prefs.a(RuntimeEnvironment.getApplication());
        assertTrue(prefs.b());
        prefs.c();
        assertFalse(prefs.b());
    }
}
