/*
 * Reports whether the holder's loaded ad can be shown, as a Callable that returns the mediation
 * ready status. The status is worked out again on each call and is never cached.
 */
package ads.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdReadyChecker implements Callable {
    public final InterstitialAdHolder loader;

    public AdReadyChecker(InterstitialAdHolder loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        // The ad is read once, so the null check and isValid use the same reference.
        LiteAbstractAD ad = loader.ad;
        return ad != null && ad.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
