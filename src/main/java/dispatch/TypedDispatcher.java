package dispatch;

import java.util.Collection;
import java.util.LinkedHashMap;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Type 3 collects header values by name in target (a map from name to values, in the order they
 * were added). Other types keep the object they were given as target.
 */
public final class TypedDispatcher {
    public final int type;
    public final Object target;

    public TypedDispatcher(int type) {
        this.type = type;
        // Type 3 gets a new insertion-ordered map; every other type has a null target.
        target = type == 3 ? new LinkedHashMap<String, Collection<String>>() : null;
    }

    /**
     * onFinish casts target, so when it is called target must be an ADBaseSplashActivity.
     */
    public TypedDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Called when the splash has finished: the splash activity moves on to the main activity.
     */
    public void onFinish() {
        ((ADBaseSplashActivity) target).goToMainActivity();
    }
}
