/*
 * Checks the reader library in two ways. TbsInitializer.init must log an onViewInitFinished
 * message under its tag. A BaseTbsReaderActivity subclass must show the opened file's text in
 * mTbsReaderView. ReaderActivity supplies a framework layout, the content view as the reader's
 * container, and the path kept in the static sFile, which the test must set before building the
 * activity.
 */
package com.valtaza.tbs.lib;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TbsTest {

    /**
     * Read by ReaderActivity.getOpenFilePath; it stays null until the reader test sets it.
     */
    static File sFile;

    public static class ReaderActivity extends BaseTbsReaderActivity<ViewDataBinding> {
        @Override
        public int onCreate() {
            return android.R.layout.list_content;
        }

        @NonNull
        @Override
        public ViewGroup getTbsReaderViewContainer() {
            return findViewById(android.R.id.content);
        }

        @NonNull
        @Override
        public String getOpenFilePath() {
            return sFile.getPath();
        }
    }

    @Test
    public void initStartsTheReaderSdk() {
        TbsInitializer.init(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag(TbsInitializer.TAG).stream()
                .anyMatch(log -> log.msg.startsWith("onViewInitFinished")));
    }

    @Test
    public void readerActivityOpensTheFileInItsReaderView() throws Exception {
        sFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(sFile.toPath(), "reader text".getBytes(StandardCharsets.UTF_8));
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        // The text sits one level down: the reader view's first child is a group, and that group's
        // first child is the TextView.
        TextView text = (TextView) ((ViewGroup) activity.mTbsReaderView.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().endsWith("reader text"));
    }
}
