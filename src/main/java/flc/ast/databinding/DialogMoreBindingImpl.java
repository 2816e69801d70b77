/*
 * Concrete binding for the "more" dialog that maps two view ids and keeps one dirty flag. Calling
 * invalidateAll marks it dirty and requests a rebind, and executeBindings clears it without
 * touching either TextView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogMoreBindingImpl extends DialogMoreBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This id gets binding index 1 even though it is numerically larger than the id that gets
        // index 2.
        sViewsWithIds.put(2131363596, 1);
        sViewsWithIds.put(2131363595, 2);
    }

    /**
     * Read and written only inside synchronized blocks, so a flag set in invalidateAll is visible
     * to hasPendingBindings.
     */
    public long mDirtyFlags;

    public DialogMoreBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView1,
            TextView textView2) {
        super(bindingComponent, root, textView1, textView2);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Any variableId yields true, and the passed object is not kept.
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
