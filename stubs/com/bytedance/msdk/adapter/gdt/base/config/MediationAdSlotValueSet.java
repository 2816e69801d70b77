// Stand-in for the mediation SDK's ad slot settings (the ad SDK is not available here), as the mediation sets them.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationAdSlotValueSet {
    public boolean express;
    public float expressWidth;
    public String adnId;
    public int gdtMaxVideoDuration;
    public int gdtMinVideoDuration;
    public Object gdtVideoOption;
    public int adCount = 1;

    public boolean isExpress() {
        return express;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public String getADNId() {
        return adnId;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public int getAdCount() {
        return adCount;
    }
}
