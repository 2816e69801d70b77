/*
 * Abstract binding for a move dialog layout that exposes an StkTextView and a TextView as public
 * final fields, set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogMoveBinding extends ViewDataBinding {
    public final StkTextView stkTextView;
    public final TextView textView;
  public DialogMoveBinding(DataBindingComponent _bindingComponent, View _root
        , StkTextView stkTextView, TextView textView) {
        // The Object cast selects ViewDataBinding's Object-component constructor, with 0 tracked
        // observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.stkTextView = stkTextView;
        this.textView = textView;
    }

}
