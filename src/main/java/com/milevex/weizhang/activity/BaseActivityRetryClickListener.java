/*
 * Click handler that reruns a task through the activity's taskRunner, passing the OnMutual
 * callback it was given.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.ellalio.library.methods.networking.OnMutual;

class BaseActivityRetryClickListener implements View.OnClickListener
{
    final BaseActivity activity;
    private final OnMutual mutual;

    BaseActivityRetryClickListener(BaseActivity activity, OnMutual mutual)
    {
        this.activity = activity;
        this.mutual = mutual;
    }

    @Override
    public void onClick(View view)
    {
        // The start type is read from taskRunner at click time, so the latest value set on it is
        // used.
        this.activity.taskRunner.startThread(this.activity.taskRunner.getStartType(), this.mutual);
    }
}
