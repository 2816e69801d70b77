/*
 * Shows the files in the appCompress folder under the app's files path as a list, or a placeholder
 * when the folder has none. initView wires the select button, the adapter and the row clicks, and
 * initData reads the folder into MediaBean rows. The select button starts a permission request,
 * and each row's more icon opens a dialog for that file. The list is rebuilt each time the
 * fragment is shown again.
 */
package flc.ast.fragment;

import callbacks.DecompressArgs;
import callbacks.DecompressPermissionCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.ResourceAdapter;
import flc.ast.bean.MediaBean;
import flc.ast.databinding.FragmentDecompressBinding;
import flc.ast.dialog.DecompressDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class DecompressFragment extends BaseNoModelFragment<FragmentDecompressBinding> {

    private List<MediaBean> mMediaBeanList;
    private ResourceAdapter mResourceAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mMediaBeanList = new ArrayList<>();
        mDataBinding.btnSelect.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mResourceAdapter = new ResourceAdapter();
        mDataBinding.recyclerView.setAdapter(mResourceAdapter);
        mResourceAdapter.resourceType = 10;
        mResourceAdapter.mode = 1;
        // Taps on a row's iv_more view go to onItemClickCallback, which opens the dialog for that
        // row.
        mResourceAdapter.addChildClickViewIds(R.id.iv_more);
        mResourceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // PathUtils.getFilesPathExternalFirst() uses the external app files path when it is
        // available and the internal one otherwise, so the folder can sit in either place.
        File appCompressFile = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/appCompress");
        // The filter accepts every entry, and the false argument below keeps the listing to the
        // folder's direct children without going into subfolders.
        FileFilter filter = file -> true;
        List<File> fileList = FileUtils.listFilesInDirWithFilter(appCompressFile, filter, false);
        // An empty result hides the list and shows the placeholder in its place.
        if (fileList.size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            for (File file : fileList) {
                long size = file.length();
                // The modification time is formatted with the pattern held in the day_created
                // string resource.
                String time = TimeUtils.millis2String(file.lastModified(), getString(R.string.day_created));
                // Each row keeps the file's name, path, formatted time, length in bytes and file
                // URI string.
                MediaBean mediaBean = new MediaBean(file.getName(), file.getPath(), time, size, file.toURI().toString());
                mMediaBeanList.add(mediaBean);
            }
            // Rows go to the adapter only after the whole folder has been read.
            mResourceAdapter.setList(mMediaBeanList);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_decompress;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btnSelect) {
            // DecompressPermissionCallback, which gets this fragment, decides what follows the
            // request, and permission_desc supplies the explanation shown.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.permission_desc))
                    .callback(new DecompressPermissionCallback(this))
                    .request();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_more) {
            // The position is read from the adapter's current data, so the bean matches the row
            // that was tapped.
            MediaBean bean = mResourceAdapter.getItem(position);
            DecompressDialog decompressDialog = new DecompressDialog(mContext);
            // DecompressArgs holds both this fragment and the tapped file's bean, so the dialog's
            // listener can act on that file.
            decompressDialog.setListener(new DecompressArgs(this, bean));
            decompressDialog.setName(bean.getName());
            decompressDialog.show();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both lists are emptied before initData because initData only appends. Without this, each
        // re-show would list every file twice.
        if (!hidden) {
            mMediaBeanList.clear();
            mResourceAdapter.getData().clear();
            initData();
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
