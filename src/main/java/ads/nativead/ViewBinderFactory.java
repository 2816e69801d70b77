package ads.nativead;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;

import java.util.function.Function;

/**
 * Makes the mediation's view binder from the bridge function it was handed over as.
 */
public final class ViewBinderFactory {
    public static MediationViewBinder create(Function bridge) {
        // A new binder on each call; nothing is cached or shared.
        return new MediationViewBinder(bridge);
    }
}
