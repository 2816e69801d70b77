/*
 * Concrete rename dialog binding with a static table of three view ids and a per-instance dirty
 * flag. invalidateAll marks it dirty and asks for a rebind, and executeBindings clears the mark.
 * No variable is stored and no text is pushed into the StkEditText, so edits there are never read
 * by this class.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class DialogRenameBindingImpl extends DialogRenameBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362081, 1);
        sViewsWithIds.put(2131362386, 2);
        sViewsWithIds.put(2131362387, 3);
    }

    /**
     * A bitmask where only the value 1 is used; it holds 0 once executeBindings has run.
     */
    public long mDirtyFlags;

    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText stkEditText,
            StkTextView stkTextView, TextView textView) {
        super(bindingComponent, root, stkEditText, stkTextView, textView);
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
            // The check runs under the same lock used when the flag is written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variableId is reported as set, yet nothing is stored or bound.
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
