/*
 * Lists the device's audio files in ResourceActivity. doBackground loads audio entries through
 * MediaLoader.loadAudio, removes entries whose file no longer exists, and emits the remaining
 * list. accept receives that list and switches between the empty view and the list. For each entry
 * it builds a MediaBean, appends it to the activity's media list, and hands that list to the
 * adapter.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivityResourceBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class AudioQueryTask implements RxUtil.Callback {

    public final ResourceActivity activity;

    public AudioQueryTask(final ResourceActivity activity) {
        this.activity = activity;
    }

    // [RxUtil.Callback] accept
    @Override
    public final void accept(Object result) {
        // On a null or empty result, the early return leaves the media list and the adapter
        // unchanged.
        if (result == null || ((List<AudioBean>) result).size() == 0) {
            ((ActivityResourceBinding) activity.mDataBinding).emptyView.setVisibility(View.VISIBLE);
            ((ActivityResourceBinding) activity.mDataBinding).rvResourceList.setVisibility(View.GONE);
            return;
        }
        ((ActivityResourceBinding) activity.mDataBinding).emptyView.setVisibility(View.GONE);
        ((ActivityResourceBinding) activity.mDataBinding).rvResourceList.setVisibility(View.VISIBLE);
        for (AudioBean audio : (List<AudioBean>) result) {
            // getDateModified is in seconds, so it is multiplied by 1000 for millis2String; for
            // example, 1700000000 becomes 1700000000000 ms. The date pattern comes from a string
            // resource.
            ResourceActivity.getMediaBeanList(this.activity).add(new MediaBean(audio.getName(), audio.getPath(), TimeUtils.millis2String(audio.getDateModified() * 1000L, activity.getString(2131886946)), audio.getSize(), audio.getUri()));
        }
        // Entries are appended rather than replacing old ones, so the adapter gets everything
        // already in the media list plus this batch.
        ResourceActivity.getResourceAdapter(this.activity).setList(ResourceActivity.getMediaBeanList(this.activity));
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<AudioBean> audioBeanList = MediaLoader.loadAudio();
        // Removes entries whose file is gone. index-- re-checks the item that shifts into
        // the freed slot, so adjacent rejected entries are not skipped.
        for (int index = 0; index < audioBeanList.size(); index++) {
            if (!FileUtils.isFileExists(audioBeanList.get(index).getPath())) {
                audioBeanList.remove(index);
                index--;
            }
        }
        // The list can be empty after filtering; accept then shows the empty view.
        emitter.onNext(audioBeanList);
    }
}
