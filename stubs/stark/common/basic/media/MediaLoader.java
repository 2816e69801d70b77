// Stand-in for the maker's framework (stark.common.basic.media.MediaLoader): media-store queries.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/** Queries the platform media store, newest first; the lists returned may be changed by the caller. */
public class MediaLoader {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE};

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = query(base, null, null)) {
            while (c != null && c.moveToNext()) {
                list.add(new AudioBean(c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        ContentUris.withAppendedId(base, c.getLong(0)).toString()));
            }
        }
        return list;
    }

    /** @return the files of the given MIME types (an empty list for none) */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        if (mimeTypes == null || mimeTypes.isEmpty()) return list;
        Uri base = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN ("
                + String.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        try (Cursor c = query(base, selection, mimeTypes.toArray(new String[0]))) {
            while (c != null && c.moveToNext()) {
                list.add(new MediaInfo(c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        ContentUris.withAppendedId(base, c.getLong(0)).toString()));
            }
        }
        return list;
    }

    private static Cursor query(Uri uri, String selection, String[] args) {
        return Utils.getApp().getContentResolver().query(uri, PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }
}
