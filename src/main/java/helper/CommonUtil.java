package helper;

import java.util.List;

/**
 * Small helpers shared by the document reader and the TBS preferences.
 */
public class CommonUtil {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** @return the n-th element from the end of the list, 1 being the last */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
