// Stand-in for Tencent's TBS SDK (com.tencent.smtt.sdk.TbsReaderView), a document renderer: this plain view accepts
// the document types the app lists and shows the opened file's name, and a text file's text.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;
    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        textView = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(textView);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** @return whether files of this type (an extension, with or without its dot) can be opened */
    public boolean preOpen(String fileType, boolean download) {
        // The download flag is ignored here. The real view may fetch its reader plugin when it is
        // true.
        if (fileType == null) return false;
        String ext = fileType.startsWith(".") ? fileType.substring(1) : fileType;
        return TYPES.contains(ext.toLowerCase(Locale.ROOT));
    }

    /** Opens the file under the bundle's "filePath"; "tempPath" is a scratch folder the renderer may use. */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        StringBuilder text = new StringBuilder(file.getName());
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".txt")) {
            String content = FileIOUtils.readFile2String(file, "UTF-8");
            if (content != null) text.append("\n\n").append(content);
        }
        textView.setText(text);
    }

    public void onStop() {
        textView.setText(null);
    }
}
