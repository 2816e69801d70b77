package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.StandInCamera;
import com.valtaza.TestSupport;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.bean.IdentificationBean;
import flc.ast.util.AppSpUtils;
import stark.common.basic.utils.DensityUtil;

/** The text identification tab: a picture or a camera shot, turned, recognised, saved, exported and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextIdentificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noRecords() {
        // The records persist in this shared store between tests, so each test starts with no
        // saved records.
        AppSpUtils.sp.clear();
    }

    /** @return a white picture with the words in large black letters, turned by the angle */
    private static Bitmap words(String text, int angle) {
        // 900 is the width that later asserts expect for a picture left unturned.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        // An 80-pixel text size with its baseline at y 130 keeps the letters inside the 200-pixel
        // height.
        new Canvas(bitmap).drawText(text, 40, 130, paint);
        Matrix turn = new Matrix();
        turn.postRotate(angle);
        // Rotation swaps the bounds for a quarter turn: an angle of -90 gives a 200×900 bitmap,
        // and 0 keeps 900×200.
        return Bitmap.createBitmap(bitmap, 0, 0, 900, 200, turn, true);
    }

    /** Opens an entry of the text tab and @return the screen it starts. */
    private <T extends Activity> T openFromTab(int entry, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabText.performClick();
        // Idles after switching tabs so the tab's entries exist before one is looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(entry).performClick();
        // Some entries ask for a permission before starting their screen, so the grant must come
        // before the started intent is followed.
        allow(home);
        return follow(home, screen);
    }

    /** The user allows what the screen asks for, if it asks. */
    private void allow(Activity activity) {
        // Returns null when nothing was asked, and the screen is then left as it is.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Taken off the queue so that the next follow sees the screen the app starts.
            shadowOf(activity).getNextStartedActivity(); // the system's permission screen
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array holds only zeros, and PERMISSION_GRANTED is 0, so every requested
            // permission reads as granted.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return following(from, screen).get();
    }

    private static <T extends Activity> ActivityController<T> following(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the started intent targets the expected screen; setup then runs the activity
        // through create, start and resume.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so that work the click posts finishes before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list) throws InterruptedException {
        TestSupport.until(() -> {
            // On each poll the list is measured and laid out at a fixed 800×1600, so rows appear
            // as soon as its adapter holds data.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 1600);
            return list.getChildCount() > 0;
        });
        return list.getChildAt(0);
    }

    private static File download(String suffix) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith(suffix));
        // Null when the Downloads folder cannot be listed or holds no file with the suffix;
        // otherwise the first match in listing order.
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void aPictureFromTheDeviceIsRecognised() throws Exception {
        // A picture in the device's media store.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "note.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The picture goes through the content resolver into the images collection, where the
        // picker screen lists it.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(png(words("HELLO WORLD", 0)));
        }

        SelectPicActivity select = openFromTab(R.id.llPic, SelectPicActivity.class);
        row(select.findViewById(R.id.rvSelectPic)).performClick();
        click(select, R.id.tvSelectPicConfirm);
        ShotResultActivity turn = follow(select, ShotResultActivity.class);
        click(turn, R.id.tvShotResultConfirm);
        // Recognition finishes asynchronously; the result screen being started marks the end.
        TestSupport.until(() -> shadowOf(turn).peekNextStartedActivity() != null);
        IdentificationResultActivity result = follow(turn, IdentificationResultActivity.class);

        assertEquals("HELLO WORLD", ((TextView) result.findViewById(R.id.tvIdentificationResultText)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.ivIdentificationResultImg)).getDrawable()).getBitmap();
        // The displayed picture keeps its width of 900, so it was neither turned nor scaled.
        assertEquals(900, shown.getWidth());
    }

    @Test
    public void aCameraShotIsCappedTurnedAndRecognised() throws Exception {
        ShotActivity shot = openFromTab(R.id.llCamera, ShotActivity.class);
        // The album button asks for a permission and then starts the picker; only the start is
        // checked, and the test goes on with the camera.
        click(shot, R.id.ivShotAlbum);
        allow(shot);
        assertEquals(SelectPicActivity.class.getName(), shadowOf(shot).getNextStartedActivity().getComponent().getClassName());
        // Text reading upwards, on a picture larger than the screen.
        Bitmap picture = words("HELLO WORLD", -90);
        int screenWidth = DensityUtil.getWith(app), screenHeight = DensityUtil.getHeight(app);
        // Turned by -90, the 900×200 picture becomes 200×900 and is then scaled to 400×1800, or
        // 720000 pixels, which the next line checks against the screen's area.
        picture = Bitmap.createScaledBitmap(picture, 400, 1800, true);
        assertTrue(400 * 1800 > screenWidth * screenHeight);
        StandInCamera.takePicture((CameraView) shot.findViewById(R.id.cameraView), jpeg(picture), 400, 1800);
        TestSupport.until(() -> shadowOf(shot).peekNextStartedActivity() != null);
        ProgressDialog processing = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(shot.getString(R.string.handling), shadowOf(processing).getMessage().toString());
        // The "handling" progress dialog is already closed by the time the next screen starts.
        assertFalse(processing.isShowing());
        Bitmap decoded = ShotResultActivity.shotResultBitmap;
        // A shot larger than the screen is decoded down to fit within the screen in both
        // directions.
        assertTrue(decoded.getWidth() <= screenWidth && decoded.getHeight() <= screenHeight);
        ActivityController<ShotResultActivity> turning = following(shot, ShotResultActivity.class);
        ShotResultActivity turn = turning.get();

        com.valtaza.imgedit.view.RotateImageView image = turn.findViewById(R.id.ivShotResultImg);
        click(turn, R.id.tvShotResultLeft);
        assertEquals(-90, image.getRotateAngle());
        click(turn, R.id.tvShotResultRight);
        click(turn, R.id.tvShotResultRight);
        // -90 after one left turn, then two right turns of 90 each give 90.
        assertEquals(90, image.getRotateAngle());
        click(turn, R.id.tvShotResultConfirm);
        assertEquals(turn.getString(R.string.identifying),
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        TestSupport.until(() -> shadowOf(turn).peekNextStartedActivity() != null);
        IdentificationResultActivity result = follow(turn, IdentificationResultActivity.class);
        assertEquals("HELLO WORLD", ((TextView) result.findViewById(R.id.tvIdentificationResultText)).getText().toString());
        // A quarter turn swaps the sides, so the bitmap sent to recognition is as wide as the
        // decoded shot was tall.
        assertEquals(decoded.getHeight(), IdentificationResultActivity.identificationResultBitmap.getWidth());

        click(turn, R.id.ivShotResultBack);
        assertTrue(turn.isFinishing());
        turning.destroy();
        // Destroying the turning screen recycles its bitmap and clears the static field, so no
        // stale shot remains for the next screen.
        assertTrue(decoded.isRecycled());
        assertNull(ShotResultActivity.shotResultBitmap);
    }

    @Test
    public void theResultIsSavedAndExported() throws Exception {
        IdentificationResultActivity.identificationResultBitmap = words("SAVE ME", 0);
        IdentificationResultActivity.identificationResultContent = "saved words";
        IdentificationResultActivity result = Robolectric.buildActivity(IdentificationResultActivity.class).setup().get();

        click(result, R.id.tvIdentificationResultSave);
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tv_sure_save).performClick();
        // An empty name is refused with a hint, and the dialog stays open.
        assertEquals(result.getString(R.string.enter_name_hint), TestSupport.toast());
        assertTrue(save.isShowing());
        ((EditText) save.findViewById(R.id.et_save_name)).setText("first");
        save.findViewById(R.id.tv_sure_save).performClick();
        assertFalse(save.isShowing());
        // The record is stored asynchronously after the dialog closes.
        TestSupport.until(() -> AppSpUtils.getIdentificationList() != null);
        IdentificationBean record = (IdentificationBean) AppSpUtils.getIdentificationList().get(0);
        assertEquals("first", record.getName());
        assertEquals("saved words", record.getContent());
        File png = new File(PathUtils.getFilesPathExternalFirst() + "/appIdentification/first.png");
        assertEquals(png.getPath(), record.getPath());
        assertEquals(900, BitmapFactory.decodeFile(png.getPath()).getWidth());

        // A folder where the picture would go: the save fails and adds no record.
        assertTrue(new File(png.getParent(), "taken.png/inside").mkdirs());
        click(result, R.id.tvIdentificationResultSave);
        save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_save_name)).setText("taken");
        save.findViewById(R.id.tv_sure_save).performClick();
        TestSupport.until(() -> result.getString(R.string.save_file_fail_hint).equals(TestSupport.toast()));
        // The failed save adds no record, so the list still holds only "first".
        assertEquals(1, AppSpUtils.getIdentificationList().size());

        click(result, R.id.tvIdentificationResultExport);
        // This button exports the text file to Downloads.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_import).performClick();
        TestSupport.until(() -> download(".txt") != null);
        assertEquals("saved words", FileIOUtils.readFile2String(download(".txt")));
        click(result, R.id.tvIdentificationResultExport);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_stop_import).performClick();
        // The other button leads to the Word export, which first asks for a permission, so no docx
        // exists until allow grants it below.
        assertNull(download(".docx"));
        // A file where the Word folder would go: the export fails, and says so.
        File blocked = new File(PathUtils.getFilesPathExternalFirst(), "word");
        assertTrue(FileIOUtils.writeFileFromString(blocked, "not a folder"));
        allow(result);
        Dialog exporting = ShadowDialog.getLatestDialog();
        TestSupport.until(() -> !exporting.isShowing());
        assertEquals(result.getString(R.string.save_file_fail_hint), TestSupport.toast());
        assertNull(download(".docx"));
        assertTrue(blocked.delete());
        click(result, R.id.tvIdentificationResultExport);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_stop_import).performClick();
        TestSupport.until(() -> download(".docx") != null);
        try (XWPFDocument word = new XWPFDocument(new FileInputStream(download(".docx")))) {
            // The Word file's first paragraph holds the recognised text.
            assertEquals("saved words", word.getParagraphs().get(0).getText());
        }
        // Both exported files are passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(
                Arrays.asList(download(".txt").getPath(), download(".docx").getPath())));

        click(result, R.id.ivIdentificationResultBack);
        assertTrue(result.isFinishing());
    }

    @Test
    public void theRecordsAreListedAndCleared() throws Exception {
        File png = new File(app.getExternalFilesDir(null), "kept.png");
        FileIOUtils.writeFileFromBytesByStream(png, png(words("KEPT", 0)));
        // Seeds the store under the key the record screen reads, with one record pointing at the
        // picture just written.
        AppSpUtils.sp.put("key_identification_list", GsonUtils.toJson(Collections.singletonList(
                new IdentificationBean("kept", png.getPath(), "kept words", "2024-05-06 07:08"))));

        IdentificationRecordActivity records = openFromTab(R.id.llRecord, IdentificationRecordActivity.class);
        View row = row(records.findViewById(R.id.rvIdentificationRecord));
        assertEquals("kept", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        // The date and the file size are joined by an ideographic space.
        assertEquals("2024-05-06 07:08　" + com.blankj.utilcode.util.FileUtils.getSize(png),
                ((TextView) row.findViewById(R.id.tv_data)).getText().toString());
        // The thumbnail loads asynchronously.
        TestSupport.until(() -> ((ImageView) row.findViewById(R.id.iv_file)).getDrawable() != null);

        click(records, R.id.tvIdentificationRecordClean);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_clean).performClick();
        assertEquals(View.VISIBLE, records.findViewById(R.id.emptyView).getVisibility());
        IdentificationRecordActivity again = Robolectric.buildActivity(IdentificationRecordActivity.class).setup().get();
        // A fresh record screen is also empty, so the clean cleared the stored list and not only
        // the adapter.
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyView).getVisibility());
        assertEquals(0, IdentificationRecordActivity.getRecordAdapter(again).getData().size());
    }

    @Test
    public void turningWrapsAtAFullTurnBothWays() {
        ShotResultActivity.shotResultBitmap = words("A", 0);
        ShotResultActivity turn = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        com.valtaza.imgedit.view.RotateImageView image = turn.findViewById(R.id.ivShotResultImg);
        for (int i = 0; i < 3; i++) click(turn, R.id.tvShotResultLeft);
        // Three left turns give -270; a fourth wraps to 0 rather than reaching -360, and four
        // right turns from 0 also come back to 0.
        assertEquals(-270, image.getRotateAngle());
        click(turn, R.id.tvShotResultLeft);
        assertEquals(0, image.getRotateAngle());
        for (int i = 0; i < 4; i++) click(turn, R.id.tvShotResultRight);
        assertEquals(0, image.getRotateAngle());
    }

    @Test
    public void aShotSmallerThanTheScreenKeepsItsSize() throws Exception {
        // The camera permission is granted before the screen is built, so it asks for nothing.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        StandInCamera.takePicture((CameraView) shot.findViewById(R.id.cameraView), TestSupport.jpeg(40, 30), 40, 30);
        TestSupport.until(() -> shadowOf(shot).peekNextStartedActivity() != null);
        assertEquals(40, ShotResultActivity.shotResultBitmap.getWidth());
        // The 40×30 shot fits within the screen, so it keeps its size.
        assertEquals(30, ShotResultActivity.shotResultBitmap.getHeight());
    }

    @Test
    public void anEmptyRecordListShowsTheEmptyView() {
        IdentificationRecordActivity records = Robolectric.buildActivity(IdentificationRecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, records.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.rvIdentificationRecord).getVisibility());
    }

    @Test
    public void aPictureWithoutTextGivesAnEmptyResult() throws Exception {
        Bitmap blank = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ShotResultActivity.shotResultBitmap = blank;
        ShotResultActivity turn = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        click(turn, R.id.tvShotResultConfirm);
        TestSupport.until(() -> shadowOf(turn).peekNextStartedActivity() != null);
        IdentificationResultActivity result = follow(turn, IdentificationResultActivity.class);
        // A blank white picture yields empty text, and the result screen still opens.
        assertEquals("", ((TextView) result.findViewById(R.id.tvIdentificationResultText)).getText().toString());
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
