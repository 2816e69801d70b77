package media;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

/**
 * Thrown when media or a manifest is malformed; it is ExoPlayer's ParserException.
 */
public class MediaParseException extends ParserException {
    private MediaParseException(String message, Throwable cause, int dataType) {
        super(message, cause, true, dataType);
    }

    public static MediaParseException forContainer(Throwable cause, String message) {
        return new MediaParseException(message, cause, C.DATA_TYPE_MEDIA);
    }

    public static MediaParseException forManifest(String message, Throwable cause) {
        return new MediaParseException(message, cause, C.DATA_TYPE_MANIFEST);
    }
}
