package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap that holds at most its initial capacity: putting one more entry drops the
 * eldest.
 */
public class BoundedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BoundedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        // The capacity is also the limit. E.g. with capacity 3, a fourth put drops the eldest.
        maxSize = initialCapacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With accessOrder true, the eldest is the least recently accessed entry.
        return size() > maxSize;
    }
}
