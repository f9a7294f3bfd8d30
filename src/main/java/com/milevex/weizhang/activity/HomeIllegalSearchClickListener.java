/*
 * Click handler that starts S03_IllegalSeach from the home activity. Unlike most home buttons, it
 * makes no username check.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.selectorpay.S03_IllegalSeach;

class HomeIllegalSearchClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeIllegalSearchClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity.hostActivity, S03_IllegalSeach.class));
    }
}
