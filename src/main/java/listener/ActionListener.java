package listener;

/**
 * Marks the listener MoveDialog hands its confirmation to (a ResultCallback that owns the MoveActivity).
 */
public interface ActionListener {
}
