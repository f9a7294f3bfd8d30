/*
 * Updates the guide pager's two dots and its indicator bar each time a page is selected.
 */
package com.milevex.weizhang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.milevex.weizhang.R;

/**
 * 引导页翻页：前两页点亮对应的圆点，最后一页（有开始按钮）隐藏圆点
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelComeActivity activity;

	GuidePageChangeListener(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Both dots are set on every call. Page 0 makes dot one blue and dot two white, and page 1
		// does the reverse.
		activity.dotImage1.setImageResource(position == 0 ? R.drawable.point_blue : R.drawable.point_white);
		activity.dotImage2.setImageResource(position == 1 ? R.drawable.point_blue : R.drawable.point_white);
		// Page 2 hides the whole indicator. Every other index keeps it visible.
		activity.indicatorLayout.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
	}
}
