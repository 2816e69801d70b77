package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's screens: the framework's data-binding activity plus the screen's event slot.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /** Shows event slot 1 of this screen in the container. */
    public void getStartEvent1(ViewGroup container) {
        // Passes this screen as the host of the event.
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
