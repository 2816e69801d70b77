/*
 * Bottom-anchored confirmation sheet that shows the name given through setName and, on confirm,
 * starts a DecompressCallback. Cancel only closes it. Confirm closes it and, with a listener set,
 * calls showDialog on the listener's fragment before handing the task to RxUtil.create, so
 * showDialog is always called before the task is created.
 */
package flc.ast.dialog;

import callbacks.DecompressArgs;
import callbacks.DecompressCallback;

import listeners.ConfirmListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogDecompressBinding;
import flc.ast.fragment.DecompressFragment;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;

public class DecompressDialog extends BaseSmartDialog<DialogDecompressBinding> implements View.OnClickListener {

    private ConfirmListener listener;

    private String currentName;

    public DecompressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558521;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.resultView.setText(currentName);
        mDataBinding.titleView.setOnClickListener(this);
        mDataBinding.pathView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_decompress:
                dismiss();
                break;
            case R.id.tv_sure_decompress:
                dismiss();
                if (listener != null) {
                    // The listener must be a DecompressArgs, or this cast throws
                    // ClassCastException; its fragment hosts the dialog, and the whole args object
                    // is handed to the task.
                    DecompressArgs args = (DecompressArgs) listener;
                    DecompressFragment decompressFragment = args.fragment;
                    decompressFragment.showDialog(decompressFragment.getString(2131886268));
                    RxUtil.create(new DecompressCallback(args));
                }
                break;
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        // This is read only in initView, so it must be set before that runs to appear in
        // resultView.
        this.currentName = name;
    }
}
