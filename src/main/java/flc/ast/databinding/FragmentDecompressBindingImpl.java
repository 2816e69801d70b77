/*
 * Concrete decompress screen binding that registers four view ids and keeps one dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it. The
 * RecyclerView, empty view and button get no bound data from here, so filling the list and
 * switching the empty view are left to the code holding this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentDecompressBindingImpl extends FragmentDecompressBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363572, 1);
        // This id value also appears in FragmentTextIdentificationBindingImpl at the same index 2,
        // which works because each class keeps its own static table.
        sViewsWithIds.put(2131361998, 2);
        sViewsWithIds.put(2131362378, 3);
        sViewsWithIds.put(2131363350, 4);
    }

    public long mDirtyFlags;

    /**
     * The constructor's parameter names differ from the base fields but keep the same order:
     * container, emptyView, recyclerView, btnSelect.
     */
    public FragmentDecompressBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, TextView textView1, RecyclerView recyclerView, TextView textView2) {
        super(bindingComponent, root, relativeLayout, textView1, recyclerView, textView2);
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
        // Returns true for any variableId without storing the value.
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
