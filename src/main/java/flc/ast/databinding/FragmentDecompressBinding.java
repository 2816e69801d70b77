/*
 * Abstract binding for a decompress list screen layout that exposes a RelativeLayout container, an
 * empty-state TextView, a RecyclerView and a select TextView as public final fields. Callers reach
 * these views directly, because the binding carries no data into them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDecompressBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final TextView btnSelect;
  public FragmentDecompressBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout container, TextView emptyView, RecyclerView recyclerView, TextView btnSelect) {
        // The component is passed as Object with 0 observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.btnSelect = btnSelect;
    }

}
