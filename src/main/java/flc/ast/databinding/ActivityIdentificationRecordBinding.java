/*
 * Holds the views of the identification record screen as final fields, each assigned once from a
 * constructor argument. No view lookup happens in this class; the views arrive already found, and
 * with 0 observable fields nothing is watched for changes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ActivityIdentificationRecordBindingImpl: the views of the identification record screen, in the order the Impl passes them.
 */
public abstract class ActivityIdentificationRecordBinding extends ViewDataBinding {

    public final RelativeLayout event1Container;
    public final ImageView ivIdentificationRecordBack;
    public final TextView emptyView;
    public final RecyclerView rvIdentificationRecord;
    public final TextView tvIdentificationRecordClean;

    public ActivityIdentificationRecordBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container, ImageView ivIdentificationRecordBack, TextView emptyView, RecyclerView rvIdentificationRecord, TextView tvIdentificationRecordClean) {
        // The 0 is the number of observable fields, so no change listeners are registered.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.ivIdentificationRecordBack = ivIdentificationRecordBack;
        this.emptyView = emptyView;
        // rvIdentificationRecord is stored without a layout manager or adapter; whoever uses the
        // binding must set both.
        this.rvIdentificationRecord = rvIdentificationRecord;
        this.tvIdentificationRecordClean = tvIdentificationRecordClean;
    }
}
