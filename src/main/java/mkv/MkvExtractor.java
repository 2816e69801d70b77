package mkv;

import android.util.SparseArray;

import app.cache.CryptoData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * The state of a Matroska extraction that the element handlers (AdCallbackAdapter's
 * onIntegerElement and onBinaryElement) read and update, and the sample writing they call.
 * Times are in microseconds; C.TIME_UNSET means unset.
 */
public class MkvExtractor {
    /** Tracks by track number. */
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final VarintReader varintReader = new VarintReader();
    /**
     * Starts at 4 bytes; readScratch grows it when a block header is longer.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    /**
     * Four bytes, the widest EBML element ID.
     */
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    /** The track whose TrackEntry is being read, or null outside one. */
    public MkvTrack currentTrack;
    /** The cue points' times and cluster positions; null outside the Cues element. */
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenClusterPositionForCuePoint;
    public long timecodeScale = C.TIME_UNSET;
    /**
     * Stays -1 until the segment's content position is known; Matroska seek positions are relative
     * to it.
     */
    public long segmentContentPosition = -1;
    public long seekEntryPosition = -1;
    public int seekEntryId;
    public long clusterTimecodeUs = C.TIME_UNSET;
    /** 0: reading the block header starts; 1: track number read; 2: header read, samples follow. */
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockFlags;
    public int blockSampleCount;
    public int blockSampleIndex;
    public int[] blockSampleSizes;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long discardPadding;

    public void checkInTrackEntry(int id) throws ParserException {
        // Track-level elements outside a TrackEntry make the container malformed rather than being
        // ignored.
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    public void checkInCues(int id) throws ParserException {
        // Both arrays exist only inside Cues, so either one being null means the element is out of
        // place.
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == C.TIME_UNSET) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        // timecodeScale is nanoseconds per tick, so dividing by 1000 gives µs. For example, 500
        // ticks at 1,000,000 ns is 500,000 µs. The helper avoids overflowing the product.
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /** Makes the first requiredLength bytes of scratch hold the block header read so far. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        // Bytes already in scratch are kept and only the missing tail is read, so calls with
        // growing lengths read each byte once.
        if (scratch.limit() >= requiredLength) {
            return;
        }
        if (scratch.capacity() < requiredLength) {
            // Grows to at least double, so small increases don't reallocate each time; capacity 4
            // needing 5 becomes 8.
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, requiredLength));
        }
        input.readFully(scratch.getData(), scratch.limit(), requiredLength - scratch.limit());
        // The limit records how much of the header is read, so the next call resumes from here.
        scratch.setLimit(requiredLength);
    }

    /**
     * Writes a sample of size bytes from input to the track's output, after the bytes that header
     * stripping removed from each sample; returns the sample's size in the output. A sample of a
     * BlockGroup is written the same way; it is committed when its group ends.
     */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup) throws IOException {
        int stripped = 0;
        // Bytes removed by header stripping are put back in front of every sample.
        if (track.sampleStrippedBytes != null) {
            stripped = track.sampleStrippedBytes.length;
            track.output.sampleData(new ParsableByteArray(track.sampleStrippedBytes), stripped);
        }
        // sampleData may take fewer bytes than asked, so this loops until all size bytes are
        // consumed.
        for (int left = size; left > 0; ) {
            left -= track.output.sampleData(input, left, false);
        }
        // For example, 3 stripped bytes and a 100-byte sample give 103.
        return stripped + size;
    }

    /** Commits the sample written last to the track's output, with the track's encryption. */
    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        CryptoData c = track.cryptoData;
        // A track without encryption data commits with null crypto. The offset counts the bytes
        // written after this sample's end.
        track.output.sampleMetadata(timeUs, flags, size, offset,
            c == null ? null : new TrackOutput.CryptoData(c.mode, c.key, c.ivOffset, c.blockCount));
    }
}
