package app.task;

/**
 * Hears the result of a finished ad task.
 */
public interface AdLoadCallback {
    /**
     * result is passed on as given; its type depends on the task.
     */
    void onSuccess(Object result);
}
