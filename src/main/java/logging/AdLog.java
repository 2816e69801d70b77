package logging;

import android.util.Log;

/**
 * Log of the GDT ad adapters.
 */
public final class AdLog {
    public static final String TAG = "AdLog";

    public static void log(String message) {
        // Logs at info level under the tag AdLog, so filter on that tag.
        Log.i(TAG, message);
    }
}
