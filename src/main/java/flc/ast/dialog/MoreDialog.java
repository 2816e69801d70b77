package flc.ast.dialog;

import B1.g_2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogMoreBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom action sheet whose only action is delete.
 */
public class MoreDialog extends BaseSmartDialog<DialogMoreBinding> implements View.OnClickListener {

    private g_2 listener;

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558526;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_more:
                dismiss();
                break;
            case R.id.tv_delete_more:
                // Closes the sheet before calling the delete callback, so the callback runs with
                // the sheet already dismissed.
                dismiss();
                if (listener != null) {
                    listener.c();
                }
                break;
        }
    }

    public void setListener(g_2 listener) {
        this.listener = listener;
    }
}
