package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Base of ActivitySeeVideoBindingImpl: the views of the player screen, in the order the Impl passes them.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {

    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * The player is the only view kept. It arrives already found, and nothing is observed (0
     * fields).
     */
    public ActivitySeeVideoBinding(DataBindingComponent _bindingComponent, View _root, StandardGSYVideoPlayer videoPlayer) {
        super((Object) _bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
    }
}
