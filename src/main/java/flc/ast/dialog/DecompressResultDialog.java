/*
 * Bottom-anchored notice whose single button only closes it; it keeps no state and reports nothing
 * back.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDecompressResultBinding;

import stark.common.basic.base.BaseSmartDialog;

public class DecompressResultDialog extends BaseSmartDialog<DialogDecompressResultBinding> implements View.OnClickListener {

    public DecompressResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558522;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.resultView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked id is matched against a raw integer rather than an R.id constant; a click
        // with any other id leaves the sheet open.
        if (v.getId() == 2131362354) {
            dismiss();
        }
    }
}
