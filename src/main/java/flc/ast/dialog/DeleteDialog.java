/*
 * Shows a two-button dialog at the bottom of the screen. Either button closes it, and only the
 * button whose id is tv_sure_delete calls the listener's onConfirm.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogDeleteBinding;

import listener.ConfirmListener;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom confirmation dialog for deleting the selected files.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {

    private ConfirmListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.stkTextView.setOnClickListener(this);
        mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when no listener is set or the other
        // button is pressed.
        dismiss();
        if (v.getId() == R.id.tv_sure_delete && listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Can be set at any time before a click, because the listener is read only when a button is
     * pressed.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
