/*
 * Holds the IdentificationResultActivity that TextSaveTask uses for its context and dialog.
 */
package flc.ast.activity;

import listener.TextSaveListener;

public final class TextTaskHolder implements TextSaveListener {

    public final IdentificationResultActivity activity;

    public TextTaskHolder(IdentificationResultActivity activity) {
        this.activity = activity;
    }
}
