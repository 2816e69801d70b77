/*
 * Binding over two RelativeLayouts, two ImageViews, a RoundImageView, three StkTextViews and two
 * TextViews passed in by its caller. It has no variables or observed fields. invalidateAll marks
 * it dirty and requests a rebind, and executeBindings only clears that mark.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ActivityIdentificationResultBindingImpl extends ActivityIdentificationResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * The ten views go up by position. Swapping two of the same type, such as two StkTextViews,
     * still compiles but fills the wrong superclass fields.
     */
    public ActivityIdentificationResultBindingImpl(DataBindingComponent bindingComponent, View rootView, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, RoundImageView roundImageView, RelativeLayout relativeLayout2, StkTextView stkTextView, TextView textView, StkTextView stkTextView2, StkTextView stkTextView3, TextView textview2) {
        super(bindingComponent, rootView, relativeLayout, imageView, imageView2, roundImageView, relativeLayout2, stkTextView, textView, stkTextView2, stkTextView3, textview2);

    }

    static {
        // Ten fixed keys map to indexes 1 through 10 in order, filled once when the class loads.
        sViewsWithIds.put(2131362365, 1);
        sViewsWithIds.put(2131363586, 2);
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131363582, 4);
        sViewsWithIds.put(2131362366, 5);
        sViewsWithIds.put(2131362364, 6);
        sViewsWithIds.put(2131363334, 7);
        sViewsWithIds.put(2131363584, 8);
        sViewsWithIds.put(2131363583, 9);
        sViewsWithIds.put(2131363585, 10);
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
     * Answers true for any id and value yet stores nothing; executeBindings reads no variable.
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
