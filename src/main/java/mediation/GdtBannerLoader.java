package mediation;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;

/**
 * The banner loader of the mediation: the mediation loader it reports to.
 */
public final class GdtBannerLoader {
    /**
     * Starts null; the banner reports its results through this loader.
     */
    public GdtAdLoader adLoader;
}
