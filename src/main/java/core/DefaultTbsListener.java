package core;

/**
 * The shared client that the default AdCallbackBridge creates once; kind selects its role.
 */
public final class DefaultTbsListener {
    public final int kind;

    public DefaultTbsListener(int kind) {
        this.kind = kind;
    }
}
