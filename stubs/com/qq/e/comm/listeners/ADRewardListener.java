// Stand-in for Tencent GDT's ADRewardListener (the GDT ad SDK is not available here).
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
