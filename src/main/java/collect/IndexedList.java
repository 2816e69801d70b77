package collect;

import java.util.Collection;

/**
 * An unmodifiable list whose size is also a field, count.
 */
public class IndexedList<E> extends FrozenList<E> {
    public final int count;

    public IndexedList(Collection<? extends E> elements) {
        super(elements);
        count = size();
    }
}
