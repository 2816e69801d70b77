package adapter;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * A received banner as handed to the mediation, with the callback the mediation gives it for the banner's events.
 */
public final class BannerAdHolder {
    /**
     * Null until a caller sets it; the class never assigns it.
     */
    public UnifiedBannerView bannerView;
    public Function callback;
}
