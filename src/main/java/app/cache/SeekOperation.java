package app.cache;

import com.google.android.exoplayer2.util.Util;

/**
 * One binary search for a seek: the target, the time and byte bounds found so far, and the next
 * position to probe. Times are in the search's target unit.
 */
public final class SeekOperation {
    public final long seekTime;
    public final long targetTime;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    public long nextSearchPosition;
    public final long bytesPerFrame;

    public SeekOperation(long seekTime, long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        this.seekTime = seekTime;
        this.targetTime = targetTime;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.bytesPerFrame = bytesPerFrame;
        // Derived from the bounds as constructed; later changes to the public bounds do not update
        // it.
        this.nextSearchPosition = computeSearchPosition(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition, bytesPerFrame);
    }

    /**
     * Interpolates the target's position between the bounds, then moves back one frame and a
     * twentieth of the distance so that the probe lands before the target frame. The result stays
     * within [floorPosition, ceilingPosition - 1]; bounds that leave no room give floorPosition.
     */
    public static long computeSearchPosition(long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        // With fewer than two bytes or time units between the bounds, there is nothing left to
        // interpolate.
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        // The product is taken as a double so it cannot overflow a long. E.g. times 0 to 1000,
        // positions 100 to 10100, target 500: skip is 5000, and with bytesPerFrame 100 the probe
        // is 100+5000-100-250 = 4750.
        long skip = (long) ((double) (targetTime - floorTime) * (ceilingPosition - floorPosition) / (ceilingTime - floorTime));
        return Util.constrainValue(floorPosition + skip - bytesPerFrame - skip / 20, floorPosition, ceilingPosition - 1);
    }
}
