// Stand-in for the maker's framework (stark.common.basic.utils.StatusBarUtils): status bar colour and text colour.
package stark.common.basic.utils;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtils {

    private final Activity activity;
    private int color;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        activity.getWindow().setStatusBarColor(color);
    }

    /** @param dark true for dark status bar text (on a light bar), false for light text */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
