package adapter;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import gdt.AdErrorWrapper;

import java.util.function.Function;

/**
 * A banner load for the mediation: its callback, the GDT banner view and the holder handed over for it.
 */
public final class BannerLoader {
    public BannerAdHolder holder;
    public UnifiedBannerView bannerView;
    public Function callback;

    /**
     * Reports a failed load (60001) with the error; nothing without a callback.
     */
    public static void notifyError(BannerLoader loader, AdError adError) {
        // loader must not be null; a missing callback just drops the error without a trace.
        if (loader.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            // The key stays present in the array with a null value.
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            loader.callback.apply(sparseArray);
        }
    }
}
