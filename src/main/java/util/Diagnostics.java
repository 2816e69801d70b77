package util;

import com.google.android.exoplayer2.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
