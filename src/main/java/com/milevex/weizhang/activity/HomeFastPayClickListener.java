/*
 * Click handler that opens S01_FastPay from the home screen, but opens O02_Login instead while the
 * stored username is empty.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O02_Login;
import com.milevex.weizhang.module.selectorpay.S01_FastPay;

class HomeFastPayClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeFastPayClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Preferences are read on each click, so a username saved in the meantime takes effect at
        // once.
        if (AppPreferences.getInstance(this.activity.hostActivity).getUsername().equals(""))
            this.activity.startActivity(new Intent(this.activity.hostActivity, O02_Login.class));
        else
            this.activity.startActivity(new Intent(this.activity.hostActivity, S01_FastPay.class));
    }
}
