/*
 * Camera screen for taking the text picture. initView finds the camera view, adds a camera event
 * listener to it and wires the take and back buttons to onClickCallback. The base camera activity
 * reaches the camera through getCameraView. updateOnCameraOpened enables the take button once the
 * camera is open, and takePicture hands the shot to the camera's listeners.
 */
package com.valtaza.imgocr;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.valtaza.camera.kit.BaseCameraActivity;

import camera.events.CameraEventListener;
import flc.ast.R;

/**
 * Takes the picture whose text is to be recognised; the picture goes on to {@link ImgOcrCropActivity}.
 */
public class ImgOcrTakePicActivity extends BaseCameraActivity<ViewDataBinding> {

    private CameraView mCameraView;
    private View mTakeView;

    @Override
    public int onCreate() {
        return R.layout.activity_ck_ocr_take_pic;
    }

    @Override
    protected CameraView getCameraView() {
        // Null until initView has run.
        return mCameraView;
    }

    @Override
    public void initView() {
        mCameraView = findViewById(R.id.cameraView);
        mCameraView.addCameraListener(new CameraEventListener(this, 3));
        mTakeView = findViewById(R.id.tvTake);
        mTakeView.setOnClickListener(this);
        findViewById(R.id.tvBack).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /** A picture can be taken once the camera is open. */
    public void updateOnCameraOpened(CameraOptions options) {
        mTakeView.setEnabled(true);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the take and back buttons are wired to this handler, so any view other than the
        // take button means back.
        if (v == mTakeView) {
            mCameraView.takePicture();
        } else {
            finish();
        }
    }
}
