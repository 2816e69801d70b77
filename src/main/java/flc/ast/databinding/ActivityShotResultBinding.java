/*
 * Keeps the shot result screen's six views as final fields copied from the constructor. A subclass
 * must pass them in parameter order and supply the binding methods that ViewDataBinding leaves
 * abstract.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base of ActivityShotResultBindingImpl: the views of the shot result screen, in the order the Impl passes them.
 */
public abstract class ActivityShotResultBinding extends ViewDataBinding {

    public final ImageViewTouch ivShotResultPreview;
    public final ImageView ivShotResultBack;
    /**
     * The two image arguments have different types, ImageViewTouch and RotateImageView, so the
     * compiler catches a swap of them. It would not catch a swap among the three TextViews that
     * follow.
     */
    public final RotateImageView ivShotResultImg;
    public final TextView tvShotResultConfirm;
    public final TextView tvShotResultLeft;
    public final TextView tvShotResultRight;

    public ActivityShotResultBinding(DataBindingComponent _bindingComponent, View _root, ImageViewTouch ivShotResultPreview, ImageView ivShotResultBack, RotateImageView ivShotResultImg, TextView tvShotResultConfirm, TextView tvShotResultLeft, TextView tvShotResultRight) {
        // Zero local fields, so the binding observes nothing.
        super((Object) _bindingComponent, _root, 0);
        this.ivShotResultPreview = ivShotResultPreview;
        this.ivShotResultBack = ivShotResultBack;
        this.ivShotResultImg = ivShotResultImg;
        this.tvShotResultConfirm = tvShotResultConfirm;
        this.tvShotResultLeft = tvShotResultLeft;
        this.tvShotResultRight = tvShotResultRight;
    }
}
