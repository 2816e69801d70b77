package flc.ast.activity;

import android.view.View;

import com.otaliastudios.cameraview.controls.Flash;

import camera.events.CameraEventListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The camera screen of text identification: the shutter takes a picture (CameraEventListener hands it
 * to ShotResultActivity), the flash button steps through the flash modes the camera offers, and the
 * album button picks a picture instead.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {

    /** Filled when the camera opens: OFF first, then TORCH where supported. */
    private final List<Flash> mFlashList = new ArrayList<>();
    /**
     * Index into mFlashList of the current mode; starts at 0.
     */
    private int flashIndex;

    public static List<Flash> getFlashList(ShotActivity activity) {
        return activity.mFlashList;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        // The camera opens and closes with this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 2));
        mDataBinding.ivShotBack.setOnClickListener(this);
        mDataBinding.ivShotFlash.setOnClickListener(this);
        mDataBinding.ivShotAlbum.setOnClickListener(this);
        mDataBinding.ivShotTake.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.ivShotBack) {
            finish();
        } else if (v == mDataBinding.ivShotTake) {
            mDataBinding.cameraView.takePicture();
        } else if (v == mDataBinding.ivShotFlash) {
            // The list is empty until the camera opens, so taps before that do nothing.
            if (!mFlashList.isEmpty()) {
                // Cycles through the offered modes; with [OFF, TORCH] the index goes 0, 1, 0.
                flashIndex = (flashIndex + 1) % mFlashList.size();
                mDataBinding.cameraView.setFlash(mFlashList.get(flashIndex));
                // The button is highlighted for any mode other than OFF.
                mDataBinding.ivShotFlash.setSelected(mFlashList.get(flashIndex) != Flash.OFF);
            }
        } else if (v == mDataBinding.ivShotAlbum) {
            // The album needs the storage permission first; ShotPermissionCallback receives the
            // answer.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.select_desc))
                    .callback(new ShotPermissionCallback(this))
                    .request();
        }
    }
}
