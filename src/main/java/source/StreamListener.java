/*
 * Declares queries that map times and segment numbers of a stream to positions, segment
 * references, counts and discontinuities. Several of them take the period's duration, and some
 * also take the current Unix time, in microseconds.
 */
package source;

import segment.SegmentRef;

/**
 * Indexes the segments of a stream.
 */
public interface StreamListener {
    long getFallbackSeekPosition(long timeUs, long periodDurationUs);

    long getNextLoadPosition(long segmentNum);

    long getAdjustedSeekPosition(long segmentNum, long periodDurationUs);

    SegmentRef getPeriodHolder(long segmentNum);

    long getPositionUs();

    long readDiscontinuity(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentCount(long periodDurationUs);

    long getSeekPositionUs(long periodDurationUs, long nowUnixTimeUs);

    long getDiscontinuityUs(long periodDurationUs, long nowUnixTimeUs);

    boolean isReady();
}
