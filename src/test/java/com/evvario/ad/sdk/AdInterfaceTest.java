/*
 * Robolectric tests that call AdInterface against a freshly built GameActivity. They check which
 * ad views appear in its content frame or in the latest full-screen dialog. View ads are found by
 * their slot-id tag in content. Full-screen ads are found by tag inside the dialog and closed by a
 * tap (completed) or a cancel. idle advances the main looper's clock, which lets the tests check
 * when ads come back.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvario.ad.AdInterface;
import com.game.app.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// In this package so that a test can load other ad switches; each start loads the shipped ones again.
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
    private ViewGroup content;

    @Before
    public void start() {
        // setup runs the activity through onCreate and resume, so MainActivity.mActivity and
        // AdManager are ready before each test.
        content = Robolectric.buildActivity(GameActivity.class).setup().get().findViewById(android.R.id.content);
    }

    private static void switches(String settings) throws Exception {
        // Properties.load adds or overwrites keys, so only the switches named in the string
        // change.
        CustomEvents.load(new ByteArrayInputStream(settings.getBytes()));
    }

    /** The full-screen ad of the slot, while it is showing. */
    private static View fullScreenAd(String slotId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was ever shown and when the latest one was dismissed.
        // That lets the test tell an open ad from a closed one.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewWithTag(slotId);
    }

    private static void idle(long seconds) {
        // Runs every main-looper message that falls due within the given seconds. idle(0) runs
        // only the messages already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showInterstitialShowsTheAdOfEachTag() throws Exception {
        // Tag "9" maps to no ad. No dialog opens and content keeps only the two views the activity
        // starts with.
        AdInterface.ShowInterstitial("9");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, content.getChildCount());
        String[][] fullScreen = {{"1", AdConstant.AD_FULLVIDEO_ID}, {"1-1", "10000012119"},
                {"4", "10000012180"}, {"3-2", AdConstant.AD_SPLASH_ID}};
        // Each pair is a tag and the full-screen slot it must open. Tapping the ad dismisses its
        // dialog, so the next lookup is null.
        for (String[] tagAndSlot : fullScreen) {
            AdInterface.ShowInterstitial(tagAndSlot[0]);
            View ad = fullScreenAd(tagAndSlot[1]);
            assertNotNull(tagAndSlot[0], ad);
            ad.performClick();
            assertNull(fullScreenAd(tagAndSlot[1]));
        }
        // Tags "2" and "3" show feed ads as views in content rather than as dialogs. hideNative
        // clears the first feed before the second one is shown.
        AdInterface.ShowInterstitial("2");
        assertNotNull(content.findViewWithTag(AdConstant.AD_FEED_ID_1));
        AdInterface.hideNative();
        AdInterface.ShowInterstitial("3");
        assertNotNull(content.findViewWithTag(AdConstant.AD_FEED_ID_2));
    }

    @Test
    public void switchesAtZeroTurnTheirAdsOff() throws Exception {
        assertTrue(AdInterface.isOpenOtherLevel());
        // Turning all four switches off flips isOpenOtherLevel and suppresses full-screen and icon
        // ads.
        switches("AD_0=0\nAD_1=0\nAD_3=0\nAD_5=0\n");
        assertFalse(AdInterface.isOpenOtherLevel());
        AdInterface.ShowInterstitial("4");
        AdInterface.ShowInterstitial("3-2");
        assertNull(ShadowDialog.getLatestDialog());
        AdInterface.showInGameIconAd();
        assertNull(content.findViewWithTag(AdConstant.AD_ICON_FEED_ID));
        // A key missing from the switches reads as 0.
        assertEquals(0, CustomEvents.getEventSwitch("AD_9"));
    }

    @Test
    public void rewardedVideoTellsTheOutcomeWhenItCloses() {
        List<Boolean> outcomes = new ArrayList<>();
        // The callback must not fire while the ad is still open.
        AdInterface.ShowRewardedVideo(outcomes::add);
        assertTrue(outcomes.isEmpty());
        fullScreenAd("10000012118").performClick();
        AdInterface.ShowRewardedVideo(outcomes::add);
        // Cancelling reports false, while the earlier tap reported true. idle(0) delivers the
        // cancel, so the list reads true then false.
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        assertEquals(List.of(true, false), outcomes);
    }

    /** show shows the slot's ad, hide removes it, and once auto runs it comes back every period. */
    private void showsHidesAndComesBack(Runnable show, Runnable hide, Runnable auto, String slotId, long period) {
        show.run();
        assertNotNull(content.findViewWithTag(slotId));
        hide.run();
        assertNull(content.findViewWithTag(slotId));
        auto.run();
        // For a 20 s period, the ad is still absent at 19 s and present at 20 s.
        idle(period - 1);
        assertNull(content.findViewWithTag(slotId));
        idle(1);
        assertNotNull(content.findViewWithTag(slotId));
        // After a manual hide, one more full period brings the ad back, so the timer keeps
        // running.
        hide.run();
        idle(period);
        assertNotNull(content.findViewWithTag(slotId));
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndComesBackEvery20Seconds() {
        showsHidesAndComesBack(() -> AdInterface.showBanner(0), AdInterface::hideBanner, AdInterface::autoShowBanner,
                AdConstant.AD_BANNER_ID_1, 20);
        View banner = content.findViewWithTag(AdConstant.AD_BANNER_ID_1);
        // The gravity comes from the layout params AdManager.showBanner passes.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void nativeAdTakesTheBannersPlaceUntilHidden() {
        AdInterface.showBanner(0);
        // Showing the native ad removes the banner, and hideNative puts the banner back.
        AdInterface.showNative("level end");
        assertNull(content.findViewWithTag(AdConstant.AD_BANNER_ID_1));
        assertNotNull(content.findViewWithTag(AdConstant.AD_FEED_ID_1));
        AdInterface.hideNative();
        assertNull(content.findViewWithTag(AdConstant.AD_FEED_ID_1));
        assertNotNull(content.findViewWithTag(AdConstant.AD_BANNER_ID_1));
    }

    @Test
    public void iconAdShowsHidesAndComesBackEvery45Seconds() {
        showsHidesAndComesBack(AdInterface::showInGameIconAd, AdInterface::hideIngameIconAd, AdInterface::autoIconAd,
                AdConstant.AD_ICON_FEED_ID, 45);
    }
}
