package gdt;

import java.util.function.Function;

/**
 * A loaded express ad as handed to the mediation, with the listener the mediation gives it for its video events.
 */
public final class ExpressAdWrapper {
    /**
     * This is a raw Function set from outside. It stays null until assigned, and nothing here
     * calls it.
     */
    public Function listener;
}
