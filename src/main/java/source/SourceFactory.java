package source;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Builds media sources, in ExoPlayer's form.
 */
public interface SourceFactory extends MediaSource.Factory {
}
