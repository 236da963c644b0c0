/*
 * Robolectric tests of GameActivity's start-up and its static helpers. Each test builds a fresh
 * activity through setup and keeps its content frame. The tests check the views placed at start,
 * the timed removal of the splash, work queued to the GL thread, vibration and the package check.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.android.main.MainActivity;
import com.evvario.ad.sdk.AdManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * The splash is taken to be the topmost child when it is a RelativeLayout. Any other top view
     * means the splash is gone.
     */
    private View splash() {
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof RelativeLayout ? top : null;
    }

    @Test
    public void startsWithUnityPlayerUnderTheSplashAndAdsSetUp() {
        // These checks cover the package name, the title-less window, the player as the bottom
        // view, the static activity reference set through both classes, and an initialized
        // AdManager.
        assertEquals("com.pb.jywjmh", activity.getPackageName());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, GameActivity.mActivity);
        assertSame(activity, MainActivity.mActivity);
        assertTrue(AdManager.isShowAd());
        View splash = splash();
        assertNotNull(splash);
        // The splash must fill the content frame in both directions.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
    }

    @Test
    public void hideUnitySplashRemovesItHalfASecondLater() {
        GameActivity.hideUnitySplash();
        // Removal happens after 500 ms: at 400 ms the splash remains, and 100 ms more removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotNull(splash());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(splash());
        // A second call when no splash is left must not throw, and only the player remains.
        GameActivity.hideUnitySplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void invokeQueueGLThreadEventRunsOnTheGLThread() throws Exception {
        CompletableFuture<Thread> ranOn = new CompletableFuture<>();
        activity.invokeQueueGLThreadEvent(() -> ranOn.complete(Thread.currentThread()));
        // get waits up to 5 s, and a runnable that never runs fails the test with a
        // TimeoutException.
        Thread glThread = ranOn.get(5, TimeUnit.SECONDS);
        assertNotEquals(Looper.getMainLooper().getThread(), glThread);
        // The thread must not be the main thread, and it must carry the name given by
        // UnityPlayer's thread factory.
        assertEquals("UnityGLThread", glThread.getName());
    }

    @Test
    public void doVibratorVibratesForTheGivenTime() {
        // The shadow vibrator records the duration passed in, here 300 ms.
        GameActivity.doVibrator(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    /**
     * The check must return false for the package this build runs under.
     */
    @Test
    public void isHuaWeiIsFalseForThisPackage() {
        assertFalse(GameActivity.isHuaWei());
    }
}
