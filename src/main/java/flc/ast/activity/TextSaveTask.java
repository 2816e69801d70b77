package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class TextSaveTask implements RxUtil.Callback {

    public final TextTaskHolder holder;

    /**
     * Assigned in doBackground and read in accept, so accept must run after doBackground.
     */
    public String filePath;

    public TextSaveTask(final TextTaskHolder holder) {
        this.holder = holder;
    }

    // [RxUtil.Callback] accept
    @Override
    public final void accept(Object result) {
        // The file is moved into the shared Download folder under its own name.
        final String destPath = "/storage/emulated/0/Download/" + FileUtils.getFileName(this.filePath);
        // 将应用外部的一个文件复制到公共区域
        FileUtils.move(this.filePath, destPath);
        // 把文件插入到系统图库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, new File(destPath).getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "" + System.currentTimeMillis());
        this.holder.activity.mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 通知图库更新
        this.holder.activity.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(destPath).getAbsolutePath())));
        // The dialog closes only after the copy, the media insert and the scan broadcast have
        // finished.
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(2131886715);
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        this.filePath = FileUtil.generateFilePath("/appIdentification", ".txt");
        // result reports whether invokeCreateTxt succeeded, and it is passed on to accept.
        boolean result = IdentificationResultActivity.invokeCreateTxt(this.holder.activity, this.filePath, IdentificationResultActivity.identificationResultContent);
        emitter.onNext(result);
    }
}
