package core;

/**
 * Holds a player component that a supplier hands out.
 */
public final class PlayerConfig {
    /**
     * Untyped; whoever reads it must know the component's class.
     */
    public final Object component;

    public PlayerConfig(Object component) {
        this.component = component;
    }
}
