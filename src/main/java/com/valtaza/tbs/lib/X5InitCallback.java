package com.valtaza.tbs.lib;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Logs how the reader SDK's start-up ends: its core ready, and whether the X5 core or the system's view runs it.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {

    private final Context mContext;

    public X5InitCallback(Context context) {
        // Holds the application context, so keeping this callback doesn't keep an activity alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onCoreInitFinished() {
        Log.d(TbsInitializer.TAG, "onCoreInitFinished");
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        // isX5Core tells whether the X5 core or the system's view runs the reader.
        Log.d(TbsInitializer.TAG, "onViewInitFinished isX5Core = " + isX5Core + " in " + mContext.getPackageName());
    }
}
