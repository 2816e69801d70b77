/*
 * Builds the picture list for SelectPicActivity. doBackground loads media, drops entries whose
 * file no longer exists and emits the rest. accept puts a non-empty result into the activity's
 * picture adapter.
 */
package flc.ast.activity;

import media.SelectMediaLoader;

import com.valtaza.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class SelectPicTask implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final SelectPicActivity activity;

    public SelectPicTask(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        ArrayList<SelectMediaEntity> mediaList = SelectMediaLoader.loadMedia(activity.mContext, 1);
        // drop entries whose path fails the utility check
        for (int i = 0; i < mediaList.size(); i++) {
            if (!com.blankj.utilcode.util.FileUtils.isFileExists(mediaList.get(i).getPath())) {
                // Stepping i back after a removal makes the loop re-check the element that shifted
                // into slot i. For [missing, ok] it removes index 0, i becomes -1, and the loop
                // then tests ok at index 0.
                mediaList.remove(i--);
            }
        }
        emitter.onNext(mediaList);
    }

    @Override
    public final void accept(List<SelectMediaEntity> list) {
        // A null or empty result leaves the adapter's current list untouched.
        if (list == null || list.size() == 0) return;

        SelectPicActivity.getPicAdapter(activity).setList(list);
    }
}
