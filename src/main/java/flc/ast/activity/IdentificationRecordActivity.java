/*
 * Shows the saved recognition records in a list. initData reads them from AppSpUtils and switches
 * between the empty view and the list. A tapped record's picture and text go into static fields of
 * IdentificationResultActivity before that screen starts. The clean button opens CleanDialog with
 * a ResultCallback bound to this screen, and getRecordAdapter gives outside code the adapter.
 */
package flc.ast.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.IdentificationRecordAdapter;
import flc.ast.bean.IdentificationBean;
import flc.ast.databinding.ActivityIdentificationRecordBinding;
import flc.ast.dialog.CleanDialog;
import flc.ast.util.AppSpUtils;

import java.util.List;

/**
 * Lists the saved recognitions. A record opens in the result screen; the clean button clears them all.
 */
public class IdentificationRecordActivity extends BaseAc<ActivityIdentificationRecordBinding> {

    private IdentificationRecordAdapter mRecordAdapter;

    /**
     * Static accessor to the adapter; it returns null before initView has run.
     */
    public static IdentificationRecordAdapter getRecordAdapter(IdentificationRecordActivity activity) {
        return activity.mRecordAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_identification_record;
    }

    @Override
    public void initView() {
        // Fills this screen's event slot 1 in its container.
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivIdentificationRecordBack.setOnClickListener(this);
        mDataBinding.tvIdentificationRecordClean.setOnClickListener(this);
        mDataBinding.rvIdentificationRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new IdentificationRecordAdapter();
        mDataBinding.rvIdentificationRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<IdentificationBean> saved = AppSpUtils.getIdentificationList();
        // A null list counts as empty, so having no records shows the empty view and hides the
        // list.
        boolean empty = saved == null || saved.isEmpty();
        mDataBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mDataBinding.rvIdentificationRecord.setVisibility(empty ? View.GONE : View.VISIBLE);
        // BaseQuickAdapter turns a null list into an empty one, so the adapter never holds null.
        mRecordAdapter.setList(saved);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.ivIdentificationRecordBack) {
            finish();
        } else if (v == mDataBinding.tvIdentificationRecordClean) {
            CleanDialog cleanDialog = new CleanDialog(mContext);
            cleanDialog.setListener(new ResultCallback(this));
            cleanDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        IdentificationBean bean = mRecordAdapter.getItem(position);
        // Decodes the picture at the record's path on the main thread. If the file is missing or
        // unreadable, decodeFile gives null and the result screen gets no picture.
        IdentificationResultActivity.identificationResultBitmap = BitmapFactory.decodeFile(bean.getPath());
        IdentificationResultActivity.identificationResultContent = bean.getContent();
        // The two static fields are the only data handed over; the start carries no extras.
        startActivity(IdentificationResultActivity.class);
    }
}
