/*
 * Click handler that calls toggleMenu on the home activity's slideMenu on each tap.
 */
package com.milevex.weizhang.activity;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeMenuClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.slideMenu.toggleMenu();
    }
}
