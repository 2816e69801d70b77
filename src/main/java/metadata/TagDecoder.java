package metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import core.FramePredicate;

/**
 * Decodes an ID3 tag with ExoPlayer's decoder.
 */
public final class TagDecoder {
    private final Id3Decoder decoder;

    public TagDecoder(FramePredicate predicate) {
        decoder = new Id3Decoder(predicate);
    }

    /**
     * Returns the frames of the tag in data[0..size), or null when it is not a valid tag.
     */
    public Metadata decode(byte[] data, int size) {
        return decoder.decode(data, size);
    }
}
