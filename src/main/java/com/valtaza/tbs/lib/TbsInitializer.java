/*
 * Configures the X5 SDK settings, download policy and listener, then starts X5 environment
 * initialization with a callback bound to the given context.
 */
package com.valtaza.tbs.lib;

import android.content.Context;

import androidx.annotation.Keep;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import listener.DefaultTbsListener;

@Keep
public class TbsInitializer {

    public static final String TAG = "TbsInitializer";

    public static void init(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // These settings and the listener are set before initX5Environment, so they are in place
        // when initialization starts.
        QbSdk.initTbsSettings(map);

        // 允许在非wifi网络下下载内核
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new DefaultTbsListener(22));
        QbSdk.initX5Environment(context, new X5InitCallback(context));
    }

}
