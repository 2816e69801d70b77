// Stand-in for the mediation SDK's GDT native loader (the ad SDK is not available here); see GdtAdLoader.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.GdtAdLoader;

public class GdtNativeLoader extends GdtAdLoader {
    public GdtNativeLoader(String adnId, String adm, int bidding) {
        super(adnId, adm, bidding);
    }
}
