/*
 * Click handler that makes a clicked view act as back by calling onBackPressed on the
 * BaseFragmentActivity it holds.
 */
package com.milevex.weizhang.activity;

import android.view.View;

class BaseFragmentActivityBackClickListener implements View.OnClickListener
{
    final BaseFragmentActivity activity;

    BaseFragmentActivityBackClickListener(BaseFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
