/*
 * Abstract binding for an import dialog layout that hands out three TextViews as public final
 * fields, set once in the constructor and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogImportBinding extends ViewDataBinding {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
  public DialogImportBinding(DataBindingComponent _bindingComponent, View _root
        , TextView textView1, TextView textView2, TextView textView3) {
        // A local field count of 0 means ViewDataBinding registers no observables, which matches
        // the subclass's onFieldChange always returning false.
        super((Object) _bindingComponent, _root, 0);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
