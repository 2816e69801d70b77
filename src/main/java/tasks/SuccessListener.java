package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Told when a task succeeds, in the form Play services tasks take.
 */
public interface SuccessListener<T> extends OnSuccessListener<T> {
    /**
     * result may be null when a task succeeds with a null value.
     */
    void onSuccess(T result);
}
