package util;

import com.google.android.exoplayer2.util.Util;

/**
 * Media helpers; ExoPlayer's Util does the work.
 */
public final class MediaUtil {
    public static final int SDK_INT = Util.SDK_INT;

    /**
     * Index of the last element at or below value in the ascending array. A value below the first
     * element gives -1, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
