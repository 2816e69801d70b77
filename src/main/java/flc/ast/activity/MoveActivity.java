/*
 * Lets the user walk the folders of shared storage and pick the open one as the target of a move.
 * openFolder is the one place that sets currentPath, the title and the list; initData, the up
 * button and row taps all go through it. Confirm shows MoveDialog with a ResultCallback listener,
 * and startMove shows a progress dialog before running MoveMediaTask through RxUtil. The static
 * accessors give those helper classes access to this screen's private state.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MoveAdapter;
import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivityMoveBinding;
import flc.ast.dialog.MoveDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Picks the folder to move the files in {@link #movePathList} into: lists the folders of shared
 * storage, a folder opens on tap and up goes back to its parent. Confirming asks through MoveDialog,
 * then MoveMediaTask moves the files and returns RESULT_OK.
 */
public class MoveActivity extends BaseAc<ActivityMoveBinding> {

    public static ArrayList<String> movePathList;
    /**
     * Set once in initData; the up button never climbs above it.
     */
    private String rootPath;
    /**
     * The folder on screen, which is the move target at the moment of confirming.
     */
    private String currentPath;
    private MoveAdapter mMoveAdapter;

    /**
     * Returns currentPath, the folder that is open now, not rootPath.
     */
    public static String getCurrentRootPath(MoveActivity activity) {
        return activity.currentPath;
    }

    /**
     * Only shows the progress dialog and starts the task; nothing here dismisses the dialog.
     */
    public static void startMove(MoveActivity activity) {
        activity.showDialog(activity.getString(R.string.moving));
        RxUtil.create(new MoveMediaTask(activity));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_move;
    }

    @Override
    public void initView() {
        mDataBinding.ivMoveBack.setOnClickListener(this);
        mDataBinding.ivMoveUp.setOnClickListener(this);
        mDataBinding.tvMoveConfirm.setOnClickListener(this);
        mDataBinding.rvMove.setLayoutManager(new LinearLayoutManager(mContext));
        mMoveAdapter = new MoveAdapter();
        mDataBinding.rvMove.setAdapter(mMoveAdapter);
        mMoveAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        rootPath = PathUtils.getExternalStoragePath();
        openFolder(rootPath);
    }

    /**
     * currentPath is set before the listing, so up and confirm act on this folder even when it has
     * no subfolders.
     */
    private void openFolder(String path) {
        currentPath = path;
        mDataBinding.tvMoveTitle.setText(path);
        List<MediaBean> folders = new ArrayList<>();
        // Not recursive, so only direct child folders are listed, sorted by name ignoring case:
        // "apps", "Books", "docs". Plain files never show, so every row can be opened.
        for (File dir : FileUtils.listFilesInDirWithFilter(path, File::isDirectory, false, (a, b) -> a.getName().compareToIgnoreCase(b.getName()))) {
            folders.add(new MediaBean(dir.getName(), dir.getPath(),
                    TimeUtils.millis2String(dir.lastModified(), getString(R.string.time_pattern)), dir.length(), dir.toURI().toString()));
        }
        // With no subfolders the empty view shows, but the folder stays open and can still be
        // chosen.
        mDataBinding.emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
        mMoveAdapter.setList(folders);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.ivMoveBack) {
            finish();
        } else if (v == mDataBinding.ivMoveUp) {
            // The check is an exact string match. From root "/storage/emulated/0", opening DCIM
            // and pressing up gives getParent "/storage/emulated/0", which equals root, so a
            // second press does nothing.
            if (!currentPath.equals(rootPath)) {
                openFolder(new File(currentPath).getParent());
            }
        } else if (v == mDataBinding.tvMoveConfirm) {
            MoveDialog moveDialog = new MoveDialog(mContext);
            moveDialog.setListener(new ResultCallback(this));
            moveDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rows are folders only, so a tap always descends one level.
        openFolder(mMoveAdapter.getItem(position).getPath());
    }
}
