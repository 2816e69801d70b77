// Stand-in for the mediation SDK's MediationValueUtil (the ad SDK is not available here): a value of the class
// asked for, or the default.
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> cls, T defaultValue) {
        return cls.isInstance(value) ? cls.cast(value) : defaultValue;
    }
}
