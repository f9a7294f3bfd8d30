/*
 * Click handler that calls closeMenu on the home activity's slideMenu.
 */
package com.milevex.weizhang.activity;

import android.view.View;

class HomeCloseMenuClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeCloseMenuClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.slideMenu.closeMenu();
    }
}
