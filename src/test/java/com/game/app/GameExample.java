/*
 * A runnable walk through the app's start as seen from the game's scripts. It prints the screen
 * after launch and again after the splash goes and a banner shows. It then opens and taps an
 * interstitial and a reward video, and prints one translation. It asserts nothing and only shows
 * output in the test log.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evvario.ad.AdInterface;
import com.game.ch.TranslateCH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app and plays the game scripts' part: mvn test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        // setup runs onCreate, so the player, the splash and the ad setup are in place before the
        // first print.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Started " + activity.getPackageName() + ", on screen:");
        printScreen(content);

        GameActivity.hideUnitySplash();
        // 500 ms of main-looper time is needed for the splash removal to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AdInterface.showBanner(0);
        System.out.println("Splash hidden, banner shown, on screen:");
        printScreen(content);

        AdInterface.ShowInterstitial("1-1");
        System.out.println("Interstitial showing: " + ShadowDialog.getLatestDialog().isShowing() + "; closing it");
        // Tapping the tagged ad dismisses the dialog as a completed watch.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("10000012119").performClick();

        AdInterface.ShowRewardedVideo(rewarded -> System.out.println("Reward video closed, rewarded: " + rewarded));
        // Because the ad closes by a tap, the callback prints rewarded: true.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("10000012118").performClick();

        System.out.println("TranslateCH.getText(\"Tap to start\") = " + TranslateCH.getText("Tap to start"));
    }

    /**
     * Lists each child of the content frame from bottom to top, adding the slot id for tagged ad
     * views.
     */
    private static void printScreen(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            System.out.println("  " + view.getClass().getSimpleName()
                    + (view.getTag() == null ? "" : " ad slot " + view.getTag()));
        }
    }
}
