package com.milevex.weizhang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.milevex.weizhang.R;

/**
 * Keeps the page dots and the start button in step with the current welcome page.
 */
class WelcomePageChangeListener
        implements ViewPager.OnPageChangeListener
{
    final E02_WelcomeActivity activity;

    WelcomePageChangeListener(E02_WelcomeActivity paramE02_WelcomeActivity)
    {
        this.activity = paramE02_WelcomeActivity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt)
    {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    @Override
    public void onPageSelected(int paramInt)
    {
        // The start button is shown only on the last page
        if (paramInt == -1 + this.activity.dotViews.length)
            this.activity.findViewById(R.id.start_Button).setVisibility(View.VISIBLE);
        else
            this.activity.findViewById(R.id.start_Button).setVisibility(View.INVISIBLE);
        // Every pass marks the selected dot and clears the others, so exactly one dot stays
        // marked.
        for (int i = 0; i < this.activity.dotViews.length; i++)
        {
            this.activity.dotViews[paramInt].setBackgroundResource(R.drawable.icon_spot_sel);
            if (paramInt != i)
                this.activity.dotViews[i].setBackgroundResource(R.drawable.icon_spot_nol);
        }
    }
}
