/*
 * Pager adapter that uses a given list of views as its pages. Each view serves as both the page
 * and its key object.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter extends PagerAdapter
{
    final Activity activity;
    private List<View> views = new ArrayList();

    public WelcomePagerAdapter(Activity activity, List<View> views)
    {
        this.activity = activity;
        this.views = views;
    }

    /**
     * The view is detached from the pager but stays in the list, so it can be added again when its
     * page returns.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public int getCount()
    {
        return this.views.size();
    }

    /**
     * The view at position is attached and returned as the key, which isViewFromObject compares by
     * identity.
     */
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
