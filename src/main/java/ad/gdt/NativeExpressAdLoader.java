package ad.gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import gdt.AdErrorWrapper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * An express ad load for the mediation: its callback, and the holder of each loaded view.
 */
public final class NativeExpressAdLoader {
    /**
     * Raw map, so keys and values are not type-checked at compile time.
     */
    public ConcurrentHashMap holders;
    public Function callback;

    /**
     * Reports a failed load (60001) with the error; nothing without a callback.
     */
    public static void reportError(NativeExpressAdLoader loader, AdError adError) {
        // loader itself must not be null; only a null callback is tolerated, and then the error is
        // dropped.
        if (loader.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            // put with null keeps the key in the array, mapped to null.
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            loader.callback.apply(sparseArray);
        }
    }
}
