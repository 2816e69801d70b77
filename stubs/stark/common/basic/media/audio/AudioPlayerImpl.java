// Stand-in for the maker's framework (stark.common.basic.media.audio.AudioPlayerImpl): how a source reaches the
// player.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;

public class AudioPlayerImpl {

    /** Puts a source into the player before it is prepared. */
    public interface ISourceLoader {
        void onLoadSource(MediaPlayer mediaPlayer);
    }

    /** The loader for a file path or URL: sets it as the player's data source. */
    public static void setDataSource(String path, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
