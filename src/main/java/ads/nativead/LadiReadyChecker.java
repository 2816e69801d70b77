/*
 * Reports whether the binder's ad is loaded and valid, as a Callable that returns the mediation
 * ready status. A null ad counts as not ready.
 */
package ads.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class LadiReadyChecker implements Callable {
    public final NativeAdViewBinder adHolder;

    public LadiReadyChecker(NativeAdViewBinder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object call() {
        // The ad is read once, so the null check and isValid test the same reference.
        LADI ad = adHolder.ad;
        if (ad != null && ad.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }
}
