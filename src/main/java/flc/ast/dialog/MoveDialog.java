/*
 * Bottom confirmation sheet whose cancel button only closes it. Its confirm button closes it and,
 * with a listener set, passes the owning MoveActivity to the static MoveActivity.startMove.
 */
package flc.ast.dialog;

import listener.ActionListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.activity.MoveActivity;
import flc.ast.activity.ResultCallback;
import flc.ast.databinding.DialogMoveBinding;

import stark.common.basic.base.BaseSmartDialog;

public class MoveDialog extends BaseSmartDialog<DialogMoveBinding> implements View.OnClickListener {

    private ActionListener listener;

    public MoveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558527;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.stkTextView.setOnClickListener(this);
        // Both views route to onClick, which dispatches on view id.
        mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_move:
                dismiss();
                break;
            case R.id.tv_sure_move:
                dismiss();
                if (listener != null) {
                    // The listener must be a ResultCallback whose owner is a MoveActivity;
                    // otherwise one of the two casts throws ClassCastException.
                    ResultCallback moveCallback = (ResultCallback) listener;
                    MoveActivity.startMove((MoveActivity) moveCallback.owner);
                }
                break;
        }
    }

    /**
     * Until this is called, the listener is null and confirm only dismisses the sheet.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
