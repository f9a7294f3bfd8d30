/*
 * A vertical ScrollView whose first child can be pulled past the scroll edge and springs back on
 * release. On each MOVE at an edge, onTouchEvent shifts the child's layout by the finger travel,
 * capping downward stretch at 50 dp, and records the original bounds on the first shift. On
 * ACTION_UP or ACTION_CANCEL the child is laid out at the saved bounds again, and a 200 ms
 * TranslateAnimation plays from the stretched offset to zero. Every event still goes to ScrollView
 * for normal scrolling. Without an inflated child, touches go straight to ScrollView.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.ellalio.library.handler.Restriction;

/**
 * 橡皮筋效果
 */
public class DownElasticScrollView extends ScrollView {
	/**
	 * Empty when no stretch is active: set on the first edge move and emptied on release, so
	 * isEmpty() tells whether a snap-back is due.
	 */
	private Rect originalBounds = new Rect();
	/**
	 * Makes the first MOVE of each gesture take its own y as the baseline, so that move has offset
	 * 0.
	 */
	private boolean firstMove = true;
	private float lastY;
	private View content;

	public DownElasticScrollView(Context context) {
		super(context);
		if (Restriction.isAllow(context)) {

		}
	}

	public DownElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Restriction.isAllow(context)) {

		}
	}

	/**
	 * Whether the view is at the edge of the scroll range.
	 */
	public boolean isAtEdge(MotionEvent event) {
		boolean atEdge = false;
		if (Restriction.isAllow(getContext())) {

			int scrollerRange = content.getMeasuredHeight() - getHeight(); // 内容大小-scrollerview高度=可滚动高度
			int scrollY = getScrollY(); // 滚动高度
			// Both the top (0) and the bottom of the range count as an edge; when the content is
			// shorter than the view the range is negative, so only scrollY 0 matches.
			if (scrollY == 0 || scrollY == scrollerRange) {
				atEdge = true;
			}
		}
		return atEdge;
	}

	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			content = getChildAt(0);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (Restriction.isAllow(getContext())) {
			if (content == null) {
				handled = super.onTouchEvent(event);
			} else {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (!originalBounds.isEmpty()) {
						TranslateAnimation animation = new TranslateAnimation(
								0, 0, content.getTop() - originalBounds.top, 0);
						animation.setDuration(200);
						content.startAnimation(animation);
						content.layout(originalBounds.left, originalBounds.top,
								originalBounds.right, originalBounds.bottom);
						originalBounds.setEmpty();
					}
					firstMove = true;
					break;
				case MotionEvent.ACTION_MOVE:
					if (firstMove) { // 第一次移动
						lastY = event.getY();
						firstMove = false;
					}
					float newY = event.getY(); // 移动到的新位置
					// Positive when the finger moves up.
					int offsetY = (int) (lastY - newY); // 移动
					lastY = newY; // 保存上一次位置
					if (isAtEdge(event)) { // 如果到达滚到到顶部\底部,则整体移动
						if (originalBounds.isEmpty()) {
							originalBounds.set(content.getLeft(),
									content.getTop(), content.getRight(),
									content.getBottom());
						}
						// 50 dp in pixels, e.g. 150 px at density 3.
						int maxPull = Math
								.round(TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP, 50,
										getResources().getDisplayMetrics()));
						// Caps only downward stretch: with maxPull 150 and the child 140 px down,
						// a 20 px downward move (offsetY -20) would reach 160, so the child is set
						// to exactly 150 px down instead.
						if (originalBounds.isEmpty()
								|| (content.getTop() - originalBounds.top <= maxPull)
								&& content.getTop() - offsetY <= originalBounds.top
										+ maxPull) {
							content.layout(content.getLeft(),
									content.getTop() - offsetY,
									content.getRight(),
									content.getBottom() - offsetY);
						} else {
							content.layout(content.getLeft(),
									maxPull + originalBounds.top,
									content.getRight(),
									maxPull + originalBounds.bottom);
						}
					}
					break;
				}
				handled = super.onTouchEvent(event);
			}
		}
		return handled;
	}
}
