package flc.ast.dialog;

import B1.b_2;
import B1.j_2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.IdentificationResultActivity;
import flc.ast.activity.c;
import flc.ast.databinding.DialogSaveBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;

/**
 * Bottom dialog that asks for a name before saving the identification result.
 */
public class SaveDialog extends BaseSmartDialog<DialogSaveBinding> implements View.OnClickListener {

    private j_2 listener;

    public SaveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558529;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.a.addTextChangedListener(new b_2(this, 2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_save:
                dismiss();
                break;
            case R.id.tv_sure_save:
                String name = mDataBinding.a.getText().toString();
                // An empty name keeps the dialog open and shows a toast; a name made only of
                // spaces still passes.
                if (TextUtils.isEmpty(name)) {
                    U_2.a(2131886287);
                    return;
                }
                dismiss();
                if (listener != null) {
                    c saveCallback = (c) listener;
                    IdentificationResultActivity activity = saveCallback.a;
                    // Shows the saving progress dialog before the save work starts.
                    activity.showDialog(activity.getString(2131886917));
                    // The entered name is captured into the task, so the save uses the value read
                    // at click time.
                    RxUtil.create(new flc.ast.activity.b_2(saveCallback, name));
                }
                break;
        }
    }

    public void setListener(j_2 listener) {
        this.listener = listener;
    }
}
