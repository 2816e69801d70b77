package buffer;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads big-endian values from a fixed-size byte array.
 */
public final class ByteReader {
    public final byte[] data;
    private final ParsableByteArray bytes;

    public ByteReader(int size) {
        bytes = new ParsableByteArray(size);
        data = bytes.getData();
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
    }

    /** Reads an unsigned 24-bit value. */
    public int readInt24() {
        return bytes.readUnsignedInt24();
    }

    public void skip(int length) {
        bytes.skipBytes(length);
    }

    /** Reads an ID3 tag size: four bytes of seven bits each. */
    public int readTagSize() {
        return bytes.readSynchSafeInt();
    }
}
