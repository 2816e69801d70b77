package splash;

import android.widget.FrameLayout;

import dispatch.TypedDispatcher;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Shows the splash ad; mixAd is told when the splash has finished.
 */
public interface SplashAdProvider {
    /**
     * Lets a caller check readiness before calling showSplashAd.
     */
    boolean isReady();

    void showSplashAd(ADBaseSplashActivity activity, FrameLayout container, String codeId, TypedDispatcher mixAd);
}
