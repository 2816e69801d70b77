package loader;

import com.google.android.exoplayer2.upstream.Loader;

/**
 * Something a LoadRunner loads on its thread, in ExoPlayer's form.
 */
public interface Loadable extends Loader.Loadable {
}
