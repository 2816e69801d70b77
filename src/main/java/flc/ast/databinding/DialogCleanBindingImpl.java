/*
 * Concrete binding for DialogCleanBinding that forwards the confirm and message views unchanged.
 * Having no variables, it tracks only a dirty flag, which invalidateAll sets before requesting a
 * rebind and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogCleanBindingImpl extends DialogCleanBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * StkTextView then TextView must match the confirmView, messageView order of the superclass
     * constructor.
     */
    public DialogCleanBindingImpl(DataBindingComponent bindingComponent, View rootView, StkTextView stkTextView, TextView textView) {
        super(bindingComponent, rootView, stkTextView, textView);

    }

    static {
        // Two fixed keys map to indexes 1 and 2.
        sViewsWithIds.put(2131362344, 1);
        sViewsWithIds.put(2131362345, 2);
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    /**
     * Consistent with the zero local fields given to ViewDataBinding, nothing here is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
