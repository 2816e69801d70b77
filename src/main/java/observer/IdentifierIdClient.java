package observer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device's anonymous identifiers (type 0 OAID, 1 VAID, 2 AAID) from the system's identifier provider and
 * keeps the latest value of each type.
 */
public final class IdentifierIdClient {
    static final String ID_URI = "content://com.vivo.vms.IdProvider/IdentifierId/";
    private static final String[] TYPES = {"OAID", "VAID", "AAID"};
    private static final String[] sIds = new String[TYPES.length];
    private static Context sContext;

    public IdentifierIdClient(Context context) {
        // Uses the application context, so the static field holds no activity. Constructing any
        // instance sets it for every caller.
        sContext = context.getApplicationContext();
    }

    /** Reads the identifier of the type again; it keeps its value when the provider has none. */
    public static void refreshId(int type) {
        // Until an instance has been constructed, refreshing does nothing.
        if (sContext == null) {
            return;
        }
        // type must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        try (Cursor cursor = sContext.getContentResolver().query(Uri.parse(ID_URI + TYPES[type]), null, null, null,
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the result has no value column.
                sIds[type] = cursor.getString(cursor.getColumnIndexOrThrow("value"));
            }
        }
    }

    /** @return the latest identifier of the type, or null when none was read */
    public static String getId(int type) {
        return sIds[type];
    }
}
