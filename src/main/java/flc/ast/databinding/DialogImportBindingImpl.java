/*
 * Concrete import dialog binding that records three view ids in a static table shared by all
 * instances, one table per class. Per instance it keeps only a dirty flag, raised by invalidateAll
 * and cleared by executeBindings, with no variables pushed to the three TextViews.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogImportBindingImpl extends DialogImportBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Binding indices run 1, 2, 3 in insertion order, while the id values themselves are not
        // in ascending order.
        sViewsWithIds.put(2131363588, 1);
        sViewsWithIds.put(2131363589, 2);
        sViewsWithIds.put(2131363587, 3);
    }

    public long mDirtyFlags;

    public DialogImportBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView1,
            TextView textView2, TextView textView3) {
        super(bindingComponent, root, textView1, textView2, textView3);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are overwritten with 1, the only flag bit this class uses.
                mDirtyFlags = 1L;
        }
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
        // No observable fields are registered, so nothing can change and false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bind pass writes nothing to the views; it only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
