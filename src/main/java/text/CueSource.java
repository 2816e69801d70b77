/*
 * Declares time-based lookups of subtitle cue indices and tracks, and skips.
 */
package text;

import java.util.List;

/**
 * Subtitle cues over time.
 */
public interface CueSource {
    int getNextIndex(long timeUs);

    int getTrackType();

    long skipData(int index);

    List getTracks(long timeUs);
}
