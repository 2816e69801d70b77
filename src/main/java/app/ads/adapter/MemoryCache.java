package app.ads.adapter;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps recently used bitmaps up to a total size in bytes.
 */
public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counts bytes, so maxSizeBytes bounds memory rather than the number of entries.
        return value.getByteCount();
    }
}
