package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import io.reactivex.rxjava3.core.ObservableEmitter;

import ocr.service.TextRecognitionService;

import stark.common.basic.utils.RxUtil;

/**
 * Recognises the text in the shot result picture, turned as the screen shows it, then opens the result
 * screen with that picture and text. The loading dialog is shown by the caller.
 */
public final class ShotOcrCallback implements RxUtil.Callback<String> {

    public final ShotResultActivity activity;
    private final int angle;
    private Bitmap bitmap;

    public ShotOcrCallback(ShotResultActivity activity) {
        this.activity = activity;
        // The angle is read on the UI thread when the task is created, so a turn made after that
        // does not change what is recognised.
        this.angle = activity.mDataBinding.ivShotResultImg.getRotateAngle();
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        Bitmap source = ShotResultActivity.shotResultBitmap;
        Matrix matrix = new Matrix();
        // Angle in degrees; for example, 90 swaps the width and height of the result.
        matrix.postRotate(angle);
        // A copy, since ShotResultActivity recycles its bitmap when it closes.
        bitmap = angle == 0 ? source.copy(Bitmap.Config.ARGB_8888, false)
                : Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        emitter.onNext(TextRecognitionService.recognize(bitmap));
    }

    @Override
    public void accept(String text) {
        // The dialog shown by the caller is dismissed here, once the text is ready.
        activity.dismissDialog();
        // The turned copy is handed on, so the result shows the picture exactly as it was
        // recognised.
        IdentificationResultActivity.identificationResultBitmap = bitmap;
        IdentificationResultActivity.identificationResultContent = text;
        activity.startActivity(IdentificationResultActivity.class);
    }
}
