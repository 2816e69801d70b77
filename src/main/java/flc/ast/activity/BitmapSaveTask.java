/*
 * Saves the recognised image as a PNG and records it in a persisted history list. doBackground
 * builds the target path, deletes any file already at that path, and writes the static
 * identificationResultBitmap into it. It emits true only when compress reports success. accept
 * reads the filePath that doBackground stored, so doBackground must run first. On success, accept
 * adds an IdentificationBean built from the name, that path, the static recognised text and the
 * current time. It then saves the whole list as JSON under "key_identification_list".
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.bean.IdentificationBean;
import flc.ast.util.AppSpUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Writes identificationResultBitmap as a PNG named after name. accept then appends an entry to the
 * saved list and persists that list, once the write has succeeded.
 */
public final class BitmapSaveTask implements RxUtil.Callback {

    /**
     * The same string is the file-name stem and the entry's display name.
     */
    public final String name;

    public final BitmapTaskHolder holder;

    /**
     * This stays null until doBackground sets it; accept reads it afterwards.
     */
    public String filePath;

    public BitmapSaveTask(final BitmapTaskHolder holder, final String name) {
        this.holder = holder;
        this.name = name;
    }

    // [RxUtil.Callback] accept
    @Override
    public final void accept(Object result) {
        // A failed write adds no entry for the missing file.
        if (!(Boolean) result) {
            ToastUtils.showShort(R.string.save_file_fail_hint);
            this.holder.activity.dismissDialog();
            return;
        }
        // The timestamp records when accept runs, not the file's time, and is formatted with a
        // pattern from a string resource.
        IdentificationResultActivity.getIdentificationBeanList(this.holder.activity).add(new IdentificationBean(this.name, this.filePath, IdentificationResultActivity.identificationResultContent, TimeUtils.getSafeDateFormat(this.holder.activity.getString(2131886946)).format(new Date())));
        // The full in-memory list is serialised each time, so the stored JSON always matches the
        // list, including earlier entries.
        AppSpUtils.sp.put("key_identification_list", GsonUtils.toJson(IdentificationResultActivity.getIdentificationBeanList(this.holder.activity)));
        ToastUtils.showShort(2131886919);
        this.holder.activity.dismissDialog();
    }

    // [RxUtil.Callback] doBackground
    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // For a name of "scan1", the file is "scan1.png" in the "/appIdentification" folder.
        this.filePath = FileUtil.generateFilePathByName("/appIdentification", this.name + ".png");
        Bitmap bitmap = IdentificationResultActivity.identificationResultBitmap;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        File file = FileUtils.getFileByPath(this.filePath);
        boolean result = false;
        // A null or zero-sized bitmap skips the write, leaves result false, and makes accept show
        // the failure toast.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            Log.e("ImageUtils", "bitmap is empty.");
        } else if (bitmap.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
        } else {
            // Replace any existing file before writing the image
            boolean created;
            // The conditions short-circuit. An existing file must be deleted successfully and the
            // parent directory must exist or be created before createNewFile is tried; if any step
            // fails, created stays false.
            if (file != null && (!file.exists() || file.delete()) && FileUtils.createOrExistsDir(file.getParentFile())) {
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    created = false;
                }
            } else {
                created = false;
            }
            if (!created) {
                Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
            } else {
                OutputStream stream = null;
                try {
                    stream = new BufferedOutputStream(new FileOutputStream(file));
                    // For PNG, Android ignores the quality value of 100 because the format is
                    // lossless.
                    result = bitmap.compress(format, 100, stream);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Every failure path reaches this point with result still false.
        emitter.onNext(result);
    }
}
