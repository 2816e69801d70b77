/*
 * Checks how AdGroup finds the next ad still to handle, for client-side and server-side groups.
 * Also covers its value equality and its constructor check, using one helper that builds a five-ad
 * group.
 */
package ads.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdGroupTest {

    /**
     * The count comes from the length of the state array, so each group here has five ads, one URI
     * and two durations; only the server-side flag varies.
     */
    private static AdGroup group(int[] states, boolean serverSide) {
        return new AdGroup(5, states.length, states, new Uri[] {Uri.parse("a"), null, null, null, null}, new long[] {7, 8}, 3, serverSide);
    }

    @Test
    public void nextUnresolvedIndexSkipsResolvedAds() {
        int[] states = {3, 2, 4, 1, 0};
        // States 3, 2 and 4 at indices 0 to 2 are passed over and state 1 at index 3 is not. From
        // index 4 nothing is left, so the result equals the count, 5.
        assertEquals(3, group(states, false).nextUnresolvedIndex(-1));
        assertEquals(4, group(states, false).nextUnresolvedIndex(3));
        assertEquals(5, group(states, false).nextUnresolvedIndex(4));
        // In a server-side group the search from index 0 stops at state 2, which the client-side
        // search skips.
        assertEquals(1, group(states, true).nextUnresolvedIndex(0));
    }

    @Test
    public void equalityComparesArrayContents() {
        AdGroup group = group(new int[] {3, 2, 4, 1, 0}, false);
        AdGroup same = group(new int[] {3, 2, 4, 1, 0}, false);
        assertEquals(group, same);
        assertEquals(group.hashCode(), same.hashCode());
        assertNotEquals(group, group(new int[] {3, 2, 4, 1, 1}, false));
        assertNotEquals(group, group(new int[] {3, 2, 4, 1, 0}, true));
        // Two URIs for a count of one are rejected.
        assertThrows(IllegalArgumentException.class, () -> new AdGroup(0, 1, new int[1], new Uri[2], new long[1], 0, false));
    }
}
