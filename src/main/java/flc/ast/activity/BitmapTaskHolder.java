/*
 * Holds the IdentificationResultActivity that BitmapSaveTask uses for its dialog and saved list.
 */
package flc.ast.activity;

import listener.ImageSaveListener;

public final class BitmapTaskHolder implements ImageSaveListener {

    public final IdentificationResultActivity activity;

    public BitmapTaskHolder(IdentificationResultActivity activity) {
        this.activity = activity;
    }
}
