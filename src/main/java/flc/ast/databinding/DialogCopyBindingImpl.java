/*
 * Concrete binding for DialogCopyBinding that forwards its three views to inputEdit, confirmView
 * and titleView. It binds no variables, and a dirty flag set by invalidateAll and cleared by
 * executeBindings is its whole state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class DialogCopyBindingImpl extends DialogCopyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * Arguments map by position: the StkEditText to inputEdit, the StkTextView to confirmView and
     * the TextView to titleView.
     */
    public DialogCopyBindingImpl(DataBindingComponent bindingComponent, View rootView, StkEditText stkEditText, StkTextView stkTextView, TextView textView) {
        super(bindingComponent, rootView, stkEditText, stkTextView, textView);

    }

    static {
        // Three fixed keys map to indexes 1 through 3.
        sViewsWithIds.put(2131362079, 1);
        sViewsWithIds.put(2131362349, 2);
        sViewsWithIds.put(2131362350, 3);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set to 1, so hasPendingBindings reports
        // pending work until executeBindings resets it.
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
