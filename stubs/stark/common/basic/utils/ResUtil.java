// Stand-in for the maker's framework (stark.common.basic.utils.ResUtil): app resources without a context at hand.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

public class ResUtil {

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}
