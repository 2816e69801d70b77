package stream;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.Loader;

import dispatch.EventRelay;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The playing period of a streaming session: one loader per track, the selected tracks, and the
 * state of seeks and errors that its listener (an AdCallbackBridge of type 14) updates. Times are
 * in microseconds; C.TIME_UNSET means unset.
 */
public class StreamPeriod {
    /**
     * Holds TrackLoader objects; each read casts the element.
     */
    public final ArrayList trackLoaders = new ArrayList();
    public final ArrayList selectedInfos = new ArrayList();
    /**
     * Trims on reset, and every track output shares allocations of 64 KiB.
     */
    public final Allocator allocator = new DefaultAllocator(true, 65536);
    public final Handler handler;
    public final SessionClient client;
    public final ChannelFactory channelFactory;
    public final EventRelay timelineRelay;
    public Loader.Callback<Loader.Loadable> loadCallback;
    /** Set once every track has a format; until then a load error is kept as pendingError. */
    public boolean retryEnabled;
    public boolean fallbackTried;
    public boolean seekRequested;
    public int bindRetries;
    public IOException playbackError;
    public IOException pendingError;
    public long pendingSeekUs = C.TIME_UNSET;
    public long requestedSeekUs = C.TIME_UNSET;
    public long pendingStartUs = C.TIME_UNSET;
    private long lastSeekUs;

    public StreamPeriod(Handler handler, Uri uri, ChannelFactory channelFactory, StreamSource source) {
        this.handler = handler;
        // The client's events come back to this period through the type-14 relay.
        client = new SessionClient(new EventRelay(this, 14), uri);
        this.channelFactory = channelFactory;
        timelineRelay = new EventRelay(source, 0);
    }

    public boolean isSeekPending() {
        return pendingSeekUs != C.TIME_UNSET;
    }

    /**
     * The position loaded up to: the requested seek position while one is pending, else the
     * lowest of the live loaders' largest queued sample times (the last seek position when none
     * has a sample), or end of source when there are no loaders.
     */
    public long pendingPositionUs() {
        if (trackLoaders.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (requestedSeekUs != C.TIME_UNSET) {
            return requestedSeekUs;
        }
        // MAX_VALUE here means no live loader was seen.
        long bufferedUs = Long.MAX_VALUE;
        for (Object loader : trackLoaders) {
            if (!((TrackLoader) loader).canceled) {
                bufferedUs = Math.min(bufferedUs, ((TrackLoader) loader).output.getLargestQueuedTimestampUs());
            }
        }
        // MIN_VALUE means the lowest live queue has no sample yet; both cases fall back to the
        // last seek. Loaders at 2,000,000 and 1,500,000 µs give 1,500,000.
        return bufferedUs == Long.MAX_VALUE || bufferedUs == Long.MIN_VALUE ? lastSeekUs : bufferedUs;
    }

    /**
     * Seeks to positionUs. While an earlier seek is still pending this one is only recorded as
     * requested, to be issued when the pending one completes.
     */
    public void seekTo(long positionUs) {
        // lastSeekUs is updated even when the seek is only recorded, since it is the fallback
        // position.
        lastSeekUs = positionUs;
        requestedSeekUs = positionUs;
        // A seek already pending is not replaced; requestedSeekUs carries the newest position.
        if (!isSeekPending()) {
            pendingSeekUs = positionUs;
        }
    }

    /** Marks the period prepared once every live track has its format. */
    public void maybeFinishPrepare() {
        for (Object loader : trackLoaders) {
            // Canceled loaders don't hold up preparation.
            if (!((TrackLoader) loader).canceled && ((TrackLoader) loader).output.getUpstreamFormat() == null) {
                return;
            }
        }
        retryEnabled = true;
    }
}
