/*
 * Binds activity_ck_id_camera by finding its nine named views and passing them to the base
 * constructor in field order. There are no variables, so a bind pass only clears the dirty flag.
 */
package com.valtaza.camera.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

/**
 * Binding of activity_ck_id_camera, built from the inflated layout; it has no variables.
 */
public class ActivityCkIdCameraBindingImpl extends ActivityCkIdCameraBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // View id to slot; slot 0 is the root.
        int[] ids = {R.id.cameraView, R.id.ivMask, R.id.ivResult, R.id.layoutTake, R.id.tvBack, R.id.tvTake,
                R.id.layoutConfirm, R.id.tvRetake, R.id.tvConfirm};
        for (int i = 0; i < ids.length; i++) {
            // Shifting by one puts ids[0], cameraView, in slot 1 and ids[8], tvConfirm, in slot 9,
            // matching the slots the private constructor casts.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    /**
     * Bit 0 set means a bind pass is pending. It is set by invalidateAll and cleared by
     * executeBindings under the same lock.
     */
    private long mDirtyFlags;

    public ActivityCkIdCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus nine views. Adding an id without raising this count makes the
        // constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityCkIdCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The argument order must follow the base constructor's parameters, and each cast must fit
        // that slot's view, or building throws ClassCastException.
        super(bindingComponent, root, (CameraView) b[1], (ImageView) b[2], (ImageView) b[3], (View) b[4],
                (TextView) b[5], (TextView) b[6], (View) b[7], (TextView) b[8], (TextView) b[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first scheduled pass clears the flag.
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
