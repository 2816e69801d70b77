/*
 * Checks that NativeAdLoader turns the mediation's slot settings into either an express or a
 * unified native ad load, and that both results and failures reach the mediation loader. Mediation
 * records the list passed to notifyAdSuccess and the code and message passed to notifyAdFailed. An
 * express slot sets width, position, bid string, video durations and video option on
 * NativeExpressAD; a unified slot loads by the loader's own adn id.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the mediation SDK: its loader hears the loaded ads or the failure.
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Records what the native loader reports instead of passing it on.
     */
    static class Mediation extends GdtNativeLoader {
        List loaded;
        String failure;

        /**
         * "adn" becomes the loader's adn id; adm is the bid string and bidding the mode.
         */
        Mediation(String adm, int bidding) {
            super("adn", adm, bidding);
        }

        @Override
        public void notifyAdSuccess(List ads) {
            loaded = ads;
        }

        @Override
        public void notifyAdFailed(int code, String message) {
            failure = code + " " + message;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a slot asking for two ads with the given express flag, width, video durations and
     * video option.
     */
    private MediationAdSlotValueSet slot(boolean express, float width, int min, int max, Object option) {
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.express = express;
        slot.expressWidth = width;
        slot.adnId = "slot";
        slot.gdtMinVideoDuration = min;
        slot.gdtMaxVideoDuration = max;
        slot.gdtVideoOption = option;
        slot.adCount = 2;
        return slot;
    }

    @Test
    public void expressAdsLoadWithTheSlotsSettings() {
        Mediation bidding = new Mediation("bid", GdtAdLoader.SERVER_BIDDING);
        VideoOption option = new VideoOption.Builder().build();
        // Width 320.7 is cut to 320 and the height is -2; position is the slot's adnId, and the
        // bid string is used because of server bidding.
        new NativeAdLoader(bidding).loadAd(app, slot(true, 320.7f, 5, 0, option));
        assertEquals(2, bidding.loaded.size());
        NativeExpressAD ad = ((NativeExpressADView) bidding.loaded.get(0)).ad;
        assertSame(app, ad.context);
        assertEquals(320, ad.size.width);
        assertEquals(-2, ad.size.height);
        assertEquals("slot", ad.posId);
        assertEquals("bid", ad.adm);
        assertEquals(5, ad.minVideoDuration);
        assertEquals(0, ad.maxVideoDuration);
        assertSame(option, ad.videoOption);

        Mediation plain = new Mediation("bid", 0);
        // Width 0 gives -1, a negative minimum duration becomes 0, and an option that is not a
        // VideoOption is replaced by a non-null one.
        new NativeAdLoader(plain).loadAd(app, slot(true, 0f, -1, 30, "not an option"));
        ad = ((NativeExpressADView) plain.loaded.get(0)).ad;
        assertEquals(-1, ad.size.width);
        assertNull(ad.adm);
        assertEquals(0, ad.minVideoDuration);
        assertEquals(30, ad.maxVideoDuration);
        assertNotNull(ad.videoOption);
    }

    @Test
    public void unifiedAdsLoadWithTheLoadersAdnIdAndFailuresReachTheMediation() {
        Mediation bidding = new Mediation("bid", GdtAdLoader.SERVER_BIDDING);
        NativeAdLoader loader = new NativeAdLoader(bidding);
        // Unified ads use the loader's adn id "adn" as position, not the slot's adnId.
        loader.loadAd(app, slot(false, 0f, 5, 30, null));
        assertEquals(2, bidding.loaded.size());
        NativeUnifiedAD ad = ((NativeUnifiedADData) bidding.loaded.get(0)).ad;
        assertEquals("adn", ad.posId);
        assertEquals("bid", ad.adm);
        assertEquals(5, ad.minVideoDuration);
        assertEquals(30, ad.maxVideoDuration);

        Mediation plain = new Mediation(null, 0);
        new NativeAdLoader(plain).loadAd(app, slot(false, 0f, 0, 0, null));
        // Without server bidding, adm is null.
        assertNull(((NativeUnifiedADData) plain.loaded.get(0)).ad.adm);

        // The express and the unified listeners both report failures to the mediation as code and
        // message.
        loader.expressListener.onNoAD(new AdError(5004, "no ad"));
        assertEquals("5004 no ad", bidding.failure);
        loader.unifiedListener.onNoAD(new AdError(5005, "no fill"));
        assertEquals("5005 no fill", bidding.failure);
    }
}
