package titlebar;

import android.view.View;

/**
 * Told when the parts of a title bar are clicked.
 */
public interface TitleBarClickListener {
    /**
     * All three must be implemented; each receives the view that was clicked.
     */
    void onLeftClick(View view);

    void onRightClick(View view);

    void onTitleClick(View view);
}
