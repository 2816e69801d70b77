package seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose progress runs from 0 to its maximum progress.
 */
public class ProgressSeekBar extends SeekBar {
    public ProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        // Same value as getMax(); progress runs from 0 up to and including it.
        return getMax();
    }
}
