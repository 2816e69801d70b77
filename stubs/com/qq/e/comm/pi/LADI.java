// Stand-in for Tencent GDT's LADI interface (the GDT ad SDK is not available here): an ad that can tell if it is valid.
package com.qq.e.comm.pi;

public interface LADI {
    boolean isValid();
}
