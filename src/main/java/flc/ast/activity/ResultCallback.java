/*
 * One callback object serves several screens, and the runtime type of owner decides which methods
 * it can handle. onBitmapReady expects owner to be a CameraEventListener whose activity is a
 * ShotActivity. onPlayError expects a SeeVideoActivity, and onResult expects an
 * IdentificationResultActivity. Each method casts owner without checking, so a callback that
 * reaches an owner of another type throws ClassCastException. Apart from onPlayError, every
 * VideoAllCallBack method is empty. No methods are overridden here for ResultListener or
 * ActionListener.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

import camera.events.CameraEventListener;
import flc.ast.R;
import listener.ActionListener;
import listener.ResultListener;
import stark.common.basic.inf.IRetCallback;

/**
 * Callback shared by several screens; {@link #owner} is the object whose screen it serves.
 */
public final class ResultCallback implements ResultListener, IRetCallback, ActionListener, VideoAllCallBack, BitmapCallback {

    public final Object owner;

    public ResultCallback(Object owner) {
        this.owner = owner;
    }

    // [BitmapCallback] onBitmapReady
    @Override
    public void onBitmapReady(Bitmap result) {
        ((ShotActivity) ((CameraEventListener) this.owner).activity).dismissDialog();
        // The bitmap passes through a static field. ShotResultActivity displays it and recycles it
        // in its onDestroy, so it must be set before that screen starts.
        ShotResultActivity.shotResultBitmap = result;
        ((ShotActivity) ((CameraEventListener) this.owner).activity).startActivity(ShotResultActivity.class);
    }

    // [VideoAllCallBack] onPlayError
    @Override
    public void onPlayError(String url, Object... objects) {
        // The message text comes from a string resource. After the toast, finish closes the player
        // screen, so a playback error never leaves it open.
        Toast toast = Toast.makeText(((SeeVideoActivity) this.owner).mContext, ((SeeVideoActivity) this.owner).getResources().getString(2131887009), Toast.LENGTH_SHORT);
        toast.show();
        ((SeeVideoActivity) this.owner).finish();
    }

    // [VideoAllCallBack] onAutoComplete
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickBlank
    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickBlankFullscreen
    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickResume
    @Override
    public void onClickResume(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickResumeFullscreen
    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickSeekbar
    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickSeekbarFullscreen
    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickStartError
    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickStartIcon
    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickStartThumb
    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickStop
    @Override
    public void onClickStop(String url, Object... objects) {
    }

    // [VideoAllCallBack] onClickStopFullscreen
    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onComplete
    @Override
    public void onComplete(String url, Object... objects) {
    }

    // [VideoAllCallBack] onEnterFullscreen
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onEnterSmallWidget
    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    // [VideoAllCallBack] onPrepared
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    // [VideoAllCallBack] onQuitFullscreen
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    // [VideoAllCallBack] onQuitSmallWidget
    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    // [VideoAllCallBack] onStartPrepared
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    // [VideoAllCallBack] onTouchScreenSeekLight
    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    // [VideoAllCallBack] onTouchScreenSeekPosition
    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    // [VideoAllCallBack] onTouchScreenSeekVolume
    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    // [IRetCallback] onResult
    @Override
    public void onResult(Object result) {
        // result must be a String path, or the cast throws; null when the document could not be
        // written. The file is moved into the shared Download folder.
        final String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + FileUtils.getFileName((String) result);
        // The move must succeed before the media scan. On failure the dialog is closed, the
        // failure toast is shown, and nothing is scanned.
        if (!FileUtils.move((String) result, destPath)) {
            ((IdentificationResultActivity) this.owner).dismissDialog();
            ToastUtils.showShort(R.string.save_file_fail_hint);
            return;
        }
        // Registers the copy in the media store so the gallery lists it.
        MediaScannerConnection.scanFile(((IdentificationResultActivity) this.owner).mContext, new String[]{destPath}, null, null);
        ((IdentificationResultActivity) this.owner).mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(destPath).getAbsolutePath())));
        ((IdentificationResultActivity) this.owner).dismissDialog();
        // The success toast is shown only after the dialog has been dismissed and both the scan
        // request and the broadcast have been sent.
        ToastUtils.showShort(2131886715);
    }
}
