package listener;

/**
 * CopyDialog's listener: receives the name typed for the copy.
 */
public interface CopyListener {

    /**
     * Implementations get the text as passed. Nothing in this interface checks it for being empty.
     */
    void startCopy(String content);
}
