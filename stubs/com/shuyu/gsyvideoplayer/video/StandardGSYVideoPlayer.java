// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): a small player view with a
// title, a back and a fullscreen button, which plays through the platform MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * {@link #startPlayLogic()} plays the URL given to {@link #setUp}; a source that can't be played is reported
 * through {@link VideoAllCallBack#onPlayError}. With touch on, a tap pauses or resumes.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private TextView titleView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private boolean prepared;
    private boolean touch;
    private String url;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> {
            if (!touch || !prepared) return;
            if (player.isPlaying()) player.pause(); else player.start();
        });
    }

    /** @param cacheWithPlay ignored: the source is played where it is */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean touch) {
        this.touch = touch;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        release();
        // Each view owns a MediaPlayer here, so several views can play at once, and
        // GSYVideoManager only tracks them; in GSYVideoPlayer, GSYVideoManager holds one shared
        // player, so starting one video stops the one before.
        player = new MediaPlayer();
        GSYVideoManager.setPlaying(this, true);
        if (callBack != null) callBack.onStartPrepared(url);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (callBack != null) callBack.onPrepared(url);
        });
        player.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playError();
            return true;
        });
        try {
            player.setDataSource(url);
            if (holder != null) player.setDisplay(holder);
            player.prepareAsync();
        } catch (Exception e) {
            // As the real player prepares on a thread of its own, a failure reaches the callback after this returns.
            new Handler(Looper.getMainLooper()).post(this::playError);
        }
    }

    private void playError() {
        release();
        if (callBack != null) callBack.onPlayError(url);
    }

    public void onVideoPause() {
        if (prepared && player.isPlaying()) player.pause();
    }

    public void onVideoResume() {
        if (prepared && !player.isPlaying()) player.start();
    }

    /** Stops playing and frees the MediaPlayer. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            GSYVideoManager.setPlaying(this, false);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) player.setDisplay(null);
    }
}
