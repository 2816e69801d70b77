/*
 * Builds the altimeter screen's binding. A static table maps each view id to an array slot, the
 * public constructor collects the inflated views into a six-slot array, and the private
 * constructor casts slots 1 to 5 into the typed fields. With no variables, the dirty flag only
 * tracks whether the initial bind is still pending.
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
 * Binding of activity_ck_altimeter_def, built from the inflated layout; it has no variables.
 */
public class ActivityCkAltimeterDefBindingImpl extends ActivityCkAltimeterDefBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // View id to slot; slot 0 is the root.
        int[] ids = {R.id.cameraView, R.id.ivStep, R.id.tvBack, R.id.tvHelp, R.id.tvNext};
        // Slots follow array order, so cameraView gets slot 1 and tvNext slot 5. A view added here
        // also needs a cast at the same slot in the private constructor.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    private long mDirtyFlags;

    public ActivityCkAltimeterDefBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCkAltimeterDefBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (CameraView) b[1], (ImageView) b[2], (TextView) b[3], (TextView) b[4],
                (TextView) b[5]);
        // Tags the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the initial bind as pending. executeBindings clears it, and
            // hasPendingBindings reports true until then.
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
        // Every variable id is accepted and ignored, because the layout declares no variables.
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
