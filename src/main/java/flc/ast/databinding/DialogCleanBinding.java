/*
 * Base binding that holds a StkTextView and a TextView as public final fields, which a subclass
 * fills through this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogCleanBinding extends ViewDataBinding {

  public final StkTextView confirmView;
  public final TextView messageView;

  public DialogCleanBinding(DataBindingComponent _bindingComponent, View _root, StkTextView confirmView, 
      TextView messageView) {
    // The trailing 0 is the count of local observable fields given to ViewDataBinding, so nothing
    // is registered for change tracking.
    super((Object) _bindingComponent, _root, 0);
    this.confirmView = confirmView;
    this.messageView = messageView;
  }

}
