/*
 * Concrete binding for a text identification screen whose base class takes two RelativeLayouts,
 * two StkTextViews and a TextView. It registers five view ids in a static table, and each instance
 * holds only a dirty flag. invalidateAll raises the flag and requests a rebind, and
 * executeBindings lowers it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class FragmentTextIdentificationBindingImpl extends FragmentTextIdentificationBinding {

    // R.id values of the views bound by id, keyed to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363632, 1);
        // This is the same id value and index as in FragmentDecompressBindingImpl; the tables are
        // separate per class, so the two do not clash.
        sViewsWithIds.put(2131361998, 2);
        sViewsWithIds.put(2131363631, 3);
        sViewsWithIds.put(2131363633, 4);
        sViewsWithIds.put(2131361999, 5);
    }

    public long mDirtyFlags;

    /**
     * Arguments go to the base constructor unchanged and in the same order: two RelativeLayouts,
     * an StkTextView, a TextView, then a second StkTextView.
     */
    public FragmentTextIdentificationBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, StkTextView stkTextView1,
            TextView textView, StkTextView stkTextView2) {
        super(bindingComponent, root, relativeLayout1, relativeLayout2, stkTextView1, textView, stkTextView2);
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
                // For example, the flag is 1 after invalidateAll, so this returns true; after
                // executeBindings it is 0, so this returns false.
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
        // No observable fields are tracked, so false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
