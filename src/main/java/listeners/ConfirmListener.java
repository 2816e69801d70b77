package listeners;

/**
 * Marks the listener DecompressDialog hands its confirmation to (a DecompressArgs).
 */
public interface ConfirmListener {
}
