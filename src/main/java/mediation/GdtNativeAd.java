package mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * A GDT native ad for the mediation; its click (1009) and show (1008) reach the mediation's ad callback.
 */
public final class GdtNativeAd extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        report(1009);
    }

    public void notifyOnShowAd() {
        report(1008);
    }

    private void report(int code) {
        // Without a mediation ad object nothing is reported; the event is dropped, not queued.
        if (mGMAd != null) {
            // Each event gets a fresh array, so reports never share state.
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, code);
            sparseArray.put(-99999985, Void.class);
            mGMAd.apply(sparseArray);
        }
    }
}
