/*
 * Holds the six views of the move screen as public final fields, set once by the constructor. A
 * subclass supplies the ViewDataBinding binding methods, which are not implemented here, and
 * passes each view in the constructor's parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Base of ActivityMoveBindingImpl: the views of the move screen, in the order the Impl passes them.
 */
public abstract class ActivityMoveBinding extends ViewDataBinding {

    public final ImageView ivMoveBack;
    public final StkTextView tvMoveConfirm;
    public final ImageView ivMoveUp;
    public final TextView emptyView;
    public final RecyclerView rvMove;
    public final TextView tvMoveTitle;

    public ActivityMoveBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivMoveBack, StkTextView tvMoveConfirm, ImageView ivMoveUp, TextView emptyView, RecyclerView rvMove, TextView tvMoveTitle) {
        // A local field count of 0 means the binding observes no fields, so it never registers any
        // change listeners.
        super((Object) _bindingComponent, _root, 0);
        this.ivMoveBack = ivMoveBack;
        this.tvMoveConfirm = tvMoveConfirm;
        this.ivMoveUp = ivMoveUp;
        this.emptyView = emptyView;
        this.rvMove = rvMove;
        this.tvMoveTitle = tvMoveTitle;
    }
}
