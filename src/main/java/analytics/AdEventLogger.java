package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records an ad event under its id, with a label such as "success".
 */
public final class AdEventLogger {
    public static final String TAG = "AdEventLogger";

    public static void logEvent(Context context, String eventId, String label) {
        // Only writes to the log, with the id and label joined by a space.
        Log.i(TAG, eventId + " " + label);
    }
}
