// Stand-in for the mediation SDK's ValueSet (com.bykv; the SDK is not available here): values by int key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> cls);
}
