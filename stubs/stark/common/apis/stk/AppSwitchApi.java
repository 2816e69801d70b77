// Stand-in for the maker's framework (stark.common.apis.stk.AppSwitchApi): the maker's app-switch service, of which
// the callers use only the key a switch's last answer is cached under.
package stark.common.apis.stk;

public class AppSwitchApi {

    public static String getCacheKey(String switchName) {
        return "key_app_switch_" + switchName;
    }
}
