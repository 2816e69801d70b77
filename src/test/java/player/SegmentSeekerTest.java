/*
 * Checks that the segment seeker, paired with a timestamp scanner, finds the start of the FLAC
 * frame holding a requested time in a synthetic stream of equal-sized frames. The loop keeps
 * calling searchForPosition until no segment is pending, and reopens the input wherever the seeker
 * asks for a seek. It then compares the input position with the frame's offset.
 */
package player;

import static org.junit.Assert.assertEquals;

import app.cache.FlacStreamInfo;
import app.cache.PeekableInput;

import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentSeekerTest {
    /**
     * Offset of the first frame; the bytes before it stay zero.
     */
    private static final int FIRST_FRAME = 42;
    private static final int FRAME_SIZE = 50;
    private static final int FRAMES = 40;

    /**
     * FLAC frames of 4096 samples at 44100 Hz, 2 channels, 16 bits, each with a false sync inside.
     */
    private static byte[] flacStream() {
        byte[] data = new byte[FIRST_FRAME + FRAMES * FRAME_SIZE];
        for (int i = 0; i < FRAMES; i++) {
            int start = FIRST_FRAME + i * FRAME_SIZE;
            // The sixth byte gets the CRC-8 of the first five, and the frame number in the fifth
            // byte keeps each header distinct.
            byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) i, 0};
            header[5] = (byte) Util.crc8(header, 0, 5, 0);
            System.arraycopy(header, 0, data, start, header.length);
            // Bytes 20 and 21 repeat the header's first two bytes with no valid header behind
            // them, so a seeker that stopped there would fail the position check.
            data[start + 20] = (byte) 0xFF;
            data[start + 21] = (byte) 0xF8;
        }
        return data;
    }

    private static PeekableInput open(byte[] data, long position) {
        // The reader starts at position and the declared length is the full array, so the input's
        // positions match offsets into data.
        return new PeekableInput(new ByteArrayInputStream(data, (int) position, data.length)::read, position, data.length);
    }

    @Test
    public void findsFrameHoldingTargetSample() {
        byte[] data = flacStream();
        long totalSamples = FRAMES * 4096L;
        FlacStreamInfo info = new FlacStreamInfo(4096, 4096, FRAME_SIZE, FRAME_SIZE, 44100, 2, 16, totalSamples, null, null);
        SegmentSeeker seeker = new SegmentSeeker(timeUs -> timeUs * 44100 / 1_000_000, new TimestampScanner(info, 0xFFF8),
                info.getDurationUs(), totalSamples, FIRST_FRAME, data.length, FRAME_SIZE + 1, FRAME_SIZE);
        PositionHolder seekPosition = new PositionHolder();
        PeekableInput input = open(data, 0);
        // Forward within the input, back (which needs a seek), and into the last frame.
        for (int frame : new int[] {27, 3, 39}) {
            // Aims 1000 samples into the frame. For frame 27, (27 × 4096 + 1000) × 1,000,000 /
            // 44,100 = 2,530,430 µs, plus 1 so the converter maps it back to sample 111,592. That
            // sample lies in frame 27, which starts at 42 + 27 × 50 = 1392.
            seeker.startSegmentAt((frame * 4096L + 1000) * 1_000_000 / 44100 + 1);
            while (seeker.pendingSegment != null) {
                // A result of 1 asks for a seek, so the test reopens the stream at the held
                // position.
                if (seeker.searchForPosition(input, seekPosition) == 1) {
                    input = open(data, seekPosition.position);
                }
            }
            assertEquals(FIRST_FRAME + frame * FRAME_SIZE, input.position);
        }
    }
}
