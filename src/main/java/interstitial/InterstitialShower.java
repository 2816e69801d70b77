/*
 * Holds one interstitial ad in a public final field and passes the given activity through to the
 * ad's own show.
 */
package interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Shows a loaded interstitial over an activity.
 */
public final class InterstitialShower {
    public final UnifiedInterstitialAD ad;

    public InterstitialShower(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
