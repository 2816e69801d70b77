// Stand-in for Tencent GDT's GDTAppDialogClickListener (the GDT ad SDK is not available here).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
