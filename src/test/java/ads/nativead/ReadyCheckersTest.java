/*
 * Checks AdReadyChecker and LadiReadyChecker, which answer the mediation's ready status from an
 * interstitial holder or a native view binder.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadyCheckersTest {
    /**
     * Proxy that returns null from every call, so only interfaces whose called methods return void
     * or objects can use it.
     */
    static <T> T silent(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    @Test
    public void anAdIsReadyOnlyWhileLoadedAndValid() {
        InterstitialAdHolder holder = new InterstitialAdHolder(new GdtAdLoader("adn", null, 0), null);
        AdReadyChecker checker = new AdReadyChecker(holder);
        // Not ready before loading, ready after loading, and not ready again once the ad has been
        // shown.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, checker.call());
        holder.load(null);
        assertEquals(AdIsReadyStatus.AD_IS_READY, checker.call());
        holder.ad.showAD(null);
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, checker.call());

        NativeAdViewBinder binder = new NativeAdViewBinder();
        LadiReadyChecker ladi = new LadiReadyChecker(binder);
        // The native checker reports ready as soon as the binder has an ad.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, ladi.call());
        binder.ad = new NativeUnifiedADData(null);
        assertEquals(AdIsReadyStatus.AD_IS_READY, ladi.call());
    }
}
