// Stand-in for Tencent GDT's ADSize (the GDT ad SDK is not available here): width and height, -1 matching the
// parent and -2 wrapping the content, as in a LayoutParams.
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
