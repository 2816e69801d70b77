/*
 * Keeps five views of the text identification page as final fields filled from the constructor. A
 * subclass supplies the ViewDataBinding binding methods and passes the views in this order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Base of FragmentTextIdentificationBindingImpl: the views of the text identification page, in the order the Impl passes them.
 */
public abstract class FragmentTextIdentificationBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RelativeLayout statView;
    /**
     * Despite the ll prefix, llPic and llCamera are StkTextViews and llRecord is a plain TextView,
     * not layouts.
     */
    public final StkTextView llPic;
    public final TextView llRecord;
    public final StkTextView llCamera;

    public FragmentTextIdentificationBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout container, RelativeLayout statView, StkTextView llPic, TextView llRecord, StkTextView llCamera) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.statView = statView;
        this.llPic = llPic;
        this.llRecord = llRecord;
        this.llCamera = llCamera;
    }
}
