package app.task;

/**
 * The result of a finished ad task.
 */
public final class AdResult {
    private final Object result;

    public AdResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        // May be null, since the constructor accepts any value.
        return result;
    }
}
