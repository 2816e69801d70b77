// Stand-in for the maker's framework (stark.common.basic.utils.PermissionUtil): a permission request that answers
// through its permission-result callback type.
package stark.common.basic.utils;

public class PermissionUtil {

    /** Asks through {@link StkPermissionHelper}: granted calls onGranted(true), refused onGranted(false). */
    public static void requestPermissions(ISimpleCallback callback, String... permissions) {
        StkPermissionHelper.permission(permissions).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                callback.onGranted(true);
            }

            @Override
            public void onDenied() {
                callback.onGranted(false);
            }
        }).request();
    }

    public interface ISimpleCallback {
        void onGranted(boolean granted);
    }
}
