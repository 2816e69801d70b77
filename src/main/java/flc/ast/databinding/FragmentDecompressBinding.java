package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the header layout, two text views and the list of the decompress screen; no observable
 * fields.
 */
public abstract class FragmentDecompressBinding extends ViewDataBinding {
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final RecyclerView recyclerView;
    public final TextView textView2;
  public FragmentDecompressBinding(DataBindingComponent _bindingComponent, View _root
        , RelativeLayout relativeLayout, TextView textView1, RecyclerView recyclerView, TextView textView2) {
        // Zero observed local fields, so the base class registers no listeners.
        super((Object) _bindingComponent, _root, 0);
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
    }

}
