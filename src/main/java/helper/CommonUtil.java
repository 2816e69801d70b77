package helper;

import java.util.List;

/**
 * A small helper of the TBS preferences.
 */
public class CommonUtil {

    /** @return the n-th element from the end of the list, 1 being the last */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
