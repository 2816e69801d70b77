package stream;

import android.net.Uri;

/**
 * A track that a streaming session offers, at its own URI.
 */
public final class MediaTrack {
    public final Uri uri;

    /**
     * The track's own URI, separate from the session's URI.
     */
    public MediaTrack(Uri uri) {
        this.uri = uri;
    }
}
