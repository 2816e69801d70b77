package ad.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * A received interstitial as handed to the mediation: the ad, and the callback the mediation gives it for the
 * ad's own events.
 */
public final class AdCallbackHolder {
    /**
     * Raw Function, so the argument and result types are whatever the mediation passes in.
     */
    public UnifiedInterstitialAD ad;
    public Function callback;
}
