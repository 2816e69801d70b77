package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.word.lib.model.WordUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.IdentificationBean;
import flc.ast.databinding.ActivityIdentificationResultBinding;
import flc.ast.dialog.ImportDialog;
import flc.ast.dialog.SaveDialog;
import flc.ast.util.AppSpUtils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Shows a recognised picture and its text. The picture can be saved to the records, the text exported
 * as TXT or Word, or copied. The picture and text arrive through the static fields below.
 */
public class IdentificationResultActivity extends BaseAc<ActivityIdentificationResultBinding> {

    /**
     * Set by the caller before this screen starts. They are read once in initView, so changing
     * them later does not update an open screen.
     */
    public static String identificationResultContent;
    public static Bitmap identificationResultBitmap;
    private List<IdentificationBean> mIdentificationBeanList;

    /** @return the saved records, to which a save appends */
    public static List<IdentificationBean> getIdentificationBeanList(IdentificationResultActivity activity) {
        // Never null once initData has run, because a missing stored list becomes a new empty one.
        return activity.mIdentificationBeanList;
    }

    /** Writes the text to a new Word document, which ResultCallback moves into Download. */
    public static void invokeCreateWord(IdentificationResultActivity activity) {
        // The dialog is shown before the export starts and is not dismissed here.
        activity.showDialog(activity.getString(R.string.exporting));
        WordUtil.createWordDoc(identificationResultContent, new ResultCallback(activity));
    }

    /** The Word export, behind the storage permission (on old systems it includes writing). */
    public static void requestCreateWord(IdentificationResultActivity activity) {
        // Nothing is exported here; PermissionCallback receives the answer to the request.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(activity.getString(R.string.permission_desc))
                .callback(new PermissionCallback(activity))
                .request();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_identification_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivIdentificationResultBack.setOnClickListener(this);
        mDataBinding.tvIdentificationResultSave.setOnClickListener(this);
        mDataBinding.tvIdentificationResultExport.setOnClickListener(this);
        mDataBinding.tvIdentificationResultCopy.setOnClickListener(this);
        // A null bitmap, as from a record whose file is gone, leaves the image empty.
        mDataBinding.ivIdentificationResultImg.setImageBitmap(identificationResultBitmap);
        mDataBinding.tvIdentificationResultText.setText(identificationResultContent);
    }

    @Override
    public void initData() {
        List<IdentificationBean> saved = AppSpUtils.getIdentificationList();
        // A missing list is replaced by a new empty one, so a save can always append to it.
        mIdentificationBeanList = saved == null ? new ArrayList<>() : saved;
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.ivIdentificationResultBack) {
            finish();
        } else if (v == mDataBinding.tvIdentificationResultSave) {
            SaveDialog saveDialog = new SaveDialog(mContext);
            saveDialog.setListener(new BitmapTaskHolder(this));
            saveDialog.show();
        } else if (v == mDataBinding.tvIdentificationResultExport) {
            ImportDialog importDialog = new ImportDialog(mContext);
            importDialog.setListener(new TextTaskHolder(this));
            importDialog.show();
        } else if (v == mDataBinding.tvIdentificationResultCopy) {
            // Copies the text that arrived with the screen, which is also what the text view was
            // filled from.
            ClipboardUtils.copyText(identificationResultContent);
            ToastUtils.showShort(R.string.copy_success);
        }
    }
}
