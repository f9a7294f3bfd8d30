/*
 * Decides, during one gesture, whether MyScrollView may intercept.
 */
package com.milevex.weizhang.framework.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * MyScrollView 只拦截竖向滑动：一次手势里出现横向滑动后就不再拦截，直到抬起手指
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView view;

	ScrollGestureListener(MyScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Once canIntercept is false this method never sets it back to true. While it is true,
		// each scroll step re-tests it; equal distances count as vertical. For example, distanceX
		// 5 and distanceY 3 turns it false.
		if (view.canIntercept) {
			view.canIntercept = Math.abs(distanceY) >= Math.abs(distanceX);
		}
		return view.canIntercept;
	}
}
