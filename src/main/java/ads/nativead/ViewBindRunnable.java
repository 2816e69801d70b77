/*
 * Defers binding a native ad's views. run() builds a MediationViewBinder from source through
 * ViewBinderFactory, then passes it with the activity, container and view lists to the bindViews
 * of the class that type selects. Types 0 and 1 use NativeAdViewBinder, types 2 and 3 use
 * NativeBridgeViewBinder, and type 4 and every other value use ClickAreaBinder.
 */
package ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;

import java.util.List;

// type selects which binder receives the views and how source is converted
public final class ViewBindRunnable implements Runnable {
    /**
     * Cast in run() to the binder class that type picks; a mismatched object throws
     * ClassCastException.
     */
    public final BaseFunction function;
    public final Activity activity;
    public final ViewGroup container;
    public final List clickViews;
    public final List creativeViews;
    public final List adViews;
    public final Object source;
    public final int type;

    public ViewBindRunnable(BaseFunction function, Activity activity, ViewGroup container, List clickViews, List creativeViews, List adViews, Object source, int type) {
        this.type = type;
        this.function = function;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.adViews = adViews;
        this.source = source;
    }

    @Override
    public final void run() {
        MediationViewBinder binder;
        switch (type) {
            case 0:
                // Type 0 passes source as it is. Type 1 instead casts it to Bridge, which picks
                // the Bridge overload of covertToFunction and fails with ClassCastException for
                // other objects.
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction(source));
                ((NativeAdViewBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
            case 1:
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction((Bridge) source));
                ((NativeAdViewBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
            case 2:
                // Same pairing as types 0 and 1: type 2 passes source uncast, and type 3 casts it
                // to Bridge.
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction(source));
                ((NativeBridgeViewBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
            case 3:
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction((Bridge) source));
                ((NativeBridgeViewBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
            case 4:
                // Type 4 casts source to Bridge, while the default case passes it uncast. Any type
                // outside 0 to 4 therefore binds through ClickAreaBinder.
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction((Bridge) source));
                ((ClickAreaBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
            default:
                binder = ViewBinderFactory.create(BridgeWrapper.covertToFunction(source));
                ((ClickAreaBinder) function).bindViews(activity, container, clickViews, creativeViews, adViews, binder);
                return;
        }
    }
}
