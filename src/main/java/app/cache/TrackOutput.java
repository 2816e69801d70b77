/*
 * Receives extracted media for one track: its format, sample bytes from a parsed array or a
 * DataReader, and each sample's time, flags, size, offset and CryptoData.
 */
package app.cache;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface TrackOutput {

    void appendSampleBytes(int length, ParsableByteArray data);

    int readSampleData(DataReader reader, int length, boolean allowEndOfInput);

    default int readSampleDataOrDefault(DataReader reader, int length, boolean allowEndOfInput) {
        return readSampleData(reader, length, allowEndOfInput);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    void setFormat(Format format);
}
