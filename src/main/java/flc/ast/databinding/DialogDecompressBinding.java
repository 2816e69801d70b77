/*
 * Base binding holding a StkTextView, titleView, and two TextViews, pathView and resultView, as
 * public final fields set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogDecompressBinding extends ViewDataBinding {

  public final StkTextView titleView;
  public final TextView pathView;
  public final TextView resultView;

  public DialogDecompressBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView titleView, TextView pathView, TextView resultView) {
    // Zero local observable fields are registered with ViewDataBinding, so no field change here
    // triggers a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.pathView = pathView;
    this.resultView = resultView;
  }

}
