/*
 * Routes the game's ad requests to AdManager, with nearly every entry point first checking
 * AdManager.isShowAd and the static noAds flag. ShowInterstitial picks an ad by a string tag, and
 * some tags also read a CustomEvents switch. Splash and in-game icon ads treat that switch as a
 * percent chance, compared against a random value in [0,100). Banner and icon refresh loops
 * re-post themselves every 20 and 45 seconds on one shared static Handler. They are scheduled
 * through MainActivity.mActivity, so that activity must exist before they start.
 */
package com.evvario.ad;

import android.os.Handler;
import android.util.Log;

import com.android.main.MainActivity;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;

public class AdInterface {
    public static final String TAG = "xNative_CustomEvents";
    private static boolean noAds;
    private static boolean unLockAll;

    public static boolean isUnLockAll() {
        return unLockAll;
    }


    /**
     * Created when the class is initialized, so it binds to the Looper of whichever thread first
     * touches AdInterface.
     */
    private static Handler mHandler = new Handler();
    private static int showInter2Timer = 0;
    private static Object lock = new Object();

    /**
     * Recognized tags are "1", "1-1", "2", "3", "4" and "3-2"; any other tag is only logged and
     * shows nothing.
     */
    public static void ShowInterstitial(String reward_tag) {
        if (!AdManager.isShowAd()) {
            return;
        }

        if (noAds) {
            return;
        }
        Log.i(TAG, "ShowInterstitial type: " + reward_tag);
        if ("1".equals(reward_tag)) {
            AdManager.showFullVideoAd();
        } else if ("1-1".equals(reward_tag)) {
            Log.i(TAG, "--CustomEvents AD_1 >> 插屏1广告展示概率");

            AdManager.showInterstitialAd("10000012119");
        } else if ("2".equals(reward_tag)) {
            // 信息流
            showNative();
        } else if ("3".equals(reward_tag)) {
            // 信息流2
            showNative2();
        } else if ("4".equals(reward_tag)) {
            // 检测AD_1开关。如果开关数值为0，不广告展示
            int eventSwitch = CustomEvents.getEventSwitch("AD_1");
            // A switch value of 0 disables the reward video for tag "4"; any other value, negative
            // included, lets it show.
            if (eventSwitch == 0) {
                Log.i(TAG, "--CustomEvents AD_0 >> 不满足展示激励视频。。。。");
                return;
            }

            AdManager.showRewardVideoAd2("10000012180", null);

        } else if ("3-2".equals(reward_tag)) {
            double randomValue = Math.random() * 100; // 生成0到100之间的随机值
            Log.i(TAG, "--CustomEvents AD_3 >> 挂起游戏返回到游戏后展示开屏广告的概率");
            int eventSwitch = CustomEvents.getEventSwitch("AD_3"); // 检测AD_3开关。如果开关数值为0，不广告展示
            Log.i(TAG, "--CustomEvents AD_3: " + eventSwitch + " AD_5值为0时，不展示开屏");
            if (eventSwitch == 0) {
                // 如果开关数值为0，不广告展示
                return;
            }
            Log.i(TAG, "--CustomEvents AD_3: " + eventSwitch + " 随机值：" + randomValue);
            // The switch works as a percentage: with AD_3 at 30, a draw of 42.7 skips the splash
            // and 12.1 shows it, and any value of 100 or more always shows it.
            if (randomValue > eventSwitch) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_3, 不展示开屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_3,展示开屏");

            // 展示开屏广告
            if (MainActivity.mActivity != null) {
                // The splash call is posted to the UI thread and is silently skipped when no
                // activity has been set.
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showSplash();
                    }
                });
            }
        }
    }

    public static boolean isSlashInit;


    /**
     * With noAds set this returns true without showing anything or invoking the callback.
     * Otherwise the ad is handed to runOnUiThread and the current isSuccess field is returned, not
     * a result of this particular show; MainActivity.mActivity must be non-null here.
     */
    public static boolean ShowRewardedVideo(RewardCallback call) {
        if (noAds) {
            return true;
        }
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showRewardVideoAd("10000012118", call);
            }
        });
        return isSuccess;
    }

    public static boolean isSuccess = false;


    /**
     * Shows a banner, then re-arms itself, so one call to autoShowBanner keeps a banner refresh
     * running every 20 seconds.
     */
    private static Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            AdInterface.showBanner(0);
            autoShowBanner();
        }
    };

    public static void autoShowBanner() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing any pending run first keeps a single banner loop alive however often
                // autoShowBanner is called.
                mHandler.removeCallbacks(bannerRunnable);
                mHandler.postDelayed(bannerRunnable, (20 * 1000));
            }
        });

    }

    private static int bannerType = 0;

    public static void showBanner(int _bannerType) {
        bannerType = _bannerType;
        if (!AdManager.isShowAd()) {
            return;
        }

        if (noAds) {
            return;
        }
        AdManager.showBanner();
    }

    /**
     * Hides both AdManager banners and, unlike showBanner, skips the isShowAd check.
     */
    public static void hideBanner() {
        Log.i(TAG, "hideBanner");

        if (noAds) {
            return;
        }
        AdManager.hideBanner();
        AdManager.hideBanner2();

    }

    /**
     * The argument is only logged; the banner is hidden before the native ad is requested.
     */
    public static void showNative(String todo) {
        if (!AdManager.isShowAd()) {
            return;
        }

        if (noAds) {
            return;
        }

        Log.i(TAG, "showNative " + todo);
        hideBanner();
        showNative();
    }

    private static void showNative() {
        Log.i(TAG, "--CustomEvents AD_ 5>> 信息流1广告展示概率");
        AdManager.showNative(null);
    }

    private static void showNative2() {
        Log.i(TAG, "--CustomEvents AD_8 >> 信息流2广告展示概率");
        AdManager.showNative2(new AdCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void showAdFail() {
            }
        });
    }

    /**
     * Restores a banner after closing the native ad, and showBanner still applies its own isShowAd
     * and noAds checks.
     */
    public static void hideNative() {
        if (noAds) {
            return;
        }
        AdManager.hideNative(0);
        showBanner(1);
    }

    /**
     * Same self-rescheduling pattern as bannerRunnable, on a 45-second period.
     */
    private static Runnable iconRunnable = new Runnable() {
        @Override
        public void run() {
            showInGameIconAd();
            autoIconAd();
        }
    };

    public static void autoIconAd() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRunnable);
                mHandler.postDelayed(iconRunnable, (45 * 1000));
            }
        });

    }

    /**
     * Only a strictly positive AD_0 switch counts as open; zero or negative values return false.
     */
    public static boolean isOpenOtherLevel() {
        return CustomEvents.getEventSwitch("AD_0") > 0;
    }

    public static void showInGameIconAd() {
        if (!AdManager.isShowAd()) {
            return;
        }

        double randomValue = Math.random() * 100; // 生成0到100之间的随机值
        Log.i(TAG, "--CustomEvents AD_5 >> 信息流icon展示概率");

        int eventSwitch = CustomEvents.getEventSwitch("AD_5"); // 检测AD_5开关。如果开关数值为0，不展示
        Log.i(TAG, "--CustomEvents AD_5: " + eventSwitch + " AD_5值为0时，不展信息流2");
        if (eventSwitch == 0) {
            // 如果开关数值为0，不展示
            return;
        }
        Log.i(TAG, "--CustomEvents AD_5: " + eventSwitch + " 随机值：" + randomValue);
        // Uses the same percentage test as the "3-2" splash path, but with the AD_5 switch.
        if (randomValue > eventSwitch) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_5,展示信息流2");


        // noAds is tested only after the switch and random draw, so the gate is still logged when
        // ads are off.
        if (noAds) {
            return;
        }

        Log.i(TAG, "showInGameIconAd");
        AdManager.showIcon();
    }

    public static void hideIngameIconAd() {
        if (noAds) {
            return;
        }
        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }

    interface RewardCallBack {

    }


}
