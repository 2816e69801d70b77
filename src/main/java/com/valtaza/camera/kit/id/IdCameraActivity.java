package com.valtaza.camera.kit.id;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.valtaza.camera.kit.base.BaseCameraViewActivity;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;

import app.ads.adapter.AdCallbackAdapter;
import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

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
        result.toBitmap(DensityUtil.getWith(this), DensityUtil.getHeight(this), new AdCallbackAdapter(this, 8));
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvBack) {
            finish();
        } else if (v == mDataBinding.tvTake) {
            mDataBinding.cameraView.takePicture();
        } else if (v == mDataBinding.tvRetake) {
            mCurBmp = null;
            mDataBinding.cameraView.setVisibility(View.VISIBLE);
            mDataBinding.ivResult.setVisibility(View.GONE);
            mDataBinding.ivMask.setVisibility(View.VISIBLE);
            mDataBinding.layoutTake.setVisibility(View.VISIBLE);
            mDataBinding.layoutConfirm.setVisibility(View.GONE);
        } else if (v == mDataBinding.tvConfirm) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    emitter.onNext(FileP2pUtil.saveBitmap2Png(IdCameraActivity.this, mCurBmp));
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    ToastUtils.showShort(uri != null ? R.string.save_file_success_hint : R.string.save_file_fail_hint);
                    if (uri != null) {
                        finish();
                    }
                }
            });
        }
    }
}
