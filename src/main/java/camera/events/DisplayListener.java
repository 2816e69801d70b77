package camera.events;

import android.view.Display;

/**
 * Told when the default display changes, so that frame timing can follow its refresh rate.
 */
public interface DisplayListener {
    /**
     * Receives the display whose refresh rate should now be used.
     */
    void updateRefreshRate(Display display);
}
