package util;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Argument and null checks; ExoPlayer's Assertions does the work.
 */
public final class Checks {

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static <T> T checkNotNull(T reference) {
        return Assertions.checkNotNull(reference);
    }
}
