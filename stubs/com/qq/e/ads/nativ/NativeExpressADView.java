// Stand-in for Tencent GDT's NativeExpressADView (the GDT ad SDK is not available here): an empty view of the size
// its ad asked for, that knows the ad it came from; destroy() releases it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public final NativeExpressAD ad;
    public boolean destroyed;

    public NativeExpressADView(Context context, NativeExpressAD ad) {
        super(context);
        this.ad = ad;
        setLayoutParams(new ViewGroup.LayoutParams(ad.size.width, ad.size.height));
    }

    public void destroy() {
        removeAllViews();
        destroyed = true;
    }
}
