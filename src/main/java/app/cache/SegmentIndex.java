/*
 * Seek map over parallel arrays of segment start times and byte positions. It answers a seek with
 * the floor entry and, when the time falls between entries, the next entry too.
 */
package app.cache;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SegmentIndex implements SeekMap {
    public final long durationUs;
    public final boolean hasEntries;
    public final long[] timesUs;
    public final long[] positions;

    public SegmentIndex(long durationUs, long[] positions, long[] timesUs) {
        Assertions.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        this.hasEntries = length > 0;
        // Prepends a point at the start when the first entry lies after time zero.
        if (this.hasEntries && timesUs[0] > 0) {
            // The new slot 0 keeps its default 0 in both arrays, so times [500, 900] become [0,
            // 500, 900] with position 0 in front. Otherwise the caller's arrays are kept without
            // copying.
            int paddedLength = length + 1;
            this.positions = new long[paddedLength];
            this.timesUs = new long[paddedLength];
            System.arraycopy(positions, 0, this.positions, 1, length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
        } else {
            this.positions = positions;
            this.timesUs = timesUs;
        }
        this.durationUs = durationUs;
    }

    @Override // app.cache.SeekMap
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override // app.cache.SeekMap
    public boolean isSeekable() {
        return this.hasEntries;
    }

    @Override // app.cache.SeekMap
    public SeekPoints getSeekPoints(long timeUs) {
        if (!this.hasEntries) {
            SeekPoint seekPoint = SeekPoint.ORIGIN;
            return new SeekPoints(seekPoint, seekPoint);
        }
        // Times must be ascending. Staying in bounds means a time before the first entry still
        // yields index 0. Example: times [0, 500, 900] and a request of 600 give points at 500 and
        // 900.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs[index], this.positions[index]);
        if (seekPoint.timeUs != timeUs && index != this.timesUs.length - 1) {
            int nextIndex = index + 1;
            return new SeekPoints(seekPoint, new SeekPoint(this.timesUs[nextIndex], this.positions[nextIndex]));
        }
        return new SeekPoints(seekPoint, seekPoint);
    }
}
