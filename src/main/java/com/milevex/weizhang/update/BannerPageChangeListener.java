/*
 * Keeps the controller's autoScroll flag false only while a page sits between positions, and turns
 * each pager position back into an item index for selectPage.
 */
package com.milevex.weizhang.update;

import android.support.v4.view.ViewPager;

/**
 * BannerController的监听器
 */
final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerController controller;

    BannerPageChangeListener(BannerController controller) {
        this.controller = controller;
    }

    public void onPageScrollStateChanged(int state) {
        controller.autoScroll = true;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        controller.autoScroll = (positionOffset == 0.0F);
    }

    public void onPageSelected(int position) {
        controller.autoScroll = true;
        // For example, position 30004 with 3 items becomes item index 1.
        controller.selectPage(position % controller.adapter.getPageCount());
    }
}
