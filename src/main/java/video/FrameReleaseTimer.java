package video;

import com.google.android.exoplayer2.C;

/**
 * Frame release timing: the display's vsync period and the offset at which frames are released
 * within it, in nanoseconds (C.TIME_UNSET while unknown).
 */
public final class FrameReleaseTimer {
    /**
     * Check both against C.TIME_UNSET before using either in arithmetic.
     */
    public long vsyncDurationNs = C.TIME_UNSET;
    public long vsyncOffsetNs = C.TIME_UNSET;
}
