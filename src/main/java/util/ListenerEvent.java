package util;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * An event sent to each listener of a set, in ExoPlayer's form.
 */
public interface ListenerEvent extends ListenerSet.Event<Object> {
    void invoke(Object listener);
}
