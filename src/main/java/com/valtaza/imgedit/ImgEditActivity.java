package com.valtaza.imgedit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ads.adapter.AdCallbackAdapter;
import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The image editor: shows the picture at the path in {@link #EXTRA_PATH}, zoomable; its title bar goes back or saves
 * the picture to the public pictures.
 */
public class ImgEditActivity extends BaseNoModelActivity<ViewDataBinding> {

    /**
     * Intent extra key holding the file path of the picture to show.
     */
    public static final String EXTRA_PATH = "path";
    private Bitmap mBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_img_edit;
    }

    @Override
    public void initView() {
        AdCallbackAdapter titleBarListener = new AdCallbackAdapter(this, 10);
        findViewById(R.id.tvBack).setOnClickListener(titleBarListener::onLeftClick);
        findViewById(R.id.tvSave).setOnClickListener(titleBarListener::onRightClick);
    }

    @Override
    public void initData() {
        // ImageUtils.getBitmap gives null when the path is blank or the file can't be decoded;
        // save() checks for that.
        mBitmap = ImageUtils.getBitmap(getIntent().getStringExtra(EXTRA_PATH));
        ((ImageView) findViewById(R.id.ivEdit)).setImageBitmap(mBitmap);
    }

    /** Saves the picture; the editor closes once it is saved. */
    public void save() {
        if (mBitmap == null) {
            return;
        }
        savePicture(this, mBitmap);
    }

    /** Saves the picture to the public pictures off the main thread; the screen closes once it is saved. */
    public static void savePicture(BaseNoModelActivity<?> screen, Bitmap bitmap) {
        // The dialog is dismissed in accept, whether saving worked or not.
        screen.showDialog(screen.getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The Uri of the saved picture, or null when saving failed, which accept tells
                // apart.
                emitter.onNext(FileP2pUtil.saveBitmap2Png(screen, bitmap));
            }

            @Override
            public void accept(Uri uri) {
                screen.dismissDialog();
                ToastUtils.showShort(uri != null ? R.string.save_file_success_hint : R.string.save_file_fail_hint);
                // On failure the screen stays open, so the user can try again.
                if (uri != null) {
                    screen.finish();
                }
            }
        });
    }
}
