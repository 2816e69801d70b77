package app.stream;

import com.google.common.base.Supplier;

/**
 * Supplies a value on demand, in Guava's form (as ExoPlayer.Builder takes its components).
 */
public interface ValueSupplier extends Supplier<Object> {
    Object get();
}
