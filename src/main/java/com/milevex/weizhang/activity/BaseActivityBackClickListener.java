package com.milevex.weizhang.activity;

import android.view.View;

/**
 * Back button that runs the activity's normal back handling.
 */
class BaseActivityBackClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    BaseActivityBackClickListener(BaseActivity paramBaseActivity)
    {
        this.activity = paramBaseActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.onBackPressed();
    }
}
