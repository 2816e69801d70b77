// Stand-in for Tencent's TBS SDK (com.tencent.smtt.sdk.QbSdk): its set-up. No X5 core is downloaded or loaded here,
// so init reports at once that the core is ready and that the view runs without X5.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    /**
     * Never read in this stub, and neither are the Wi-Fi flag and the listener.
     */
    private static final Map<String, Object> sSettings = new HashMap<>();
    private static boolean sDownloadWithoutWifi;
    private static TbsListener sListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        sSettings.putAll(settings);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        sDownloadWithoutWifi = allow;
    }

    public static void setTbsListener(TbsListener listener) {
        sListener = listener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
