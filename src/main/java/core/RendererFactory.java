package core;

import com.google.android.exoplayer2.RenderersFactory;

/**
 * Builds the player's renderers, in ExoPlayer's form.
 */
public interface RendererFactory extends RenderersFactory {
}
