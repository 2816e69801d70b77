package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivitySeePicBindingImpl: the views of the picture screen, in the order the Impl passes them.
 */
public abstract class ActivitySeePicBinding extends ViewDataBinding {

    public final ImageView ivPic;
    public final TextView tvTitle;

    /**
     * Unlike the other bases, the binding component comes last here. The Impl's call must use this
     * order.
     */
    public ActivitySeePicBinding(View _root, ImageView ivPic, TextView tvTitle, DataBindingComponent _bindingComponent) {
        super((Object) _bindingComponent, _root, 0);
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
    }
}
