/*
 * A vertical picker that draws a window of adapter items around currentItem, shifted by
 * scrollingOffset. Drags move the offset directly through the gesture detector; flings and
 * snapping run a Scroller that a main-thread Handler steps every 16 ms. Each step feeds doScroll,
 * which turns whole item heights of offset into changes of currentItem. When a fling ends, justify
 * animates to the nearest item, and finishScrolling clears the offset and notifies the listeners.
 */
package com.ellalio.library.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ellalio.library.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 竖直的滚轮选择器: 拖动或快速滑动选择, 停下时对齐到最近的一项, 选中项在中间
 */
public class WheelView extends View {

	/**
	 * Milliseconds for the snap to the nearest item.
	 */
	private static final int JUSTIFY_DURATION = 200;

	private WheelViewAdapter viewAdapter;
	private int visibleItems = 5;
	private int currentItem;
	private boolean cyclic;

	/**
	 * Cached height of one item, 0 until measured from item 0, and reset whenever the adapter or
	 * its data changes.
	 */
	private int itemHeight;
	/** 相对当前项的滚动距离(px), 正值朝后面的项 */
	private int scrollingOffset;
	/**
	 * scrolling is true from the first drag or fling until finishScrolling; justifying is true
	 * while the snap animation runs.
	 */
	private boolean scrolling;
	private boolean justifying;
	/**
	 * Scroller Y already applied, so each step passes only the difference to doScroll.
	 */
	private int lastScrollerY;

	private final LinearLayout itemsLayout;
	private final Scroller scroller;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GestureDetector gestureDetector;
	private final Paint linePaint = new Paint();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Forces the item height to be measured again on its next use.
			itemHeight = 0;
			requestLayout();
			invalidate();
		}
	};

	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				doScroll(y - lastScrollerY);
				lastScrollerY = y;
			}
			// After the scroller stops, a finished fling leads to a snap, and a finished snap ends
			// the scroll.
			if (!scroller.isFinished()) {
				handler.postDelayed(this, 16);
			} else if (!justifying) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the previous position minus the current one, so moving the finger
				// up gives a positive delta and moves toward later items.
				startScrolling();
				doScroll((int) distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// Restarts the step tracking for a new scroller run and marks it as a fling, not a
				// snap.
				lastScrollerY = 0;
				justifying = false;
				// The velocity is negated so an upward fling scrolls toward later items; the wide
				// bounds let the fling run until friction stops it.
				scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
				handler.removeCallbacks(scrollStep);
				handler.post(scrollStep);
				return true;
			}
		});
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(2);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		// Detaches the old adapter's observer, so its later changes no longer relayout this wheel.
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		itemHeight = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** 选中第 index 项, 超出范围时循环的滚轮折回, 否则不变 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Java's % keeps the sign of the dividend, hence the added count. Example for a cyclic
			// wheel of 5 items: -1 gives (-1 % 5 + 5) % 5 = 4, and 7 gives 2.
			index = (index % count + count) % count;
		}
		currentItem = index;
		// Drops any partial scroll so the new item is drawn exactly centred; no scrolling listener
		// is notified.
		scrollingOffset = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private int getItemHeight() {
		// Measures item 0 without constraints once and caches the result; every row is drawn at
		// this height.
		if (itemHeight == 0 && itemsCount() > 0) {
			View item = viewAdapter.getItem(0, null, itemsLayout);
			if (item != null) {
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = item.getMeasuredHeight();
			}
		}
		if (itemHeight == 0) {
			// With no measurable item, the height falls back to an even share of the view, at
			// least 1 because doScroll divides by it; before layout it is 1.
			return getHeight() > 0 ? Math.max(1, getHeight() / visibleItems) : 1;
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		// Width is that of the widest of the first 50 items at most, each measured without
		// constraints; height is visibleItems rows of the item height.
		for (int i = 0; i < Math.min(itemsCount(), 50); i++) {
			View item = viewAdapter.getItem(i, null, itemsLayout);
			if (item != null) {
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				width = Math.max(width, item.getMeasuredWidth());
			}
		}
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		int height = getItemHeight();
		// Builds visibleItems / 2 + 1 rows on each side of the current item, one more than fit, so
		// a row is ready to slide in as the offset moves. Example: 5 visible items give half 3 and
		// seven rows, from currentItem - 3 to currentItem + 3.
		int half = visibleItems / 2 + 1;
		// The column is refilled from the adapter on every draw, with no views reused.
		itemsLayout.removeAllViews();
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			// A non-cyclic wheel gets blank Views for out-of-range positions, so the real items
			// keep their slots.
			int index = cyclic ? (i % count + count) % count : i;
			View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, itemsLayout) : null;
			if (item == null) {
				item = new View(getContext());
			}
			itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());

		int center = getHeight() / 2;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		// Shifts the column so the current row, half rows below its top, is centred, then moves it
		// up by the offset. Example: view 250, item 50, half 3: translate 125 - 25 - 150 - offset
		// = -50 - offset, putting the current row at 100 to 150.
		canvas.translate(getPaddingLeft(), center - height / 2 - half * height - scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
		// Two lines mark the upper and lower edges of the selected row.
		canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, linePaint);
		canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled or empty wheel still consumes every touch, so no parent receives it.
		if (!isEnabled() || itemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch stops any running fling or snap at once and keeps the parent from taking
			// over the gesture.
			scroller.forceFinished(true);
			handler.removeCallbacks(scrollStep);
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// An UP that the detector turned into a fling leaves the fling running; any other UP, or a
		// CANCEL, after a drag snaps to the nearest item.
		boolean fling = gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP;
		if (!fling && (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) && scrolling) {
			justify();
		}
		return true;
	}

	/** 滚动 delta 像素, 越过半项时换到相邻的项 */
	private void doScroll(int delta) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		int height = getItemHeight();
		scrollingOffset += delta;
		// Whole item heights in the offset become item steps, truncated toward zero. Example: with
		// height 50, offset 130 gives 2 steps and a leftover of 30; offset -70 gives -1 step and
		// -20.
		int steps = scrollingOffset / height;
		int pos = currentItem + steps;
		if (cyclic) {
			pos = (pos % count + count) % count;
		} else if (pos < 0) {
			// A non-cyclic wheel stops at the first or last item, and steps shrinks to the move
			// actually made so the leftover offset stays consistent.
			steps = -currentItem;
			pos = 0;
		} else if (pos >= count) {
			steps = count - 1 - currentItem;
			pos = count - 1;
		}
		int offset = scrollingOffset - steps * height;
		// At either end of a non-cyclic wheel the offset cannot run past the edge item, and a
		// running fling stops there.
		if (!cyclic && ((pos == 0 && offset < 0) || (pos == count - 1 && offset > 0))) {
			offset = 0;
			scroller.forceFinished(true);
		}
		currentItem = pos;
		scrollingOffset = offset;
		invalidate();
	}

	private void startScrolling() {
		// Listeners get onScrollingStarted only on the first call of a scroll sequence.
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	/** 对齐到最近的一项 */
	private void justify() {
		int height = getItemHeight();
		// Picks the nearest item boundary: an offset within half an item returns to the current
		// item, and a larger one moves on by one. Example: height 50 and offset 30 give target 20,
		// and doScroll reaches 50 and steps to the next item; offset 20 gives target -20.
		int target = -scrollingOffset;
		if (scrollingOffset > height / 2) {
			target = height - scrollingOffset;
		} else if (scrollingOffset < -height / 2) {
			target = -height - scrollingOffset;
		}
		justifying = true;
		lastScrollerY = 0;
		handler.removeCallbacks(scrollStep);
		// Already aligned, so the scroll ends without animating.
		if (target == 0) {
			finishScrolling();
			return;
		}
		scroller.startScroll(0, 0, 0, target, JUSTIFY_DURATION);
		handler.post(scrollStep);
	}

	private void finishScrolling() {
		justifying = false;
		if (scrolling) {
			scrolling = false;
			// The offset is cleared only when a scroll was in progress, and then each listener
			// gets onScrollingFinished.
			scrollingOffset = 0;
			invalidate();
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}
}
