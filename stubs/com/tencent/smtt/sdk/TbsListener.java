// Stand-in for Tencent's TBS SDK (com.tencent.smtt.sdk.TbsListener): events of the X5 core download and install.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
