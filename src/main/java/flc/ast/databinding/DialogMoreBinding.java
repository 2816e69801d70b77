/*
 * Abstract binding for a "more" dialog layout that exposes two TextViews as public final fields,
 * passed in by the generated subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMoreBinding extends ViewDataBinding {
    public final TextView textView1;
    public final TextView textView2;
  public DialogMoreBinding(DataBindingComponent _bindingComponent, View _root
        , TextView textView1, TextView textView2) {
        // The component is passed as Object with 0 observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

}
