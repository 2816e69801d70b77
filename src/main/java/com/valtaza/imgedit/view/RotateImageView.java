package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its image turned about its centre.
 */
public class RotateImageView extends AppCompatImageView {

    private int mRotateAngle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the angle in degrees, clockwise; it shows at the next drawing, so the caller invalidates. */
    public void setRotateAngle(int angle) {
        mRotateAngle = angle;
    }

    public int getRotateAngle() {
        return mRotateAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation to this drawing, so nothing drawn on the canvas
        // afterwards is turned.
        canvas.save();
        // Turns about the view's centre: a 200 by 100 view turns about (100, 50).
        canvas.rotate(mRotateAngle, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
