/*
 * Binds activity_ck_camera by finding its fourteen named views and grouping them into the option
 * and record bars. The layout has no variables, so a bind pass does nothing but clear the dirty
 * flag.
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
 * Binding of activity_ck_camera, built from the inflated layout; it has no variables.
 */
public class ActivityCkCameraBindingImpl extends ActivityCkCameraBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // View id to slot; slot 0 is the root.
        int[] ids = {R.id.cameraView, R.id.watermarkView, R.id.optionBar, R.id.tvBack, R.id.tvFlash, R.id.tvWatermark,
                R.id.recordTimeView, R.id.preRecordView, R.id.tvFilterPrev, R.id.tvFilter, R.id.tvFilterNext,
                R.id.tvModePicture, R.id.tvModeVideo, R.id.recordButton};
        for (int i = 0; i < ids.length; i++) {
            // Shifting by one puts ids[0], cameraView, in slot 1 and ids[13], recordButton, in
            // slot 14. These are the slots the private constructor reads.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    /**
     * Bit 0 set means a bind pass is pending. invalidateAll sets it and executeBindings clears it,
     * both under this binding's lock.
     */
    private long mDirtyFlags;

    public ActivityCkCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots are the root plus the fourteen mapped views. The count must grow with the id
        // list, or the constructor reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityCkCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each cast must match the class of the view at that slot in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, (CameraView) b[1], (TextView) b[2],
                new OptionLayout((View) b[3], (TextView) b[4], (TextView) b[5], (TextView) b[6]),
                (TextView) b[7], (View) b[8],
                new RecordLayout((TextView) b[9], (TextView) b[10], (TextView) b[11], (TextView) b[12],
                        (TextView) b[13], (ImageView) b[14]));
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first scheduled
        // pass runs.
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
