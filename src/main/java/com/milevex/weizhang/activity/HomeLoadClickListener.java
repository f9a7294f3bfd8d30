package com.milevex.weizhang.activity;

import android.view.View;

/**
 * Only closes the slide menu; it never opens it.
 */
class HomeLoadClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeLoadClickListener(E03_HomeActivity paramE03_HomeActivity)
    {
        this.activity = paramE03_HomeActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.slideMenu.closeMenu();
    }
}
