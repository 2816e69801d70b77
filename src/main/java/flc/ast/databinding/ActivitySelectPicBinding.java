/*
 * Looks up the picture picker's back button, confirm label and list by id once, at construction.
 * Every ViewDataBinding hook is a no-op, so the binding only exposes those three views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of activity_select_pic, the picture picker: the views it looks up by id. It has no variables.
 */
public class ActivitySelectPicBinding extends ViewDataBinding {

    public final ImageView ivSelectPicBack;
    public final TextView tvSelectPicConfirm;
    public final RecyclerView rvSelectPic;

    /**
     * Each lookup yields null when the id is absent from the root's layout, so the root must come
     * from a layout that defines these three ids.
     */
    public ActivitySelectPicBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        ivSelectPicBack = root.findViewById(R.id.ivSelectPicBack);
        tvSelectPicConfirm = root.findViewById(R.id.tvSelectPicConfirm);
        rvSelectPic = root.findViewById(R.id.rvSelectPic);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false, so executePendingBindings never has work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
