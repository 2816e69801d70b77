/*
 * Passes SearchActivity's rename, rename-option and delete-confirm callbacks to the activity's
 * static helpers. A rename first stores the typed name. On Android 11 and later it proceeds only
 * with all-files access; without it, the system settings page for that access opens with request
 * code 100 and no rename is started from here.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import listener.ConfirmListener;
import listener.EditListener;
import listener.OptionListener;

/**
 * 媒体修改弹框监听
 */
public final class SearchPermissionListener implements EditListener, ConfirmListener, OptionListener {

    public final SearchActivity activity;

    public SearchPermissionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startRename(String content) {
        // The name is stored before any check, so the activity has it whether the rename starts
        // now or the settings screen is opened.
        SearchActivity.setRenameContent(activity, content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                SearchActivity.callStartRename(activity);
            } else {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    activity.startActivityForResult(intent, 100);
                }
            }
        } else {
            SearchActivity.callStartRename(activity);
        }
    }

    @Override
    public void onRenameChosen() {
        // Only more than one selected item is rejected, so counts of 0 and 1 both open the rename
        // dialog.
        if (SearchActivity.getCurrentCount(activity) > 1) {
            ToastUtils.showShort(R.string.select_one_hint);
            return;
        }
        SearchActivity.callShowRenameDialog(activity);
    }

    @Override
    public void onConfirm() {
        SearchActivity.callStartDelete(activity);
    }
}
