/*
 * Holds string constants for ad placement IDs and an analytics app key, read statically by other
 * code, with no state or required call order.
 */
package com.evvario.ad.sdk;

public class AdConstant {
    public static final String AD_SPLASH_ID = "YOUR_SPLASH_AD_ID"; // 开屏广告位ID


    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";


    public static final String AD_REWARDVIDEO_1 = "YOUR_REWARD_VIDEO_AD_ID_1";
    public static final String AD_REWARDVIDEO_2 = "YOUR_REWARD_VIDEO_AD_ID_2";
    //自渲染
    public static final String AD_FEED_ID_1 = "YOUR_FEED_AD_ID";
    /**
     * Both feed IDs hold the same string, so either one selects the same placement.
     */
    public static final String AD_FEED_ID_2 = "YOUR_FEED_AD_ID";


    //banner
    public static final String AD_BANNER_ID_1 = "YOUR_BANNER_AD_ID";
    /**
     * Both banner IDs share one value.
     */
    public static final String AD_BANNER_ID_2 = "YOUR_BANNER_AD_ID";


    //插屏
    public static final String AD_INTERSTITIAL_ID_1 = "YOUR_INTERSTITIAL_AD_ID";
    public static final String AD_INTERSTITIAL_ID_2 = "YOUR_INTERSTITIAL_AD_ID";
    /**
     * All three interstitial IDs share one value.
     */
    public static final String AD_INTERSTITIAL_ID_3 = "YOUR_INTERSTITIAL_AD_ID";

    //全屏视频
    public static final String AD_FULLVIDEO_ID = "YOUR_FULL_VIDEO_AD_ID";
    //icon
    public static final String AD_ICON_FEED_ID = "YOUR_ICON_FEED_AD_ID";
}
