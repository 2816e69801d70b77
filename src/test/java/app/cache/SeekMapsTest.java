/*
 * Checks the seek maps: a FLAC seek table mapped through stream info, fixed maps that cannot seek,
 * and a segment index. Also checks the value behaviour of SeekPoint and SeekPoints. Each
 * getSeekPoints call is compared with the pair of points that bracket the requested time.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekMapsTest {

    /**
     * The expected answer: the point at or before the time, then the point after it.
     */
    private static SeekPoints points(long time1, long position1, long time2, long position2) {
        return new SeekPoints(new SeekPoint(time1, position1), new SeekPoint(time2, position2));
    }

    @Test
    public void flacSeekTableAndUnseekableMaps() {
        // Entries at samples 44100 and 88200 become 1 s and 2 s at 44100 Hz. Their offsets 1000
        // and 2000 are shifted by the first-frame position 42 given to the map.
        SeekTable table = new SeekTable(new long[] {44100, 88200}, new long[] {1000, 2000});
        FlacStreamInfo info = new FlacStreamInfo(4096, 4096, 0, 0, 44100, 2, 16, 441000, table, null);
        SeekMapAdapter map = new SeekMapAdapter(0, 42, info);
        assertTrue(map.isSeekable());
        // Duration is 441000 samples / 44100 Hz = 10 s.
        assertEquals(10_000_000, map.getDurationUs());
        // 0.5 s lies between the origin at byte 42 and the 1 s entry. An exact hit returns that
        // entry twice, and a time past the last entry returns the last entry twice.
        assertEquals(points(0, 42, 1_000_000, 1042), map.getSeekPoints(500_000));
        assertEquals(points(1_000_000, 1042, 2_000_000, 2042), map.getSeekPoints(1_500_000));
        assertEquals(points(1_000_000, 1042, 1_000_000, 1042), map.getSeekPoints(1_000_000));
        assertEquals(points(2_000_000, 2042, 2_000_000, 2042), map.getSeekPoints(5_000_000));

        // With no table the map cannot seek, and it answers time 0 at the given start position
        // 300.
        SeekMapAdapter unseekable = new SeekMapAdapter(5_000_000, 300);
        assertFalse(unseekable.isSeekable());
        assertEquals(5_000_000, unseekable.getDurationUs());
        assertEquals(points(0, 300, 0, 300), unseekable.getSeekPoints(1_000_000));
        // Given only a duration, the map answers with the shared ORIGIN instance.
        assertSame(SeekPoint.ORIGIN, new SeekMapAdapter(5_000_000).getSeekPoints(1_000_000).first);
    }

    @Test
    public void segmentIndexPrependsOrigin() {
        // Offsets 100 and 200 at 1000 and 2000 µs. The index adds an entry at time 0 and byte 0 in
        // front of them.
        SegmentIndex index = new SegmentIndex(3000, new long[] {100, 200}, new long[] {1000, 2000});
        assertTrue(index.isSeekable());
        assertArrayEquals(new long[] {0, 1000, 2000}, index.timesUs);
        assertEquals(points(0, 0, 1000, 100), index.getSeekPoints(500));
        assertEquals(points(1000, 100, 1000, 100), index.getSeekPoints(1000));
        assertEquals(points(2000, 200, 2000, 200), index.getSeekPoints(2500));
        // With no entries the index reports itself unseekable but still answers the origin.
        SegmentIndex empty = new SegmentIndex(3000, new long[0], new long[0]);
        assertFalse(empty.isSeekable());
        assertEquals(points(0, 0, 0, 0), empty.getSeekPoints(500));
    }

    @Test
    public void seekPointsCompareByValueAndPrint() {
        // Equality and hashing are by value. SeekPoints compares both points in order, and prints
        // only one when both are the same.
        SeekPoint point = new SeekPoint(1, 2);
        assertEquals(SeekPoint.ORIGIN, new SeekPoint(0, 0));
        assertEquals(point.hashCode(), new SeekPoint(1, 2).hashCode());
        assertNotEquals(point, new SeekPoint(2, 1));
        assertEquals(points(1, 2, 0, 0), new SeekPoints(point, SeekPoint.ORIGIN));
        assertNotEquals(points(1, 2, 1, 2), new SeekPoints(point, SeekPoint.ORIGIN));
        assertEquals("[timeUs=1, position=2]", point.toString());
        assertEquals("[[timeUs=1, position=2]]", new SeekPoints(point, point).toString());
        assertEquals("[[timeUs=1, position=2], [timeUs=0, position=0]]", new SeekPoints(point, SeekPoint.ORIGIN).toString());
    }
}
