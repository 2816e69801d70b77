/*
 * Holds what one Matroska TrackEntry gave, plus the output its samples go to. Fields start at
 * their defaults, so an entry that omits an element keeps them.
 */
package mkv;

import app.cache.CryptoData;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * One track of a Matroska file, as its TrackEntry describes it. -1 marks a value not given.
 */
public class MkvTrack {
    public TrackOutput output;
    public String codecId;
    public int number;
    public int type;
    public boolean flagDefault = true;
    public boolean flagForced;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public byte[] dolbyVisionConfigBytes;
    /**
     * When not null, writeSampleData writes these bytes before every sample and adds their length
     * to the size it returns.
     */
    public byte[] sampleStrippedBytes;
    public byte[] codecPrivate;
    public byte[] projectionData;
    /**
     * When null, commitSample passes no encryption data with the sample.
     */
    public CryptoData cryptoData;
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int stereoMode = -1;
    public int projectionType = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public long codecDelayNs;
    public long seekPreRollNs;
}
