// Stand-in for the maker's framework (stark.common.basic.utils.MimeUtils): tells media files apart by extension.
package stark.common.basic.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MimeUtils {

    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "ts", "mpg", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "oga", "amr", "wma", "opus", "mid", "midi");

    public static boolean isImgMimeType(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isVideoMimeType(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isAudioMimeType(String path) {
        return AUDIO.contains(extension(path));
    }

    private static String extension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
