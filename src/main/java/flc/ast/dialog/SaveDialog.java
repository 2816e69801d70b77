/*
 * Bottom-anchored prompt for the name under which a BitmapSaveTask saves. Cancel only closes it.
 * Confirm checks the typed name and closes the sheet; then, with a listener set, it calls
 * showDialog on the holder's activity and starts a BitmapSaveTask with the holder and the name
 * through RxUtil.create.
 */
package flc.ast.dialog;

import listener.FileNameWatcher;
import listener.ImageSaveListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.IdentificationResultActivity;
import flc.ast.activity.BitmapTaskHolder;
import flc.ast.databinding.DialogSaveBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.RxUtil;

public class SaveDialog extends BaseSmartDialog<DialogSaveBinding> implements View.OnClickListener {

    private ImageSaveListener listener;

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
        mDataBinding.stkTextView.setOnClickListener(this);
        mDataBinding.textView.setOnClickListener(this);
        mDataBinding.stkEditText.addTextChangedListener(new FileNameWatcher());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_save:
                dismiss();
                break;
            case R.id.tv_sure_save:
                String name = mDataBinding.stkEditText.getText().toString();
                // The check runs before dismiss, so an empty entry leaves the dialog open with a
                // toast for another try; whitespace-only text passes.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(2131886287);
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The listener must be a BitmapTaskHolder or this cast throws
                    // ClassCastException; its activity field hosts the dialog.
                    BitmapTaskHolder holder = (BitmapTaskHolder) listener;
                    IdentificationResultActivity activity = holder.activity;
                    activity.showDialog(activity.getString(2131886917));
                    // showDialog is called before the task is created, and the checked name
                    // travels with the holder into the task.
                    RxUtil.create(new flc.ast.activity.BitmapSaveTask(holder, name));
                }
                break;
        }
    }

    public void setListener(ImageSaveListener listener) {
        this.listener = listener;
    }
}
