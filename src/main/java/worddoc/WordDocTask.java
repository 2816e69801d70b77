package worddoc;

import com.valtaza.word.lib.model.WordUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Writes the text into a new Word document off the main thread and hands its path (null when writing failed) to
 * the callback.
 */
public final class WordDocTask implements RxUtil.Callback<String> {
    public final String text;
    public final IRetCallback<String> callback;

    public WordDocTask(String text, IRetCallback<String> callback) {
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        emitter.onNext(WordUtil.createWordDocInBackground(text));
    }

    @Override
    public void accept(String path) {
        callback.onResult(path);
    }
}
