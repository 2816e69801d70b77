/*
 * Shows a captured photo, lets the user rotate it in 90-degree steps, and starts recognition. The
 * photo arrives through the static shotResultBitmap, which ResultCallback.onBitmapReady sets.
 * initView starts ShotResultLoadCallback through RxUtil. The confirm button shows a progress
 * dialog and runs ShotOcrCallback. onDestroy recycles the bitmap and clears the field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.valtaza.imgedit.view.RotateImageView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotResultBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    public static Bitmap shotResultBitmap;
    /**
     * This is the rotation in degrees, always a multiple of 90 between -270 and 270.
     */
    private int currentAngel;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView() {
        RxUtil.create(new ShotResultLoadCallback(this));
        ((ActivityShotResultBinding) mDataBinding).ivShotResultBack.setOnClickListener(this);
        ((ActivityShotResultBinding) mDataBinding).tvShotResultConfirm.setOnClickListener(this);
        ((ActivityShotResultBinding) mDataBinding).tvShotResultLeft.setOnClickListener(this);
        ((ActivityShotResultBinding) mDataBinding).tvShotResultRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.parseColor("#181A27")).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131362404) {
            finish();
        } else if (id == 2131363628) {
            // Rotating left goes 0, -90, -180, -270, and then -360, which is reset to 0. If the
            // angle is -90 and the right button is pressed, it returns to 0.
            currentAngel -= 90;
            if (currentAngel == -360) {
                currentAngel = 0;
            }
            RotateImageView imageView = ((ActivityShotResultBinding) mDataBinding).ivShotResultImg;
            imageView.setRotateAngle(currentAngel);
            imageView.invalidate();
        } else if (id == 2131363629) {
            currentAngel += 90;
            // Rotating right goes 90, 180, 270, and then 360, which is reset to 0.
            if (currentAngel == 360) {
                currentAngel = 0;
            }
            RotateImageView imageView = ((ActivityShotResultBinding) mDataBinding).ivShotResultImg;
            imageView.setRotateAngle(currentAngel);
            imageView.invalidate();
        } else {
            // Any other id, including the confirm button's, goes to the base-class handler.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == 2131363627) {
            showDialog(getString(2131886709));
            RxUtil.create(new ShotOcrCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set to null so a later launch cannot pick up a recycled bitmap.
        if (shotResultBitmap != null && !shotResultBitmap.isRecycled()) {
            shotResultBitmap.recycle();
            shotResultBitmap = null;
        }
    }
}
