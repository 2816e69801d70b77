/*
 * Queries documents for the given items in the background, filters out entries whose path is gone,
 * and loads the survivors into ResourceActivity's media bean list and adapter. doBackground emits
 * the filtered MediaInfo list. accept toggles the empty view against the list, turns each
 * MediaInfo into a MediaBean with a formatted date, and passes the whole list to the adapter.
 */
package flc.ast.activity;

import android.view.View;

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
 * 文件信息查询任务
 */
public final class FileTypeQueryTask implements RxUtil.Callback<List<MediaInfo>> {

    public final ResourceActivity activity;
    public final ArrayList items;

    public FileTypeQueryTask(ResourceActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Loads documents for the given items and keeps only entries whose path still exists.
     */
    @Override
    public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
        List<MediaInfo> infoList = MediaLoader.loadDoc(items);
        // After a removal the following entries move down one index, so decrementing i re-examines
        // that index; with [a, b, c] and b missing, i goes 1 → 0 → 1 and c is then tested.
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
        ResourceActivity resourceActivity = activity;
        // For a null or empty result, the empty view is shown and the list hidden; otherwise the reverse.
        if (mediaInfos == null || mediaInfos.size() == 0) {
            resourceActivity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            resourceActivity.mDataBinding.rvResourceList.setVisibility(View.GONE);
        } else {
            resourceActivity.mDataBinding.emptyView.setVisibility(View.GONE);
            resourceActivity.mDataBinding.rvResourceList.setVisibility(View.VISIBLE);
            // Beans are added onto whatever the activity's list already holds, since nothing here
            // clears it before setList.
            for (MediaInfo mediaInfo : mediaInfos) {
                // Multiplying by 1000L works in long arithmetic and gives the millisecond value
                // that millis2String expects, rendered with the time_pattern string.
                ResourceActivity.getMediaBeanList(resourceActivity).add(new MediaBean(mediaInfo.getName(), mediaInfo.getPath(), TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, resourceActivity.getString(R.string.time_pattern)), mediaInfo.getSize(), mediaInfo.getUri()));
            }
            ResourceActivity.getResourceAdapter(resourceActivity).setList(ResourceActivity.getMediaBeanList(resourceActivity));
        }
    }
}
