/*
 * Bottom-anchored confirmation sheet that wipes the identification record list. One button only
 * closes it. The other closes it and, when a listener has been set, reaches the record screen
 * through that listener, empties the adapter's list, writes the emptied list to shared preferences
 * as JSON, and shows the empty view in place of the list. The listener serves only as a non-null
 * check and as a route to the owning activity.
 */
package flc.ast.dialog;

import listener.ResultListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.IdentificationRecordActivity;
import flc.ast.bean.IdentificationBean;
import flc.ast.databinding.DialogCleanBinding;

import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class CleanDialog extends BaseSmartDialog<DialogCleanBinding> implements View.OnClickListener {

    private ResultListener listener;

    public CleanDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558507;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.confirmView.setOnClickListener(this);
        mDataBinding.messageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_clean:
                dismiss();
                break;
            case R.id.tv_sure_clean:
                dismiss();
                if (listener != null) {
                    // Empty the record list, persist it and switch to the empty view
                    IdentificationRecordActivity activity = (IdentificationRecordActivity) ((flc.ast.activity.ResultCallback) listener).owner;
                    IdentificationRecordActivity.getRecordAdapter(activity).getData().clear();
                    // This is fetched after clear(), so it is the same now-empty list; Gson turns
                    // it into an empty JSON array that overwrites the stored record list.
                    List<IdentificationBean> identificationBeans = IdentificationRecordActivity.getRecordAdapter(activity).getData();
                    flc.ast.util.AppSpUtils.sp.put("key_identification_list", GsonUtils.toJson(identificationBeans));
                    activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    activity.mDataBinding.rvIdentificationRecord.setVisibility(View.GONE);
                    ToastUtils.showShort(2131886192);
                }
                break;
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
