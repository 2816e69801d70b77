package text;

/**
 * The cues shown at one time (ExoPlayer's CueGroup), passed to player listeners.
 */
public final class CueSet {
}
