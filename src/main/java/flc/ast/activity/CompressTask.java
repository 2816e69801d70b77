/*
 * Zips every selected item in the ResourceActivity list on a background thread, then reports on
 * the main thread whether all of them were zipped. doBackground compares its zip count with the
 * activity's selected count and emits one Boolean. accept turns that Boolean into either a failure
 * toast or a CompressResultDialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.bean.MediaBean;
import flc.ast.dialog.CompressResultDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 压缩任务
 */
public final class CompressTask implements RxUtil.Callback<Boolean> {

    public final ResourceActivity activity;

    public CompressTask(ResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        ResourceActivity resourceActivity = activity;
        int success = 0;
        try {
            for (MediaBean mediaBean : ResourceActivity.getResourceAdapter(resourceActivity).getData()) {
                if (mediaBean.isSelected()) {
                    String destPath = FileUtil.generateFilePath("/appCompress", ".zip");
                    ZipUtils.zipFile(mediaBean.getPath(), destPath);
                    success++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // True only when the zip count equals getCurrentCount; when nothing is selected and
        // getCurrentCount is also 0, both are 0 and the result is true.
        boolean isAllSuc = success == ResourceActivity.getCurrentCount(resourceActivity);
        emitter.onNext(isAllSuc);
    }

    @Override
    public void accept(Boolean aBoolean) {
        ResourceActivity resourceActivity = activity;
        // Dismissing before the branch closes the activity's dialog on both outcomes.
        resourceActivity.dismissDialog();
        // The result dialog is for a compress in which every selected item was zipped.
        if (!aBoolean) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        CompressResultDialog resultDialog = new CompressResultDialog(resourceActivity.mContext);
        resultDialog.show();
    }
}
