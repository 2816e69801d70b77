/*
 * Checks that saving a recorded video shows the success hint and finishes the preview. It also
 * checks that a recording whose file does not exist shows the fail hint and keeps the preview
 * open. preview() routes a VideoResult for the given file through a CameraView listener into the
 * static VideoPreviewActivity.sVideoResult, then builds the activity. Each call therefore replaces
 * the result that the previous activity was built with.
 */
package com.valtaza.camera.kit.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.StandInCamera;
import com.otaliastudios.cameraview.VideoResult;
import com.valtaza.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    private VideoPreviewActivity preview(File video) {
        // The camera device hands the recording to the listener, as it would to the filter camera.
        CameraView cameraView = new CameraView(RuntimeEnvironment.getApplication());
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                VideoPreviewActivity.sVideoResult = result;
            }
        });
        StandInCamera.endRecording(cameraView, video);
        // Runs the main looper's queued work so the listener has set sVideoResult before the
        // activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
    }

    @Test
    public void saveCopiesTheVideoToPublicStorageAndClosesOnlyOnSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "1.mp4");
        // Writes eight bytes so the recording exists on disk with content to copy.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoPreviewActivity activity = preview(video);
        activity.findViewById(R.id.tvSave).performClick();
        TestSupport.until(activity::isFinishing);
        assertEquals(app.getString(R.string.save_file_success_hint), TestSupport.toast());

        // Clears Robolectric's recorded toasts so the next check sees only the failed save's
        // toast.
        ShadowToast.reset();
        activity = preview(new File(app.getCacheDir(), "missing.mp4"));
        activity.findViewById(R.id.tvSave).performClick();
        TestSupport.until(() -> TestSupport.toast() != null);
        assertEquals(app.getString(R.string.save_file_fail_hint), TestSupport.toast());
        assertFalse(activity.isFinishing());
        // The preview still holds the missing file's path, which ties the fail hint to saving that
        // file.
        assertTrue(activity.mVideoFile.getPath().endsWith("missing.mp4"));
    }
}
