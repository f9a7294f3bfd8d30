/*
 * Click handler that starts O09_Set from the home activity, with hostActivity as the context. No
 * username check is made.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.own.O09_Set;

class HomeSetClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeSetClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.startActivity(new Intent(this.activity.hostActivity, O09_Set.class));
    }
}
