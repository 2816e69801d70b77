/*
 * Either button closes the sheet; only the tv_delete_more button then calls onRenameChosen, and
 * only when a listener has been set. The listener is the only state it keeps.
 */
package flc.ast.dialog;

import listener.OptionListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogMoreBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom action sheet whose only action is rename.
 */
public class MoreDialog extends BaseSmartDialog<DialogMoreBinding> implements View.OnClickListener {

    private OptionListener listener;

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
        // Both views route to onClick, which picks the action by view id; a view whose id matches
        // neither case is ignored.
        mDataBinding.textView2.setOnClickListener(this);
        mDataBinding.textView1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_more:
                dismiss();
                break;
            case R.id.tv_delete_more:
                // Closes the sheet before calling the rename callback, so the callback runs with
                // the sheet already dismissed.
                dismiss();
                if (listener != null) {
                    listener.onRenameChosen();
                }
                break;
        }
    }

    /**
     * This replaces any earlier listener; while none is set, the tv_delete_more button just closes
     * the sheet.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }
}
