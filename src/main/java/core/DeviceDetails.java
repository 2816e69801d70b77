package core;

/**
 * Information about the playback device (ExoPlayer's DeviceInfo), passed to player listeners.
 */
public final class DeviceDetails {
}
