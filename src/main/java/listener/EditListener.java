package listener;

/**
 * RenameDialog's listener: receives the name typed in the dialog.
 */
public interface EditListener {

    /**
     * Receives the dialog's text; this interface itself puts no rule on it.
     */
    void startRename(String content);
}
