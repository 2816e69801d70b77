package mediation;

/**
 * A GDT video ad for the mediation: the tag its video events are logged under.
 */
public final class GdtVideoAd {
    /**
     * The log tag for this ad's video events; it is null until assigned.
     */
    public String tag;
}
