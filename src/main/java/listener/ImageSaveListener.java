package listener;

/**
 * Marks the listener SaveDialog hands its name to (a BitmapTaskHolder).
 */
public interface ImageSaveListener {
}
