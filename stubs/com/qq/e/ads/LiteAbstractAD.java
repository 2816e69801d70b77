// Stand-in for Tencent GDT's LiteAbstractAD (the GDT ad SDK is not available here): the base of the GDT ads. An ad
// is valid from a load until it is shown; it has no price (eCPM -1) unless one is set, and keeps the bid it is given.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    public boolean loaded;
    public boolean shown;
    public int ecpm = -1;
    public int bidECPM;

    public boolean isValid() {
        return loaded && !shown;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }
}
