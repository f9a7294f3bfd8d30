/*
 * Click handler that sends the user to O02_Login only when the stored username is empty.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O02_Login;

class HomeLoginGateClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeLoginGateClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With a username present the click does nothing at all.
        if (AppPreferences.getInstance(this.activity.hostActivity).getUsername().equals(""))
            this.activity.startActivity(new Intent(this.activity.hostActivity, O02_Login.class));
    }
}
