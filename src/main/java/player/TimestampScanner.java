/*
 * Finds frames by peeking. scanForTimestamp walks byte by byte until a two-byte marker match
 * passes FrameHeaderReader.tryRead, leaving the peek at that frame and returning its sample
 * number. searchForTimestamp scans twice, at the current position and again past a minimum frame
 * size, and reports whether the target lies between, after or before the two frames.
 */
package player;

import app.cache.FlacStreamInfo;
import app.cache.FrameHeaderReader;
import app.cache.PeekableInput;
import app.cache.SearchResult;
import app.cache.TimestampSeeker;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TimestampScanner implements TimestampSeeker {

    public final FlacStreamInfo index;
    public final int marker;
    public final PositionHolder positionHolder;

    public TimestampScanner(FlacStreamInfo index, int marker) {
        this.index = index;
        this.marker = marker;
        this.positionHolder = new PositionHolder();
    }

    /**
     * Returns the sample number of the next valid frame from the peek position, or totalSamples
     * with the peek moved to the end once fewer than 6 bytes remain.
     */
    public long scanForTimestamp(PeekableInput input) {
        long inputLength;
        while (true) {
            long peekPosition = input.getPeekPosition();
            inputLength = input.length;
            if (peekPosition >= inputLength - 6) {
                break;
            }
            long frameStart = input.getPeekPosition();
            byte[] header = new byte[2];
            input.peekFully(header, 0, 2, false);
            int frameMarker = (header[0] & 0xff) << 8 | header[1] & 0xff;
            boolean found;
            // A marker match is only a candidate; its header bytes go into a 16-byte buffer that
            // tryRead checks, writing the sample number into positionHolder.
            if (frameMarker == this.marker) {
                ParsableByteArray frameHeader = new ParsableByteArray(16);
                System.arraycopy(header, 0, frameHeader.getData(), 0, 2);
                byte[] data = frameHeader.getData();
                int bytesRead;
                int count;
                // Peek up to the remaining 14 header bytes.
                for (bytesRead = 0; bytesRead < 14; bytesRead += count) {
                    count = input.peek(2 + bytesRead, 14 - bytesRead, data);
                    if (count == -1) {
                        break;
                    }
                }
                frameHeader.setLimit(bytesRead);
                // Resets the peek to frameStart, so a failed candidate moves on by exactly one
                // byte and a good one leaves the peek at the frame.
                input.peekOffset = 0;
                input.advancePeek((int) (frameStart - input.position), false);
                found = FrameHeaderReader.tryRead(frameHeader, this.index, this.marker, this.positionHolder);
            } else {
                input.peekOffset = 0;
                input.advancePeek((int) (frameStart - input.position), false);
                found = false;
            }
            if (found) {
                break;
            }
            input.advancePeek(1, false);
        }
        if (input.getPeekPosition() >= inputLength - 6) {
            // Skip the remaining bytes.
            input.advancePeek((int) (inputLength - input.getPeekPosition()), false);
            return this.index.totalSamples;
        }
        return this.positionHolder.position;
    }

    @Override
    public SearchResult searchForTimestamp(PeekableInput input, long targetTimestamp) {
        long startPosition = input.position;
        long lowerBoundTimestamp = scanForTimestamp(input);
        long lowerBoundPosition = input.getPeekPosition();
        // Skips at least 6 bytes, or the minimum frame size if larger, so the second scan cannot
        // find the same frame again.
        input.advancePeek(Math.max(6, this.index.minFrameSize), false);
        long upperBoundTimestamp = scanForTimestamp(input);
        long upperBoundPosition = input.getPeekPosition();
        if (lowerBoundTimestamp <= targetTimestamp && upperBoundTimestamp > targetTimestamp) {
            return new SearchResult(0, C.TIME_UNSET, lowerBoundPosition);
        } else if (upperBoundTimestamp <= targetTimestamp) {
            return new SearchResult(-2, upperBoundTimestamp, upperBoundPosition);
        } else {
            return new SearchResult(-1, lowerBoundTimestamp, startPosition);
        }
    }

}
