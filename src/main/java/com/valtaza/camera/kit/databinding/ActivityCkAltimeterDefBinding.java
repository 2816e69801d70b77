/*
 * Declares the typed view fields of the altimeter screen's binding. The subclass constructor fills
 * them once from the views it finds in the inflated layout.
 */
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Views of the altimeter: the preview, the image of the current step, back, help and next.
 */
public abstract class ActivityCkAltimeterDefBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivStep;
    public final TextView tvBack;
    public final TextView tvHelp;
    public final TextView tvNext;

    protected ActivityCkAltimeterDefBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
            ImageView ivStep, TextView tvBack, TextView tvHelp, TextView tvNext) {
        // Zero local observable fields, so the binding watches no observable data.
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.ivStep = ivStep;
        this.tvBack = tvBack;
        this.tvHelp = tvHelp;
        this.tvNext = tvNext;
    }
}
