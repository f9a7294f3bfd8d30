package com.milevex.weizhang.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fixed list of views; position n always gives the same view object.
 */
class WelcomePagerAdapter extends PagerAdapter
{
    final Activity activity;
    private List<View> views = new ArrayList();

    public WelcomePagerAdapter(Activity paramE02_WelcomeActivity, List<View> paramList)
    {
        this.activity = paramE02_WelcomeActivity;
        this.views = paramList;
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager) paramView).removeView((View) this.views.get(paramInt));
    }

    @Override
    public int getCount()
    {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt)
    {
        ((ViewPager) paramView).addView((View) this.views.get(paramInt));
        // The view itself is the page key, which isViewFromObject relies on.
        return this.views.get(paramInt);
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        return paramView == paramObject;
    }
}
