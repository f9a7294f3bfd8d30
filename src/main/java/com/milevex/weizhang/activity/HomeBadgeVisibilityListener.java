package com.milevex.weizhang.activity;

import android.view.View;

import com.milevex.weizhang.R;
import com.milevex.weizhang.view.VisibilityListener;

/**
 * Shows the cover over the home screen while the slide menu is open; hiding uses GONE, so it takes no space.
 */
class HomeBadgeVisibilityListener implements VisibilityListener
{
    final E03_HomeActivity activity;

    HomeBadgeVisibilityListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMenuToggled(boolean open)
    {
        if (open)
            this.activity.findViewById(R.id.e03_click_view).setVisibility(View.VISIBLE);
        else
            this.activity.findViewById(R.id.e03_click_view).setVisibility(View.GONE);
    }
}
