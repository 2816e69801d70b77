package gdt;

import com.qq.e.comm.util.AdError;

/**
 * A GDT error as handed to the mediation.
 */
public final class AdErrorWrapper {
    public final AdError adError;

    /**
     * The error is stored as given, and null is not checked.
     */
    public AdErrorWrapper(AdError adError) {
        this.adError = adError;
    }
}
