package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Concrete item binding that maps five view ids but keeps no view references, since neither it nor
 * its base declares any view fields. Its only state is a dirty flag, set by invalidateAll with a
 * rebind request and cleared by executeBindings.
 */
public class ItemResourceBindingImpl extends ItemResourceBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362390, 1);
        sViewsWithIds.put(2131362389, 2);
        sViewsWithIds.put(2131363615, 3);
        sViewsWithIds.put(2131363611, 4);
        sViewsWithIds.put(2131362391, 5);
    }

    public long mDirtyFlags;

    public ItemResourceBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // Unlike the other bindings, the local field count comes from the caller instead of being
        // fixed at 0.
        super(bindingComponent, root, localFieldCount);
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
        // True is returned whatever the variableId, and the value is discarded.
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
            // Resets the flag to 0; the item's views receive no data from this pass.
            mDirtyFlags = 0;
        }
    }
}
