/*
 * Checks that the OCR take button stays disabled until the camera opens. It then checks that a
 * taken picture leads to ImgOcrCropActivity, which shows it at its full width. The crop screen is
 * built from the very intent the take screen started, so the test covers how the picture travels
 * between the two screens.
 */
package com.valtaza.imgocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.StandInCamera;
import com.valtaza.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class ImgOcrTakePicActivityTest {

    @Test
    public void takeWaitsForTheCameraAndThePictureReachesTheCropScreen() throws Exception {
        ImgOcrTakePicActivity activity = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        View take = activity.findViewById(R.id.tvTake);
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        assertFalse(take.isEnabled());
        StandInCamera.open(cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the camera, then idling the main looper, is what enables take.
        assertTrue(take.isEnabled());

        StandInCamera.takePicture(cameraView, TestSupport.jpeg(40, 30), 40, 30);
        // The newest start; the permission request came first.
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity().getComponent() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgOcrCropActivity.class.getName(), intent.getComponent().getClassName());
        ImgOcrCropActivity crop = Robolectric.buildActivity(ImgOcrCropActivity.class, intent).setup().get();
        ImageView picture = crop.findViewById(R.id.ivCrop);
        // 40 is the width given to the taken JPEG, so the crop screen's bitmap kept the taken
        // picture's width.
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
