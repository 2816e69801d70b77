package util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

/**
 * State checks and warnings; ExoPlayer's Assertions and Log do the work.
 */
public final class Diagnostics {

    /**
     * Throws IllegalStateException when reference is null.
     */
    public static <T> T checkNotNull(T reference) {
        return Assertions.checkStateNotNull(reference);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
