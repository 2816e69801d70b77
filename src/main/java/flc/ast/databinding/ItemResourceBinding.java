/*
 * Abstract binding for a resource list item layout; it declares no view fields and forwards the
 * local field count it receives.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemResourceBinding extends ViewDataBinding {
  public ItemResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
