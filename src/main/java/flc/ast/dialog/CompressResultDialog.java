/*
 * Bottom-anchored notice whose single button closes it; it reports nothing back and keeps no
 * state.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogCompressResultBinding;

import stark.common.basic.base.BaseSmartDialog;

public class CompressResultDialog extends BaseSmartDialog<DialogCompressResultBinding> implements View.OnClickListener {

    public CompressResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558519;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        // resultView is the only view wired to onClick, and onClick closes the sheet only for the
        // tv_sure_compress id; any other id is ignored.
        mDataBinding.resultView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure_compress) {
            dismiss();
        }
    }
}
