/*
 * Hosts the game on top of MainActivity and loads the native library before any instance exists.
 * onCreate covers the screen with a full-size black layout, then passes the Application to a
 * native method. The cover stays until hideUnitySplash removes it 500 ms after being called.
 * Static helpers use the most recently created instance for vibration and a package-name check,
 * and runnables are queued on the Unity player by reflection.
 */
package com.game.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.android.main.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GameActivity extends MainActivity {

    public static GameActivity mActivity;
    static {
        // Loading in the static initializer binds adNative before onCreate calls it; a missing
        // library fails at class load with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    static final int HANDLER_MSG_CALLJAVA = 1000;
    static final int REQUEST_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this comes
        // ahead of super.onCreate and addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // 开屏遮罩盖住游戏画面，直到游戏调用 hideUnitySplash
        mBannerContainer = new RelativeLayout(this);
        mBannerContainer.setBackgroundColor(Color.BLACK);
        // addContentView layers the black cover above the content already set, hiding the game
        // until it is removed.
        addContentView(mBannerContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adNative(getApplication());

    }

    //native 方法
    private native void adNative(Application application);

    /**
     * 通过反射将任务投递到 Unity 的 GL 线程
     */
    @Override
    public void invokeQueueGLThreadEvent(Runnable runnable) {
        try {
            Class<?> clazz = mUnityPlayer.getClass();
            // getDeclaredMethod finds only methods declared on the player's exact runtime class,
            // not inherited ones. On any failure the error is printed and the runnable is dropped.
            Method method = clazz.getDeclaredMethod("queueGLThreadEvent", Runnable.class);
            method.setAccessible(true);
            method.invoke(mUnityPlayer, runnable);
        } catch (NoSuchMethodException e) {
            System.err.println("Method not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Illegal access: " + e.getMessage());
        } catch (InvocationTargetException e) {
            System.err.println("Invocation target exception: " + e.getMessage());
        }
    }


    public static void doVibrator(long time) {
        // The time is in milliseconds; mActivity must already be set, unlike isHuaWei, which
        // tolerates null.
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(time);
        }
    }


    public static boolean isHuaWei() {
        if (mActivity == null) {
            return false;
        }
        return mActivity.getPackageName().contains("huawei");
    }



    public static void hideUnitySplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the first removal the field is null, so later calls do nothing.
                        if (mBannerContainer != null) {
                            // 使用 ViewGroup 来移除 mBannerContainer
                            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
                            // 不再持有引用
                            mBannerContainer = null;
                        }

                    }
                }, 500); // 延迟时间为 500 毫秒（0.5秒）

            }
        });
    }

    /**
     * Static so static hideUnitySplash can reach it; it always refers to the cover of the last
     * activity created.
     */
    private static RelativeLayout mBannerContainer;



}
