package ads.nativead;

import android.content.Context;
import android.util.Log;

/**
 * Reports an ad SDK object that was created off the mediation main thread "gm_t_main".
 */
public final class EventTracker {
    public static final String TAG = "EventTracker";

    public static void reportOffMainThread(Context context, String className) {
        // Only logs a warning naming the calling thread; nothing is thrown or blocked.
        Log.w(TAG, className + " created on thread " + Thread.currentThread().getName());
    }
}
