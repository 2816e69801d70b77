/*
 * Holds the ID camera's nine views as final fields, filled once by the subclass from the inflated
 * layout and never reassigned.
 */
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the ID camera: the preview under its card mask, the taken picture, and the
 * take and confirm bars.
 */
public abstract class ActivityCkIdCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivMask;
    public final ImageView ivResult;
    public final View layoutTake;
    public final TextView tvBack;
    public final TextView tvTake;
    public final View layoutConfirm;
    public final TextView tvRetake;
    public final TextView tvConfirm;

    protected ActivityCkIdCameraBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
            ImageView ivMask, ImageView ivResult, View layoutTake, TextView tvBack, TextView tvTake,
            View layoutConfirm, TextView tvRetake, TextView tvConfirm) {
        // The 0 tells the base class to watch no observable fields, which fits a layout without
        // variables.
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.ivMask = ivMask;
        this.ivResult = ivResult;
        this.layoutTake = layoutTake;
        this.tvBack = tvBack;
        this.tvTake = tvTake;
        this.layoutConfirm = layoutConfirm;
        this.tvRetake = tvRetake;
        this.tvConfirm = tvConfirm;
    }
}
