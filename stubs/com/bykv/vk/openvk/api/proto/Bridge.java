// Stand-in for the mediation SDK's Bridge (com.bykv; the SDK is not available here): a call by code with values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> cls);

    ValueSet values();
}
