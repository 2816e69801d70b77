// Stand-in for the maker's framework (stark.common.basic.utils.PermissionUtil): its permission-result callback type.
package stark.common.basic.utils;

public class PermissionUtil {

    public interface ISimpleCallback {
        void onGranted(boolean granted);
    }
}
