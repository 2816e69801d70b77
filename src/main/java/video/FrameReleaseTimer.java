package video;

/**
 * Frame release timing: the display's vsync period and the offset at which frames are released
 * within it, in nanoseconds (-9223372036854775807 while unknown).
 */
public final class FrameReleaseTimer {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
