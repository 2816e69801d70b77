package media;

import com.google.android.exoplayer2.Format;

/**
 * A track's format: the ExoPlayer Format built from a FormatBuilder's fields.
 */
public final class TrackFormat {
    public final Format format;

    public TrackFormat(FormatBuilder builder) {
        this.format = new Format.Builder()
                .setSampleMimeType(builder.sampleMimeType)
                .setMaxInputSize(builder.maxInputSize)
                .setChannelCount(builder.channelCount)
                .setSampleRate(builder.sampleRate)
                .setInitializationData(builder.initializationData)
                .setMetadata(builder.metadata)
                .build();
    }
}
