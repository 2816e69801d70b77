package util;

import com.google.android.exoplayer2.util.Util;

public final class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Milliseconds to microseconds; the unset and end-of-source markers pass through.
     */
    public static long toMicros(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
