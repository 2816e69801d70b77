package gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/**
 * A loaded unified native ad as handed to the mediation: the GDT ad data, its media listener, and the listener the
 * mediation gives it for the ad's events.
 */
public final class NativeMediaWrapper {
    public boolean released;
    public Object mediaHandler;
    public NativeUnifiedADData adData;
    public Function listener;

    /**
     * Reports a click (60004); nothing without a listener.
     */
    public void notifyClick() {
        if (listener != null) {
            // A new array is built per click. Its keys and values are the same as
            // NativeAdWrapper's and NativeVideoWrapper's, so the listener cannot tell the source
            // from this payload.
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60004);
            sparseArray.put(-99999985, Void.class);
            listener.apply(sparseArray);
        }
    }
}
