/*
 * Checks the two states of the ID camera. After a picture is taken, the camera and the take bar
 * hide, and the picture shows with the confirm bar. Retake clears the bitmap and brings the camera
 * back. CAMERA permission is granted before the activity is built.
 */
package com.valtaza.camera.kit.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.otaliastudios.cameraview.StandInCamera;
import com.valtaza.TestSupport;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdCameraActivityTest {

    @Test
    public void pictureShowsWithTheConfirmBarAndRetakeGoesBackToTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IdCameraActivity activity = Robolectric.buildActivity(IdCameraActivity.class).setup().get();
        ActivityCkIdCameraBinding b = activity.mDataBinding;
        StandInCamera.takePicture(b.cameraView, TestSupport.jpeg(40, 30), 40, 30);
        TestSupport.until(() -> activity.mCurBmp != null);
        assertSame(activity.mCurBmp, ((BitmapDrawable) b.ivResult.getDrawable()).getBitmap());
        assertEquals(View.GONE, b.cameraView.getVisibility());
        assertEquals(View.VISIBLE, b.ivResult.getVisibility());
        // The mask is INVISIBLE rather than GONE, so it keeps its space in the layout while the
        // result shows.
        assertEquals(View.INVISIBLE, b.ivMask.getVisibility());
        assertEquals(View.GONE, b.layoutTake.getVisibility());
        assertEquals(View.VISIBLE, b.layoutConfirm.getVisibility());

        b.tvRetake.performClick();
        // Retake drops the held bitmap as well as switching the views back.
        assertNull(activity.mCurBmp);
        assertEquals(View.VISIBLE, b.cameraView.getVisibility());
        assertEquals(View.GONE, b.layoutConfirm.getVisibility());
    }
}
