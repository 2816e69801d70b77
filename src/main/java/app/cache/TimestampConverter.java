package app.cache;

/**
 * Converts a time in microseconds to the unit a binary search runs in, such as a sample number.
 */
public interface TimestampConverter {
    /**
     * The result is compared against floorTime and ceilingTime, so it must be in their unit.
     */
    long toTargetTime(long timeUs);
}
