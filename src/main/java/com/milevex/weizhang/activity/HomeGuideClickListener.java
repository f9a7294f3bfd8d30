/*
 * Click handler that starts O01_Guide from the home activity, with hostActivity as the intent's
 * context. No username check is made.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.own.O01_Guide;

class HomeGuideClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeGuideClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity.hostActivity, O01_Guide.class));
    }
}
