package flc.ast.dialog;

import B1.f_2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.IdentificationResultActivity;
import flc.ast.activity.d;
import flc.ast.activity.e;
import flc.ast.databinding.DialogImportBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;

/**
 * Bottom dialog with three choices: back, continue the import or stop it.
 */
public class ImportDialog extends BaseSmartDialog<DialogImportBinding> implements View.OnClickListener {

    private f_2 listener;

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
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_import:
                dismiss();
                break;
            // Continue shows a progress dialog, then starts the import work through RxUtil.
            case R.id.tv_continue_import:
                dismiss();
                if (listener != null) {
                    // The listener is cast to a concrete type; any other implementation throws
                    // ClassCastException.
                    e importCallback = (e) listener;
                    IdentificationResultActivity activity = importCallback.a;
                    activity.showDialog(activity.getString(2131887003));
                    RxUtil.create(new d(importCallback));
                }
                break;
            // Stop hands control back to the activity through its static helper and starts no
            // background work.
            case R.id.tv_stop_import:
                dismiss();
                if (listener != null) {
                    e stopCallback = (e) listener;
                    IdentificationResultActivity.j(stopCallback.a);
                }
                break;
        }
    }

    public void setListener(f_2 listener) {
        this.listener = listener;
    }
}
