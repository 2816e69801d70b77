/*
 * Passes ShotResultActivity's static bitmap unchanged through RxUtil's background step, then shows
 * it in the image view in accept; nothing is decoded, copied or scaled on the way.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Shows the picture taken or picked (ShotResultActivity.shotResultBitmap) in the turnable image view.
 */
public final class ShotResultLoadCallback implements RxUtil.Callback<Bitmap> {

    public final ShotResultActivity activity;

    public ShotResultLoadCallback(ShotResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        emitter.onNext(ShotResultActivity.shotResultBitmap);
    }

    @Override
    public void accept(Bitmap bitmap) {
        activity.mDataBinding.ivShotResultImg.setImageBitmap(bitmap);
    }
}
