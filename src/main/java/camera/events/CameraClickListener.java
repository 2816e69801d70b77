/*
 * Routes taps on the camera screen's controls to the matching static handler on CameraActivity.
 * The position given at construction picks the handler, so each instance always dispatches to the
 * same one, passing its activity and the tapped view.
 */
package camera.events;

import android.view.View;

import com.valtaza.camera.kit.filter.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {
    public final int position;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Positions 0 through 6 map to fixed handlers. Any other value, including 7, negatives or
        // out-of-range numbers, falls to the default branch and triggers onRecordClick.
        switch (position) {
            case 0:
                CameraActivity.onBackClick(activity, view);
                return;
            case 1:
                CameraActivity.onFlashClick(activity, view);
                return;
            case 2:
                CameraActivity.onPrevFilterClick(activity, view);
                return;
            case 3:
                CameraActivity.onNextFilterClick(activity, view);
                return;
            case 4:
                CameraActivity.onWatermarkClick(activity, view);
                return;
            case 5:
                CameraActivity.onPictureModeClick(activity, view);
                return;
            case 6:
                CameraActivity.onVideoModeClick(activity, view);
                return;
            default:
                CameraActivity.onRecordClick(activity, view);
                return;
        }
    }
}
