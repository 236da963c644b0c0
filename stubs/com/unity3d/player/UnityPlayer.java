// Stand-in for the Unity engine's player view, which is not rebuilt here: a plain view with a
// solid background and one GL thread of its own, enough for the app's code to run.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnityPlayer extends FrameLayout {

    private final ExecutorService glThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UnityGLThread");
        thread.setDaemon(true);
        return thread;
    });

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(40, 90, 160));
    }

    /** Runs the event on the player's GL thread. */
    void queueGLThreadEvent(Runnable runnable) {
        glThread.execute(runnable);
    }
}
