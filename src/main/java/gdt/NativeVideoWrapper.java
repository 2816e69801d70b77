package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A native video ad as handed to the mediation, with the listener the mediation gives it for the video's events.
 */
public final class NativeVideoWrapper {
    public Function listener;

    /**
     * Reports a click (60004); nothing without a listener.
     */
    public void notifyClick() {
        if (listener != null) {
            // This is the same payload as the other wrappers' click report: 60004, with Void.class
            // under -99999985.
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60004);
            sparseArray.put(-99999985, Void.class);
            listener.apply(sparseArray);
        }
    }
}
