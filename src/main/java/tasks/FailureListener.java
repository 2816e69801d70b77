package tasks;

/**
 * Told when a task fails.
 */
public interface FailureListener {
    /**
     * Unlike its siblings, this extends no Play services listener.
     */
    void commit(Exception e);
}
