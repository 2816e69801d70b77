package media;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * The fields a TrackFormat is built from. Values not set stay unset, as in ExoPlayer's
 * Format.Builder.
 */
public final class FormatBuilder {
    public String sampleMimeType;
    public int maxInputSize = Format.NO_VALUE;
    public int channelCount = Format.NO_VALUE;
    public int sampleRate = Format.NO_VALUE;
    public List<byte[]> initializationData;
    public Metadata metadata;
}
