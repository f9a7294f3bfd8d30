/*
 * Page listener for the welcome pager. It reveals the start button on the last page and marks the
 * dot for the current page as selected.
 */
package com.milevex.weizhang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.milevex.weizhang.R;

class WelcomePageChangeListener
        implements ViewPager.OnPageChangeListener
{
    final E02_WelcomeActivity activity;

    WelcomePageChangeListener(E02_WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * With four dots the button shows only at position 3. INVISIBLE on other pages keeps the
     * button's layout space.
     */
    @Override
    public void onPageSelected(int position)
    {
        // The start button is shown only on the last page
        if (position == -1 + this.activity.dotViews.length)
            this.activity.findViewById(R.id.start_Button).setVisibility(View.VISIBLE);
        else
            this.activity.findViewById(R.id.start_Button).setVisibility(View.INVISIBLE);
        // position indexes dotViews, so it must be below dotViews.length. Each pass marks the
        // current dot and resets dot i unless i is the current page.
        for (int i = 0; i < this.activity.dotViews.length; i++)
        {
            this.activity.dotViews[position].setBackgroundResource(R.drawable.icon_spot_sel);
            if (position != i)
                this.activity.dotViews[i].setBackgroundResource(R.drawable.icon_spot_nol);
        }
    }
}
