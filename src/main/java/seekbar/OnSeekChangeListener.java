package seekbar;

/**
 * Told when the progress of a seek bar changes.
 */
public interface OnSeekChangeListener {
    /**
     * Receives the bar itself, so one listener can serve several bars.
     */
    void setExposureCorrectionCb(ProgressSeekBar seekBar, float progress, boolean fromUser);
}
