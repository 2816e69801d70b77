package collect;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

/**
 * An unmodifiable list, on Guava's ImmutableList.
 */
public class FrozenList<E> extends ForwardingList<E> {
    private final ImmutableList<E> list;

    protected FrozenList(Collection<? extends E> elements) {
        list = ImmutableList.copyOf(elements);
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> elements) {
        return new FrozenList<>(elements);
    }

    @Override
    protected List<E> delegate() {
        return list;
    }
}
