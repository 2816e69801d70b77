/*
 * Bundles the decompress fragment and the picked media item, both final, so DecompressCallback can
 * extract the media's path and report back through the fragment.
 */
package callbacks;

import flc.ast.bean.MediaBean;
import flc.ast.fragment.DecompressFragment;

import listeners.ConfirmListener;

public final class DecompressArgs implements ConfirmListener {

    public final DecompressFragment fragment;
    public final MediaBean media;

    public DecompressArgs(DecompressFragment decompressFragment, MediaBean bean) {
        this.fragment = decompressFragment;
        this.media = bean;
    }
}
