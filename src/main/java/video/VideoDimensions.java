package video;

/**
 * The size of the decoded video (ExoPlayer's VideoSize), passed to player listeners.
 */
public final class VideoDimensions {
}
