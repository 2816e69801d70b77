package ads.nativead;

import android.content.Context;

import app.ads.adapter.AdCallbackAdapter;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import gdt.RewardVideoAdWrapper;

import java.util.function.Function;

/**
 * A reward video load for the mediation: load creates and loads the GDT ad for the loader's adn id, with the
 * loader's bid payload under server bidding, and the adapter hears it; the callback gets the wrapper handed over
 * for it.
 */
public final class InterstitialAdHolder {
    public final GdtAdLoader loader;
    public Function callback;
    public RewardVideoAdWrapper adWrapper;
    public RewardVideoAD ad;

    public InterstitialAdHolder(GdtAdLoader loader, Function callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public void load(Context context) {
        // The adapter gets this holder, so it can reach callback, adWrapper and ad.
        AdCallbackAdapter listener = new AdCallbackAdapter(this, 22);
        if (loader.isServerBidding()) {
            // The bid payload is the extra argument that server bidding needs.
            ad = new RewardVideoAD(context, loader.getAdnId(), listener, loader.getAdm());
        } else {
            ad = new RewardVideoAD(context, loader.getAdnId(), listener);
        }
        // ad is assigned before loading, so callbacks that read it find it set.
        ad.loadAD();
    }
}
