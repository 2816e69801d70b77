/*
 * Offers three entry points for text recognition: picking a picture, opening the recognition
 * record screen, and taking a camera shot. Picking and shooting each start a permission request
 * whose callback receives this fragment and handles the next step. The record entry opens its
 * activity directly.
 */
package flc.ast.fragment;

import callbacks.SelectPicPermissionCallback;
import callbacks.ShotPermissionCallback;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.IdentificationRecordActivity;
import flc.ast.databinding.FragmentTextIdentificationBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class TextIdentificationFragment extends BaseNoModelFragment<FragmentTextIdentificationBinding> {
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.statView);
        mDataBinding.llPic.setOnClickListener(this);
        mDataBinding.llRecord.setOnClickListener(this);
        mDataBinding.llCamera.setOnClickListener(this);
    }

    /**
     * Nothing loads here, because all work on this page starts from clicks.
     */
    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_text_identification;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llPic:
                // Gallery access uses the custom stark permission name with the select_desc
                // explanation and is handled by SelectPicPermissionCallback.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.select_desc))
                        .callback(new SelectPicPermissionCallback(this))
                        .request();
                break;
            case R.id.llRecord:
                startActivity(IdentificationRecordActivity.class);
                break;
            case R.id.llCamera:
                // The camera needs the standard Android CAMERA permission, explained by shot_desc
                // and handled by ShotPermissionCallback.
                StkPermissionHelper.permission("android.permission.CAMERA")
                        .reqPermissionDesc(getString(R.string.shot_desc))
                        .callback(new ShotPermissionCallback(this))
                        .request();
                break;
        }
    }
}
