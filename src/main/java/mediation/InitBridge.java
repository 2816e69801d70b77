package mediation;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/**
 * The GDT adapter's init for the mediation, with the init settings the mediation gave it.
 */
public final class InitBridge {
    /**
     * Null until the mediation hands over its init settings.
     */
    public MediationInitConfig initConfig;
}
