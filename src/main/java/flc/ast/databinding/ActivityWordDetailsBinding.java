/*
 * Holds four views of the document screen as final fields set in the constructor: a
 * RelativeLayout, a FrameLayout, a back image and a title. A subclass supplies the binding
 * methods.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityWordDetailsBindingImpl: the views of the document screen, in the order the Impl passes them.
 */
public abstract class ActivityWordDetailsBinding extends ViewDataBinding {

    public final RelativeLayout event1Container;
    public final FrameLayout flWordDetailsContainer;
    public final ImageView ivWordDetailsBack;
    public final TextView tvWordDetailsTitle;

    public ActivityWordDetailsBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container, FrameLayout flWordDetailsContainer, ImageView ivWordDetailsBack, TextView tvWordDetailsTitle) {
        // The 0 passed as the local field count means there are no observable fields, so the
        // binding never rebinds when data changes.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.flWordDetailsContainer = flWordDetailsContainer;
        this.ivWordDetailsBack = ivWordDetailsBack;
        this.tvWordDetailsTitle = tvWordDetailsTitle;
    }
}
