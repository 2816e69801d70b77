/*
 * Bottom-anchored prompt for the name of a copy. The caller passes the current name through
 * setName, and initView pre-fills the input with that name plus a string resource. Confirming
 * closes the sheet and hands the edited, non-empty name to the listener's startCopy.
 */
package flc.ast.dialog;

import listener.CopyListener;
import listener.FileNameWatcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogCopyBinding;

import stark.common.basic.base.BaseSmartDialog;

public class CopyDialog extends BaseSmartDialog<DialogCopyBinding> implements View.OnClickListener {

    private CopyListener listener;

    private String currentName;

    public CopyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558520;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        // currentName must be set before initView runs; if it is still null, string concatenation
        // writes the literal text null into the field.
        mDataBinding.inputEdit.setText(currentName + getContext().getString(2131886262));
        mDataBinding.confirmView.setOnClickListener(this);
        mDataBinding.titleView.setOnClickListener(this);
        mDataBinding.inputEdit.addTextChangedListener(new FileNameWatcher());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_copy:
                dismiss();
                break;
            case R.id.tv_sure_copy:
                String name = mDataBinding.inputEdit.getText().toString();
                // Empty text keeps the dialog open and shows a toast; whitespace-only text passes,
                // since TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(2131886287);
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.startCopy(name);
                }
                break;
        }
    }

    public void setListener(CopyListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        this.currentName = name;
    }
}
