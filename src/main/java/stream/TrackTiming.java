package stream;

import android.net.Uri;

/**
 * Where a track starts once playback starts: its first RTP timestamp and sequence number.
 */
public final class TrackTiming {
    public final long timestamp;
    public final int sequence;
    public final Uri uri;

    /**
     * timestamp is in RTP clock units, not microseconds.
     */
    public TrackTiming(long timestamp, int sequence, Uri uri) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.uri = uri;
    }
}
