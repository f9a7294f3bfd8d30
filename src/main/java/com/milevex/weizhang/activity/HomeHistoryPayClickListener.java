/*
 * Click handler that opens O08_HistoryPay from the home screen, or O02_Login when the stored
 * username is empty.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O02_Login;
import com.milevex.weizhang.module.own.O08_HistoryPay;

class HomeHistoryPayClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeHistoryPayClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The username is read fresh on every click rather than cached in the listener.
        if (AppPreferences.getInstance(this.activity.hostActivity).getUsername().equals(""))
            this.activity.startActivity(new Intent(this.activity.hostActivity, O02_Login.class));
        else
            this.activity.startActivity(new Intent(this.activity.hostActivity, O08_HistoryPay.class));
    }
}
