package binding;

import java.util.HashMap;

/**
 * Binding layout tags of the word module to their layout ids; the module has no binding layouts.
 */
public class LayoutIdMapping {
    /**
     * Empty, so a lookup of any tag returns null.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
