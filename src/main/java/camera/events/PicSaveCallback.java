/*
 * Saves the preview's result bitmap as a PNG. doBackground emits the Uri returned by the save, and
 * accept takes that Uri: it closes the progress dialog, shows a toast, and closes the screen only
 * when the save produced a Uri.
 */
package camera.events;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.camera.kit.filter.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class PicSaveCallback implements RxUtil.Callback {
    public final PicPreviewActivity activity;

    public PicSaveCallback(PicPreviewActivity picPreviewActivity) {
        this.activity = picPreviewActivity;
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        PicPreviewActivity picPreviewActivity = this.activity;
        picPreviewActivity.dismissDialog();
        int i = 2131886916;
        // A null Uri keeps the first message id and leaves the activity open. A non-null Uri
        // switches to the other message id and finishes the activity.
        if (uri != null) {
            i = 2131886919;
        }
        ToastUtils.showShort(i);
        if (uri != null) {
            picPreviewActivity.finish();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicPreviewActivity picPreviewActivity = this.activity;
        observableEmitter.onNext(FileP2pUtil.saveBitmap2Png(picPreviewActivity, picPreviewActivity.mRetBitmap));
    }
}
