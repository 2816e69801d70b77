package binding;

import android.util.SparseArray;

/**
 * The names of the binding variable ids of the word module; it declares none beyond "_all".
 */
public class BrIdMapping {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
        // Id 0 is always "_all"; a capacity of 1 fits just that entry.
        brIdNames.put(0, "_all");
    }
}
