package core;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Peeks ahead in an extractor input. peekPosition is the peek position's distance past the read
 * position; setting it to 0 moves the peek position back to the read position.
 */
public class DataInput {
    public int peekPosition;
    private final ExtractorInput input;

    public DataInput(ExtractorInput input) {
        this.input = input;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        syncPeekPosition();
        boolean peeked = input.peekFully(target, offset, length, allowEndOfInput);
        if (peeked) {
            peekPosition += length;
        }
        return peeked;
    }

    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        syncPeekPosition();
        boolean advanced = input.advancePeekPosition(length, allowEndOfInput);
        if (advanced) {
            peekPosition += length;
        }
        return advanced;
    }

    private void syncPeekPosition() throws IOException {
        if (input.getPeekPosition() != input.getPosition() + peekPosition) {
            input.resetPeekPosition();
            input.advancePeekPosition(peekPosition);
        }
    }
}
