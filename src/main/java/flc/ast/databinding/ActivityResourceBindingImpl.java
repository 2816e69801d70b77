/*
 * Binding over a large set of caller-supplied views: a RelativeLayout, an ImageView, six
 * StkLinearLayouts, a LinearLayout, a RecyclerView, a HorizontalScrollView and sixteen TextViews.
 * No variables or observed fields feed it. Its binding work therefore reduces to a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityResourceBindingImpl extends ActivityResourceBinding {

    /**
     * Twenty-seven fixed keys map to indexes 1 through 27 in order. The table is filled once in
     * the static block, and nothing in this class changes it afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * All twenty-seven views are forwarded by position. With sixteen TextViews and six
     * StkLinearLayouts in the list, a reordered argument still compiles and silently binds the
     * wrong view to a superclass field.
     */
    public ActivityResourceBindingImpl(DataBindingComponent bindingComponent, View rootView, RelativeLayout relativeLayout, TextView tvTitle, ImageView imageView, StkLinearLayout stkLinearLayout, StkLinearLayout stkLinearLayout2, StkLinearLayout stkLinearLayout3, StkLinearLayout stkLinearLayout4, LinearLayout linearLayout, StkLinearLayout stkLinearLayout5, StkLinearLayout stkLinearLayout6, RecyclerView recyclerView, HorizontalScrollView horizontalView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        super(bindingComponent, rootView, relativeLayout, tvTitle, imageView, stkLinearLayout, stkLinearLayout2, stkLinearLayout3, stkLinearLayout4, linearLayout, stkLinearLayout5, stkLinearLayout6, recyclerView, horizontalView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);

    }

    static {
        sViewsWithIds.put(2131362388, 1);
        sViewsWithIds.put(2131363607, 2);
        sViewsWithIds.put(2131363617, 3);
        sViewsWithIds.put(2131363612, 4);
        sViewsWithIds.put(2131363616, 5);
        sViewsWithIds.put(2131361998, 6);
        sViewsWithIds.put(2131363385, 7);
        sViewsWithIds.put(2131363563, 8);
        sViewsWithIds.put(2131363139, 9);
        sViewsWithIds.put(2131363639, 10);
        sViewsWithIds.put(2131363155, 11);
        sViewsWithIds.put(2131363576, 12);
        sViewsWithIds.put(2131363140, 13);
        sViewsWithIds.put(2131363602, 14);
        sViewsWithIds.put(2131363148, 15);
        sViewsWithIds.put(2131363600, 16);
        sViewsWithIds.put(2131363147, 17);
        sViewsWithIds.put(2131363635, 18);
        sViewsWithIds.put(2131363154, 19);
        sViewsWithIds.put(2131362378, 20);
        sViewsWithIds.put(2131363354, 21);
        sViewsWithIds.put(2131363150, 22);
        sViewsWithIds.put(2131363608, 23);
        sViewsWithIds.put(2131363614, 24);
        sViewsWithIds.put(2131363610, 25);
        sViewsWithIds.put(2131363609, 26);
        sViewsWithIds.put(2131363613, 27);
    }


    @Override
    public final void invalidateAll() {
        // The long is written under the same lock that hasPendingBindings reads with, so neither
        // side can see a half-written value.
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

        // Returns true for every id and value without storing anything; executeBindings reads no
        // variable, so none is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing to 0 is the whole pass. After invalidateAll sets 1, one call here returns
        // hasPendingBindings to false and leaves every view as it was.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
