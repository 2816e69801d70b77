// Stand-in for the text recognition (OCR) service the app calls, which can't be had here: it does the work with
// Debian's tesseract OCR engine (packages tesseract-ocr, -eng, -chi-sim), run as the `tesseract` program on the
// picture written to a temporary PNG, in English and Simplified Chinese; the text it reads is the answer.
package ocr.service;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class TextRecognitionService {

    private TextRecognitionService() {
    }

    /** @return the text recognised in the picture, "" when none is found or the engine fails; call off the main thread */
    public static String recognize(Bitmap picture) {
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng+chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            return process.waitFor() == 0 ? new String(text.toByteArray(), StandardCharsets.UTF_8).trim() : "";
        } catch (Exception e) {
            Log.e("TextRecognition", "tesseract failed", e);
            return "";
        } finally {
            if (png != null) png.delete();
        }
    }
}
