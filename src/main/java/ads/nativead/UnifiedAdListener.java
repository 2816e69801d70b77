/*
 * Forwards the GDT unified native load outcome to the loader's adLoader. A loaded list passes
 * through unchanged, and a failure is reduced to its code and message.
 */
package ads.nativead;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Reports the unified ads of a NativeAdLoader to its mediation loader.
 */
public final class UnifiedAdListener implements NativeADUnifiedListener {
    public final NativeAdLoader loader;

    public UnifiedAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // The list goes on as the SDK gave it, with no check for an empty one.
        loader.adLoader.notifyAdSuccess(list);
    }

    @Override
    public void onNoAD(AdError adError) {
        loader.adLoader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }
}
