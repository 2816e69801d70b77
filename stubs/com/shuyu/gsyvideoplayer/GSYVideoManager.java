// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): keeps track of the players that play.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<StandardGSYVideoPlayer> sPlaying = new ArrayList<>();

    /** Called by a player when it starts and when it is released. */
    public static void setPlaying(StandardGSYVideoPlayer player, boolean playing) {
        sPlaying.remove(player);
        if (playing) sPlaying.add(player);
    }

    /** Stops and releases every player. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(sPlaying)) {
            player.release();
        }
    }
}
