/*
 * Copies the ResourceActivity item at the activity's tmp position to a sibling file named newName
 * with the same extension. On success it inserts a MediaBean for the copy at the top of the list
 * and notifies the media scanner. Both doBackground and accept read the item at getTmpPos, so that
 * position and the adapter data must stay unchanged while the copy runs, or accept builds its path
 * from a different item.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.bean.MediaBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * 复制任务
 */
public final class ResourceCopyTask implements RxUtil.Callback<Boolean> {

    public final CopyDialogListener owner;
    public final String newName;

    public ResourceCopyTask(CopyDialogListener owner, String newName) {
        this.owner = owner;
        this.newName = newName;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        CopyDialogListener listener = owner;
        // The target joins the directory, newName and the original extension; for
        // /sdcard/Pictures/cat.jpg and newName "dog" it is /sdcard/Pictures/dog.jpg, with
        // getDirName supplying the directory and its trailing separator.
        String path = ResourceActivity.getResourceAdapter(listener.activity).getData().get(ResourceActivity.getTmpPos(listener.activity)).getPath();
        boolean copied = FileUtils.
                copy(path,
                FileUtils.getDirName(path) + newName + "." + FileUtils.getFileExtension(path));
        emitter.onNext(copied);
    }

    @Override
    public void accept(Boolean aBoolean) {
        CopyDialogListener listener = owner;
        // A failed copy adds no row for the missing file.
        if (!aBoolean) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        String ext = FileUtils.getFileExtension(ResourceActivity.getResourceAdapter(listener.activity).getItem(ResourceActivity.getTmpPos(listener.activity)).getPath());
        String coverPath = FileUtils.getDirName(ResourceActivity.getResourceAdapter(listener.activity).getItem(ResourceActivity.getTmpPos(listener.activity)).getPath()) + newName + "." + ext;
        // File.lastModified already returns milliseconds, so unlike the query tasks there is no
        // scaling by 1000; size and URI also come from the new file on disk.
        MediaBean m = new MediaBean(newName + "." + ext, coverPath, TimeUtils.millis2String(new File(coverPath).lastModified(), listener.activity.getString(R.string.time_pattern)), new File(coverPath).length(), new File(coverPath).toURI().toString());
        // Index 0 puts the copy at the top of the adapter list.
        ResourceActivity.getResourceAdapter(listener.activity).addData(0, m);
        // Registers the copy with MediaStore and the media scanner so other apps see it. The scanner
        // adds the row, since Android 11 refuses an insert that sets _data.
        MediaScannerConnection.scanFile(listener.activity, new String[]{new File(coverPath).getAbsolutePath()}, null, null);
        listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(coverPath).getAbsolutePath())));
        ToastUtils.showShort(R.string.save_file_success_hint);
    }
}
