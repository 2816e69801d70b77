package video;

import com.google.android.exoplayer2.video.ColorInfo;

public final class ColorSpaces {
    private ColorSpaces() {
    }

    /** The color space of ISO/IEC 23001-8 colour primaries, or -1 when there is none. */
    public static int fromIsoPrimaries(int isoColorPrimaries) {
        return ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }
}
