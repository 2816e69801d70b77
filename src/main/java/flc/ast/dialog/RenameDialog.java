/*
 * Collects a new name in a bottom dialog whose edit field strips forbidden file-name characters as
 * they are typed. Confirming with an empty field shows a hint toast and keeps the dialog open. A
 * non-empty name closes the dialog and goes to the listener's startRename.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogRenameBinding;

import listener.EditListener;
import listener.FileNameWatcher;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom dialog that asks for the new name (without extension) of the selected file.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameBinding> implements View.OnClickListener {

    private EditListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.stkTextView.setOnClickListener(this);
        mDataBinding.textView.setOnClickListener(this);
        // The watcher edits the text in place, so the text read on confirm already lacks those
        // characters.
        mDataBinding.stkEditText.addTextChangedListener(new FileNameWatcher());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure_rename) {
            String name = mDataBinding.stkEditText.getText().toString();
            // Only a zero-length string is refused; any other text is passed on as typed,
            // untrimmed.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.enter_name_hint);
                return;
            }
            dismiss();
            if (listener != null) {
                listener.startRename(name);
            }
        } else {
            dismiss();
        }
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }
}
