/*
 * Ad carousel ViewPager. Every touch is shown to a tap detector before normal paging, so a tap
 * reports an item click while swipes still page.
 */
package com.milevex.weizhang.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 广告轮播的ViewPager: 轻点页面时回调 OnItemClickListener; 滑动时不让外层(如侧滑菜单)截走手势
 */
public class HotViewPager extends ViewPager {

	private OnItemClickListener itemClickListener;
	private final GestureDetector tapDetector;

	public HotViewPager(Context context) {
		this(context, null);
	}

	public HotViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick();
				}
				// Always returns true, whether or not a listener is set.
				return true;
			}
		});
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each finger down, the parent chain is asked not to intercept the rest of the gesture,
		// so an outer container cannot steal horizontal swipes.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// The detector's result is ignored; the event always continues to the pager.
		tapDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
