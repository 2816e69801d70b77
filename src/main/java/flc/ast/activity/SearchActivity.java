/*
 * Searches the device's documents by name and acts on the matches. SearchDocLoader fills
 * mMediaBeanList in the background, and startSearch copies the matching beans into the adapter, so
 * both lists share the same objects. The adapter's mode is 1 to browse and 2 to edit. In edit mode
 * currentCount counts the selected rows and gates compress, delete, copy and more. Rename, delete
 * and the more menu go through SearchPermissionListener. Static accessors let the dialogs and
 * background tasks read and change this screen's private state.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ResourceAdapter;
import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.dialog.CopyDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;

/**
 * Searches the device's documents by name. All documents are loaded into mMediaBeanList, and the list
 * shows those whose name holds the query. As in ResourceActivity, edit mode selects rows to compress,
 * delete, copy or rename.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    /**
     * A fresh copy of this list is handed to the loader on each reload, so the fixed-size list
     * from Arrays.asList is never passed out.
     */
    private static final List<String> DOC_MIME_TYPES = Arrays.asList("text/plain", "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    /**
     * Every loaded document, unfiltered. startSearch filters from it, and delete removes from it
     * too, so a later search cannot bring back a deleted file.
     */
    private List<MediaBean> mMediaBeanList;
    private ResourceAdapter mResourceAdapter;
    /**
     * Selected rows among those shown. Item taps move it by one, select all sets it to 0 or the
     * full count, and at 0 compress, delete, copy and more only show a toast.
     */
    private int currentCount;
    private boolean hasSelectAll;
    /**
     * An index into the shown list (the adapter's data), not into mMediaBeanList.
     */
    private int tmpPos;
    /**
     * The new name for a rename. It starts empty and is set from outside through setRenameContent.
     */
    private String mRenameContent;

    public static ResourceAdapter getResourceAdapter(SearchActivity activity) {
        return activity.mResourceAdapter;
    }

    public static int getCurrentCount(SearchActivity activity) {
        return activity.currentCount;
    }

    public static int getTmpPos(SearchActivity activity) {
        return activity.tmpPos;
    }

    public static List<MediaBean> getMediaBeanList(SearchActivity activity) {
        return activity.mMediaBeanList;
    }

    public static String getRenameContent(SearchActivity activity) {
        return activity.mRenameContent;
    }

    public static void setRenameContent(SearchActivity activity, String renameContent) {
        activity.mRenameContent = renameContent;
    }

    /** Back to browse mode with nothing selected. */
    public static void resetState(SearchActivity activity) {
        activity.currentCount = 0;
        activity.hasSelectAll = false;
        activity.mDataBinding.tvSelect.setText(R.string.all);
        for (MediaBean mediaBean : activity.mResourceAdapter.getData()) {
            mediaBean.setSelected(false);
        }
        // setEditMode redraws every row, so the cleared selection marks disappear as well.
        activity.setEditMode(false);
    }

    /** Loads every document again, then searches with the query in the box. */
    public static void reloadMediaList(SearchActivity activity) {
        activity.showDialog(activity.getString(R.string.loading));
        RxUtil.create(new SearchDocLoader(activity, new ArrayList<>(DOC_MIME_TYPES), 2));
    }

    /** Shows the loaded documents whose name holds the query, ignoring case; an empty query shows all. */
    public static void startSearch(SearchActivity activity, String query) {
        // Trimmed and lower-cased with Locale.ROOT, so " Report " matches "Q3_REPORT.pdf". An
        // empty query matches every name, because contains("") is true.
        String key = query.trim().toLowerCase(Locale.ROOT);
        List<MediaBean> found = new ArrayList<>();
        for (MediaBean mediaBean : activity.mMediaBeanList) {
            if (mediaBean.getName().toLowerCase(Locale.ROOT).contains(key)) {
                found.add(mediaBean);
            }
        }
        // The list and the empty view are swapped so that exactly one of them is visible.
        activity.mResourceAdapter.setList(found);
        activity.mDataBinding.emptyView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        activity.mDataBinding.rvSearch.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void callStartRename(SearchActivity activity) {
        // Starts the rename task directly; no dialog is shown here.
        RxUtil.create(new SearchRenameTask(activity));
    }

    /**
     * The loop keeps the last selected row; with none selected, tmpPos stays at the last row
     * tapped.
     */
    public static void callShowRenameDialog(SearchActivity activity) {
        // The rename works on the one selected row, which need not be the last row tapped.
        for (int i = 0; i < activity.mResourceAdapter.getData().size(); i++) {
            if (activity.mResourceAdapter.getData().get(i).isSelected()) {
                activity.tmpPos = i;
            }
        }
        RenameDialog renameDialog = new RenameDialog(activity.mContext);
        renameDialog.setListener(new SearchPermissionListener(activity));
        renameDialog.show();
    }

    /** Deletes the selected documents from disk and from both lists. */
    public static void callStartDelete(SearchActivity activity) {
        // shown is the adapter's live list, so removeAt shrinks it and i-- checks the same index
        // again. With A and B selected and C not: i=0 removes A, i=0 removes B, i=0 keeps C, and
        // the loop stops.
        List<MediaBean> shown = activity.mResourceAdapter.getData();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).isSelected()) {
                FileUtils.delete(shown.get(i).getPath());
                // MediaBean does not override equals, so this removes by identity; that works
                // because startSearch put the same objects in both lists.
                activity.mMediaBeanList.remove(shown.get(i));
                activity.mResourceAdapter.removeAt(i);
                i--;
            }
        }
        // Every selected row is gone, so the count drops to 0. Edit mode stays on unless nothing
        // is left to show.
        activity.currentCount = 0;
        if (shown.isEmpty()) {
            resetState(activity);
            activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
        ToastUtils.showShort(R.string.delete_success);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Created in initView, before initData starts the first load.
        mMediaBeanList = new ArrayList<>();
        mRenameContent = "";
        for (View view : new View[]{mDataBinding.ivBack, mDataBinding.tvSearch, mDataBinding.tvEdit, mDataBinding.tvFinish,
                mDataBinding.tvSelect, mDataBinding.tvCompress, mDataBinding.tvDelete, mDataBinding.tvCopy, mDataBinding.tvMore}) {
            view.setOnClickListener(this);
        }
        mDataBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mResourceAdapter = new ResourceAdapter();
        // resourceType is passed through as it stands. mode 1 is browse, as setEditMode and the
        // item tap read it.
        mResourceAdapter.resourceType = 12;
        mResourceAdapter.mode = 1;
        mDataBinding.rvSearch.setAdapter(mResourceAdapter);
        mResourceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        reloadMediaList(this);
    }

    /**
     * notifyDataSetChanged is needed because every row's look depends on the mode. The finish and
     * select buttons replace the edit button while editing.
     */
    private void setEditMode(boolean edit) {
        mResourceAdapter.mode = edit ? 2 : 1;
        mResourceAdapter.notifyDataSetChanged();
        mDataBinding.llEditBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.tvFinish.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.tvSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.tvEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches on view id, while the other screens compare view objects.
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSearch) {
            // Selection is cleared first, because the shown rows change and currentCount would no
            // longer match them.
            resetState(this);
            startSearch(this, mDataBinding.etSearch.getText().toString());
        } else if (id == R.id.tvEdit) {
            // Edit mode is refused when no row is shown.
            if (mResourceAdapter.getData().isEmpty()) {
                ToastUtils.showShort(R.string.not_find_file);
                return;
            }
            currentCount = 0;
            setEditMode(true);
        } else if (id == R.id.tvFinish) {
            resetState(this);
        } else if (id == R.id.tvSelect) {
            hasSelectAll = !hasSelectAll;
            // The count follows the toggle: 5 shown rows give 5 on select all, and 0 when cleared.
            currentCount = hasSelectAll ? mResourceAdapter.getData().size() : 0;
            mDataBinding.tvSelect.setText(hasSelectAll ? R.string.all_no : R.string.all);
            for (MediaBean mediaBean : mResourceAdapter.getData()) {
                mediaBean.setSelected(hasSelectAll);
            }
            mResourceAdapter.notifyDataSetChanged();
        } else if (currentCount == 0) {
            ToastUtils.showShort(id == R.id.tvCompress ? R.string.select_compress : id == R.id.tvDelete ? R.string.select_delete : R.string.select_please);
        } else if (id == R.id.tvCompress) {
            showDialog(getString(R.string.compressing));
            RxUtil.create(new SearchCompressTask(this));
        } else if (id == R.id.tvDelete) {
            DeleteDialog deleteDialog = new DeleteDialog(mContext);
            deleteDialog.setListener(new SearchPermissionListener(this));
            deleteDialog.show();
        } else if (id == R.id.tvCopy) {
            // Copy works on one item: tmpPos is pointed at the selected row, since the last row
            // tapped may be one that was deselected.
            if (currentCount > 1) {
                ToastUtils.showShort(R.string.only_one_please);
                return;
            }
            for (int i = 0; i < mResourceAdapter.getData().size(); i++) {
                if (mResourceAdapter.getData().get(i).isSelected()) {
                    tmpPos = i;
                }
            }
            CopyDialog copyDialog = new CopyDialog(mContext);
            copyDialog.setListener(new SearchCopyDispatcher(this));
            // Suggests the current name without its extension, e.g. "/sdcard/notes.txt" gives
            // "notes".
            copyDialog.setName(FileUtils.getFileNameNoExtension(mResourceAdapter.getItem(tmpPos).getPath()));
            copyDialog.show();
        } else if (id == R.id.tvMore) {
            // Unlike copy, there is no single-selection check here; a rename started from this
            // menu uses the last selected row.
            MoreDialog moreDialog = new MoreDialog(mContext);
            moreDialog.setListener(new SearchPermissionListener(this));
            moreDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaBean mediaBean = mResourceAdapter.getItem(position);
        tmpPos = position;
        // In browse mode a tap opens the document, with its name and path passed through static
        // fields of WordDetailsActivity.
        if (mResourceAdapter.mode == 1) {
            WordDetailsActivity.wordDetailsName = mediaBean.getName();
            WordDetailsActivity.wordDetailsPath = mediaBean.getPath();
            startActivity(WordDetailsActivity.class);
            return;
        }
        mediaBean.setSelected(!mediaBean.isSelected());
        // In edit mode a tap flips one row and moves the count by one. With 3 rows, selecting all
        // three gives 3 == 3, so the button switches to "none".
        currentCount += mediaBean.isSelected() ? 1 : -1;
        mResourceAdapter.notifyItemChanged(position);
        hasSelectAll = currentCount == mResourceAdapter.getData().size();
        mDataBinding.tvSelect.setText(hasSelectAll ? R.string.all_no : R.string.all);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access settings that a rename asked for.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The check runs only on Android 11 and later, where isExternalStorageManager exists;
            // otherwise the result is ignored.
            if (Environment.isExternalStorageManager()) {
                callStartRename(this);
            } else {
                ToastUtils.showShort(R.string.access_all_file_permission_denied);
            }
        }
    }
}
