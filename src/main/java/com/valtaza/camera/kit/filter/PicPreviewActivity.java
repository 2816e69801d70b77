package com.valtaza.camera.kit.filter;

import android.graphics.Bitmap;
import android.view.View;

import com.otaliastudios.cameraview.PictureResult;
import com.valtaza.camera.kit.databinding.ActivityCkPicPreviewBinding;

import ads.bridge.AdCallbackBridge;
import camera.events.PicSaveCallback;
import flc.ast.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the picture the filter camera took, with the watermark drawn on where it was shown, and saves it to the
 * public pictures.
 */
public class PicPreviewActivity extends BaseNoModelActivity<ActivityCkPicPreviewBinding> {

    /** The watermark's offsets as fractions of the preview's width and height. */
    public static float watermarkLeftRate;
    public static float watermarkTopRate;
    /** The watermark as shown, or null when none is drawn. */
    public static Bitmap watermarkBitmap;
    /**
     * Must be set before this screen starts; initData uses it without a null check.
     */
    public static PictureResult sPicResult;
    /** The picture as shown, which is what gets saved. */
    public Bitmap mRetBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_ck_pic_preview;
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Decoded at most at screen size; the bridge draws the watermark on and shows the result.
        sPicResult.toBitmap(DensityUtil.getWith(this), DensityUtil.getHeight(this), new AdCallbackBridge(this, 0));
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvBack) {
            finish();
        } else if (v == mDataBinding.tvSave) {
            // The dialog is shown before the save starts off the main thread through RxUtil.
            showDialog(getString(R.string.saving));
            RxUtil.create(new PicSaveCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next picture brings its own watermark, or none.
        sPicResult = null;
        watermarkBitmap = null;
    }
}
