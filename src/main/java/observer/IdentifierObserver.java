/*
 * On each content change, calls the static IdentifierIdClient.refreshId with the id stored in
 * identifierId. Both public fields are set from outside; while identifierClient is null, a change
 * only logs an error.
 */
package observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    public int identifierId;
    public IdentifierIdClient identifierClient;

    public IdentifierObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        if (identifierClient != null) {
            IdentifierIdClient.refreshId(identifierId);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
