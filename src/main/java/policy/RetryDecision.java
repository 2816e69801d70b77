package policy;

import com.google.android.exoplayer2.upstream.Loader;

/**
 * What a loader does after a load error: try again or stop.
 */
public final class RetryDecision {
    public final Loader.LoadErrorAction action;

    public RetryDecision(Loader.LoadErrorAction action) {
        this.action = action;
    }
}
