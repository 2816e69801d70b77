/*
 * Lists device media or files of one kind, chosen by the static resourceType, and lets the user
 * open an entry or, in edit mode, select entries to delete, move, compress, copy or rename.
 * initView builds the list and adapter. initData loads the rows: pictures, video and audio through
 * query tasks run with RxUtil.create, the extracted-files folder synchronously, or documents by
 * MIME type behind a row of tabs. The flag field switches between browse mode, where a tap opens a
 * viewer, and edit mode, where a tap toggles selection and currentCount tracks the picks. Results
 * from the system delete confirmation and from MoveActivity return through onActivityResult.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ResourceAdapter;
import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivityResourceBinding;
import flc.ast.dialog.CopyDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class ResourceActivity extends BaseAc<ActivityResourceBinding> {

    /**
     * Chooses what the screen shows and how it behaves: 1 pictures, 2 video, 3 audio, 11 the
     * extracted-files folder, 12 documents with tabs. startDelete removes types 10, 11 and 12
     * straight from disk and the rest through MediaStore. It must be assigned before the activity
     * starts, since initView copies it into the adapter and initData switches on it.
     */
    public static int resourceType;
    /**
     * Holds the rows built by getDecompressData, which appends to it, so each reload clears it
     * first. Tasks reach it through getMediaBeanList.
     */
    private List<MediaBean> mMediaBeanList;
    private ResourceAdapter mResourceAdapter;
    /**
     * 1 is browse mode, where a tap opens the entry, and 2 is edit mode, where a tap toggles
     * selection. Each change is copied into mResourceAdapter.mode so the rows redraw to match.
     */
    private int flag;
    /**
     * Counts the selected rows. Row taps raise and lower it, select-all sets it to the row count
     * or 0, and it resets to 0 on entering or leaving edit mode and after deletion. The action
     * buttons refuse to act while it is 0.
     */
    private int currentCount;
    /**
     * True when every row is selected; it decides whether tvSelect reads all or all_no.
     */
    private boolean hasSelectAll;
    /**
     * Adapter index of the row that a single-item action (open, copy, rename) works on.
     */
    private int tmpPos;
    /**
     * Name text for the rename flow, exchanged only through setRenameContent and getRenameContent.
     */
    private String mRenameContent;
    /**
     * Set only for type 12 while in edit mode; the document tabs refuse to reload while it is
     * true.
     */
    private boolean hasEdit;
    /**
     * Request code that ties the Android 11+ MediaStore delete confirmation to its result in
     * onActivityResult.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1001;

    // Static accessors used by the helper tasks and dialog listeners.
    public static int getCurrentCount(ResourceActivity activity) {
        return activity.currentCount;
    }

    public static List<MediaBean> getMediaBeanList(ResourceActivity activity) {
        return activity.mMediaBeanList;
    }

    public static String getRenameContent(ResourceActivity activity) {
        return activity.mRenameContent;
    }

    public static ResourceAdapter getResourceAdapter(ResourceActivity activity) {
        return activity.mResourceAdapter;
    }

    public static int getTmpPos(ResourceActivity activity) {
        return activity.tmpPos;
    }

    public static void setRenameContent(ResourceActivity activity, String mRenameContent) {
        activity.mRenameContent = mRenameContent;
    }

    public static void callShowRenameDialog(ResourceActivity activity) {
        activity.showRenameDialog();
    }

    public static void callStartDelete(ResourceActivity activity) {
        activity.startDelete();
    }

    public static void callStartRename(ResourceActivity activity) {
        activity.startRename();
    }

    /**
     * Called after removal has already updated the adapter. The selection count always resets to
     * 0. The screen returns to browse mode, with the tabs free again, only when nothing is left;
     * otherwise it stays in edit mode with the remaining rows.
     */
    private void delete() {
        currentCount = 0;
        if (mResourceAdapter.getData().size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvResourceList.setVisibility(View.GONE);
            flag = 1;
            mResourceAdapter.mode = flag;
            hasSelectAll = false;
            hasEdit = false;
            mDataBinding.tvSelect.setText(R.string.all);
            for (MediaBean mediaBean : mResourceAdapter.getData()) {
                mediaBean.setSelected(false);
            }
            mResourceAdapter.notifyDataSetChanged();

            mDataBinding.llEditBar.setVisibility(View.GONE);
            mDataBinding.ivBack.setVisibility(View.VISIBLE);
            mDataBinding.tvEdit.setVisibility(View.VISIBLE);
            mDataBinding.tvFinish.setVisibility(View.GONE);
            mDataBinding.tvSelect.setVisibility(View.GONE);
        }
        // The toast shows whether or not rows remain, including on the system-confirmed path from
        // onActivityResult.
        ToastUtils.showShort(R.string.delete_success);
    }

    private void getAllData() {
        // The llZip tab uses this list: plain text, PDF, and the legacy and OOXML Word, Excel and
        // PowerPoint types, which together make the union of the per-tab lists in getFileTypeData.
        ArrayList<String> mMimeList = new ArrayList<>();
        mMimeList.add("text/plain");
        mMimeList.add("application/pdf");
        mMimeList.add("application/msword");
        mMimeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mMimeList.add("application/vnd.ms-excel");
        mMimeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mMimeList.add("application/vnd.ms-powerpoint");
        mMimeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        RxUtil.create(new DocumentQueryTask(this, mMimeList));
    }

    private void getAudioData() {
        RxUtil.create(new AudioQueryTask(this));
    }

    private void getDecompressData() {
        // Reads the appDecompression folder under PathUtils.getFilesPathExternalFirst, which is
        // the app's external files directory when available and the internal one otherwise. The
        // read runs on the calling thread rather than through a task.
        File mFile = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/appDecompression");
        FileFilter fileFilter = file -> true;
        List<File> mFileArrayList;
        // The filter accepts every entry, and false keeps the listing from descending into
        // subfolders, so only top-level entries appear.
        mFileArrayList = FileUtils.listFilesInDirWithFilter(mFile, fileFilter, false);
        if (mFileArrayList.size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.rvResourceList.setVisibility(View.GONE);
        } else {
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.rvResourceList.setVisibility(View.VISIBLE);

            for (File file : mFileArrayList) {
                // Each entry becomes a row holding the name, the path, the modified time formatted
                // with str_formatter_long_ms, the size in bytes and a file: URI string. Because
                // rows are appended, callers must clear mMediaBeanList first or entries repeat.
                mMediaBeanList.add(new MediaBean(
                        file.getName(),
                        file.getPath(),
                        TimeUtils.millis2String(file.lastModified(), getString(R.string.str_formatter_long_ms)),
                        file.length(),
                        file.toURI().toString()));
            }
            mResourceAdapter.setList(mMediaBeanList);
        }
    }

    /**
     * The parameter shadows the flag field and is a tab code, not the browse/edit mode: 4 Word, 5
     * Excel, 6 PowerPoint, 8 plain text, 9 PDF. Any other value passes an empty MIME list to
     * FileTypeQueryTask.
     */
    private void getFileTypeData(int flag) {
        ArrayList<String> mMimeList = new ArrayList<>();
        switch (flag) {
            case 4:
                mMimeList.add("application/msword");
                mMimeList.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                break;
            case 5:
                mMimeList.add("application/vnd.ms-excel");
                mMimeList.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                break;
            case 6:
                mMimeList.add("application/vnd.ms-powerpoint");
                mMimeList.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                break;
            case 8:
                mMimeList.add("text/plain");
                break;
            case 9:
                mMimeList.add("application/pdf");
                break;
        }
        RxUtil.create(new FileTypeQueryTask(this, mMimeList));
    }

    private void getPicData() {
        RxUtil.create(new PicQueryTask(this));
    }

    private void getVideoData() {
        RxUtil.create(new VideoQueryTask(this));
    }

    /**
     * Resets all six tabs to unselected with hidden indicators, so the tab tapped next is the only
     * one marked. INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
     * shift.
     */
    private void initControl() {
        mDataBinding.llZip.setSelected(false);
        mDataBinding.llDoc.setSelected(false);
        mDataBinding.llXls.setSelected(false);
        mDataBinding.llPpt.setSelected(false);
        mDataBinding.llFile.setSelected(false);
        mDataBinding.llNotepad.setSelected(false);

        mDataBinding.zipIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.docIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.xlsIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.pptIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.fileIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.notepadIndicator.setVisibility(View.INVISIBLE);
    }

    private void showMoreDialog() {
        // The listener is a MediaDialogListener on this activity, which reaches back through the
        // static accessors above.
        MoreDialog moreDialog = new MoreDialog(mContext);
        moreDialog.setListener(new MediaDialogListener(this));
        moreDialog.show();
    }

    private void showRenameDialog() {
        // The rename works on the one selected row, which need not be the last row tapped.
        for (int i = 0; i < mResourceAdapter.getData().size(); i++) {
            if (mResourceAdapter.getData().get(i).isSelected()) {
                tmpPos = i;
            }
        }
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new MediaDialogListener(this));
        renameDialog.show();
    }

    private void startCompress() {
        // The progress dialog is put up before CompressTask is created, so it is showing while the
        // task runs.
        showDialog(getString(R.string.compressing));
        RxUtil.create(new CompressTask(this));
    }

    private void startDelete() {
        // Works on the live adapter list, so rows removed with removeAt leave the screen without a
        // full refresh.
        List<MediaBean> mediaBeanList = mResourceAdapter.getData();
        switch (resourceType) {
            // File-based types: each selected path is deleted from disk, then its row is removed.
            case 10:
            case 11:
            case 12:
                for (int i = 0; i < mediaBeanList.size(); i++) {
                    if (mediaBeanList.get(i).isSelected()) {
                        FileUtils.delete(mediaBeanList.get(i).getPath());
                        mResourceAdapter.removeAt(i);
                        // After removeAt the following rows shift down one place, so i steps back
                        // to test the row now at i. For example, with rows a, b, c and b, c
                        // selected, i=1 removes b and c moves to 1. i then drops to 0, and the
                        // loop's increment brings it back to 1, which removes c.
                        i--;
                    }
                }
                delete();
                break;
            default:
                // On Android 11+ media deletion goes through a user confirmation request
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> mSelectedList = new ArrayList<>();
                    for (MediaBean bean : mediaBeanList) {
                        if (bean.isSelected()) {
                            Uri mSelectedUri = Uri.parse(bean.getUri());
                            mSelectedList.add(mSelectedUri);
                        }
                    }
                    try {
                        // The system dialog deletes nothing until the user agrees, so no rows are
                        // removed here; onActivityResult removes them once the result is
                        // RESULT_OK.
                        IntentSender mIntentSender = MediaStore.createDeleteRequest(mContext.getContentResolver(), mSelectedList).getIntentSender();
                        startIntentSenderForResult(mIntentSender, REQUEST_CODE_DELETE_IMAGE, new Intent(), 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // If the request cannot be sent, only a log line is written, and the
                        // selection and edit mode stay as they were.
                        Log.e("ResourceActivity", "startIntentSender error:" + e.toString());
                    }
                } else {
                    // Below Android 11, each selected item is deleted at once through the
                    // ContentResolver by its URI, using the same step-back loop as above.
                    for (int i = 0; i < mediaBeanList.size(); i++) {
                        if (mediaBeanList.get(i).isSelected()) {
                            mContext.getContentResolver().delete(Uri.parse(mediaBeanList.get(i).getUri()), null, null);
                            mResourceAdapter.removeAt(i);
                            i--;
                        }
                    }
                    delete();
                }
                break;
        }
    }

    private void startMove() {
        // Only paths are handed over, through the static MoveActivity.movePathList, which must be
        // set before that activity starts. Request code 200 triggers the reload in
        // onActivityResult.
        ArrayList<String> moveList = new ArrayList<>();
        for (MediaBean bean : mResourceAdapter.getData()) {
            if (bean.isSelected()) {
                moveList.add(bean.getPath());
            }
        }
        MoveActivity.movePathList = moveList;
        Intent intent = new Intent(mContext, MoveActivity.class);
        startActivityForResult(intent, 200);
    }

    private void startRename() {
        // Reached through callStartRename, and from onActivityResult once all-files access is
        // granted.
        RxUtil.create(new RenameTask(this));
    }

    @Override
    public void initData() {
        // Types 1 to 3 hide the tab row and load one media kind, 11 loads the extracted files at
        // once, and 12 shows the tabs and clicks llZip to load every document type through
        // onClick. Any other type loads nothing.
        switch (resourceType) {
            case 1:
                mDataBinding.llTabs.setVisibility(View.GONE);
                mDataBinding.tvTitle.setText(R.string.picture);
                getPicData();
                break;
            case 2:
                mDataBinding.llTabs.setVisibility(View.GONE);
                mDataBinding.tvTitle.setText(R.string.video);
                getVideoData();
                break;
            case 3:
                mDataBinding.llTabs.setVisibility(View.GONE);
                mDataBinding.tvTitle.setText(R.string.audio);
                getAudioData();
                break;
            case 11:
                mDataBinding.tvTitle.setText(R.string.decompress);
                getDecompressData();
                break;
            case 12:
                mDataBinding.llTabs.setVisibility(View.VISIBLE);
                mDataBinding.tvTitle.setText(R.string.document);
                // performClick only runs a handler if initView has already registered this
                // activity as llZip's listener. hasEdit is false at this point, so the click is
                // not refused.
                mDataBinding.llZip.performClick();
                break;
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // All per-screen state starts fresh here; only the static resourceType carries over from
        // the caller.
        mMediaBeanList = new ArrayList<>();
        flag = 1;
        currentCount = 0;
        hasSelectAll = false;
        tmpPos = 0;
        mRenameContent = "";
        hasEdit = false;
        // onClick handles the tab and top-bar buttons. tvCompress, tvMove, tvDelete and tvCopy
        // have no case there and fall to super.onClick, while onClickCallback holds their cases.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);
        mDataBinding.tvSelect.setOnClickListener(this);
        mDataBinding.llZip.setOnClickListener(this);
        mDataBinding.llDoc.setOnClickListener(this);
        mDataBinding.llXls.setOnClickListener(this);
        mDataBinding.llPpt.setOnClickListener(this);
        mDataBinding.llFile.setOnClickListener(this);
        mDataBinding.llNotepad.setOnClickListener(this);
        mDataBinding.rvResourceList.setLayoutManager(new LinearLayoutManager(mContext));
        mResourceAdapter = new ResourceAdapter();
        mDataBinding.rvResourceList.setAdapter(mResourceAdapter);
        // The adapter keeps its own copy of resourceType and mode, and mode must be copied again
        // whenever flag changes.
        mResourceAdapter.resourceType = resourceType;
        mResourceAdapter.mode = flag;
        mResourceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delete and move requests are acted on only when the result is OK, so a cancelled
        // delete confirmation leaves the rows and selection untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
                // The system has already deleted the items, so only the selected rows are removed,
                // using the same step-back loop as startDelete.
                List<MediaBean> mediaBeanList = mResourceAdapter.getData();
                for (int i = 0; i < mediaBeanList.size(); i++) {
                    if (mediaBeanList.get(i).isSelected()) {
                        mResourceAdapter.removeAt(i);
                        i--;
                    }
                }
                delete();
            } else if (requestCode == 200) {
                // The list is rebuilt from scratch after a move, since moved paths no longer match
                // what is shown. mMediaBeanList is cleared first because getDecompressData appends
                // to it. Edit mode ends first, or type 12's tab click refuses to reload.
                mMediaBeanList.clear();
                hasEdit = false;
                initData();

                // After the reload the selection is cleared. The screen stays in edit mode (flag
                // 2) with the edit bar when rows remain, and returns to browse mode (flag 1) when
                // none do.
                currentCount = 0;
                hasSelectAll = false;
                mDataBinding.tvSelect.setText(R.string.all);
                for (MediaBean mediaBean : mResourceAdapter.getData()) {
                    mediaBean.setSelected(false);
                }
                if (mResourceAdapter.getData().size() == 0) {
                    flag = 1;

                    mDataBinding.llEditBar.setVisibility(View.GONE);
                    mDataBinding.ivBack.setVisibility(View.VISIBLE);
                    mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                    mDataBinding.tvFinish.setVisibility(View.GONE);
                    mDataBinding.tvSelect.setVisibility(View.GONE);
                } else {
                    flag = 2;

                    mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                    mDataBinding.ivBack.setVisibility(View.GONE);
                    mDataBinding.tvEdit.setVisibility(View.GONE);
                    mDataBinding.tvFinish.setVisibility(View.VISIBLE);
                    mDataBinding.tvSelect.setVisibility(View.VISIBLE);
                }
                mResourceAdapter.mode = flag;
                mResourceAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startRename();
                } else {
                    ToastUtils.showShort(R.string.access_all_file_permission_denied);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Each document tab is refused while hasEdit is set. Otherwise it marks itself after
            // initControl, empties both the adapter data and mMediaBeanList, and queries with its
            // own tab code in getFileTypeData.
            case R.id.llDoc:
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llDoc.setSelected(true);
                mDataBinding.docIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getFileTypeData(4);
                break;
            case R.id.llFile:
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llFile.setSelected(true);
                mDataBinding.fileIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getFileTypeData(9);
                break;
            case R.id.llNotepad:
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llNotepad.setSelected(true);
                mDataBinding.notepadIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getFileTypeData(8);
                break;
            case R.id.llPpt:
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llPpt.setSelected(true);
                mDataBinding.pptIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getFileTypeData(6);
                break;
            case R.id.llXls:
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llXls.setSelected(true);
                mDataBinding.xlsIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getFileTypeData(5);
                break;
            case R.id.tvEdit:
                // Edit mode needs at least one row to select from.
                if (mResourceAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.not_find_file);
                    break;
                }
                currentCount = 0;
                flag = 2;
                mResourceAdapter.mode = flag;
                mResourceAdapter.notifyDataSetChanged();

                // Only type 12 has tabs to lock, so hasEdit is set for it alone.
                if (resourceType == 12) {
                    hasEdit = true;
                }

                mDataBinding.llEditBar.setVisibility(View.VISIBLE);
                mDataBinding.ivBack.setVisibility(View.GONE);
                mDataBinding.tvEdit.setVisibility(View.GONE);
                mDataBinding.tvFinish.setVisibility(View.VISIBLE);
                mDataBinding.tvSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.tvFinish:
                // Leaving edit mode clears every selection and the select-all state, so the next
                // edit starts with nothing picked.
                flag = 1;
                mResourceAdapter.mode = flag;
                currentCount = 0;
                hasSelectAll = false;
                mDataBinding.tvSelect.setText(R.string.all);
                for (MediaBean mediaBean : mResourceAdapter.getData()) {
                    mediaBean.setSelected(false);
                }
                mResourceAdapter.notifyDataSetChanged();

                if (resourceType == 12) {
                    hasEdit = false;
                }

                mDataBinding.llEditBar.setVisibility(View.GONE);
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                mDataBinding.tvFinish.setVisibility(View.GONE);
                mDataBinding.tvSelect.setVisibility(View.GONE);
                break;
            case R.id.tvMore:
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.select_please);
                    break;
                }
                showMoreDialog();
                break;
            case R.id.tvSelect:
                // Select-all toggles. With 5 rows, the first tap selects all, sets currentCount to
                // 5 and shows all_no; the next tap clears all and sets it to 0.
                hasSelectAll = !hasSelectAll;
                currentCount = hasSelectAll ? mResourceAdapter.getData().size() : 0;
                mDataBinding.tvSelect.setText(hasSelectAll ? R.string.all_no : R.string.all);
                for (MediaBean mediaBean : mResourceAdapter.getData()) {
                    mediaBean.setSelected(hasSelectAll);
                }
                mResourceAdapter.notifyDataSetChanged();
                break;
            case R.id.llZip:
                // The llZip tab loads every document MIME type at once through getAllData. It is
                // also the tab that initData clicks for type 12.
                if (hasEdit) {
                    ToastUtils.showShort(R.string.exit_edit_mode);
                    break;
                }
                initControl();
                mDataBinding.llZip.setSelected(true);
                mDataBinding.zipIndicator.setVisibility(View.VISIBLE);
                mResourceAdapter.getData().clear();
                mMediaBeanList.clear();
                getAllData();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_resource;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // Each action button refuses to act on an empty selection and shows its own hint.
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.select_delete);
                    return;
                }
                DeleteDialog deleteDialog = new DeleteDialog(mContext);
                deleteDialog.setListener(new MediaDialogListener(this));
                deleteDialog.show();
                break;
            case R.id.tvCompress:
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.select_compress);
                    return;
                }
                startCompress();
                break;
            case R.id.tvMove:
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.select_move);
                    return;
                }
                startMove();
                break;
            case R.id.tvCopy:
                if (currentCount == 0) {
                    ToastUtils.showShort(R.string.select_please);
                    return;
                }
                // Copy works on exactly one item: tmpPos is pointed at the selected row, since the
                // last row tapped may be one that was deselected.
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
                copyDialog.setListener(new CopyDialogListener(this));
                // The copy dialog is prefilled with the selected file's name without its
                // extension.
                copyDialog.setName(FileUtils.getFileNameNoExtension(mResourceAdapter.getData().get(tmpPos).getPath()));
                copyDialog.show();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // tmpPos is set on every tap in both modes, before the mode decides what the tap does.
        MediaBean mediaBean = mResourceAdapter.getItem(position);
        tmpPos = position;
        // In browse mode the entry opens in a viewer chosen by resourceType. The viewer's static
        // fields are assigned before startActivity because the new screen reads them as it starts.
        // Audio shares SeeVideoActivity with video.
        if (flag == 1) {
            switch (resourceType) {
                case 1:
                    SeePicActivity.seePicUrl = mediaBean.getPath();
                    SeePicActivity.seePicTitle = mediaBean.getName();
                    startActivity(SeePicActivity.class);
                    break;
                case 2:
                case 3:
                    SeeVideoActivity.seeVideoPath = mediaBean.getPath();
                    SeeVideoActivity.seeVideoTitle = mediaBean.getName();
                    startActivity(SeeVideoActivity.class);
                    break;
                case 12:
                    WordDetailsActivity.wordDetailsName = mediaBean.getName();
                    WordDetailsActivity.wordDetailsPath = mediaBean.getPath();
                    startActivity(WordDetailsActivity.class);
                    break;
                case 11:
                    // Extracted files may be of any kind, so the viewer is chosen from the path's
                    // MIME type: images go to SeePicActivity, video or audio to SeeVideoActivity,
                    // and anything else to WordDetailsActivity.
                    if (MimeUtils.isImgMimeType(mediaBean.getPath())) {
                        SeePicActivity.seePicUrl = mediaBean.getPath();
                        SeePicActivity.seePicTitle = mediaBean.getName();
                        startActivity(SeePicActivity.class);
                    } else if (MimeUtils.isVideoMimeType(mediaBean.getPath()) || MimeUtils.isAudioMimeType(mediaBean.getPath())) {
                        SeeVideoActivity.seeVideoPath = mediaBean.getPath();
                        SeeVideoActivity.seeVideoTitle = mediaBean.getName();
                        startActivity(SeeVideoActivity.class);
                    } else {
                        WordDetailsActivity.wordDetailsName = mediaBean.getName();
                        WordDetailsActivity.wordDetailsPath = mediaBean.getPath();
                        startActivity(WordDetailsActivity.class);
                    }
                    break;
            }
        } else {
            // In edit mode a tap toggles the row and moves currentCount by one, and only that row
            // is redrawn.
            if (mediaBean.isSelected()) {
                mediaBean.setSelected(false);
                currentCount--;
            } else {
                mediaBean.setSelected(true);
                currentCount++;
            }
            mResourceAdapter.notifyItemChanged(position);
            // hasSelectAll follows the count. With 3 rows, selecting the third makes currentCount
            // 3, equal to the size, so tvSelect switches to all_no.
            hasSelectAll = currentCount == mResourceAdapter.getData().size();
            mDataBinding.tvSelect.setText(hasSelectAll ? R.string.all_no : R.string.all);
        }
    }
}
