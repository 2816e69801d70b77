/*
 * Keeps the stream's duration and its seekable, live and placeholder flags, and turns them into a
 * one-period timeline. timeline stays null until the first refreshTimeline call, and it does not
 * follow later field changes until refreshTimeline is called again.
 */
package stream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;

/**
 * The source of a streaming session: its timeline follows what the session reports.
 */
public class StreamSource {
    public final MediaItem mediaItem;
    public boolean seekable;
    public boolean live;
    public boolean placeholder = true;
    public long durationUs = C.TIME_UNSET;
    public Timeline timeline;

    public StreamSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** Builds the timeline again from the current duration and flags. */
    public void refreshTimeline() {
        Timeline single = new SinglePeriodTimeline(durationUs, seekable, false, live, null, mediaItem);
        // While placeholder is true, the timeline is wrapped so that every window and period it
        // fills is marked as a placeholder. Once it is false, the plain single-period timeline is
        // used.
        timeline = !placeholder ? single : new ForwardingTimeline(single) {
            @Override
            public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.isPlaceholder = true;
                return window;
            }

            @Override
            public Period getPeriod(int periodIndex, Period period, boolean setIds) {
                super.getPeriod(periodIndex, period, setIds);
                period.isPlaceholder = true;
                return period;
            }
        };
    }
}
