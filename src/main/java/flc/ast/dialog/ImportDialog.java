/*
 * Three-button bottom sheet acting on an IdentificationResultActivity. The back button only closes
 * it. The continue button closes it and, with a listener set, calls the activity's showDialog and
 * starts a TextSaveTask through RxUtil.create. The stop button closes it and passes the activity
 * to the static requestCreateWord. Both listener paths cast the listener to TextTaskHolder and
 * reach the activity through its activity field.
 */
package flc.ast.dialog;

import listener.TextSaveListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.IdentificationResultActivity;
import flc.ast.activity.TextSaveTask;
import flc.ast.activity.TextTaskHolder;
import flc.ast.databinding.DialogImportBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;

public class ImportDialog extends BaseSmartDialog<DialogImportBinding> implements View.OnClickListener {

    private TextSaveListener listener;

    public ImportDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558524;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.textView2.setOnClickListener(this);
        mDataBinding.textView3.setOnClickListener(this);
        mDataBinding.textView1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_import:
                dismiss();
                break;
            case R.id.tv_continue_import:
                dismiss();
                if (listener != null) {
                    // The listener must be a TextTaskHolder or the cast throws ClassCastException;
                    // the whole holder, not just its activity, is handed to the task.
                    TextTaskHolder holder = (TextTaskHolder) listener;
                    IdentificationResultActivity activity = holder.activity;
                    activity.showDialog(activity.getString(2131887003));
                    RxUtil.create(new TextSaveTask(holder));
                }
                break;
            case R.id.tv_stop_import:
                dismiss();
                if (listener != null) {
                    TextTaskHolder holder = (TextTaskHolder) listener;
                    // This path shows no dialog of its own before handing over to the activity.
                    IdentificationResultActivity.requestCreateWord(holder.activity);
                }
                break;
        }
    }

    public void setListener(TextSaveListener listener) {
        this.listener = listener;
    }
}
