package loader;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;

import policy.RetryDecision;

/**
 * Runs loads one at a time on its own thread, with ExoPlayer's Loader.
 */
public final class LoadRunner {
    public static final RetryDecision RETRY = new RetryDecision(Loader.RETRY);
    public static final RetryDecision STOP = new RetryDecision(Loader.DONT_RETRY);

    private final Loader loader;

    public LoadRunner(String name) {
        loader = new Loader(name);
    }

    /**
     * Starts loading on the runner's thread; callback is told on the calling thread, which must
     * have a Looper.
     */
    public long startLoading(Loadable loadable, LoadCallback callback, int minRetryCount) {
        return loader.startLoading(loadable, new Loader.Callback<Loadable>() {
            @Override
            public void onLoadCompleted(Loadable l, long elapsedRealtimeMs, long loadDurationMs) {
                callback.onLoadCompleted(l, elapsedRealtimeMs, loadDurationMs);
            }

            @Override
            public void onLoadCanceled(Loadable l, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
                callback.onLoadCanceled(l, elapsedRealtimeMs, loadDurationMs, released);
            }

            @Override
            public Loader.LoadErrorAction onLoadError(Loadable l, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
                return callback.onLoadError(l, elapsedRealtimeMs, loadDurationMs, error, errorCount).action;
            }
        }, minRetryCount);
    }
}
