package core;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import text.CueSet;
import video.VideoDimensions;

/**
 * Listens to player events.
 */
public interface PlayerListener {
    void onDeviceInfoChanged(DeviceDetails deviceInfo);

    void onMetadata(Metadata metadata);

    void onMediaMetadataChanged(MediaInfo mediaMetadata);

    void onCues(CueSet cues);

    void onCues(List cues);

    void onVideoSizeChanged(VideoDimensions videoSize);
}
