/*
 * Robolectric tests for the search screen, reached from the home page's search entry. Before each
 * test, putDocuments writes three files into a docs folder and registers Docs as the media store,
 * so the screen's query sees only those files, filtered by the MIME types it passes as selection
 * arguments. open waits until the screen has loaded all three files. search, shown and selectFirst
 * type a query, read the visible rows and select a row in edit mode. The tests check search, copy,
 * rename with and without all-files access, refusals of a wrong selection, delete and compress
 * against both the list and the files on disk.
 */
package flc.ast.activity;

import static com.valtaza.TestSupport.toast;
import static com.valtaza.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;

import com.valtaza.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import flc.ast.HomeActivity;
import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** The media store as far as the app asks it: the files of the docs folder, of the MIME types asked for. */
    public static class Docs extends TestSupport.QueryProvider {
        /**
         * Ignores the selection text and reads args as the list of accepted MIME types. Each row
         * supplies five values in a fixed order (index, name, path, modified seconds, size), so
         * the projection asked for must have five columns in that order, or MatrixCursor.addRow
         * rejects the row. For example, "notes.docx" gives ext "docx", which maps to the Word MIME
         * type; a name with no dot gives ext equal to the whole name and is also typed as Word.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = docs.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1);
                String mime = ext.equals("txt") ? "text/plain" : ext.equals("pdf") ? "application/pdf"
                        : "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                if (Arrays.asList(args).contains(mime)) {
                    // The row id is the file's index in listFiles order. lastModified is in
                    // milliseconds and is divided by 1000 because media store modification dates
                    // are in seconds.
                    cursor.addRow(new Object[]{i, f.getName(), f.getPath(), f.lastModified() / 1000, f.length()});
                }
            }
            return cursor;
        }
    }

    /**
     * Static, so the provider instance that Robolectric creates can reach the folder of the
     * running test.
     */
    private static File docs;

    @Before
    public void putDocuments() {
        ShadowEnvironment.addExternalDir("sdcard"); // the volume that all-files access is asked about
        // The same base folder that the compress test later reads "appCompress" from.
        docs = new File(PathUtils.getFilesPathExternalFirst(), "docs");
        docs.mkdirs();
        // "report.txt" and "Report.pdf" differ only in case, so a case-insensitive query such as
        // "rEp" matches both, while "notes.docx" matches neither. Each file's content is its own
        // name, which the copy test reads back.
        for (String name : new String[]{"report.txt", "Report.pdf", "notes.docx"}) {
            FileIOUtils.writeFileFromString(new File(docs, name), name);
        }
        // Routes the screen's content resolver queries for the MediaStore authority to Docs.
        Robolectric.setupContentProvider(Docs.class, MediaStore.AUTHORITY);
    }

    /** From the home page's search entry, with the media permission granted, to the loaded search screen. */
    private static SearchActivity open() throws InterruptedException {
        // The media permissions are granted before the search entry is clicked, and SearchActivity
        // is built from the intent that home actually started, so the screen gets the same extras
        // as in the app.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home.findViewById(R.id.tvHomeSearch).performClick();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // Loading runs asynchronously, so the test polls until all three files are in the screen's
        // list before any search is made.
        until(() -> SearchActivity.getMediaBeanList(activity).size() == 3);
        return activity;
    }

    private static void search(SearchActivity activity, String query) {
        activity.mDataBinding.etSearch.setText(query);
        activity.mDataBinding.tvSearch.performClick();
    }

    /** @return the names in the rows on screen, sorted */
    private static List<String> shown(SearchActivity activity) {
        // Runs pending main-thread work so the RecyclerView has bound the rows of the last search
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.mDataBinding.rvSearch;
        List<String> names = new ArrayList<>();
        // The visibility check is part of the loop condition, so a hidden list yields no names
        // even if it still holds stale children.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_file_name)).getText().toString());
        }
        // Sorted because the screen's row order is not under test. String order is case-sensitive,
        // so "Report.pdf" sorts before "report.txt".
        Collections.sort(names);
        return names;
    }

    /** Edit mode with the first row selected. */
    private static void selectFirst(SearchActivity activity) {
        // Idles after entering edit mode so the rows rebind in their selectable state before the
        // first row is tapped.
        activity.mDataBinding.tvEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mDataBinding.rvSearch.getChildAt(0).performClick();
    }

    @Test
    public void searchListsOnlyMatchingNamesOrTheEmptyView() throws InterruptedException {
        SearchActivity activity = open();
        // Mixed case checks that matching ignores case; "zzz" then matches nothing, which swaps
        // the list for the empty view.
        search(activity, "rEp");
        assertEquals(Arrays.asList("Report.pdf", "report.txt"), shown(activity));
        assertEquals(View.GONE, activity.mDataBinding.emptyView.getVisibility());

        search(activity, "zzz");
        assertEquals(Collections.emptyList(), shown(activity));
        assertEquals(View.VISIBLE, activity.mDataBinding.emptyView.getVisibility());
    }

    @Test
    public void copyWritesTheFileAndReloadsWithTheQueryKept() throws InterruptedException {
        SearchActivity activity = open();
        search(activity, "note");
        selectFirst(activity);
        activity.mDataBinding.tvCopy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The proposed copy name is the base name without its extension plus the copy suffix; the
        // extension is added back on save.
        String copy = "notes" + activity.getString(R.string.copy_suffix);
        assertEquals(copy, ((TextView) dialog.findViewById(R.id.et_copy_name)).getText().toString());
        dialog.findViewById(R.id.tv_sure_copy).performClick();

        // The copy is written asynchronously, and the list reloads with the "note" query still
        // applied, so it waits for two rows.
        until(() -> shown(activity).size() == 2);
        assertEquals(Arrays.asList("notes.docx", copy + ".docx"), shown(activity));
        // The content equals the original's, because putDocuments wrote each file's own name into
        // it.
        assertEquals("notes.docx", FileIOUtils.readFile2String(new File(docs, copy + ".docx")));

        // Its own name: the copy fails and the list stays.
        selectFirst(activity);
        activity.mDataBinding.tvCopy.performClick();
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.et_copy_name);
        // Strips the trailing copy suffix (the regex is anchored with $), so the target name is
        // "notes" and collides with the existing file.
        name.setText(name.getText().toString().replaceFirst(activity.getString(R.string.copy_suffix) + "$", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_copy).performClick();
        until(() -> activity.getString(R.string.save_file_fail_hint).equals(toast()));
        assertEquals(Arrays.asList("notes.docx", copy + ".docx"), shown(activity));
    }

    @Test
    public void renameRenamesTheFileAndReloadsWithTheQueryKept() throws InterruptedException {
        SearchActivity activity = open();
        // Written after loading, so "taken.docx" exists on disk but not in the screen's list, and
        // "taken" collides only on disk.
        FileIOUtils.writeFileFromString(new File(docs, "taken.docx"), "taken");
        search(activity, "note");
        selectFirst(activity);
        for (String to : new String[]{"taken", "notes2"}) {
            activity.mDataBinding.tvMore.performClick();
            // In the more dialog, this button opens the rename dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_more).performClick();
            Dialog rename = ShadowDialog.getLatestDialog();
            ((TextView) rename.findViewById(R.id.et_rename_name)).setText(to);
            rename.findViewById(R.id.tv_sure_rename).performClick();
            // The name of another file fails and says so.
            until(() -> to.equals("notes2") || activity.getString(R.string.save_file_fail_hint).equals(toast()));
        }
        // The "note" query is kept after the reload, so only the renamed file matches.
        until(() -> shown(activity).equals(Collections.singletonList("notes2.docx")));
        assertTrue(new File(docs, "notes2.docx").exists());
        assertFalse(new File(docs, "notes.docx").exists());
        // The old path is passed to the media scanner, so the media store can drop it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(docs, "notes.docx").getAbsolutePath()));
    }

    @Test
    public void renameWaitsForAllFilesAccessFromTheSettings() throws InterruptedException {
        SearchActivity activity = open();
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        int manageExternalStorage = 92; // AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE
        // With the op set to errored, rename must send the user to the settings screen instead of
        // renaming.
        shadowOf(ops).setMode(manageExternalStorage, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        search(activity, "note");
        selectFirst(activity);
        activity.mDataBinding.tvMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_more).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_rename_name)).setText("notes2");
        rename.findViewById(R.id.tv_sure_rename).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        // The result code is 0 both times here, so only the op mode decides the outcome: denied
        // now, and the file is left untouched.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        assertEquals(activity.getString(R.string.access_all_file_permission_denied), toast());
        assertTrue(new File(docs, "notes.docx").exists());

        shadowOf(ops).setMode(manageExternalStorage, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Delivering the same result again, now with the op allowed, lets the pending rename go
        // ahead.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        until(() -> shown(activity).equals(Collections.singletonList("notes2.docx")));
    }

    @Test
    public void operationsRefuseAWrongSelection() throws InterruptedException {
        SearchActivity activity = open();
        search(activity, "rep");
        // Edit mode with nothing selected, so copy refuses with select_please.
        activity.mDataBinding.tvEdit.performClick();
        activity.mDataBinding.tvCopy.performClick();
        assertEquals(activity.getString(R.string.select_please), toast());

        // Selects both matching rows, so copy, which needs exactly one file, refuses.
        activity.mDataBinding.tvSelect.performClick();
        activity.mDataBinding.tvCopy.performClick();
        assertEquals(activity.getString(R.string.only_one_please), toast());
        activity.mDataBinding.tvMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_more).performClick();
        assertEquals(activity.getString(R.string.select_one_hint), toast());
        // Rename refuses as well and opens no rename dialog, so the latest dialog is still the
        // more dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_more) != null);

        // Two rows tapped, the second twice: copy takes the row still selected.
        activity.mDataBinding.tvSelect.performClick();
        RecyclerView list = activity.mDataBinding.rvSearch;
        // After the select button is tapped again, row 0 is selected, then row 1 is selected and
        // deselected, which leaves only row 0. Each tap waits for the rows to rebind.
        for (int row : new int[]{0, 1, 1}) {
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(row).performClick();
        }
        activity.mDataBinding.tvCopy.performClick();
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString();
        // The expected name is the first row's name up to its first dot, plus the copy suffix.
        assertEquals(first.substring(0, first.indexOf('.')) + activity.getString(R.string.copy_suffix),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_copy_name)).getText().toString());
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws InterruptedException {
        SearchActivity activity = open();
        search(activity, "rep");
        activity.mDataBinding.tvEdit.performClick();
        // Selects both report files; after deletion nothing matches "rep", so the empty view
        // shows, and only notes.docx remains on disk.
        activity.mDataBinding.tvSelect.performClick();
        activity.mDataBinding.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_delete).performClick();

        assertEquals(Collections.emptyList(), shown(activity));
        assertEquals(View.VISIBLE, activity.mDataBinding.emptyView.getVisibility());
        assertEquals(Collections.singletonList("notes.docx"), Arrays.asList(docs.list()));
    }

    @Test
    public void compressZipsTheSelectionIntoAppCompress() throws Exception {
        SearchActivity activity = open();
        search(activity, "notes");
        selectFirst(activity);
        activity.mDataBinding.tvCompress.performClick();

        // Compression is asynchronous; the result dialog with its confirm button appearing marks
        // that the archive is written.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_compress) != null);
        File[] zips = new File(PathUtils.getFilesPathExternalFirst(), "appCompress").listFiles();
        assertEquals(1, zips.length);
        // Exactly one archive exists, and it holds the selected file under its plain name.
        try (ZipFile zip = new ZipFile(zips[0])) {
            assertTrue(zip.getEntry("notes.docx") != null);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.tv_sure_compress).performClick();
        assertFalse(result.isShowing());
    }
}
