// Stand-in for the maker's framework (stark.common.basic.utils.AssertUtil): argument checks.
package stark.common.basic.utils;

import android.text.TextUtils;

public class AssertUtil {

    public static void assertForNull(Object o, String msg) {
        if (o == null) throw new IllegalArgumentException(msg);
    }

    public static void assertForEmpty(String s, String msg) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(msg);
    }
}
