/*
 * A HorizontalScrollView that scrolls its first child by hand and, at the left or right end of the
 * range, also slides the child sideways with the finger, then animates it back on release. When a
 * child exists, onTouchEvent consumes every event: each MOVE calls scrollBy with the finger
 * travel, and while isAtEdge holds it also offsets the child's layout, saving the original bounds
 * once. ACTION_UP or ACTION_CANCEL lays the child out at the saved bounds and plays a 200 ms
 * TranslateAnimation from the stretched offset to zero.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

import com.ellalio.library.handler.Restriction;

public class ElasticHorizontalScrollView extends HorizontalScrollView {
	private float lastX;
	/**
	 * Empty when no stretch is active; isEmpty() tells whether a snap-back is due.
	 */
	private Rect originalBounds = new Rect();
	private View content;
	private boolean firstMove = true; 

	public ElasticHorizontalScrollView(Context context) {
		super(context);
		if (!Restriction.isAllow(getContext())) {

		}
	}

	public ElasticHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Restriction.isAllow(getContext())) {

		}
	}

	public boolean isAtEdge(MotionEvent event) {
		boolean atEdge = false;
		if (Restriction.isAllow(getContext())) {
			// Range is content width minus viewport width; scrollX 0 is the left end and scrollX
			// equal to the range is the right end.
			int scrollerRange = content.getMeasuredWidth() - getWidth();
			int scrollX = getScrollX();
			if (scrollX == 0 || scrollX == scrollerRange) {
				atEdge = true;
			}
		}
		return atEdge;
	}

	protected void onFinishInflate() {
		if (Restriction.isAllow(getContext())) {
			if (getChildCount() > 0) {
				content = getChildAt(0);
			}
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
								content.getLeft() - originalBounds.left, 0, 0, 0);
						animation.setDuration(200);
						content.startAnimation(animation);
						content.layout(originalBounds.left, originalBounds.top,
								originalBounds.right, originalBounds.bottom);
						originalBounds.setEmpty();
					}
					firstMove = true;
					break;
				case MotionEvent.ACTION_MOVE:
					if (firstMove) {
						lastX = event.getX();
						firstMove = false;
					}
					float newX = event.getX(); // 移动到的新位置
					// Positive when the finger moves left, which scrolls right; e.g. going from x
					// 200 to 180 gives 20.
					int offsetX = (int) (lastX - newX); // 移动的偏移量
					scrollBy(offsetX, 0); // 移动ScrollerView宽度
					lastX = newX; // 保存上一次位置
					if (isAtEdge(event)) {// 如果到达滚到到顶部\底部,则整体移动
						if (originalBounds.isEmpty()) {
							originalBounds.set(content.getLeft(),
									content.getTop(), content.getRight(),
									content.getBottom());
						}
						// Both horizontal edges shift by the same amount, so the width is kept; a
						// rightward drag of 20 px (offset -20) moves the child 20 px right.
						content.layout(content.getLeft() - offsetX,
								content.getTop(), content.getRight() - offsetX,
								content.getBottom());
					}
					break;
				}
				// Returning true without calling super means HorizontalScrollView's own dragging
				// and fling never run; scrolling comes only from scrollBy.
				handled = true;
			}
		}
		return handled;
	}

}
