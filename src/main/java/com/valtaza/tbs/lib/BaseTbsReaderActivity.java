/*
 * Base activity that embeds a TbsReaderView in a container chosen by the subclass and opens the
 * file path the subclass returns. initView creates the view and adds it full size to the
 * container. initData then calls openFile, which dereferences mTbsReaderView, so initView must
 * have run first. When the activity is destroyed, the reader view is stopped.
 */
package com.valtaza.tbs.lib;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseTbsReaderActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * Log tag taken from the concrete subclass's simple name.
     */
    protected String tag = this.getClass().getSimpleName();

    protected TbsReaderView mTbsReaderView;

    @NonNull
    public abstract ViewGroup getTbsReaderViewContainer();

    @NonNull
    public abstract String getOpenFilePath();

    @Override
    public void initData() {
        openFile();
    }

    @Override
    public void initView() {
        ViewGroup tbsReaderViewContainer = getTbsReaderViewContainer();
        TbsReaderCallback readCallback = new TbsReaderCallback();
        mTbsReaderView = new TbsReaderView(this, readCallback);
        mTbsReaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tbsReaderViewContainer.addView(mTbsReaderView);
    }

    private void openFile() {
        String tbsReaderTmp = PathUtils.getFilesPathExternalFirst();
        // Ensures exactly one separator before the suffix, so ".../files" becomes
        // ".../files/tbs/TbsReaderTemp/".
        if (!tbsReaderTmp.endsWith("/")) {
            tbsReaderTmp += "/";
        }
        tbsReaderTmp += "tbs/TbsReaderTemp/";
        Log.d(tag, "createTmpDirOk = " + FileUtils.createOrExistsDir(FileUtils.getFileByPath(tbsReaderTmp)));

        String openFilePath = getOpenFilePath();

        Bundle bundle = new Bundle();
        bundle.putString("filePath", openFilePath);
        bundle.putString("tempPath", tbsReaderTmp);

        // The file is opened only when preOpen accepts its extension, for example "docx" for
        // "a.docx".
        boolean preOpen = mTbsReaderView.preOpen(FileUtils.getFileExtension(openFilePath), false);
        Log.d(tag, "preOpen ret = " + preOpen);
        if (preOpen) {
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the view.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
