package seek;

import app.cache.SeekMap;

/**
 * The seek map that one source of seek data in a stream offers.
 */
public interface Seeker extends SeekMap {
}
