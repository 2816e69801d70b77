package util;

import com.google.android.exoplayer2.util.Assertions;

/**
 * State checks; ExoPlayer's Assertions does the work.
 */
public final class Diagnostics {

    /**
     * Throws IllegalStateException when reference is null.
     */
    public static <T> T checkNotNull(T reference) {
        return Assertions.checkStateNotNull(reference);
    }
}
