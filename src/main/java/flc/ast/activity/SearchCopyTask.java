/*
 * Copies the SearchActivity item at its tmp position to a sibling file named newName that keeps
 * the original extension. On success it notifies the media scanner, then empties the search media
 * list, resets search state and reloads, rather than inserting into the adapter. doBackground and
 * accept both read the item at getTmpPos, so that position must not change while the copy runs.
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
 * 搜索复制任务
 */
public final class SearchCopyTask implements RxUtil.Callback<Boolean> {

    public final SearchCopyDispatcher owner;
    public final String newName;

    public SearchCopyTask(SearchCopyDispatcher owner, String newName) {
        this.owner = owner;
        this.newName = newName;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        SearchCopyDispatcher dispatcher = owner;
        // Target path is directory plus newName plus the old extension; /sdcard/Docs/report.pdf
        // with newName "report2" gives /sdcard/Docs/report2.pdf.
        String path = SearchActivity.getResourceAdapter(dispatcher.activity).getData().get(SearchActivity.getTmpPos(dispatcher.activity)).getPath();
        boolean copied = FileUtils.
                copy(path,
                        FileUtils.getDirName(path) + newName + "." + FileUtils.getFileExtension(path));
        emitter.onNext(copied);
    }

    @Override
    public void accept(Boolean aBoolean) {
        SearchCopyDispatcher dispatcher = owner;
        // A failed copy adds no entry for the missing file.
        if (!aBoolean) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        String ext = FileUtils.getFileExtension(SearchActivity.getResourceAdapter(dispatcher.activity).getItem(SearchActivity.getTmpPos(dispatcher.activity)).getPath());
        String coverPath = FileUtils.getDirName(SearchActivity.getResourceAdapter(dispatcher.activity).getItem(SearchActivity.getTmpPos(dispatcher.activity)).getPath()) + newName + "." + ext;
        // lastModified is in milliseconds already, so no factor of 1000 is applied; length and URI
        // are read from the copied file.
        MediaBean m = new MediaBean(newName + "." + ext, coverPath, TimeUtils.millis2String(new File(coverPath).lastModified(), dispatcher.activity.getString(R.string.time_pattern)), new File(coverPath).length(), new File(coverPath).toURI().toString());
        SearchActivity.getMediaBeanList(dispatcher.activity).add(m);
        // Registers the copy with MediaStore and the media scanner so other apps see it. The scanner
        // adds the row, since Android 11 refuses an insert that sets _data.
        MediaScannerConnection.scanFile(dispatcher.activity, new String[]{new File(coverPath).getAbsolutePath()}, null, null);
        dispatcher.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(coverPath).getAbsolutePath())));
        ToastUtils.showShort(R.string.save_file_success_hint);

        // The list is emptied before the reload because loaders in this package, such as
        // SearchDocLoader, append to it without clearing it first.
        SearchActivity.getMediaBeanList(dispatcher.activity).clear();
        SearchActivity.resetState(dispatcher.activity);
        SearchActivity.reloadMediaList(dispatcher.activity);
    }
}
