// Stand-in for the mediation SDK's TTNativeExpressAd (the ad SDK is not available here): an express ad to render.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void render();
}
