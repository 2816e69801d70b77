package app.task;

/**
 * Holds the listener of an ad task; the listener is read and called under the lock.
 */
public final class AdCallbackHolder {
    public final Object lock = new Object();
    /**
     * Null means no one listens; read and call it only while holding lock.
     */
    public AdLoadCallback listener;
}
