package core;

/**
 * The media metadata of the playing item (ExoPlayer's MediaMetadata), passed to player listeners.
 */
public final class MediaInfo {
}
