package ads.nativead;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Reports the express ads of a NativeAdLoader to its mediation loader. The mediation loader takes only the load
 * result, so the per-view events are not passed on; a closed view is destroyed.
 */
public final class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeAdLoader loader;

    public ExpressAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The list goes on as the SDK delivered it, possibly empty.
        loader.adLoader.notifyAdSuccess(list);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only the code and message reach the mediation; the AdError is not kept.
        loader.adLoader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // After destroy the view must not be shown or reused; closing is final.
        view.destroy();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }
}
