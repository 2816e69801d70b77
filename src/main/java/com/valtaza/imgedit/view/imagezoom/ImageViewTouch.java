/*
 * Zooms the view itself with two-finger pinches. The scale detector reports each step's factor,
 * and onScale multiplies it into the running scale, clamps that to 1–4 and sets it as both view
 * scales about the view's pivot. Every touch goes only to the detector, so the view handles no
 * clicks.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that the user zooms with two fingers, from its own size up to four times.
 */
public class ImageViewTouch extends AppCompatImageView {

    private final ScaleGestureDetector mScaleDetector;
    /**
     * Current zoom, kept between 1 and 4; it starts unzoomed.
     */
    private float mScale = 1f;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the last step, so the scale accumulates. At 3.5 a
                // factor of 1.2 gives 4.2, clamped to 4; at 1 a factor of 0.8 gives 0.8, clamped
                // to 1.
                mScale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), 4f));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScaleDetector.onTouchEvent(event);
    }
}
