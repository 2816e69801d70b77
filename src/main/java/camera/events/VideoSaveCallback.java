/*
 * Copies the preview's private video file into public storage. doBackground emits the resulting
 * Uri, and accept closes the progress dialog, shows a toast and closes the screen only when the
 * copy produced a Uri.
 */
package camera.events;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.camera.kit.filter.VideoPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoSaveCallback implements RxUtil.Callback {
    public final VideoPreviewActivity activity;

    public VideoSaveCallback(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        VideoPreviewActivity videoPreviewActivity = this.activity;
        videoPreviewActivity.dismissDialog();
        int i = 2131886916;
        // A null Uri keeps the first message id and leaves the activity open. A non-null Uri picks
        // the other id and finishes. The dialog is dismissed in both cases.
        if (uri != null) {
            i = 2131886919;
        }
        ToastUtils.showShort(i);
        if (uri != null) {
            videoPreviewActivity.finish();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoPreviewActivity videoPreviewActivity = this.activity;
        // The file path is read from the activity's video file at run time, so that file must be
        // set before the save starts.
        observableEmitter.onNext(
            FileP2pUtil.copyPrivateVideoToPublic(videoPreviewActivity, videoPreviewActivity.mVideoFile.getAbsolutePath()));
    }
}
