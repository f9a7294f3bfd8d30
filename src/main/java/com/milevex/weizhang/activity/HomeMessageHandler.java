/*
 * Handler that acts only on messages whose what is 1, by calling startFeedbackActivity on the home
 * activity's fb. Any other code gets only the base handling.
 */
package com.milevex.weizhang.activity;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler
{
    final E03_HomeActivity activity;

    HomeMessageHandler(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what == 1)
            this.activity.fb.startFeedbackActivity();
    }
}
