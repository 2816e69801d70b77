/*
 * Lists the device's video files in ResourceActivity. doBackground loads entries through
 * SelectMediaLoader.loadMedia, removes those whose file no longer exists, and emits the remaining
 * list. accept receives the list and switches between the empty view and the list. For each entry
 * it builds a MediaBean, appends it to the activity's media list, and passes that list to the
 * adapter. Dates here come from getDateAdded, not from a modified time.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivityResourceBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.SelectMediaLoader;
import stark.common.basic.utils.RxUtil;

public final class VideoQueryTask implements RxUtil.Callback {

    public final ResourceActivity activity;

    public VideoQueryTask(final ResourceActivity activity) {
        this.activity = activity;
    }

    // [RxUtil.Callback] accept
    @Override
    public final void accept(Object result) {
        // Only a non-null, non-empty result fills the list. Otherwise the else branch shows the
        // empty view and leaves the media list untouched.
        if (result != null && ((List<SelectMediaEntity>) result).size() != 0) {
            ((ActivityResourceBinding) activity.mDataBinding).emptyView.setVisibility(View.GONE);
            ((ActivityResourceBinding) activity.mDataBinding).rvResourceList.setVisibility(View.VISIBLE);
            for (SelectMediaEntity entity : (List<SelectMediaEntity>) result) {
                // getDateAdded is in seconds, so multiplying by 1000 turns 1700000000 into
                // 1700000000000 ms for millis2String. The pattern comes from a string resource.
                ResourceActivity.getMediaBeanList(this.activity).add(new MediaBean(entity.getMediaName(), entity.getPath(), TimeUtils.millis2String(entity.getDateAdded() * 1000L, activity.getString(2131886946)), entity.getSize(), entity.getUri()));
            }
            // The media list is appended to, not replaced, so entries already in it stay in the
            // adapter.
            ResourceActivity.getResourceAdapter(this.activity).setList(ResourceActivity.getMediaBeanList(this.activity));
        } else {
            ((ActivityResourceBinding) activity.mDataBinding).emptyView.setVisibility(View.VISIBLE);
            ((ActivityResourceBinding) activity.mDataBinding).rvResourceList.setVisibility(View.GONE);
        }
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The loader returns an ArrayList, which the loop below edits in place.
        ArrayList<SelectMediaEntity> entityList = SelectMediaLoader.loadMedia(this.activity.mContext, 2);
        // Removes entries whose file is gone. index-- re-checks the slot the next item
        // shifts into, so two rejected entries in a row are both removed.
        for (int index = 0; index < entityList.size(); index++) {
            if (!FileUtils.isFileExists(entityList.get(index).getPath())) {
                entityList.remove(index);
                index--;
            }
        }
        // The list can be empty after filtering, and accept then shows the empty view.
        emitter.onNext(entityList);
    }
}
