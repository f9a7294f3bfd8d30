/*
 * Click handler that passes 4 to the home activity's openFunction, or opens O02_Login when the
 * stored username is empty.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O02_Login;

class HomeIllegalSelfClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeIllegalSelfClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Only an empty string leads to login. Any other username goes to openFunction.
        if (AppPreferences.getInstance(this.activity.hostActivity).getUsername().equals(""))
            this.activity.startActivity(new Intent(this.activity.hostActivity, O02_Login.class));
        else
            this.activity.openFunction(4);
    }
}
