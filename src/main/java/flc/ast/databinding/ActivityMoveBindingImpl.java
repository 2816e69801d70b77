/*
 * Binding over two ImageViews, a StkTextView, two TextViews and a RecyclerView passed in by its
 * caller. Its only state is a dirty flag, which invalidateAll sets to 1 before requesting a rebind
 * and executeBindings resets to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public class ActivityMoveBindingImpl extends ActivityMoveBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every access happens under this object's monitor, so flag changes made from different
     * threads are seen consistently.
     */
    public long mDirtyFlags;

    public ActivityMoveBindingImpl(DataBindingComponent bindingComponent, View rootView, ImageView imageView, StkTextView stkTextView, ImageView imageView2, TextView textView, RecyclerView recyclerView, TextView textview2) {
        super(bindingComponent, rootView, imageView, stkTextView, imageView2, textView, recyclerView, textview2);

    }

    static {
        // Six fixed keys map to indexes 1 through 6, set once at class load.
        sViewsWithIds.put(2131362373, 1);
        sViewsWithIds.put(2131363597, 2);
        sViewsWithIds.put(2131362378, 3);
        sViewsWithIds.put(2131363353, 4);
        sViewsWithIds.put(2131362374, 5);
        sViewsWithIds.put(2131362375, 6);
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
     * No observable field is tracked, so a field change never marks this binding dirty or
     * schedules a rebind.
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
