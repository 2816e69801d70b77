/*
 * Holds the home layout's container and its three tab views, each found by id in the constructor.
 * Every binding override is empty or returns false, since the layout has no variables or observed
 * fields, so executeBindings sets nothing.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of activity_home, the main screen: the views it looks up by id. It has no variables.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    public final FrameLayout flHomeContainer;
    public final TextView tvTabHome;
    public final TextView tvTabText;
    public final TextView tvTabDecompress;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, which matches onFieldChange always returning false.
        super((Object) bindingComponent, root, 0);
        // findViewById returns null when the id is missing from the inflated layout, so these
        // fields can be null.
        flHomeContainer = root.findViewById(R.id.flHomeContainer);
        tvTabHome = root.findViewById(R.id.tvTabHome);
        tvTabText = root.findViewById(R.id.tvTabText);
        tvTabDecompress = root.findViewById(R.id.tvTabDecompress);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
