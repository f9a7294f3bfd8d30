/*
 * ScrollView that intercepts a touch only when the ScrollView logic and a GestureDetector driven
 * by ScrollGestureListener both agree.
 */
package com.milevex.weizhang.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private GestureDetector gestureDetector;
	boolean canIntercept = true;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			canIntercept = true;
		}
		// Because of &&, the gesture detector sees an event only after super.onInterceptTouchEvent
		// returned true for it.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
}
