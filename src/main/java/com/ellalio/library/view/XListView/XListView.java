/*
 * A ListView with a header built in code that grows as the user drags down from the top, and a
 * footer that triggers loading more. onTouchEvent tracks the drag and resizes the header; on
 * release it either starts a refresh with the header held at a fixed height or collapses the
 * header. A footer click, or an idle scroll that reaches the last row, starts a load. A refresh
 * blocks further drags and loads, and a load blocks further loads, until the caller calls onLoad,
 * which resets both flags and collapses the header.
 */
package com.ellalio.library.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、底部加载更多的ListView: 顶部拉下超过一定距离松开时刷新, 点击底部或滚动到底部时加载更多;
 * 数据回来后调用 onLoad 结束刷新和加载状态
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	/** 手指移动的距离与头部拉开高度的比例 */
	private final static float RATIO = 1.8f;

	private IXListViewListener listener;
	private final LinearLayout headerView;
	private final TextView headerText;
	private final LinearLayout footerView;
	private final TextView footerText;
	/**
	 * 60 dp in pixels: a release beyond this height starts a refresh, the header is held at this
	 * height while refreshing, and a quarter of it pads the footer text.
	 */
	private final int readyHeight;

	/**
	 * Raw Y of the previous touch event, or -1 when no gesture is being tracked.
	 */
	private float lastY = -1;
	private int headerHeight;
	private boolean refreshing;
	private boolean loading;
	private boolean pullLoadEnable;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readyHeight = Math.round(60 * getResources().getDisplayMetrics().density);

		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setText("下拉刷新");
		headerView.addView(headerText);
		// Starts collapsed; passing false to addHeaderView and addFooterView keeps both rows from
		// being selectable.
		setHeaderHeight(0);
		addHeaderView(headerView, null, false);

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerText = new TextView(context);
		int padding = readyHeight / 4;
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText("查看更多");
		footerText.setOnClickListener(this);
		// Hidden until setPullLoadEnable(true), so the footer cannot be clicked before then.
		footerText.setVisibility(View.GONE);
		footerView.addView(footerText);
		addFooterView(footerView, null, false);

		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** 是否显示底部的加载更多 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 刷新或加载完成 */
	public void onLoad() {
		refreshing = false;
		loading = false;
		headerText.setText("下拉刷新");
		setHeaderHeight(0);
		footerText.setText("查看更多");
	}

	private void setHeaderHeight(int height) {
		// An upward drag can produce a negative height, which is clamped to 0.
		headerHeight = Math.max(0, height);
		// The list's own params are kept: they mark the header as one that is never recycled into a row.
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
		if (params == null) {
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight);
		}
		params.height = headerHeight;
		headerView.setLayoutParams(params);
		// A list measures a child of height 0 at its natural size: at rest the text goes, so the header takes no room.
		headerText.setVisibility(headerHeight > 0 ? View.VISIBLE : View.GONE);
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loading && !refreshing && listener != null) {
			loading = true;
			footerText.setText("正在加载…");
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE with no tracked DOWN starts tracking at this point, giving a delta of 0.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header follows the finger only while a listener is set, no refresh runs and the
			// first row is at the top; once the header is open it also shrinks on upward moves.
			// Example: dragging 90 px down grows it by 90 / 1.8 = 50 px.
			if (listener != null && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || deltaY > 0)) {
				setHeaderHeight(headerHeight + (int) (deltaY / RATIO));
				headerText.setText(headerHeight > readyHeight ? "松开刷新" : "下拉刷新");
				// Keeps the list at its top while the header changes height.
				setSelection(0);
			}
			break;
		default:
			// UP, CANCEL and every other action end the gesture.
			lastY = -1;
			if (!refreshing && headerHeight > 0) {
				// Past readyHeight the header snaps to readyHeight and onRefresh is called once;
				// otherwise it closes. At density 1.5 readyHeight is 90 px, so a release at 100 px
				// refreshes and one at 80 px collapses.
				if (headerHeight > readyHeight && listener != null) {
					refreshing = true;
					headerText.setText("正在刷新…");
					setHeaderHeight(readyHeight);
					listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// The list still handles every event itself, so normal scrolling carries on alongside the
		// header drag.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer rows, so the last position is the footer, and a
		// load starts only when scrolling stops with it on screen.
		if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
