/*
 * Describes a FLAC stream's parameters and turns them into a duration and an audio/flac ExoPlayer
 * Format. The parameters are either read bit by bit from a STREAMINFO block in a byte array or
 * supplied field by field. Both constructors derive the sample rate and bit depth codes through
 * the same two static lookups. Only the field-by-field constructor can carry a seek table and
 * metadata, and the byte-reading one sets both to null.
 */
package app.cache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.Collections;

public final class FlacStreamInfo {
    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final Metadata metadata;
    public final int minBlockSize;
    public final int minFrameSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final SeekTable seekTable;
    public final long totalSamples;

    /**
     * Reads 18 bytes starting scratchPosition bytes into data: two 16-bit block sizes, two 24-bit
     * frame sizes, a 20-bit sample rate, 3-bit channels, a 5-bit depth and a 36-bit sample count.
     */
    public FlacStreamInfo(byte[] data, int scratchPosition) {
        ParsableBitArray bitArray = new ParsableBitArray(data, data.length);
        bitArray.setPosition(scratchPosition * 8);
        this.minBlockSize = bitArray.readBits(16);
        this.maxBlockSize = bitArray.readBits(16);
        this.minFrameSize = bitArray.readBits(24);
        this.maxFrameSize = bitArray.readBits(24);
        this.sampleRate = bitArray.readBits(20);
        this.sampleRateCode = sampleRateCodeFor(this.sampleRate);
        // Channels and depth are stored minus one, so a raw 1 gives 2 channels and a raw 15 gives
        // 16 bits.
        this.channels = bitArray.readBits(3) + 1;
        this.bitsPerSample = bitArray.readBits(5) + 1;
        this.bitsPerSampleCode = pcmEncodingForBits(this.bitsPerSample);
        int totalSamplesHigh = bitArray.readBits(4);
        int totalSamplesLow = bitArray.readBits(32);
        // readBits(32) returns a signed int, so both parts are masked to unsigned before they are
        // joined. For example, high 1 and low 0 give 4294967296.
        this.totalSamples = (totalSamplesHigh & 0xffffffffL) << 32 | totalSamplesLow & 0xffffffffL;
        this.seekTable = null;
        this.metadata = null;
    }

    /**
     * Maps a bit depth to a code: 8→1, 12→2, 16→4, 20→5, 24→6, and any other depth →-1.
     */
    public static int pcmEncodingForBits(int bits) {
        if (bits != 8) {
            if (bits != 12) {
                if (bits != 16) {
                    if (bits != 20) {
                        if (bits == 24) {
                            return 6;
                        }
                        return -1;
                    }
                    return 5;
                }
                return 4;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Maps a sample rate in Hz to a code: 88200→1, 176400→2, 192000→3, 8000→4, 16000→5, 22050→6,
     * 24000→7, 32000→8, 44100→9, 48000→10, 96000→11, and any other rate →-1.
     */
    public static int sampleRateCodeFor(int sampleRate) {
        if (sampleRate != 8000) {
            if (sampleRate != 16000) {
                if (sampleRate == 22050) {
                    return 6;
                }
                if (sampleRate == 24000) {
                    return 7;
                }
                if (sampleRate == 32000) {
                    return 8;
                }
                if (sampleRate == 44100) {
                    return 9;
                }
                if (sampleRate != 48000) {
                    if (sampleRate != 88200) {
                        if (sampleRate == 96000) {
                            return 11;
                        }
                        if (sampleRate == 176400) {
                            return 2;
                        }
                        return sampleRate != 192000 ? -1 : 3;
                    }
                    return 1;
                }
                return 10;
            }
            return 5;
        }
        return 4;
    }

    public long getDurationUs() {
        long samples = this.totalSamples;
        // A zero count means the length is not stated, so C.TIME_UNSET is returned instead of a
        // duration.
        if (samples == 0) {
            return C.TIME_UNSET;
        }
        // For example, 441000 samples at 44100 Hz give 441000 × 1000000 / 44100 = 10000000 µs.
        return (samples * 1000000) / this.sampleRate;
    }

    public Format getFormat(byte[] header, Metadata metadata) {
        // Writes into the caller's array, which also becomes the Format's initialization data, so
        // the array needs at least five bytes.
        header[4] = Byte.MIN_VALUE;
        int maxInputSize = this.maxFrameSize;
        if (maxInputSize <= 0) {
            maxInputSize = Format.NO_VALUE;
        }
        Metadata ownMetadata = this.metadata;
        // This stream's own entries come first, and the caller's are appended only when there are
        // any. Without own metadata, the caller's value passes through unchanged, even if it is
        // null.
        if (ownMetadata != null) {
            if (metadata != null) {
                if (metadata.length() != 0) {
                    metadata = ownMetadata.copyWithAppendedEntriesFrom(metadata);
                } else {
                    metadata = ownMetadata;
                }
            } else {
                metadata = ownMetadata;
            }
        }
        return new Format.Builder()
                .setSampleMimeType("audio/flac")
                .setMaxInputSize(maxInputSize)
                .setChannelCount(this.channels)
                .setSampleRate(this.sampleRate)
                .setInitializationData(Collections.singletonList(header))
                .setMetadata(metadata)
                .build();
    }

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateCodeFor(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = pcmEncodingForBits(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }
}
