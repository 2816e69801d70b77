package app.cache;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;

/**
 * Checks a FLAC frame header against the stream's parameters; ExoPlayer's FlacFrameReader does the
 * work.
 */
public final class FrameHeaderReader {

    /**
     * Returns whether header, from its position, holds a valid frame header of the stream that
     * starts with frameStartMarker; if so, stores the frame's first sample number in sampleNumber.
     */
    public static boolean tryRead(ParsableByteArray header, FlacStreamInfo streamInfo, int frameStartMarker, PositionHolder sampleNumber) {
        // Rebuilt on each call; the empty lists leave out metadata that a header check does not
        // need.
        FlacStreamMetadata metadata = new FlacStreamMetadata(streamInfo.minBlockSize, streamInfo.maxBlockSize, streamInfo.minFrameSize, streamInfo.maxFrameSize, streamInfo.sampleRate, streamInfo.channels, streamInfo.bitsPerSample, streamInfo.totalSamples, new ArrayList<>(), new ArrayList<>());
        FlacFrameReader.SampleNumberHolder holder = new FlacFrameReader.SampleNumberHolder();
        // On failure sampleNumber is left untouched.
        if (!FlacFrameReader.checkAndReadFrameHeader(header, metadata, frameStartMarker, holder)) {
            return false;
        }
        // PositionHolder's field carries a sample number here, not a byte position.
        sampleNumber.position = holder.sampleNumber;
        return true;
    }
}
