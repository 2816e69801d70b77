package dispatch;

/**
 * Passes events on to target; type tells what target is.
 */
public final class EventRelay {
    public final Object target;
    /**
     * Readers treat target according to type; nothing here checks that they match.
     */
    public final int type;

    public EventRelay(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
