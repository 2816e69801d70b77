// Stand-in for Tencent GDT's GlobalSetting (the GDT ad SDK is not available here): keeps the extra user data.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static Map extraUserData;

    public static void setExtraUserData(Map map) {
        extraUserData = map;
    }
}
