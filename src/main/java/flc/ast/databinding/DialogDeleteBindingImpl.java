/*
 * Concrete delete dialog binding that maps two view ids and tracks a single dirty flag.
 * invalidateAll sets the flag and asks for a rebind, and executeBindings only clears it, so no
 * data is ever written into the StkTextView or TextView.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogDeleteBindingImpl extends DialogDeleteBinding  {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362356, 1);
        sViewsWithIds.put(2131362357, 2);
    }

    /**
     * Guarded by this object's monitor; 1 means a rebind is pending and 0 means none is.
     */
    public long mDirtyFlags;

    public DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView stkTextView,
            TextView textView) {
        super(bindingComponent, root, stkTextView, textView);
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
            // For example, right after invalidateAll the flag is 1 and this returns true; once
            // executeBindings has run it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // True is returned for any variableId, and the value is dropped because there is no field
        // to keep it in.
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
