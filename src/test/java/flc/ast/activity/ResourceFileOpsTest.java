/*
 * Drives ResourceActivity's edit mode over real files and a SQLite-backed media provider. It
 * checks selection, the toasts each operation shows when nothing suitable is selected, and the
 * delete, compress, copy, rename and move flows. Each test mounts external storage in storage()
 * and writes files with file(). It then opens the activity with a resourceType through open(): 11
 * lists the files under appDecompression, while 12 and 1 list rows from the MediaProvider
 * registered by store(). Rows are tapped through tap(), which lays the list out first, and dialogs
 * are checked by class with dialog().
 */
package flc.ast.activity;

import static com.valtaza.TestSupport.toast;
import static com.valtaza.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import com.valtaza.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import flc.ast.R;
import flc.ast.adapter.MoveAdapter;
import flc.ast.bean.MediaBean;
import flc.ast.databinding.ActivityResourceBinding;
import flc.ast.dialog.CompressResultDialog;
import flc.ast.dialog.CopyDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.MoveDialog;
import flc.ast.dialog.RenameDialog;

/** The edit mode of the resource list and its delete, compress, copy, rename and move operations. */
@RunWith(RobolectricTestRunner.class)
public class ResourceFileOpsTest {

    /** The device's media store: rows in SQLite; a delete request is answered with a PendingIntent. */
    public static class MediaProvider extends TestSupport.QueryProvider {
        /**
         * An in-memory database made in onCreate; every query and delete goes to its files table.
         */
        SQLiteDatabase db;
        /**
         * The Uris of the latest delete request, kept so that allow() can delete them later.
         */
        final List<Uri> asked = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens a database in memory, so its rows last only as
            // long as this provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, mime_type TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, _size INTEGER)");
            return true;
        }

        void add(File file, String mime) {
            // Only name, path, mime type and size are set. _id comes from the INTEGER PRIMARY KEY,
            // and the date columns stay null.
            db.execSQL("INSERT INTO files (_display_name, _data, mime_type, _size) VALUES (?, ?, ?, ?)",
                    new Object[]{file.getName(), file.getPath(), mime, file.length()});
        }

        /** One kind of row per test: the collection's Uri narrows nothing. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and order pass to SQLite unchanged; groupBy and
            // having are null.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only the id at the end of the Uri selects the row, and the given selection and
            // arguments are ignored. A Uri ending in /5 deletes the row with _id 5.
            return db.delete("files", "_id = " + ContentUris.parseId(uri), null);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The request arrives here with its Uris in a ClipData, and nothing is deleted at this
            // point.
            ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
            // Cleared first, so asked holds only the latest request's Uris.
            asked.clear();
            for (int i = 0; i < clip.getItemCount(); i++) asked.add(clip.getItemAt(i).getUri());
            Bundle out = new Bundle();
            // The PendingIntent goes back under EXTRA_RESULT. The test later reads the request
            // code of the IntentSender request that the activity made.
            out.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return out;
        }

        /** What the system does when the user allows the request. */
        void allow() {
            // Deletes each asked Uri through delete(). The test then delivers RESULT_OK itself.
            for (Uri uri : asked) delete(uri, null, null);
        }
    }

    /**
     * The app's files dir, resolved in storage() after the shared dir is mounted; appDecompression
     * and appCompress sit under it.
     */
    private File work;

    @Before
    public void storage() {
        // A device's shared storage, mounted.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated0").toPath());
        // The storage is marked mounted, so code that checks the state before using external
        // storage finds it present.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        work = new File(PathUtils.getFilesPathExternalFirst());
    }

    private static File file(File dir, String name) {
        File file = new File(dir, name);
        // Each file holds its own name as text, which the copy test later compares against; a
        // failed write fails the test.
        assertTrue(FileIOUtils.writeFileFromString(file, name));
        return file;
    }

    /** Files the decompress list (type 11) shows. */
    private File[] unpacked(String... names) {
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) files[i] = file(new File(work, "appDecompression"), names[i]);
        return files;
    }

    private static MediaProvider store() {
        // Registers the provider under MediaStore.AUTHORITY, so content resolver calls to the
        // media store reach it.
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private static ResourceActivity open(int type) {
        // resourceType is a static field, set before the activity is built. It keeps its value
        // into later tests.
        ResourceActivity.resourceType = type;
        ResourceActivity activity = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<MediaBean> rows(ResourceActivity activity) {
        return ResourceActivity.getResourceAdapter(activity).getData();
    }

    private static void tap(ResourceActivity activity, int position) {
        tap(activity.mDataBinding.rvResourceList, position);
    }

    /** Lays the list out as a frame would, then taps the row. */
    private static void tap(RecyclerView list, int position) {
        // An exact 800×800 spec. Without measure and layout, RecyclerView creates no view holders,
        // and findViewHolderForAdapterPosition returns null.
        int size = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the exact class and the showing state are required: a subclass or a dismissed
        // dialog fails.
        assertEquals(type, dialog.getClass());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** @return whether the file went to the media scanner, which adds it to the media store */
    private static boolean scanned(File file) {
        // Compares absolute paths, so a file built from a relative path still matches.
        return ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath());
    }

    private static void assertToast(int id) {
        assertEquals(text(id), toast());
    }

    /** Edit mode shows the edit bar, finish and select all in place of edit. */
    private static void assertEditMode(ActivityResourceBinding b, boolean edit) {
        int shown = edit ? View.VISIBLE : View.GONE;
        // Compared as one list so a mismatch reports all four values at once; for edit=true the
        // expected list is VISIBLE, VISIBLE, VISIBLE, GONE.
        assertEquals(Arrays.asList(shown, shown, shown, edit ? View.GONE : View.VISIBLE), Arrays.asList(b.llEditBar.getVisibility(),
                b.tvFinish.getVisibility(), b.tvSelect.getVisibility(), b.tvEdit.getVisibility()));
    }

    /** The app-op that the all-files-access screen of Settings switches. */
    private static void allFilesAccess(Activity activity, int mode) {
        // Sets the mode for this process's uid and package. The rename test uses MODE_DEFAULT for
        // the denied case and MODE_ALLOWED for the granted case.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), activity.getPackageName(), mode);
    }

    /** @return "+" for each selected row, "-" for each other, then the select-all button's label */
    private static String selection(ResourceActivity activity) {
        StringBuilder marks = new StringBuilder();
        for (MediaBean row : rows(activity)) marks.append(row.isSelected() ? '+' : '-');
        // For two rows with only the first selected, the result is "+-", then a space, then
        // tvSelect's text.
        return marks.append(' ').append(activity.mDataBinding.tvSelect.getText()).toString();
    }

    @Test
    public void editModeTogglesRowsAndFinishClears() {
        unpacked("a.txt", "b.txt");
        ResourceActivity activity = open(11);
        ActivityResourceBinding b = activity.mDataBinding;
        b.tvEdit.performClick();
        assertEditMode(b, true);

        // The label is all_no while every row is selected, and all otherwise.
        String all = " " + text(R.string.all), none = " " + text(R.string.all_no);
        tap(activity, 0);
        tap(activity, 1);
        assertEquals("++" + none, selection(activity));
        // Tapping a selected row again deselects it.
        tap(activity, 1);
        assertEquals("+-" + all, selection(activity));

        b.tvSelect.performClick();
        assertEquals("++" + none, selection(activity));
        b.tvSelect.performClick();
        assertEquals("--" + all, selection(activity));

        // Select all leaves both rows selected, and finish then clears every selection as well as
        // the mode.
        b.tvSelect.performClick();
        b.tvFinish.performClick();
        assertEditMode(b, false);
        assertEquals("--" + all, selection(activity));
        // Edit mode starts again with nothing selected, so delete only shows a toast.
        b.tvEdit.performClick();
        b.tvDelete.performClick();
        assertToast(R.string.select_delete);
    }

    @Test
    public void theDocumentTabsWaitForTheEndOfEditMode() throws Exception {
        MediaProvider store = store();
        store.add(file(work, "a.txt"), "text/plain");
        // Type 12 lists both rows at first; the llDoc tab later narrows them to one.
        store.add(file(work, "b.doc"), "application/msword");
        ResourceActivity docs = open(12);
        ActivityResourceBinding d = docs.mDataBinding;
        until(() -> rows(docs).size() == 2);
        d.tvEdit.performClick();
        // In edit mode the tab refuses with a toast, stays unselected and leaves the list as it
        // was.
        d.llDoc.performClick();
        assertToast(R.string.exit_edit_mode);
        assertFalse(d.llDoc.isSelected());
        assertEquals(2, rows(docs).size());

        d.tvFinish.performClick();
        d.llDoc.performClick();
        assertTrue(d.llDoc.isSelected());
        // Out of edit mode the tab narrows the two rows to one, and the reload is awaited with
        // until.
        until(() -> rows(docs).size() == 1);

        // Deleting every row ends edit mode, so the tabs answer again.
        d.tvEdit.performClick();
        tap(docs, 0);
        d.tvDelete.performClick();
        click(dialog(DeleteDialog.class), R.id.tv_sure_delete);
        assertEditMode(d, false);
        d.llZip.performClick();
        assertTrue(d.llZip.isSelected());
    }

    @Test
    public void editNeedsRowsAndOperationsNeedOneOrMoreSelected() {
        // No files exist yet, so edit is refused with not_find_file.
        ResourceActivity empty = open(11);
        empty.mDataBinding.tvEdit.performClick();
        assertToast(R.string.not_find_file);
        assertEditMode(empty.mDataBinding, false);

        unpacked("a.txt", "b.txt");
        ResourceActivity activity = open(11);
        ActivityResourceBinding b = activity.mDataBinding;
        b.tvEdit.performClick();
        // Each pair is a button id and the toast that button must show when nothing is selected;
        // copy and more share select_please.
        int[][] toasts = {{R.id.tvDelete, R.string.select_delete}, {R.id.tvCompress, R.string.select_compress},
                {R.id.tvMove, R.string.select_move}, {R.id.tvCopy, R.string.select_please}, {R.id.tvMore, R.string.select_please}};
        for (int[] pair : toasts) {
            activity.findViewById(pair[0]).performClick();
            assertToast(pair[1]);
        }
        // None of the five buttons opened a dialog or started an activity.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        b.tvSelect.performClick();
        // With both rows selected, copy accepts only one.
        b.tvCopy.performClick();
        assertToast(R.string.only_one_please);
        assertEquals(null, ShadowDialog.getLatestDialog());
        b.tvMore.performClick();
        // More opens with two rows selected. Its tv_delete_more item, which leads to rename in
        // renameNeedsAllFilesAccess, toasts select_one_hint and closes the dialog.
        click(dialog(MoreDialog.class), R.id.tv_delete_more);
        assertToast(R.string.select_one_hint);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteRemovesSelectedFilesFromDisk() {
        File[] files = unpacked("a.txt", "b.txt", "c.txt");
        ResourceActivity activity = open(11);
        ActivityResourceBinding b = activity.mDataBinding;
        b.tvEdit.performClick();
        // Two neighbours: the walk must step back after removing the first to see the second.
        tap(activity, 0);
        tap(activity, 1);
        String kept = rows(activity).get(2).getPath();
        b.tvDelete.performClick();
        click(dialog(DeleteDialog.class), R.id.tv_sure_delete);
        assertEquals(1, rows(activity).size());
        assertEquals(kept, rows(activity).get(0).getPath());
        // Afterwards a file exists only if it is the kept one.
        for (File file : files) assertEquals(file.getPath().equals(kept), file.exists());
        assertToast(R.string.delete_success);
        // Edit mode survives a delete that leaves rows, and the selection is empty afterwards.
        assertEditMode(b, true);
        b.tvDelete.performClick();
        assertToast(R.string.select_delete);

        tap(activity, 0);
        b.tvDelete.performClick();
        click(dialog(DeleteDialog.class), R.id.tv_sure_delete);
        // Deleting the last row empties the list, and edit mode then ends on its own.
        assertFalse(new File(kept).exists());
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
        assertEditMode(b, false);
    }

    @Test
    public void deletingMediaAsksTheSystemFirst() throws Exception {
        MediaProvider store = store();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        store.add(file(pictures, "1.jpg"), "image/jpeg");
        store.add(file(pictures, "2.jpg"), "image/jpeg");
        // Type 1 lists the two image rows from the media store.
        ResourceActivity activity = open(1);
        until(() -> rows(activity).size() == 2);
        activity.mDataBinding.tvEdit.performClick();
        tap(activity, 0);
        String uri = rows(activity).get(0).getUri();
        activity.mDataBinding.tvDelete.performClick();
        click(dialog(DeleteDialog.class), R.id.tv_sure_delete);
        // Confirming only makes the request: the store records the selected row's Uri, and the
        // list still has both rows.
        assertEquals(Arrays.asList(Uri.parse(uri)), store.asked);
        assertEquals(2, rows(activity).size());
        store.allow();
        // This acts out the user's consent. allow() deletes the row in the store, then RESULT_OK
        // is sent with the request code the activity used, and the list reloads without that row.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        assertEquals(1, rows(activity).size());
        // The remaining row is the other picture.
        assertNotEquals(uri, rows(activity).get(0).getUri());
        assertToast(R.string.delete_success);
    }

    @Test
    public void compressZipsEachSelectedFileIntoItsOwnArchive() throws Exception {
        unpacked("a.txt", "b.txt");
        ResourceActivity activity = open(11);
        ActivityResourceBinding b = activity.mDataBinding;
        b.tvEdit.performClick();
        b.tvSelect.performClick();
        b.tvCompress.performClick();
        // Awaited with until, because the result dialog appears only after compressing ends.
        until(() -> ShadowDialog.getLatestDialog() instanceof CompressResultDialog);
        dialog(CompressResultDialog.class);

        List<String> entries = new ArrayList<>();
        File[] zips = new File(work, "appCompress").listFiles();
        // Two selected files make two archives in appCompress. Together the archives hold one
        // entry per file, under its plain name.
        assertEquals(2, zips.length);
        for (File zip : zips) {
            try (ZipFile archive = new ZipFile(zip)) {
                archive.stream().forEach(entry -> entries.add(entry.getName()));
            }
        }
        // Sorted because listFiles returns the files in no set order.
        entries.sort(null);
        assertEquals(Arrays.asList("a.txt", "b.txt"), entries);

        // A selected file gone from the disk: the compress fails, and says so.
        click(dialog(CompressResultDialog.class), R.id.tv_sure_compress);
        // Deletes the first row's file from disk while the row stays in the list.
        assertTrue(new File(rows(activity).get(0).getPath()).delete());
        b.tvCompress.performClick();
        until(() -> text(R.string.save_file_fail_hint).equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copyWritesBesideTheOriginal() throws Exception {
        unpacked("a.txt", "c.txt");
        ResourceActivity activity = open(11);
        activity.mDataBinding.tvEdit.performClick();
        // The second row tapped twice: the copy is of the row still selected.
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 1);
        // Row 0 is the only row still selected, so it is the copy's source.
        File original = new File(rows(activity).get(0).getPath());
        String own = FileUtils.getFileNameNoExtension(original);
        activity.mDataBinding.tvCopy.performClick();
        Dialog copy = dialog(CopyDialog.class);
        EditText name = copy.findViewById(R.id.et_copy_name);
        // For a source named a.txt the field would start as "a" followed by copy_suffix's text.
        assertEquals(own + text(R.string.copy_suffix), name.getText().toString());

        name.setText("");
        click(copy, R.id.tv_sure_copy);
        assertToast(R.string.enter_name_hint);
        assertTrue(copy.isShowing());

        // Its own name: the copy fails and adds no row.
        name.setText(own);
        // The same name in the same dir targets the source itself, so the copy fails and no row is
        // added.
        click(copy, R.id.tv_sure_copy);
        until(() -> text(R.string.save_file_fail_hint).equals(toast()));
        assertEquals(2, rows(activity).size());

        activity.mDataBinding.tvCopy.performClick();
        copy = dialog(CopyDialog.class);
        ((EditText) copy.findViewById(R.id.et_copy_name)).setText("b");
        click(copy, R.id.tv_sure_copy);
        // The typed name b gets the source's .txt extension. The new row goes to the top, the copy
        // carries the source's content and is sent to the media scanner, and the source stays.
        until(() -> rows(activity).size() == 3);
        File made = new File(original.getParent(), "b.txt");
        assertEquals(original.getName(), FileIOUtils.readFile2String(made));
        assertEquals("b.txt", rows(activity).get(0).getName());
        assertEquals(made.getPath(), rows(activity).get(0).getPath());
        assertTrue(original.exists());
        assertToast(R.string.save_file_success_hint);
        assertTrue(scanned(made));
    }

    @Test
    public void renameNeedsAllFilesAccess() throws Exception {
        File original = unpacked("a.txt")[0];
        ResourceActivity activity = open(11);
        ShadowActivity shadow = shadowOf(activity);
        // Access starts out not granted, so confirming a valid name sends the user to Settings.
        allFilesAccess(activity, AppOpsManager.MODE_DEFAULT);
        activity.mDataBinding.tvEdit.performClick();
        tap(activity, 0);
        // Each run opens rename from More, shows that an empty name is refused, then confirms
        // "renamed".
        Runnable askRename = () -> {
            activity.mDataBinding.tvMore.performClick();
            click(dialog(MoreDialog.class), R.id.tv_delete_more);
            Dialog rename = dialog(RenameDialog.class);
            click(rename, R.id.tv_sure_rename);
            assertToast(R.string.enter_name_hint);
            assertTrue(rename.isShowing());
            ((EditText) rename.findViewById(R.id.et_rename_name)).setText("renamed");
            click(rename, R.id.tv_sure_rename);
        };

        askRename.run();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        // Settings sets no result: the screen comes back with RESULT_CANCELED, granted or not.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertToast(R.string.access_all_file_permission_denied);
        // Still denied after the return: the denied toast shows and the file is untouched.
        assertTrue(original.exists());

        askRename.run();
        settings = shadow.getNextStartedActivityForResult();
        // Access is granted while Settings is open, but the result code stays RESULT_CANCELED, so
        // the outcome follows the access state rather than the result code.
        allFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        File renamed = new File(original.getParent(), "renamed.txt");
        // The rename keeps the .txt extension and updates both the row's name and its path.
        until(() -> "renamed.txt".equals(rows(activity).get(0).getName()));
        assertEquals(renamed.getPath(), rows(activity).get(0).getPath());
        assertFalse(original.exists());
        assertTrue(scanned(renamed));

        // The name of another file: the rename fails and the row keeps its name.
        file(original.getParentFile(), "taken.txt");
        activity.mDataBinding.tvMore.performClick();
        click(dialog(MoreDialog.class), R.id.tv_delete_more);
        Dialog rename = dialog(RenameDialog.class);
        ((EditText) rename.findViewById(R.id.et_rename_name)).setText("taken");
        // Renaming to "taken" would collide with taken.txt, so the rename fails instead.
        click(rename, R.id.tv_sure_rename);
        until(() -> text(R.string.save_file_fail_hint).equals(toast()));
        assertEquals(renamed.getPath(), rows(activity).get(0).getPath());
    }

    @Test
    public void moveGoesThroughMoveActivityAndReloads() throws Exception {
        // The two files sit at the external storage root next to Target, which is the only folder
        // there.
        File root = new File(PathUtils.getExternalStoragePath());
        File target = new File(root, "Target");
        assertTrue(target.mkdirs());
        MediaProvider store = store();
        store.add(file(root, "a.txt"), "text/plain");
        store.add(file(root, "b.txt"), "text/plain");
        // Documents: the tabs refuse to reload in edit mode.
        ResourceActivity activity = open(12);
        ActivityResourceBinding b = activity.mDataBinding;
        until(() -> rows(activity).size() == 2);
        b.tvEdit.performClick();
        tap(activity, 0);
        // The path of the selected row, which move hands to MoveActivity through the static
        // movePathList.
        String moved = rows(activity).get(0).getPath();
        b.tvMove.performClick();
        // Move starts MoveActivity for a result. The test builds that activity from the same
        // intent and later feeds its result back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MoveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Arrays.asList(moved), MoveActivity.movePathList);

        MoveActivity move = Robolectric.buildActivity(MoveActivity.class, started.intent).setup().get();
        List<String> names = new ArrayList<>();
        for (MediaBean bean : ((MoveAdapter) move.mDataBinding.rvMove.getAdapter()).getData()) names.add(bean.getName());
        assertEquals(Arrays.asList("Target"), names); // the folders only
        // Opening Target makes it the current dir: its path becomes the title, and because it is
        // empty it shows the empty view.
        tap(move.mDataBinding.rvMove, 0);
        assertEquals(target.getPath(), move.mDataBinding.tvMoveTitle.getText().toString());
        assertEquals(View.VISIBLE, move.mDataBinding.emptyView.getVisibility());

        move.mDataBinding.tvMoveConfirm.performClick();
        click(dialog(MoveDialog.class), R.id.tv_sure_move);
        until(move::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
        File arrived = new File(target, new File(moved).getName());
        assertTrue(arrived.exists());
        assertTrue(scanned(arrived));
        assertFalse(new File(moved).exists());

        // Handing MoveActivity's result back reloads the list: the moved row is gone, nothing is
        // selected and edit mode has ended.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(move).getResultIntent());
        until(() -> rows(activity).size() == 1);
        assertNotEquals(moved, rows(activity).get(0).getPath());
        assertEquals("- " + text(R.string.all), selection(activity));
        assertEditMode(b, false);
    }
}
