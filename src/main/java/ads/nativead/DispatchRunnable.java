/*
 * Packs deferred ad work into a Runnable: loading an interstitial holder, passing a load result to
 * a listener, rendering a banner, showing interstitials, setting an activity's soft-input mode, or
 * running a proxy server's accept loop. The main constructor takes param, then target, then type.
 * run() casts target and param to whatever its case expects, so a wrong pairing fails with
 * ClassCastException only when run. The Activity/Integer constructor fixes type 4.
 */
package ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import app.task.AdCallbackHolder;
import app.task.AdLoadCallback;
import app.task.AdResult;
import app.task.DispatchTask;
import banner.BannerRenderTask;
import interstitial.InterstitialShower;
import proxy.ProxyException;
import proxy.ProxyServer;
import analytics.AdEventLogger;

// type selects which deferred action run() performs on target and param
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object param;

    public DispatchRunnable(Object param, Object target, int type) {
        this.type = type;
        this.param = param;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Object context = target;
                // Loading uses the application context, but the report below still gets the
                // original target context.
                context = ((Context) context).getApplicationContext();
                ((InterstitialAdHolder) param).load((Context) context);
                EventTracker.reportOffMainThread((Context) target, DispatchRunnable.class.getName());
                return;
            case 1:
                // Holding the holder's lock while reading and calling the listener keeps it from
                // changing between the null check and onSuccess. A null listener drops the result
                // without notice.
                Object lock = ((AdCallbackHolder) param).lock;
                synchronized (lock) {
                    AdLoadCallback callback = (AdLoadCallback) ((AdCallbackHolder) param).listener;
                    AdResult result;
                    if (callback != null) {
                        result = (AdResult) target;
                        Object value = result.getResult();
                        callback.onSuccess(value);
                    }

                    return;
                }
            case 2:
                ((TTNativeExpressAd) target).render();
                BannerRenderTask renderTask = (BannerRenderTask) param;
                AdEventLogger.logEvent(renderTask.context, "ID_AD_Banner", "success");
                return;
            case 3:
                ((InterstitialShower) param).show((Activity) target);
                return;
            case 4:
                try {
                    Window window = ((Activity) target).getWindow();
                    if (window != null) {
                        // Any failure here is swallowed, including a null Integer failing to
                        // unbox, so the mode change is best effort.
                        window.setSoftInputMode((Integer) param);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 5:
                Activity activity = (Activity) target;
                UnifiedInterstitialAD interstitialAd = ((InterstitialHolder) param).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showFullScreenAD(activity);
                }
                return;
            case 6:
                Activity hostActivity = (Activity) target;
                if (((InterstitialAdHolder) param).ad != null) {
                    InterstitialAdHolder holder = (InterstitialAdHolder) param;
                    // Under server bidding, the ad's own eCPM is set back as its bid before
                    // showing. A null ad skips showing entirely.
                    if (holder.loader.isServerBidding()) {
                        LiteAbstractAD ad = ((InterstitialAdHolder) param).ad;
                        ad.setBidECPM(((InterstitialAdHolder) param).ad.getECPM());
                    }

                    ((InterstitialAdHolder) param).ad.showAD(hostActivity);
                }
                return;
            default:
                ((CountDownLatch) target).countDown();
                ProxyServer server = (ProxyServer) param;
                ProxyException exception;
                try {
                    // Each accepted socket goes to the executor as a DispatchTask of type 5. The
                    // loop ends only on interrupt or an IOException from accept.
                    while (!Thread.currentThread().isInterrupted()) {
                        Socket socket = server.serverSocket.accept();
                        server.executor.submit(new DispatchTask(server, socket, 5));
                    }

                    return;
                } catch (IOException e) {
                    exception = new ProxyException("Error during waiting connection", e);
                    String message = exception.getMessage();
                    // An accept failure ends the loop, and it is logged only when the wrapped
                    // exception's message is non-empty.
                    if (TextUtils.isEmpty(message)) {
                        return;
                    } else {
                        Log.e("HttpProxyCacheServer error", message);
                        return;
                    }
                }
        }
    }

    /**
     * Shortcut for type 4: run() applies softInputMode to the activity's window.
     */
    public DispatchRunnable(Activity activity, Integer softInputMode) {
        type = 4;
        target = activity;
        param = softInputMode;
    }
}
