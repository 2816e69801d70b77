package flc.ast.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * 重命名任务
 */
public final class RenameTask implements RxUtil.Callback<Boolean> {

    public final ResourceActivity activity;

    public RenameTask(ResourceActivity activity) {
        this.activity = activity;
    }

    /**
     * Renames the item at the current tmp position, using the rename text stored earlier by the
     * permission listener.
     */
    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        ResourceActivity resourceActivity = activity;
        String ext = FileUtils.getFileExtension(ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).getPath());
        String path = ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).getPath();
        // The new name keeps the same suffix that was taken from the old path.
        boolean isOk = FileUtils.rename(path, ResourceActivity.getRenameContent(resourceActivity) + "." + ext);
        emitter.onNext(isOk);
    }

    @Override
    public void accept(Boolean aBoolean) {
        ResourceActivity resourceActivity = activity;
        // A failed rename leaves the row and the media store as they are.
        if (!aBoolean) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        String oldPath = ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).getPath();
        // ext and newPath must be computed from the item's old path, before setName and setPath
        // below overwrite it.
        String ext = FileUtils.getFileExtension(ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).getPath());
        String newPath = FileUtils.getDirName(ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).getPath()) + ResourceActivity.getRenameContent(resourceActivity) + "." + ext;
        // Patches the list entry in place instead of reloading, so only this row changes.
        ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).setName(ResourceActivity.getRenameContent(resourceActivity) + "." + ext);
        ResourceActivity.getResourceAdapter(resourceActivity).getItem(ResourceActivity.getTmpPos(resourceActivity)).setPath(newPath);
        // Needed after mutating the bean directly; without it the row keeps showing the old name.
        ResourceActivity.getResourceAdapter(resourceActivity).notifyItemChanged(ResourceActivity.getTmpPos(resourceActivity));
        // Registers the new path with MediaStore and the media scanner so other apps see the
        // renamed file. The scanner adds the row, since Android 11 refuses an insert that sets _data,
        // and drops the row of the old path, which no longer exists.
        MediaScannerConnection.scanFile(resourceActivity, new String[]{new File(newPath).getAbsolutePath(), new File(oldPath).getAbsolutePath()}, null, null);
        resourceActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(newPath).getAbsolutePath())));
    }
}
