// Stand-in for the RTP loadable of one track of a streaming session (ExoPlayer's RTSP module is
// not served): it keeps the seek and start state that AdCallbackBridge's period callbacks set; its
// load receives no RTP packets and ends at once.
package stream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Loader;

public class TrackLoadable implements Loader.Loadable {
    public final MediaTrack track;
    public final int trackId;
    public final ChannelFactory factory;
    public final Reader reader = new Reader();
    public long seekPositionUs = C.TIME_UNSET;
    public long seekTimestamp = C.TIME_UNSET;
    public volatile boolean canceled;

    public TrackLoadable(MediaTrack track, int trackId, ChannelFactory factory) {
        this.track = track;
        this.trackId = trackId;
        this.factory = factory;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() {
        reader.started = true;
    }

    /** The RTP reader's start: the first timestamp and sequence number it expects. */
    public static final class Reader {
        public volatile boolean started;
        public long firstTimestamp = C.TIME_UNSET;
        public int firstSequence = -1;
    }
}
