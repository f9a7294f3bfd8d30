/*
 * Splash animation listener. When the animation ends, it starts a background task with
 * SplashSyncMutual and posts a SplashNavigateRunnable 500 ms later.
 */
package com.milevex.weizhang.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.ellalio.library.methods.networking.AsyncTask;

class SplashAnimationListener implements Animation.AnimationListener
{
    final E01_AccessActivity activity;

    SplashAnimationListener(E01_AccessActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Start type 0 is passed to the task.
        new AsyncTask().startThread(0, new SplashSyncMutual(this));
        // Navigation runs after the fixed delay, without waiting on the task started just above.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 500L);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
