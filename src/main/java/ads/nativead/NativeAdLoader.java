/*
 * Starts a native ad request for one slot. It picks an express or a unified ad from the slot
 * config and wires in the matching listener held by this loader. Under server bidding the loader's
 * ad markup goes into the ad constructor; otherwise the plain constructor is used. Results come
 * back asynchronously through the two listeners, both of which are constructed with this loader.
 */
package ads.nativead;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class NativeAdLoader {
    public static final HashMap cache = new HashMap();
    public final GdtNativeLoader adLoader;
    public MediationAdSlotValueSet slotConfig;
    public final ExpressAdListener expressListener = new ExpressAdListener(this);
    public final UnifiedAdListener unifiedListener = new UnifiedAdListener(this);
    public boolean loading;
    public WeakReference contextRef;

    public NativeAdLoader(GdtNativeLoader adLoader) {
        this.adLoader = adLoader;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet slotConfig) {
        // Kept on the loader, replacing any earlier slot config before the request is built.
        this.slotConfig = slotConfig;
        if (slotConfig.isExpress()) {
            NativeExpressAD expressAd;
            int mMaxVideoDuration;
            int mMinVideoDuration;
            if (adLoader.isServerBidding()) {
                // Width stays -1 unless the slot gives a positive express width, which is cut to
                // an int, so 320.7 becomes 320. Height stays -2 either way.
                ADSize size = new ADSize(-1, -2);
                if (slotConfig.getExpressWidth() > 0.0F) {
                    size = new ADSize((int) slotConfig.getExpressWidth(), -2);
                }
                expressAd = new NativeExpressAD(context.getApplicationContext(), size, slotConfig.getADNId(), expressListener, adLoader.getAdm());
            } else {
                ADSize size = new ADSize(-1, -2);
                if (slotConfig.getExpressWidth() > 0.0F) {
                    size = new ADSize((int) slotConfig.getExpressWidth(), -2);
                }
                expressAd = new NativeExpressAD(context.getApplicationContext(), size, slotConfig.getADNId(), expressListener);
            }

            mMaxVideoDuration = slotConfig.getGdtMaxVideoDuration();
            mMinVideoDuration = slotConfig.getGdtMinVideoDuration();
            // A duration of zero or less leaves that limit unset. With min 5 and max 0, only the
            // minimum is applied.
            if (mMinVideoDuration > 0) {
                expressAd.setMinVideoDuration(mMinVideoDuration);
            }

            if (mMaxVideoDuration > 0) {
                expressAd.setMaxVideoDuration(mMaxVideoDuration);
            }

            // A slot video option of another type, or null, is replaced by a default VideoOption.
            if (slotConfig.getGdtVideoOption() instanceof VideoOption) {
                expressAd.setVideoOption((VideoOption) slotConfig.getGdtVideoOption());
            } else {
                expressAd.setVideoOption(new VideoOption.Builder().build());
            }

            // The slot's ad count sets how many ads this one request asks for.
            expressAd.loadAD(slotConfig.getAdCount());
        } else {
            NativeUnifiedAD unifiedAd;
            int mMaxVideoDuration;
            int mMinVideoDuration;
            if (adLoader.isServerBidding()) {
                // Unlike the express path, the ad id here comes from the loader instead of the
                // slot config. No size or video option is set.
                unifiedAd = new NativeUnifiedAD(context.getApplicationContext(), adLoader.getAdnId(), unifiedListener, adLoader.getAdm());
            } else {
                unifiedAd = new NativeUnifiedAD(context.getApplicationContext(), adLoader.getAdnId(), unifiedListener);
            }

            mMaxVideoDuration = slotConfig.getGdtMaxVideoDuration();
            mMinVideoDuration = slotConfig.getGdtMinVideoDuration();
            if (mMinVideoDuration > 0) {
                unifiedAd.setMinVideoDuration(mMinVideoDuration);
            }

            if (mMaxVideoDuration > 0) {
                unifiedAd.setMaxVideoDuration(mMaxVideoDuration);
            }

            unifiedAd.loadData(slotConfig.getAdCount());
        }
    }
}
