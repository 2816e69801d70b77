package listener;

/**
 * DeleteDialog's listener: called when the user confirms the delete.
 */
public interface ConfirmListener {

    /**
     * DeleteDialog calls this only for the confirm tap, after it has already dismissed.
     */
    void onConfirm();
}
