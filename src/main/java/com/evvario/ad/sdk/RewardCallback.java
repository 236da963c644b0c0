/*
 * AdManager calls onReward once per full-screen close, and also with false when the ad cannot
 * show.
 */
package com.evvario.ad.sdk;

/**
 * 激励视频的结果：关闭时告诉游戏玩家是否获得奖励
 */
public interface RewardCallback {
    void onReward(boolean rewarded);
}
