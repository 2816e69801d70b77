package app.cache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * An input read through a DataReader from position on, in a stream of the given length. Bytes can
 * be peeked ahead of the read position without consuming them: peekOffset is how far the peek has
 * got beyond position, and setting it to 0 starts peeking again from position. A read error, or an
 * end of input where none is allowed, throws UncheckedIOException.
 */
public final class PeekableInput {
    public long position;
    /**
     * Reads never check this; an end comes only from the reader.
     */
    public final long length;
    public int peekOffset;
    private final DataReader reader;
    // Bytes already read from the reader, starting at position; the first peekLength are valid.
    private byte[] peekBuffer = new byte[4096];
    private int peekLength;

    public PeekableInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    public long getPeekPosition() {
        return position + peekOffset;
    }

    /**
     * Peeks up to length bytes into target at offset, and returns how many, or -1 at the end of
     * the input.
     */
    public int peek(int offset, int length, byte[] target) {
        // Reads more only when every buffered byte has been peeked, so fewer than length bytes may
        // be returned.
        if (peekOffset == peekLength && readToPeekBuffer(length) == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT;
        }
        // E.g. 10 bytes buffered, peekOffset 6 and length 8: 4 bytes are copied.
        int count = Math.min(length, peekLength - peekOffset);
        System.arraycopy(peekBuffer, peekOffset, target, offset, count);
        peekOffset += count;
        return count;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeek(length, allowEndOfInput)) {
            return false;
        }
        // advancePeek has already moved peekOffset past these bytes, so they start length bytes
        // back.
        System.arraycopy(peekBuffer, peekOffset - length, target, offset, length);
        return true;
    }

    /**
     * Returns false only when allowEndOfInput and the input ends before the first byte.
     */
    public boolean advancePeek(int length, boolean allowEndOfInput) {
        // Loops because a single read may return fewer bytes than asked for.
        while (peekLength < peekOffset + length) {
            if (readToPeekBuffer(peekOffset + length - peekLength) == C.RESULT_END_OF_INPUT) {
                // Running out after some bytes have arrived is an error even when an end is
                // allowed.
                if (allowEndOfInput && peekLength == peekOffset) {
                    return false;
                }
                throw new UncheckedIOException(new EOFException());
            }
        }
        peekOffset += length;
        return true;
    }

    /**
     * Consumes length bytes; the peek starts again from the new position.
     */
    public void skipFully(int length) {
        // Reset first, so the skip counts from position rather than from the peek.
        peekOffset = 0;
        advancePeek(length, false);
        peekLength -= length;
        // Moves the unconsumed bytes to the front, so index 0 matches the new position.
        System.arraycopy(peekBuffer, length, peekBuffer, 0, peekLength);
        position += length;
        peekOffset = 0;
    }

    private int readToPeekBuffer(int length) {
        if (peekBuffer.length < peekLength + length) {
            // Grows to at least double the size, so many small reads copy rarely.
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(peekLength + length, peekBuffer.length * 2));
        }
        int read;
        try {
            read = reader.read(peekBuffer, peekLength, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // An end of input leaves peekLength unchanged.
        if (read != C.RESULT_END_OF_INPUT) {
            peekLength += read;
        }
        return read;
    }
}
