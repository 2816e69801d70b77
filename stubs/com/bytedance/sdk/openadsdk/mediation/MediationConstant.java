// Stand-in for the mediation SDK's MediationConstant (the ad SDK is not available here): ready states of an ad.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
