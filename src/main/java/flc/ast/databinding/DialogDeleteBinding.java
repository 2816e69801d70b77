/*
 * Abstract binding for a delete dialog layout that exposes an StkTextView and a TextView as public
 * final fields, filled in by its subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogDeleteBinding extends ViewDataBinding {
    public final StkTextView stkTextView;
    public final TextView textView;
  public DialogDeleteBinding(DataBindingComponent _bindingComponent, View _root
        , StkTextView stkTextView, TextView textView) {
        // The component goes up as Object with a local field count of 0, so no observable fields
        // are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.stkTextView = stkTextView;
        this.textView = textView;
    }

}
