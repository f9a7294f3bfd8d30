package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.selectorpay.S03_IllegalSeach;

/**
 * Illegal search opens without any login check.
 */
class HomeIllegalSearchClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeIllegalSearchClickListener(E03_HomeActivity paramE03_HomeActivity)
    {
        this.activity = paramE03_HomeActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        E03_HomeActivity localE03_HomeActivity = this.activity;
        // The intent is built on hostActivity as its context.
        Intent localIntent = new Intent(this.activity.hostActivity, S03_IllegalSeach.class);
        localE03_HomeActivity.startActivity(localIntent);
    }
}
