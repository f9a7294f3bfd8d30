/*
 * ScrollView that forwards every scroll position change to one listener set through
 * setOnScrollListener, passing the new and old x and y offsets.
 */
package com.milevex.weizhang.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

	private OnScrollListener scrollListener;

	public ObservableScrollView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// setOnScrollListener has to be called before the first scroll, since the listener is
		// invoked directly here.
		scrollListener.onScroll(l, t, oldl, oldt);
	}

}
