/*
 * Turns each click on a home entry into a runtime permission request. The callback is built fresh
 * for each click and carries this fragment and the resource type. All five entries use the same
 * default permission, except audio on Android 13 and later, which asks for READ_MEDIA_AUDIO. The
 * request shows the permission_desc string as its explanation.
 */
package flc.ast.fragment;

import callbacks.ResourcePermissionCallback;
import callbacks.SearchPermissionCallback;

import android.Manifest;
import android.os.Build;
import android.view.View;

import flc.ast.R;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The home page: pictures (1), videos (2), audio (3) and documents (12) open the resource list of that
 * type, and the search bar opens the document search, each once its storage permission is granted.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public void initView() {
        // The fragment itself is the click listener for all five entries, and onClickCallback
        // tells them apart by view id.
        mDataBinding.tvHomeSearch.setOnClickListener(this);
        mDataBinding.tvHomePicture.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        mDataBinding.tvHomeAudio.setOnClickListener(this);
        mDataBinding.tvHomeDocument.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClickCallback(View view) {
        // This is the default permission for every entry; only the audio branch replaces it.
        String permission = "stark.permission.ACCESS_IMAGE_VIDEO";
        StkPermissionHelper.ACallback callback;
        switch (view.getId()) {
            case R.id.tvHomeSearch:
                callback = new SearchPermissionCallback(this);
                break;
            case R.id.tvHomePicture:
                callback = new ResourcePermissionCallback(this, 1);
                break;
            case R.id.tvHomeVideo:
                callback = new ResourcePermissionCallback(this, 2);
                break;
            case R.id.tvHomeAudio:
                // TIRAMISU is API 33, where read access to audio files is a separate media
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_AUDIO;
                }
                callback = new ResourcePermissionCallback(this, 3);
                break;
            case R.id.tvHomeDocument:
                callback = new ResourcePermissionCallback(this, 12);
                break;
            // Any other view id returns before a request is built.
            default:
                return;
        }
        StkPermissionHelper.permission(permission)
                .reqPermissionDesc(getString(R.string.permission_desc))
                .callback(callback)
                .request();
    }
}
