package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class MoveMediaTask implements RxUtil.Callback {

    public final MoveActivity activity;

    public MoveMediaTask(final MoveActivity activity) {
        this.activity = activity;
    }

    // [RxUtil.Callback] accept
    @Override
    public final void accept(Object result) {
        activity.dismissDialog();
        ToastUtils.showShort(2131886819);
        // Hands RESULT_OK and an empty Intent back to the caller before closing.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        int count = 0;
        // movePathList must be filled before this runs. Each file is moved into the folder given
        // by getCurrentRootPath and then registered with the media store.
        for (String path : MoveActivity.movePathList) {
            final String name = FileUtils.getFileName(path);
            final String destPath = MoveActivity.getCurrentRootPath(this.activity) + "/" + name;
            // 将应用外部的一个文件复制到公共区域
            FileUtils.move(path, destPath);
            // 把文件插入到系统图库 (the scanner adds the row; Android 11 refuses an insert that sets _data)
            MediaScannerConnection.scanFile(this.activity.mContext, new String[]{new File(destPath).getAbsolutePath()}, null, null);
            // 通知图库更新
            this.activity.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(destPath).getAbsolutePath())));
            count++;
        }
        // Reached only when the loop ends without throwing. An empty list gives 0 == 0, so it
        // still emits true.
        if (count == MoveActivity.movePathList.size()) {
            emitter.onNext(true);
        }
    }
}
