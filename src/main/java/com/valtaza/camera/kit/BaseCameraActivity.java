package com.valtaza.camera.kit;

import android.Manifest;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import player.DelegatingHandler;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.PermissionUtil;

/**
 * Base of the camera screens: asks for the camera permission (and the microphone's where the screen records
 * sound), then lets the screen's camera view follow the screen's lifecycle, open while it is resumed.
 */
public abstract class BaseCameraActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /** @return the camera view of the screen; it exists once initView has run */
    protected abstract CameraView getCameraView();

    /** @return whether the screen records videos with sound */
    protected boolean needsAudio() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needsAudio runs during onCreate, so overrides must not rely on state that is set up
        // later.
        String[] permissions = needsAudio()
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.CAMERA};
        // The request is made on every creation, including after a configuration change.
        PermissionUtil.requestPermissions(new DelegatingHandler(this, 0), permissions);
    }

    /** With the permissions the camera opens with the screen; without them the screen closes. */
    public static void onCameraPermission(BaseCameraActivity<?> activity, boolean granted) {
        if (granted) {
            // From here the camera opens and closes with this activity; getCameraView must already
            // return a view.
            activity.getCameraView().setLifecycleOwner(activity);
        } else {
            // Without the permission the camera cannot open, so the screen closes instead of
            // showing an empty preview.
            activity.finish();
        }
    }
}
