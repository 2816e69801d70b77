/*
 * Binding over a RelativeLayout, a FrameLayout, an ImageView and a TextView supplied by its
 * caller. It carries no variables, so its work reduces to a dirty flag that invalidateAll raises
 * and executeBindings lowers.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityWordDetailsBindingImpl extends ActivityWordDetailsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings. It is a long, so every access is
     * synchronized to keep reads whole.
     */
    public long mDirtyFlags;

    public ActivityWordDetailsBindingImpl(DataBindingComponent bindingComponent, View rootView, RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(bindingComponent, rootView, relativeLayout, frameLayout, imageView, textView);

    }

    static {
        // Four fixed keys map to indexes 1 through 4, set once.
        sViewsWithIds.put(2131362411, 1);
        sViewsWithIds.put(2131363640, 2);
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131362173, 4);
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

    /**
     * Accepts any id and returns true while storing nothing, as no view depends on a variable.
     */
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
