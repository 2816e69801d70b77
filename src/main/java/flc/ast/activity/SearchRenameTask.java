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
 * 搜索重命名任务
 */
public final class SearchRenameTask implements RxUtil.Callback<Boolean> {

    public final SearchActivity activity;

    public SearchRenameTask(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Renames the item at the current tmp position, using the rename text stored earlier by the
     * permission listener.
     */
    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        SearchActivity searchActivity = activity;
        String ext = FileUtils.getFileExtension(SearchActivity.getResourceAdapter(searchActivity).getItem(SearchActivity.getTmpPos(searchActivity)).getPath());
        String path = SearchActivity.getResourceAdapter(searchActivity).getItem(SearchActivity.getTmpPos(searchActivity)).getPath();
        // The new name keeps the same suffix that was taken from the old path.
        boolean isOk = FileUtils.rename(path, SearchActivity.getRenameContent(searchActivity) + "." + ext);
        emitter.onNext(isOk);
    }

    @Override
    public void accept(Boolean aBoolean) {
        SearchActivity searchActivity = activity;
        // A failed rename leaves the list and the media store as they are.
        if (!aBoolean) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        // The item still holds its old path here, so the new path is rebuilt from it.
        String ext = FileUtils.getFileExtension(SearchActivity.getResourceAdapter(searchActivity).getItem(SearchActivity.getTmpPos(searchActivity)).getPath());
        String newPath = FileUtils.getDirName(SearchActivity.getResourceAdapter(searchActivity).getItem(SearchActivity.getTmpPos(searchActivity)).getPath()) + SearchActivity.getRenameContent(searchActivity) + "." + ext;
        String oldPath = SearchActivity.getResourceAdapter(searchActivity).getItem(SearchActivity.getTmpPos(searchActivity)).getPath();
        // Registers the new path with MediaStore and the media scanner so other apps see the
        // renamed file. The scanner adds the row, since Android 11 refuses an insert that sets _data,
        // and drops the row of the old path, which no longer exists.
        MediaScannerConnection.scanFile(searchActivity, new String[]{new File(newPath).getAbsolutePath(), new File(oldPath).getAbsolutePath()}, null, null);
        searchActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(newPath).getAbsolutePath())));

        // The row is not patched in place. Clearing and reloading rebuilds the list from disk, and
        // the clear must come first because the loader appends.
        SearchActivity.getMediaBeanList(searchActivity).clear();
        SearchActivity.resetState(searchActivity);
        SearchActivity.reloadMediaList(searchActivity);
    }
}
