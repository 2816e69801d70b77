package listener;

/**
 * RenameDialog's listener: receives the name typed in the dialog.
 */
public interface EditListener {

    void requestAllFilesAccess(String content);
}
