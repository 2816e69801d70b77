/*
 * Abstract binding for a rename dialog layout that gives callers an StkEditText, an StkTextView
 * and a TextView as public final fields, assigned once from the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class DialogRenameBinding extends ViewDataBinding {
    public final StkEditText stkEditText;
    public final StkTextView stkTextView;
    public final TextView textView;
  public DialogRenameBinding(DataBindingComponent _bindingComponent, View _root
        , StkEditText stkEditText, StkTextView stkTextView, TextView textView) {
        // The component is passed as Object with 0 local fields, so this binding watches no
        // observables.
        super((Object) _bindingComponent, _root, 0);
        this.stkEditText = stkEditText;
        this.stkTextView = stkTextView;
        this.textView = textView;
    }

}
