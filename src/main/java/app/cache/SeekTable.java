package app.cache;

/**
 * A FLAC seek table: for each point, the first sample number of a frame and that frame's byte
 * offset from the first frame. Sample numbers ascend.
 */
public final class SeekTable {
    public final long[] sampleNumbers;
    /**
     * Parallel to sampleNumbers: index i of both arrays describes one point.
     */
    public final long[] offsets;

    public SeekTable(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
