// Stand-in for Tencent GDT's UnifiedInterstitialAD (the GDT ad SDK is not available here; no network, nothing is
// shown). A load answers at once through the listener the ad was created with: received, then video cached. The
// options it is given are kept; showing only records the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public final Activity activity;
    public final String posId;
    public final UnifiedInterstitialADListener listener;
    public VideoOption videoOption;
    public int maxVideoDuration;
    public int minVideoDuration;
    public Activity shownIn;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loaded = true;
        shown = false;
        listener.onADReceive();
        listener.onVideoCached();
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void show(Activity activity) {
        shownIn = activity;
        shown = true;
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
