/*
 * Click handler for the welcome screen's start button that calls goHome on E02_WelcomeActivity.
 */
package com.milevex.weizhang.activity;

import android.view.View;

class WelcomeStartClickListener implements View.OnClickListener
{
    final E02_WelcomeActivity activity;

    WelcomeStartClickListener(E02_WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.goHome();
    }
}
