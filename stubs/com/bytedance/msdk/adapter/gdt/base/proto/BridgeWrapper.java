// Stand-in for the mediation SDK's BridgeWrapper (the ad SDK is not available here): turns what the mediation hands
// over into a function over a SparseArray. A function stays itself; a Bridge is called with the array's event code,
// its values and its result class; anything else gives null.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class BridgeWrapper {
    public static Function<SparseArray<Object>, Object> covertToFunction(Object source) {
        if (source instanceof Function) {
            return (Function<SparseArray<Object>, Object>) source;
        }
        if (!(source instanceof Bridge)) {
            return null;
        }
        Bridge bridge = (Bridge) source;
        return values -> bridge.call((Integer) values.get(-99999987), new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = values.get(key);
                return cls.isInstance(value) ? cls.cast(value) : null;
            }
        }, (Class) values.get(-99999985));
    }
}
