/*
 * Picks one picture from the device in a three-column grid. initData asks for media permission;
 * once it is granted, a background task runs the picture query through DelegatingHandler and hands
 * the list to the adapter in accept. loadMedia builds a picture list from the image store, newest
 * first, as SelectMediaEntity rows. A tap puts the tapped picture's file path in the result and
 * closes the screen.
 */
package com.valtaza.picselect.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import player.DelegatingHandler;

import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the device's pictures, newest first; the one tapped is returned under {@link #EXTRA_PATH}.
 */
public class PictureSelectActivity extends BaseNoModelActivity<ViewDataBinding> {

    public static final String EXTRA_PATH = "path";
    /**
     * Each cell loads the picture from its file path with Glide, which decodes it into the cell's
     * image view.
     */
    private final BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<SelectMediaEntity, BaseViewHolder>(R.layout.item_picture_select) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
                    Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivPicture));
                }
            };

    @Override
    public int onCreate() {
        return R.layout.activity_picture_select;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rvPicture);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Only onGranted loads anything, so without the grant the grid stays empty.
        StkPermissionHelper.ACallback loader = new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
                    // blockingFirst holds this background call until the query emits its first
                    // value, and that value is passed on to accept.
                    @Override
                    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                        // DelegatingHandler is the picture query's ObservableOnSubscribe (RxJava 2).
                        emitter.onNext((List<SelectMediaEntity>) io.reactivex.Observable.create(
                                new DelegatingHandler(PictureSelectActivity.this, 0)).blockingFirst());
                    }

                    @Override
                    public void accept(List<SelectMediaEntity> list) {
                        // setList replaces whatever the grid held before.
                        mAdapter.setList(list);
                    }
                });
            }
        };
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO).callback(loader).request();
    }

    /** Emits the device's pictures, newest first. */
    public static void loadMedia(PictureSelectActivity activity,
            io.reactivex.ObservableEmitter<List<SelectMediaEntity>> emitter) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // The column order fixes the cursor indexes below: 0 id, 1 file path, 2 display name, 3
        // date added, 4 size.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
        // try-with-resources closes the cursor even if reading a row throws; query can return
        // null, which the loop checks.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The content Uri is the collection Uri with the row id appended, so id 42 gives
                // the external images Uri ending in /42.
                list.add(new SelectMediaEntity(cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                        cursor.getLong(4), ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0)).toString()));
            }
        }
        // Emits the list once, even when it is empty, and does not complete the emitter.
        emitter.onNext(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns the file path from the DATA column, not the content Uri.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, mAdapter.getItem(position).getPath()));
        finish();
    }
}
