/*
 * Holds the identification result screen's views as final fields, assigned once from constructor
 * arguments, with no lookup by id here. Two of the fields are library types: a RoundImageView for
 * the picture, and StkTextView for the save, export and copy buttons. With 0 observable fields
 * nothing is watched, so the screen fills these views directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * Base of ActivityIdentificationResultBindingImpl: the views of the identification result screen, in the order the Impl passes them.
 */
public abstract class ActivityIdentificationResultBinding extends ViewDataBinding {

    public final RelativeLayout event1Container;
    public final ImageView ivIdentificationResultMark;
    public final ImageView ivIdentificationResultBack;
    /**
     * The picture is shown in a RoundImageView from the common library, not a plain ImageView.
     */
    public final RoundImageView ivIdentificationResultImg;
    public final RelativeLayout rlIdentificationResultText;
    /**
     * The save, export and copy buttons are StkTextView, while the text body and title stay plain
     * TextView.
     */
    public final StkTextView tvIdentificationResultSave;
    public final TextView tvIdentificationResultText;
    public final StkTextView tvIdentificationResultExport;
    public final StkTextView tvIdentificationResultCopy;
    public final TextView tvIdentificationResultTitle;

    public ActivityIdentificationResultBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container, ImageView ivIdentificationResultMark, ImageView ivIdentificationResultBack, RoundImageView ivIdentificationResultImg, RelativeLayout rlIdentificationResultText, StkTextView tvIdentificationResultSave, TextView tvIdentificationResultText, StkTextView tvIdentificationResultExport, StkTextView tvIdentificationResultCopy, TextView tvIdentificationResultTitle) {
        // The 0 means no observable fields, so nothing here updates the views by itself.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivIdentificationResultMark = ivIdentificationResultMark;
        this.ivIdentificationResultBack = ivIdentificationResultBack;
        this.ivIdentificationResultImg = ivIdentificationResultImg;
        this.rlIdentificationResultText = rlIdentificationResultText;
        this.tvIdentificationResultSave = tvIdentificationResultSave;
        this.tvIdentificationResultText = tvIdentificationResultText;
        this.tvIdentificationResultExport = tvIdentificationResultExport;
        this.tvIdentificationResultCopy = tvIdentificationResultCopy;
        this.tvIdentificationResultTitle = tvIdentificationResultTitle;
    }
}
