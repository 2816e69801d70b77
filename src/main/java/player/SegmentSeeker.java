/*
 * Runs a byte-position binary search for a target time. startSegmentAt opens a SeekOperation
 * bracketed by the seek map's bounds, and each searchForPosition call narrows it using the
 * TimestampSeeker. When the next probe is close, it reads forward within the input. Otherwise it
 * returns 1 with a position to seek to; 0 means the input is already there. pendingSegment is the
 * state the two methods share and is cleared once a search ends.
 */
package player;

import app.cache.PeekableInput;
import app.cache.SearchResult;
import app.cache.BinarySearchSeekMap;
import app.cache.SeekOperation;
import app.cache.TimestampConverter;
import app.cache.TimestampSeeker;

import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.Assertions;

public final class SegmentSeeker {

    // Largest distance that is skipped within the input instead of requesting a seek.
    private static final int MINIMUM_SEARCH_RANGE_BYTES = 256 * 1024;

    /**
     * Initial bounds and the time converter for every new search, built once from the constructor
     * arguments.
     */
    public final BinarySearchSeekMap segmentSource;
    public final TimestampSeeker seeker;
    /**
     * Bracket width in bytes at or below which the search stops at the floor position.
     */
    public final int minimumSegmentSize;
    /**
     * Search in progress; null before startSegmentAt and after a search finishes.
     */
    public SeekOperation pendingSegment;

    public SegmentSeeker(TimestampConverter source, TimestampSeeker seeker, long startPosition, long endPosition, long durationUs, long length, long encoderDelay, int segmentSize) {
        this.seeker = seeker;
        this.minimumSegmentSize = segmentSize;
        this.segmentSource = new BinarySearchSeekMap(source, startPosition, endPosition, durationUs, length, encoderDelay);
    }

    /**
     * Reads four bytes at offset as one big-endian int; offset + 3 must lie inside arr. Example:
     * 0x00 0x01 0x02 0x03 gives 0x00010203 = 66,051.
     */
    public static int readBigEndianInt(byte[] arr, int offset) {
        return ((arr[offset] & 0xFF) << 24) | (((arr[offset + 1]) & 0xFF) << 16) | (((arr[offset + 2]) & 0xFF) << 8) | ((arr[offset + 3]) & 0xFF);
    }

    /**
     * Requires startSegmentAt first, or checkStateNotNull throws. Keeps probing while the next
     * probe is within reach.
     */
    public int searchForPosition(PeekableInput input, PositionHolder seekPositionHolder) {
        while (true) {
            SeekOperation segment = this.pendingSegment;
            Assertions.checkStateNotNull(segment);
            long segmentStartPosition = segment.floorPosition;
            long segmentEndPosition = segment.ceilingPosition;
            long segmentStartTimestamp = segment.nextSearchPosition;
            // Example: floor 1,000 and ceiling 1,500 with a minimum size of 1,024 give 500 <=
            // 1,024, so the search ends at 1,000 and the seeker is told it finished.
            if (segmentEndPosition - segmentStartPosition <= minimumSegmentSize) {
                pendingSegment = null;
                seeker.onSeekFinished();
                return resolvePosition(input, segmentStartPosition, seekPositionHolder);
            }

            // Distance from the input's position to the next search position. If the probe lies
            // behind or more than 262,144 bytes ahead, 1 is returned so the input can be moved
            // there. Example: input at 10,000 and probe at 300,000 give 290,000.
            long currentFrontFrameStartPosition = segmentStartTimestamp - input.position;
            if (currentFrontFrameStartPosition < 0 || currentFrontFrameStartPosition > MINIMUM_SEARCH_RANGE_BYTES) {
                return resolvePosition(input, segmentStartTimestamp, seekPositionHolder);
            }

            // Moves the input to the probe and resets the peek offset so the seeker peeks from
            // there.
            input.skipFully((int) currentFrontFrameStartPosition);
            input.peekOffset = 0;
            SearchResult result = seeker.searchForTimestamp(input, segment.targetTime);
            // -2 raises the lower bound, -1 lowers the upper bound, 0 ends at the found position,
            // -3 ends at the current search position.
            switch (result.type) {
                case -3:
                    pendingSegment = null;
                    seeker.onSeekFinished();
                    return resolvePosition(input, segmentStartTimestamp, seekPositionHolder);
                case -2:
                    // The floor moves up to the reported timestamp and position, and the next
                    // probe is recomputed inside the narrower bracket; -1 below does the same for
                    // the ceiling.
                    segment.floorTime = result.timestamp;
                    segment.floorPosition = result.position;
                    segment.nextSearchPosition = SeekOperation.computeSearchPosition(
                            segment.targetTime,
                            segment.floorTime,
                            segment.ceilingTime,
                            segment.floorPosition,
                            segment.ceilingPosition,
                            segment.bytesPerFrame);
                    break;
                case -1:
                    segment.ceilingTime = result.timestamp;
                    segment.ceilingPosition = result.position;
                    segment.nextSearchPosition = SeekOperation.computeSearchPosition(
                            segment.targetTime,
                            segment.floorTime,
                            segment.ceilingTime,
                            segment.floorPosition,
                            segment.ceilingPosition,
                            segment.bytesPerFrame);
                    break;
                case 0:
                    // Reads ahead to the found frame when it is close, so resolvePosition can
                    // return 0 instead of asking for a seek.
                    long nextFrameStartPosition = result.position - input.position;
                    if (nextFrameStartPosition >= 0 && nextFrameStartPosition <= MINIMUM_SEARCH_RANGE_BYTES) {
                        input.skipFully((int) nextFrameStartPosition);
                    }
                    pendingSegment = null;
                    seeker.onSeekFinished();
                    return resolvePosition(input, result.position, seekPositionHolder);
                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    /**
     * Starts a new search only when none is pending or its time differs, so repeated calls for the
     * same time keep the bracket already narrowed. The converter turns the time into the target
     * the seeker compares frames against.
     */
    public void startSegmentAt(long targetTimestamp) {
        if (pendingSegment == null || pendingSegment.seekTime != targetTimestamp) {
            long targetPosition = this.segmentSource.converter.toTargetTime(targetTimestamp);
            this.pendingSegment =
                    new SeekOperation(
                            targetTimestamp,
                            targetPosition,
                            segmentSource.floorTime,
                            segmentSource.ceilingTime,
                            segmentSource.floorPosition,
                            segmentSource.ceilingPosition,
                            segmentSource.approxBytesPerFrame);
        }
    }

    // Returns 0 when the input is already at the position, otherwise 1 with the position stored for a seek.
    public static int resolvePosition(PeekableInput input, long position, PositionHolder positionHolder) {
        if (position == input.position) {
            return 0;
        } else {
            positionHolder.position = position;
            return 1;
        }
    }

}
