/*
 * Concrete binding for DialogCompressResultBinding that passes its single TextView up as
 * resultView. No variables or fields are bound, so each rebind only clears the dirty flag that
 * invalidateAll raised.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogCompressResultBindingImpl extends DialogCompressResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public DialogCompressResultBindingImpl(DataBindingComponent bindingComponent, View rootView, TextView textView) {
        super(bindingComponent, rootView, textView);

    }

    static {
        // One fixed key maps to index 1.
        sViewsWithIds.put(2131362348, 1);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value; nothing is stored or later read.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 ends the pass. hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
