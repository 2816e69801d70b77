package listener;

import android.util.Log;

import com.tencent.smtt.sdk.TbsListener;
import com.valtaza.tbs.lib.TbsInitializer;

/**
 * Logs the reader SDK's core download and install. The kind names who listens; 22 is the TBS initializer.
 */
public final class DefaultTbsListener implements TbsListener {
    /**
     * Only stored. The log calls ignore it, so every instance logs under the same TbsInitializer
     * tag.
     */
    public final int kind;

    public DefaultTbsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDownloadFinish(int code) {
        Log.d(TbsInitializer.TAG, "onDownloadFinish " + code);
    }

    @Override
    public void onInstallFinish(int code) {
        Log.d(TbsInitializer.TAG, "onInstallFinish " + code);
    }

    @Override
    public void onDownloadProgress(int progress) {
        // One line is logged per progress callback, so a single download can write many lines.
        Log.d(TbsInitializer.TAG, "onDownloadProgress " + progress);
    }
}
