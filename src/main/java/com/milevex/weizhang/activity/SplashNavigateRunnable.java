/*
 * Runnable that leaves the splash screen. It opens E02_WelcomeActivity when the welcome flag is 0
 * and E03_HomeActivity otherwise.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;

import com.milevex.weizhang.data.AppPreferences;

class SplashNavigateRunnable implements Runnable
{
    final SplashAnimationListener animationListener;

    SplashNavigateRunnable(SplashAnimationListener animationListener)
    {
        this.animationListener = animationListener;
    }

    @Override
    public void run()
    {
        Intent intent;
        // The welcome pages are shown only on the first start
        if (AppPreferences.getInstance(this.animationListener.activity.hostActivity).getWelcomeGuide() == 0)
        {
            intent = new Intent(this.animationListener.activity.hostActivity, E02_WelcomeActivity.class);
            // The flag is set to 1 before the activity starts, so only that one launch sees the
            // welcome pages.
            AppPreferences.getInstance(this.animationListener.activity.hostActivity).setWelcomeGuide(1);
        }
        else
        {
            intent = new Intent(this.animationListener.activity.hostActivity, E03_HomeActivity.class);
        }
        this.animationListener.activity.startActivity(intent);
        // Finishing removes the splash activity, so back does not return to it.
        this.animationListener.activity.finish();
    }
}
