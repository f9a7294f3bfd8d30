package com.milevex.weizhang.activity;

import android.view.View;

/**
 * Leaves the welcome pages for the home screen.
 */
class WelcomeStartClickListener implements View.OnClickListener
{
    final E02_WelcomeActivity activity;

    WelcomeStartClickListener(E02_WelcomeActivity paramE02_WelcomeActivity)
    {
        this.activity = paramE02_WelcomeActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.goHome();
    }
}
