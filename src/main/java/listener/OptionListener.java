package listener;

/**
 * MoreDialog's listener: called when its action (rename) is chosen.
 */
public interface OptionListener {

    /**
     * Takes no arguments, so the listener must already hold the item being renamed.
     */
    void onRenameChosen();
}
