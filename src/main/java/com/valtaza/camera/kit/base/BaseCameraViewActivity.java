package com.valtaza.camera.kit.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.valtaza.camera.kit.BaseCameraActivity;

import camera.events.CameraEventListener;

/**
 * A camera screen that handles its camera's events itself: they arrive at the methods below, which do nothing
 * unless the screen overrides them.
 */
public abstract class BaseCameraViewActivity<DB extends ViewDataBinding> extends BaseCameraActivity<DB> {

    /**
     * Added after super.onCreate because subclasses return the camera view from mDataBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCameraView().addCameraListener(new CameraEventListener(this, 1));
    }

    /**
     * The options of the camera just opened; this and the hooks below do nothing until a subclass
     * overrides them.
     */
    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoRecordingEnd() {
    }

    public void onVideoTaken(VideoResult result) {
    }
}
