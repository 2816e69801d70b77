package mkv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads EBML variable-length integers: the count of leading zero bits in the first byte, plus one,
 * is the length in bytes.
 */
public final class VarintReader {
    /** The length in bytes of the varint read last. */
    public int lastLength;
    private final byte[] scratch = new byte[8];

    /**
     * Returns the value, -1 at the end of input (when allowed) or -2 when the varint is longer
     * than maximumAllowedLength; the length mask stays in the value unless removeLengthMask.
     */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        // A byte widened to int has 24 extra leading zeros, so subtracting 23 gives zeros plus
        // one. For example, 0x80 gives 1, 0x40 gives 2, and 0x00 gives 9, which is rejected.
        int length = Integer.numberOfLeadingZeros(scratch[0] & 0xFF) - 23;
        if (length > 8) {
            throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
        }
        lastLength = length;
        // lastLength is already set here, and only the first byte of the varint has been read.
        if (length > maximumAllowedLength) {
            return -2;
        }
        input.readFully(scratch, 1, length - 1);
        // 0xFF >> length clears the marker bit and the zeros before it. For length 2 with first
        // byte 0x41, the value is 0x41 & 0x3F = 1, and then the next byte is appended.
        long value = scratch[0] & (removeLengthMask ? 0xFF >> length : 0xFF);
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
