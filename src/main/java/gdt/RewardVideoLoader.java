package gdt;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.function.Function;

/**
 * A reward video load for the mediation: its callback, the GDT ad and the wrapper handed over for it.
 */
public final class RewardVideoLoader {
    public RewardVideoAdWrapper adWrapper;
    public Function callback;
    public RewardVideoAD rewardVideoAD;
}
