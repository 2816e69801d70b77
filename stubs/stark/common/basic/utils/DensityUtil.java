// Stand-in for the maker's framework (stark.common.basic.utils.DensityUtil): screen size in pixels.
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /** @return the screen width in pixels (the name is the framework's) */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
