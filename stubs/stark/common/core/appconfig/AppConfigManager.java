// Stand-in for the maker's framework (stark.common.core.appconfig.AppConfigManager): the maker's remote app config,
// an ad service. This stand-in never turns ads on.
package stark.common.core.appconfig;

import android.app.Activity;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldHideAd(Activity activity) {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }
}
