/*
 * Reports duration, seekability and the seek points around a requested time.
 */
package app.cache;

public interface SeekMap {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();
}
