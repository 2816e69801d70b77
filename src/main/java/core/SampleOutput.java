package core;

import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Queues the samples of one track, on ExoPlayer's sample queue.
 */
public class SampleOutput extends SampleQueue {
    public SampleOutput(Allocator allocator) {
        super(allocator, null, null);
    }
}
