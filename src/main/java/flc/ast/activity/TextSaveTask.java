package flc.ast.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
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
        final String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + FileUtils.getFileName(this.filePath);
        // 将应用外部的一个文件复制到公共区域
        FileUtils.move(this.filePath, destPath);
        // 把文件插入到系统图库
        MediaScannerConnection.scanFile(this.holder.activity.mContext, new String[]{destPath}, null, null);
        // 通知图库更新
        this.holder.activity.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(destPath).getAbsolutePath())));
        // The dialog closes only after the copy, the media scan and the scan broadcast have
        // finished.
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(2131886715);
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        this.filePath = FileUtil.generateFilePath("/appIdentification", ".txt");
        // result reports whether the text was written, and it is passed on to accept.
        boolean result = FileIOUtils.writeFileFromString(this.filePath, IdentificationResultActivity.identificationResultContent);
        emitter.onNext(result);
    }
}
