/*
 * Concrete binding for DialogDecompressBinding that passes its three views up unchanged and binds
 * no variables. invalidateAll and executeBindings therefore only set and clear a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogDecompressBindingImpl extends DialogDecompressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * The two TextViews go up by position to pathView, then resultView. Swapping textView and
     * textview2 would compile but exchange those fields.
     */
    public DialogDecompressBindingImpl(DataBindingComponent bindingComponent, View rootView, StkTextView stkTextView, TextView textView, TextView textview2) {
        super(bindingComponent, rootView, stkTextView, textView, textview2);

    }

    static {
        // Three fixed keys map to indexes 1 through 3.
        sViewsWithIds.put(2131363571, 1);
        sViewsWithIds.put(2131362352, 2);
        sViewsWithIds.put(2131362353, 3);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so this returns false and never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
