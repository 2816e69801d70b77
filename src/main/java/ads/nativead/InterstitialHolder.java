package ads.nativead;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Holds an interstitial ad to show full screen.
 */
public final class InterstitialHolder {
    /**
     * Null until a caller sets it; this class never assigns it.
     */
    public UnifiedInterstitialAD interstitialAd;
}
