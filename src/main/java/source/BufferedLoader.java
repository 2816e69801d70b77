package source;

/**
 * A loader that buffers ahead of playback.
 */
public interface BufferedLoader {
    /**
     * Positions and times in this interface are in microseconds.
     */
    long getBufferedPositionUs();

    /** The lowest time still to be loaded, or Long.MIN_VALUE when loading has finished. */
    long getLowestBufferedTimeUs();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void seekToUs(long positionUs);
}
