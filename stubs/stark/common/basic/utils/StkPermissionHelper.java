// Stand-in for the maker's framework (stark.common.basic.utils.StkPermissionHelper): runtime permission requests.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * {@code permission(...).reqPermissionDesc(..).callback(..).request()} asks the activity in front for the named
 * permissions and calls the callback's onGranted, or onDenied when any is refused. The pseudo-permission
 * {@link #ACCESS_IMAGE_VIDEO} stands for the platform's media/storage read permissions of the running SDK.
 */
public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5354;
    private static ACallback sPending;

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(p)) {
                list.add(p);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        this.permissions = list.toArray(new String[0]);
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason shown to the user when the request has to ask. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity host = BaseNoModelActivity.topActivity();
        if (host == null) {
            if (callback != null) callback.onDenied();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        if (desc != null) Toast.makeText(host, desc, Toast.LENGTH_LONG).show();
        sPending = callback;
        ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Called by the host activity with the platform's answer. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPending == null) return;
        ACallback cb = sPending;
        sPending = null;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                cb.onDenied();
                return;
            }
        }
        if (grantResults.length > 0) cb.onGranted(); else cb.onDenied();
    }

    public abstract static class ACallback {
        public ACallback() {
        }

        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
