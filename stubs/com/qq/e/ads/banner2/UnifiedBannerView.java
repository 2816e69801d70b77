// Stand-in for Tencent GDT's UnifiedBannerView (the GDT ad SDK is not available here; nothing is shown): only its
// price, none (-1) and no price level unless set.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    public int ecpm = -1;
    public String ecpmLevel;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }
}
