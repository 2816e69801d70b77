/*
 * Checks that the identifier observer refreshes the cached identifier only after a client has been
 * handed to it, and only for the id it watches. A test content provider is registered under the
 * authority of the client's id URI. It answers every query with one value row derived from the
 * URI.
 */
package observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.valtaza.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentifierObserverTest {

    /** The system's identifier provider: the value of each type is the type's name in lower case. */
    public static class IdProvider extends TestSupport.QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{uri.getLastPathSegment().toLowerCase()});
            return cursor;
        }
    }

    @Test
    public void changeRefreshesTheObservedIdOnlyWithAClient() {
        // Registers the provider under the same authority the client queries, so client lookups
        // reach IdProvider.
        Robolectric.setupContentProvider(IdProvider.class, Uri.parse(IdentifierIdClient.ID_URI).getAuthority());
        IdentifierObserver observer = new IdentifierObserver(new Handler(Looper.getMainLooper()));
        observer.identifierId = 1;
        // A client that is built but not given to the observer leaves the change unhandled, so id
        // 1 stays unset.
        new IdentifierIdClient(RuntimeEnvironment.getApplication());
        observer.onChange(false);
        assertNull(IdentifierIdClient.getId(1));

        observer.identifierClient = new IdentifierIdClient(RuntimeEnvironment.getApplication());
        observer.onChange(false);
        // With a client attached, the change fetches the value for the observed id 1 and stores it
        // where the static getId reads it; id 0 is not observed and stays null.
        assertEquals("vaid", IdentifierIdClient.getId(1));
        assertNull(IdentifierIdClient.getId(0));
    }
}
