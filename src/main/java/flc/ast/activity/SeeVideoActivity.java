/*
 * Plays one video full-screen with the GSY player. The caller must set seeVideoPath and
 * seeVideoTitle before starting this screen, because initView reads them. initView prepares the
 * player, wires the fullscreen and back buttons through ClickListener, starts playback, and
 * attaches a ResultCallback. That callback shows a toast and closes the screen if playback fails.
 * Pause and resume are passed on to the player. onDestroy releases every player and the
 * orientation listener.
 */
package flc.ast.activity;

import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.R;
import flc.ast.databinding.ActivitySeeVideoBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class SeeVideoActivity extends BaseNoModelActivity<ActivitySeeVideoBinding> {

    /**
     * These are static, so the last values set are reused on every launch until they are changed
     * again.
     */
    public static String seeVideoPath;
    public static String seeVideoTitle;
    private StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).setColor(getResources().getColor(2131099688)).init();
        videoPlayer = ((ActivitySeeVideoBinding) mDataBinding).videoPlayer;
        videoPlayer.setUp(seeVideoPath, true, seeVideoTitle);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // 设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // ClickListener receives this activity and code 0 here and code 1 for the back button.
        videoPlayer.getFullscreenButton().setOnClickListener(new ClickListener(this, 0));
        // 1.触摸视频可以移动（直接出现播放条）
        videoPlayer.setIsTouchWiget(true);
        // 2.返回点击事件
        videoPlayer.getBackButton().setOnClickListener(new ClickListener(this, 1));
        // 3.启动视频播放
        videoPlayer.startPlayLogic();
        // 设置回调
        videoPlayer.setVideoAllCallBack(new ResultCallback(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Removing the callback first means ResultCallback can no longer show its error toast or
        // call finish while the screen closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // orientationUtils is never null here because initView always creates it.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

}
