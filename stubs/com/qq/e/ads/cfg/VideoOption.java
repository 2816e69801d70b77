// Stand-in for Tencent GDT's VideoOption and its Builder (the GDT ad SDK is not available here).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
