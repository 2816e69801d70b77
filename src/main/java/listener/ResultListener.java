package listener;

/**
 * Marks the listener CleanDialog hands its confirmation to (a ResultCallback that owns the record screen).
 */
public interface ResultListener {
}
