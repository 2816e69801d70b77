// Stand-in for Tencent GDT's NativeUnifiedAD (the GDT ad SDK is not available here; no network). It keeps what it
// is given; loadData(n) answers at once through its listener with n ad data.
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public final Context context;
    public final String posId;
    public final NativeADUnifiedListener listener;
    public final String adm;
    public int minVideoDuration;
    public int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String adm) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new NativeUnifiedADData(this));
        }
        listener.onADLoaded(list);
    }
}
