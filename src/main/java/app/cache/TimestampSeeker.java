package app.cache;

/**
 * Probes an input at its read position for where a target time lies.
 */
public interface TimestampSeeker {
    /**
     * Reads from the input's current position; the returned type steers the next probe.
     */
    SearchResult searchForTimestamp(PeekableInput input, long targetTimestamp);

    /**
     * Called when a search ends; nothing to do by default.
     */
    default void onSeekFinished() {
    }
}
