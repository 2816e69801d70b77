/*
 * Plays the recording named by the static result, which must be set before this screen opens. Save
 * runs a background copy behind a progress dialog, and onDestroy clears the result.
 */
package com.valtaza.camera.kit.filter;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

import camera.events.VideoSaveCallback;
import flc.ast.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * Plays the video the filter camera recorded, in a loop, and copies it to the public movies.
 */
public class VideoPreviewActivity extends BaseNoModelActivity<ViewDataBinding> {

    /**
     * Read in initData without a null check, so it has to be set before the activity starts.
     */
    public static VideoResult sVideoResult;
    /** The recording, in the app's private storage. */
    public File mVideoFile;

    @Override
    public int onCreate() {
        return R.layout.activity_ck_video_preview;
    }

    @Override
    public void initView() {
        findViewById(R.id.tvBack).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Kept as a field so the save task can reach the same file.
        mVideoFile = sVideoResult.getFile();
        VideoView videoView = findViewById(R.id.videoView);
        // Looping is set once the player is prepared, so playback restarts at the end.
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setVideoPath(mVideoFile.getAbsolutePath());
        videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        // The base binding type has no view fields, so clicks are matched by id instead.
        if (v.getId() == R.id.tvBack) {
            finish();
        } else if (v.getId() == R.id.tvSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new VideoSaveCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later screen cannot show a stale recording.
        sVideoResult = null;
    }
}
