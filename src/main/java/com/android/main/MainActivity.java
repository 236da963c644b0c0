package com.android.main;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Base activity of the game: hosts the Unity player as its content and exposes the running
 * instance through mActivity.
 */
public abstract class MainActivity extends Activity {

    public static MainActivity mActivity;
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mActivity = this;
    }

    /**
     * 将任务投递到 Unity 的 GL 线程
     */
    public abstract void invokeQueueGLThreadEvent(Runnable runnable);
}
