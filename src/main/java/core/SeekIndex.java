package core;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * Where a stream can be entered, in ExoPlayer's form.
 */
public interface SeekIndex extends SeekMap {
}
