/*
 * Concrete save dialog binding that maps three view ids and keeps a dirty flag. Its only sequence
 * is invalidateAll setting the flag and requesting a rebind, followed by executeBindings clearing
 * it. No values are written to the StkEditText, StkTextView or TextView, so any text comes from
 * elsewhere.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class DialogSaveBindingImpl extends DialogSaveBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Binding indices run 1 to 3 in insertion order.
        sViewsWithIds.put(2131362082, 1);
        sViewsWithIds.put(2131362393, 2);
        sViewsWithIds.put(2131362394, 3);
    }

    public long mDirtyFlags;

    public DialogSaveBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText stkEditText,
            StkTextView stkTextView, TextView textView) {
        super(bindingComponent, root, stkEditText, stkTextView, textView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind so that a pass scheduled by it finds
                // pending work.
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
        // There are no observed fields, so this always reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
