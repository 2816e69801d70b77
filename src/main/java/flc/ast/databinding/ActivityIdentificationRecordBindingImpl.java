/*
 * Binding over a RelativeLayout, an ImageView, two TextViews and a RecyclerView supplied by its
 * caller. It binds no variables, so a dirty flag is its only state. invalidateAll raises the flag
 * and requests a rebind, and executeBindings lowers it without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityIdentificationRecordBindingImpl extends ActivityIdentificationRecordBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending. It only ever holds 0 or 1, and it is read and written
     * solely under this object's lock.
     */
    public long mDirtyFlags;

    public ActivityIdentificationRecordBindingImpl(DataBindingComponent bindingComponent, View rootView, RelativeLayout relativeLayout, ImageView imageView, TextView textView, RecyclerView recyclerView, TextView textview2) {
        super(bindingComponent, rootView, relativeLayout, imageView, textView, recyclerView, textview2);

    }

    static {
        // Five fixed keys map to indexes 1 through 5, written once at class load.
        sViewsWithIds.put(2131362363, 1);
        sViewsWithIds.put(2131363581, 2);
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131362378, 4);
        sViewsWithIds.put(2131363352, 5);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, with the flag already 1, so hasPendingBindings reports
        // true in the meantime.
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
