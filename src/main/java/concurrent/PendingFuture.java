package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future whose completion can be listened for, in Guava's form.
 */
public interface PendingFuture<V> extends ListenableFuture<V> {
}
