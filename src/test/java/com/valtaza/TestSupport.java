package com.valtaza;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Waits for background work to hand its result back; reads utilcode's toasts; makes camera pictures; a base for
 * the content providers tests put on the device.
 */
public final class TestSupport {
    /**
     * Polls for up to about 5 s, 500 rounds of 10 ms each, and fails if the condition is still
     * false after that.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Callbacks posted to the main thread run only when its looper is idled, so without
            // this step the condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** @return the text of the latest toast, which utilcode shows in a view of its own; null when none */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The message view is looked up inside the toast's own view, since utilcode sets that view
        // itself.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** @return a JPEG of the given size in one colour, as a camera delivers it */
    public static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour is fully opaque because JPEG holds no alpha.
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A provider that answers queries only; tests override query, and what else they need. */
    public abstract static class QueryProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created, so the system can use it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is given for any URI. The write operations below change nothing and
            // report a null URI or zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
