// Stand-in for Tencent GDT's RewardVideoAD (the GDT ad SDK is not available here; no network, nothing is shown).
// A load answers at once through the listener the ad was created with: loaded, then video cached. Showing only
// records the activity.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    public final Context context;
    public final String posId;
    public final RewardVideoADListener listener;
    public final String adm;
    public Activity shownIn;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, String adm) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    public void loadAD() {
        loaded = true;
        shown = false;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD(Activity activity) {
        shownIn = activity;
        shown = true;
    }
}
