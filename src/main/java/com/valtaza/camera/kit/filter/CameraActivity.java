/*
 * Runs the filter camera screen: initData builds the filter list and labels, and opening the
 * camera fills the flash list. Button taps go through indexed click listeners to the static
 * handlers at the end, which change flash, filter, mode or watermark, or start a capture. A
 * main-thread handler drives the mm:ss timer between startRecordTime and stopRecordTime, and
 * onDestroy stops it.
 */
package com.valtaza.camera.kit.filter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.valtaza.camera.kit.BaseCameraActivity;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import camera.events.CameraClickListener;
import camera.events.CameraEventListener;
import camera.events.FlashSwitchMap;
import camera.events.NamedFilter;
import camera.events.SortComparator;
import camera.events.TouchDragListener;
import flc.ast.R;

/**
 * The filter camera: takes pictures and records videos through a chosen filter, with a date watermark that can be
 * dragged over the preview or hidden. Pictures and videos open their preview screens.
 */
public class CameraActivity extends BaseCameraActivity<ActivityCkCameraBinding> {

    /** The options of the open camera; null while it is closed. */
    public CameraOptions mCameraOptions;
    /**
     * Empty until updateOnCameraOpened runs, which makes the flash button do nothing before then.
     */
    private final List<Flash> mFlashList = new ArrayList<>();
    private final List<NamedFilter> mFilterList = new ArrayList<>();
    /**
     * Index into mFilterList of the shown filter, starting at 0 to match the label set in
     * initData.
     */
    private int mFilterIndex;
    /**
     * Bound to the main looper, so the timer's view updates run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * elapsedRealtime base, so changing the wall clock does not disturb the timer.
     */
    private long mRecordStartMs;
    private final Runnable mRecordTick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since start, shown as minutes and seconds. 75 500 ms gives 75 s and
            // "01:15"; minutes are not capped, so 3 725 s shows "62:05".
            long seconds = (SystemClock.elapsedRealtime() - mRecordStartMs) / 1000;
            mDataBinding.recordTimeView.setText(
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // The tick posts itself again every second, so it runs until removeCallbacks takes it
            // off the queue.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_ck_camera;
    }

    @Override
    protected CameraView getCameraView() {
        return mDataBinding.cameraView;
    }

    @Override
    protected boolean needsAudio() {
        return true;
    }

    @Override
    public void initView() {
        // Camera events are passed to the listener along with this activity, so it can call
        // updateOnCameraOpened and the timer methods.
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 0));
        mDataBinding.watermarkView.setOnTouchListener(new TouchDragListener(this));
        ActivityCkCameraBinding.OptionLayout option = mDataBinding.optionLayout;
        ActivityCkCameraBinding.RecordLayout record = mDataBinding.recordLayout;
        // Position i goes to the (i + 1)-th click handler below.
        View[] views = {option.tvBack, option.tvFlash, record.tvFilterPrev, record.tvFilterNext, option.tvWatermark,
                record.tvModePicture, record.tvModeVideo, record.recordButton};
        for (int i = 0; i < views.length; i++) {
            // The index is all the listener gets, so changing the array order without changing the
            // handler order wires buttons to the wrong actions.
            views[i].setOnClickListener(new CameraClickListener(this, i));
        }
    }

    @Override
    public void initData() {
        // One entry per Filters value, in enum order, each with a fresh filter instance and the
        // constant's name as its label.
        for (Filters filter : Filters.values()) {
            mFilterList.add(new NamedFilter(filter.name(), filter.newInstance()));
        }
        // Only the label is set; the camera keeps its current filter until a filter button is
        // pressed.
        mDataBinding.recordLayout.tvFilter.setText(mFilterList.get(0).name);
        mDataBinding.watermarkView.setText(
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat(getString(R.string.time_pattern))));
        // Shows the flash the view starts with, before the camera reports which modes it offers.
        showFlash(mDataBinding.cameraView.getFlash());
        mDataBinding.recordLayout.tvModePicture.setSelected(mDataBinding.cameraView.getMode() == Mode.PICTURE);
        mDataBinding.recordLayout.tvModeVideo.setSelected(mDataBinding.cameraView.getMode() == Mode.VIDEO);
    }

    /** Keeps the options of the camera just opened, and the flash modes it offers in their declared order. */
    public void updateOnCameraOpened(CameraOptions options) {
        // Kept public so other code can read what the open camera supports.
        mCameraOptions = options;
        mFlashList.clear();
        mFlashList.addAll(options.getSupportedFlash());
        Collections.sort(mFlashList, new SortComparator(0));
        // The view's flash may have been adjusted to what this camera offers, so the label is
        // refreshed.
        showFlash(mDataBinding.cameraView.getFlash());
    }

    private void showFlash(Flash flash) {
        int text;
        // Any flash value outside the first three cases falls to the torch label.
        switch (FlashSwitchMap.$SwitchMap$com$otaliastudios$cameraview$controls$Flash[flash.ordinal()]) {
            case 1:
                text = R.string.ck_flash_off;
                break;
            case 2:
                text = R.string.ck_flash_on;
                break;
            case 3:
                text = R.string.ck_flash_auto;
                break;
            default:
                text = R.string.ck_flash_torch;
                break;
        }
        mDataBinding.optionLayout.tvFlash.setText(text);
    }

    private void showFilter(int step) {
        // Adding the size before the modulo keeps the index non-negative for step -1. With 10
        // filters, (0 - 1 + 10) % 10 = 9 wraps from the first to the last, and (9 + 1 + 10) % 10 =
        // 0 wraps back.
        mFilterIndex = (mFilterIndex + step + mFilterList.size()) % mFilterList.size();
        NamedFilter filter = mFilterList.get(mFilterIndex);
        mDataBinding.cameraView.setFilter(filter.filter);
        mDataBinding.recordLayout.tvFilter.setText(filter.name);
    }

    private void selectMode(Mode mode) {
        mDataBinding.cameraView.setMode(mode);
        mDataBinding.recordLayout.tvModePicture.setSelected(mode == Mode.PICTURE);
        mDataBinding.recordLayout.tvModeVideo.setSelected(mode == Mode.VIDEO);
        // The pre-record hint appears only in video mode.
        mDataBinding.preRecordView.setVisibility(mode == Mode.VIDEO ? View.VISIBLE : View.GONE);
    }

    public void startRecordTime() {
        mRecordStartMs = SystemClock.elapsedRealtime();
        // Removing first means a second start restarts the count instead of running two ticks that
        // update twice a second.
        mHandler.removeCallbacks(mRecordTick);
        mHandler.post(mRecordTick);
    }

    public void stopRecordTime() {
        mHandler.removeCallbacks(mRecordTick);
    }

    @Override
    protected void onDestroy() {
        // Stopped before the activity is torn down, so no queued tick touches its views
        // afterwards.
        stopRecordTime();
        super.onDestroy();
    }

    /** Back. */
    public static void onBackClick(CameraActivity activity, View view) {
        activity.finish();
    }

    /** The next flash mode that the open camera offers. */
    public static void onFlashClick(CameraActivity activity, View view) {
        List<Flash> flashList = activity.mFlashList;
        // No flash modes are known until the camera has opened.
        if (flashList.isEmpty()) {
            return;
        }
        CameraView cameraView = activity.mDataBinding.cameraView;
        // The mode after the current one, wrapping at the end: with 3 modes and the current at
        // position 2, (2 + 1) % 3 = 0. A current mode not in the list gives indexOf -1, which
        // selects position 0.
        Flash flash = flashList.get((flashList.indexOf(cameraView.getFlash()) + 1) % flashList.size());
        cameraView.setFlash(flash);
        activity.showFlash(flash);
    }

    /** The previous filter. */
    public static void onPrevFilterClick(CameraActivity activity, View view) {
        activity.showFilter(-1);
    }

    /** The next filter. */
    public static void onNextFilterClick(CameraActivity activity, View view) {
        activity.showFilter(1);
    }

    /** Shows or hides the watermark. */
    public static void onWatermarkClick(CameraActivity activity, View view) {
        View watermark = activity.mDataBinding.watermarkView;
        // Only VISIBLE counts as shown, so an INVISIBLE watermark becomes VISIBLE.
        watermark.setVisibility(watermark.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Picture mode. */
    public static void onPictureModeClick(CameraActivity activity, View view) {
        activity.selectMode(Mode.PICTURE);
    }

    /** Video mode. */
    public static void onVideoModeClick(CameraActivity activity, View view) {
        activity.selectMode(Mode.VIDEO);
    }

    /**
     * The record button: takes a picture in picture mode, and starts or stops a video in video mode. Snapshots
     * are taken because only they carry the filter.
     */
    public static void onRecordClick(CameraActivity activity, View view) {
        CameraView cameraView = activity.mDataBinding.cameraView;
        if (cameraView.getMode() == Mode.PICTURE) {
            cameraView.takePictureSnapshot();
        } else if (cameraView.isTakingVideo()) {
            // A second tap in video mode ends the recording in progress.
            cameraView.stopVideo();
        } else {
            // Each recording gets a new file in the app cache, named by the current time in
            // milliseconds.
            cameraView.takeVideoSnapshot(new File(activity.getCacheDir(), System.currentTimeMillis() + ".mp4"));
        }
    }
}
