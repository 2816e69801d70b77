/*
 * Binding that wraps a single StandardGSYVideoPlayer view passed in by its caller. It binds
 * nothing. invalidateAll marks it dirty and asks for a rebind, and executeBindings just clears the
 * mark.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivitySeeVideoBindingImpl extends ActivitySeeVideoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public ActivitySeeVideoBindingImpl(DataBindingComponent bindingComponent, View rootView, StandardGSYVideoPlayer player) {
        super(bindingComponent, rootView, player);

    }

    static {
        // A single fixed key maps to index 1, stored at class load.
        sViewsWithIds.put(2131362209, 1);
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
        // Reads the flag under the same lock that writes it. After invalidateAll this returns
        // true, and after executeBindings it returns false.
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
