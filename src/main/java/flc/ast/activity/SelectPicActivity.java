/*
 * Lets the user pick one device picture for text recognition. SelectPicTask fills mPicAdapter in
 * the background, and getPicAdapter exposes the adapter to other classes in the package. A tap
 * keeps at most one picture checked. Confirm decodes the checked picture, hands it over through a
 * static field, then finishes this screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.provider.FileItemProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySelectPicBinding;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.RxUtil;

/**
 * Picks one of the device's pictures for recognition: a tap checks it, confirm opens it in the shot
 * result screen, where it can be turned before the text is recognised.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    private StkProviderMultiAdapter<SelectMediaEntity> mPicAdapter;

    public static StkProviderMultiAdapter<SelectMediaEntity> getPicAdapter(SelectPicActivity activity) {
        return activity.mPicAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        mDataBinding.ivSelectPicBack.setOnClickListener(this);
        mDataBinding.tvSelectPicConfirm.setOnClickListener(this);
        // A grid of three columns.
        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new StkProviderMultiAdapter<>();
        mPicAdapter.addItemProvider(new FileItemProvider(2));
        mDataBinding.rvSelectPic.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new SelectPicTask(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every row is set to whether it is the tapped one, so the earlier pick is cleared.
        // notifyDataSetChanged redraws both the old row and the new one.
        for (int i = 0; i < mPicAdapter.getData().size(); i++) {
            mPicAdapter.getData().get(i).setChecked(i == position);
        }
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.ivSelectPicBack) {
            finish();
            return;
        }
        // Takes the checked entry; with none checked, only the toast below runs.
        for (SelectMediaEntity entity : mPicAdapter.getData()) {
            if (entity.isChecked()) {
                // ImageUtils samples the image down by powers of two until both sides fit within
                // 2048, so a 4000×3000 photo decodes at 2000×1500.
                ShotResultActivity.shotResultBitmap = ImageUtils.getBitmap(entity.getPath(), 2048, 2048);
                startActivity(ShotResultActivity.class);
                // This screen closes, so going back from the result screen skips the picker.
                finish();
                return;
            }
        }
        ToastUtils.showShort(R.string.select_please);
    }
}
