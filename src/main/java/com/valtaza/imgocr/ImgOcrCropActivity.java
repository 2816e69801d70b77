/*
 * Shows the bitmap handed over by the take-picture screen. start stores it in a static field
 * before starting this screen, initView reads it, and onDestroy drops it once the screen is really
 * finishing.
 */
package com.valtaza.imgocr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;
import stark.common.basic.base.BaseNoModelActivity;

/**
 * Shows the picture taken for text recognition.
 */
public class ImgOcrCropActivity extends BaseNoModelActivity<ViewDataBinding> {

    /**
     * Static so the bitmap passes without going through an intent; there is one slot, so the
     * latest start wins.
     */
    private static Bitmap sBitmap;

    public static void start(ImgOcrTakePicActivity activity, Bitmap bitmap) {
        sBitmap = bitmap;
        activity.startActivity(ImgOcrCropActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_ck_ocr_crop;
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.ivCrop)).setImageBitmap(sBitmap);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when finishing, so a re-creation such as a rotation still finds the bitmap.
        if (isFinishing()) {
            sBitmap = null;
        }
    }
}
