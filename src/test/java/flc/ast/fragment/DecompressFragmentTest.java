/*
 * Drives the home screen's decompress tab under Robolectric, using real files in two folders under
 * the app's files path. Zips are written into appCompress, and extracted output is read back from
 * appDecompression. Each test builds the home activity fresh and opens the tab. It idles the main
 * looper so fragment and list work runs, then clicks through the row's menu, the confirm dialog
 * and the result dialog. Helpers build a two-entry zip, read the visible rows as text, and wait
 * for the progress dialog to give way to the result dialog.
 */
package flc.ast.fragment;

import static com.valtaza.TestSupport.toast;
import static com.valtaza.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.ResourceActivity;
import flc.ast.dialog.DecompressResultDialog;

@RunWith(RobolectricTestRunner.class)
public class DecompressFragmentTest {

    /**
     * Folder the tab lists; tests put their archives here, either before or after opening the tab.
     */
    private File compressed;
    private File extracted;
    private HomeActivity home;

    @Before
    public void setUp() {
        compressed = new File(PathUtils.getFilesPathExternalFirst(), "appCompress");
        // Folder that extraction writes into; tests read entries back from it and check that it
        // stays empty after a failure.
        extracted = new File(PathUtils.getFilesPathExternalFirst(), "appDecompression");
        // setup() takes the activity through create, start and resume, so its tab bar is bound and
        // clickable.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A zip holding a.txt ("alpha") and b.txt ("beta"), as the app's compress writes them. */
    private File zip(String name) throws IOException {
        compressed.mkdirs();
        File file = new File(compressed, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String[] entry : new String[][]{{"a.txt", "alpha"}, {"b.txt", "beta"}}) {
                out.putNextEntry(new ZipEntry(entry[0]));
                out.write(entry[1].getBytes());
            }
        }
        // A fixed modification time makes the row's date predictable; the listing test formats the
        // same millisecond value to build its expected text.
        file.setLastModified(1700000000000L);
        return file;
    }

    /** Shows the third tab. */
    private DecompressFragment showTab() {
        home.mDataBinding.tvTabDecompress.performClick();
        // Idling the main looper lets the tab click's fragment transaction finish before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 relies on the decompress fragment being the third fragment held by the manager.
        return (DecompressFragment) home.getSupportFragmentManager().getFragments().get(2);
    }

    /** @return the rows on screen, each as "name | date and size" */
    private static List<String> rows(RecyclerView list) {
        // Runs pending adapter updates and layout first; without this, a freshly filled list can
        // report no children.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        // A hidden list gives an empty result rather than its stale children.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_file_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_data)).getText());
        }
        return rows;
    }

    /** Confirms decompressing the first row; the progress dialog shows until the result dialog replaces it. */
    private void decompressFirstRow(DecompressFragment page) throws InterruptedException {
        page.mDataBinding.recyclerView.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_decompress).performClick();
        // After the confirm click, the latest dialog is the progress dialog, so it is captured
        // here before the result dialog replaces it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Extraction finishes off the main thread; until keeps polling until the result dialog is
        // the latest dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof DecompressResultDialog);
        assertFalse(progress.isShowing());
    }

    @Test
    public void listsTheFilesOfAppCompressOnceEachTimeTheTabShows() throws IOException {
        DecompressFragment page = showTab();
        // With appCompress absent or empty, the empty view shows instead of the list.
        assertEquals(View.VISIBLE, page.mDataBinding.emptyView.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.recyclerView.getVisibility());

        // The zip is written after the tab first showed, so the list only picks it up when the tab
        // is shown again.
        long size = zip("photos.zip").length();
        home.mDataBinding.tvTabHome.performClick();
        showTab();
        // Switching away and back a second time checks that reloading replaces the rows rather
        // than appending to them: exactly one row must remain.
        home.mDataBinding.tvTabHome.performClick();
        showTab();
        assertEquals(View.GONE, page.mDataBinding.emptyView.getVisibility());
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(1700000000000L);
        // The row's second text joins the date and the byte size with an ideographic space
        // (U+3000), and the size is the archive's length followed by " B".
        assertEquals(Arrays.asList("photos.zip | " + date + "　" + size + " B"), rows(page.mDataBinding.recyclerView));
    }

    @Test
    public void confirmingTheDialogUnzipsIntoAppDecompression() throws Exception {
        zip("docs.zip");
        DecompressFragment page = showTab();
        // Called only for its looper idle, so that the first row exists before getChildAt(0).
        rows(page.mDataBinding.recyclerView);
        page.mDataBinding.recyclerView.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // The row's more button opens a confirm dialog that names the archive.
        assertEquals("docs.zip", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_decompress_name)).getText());

        decompressFirstRow(page);
        // Both entries land at the top of appDecompression with their text unchanged.
        assertEquals("alpha", FileIOUtils.readFile2String(new File(extracted, "a.txt")));
        assertEquals("beta", FileIOUtils.readFile2String(new File(extracted, "b.txt")));
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog's confirm button dismisses it.
        result.findViewById(R.id.tv_sure_decompress_result).performClick();
        assertFalse(result.isShowing());
    }

    @Test
    public void aFileThatIsNotAZipExtractsNothingAndSaysSo() throws Exception {
        compressed.mkdirs();
        // Plain text saved under a .zip name makes extraction fail.
        FileIOUtils.writeFileFromString(new File(compressed, "broken.zip"), "not a zip");
        DecompressFragment page = showTab();
        rows(page.mDataBinding.recyclerView);

        page.mDataBinding.recyclerView.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_decompress).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is dismissed on failure as well, so waiting for it to close marks
        // the end of the attempt.
        until(() -> !progress.isShowing());
        assertEquals(home.getString(R.string.save_file_fail_hint), toast());
        // No result dialog follows: the progress dialog is still the latest one.
        assertEquals(progress, ShadowDialog.getLatestDialog());
        // Passes when the output folder is missing or holds nothing.
        assertFalse(extracted.exists() && extracted.list().length > 0);
    }

    @Test
    public void selectOpensTheDecompressedFilesList() {
        FileIOUtils.writeFileFromString(new File(extracted, "a.txt"), "alpha");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        showTab().mDataBinding.btnSelect.performClick();

        // ResourceActivity is built from the intent the home activity started, so it sees whatever
        // the select button put into that intent.
        ResourceActivity list = Robolectric.buildActivity(ResourceActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // The select path leaves the static resourceType at 11, and the list then holds exactly
        // the one file written to appDecompression.
        assertEquals(11, ResourceActivity.resourceType);
        List<String> rows = rows(list.mDataBinding.rvResourceList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("a.txt | "));
    }
}
