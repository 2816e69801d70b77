package collect;

import com.google.common.collect.Lists;

import java.util.List;

public final class Containers {
    private Containers() {
    }

    /** A new, empty, mutable list. */
    public static <E> List<E> create() {
        return Lists.newArrayList();
    }
}
