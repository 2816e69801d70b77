/*
 * Checks that FlacStreamInfo decodes a STREAMINFO block from raw bytes, derives the duration and
 * the rate and depth codes, and builds an audio Format. Also checks how metadata passed to
 * getFormat is merged after the stream's own.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlacStreamInfoTest {

    @Test
    public void parsesStreamInfoBlockAndBuildsFormat() {
        // "fLaC", a block header, then STREAMINFO: block sizes 4096, frame sizes 14 and 16384, then
        // 44100 Hz, 6 channels, 24 bits and a 36-bit sample count above 2^32.
        byte[] data = ByteBuffer.allocate(42).put("fLaC".getBytes()).putInt(0x80000022)
                .putShort((short) 4096).putShort((short) 4096).put(new byte[] {0, 0, 14, 0, 0x40, 0})
                .putLong(44100L << 44 | 5L << 41 | 23L << 36 | 4_410_000_000L).array();
        // Offset 8 skips "fLaC" and the 4-byte block header. In the packed long, the rate takes 20
        // bits, channels − 1 (5) takes 3 bits and bits − 1 (23) takes 5 bits, leaving 36 bits of
        // sample count; hence 6 channels and 24 bits.
        FlacStreamInfo info = new FlacStreamInfo(data, 8);
        assertArrayEquals(new long[] {4096, 4096, 14, 16384, 44100, 9, 6, 24, 6},
                new long[] {info.minBlockSize, info.maxBlockSize, info.minFrameSize, info.maxFrameSize,
                        info.sampleRate, info.sampleRateCode, info.channels, info.bitsPerSample, info.bitsPerSampleCode});
        assertEquals(4_410_000_000L, info.totalSamples);
        // Duration is samples × 1_000_000 / rate: 4_410_000_000 × 1_000_000 / 44100 =
        // 100_000_000_000 µs.
        assertEquals(100_000_000_000L, info.getDurationUs());

        byte[] header = new byte[42];
        // getFormat keeps the caller's header array as initialization data and writes 0x80 into
        // its byte 4. maxInputSize comes from the 16384-byte maximum frame size.
        Format format = info.getFormat(header, null);
        assertEquals("audio/flac", format.sampleMimeType);
        assertEquals(16384, format.maxInputSize);
        assertEquals(6, format.channelCount);
        assertEquals(44100, format.sampleRate);
        assertSame(header, format.initializationData.get(0));
        assertEquals((byte) 0x80, header[4]);
        assertNull(format.metadata);
    }

    @Test
    public void formatPutsOwnMetadataFirst() {
        CommentFrame own = new CommentFrame("eng", "own", "1");
        CommentFrame other = new CommentFrame("eng", "other", "2");
        FlacStreamInfo info = new FlacStreamInfo(16, 4096, 0, 0, 48000, 2, 16, 0, null, new Metadata(own));
        Format format = info.getFormat(new byte[42], new Metadata(other));
        assertEquals(new Metadata(own, other), format.metadata);
        // A maximum frame size of 0 leaves maxInputSize unset, and a total of 0 samples leaves the
        // duration unset.
        assertEquals(Format.NO_VALUE, format.maxInputSize);
        assertEquals(C.TIME_UNSET, info.getDurationUs());
        assertArrayEquals(new int[] {10, 4}, new int[] {info.sampleRateCode, info.bitsPerSampleCode});
    }
}
