/*
 * Creates a Word document holding a given text with Apache POI. Loading the class sets system
 * properties that point POI's XML stream factories at Aalto implementations, so they are in place
 * before any document is built. createWordDoc hands the text and callback to a WordDocTask passed
 * to RxUtil.create. createWordDocInBackground writes the document directly and returns its file
 * path.
 */
package com.valtaza.word.lib.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.FileOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import worddoc.WordDocTask;

@Keep
public class WordUtil {

    static {
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
    }

    public static void createWordDoc(@NonNull String text, IRetCallback<String> callback) {
        RxUtil.create(new WordDocTask(text, callback));
    }

    /**
     * 在后台利用 apache poi 生成Word文档
     * <p>建议在子线程调用本方法</p>
     *
     * @param text 文本内容
     * @return 文档路径
     */
    public static String createWordDocInBackground(String text) {
        // Returns null when writing fails, so no path of a missing or partial file gets out.
        XWPFDocument document = new XWPFDocument();
        String filePath = null;
        FileOutputStream outputStream = null;
        try {
            // The document gets a single paragraph with a single run holding the whole text.
            XWPFParagraph para = document.createParagraph();
            XWPFRun run = para.createRun();
            run.setText(text);

            // The path is generated only after the content is built, so a failure before this
            // point leaves filePath null.
            filePath = WorkPathUtil.generateWordFilePath();
            outputStream = new FileOutputStream(filePath);
            document.write(outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        } finally {
            // The stream is closed in finally whether or not the write succeeded; the document
            // itself is closed afterwards, outside the try.
            IOUtil.close(outputStream);
        }
        IOUtil.close(document);
        return filePath;
    }
}
