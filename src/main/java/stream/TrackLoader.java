/*
 * Pairs one track's loadable with its own Loader and with a SampleQueue that takes memory from the
 * period's shared allocator. StreamPeriod reads canceled and output to leave out canceled tracks.
 */
package stream;

import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Loader;

/**
 * Loads one track of a period into its sample output.
 */
public final class TrackLoader {
    public final TrackInfo info;
    public final Loader runner;
    public final SampleQueue output;
    public boolean canceled;

    public TrackLoader(StreamPeriod period, MediaTrack track, int trackId, ChannelFactory factory) {
        info = new TrackInfo(track, trackId, factory);
        runner = new Loader("StreamPeriod:" + trackId);
        output = SampleQueue.createWithoutDrm(period.allocator);
    }

    public void cancel() {
        // The guard means a second cancel call does not cancel the load again.
        if (!canceled) {
            info.loadable.cancelLoad();
            canceled = true;
        }
    }
}
