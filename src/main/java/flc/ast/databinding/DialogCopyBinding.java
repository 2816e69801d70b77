/*
 * Base binding that holds a StkEditText, a StkTextView and a TextView as public final fields,
 * assigned once in the constructor in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class DialogCopyBinding extends ViewDataBinding {

  public final StkEditText inputEdit;
  public final StkTextView confirmView;
  public final TextView titleView;

  public DialogCopyBinding(DataBindingComponent _bindingComponent, View _root, StkEditText inputEdit,
      StkTextView confirmView, TextView titleView) {
    // The 0 registers no local observable fields with ViewDataBinding, so no field change is
    // tracked.
    super((Object) _bindingComponent, _root, 0);
    this.inputEdit = inputEdit;
    this.confirmView = confirmView;
    this.titleView = titleView;
  }

}
