package stream;

import core.SampleOutput;

import loader.LoadRunner;

/**
 * Loads one track of a period into its sample output.
 */
public final class TrackLoader {
    public final TrackInfo info;
    public final LoadRunner runner;
    public final SampleOutput output;
    public boolean canceled;

    public TrackLoader(StreamPeriod period, MediaTrack track, int trackId, ChannelFactory factory) {
        info = new TrackInfo(track, trackId, factory);
        runner = new LoadRunner("StreamPeriod:" + trackId);
        output = new SampleOutput(period.allocator);
    }

    public void cancel() {
        if (!canceled) {
            info.loadable.cancelLoad();
            canceled = true;
        }
    }
}
