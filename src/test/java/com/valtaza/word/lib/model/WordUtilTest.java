/*
 * Checks that WordUtil.createWordDoc writes its text as the first paragraph of a Word document
 * that Apache POI's XWPFDocument can open. It also checks that the document's path is passed to
 * the callback.
 */
package com.valtaza.word.lib.model;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.valtaza.TestSupport;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class WordUtilTest {

    @Test
    public void createWordDocWritesTheTextAndHandsOverThePath() throws Exception {
        // utilcode starts with the app; its first use must not be on a background thread.
        Utils.init(RuntimeEnvironment.getApplication());
        // A one-slot array lets the lambda store the path, and until is given the condition that
        // the slot is non-null.
        String[] path = new String[1];
        WordUtil.createWordDoc("hello word", result -> path[0] = result);
        TestSupport.until(() -> path[0] != null);
        try (XWPFDocument document = new XWPFDocument(new FileInputStream(path[0]))) {
            assertEquals("hello word", document.getParagraphs().get(0).getText());
        }
    }
}
