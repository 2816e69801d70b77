package core;

/**
 * Receives what an extractor finds: one output per track, the seek index and a refresh request.
 */
public interface OutputSink {
    SampleOutput getTrackOutput(int id, int type);

    void onDataReady(SeekIndex seekIndex);

    void scheduleRefresh();
}
