/*
 * Checks that the picture preview shows the decoded picture and that its save button succeeds only
 * while a bitmap is held. A picture goes through a CameraView listener into the static
 * PicPreviewActivity.sPicResult before the activity is built, so the activity starts with that
 * result already set. Setting mRetBitmap to null forces the failure path. Putting the same bitmap
 * back gives the success path, and only that path finishes the activity.
 */
package com.valtaza.camera.kit.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.StandInCamera;
import com.valtaza.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicPreviewActivityTest {

    @Test
    public void saveWritesTheShownPictureAndClosesOnlyOnSuccess() throws Exception {
        CameraView cameraView = new CameraView(RuntimeEnvironment.getApplication());
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                PicPreviewActivity.sPicResult = result;
            }
        });
        StandInCamera.takePicture(cameraView, TestSupport.jpeg(40, 30), 40, 30);
        // Runs the main looper's queued work before the activity is built, so the listener has had
        // its chance to set sPicResult.
        shadowOf(Looper.getMainLooper()).idle();
        PicPreviewActivity activity = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
        TestSupport.until(() -> activity.mRetBitmap != null);
        Bitmap shown = activity.mRetBitmap;
        assertSame(shown, ((BitmapDrawable) activity.mDataBinding.ivPreview.getDrawable()).getBitmap());

        // With no bitmap, save must toast "Save failed" and leave the activity open.
        activity.mRetBitmap = null;
        activity.mDataBinding.tvSave.performClick();
        TestSupport.until(() -> TestSupport.toast() != null);
        assertEquals("Save failed", TestSupport.toast());
        assertFalse(activity.isFinishing());

        ShadowToast.reset();
        activity.mRetBitmap = shown;
        activity.mDataBinding.tvSave.performClick();
        TestSupport.until(activity::isFinishing);
        assertEquals("Saved", TestSupport.toast());
    }
}
