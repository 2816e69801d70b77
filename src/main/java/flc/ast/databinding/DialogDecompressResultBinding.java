/*
 * Base binding that exposes one TextView, resultView, assigned once in the constructor for a
 * subclass to supply.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDecompressResultBinding extends ViewDataBinding {

  public final TextView resultView;

  public DialogDecompressResultBinding(DataBindingComponent _bindingComponent, View _root,
      TextView resultView) {
    // Registers zero local observable fields with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.resultView = resultView;
  }

}
