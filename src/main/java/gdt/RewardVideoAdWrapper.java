package gdt;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

/**
 * A loaded reward video as handed to the mediation: the ad, and the listener the mediation gives it for the ad's
 * events.
 */
public final class RewardVideoAdWrapper {
    /**
     * Both fields are public and stay null until assigned from outside.
     */
    public RewardVideoAD ad;
    public Function listener;
}
