package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Told when a task is canceled, in the form Play services tasks take.
 */
public interface CanceledListener extends OnCanceledListener {
    /**
     * Redeclares OnCanceledListener's method, so this can be passed where Play services tasks
     * expect it.
     */
    void onCanceled();
}
