// Stand-in for the maker's framework (stark.common.basic.utils.RxUtil): runs work off the main thread with RxJava 3.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        /** Runs on a background thread; what it emits reaches {@link #accept} on the main thread. */
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    /** Starts the callback's background work. A null emitted by the work reaches accept as null. */
    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Object[]>create(emitter -> callback.doBackground(new BoxingEmitter<>(emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]), e -> Log.e("RxUtil", "background work failed", e));
    }

    /** Wraps each value in a one-element array, since RxJava 3 refuses null values. */
    private static final class BoxingEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> out;

        BoxingEmitter(ObservableEmitter<Object[]> out) {
            this.out = out;
        }

        @Override
        public void onNext(T value) {
            out.onNext(new Object[]{value});
        }

        @Override
        public void onError(@NonNull Throwable error) {
            out.onError(error);
        }

        @Override
        public void onComplete() {
            out.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            out.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            out.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return out.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return new BoxingEmitter<>(out.serialize());
        }

        @Override
        public boolean tryOnError(@NonNull Throwable t) {
            return out.tryOnError(t);
        }
    }
}
