/*
 * Concrete move dialog binding that registers two view ids and tracks one dirty flag.
 * invalidateAll sets it and calls requestRebind, hasPendingBindings reads it under the lock, and
 * executeBindings resets it to 0 without binding any data to the StkTextView or TextView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogMoveBindingImpl extends DialogMoveBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362376, 1);
        sViewsWithIds.put(2131362377, 2);
    }

    public long mDirtyFlags;

    public DialogMoveBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView stkTextView,
            TextView textView) {
        super(bindingComponent, root, stkTextView, textView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with 0 local fields, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the pass's only effect, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
