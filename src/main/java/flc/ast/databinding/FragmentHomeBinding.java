/*
 * Fetches the home page's five TextView entries by id from the root view when constructed. Every
 * ViewDataBinding hook is overridden as a no-op, because the layout binds no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of fragment_home, the home page: the views it looks up by id. It has no variables.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    public final TextView tvHomeSearch;
    public final TextView tvHomePicture;
    public final TextView tvHomeVideo;
    public final TextView tvHomeAudio;
    public final TextView tvHomeDocument;

    /**
     * Each field comes from a single findViewById on the root, which returns null for an id the
     * layout lacks. The fields are final, so a missing view stays null for the binding's whole
     * lifetime.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super((Object) bindingComponent, root, 0);
        tvHomeSearch = root.findViewById(R.id.tvHomeSearch);
        tvHomePicture = root.findViewById(R.id.tvHomePicture);
        tvHomeVideo = root.findViewById(R.id.tvHomeVideo);
        tvHomeAudio = root.findViewById(R.id.tvHomeAudio);
        tvHomeDocument = root.findViewById(R.id.tvHomeDocument);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings does nothing.
     */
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
