// Stand-in for the mediation SDK's MediationViewBinder (the ad SDK is not available here): the mediation's view
// binder, reached through the bridge function it was handed over as.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

public class MediationViewBinder {
    public final Function bridge;

    public MediationViewBinder(Function bridge) {
        this.bridge = bridge;
    }
}
