/*
 * Lets the user drag the watermark view inside the camera view. ACTION_DOWN records the finger's
 * raw screen position. Each ACTION_MOVE shifts the watermark by the change since the last event
 * and then stores the new position. Raw coordinates are used because they are screen-based and do
 * not shift as the watermark itself moves.
 */
package camera.events;

import android.view.MotionEvent;
import android.view.View;

import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;
import com.valtaza.camera.kit.filter.CameraActivity;

public final class TouchDragListener implements View.OnTouchListener {
    public final CameraActivity activity;
    public float lastRawX;
    public float lastRawY;

    public TouchDragListener(CameraActivity activity) {
        this.activity = activity;
        this.lastRawX = 0.0F;
        this.lastRawY = 0.0F;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                float offX = motionEvent.getRawX() - this.lastRawX;
                float offY = motionEvent.getRawY() - this.lastRawY;
                CameraActivity mActivity = this.activity;
                float newLeft = ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getLeft() + offX;
                float newTop = ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getTop() + offY;
                // Each axis is checked separately, and a step that would put an edge outside the
                // camera view is dropped on that axis only. Example: camera width 1000, watermark
                // width 200 and left 790 with offX 20 give 810, which is over 800, so horizontal
                // motion is discarded while vertical motion still applies.
                if (newLeft < 0.0F || newLeft > ((ActivityCkCameraBinding) mActivity.mDataBinding).cameraView.getWidth() - ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getWidth()) {
                    offX = 0.0F;
                }
                if (newTop < 0.0F || newTop > ((ActivityCkCameraBinding) mActivity.mDataBinding).cameraView.getHeight() - ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.getHeight()) {
                    offY = 0.0F;
                }
                ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.offsetLeftAndRight((int) offX);
                ((ActivityCkCameraBinding) mActivity.mDataBinding).watermarkView.offsetTopAndBottom((int) offY);
                // The offsets were truncated to int, but the stored position is the full raw
                // value, so fractional movement is lost on each event.
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
            }
        } else {
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following MOVE events
        // coming to this listener.
        return true;
    }
}
