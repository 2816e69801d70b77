/*
 * Adapts CameraView callbacks to several screens, with kind choosing how each event is handled and
 * which class the activity is cast to. Kind 0 drives CameraActivity's own views and hands results
 * to preview screens through static fields. Kind 1 forwards every event to the
 * BaseCameraViewActivity method of the same name. Kind 2 serves ShotActivity for opening and
 * pictures only. Other kinds use CameraListener's defaults, ImgOcrTakePicActivity or an ad
 * callback adapter. The casts are unchecked, so an activity whose class does not fit its kind
 * throws ClassCastException at the first event that casts it.
 */
package camera.events;

import android.view.View;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.valtaza.camera.kit.base.BaseCameraViewActivity;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.PicPreviewActivity;
import com.valtaza.camera.kit.filter.VideoPreviewActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import app.ads.adapter.AdCallbackAdapter;

import flc.ast.activity.ResultCallback;
import flc.ast.activity.ShotActivity;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;

public final class CameraEventListener extends CameraListener {
    /**
     * Held as the shared base type and cast inside each callback. Its runtime class must match
     * what kind expects.
     */
    public final BaseNoModelActivity activity;
    // Selects which kind of activity the camera events are handled for.
    public final int kind;

    public CameraEventListener(BaseNoModelActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    private final void noop() {
    }

    private final void ignoreError(CameraException e) {
    }

    @Override
    public void onCameraClosed() {
        // Kind 0 drops the stored camera options on close. Kind 2 ignores the event.
        switch (kind) {
            case 0: {
                ((CameraActivity) activity).mCameraOptions = null;
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onCameraClosed();
                return;
            }
            case 2: {
                return;
            }
            default: {
                super.onCameraClosed();
                return;
            }
        }
    }

    @Override
    public void onCameraError(CameraException e) {
        // For kind 0 an error is treated like a close: the options are cleared and the exception
        // is not passed on. Kind 2 discards the error.
        switch (kind) {
            case 0: {
                ((CameraActivity) activity).mCameraOptions = null;
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onCameraError(e);
                return;
            }
            case 2: {
                return;
            }
            default: {
                super.onCameraError(e);
                return;
            }
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        switch (kind) {
            case 0: {
                ((CameraActivity) activity).updateOnCameraOpened(cameraOptions);
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onCameraOpened(cameraOptions);
                return;
            }
            case 2: {
                // Walks a copy of the supported flash modes and adds to ShotActivity's flash list.
                // Ordinal 0 is inserted at the front, ordinal 3 is appended at the end, and other
                // modes are skipped.
                Iterator<Flash> iterator = new ArrayList<Flash>(
                    cameraOptions.getSupportedFlash()).iterator();
                // The loop exits only through the return, so case 2 can never fall through into
                // the default branch.
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    Flash flash = iterator.next();
                    int ordinal = flash.ordinal();
                    ShotActivity mActivity = (ShotActivity) activity;
                    if (ordinal == 0) {
                        ShotActivity.getFlashList(mActivity).add(0, flash);
                    } else if (flash.ordinal() == 3) {
                        ShotActivity.getFlashList(mActivity).add(flash);
                    }
                }
            }
            default: {
                ((ImgOcrTakePicActivity) activity).updateOnCameraOpened(cameraOptions);
                return;
            }
        }
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (kind) {
            case 0: {
                CameraActivity mActivity = (CameraActivity) activity;
                // The watermark is captured only when it is shown.
                // Otherwise the static fields keep their previous values.
                int visibility = ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getVisibility();
                if (visibility == View.VISIBLE) {
                    // Multiplying by 1.0F forces float division; integer division would give 0 for
                    // any watermark inside the view. Example: left 270 in a 1080-wide camera view
                    // gives a rate of 0.25.
                    float leftRate = ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getLeft() * 1.0F / ((ActivityCkCameraBinding) mActivity.mDataBinding).cameraView.getWidth();
                    float topRate = ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getTop() * 1.0F / ((ActivityCkCameraBinding) mActivity.mDataBinding).cameraView.getHeight();
                    PicPreviewActivity.watermarkLeftRate = leftRate;
                    PicPreviewActivity.watermarkTopRate = topRate;
                    PicPreviewActivity.watermarkBitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView);
                }
                // The result is handed over through a static field set before startActivity, so it
                // is in place before the preview activity is launched.
                PicPreviewActivity.sPicResult = pictureResult;
                mActivity.startActivity(PicPreviewActivity.class);
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onPictureTaken(pictureResult);
                return;
            }
            case 2: {
                ShotActivity mActivity = (ShotActivity) activity;
                mActivity.showDialog(mActivity.getString(2131886362));
                int width = pictureResult.getSize().getWidth();
                int height = pictureResult.getSize().getHeight();
                int screenWidth = DensityUtil.getWith(mActivity.mContext);
                int screenHeight = DensityUtil.getHeight(mActivity.mContext);
                // Limits the decoded size to the screen when the picture has more pixels. Example:
                // 4000x3000 (12,000,000 pixels) against a 1080x2340 screen (2,527,200 pixels)
                // decodes at 1080x2340. The replacement uses the screen's proportions, not the
                // picture's.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                // toBitmap delivers the bitmap later, to a ResultCallback that holds this
                // listener. The dialog shown above stays up until that callback runs.
                pictureResult.toBitmap(width, height, new ResultCallback(this));
                return;
            }
            default: {
                // Other kinds decode at full size and pass the bitmap to an AdCallbackAdapter with
                // selector 28.
                pictureResult.toBitmap(new AdCallbackAdapter(this, 28));
                return;
            }
        }
    }

    @Override
    public void onVideoRecordingEnd() {
        // Kind 0 puts the record button image back, shows the option bar, hides the timer view and
        // stops the timer. Kind 2 and others use the default.
        switch (kind) {
            case 0: {
                CameraActivity mActivity = (CameraActivity) activity;
                ((ActivityCkCameraBinding) mActivity.mDataBinding).recordLayout.recordButton.setImageResource(2131231307);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).optionLayout.optionBar.setVisibility(View.VISIBLE);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).recordTimeView.setVisibility(View.GONE);
                mActivity.stopRecordTime();
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onVideoRecordingEnd();
                return;
            }
            default: {
                super.onVideoRecordingEnd();
                return;
            }
        }
    }

    @Override
    public void onVideoRecordingStart() {
        // Mirrors the end handler. The option bar is made INVISIBLE rather than GONE, so it keeps
        // its layout space while recording. The timer view is shown, the pre-record view is
        // removed, and timing starts.
        switch (kind) {
            case 0: {
                CameraActivity mActivity = (CameraActivity) activity;
                ((ActivityCkCameraBinding) mActivity.mDataBinding).recordLayout.recordButton.setImageResource(2131231308);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).optionLayout.optionBar.setVisibility(View.INVISIBLE);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).recordTimeView.setVisibility(View.VISIBLE);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).preRecordView.setVisibility(View.GONE);
                mActivity.startRecordTime();
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onVideoRecordingStart();
                return;
            }
            default: {
                super.onVideoRecordingStart();
                return;
            }
        }
    }

    @Override
    public void onVideoTaken(VideoResult videoResult) {
        switch (kind) {
            case 0: {
                // As with pictures, the result is stored in a static field before the preview
                // activity is started.
                VideoPreviewActivity.sVideoResult = videoResult;
                ((CameraActivity) activity).startActivity(VideoPreviewActivity.class);
                return;
            }
            case 1: {
                ((BaseCameraViewActivity) activity).onVideoTaken(videoResult);
                return;
            }
            default: {
                super.onVideoTaken(videoResult);
                return;
            }
        }
    }
}
