// Stand-in for Tencent GDT's NativeExpressAD (the GDT ad SDK is not available here; no network, nothing is shown).
// It keeps what it is given; loadAD(n) answers at once through its listener with n empty express views.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    public final Context context;
    public final ADSize size;
    public final String posId;
    public final NativeExpressADListener listener;
    public final String adm;
    public int minVideoDuration;
    public int maxVideoDuration;
    public VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String adm) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * The listener is called before loadAD returns, with exactly count views (an empty list for a
     * count of zero or less, never onNoAD), whereas the GDT SDK requests ads over the network and
     * calls back later.
     */
    public void loadAD(int count) {
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, this));
        }
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }
}
