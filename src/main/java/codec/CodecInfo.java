package codec;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

/**
 * A decoder on the device, as ExoPlayer describes it.
 */
public final class CodecInfo {
    public final MediaCodecInfo info;

    public CodecInfo(MediaCodecInfo info) {
        this.info = info;
    }

    public boolean isFormatSupported(Format format) throws CodecQueryException {
        try {
            return info.isFormatSupported(format);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new CodecQueryException(e);
        }
    }
}
