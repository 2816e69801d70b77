package ads.nativead;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * Holds the full-screen video ad of a mediation loader: load creates and loads it for the loader's adn id, with
 * the loader's bid payload under server bidding, and the listener hears it.
 */
public final class InterstitialAdHolder {
    public final GdtAdLoader loader;
    public final RewardVideoADListener listener;
    public RewardVideoAD ad;

    public InterstitialAdHolder(GdtAdLoader loader, RewardVideoADListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    public void load(Context context) {
        if (loader.isServerBidding()) {
            ad = new RewardVideoAD(context, loader.getAdnId(), listener, loader.getAdm());
        } else {
            ad = new RewardVideoAD(context, loader.getAdnId(), listener);
        }
        ad.loadAD();
    }
}
