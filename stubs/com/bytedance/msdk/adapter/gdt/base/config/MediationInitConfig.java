// Stand-in for the mediation SDK's init settings (the ad SDK is not available here): the init callback.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

public class MediationInitConfig {
    public Function initCallback;

    public Function getInitCallback() {
        return initCallback;
    }
}
