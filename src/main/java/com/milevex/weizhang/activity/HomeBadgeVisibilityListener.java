package com.milevex.weizhang.activity;

import com.milevex.weizhang.view.VisibilityListener;

/**
 * Shows or hides the home badge; hiding uses GONE, so it takes no space.
 */
class HomeBadgeVisibilityListener implements VisibilityListener
{
    final E03_HomeActivity activity;

    HomeBadgeVisibilityListener(E03_HomeActivity paramE03_HomeActivity)
    {
        this.activity = paramE03_HomeActivity;
    }

    @Override
    public void setBadgeVisible(boolean paramBoolean)
    {
        if (paramBoolean)
            this.activity.findViewById(2131034169).setVisibility(0);
        else
            this.activity.findViewById(2131034169).setVisibility(8);
    }
}
