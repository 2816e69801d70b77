/*
 * Builds its thirteen view fields by looking up each id under the root view at construction. Every
 * ViewDataBinding hook is overridden as a no-op, so the object only hands out views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

import stark.common.basic.view.StkEditText;

/**
 * Binding of activity_search, the document search screen: the views it looks up by id. It has no variables.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final StkEditText etSearch;
    public final TextView tvSearch;
    public final TextView tvEdit;
    public final TextView tvFinish;
    public final TextView tvSelect;
    public final TextView emptyView;
    public final RecyclerView rvSearch;
    public final LinearLayout llEditBar;
    public final TextView tvCompress;
    public final TextView tvDelete;
    public final TextView tvCopy;
    public final TextView tvMore;

    /**
     * findViewById returns null for an id missing from the inflated layout, so any field may be
     * null if this binding is used with a layout other than the one whose ids it names.
     */
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        etSearch = root.findViewById(R.id.etSearch);
        tvSearch = root.findViewById(R.id.tvSearch);
        tvEdit = root.findViewById(R.id.tvEdit);
        tvFinish = root.findViewById(R.id.tvFinish);
        tvSelect = root.findViewById(R.id.tvSelect);
        emptyView = root.findViewById(R.id.emptyView);
        rvSearch = root.findViewById(R.id.rvSearch);
        llEditBar = root.findViewById(R.id.llEditBar);
        tvCompress = root.findViewById(R.id.tvCompress);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvMore = root.findViewById(R.id.tvMore);
    }

    /**
     * With no variables or expressions there is nothing to mark dirty, so invalidating does
     * nothing.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false reports every variable id as unknown, so no variable can be set on this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because the layout has no expressions, so executePendingBindings finds nothing to
     * apply.
     */
    @Override
    protected void executeBindings() {
    }
}
