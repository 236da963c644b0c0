/*
 * Every public call goes through one of three helpers. show adds a tagged view to the activity's
 * content frame, hide removes the view with that tag, and showFullScreen hands the slot to
 * AdService with a close listener. All view work is posted to the UI thread of
 * MainActivity.mActivity. init must run first: until then, or while no activity is set, show
 * reports showAdFail and full-screen calls report false at once.
 */
package com.evvario.ad.sdk;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adservice.AdService;
import com.android.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the ads of AdConstant's slots through the ad service. Banner, native and icon ads are views
 * over the game in the running activity, one per slot id; splash, interstitial, full and reward
 * videos cover the screen until closed.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final String SWITCHES_FILE = "ad_switch.properties";
    /**
     * Lookup table for hideNative. Its order must match showNative (index 0) and showNative2
     * (index 1).
     */
    private static final String[] FEED_IDS = {AdConstant.AD_FEED_ID_1, AdConstant.AD_FEED_ID_2};
    /**
     * show and showFullScreen refuse to run while this is false.
     */
    private static boolean initialized;

    public static void init(Application application) {
        // try-with-resources closes the asset stream. A missing or unreadable file ends up in the
        // catch.
        try (InputStream in = application.getAssets().open(SWITCHES_FILE)) {
            CustomEvents.load(in);
        } catch (IOException e) {
            Log.e(TAG, "ad switches not read, so they are all 0", e);
        }
        // Set after the catch, so a failed read still leaves the manager usable, with every switch
        // at its default.
        initialized = true;
    }

    public static boolean isShowAd() {
        return initialized;
    }

    public static void showSplash() {
        showFullScreen(AdConstant.AD_SPLASH_ID, null);
    }

    public static void showFullVideoAd() {
        showFullScreen(AdConstant.AD_FULLVIDEO_ID, null);
    }

    public static void showInterstitialAd(String id) {
        showFullScreen(id, null);
    }

    public static void showRewardVideoAd(String id, RewardCallback callback) {
        showFullScreen(id, callback);
    }

    public static void showRewardVideoAd2(String id, RewardCallback callback) {
        showFullScreen(id, callback);
    }

    public static void showBanner() {
        // Full width and 150 px tall, pinned to the bottom of the content frame.
        show(AdConstant.AD_BANNER_ID_1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM), null);
    }

    public static void hideBanner() {
        hide(AdConstant.AD_BANNER_ID_1);
    }

    public static void hideBanner2() {
        hide(AdConstant.AD_BANNER_ID_2);
    }

    public static void showNative(AdCallBack callBack) {
        showFeed(AdConstant.AD_FEED_ID_1, callBack);
    }

    public static void showNative2(AdCallBack callBack) {
        showFeed(AdConstant.AD_FEED_ID_2, callBack);
    }

    /** Hides the index-th feed: 0 is AD_FEED_ID_1, 1 is AD_FEED_ID_2. */
    public static void hideNative(int index) {
        // Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException on the calling thread.
        hide(FEED_IDS[index]);
    }

    public static void showIcon() {
        show(AdConstant.AD_ICON_FEED_ID, new FrameLayout.LayoutParams(150, 150, Gravity.TOP | Gravity.END), null);
    }

    public static void hideIcon() {
        hide(AdConstant.AD_ICON_FEED_ID);
    }

    private static void showFeed(String slotId, AdCallBack callBack) {
        show(slotId, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500, Gravity.CENTER), callBack);
    }

    private static void show(String slotId, FrameLayout.LayoutParams params, AdCallBack callBack) {
        MainActivity activity = MainActivity.mActivity;
        // Failure is reported at once on the caller's thread, before anything is posted.
        if (!initialized || activity == null) {
            if (callBack != null) {
                callBack.showAdFail();
            }
            return;
        }
        activity.runOnUiThread(() -> {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // AdService.adView tags each view with its slot id, so this lookup keeps one view per
            // slot. Showing a slot that is already visible adds nothing but still calls onSuccess.
            if (content.findViewWithTag(slotId) == null) {
                content.addView(AdService.adView(activity, slotId), params);
            }
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    private static void hide(String slotId) {
        MainActivity activity = MainActivity.mActivity;
        // hide does not check initialized. With an activity present it only searches for the tag
        // and does nothing if the tag is absent.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The view is removed through its own parent, so this also works when the ad sits
            // deeper than the content frame.
            View ad = activity.findViewById(android.R.id.content).findViewWithTag(slotId);
            if (ad != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
        });
    }

    private static void showFullScreen(String slotId, RewardCallback callback) {
        MainActivity activity = MainActivity.mActivity;
        // The same listener serves both the refused path and a real close, so the callback gets
        // exactly one boolean either way. With a null callback the outcome is dropped.
        AdService.CloseListener closed = completed -> {
            if (callback != null) {
                callback.onReward(completed);
            }
        };
        if (!initialized || activity == null) {
            // Runs on the calling thread, so a reward callback hears false before this method
            // returns.
            closed.onClosed(false);
            return;
        }
        // Posted like show and hide because AdService builds a dialog and views from the activity.
        activity.runOnUiThread(() -> AdService.showFullScreen(activity, slotId, closed));
    }
}
