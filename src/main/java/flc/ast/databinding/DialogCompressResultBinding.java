/*
 * Base binding that exposes one TextView, resultView, set once by the constructor for a subclass
 * to supply.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCompressResultBinding extends ViewDataBinding {

  public final TextView resultView;

  public DialogCompressResultBinding(DataBindingComponent _bindingComponent, View _root, TextView resultView
      ) {
    // Zero local observable fields are registered with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.resultView = resultView;
  }

}
