package com.milevex.weizhang.activity;

import android.view.View;

import com.ellalio.library.methods.networking.OnMutual;

/**
 * Runs the activity's task again with its stored start type when the error view is tapped.
 */
class BaseActivityRetryClickListener implements View.OnClickListener
{
    final BaseActivity activity;
    private final OnMutual mutual;

    BaseActivityRetryClickListener(BaseActivity paramBaseActivity, OnMutual paramOnMutual)
    {
        this.activity = paramBaseActivity;
        this.mutual = paramOnMutual;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.taskRunner.startThread(this.activity.taskRunner.getStartType(), this.mutual);
    }
}
