package flc.ast.dialog;

import B1.b_2;
import B1.c;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.databinding.DialogCopyBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Bottom dialog for entering a copy name, prefilled from setName.
 */
public class CopyDialog extends BaseSmartDialog<DialogCopyBinding> implements View.OnClickListener {

    private c listener;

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
        // Reads currentName at view creation, so setName must be called before the dialog is
        // shown; otherwise the text starts with "null".
        mDataBinding.a.setText(currentName + getContext().getString(2131886262));
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.a.addTextChangedListener(new b_2(this, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_copy:
                dismiss();
                break;
            case R.id.tv_sure_copy:
                // Checks the text as typed, with no trimming, so a name made only of spaces is
                // accepted.
                String name = mDataBinding.a.getText().toString();
                // On an empty name the dialog stays open and only a toast is shown.
                if (TextUtils.isEmpty(name)) {
                    U_2.a(2131886287);
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The listener receives the entered name after the dialog has been dismissed.
                    listener.a(name);
                }
                break;
        }
    }

    public void setListener(c listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        this.currentName = name;
    }
}
