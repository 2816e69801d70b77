/*
 * Runs the ID photo screen. A full-resolution picture is decoded at up to screen size and passed
 * to a callback that holds this activity. Retake clears the bitmap and brings back the preview,
 * mask and take bar. Confirm passes the current bitmap to the image editor's savePicture.
 */
package com.valtaza.camera.kit.id;

import android.graphics.Bitmap;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.valtaza.camera.kit.base.BaseCameraViewActivity;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;
import com.valtaza.imgedit.ImgEditActivity;

import app.ads.adapter.AdCallbackAdapter;
import flc.ast.R;
import stark.common.basic.utils.DensityUtil;

/**
 * Photographs an ID card inside a card-shaped mask. The picture taken is shown for the user to retake or confirm;
 * confirming saves it to the public pictures.
 */
public class IdCameraActivity extends BaseCameraViewActivity<ActivityCkIdCameraBinding> {

    /** The picture taken, while it waits for confirmation. */
    public Bitmap mCurBmp;

    @Override
    public int onCreate() {
        return R.layout.activity_ck_id_camera;
    }

    @Override
    protected CameraView getCameraView() {
        return mDataBinding.cameraView;
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvTake.setOnClickListener(this);
        mDataBinding.tvRetake.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        // Decodes at most at screen width and height, keeping memory near what the display needs,
        // and passes the bitmap to a callback that holds this activity.
        result.toBitmap(DensityUtil.getWith(this), DensityUtil.getHeight(this), new AdCallbackAdapter(this, 8));
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvBack) {
            finish();
        } else if (v == mDataBinding.tvTake) {
            // A full picture, not a snapshot, arrives through onPictureTaken.
            mDataBinding.cameraView.takePicture();
        } else if (v == mDataBinding.tvRetake) {
            // Drops the previous shot, so a later confirm cannot save it.
            mCurBmp = null;
            mDataBinding.cameraView.setVisibility(View.VISIBLE);
            mDataBinding.ivResult.setVisibility(View.GONE);
            mDataBinding.ivMask.setVisibility(View.VISIBLE);
            mDataBinding.layoutTake.setVisibility(View.VISIBLE);
            mDataBinding.layoutConfirm.setVisibility(View.GONE);
        } else if (v == mDataBinding.tvConfirm) {
            // Saves whatever bitmap is held at the moment of the tap.
            ImgEditActivity.savePicture(this, mCurBmp);
        }
    }
}
