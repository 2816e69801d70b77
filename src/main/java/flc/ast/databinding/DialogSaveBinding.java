/*
 * Abstract binding for a save dialog layout that exposes an StkEditText, an StkTextView and a
 * TextView as public final fields, set once from the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class DialogSaveBinding extends ViewDataBinding {
    public final StkEditText stkEditText;
    public final StkTextView stkTextView;
    public final TextView textView;
  public DialogSaveBinding(DataBindingComponent _bindingComponent, View _root
        , StkEditText stkEditText, StkTextView stkTextView, TextView textView) {
        // The component is passed as Object and 0 declares no observable local fields.
        super((Object) _bindingComponent, _root, 0);
        this.stkEditText = stkEditText;
        this.stkTextView = stkTextView;
        this.textView = textView;
    }

}
