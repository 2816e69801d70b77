// Stand-in for the RTP data-channel factory of a streaming session (ExoPlayer's RTSP module is not
// served): a factory (UDP) may have a fallback factory (TCP) to retry with.
package stream;

public class ChannelFactory {
    private final ChannelFactory fallback;

    public ChannelFactory(ChannelFactory fallback) {
        this.fallback = fallback;
    }

    /** The factory to retry with, or null when there is none. */
    public ChannelFactory fallback() {
        return fallback;
    }
}
