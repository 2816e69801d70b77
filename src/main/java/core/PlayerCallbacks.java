package core;

import com.google.android.exoplayer2.MediaMetadata;

/**
 * The player's own listener; it reports the state of the player it belongs to.
 */
public final class PlayerCallbacks {
    /**
     * Set once, so the callbacks always read this same player.
     */
    public final Player player;

    public PlayerCallbacks(Player player) {
        this.player = player;
    }

    /**
     * The player state the callbacks read.
     */
    public static final class Player {
        /**
         * Public and mutable; it may be null until set.
         */
        public MediaMetadata mediaMetadata;
    }
}
