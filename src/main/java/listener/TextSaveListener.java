package listener;

/**
 * Marks the listener ImportDialog hands its choice to (a TextTaskHolder).
 */
public interface TextSaveListener {
}
