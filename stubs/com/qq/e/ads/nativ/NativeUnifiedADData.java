// Stand-in for Tencent GDT's NativeUnifiedADData (the GDT ad SDK is not available here; nothing is shown): one
// loaded native ad, valid once loaded, that knows the ad it came from and keeps the views it is bound to.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.LADI;

import java.util.List;

public class NativeUnifiedADData implements LADI {
    public final NativeUnifiedAD ad;
    public ViewGroup container;
    public List<View> clickViews;
    public List<View> creativeViews;

    public NativeUnifiedADData(NativeUnifiedAD ad) {
        this.ad = ad;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void bindAdToView(Context context, ViewGroup container, List<View> clickViews, List<View> creativeViews) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
    }
}
