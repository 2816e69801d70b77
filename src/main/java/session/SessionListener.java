package session;

/**
 * Told by a streaming session about the progress of its preparation.
 */
public interface SessionListener {
    /**
     * Declares no checked exception, so implementations can throw only unchecked ones.
     */
    void maybeThrowPrepareError();
}
