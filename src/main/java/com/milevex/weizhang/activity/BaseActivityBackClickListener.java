/*
 * Click handler that makes any clicked view act as the back key by calling onBackPressed on the
 * BaseActivity it holds.
 */
package com.milevex.weizhang.activity;

import android.view.View;

class BaseActivityBackClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    BaseActivityBackClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
