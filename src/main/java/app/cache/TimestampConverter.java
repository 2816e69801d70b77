package app.cache;

/**
 * Converts a time in microseconds to the target value that a binary search seeks to.
 */
public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
