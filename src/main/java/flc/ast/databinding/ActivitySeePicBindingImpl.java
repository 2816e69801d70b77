/*
 * Binding over an ImageView and a TextView supplied by its caller, with no variables or observed
 * fields. A dirty flag, set by invalidateAll and cleared by executeBindings, is all it tracks.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivitySeePicBindingImpl extends ActivitySeePicBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * The arguments follow the superclass constructor's order: views first, with the component
     * last.
     */
    public ActivitySeePicBindingImpl(View rootView, ImageView imageView, TextView textView, DataBindingComponent db) {
        super(rootView, imageView, textView, db);

    }

    static {
        // Two fixed keys map to indexes 1 and 2, set at class load.
        sViewsWithIds.put(2131362396, 1);
        sViewsWithIds.put(2131362397, 2);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
