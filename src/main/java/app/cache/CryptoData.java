/*
 * Immutable value carrying a mode, a key, an IV offset and a block count, compared by field values
 * and key bytes so that equal instances also hash alike.
 */
package app.cache;

import java.util.Arrays;

public final class CryptoData {
    public final int blockCount;
    public final byte[] key;
    public final int mode;
    public final int ivOffset;

    public CryptoData(int mode, int ivOffset, byte[] key, int blockCount) {
        this.mode = mode;
        // The key array is kept as passed, and its contents feed equals and hashCode, so it must
        // not change after the object is used as a key.
        this.key = key;
        this.ivOffset = ivOffset;
        this.blockCount = blockCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CryptoData.class != obj.getClass()) {
            return false;
        }
        CryptoData cryptoData = (CryptoData) obj;
        return this.mode == cryptoData.mode && this.ivOffset == cryptoData.ivOffset && this.blockCount == cryptoData.blockCount && Arrays.equals(this.key, cryptoData.key);
    }

    @Override
    public int hashCode() {
        return (((((this.mode * 31) + Arrays.hashCode(this.key)) * 31) + this.ivOffset) * 31) + this.blockCount;
    }
}
