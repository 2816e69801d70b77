// Stand-in for the maker's framework (stark.common.basic.device.DeviceCheckUtil): tells a user's phone from an
// emulator or test host.
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {

    public static boolean isRealUserDevice() {
        String fp = String.valueOf(Build.FINGERPRINT);
        return !(fp.startsWith("generic") || fp.contains("emulator") || fp.contains("robolectric")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk"));
    }
}
