/*
 * Robolectric tests that drive InterstitialAdBridge through both entry points. They check that
 * create (40017) needs an Activity and which option values reach the created ad. They also check
 * that load (40002) keeps a callback through which the ad listener's events reach the mediation in
 * a fixed order.
 */
package ad.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import gdt.AdErrorWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the mediation SDK: it calls the bridge through call (a ValueSet) or applyFunction (a SparseArray).
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdBridgeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Expects an even count of arguments: alternating Integer keys and their values.
     */
    private static SparseArray<Object> args(Object... keysAndValues) {
        SparseArray<Object> values = new SparseArray<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((Integer) keysAndValues[i], keysAndValues[i + 1]);
        }
        return values;
    }

    /**
     * Sends one code with the same arguments through either applyFunction or call. The ValueSet
     * given to call returns a value only when it is an instance of the requested class, and null
     * otherwise.
     */
    private static void send(InterstitialAdBridge bridge, boolean viaCall, int code, Object... keysAndValues) {
        SparseArray<Object> values = args(keysAndValues);
        if (!viaCall) {
            bridge.applyFunction(code, values, Void.class);
            return;
        }
        bridge.call(code, new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                return cls.isInstance(values.get(key)) ? cls.cast(values.get(key)) : null;
            }
        }, Void.class);
    }

    private static Map<String, Object> option(String key, Object value) {
        return Collections.singletonMap(key, value);
    }

    @Test
    public void createNeedsAnActivityAndOnlyPositiveIntegerDurationsApply() {
        // Every assertion runs once per entry point, each time on a fresh bridge.
        for (boolean viaCall : new boolean[] {true, false}) {
            InterstitialAdBridge bridge = new InterstitialAdBridge();
            // With the application context no ad is made, so interstitialAD stays null. The same
            // call with an Activity then creates one.
            send(bridge, viaCall, 40017, 10000, RuntimeEnvironment.getApplication(), 50000, "pos");
            assertNull(bridge.interstitialAD);
            send(bridge, viaCall, 40017, 10000, activity, 50000, "pos");
            UnifiedInterstitialAD ad = bridge.interstitialAD;
            assertSame(activity, ad.activity);
            assertEquals("pos", ad.posId);
            // The bridge's own adCallBackBridge is the ad's listener, and the load test below
            // fires events on it directly.
            assertSame(bridge.adCallBackBridge, ad.listener);

            VideoOption videoOption = new VideoOption.Builder().build();
            // Ad options arrive as a map under key 50010.
            send(bridge, viaCall, 40018, 50010, option("key_gdt_video_option", videoOption));
            assertSame(videoOption, ad.videoOption);

            // 30 and 5 apply. The 0 (not positive) and 40L (a Long, not an Integer) sent after
            // them are ignored, so the durations stay 30 and 5.
            send(bridge, viaCall, 40019, 50010, option("key_gdt_max_video_duration", 30));
            send(bridge, viaCall, 40020, 50010, option("key_gdt_min_video_duration", 5));
            for (Object ignored : new Object[] {0, 40L}) {
                send(bridge, viaCall, 40019, 50010, option("key_gdt_max_video_duration", ignored));
                send(bridge, viaCall, 40020, 50010, option("key_gdt_min_video_duration", ignored));
            }
            assertEquals(30, ad.maxVideoDuration);
            assertEquals(5, ad.minVideoDuration);

            Map<String, Object> userData = option("user", "u1");
            send(bridge, viaCall, 40025, 50010, userData);
            // Sending 40025 with no map leaves the earlier user data in GlobalSetting.
            send(bridge, viaCall, 40025);
            assertSame(userData, GlobalSetting.extraUserData);
        }
    }

    @Test
    public void loadHandsTheCallbackOnAndTheAdsEventsReachTheMediation() {
        List<Object> heard = new ArrayList<>();
        Bridge mediation = new Bridge() {
            @Override
            public <T> T call(int code, ValueSet values, Class<T> cls) {
                // The mediation records each code, followed by the wrapped AdError under 50006 or,
                // when there is none, the value under 50005.
                AdErrorWrapper error = values.objectValue(50006, AdErrorWrapper.class);
                heard.add(code);
                heard.add(error != null ? error.adError : values.objectValue(50005, Object.class));
                return null;
            }

            @Override
            public ValueSet values() {
                return null;
            }
        };
        InterstitialAdBridge bridge = new InterstitialAdBridge();
        // A load before any create sets no callback and reports nothing.
        send(bridge, true, 40002, 10004, mediation);
        assertNull(bridge.callback);

        send(bridge, true, 40017, 10000, activity, 50000, "pos");
        send(bridge, true, 40002, 10004, mediation);
        AdCallbackHolder holder = bridge.videoCallbackHolder;
        assertSame(bridge.interstitialAD, holder.ad);
        // Swaps the holder's callback so that each event passed to it adds only its -99999987 code
        // to heard.
        holder.callback = (Function<SparseArray<Object>, Object>) values -> heard.add(values.get(-99999987));
        AdError error = new AdError(5004, "no ad");
        bridge.interstitialAD.listener.onADExposure();
        bridge.interstitialAD.listener.onADClicked();
        bridge.interstitialAD.listener.onADClosed();
        bridge.interstitialAD.listener.onNoAD(error);
        // The load reports 60008 and 60003, each with the holder as its value, as the
        // applyFunction case below also shows. The first three listener events then reach the
        // holder's callback as 60009, 60004 and 60006. onNoAD reaches the mediation as 60001 with
        // the error.
        assertEquals(List.of(60008, holder, 60003, holder, 60009, 60004, 60006, 60001, error), heard);

        InterstitialAdBridge applied = new InterstitialAdBridge();
        heard.clear();
        send(applied, false, 40017, 10000, activity, 50000, "pos");
        // Through applyFunction, the Function itself becomes the callback, so the load's two codes
        // arrive as single entries with no values.
        send(applied, false, 40002, 10004, (Function<SparseArray<Object>, Object>) values -> heard.add(values.get(-99999987)));
        assertEquals(List.of(60008, 60003), heard);
    }
}
