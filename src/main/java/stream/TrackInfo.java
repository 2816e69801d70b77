package stream;

/**
 * A track together with the loadable that loads it.
 */
public final class TrackInfo {
    public final MediaTrack track;
    public final TrackLoadable loadable;

    public TrackInfo(MediaTrack track, int trackId, ChannelFactory factory) {
        this.track = track;
        // Each info builds a new loadable for its track.
        loadable = new TrackLoadable(track, trackId, factory);
    }
}
