package ads.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * A native ad as the mediation sees it: binding keeps the mediation's view binder and hands the container and the
 * click and creative views to the GDT ad.
 */
public class NativeAdViewBinder extends BaseFunction {
    public NativeUnifiedADData ad;
    public MediationViewBinder viewBinder;

    /**
     * adViews is not handed to the SDK; only the container, click and creative views are.
     */
    public void bindViews(Activity activity, ViewGroup container, List clickViews, List creativeViews, List adViews, MediationViewBinder viewBinder) {
        // Kept before binding, so it is set even if bindAdToView throws.
        this.viewBinder = viewBinder;
        // ad must already be set, or this throws NullPointerException.
        ad.bindAdToView(activity, container, clickViews, creativeViews);
    }
}
