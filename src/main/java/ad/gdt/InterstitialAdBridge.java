/*
 * Adapts a unified interstitial ad to the mediation bridge protocol. call and applyFunction read
 * their arguments from a ValueSet or from a SparseArray, then dispatch on the same numeric codes
 * to the same handlers. createAd builds the ad around the shared adCallBackBridge listener and
 * stores it in interstitialAD. The option setters and loadAd act on that stored ad, so they only
 * take effect after createAd has run with an Activity. Code 40025 instead sets extra user data
 * through a static setter and needs no ad.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.setting.GlobalSetting;

import ads.bridge.AdCallbackBridge;
import logging.AdLog;
import ads.nativead.EventTracker;

import java.util.Map;
import java.util.function.Function;

public final class InterstitialAdBridge extends BaseFunction implements Bridge {

    /**
     * Function form of the object passed to loadAd; it is replaced on every load and stays null
     * until the first load with an existing ad.
     */
    public Function callback;
    /**
     * Null until createAd receives an Activity; while it is null, loadAd and every setter log and
     * then do nothing.
     */
    public UnifiedInterstitialAD interstitialAD;
    public AdCallbackHolder videoCallbackHolder;
    /**
     * Built once per bridge and handed to every ad that createAd builds, so events from a
     * recreated ad still reach this same bridge.
     */
    public final AdCallbackBridge adCallBackBridge;

    public InterstitialAdBridge() {
        this.adCallBackBridge = new AdCallbackBridge(this , 21);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public Object call(int code, ValueSet valueSet, Class cls) {
        // Unknown codes match no branch and, like the known ones, return null.
        if (code == 40017) {
            String s = (String) valueSet.objectValue(50000, String.class);
            createAd(valueSet.objectValue(10000, Context.class), s);

        } else if (code == 40018) {
            setVideoOption(valueSet.objectValue(50010, Map.class));

        } else if (code == 40019) {
            setMaxVideoDuration(valueSet.objectValue(50010, Map.class));

        } else if (code == 40020) {
            setMinVideoDuration(valueSet.objectValue(50010, Map.class));

        } else if (code == 40002) {
            // Here the listener arrives typed as Bridge, while applyFunction passes it as a plain
            // Object; loadAd converts either form.
            loadAd((Bridge) valueSet.objectValue(10004, Bridge.class));

        } else if (code == 40025) {
            Map map = (Map) valueSet.objectValue(50010, Map.class);
            AdLog.log("setExtraUserData map = " + map);
            // A missing map is logged but not applied, so any earlier extra user data is left as
            // it was.
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    @Override
    public Object applyFunction(int code, SparseArray sparseArray, Class cls) {
        // Mirrors call key for key, for callers that pass a SparseArray instead of a ValueSet.
        if (code == 40017) {
            String s = (String) MediationValueUtil.objectValue(sparseArray.get(50000), String.class, null);
            createAd(MediationValueUtil.objectValue(sparseArray.get(10000), Context.class, null), s);

        } else if (code == 40018) {
            setVideoOption(MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null));

        } else if (code == 40019) {
            setMaxVideoDuration(MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null));

        } else if (code == 40020) {
            setMinVideoDuration(MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null));

        } else if (code == 40002) {
            loadAd(MediationValueUtil.objectValue(sparseArray.get(10004), Object.class, null));

        } else if (code == 40025) {
            Map map = (Map) MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            AdLog.log("setExtraUserData map = " + map);
            if (map != null) {
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    public final void createAd(Context context, String adnId) {
        AdLog.log("createUnifiedInterstitialAD context = " + context + " adnId = " + adnId);
        // Any other Context, including null, is ignored and interstitialAD keeps its previous
        // value, because the ad constructor takes an Activity.
        if (context instanceof Activity) {
            this.interstitialAD = new UnifiedInterstitialAD((Activity) context, adnId, this.adCallBackBridge);

            // Created outside the mediation main thread
            if (!Thread.currentThread().getName().equals("gm_t_main")) {
                // The thread check runs after creation, so an ad created off that thread is still
                // kept and is only reported.
                EventTracker.reportOffMainThread(context, InterstitialAdBridge.class.getName());
            }
        }
    }

    public final void loadAd(Object obj) {
        AdLog.log("load ad bridge = " + obj);
        // Without an ad the callback is not stored either, so a load before createAd leaves
        // nothing but the log line.
        if (this.interstitialAD != null) {
            // Stored before loadAD starts, so the new callback is already in place while the load
            // runs.
            this.callback = BridgeWrapper.covertToFunction(obj);
            this.interstitialAD.loadAD();
        }
    }

    public final void setVideoOption(Map map) {
        AdLog.log("setVideoOption map = " + map);
        // Starts from a default-built option, so a null map, a missing key or a value of another
        // type still passes default options to the ad.
        VideoOption videoOption = new VideoOption.Builder().build();
        if (map != null) {
            Object obj = map.get("key_gdt_video_option");
            if (obj instanceof VideoOption) {
                videoOption = (VideoOption) obj;
            }
        }
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.setVideoOption(videoOption);
        }
    }

    public final void setMaxVideoDuration(Map map) {
        AdLog.log("setMaxVideoDuration map = " + map);
        if (map != null) {
            Object obj = map.get("key_gdt_max_video_duration");
            // Only a positive Integer is applied: a value of 30 sets 30, while 0, -5, a Long or
            // the string "30" are ignored and leave the earlier limit.
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                if (intValue > 0) {
                    UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
                    if (unifiedInterstitialAD != null) {
                        unifiedInterstitialAD.setMaxVideoDuration(intValue);
                    }
                }
            }
        }
    }

    public final void setMinVideoDuration(Map map) {
        AdLog.log("setMinVideoDuration map = " + map);
        if (map != null) {
            Object obj = map.get("key_gdt_min_video_duration");
            // Same positive-Integer rule as setMaxVideoDuration, under its own key.
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                if (intValue > 0) {
                    UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
                    if (unifiedInterstitialAD != null) {
                        unifiedInterstitialAD.setMinVideoDuration(intValue);
                    }
                }
            }
        }
    }
}
