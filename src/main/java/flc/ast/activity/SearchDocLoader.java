/*
 * Loads documents for the given items off the main thread, keeps only those whose file exists, and
 * appends them as MediaBeans to SearchActivity's list. When mode is 2 it then reruns the search
 * with the current text of the search field. accept dismisses the activity's dialog at its end in
 * every case.
 */
package flc.ast.activity;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.bean.MediaBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * 搜索数据加载
 */
public final class SearchDocLoader implements RxUtil.Callback<List<MediaInfo>> {

    public final SearchActivity activity;
    public final ArrayList items;
    public final int mode;

    public SearchDocLoader(SearchActivity activity, ArrayList items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
        List<MediaInfo> infoList = MediaLoader.loadDoc(items);
        // Stepping i back after a removal re-checks the index that the next entry has just moved
        // into, so no entry is skipped.
        for (int i = 0; i < infoList.size(); i++) {
            if (!FileUtils.isFileExists(infoList.get(i).getPath())) {
                infoList.remove(i);
                i--;
            }
        }
        emitter.onNext(infoList);
    }

    @Override
    public void accept(List<MediaInfo> mediaInfos) {
        SearchActivity searchActivity = activity;
        // A null or empty result adds nothing but still falls through to the mode check and the
        // dismissal.
        if (mediaInfos != null && mediaInfos.size() > 0) {
            for (MediaInfo mediaInfo : mediaInfos) {
                Log.e("SearchActivity", "路径：" + mediaInfo.getUri());
                SearchActivity.getMediaBeanList(searchActivity).add(new MediaBean(mediaInfo.getName(), mediaInfo.getPath(), TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, searchActivity.getString(R.string.time_pattern)), mediaInfo.getSize(), mediaInfo.getUri()));
            }
        }
        if (mode == 2) {
            // Running the search after the loop lets it see the entries just added.
            String query = searchActivity.mDataBinding.etSearch.getText().toString();
            SearchActivity.startSearch(searchActivity, query);
        }
        searchActivity.dismissDialog();
    }
}
