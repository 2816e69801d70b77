package core;

import com.google.android.exoplayer2.LoadControl;

/**
 * Controls buffering of media, in ExoPlayer's form.
 */
public interface LoadController extends LoadControl {
}
