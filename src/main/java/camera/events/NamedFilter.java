/*
 * Pairs a CameraView filter with a display name; both fields are set once in the constructor.
 */
package camera.events;

import com.otaliastudios.cameraview.filter.Filter;

public final class NamedFilter {
    public final Filter filter;
    public final String name;

    public NamedFilter(String str, Filter filter) {
        this.name = str;
        this.filter = filter;
    }
}
