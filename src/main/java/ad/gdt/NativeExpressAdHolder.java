package ad.gdt;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

/**
 * One loaded express view as handed to the mediation, with the callback the mediation gives it for the view's
 * events.
 */
public final class NativeExpressAdHolder {
    /**
     * A plain field with no synchronization; this class neither sets nor reads it.
     */
    public boolean expired;
    public NativeExpressAdLoader loader;
    public NativeExpressADView view;
    public Function callback;
}
