package core;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Picks the ID3 frames to decode, in ExoPlayer's form.
 */
public interface FramePredicate extends Id3Decoder.FramePredicate {
}
