package banner;

import android.content.Context;

/**
 * A banner's render request: the context its render is reported under.
 */
public final class BannerRenderTask {
    /**
     * Held strongly, so an Activity context lives as long as this task.
     */
    public final Context context;

    public BannerRenderTask(Context context) {
        this.context = context;
    }
}
