package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/**
 * Loads the device's pictures (type 1) or videos (type 2) from the media store, newest first, for the
 * resource list and the picture picker.
 */
public final class SelectMediaLoader {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};

    /** @return a list the caller may change; empty when the store has none or can't be read */
    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        // Any type other than 2 loads pictures, not only type 1.
        Uri base = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = context.getContentResolver().query(base, PROJECTION, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list; try-with-resources closes a non-null cursor even
            // when reading throws.
            while (c != null && c.moveToNext()) {
                // The column indices follow PROJECTION's order (0 id, 1 data, 2 name, 3 date
                // added, 4 size), so reordering PROJECTION means changing them here. The URI is
                // base with the id appended.
                list.add(new SelectMediaEntity(c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        ContentUris.withAppendedId(base, c.getLong(0)).toString()));
            }
        }
        return list;
    }
}
