/*
 * Checks the image editor's title bar: back finishes at once, and save finishes after a "Saved"
 * toast. An 8×8 PNG written to the cache dir is passed by path through EXTRA_PATH. The same intent
 * builds two separate activities, one for each button.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.valtaza.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class ImgEditActivityTest {

    @Test
    public void titleBarGoesBackAndSavesThePicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgEditActivity.class)
                .putExtra(ImgEditActivity.EXTRA_PATH, picture.getPath());
        ImgEditActivity activity = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
        activity.findViewById(R.id.tvBack).performClick();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing; both read the same
        // picture path from the intent.
        ImgEditActivity editor = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
        editor.findViewById(R.id.tvSave).performClick();
        TestSupport.until(editor::isFinishing);
        assertEquals("Saved", TestSupport.toast());
    }
}
