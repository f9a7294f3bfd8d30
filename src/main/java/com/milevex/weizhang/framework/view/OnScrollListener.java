/*
 * Callback that receives the new horizontal and vertical scroll offsets, then the previous ones.
 */
package com.milevex.weizhang.framework.view;

/**
 * ObservableScrollView 的滚动位置变化
 */
public interface OnScrollListener {
	void onScroll(int l, int t, int oldl, int oldt);
}
