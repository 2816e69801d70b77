/*
 * Binding over an ImageViewTouch, an ImageView, a RotateImageView and three TextViews handed in by
 * its caller. With no variables or observed fields, its only state is a dirty flag. invalidateAll
 * sets the flag and requests a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * The three TextViews are forwarded by position. Reordering textView, textview2 and textView3
     * compiles, yet binds each one to a different superclass field.
     */
    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View rootView, ImageViewTouch imageViewTouch, ImageView imageView, RotateImageView rotateImageView, TextView textView, TextView textview2, TextView textView3) {
        super(bindingComponent, rootView, imageViewTouch, imageView, rotateImageView, textView, textview2, textView3);

    }

    static {
        // Six fixed keys map to indexes 1 through 6 at class load.
        sViewsWithIds.put(2131362404, 1);
        sViewsWithIds.put(2131363627, 2);
        sViewsWithIds.put(2131362381, 3);
        sViewsWithIds.put(2131363341, 4);
        sViewsWithIds.put(2131363628, 5);
        sViewsWithIds.put(2131363629, 6);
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
     * No observed field exists, so changes reported here never mark the binding dirty.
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
