/*
 * Presents the controller's item views as an effectively endless pager, mapping each position onto
 * one of the two view rows and one column.
 */
package com.milevex.weizhang.update;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * BannerController设置的Adapter
 */
final class BannerPagerAdapter extends PagerAdapter {
    final BannerController controller;

    BannerPagerAdapter(BannerController controller) {
        this.controller = controller;
    }

    public int getPageCount() {
        return controller.pageViews[0].length;
    }

    public void destroyItem(View view, int pos, Object obj) {
        ((ViewPager)view).removeView(controller.pageViews[(pos / getPageCount() % 2)][(pos % getPageCount())]);
    }

    public int getCount() {
        // More than one item gives Integer.MAX_VALUE positions for endless swiping; zero or one
        // item gives exactly that many positions.
        return getPageCount() > 1 ? Integer.MAX_VALUE : getPageCount();
    }

    public Object instantiateItem(View view, int pos) {
        // If adding the view fails, it is removed from the pager and the call retries. The view
        // itself is returned as the page key, which isViewFromObject compares by identity.
        try {
            ((ViewPager)view).addView(controller.pageViews[(pos / getPageCount() % 2)][(pos % getPageCount())], 0);
            return controller.pageViews[(pos / getPageCount() % 2)][(pos % getPageCount())];
        } catch (Exception e) {
        	((ViewPager)view).removeView(controller.pageViews[(pos / getPageCount() % 2)][(pos % getPageCount())]);
        	return instantiateItem(view, pos);
        }
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
