// Stand-in for the camera device behind CameraView (com.otaliastudios:cameraview): no camera opens on this host, so
// this plays the device's part through the view's own engine callbacks, as the device would report: opened (with its
// flash modes), closed, failed, a picture taken (JPEG bytes), recording started and ended, a video taken (a file).
// It sits in the library's package because the results' constructors are package-private.
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.util.Arrays;

public final class StandInCamera {

    private StandInCamera() {
    }

    public static void open(CameraView view, Flash... flashes) {
        CameraOptions options = new CameraOptions() {
        };
        options.supportedFlash.addAll(Arrays.asList(flashes));
        view.mCameraCallbacks.dispatchOnCameraOpened(options);
    }

    public static void close(CameraView view) {
        view.mCameraCallbacks.dispatchOnCameraClosed();
    }

    public static void fail(CameraView view, int reason) {
        view.mCameraCallbacks.dispatchError(new CameraException(reason));
    }

    public static void takePicture(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    public static void startRecording(CameraView view) {
        view.mCameraCallbacks.dispatchOnVideoRecordingStart();
    }

    /** Ends the recording and hands over the video in the given file. */
    public static void endRecording(CameraView view, File video) {
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd();
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = video;
        // The size and facing are fixed whatever the file holds, unlike a real recording, which
        // reports its own.
        stub.size = new Size(640, 480);
        stub.facing = Facing.BACK;
        stub.endReason = VideoResult.REASON_USER;
        view.mCameraCallbacks.dispatchOnVideoTaken(stub);
    }
}
