package core;

import com.google.android.exoplayer2.Format;

/**
 * The format of a track, as ExoPlayer describes it.
 */
public final class TrackFormat {
    public final Format format;

    public TrackFormat(Format format) {
        this.format = format;
    }
}
