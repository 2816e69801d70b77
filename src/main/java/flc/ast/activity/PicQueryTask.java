/*
 * Loads local media of type 1 through SelectMediaLoader on a background thread, drops entries
 * whose file is gone, and shows the rest in ResourceActivity's list. accept switches between the
 * empty view and the list. It then appends a MediaBean per entry, with a formatted added date, to
 * the activity's bean list and gives that whole list to the adapter.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.bean.MediaBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.SelectMediaLoader;

import stark.common.basic.utils.RxUtil;

/**
 * 图片查询任务
 */
public final class PicQueryTask implements RxUtil.Callback<List<SelectMediaEntity>> {

    public final ResourceActivity activity;

    public PicQueryTask(ResourceActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads local media of type 1 and keeps only entries whose path still exists.
     */
    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        List<SelectMediaEntity> entities = SelectMediaLoader.loadMedia(activity.mContext, 1);
        // Removal shifts the tail left, so i is decremented to test the element now at the same
        // index; with [a, b, c] and b missing, i goes 1 → 0 → 1 and c is checked next.
        for (int i = 0; i < entities.size(); i++) {
            if (!FileUtils.isFileExists(entities.get(i).getPath())) {
                entities.remove(i);
                i--;
            }
        }
        emitter.onNext(entities);
    }

    @Override
    public void accept(List<SelectMediaEntity> selectMediaEntities) {
        ResourceActivity resourceActivity = activity;
        // For a null or empty result, the empty view is shown and the list hidden; otherwise the reverse.
        if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
            resourceActivity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            resourceActivity.mDataBinding.rvResourceList.setVisibility(View.GONE);
        } else {
            resourceActivity.mDataBinding.emptyView.setVisibility(View.GONE);
            resourceActivity.mDataBinding.rvResourceList.setVisibility(View.VISIBLE);
            for (SelectMediaEntity entity : selectMediaEntities) {
                // The date here is getDateAdded, not a modified time, scaled by 1000L in long
                // arithmetic for millis2String; beans are appended to an uncleared list.
                ResourceActivity.getMediaBeanList(resourceActivity).add(new MediaBean(entity.getMediaName(), entity.getPath(), TimeUtils.millis2String(entity.getDateAdded() * 1000L, resourceActivity.getString(R.string.time_pattern)), entity.getSize(), entity.getUri()));
            }
            ResourceActivity.getResourceAdapter(resourceActivity).setList(ResourceActivity.getMediaBeanList(resourceActivity));
        }
    }
}
