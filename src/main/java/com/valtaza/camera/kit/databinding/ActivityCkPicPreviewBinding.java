/*
 * Holds the picture preview's three views as final fields, set once by the subclass.
 */
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the picture preview: the picture, back and save.
 */
public abstract class ActivityCkPicPreviewBinding extends ViewDataBinding {
    public final ImageView ivPreview;
    public final TextView tvBack;
    public final TextView tvSave;

    protected ActivityCkPicPreviewBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivPreview,
            TextView tvBack, TextView tvSave) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivPreview = ivPreview;
        this.tvBack = tvBack;
        this.tvSave = tvSave;
    }
}
