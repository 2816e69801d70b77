/*
 * Drives CameraActivity under Robolectric with camera and audio permissions granted. StandInCamera
 * fires open, close, error, picture and recording events into the activity's CameraView. The tests
 * check permission refusal, the options kept while the camera is open, and the handoff of pictures
 * and videos to the two preview screens through their static fields. They also check the
 * watermark's drag limits and the option and record bar buttons. Main-looper work is run with
 * idle() after each camera event, before asserting.
 */
package com.valtaza.camera.kit.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.StandInCamera;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.valtaza.TestSupport;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private CameraActivity activity;
    private ActivityCkCameraBinding b;

    @Before
    public void setUp() {
        // Both permissions are granted before building, so the shared activity starts without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // mDataBinding exposes the inflated views, and each test reaches them through b.
        b = activity.mDataBinding;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only two targets are told apart: any started class other than PicPreviewActivity is reported
     * as VideoPreviewActivity, and null means nothing was started.
     */
    private Class<?> nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().equals(PicPreviewActivity.class.getName())
                ? PicPreviewActivity.class : VideoPreviewActivity.class;
    }

    /**
     * Returns the resource id the drawable was created from, so the button's image can be compared
     * by id.
     */
    private static int imageRes(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRefusedCameraPermissionClosesTheScreen() {
        assertFalse(activity.isFinishing());
        // The permission is denied only for a second activity; the shared one was built with it
        // and is still running.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity refused = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Answering the request with a denial finishes the screen.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
    }

    @Test
    public void openingStoresTheOptionsAndCloseOrErrorClearsThem() {
        // Opening stores mCameraOptions and closing clears it; an error after opening clears it
        // too, with no close.
        StandInCamera.open(b.cameraView, Flash.OFF);
        idle();
        assertNotNull(activity.mCameraOptions);
        StandInCamera.close(b.cameraView);
        idle();
        assertNull(activity.mCameraOptions);
        StandInCamera.open(b.cameraView, Flash.OFF);
        StandInCamera.fail(b.cameraView, CameraException.REASON_DISCONNECTED);
        idle();
        assertNull(activity.mCameraOptions);
    }

    @Test
    public void pictureOpensThePreviewWithTheWatermarkWhereItIs() {
        StandInCamera.takePicture(b.cameraView, TestSupport.jpeg(40, 30), 40, 30);
        idle();
        assertSame(PicPreviewActivity.class, nextStarted());
        assertNotNull(PicPreviewActivity.sPicResult);
        assertNotNull(PicPreviewActivity.watermarkBitmap);
        assertTrue(PicPreviewActivity.watermarkLeftRate > 0);
        // The watermark position is handed over as fractions of the preview size: left / width and
        // top / height.
        assertEquals(b.watermarkView.getLeft() / (float) b.cameraView.getWidth(), PicPreviewActivity.watermarkLeftRate, 1e-6);
        assertEquals(b.watermarkView.getTop() / (float) b.cameraView.getHeight(), PicPreviewActivity.watermarkTopRate, 1e-6);
    }

    @Test
    public void recordingSwitchesButtonOptionBarAndTimerAndTheVideoOpensItsPreview() {
        StandInCamera.startRecording(b.cameraView);
        idle();
        // During recording the record button shows another image, the option bar is hidden but
        // keeps its space, and the timer is shown at 00:00.
        assertEquals(2131231308, imageRes(b.recordLayout.recordButton));
        assertEquals(View.INVISIBLE, b.optionLayout.optionBar.getVisibility());
        assertEquals(View.VISIBLE, b.recordTimeView.getVisibility());
        assertEquals("00:00", b.recordTimeView.getText().toString());
        File video = new File(activity.getCacheDir(), "v.mp4");
        StandInCamera.endRecording(b.cameraView, video);
        idle();
        // When the video ends, the button image and the option bar return, the timer leaves the
        // layout, and the file is handed to the video preview.
        assertEquals(2131231307, imageRes(b.recordLayout.recordButton));
        assertEquals(View.VISIBLE, b.optionLayout.optionBar.getVisibility());
        assertEquals(View.GONE, b.recordTimeView.getVisibility());
        assertSame(VideoPreviewActivity.class, nextStarted());
        assertEquals(video, VideoPreviewActivity.sVideoResult.getFile());
    }

    @Test
    public void draggingMovesTheWatermarkButNotOutOfThePreview() {
        View watermark = b.watermarkView;
        int left = watermark.getLeft();
        int top = watermark.getTop();
        long t = SystemClock.uptimeMillis();
        // A drag by (30, 40) moves the watermark by the same amount.
        watermark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        watermark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 50, 0));
        assertEquals(left + 30, watermark.getLeft());
        assertEquals(top + 40, watermark.getTop());
        // Moving x to 10040 would carry the watermark out of the preview, so only the horizontal
        // move is refused; y still follows, to top + 45.
        watermark.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10040, 55, 0));
        assertEquals(left + 30, watermark.getLeft());
        assertEquals(top + 45, watermark.getTop());
    }

    @Test
    public void clickHandlersActOnTheirViews() {
        // The supported flash modes are torch, off and auto. One click lands on auto and two more
        // on off, and the label follows each time.
        StandInCamera.open(b.cameraView, Flash.TORCH, Flash.OFF, Flash.AUTO);
        idle();
        TextView flash = b.optionLayout.tvFlash;
        flash.performClick();
        assertEquals(Flash.AUTO, b.cameraView.getFlash());
        assertEquals("Flash auto", flash.getText().toString());
        flash.performClick();
        flash.performClick();
        assertEquals(Flash.OFF, b.cameraView.getFlash());
        assertEquals("Flash off", flash.getText().toString());

        // Next moves to the second filter and applies a new instance of it; two steps back from
        // there wrap round to the last filter.
        b.recordLayout.tvFilterNext.performClick();
        assertEquals(Filters.values()[1].name(), b.recordLayout.tvFilter.getText().toString());
        assertSame(Filters.values()[1].newInstance().getClass(), b.cameraView.getFilter().getClass());
        b.recordLayout.tvFilterPrev.performClick();
        b.recordLayout.tvFilterPrev.performClick();
        assertEquals(Filters.values()[Filters.values().length - 1].name(), b.recordLayout.tvFilter.getText().toString());

        // The watermark button hides the watermark. Video mode shows preRecordView and picture
        // mode hides it again, and back finishes the activity.
        b.optionLayout.tvWatermark.performClick();
        assertEquals(View.GONE, b.watermarkView.getVisibility());
        b.recordLayout.tvModeVideo.performClick();
        assertEquals(Mode.VIDEO, b.cameraView.getMode());
        assertEquals(View.VISIBLE, b.preRecordView.getVisibility());
        b.recordLayout.tvModePicture.performClick();
        assertEquals(Mode.PICTURE, b.cameraView.getMode());
        assertEquals(View.GONE, b.preRecordView.getVisibility());
        b.optionLayout.tvBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
