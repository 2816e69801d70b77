/*
 * Shows the document at the static wordDetailsPath inside a TbsReaderView. The caller must set
 * wordDetailsPath and wordDetailsName first. initView creates the reader view and adds it to the
 * container. initData uses that view, so it depends on initView having run. initData builds a temp
 * directory path, asks the reader whether it can open the file's extension, and opens the file
 * only if it can. onDestroy stops the reader.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.valtaza.tbs.lib.TbsReaderCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWordDetailsBinding;

public class WordDetailsActivity extends BaseAc<ActivityWordDetailsBinding> {

    public static String wordDetailsPath;
    public static String wordDetailsName;
    private TbsReaderView mTbsReaderView;

    @Override
    public int onCreate() {
        return R.layout.activity_word_details;
    }

    @Override
    public void initData() {
        String bsReaderTemp = PathUtils.getFilesPathExternalFirst();
        // This keeps exactly one separator between the paths. For example, "/x/files" becomes
        // "/x/files/tbs/TbsReaderTemp/".
        if (!bsReaderTemp.endsWith("/")) {
            bsReaderTemp = bsReaderTemp + "/";
        }
        bsReaderTemp = bsReaderTemp + "tbs/TbsReaderTemp/";
        Bundle bundle = new Bundle();
        bundle.putString("filePath", wordDetailsPath);
        bundle.putString("tempPath", bsReaderTemp);
        // If preOpen returns false, the file is never opened; the result is only logged and the
        // container stays empty.
        boolean result = mTbsReaderView.preOpen(FileUtils.getFileExtension(wordDetailsPath), false);
        Log.e("WordDetailsActivity", "ret:" + result);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(((ActivityWordDetailsBinding) mDataBinding).event1Container);
        ((ActivityWordDetailsBinding) mDataBinding).tvWordDetailsTitle.setText(wordDetailsName);
        mTbsReaderView = new TbsReaderView(mContext, new TbsReaderCallback());
        mTbsReaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ActivityWordDetailsBinding) mDataBinding).flWordDetailsContainer.addView(mTbsReaderView);
        ((ActivityWordDetailsBinding) mDataBinding).ivWordDetailsBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and other ids do not reach the base handler.
        if (v.getId() == 2131362411) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the view.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
