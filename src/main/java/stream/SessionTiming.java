package stream;

/**
 * The time range a session plays, in milliseconds; an endTime of C.TIME_UNSET
 * means a live session.
 */
public final class SessionTiming {
    public final long startTime;
    public final long endTime;

    /**
     * Times are in milliseconds, unlike the microseconds of the stream classes.
     */
    public SessionTiming(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
