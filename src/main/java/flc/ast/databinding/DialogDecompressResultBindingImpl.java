/*
 * Concrete binding for a result dialog layout holding one TextView. It keeps no variables or
 * observed fields, so its whole state is a dirty flag: invalidateAll raises it, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogDecompressResultBindingImpl extends DialogDecompressResultBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362354, 1);
    }

    /**
     * Dirty bitmask. Only the value 1 is ever set, and every read and write happens while holding
     * this object's lock.
     */
    public long mDirtyFlags;

    public DialogDecompressResultBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind, from ViewDataBinding, schedules a later executeBindings pass. The flag is
        // set before it so that pass and hasPendingBindings both see it.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
