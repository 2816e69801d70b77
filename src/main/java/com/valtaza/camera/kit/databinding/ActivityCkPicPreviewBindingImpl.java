/*
 * Binds activity_ck_pic_preview by finding the image and its two buttons and handing them to the
 * base constructor. With no variables, bind passes only reset the dirty flag.
 */
package com.valtaza.camera.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of activity_ck_pic_preview, built from the inflated layout; it has no variables.
 */
public class ActivityCkPicPreviewBindingImpl extends ActivityCkPicPreviewBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // View id to slot; slot 0 is the root.
        int[] ids = {R.id.ivPreview, R.id.tvBack, R.id.tvSave};
        for (int i = 0; i < ids.length; i++) {
            // ids[0], ivPreview, lands in slot 1 and ids[2], tvSave, in slot 3, the slots cast
            // below.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    private long mDirtyFlags;

    public ActivityCkPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityCkPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // A cast that does not fit that slot's view throws ClassCastException here.
        super(bindingComponent, root, (ImageView) b[1], (TextView) b[2], (TextView) b[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 makes hasPendingBindings true until executeBindings runs from the
            // rebind that requestRebind schedules.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
