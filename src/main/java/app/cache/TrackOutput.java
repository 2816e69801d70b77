package app.cache;

import buffer.ParsableBuffer;
import media.TrackFormat;
import upstream.ByteReader;

public interface TrackOutput {

    void appendSampleBytes(int length, ParsableBuffer data);

    int readSampleData(ByteReader reader, int length, boolean allowEndOfInput);

    /**
     * Delegates with identical arguments. Implementers may override it to behave differently.
     */
    default int readSampleDataOrDefault(ByteReader reader, int length, boolean allowEndOfInput) {
        return readSampleData(reader, length, allowEndOfInput);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    void setFormat(TrackFormat format);
}
