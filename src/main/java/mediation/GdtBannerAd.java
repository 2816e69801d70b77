package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner for the mediation: its view and loader; callbackHandled is set once the load result is reported.
 */
public final class GdtBannerAd extends MediationBaseAdBridge {
    /**
     * All three fields start as defaults (false, null) until the adapter fills them.
     */
    public boolean callbackHandled;
    public UnifiedBannerView bannerView;
    public GdtBannerLoader loader;
}
