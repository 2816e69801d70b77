/*
 * Runs the altimeter screen over a camera preview. The current step starts at the ground and is
 * passed to a listener at start and on each next tap, cycling through the steps in enum order.
 * Help builds a dialog listing the steps with their images and the phone's resolution.
 */
package com.valtaza.camera.kit.height;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.valtaza.camera.kit.base.BaseCameraViewActivity;
import com.valtaza.camera.kit.databinding.ActivityCkAltimeterDefBinding;

import java.util.Arrays;
import java.util.Collections;

import app.ads.adapter.AdCallbackAdapter;
import app.ui.provider.FileItemProvider;
import flc.ast.R;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.DensityUtil;

/**
 * The altimeter: leads the user through its steps, each shown by its image; help explains them.
 */
public class AltimeterDefActivity extends BaseCameraViewActivity<ActivityCkAltimeterDefBinding> {

    /**
     * Created in initView, so initData must not run before it.
     */
    private AltimeterStepListener mStepListener;
    /**
     * The step the user is on, moved forward only by the next button.
     */
    private AltimeterStep mStep = AltimeterStep.GROUND;

    @Override
    public int onCreate() {
        return R.layout.activity_ck_altimeter_def;
    }

    @Override
    protected CameraView getCameraView() {
        return mDataBinding.cameraView;
    }

    @Override
    public void initView() {
        // The step listener is also given this activity, so it can change the screen.
        mStepListener = new AdCallbackAdapter(this, 11);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvHelp.setOnClickListener(this);
        mDataBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Sends the first step, the ground, so the screen shows it from the start.
        mStepListener.setAltimeterStep(mStep);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvBack) {
            finish();
        } else if (v == mDataBinding.tvHelp) {
            showHelp();
        } else if (v == mDataBinding.tvNext) {
            // After the top the steps start again from the ground.
            mStep = AltimeterStep.values()[(mStep.ordinal() + 1) % AltimeterStep.values().length];
            // With three steps, TOP (ordinal 2) goes to (2 + 1) % 3 = 0, which is GROUND.
            mStepListener.setAltimeterStep(mStep);
        }
    }

    /** Shows a help row for each step, with its image, then the phone's resolution. */
    private void showHelp() {
        StkProviderMultiAdapter<AltimeterModeItem> stepAdapter = new StkProviderMultiAdapter<>();
        stepAdapter.addItemProvider(new FileItemProvider(3));
        // The rows follow the order of the enum: ground, bottom, top.
        stepAdapter.setList(Arrays.asList(
                new AltimeterModeItem(getString(R.string.ck_step_ground), R.drawable.ic_altimeter_step_ground),
                new AltimeterModeItem(getString(R.string.ck_step_bottom), R.drawable.ic_altimeter_step_bottom),
                new AltimeterModeItem(getString(R.string.ck_step_top), R.drawable.ic_altimeter_step_top)));
        StkProviderMultiAdapter<AltimeterRetItem> valueAdapter = new StkProviderMultiAdapter<>();
        valueAdapter.addItemProvider(new FileItemProvider(4));
        // Screen width and height in pixels, joined by a multiplication sign.
        valueAdapter.setList(Collections.singletonList(new AltimeterRetItem(getString(R.string.test_phone_OSresolution),
                DensityUtil.getWith(this) + "×" + DensityUtil.getHeight(this))));
        // New adapters and a new dialog on every tap, so no state carries over from an earlier
        // help.
        new AltimeterHelpDialog(this, stepAdapter, valueAdapter).show();
    }
}
