package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * A GDT full-screen video for the mediation; its events reach the mediation's ad callback.
 */
public final class GdtFullVideoAd extends MediationBaseAdBridge {
}
